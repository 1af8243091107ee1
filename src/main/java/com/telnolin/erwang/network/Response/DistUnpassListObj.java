package com.telnolin.erwang.network.Response;

/**
 * Element of Response308_DistUnpassList's list; no caller reads its fields.
 */
public class DistUnpassListObj {
}
