/*
 * Stores the grid item list and the list of selected identifiers as JSON strings in a private
 * SharedPreferences file, so the grid screen and the pager screen can pass both to each other. Its
 * Gson instance converts each item through MediaFileGridAdapter. Saves are written with apply, and
 * loads parse the stored string back into a list.
 */
package com.mitavio.booster.presentation.whatsApp;

import android.content.Context;
import android.content.SharedPreferences;

import com.mitavio.booster.presentation.whatsApp.adapter.MediaFileGrid;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class WhatsAppPreferences {

    private SharedPreferences preferences;
    private Gson gson;

    public WhatsAppPreferences(Context context) {
        this.preferences = context.getSharedPreferences("whatsapp_preferences", Context.MODE_PRIVATE);

        GsonBuilder gsonBuilder = new GsonBuilder();
        // With this adapter registered, each MediaFileGrid in a saved list becomes an
        // identifier-and-size object.
        gsonBuilder.registerTypeAdapter(MediaFileGrid.class, new MediaFileGridAdapter());
        this.gson = gsonBuilder.create();
    }

    public void saveElements(List<MediaFileGrid> elements) {
        String json = gson.toJson(elements);
        // apply updates the in-memory values at once and writes the disk later, so a load right
        // after a save in the same process sees the new list.
        preferences.edit().putString("pref_elements", json).apply();
    }

    public void saveSelected(List<String> selected) {
        String json = gson.toJson(selected);
        preferences.edit().putString("pref_selected", json).apply();
    }

    public List<MediaFileGrid> loadElements() {
        String json = preferences.getString("pref_elements", "");
        // The TypeToken keeps the element type, so Gson rebuilds MediaFileGrid items through the
        // registered adapter.
        return gson.fromJson(json, new TypeToken<List<MediaFileGrid>>() {
        }.getType());
    }

    public List<String> loadSelected() {
        String json = preferences.getString("pref_selected", "");
        return gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
