/*
 * Connects the sign-up button in the fragment's layout to onRegister and disconnects it again on
 * unbind. The constructor finds the view in source and wraps the call in a debouncing click
 * listener. Unbind clears the listener and both references, so neither the fragment nor the view
 * is held afterwards.
 */
package com.brinetia.medbrief.drawer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinetia.medbrief.R;

public class RegistrationDetailsPageThree_ViewBinding implements Unbinder {
  private RegistrationDetailsPageThree target;

  private View viewBtnSignUp;

  @UiThread
  public RegistrationDetailsPageThree_ViewBinding(final RegistrationDetailsPageThree target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSignUp, "method 'onRegister'");
    viewBtnSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationDetailsPageThree target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnSignUp.setOnClickListener(null);
    viewBtnSignUp = null;
  }
}
