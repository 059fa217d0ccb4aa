/*
 * Collects bitmap frames into one looping AnimationDrawable. Each addFrame renders a resource
 * through BitmapRenderer at a fixed 176 by 552 size and appends it, and build returns that same
 * instance marked to repeat.
 */
package com.mitavio.booster.presentation.onBoarding.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import com.lordavio.util.app.BitmapRenderer;

public class FrameAnimationBuilder {

    private final Context context;
    private final AnimationDrawable frames = new AnimationDrawable();

    public FrameAnimationBuilder(Context context) {
        this.context = context;
    }

    public FrameAnimationBuilder addFrame(int resourceId, int duration) {
        float width = 176f;
        float height = 552f;

        Bitmap frameBitmap = BitmapRenderer.renderBitmap(context, resourceId, width, height, false, true);
        // A frame that fails to render is skipped silently, so the result can hold fewer frames
        // than there were addFrame calls.
        if (frameBitmap != null) {
            frames.addFrame(new BitmapDrawable(frameBitmap), duration);
        }

        return this;
    }

    public AnimationDrawable build() {
        frames.setOneShot(false);

        return frames;
    }
}
