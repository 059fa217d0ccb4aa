/*
 * Drives the app from the main screen's menu to the offers screen on a fixed 360 by 740 dp screen,
 * then takes its picture and checks its texts and empty price line. It then taps the buy button,
 * checks that no activity starts, runs a fresh billing setup and checks that the pro gate stays
 * closed.
 */
package com.mitavio.booster.presentation.offers;

import android.app.Activity;
import android.widget.TextView;

import com.mitavio.booster.AppDriver;
import com.mitavio.booster.R;
import com.mitavio.booster.billing.FeatureGate;
import com.mitavio.booster.billing.iab.IabHelper;
import com.mitavio.booster.billing.iab.IabResult;
import com.mitavio.booster.presentation.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class SpecialOffersTest {

    /**
     * The main screen's menu opens the offers: the invite offer and the pro offer, which shows no
     * price because the store gave none. Buying starts no purchase: no billing service answers
     * here, so billing reports itself unavailable and the app stays unpaid.
     */
    @Test
    public void menuOpensTheOffersAndBuyingLeavesTheAppUnpaid() throws Exception {
        MainActivity main = AppDriver.openMain();
        // Clicking the menu item through the activity's shadow reaches the main screen's own menu
        // handling, which is what leads to the offers screen.
        shadowOf(main).clickMenuItem(R.id.action_special_offer);
        Activity offers = AppDriver.follow(main);
        AppDriver.picture(offers, "SpecialOffersActivity");

        // The whole list of texts is also each assertion's message, so a failure prints every text
        // found on the screen.
        List<String> texts = AppDriver.texts(offers);
        assertTrue(texts.toString(), texts.contains("Invite friends"));
        assertTrue(texts.toString(), texts.contains("Booster Pro"));
        TextView price = (TextView) offers.findViewById(R.id.inapp_description_normal_price);
        assertEquals("", price.getText().toString());

        // settle is called before the check so that anything the tap queued has its chance to
        // start an activity first.
        offers.findViewById(R.id.special_offer_action).performClick();
        AppDriver.settle();
        assertNull(shadowOf(offers).getNextStartedActivity());

        // A one-element array lets the anonymous listener hand its result out; the assertion reads
        // it straight after startSetup, so it relies on the listener having run by then, and an
        // empty slot fails with a NullPointerException.
        final IabResult[] setup = new IabResult[1];
        new IabHelper(offers, "").startSetup(new IabHelper.OnSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                setup[0] = result;
            }
        });
        assertEquals(IabHelper.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, setup[0].getResponse());
        // The storage passed in is the app's installed-app storage, taken from its component
        // graph.
        assertFalse(FeatureGate.isProUnlocked(offers,
                AppDriver.app().getAppComponent().getInstalledAppStorage()));
    }
}
