package com.application.common.ui;

import android.content.res.ColorStateList;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.AppCompatCheckBox;

/**
 * Helpers for styling views from code.
 */
public class GUIUtils {

    /**
     * Tints the checkbox's button with the given colour in both its checked and unchecked states.
     */
    public static void setAppCompatCheckBoxColors(AppCompatCheckBox checkBox, int color) {
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_checked}
                },
                new int[]{
                        color,
                        color
                });
        CompoundButtonCompat.setButtonTintList(checkBox, colorStateList);
    }
}
