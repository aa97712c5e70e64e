package com.daltezo.ahead;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads an ad's image into a view with Glide. */
public class ImageLoader {

    public void load(ImageView view, String url) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(view.getContext()).load(url).into(view);
    }

    public void loadIcon(ImageView view, String url) {
        load(view, url);
    }
}
