/*
 * Wraps each Ad in a new CardItem so ads can sit in the same item lists as cards and posts.
 */
package com.mitavio.booster.presentation.main.factories;

import com.mitavio.booster.presentation.main.fragments.CardItem;
import com.lordavio.ads.Ad;
import com.lordavio.rx.convert.Converter;

public class AdItemFactory extends Converter<Ad, CardItem<Ad>> {

    @Override
    public CardItem<Ad> convert(Ad ad) {
        return new CardItem<>(ad);
    }
}
