package com.telnolin.erwang.common;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A HashMap that an Intent can carry as a Serializable extra.
 */
public class SerializableHashMap implements Serializable {
    private HashMap<String, Object> map;

    public HashMap<String, Object> getMap() {
        return map;
    }

    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }
}
