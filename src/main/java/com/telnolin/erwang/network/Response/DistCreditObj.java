package com.telnolin.erwang.network.Response;

/**
 * Element of Response341_getDistCreditList's list; no caller reads its fields.
 */
public class DistCreditObj {
}
