/*
 * Holds one distributor row: two ids, the name, car count, bond total and bank count, with a
 * getter and setter for each and no logic; the class is Serializable.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

public class EwDistListObj implements Serializable
{
    private String ew_distributor_id;
    private String distributor_id;
    private String distributor_name;
    private int car_sum;
    /**
     * Its accessors are getBond_sum and setBond_sum, whose names have an underscore that the field
     * bondsum lacks; banksum below pairs the same way with getBank_sum and setBank_sum.
     */
    private double bondsum;
    private int banksum;

    public String getEw_distributor_id()
    {
        return ew_distributor_id;
    }

    public void setEw_distributor_id(String ew_distributor_id)
    {
        this.ew_distributor_id = ew_distributor_id;
    }

    public String getDistributor_id()
    {
        return distributor_id;
    }

    public void setDistributor_id(String distributor_id)
    {
        this.distributor_id = distributor_id;
    }

    public String getDistributor_name()
    {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name)
    {
        this.distributor_name = distributor_name;
    }

    public int getCar_sum()
    {
        return car_sum;
    }

    public void setCar_sum(int car_sum)
    {
        this.car_sum = car_sum;
    }

    public double getBond_sum()
    {
        return bondsum;
    }

    public void setBond_sum(double bond_sum)
    {
        this.bondsum = bond_sum;
    }

    public int getBank_sum()
    {
        return banksum;
    }

    public void setBank_sum(int bank_sum)
    {
        this.banksum = bank_sum;
    }
}
