/*
 * Base for the Ad Manager builders. It passes null to AbstractAdBuilder and gives each nested
 * builder a string map of extras, which subclasses pass on as custom targeting.
 */
package com.lordavio.ads.doubleclick.mediation;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.lordavio.ads.AbstractAdBuilder;

import java.util.Map;

public abstract class PublisherBaseAdapter extends AbstractAdBuilder {

    protected PublisherBaseAdapter() {
        super(null);
    }


    public static abstract class PublisherBaseBuilder extends AdBuilderBase {

        protected Map<String,String> extras = new ArrayMap<>();


        public PublisherBaseBuilder(Context context) {
            super(context);
        }


        public PublisherBaseBuilder putExtra(String key, String value) {
            // A repeated key replaces the earlier value.
            extras.put(key, value);

            return this;
        }

    }

}
