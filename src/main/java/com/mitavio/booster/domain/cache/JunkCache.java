/*
 * Persists junk analysis results through AppPreferences, keyed by an int cache key. Item lists are
 * stored as JSON, built by Gson with custom adapters for junk, application and generic items. A
 * separate long value is kept per key. Reading back missing or malformed JSON yields an empty list
 * rather than null or an exception.
 */
package com.mitavio.booster.domain.cache;

import com.mitavio.booster.domain.serializer.JunkItemAdapter;
import com.mitavio.booster.environment.app.ApplicationItem;
import com.mitavio.booster.environment.file.GenericItem;
import com.mitavio.booster.environment.serialization.ApplicationItemAdapter;
import com.mitavio.booster.environment.serialization.GenericItemAdapter;
import com.mitavio.booster.junk.items.JunkItem;
import com.mitavio.booster.storage.AppPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class JunkCache {

    private final AppPreferences storage;

    public JunkCache(AppPreferences storage) {
        this.storage = storage;
    }

    public void saveLong(int cacheKey, long value) {
        storage.setAnalysisResultTimestamp(cacheKey, value);
    }

    public long loadLong(int cacheKey) {
        return storage.getAnalysisResultTimestamp(cacheKey);
    }

    /**
     * Passing the declared List<JunkItem> type lets Gson run each element through the adapter
     * registered for JunkItem, which records the type code needed to read it back.
     */
    public void saveItems(int cacheKey, List<JunkItem> items) {
        String data = createGson().toJson(items, itemListType());
        storage.setAnalysisResult(cacheKey, data);
    }

    /**
     * The list may hold null entries for records whose type code JunkItemAdapter does not
     * recognize, and the empty fallback is immutable, so callers must not add to it.
     */
    public List<JunkItem> loadItems(int cacheKey) {
        List<JunkItem> cacheData = null;
        try {
            cacheData = createGson().fromJson(storage.getAnalysisResult(cacheKey), itemListType());
        } catch (JsonSyntaxException ignored) {
            // Unreadable cache data is treated as empty
        }
        // Gson returns null for null input, and this check turns that into an empty list.
        if (cacheData == null) {
            cacheData = Collections.emptyList();
        }
        return cacheData;
    }

    public void remove(int cacheKey) {
        storage.clearAnalysisResult(cacheKey);
    }

    public void clearAll() {
        // junk types 1 to 4: cache, app data, package and duplicated files
        storage.clearAnalysisResult(1);
        storage.clearAnalysisResult(2);
        storage.clearAnalysisResult(3);
        storage.clearAnalysisResult(4);
    }

    /**
     * A new Gson is built on each save and load, and the three adapters are registered together so
     * the nested ApplicationItem and GenericItem values written by JunkItemAdapter come back in
     * the same format.
     */
    private Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(JunkItem.class, new JunkItemAdapter())
                .registerTypeAdapter(ApplicationItem.class, new ApplicationItemAdapter())
                .registerTypeAdapter(GenericItem.class, new GenericItemAdapter())
                .create();
    }

    /**
     * The anonymous TypeToken subclass keeps the generic List<JunkItem> type, which a plain class
     * literal would lose to erasure.
     */
    private Type itemListType() {
        return new TypeToken<List<JunkItem>>() {}.getType();
    }

}
