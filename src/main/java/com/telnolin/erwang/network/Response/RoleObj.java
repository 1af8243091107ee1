package com.telnolin.erwang.network.Response;

/**
 * A role of a bank user; roleId selects the home functions.
 */
public class RoleObj {
    private int roleId;

    public int getRoleId() {
        return roleId;
    }
}
