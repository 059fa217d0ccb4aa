/*
 * Dashboard card offering the pro in-app product. It fills the base card with text, an icon, a
 * colour and two inflated layouts, and shows the pro price next to a struck-through sum of two
 * other SKUs' prices. It listens on the default EventBus while attached, and a PurchaseResult
 * event loads the pro product and runs setupCard until prices are loaded. Pressing the action only
 * sends a local broadcast.
 */
package com.mitavio.booster.presentation.offers.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.booster.R;
import com.mitavio.booster.billing.BillingManager;
import com.mitavio.booster.billing.ProductInfo;
import com.mitavio.booster.billing.event.PurchaseResult;

import java.text.NumberFormat;
import java.util.Currency;

public class SpecialOfferInAppView extends SpecialOfferBaseCardView {

    /**
     * Pro product fetched in onEvent. setupCard returns early while it is null.
     */
    private ProductInfo product;

    @BindView(R.id.inapp_description_striked_price) protected StrikeThroughTextView strikePrice;
    @BindView(R.id.inapp_description_normal_price) protected TextView price;

    /**
     * Set after the first setupCard that gets past its early return, so later events no longer
     * recompute the prices.
     */
    private boolean pricesLoaded = false;

    public SpecialOfferInAppView(Context context) {
        super(context);
    }

    /**
     * Binding happens after both inflated layouts are inserted, so the optional price views inside
     * them can be found. It also rebinds the base card's fields and action listener.
     */
    @Override
    protected void setupContent() {
        setCardTitleHead(R.string.inapp_card_head);
        setCardTitleSubhead(R.string.inapp_card_subhead);

        // Setup description
        View descriptionView = LayoutInflater.from(getContext()).inflate(R.layout.special_offer_inapp_description, null);
        setDescriptionView(descriptionView);

        // Setup additional
        View additionalView = LayoutInflater.from(getContext()).inflate(R.layout.special_offer_inapp_additional, null);
        // Places the additional slot directly under the header. The cast holds only while the
        // slot's parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) additional.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, R.id.special_offer_header);
        additional.setLayoutParams(layoutParams);
        setAdditionalView(additionalView);

        // Bind additional view content
        ButterKnife.bind(this);

        // Setup header and action
        setColor(R.color.inapp_card_color);
        setIcon(R.drawable.ic_credit_card);
        setActionText(R.string.inapp_action);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check avoids registering twice when the card is reattached, which EventBus rejects
        // with an exception. Sticky registration delivers the last posted PurchaseResult at once,
        // so a result posted before attach still loads the product.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops event delivery to a card that is off screen.
        EventBus.getDefault().unregister(this);
    }

    @Override protected void onActionClicked() {
        // Only broadcasts within the app through LocalBroadcastManager; this view itself starts no
        // purchase.
        Intent intent = new Intent("com.mitavio.booster.presentation.offers.ACTION_BUY_CLICKED");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override protected void onCardAttached() {
    }

    @Override protected void onCardFocused() {
    }

    @Override protected void onCardFocusLost() {
    }

    @Override protected void onCardDetached() {
    }

    /**
     * Returns early until the product is known and both optional price views are bound.
     */
    @Override public synchronized void setupCard() {
        if (product == null || price == null || strikePrice == null) {
            return;
        }

        price.setText(product.getPriceText());
        android.support.v4.util.ArrayMap<String, ProductInfo> skuMap = BillingManager.getInstance().getProducts();
        String[] skus = new String[] {
                "com.mitavio.booster.billing.no_ads",
                "com.mitavio.booster.billing.auto_management",
                "com.mitavio.booster.billing.pro"
        };

        // Example: no_ads 2.00 and auto_management 3.00 give productsPrice 5.00 and inAppPrice
        // 5.00. Then pro at 4.00 leaves productsPrice at 5.00 and sets inAppPrice to (1 - 4/5) *
        // 100 = 20. This only works while pro is the last entry in skus.
        double productsPrice = 0;
        double inAppPrice = 0;
        String currency = "";

        // The pro SKU comes last: its price turns the accumulated sum into the saving in %
        for (String sku : skus) {
            ProductInfo productInfo = skuMap.get(sku);
            double price = productInfo.getPriceAmount();

            productsPrice += "com.mitavio.booster.billing.pro".equals(sku) ? 0 : price;
            inAppPrice = "com.mitavio.booster.billing.pro".equals(sku) ? (1 - (price / inAppPrice)) * 100 : inAppPrice + price;
            // Ends as the pro SKU's currency, which is used to format the struck-through sum.
            currency = productInfo.getCurrency();
        }

        // True only when pro costs less than the sum; pro at 5.00 or more leaves strikePrice
        // untouched.
        if (inAppPrice > 0) {
            NumberFormat format = NumberFormat.getCurrencyInstance();
            format.setCurrency(Currency.getInstance(currency));
            strikePrice.setText(format.format(productsPrice));
            strikePrice.setStrikeThroughState(true);
        }
        pricesLoaded = true;
    }

    /**
     * The event's contents are not read; any PurchaseResult refreshes the product and, until
     * prices are loaded, reruns setupCard.
     */
    public void onEvent(PurchaseResult purchaseResult) {
        product = BillingManager.getInstance().getProduct("com.mitavio.booster.billing.pro");
        if (!pricesLoaded) {
            setupCard();
        }
    }
}
