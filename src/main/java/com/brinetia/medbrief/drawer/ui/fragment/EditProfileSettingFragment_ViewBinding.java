/*
 * Finds EditProfileSettingFragment's name, address, mobile and email inputs, its gender spinner,
 * retry button and progress views in the given root view. It stores them in the fragment's fields
 * and routes retry clicks to retry(). unbind() clears all of it and throws on a second call.
 */
package com.brinetia.medbrief.drawer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinetia.medbrief.R;

/**
 * Binds EditProfileSettingFragment's profile fields and progress views and wires its retry click.
 */
public class EditProfileSettingFragment_ViewBinding implements Unbinder {
  private EditProfileSettingFragment target;

  /**
   * Kept only so unbind() can detach the retry listener.
   */
  private View viewBtnRetry;

  /**
   * The caller passes the root view to search, since there is no one-argument constructor here.
   */
  @UiThread
  public EditProfileSettingFragment_ViewBinding(final EditProfileSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if its id is missing or the view has another class.
    target.edtFirstname = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstname'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spinnerGender, "field 'spinnerGender'", Spinner.class);
    // The untyped lookup lets one view fill btnRetry and also carry the click listener.
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retry'");
    target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", Button.class);
    viewBtnRetry = view;
    // The debouncing listener filters out rapid repeat taps before retry() is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    target.llProgressWrapper = Utils.findRequiredViewAsType(source, R.id.llProgresWrapper, "field 'llProgressWrapper'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat call fails at the check above.
    this.target = null;

    target.edtFirstname = null;
    target.edtLastName = null;
    target.edtAddress = null;
    target.edtMobile = null;
    target.edtEmail = null;
    target.spinnerGender = null;
    target.btnRetry = null;
    target.llProgressWrapper = null;
    target.progressBar = null;

    // Detaching the listener releases the fragment reference it captured.
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
  }
}
