/*
 * Declares a single private String, contractpdf, and no methods of its own on top of CYTResponse.
 */
package com.telnolin.erwang.network.Response;

public class Response18_EwBankPDF extends CYTResponse {
    private String contractpdf;
}
