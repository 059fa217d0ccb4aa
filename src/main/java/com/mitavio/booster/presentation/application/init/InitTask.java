/*
 * Contract for one startup step that receives the Application and returns nothing.
 */
package com.mitavio.booster.presentation.application.init;

import android.app.Application;

interface InitTask {
    void initialize(Application application);
}
