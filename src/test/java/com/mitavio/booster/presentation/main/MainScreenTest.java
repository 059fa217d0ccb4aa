/*
 * Walks a new user from launch through the onboarding to the main screen, then checks its tabs,
 * the dashboard cards and where two entries lead. AppDriver starts and follows the screens. For a
 * card click and a menu item, the test reads the next started intent from the Robolectric shadow
 * rather than running the target screen.
 */
package com.mitavio.booster.presentation.main;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.mitavio.booster.AppDriver;
import com.mitavio.booster.R;
import com.mitavio.booster.activities.SettingsActivity;
import com.mitavio.booster.presentation.main.cards.AppsCardView;
import com.mitavio.booster.presentation.main.cards.DashboardFirstMemoryCheckCardView;
import com.mitavio.booster.presentation.main.cards.JunkCardView;
import com.mitavio.booster.presentation.main.cards.MemoryCardView;
import com.mitavio.booster.presentation.main.cards.WhatsAppCard;
import com.mitavio.booster.presentation.memory.MemoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: its two tabs, the cards the dashboard picks for a new user, and where a card
 * and a menu item lead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class MainScreenTest {

    @Test
    public void newUserSeesTheTabsAndTheCardsTheRulesPick() throws Exception {
        // A fresh install that skips the onboarding.
        Activity onboarding = AppDriver.launch();
        // Skipping the onboarding starts the main screen, which follow then picks up as the next
        // activity.
        onboarding.findViewById(R.id.btn_skip).performClick();
        MainActivity main = (MainActivity) AppDriver.follow(onboarding);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabLayout);
        // There are exactly two tabs, Dashboard first and Tips second.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Dashboard", tabs.getTabAt(0).getText().toString());
        assertEquals("Tips", tabs.getTabAt(1).getText().toString());

        // No clean yet and a first session: the first memory check leads; WhatsApp is not
        // installed, so its card stays away.
        assertNotNull(AppDriver.card(main, DashboardFirstMemoryCheckCardView.class));
        assertNotNull(AppDriver.card(main, JunkCardView.class));
        assertNotNull(AppDriver.card(main, MemoryCardView.class));
        assertNotNull(AppDriver.card(main, AppsCardView.class));
        assertNull(AppDriver.card(main, WhatsAppCard.class));
        AppDriver.picture(main, "MainActivity");

        // The leading card opens the memory screen; only the started intent is checked, not the
        // screen itself.
        AppDriver.card(main, DashboardFirstMemoryCheckCardView.class).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MemoryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settingsMenuItemOpensSettings() {
        MainActivity main = AppDriver.openMain();
        // clickMenuItem dispatches the item as if the user had chosen it from the options menu.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
    }
}
