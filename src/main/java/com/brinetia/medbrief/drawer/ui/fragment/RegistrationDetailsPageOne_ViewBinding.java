/*
 * Finds the first registration page's name, password, confirm-password, address, mobile, email,
 * state and city inputs and its gender and country spinners in the given root view. It stores each
 * one in the fragment's matching field. unbind() nulls all eleven fields and throws on a second
 * call.
 */
package com.brinetia.medbrief.drawer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinetia.medbrief.R;

/**
 * Binds RegistrationDetailsPageOne's form fields and spinners.
 */
public class RegistrationDetailsPageOne_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run.
   */
  private RegistrationDetailsPageOne target;

  /**
   * Only the source-view form exists, so the caller supplies the root to search.
   */
  @UiThread
  public RegistrationDetailsPageOne_ViewBinding(RegistrationDetailsPageOne target, View source) {
    this.target = target;

    // A lookup throws if its id is missing or the view is not of the stated class, so every one of
    // these ids must exist in the layout.
    target.edtFirstname = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstname'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spinnerGender, "field 'spinnerGender'", Spinner.class);
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinnerCountry, "field 'spinnerCountry'", Spinner.class);
    target.edtState = Utils.findRequiredViewAsType(source, R.id.edtState, "field 'edtState'", EditText.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edtCity, "field 'edtCity'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationDetailsPageOne target = this.target;
    // No click handlers are set here, so unbind() has only fields to clear. A repeat call finds
    // target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFirstname = null;
    target.edtLastName = null;
    target.edtPassword = null;
    target.edtConfirmPassword = null;
    target.edtAddress = null;
    target.edtMobile = null;
    target.edtEmail = null;
    target.spinnerGender = null;
    target.spinnerCountry = null;
    target.edtState = null;
    target.edtCity = null;
  }
}
