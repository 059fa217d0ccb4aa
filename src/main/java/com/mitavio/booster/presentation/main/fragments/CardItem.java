/*
 * Immutable wrapper that holds one card of any type.
 */
package com.mitavio.booster.presentation.main.fragments;

public class CardItem<T> {
    private final T card;

    public CardItem(T card) {
        this.card = card;
    }

    public T getCard() {
        return card;
    }
}
