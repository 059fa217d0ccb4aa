/*
 * Turns a parsed app link's action, target and trailing segments into the Intent to start. resolve
 * picks an activity by target within the view or action branch, and action links pass true as the
 * extra flag. Any unknown pair or null intent falls back to the main screen. The promoCode target
 * also saves trailing segments to preferences.
 */
package com.mitavio.booster.deeplink.handler;

import android.content.Context;
import android.content.Intent;

import com.mitavio.booster.presentation.apps.AppsActivity;
import com.mitavio.booster.presentation.junk.JunkActivity;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.memory.MemoryActivity;
import com.mitavio.booster.presentation.offers.SpecialOffersActivity;
import com.mitavio.booster.presentation.whatsApp.WhatsAppActivity;
import com.mitavio.booster.storage.AppPreferences;
import com.mitavio.booster.util.PackageHelper;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogActivity;

import java.util.List;

public class DeepLinkIntentFactory {

    private final Context context;
    private final String type;
    private final String target;
    /**
     * Segments after the target. This is null when the link has none, as
     * BoosterUrlMatcher.getPathSegments returns.
     */
    private final List<String> pathSegments;
    /**
     * Receives the promo code and segment from promoCode links.
     */
    private final AppPreferences store;

    public DeepLinkIntentFactory(Context context, String type, String target, List<String> pathSegments, AppPreferences store) {
        this.context = context;
        this.type = type;
        this.target = target;
        this.pathSegments = pathSegments;
        this.store = store;
    }

    public Intent resolve() {
        Intent intent = null;
        // Switching on a null String throws NullPointerException, so this check guards both
        // switches. Either value being null goes straight to the fallback.
        if (type != null && target != null) {
            if ("view".equals(type)) {
                switch (target) {
                    case "dashboard":
                        intent = MainActivity.createIntent(context);
                        break;
                    case "cache":
                        intent = JunkActivity.createIntent(context, false, true);
                        break;
                    case "memory":
                        intent = MemoryActivity.createIntent(context, false, true);
                        break;
                    case "apps":
                        intent = AppsActivity.newIntent(context, true);
                        break;
                    case "inapp":
                        intent = SpecialOffersActivity.createIntent(context, false, true);
                        break;
                    case "maxwell":
                        intent = CatalogActivity.createIntent(context, MainActivity.class);
                        break;
                    case "promoCode":
                        // getLaunchIntentForPackage may return null, in which case the fallback
                        // below supplies MainActivity.
                        intent = getAppLaunchIntent();
                        // Runs whatever intent resulted, so promo data is saved whenever this
                        // target resolves.
                        storePromoParams(pathSegments);
                        break;
                    case "whatsapp":
                        intent = getWhatsAppIntent();
                        break;
                    default:
                        break;
                }
            } else if ("action".equals(type)) {
                switch (target) {
                    case "cache":
                        intent = JunkActivity.createIntent(context, true, true);
                        break;
                    case "memory":
                        intent = MemoryActivity.createIntent(context, true, true);
                        break;
                    case "invite":
                        intent = SpecialOffersActivity.createIntent(context, true, true);
                        break;
                    default:
                        break;
                }
            }
        }

        // Catches unknown types or targets and any null intent from the cases above.
        if (intent == null) {
            intent = MainActivity.createIntent(context);
        }

        return intent;
    }

    private void storePromoParams(List<String> pathSegments) {
        // No segments follow the target when the link carries no promo data
        if (pathSegments == null) {
            return;
        }

        // For [CODE, SEG], the first becomes the invite promo code and the second the invite
        // segment. Extra segments are ignored.
        if (pathSegments.size() >= 1) {
            store.setAppInvitePromoCode(pathSegments.get(0));
        }

        if (pathSegments.size() >= 2) {
            store.setAppInviteSegment(pathSegments.get(1));
        }
    }

    private Intent getAppLaunchIntent() {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    private Intent getWhatsAppIntent() {
        // Opens the WhatsApp screen only when the helper reports it installed, otherwise the main
        // screen.
        return PackageHelper.isWhatsappInstalled(context) ? WhatsAppActivity.createIntent(context, true) :
                MainActivity.createIntent(context);
    }
}
