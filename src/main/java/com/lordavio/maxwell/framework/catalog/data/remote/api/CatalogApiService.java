package com.lordavio.maxwell.framework.catalog.data.remote.api;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Serves the catalog JSON, which ships with the app as a raw resource.
 */
public class CatalogApiService {

    private final Context context;

    public CatalogApiService(Context context) {
        this.context = context;
    }

    /**
     * Reads the whole raw resource as UTF-8 text on the calling thread.
     */
    public String getJson(int rawResource) {
        InputStream inputStream = context.getResources().openRawResource(rawResource);
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            return outputStream.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the catalog", e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
                // Nothing left to read.
            }
        }
    }
}
