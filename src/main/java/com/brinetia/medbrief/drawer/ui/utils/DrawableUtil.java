/*
 * Switches a view's outline between an error look and a normal look. The view's background must be
 * a LayerDrawable with a GradientDrawable layer whose id is edtBackground. showViewAsError sets a
 * 5-pixel red stroke, and showViewAsNormal restores a 1-pixel stroke in the divider colour. Any
 * other background makes a cast fail or returns no layer; the exception is logged and the view
 * stays as it was.
 */
package com.brinetia.medbrief.drawer.ui.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import com.application.common.util.PrintUtil;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.ui.App;

public class DrawableUtil {

    public static void showViewAsError(View edt)
    {
        try {
            LayerDrawable ld = (LayerDrawable) edt.getBackground();
            GradientDrawable sd = (GradientDrawable) ld.findDrawableByLayerId(R.id.edtBackground);
            sd.setStroke(5, Color.RED);
        }
        catch (Exception e)
        {
            PrintUtil.printStackTrace(e);
        }
    }

    public static void showViewAsNormal(View edt)
    {
        try {
            LayerDrawable ld = (LayerDrawable) edt.getBackground();
            GradientDrawable sd = (GradientDrawable) ld.findDrawableByLayerId(R.id.edtBackground);
            sd.setStroke(1, App.getColorFromResource(R.color.colorDivider));
        }
        catch (Exception e)
        {
            PrintUtil.printStackTrace(e);
        }
    }
}
