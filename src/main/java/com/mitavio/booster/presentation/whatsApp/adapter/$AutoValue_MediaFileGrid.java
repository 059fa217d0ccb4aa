/*
 * Immutable value holding a media file's identifier and size; the constructor rejects a null
 * identifier, and hashCode mixes both fields using the multiplier 1000003.
 */
package com.mitavio.booster.presentation.whatsApp.adapter;

abstract class $AutoValue_MediaFileGrid extends MediaFileGrid {

  private final String identifier;
  private final long size;

  $AutoValue_MediaFileGrid(
      String identifier,
      long size) {
    if (identifier == null) {
      throw new NullPointerException("Null identifier");
    }
    this.identifier = identifier;
    this.size = size;
  }

  @Override
  public String identifier() {
    return identifier;
  }

  @Override
  public long size() {
    return size;
  }

  @Override
  public String toString() {
    return "MediaFileGrid{"
        + "identifier=" + identifier + ", "
        + "size=" + size
        + "}";
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= identifier.hashCode();
    h *= 1000003;
    // The compound ^= narrows the long to int, keeping only the low 32 bits of the folded size:
    // for size 0x100000002, (size >>> 32) ^ size is 0x100000003, so 3 is mixed in.
    h ^= (size >>> 32) ^ size;
    return h;
  }

}
