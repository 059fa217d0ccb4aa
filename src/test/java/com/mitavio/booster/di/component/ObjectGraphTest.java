/*
 * Creates each service through Robolectric, which runs its onCreate, then reads the named injected
 * fields by reflection and asserts each one is set. Two services are not filled at create, so the
 * test injects them itself through the component or subcomponent MainApplication exposes, then
 * checks them the same way. Field names are plain strings, so a renamed field fails as
 * NoSuchFieldException from the lookup, not as a null.
 */
package com.mitavio.booster.di.component;

import android.app.Service;

import com.mitavio.booster.AppDriver;
import com.mitavio.booster.core.apps.AppsService;
import com.mitavio.booster.core.junk.JunkService;
import com.mitavio.booster.core.memory.MemoryService;
import com.mitavio.booster.core.whatsApp.WhatsAppService;
import com.mitavio.booster.di.module.BoardModule;
import com.mitavio.booster.monitor.StickyNotificationService;
import com.mitavio.booster.presentation.offers.SpecialOffersStateService;
import com.mitavio.booster.services.AppPackageService;
import com.mitavio.booster.services.BoardServiceImpl;
import com.mitavio.booster.services.SupportService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import dagger.Lazy;

import static org.junit.Assert.assertNotNull;

/**
 * The graph MainApplication builds at start: each service injects itself from it when created,
 * and every dependency it gets, lazy ones included, resolves to an object.
 */
@RunWith(RobolectricTestRunner.class)
public class ObjectGraphTest {

    @Test
    public void servicesGetTheirWholeGraph() throws Exception {
        assertNotNull(AppDriver.app().getAppComponent().getRealm());
        assertResolved(SupportService.class, "storageProvider", "performanceRequestProvider", "memoryProvider", "analytics");
        assertResolved(StickyNotificationService.class, "storageProvider");
        assertResolved(JunkService.class, "taskFactory");
        assertResolved(MemoryService.class, "taskRouter");
        assertResolved(WhatsAppService.class, "actionHandler", "analyzerProvider");
        assertResolved(AppsService.class, "taskFactory");
        assertResolved(AppPackageService.class, "appInstalledUseCase", "appStateUseCase");
        // These two inject themselves per intent, through the components MainApplication keeps.
        SpecialOffersStateService offers = Robolectric.buildService(SpecialOffersStateService.class).create().get();
        // Injected by hand after create, through the offers component, before its fields are read.
        AppDriver.app().getAppComponent().getSpecialOffersComponent().inject(offers);
        assertResolved(offers, "offerStateUseCase", "proStatusUseCase", "executor");
        BoardServiceImpl board = Robolectric.buildService(BoardServiceImpl.class).create().get();
        // The board subcomponent is made from a BoardModule passed in at creation, so one is built
        // here before injecting.
        AppDriver.app().getSubComponent().createModuleSubcomponent(new BoardModule(20)).inject(board);
        assertResolved(board, "scheduler", "fetchPostsUseCase", "notificationUseCase", "visibilityUseCase", "notifier");
    }

    /**
     * Building and creating the service is enough here, since each of these services injects
     * itself during onCreate.
     */
    private static void assertResolved(Class<? extends Service> type, String... fields) throws Exception {
        assertResolved(Robolectric.buildService(type).create().get(), fields);
    }

    private static void assertResolved(Service service, String... fields) throws Exception {
        Class<?> type = service.getClass();
        for (String name : fields) {
            Object value = field(type, name).get(service);
            // The message names class and field, e.g. "JunkService.taskFactory", so a failure says
            // which dependency is missing.
            assertNotNull(type.getSimpleName() + "." + name, value);
            // A Dagger Lazy is set as soon as injection runs, but its object is only made on
            // get(). So get() is called too, and a dependency that cannot be built shows up only
            // this way.
            if (value instanceof Lazy) {
                assertNotNull(type.getSimpleName() + "." + name + ".get()", ((Lazy<?>) value).get());
            }
        }
    }

    /**
     * getDeclaredField sees only fields the class itself declares, so the search climbs the
     * superclasses to reach fields injected into a base class.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Reached once the climb passes Object with no match.
        throw new NoSuchFieldException(type.getName() + "." + name);
    }
}
