package com.telnolin.erwang.network.Response;

/**
 * A group (集团) the shop can belong to.
 */
public class BlocInfoObj {
    private String group_id;
    private String group_name;

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }
}
