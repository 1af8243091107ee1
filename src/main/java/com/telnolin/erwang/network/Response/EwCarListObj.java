package com.telnolin.erwang.network.Response;

/**
 * Element of Response9_EwCarList's list; no caller reads its fields.
 */
public class EwCarListObj {
}
