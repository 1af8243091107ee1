package com.telnolin.erwang.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A text item of a spot check: name is the label, context the entered text, properties the
 * item's settings (e.g. "required" = "1"). required is set by the screen from those properties.
 */
public class SelfSpottestText implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;
    private String context;
    private List<Properties> properties;
    private boolean required;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public List<Properties> getProperties() {
        return properties;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * Builds a new instance from one item of the task detail JSON; null gives null, like
     * SelfSpottestPhoto.convertFromJsonObj.
     */
    public SelfSpottestText convertFromJsonObj(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        SelfSpottestText text = new SelfSpottestText();
        text.setId(jsonObject.optInt("id"));
        text.name = jsonObject.optString("name");
        text.setContext(jsonObject.optString("context"));
        JSONArray props = jsonObject.optJSONArray("properties");
        if (props != null) {
            text.properties = new ArrayList<>();
            for (int i = 0; i < props.length(); i++) {
                JSONObject p = props.optJSONObject(i);
                if (p != null) {
                    text.properties.add(new Properties(p.optString("name"), p.optString("value")));
                }
            }
        }
        return text;
    }

    public static class Properties implements Serializable {
        private String name;
        private String value;

        public Properties(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
