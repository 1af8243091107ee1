package com.telnolin.erwang.network.Response;

/**
 * Element of Response321_AuditSelfCarDetail's list; no caller reads its fields.
 */
public class AuditSelfCarDetailObj {
}
