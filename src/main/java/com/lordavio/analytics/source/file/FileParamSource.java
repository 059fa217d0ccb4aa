/*
 * Reads a JSON file once, at construction, and keeps three string params taken from it, which are
 * handed as they stand to a ParamResolver whenever a tracker asks. A missing, unreadable or
 * unparsable file, or a config that fails its own check, leaves the map empty, so hasParams
 * reports false and trackers skip this source.
 */
package com.lordavio.analytics.source.file;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lordavio.analytics.source.ParamResolver;
import com.lordavio.analytics.source.ParamSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

/**
 * Loads params from an external config file.
 */
public class FileParamSource implements ParamSource {

    private android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<>();
    private String path;

    public FileParamSource(String path) {
        if (path == null || path.isEmpty()) {
            // An empty string is refused as well as null, though the message names only null.
            throw new IllegalArgumentException("Path argument can't be null");
        }
        this.path = path;
        // The file is read only here, so later edits to it are not seen by this instance.
        load();
    }

    @Override
    public boolean hasParams() {
        return params.size() > 0;
    }

    @Override public Map<String, Object> resolveFrom(ParamResolver resolver) {
        return resolver.resolve(params);
    }

    private void load() {
        String fileData = readFile(path);
        if (null != fileData && !fileData.isEmpty()) {
            parseJson(fileData);
        }
    }

    private void parseJson(String json) {
        Gson gson = new Gson();

        FileConfig fileConfig;
        try {
            fileConfig = gson.fromJson(json, FileConfig.class);
        } catch (JsonParseException e) {
            // Malformed JSON is dropped silently, leaving params empty.
            return;
        }

        if (fileConfig != null && fileConfig.isValid()) {
            params.clear();
            params.put("source", fileConfig.getSource());
            params.put("manufacturer", fileConfig.getManufacturer());
            params.put("device", fileConfig.getDevice());
        }
    }

    private String readFile(String path) {
        String data = null;
        File file = new File(path);

        if (file.exists()) {
            StringBuilder builder = new StringBuilder();

            try {
                // close sits in finally so the reader is released even if readLine throws; that
                // IOException is caught below and data stays null.
                BufferedReader reader = new BufferedReader(new FileReader(file));
                String line;

                try {
                    while ((line = reader.readLine()) != null) {
                        // Each line gets a newline appended back, so a file with lines a and b
                        // becomes "a\nb\n".
                        builder.append(line).append('\n');
                    }
                } finally {
                    reader.close();
                }

                data = builder.toString();
            } catch (IOException e) {
            }
        }
        return data;
    }
}
