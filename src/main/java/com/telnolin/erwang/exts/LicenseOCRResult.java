package com.telnolin.erwang.exts;

import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields read from a business licence photo. The key constants are the OCR reply's field names
 * and also the Prefs/intent keys the registration steps use for them (see IntentsParameters).
 */
public class LicenseOCRResult {

    public static final String SUCCEEDED = "success";
    public static final String REG_NUM = "reg_num";
    public static final String NAME = "name";
    public static final String PERSON = "person";
    public static final String ADDRESS = "address";
    public static final String VALID_PERIOD = "valid_period";
    public static final String ESTABLISH_DATE = "establish_date";
    public static final String CAPITAL = "capital";

    /** The result when the licence could not be read. */
    public static final LicenseOCRResult Default = new LicenseOCRResult(false, "", "", "", "", "", "", "");

    private final boolean succeeded;
    private final String regNum;
    private final String name;
    private final String person;
    private final String address;
    private final String validPeriod;
    private final String establishDate;
    private final String capital;

    public LicenseOCRResult(boolean succeeded, String regNum, String name, String person, String address,
                            String validPeriod, String establishDate, String capital) {
        this.succeeded = succeeded;
        this.regNum = Strings.nullToEmpty(regNum);
        this.name = Strings.nullToEmpty(name);
        this.person = Strings.nullToEmpty(person);
        this.address = Strings.nullToEmpty(address);
        this.validPeriod = Strings.nullToEmpty(validPeriod);
        this.establishDate = Strings.nullToEmpty(establishDate);
        this.capital = Strings.nullToEmpty(capital);
    }

    /** Read successfully and names a company. */
    public boolean valid() {
        return succeeded && !name.isEmpty();
    }

    /** The fields under their keys, with SUCCEEDED as a Boolean. */
    public Map<String, Object> getAllValuePairs() {
        Map<String, Object> pairs = new HashMap<>();
        pairs.put(SUCCEEDED, succeeded);
        pairs.put(REG_NUM, regNum);
        pairs.put(NAME, name);
        pairs.put(PERSON, person);
        pairs.put(ADDRESS, address);
        pairs.put(VALID_PERIOD, validPeriod);
        pairs.put(ESTABLISH_DATE, establishDate);
        pairs.put(CAPITAL, capital);
        return pairs;
    }
}
