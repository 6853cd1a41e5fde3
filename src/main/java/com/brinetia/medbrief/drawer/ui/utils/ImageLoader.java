/*
 * Loads images into ImageViews with Glide through one shared instance. Images decode as ARGB_8888
 * and disk caching is off. load keeps only the file name of the given URL and appends it to
 * AppConfigure.imageBaseUrl, showing a blur placeholder while loading. loadSponsor uses the URL
 * unchanged and has no placeholder.
 */
package com.brinetia.medbrief.drawer.ui.utils;

import android.widget.ImageView;

import com.application.common.util.AppConfigure;
import com.application.common.util.PrintUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brinetia.medbrief.R;

public class ImageLoader {

    private static final ImageLoader loader = new ImageLoader();

    public static ImageLoader getLoader() {
        return loader;
    }

    public void load(String url, ImageView imvImage) {
        RequestOptions options = new RequestOptions();
        options.format(DecodeFormat.PREFER_ARGB_8888);
        options.placeholder(R.drawable.blur);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        // For "a/b/pic.jpg" this keeps "pic.jpg". With no slash, lastIndexOf gives -1, the start
        // becomes 0, and the whole string is kept.
        String imageName= url.substring(url.lastIndexOf("/")+1, url.length());


        String imageUrl= AppConfigure.imageBaseUrl+ imageName;

        PrintUtil.systemPrint(" the image url is "+ imageUrl);
        Glide.with(imvImage.getContext()).load(imageUrl).apply(options).into(imvImage);
    }
    public void loadSponsor(String url, ImageView imvImage)
    {
        RequestOptions options= new RequestOptions();
        options.format(DecodeFormat.PREFER_ARGB_8888);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(imvImage.getContext()).load(url).apply(options).into(imvImage);
    }
}
