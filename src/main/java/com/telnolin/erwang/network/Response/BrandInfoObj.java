package com.telnolin.erwang.network.Response;

/**
 * Element of Response114_brandInfo's list; no caller reads its fields.
 */
public class BrandInfoObj {
}
