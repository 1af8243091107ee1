/*
 * Holds one car's detail on top of the base result and message: brand, chassis, colour, engine and
 * keys, each a read-only string that stays null when absent.
 */
package com.telnolin.erwang.network.Response;

/**
 * Detail of one car.
 */
public class Response125_carDetail extends CYTResponse {
    private String brand;
    private String chassis;
    private String color;
    private String engine;
    private String carkeys;

    public String getBrand() {
        return brand;
    }

    public String getChassis() {
        return chassis;
    }

    public String getColor() {
        return color;
    }

    public String getEngine() {
        return engine;
    }

    public String getCarkeys() {
        return carkeys;
    }
}
