package com.brinetia.medbrief.drawer.ui.activity;

import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Common base of the app's activities. Subclasses call bind() after setContentView.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Binds this activity's annotated view fields and click handlers to its content view. The
     * bindings live as long as the activity, so they are never unbound.
     */
    public void bind() {
        ButterKnife.bind(this);
    }
}
