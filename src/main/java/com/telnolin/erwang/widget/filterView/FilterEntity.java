package com.telnolin.erwang.widget.filterView;

/**
 * One choice of a FilterView list: the label shown and the value handed to the listeners.
 */
public class FilterEntity {

    private final String key;
    private final String value;

    public FilterEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
