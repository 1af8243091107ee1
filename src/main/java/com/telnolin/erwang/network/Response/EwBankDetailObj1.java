package com.telnolin.erwang.network.Response;

/**
 * Element of Response28_EwBankDetail's lists; no caller reads its fields.
 */
public class EwBankDetailObj1 {
}
