/*
 * Finds ChangePasswordSettingFragment's old, new and confirm password inputs in the given view and
 * stores them in its fields. unbind() clears them, once.
 */
package com.brinetia.medbrief.drawer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinetia.medbrief.R;

/**
 * Binds ChangePasswordSettingFragment's three password fields.
 */
public class ChangePasswordSettingFragment_ViewBinding implements Unbinder {
  private ChangePasswordSettingFragment target;

  /**
   * Only a source-view constructor exists, so the caller passes the root view to search, such as
   * the fragment's inflated layout.
   */
  @UiThread
  public ChangePasswordSettingFragment_ViewBinding(ChangePasswordSettingFragment target,
      View source) {
    this.target = target;

    // Throws if an id is missing or its view is not an EditText.
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edtOldPassword, "field 'edtOldPassword'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the throw above.
    this.target = null;

    target.edtOldPassword = null;
    target.edtPassword = null;
    target.edtConfirmPassword = null;
  }
}
