/*
 * Exercises the WhatsApp media screens on real files written under external storage.
 * WhatsAppService is created before each test with its worker looper paused, so the test decides
 * when analyses run. Tests make files with media, then wait through until: it feeds the service
 * every start queued for it, idles its worker and the main looper, and retries a condition for up
 * to 250 rounds. grid reads the adapter's items as header texts and file names, so whole grids
 * compare to lists; check taps a row's indicator. The tests cover grouping by size, deleting
 * checked files, a file vanishing before the delete, the pager opening on a tapped item, and the
 * empty-folder dialog.
 */
package com.mitavio.booster.presentation.whatsApp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitavio.booster.AppDriver;
import com.mitavio.booster.R;
import com.mitavio.booster.core.whatsApp.WhatsAppService;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.main.cards.WhatsAppCard;
import com.mitavio.booster.presentation.whatsApp.adapter.GridHeaderItem;
import com.mitavio.booster.presentation.whatsApp.adapter.GridItem;
import com.mitavio.booster.presentation.whatsApp.adapter.MediaFileGrid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The WhatsApp media job on files the test makes under WhatsApp/Media of the external storage.
 * WhatsAppService runs as the system would run it: bound through its own binder, and the analyses
 * it is asked for run on its worker thread.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WhatsAppTest {

    /**
     * The service instance that until hands the queued starts to.
     */
    private WhatsAppService service;
    /**
     * The service's own worker looper, read by reflection and paused, so its messages run only
     * when until idles it.
     */
    private Looper worker;

    /** WhatsApp is installed, and binding WhatsAppService hands out the service's own binder. */
    @Before
    public void installWhatsApp() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(AppDriver.app().getPackageManager()).installPackage(whatsApp);
        service = Robolectric.buildService(WhatsAppService.class).create().get();
        worker = ReflectionHelpers.getField(service, "mServiceLooper");
        shadowOf(worker).pause();
        Intent bind = WhatsAppService.createIntent(AppDriver.app());
        // Binding the service's intent hands out this instance's binder from onBind, so the
        // screens talk to the same service until drives.
        shadowOf(AppDriver.app()).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
    }

    @Test
    public void cardOpensTheMediaGroupedBySize() throws Exception {
        // The PDF under WhatsApp Documents is not among the seven grid rows below, so the grid
        // lists only the image and video files; IMG-3 in the Sent subfolder is listed.
        media("WhatsApp Images/IMG-1.jpg", 400 * 1024);
        media("WhatsApp Video/VID-1.mp4", 500 * 1024);
        media("WhatsApp Images/IMG-2.jpg", 20 * 1024);
        media("WhatsApp Images/Sent/IMG-3.jpg", 2 * 1024);
        media("WhatsApp Documents/DOC-1.pdf", 50 * 1024);
        final MainActivity main = AppDriver.openMain();
        WhatsAppCard card = AppDriver.card(main, WhatsAppCard.class);
        AppDriver.scrollTo(main, card);
        // The system tells the card its window has focus; that is when it binds the service.
        card.dispatchWindowFocusChanged(true);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return AppDriver.texts(main).contains("1.00MB of WhatsApp media found");
            }
        });

        card.findViewById(R.id.btnAction).performClick();
        final Activity screen = AppDriver.follow(main);
        until(new Callable<Boolean>() {
            public Boolean call() {
                // Seven rows are three size headers plus four files.
                return grid(screen).size() == 7;
            }
        });
        // The files sort into groups: 500 KB and 400 KB over 300 KB, 20 KB in the middle band, 2
        // KB up to 10 KB. Within the large group the 500 KB video comes before the 400 KB image.
        assertEquals(Arrays.asList("Large files (over 300 KB)", "VID-1.mp4", "IMG-1.jpg",
                "Medium files (10 KB to 300 KB)", "IMG-2.jpg", "Small files (up to 10 KB)", "IMG-3.jpg"), grid(screen));
    }

    @Test
    public void deletesTheTwoCheckedFiles() throws Exception {
        File video = media("WhatsApp Video/VID-1.mp4", 500 * 1024);
        File large = media("WhatsApp Images/IMG-1.jpg", 400 * 1024);
        File medium = media("WhatsApp Images/IMG-2.jpg", 20 * 1024);
        File small = media("WhatsApp Images/Sent/IMG-3.jpg", 2 * 1024);
        // A 16 GB data partition with 4 GB free, for the storage bar.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4000000, 1000000, 1000000);
        // With the same four files the rows are: Large header 0, VID-1 1, IMG-1 2, Medium header
        // 3, IMG-2 4, Small header 5, IMG-3 6.
        final Activity screen = openGrid(7);

        // Positions 1 and 4 are VID-1 at 500 KiB and IMG-2 at 20 KiB. Together they are 520 KiB,
        // which is 532,480 bytes, hence the dialog's 2 files (532kB).
        check(screen, 1);
        check(screen, 4);
        // Picasso shows the thumbnails a little later.
        until(new Callable<Boolean>() {
            public Boolean call() {
                // Position 6 is the last row, IMG-3. A bitmap there means the thumbnails have
                // loaded before the picture is taken.
                return thumbnail(list(screen).findViewHolderForAdapterPosition(6).itemView, R.id.ivPicture);
            }
        });
        AppDriver.settle();
        AppDriver.picture(screen, "WhatsAppActivity");
        screen.findViewById(R.id.action_delete_items).performClick();
        AppDriver.settle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete 2 files (532kB)?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(new Callable<Boolean>() {
            public Boolean call() {
                // Four rows remain: with IMG-2 gone the medium group is empty and loses its header
                // too, as the list below shows.
                return grid(screen).size() == 4;
            }
        });

        assertFalse(video.exists());
        assertFalse(medium.exists());
        assertTrue(large.exists() && small.exists());
        assertEquals(Arrays.asList("Large files (over 300 KB)", "IMG-1.jpg", "Small files (up to 10 KB)", "IMG-3.jpg"), grid(screen));
    }

    @Test
    public void aCheckedFileGoneBeforeTheDeleteIsReportedAndTheScreenStopsLoading() throws Exception {
        File video = media("WhatsApp Video/VID-1.mp4", 500 * 1024);
        media("WhatsApp Images/IMG-2.jpg", 20 * 1024);
        // Four rows: Large header, VID-1, Medium header, IMG-2, so position 1 is the video.
        final Activity screen = openGrid(4);

        check(screen, 1);
        // Another app removes the file while it is checked here.
        assertTrue(video.delete());
        screen.findViewById(R.id.action_delete_items).performClick();
        AppDriver.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The only checked file is gone, so the delete fails and a new dialog reports it. The
        // loading indicator must be hidden afterwards.
        until(new Callable<Boolean>() {
            public Boolean call() {
                return "None of the selected files could be deleted.".equals(
                        ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
            }
        });

        assertEquals(View.GONE, screen.findViewById(R.id.pvLoading).getVisibility());
    }

    @Test
    public void pagerOpensOnTheTappedItem() throws Exception {
        media("WhatsApp Video/VID-1.mp4", 500 * 1024);
        media("WhatsApp Images/IMG-1.jpg", 400 * 1024);
        File tapped = media("WhatsApp Images/IMG-2.jpg", 20 * 1024);
        // Five rows: Large header, VID-1, IMG-1, Medium header, IMG-2, so position 4 is the tapped
        // IMG-2.
        Activity screen = openGrid(5);

        list(screen).findViewHolderForAdapterPosition(4).itemView.performClick();
        WhatsAppViewPagerActivity pager = (WhatsAppViewPagerActivity) AppDriver.follow(screen);
        ViewPager viewPager = (ViewPager) pager.findViewById(R.id.viewPager);
        Fragment shown = null;
        // The pager keeps several pages as fragments; the one whose user-visible hint is set is
        // the page on screen.
        for (Fragment page : pager.getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint()) {
                shown = page;
            }
        }

        // Leaving headers out, the files are VID-1, IMG-1, IMG-2, so grid position 4 is pager page
        // 2.
        assertEquals(2, viewPager.getCurrentItem());
        assertEquals(tapped.getPath(), ((MediaFileGrid) shown.getArguments().getParcelable("EXTRA_MEDIA_ITEM")).identifier());
        final View image = shown.getView();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return thumbnail(image, R.id.ivImage);
            }
        });
        AppDriver.settle();
        AppDriver.picture(pager, "WhatsAppViewPagerActivity");

        // Checked in the pager, the file shows checked in the grid and counts once.
        image.findViewById(R.id.ivCheck).performClick();
        pager.findViewById(R.id.ivBack).performClick();
        // The pager's result is delivered by hand to the grid screen, with the pager's own intent
        // as the request, as the system would on return.
        shadowOf(screen).receiveResult(pager.getIntent(), shadowOf(pager).getResultCode(), shadowOf(pager).getResultIntent());
        AppDriver.settle();
        ImageView mark = (ImageView) list(screen).findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ivIndicator);
        assertEquals(R.drawable.circle_checkbox_on, shadowOf(mark.getDrawable()).getCreatedFromResId());
        // Position 2 is IMG-1 at 400 KiB. With IMG-2 at 20 KiB from the pager, that is 420 KiB, or
        // 430,080 bytes. The dialog must say 2 files (430kB), so the pager's check counted once.
        check(screen, 2);
        screen.findViewById(R.id.action_delete_items).performClick();
        AppDriver.settle();
        assertEquals("Delete 2 files (430kB)?", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void withoutWhatsAppFolderTheScreenSaysNoMedia() throws Exception {
        // This test writes no media files.
        Activity screen = AppDriver.start(WhatsAppActivity.createIntent(AppDriver.app(), true));
        until(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        AlertDialog empty = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No WhatsApp images or videos were found on this device.",
                ((TextView) empty.findViewById(android.R.id.message)).getText().toString());
        empty.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        assertTrue(screen.isFinishing());
    }

    /**
     * Starts the WhatsApp screen and waits until its grid has the given number of rows, header
     * rows included.
     */
    private Activity openGrid(final int rows) throws Exception {
        final Activity screen = AppDriver.start(WhatsAppActivity.createIntent(AppDriver.app(), true));
        until(new Callable<Boolean>() {
            public Boolean call() {
                return grid(screen).size() == rows;
            }
        });
        return screen;
    }

    private static boolean thumbnail(View view, int id) {
        // A loaded picture shows as a BitmapDrawable; before that the view holds another drawable
        // or none.
        return ((ImageView) view.findViewById(id)).getDrawable() instanceof BitmapDrawable;
    }

    private void check(Activity screen, int position) {
        // The row must be laid out, or findViewHolderForAdapterPosition returns null and the tap
        // throws.
        list(screen).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivIndicator).performClick();
    }

    private static RecyclerView list(Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.rvRecyclerContent);
    }

    /** The grid as the user reads it: each header's text, each file's name. */
    private static List<String> grid(Activity screen) {
        List<String> rows = new ArrayList<>();
        // The adapter's items list is read by reflection. Headers become their string resource and
        // files become the name from their identifier path.
        for (GridItem item : (List<GridItem>) ReflectionHelpers.getField(list(screen).getAdapter(), "items")) {
            rows.add(item instanceof GridHeaderItem ? screen.getString(((GridHeaderItem) item).getHeaderCount())
                    : new File(((MediaFileGrid) item).identifier()).getName());
        }
        return rows;
    }

    /** Delivers the analyses asked of the service to its worker and lets the screens catch up. */
    private void until(Callable<Boolean> done) throws Exception {
        // Each of up to 250 rounds does the following: drains the starts meant for the service
        // into onStartCommand, runs the worker's queued messages, sleeps 20 ms, and moves the main
        // looper 100 ms on so delayed posts fire. The final assert fails the test if the condition
        // never held.
        for (int i = 0; i < 250 && !done.call(); i++) {
            Intent started;
            while ((started = AppDriver.nextStart(WhatsAppService.class)) != null) {
                // Every start is handed over with no flags and start id 1.
                service.onStartCommand(started, 0, 1);
            }
            shadowOf(worker).idle();
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.call());
    }

    /** A real picture file of the given size under WhatsApp/Media. */
    private static File media(String path, int size) throws Exception {
        // path holds the subfolder and file name below WhatsApp/Media of external storage.
        File file = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/" + path);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        // The hue is the path's hash remainder made non-negative, so it falls within 0 to 359 and
        // each path gets its own fixed colour.
        bitmap.eraseColor(Color.HSVToColor(new float[] {Math.abs(path.hashCode() % 360), 0.7f, 0.8f}));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Arrays.copyOf cuts the PNG or pads it with zero bytes to exactly size bytes, so the
            // file's length is the given size. For example, 20 * 1024 gives a 20,480-byte file.
            out.write(Arrays.copyOf(png.toByteArray(), size));
        }
        return file;
    }
}
