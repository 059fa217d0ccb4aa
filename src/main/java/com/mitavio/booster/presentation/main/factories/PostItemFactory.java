/*
 * Converts each NotifiedPost into a new CardItem holding it, the item type that
 * TipsAdapter.setPosts takes.
 */
package com.mitavio.booster.presentation.main.factories;

import com.mitavio.booster.presentation.main.fragments.CardItem;
import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.rx.convert.Converter;

public class PostItemFactory extends Converter<NotifiedPost, CardItem<NotifiedPost>> {

    @Override
    public CardItem<NotifiedPost> convert(NotifiedPost notifiedPost) {
        return new CardItem<>(notifiedPost);
    }
}
