/*
 * Shows a RecyclerView grid of header rows and media rows, and lets each media row be opened or
 * ticked, reporting both through a weakly held SelectionListener. setItems replaces the row list,
 * and removeItems drops media rows whose identifier equals a given path. Pictures load through
 * Picasso, while video thumbnails are built on a serial AsyncTask and kept in a memory cache
 * shared by every adapter. The drawable currently in an image view records which thumbnail task
 * owns that view, and that record is how stale or duplicate work is detected when views are
 * recycled.
 */
package com.mitavio.booster.presentation.whatsApp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.util.LruCache;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.booster.R;
import com.mitavio.booster.util.MediaTypes;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.BaseViewHolder> {

    /**
     * Static, so all adapters and holders share one cache, created by the first constructor; keys
     * are video paths and sizes are counted in kilobytes.
     */
    private static LruCache<String, BitmapDrawable> bitmapCache;

    private List<GridItem> items = new ArrayList<>();
    /**
     * Weak, so the adapter does not keep the listener alive; once the listener is collected,
     * clicks and checks are dropped.
     */
    private WeakReference<SelectionListener> listener;

    /**
     * Holders keep only a weak reference to this object, so this field is what keeps it reachable
     * for as long as the adapter lives.
     */
    private final ItemListener itemListener = new ItemListener() {

        @Override
        public void onCheckClicked(MediaFileGrid mediaFileGrid) {
            if (listener != null && listener.get() != null) {
                // Reads isChecked after the holder has toggled it, so the listener receives the
                // new state.
                listener.get().onItemChecked(mediaFileGrid, mediaFileGrid.isChecked());
            }
        }

        @Override
        public void onItemClicked(MediaFileGrid mediaFileGrid) {
            if (listener != null && listener.get() != null) {
                listener.get().onItemClick(mediaFileGrid);
            }
        }
    };

    public GalleryAdapter() {
        if (bitmapCache == null) {
            // maxMemory is in bytes, and dividing by 1024 gives kilobytes, the same unit
            // sizeOfBitmap returns. Example: a 64 MB heap gives 65536 KB and a cache limit of 8192
            // KB.
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            // Use 1/8th of the available memory for this memory cache.
            final int cacheSize = maxMemory / 8;
            // The limit is computed only while the cache is still null, so later adapters reuse
            // the first cache whatever the heap reports then.
            bitmapCache = new LruCache<String, BitmapDrawable>(cacheSize) {
                @Override
                protected int sizeOf(String key, BitmapDrawable bitmap) {
                    return sizeOfBitmap(key, bitmap);
                }

                protected int sizeOfBitmap(String path, BitmapDrawable bitmap) {
                    // Example: a 96 by 96 bitmap at 4 bytes per pixel is 36864 bytes, counted as
                    // 36 KB; integer division rounds down, so a bitmap under 1 KB counts as 0.
                    return bitmap.getBitmap().getByteCount() / 1024;
                }
            };
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Any view type other than 1 gets a media holder, so a header item reporting another type
     * would fail its cast to MediaFileGrid in bind.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        View v;
        switch (viewType) {
            // header row
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.whatsapp_header_grid_item, parent,
                        false);
                holder = new HeaderElementViewHolder(v);
                break;
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.whatsapp_grid_item, parent, false);
                holder = new ItemElementViewHolder(v, itemListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        // The holder casts the item to the kind it expects, which works only because
        // getItemViewType reads the same list at the same position.
        GridItem item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show until setItems is called again.
     */
    public void setItems(List<GridItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setListener(SelectionListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    /**
     * Each path removes at most the first media row with that identifier, and paths with no match
     * are skipped; notifyDataSetChanged runs once afterwards, even when nothing matched.
     */
    public void removeItems(List<String> paths) {
        int index;
        for (String p : paths) {
            index = indexOfPath(p);
            if (index != -1) {
                items.remove(index);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Linear search that skips headers and relies on MediaFileGrid.equals(String), which compares
     * identifiers. index is increased after each check, so the loop stops one past the match: a
     * match at position 2 exits with index 3 and returns 2, and no match returns -1.
     */
    private int indexOfPath(String p) {
        int size = items.size();
        int index = 0;
        GridItem item;
        boolean found = false;
        while (!found && index < size) {
            item = items.get(index);
            if (item instanceof MediaFileGrid) {
                found = ((MediaFileGrid) item).equals(p);
            }
            index++;
        }
        return found ? index - 1 : -1;
    }

    static class HeaderElementViewHolder extends BaseViewHolder {

        @BindView(R.id.tvHeader)
        TextView tvHeader;

        private HeaderElementViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void bind(GridItem item) {
            GridHeaderItem headerItem = (GridHeaderItem) item;
            // getHeaderCount is passed to getString as a string resource id, so it must name an
            // existing string resource.
            String header = context.getString(headerItem.getHeaderCount());
            tvHeader.setText(header);
        }
    }

    static class ItemElementViewHolder extends BaseViewHolder {

        @BindView(R.id.ivIndicator)
        ImageView indicator;

        @BindView(R.id.ivPicture)
        ImageView ivPicture;
        @BindView(R.id.ivVideo)
        ImageView ivVideo;
        @BindView(R.id.ivVideoIndicator)
        ImageView videoIndicator;

        /**
         * Weak reference to the adapter's itemListener; each click handler checks it before
         * calling.
         */
        final WeakReference<ItemListener> listenerRef;
        final Drawable placeholder;

        private ItemElementViewHolder(View itemView, ItemListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            listenerRef = new WeakReference<>(listener);
            // Created once per holder and reused on every binding, both as the Picasso placeholder
            // and as the picture shown when the file is missing.
            placeholder = android.support.graphics.drawable.VectorDrawableCompat.create(context.getResources(), R.drawable.whatsapp_icon_double_margin,
                    null);
        }

        @Override
        protected void bind(GridItem item) {
            final MediaFileGrid mediaFileGrid = (MediaFileGrid) item;
            // When the listener is gone at bind time, no new row click handler is installed.
            if (listenerRef != null && listenerRef.get() != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listenerRef.get().onItemClicked(mediaFileGrid);
                    }
                });
            }
            // The checkbox image is read from the model on every bind, because a holder is reused
            // for different items.
            indicator.setImageDrawable(context.getResources().getDrawable((mediaFileGrid.isChecked() ?
                    R.drawable.circle_checkbox_on : R.drawable.circle_checkbox_off)));
            indicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean checked = mediaFileGrid.isChecked();
                    // The model is toggled before the listener is called, so onCheckClicked and
                    // the adapter's onItemChecked both see the new value.
                    mediaFileGrid.setChecked(!checked);
                    indicator.setImageDrawable(context.getResources().getDrawable((mediaFileGrid.isChecked() ?
                            R.drawable.circle_checkbox_on : R.drawable.circle_checkbox_off)));
                    if (listenerRef != null && listenerRef.get() != null) {
                        listenerRef.get().onCheckClicked(mediaFileGrid);
                    }
                }
            });
            // Videos show in ivVideo with the overlay icon, and pictures show in ivPicture. Both
            // branches set all three visibilities because a recycled holder may have shown the
            // other kind, and INVISIBLE keeps the layout space.
            if (MediaTypes.isVideo(mediaFileGrid.identifier())) {
                ivVideo.setVisibility(View.VISIBLE);
                ivPicture.setVisibility(View.INVISIBLE);
                videoIndicator.setVisibility(View.VISIBLE);
                loadThumbnail(mediaFileGrid.identifier(), ivVideo,
                        context.getResources(), null);
            } else {
                ivVideo.setVisibility(View.INVISIBLE);
                ivPicture.setVisibility(View.VISIBLE);
                videoIndicator.setVisibility(View.INVISIBLE);
                File imgFile = new File(mediaFileGrid.identifier());
                Resources r = context.getResources();
                //Card width and height
                int width = (int) (75 * r.getDisplayMetrics().density);
                // Both sides are 75 dp converted to pixels and truncated: at density 1.5 this
                // gives 112 px, and at density 2.0 it gives 150 px.
                int height = (int) (75 * r.getDisplayMetrics().density);
                if (imgFile.exists()) {
                    // Resizing to the square cell with centerCrop keeps large photos from being
                    // decoded at full size, and the tag groups these requests so Picasso can pause
                    // or cancel them together.
                    Picasso.with(context)
                            .load(imgFile)
                            .placeholder(placeholder)
                            .tag("WhatsAppActivity")
                            .resize(width, height)
                            .centerCrop()
                            .into(ivPicture);
                } else {
                    // Cancelling first stops a Picasso request from an earlier binding of this
                    // view from replacing the placeholder later.
                    Picasso.with(context).cancelRequest(ivPicture);
                    ivPicture.setImageDrawable(placeholder);
                }
            }
        }

        /**
         * Looks in the memory cache first, then checks whether the view already has a task for
         * this path, and only after that starts a new task. A null path does nothing, not even a
         * listener call.
         */
        private void loadThumbnail(String path, ImageView imageView, Resources resources, ImageLoadListener listener) {
            if (path != null) {
                BitmapDrawable bitmapDrawable = null;
                if (bitmapCache != null) {
                    bitmapDrawable = bitmapCache.get(path);
                }
                if (bitmapDrawable != null) {
                    imageView.setImageDrawable(bitmapDrawable);
                    if (listener != null) {
                        listener.onLoaded(true);
                    }
                } else if (cancelPotentialWork(path, imageView)) {
                    final ThumbnailTask task = new ThumbnailTask(path, imageView, resources, listener);
                    Bitmap placeholder = BitmapFactory.decodeResource(resources, R.drawable.whatsapp_icon);
                    final AsyncDrawable asyncDrawable = new AsyncDrawable(resources, placeholder, task);
                    // The AsyncDrawable must be in place before execute, because doInBackground
                    // gives up unless the view's drawable still points at this task.
                    imageView.setImageDrawable(asyncDrawable);
                    // SERIAL_EXECUTOR runs thumbnail tasks one at a time, in the order they were
                    // submitted.
                    task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                }
            }
        }

        /**
         * Returns null when the view is null, when it shows something other than an AsyncDrawable,
         * or when that drawable's task has been garbage collected.
         */
        private ThumbnailTask getThumbnailTask(ImageView imageView) {
            ThumbnailTask result = null;
            if (imageView != null) {
                final Drawable drawable = imageView.getDrawable();
                if (drawable instanceof AsyncDrawable) {
                    final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                    result = asyncDrawable.getTask();
                }
            }
            return result;
        }

        /**
         * A true result tells the caller to start new work: either no task is attached, or a task
         * for another path was cancelled with interruption allowed. A false result means a task
         * for the same path is already pending.
         */
        public boolean cancelPotentialWork(Object data, ImageView imageView) {
            boolean result = true;
            final ThumbnailTask task = getThumbnailTask(imageView);
            if (task != null) {
                final String path = task.path;
                if (path == null || !path.equals(data)) {
                    task.cancel(true);
                } else {
                    // The same work is already in progress.
                    result = false;
                }
            }
            return result;
        }

        /**
         * Keeps the first drawable stored for a path, and a later one for the same path is not
         * put.
         */
        public void addBitmapToCache(String path, BitmapDrawable bitmapDrawable) {
            if (getBitmapFromCache(path) == null) {
                bitmapCache.put(path, bitmapDrawable);
            }
        }

        public BitmapDrawable getBitmapFromCache(String path) {
            return bitmapCache.get(path);
        }

        public interface ImageLoadListener {

            void onLoaded(boolean success);
        }

        /**
         * Placeholder drawable that also points at the task loading the real image; the reference
         * is weak, so the drawable alone does not keep the task reachable.
         */
        private static class AsyncDrawable extends BitmapDrawable {

            private final WeakReference<ThumbnailTask> taskRef;

            public AsyncDrawable(Resources res, Bitmap bitmap, ThumbnailTask bitmapWorkerTask) {
                super(res, bitmap);
                taskRef = new WeakReference<>(bitmapWorkerTask);
            }

            public ThumbnailTask getTask() {
                return taskRef.get();
            }
        }

        /**
         * Builds one video thumbnail off the main thread and shows it only if the target view is
         * still waiting for this same task.
         */
        private class ThumbnailTask extends AsyncTask<Void, Void, BitmapDrawable> {

            /**
             * Weak, so a pending task does not keep the view or the resources reachable.
             */
            private final WeakReference<ImageView> imageViewRef;
            private final WeakReference<Resources> resourcesRef;

            private final ImageLoadListener listener;

            /**
             * Read by cancelPotentialWork to decide whether a pending task already covers the
             * requested path.
             */
            private String path;

            public ThumbnailTask(String path, ImageView imageView, Resources resources, ImageLoadListener listener) {
                this.path = path;
                this.imageViewRef = new WeakReference<>(imageView);
                this.resourcesRef = new WeakReference<>(resources);
                this.listener = listener;
            }

            @Override
            protected BitmapDrawable doInBackground(Void... params) {
                BitmapDrawable bitmapDrawable = null;
                // The cancel and attachment checks repeat before each costly step, so a cancelled
                // or reassigned task stops early and returns null. The cache is checked again
                // because an earlier task for the same path may have filled it while this one
                // waited in the serial queue.
                if (bitmapCache != null && !this.isCancelled() && getAttachedImageView() != null) {
                    bitmapDrawable = getBitmapFromCache(path);
                }
                Bitmap bitmap = null;
                if (bitmapDrawable == null && !this.isCancelled() && getAttachedImageView() != null) {
                    // ThumbnailUtils returns null when it cannot make a thumbnail, which leaves
                    // the result null and puts nothing in the cache.
                    bitmap = createVideoThumbnail(path);
                }
                if (bitmap != null && resourcesRef.get() != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        bitmapDrawable = new BitmapDrawable(resourcesRef.get(), bitmap);
                    } else {
                        bitmapDrawable = new ThumbnailDrawable(resourcesRef.get(), bitmap);
                    }
                    // Cached even if the view has since been given to another item, so a later
                    // bind of the same video is served from memory.
                    addBitmapToCache(path, bitmapDrawable);
                }
                return bitmapDrawable;
            }

            @Override
            protected void onPostExecute(BitmapDrawable bitmapDrawable) {
                showThumbnail(bitmapDrawable);
            }

            protected void showThumbnail(BitmapDrawable bitmapDrawable) {
                // A cancelled task shows nothing and reports failure to the listener.
                if (isCancelled()) {
                    bitmapDrawable = null;
                }

                final ImageView imageView = getAttachedImageView();
                if (bitmapDrawable != null && imageView != null) {
                    imageView.setImageDrawable(bitmapDrawable);
                }
                if (listener != null) {
                    // Reports true only when a drawable was produced and the view still belonged
                    // to this task.
                    listener.onLoaded(bitmapDrawable != null && imageView != null);
                }
            }

            /**
             * Gives the view only while its drawable is the AsyncDrawable of this task; once the
             * view is rebound, shows its final image or is collected, this returns null.
             */
            private ImageView getAttachedImageView() {
                final ImageView imageView = imageViewRef.get();
                final ThumbnailTask task = getThumbnailTask(imageView);

                if (this == task) {
                    return imageView;
                }
                return null;
            }

            private Bitmap createVideoThumbnail(String path) {
                // MICRO_KIND asks the platform for its smallest thumbnail size.
                return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MICRO_KIND);
            }
        }
    }

    /**
     * context is taken once from the item view and is then used for resources, strings and Picasso
     * in bind.
     */
    abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        protected Context context;

        private BaseViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        /**
         * Called on every binding of a reused holder, so implementations must set all the view
         * state they touch.
         */
        protected abstract void bind(GridItem item);
    }

    /**
     * Implemented by the screen that owns the adapter and held only weakly through setListener.
     */
    public interface SelectionListener {

        void onItemClick(MediaFileGrid title);

        void onItemChecked(MediaFileGrid title, boolean checked);
    }

    /**
     * Link from the holders to the adapter, which forwards each event to SelectionListener.
     */
    private interface ItemListener {

        void onCheckClicked(MediaFileGrid mediaFileGrid);

        void onItemClicked(MediaFileGrid mediaFileGrid);

    }
}
