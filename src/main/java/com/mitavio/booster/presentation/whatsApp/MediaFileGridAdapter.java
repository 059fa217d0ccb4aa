/*
 * Converts a MediaFileGrid to and from a JSON object with two properties: "identifier" as a string
 * and "size" as a long. This lets a list of grid items be stored as text. Serializing reads the
 * item's two accessors, and deserializing reads the same keys and rebuilds the item through
 * MediaFileGrid.create.
 */
package com.mitavio.booster.presentation.whatsApp;

import com.mitavio.booster.presentation.whatsApp.adapter.MediaFileGrid;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class MediaFileGridAdapter implements JsonDeserializer<MediaFileGrid>, JsonSerializer<MediaFileGrid> {

    @Override
    public MediaFileGrid deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        String identifier = jsonObject.get("identifier").getAsString();
        long size = jsonObject.get("size").getAsLong();
        // Only identifier and size are read, so any other state of the item is not carried through
        // this adapter.
        return MediaFileGrid.create(identifier, size);
    }

    @Override
    public JsonElement serialize(MediaFileGrid src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("identifier", src.identifier());
        jsonObject.addProperty("size", Long.valueOf(src.size()));
        return jsonObject;
    }
}
