/*
 * Image page for the media pager: inflates an image layout into the content area and loads the
 * file named by the item's identifier into it with Picasso.
 */
package com.mitavio.booster.presentation.whatsApp.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mitavio.booster.R;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ImagePageFragment extends WhatsAppBaseFragment {

    @Override
    protected void inflateContent(ViewGroup container) {
        Context context = container.getContext();
        LayoutInflater.from(context).inflate(R.layout.whatsapp_pager_image_item, container, true);
        ImageView ivImage = (ImageView) container.findViewById(R.id.ivImage);
        File imageFile = new File(mediaItem.identifier());
        // A missing file leaves the ImageView empty; fit() waits until the view has a size, and
        // centerCrop fills it, cropping whatever overflows.
        if (imageFile.exists())
        Picasso.with(context).load(imageFile).fit().centerCrop().into(ivImage);
    }

}
