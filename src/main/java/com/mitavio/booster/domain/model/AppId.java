/*
 * Model that holds a single int app id, set at construction.
 */
package com.mitavio.booster.domain.model;

public class AppId implements Model {
    private int id;

    public AppId(int id) {
        this.id = id;
    }

}
