/*
 * Ad condition whose check returns true while ForegroundTracker reports the app in the background.
 * The tracker must be initialised first, or get throws. The constructor passes false where the
 * other conditions pass their isNegated flag.
 */
package com.mitavio.booster.presentation.application.condition;

import com.mitavio.booster.presentation.application.ForegroundTracker;
import com.lordavio.ads.Ad;
import com.lordavio.ads.Condition;

public class ForegroundCondition extends Condition {

    public ForegroundCondition() {
        super(false);
    }

    @Override
    protected boolean check(Ad advertisement) {
        return ForegroundTracker.get().isBackground();
    }
}
