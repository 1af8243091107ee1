/*
 * Converts objects to JSON, and JSON arrays to typed lists, through one shared Gson instance.
 */
package com.telnolin.erwang.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON conversions of lists with Gson.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> List<T> fromJsonStringToList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // Each array element is converted to clazz on its own; input that is not a JSON array
        // throws.
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }
}
