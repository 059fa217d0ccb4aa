/*
 * Adds start and completion callbacks around ScanListener's progress reporting for one analysis
 * run.
 */
package com.mitavio.booster.core.whatsApp.analyze;

import com.mitavio.booster.junk.scan.ScanListener;

public interface WhatsAppAnalyzeListener extends ScanListener {

    void onAnalyzeStart();

    void onAnalyzeComplete();
}
