package com.telnolin.erwang.network.Response;

/**
 * App version reply; no caller reads more than the base fields.
 */
public class Response21_Version extends CYTResponse {
}
