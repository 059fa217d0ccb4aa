/*
 * Func1 that wraps a rated FileItem in a WhatsAppMediaItem and returns it as a rated AnalysisItem.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.file.FileItem;
import com.mitavio.booster.junk.items.AnalysisItem;
import com.mitavio.booster.junk.items.WhatsAppMediaItem;
import com.mitavio.booster.junk.ranking.RatedItem;

public class WhatsAppMediaMapper implements rx.functions.Func1<RatedItem<FileItem>, RatedItem<AnalysisItem>> {

    @Override
    public RatedItem<AnalysisItem> call(RatedItem<FileItem> item) {
        return toWhatsAppMedia(item);
    }

    public RatedItem<AnalysisItem> toWhatsAppMedia(RatedItem<FileItem> item) {
        // withItem is given the source RatedItem as well as the new wrapper, so the result is
        // built from both rather than from the file alone.
        return RatedItem.<AnalysisItem>withItem(item, new WhatsAppMediaItem(item.getItem()));
    }
}
