/*
 * Converts ApplicationItem to and from a flat JSON object keyed "appId", "appTitle" and
 * "cacheSize", and passes each value to the Gson context. Both directions use the same key names,
 * so a key renamed in one method must be renamed in the other.
 */
package com.mitavio.booster.environment.serialization;

import com.mitavio.booster.environment.app.ApplicationItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * {@link ApplicationItem} JSON custom adapter for Booster.
 */
public class ApplicationItemAdapter implements JsonDeserializer, JsonSerializer<ApplicationItem> {

    @Override
    public JsonElement serialize(ApplicationItem applicationItem, Type type,
                       JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("appId", context.serialize(applicationItem.getAppId(), String.class));
        jsonObject.add("appTitle", context.serialize(applicationItem.getAppTitle(), String.class));
        // The long cache size is boxed and written as a Long, which is the type the deserializer
        // reads back.
        jsonObject.add("cacheSize", context.serialize(applicationItem.getCacheSize(), Long.class));
        return jsonObject;
    }

    @Override
    public ApplicationItem deserialize(JsonElement json, Type type,
                                       JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // The identifier and title are constructor arguments, so both keys are read before the
        // object exists.
        ApplicationItem applicationItem = new ApplicationItem((String) context.deserialize(jsonObject.get("appId"), String.class),
                (String) context.deserialize(jsonObject.get("appTitle"), String.class));

        // The cache size is not a constructor argument and is set afterwards. The Long that is
        // read is unboxed into the long setter.
        applicationItem.setCacheSize((Long) context.deserialize(jsonObject.get("cacheSize"), Long.class));
        return applicationItem;
    }
}
