/*
 * Holds a name string that is set once at construction and read through getName.
 */
package com.mitavio.booster.domain.model;

public class Title {
    private String name;

    public Title(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
