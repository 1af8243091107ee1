/*
 * Holds request parameter names with default string values: page number "1", page size "10", and
 * state values "0" and "1".
 */
package com.telnolin.erwang.utils;

public class SubmitParamsStr {
    /**
     * 分页参数
     */
    public static final String PAGE_NUM = "pageNum";
    public static final String PAGE_NUM_VALUE = "1";
    public static final String PAGE_SIZE = "pageSize";
    public static final String PAGE_SIZE_VALUE = "10";
    public static final String STATE = "state";
    public static final String STATE_VALUE_ZERO = "0";
    public static final String STATE_VALUE_ONE = "1";
}
