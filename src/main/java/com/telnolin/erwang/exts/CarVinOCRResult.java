package com.telnolin.erwang.exts;

/**
 * A VIN read from a photo.
 */
public class CarVinOCRResult {

    private final String vin;

    public CarVinOCRResult(String vin) {
        this.vin = vin;
    }

    public String vin() {
        return vin;
    }
}
