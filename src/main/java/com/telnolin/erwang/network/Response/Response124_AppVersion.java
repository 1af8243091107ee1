/*
 * Holds one String that is read and written as version but stored in the field ANDROID_VERSION.
 */
package com.telnolin.erwang.network.Response;

public class Response124_AppVersion extends CYTResponse {
    private String ANDROID_VERSION;

    public String getVersion() {
        return ANDROID_VERSION;
    }

    public void setVersion(String version) {
        ANDROID_VERSION = version;
    }
}
