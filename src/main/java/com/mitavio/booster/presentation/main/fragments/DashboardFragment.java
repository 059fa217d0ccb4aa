/*
 * Shows a vertical list of three cards, for memory, junk and apps, with spacing between them, and
 * requests a banner ad each time the view is built or reload is called. The presenter is a
 * broadcast receiver registered with LocalBroadcastManager from onCreate to onDestroy, so it
 * outlives each view. When an activity started with request code 1001 returns RESULT_OK, refresh
 * rebinds the first card. reload resets the adapter's contents and fetches a fresh banner.
 */
package com.mitavio.booster.presentation.main.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.booster.R;
import com.mitavio.booster.presentation.main.adapter.DashboardAdapter;
import com.mitavio.booster.presentation.main.cards.AppsCard;
import com.mitavio.booster.presentation.main.cards.JunkCard;
import com.mitavio.booster.presentation.main.cards.MemoryCard;
import com.mitavio.booster.presentation.main.data.CardsProvider;
import com.mitavio.booster.presentation.main.decoration.SpacingItemDecoration;
import com.mitavio.booster.presentation.main.presenter.DashboardPresenter;
import com.mitavio.booster.utils.BuildInfo;
import com.lordavio.ads.core.loader.BannerAdLoader;

import java.util.ArrayList;
import java.util.List;

public class DashboardFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView; it is not usable before then.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created with the fragment itself; it must stay non-null from onCreate until it is
     * unregistered in onDestroy.
     */
    private DashboardPresenter presenter = new DashboardPresenter(this);
    DashboardAdapter adapter = new DashboardAdapter();
    CardsProvider cardProvider = new CardsProvider();

    public DashboardFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onCreateView, so broadcasts are handled for the
        // fragment's whole life and not only while a view exists.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(presenter, DashboardPresenter.getIntentFilter());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(presenter);
        // Dropped after unregistering, so the fragment no longer holds the receiver.
        presenter = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main_dashboard, container, false);
        // Must run before setupRecyclerView, which reads the bound recyclerView field.
        ButterKnife.bind(this, v);

        // Items are handed to the adapter before it is attached to the list.
        setItems(buildCards());
        setupRecyclerView();
        loadBanner();
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1001 with RESULT_OK refreshes; for example 1001 with RESULT_CANCELED,
        // or any other code with RESULT_OK, does nothing.
        handleResult(requestCode, resultCode, 1001);
    }

    public void refresh() {
        // isAdded keeps a call arriving after the fragment is detached from touching the list.
        if (adapter != null && isAdded()) {
            // Position 0 is the memory card, because buildCards adds it first.
            adapter.notifyItemChanged(0);
        }
    }

    public void reload() {
        adapter.reset();

        loadBanner();
    }

    private void loadBanner() {
        // Targets the request with the app version and remote segment, and passes the fragment to
        // the listener.
        BannerAdLoader adSchema = new BannerAdLoader.Builder(getContext())
                .addTargeting("app_v", BuildInfo.getAppVersion())
                .addTargeting("remote_segment", BuildInfo.getRemoteSegment())
                .setAdUnitId("YOUR_BANNER_AD_UNIT_ID")
                .setListener(new DashboardAdListener(this))
                .build();

        adSchema.load();
    }

    private void setItems(List<CardItem> cardItems) {
        adapter.setItems(cardItems);
    }

    private List<CardItem> buildCards() {
        List<CardItem> cards = new ArrayList<>();
        // The order fixes positions: memory at 0, junk at 1, apps at 2.
        cards.add(new CardItem(new MemoryCard(getContext())));
        cards.add(new CardItem(new JunkCard(getContext())));
        cards.add(new CardItem(new AppsCard(getContext())));
        return cards;
    }

    private void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The spacing is the margin_regular dimension converted to whole pixels.
        recyclerView.addItemDecoration(new SpacingItemDecoration(getResources()
                .getDimensionPixelOffset(R.dimen.margin_regular)));
    }

    private void handleResult(int requestCode, int resultCode, int code) {
        if (requestCode == code && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }
}
