package com.telnolin.erwang.network.Response;

/**
 * Element of Response10_AreaInfo's list; no caller reads its fields.
 */
public class AreaInfoObj {
}
