/*
 * Single-method contract for objects that can be told to refresh.
 */
package com.mitavio.booster.presentation.main.fragments;

public interface Refreshable {

    void refresh();
}
