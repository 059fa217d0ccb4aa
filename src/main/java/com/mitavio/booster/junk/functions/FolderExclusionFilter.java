/*
 * Predicate that keeps rated folders for which ApplicationEnvironment.isInstalled returns false
 * and drops those for which it returns true.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.ApplicationEnvironment;
import com.mitavio.booster.environment.file.FolderItem;
import com.mitavio.booster.junk.ranking.RatedItem;

public class FolderExclusionFilter implements rx.functions.Func1<RatedItem<FolderItem>, Boolean> {

    private final ApplicationEnvironment exclusionRules;

    public FolderExclusionFilter(ApplicationEnvironment exclusionRules) {
        this.exclusionRules = exclusionRules;
    }

    @Override
    public Boolean call(RatedItem<FolderItem> item) {
        return isNotExcluded(item);
    }

    public Boolean isNotExcluded(RatedItem<FolderItem> item) {
        // Only the folder's own name is checked, not its full path.
        boolean res = !exclusionRules.isInstalled(item.getItem().getName());
        return res;
    }

}
