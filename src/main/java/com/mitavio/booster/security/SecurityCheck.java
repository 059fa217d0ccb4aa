/*
 * Contract for one named device test that takes a Context and answers true or false.
 */
package com.mitavio.booster.security;

import android.content.Context;

interface SecurityCheck {

    boolean check(Context context);

    String getName();

}
