package com.mitavio.booster.ui.animations;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a list of Animation2 objects on one clock that starts when build is called: update passes
 * each animation the time elapsed since then and drops those that report they are done. draw and
 * setSize forward to the remaining animations in list order.
 */
public class AnimationController {

    private final List<Animation2> animations;
    private final Context context;

    private final long startTime;

    private AnimationController(final Builder builder) {
        this.context = builder.context;
        // The builder's list itself is kept, not a copy.
        this.animations = builder.animations;

        // Every animation's startTime and delay are measured from this moment.
        this.startTime = System.currentTimeMillis();
    }

    private void removeAnimation(final Animation2 animation) {
        this.animations.remove(animation);
    }

    public void update() {
        Animation2 animation;
        for (int i = 0; i < this.animations.size(); i++) {
            animation = this.animations.get(i);
            // Finished animations are dropped from the list
            if (!animation.update(System.currentTimeMillis() - this.startTime)) {
                this.removeAnimation(animation);
                // After the removal the next element has moved into slot i, so the index steps
                // back to avoid skipping it.
                i--;
            }
        }
    }

    public void draw(final Canvas canvas) {
        // Animations are drawn in the order they were added, so later ones paint over earlier
        // ones.
        for (int i = 0, c = this.animations.size(); i < c; i++) {
            this.animations.get(i).draw(canvas);
        }
    }

    public void setSize(final int w, final int h) {
        for (int i = 0, c = this.animations.size(); i < c; i++) {
            // The builder's context is passed on to each animation along with the new size.
            this.animations.get(i).onSizeChanged(this.context, w, h);
        }
    }

    public static class Builder {

        private final Context context;

        private List<Animation2> animations = new ArrayList<>();

        public Builder(final Context context) {
            this.context = context;
        }

        /**
         * Returns the builder so that calls can be chained before build.
         */
        public Builder addAnimation(final Animation2 animation) {
            this.animations.add(animation);
            return this;
        }

        public AnimationController build() {
            return new AnimationController(this);
        }

    }

}
