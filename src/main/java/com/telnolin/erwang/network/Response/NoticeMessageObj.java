package com.telnolin.erwang.network.Response;

/**
 * Element of Response8_NoticeMsg's list; no caller reads its fields.
 */
public class NoticeMessageObj {
}
