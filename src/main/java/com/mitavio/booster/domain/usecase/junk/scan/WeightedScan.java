/*
 * Holds an ordered list of typed, weighted sections and merges their scans into one item stream.
 * Weights add up in totalWeight, and each section's listener is scaled so its progress covers its
 * share of the whole, in the order sections were added.
 */
package com.mitavio.booster.domain.usecase.junk.scan;

import com.mitavio.booster.domain.junkprogress.JunkStep;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.junk.items.JunkItem;
import com.mitavio.booster.junk.ranking.RatedItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class WeightedScan {

  private final JunkSectionScanner scanner;
  final List<JunkStep> sections = new ArrayList<>();
  float totalWeight = 0;

  public WeightedScan(JunkSectionScanner scanner) {
    this.scanner = scanner;
  }

  public WeightedScan addSection(int type, float weight) {
    sections.add(new JunkStep(type, weight));
    totalWeight += weight;
    return this;
  }

  public Observable<RatedItem<JunkItem>> scan(ScanListener listener) {
    int size = sections.size();
    List<Observable<RatedItem<JunkItem>>> scanResults = new ArrayList<>(size);
    float processedWeight = 0;
    for (int i = 0; i < size; i++) {
      // Example: weights 75, 25, 0.1, 0.1 total 100.2, so the second section gets offset 75/100.2
      // ≈ 0.749 and scale 25/100.2 ≈ 0.250.
      JunkStep step = sections.get(i);
      // Maps the section's own progress onto its share of the overall progress
      ScanListener weightedListener =
          listener != null ? new ScanProgressListener(listener, processedWeight / totalWeight,
              step.getWeight() / totalWeight) : null;
      scanResults.add(scanner.scanSection(step, weightedListener));
      processedWeight += step.getWeight();
    }
    // merge subscribes to every section stream and passes items on as they arrive;
    // onBackpressureBuffer holds items a slow downstream has not yet requested.
    return Observable.merge(scanResults).onBackpressureBuffer();
  }
}
