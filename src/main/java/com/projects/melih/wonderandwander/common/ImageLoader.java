package com.projects.melih.wonderandwander.common;

import android.content.Context;
import android.widget.ImageView;

import com.b.a.c.b.i;
import com.b.a.g.e;

/**
 * This class loads images into image views.
 */
public final class ImageLoader {

    public static void loadImage(ImageView imageView, String imageUrl) {
        Context context = imageView.getContext();

        e requestOptions = new e()
                .e()
                .b(i.a);

        // A new options object is built for every call, and imageUrl is passed through unchecked.
        com.b.a.c_2.b(context)
                .a(imageUrl)
                .a(requestOptions)
                .a(imageView);
    }
}
