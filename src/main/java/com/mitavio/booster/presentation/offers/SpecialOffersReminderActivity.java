package com.mitavio.booster.presentation.offers;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitavio.booster.R;
import com.lordavio.analytics.Analytics;
import com.lordavio.util.font.FontAsset;
import com.lordavio.util.font.TypefaceCache;

public class SpecialOffersReminderActivity extends AppCompatActivity {
    // LIFE CIRCLE

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_special_offer_reminder);
        // Binding needs the layout from setContentView; applyTypefaces after it relies on the
        // fields bound here.
        ButterKnife.bind(this);

        applyTypefaces();
    }

    // RESOURSES

    @BindView(R.id.special_offer_reminder_claim)
    TextView claim;

    @BindView(R.id.special_offer_reminder_cancel)
    Button cancel;

    @BindView(R.id.special_offer_reminder_ok)
    Button ok;

    private void applyTypefaces() {
        claim.setTypeface(TypefaceCache.getInstance().getTypeface(FontAsset.ROBOTO_CONDENSED_LIGHT));
        // The ok button is not restyled, so it keeps the typeface from its layout.
        cancel.setTypeface(TypefaceCache.getInstance().getTypeface(FontAsset.ROBOTO_REGULAR));
    }

    // HANDLERS

    @OnClick(R.id.special_offer_reminder_ok)
    void onClickOk(){
        Analytics.trackEvent(this, "special_offer_reminder", "click_ok");
        // Only OK sets RESULT_OK. Cancel leaves the activity's default result, so callers see a
        // cancel.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.special_offer_reminder_cancel)
    void onClickCancel(){
        Analytics.trackEvent(this, "special_offer_reminder", "click_cancel");
        finish();
    }
}
