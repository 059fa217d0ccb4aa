/*
 * Classifies a URL as image, audio, video or unknown from its file extension, by looking up the
 * MIME type in Android's MimeTypeMap and matching its prefix.
 */
package com.mitavio.booster.util;

import android.webkit.MimeTypeMap;

public class MediaTypes {
    public static int IMAGE = 0;
    public static int AUDIO = 1;
    public static int VIDEO = 2;
    public static int UNKNOWN = 3;

    public static int getMediaType(String url) {
        String mediaType = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            mediaType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }

        // For example, "a/b.png" maps to "image/png" and returns IMAGE; a type like
        // "application/pdf", or no MIME type at all, falls through to UNKNOWN.
        if (mediaType != null) {
            if (mediaType.startsWith("image")) {
                return IMAGE;
            } else if (mediaType.startsWith("audio")) {
                return AUDIO;
            } else if (mediaType.startsWith("video")) {
                return VIDEO;
            }
        }

        return UNKNOWN;
    }

    public static boolean isImage(String url) {
        return getMediaType(url) == IMAGE;
    }

    public static boolean isVideo(String url) {
        return getMediaType(url) == VIDEO;
    }
}
