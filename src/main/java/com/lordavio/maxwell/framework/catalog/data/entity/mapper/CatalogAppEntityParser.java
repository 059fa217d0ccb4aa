/*
 * Turns JSON catalog records into data-layer entities, reading each known key by name and filling
 * gaps with defaults. parseEntities walks an array and hands each object to parseEntity, and every
 * result carries the caller's type argument. When the running app has one particular package name,
 * it drops the entry for itself and swaps the product link of three listed packages before
 * parsing. The Context is used only to read the running package name.
 */
package com.lordavio.maxwell.framework.catalog.data.entity.mapper;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CatalogAppEntityParser {

    private final Context context;

    public CatalogAppEntityParser(Context context) {
        this.context = context;
    }

    /**
     * Missing keys become empty strings and a missing rating becomes 0. For example, the object
     * {"title":"A"} yields an entity with title A, rating 0 and every URL empty. The type comes
     * from the argument, not from the JSON.
     */
    public CatalogAppEntity parseEntity(JsonObject json, int type) {
        if (json == null) {
            throw new InvalidParameterException();
        }

        return CatalogAppEntity.builder().packageName(getString(json, "packageName"))
                .title(getString(json, "title"))
                .rating(getRating(json, "rating"))
                .imageUrl(getString(json, "imageUrl"))
                .mediaUrl(getString(json, "mediaUrl"))
                .productUrl(getString(json, "productUrl"))
                .type(type)
                .build();
    }

    /**
     * Every element must be a JSON object, because getAsJsonObject is called without a check. The
     * list is presized to the array length, and an empty array returns an empty list.
     */
    public Collection<CatalogAppEntity> parseEntities(JsonArray jsonArray, int type) {
        List<CatalogAppEntity> catalogAppEntities = new ArrayList<>(jsonArray.size());
        for (JsonElement jsonElement : jsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            // For that one running package, an entry whose packageName equals the running app's
            // own is left out of the result. The other entries are parsed after the swap below.
            // Here packageName must be present in each object, because get is used without a null
            // check.
            if (context.getPackageName().equals("com.mitavio.booster.pro")) {
                // Skip the running app itself and point known apps to their own product links
                if (!jsonObject.get("packageName").getAsString().equals(context.getPackageName())) {
                    // For the three listed package names, the productUrl from the input is
                    // discarded and replaced with a fixed link, and any other package keeps its
                    // own. The change is made on the JsonObject itself, so the caller's array is
                    // altered as well.
                    switch (jsonObject.get("packageName").getAsString()) {
                        case "com.melletro.locker":
                            jsonObject.remove("productUrl");
                            jsonObject.addProperty("productUrl",
                                    "https://locker.links.example/offer?pid=partner&c=campaign");
                            break;
                        case "com.best.battery.saver":
                            jsonObject.remove("productUrl");
                            jsonObject.addProperty("productUrl",
                                    "https://battery.links.example/offer?pid=partner&c=campaign");
                            break;
                        case "com.internet.speedtest":
                            jsonObject.remove("productUrl");
                            jsonObject.addProperty("productUrl",
                                    "https://wifi.links.example/offer?pid=partner&c=campaign");
                            break;
                        default:
                            break;
                    }
                    catalogAppEntities.add(parseEntity(jsonObject, type));
                }
            } else {
                // For any other running package, every element is parsed as it stands, with no
                // filtering or link changes.
                catalogAppEntities.add(parseEntity(jsonObject, type));
            }
        }
        return catalogAppEntities;
    }

    /**
     * Returns an empty string when the key is absent, otherwise the element's string form. For
     * example, a numeric value 4 comes back as "4".
     */
    private String getString(JsonObject json, String name) {
        JsonElement jsonElement = json.get(name);
        return jsonElement != null ? jsonElement.getAsString() : "";
    }

    /**
     * An absent key yields 0; otherwise the element is read as a float, so 4.5 stays 4.5.
     */
    private float getRating(JsonObject json, String name) {
        JsonElement jsonElement = json.get(name);
        return jsonElement != null ? jsonElement.getAsFloat() : 0;
    }
}
