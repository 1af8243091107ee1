/*
 * Holds a list reply's paging data, read through getters; absent values read as false and 0.
 */
package com.telnolin.erwang.network.Response;

/**
 * Paging block of a list reply.
 */
public class PageObj {
    private boolean isLastPage;
    private int total;
    private int pages;

    public boolean isLastPage() {
        return isLastPage;
    }

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }
}
