/*
 * Holds one bond movement: an int operation type, an amount of money as a double and a save date
 * as a String, with plain accessors and no logic; the class is Serializable.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

public class EwBondList implements Serializable{

    private int operation_type;
    private double money;
    private String save_date;

    public int getOperation_type() {
        return operation_type;
    }

    public void setOperation_type(int operation_type) {
        this.operation_type = operation_type;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getSave_date() {
        return save_date;
    }

    public void setSave_date(String save_date) {
        this.save_date = save_date;
    }
}
