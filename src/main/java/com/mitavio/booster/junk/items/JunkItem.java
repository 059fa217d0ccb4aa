/*
 * Groups analysis items that count as junk, adding no members of its own.
 */
package com.mitavio.booster.junk.items;

public interface JunkItem extends AnalysisItem {
}
