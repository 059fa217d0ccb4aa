package com.mitavio.booster.presentation.apps.adapter;

/**
 * Helper class to handle list of Ad and other items
 */
public class ListItem<T> {
    /**
     * Holds an App or an AdBannerEvent; AppsAdapter picks the row type from its class.
     */
    private T item;

    public ListItem(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }
}
