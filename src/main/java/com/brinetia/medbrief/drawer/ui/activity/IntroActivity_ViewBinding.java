/*
 * Finds IntroActivity's view pager and its login, sign-up and explore views, and routes each
 * view's clicks to goToLogin, goToSignUp or goToFeeds. unbind() clears the pager field and all
 * three listeners, and throws if called twice.
 */
package com.brinetia.medbrief.drawer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinetia.medbrief.R;

/**
 * Binds IntroActivity's pager and wires its login, sign-up and explore clicks.
 */
public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  private View viewLogin;

  private View viewSignup;

  private View viewExplore;

  @UiThread
  public IntroActivity_ViewBinding(IntroActivity target) {
    // The decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    this.target = target;

    View view;
    // The pager is bound to its field, while the three views below get only a listener and no
    // field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // A missing id throws with this description. The view is kept so unbind() can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.login, "method 'goToLogin'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup, "method 'goToSignUp'");
    viewSignup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.explore, "method 'goToFeeds'");
    viewExplore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToFeeds();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    // Each listener captures target, so detaching them stops the views from holding the activity
    // after unbind.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewSignup.setOnClickListener(null);
    viewSignup = null;
    viewExplore.setOnClickListener(null);
    viewExplore = null;
  }
}
