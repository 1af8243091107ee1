/*
 * Public-field holder of a bank name with three int counters; no behaviour.
 */
package com.telnolin.erwang.model;

public class BankInfo {
    public String name;
    public int carCount;
    public int carMoveCount;
    public int assureMoney;
}
