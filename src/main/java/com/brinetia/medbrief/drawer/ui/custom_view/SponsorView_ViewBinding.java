/*
 * Connects SponsorView's imvLogo to its layout view, failing when the id is absent, and on unbind
 * clears the field; a second unbind throws because target is already null.
 */
package com.brinetia.medbrief.drawer.ui.custom_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinetia.medbrief.R;

public class SponsorView_ViewBinding implements Unbinder {
  private SponsorView target;

  @UiThread
  public SponsorView_ViewBinding(SponsorView target) {
    this(target, target);
  }

  @UiThread
  public SponsorView_ViewBinding(SponsorView target, View source) {
    this.target = target;

    target.imvLogo = Utils.findRequiredViewAsType(source, R.id.imvLogo, "field 'imvLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SponsorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvLogo = null;
  }
}
