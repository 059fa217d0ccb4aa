/*
 * Full-screen pager over the stored grid items that lets the user page through them and toggle
 * their selection. onCreate reads the item list and selection from WhatsAppPreferences, opens at
 * the "position" extra, and tracks the current page. onSelectionChanged flips an identifier in the
 * selection list. Going back, by the system key or the back icon, saves that list and returns the
 * current page to the caller as the result.
 */
package com.mitavio.booster.presentation.whatsApp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitavio.booster.R;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.presentation.whatsApp.adapter.MediaFileGrid;
import com.mitavio.booster.presentation.whatsApp.adapter.MediaPagerAdapter;
import com.mitavio.booster.presentation.whatsApp.fragments.WhatsAppBaseFragment;

import java.util.List;

import javax.inject.Inject;

public class WhatsAppViewPagerActivity extends AppCompatActivity implements WhatsAppBaseFragment.OnCheckChangeListener {

    @Inject WhatsAppPreferences preferences;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Loaded from preferences and also passed to MediaPagerAdapter; onSelectionChanged edits it in
     * place and onBackPressed saves it.
     */
    private List<String> selectedPaths;
    private int currentPosition;

    public static Intent createIntent(Context context, int position) {
        Intent i = new Intent(context, WhatsAppViewPagerActivity.class);
        i.putExtra("position", position);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_whatsapp_view_pager);
        ButterKnife.bind(this);
        injectDependencies();

        // The caller must have saved both lists before launching, as the grid screen does when an
        // item is tapped.
        List<MediaFileGrid> elements = preferences.loadElements();
        selectedPaths = preferences.loadSelected();
        MediaPagerAdapter adapter = new MediaPagerAdapter(
                getSupportFragmentManager(),
                elements,
                selectedPaths);

        // Defaults to the first page when no extra is given; page changes below keep this value
        // current for the result.
        currentPosition = getIntent().getIntExtra("position", 0);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Return selected index
        Intent data = new Intent();
        data.putExtra("position", currentPosition);
        // Saved before setResult and finishing, so the caller's onActivityResult loads the edited
        // selection.
        preferences.saveSelected(selectedPaths);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    public void onSelectionChanged(String identifier) {
        // Each call flips one identifier: if it is present it is removed, and if not it is
        // appended, so two calls for the same file cancel out.
        if (selectedPaths.contains(identifier)) {
            selectedPaths.remove(identifier);
        } else {
            selectedPaths.add(identifier);
        }
    }

    @OnClick(R.id.ivBack)
    protected void onBackClicked() {
        // Routing the icon through onBackPressed makes it save the selection and return the page
        // too.
        onBackPressed();
    }

    private void injectDependencies() {
        ((MainApplication) getApplication()).getAppComponent()
                .getWhatsAppViewPagerComponent()
                .inject(this);
    }
}
