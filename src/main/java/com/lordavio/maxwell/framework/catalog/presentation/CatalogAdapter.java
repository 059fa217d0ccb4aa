/*
 * Shows the catalog screen as a RecyclerView with exactly three rows: a header image and icon, one
 * featured app, and a nested grid of all apps. getItemViewType returns the position, so
 * onCreateViewHolder picks each row's layout and holder class by position, and bindItem casts the
 * holder back to that same class. setApps stores the featured and full collections and triggers a
 * rebind, and bindItem reads them. Clicks on the featured row or on grid items go to the activity
 * set through setActivity. The injected AllAppsAdapter renders the grid inside row 2.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordavio.maxwell.framework.catalog.R;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.maxwell.framework.catalog.presentation.ui.CircleView;
import com.squareup.picasso.Picasso;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.CatalogViewHolder> {

    /**
     * Only the first element is displayed. bindItem casts this field to List, so by the time row 1
     * binds, setApps must have supplied a List holding at least one app.
     */
    private Collection<CatalogApp> featuredApps;
    /**
     * Passed unchanged to AllAppsAdapter.setApps each time row 2 is bound.
     */
    private Collection<CatalogApp> apps;
    private final Context context;

    /**
     * Read through getActivity when a click happens, not at bind time. It must therefore be set
     * before the user taps a row, and changing it later redirects clicks on rows that are already
     * bound.
     */
    private CatalogActivity activity;

    @Override
    public void onBindViewHolder(CatalogViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public CatalogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void setActivity(CatalogActivity activity) {
        this.activity = activity;
    }

    public CatalogActivity getActivity() {
        return activity;
    }


    public CatalogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 3 whatever the data, so the rows are created and bound even
        // before setApps has run.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type keeps RecyclerView from handing a holder built
        // for one row to another row, which the casts in bindItem depend on.
        return position;
    }

    public CatalogViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        CatalogViewHolder viewHolder = null;
        View view;
        // The cases match positions 0 to 2; any other view type leaves the holder null, which
        // cannot arise while getItemCount returns 3.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_catalog_header, viewGroup, false);
                viewHolder = new HeaderViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_catalog_featured_apps, viewGroup, false);
                viewHolder = new FeaturedViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_catalog_apps, viewGroup, false);
                viewHolder = new AppsViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Package-private and not set by the constructor, because CatalogAdapterMembersInjector
     * assigns it after construction; an adapter created without the injector keeps it null.
     */
    @Inject
    AllAppsAdapter allAppsAdapter;


    public void bindItem(CatalogViewHolder viewHolder, int position) {
        Drawable headerDrawable;
        switch (position) {
            case 0:
                // Picasso fetches the header image asynchronously from a fixed address, and the
                // transparent placeholder fills the view until it arrives.
                Picasso.with(context)
                        .load("https://lh3.googleusercontent.com/523_b-WeN6patd6fYREkVXny4GOqfto9RR-rb2Axje4PpTMsiq-upOvspRNV_8a54-s=h310")
                        .placeholder(R.drawable.transparent)
                        .into(((HeaderViewHolder) viewHolder).topImage);
                ((HeaderViewHolder) viewHolder).circleView.setColor(R.color.maxwell_icon_background);
                // VectorDrawableCompat inflates the vector resource even on platform levels
                // without native vector drawable support.
                headerDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_catalog_maxwell, null);
                ((HeaderViewHolder) viewHolder).iconCircle.setImageDrawable(headerDrawable);
                break;
            case 1:
                // Declared final so the anonymous click listener can capture it.
                final CatalogApp app = ((List<CatalogApp>) featuredApps).get(0);
                FeaturedViewHolder featuredViewHolder = (FeaturedViewHolder) viewHolder;
                // A new listener is set on every bind, so after setApps and a rebind a click opens
                // the current first featured app rather than one from an earlier bind.
                featuredViewHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().openApp(app);
                    }
                });
                Picasso.with(context)
                        .load(app.getIconUrl())
                        .placeholder(R.drawable.transparent)
                        .into(featuredViewHolder.iconImage);
                featuredViewHolder.titleText.setText(app.getTitle());
                // The rating is converted to a String and inserted into the catalog_rating format
                // resource; a rating of 4.5 is passed as the argument "4.5".
                featuredViewHolder.ratingText.setText(context.getString(R.string.catalog_rating, String.valueOf(app.getRating())));
                break;
            case 2:
                AppsViewHolder appsViewHolder = (AppsViewHolder) viewHolder;
                // The same injected AllAppsAdapter instance is reused on every bind of row 2, and
                // its click listener and app list are overwritten each time.
                allAppsAdapter.setOnAppClickListener(new AllAppsAdapter.OnAppClickListener() {
                    @Override
                    public void onAppClick(CatalogApp app) {
                        getActivity().openApp(app);
                    }
                });
                allAppsAdapter.setApps(apps);
                // A fresh three-column GridLayoutManager is built on each bind, before the adapter
                // is attached.
                appsViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                appsViewHolder.recyclerView.setAdapter(allAppsAdapter);
                break;
        }
    }

    /**
     * Both collections are replaced together, and notifyDataSetChanged rebinds all three rows so
     * the featured row and the grid show the new data.
     */
    public void setApps(Collection<CatalogApp> featuredApps, Collection<CatalogApp> apps) {
        this.featuredApps = featuredApps;
        this.apps = apps;
        notifyDataSetChanged();
    }


    /**
     * Common base type, so inflateViewHolder and bindItem can work with one holder type and cast
     * down by position.
     */
    public static abstract class CatalogViewHolder extends RecyclerView.ViewHolder {

        public CatalogViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Child views are looked up once when the holder is created, so binding only has to set their
     * content.
     */
    static class HeaderViewHolder extends CatalogViewHolder {

        ImageView topImage;
        CircleView circleView;
        ImageView iconCircle;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            topImage = (ImageView) itemView.findViewById(R.id.topImage);
            circleView = (CircleView) itemView.findViewById(R.id.circleView);
            iconCircle = (ImageView) itemView.findViewById(R.id.ivIconCircle);
        }
    }

    static class FeaturedViewHolder extends CatalogViewHolder {

        LinearLayout container;
        ImageView mediaImage;
        ImageView iconImage;
        TextView titleText;
        TextView ratingText;
        public FeaturedViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.llFeaturedApp);
            mediaImage = (ImageView) itemView.findViewById(R.id.app_media);
            iconImage = (ImageView) itemView.findViewById(R.id.app_icon);
            titleText = (TextView) itemView.findViewById(R.id.app_title);
            ratingText = (TextView) itemView.findViewById(R.id.app_rating);
        }
    }

    static class AppsViewHolder extends CatalogViewHolder {

        RecyclerView recyclerView;

        public AppsViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rvAllApps);
        }
    }
}
