/*
 * Holds a user id and a name in two private string fields.
 */
package com.telnolin.erwang.model;

public class User {
    private String userId;
    private String name;
}
