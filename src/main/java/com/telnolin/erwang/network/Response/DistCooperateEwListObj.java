package com.telnolin.erwang.network.Response;

/**
 * Element of Response329_DistCooperateEwList's list; no caller reads its fields.
 */
public class DistCooperateEwListObj {
}
