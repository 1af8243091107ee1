/*
 * Read-only holder of an account id, a department name and a token.
 */
package com.telnolin.erwang.network.Response;

public class BindListObj {
    private String accid;
    private String departname;
    private String token;

    public String getAccid() {
        return accid;
    }

    /**
     * The accessor is spelled getDepartName, while the field it reads is departname.
     */
    public String getDepartName() {
        return departname;
    }

    public String getToken() {
        return token;
    }
}
