/*
 * installApps gives every test the same disk and three packages, each with stats, a launcher
 * entry, an icon and a last-use time stored in Realm. The app sends its work to AppsService and
 * AppPackageService through startService, which Robolectric only records. runServices drains those
 * records and runs each request to its end. Tests read the rows the apps list has attached,
 * through column and row. remove imitates an uninstall by deleting the package from the shadow and
 * handing ACTION_PACKAGE_REMOVED to the receivers the manifest declares.
 */
package com.mitavio.booster.presentation.apps;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitavio.booster.AppDriver;
import com.mitavio.booster.R;
import com.mitavio.booster.activities.AppInfoActivity;
import com.mitavio.booster.core.apps.AppsService;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.main.cards.AppsCardView;
import com.mitavio.booster.services.AppPackageService;
import com.mitavio.booster.storage.db.RealmAppUsageRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The apps job from the dashboard's apps card, over three packages installed through the package
 * manager's shadow with their sizes and last uses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AppsJobTest {

    /**
     * One day in milliseconds, a long so that the products with it below are computed in long.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void installApps() {
        // 32 GB of 4 kB blocks, 10 GB of them free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 8_388_608, 2_621_440, 2_621_440);
        // Sizes and last uses make the two sort orders differ. By size, Chess (88.8 MB total)
        // comes before Maps (33.3 MB) and Notes (5.55 MB). By recent use, Notes (1 day) comes
        // before Maps (3 days) and Chess (20 days).
        install("com.example.maps", "Maps", 1, 30_000_000L, 3);
        install("com.example.notes", "Notes", 2, 5_000_000L, 1);
        install("com.example.chess", "Chess", 3, 80_000_000L, 20);
    }

    @Test
    public void appsCardListsInstalledAppsSortedAsChosen() throws Exception {
        AppsCardView card = appsCard();
        // the window's focus binds the card to the apps service (Robolectric gives no focus itself)
        Service service = Robolectric.buildService(AppsService.class).create().get();
        // Maps the bind intent to this service's binder, so the card's binding reaches the
        // instance created above.
        shadowOf(AppDriver.app()).setComponentNameAndServiceForBindServiceForIntent(AppsService.createIntent(AppDriver.app()),
                new ComponentName(AppDriver.app(), AppsService.class), service.onBind(null));
        card.onWindowFocusChanged(true);
        AppDriver.settle();
        runServices();
        // The three totals add up to 127,650,000 bytes (33,300,000 + 5,550,000 + 88,800,000),
        // which the card shows rounded as "128MB".
        assertTrue(AppDriver.texts((Activity) card.getContext()).contains("128MB used by apps"));

        Activity apps = openApps(card);
        // biggest first, with the sizes the package stats give
        assertEquals(Arrays.asList("Chess", "Maps", "Notes"), column(apps, R.id.app_title));
        // Chess's total is code 80,000,000 plus data 8,000,000 plus cache 800,000, which is
        // 88,800,000 bytes, shown as "88.80 MB".
        assertEquals("88.80 MB", column(apps, R.id.app_concept).get(0));
        // The picture waits until the first icon view has a drawable.
        AppDriver.await(() -> ((ImageView) apps.findViewById(R.id.app_icon)).getDrawable() != null);
        AppDriver.picture(apps, "AppsActivity");

        shadowOf(apps).clickMenuItem(R.id.action_sort_by_usage);
        AppDriver.settle();
        // Sorting by usage puts the most recent use first: Notes one day ago, Maps three days,
        // Chess twenty.
        assertEquals(Arrays.asList("Notes", "Maps", "Chess"), column(apps, R.id.app_title));
    }

    @Test
    public void uninstallFromTheAppMenuGoesThroughTheSystemAndLeavesTheList() throws Exception {
        AppCompatActivity apps = (AppCompatActivity) openApps(appsCard());
        row(apps, "Maps").findViewById(R.id.app_more_info).performClick();
        AppDriver.settle();
        // The app menu is the dialog fragment tagged "bottom sheet", and its items are read from
        // the list inside its dialog.
        RecyclerView menu = (RecyclerView) ((DialogFragment) apps.getSupportFragmentManager()
                .findFragmentByTag("bottom sheet")).getDialog().findViewById(R.id.rvAppMenuItems);
        // Uninstall is taken as the fourth item; the title check below fails if the menu order
        // changes.
        View uninstallItem = menu.getChildAt(3);
        assertEquals("Uninstall", ((TextView) uninstallItem.findViewById(R.id.tv_title)).getText().toString());
        uninstallItem.performClick();
        AppDriver.settle();

        Intent uninstall = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        // The app only asks the system to delete the package. The package stays installed until
        // remove runs below.
        assertEquals("package:com.example.maps", uninstall.getDataString());

        // The user confirms in the system's dialog while the list waits behind it.
        AppDriver.leave(apps);
        remove("com.example.maps");
        AppDriver.comeBack(apps);
        assertEquals(Arrays.asList("Chess", "Notes"), column(apps, R.id.app_title));
    }

    @Test
    public void appInfoShowsThePackagesDetails() throws Exception {
        Activity apps = openApps(appsCard());
        row(apps, "Notes").performClick();
        AppDriver.settle();
        Activity info = AppDriver.start(shadowOf(apps).getNextStartedActivity());
        AppDriver.await(() -> info.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        List<String> texts = AppDriver.texts(info);
        // For Notes, cache 5,000,000 / 100 = 50,000 bytes shows as "50.00 kB", and the total of
        // 5,550,000 bytes as "5.55 MB". The full list of texts is the failure message.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Notes", "Total", "5.55 MB", "50.00 kB")));
        AppDriver.picture(info, "AppInfoActivity");

        // the system's "App info" for a package reaches the same screen through the alias
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.example.chess"));
        // The details intent must resolve to the alias. The test then builds AppInfoActivity
        // directly with that intent, so the activity has to read the package from the intent's
        // data URI.
        ResolveInfo alias = AppDriver.app().getPackageManager().resolveActivity(details, 0);
        assertEquals("com.mitavio.booster.AppInfoActivityAlias", alias.activityInfo.name);
        Activity chess = Robolectric.buildActivity(AppInfoActivity.class, details).setup().get();
        AppDriver.await(() -> chess.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        assertTrue(AppDriver.texts(chess).contains("Chess"));
    }

    @Test
    public void removedPackageLeavesTheListAfterPackageReceiverRuns() throws Exception {
        Activity apps = openApps(appsCard());
        remove("com.example.maps");
        // No leave or return happens here: the open list drops the package once the receivers and
        // services have run.
        assertEquals(Arrays.asList("Chess", "Notes"), column(apps, R.id.app_title));

        // the stored list the next visit reads has lost it too
        apps.finish();
        assertEquals(Arrays.asList("Chess", "Notes"), column(openApps(appsCard()), R.id.app_title));
    }

    /** The package goes, and the system hands the event to the receivers the manifest declares for it. */
    private static void remove(String packageName) throws Exception {
        shadowOf(AppDriver.app().getPackageManager()).removePackage(packageName);
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + packageName));
        // Each declared receiver is made with its no-argument constructor and called on the test's
        // thread, with the application as its context.
        for (ResolveInfo receiver : AppDriver.app().getPackageManager().queryBroadcastReceivers(removed, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance())
                    .onReceive(AppDriver.app(), removed);
        }
        // The receivers' service requests sit in the recorded queue until they are drained here.
        runServices();
    }

    /** The dashboard's apps card, scrolled into view. */
    private static AppsCardView appsCard() {
        MainActivity main = AppDriver.openMain();
        RecyclerView cards = (RecyclerView) main.findViewById(R.id.recyclerView);
        // The list lays out only rows near the visible area, so scrolling to the end makes the
        // apps card exist before it is looked up.
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        AppDriver.settle();
        return AppDriver.card(main, AppsCardView.class);
    }

    /** From the apps card to the apps list, with the query the list starts run. */
    private static Activity openApps(AppsCardView card) throws Exception {
        card.findViewById(R.id.btnAction).performClick();
        Activity apps = AppDriver.follow((Activity) card.getContext());
        // Opening the list sends its query to the services; running them here fills the list
        // before it is returned.
        runServices();
        return apps;
    }

    /** The texts of one view of each row, top to bottom. */
    private static List<String> column(Activity apps, int id) {
        // Reads attached children only. Rows without the requested view are skipped rather than
        // failing.
        RecyclerView list = (RecyclerView) apps.findViewById(R.id.rvApps);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static View row(Activity apps, String title) {
        RecyclerView list = (RecyclerView) apps.findViewById(R.id.rvApps);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.app_title);
            if (text != null && title.equals(text.getText().toString())) {
                // The click target is the row's container view, not the row itself.
                return list.getChildAt(i).findViewById(R.id.container);
            }
        }
        // When no attached row has that title, the test fails with the title as its message.
        throw new AssertionError(title);
    }

    /** Runs the main looper while other threads work, until the condition holds. */
    private static void install(String pkg, String label, int n, long size, int daysAgoUsed) {
        // Builds the package as the shadow package manager stores it. The label is set as both
        // name and non-localized label, the uid is 20000 + n, the version is "n.0", and the first
        // install is n × 30 days back. So Maps (n = 1) was installed 30 days ago and Chess (n = 3)
        // 90 days ago.
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        app.name = label;
        app.nonLocalizedLabel = label;
        app.flags = ApplicationInfo.FLAG_INSTALLED;
        app.uid = 20000 + n;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        info.versionName = n + ".0";
        info.firstInstallTime = System.currentTimeMillis() - n * 30 * DAY;
        PackageStats stats = new PackageStats(pkg);
        stats.codeSize = size;
        // Data and cache are a tenth and a hundredth of the code size, so every total is 1.11
        // times the size given, e.g. Maps' 30,000,000 becomes 33,300,000.
        stats.dataSize = size / 10;
        stats.cacheSize = size / 100;
        ShadowPackageManager pm = shadowOf(AppDriver.app().getPackageManager());
        pm.addPackage(info, stats);
        AppDriver.addLauncher(pkg);
        // Each icon colour is offset by n steps of 0x2000, so the three packages get different
        // icons.
        pm.setApplicationIcon(pkg, new ColorDrawable(0xff3f51b5 + n * 0x2000));
        // The last-use time is stored in the app's Realm repository; the order the usage-sort test
        // expects follows these times.
        new RealmAppUsageRepository(AppDriver.app().getAppComponent().getRealm())
                .addOrUpdate(pkg, System.currentTimeMillis() - daysAgoUsed * DAY);
    }

    /**
     * Runs the requests the app sent to this job's services, each on the service's own worker
     * thread as the system does (the shadow lists bindings among them: those carry no action).
     */
    private static void runServices() throws Exception {
        Intent intent;
        // Loops until the queue is empty, so requests that a running service sends in turn are
        // handled too.
        while ((intent = shadowOf(AppDriver.app()).getNextStartedService()) != null) {
            for (Class<? extends Service> type : Arrays.asList(AppsService.class, AppPackageService.class)) {
                // Bindings sit in the same queue with no action and are skipped, and intents for
                // other services are left alone.
                if (intent.getAction() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    // Each request gets a new service instance, built with its intent and given a
                    // start command, then run to its end.
                    run(Robolectric.buildService(type, intent).create().startCommand(0, 1).get());
                }
            }
        }
    }

    private static void run(Service service) throws Exception {
        // A request is done when the service stops itself; only then is it destroyed and the main
        // looper settled, so the results it posted are applied.
        AppDriver.await(() -> shadowOf(service).isStoppedBySelf());
        service.onDestroy();
        AppDriver.settle();
    }
}
