/*
 * Carries one to-do entry: an id, a title, content and a long date.
 */
package com.telnolin.erwang.model;

public class ToDoMessage {
    public String todoId;
    public long date;
    public String todoContent;
    public String todoTitle;
}
