/*
 * Looks up the required recycler_view in the fragment's view and stores it in the fragment's
 * recyclerView field. unbind drops that field and this binding's own reference to the fragment.
 */
package com.brinetia.medbrief.drawer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinetia.medbrief.R;

/**
 * Binds RegistrationDetailsPageThree_v2's recycler view and clears it on unbind.
 */
public class RegistrationDetailsPageThree_v2_ViewBinding implements Unbinder {
  private RegistrationDetailsPageThree_v2 target;

  @UiThread
  public RegistrationDetailsPageThree_v2_ViewBinding(RegistrationDetailsPageThree_v2 target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationDetailsPageThree_v2 target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
