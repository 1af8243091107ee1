package com.telnolin.erwang.ui.event;

/**
 * An EventBus event: the code tells the subscribers what happened.
 */
public class EventModel<T> {
    private int code;

    public EventModel(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
