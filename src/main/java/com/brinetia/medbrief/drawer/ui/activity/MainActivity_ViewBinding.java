/*
 * Looks up the views of a MainActivity layout, stores them in the activity's fields, and routes
 * clicks on the menu and up icons to the activity's imvMenuClick and imvUpClick. The constructor
 * does every lookup at once. It keeps the two clickable views so that unbind can detach their
 * listeners after the activity's fields are nulled. unbind may run only once per binding.
 */
package com.brinetia.medbrief.drawer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.brinetia.medbrief.R;

import alviza.VerticalViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept apart from target.imvMenu so the listener can still be removed in unbind after that field
   * is cleared.
   */
  private View viewImvMenu;

  private View viewImvUp;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit source, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted description names the field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.double_viewpager, "field 'viewPager'", VerticalViewPager.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.fabMenu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fabMenu'", FloatingActionsMenu.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.llToolbar, "field 'llToolbar'", LinearLayout.class);
    // One view serves both a field and a click method, so it is found once, then cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.imvMenu, "field 'imvMenu' and method 'imvMenuClick'");
    target.imvMenu = Utils.castView(view, R.id.imvMenu, "field 'imvMenu'", ImageView.class);
    viewImvMenu = view;
    // The debouncing listener drops a click that arrives before a previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imvMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imvUp, "field 'imvUp' and method 'imvUpClick'");
    target.imvUp = Utils.castView(view, R.id.imvUp, "field 'imvUp'", ImageView.class);
    viewImvUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imvUpClick();
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.frameLayout = null;
    target.fabMenu = null;
    target.llToolbar = null;
    target.imvMenu = null;
    target.imvUp = null;
    target.tvCount = null;
    target.tvToolbarTitle = null;
    target.rootView = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    viewImvMenu.setOnClickListener(null);
    viewImvMenu = null;
    viewImvUp.setOnClickListener(null);
    viewImvUp = null;
  }
}
