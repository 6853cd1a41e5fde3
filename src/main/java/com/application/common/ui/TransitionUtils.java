/*
 * Supplies a new framework transition on each call: an explode effect for activity entry and a
 * bounds change for shared elements.
 */
package com.application.common.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.Explode;
import android.transition.Transition;

public class TransitionUtils {
    /**
     * These framework classes exist only from Lollipop onward, so callers must check the version
     * first.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Transition makeEnterTransition() {
        return new Explode();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Transition makeSharedElementEnterTransition(Context context) {
        return new ChangeBounds();
    }
}
