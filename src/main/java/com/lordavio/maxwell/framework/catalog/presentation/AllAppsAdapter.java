/*
 * RecyclerView adapter that shows the regular catalog apps. setApps replaces its private list,
 * each bound row loads the app's icon with Picasso and shows its title, and a tap passes that
 * row's app to the listener. The listener can be set or swapped at any time, because it is read on
 * each tap.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordavio.maxwell.framework.catalog.R;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

/**
 * Grid of all the regular catalog apps: icon and title of each, a tap reports the app to the
 * listener.
 */
public class AllAppsAdapter extends RecyclerView.Adapter<AllAppsAdapter.AppViewHolder> {

    private final Context context;
    /**
     * The adapter's own copy, so later changes to the caller's collection don't reach the grid
     * until setApps is called again.
     */
    private final List<CatalogApp> apps = new ArrayList<>();
    /**
     * May stay null; taps are then ignored.
     */
    private OnAppClickListener onAppClickListener;

    @Inject
    public AllAppsAdapter(Context context) {
        this.context = context;
    }

    public void setOnAppClickListener(OnAppClickListener onAppClickListener) {
        this.onAppClickListener = onAppClickListener;
    }

    /**
     * Copies the given apps; null leaves the grid empty.
     */
    public void setApps(Collection<CatalogApp> apps) {
        // Clearing first makes a second call replace the rows rather than append to them.
        this.apps.clear();
        if (apps != null) {
            this.apps.addAll(apps);
        }
        // Redraws every row, because the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catalog_app, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // Captured per bind, so the click reports the app now at this position, not the app a
        // recycled view showed before.
        final CatalogApp app = apps.get(position);
        // Set again on every bind because RecyclerView reuses views for other positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time, so a listener set after binding still gets the click.
                if (onAppClickListener != null) {
                    onAppClickListener.onAppClick(app);
                }
            }
        });
        // Picasso ties the load to the ImageView, so a recycled view drops its old request; the
        // transparent placeholder shows until the icon arrives.
        Picasso.with(context)
                .load(app.getIconUrl())
                .placeholder(R.drawable.transparent)
                .into(holder.iconImage);
        holder.titleText.setText(app.getTitle());
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public interface OnAppClickListener {
        void onAppClick(CatalogApp app);
    }

    /**
     * Looks up the icon and title views once per inflated row, not on every bind.
     */
    static class AppViewHolder extends RecyclerView.ViewHolder {

        ImageView iconImage;
        TextView titleText;

        public AppViewHolder(View itemView) {
            super(itemView);
            iconImage = (ImageView) itemView.findViewById(R.id.app_icon);
            titleText = (TextView) itemView.findViewById(R.id.app_title);
        }
    }
}
