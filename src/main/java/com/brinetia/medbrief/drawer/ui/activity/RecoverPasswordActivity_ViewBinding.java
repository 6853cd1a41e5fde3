/*
 * Finds RecoverPasswordActivity's two buttons, email and code inputs, toolbar and two
 * LinearLayouts, and stores them in its fields. Clicks on the btn_sign_up view go to onClick and
 * clicks on btnSubmit go to onSubmit. unbind() clears everything, once.
 */
package com.brinetia.medbrief.drawer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinetia.medbrief.R;

/**
 * Binds RecoverPasswordActivity's views and wires its send-code and submit clicks.
 */
public class RecoverPasswordActivity_ViewBinding implements Unbinder {
  private RecoverPasswordActivity target;

  /**
   * Refers to the view with id btn_sign_up, and is kept only to detach its listener in unbind().
   */
  private View viewBtnSignUp;

  private View viewBtnSubmit;

  @UiThread
  public RecoverPasswordActivity_ViewBinding(RecoverPasswordActivity target) {
    // Uses the decor view as the search root, so call it after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoverPasswordActivity_ViewBinding(final RecoverPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Fetched untyped so the same view fills btnSignUp and carries the onClick listener. A missing
    // id throws with this description.
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onClick'");
    target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
    viewBtnSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    // The field named bottom comes from the llBottom id, since field names and ids need not match.
    target.bottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'bottom'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topWrapper = Utils.findRequiredViewAsType(source, R.id.topWrapper, "field 'topWrapper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoverPasswordActivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSignUp = null;
    target.btnSubmit = null;
    target.edtEmail = null;
    target.edtCode = null;
    target.bottom = null;
    target.toolbar = null;
    target.topWrapper = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewBtnSignUp.setOnClickListener(null);
    viewBtnSignUp = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
