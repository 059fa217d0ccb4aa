/*
 * Base for the AdMob builders. It passes null to AbstractAdBuilder and gives each nested builder a
 * map of extras keyed by CustomEvent class, where each entry holds a Bundle.
 */
package com.lordavio.ads.admob.mediation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;

import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import com.lordavio.ads.AbstractAdBuilder;

import java.util.Map;

public abstract class BaseCustomEventAdapter extends AbstractAdBuilder {

    protected BaseCustomEventAdapter() {
        super(null);
    }


    public static abstract class BaseCustomEventBuilder extends AdBuilderBase {

        protected Map<Class<? extends CustomEvent>, Bundle> extras = new ArrayMap<>();


        public BaseCustomEventBuilder(Context context) {
            super(context);
        }

    }

}
