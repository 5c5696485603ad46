/*
 * Loads an image URL into an ImageView with Glide, center-cropped and with both the source and the
 * transformed result cached on disk.
 */
package com.projects.melih.wonderandwander.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * This class loads images into image views.
 */
public final class ImageLoader {

    public static void loadImage(ImageView imageView, String imageUrl) {
        Context context = imageView.getContext();

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // The request is tied to the view's context, so Glide can follow that context's lifecycle
        // when loading into the view.
        Glide.with(context)
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }
}
