/*
 * Converts the file/folder tree to JSON and back using a "type" value of "file" or "folder". Files
 * carry their name, size and both hashes. Folders carry their name and a nested "subItems" array,
 * which is handed back to the Gson context as GenericItem[]. Parents are not written as objects:
 * only the parent's absolute path is stored under "path". Any item that is neither a FileItem nor
 * a FolderItem becomes an empty JSON object.
 */
package com.mitavio.booster.environment.serialization;

import com.mitavio.booster.environment.file.FileItem;
import com.mitavio.booster.environment.file.FolderItem;
import com.mitavio.booster.environment.file.GenericItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * {@link GenericItem} JSON custom adapter for Booster.
 */
public class GenericItemAdapter implements JsonDeserializer, JsonSerializer<GenericItem> {

    @Override
    public JsonElement serialize(GenericItem genericItem, Type type,
                       JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        // The concrete type is tested here because a single GenericItem adapter must write the
        // discriminator that deserialize switches on.
        if (genericItem instanceof FileItem) {
            FileItem fileItem = (FileItem) genericItem;
            jsonObject.add("type", context.serialize("file", String.class));
            jsonObject.add("name", context.serialize(fileItem.getName(), String.class));
            FolderItem folderItem = fileItem.getParent();
            // Items without a parent get no "path" key, and deserialize relies on has("path") to
            // decide whether to build a parent.
            if (folderItem != null) {
                jsonObject.add("path", context.serialize(folderItem.getAbsolutePath(), String.class));
            }
            jsonObject.add("size", context.serialize(fileItem.getSize(), Long.class));
            jsonObject.add("fastHash", context.serialize(fileItem.getFastHash(), String.class));
            jsonObject.add("hash", context.serialize(fileItem.getHash(), String.class));
        } else if (genericItem instanceof FolderItem) {
            FolderItem folderItem = (FolderItem) genericItem;
            // The TypeToken captures the GenericItem[] element type, so the context treats each
            // child as a GenericItem rather than as its runtime class.
            Type listType = new com.google.gson.reflect.TypeToken<GenericItem[]>(){}.getType();
            jsonObject.add("type", context.serialize("folder", String.class));
            jsonObject.add("name", context.serialize(folderItem.getName(), String.class));
            FolderItem parent = folderItem.getParent();
            if (parent != null) {
                jsonObject.add("path", context.serialize(parent.getAbsolutePath(), String.class));
            }
            jsonObject.add("subItems", context.serialize(folderItem.getSubItems(), listType));
        }

        return jsonObject;
    }

    @Override
    public GenericItem deserialize(JsonElement json, Type type,
                                   JsonDeserializationContext context) throws JsonParseException {
        // This stays null when "type" is absent or holds a value other than "file" or "folder",
        // and that null is returned to Gson.
        GenericItem genericItem = null;
        JsonObject jsonObject = json.getAsJsonObject();

        JsonElement typeElement = jsonObject.get("type");
        if (typeElement != null) {
            switch (typeElement.getAsString()) {
                case "file":
                    FileItem fileItem = new FileItem((String) context.deserialize(jsonObject.get("name"), String.class));
                    fileItem.setSize((Long) context.deserialize(jsonObject.get("size"), Long.class));
                    fileItem.setFastHash((String) context.deserialize(jsonObject.get("fastHash"), String.class));
                    fileItem.setHash((String) context.deserialize(jsonObject.get("hash"), String.class));

                    // The stored path becomes the name of a new parent FolderItem that has no
                    // parent of its own. For example, a "path" of "sdcard/DCIM" gives a parent
                    // whose getAbsolutePath() returns "sdcard/DCIM", so the path survives a round
                    // trip.
                    if (jsonObject.has("path")) {
                        FolderItem folderItem = new FolderItem((String) context.deserialize(jsonObject.get("path"), String.class));
                        fileItem.setParent(folderItem);
                    }

                    genericItem = fileItem;
                    break;
                case "folder":
                    FolderItem folderItem = new FolderItem((String) context.deserialize(jsonObject.get("name"), String.class));
                    Type listType = new com.google.gson.reflect.TypeToken<GenericItem[]>(){}.getType();
                    // Children are read through the same GenericItem[] type. Each child rebuilds
                    // its parent from its own "path" key, so that parent is a separate FolderItem
                    // rather than this folder.
                    GenericItem[] genericItems = context.deserialize(jsonObject.get("subItems"), listType);
                    folderItem.setSubItems(genericItems);

                    if (jsonObject.has("path")) {
                        FolderItem parent = new FolderItem((String) context.deserialize(jsonObject.get("path"), String.class));
                        folderItem.setParent(parent);
                    }

                    genericItem = folderItem;
                    break;
            }
        }

        return genericItem;
    }
}
