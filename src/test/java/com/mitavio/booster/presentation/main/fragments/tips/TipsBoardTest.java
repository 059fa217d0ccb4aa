/*
 * Tests the Tips tab, new-post notifications and the help screen against a local content server
 * that serves JSON posts from a temporary folder. The folder and the server last for the whole
 * class: startServer copies the sample posts in and publishes the server's URL as a system
 * property before any test starts the app, and stopServer undoes both. Started services are not
 * run on their own here, so runBoardServices runs each queued BoardServiceImpl request by hand,
 * and fireBoardAlarm does the same after firing that service's alarms. The server answers on other
 * threads, so await polls a condition while idling the main looper until it holds or ten seconds
 * pass.
 */
package com.mitavio.booster.presentation.main.fragments.tips;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Debug;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.mitavio.booster.AppDriver;
import com.mitavio.booster.R;
import com.mitavio.booster.activities.HelpActivity;
import com.mitavio.booster.mvp.post.PostActivity;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.main.fragments.CardItem;
import com.mitavio.booster.services.BoardServiceImpl;
import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.server.ContentServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tips board with its posts served by the content server stand-in from the sample posts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp", shadows = TipsBoardTest.ProcessMemoryShadow.class)
public class TipsBoardTest {

    /** The post screen's device status measures the processes; Robolectric answers no memory info. */
    @Implements(ActivityManager.class)
    public static class ProcessMemoryShadow extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            // One empty MemoryInfo per requested pid, so a caller reading the result by position
            // finds an entry for each pid.
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
            }
            return infos;
        }
    }

    @ClassRule
    public static final TemporaryFolder posts = new TemporaryFolder();

    /** Serves a copy of the sample posts, so a test can add one; the app reads the URL at its start. */
    @BeforeClass
    public static void startServer() throws Exception {
        // The samples path is relative to the working directory the tests run in.
        for (File sample : new File("src/test/resources/board/posts").listFiles()) {
            Files.copy(sample.toPath(), new File(posts.getRoot(), sample.getName()).toPath());
        }
        // The property has to be set in a class-level hook, before the app reads the URL at its
        // start.
        System.setProperty("com.mitavio.booster.board.baseUrl", ContentServer.start(posts.getRoot()));
    }

    @AfterClass
    public static void stopServer() {
        ContentServer.stop();
        // Clearing the property means it does not outlive this class.
        System.clearProperty("com.mitavio.booster.board.baseUrl");
    }

    /**
     * The sample posts' titles, newest first; each listing is compared against this.
     */
    private static final List<String> TIPS = Arrays.asList("Three habits of a fast phone",
            "Make your battery last longer", "Free up storage in five minutes");

    @Test
    public void tipsTabListsTheServedPostsNewestFirst() throws Exception {
        MainActivity main = AppDriver.openMain();
        assertEquals(TIPS, openTips(main));
        AppDriver.picture(main, "TipsFragment");
        assertTrue(AppDriver.texts(main).contains("Three habits of a fast phone"));
    }

    /** Opens the main screen's Tips tab and gives the titles it lists. */
    private static List<String> openTips(MainActivity main) throws Exception {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.board_content_view);
        // Each poll runs any board requests the tab has made, until the list holds at least one
        // item.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                runBoardServices();
                return list.getAdapter().getItemCount() > 0;
            }
        });
        // A final settle lets pending main-thread work finish before the titles are read.
        AppDriver.settle();
        return postTitles(list);
    }

    @Test
    public void aNewPostIsNotifiedOnceAndOpensItsPost() throws Exception {
        // The extra post goes into the served folder and is removed in finally, so the other tests
        // still see only the samples.
        File post = posts.newFile("04-new.json");
        try {
            // The date is in epoch milliseconds, one hour (3,600,000 ms) before now.
            write(post, "{\"id\": 104, \"name\": \"Clean WhatsApp media\", \"slug\": \"whatsapp-media\", "
                    + "\"content\": \"<p>Old</p>\", \"link\": \"https://content-intl.example/blog/whatsapp-media\", "
                    + "\"date\": " + (System.currentTimeMillis() - 3600000) + ", \"relatedApp\": \"turbo-booster\"}");
            AppDriver.openMain();
            // Opening the main screen queues board requests; running them fetches the posts, the
            // new one included, before the alarm fires.
            runBoardServices();
            final NotificationManager notifications =
                    (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
            fireBoardAlarm();
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shadowOf(notifications).size() > 0;
                }
            });
            Notification shown = shadowOf(notifications).getAllNotifications().get(0);
            assertEquals("Clean WhatsApp media", shadowOf(shown).getContentText());

            // Starting the notification's saved content intent opens the post, as tapping it
            // would.
            Activity opened = AppDriver.start(shadowOf(shown.contentIntent).getSavedIntent());
            assertTrue(opened instanceof PostActivity);
            assertTrue(AppDriver.texts(opened).contains("Clean WhatsApp media"));

            // Two days later the alarm fires again: the post was notified already.
            notifications.cancelAll();
            // Both the shown notifications and the post_notification preferences are wiped, so any
            // notification after the second alarm would raise the count above zero.
            AppDriver.app().getSharedPreferences("post_notification", 0).edit().clear().commit();
            fireBoardAlarm();
            // Nothing is awaited here, so the main looper idles for a second to give a wrongly
            // sent notification time to appear.
            quiet(1000);
            assertEquals(0, shadowOf(notifications).size());
        } finally {
            post.delete();
        }
    }

    @Test
    public void helpOpensThePostOfItsSlug() throws Exception {
        // The board is loaded through the Tips tab before the help link is opened.
        openTips(AppDriver.openMain());
        Activity help = AppDriver.start(HelpActivity.createIntent(AppDriver.app(),
                "https://content-intl.example/blog/help"));
        // The help screen starts its target only after the server answers, hence the wait.
        Intent next = awaitStarted(help);
        assertEquals(PostActivity.class.getName(), next.getComponent().getClassName());
        Activity post = AppDriver.start(next);
        AppDriver.picture(post, "PostActivity");
        assertTrue(AppDriver.texts(post).contains("How Turbo Booster works"));
        assertTrue(help.isFinishing());
        // The help post stays out of the tips list.
        assertEquals(TIPS, openTips(AppDriver.openMain()));
    }

    @Test
    public void helpOpensTheMainScreenForAnUnknownSlug() throws Exception {
        Activity help = AppDriver.start(HelpActivity.createIntent(AppDriver.app(),
                "https://content-intl.example/blog/no-such-post"));
        Intent next = awaitStarted(help);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(help.isFinishing());
    }

    /** Runs the board service for the requests the app made of it, as the system would. */
    private static void runBoardServices() {
        Intent request;
        // Takes every queued service start off the queue; starts for other services are dropped.
        while ((request = shadowOf(AppDriver.app()).getNextStartedService()) != null) {
            if (BoardServiceImpl.class.getName().equals(request.getComponent().getClassName())) {
                // handleIntent runs the request synchronously on this thread.
                Robolectric.buildIntentService(BoardServiceImpl.class, request).create().handleIntent();
            }
        }
    }

    /** Fires the alarm that MainActivity had the board service set, and runs the service. */
    private static void fireBoardAlarm() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) AppDriver.app().getSystemService(Context.ALARM_SERVICE));
        // Only alarms whose pending intent targets BoardServiceImpl are fired. Firing queues the
        // service start that runBoardServices then runs.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent request = shadowOf(alarm.operation).getSavedIntent();
            if (BoardServiceImpl.class.getName().equals(request.getComponent().getClassName())) {
                alarms.fireAlarm(alarm);
            }
        }
        runBoardServices();
    }

    private static Intent awaitStarted(final Activity activity) throws Exception {
        // A one-element array carries the intent out of the anonymous class, which can capture
        // only final locals.
        final Intent[] next = new Intent[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Lets the main looper run until the condition holds (the server answers on other threads). */
    private static void await(Callable<Boolean> condition) throws Exception {
        // The limit is ten seconds of wall-clock time. Each round sleeps 20 ms so the server
        // threads can answer, then runs the main looper over 100 ms of its clock.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Lets the main looper run for a while when nothing is expected to happen. */
    private static void quiet(long millis) throws Exception {
        final long end = System.currentTimeMillis() + millis;
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Holds only once the time is up, so await just keeps idling until then.
                return System.currentTimeMillis() >= end;
            }
        });
    }

    private static void write(File file, String text) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static List<String> postTitles(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a fresh holder, so items outside the visible rows are
            // counted too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // The bound card sits in the item view tag's CardItem; cards that are not posts are
            // skipped.
            Object card = ((CardItem) holder.itemView.getTag()).getCard();
            if (card instanceof NotifiedPost) {
                titles.add(((NotifiedPost) card).getTitle());
            }
        }
        return titles;
    }
}
