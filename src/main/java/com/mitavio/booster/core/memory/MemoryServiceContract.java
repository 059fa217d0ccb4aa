/*
 * What a bound MemoryService reports: whether an analyze or clean task is running, and the last
 * stored results of each.
 */
package com.mitavio.booster.core.memory;

import com.mitavio.booster.core.memory.analyze.MemoryAnalyzeTask;
import com.mitavio.booster.core.memory.clean.MemoryCleanTask;

public interface MemoryServiceContract {

  boolean isAnalyzing();

  boolean isCleaning();

  MemoryAnalyzeTask.AnalyzeResult createAnalyzer();

  MemoryCleanTask.CleanResult createCleaner();
}
