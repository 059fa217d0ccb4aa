/*
 * Binds IdleRunner to AnalysisItem, giving the analysis repository and result loader a store type
 * built on a LoadController.
 */
package com.mitavio.booster.app;

import com.mitavio.booster.junk.items.AnalysisItem;
import com.lordavio.rx.paging.IdleRunner;
import com.lordavio.rx.paging.LoadController;

public abstract class AnalysisItemStore extends IdleRunner<AnalysisItem> {

    protected AnalysisItemStore(LoadController controller) {
        super(controller);
    }
}
