/*
 * Reads the whole photo into memory, base64-encodes it and posts it with OkHttp to
 * ocr/business_license under RetrofitService.NEWS_HOST, which is read on each call, so any host
 * override made at startup applies. A successful reply is parsed with Gson, and each licence field
 * is copied by its LicenseOCRResult key; try-with-resources closes the response.
 */
package com.telnolin.erwang.exts.impls;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.logger.Logger;
import com.telnolin.erwang.exts.LicenseOCRResult;
import com.telnolin.erwang.network.services.RetrofitService;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Business licence OCR: posts the photo, base64 in a JSON body {"image": ...}, to the backend's
 * ocr/business_license and reads the licence fields from the JSON reply. Blocking; call it off the
 * main thread. Any failure gives LicenseOCRResult.Default.
 */
public class AliyunLicenseOCRService {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client shared by all calls so connections are pooled; the 60 s connect and read timeouts
     * bound how long ocrIt can block.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public LicenseOCRResult ocrIt(String photoPath) {
        try {
            JsonObject body = new JsonObject();
            // NO_WRAP keeps the base64 text on one line inside the JSON string; a missing or
            // unreadable file throws IOException and yields Default.
            body.addProperty("image", Base64.encodeToString(FileUtils.readFileToByteArray(new File(photoPath)), Base64.NO_WRAP));
            Request request = new Request.Builder()
                    .url(RetrofitService.NEWS_HOST + "ocr/business_license")
                    .post(RequestBody.create(JSON, body.toString()))
                    .build();
            try (Response response = CLIENT.newCall(request).execute()) {
                // A non-2xx status or a missing body gives Default without any parsing.
                if (!response.isSuccessful() || response.body() == null) {
                    return LicenseOCRResult.Default;
                }
                JsonObject reply = new JsonParser().parse(response.body().string()).getAsJsonObject();
                // succeeded is true only when the success field is present and true; otherwise
                // valid() rejects the result.
                return new LicenseOCRResult(
                        reply.has(LicenseOCRResult.SUCCEEDED) && reply.get(LicenseOCRResult.SUCCEEDED).getAsBoolean(),
                        text(reply, LicenseOCRResult.REG_NUM),
                        text(reply, LicenseOCRResult.NAME),
                        text(reply, LicenseOCRResult.PERSON),
                        text(reply, LicenseOCRResult.ADDRESS),
                        text(reply, LicenseOCRResult.VALID_PERIOD),
                        text(reply, LicenseOCRResult.ESTABLISH_DATE),
                        text(reply, LicenseOCRResult.CAPITAL));
            }
        } catch (IOException | RuntimeException e) {
            // Catches file, network and JSON errors, including the IllegalStateException that
            // getAsJsonObject throws for a reply that is not an object.
            Logger.e(e, "licence OCR failed");
            return LicenseOCRResult.Default;
        }
    }

    private static String text(JsonObject reply, String key) {
        // A missing or JSON-null field gives an empty string; a nested object makes getAsString
        // throw, which ocrIt turns into Default.
        return reply.has(key) && !reply.get(key).isJsonNull() ? reply.get(key).getAsString() : "";
    }
}
