/*
 * Read-only address entry: an integer id, address and company text, type and type text, addressee,
 * a body id, and separate telephone and mobile numbers. It has getters only, and no code here
 * assigns the fields.
 */
package com.telnolin.erwang.network.Response;

public class ContractAddressObj {

    /**
     * Primitive id, so an absent value reads as 0.
     */
    private int id;
    private String address;
    private String company;
    /**
     * type and typeText are separate Strings, and nothing here derives one from the other.
     */
    private String typeText;
    private String addressee;
    private String type;
    private String bodyId;
    /**
     * Landline and mobile numbers are separate fields, and either may be null on its own.
     */
    private String telephone;
    private String mobile;

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getCompany() {
        return company;
    }

    public String getTypeText() {
        return typeText;
    }

    public String getAddressee() {
        return addressee;
    }

    public String getType() {
        return type;
    }

    public String getBodyId() {
        return bodyId;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getMobile() {
        return mobile;
    }
}
