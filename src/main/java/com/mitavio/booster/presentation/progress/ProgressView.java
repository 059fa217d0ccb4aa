/*
 * Base view for a progress screen in which each item is an icon plus a label. Subclasses build
 * their layout in init and call showDefault, showState or showCheckedDelayed. These forward to one
 * strategy, chosen once per process by API level. Below API 23 LegacyStrategy swaps static vector
 * images at once. From 23, Api23Strategy posts animated drawables to the main thread and delays
 * the move to checked so the running checking animation can end its current cycle. In both
 * strategies state 0 means checking and state 1 checked.
 */
package com.mitavio.booster.presentation.progress;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitavio.booster.R;
import com.mitavio.booster.ui.CheckableImageView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ProgressView extends FrameLayout {

    /**
     * Static, so every ProgressView shares one strategy, including Api23Strategy's handler and its
     * map of start times.
     */
    static Strategy strategy;

    static {
        if (Build.VERSION.SDK_INT >= 23) {
            strategy = new Api23Strategy();
        } else {
            strategy = new LegacyStrategy();
        }
    }

    /**
     * init runs inside the constructor, before a subclass's own field initializers. A subclass
     * field with an initializer would overwrite any value init assigned to it.
     */
    public ProgressView(Context context) {
        super(context);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void showDefault(CheckableImageView iv, TextView tv) {
        strategy.showDefault(getContext(), iv, tv);
    }

    protected void showCheckedDelayed(CheckableImageView iv, TextView tv, long delay) {
        strategy.showCheckedDelayed(getContext(), iv, tv, delay);
    }

    protected void showState(CheckableImageView iv, TextView tv, int state) {
        strategy.showState(getContext(), iv, tv, state);
    }

    protected abstract void init();

    public abstract void setFirstItemState(int state);

    public abstract void setTitle(int title);

    interface Strategy {
        void showDefault(Context context, CheckableImageView iv, TextView tv);

        void showState(Context context, CheckableImageView iv, TextView tv, int state);

        void showCheckedDelayed(Context context, CheckableImageView iv, TextView tv, long delay);
    }

    static class LegacyStrategy implements Strategy {
        @SuppressWarnings("deprecation")
        public void showDefault(Context context, CheckableImageView iv, TextView tv) {
            iv.setChecked(false);
            iv.setImageResource(R.drawable.ic_dot_grey);
            iv.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_dot_grey, null));
            // Dims the label to mark the item as not started; both strategies set alpha back to 1
            // when a state is shown.
            tv.setAlpha(0.3f);
        }

        @Override
        public void showCheckedDelayed(Context context, CheckableImageView iv, TextView tv, long delay) {
            showState(context, iv, tv, 1);
        }

        public void showState(Context context, CheckableImageView iv, TextView tv, int state) {
            int drawable = 0;
            boolean checked = false;
            // Any state other than 0 or 1 leaves drawable at 0 and checked at false.
            switch (state) {
                case 0:
                    drawable = R.drawable.vd_checking;
                    break;
                case 1:
                    drawable = R.drawable.vd_checked;
                    checked = true;
                    break;
            }
            iv.setImageDrawable(VectorDrawableCompat.create(context.getResources(), drawable, null));
            iv.setChecked(checked);
            tv.setAlpha(1f);
        }
    }

    static class Api23Strategy extends LegacyStrategy {
        /**
         * Bound to the main looper, so the posted updaters touch views on the UI thread whichever
         * thread calls in.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Start time of the checking animation per view. An entry stays until that view receives
         * state 1 or the view is garbage collected.
         */
        private final Map<View, Long> pendingTimes = new WeakHashMap<>();

        @Override
        public void showCheckedDelayed(Context context, CheckableImageView iv, TextView tv, long delay) {
            // The checked flag changes at once, while the image only changes after the delay.
            iv.setChecked(true);

            handler.postDelayed(new DrawableUpdater(context, iv, tv, R.drawable.avd_process_checked), delay);
        }

        @Override
        public void showState(Context context, CheckableImageView view, TextView text, int state) {
            int drawable = 0;
            boolean checked = false;
            // This must run for every state, not only state 1, because it also records or clears
            // the view's start time that later delays depend on.
            long delay = computeDelay(context, view, state);
            switch (state) {
                case 0:
                    drawable = R.drawable.avd_process_checking;
                    break;
                case 1:
                    drawable = R.drawable.avd_process_checking_to_checked;
                    checked = true;
                    break;
            }
            view.setChecked(checked);
            // For state 0 the delay is 0, so the update runs on the next pass of the main loop.
            handler.postDelayed(new DrawableUpdater(context, view, text, drawable), delay);
        }

        /**
         * Returns 0 unless state is 1 and the view has a recorded start time. Any other state
         * records the current time, replacing an earlier entry. Example: checking_time 1000 and a
         * start 2500 ms ago give 2500 % 1000 = 500, so the delay is 1000 - 500 = 500. An elapsed
         * time of exactly 3000 gives a full 1000, not 0.
         */
        protected long computeDelay(Context context, View view, int state) {
            long delay = 0;
            if (state == 1) {
                if (pendingTimes.containsKey(view)) {
                    long checkingTime = context.getResources().getInteger(R.integer.checking_time);
                    delay += checkingTime - (System.currentTimeMillis() - pendingTimes.get(view)) % checkingTime;
                    // The entry is removed, so a second state-1 call for the same view gets no
                    // delay.
                    pendingTimes.remove(view);
                }
            } else {
                pendingTimes.put(view, System.currentTimeMillis());
            }
            return delay;
        }

        /**
         * Holds only weak references, so a pending post does not keep the context or views alive.
         * If any of them has been collected, run does nothing.
         */
        private static final class DrawableUpdater implements Runnable {
            private final WeakReference<Context> contextRef;
            private final WeakReference<ImageView> viewRef;
            private final WeakReference<TextView> textRef;
            private final int drawableRes;

            private DrawableUpdater(Context context, ImageView view, TextView text, int drawableRes) {
                this.contextRef = new WeakReference<>(context);
                this.viewRef = new WeakReference<>(view);
                this.textRef = new WeakReference<>(text);
                this.drawableRes = drawableRes;
            }

            @Override
            public void run() {
                Context context = contextRef.get();
                ImageView view = viewRef.get();
                TextView text = textRef.get();
                if (context == null || view == null || text == null) {
                    return;
                }

                AnimatedVectorDrawableCompat d = AnimatedVectorDrawableCompat.create(context, drawableRes);
                // If create returns null, nothing changes, not even the label's alpha.
                if (d != null) {
                    view.setImageDrawable(d);
                    d.start();
                    text.setAlpha(1f);
                }
            }
        }
    }
}
