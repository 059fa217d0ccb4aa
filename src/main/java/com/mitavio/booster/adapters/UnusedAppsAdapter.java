/*
 * Lists apps as rows with an icon, title, a detail line and an uninstall checkbox. The detail line
 * shows install age, time since last use, or disk size, depending on the concept chosen at
 * construction. Rows are recycled through a view holder, and bindViews rebinds the listeners on
 * each reuse so that they act on the current item. A tap on the row or the checkbox flips the
 * item's uninstall flag and reports the new state once through Callbacks. The more-info icon
 * forwards its item.
 */
package com.mitavio.booster.adapters;

import android.content.Context;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.MainApplication_;
import com.mitavio.booster.R;
import com.mitavio.booster.unused.UsageAppInfo;

import java.util.Date;
import java.util.List;

public class UnusedAppsAdapter extends BaseAdapter {
    /**
     * Receives uninstall-flag changes and more-info taps. Callbacks may be null, in which case
     * changes update the items only.
     */
    public interface Callbacks {
        void onUninstallStateChanged(UsageAppInfo usageAppInfo, boolean newState);

        void onMoreInfoClicked(UsageAppInfo usageAppInfo);
    }

    private final Context mContext;
    private final List<UsageAppInfo> mData;
    private final LayoutInflater mInflater;
    /**
     * Detail mode: 0 is time since install, 1 is time since last use, 2 is total size. Any other
     * value leaves the detail text empty.
     */
    private final int mConcept;
    private final Callbacks mCallbacks;
    /**
     * Extra bottom padding applied only to the last row; every other row gets zero.
     */
    private final int mLastPadding;

    public UnusedAppsAdapter(Context context, List<UsageAppInfo> data, int concept, Callbacks callbacks) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mData = data;
        mConcept = concept;
        mCallbacks = callbacks;
        mLastPadding = (int)mContext.getResources().getDimension(R.dimen.unused_padding_top);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // A recycled view already has its holder tag from createItemView; new views are inflated
        // only when there is none.
        if (convertView!=null) {
            view = convertView;
        } else {
            view = createItemView(parent);
        }

        final UsageAppInfo usageAppInfo = mData.get(position);
        // The last-row flag is recomputed on every bind, because a recycled view may move into or
        // out of the last position.
        bindViews(view, usageAppInfo, position == mData.size() - 1);
        return view;
    }

    /**
     * Lookups and typefaces are done once per inflated view and kept in the tag, so binding never
     * calls findViewById.
     */
    private View createItemView(ViewGroup parent) {
        final MainApplication mainApp = MainApplication_.getInstance();

        final View view = mInflater.inflate(R.layout.unused_app_item, parent, false);
        final ViewHolder holder = new ViewHolder();

        holder.mRoot = view;
        holder.mUninstallCheckBox = (CheckBox) view.findViewById(R.id.btn_uninstall);
        holder.mAppIconView = (ImageView) view.findViewById(R.id.app_icon);
        holder.mAppTitleView = (TextView) view.findViewById(R.id.app_title);
        holder.mConceptView = (TextView) view.findViewById(R.id.detail);
        holder.mMoreInfoView = (ImageView) view.findViewById(R.id.btn_more_info);

        holder.mAppTitleView.setTypeface(mainApp.getTypefaceFromAssets("Roboto-Light.ttf"));
        holder.mConceptView.setTypeface(mainApp.getTypefaceFromAssets("Roboto-Light.ttf"));

        view.setTag(holder);
        return view;
    }

    /**
     * All three listeners are replaced on every bind because each captures this row's item; a
     * recycled view would otherwise act on its previous item.
     */
    private void bindViews(View view, final UsageAppInfo usageAppInfo, boolean lastItem) {
        final ViewHolder holder = (ViewHolder)view.getTag();

        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the checkbox is updated. setChecked then fires the
                // checked-change listener, which sees the flag already equal to the new state and
                // returns, so the callback runs only once, from here.
                final boolean newState = !usageAppInfo.getUninstallFlag();
                usageAppInfo.setUninstallFlag(!usageAppInfo.getUninstallFlag());
                holder.mUninstallCheckBox.setChecked(newState);

                if (mCallbacks!=null)
                    mCallbacks.onUninstallStateChanged(usageAppInfo, newState);
            }
        });

        holder.mUninstallCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean newState) {
                // This guard stops a second report when the state change came from the row click
                // or from binding; only a direct tap on the checkbox gets past it.
                if (usageAppInfo.getUninstallFlag() == newState)
                    return;
                usageAppInfo.setUninstallFlag(newState);

                if (mCallbacks!=null)
                    mCallbacks.onUninstallStateChanged(usageAppInfo, newState);
            }
        });

        holder.mMoreInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks!=null)
                    mCallbacks.onMoreInfoClicked(usageAppInfo);
            }
        });

        // The listeners are already attached at this point, so when this call changes the checked
        // state, the checked-change listener runs with the item's own flag and reports nothing.
        holder.mUninstallCheckBox.setChecked(usageAppInfo.getUninstallFlag());
        holder.mAppIconView.setImageDrawable(usageAppInfo.getIcon(mContext));
        holder.mAppTitleView.setText(usageAppInfo.getTitle(mContext));
        holder.mConceptView.setText(getConceptText(usageAppInfo));
        // Padding is also set to zero on non-last rows, clearing any last-row padding a recycled
        // view still carries.
        holder.mRoot.setPadding(0, 0, 0, lastItem ? mLastPadding : 0);
    }

    /**
     * The relative-time modes measure from now, in minutes at the finest, with numeric dates and
     * the year.
     */
    private String getConceptText(UsageAppInfo usageAppInfo) {
        String text = "";
        switch (mConcept) {
            case 0:
                // time since install
                text = String.valueOf(DateUtils.getRelativeTimeSpanString(usageAppInfo.installDate().getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_YEAR));
                break;
            case 1:
                // time since last usage
                final Date lastUsage = usageAppInfo.lastUsage();
                // An app with no last-use date shows the "never" string instead of a relative
                // time.
                if (lastUsage != null) {
                    text = String.valueOf(DateUtils.getRelativeTimeSpanString(lastUsage.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_YEAR));
                } else {
                    text = mContext.getResources().getString(R.string.never);
                }
                break;
            case 2:
                // disk space
                text = Formatter.formatFileSize(mContext, usageAppInfo.totalSize());
                break;
        }
        return text;
    }

    /**
     * Views for one row, stored as the row view's tag.
     */
    private class ViewHolder {
        View mRoot;
        CheckBox mUninstallCheckBox;
        ImageView mAppIconView;
        TextView mAppTitleView;
        TextView mConceptView;
        ImageView mMoreInfoView;
    }
}
