/*
 * Loads a batch of native ads when the views are ready, drops apps already installed on the device
 * and shows the rest in a list with title, description, image and an install button. The network
 * provider's last known location, when there is one, is added to the ad request. Tapping the row
 * or its button sends a click for that ad. Each row reports an impression once per ad per adapter,
 * and only while the page is active and the row's top-left corner lies inside the window. The host
 * switches the active flag through onActivateChange.
 */
package com.mitavio.booster.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.tracking.TrackerManager;
import com.mitavio.booster.utils.ConnectionUtils;
import com.mitavio.booster.utils.DeviceInfo;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_app_discovery)
public class AppDiscoveryFragment extends BaseFragment {

    private static final String TAG = "AppDiscoveryFragment";

    @ViewById(R.id.listView)
    protected ListView mListView;

    @App
    protected MainApplication mMainApp;

    private StartAppNativeAd mStartAppNativeAd;

    /**
     * Set by onActivateChange; while it is false no impressions are sent, so rows drawn on a
     * hidden page are not counted.
     */
    protected boolean mActivePage;

    @AfterViews
    protected void init() {
        mListView.setDivider(getResources().getDrawable(R.drawable.transparent_divider));
        // Divider height of one density unit cast down to an int, for example 2 pixels at density
        // 2.0 and 1 pixel at density 1.5.
        mListView.setDividerHeight((int) getResources().getDisplayMetrics().density);

        mStartAppNativeAd = new StartAppNativeAd(mMainApp);

        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        String provider = LocationManager.NETWORK_PROVIDER;
        // Null when no location is known, and then the request below carries no coordinates.
        Location lastKnownLocation = locationManager.getLastKnownLocation(provider);

        // Requests 20 ads whose 150x150 images are downloaded automatically.
        NativeAdPreferences nativePrefs = new NativeAdPreferences()
                .setAdsNumber(20)
                .setAutoBitmapDownload(true)
                .setImageSize(NativeAdPreferences.NativeAdBitmapSize.SIZE150X150);

        if (lastKnownLocation != null) {
            nativePrefs.setLatitude(lastKnownLocation.getLatitude());
            nativePrefs.setLongitude(lastKnownLocation.getLongitude());
        }

        AdEventListener adListener = new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // The fragment may already be detached when the ads arrive
                Activity activity = AppDiscoveryFragment.this.getActivity();
                if (activity != null) {
                    // Ads are read under the placement name app_discovery, and those whose package
                    // is already installed are dropped, so the list can end up shorter than 20 or
                    // empty.
                    ArrayList<NativeAdDetails> servedAds = mStartAppNativeAd.getNativeAds("app_discovery");
                    ArrayList<NativeAdDetails> filteredAds = new ArrayList<NativeAdDetails>();
                    for (NativeAdDetails nativeAd: servedAds) {
                        if (!DeviceInfo.isInstalled(activity, nativeAd.getPackacgeName())) {
                            filteredAds.add(nativeAd);
                        }
                    }
                    // Saves the list state
                    int idx = mListView.getFirstVisiblePosition();
                    // A new adapter starts with fresh impression flags, so ads shown again after a
                    // reload can report impressions again.
                    mListView.setAdapter(new PromotedItemAdapter(filteredAds));
                    // Restore the list to its previous position
                    mListView.setSelection(idx);
                    trackShowApps();
                }
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
            }

        };

        mStartAppNativeAd.loadAd(nativePrefs, adListener);

    }

    @Override
    public void onActivateChange(boolean active) {
        mActivePage = active;
    }

    /**
     * Sends a promoted_apps / show_apps event tagged with the current connection type; nothing is
     * sent once the fragment is detached.
     */
    void trackShowApps() {
        Activity activity = getActivity();
        if (activity != null) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("connection_type", ConnectionUtils.getConnectionType(activity));
            TrackerManager.trackEvent(getActivity(), "promoted_apps", "show_apps", params);
        }
    }

    class PromotedItemAdapter extends BaseAdapter {

        private final List<NativeAdDetails> mAds;
        /**
         * One flag per ad, set when its impression is sent; null for an empty list, which the
         * pre-draw check tests before locking or indexing it.
         */
        private final boolean mImpressions[];

        public PromotedItemAdapter(List<NativeAdDetails> served_ads) {
            mAds = served_ads;
            // With no ads getCount is 0 and no row is bound, so the null array is never indexed.
            mImpressions = (mAds.size() != 0) ? new boolean[mAds.size()] : null;
        }

        @Override
        public int getCount() {
            return mAds.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the ad, so callers that want the ad must
            // index mAds.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Stored on each row view through its tag, so a recycled row skips findViewById and can
         * remove the pre-draw listener it got on its last bind.
         */
        private class ViewHolder {
            public View root;
            public LinearLayout container;
            public ImageView image;
            public TextView title;
            public TextView description;
            public Button button;
            public ViewTreeObserver.OnPreDrawListener preDrawListener;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            View v = convertView;
            if (v == null) {
                v = LayoutInflater.from(getActivity())
                        .inflate(R.layout.promo_app_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.root = v;
                viewHolder.container = (LinearLayout) v.findViewById(R.id.container);
                viewHolder.image = (ImageView) v.findViewById(R.id.app_image);
                viewHolder.title = (TextView) v.findViewById(R.id.app_title);
                viewHolder.description = (TextView) v.findViewById(R.id.app_description);
                viewHolder.button = (Button) v.findViewById(R.id.btn_install);
                viewHolder.title.setTypeface(mMainApp.getTypefaceFromAssets("Roboto-Light.ttf"));
                viewHolder.description.setTypeface(mMainApp.getTypefaceFromAssets("Roboto-Light.ttf"));
                viewHolder.button.setTypeface(mMainApp.getTypefaceFromAssets("Roboto-Light.ttf"));
                v.setTag(viewHolder);
                // From SDK 11 the theme's selectable item background gives the row a pressed
                // state; older versions keep the layout's own background.
                if (Build.VERSION.SDK_INT >= 11) {
                    // Use the theme's selectable item background
                    TypedValue outValue = new TypedValue();
                    getActivity().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                    viewHolder.container.setBackgroundResource(outValue.resourceId);
                }
            } else {
                viewHolder = (ViewHolder) v.getTag();
            }
            int padding = (int)getResources().getDimension(R.dimen.promo_padding);
            // Adds top padding only to the first row and bottom padding only to the last: with 3
            // ads, position 0 gets the top and position 2 the bottom, and a single row gets both.
            // It is set on every bind because recycled views keep their old padding.
            v.setPadding(0, position == 0 ? padding : 0, 0, (position == mAds.size()-1)?padding:0);
            viewHolder.title.setText(Html.fromHtml(mAds.get(position).getTitle()));
            viewHolder.description.setText(Html.fromHtml(mAds.get(position).getDescription()));
            // An image URL that is not valid hides the image view; the loader below is still asked
            // to display it.
            viewHolder.image.setVisibility(!URLUtil.isValidUrl(mAds.get(position).getImageUrl()) ? View.GONE : View.VISIBLE);
            // Both listeners are replaced on every bind, so a recycled row sends the click for the
            // ad now at this position, not the one it was first built for.
            viewHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAds.get(position).sendClick(mMainApp);
                }
            });
            viewHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAds.get(position).sendClick(mMainApp);
                }
            });

            mMainApp.getImageLoader().displayImage(mAds.get(position).getImageUrl(), viewHolder.image);

            // A recycled view still carries the listener from its last bind; left in place, it
            // would keep checking the old position and could send that ad's impression while the
            // row shows a different one.
            if (viewHolder.preDrawListener != null) {
                viewHolder.root.getViewTreeObserver().removeOnPreDrawListener(viewHolder.preDrawListener);
            }
            viewHolder.preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                // Window bounds are measured once, on the first draw while the page is active, and
                // reused for every later check of this row.
                Rect activityRect = new Rect();
                int itemLocation[] = new int[2];

                @Override
                public boolean onPreDraw() {
                    Activity activity = AppDiscoveryFragment.this.getActivity();
                    if ((activity != null) && AppDiscoveryFragment.this.mActivePage) {
                        if (activityRect.isEmpty()) {
                            activity.getWindow().getDecorView().getGlobalVisibleRect(activityRect);
                        }

                        viewHolder.root.getLocationOnScreen(itemLocation);
                        // Only the row's top-left screen corner is tested against the window
                        // bounds.
                        if (activityRect.contains(itemLocation[0], itemLocation[1]) && (mImpressions != null)) {
                            // The lock makes the read and the set of a flag one step, so each
                            // position sends at most one impression for this adapter.
                            synchronized (mImpressions) {
                                if (!mImpressions[position]) {
                                    mImpressions[position] = true;
                                    mAds.get(position).sendImpression(getActivity().getApplication());
                                    Log.d(TAG, "Send impression #" + position);
                                }
                            }
                        }
                    }
                    // Returning true lets the draw go ahead, since the listener only observes.
                    return true;
                }
            };
            viewHolder.root.getViewTreeObserver().addOnPreDrawListener(viewHolder.preDrawListener);

            return v;
        }
    }
}
