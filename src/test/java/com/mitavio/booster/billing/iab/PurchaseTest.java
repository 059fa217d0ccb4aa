/*
 * Opens the dashboard as a free user, checks that pro is locked and the card is shown, then hands
 * BillingManager the callback that a finished inventory query delivers. The inventory holds one
 * purchase of the pro product, after which FeatureGate and the card list are checked again.
 */
package com.mitavio.booster.billing.iab;

import com.mitavio.booster.AppDriver;
import com.mitavio.booster.billing.BillingManager;
import com.mitavio.booster.billing.FeatureGate;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.main.cards.DashboardPurchaseProCardView;
import com.mitavio.booster.storage.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PurchaseTest {

    /**
     * A pro purchase that the test hands to BillingManager, as a billing query would report it,
     * turns the pro features on and takes the purchase-pro card off the dashboard.
     */
    @Test
    public void purchaseSetByTheTestTurnsProOnAndTheCardAway() throws Exception {
        MainActivity main = AppDriver.openMain();
        AppDriver.picture(main, "DashboardPurchaseProCard");
        AppPreferences storage = AppDriver.app().getAppComponent().getInstalledAppStorage();
        assertNotNull(AppDriver.card(main, DashboardPurchaseProCardView.class));
        assertFalse(FeatureGate.isProUnlocked(main, storage));

        // One in-app purchase built from its JSON, with the pro product id and purchase state 0.
        // Paired with an OK result, this is the path a store query ends on.
        Inventory inventory = new Inventory();
        inventory.addPurchase(new Purchase("inapp",
                "{\"productId\":\"com.mitavio.booster.billing.pro\",\"purchaseState\":0}"));
        BillingManager.getInstance().onQueryInventoryFinished(
                new IabResult(IabHelper.BILLING_RESPONSE_RESULT_OK, null), inventory);
        // Lets the work the callback posts run, so the card list has redrawn before it is searched
        // again.
        AppDriver.settle();

        assertTrue(FeatureGate.isProUnlocked(main, storage));
        assertNull(AppDriver.card(main, DashboardPurchaseProCardView.class));
    }
}
