/*
 * Bitmap helpers that tint a drawable's bitmap red, draw a filtered copy of a bitmap, and write a
 * bitmap as a JPEG file for sharing.
 */
package com.application.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.application.common.util.PrintUtil;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtil {
    public static Bitmap changeImageColor(Drawable currentImage) {
        // The filter is set on the passed drawable itself, so the caller's drawable also draws red
        // afterwards.
        currentImage.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
        Bitmap bitmap = ((BitmapDrawable) currentImage).getBitmap();
        // The copy is mutable because a Canvas can only draw into a mutable bitmap, and only a
        // BitmapDrawable passes the cast above.
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // SRC_ATOP keeps each pixel's alpha, so transparent areas stay transparent while opaque
        // ones turn red.
        new Canvas(mutableBitmap).drawColor(Color.RED, PorterDuff.Mode.SRC_ATOP);
        return mutableBitmap;
    }

    private Bitmap getDarkerBitmap(Bitmap bitmap) {
        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        Bitmap darkerBitmap = Bitmap.createBitmap(w, h, bitmap.getConfig());
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.setColorFilter(0xAAFFFFFF, PorterDuff.Mode.DARKEN);
        Canvas canvas = new Canvas(darkerBitmap);
        drawable.draw(canvas);
        return darkerBitmap;
    }

    public static String saveToInternalStorage(Context context, Bitmap bitmapImage) {
        File directory = context.getExternalCacheDir();
        // Every call uses the same file name, so each call replaces the previously saved image.
        File mypath = new File(directory, "share.jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
                PrintUtil.printStackTrace(e);
            }
        }
        // The path is returned whether or not the compression and write succeeded.
        return mypath.getAbsolutePath();

    }

}
