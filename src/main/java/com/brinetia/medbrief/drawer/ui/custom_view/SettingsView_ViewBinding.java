/*
 * Connects SettingsView's fields to views in its inflated layout. The constructor looks up each
 * required id in source, casts it to the field's type and assigns it, and attaches a debouncing
 * click listener on btnRetry that calls onRetry. It keeps the retry view so unbind can detach that
 * listener. unbind nulls every bound field and may run once only.
 */
package com.brinetia.medbrief.drawer.ui.custom_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinetia.medbrief.R;

public class SettingsView_ViewBinding implements Unbinder {
  private SettingsView target;

  private View viewBtnRetry;

  @UiThread
  public SettingsView_ViewBinding(SettingsView target) {
    this(target, target);
  }

  @UiThread
  public SettingsView_ViewBinding(final SettingsView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is absent or has the wrong
    // type, so the layout must contain all these ids.
    target.btnMyFeed = Utils.findRequiredViewAsType(source, R.id.btnMyFeed, "field 'btnMyFeed'", ImageView.class);
    target.btnSaved = Utils.findRequiredViewAsType(source, R.id.btnSaved, "field 'btnSaved'", ImageView.class);
    target.btnLikes = Utils.findRequiredViewAsType(source, R.id.btnLikes, "field 'btnLikes'", ImageView.class);
    target.btnUnread = Utils.findRequiredViewAsType(source, R.id.btnUnread, "field 'btnUnread'", ImageView.class);
    target.checkList = Utils.findRequiredViewAsType(source, R.id.list_checklist, "field 'checkList'", RecyclerView.class);
    target.view_feed = Utils.findRequiredView(source, R.id.view_feed, "field 'view_feed'");
    target.view_save = Utils.findRequiredView(source, R.id.view_save, "field 'view_save'");
    target.view_like = Utils.findRequiredView(source, R.id.view_my_likes, "field 'view_like'");
    target.view_unread = Utils.findRequiredView(source, R.id.view_unread, "field 'view_unread'");
    target.ffLoaderWrapper = Utils.findRequiredViewAsType(source, R.id.ffLoaderWrapper, "field 'ffLoaderWrapper'", FrameLayout.class);
    target.llProgressWrapper = Utils.findRequiredViewAsType(source, R.id.llProgresWrapper, "field 'llProgressWrapper'", LinearLayout.class);
    // One lookup serves both the field and the click binding; the description names both for the
    // failure message.
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'onRetry'");
    target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", Button.class);
    viewBtnRetry = view;
    // The debouncing listener drops a second click arriving before the main thread re-enables it,
    // so a double tap triggers one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
    target.upgradeLayout = Utils.findRequiredViewAsType(source, R.id.upgradeLayout, "field 'upgradeLayout'", RelativeLayout.class);
    target.checkListLayout = Utils.findRequiredViewAsType(source, R.id.checkListLayout, "field 'checkListLayout'", LinearLayout.class);
    target.tvUpgradeLabel = Utils.findRequiredViewAsType(source, R.id.tvUpgradeLabel, "field 'tvUpgradeLabel'", TextView.class);
    target.tvUpgradeMsg = Utils.findRequiredViewAsType(source, R.id.tvUpgradeMsg, "field 'tvUpgradeMsg'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.imvSetting = Utils.findRequiredViewAsType(source, R.id.imvSetting, "field 'imvSetting'", ImageView.class);
    target.imvBack = Utils.findRequiredViewAsType(source, R.id.imvBack, "field 'imvBack'", ImageView.class);
    target.llSubscription = Utils.findRequiredViewAsType(source, R.id.llSubscription, "field 'llSubscription'", LinearLayout.class);
    target.imvLogout = Utils.findRequiredViewAsType(source, R.id.imvLogout, "field 'imvLogout'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsView target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMyFeed = null;
    target.btnSaved = null;
    target.btnLikes = null;
    target.btnUnread = null;
    target.checkList = null;
    target.view_feed = null;
    target.view_save = null;
    target.view_like = null;
    target.view_unread = null;
    target.ffLoaderWrapper = null;
    target.llProgressWrapper = null;
    target.btnRetry = null;
    target.upgradeLayout = null;
    target.checkListLayout = null;
    target.tvUpgradeLabel = null;
    target.tvUpgradeMsg = null;
    target.tvVersion = null;
    target.imvSetting = null;
    target.imvBack = null;
    target.llSubscription = null;
    target.imvLogout = null;

    // Detaching the listener drops its reference to target along with the fields.
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
  }
}
