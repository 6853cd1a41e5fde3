/*
 * Finds LoginActivity's email and password inputs, their TextInputLayout wrappers, the login and
 * sign-up buttons and the forgot-password view, and stores them in the activity's fields. Clicks
 * go to onLogin, onRegister and onForgotPassword. unbind() clears the fields and listeners and
 * throws on a second call.
 */
package com.brinetia.medbrief.drawer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinetia.medbrief.R;

/**
 * Binds LoginActivity's inputs and buttons and wires its login, sign-up and forgot-password clicks.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind(). Its null state marks the bindings as gone.
   */
  private LoginActivity target;

  private View viewBtnSignUp;

  private View viewBtnLogin;

  private View viewTvForgotPassword;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The untyped lookup lets one view become both the btnSignUp field and the onRegister click
    // source. A missing id throws, naming both.
    view = Utils.findRequiredView(source, R.id.btnSignUp, "field 'btnSignUp' and method 'onRegister'");
    target.btnSignUp = Utils.castView(view, R.id.btnSignUp, "field 'btnSignUp'", Button.class);
    viewBtnSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onLogin'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // Taps pass through a debouncing listener, which filters out rapid repeats before onLogin
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.emailWrapper = Utils.findRequiredViewAsType(source, R.id.emailWrapper, "field 'emailWrapper'", TextInputLayout.class);
    target.passwordWrapper = Utils.findRequiredViewAsType(source, R.id.passwordWrapper, "field 'passwordWrapper'", TextInputLayout.class);
    // The forgot-password view gets a click handler but no field, so only its View reference is
    // kept for unbind().
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'onForgotPassword'");
    viewTvForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSignUp = null;
    target.btnLogin = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.emailWrapper = null;
    target.passwordWrapper = null;

    // Listeners are detached because each one captured target. Left in place, they would keep the
    // activity reachable from its views.
    viewBtnSignUp.setOnClickListener(null);
    viewBtnSignUp = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvForgotPassword.setOnClickListener(null);
    viewTvForgotPassword = null;
  }
}
