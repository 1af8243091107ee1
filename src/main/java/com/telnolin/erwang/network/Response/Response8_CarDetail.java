package com.telnolin.erwang.network.Response;

/**
 * Car detail reply; no caller reads more than the base fields.
 */
public class Response8_CarDetail extends CYTResponse {
}
