/*
 * Shows a list of MenuItem2 actions for one app, each row with an icon resource and a title. A row
 * click becomes a listener call chosen by the item's type: 0 force stop, 1 open settings, 2 clear
 * data, 3 uninstall. Items come in through setItems, which replaces the list and redraws every
 * row.
 */
package com.mitavio.booster.presentation.apps.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.booster.R;
import com.mitavio.booster.domain.model.App;

import java.util.ArrayList;
import java.util.List;

public class AppsMenuItemAdapter extends RecyclerView.Adapter<AppsMenuItemAdapter.MenuItemViewHolder> {
    private final LayoutInflater inflater;
    private List<MenuItem2> items = new ArrayList<>();
    private OnMenuItemClickListener listener;

    public AppsMenuItemAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent,
                                                 int viewType) {
        View view = inflater.inflate(R.layout.apps_modal_menu_item,
                parent, false);
        return new MenuItemViewHolder(view);
    }

    public void setItems(List<MenuItem2> items) {
        // Keeps the caller's list rather than a copy, so later changes to it appear only after
        // another notify.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int
            position) {
        final MenuItem2 item = items.get(position);
        holder.icon.setImageResource(item.getIcon());
        holder.title.setText(item.getTitle());
        // A new click listener is attached on every bind so a recycled row acts on the item now at
        // its position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listener and app are checked at click time; a click does nothing while no
                // listener is set, when the item has no app, or when the type is outside 0 to 3.
                if (listener != null && item.getApp() != null) {
                    switch (item.getType()) {
                        case 0:
                            listener.onForceStop(item.getApp());
                            break;
                        case 1:
                            listener.onOpenSettings(item.getApp());
                            break;
                        case 2:
                            listener.onClearData(item.getApp());
                            break;
                        case 3:
                            listener.onUninstall(item.getApp());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class MenuItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView icon;
        @BindView(R.id.tv_title)
        TextView title;

        public MenuItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnMenuItemClickListener {
        void onForceStop(App app);
        void onClearData(App app);
        void onOpenSettings(App app);
        void onUninstall(App app);
    }
}
