package com.mitavio.booster.core.whatsApp;

import com.mitavio.booster.core.whatsApp.analyze.WhatsAppAnalyzeUseCase;

import g.e_2;

/**
 * Implemented by WhatsAppService, where isAnalyzing reads its current task.
 */
public interface WhatsAppAnalyzer {
    boolean isAnalyzing();
    e_2<WhatsAppAnalyzeUseCase.AnalyzeResult> getAnalysisResult();
}
