package com.telnolin.erwang.network.Response;

/**
 * Element of Response7_EwSpottestCarType's list; no caller reads its fields.
 */
public class EwSpottestCarTypeObj {
}
