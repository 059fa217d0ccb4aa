/*
 * Tests memory analysis and boost across the dashboard card, MemoryService and the memory screen,
 * using a shadow ActivityManager whose process list, PSS and free memory the test controls. setUp
 * resets that static state, creates the single MemoryService, routes its bind intent to it and
 * records every progress broadcast the analysis sends. run adds a launchable app with a pid and
 * PSS. showMemoryCard hands over the process list, focuses the window and runs the queued service
 * work, and runServices delivers each queued start and idles the service's looper. The expected
 * texts follow from the PSS numbers: a fifth for the estimate, and all of it once the apps are
 * killed.
 */
package com.mitavio.booster.presentation.memory;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Debug;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;

import com.mitavio.booster.AppDriver;
import com.mitavio.booster.R;
import com.mitavio.booster.core.base.LocalBinder;
import com.mitavio.booster.core.memory.MemoryService;
import com.mitavio.booster.core.memory.analyze.AnalyzeReceiver;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.main.cards.DashboardMemory24hCheckCardView;
import com.mitavio.booster.presentation.main.cards.MemoryCardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The memory job: the dashboard's memory card measures the running apps through MemoryService,
 * the memory screen shows the result and boosting kills their background processes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp", shadows = MemoryBoostTest.ProcessMemoryShadow.class)
public class MemoryBoostTest {

    /**
     * Robolectric answers no process memory: this answers each running pid's PSS, and a kill frees
     * the package's memory (the state is static, as ShadowActivityManager's own).
     */
    @Implements(ActivityManager.class)
    public static class ProcessMemoryShadow extends ShadowActivityManager {
        /**
         * Package to pid, filled by run and looked up when a package is killed.
         */
        static final Map<String, Integer> PIDS = new HashMap<>();
        /**
         * PSS in KB per pid; a kill removes the entry, so that app measures 0 afterwards.
         */
        static final Map<Integer, Integer> PSS_KB = new HashMap<>();
        static final List<String> KILLED = new ArrayList<>();
        /**
         * Free memory in bytes, as getMemoryInfo reports it; each kill adds the freed PSS.
         */
        static long available;

        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                Integer kb = PSS_KB.get(pids[i]);
                // The PSS goes into otherPss, one of the fields the total PSS sums; pids that were
                // not set up answer 0.
                infos[i].otherPss = kb == null ? 0 : kb;
            }
            return infos;
        }

        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            KILLED.add(packageName);
            Integer kb = PIDS.containsKey(packageName) ? PSS_KB.remove(PIDS.get(packageName)) : null;
            // Killing the game frees 400000 KB and raises available by 409,600,000 bytes; an
            // unknown or already killed package frees 0.
            available += kb == null ? 0 : kb * 1024L;
        }

        @Implementation
        @Override
        protected void getMemoryInfo(ActivityManager.MemoryInfo info) {
            info.availMem = available;
        }
    }

    private static final long MB = 1024 * 1024;

    private final List<RunningAppProcessInfo> processes = new ArrayList<>();
    private final List<String> analyzed = new ArrayList<>();
    private MemoryService service;

    @Before
    public void setUp() {
        // These maps are static and outlive a test, so each test starts from empty maps and 512 MB
        // free.
        ProcessMemoryShadow.PIDS.clear();
        ProcessMemoryShadow.PSS_KB.clear();
        ProcessMemoryShadow.KILLED.clear();
        ProcessMemoryShadow.available = 512 * MB;
        // Robolectric neither runs started services nor hands out their binders by itself; the
        // other cards' services answer as not connected.
        service = Robolectric.setupService(MemoryService.class);
        ComponentName name = new ComponentName(AppDriver.app(), MemoryService.class);
        // Only an intent equal to MemoryService.createIntent gets the real service's binder; other
        // binds to the component get a binder around null.
        shadowOf(AppDriver.app()).setComponentNameAndServiceForBindService(name, new LocalBinder<>(null));
        shadowOf(AppDriver.app()).setComponentNameAndServiceForBindServiceForIntent(
                MemoryService.createIntent(AppDriver.app()), name, service.onBind(null));
        LocalBroadcastManager.getInstance(AppDriver.app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each progress broadcast is recorded as message=bytes, with -1 when the memory
                // extra is missing.
                analyzed.add(intent.getStringExtra("com.mitavio.booster.receivers.extras.DISPLAY_MESSAGE")
                        + "=" + intent.getLongExtra(AnalyzeReceiver.EXTRA_MEMORY, -1));
            }
        }, new IntentFilter(AnalyzeReceiver.ACTION_PROGRESS));
    }

    @Test
    public void cardAnalysisListsRunningUserAppsAndBoostKillsThem() throws Exception {
        run("com.example.game", 101, 400000);
        run("com.example.news", 102, 200000);
        run("com.android.chrome", 103, 300000);
        MainActivity main = AppDriver.openMain();
        MemoryCardView card = showMemoryCard(main);

        // A fifth of each user app's PSS is counted as memory to free; system apps are left out.
        assertEquals(Arrays.asList("com.example.game=" + 400000 * 1024 / 5, "com.example.news=" + 200000 * 1024 / 5),
                analyzed);
        AppDriver.scrollTo(main, card);
        // The estimate is 81,920,000 + 40,960,000 = 122,880,000 bytes, shown in decimal units as
        // 123 MB.
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).contains("123 MB can be freed"));
        AppDriver.picture(main, "MemoryCard");

        card.performClick();
        Activity memory = AppDriver.follow(main);
        runServices();
        // The same 122,880,000 bytes in binary units is about 117.2 MiB, shown as 117M.
        assertTrue(AppDriver.texts(memory).contains("About 117M of memory can be freed"));
        Toolbar toolbar = (Toolbar) memory.findViewById(R.id.toolbar);
        assertEquals("Memory", toolbar.getTitle());
        assertNotNull(toolbar.getNavigationIcon());
        AppDriver.picture(memory, "MemoryActivity");

        memory.findViewById(R.id.fab).performClick();
        runServices();
        // Kills follow the analysed order and leave out the third package. Freeing all 600000 KB
        // of the two apps adds 614,400,000 bytes, which is about 585.9 MiB and shows as 585M.
        assertEquals(Arrays.asList("com.example.game", "com.example.news"), ProcessMemoryShadow.KILLED);
        // The whole PSS of the killed apps came free.
        assertTrue(AppDriver.texts(memory).toString(), AppDriver.texts(memory).contains("585M recovered"));
    }

    @Test
    public void theCardTheAnalysisAddsStaysWhenTheUserComesBack() throws Exception {
        run("com.example.game", 101, 400000);
        MainActivity main = AppDriver.openMain();
        showMemoryCard(main);
        assertNotNull(AppDriver.card(main, DashboardMemory24hCheckCardView.class));

        // The added card must still be there after leaving the screen and coming back.
        AppDriver.leave(main);
        AppDriver.comeBack(main);
        assertNotNull(AppDriver.card(main, DashboardMemory24hCheckCardView.class));
    }

    @Test
    public void nothingRunningGivesAnEmptyResult() throws Exception {
        MainActivity main = AppDriver.openMain();
        MemoryCardView card = showMemoryCard(main);
        // With no processes set, the analysis sends no progress broadcast.
        assertEquals(Collections.emptyList(), analyzed);
        assertTrue(AppDriver.texts(main).contains("Memory in use by apps"));

        // Here the card's action button, not the card itself, opens the memory screen.
        card.findViewById(R.id.btnAction).performClick();
        Activity memory = AppDriver.follow(main);
        runServices();
        assertEquals(Collections.emptyList(), ProcessMemoryShadow.KILLED);
        // Nothing was killed, so free memory did not change and 0B is reported.
        assertTrue(AppDriver.texts(memory).toString(), AppDriver.texts(memory).contains("0B recovered"));
    }

    private void run(String packageName, int pid, int pssKb) {
        // The launcher entry, the process list and the shadow maps together tie the package, its
        // pid and its PSS.
        AppDriver.addLauncher(packageName);
        processes.add(new RunningAppProcessInfo(packageName, pid, new String[] {packageName}));
        ProcessMemoryShadow.PIDS.put(packageName, pid);
        ProcessMemoryShadow.PSS_KB.put(pid, pssKb);
    }

    /** Scrolls the dashboard to the memory card with the window focused, as on a device, and lets its analysis run. */
    private MemoryCardView showMemoryCard(MainActivity main) throws Exception {
        // The process list must be in place before the card's analysis runs, which happens once
        // the window has focus.
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
        MemoryCardView card = AppDriver.card(main, MemoryCardView.class);
        AppDriver.scrollTo(main, card);
        main.getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
        AppDriver.settle();
        runServices();
        return card;
    }

    /** Runs the intents started for MemoryService on its worker thread, as the system would. */
    private void runServices() {
        Intent intent;
        while ((intent = AppDriver.nextStart(MemoryService.class)) != null) {
            // Start id 1 is passed for every command. The service's looper is idled right after,
            // so each job finishes before the next intent is sent.
            service.onStartCommand(intent, 0, 1);
            shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
            // Settling lets the screen take the results, which may queue another start that the
            // loop then picks up.
            AppDriver.settle();
        }
    }
}
