/*
 * Drives the junk scan and clean end to end through the real screens and JunkService, on files
 * written to Robolectric's external storage. setUp creates the service, pauses its worker looper
 * and binds it to the app, so no job runs until runJunkService sends the queued starts and idles
 * that looper. makeFiles writes files of known sizes so totals can be checked, items reads what
 * the scan saved in JunkCache, and drawnTexts captures what the pie chart paints. The Disk shadow
 * reports free space that shrinks with the files under the two storage folders, so a delete shows
 * up on the measured disk.
 */
package com.mitavio.booster.presentation.junk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.view.View;

import com.mitavio.booster.AppDriver;
import com.mitavio.booster.R;
import com.mitavio.booster.core.junk.JunkService;
import com.mitavio.booster.domain.cache.JunkCache;
import com.mitavio.booster.junk.items.JunkItem;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.main.cards.JunkCardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The junk job on files the test makes in the shared storage: a leftover data folder of an app
 * that is gone, an APK in the downloads, two copies of a photo, and files that are not junk.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp", shadows = JunkTest.Disk.class)
public class JunkTest {

    /**
     * One KiB; every file size and the shadow's block size are given in it.
     */
    private static final int K = 1024;

    private File storage;
    private File downloads;
    private ServiceController<JunkService> service;
    private Looper worker;
    /**
     * Counts up across commands, so each start gets a new id.
     */
    private int startId;

    @Before
    public void setUp() {
        storage = Environment.getExternalStorageDirectory();
        downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The junk service runs in the app's process: screens bind to it, and what they start runs
        // on its worker thread when runJunkService says so.
        service = Robolectric.buildService(JunkService.class).create();
        // The worker looper is a private field of the service; pausing it holds each job in its
        // queue until runJunkService idles it.
        worker = ReflectionHelpers.getField(service.get(), "mServiceLooper");
        shadowOf(worker).pause();
        // Every screen that binds to JunkService gets the binder of this one instance, so bound
        // calls and started commands share its state.
        shadowOf(AppDriver.app()).setComponentNameAndServiceForBindService(
                new ComponentName(AppDriver.app(), JunkService.class), service.get().onBind(null));
        AppDriver.grantStorage();
    }

    @Test
    public void theJunkCardFindsTheJunkAndTheJunkScreenShowsItsTotal() throws Exception {
        makeFiles();
        MainActivity main = AppDriver.openMain();
        JunkCardView card = AppDriver.card(main, JunkCardView.class);
        // The window has the focus, as on a device, so the card binds to the service and scans.
        main.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        runJunkService();

        // makeFiles wrote 64 + 48 + 16 KiB of junk (the leftover folder, the APK and one photo
        // copy), 128 KiB in all. That is 131,072 bytes, which the card shows as 131kB.
        assertEquals(sized(new File(storage, "Android/data/com.removed.game"), 64), items(2));
        assertEquals(sized(apk, 48), items(3));
        Map<String, Long> duplicates = items(4);
        // Both photo copies hold the same bytes, so either may be the one reported; its 16 KiB is
        // counted once.
        assertTrue(duplicates.equals(sized(photo, 16)) || duplicates.equals(sized(photoCopy, 16)));
        assertTrue(AppDriver.texts(main).contains("131kB can be freed"));

        card.performClick();
        Activity junk = AppDriver.follow(main);
        runJunkService();
        // The chart's centre shows the same 128 KiB in binary units.
        assertEquals(Arrays.asList("128K", "Recoverable"), drawnTexts(junk.findViewById(R.id.pieChart)));
        assertTrue(AppDriver.texts(junk).contains("81% clean"));
        AppDriver.picture(junk, "JunkActivity");
    }

    @Test
    public void cleaningDeletesExactlyTheJunkFoundAndReportsTheFreedSize() throws Exception {
        makeFiles();
        Activity junk = AppDriver.start(JunkActivity.createIntent(AppDriver.app(), false, false));
        runJunkService();
        junk.findViewById(R.id.fab).performClick();
        // The second run carries out the clean the button queued.
        runJunkService();

        assertFalse(new File(storage, "Android/data/com.removed.game").exists());
        assertFalse(apk.exists());
        // Exactly one photo copy survives, since only the extra copy is junk.
        assertTrue(photo.exists() != photoCopy.exists());
        // The unique text file and the app's own data folder are not junk and must stay.
        assertTrue(notes.exists() && ownData.exists());
        assertTrue(AppDriver.texts(junk).contains("128K recovered"));
    }

    @Test
    public void aCleanTheIntentAskedForIsNotStartedAgainWhenTheScreenIsRebuilt() throws Exception {
        makeFiles();
        // A first screen scans, so the cache holds the junk, and it is closed before the screen
        // that asks for a clean is built.
        AppDriver.start(JunkActivity.createIntent(AppDriver.app(), false, false)).finish();
        runJunkService();
        ActivityController<JunkActivity> screen = Robolectric.buildActivity(JunkActivity.class,
                JunkActivity.createIntent(AppDriver.app(), true, false)).setup();
        runJunkService();
        assertFalse(apk.exists());

        // The phone turns: the screen is rebuilt from its saved state and binds again.
        screen.recreate();
        AppDriver.settle();
        // After the rebuild no start may be queued for JunkService; the screen must show the
        // earlier result instead.
        assertNull(AppDriver.nextStart(JunkService.class));
        assertTrue(AppDriver.texts(screen.get()).contains("128K recovered"));
    }

    @Test
    public void copiesOfFilesThatStartAlikeAreEachFound() throws Exception {
        // Two videos share their first 64 KiB, the part the quick hash reads; each is saved twice.
        for (String copy : new String[] {"", " (1)"}) {
            // Each file is 80 KiB: 64 KiB of the byte 6, then 16 KiB of 7 for the clips or 8 for
            // the trips, so the two pairs differ only past 64 KiB.
            append(write(downloads, "clip" + copy + ".mp4", 64, 6), 16, 7);
            append(write(downloads, "trip" + copy + ".mp4", 64, 6), 16, 8);
        }
        AppDriver.start(JunkActivity.createIntent(AppDriver.app(), false, false));
        runJunkService();

        Map<String, Long> duplicates = items(4);
        // Two entries are expected, one for each pair.
        assertEquals(duplicates.toString(), 2, duplicates.size());
    }

    @Test
    public void emptyStorageGivesAnEmptyResult() throws Exception {
        Activity junk = AppDriver.start(JunkActivity.createIntent(AppDriver.app(), false, false));
        runJunkService();

        assertTrue(items(2).isEmpty() && items(3).isEmpty() && items(4).isEmpty());
        assertTrue(AppDriver.texts(junk).containsAll(Arrays.asList("Done", "100% clean")));
        assertEquals(Collections.emptyList(), drawnTexts(junk.findViewById(R.id.pieChart)));
    }

    /** Runs what the screens started on the junk service, then lets the screens take the results. */
    private void runJunkService() {
        boolean ran;
        do {
            // Settling first lets screens post their starts. The outer loop repeats because a
            // result handed back to a screen can make it start another job.
            AppDriver.settle();
            ran = false;
            Intent intent;
            while ((intent = AppDriver.nextStart(JunkService.class)) != null) {
                service.withIntent(intent).startCommand(0, ++startId);
                // Idling the paused worker runs the job just queued to completion before the next
                // intent is sent.
                shadowOf(worker).idle();
                ran = true;
            }
        } while (ran);
    }

    private File apk, photo, photoCopy, notes, ownData;

    /**
     * Each file gets its own fill byte except the two photos, which share fill 4 and size, so only
     * they have equal contents.
     */
    private void makeFiles() throws Exception {
        write(new File(storage, "Android/data/com.removed.game/cache"), "level.dat", 64, 1);
        ownData = write(new File(storage, "Android/data/" + AppDriver.app().getPackageName() + "/files"),
                "settings.dat", 8, 2);
        apk = write(downloads, "game.apk", 48, 3);
        photo = write(downloads, "photo.jpg", 16, 4);
        photoCopy = write(downloads, "photo (1).jpg", 16, 4);
        notes = write(downloads, "notes.txt", 8, 5);
    }

    private static Map<String, Long> sized(File file, int kilobytes) {
        // Gives a one-entry map of path to size in bytes, the shape items returns; 64 gives
        // 65,536.
        return Collections.singletonMap(file.getPath(), (long) kilobytes * K);
    }

    /**
     * Creates any missing folders and writes kilobytes KiB of one repeated byte, replacing any
     * existing file of that name.
     */
    private static File write(File dir, String name, int kilobytes, int fill) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        byte[] bytes = new byte[kilobytes * K];
        Arrays.fill(bytes, (byte) fill);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private static void append(File file, int kilobytes, int fill) throws Exception {
        byte[] bytes = new byte[kilobytes * K];
        Arrays.fill(bytes, (byte) fill);
        // Append mode adds after the existing bytes instead of replacing them.
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(bytes);
        }
    }

    /** The items the last scan keeps for a junk type, by path (or package) and size. */
    private Map<String, Long> items(int type) {
        // A TreeMap keeps the keys sorted, so a map printed in an assertion message reads the same
        // on every run.
        Map<String, Long> items = new TreeMap<>();
        // A fresh JunkCache over the app's storage reads the items the last scan saved; if an
        // identifier repeats, the last size wins.
        for (JunkItem item : new JunkCache(AppDriver.app().getAppComponent().getInstalledAppStorage()).loadItems(type)) {
            items.put(item.getIdentifier(), item.getSize());
        }
        return items;
    }

    /** The texts a view draws itself and can be seen, such as the pie chart's centre. */
    private static List<String> drawnTexts(View view) {
        final List<String> texts = new ArrayList<>();
        // The view paints onto an off-screen bitmap of its own size, so it must already be laid
        // out, because createBitmap rejects a zero width or height.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Texts drawn fully transparent or at zero size are not visible, so they are left
                // out.
                if (Color.alpha(paint.getColor()) > 0 && paint.getTextSize() > 0) {
                    texts.add(text);
                }
            }
        });
        return texts;
    }

    /**
     * The disk the score and the clean measure: 1 MiB, of which the system holds 64 KiB and the
     * files in the shared storage what they take, so deleting a file frees its size.
     */
    @Implements(StatFs.class)
    public static class Disk extends ShadowStatFs {

        @Implementation
        protected long getBlockSizeLong() {
            // 1024 blocks of 1024 bytes make the 1 MiB disk.
            return K;
        }

        @Implementation
        protected long getBlockCountLong() {
            return K;
        }

        @Implementation
        protected long getAvailableBlocksLong() {
            // Free blocks are 1024, less 64 for the system, less the KiB used under the storage
            // and downloads folders; the integer division drops any part of a KiB.
            return K - 64 - (used(Environment.getExternalStorageDirectory())
                    + used(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))) / K;
        }

        private static long used(File file) {
            File[] children = file.listFiles();
            // A path with no listing is a file, or is missing and has length 0, and counts its
            // length. A folder counts only its contents, so an empty folder counts 0.
            long size = children == null ? file.length() : 0;
            for (int i = 0; children != null && i < children.length; i++) {
                size += used(children[i]);
            }
            return size;
        }
    }
}
