/*
 * Gson adapter that stores each JunkItem as a JSON object with an integer "type" plus one
 * subclass-specific field. On reading, it rebuilds the matching subclass from that code: 1 cache,
 * 2 app data, 3 package, 4 duplicated file. The nested application or generic item goes through
 * the context, so the same Gson's ApplicationItem and GenericItem adapters handle it both ways.
 */
package com.mitavio.booster.domain.serializer;

import com.mitavio.booster.environment.app.ApplicationItem;
import com.mitavio.booster.environment.file.FileItem;
import com.mitavio.booster.environment.file.FolderItem;
import com.mitavio.booster.environment.file.GenericItem;
import com.mitavio.booster.junk.items.AppDataJunkItem;
import com.mitavio.booster.junk.items.CacheJunkItem;
import com.mitavio.booster.junk.items.DuplicatedJunkItem;
import com.mitavio.booster.junk.items.JunkItem;
import com.mitavio.booster.junk.items.PackageJunkItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class JunkItemAdapter implements JsonSerializer<JunkItem>, JsonDeserializer<JunkItem> {

    @Override
    public JsonElement serialize(JunkItem src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        // deserialize reads back only the field that belongs to this code, so getType() must agree
        // with the subclass branch taken below.
        object.add("type", context.serialize(src.getType(), Integer.class));

        // An item of any other subclass is written with its type only.
        if (src instanceof CacheJunkItem) {
            object.add("applicationItem", context.serialize(((CacheJunkItem) src).getApplicationItem(), ApplicationItem.class));
        } else if (src instanceof AppDataJunkItem) {
            // Written as GenericItem so the GenericItem adapter handles it, matching how
            // deserialize reads it back.
            object.add("applicationFolder", context.serialize(((AppDataJunkItem) src).getFolderItem(), GenericItem.class));
        } else if (src instanceof PackageJunkItem) {
            object.add("packageFile", context.serialize(((PackageJunkItem) src).getPackageItem(), GenericItem.class));
        } else if (src instanceof DuplicatedJunkItem) {
            object.add("duplicatedFile", context.serialize(((DuplicatedJunkItem) src).getDuplicatedFile(), GenericItem.class));
        }

        return object;
    }

    @Override
    public JunkItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // Stays null when "type" is absent or outside 1 to 4, which is how null entries reach the
        // lists JunkCache loads.
        JunkItem junkItem = null;

        JsonObject object = json.getAsJsonObject();
        JsonElement type = object.get("type");
        if (type != null) {
            switch (type.getAsInt()) {
                case 1:
                    junkItem = new CacheJunkItem(context.<ApplicationItem>deserialize(object.get("applicationItem"),
                            ApplicationItem.class));
                    break;
                case 2:
                    // The type witness only sets the static type, so if the GenericItem adapter
                    // returns something other than a FolderItem, the implicit cast throws
                    // ClassCastException here.
                    junkItem = new AppDataJunkItem(context.<FolderItem>deserialize(object.get("applicationFolder"),
                            GenericItem.class));
                    break;
                case 3:
                    junkItem = new PackageJunkItem(context.<FileItem>deserialize(object.get("packageFile"),
                            GenericItem.class));
                    break;
                case 4:
                    junkItem = new DuplicatedJunkItem(context.<FileItem>deserialize(object.get("duplicatedFile"),
                            GenericItem.class));
                    break;
            }
        }

        return junkItem;
    }
}
