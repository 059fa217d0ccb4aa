/*
 * Injection entry point that fills an AnalysisActivity's dependencies.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.presentation.analysis.AnalysisActivity;

public interface AnalysisActivityInjector {
    void inject(AnalysisActivity analysisActivity);
}
