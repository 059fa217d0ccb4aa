/*
 * Sets an ImageView's layout to a fixed width and height through an AsyncTask. The background step
 * does no work, and onPostExecute, which AsyncTask runs on the main thread, writes the sizes into
 * the view's existing layout params.
 */
package com.mitavio.booster.util;

import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageResizeTask extends AsyncTask<Void, Void, Void> {

    ImageView imageView;
    int height;
    int width;

    public ImageResizeTask(ImageView imageView, int width, int height) {
        this.imageView = imageView;
        this.height = height;
        this.width = width;
    }

    protected Void computeInBackground(Void... params) {
        return null;
    }

    protected void applyLayoutParams(Void result) {
        super.onPostExecute(result);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // A view without layout params is left untouched; setLayoutParams is called again so the
        // view applies the new size.
        if (layoutParams != null) {
            layoutParams.height = height;
            layoutParams.width = width;
            imageView.setLayoutParams(layoutParams);
            imageView.invalidate();
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return computeInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        applyLayoutParams(result);
    }
}
