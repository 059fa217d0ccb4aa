package com.lordavio.maxwell.framework.catalog;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.CatalogAppEntityDataMapper;
import com.lordavio.maxwell.framework.catalog.data.local.RealmLocalCatalogDataSource;
import com.lordavio.maxwell.framework.catalog.data.remote.api.CatalogApiService;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogActivity;
import com.mitavio.booster.AppDriver;
import com.mitavio.booster.presentation.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The catalog of the publisher's apps: the bundled catalog data, cached in Realm for a day.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class CatalogTest {

    /** One list ("featuredApps" or "apps") of the bundled catalog data. */
    private static JsonArray bundled(String list) {
        String json = new CatalogApiService(AppDriver.app()).getJson(Constants.Raw.catalog);
        return new JsonParser().parse(json).getAsJsonObject().getAsJsonArray(list);
    }

    private static List<String> titles(String list) {
        List<String> titles = new ArrayList<>();
        for (JsonElement app : bundled(list)) {
            titles.add(app.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    private static void sleepAndSettle() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        AppDriver.settle();
    }

    private static Activity openCatalog() {
        return AppDriver.start(CatalogActivity.createIntent(AppDriver.app(), null));
    }

    @Test
    public void opensFromTheMenuWithTheFeaturedAndTheOtherApps() throws Exception {
        MainActivity main = AppDriver.openMain();
        shadowOf(main).clickMenuItem(com.mitavio.booster.R.id.action_catalog);
        Activity catalog = AppDriver.follow(main);

        assertTrue(catalog instanceof CatalogActivity);
        List<String> texts = AppDriver.texts(catalog);
        // The featured app comes first, then the grid of the others.
        List<String> expected = new ArrayList<>(titles("featuredApps").subList(0, 1));
        expected.addAll(titles("apps"));
        texts.retainAll(expected);
        assertEquals(expected, texts);
        AppDriver.picture(catalog, "CatalogActivity");
    }

    @Test
    public void aSecondOpenWithinADayReadsTheCache() {
        // The first open reads the bundled data into the cache.
        openCatalog();
        RealmLocalCatalogDataSource cache =
                new RealmLocalCatalogDataSource(AppDriver.app(), new CatalogAppEntityDataMapper());
        cache.insertAll(Collections.singletonList(CatalogAppEntity.builder()
                .packageName("com.example.cached").title("Cached App").type(1).build()));
        // The bundled data has no such app: the second open lists what the cache holds.
        assertTrue(AppDriver.texts(openCatalog()).contains("Cached App"));
    }

    @Test
    public void tappingAnAppOpensItsStorePage() {
        Activity catalog = openCatalog();
        RecyclerView grid = (RecyclerView) catalog.findViewById(R.id.rvAllApps);
        for (int i = 0; i < 5 && grid == null; i++) {
            // The list fills once the catalog is read on its worker thread.
            sleepAndSettle();
            grid = (RecyclerView) catalog.findViewById(R.id.rvAllApps);
        }
        grid.getChildAt(0).performClick();

        Intent store = shadowOf(catalog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        String packageName = bundled("apps").get(0).getAsJsonObject().get("packageName").getAsString();
        assertEquals("market://details?id=" + packageName, store.getDataString());
    }
}
