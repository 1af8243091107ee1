package com.telnolin.erwang.network.Response;

/**
 * Element of Response352_EwBankTaskInfo's list; no caller reads its fields.
 */
public class EwBankTaskInfoObj {
}
