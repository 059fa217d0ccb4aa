/*
 * Folds one scanned item into the running Totals as the collect accumulator: sizes of items whose
 * type is 1 go to cleanable, every other type goes to other.
 */
package com.mitavio.booster.domain.usecase.junk.scan;

import com.mitavio.booster.junk.items.JunkItem;
import com.mitavio.booster.junk.ranking.RatedItem;

import rx.functions.Action2;

class TotalsAccumulator implements Action2<JunkScanUseCase.Totals, RatedItem<JunkItem>> {
  @Override public void call(JunkScanUseCase.Totals totals, RatedItem<JunkItem> item) {
    JunkItem junkItem = item.getItem();
    if (junkItem.getType() == 1) {
      totals.addCleanable(junkItem.getSize());
    } else {
      totals.addOther(junkItem.getSize());
    }
  }
}
