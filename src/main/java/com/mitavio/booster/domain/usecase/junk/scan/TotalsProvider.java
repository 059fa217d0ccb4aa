/*
 * Supplies the empty Totals, both sums zero, that collect starts accumulating into.
 */
package com.mitavio.booster.domain.usecase.junk.scan;

import rx.functions.Func0;

class TotalsProvider implements Func0<JunkScanUseCase.Totals> {
  @Override public JunkScanUseCase.Totals call() {
    return new JunkScanUseCase.Totals();
  }
}
