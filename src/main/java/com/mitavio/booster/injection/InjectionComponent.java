/*
 * Declares the entry points of the dependency graph. One method fills the members of a
 * SettingsCondition that already exists. The others return injector objects. Callers must pass a
 * GoogleSignInModule to get the special-offers injector, and a PushActionModule,
 * GoogleSignInModule and ActivityModule to get the main-screen injector.
 */
package com.mitavio.booster.injection;

import com.mitavio.booster.di.component.ActivityModule;
import com.mitavio.booster.di.component.AppInviteReferralsCardViewInjector;
import com.mitavio.booster.di.component.CardInjector;
import com.mitavio.booster.di.component.MainScreenInjector;
import com.mitavio.booster.di.component.SpecialOfferAppInviteViewInjector;
import com.mitavio.booster.di.component.SpecialOffersActivityInjector;
import com.mitavio.booster.di.module.GoogleSignInModule;
import com.mitavio.booster.di.module.PushActionModule;
import com.mitavio.booster.presentation.application.condition.SettingsCondition;

public interface InjectionComponent {

  void inject(SettingsCondition object);

  AppInviteReferralsCardViewInjector appInviteReferralsCardViewInjector();

  SpecialOffersActivityInjector specialOffersActivityInjector(GoogleSignInModule googleSignInModule);

  MainScreenInjector mainScreenInjector(PushActionModule pushActionModule, GoogleSignInModule googleSignInModule, ActivityModule activityModule);

  SpecialOfferAppInviteViewInjector specialOfferAppInviteViewInjector();

  CardInjector cardInjector();
}
