package com.application.common.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.Explode;
import android.transition.Transition;

public class TransitionUtils {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Transition makeEnterTransition() {
        Explode explode = new Explode();
        return explode;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Transition makeSharedElementEnterTransition(Context context) {
        ChangeBounds explode = new ChangeBounds();
        return explode;
    }
}
