/*
 * Adapts a list of apps, plus at most one ad banner row, for a RecyclerView and tracks which apps
 * are selected by package name. Rows are wrapped in ListItem; getItemViewType gives type 1 for the
 * ad and 0 for apps, and onCreateViewHolder turns these into an AdViewHolder around a bare
 * FrameLayout or an inflated AppViewHolder. The selection set is shared by the click handlers in
 * AppViewHolder: a long click toggles it, and once anything is selected a plain click toggles too.
 * Each bind reads the set to draw its row. The sort option only chooses the secondary text under
 * the title; it never reorders rows.
 */
package com.mitavio.booster.presentation.apps.adapter;

import android.content.Context;
import android.os.Build;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.booster.R;
import com.mitavio.booster.domain.model.App;
import com.lordavio.ads.Ad;
import com.lordavio.ads.AdBannerEvent;
import com.lordavio.util.app.DeviceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.BaseViewHolder> {
    private final Context context;
    /**
     * Rows in display order: App items plus at most one AdBannerEvent; indices here are the
     * positions given to the notify calls.
     */
    private List<ListItem> items = new ArrayList<>();
    /**
     * Package names of selected apps; names can outlive their rows, since only clearSelection and
     * toggleSelection remove from it.
     */
    private Set<String> selectedPackages;
    private OnAppActionListener clickListener;
    private OnAppLongClickListener longClickListener;
    private OnAppSelectionListener selectionListener;
    /**
     * Chooses the secondary text each app row shows (see formatConcept); changing it redraws every
     * row.
     */
    private int sortOption;
    /**
     * Ad shown as an extra row when not null; setApps and setAdFooter both place it through
     * addAdFooter.
     */
    private AdBannerEvent adFooter;

    AppsAdapter(Context context) {
        this.context = context;
        selectedPackages = new HashSet<>();
        // default sort option: 2 from Lollipop on, 0 before
        sortOption = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 2 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        // View type 1 comes from getItemViewType for ad rows; any other value gets an app row.
        switch (viewType) {
            case 1:
                // The ad row is a bare FrameLayout that the ad draws itself into at bind time.
                FrameLayout frameLayout = new FrameLayout(parent.getContext());
                viewHolder = new AdViewHolder(frameLayout);
                break;
            default:
                View view = LayoutInflater.from(context).inflate(R.layout.apps_item, parent, false);
                viewHolder = new AppViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public void setSortOption(int sortOption) {
        this.sortOption = sortOption;
        notifyDataSetChanged();
    }

    public void selectPackage(String packageName) {
        // Adds without notifying, so the row keeps its old look until it is bound again.
        if (!selectedPackages.contains(packageName)) {
            selectedPackages.add(packageName);
        }
    }

    /**
     * position must be the row of packageName, since only that row is redrawn.
     */
    public void toggleSelection(String packageName, int position) {
        if (selectedPackages.contains(packageName)) {
            selectedPackages.remove(packageName);
        } else {
            selectedPackages.add(packageName);
        }
        notifyItemChanged(position);
    }

    public void clearSelection() {
        // Walks the rows rather than the set so each deselected row can be redrawn; the loop stops
        // as soon as the set is empty, and names with no matching row stay selected.
        for (int i = 0; i < items.size() && !selectedPackages.isEmpty(); i++) {
            ListItem item = items.get(i);
            if (item.getItem() instanceof App) {
                App app = (App) item.getItem();
                if (selectedPackages.contains(app.getPackageName())) {
                    selectedPackages.remove(app.getPackageName());
                    notifyItemChanged(i);
                }
            }
        }

    }

    public int getSelectedCount() {
        return selectedPackages.size();
    }

    /**
     * Returns the live set, not a copy, so callers see and can change the adapter's selection.
     */
    public Set<String> getSelectedPackages() {
        return selectedPackages;
    }

    /**
     * The number of app rows, leaving out the ad row.
     */
    public int getAppCount() {
        int count = 0;
        for (ListItem item : items) {
            if (item.getItem() instanceof App) {
                count++;
            }
        }
        return count;
    }

    public boolean isSelected(String packageName) {
        return selectedPackages.contains(packageName);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an app's id changes whenever rows move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        //depending on the data type, we return the corresponding view type
        return items.get(position).getItem() instanceof AdBannerEvent ? 1 : 0;
    }

    /**
     * Builds the new rows, including the ad, in a separate list before swapping them in and
     * redrawing everything; the order given by the caller is kept.
     */
    public void setApps(Collection<App> apps) {
        List<ListItem> newItems = new ArrayList<>();
        for (App app : apps) {
            newItems.add(new ListItem<>(app));
        }
        addAdFooter(newItems);
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Puts the ad at index 2 when the list has more than two items, else at index 0, and returns
     * that index; with no ad nothing is added and 0 is returned. For five apps the rows become
     * app, app, ad, app, app, app; for two apps the ad comes first.
     */
    private int addAdFooter(List<ListItem> itemList) {
        int index = 0;
        if (adFooter != null) {
            index = 2;
            //Add the ad footer at the position 2 or 0 if there is not enough items
            ListItem item = new ListItem<>(adFooter);
            index = itemList.size() > 2 ? index : 0;
            itemList.add(index, item);
        }
        return index;
    }

    public void setClickListener(OnAppActionListener listener) {
        this.clickListener = listener;
    }

    public void setLongClickListener(OnAppLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setSelectionListener(OnAppSelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Maps the sort option to text: 0 last usage date, 1 install date, 2 formatted total size; any
     * other option gives an empty string.
     */
    private String formatConcept(App item, int sortOption) {
        String concept = "";
        switch (sortOption) {
            case 0:
                concept = formatDate(item.getLastUsage(), R.string.never);
                break;
            case 1:
                concept = formatDate(item.getInstallDate(), R.string.unknown_date);
                break;
            case 2:
                concept = Formatter.formatFileSize(context, item.getTotalSize());
                break;
            default:
                break;
        }
        return concept;
    }

    /**
     * A date of 0 or less counts as missing and shows the given string resource; otherwise the
     * time is shown relative to now at minute resolution, with flags asking for a numeric date
     * with the year where a date is printed.
     */
    private String formatDate(long date, int string) {
        return date > 0 ? String.valueOf(DateUtils.getRelativeTimeSpanString(date,
                System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_YEAR)) :
                context.getString(string);
    }

    public void setAdFooter(Ad ad) {
        // The cast means any Ad passed here has to be an AdBannerEvent.
        this.adFooter = (AdBannerEvent) ad;
        // Existing ad rows are removed from the end backwards so indices still to check stay
        // valid; the new ad is then placed by addAdFooter and announced at its index.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getItem() instanceof AdBannerEvent) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
        int position = addAdFooter(items);
        notifyItemInserted(position);
    }

    public int removeUninstalledApps() {
        int count = 0;
        // Iterates from the end so removing row i does not shift rows still to be checked; each
        // removal is announced by position, and the count of removed apps is returned. Selected
        // names of removed apps stay in the selection set.
        for (int i = items.size() - 1; i >= 0; i--) {
            ListItem item = items.get(i);
            if (item.getItem() instanceof App) {
                App app = (App) item.getItem();
                if (!DeviceUtils.isPackageInstalled(context, app.getPackageName())) {
                    items.remove(i);
                    notifyItemRemoved(i);
                    count++;
                }
            }
        }
        return count;
    }

    abstract static class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Called from onBindViewHolder with the row at the holder's position; getItemViewType
         * sends ad rows to AdViewHolder and app rows to AppViewHolder.
         */
        abstract public void bind(ListItem<T> item);
    }

    class AdViewHolder extends BaseViewHolder<AdBannerEvent> {
        private FrameLayout adView;

        AdViewHolder(FrameLayout adView) {
            super(adView);
            this.adView = adView;
        }

        @Override
        public void bind(ListItem<AdBannerEvent> item) {
            item.getItem().show(adView);
        }
    }

    class AppViewHolder extends BaseViewHolder<App> {
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.app_title)
        TextView title;
        @BindView(R.id.app_icon)
        ImageView icon;
        @BindView(R.id.app_concept)
        TextView concept;
        @BindView(R.id.app_more_info)
        ImageView moreInfo;

        AppViewHolder(View itemView) {
            super(itemView);
            // Fills the fields annotated with BindView from the inflated row.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final ListItem<App> item) {
            final App app = item.getItem();
            title.setText(app.getTitle());
            concept.setText(formatConcept(app, sortOption));
            // Unselected rows report to the selection listener on every bind, with the current
            // adapter position; selected rows swap the icon for a done mark and hide the settings
            // button.
            if (!isSelected(app.getPackageName())) {
                container.setSelected(false);
                if (selectionListener != null) {
                    selectionListener.onAppSelectionChanged(app.getPackageName(), getAdapterPosition());
                }
                moreInfo.setVisibility(View.VISIBLE);
            } else {
                container.setSelected(true);
                VectorDrawableCompat doneDrawable = VectorDrawableCompat.create(context.getResources(),
                        R.drawable.ic_done_gray, null);
                icon.setImageDrawable(doneDrawable);
                moreInfo.setVisibility(View.INVISIBLE);
            }
            // Holders are recycled, so the settings drawable is created only the first time this
            // holder binds.
            if (moreInfo.getDrawable() == null) {
                VectorDrawableCompat settingsDrawable =
                        VectorDrawableCompat.create(moreInfo.getResources(), R.drawable.ic_settings_gray, null);
                moreInfo.setImageDrawable(settingsDrawable);
            }
            // Listeners are replaced on every bind; they capture this bind's app and read the
            // position at click time, since the row may have moved since binding.
            moreInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && app != null) {
                        clickListener.onMoreInfoClicked(app, app.getTitle(), getAdapterPosition());
                    }
                }
            });
            container.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Selection toggles only when a long click listener is set; returning true
                    // consumes the event, so no plain click follows.
                    if (longClickListener != null && app != null) {
                        toggleSelection(app.getPackageName(), getAdapterPosition());
                        longClickListener.onAppLongClicked(app);
                    }
                    return true;
                }
            });
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && app != null) {
                        // Once any app is selected, a plain click also toggles this row's
                        // selection before reporting the click; with nothing selected it only
                        // reports.
                        if (getSelectedCount() > 0) {
                            toggleSelection(app.getPackageName(), getAdapterPosition());
                        }
                        clickListener.onAppClicked(app);
                    }
                }
            });
        }
    }

    public interface OnAppActionListener {
        void onAppClicked(App item);

        void onMoreInfoClicked(App item, String title, int position);
    }

    public interface OnAppLongClickListener {
        void onAppLongClicked(App item);
    }

    public interface OnAppSelectionListener {
        void onAppSelectionChanged(String packageName, int position);
    }
}
