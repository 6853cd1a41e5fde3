/*
 * Finds ChangePasswordSettingActivity's submit button, both password fields and the toolbar inside
 * a view tree. It stores them in the activity's fields and routes submit clicks to onClickSubmit.
 * unbind() undoes both steps and may run only once.
 */
package com.brinetia.medbrief.drawer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinetia.medbrief.R;

/**
 * Binds ChangePasswordSettingActivity's password fields and toolbar and wires its submit click.
 */
public class ChangePasswordSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), and that null is what makes a second unbind() throw.
   */
  private ChangePasswordSettingActivity target;

  private View viewBtnSubmit;

  @UiThread
  public ChangePasswordSettingActivity_ViewBinding(ChangePasswordSettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordSettingActivity_ViewBinding(final ChangePasswordSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Fetched untyped first because the same view is both the typed field and the click source. A
    // missing id throws with this description in the message.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // The debouncing listener filters out rapid repeat taps before onClickSubmit runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.edtConfirmPassword = null;
    target.edtPassword = null;
    target.toolbar = null;

    // The listener captures target, so left in place it would keep the activity reachable from the
    // button.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
