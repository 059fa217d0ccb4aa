package com.mitavio.booster.junk.items;

import com.mitavio.booster.environment.sized.DisplayItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Represents a common interface for a generic analysis item that
 * belongs to a type implemented in each different implementation.
 */
public interface AnalysisItem extends DisplayItem {

  /**
   * Type of the analysis item.
   */
  int ANALYSIS_TYPE_CACHE = 1;
  int ANALYSIS_TYPE_APP_DATA = 2;
  int ANALYSIS_TYPE_PACKAGE = 3;
  int ANALYSIS_TYPE_DUPLICATED = 4;
  int ANALYSIS_TYPE_WHATS_APP = 5;

  /**
   * Source retention: the marker exists only at compile time and is absent from class files.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface AnalysisType {}

  /**
   * Returns one of the ANALYSIS_TYPE constants above, a fixed one per implementing class.
   */
  @AnalysisType int getType();

  long getSize();

  /**
   * Unique identifier for the item.
   * @return String identifier for the item.
   */
  String getIdentifier();
}
