/*
 * Extends CYTResponse with one private user_id string and declares no methods.
 */
package com.telnolin.erwang.network.Response;

public class Response2_ConfirmVerificationCode extends CYTResponse {
    private String user_id;		    // 用户userID
}
