/*
 * Wraps a WhatsApp media file as an analysis item that is not a JunkItem. Its size and
 * absolute-path identifier come from the file. Its display text comes from the file's own display
 * text rather than its name, and its hash follows the file's hash.
 */
package com.mitavio.booster.junk.items;

import com.mitavio.booster.environment.file.FileItem;

public class WhatsAppMediaItem implements AnalysisItem {
  private final FileItem whatsAppMediaFile;

  public WhatsAppMediaItem(FileItem whatsAppMediaFile) {
    this.whatsAppMediaFile = whatsAppMediaFile;
  }

  public FileItem getWhatsAppMediaFile() {
    return whatsAppMediaFile;
  }

  @Override public int getType() {
    return ANALYSIS_TYPE_WHATS_APP;
  }

  @Override public long getSize() {
    return whatsAppMediaFile.getSize();
  }

  @Override public String getIdentifier() {
    return whatsAppMediaFile.getAbsolutePath();
  }

  @Override public String getDisplayText() {
    return whatsAppMediaFile.getDisplayText();
  }

  @Override public int hashCode() {
    return whatsAppMediaFile.hashCode();
  }
}
