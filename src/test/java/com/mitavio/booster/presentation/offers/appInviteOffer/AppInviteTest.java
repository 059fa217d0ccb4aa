/*
 * Runs the invite flow end to end under Robolectric against the Firebase auth and database the app
 * uses. The first test goes from the offers screen's invite button through the Google sign-in hub
 * to the invite screen. It takes the promo code out of the deep link and checks it against the
 * user's record. It then writes two referrals under that code and reopens the main screen to read
 * the referrals card. The second test seeds a code owner and opens that code's link twice through
 * DeepLinkActivity, checking that one referral, keyed by the current user, is stored. The helpers
 * poll for started activities, wait for the stored promo code to clear, and read one database
 * value by idling the main looper.
 */
package com.mitavio.booster.presentation.offers.appInviteOffer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.batch.android.Batch;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mitavio.booster.AppDriver;
import com.mitavio.booster.R;
import com.mitavio.booster.presentation.deepLink.DeepLinkActivity;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.main.cards.appInviteReferrals.AppInviteReferralsCardView;
import com.mitavio.booster.presentation.main.cards.invite.AppInviteCard;
import com.mitavio.booster.storage.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AppInviteTest {

    /**
     * Inviting from the offers screen signs the user in with Google, records the user's promo code
     * and sends an invite whose link the app opens. Once friends have redeemed the code, the next
     * start shows the count on the dashboard's referrals card.
     */
    @Test
    public void signInFromTheInviteOfferSendsTheAppLinkAndShowsTheReferrals() throws Exception {
        MainActivity main = AppDriver.openMain();
        shadowOf(main).clickMenuItem(R.id.action_special_offer);
        Activity offers = AppDriver.follow(main);
        offers.findViewById(R.id.btn_invite).performClick();
        AppDriver.settle();

        // 6002 is the request code under which the offers screen starts the Google sign-in.
        Intent signIn = nextForResult(offers, 6002);
        // The sign-in hub is built from the very intent the offers screen sent and is only
        // created. Whatever result code and data it holds after create are handed back to the
        // offers screen as the sign-in answer.
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn).create().get();
        shadowOf(offers).receiveResult(signIn, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        AppDriver.settle();

        // The invite screen is the next start for result with code 6001; its deep-link extra is
        // the link a friend would receive.
        Uri link = nextForResult(offers, 6001).getParcelableExtra("com.google.android.gms.appinvite.DEEP_LINK_URL");
        // Resolving the link as a VIEW intent checks that the app's own manifest routes it to
        // DeepLinkActivity.
        ResolveInfo opener = offers.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, link), 0);
        assertEquals(DeepLinkActivity.class.getName(), opener.activityInfo.name);
        assertEquals(Arrays.asList("view", "promoCode"), link.getPathSegments().subList(0, 2));
        String code = link.getPathSegments().get(2);
        // The sign-in left a current Firebase user, and that user's uid keys the stored promo
        // code.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(code, read("appInvites/users/" + uid + "/promoCode/value"));

        // Two referrals are written under the code, each keyed by a friend name and holding a
        // device hash and a timestamp. The card below is then expected to light its second green
        // icon and not its third.
        for (String friend : Arrays.asList("friendOne", "friendTwo")) {
            Map<String, Object> referral = new HashMap<>();
            referral.put("deviceHash", friend + "Phone");
            referral.put("timestamp", System.currentTimeMillis());
            FirebaseDatabase.getInstance().getReference("appInvites/referrals/" + code + "/" + friend)
                    .setValue(referral);
        }
        // The sign-in and the invite are answered: the next start follows only what it opens
        while (shadowOf(offers).getNextStartedActivity() != null) {
            continue;
        }
        final MainActivity next = AppDriver.openMain();
        // Polls until the referrals card is present, since it may be added to the dashboard after
        // openMain returns.
        AppDriver.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppDriver.card(next, AppInviteReferralsCardView.class) != null;
            }
        });
        AppDriver.settle();
        AppDriver.picture(next, "DashboardReferralsCard");

        AppInviteReferralsCardView card = AppDriver.card(next, AppInviteReferralsCardView.class);
        // The second icon visible and the third invisible pin the shown count to exactly two.
        assertEquals(View.VISIBLE, card.findViewById(R.id.referral_icon_green_two).getVisibility());
        assertEquals(View.INVISIBLE, card.findViewById(R.id.referral_icon_green_three).getVisibility());
    }

    /**
     * A friend's invite link carries a recorded promo code and the device's segment: the first
     * start redeems it on the dashboard's invite card. Opening the link again is refused.
     */
    @Test
    public void promoCodeLinkIsRedeemedOnceAndASecondRedeemIsRefused() throws Exception {
        // The owner's record sits at the same path shape the first test reads a user's code from,
        // so the link's code is a recorded one.
        Map<String, Object> promoCode = new HashMap<>();
        promoCode.put("value", "FRIENDCODE12345");
        promoCode.put("deviceHash", "ownerPhone");
        FirebaseDatabase.getInstance().getReference("appInvites/users/owner/promoCode").setValue(promoCode);
        AppDriver.returningUser();
        AppPreferences storage = AppDriver.app().getAppComponent().getInstalledAppStorage();
        // Batch's tracked events are read from a static field. Their current size marks where this
        // test's events begin, so the subList below ignores events from earlier tests.
        List<String> batchEvents = ReflectionHelpers.getStaticField(Batch.User.class, "trackedEvents");
        int batch = batchEvents.size();

        // Opening the link through DeepLinkActivity ends on the main screen, hence the cast.
        MainActivity main = (MainActivity) openLink("tb://app.publisher.example/view/promoCode/FRIENDCODE12345/default");
        AppDriver.picture(main, "DashboardInviteCard");
        assertNotNull(AppDriver.card(main, AppInviteCard.class));
        // The card tracks the conversion with the link's segment; Batch gets that param alone.
        assertTrue(batchEvents.subList(batch, batchEvents.size()).contains("invited_friends_accepted data={\"segment\":\"default\"}"));
        // redeemed returns once the stored promo code is cleared, which marks that the card has
        // tried to redeem it.
        redeemed(storage);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<?, ?> referrals = (Map<?, ?>) read("appInvites/referrals/FRIENDCODE12345");
        // Exactly one referral exists under the code, and its key is the redeeming user's uid.
        assertEquals(Arrays.asList(uid), Arrays.asList(referrals.keySet().toArray()));

        // The same link is opened again. After it is handled, the referrals must equal the earlier
        // map, so no second entry was written.
        openLink("tb://app.publisher.example/view/promoCode/FRIENDCODE12345/default");
        redeemed(storage);
        assertEquals(referrals, read("appInvites/referrals/FRIENDCODE12345"));
    }

    /** Waits until the invite card has tried to redeem the stored promo code, which it then forgets. */
    private static void redeemed(final AppPreferences storage) throws Exception {
        AppDriver.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return storage.getAppInvitePromoCode() == null;
            }
        });
    }

    /**
     * Starts DeepLinkActivity directly with a VIEW intent for the link and returns the activity it
     * leads to.
     */
    private static Activity openLink(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // setClassName pins the component, so the intent reaches DeepLinkActivity without any
        // intent resolution.
        view.setClassName(AppDriver.app(), DeepLinkActivity.class.getName());
        return AppDriver.follow(AppDriver.start(view));
    }

    /** The next activity that the given one starts for the request code. */
    private static Intent nextForResult(final Activity activity, final int requestCode) throws Exception {
        final Intent[] intent = new Intent[1];
        AppDriver.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll takes one started activity off the queue. A start with a different
                // request code is dropped, not put back.
                ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
                intent[0] = started != null && started.requestCode == requestCode ? started.intent : null;
                return intent[0] != null;
            }
        });
        return intent[0];
    }

    /**
     * Reads one database value through a single-value listener. Idling the main looper delivers
     * the callback, so the value can be returned at once. If the read is cancelled or not yet
     * delivered, null is returned.
     */
    private static Object read(String path) {
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        ShadowLooper.idleMainLooper();
        return value[0];
    }
}
