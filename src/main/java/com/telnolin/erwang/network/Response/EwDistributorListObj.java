package com.telnolin.erwang.network.Response;

/**
 * Element of Response19_EwDistributorList's list; no caller reads its fields.
 */
public class EwDistributorListObj {
}
