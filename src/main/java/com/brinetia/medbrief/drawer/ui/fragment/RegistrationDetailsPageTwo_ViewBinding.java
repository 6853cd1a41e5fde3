/*
 * Looks up six required views in the fragment's layout, assigns them to its fields, and attaches
 * click listeners that call onRetry and onRegister from the two buttons. The button views are also
 * kept in this binding, so unbind can detach their listeners after nulling the fragment's fields.
 * If any of the six views is missing, the constructor throws.
 */
package com.brinetia.medbrief.drawer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinetia.medbrief.R;

/**
 * Binds RegistrationDetailsPageTwo's list, radio group and loader views and wires its retry and sign-up clicks.
 */
public class RegistrationDetailsPageTwo_ViewBinding implements Unbinder {
  private RegistrationDetailsPageTwo target;

  /**
   * Held only so unbind can remove the listener set here, because the fragment's btnRetry field is
   * nulled before that happens.
   */
  private View viewBtnRetry;

  private View viewBtnSignUp;

  @UiThread
  public RegistrationDetailsPageTwo_ViewBinding(final RegistrationDetailsPageTwo target,
      View source) {
    this.target = target;

    View view;
    target.checkList = Utils.findRequiredViewAsType(source, R.id.list_checklist, "field 'checkList'", ListView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'onRetry'");
    target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", Button.class);
    viewBtnRetry = view;
    // DebouncingOnClickListener ignores clicks until the previous click's posted runnable has run,
    // so a quick double tap calls onRetry only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignUp, "field 'btnSignUp' and method 'onRegister'");
    target.btnSignUp = Utils.castView(view, R.id.btnSignUp, "field 'btnSignUp'", Button.class);
    viewBtnSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    target.ffLoaderWrapper = Utils.findRequiredViewAsType(source, R.id.ffLoaderWrapper, "field 'ffLoaderWrapper'", FrameLayout.class);
    target.llProgressWrapper = Utils.findRequiredViewAsType(source, R.id.llProgresWrapper, "field 'llProgressWrapper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationDetailsPageTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkList = null;
    target.radioGroup = null;
    target.btnRetry = null;
    target.btnSignUp = null;
    target.ffLoaderWrapper = null;
    target.llProgressWrapper = null;

    // Listeners are cleared after the fields. The throw on a second unbind keeps these calls from
    // reaching the already nulled views.
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
    viewBtnSignUp.setOnClickListener(null);
    viewBtnSignUp = null;
  }
}
