/*
 * Creates nested injectors beneath the main subcomponent. Each method takes the module instances
 * its child graph needs and returns an injector for one screen or service type. The tips method
 * takes the ActivityModule from this package.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.di.module.ActivityModule2;
import com.mitavio.booster.di.module.BoardAdapterModule;
import com.mitavio.booster.di.module.BoardModule;
import com.mitavio.booster.di.module.MainActivityModule;

public interface SubcomponentFactory {

    TipsFragmentInjector createTipsSubcomponent(BoardAdapterModule boardAdapterModule, ActivityModule activityModule);

    BoardServiceInjector createModuleSubcomponent(BoardModule boardModule);

    HelpActivityInjector createPresenterSubcomponent(MainActivityModule mainActivityModule);

    PostActivityInjector createViewSubcomponent(ActivityModule2 activityModule);
}
