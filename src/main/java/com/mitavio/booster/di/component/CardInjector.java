/*
 * Injection entry point that fills an AppInviteCard's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.presentation.main.cards.invite.AppInviteCard;

public interface CardInjector {

    void inject(AppInviteCard card);
}
