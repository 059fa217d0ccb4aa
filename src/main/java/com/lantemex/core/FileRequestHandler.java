/*
 * Serves requests whose URI uses the file scheme: canHandle picks them out, and load returns the
 * request's input stream tagged as loaded from disk, along with a rotation in degrees read from
 * the file's EXIF orientation tag.
 */
package com.lantemex.core;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;

class FileRequestHandler extends RequestHandler {
  FileRequestHandler(Context context) {
    super(context);
  }

  @Override public boolean canHandle(Request data) {
    return "file".equals(data.uri.getScheme());
  }

  @Override public ImageResult.Result load(Request data, int networkPolicy) throws IOException {
    return new ImageResult.Result(null, getInputStream(data), ImageLoader.LoadedFrom.DISK, getExifRotation(data.uri));
  }

  /**
   * Opens the file at the URI's path; a missing tag reads as normal, and every value other than
   * the three plain rotations, flipped or transposed ones included, maps to 0. For example,
   * ORIENTATION_ROTATE_270 yields 270.
   */
  static int getExifRotation(Uri uri) throws IOException {
    ExifInterface exifInterface = new ExifInterface(uri.getPath());
    int rotation;
    switch (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
      case ExifInterface.ORIENTATION_ROTATE_90:
        rotation = 90;
        break;
      case ExifInterface.ORIENTATION_ROTATE_180:
        rotation = 180;
        break;
      case ExifInterface.ORIENTATION_ROTATE_270:
        rotation = 270;
        break;
      default:
        rotation = 0;
        break;
    }
    return rotation;
  }
}
