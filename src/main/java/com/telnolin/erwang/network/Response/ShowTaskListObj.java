package com.telnolin.erwang.network.Response;

/**
 * Element of the show task list responses; no caller reads its fields.
 */
public class ShowTaskListObj {
}
