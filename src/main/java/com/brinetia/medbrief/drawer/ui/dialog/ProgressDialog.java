package com.brinetia.medbrief.drawer.ui.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Progress dialog over MaterialDialog. Title and content are collected on the builder and the
 * dialog is built on show(), so set them before showing.
 */
public class ProgressDialog {

    MaterialDialog.Builder builder;
    MaterialDialog dialog;

    public ProgressDialog(Context context) {
        builder = new MaterialDialog.Builder(context)
                .progress(true, 0);
    }

    public void setTitle(String title) {
        builder.title(title);
    }

    public void setContent(String content) {
        builder.content(content);
    }

    /**
     * Shows a spinning progress instead of a bar.
     */
    public void setIndeterminate() {
        builder.progress(true, 0);
    }

    /**
     * A dialog still showing from an earlier call is cancelled first, so only one is on screen.
     */
    public void show() {
        cancel();
        dialog = builder.build();
        dialog.show();
    }

    /**
     * Does nothing when the dialog was never shown.
     */
    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }
}
