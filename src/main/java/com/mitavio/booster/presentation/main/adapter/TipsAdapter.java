/*
 * Shows a RecyclerView of tip posts with an ad slotted in among them. Items are CardItems holding
 * a NotifiedPost or an Ad; getItemViewType maps them to POST or AD. onCreateViewHolder inflates
 * the post row layout or builds a bare FrameLayout for the ad. setPosts replaces the whole list,
 * and addAd and removeAd use the same slot at index 2. The holders are inner classes so they can
 * reach the Picasso instance, the click listener and the time formatter.
 */
package com.mitavio.booster.presentation.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.booster.R;
import com.mitavio.booster.presentation.main.fragments.CardItem;
import com.squareup.picasso.Picasso;
import com.lordavio.ads.Ad;
import com.lordavio.ads.AdBannerEvent;
import com.lordavio.board.domain.model.NotifiedPost;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.BaseTipHolder> {

    private static final int POST = 0;
    private static final int AD = 1;

    private final List<CardItem> items = new ArrayList<>();
    private final Picasso picasso;
    private final OnTipClickListener listener;

    public TipsAdapter(Picasso picasso, OnTipClickListener listener) {
        this.picasso = picasso;
        this.listener = listener;
    }

    @Override
    public BaseTipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflateViewHolder(parent, viewType, inflater);
    }

    private BaseTipHolder inflateViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
        BaseTipHolder baseTipHolder;
        switch (viewType) {
            case AD:
                FrameLayout adContainer = new FrameLayout(parent.getContext());
                // The ad container is built in code at full width and content height, and is
                // filled later by the Ad in AdHolder.bind.
                adContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                baseTipHolder = new AdHolder(adContainer);
                break;
            case POST:
            default:
                // Inflated against the parent for layout params but not attached, since
                // RecyclerView attaches rows itself.
                View postTip = inflater.inflate(R.layout.tip_item_post, parent, false);
                baseTipHolder = new PostHolder(postTip);
                break;
        }
        return baseTipHolder;
    }

    @Override
    public void onBindViewHolder(BaseTipHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        CardItem item = items.get(position);

        int viewType;
        // Anything that is neither a post nor an ad is treated as a post, which PostHolder then
        // reads as a NotifiedPost.
        if (item.getCard() instanceof NotifiedPost) {
            viewType = POST;
        } else if (item.getCard() instanceof Ad) {
            viewType = AD;
        } else {
            viewType = POST;
        }

        return viewType;
    }

    /**
     * Drops every current item, ads included, before copying the posts in.
     */
    public void setPosts(Collection<CardItem<NotifiedPost>> posts) {
        items.clear();
        items.addAll(posts);
        notifyDataSetChanged();
    }

    public void addAd(CardItem<Ad> ad) {
        // Example: with 5 items the ad goes to index 2, after the first two posts; with 1 item it
        // goes to index 1, the end.
        int position = items.size() > 2 ? 2 : items.size();
        items.add(position, ad);
        notifyItemInserted(position);
    }

    public void removeAd() {
        // The ad sits at index 2, or last in a shorter list, matching where addAd put it.
        int position = Math.min(2, items.size() - 1);
        // On an empty list position is -1 and the check stops before get(); otherwise only an Ad
        // at that index is removed.
        boolean hasAd = position >= 0 && items.get(position).getCard() instanceof Ad;
        if (hasAd) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Formats an epoch-millisecond time as a span relative to now, at minute resolution, with the
     * flags value passed through as given.
     */
    private CharSequence formatRelativeTime(long time) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS, 131076);
    }

    public abstract class BaseTipHolder<T> extends RecyclerView.ViewHolder {

        public BaseTipHolder(View itemView) {
            super(itemView);
        }

        protected void bind(CardItem<T> item) {
            // The View handed to OnTipClickListener is this itemView, so its tag carries the bound
            // CardItem.
            itemView.setTag(item);
        }
    }

    public interface OnTipClickListener {

        void onTipClick(View view);

        void onTipLongClick(View view);

    }

    class PostHolder extends BaseTipHolder<NotifiedPost> {

        @BindView(R.id.post_title)
        TextView postTitleView;
        @BindView(R.id.post_short_description)
        TextView postShortDescription;
        @BindView(R.id.post_date)
        TextView postDate;
        @BindView(R.id.post_image)
        ImageView postImageView;

        public PostHolder(View postView) {
            super(postView);
            // ButterKnife fills the @BindView fields from postView through the matching
            // ViewBinding class.
            ButterKnife.bind(this, postView);
        }

        @Override
        protected void bind(CardItem<NotifiedPost> item) {
            super.bind(item);
            NotifiedPost notifiedPost = item.getCard();
            postTitleView.setText(notifiedPost.getTitle());
            postShortDescription.setText(notifiedPost.getShortDescription());
            postDate.setText(formatRelativeTime(notifiedPost.getDate()));

            picasso.load(notifiedPost.getImageUrl())
                    .placeholder(R.drawable.transparent)
                    .into(postImageView);

            // Listeners are set again on every bind, replacing those left from the item this
            // reused row showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTipClick(v);
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // With no listener, the long press is reported as not consumed, so the view's
                    // default handling goes on.
                    boolean consumed;
                    if (listener != null) {
                        listener.onTipLongClick(v);
                        consumed = true;
                    } else {
                        consumed = false;
                    }
                    return consumed;
                }
            });
        }
    }

    class AdHolder extends BaseTipHolder<Ad> {

        private ViewGroup container;

        public AdHolder(ViewGroup container) {
            super(container);
            this.container = container;
        }

        @Override
        protected void bind(CardItem<Ad> item) {
            super.bind(item);
            // The Ad must also be an AdBannerEvent for the cast to succeed; it then draws itself
            // into the holder's container.
            Ad ad = item.getCard();
            ((AdBannerEvent) ad).show(container);
        }
    }
}
