/*
 * Lets bound clients ask whether an analysis is running and obtain the stored analysis result as
 * an observable.
 */
package com.mitavio.booster.core.whatsApp;

import com.mitavio.booster.core.whatsApp.analyze.WhatsAppAnalyzeUseCase;

import rx.Observable;

public interface WhatsAppAnalyzer {
    boolean isAnalyzing();
    Observable<WhatsAppAnalyzeUseCase.AnalyzeResult> getAnalysisResult();
}
