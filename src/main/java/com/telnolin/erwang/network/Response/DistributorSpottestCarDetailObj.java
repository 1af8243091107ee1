package com.telnolin.erwang.network.Response;

/**
 * Element of Response5_DistributorSpottestCarDetail's list; no caller reads its fields.
 */
public class DistributorSpottestCarDetailObj {
}
