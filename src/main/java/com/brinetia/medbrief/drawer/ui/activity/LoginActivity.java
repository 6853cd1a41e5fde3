/*
 * Sign-in screen that sends the entered email and password to LoginPresenter. The presenter calls
 * back through the View methods to show or hide a progress dialog, report an error or report
 * success. On error, each empty field is marked in its view. Pressing Back sends the whole task to
 * the background instead of closing this screen.
 */
package com.brinetia.medbrief.drawer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.application.common.ui.ToastUtil;
import com.application.common.util.StringUtils;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.model.FeedsHolder;
import com.brinetia.medbrief.drawer.presenter.LoginPresenter;
import com.brinetia.medbrief.drawer.presenter.interactor.FeedsInteractor;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.dialog.ProgressDialog;
import com.brinetia.medbrief.drawer.ui.utils.ActivitySwitcher;
import com.brinetia.medbrief.drawer.ui.utils.DrawableUtil;

public class LoginActivity extends BaseActivity implements LoginPresenter.View {
    @BindView(R.id.btnSignUp)
    Button btnSignUp;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.emailWrapper)
    TextInputLayout emailWrapper;
    @BindView(R.id.passwordWrapper)
    TextInputLayout passwordWrapper;

    ProgressDialog dialog;
    LoginPresenter presenter;
    String email, password;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login);
        bind();
        // Cached feeds are cleared each time this screen is created, so a new sign-in starts from
        // an empty holder and page 1.
        FeedsHolder.getHolder().clearFeeds();
        // Resets the static page counter shared with FeedsInteractor.
        FeedsInteractor.pageNo = 0;
        dialog = new ProgressDialog(this);
        presenter = new LoginPresenter();
        presenter.setView(this);
    }

    @OnClick(R.id.btnLogin)
    public void onLogin() {
        // Saved in fields so that loginError, which runs later from the presenter, can check which
        // inputs were empty.
        email = edtEmail.getText().toString();
        password = edtPassword.getText().toString();
        presenter.signIn(email, password);
    }

    @OnClick(R.id.btnSignUp)
    public void onRegister() {
        Intent i = new Intent(LoginActivity.this, RegistrationDetailsActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.tvForgotPassword)
    public void onForgotPassword() {
        Intent i = new Intent(LoginActivity.this, RecoverPasswordActivity.class);
        startActivity(i);
    }

    @Override
    public boolean isReady() {
        // Always reports not ready.
        return false;
    }

    @Override
    public void hideLoading() {
        dialog.cancel();
    }

    @Override
    public void showLoading() {
        dialog.setTitle("Authenticating");
        dialog.setContent("Please wait");
        dialog.setIndeterminate();
        dialog.show();
    }

    @Override
    public void loginError(String error) {
        ToastUtil.showShortToast(this, error);
        if (StringUtils.isNullOrEmpty(email)) {
            DrawableUtil.showViewAsError(edtEmail);
        } else {
            DrawableUtil.showViewAsNormal(edtEmail);
        }
        if (StringUtils.isNullOrEmpty(password)) {
            DrawableUtil.showViewAsError(edtPassword);
        } else {
            DrawableUtil.showViewAsNormal(edtPassword);
        }
    }

    @Override
    public void loginSuccessful() {
        ToastUtil.showShortToast(this, App.getStringFromResource(R.string.login_success));
        // Moves on to the main screen; this screen is not finished here.
        ActivitySwitcher.switchToMainActivity(this);
    }

    @Override
    public void registerSuccessfully() {
        // Shows a toast only; no screen change follows.
        ToastUtil.showShortToast(this, App.getStringFromResource(R.string.registration_sucess));
    }

    @Override
    public void onBackPressed() {
        // Moves the task to the background instead of finishing, so this screen stays alive and
        // Back never returns to an earlier screen.
        moveTaskToBack(true);
    }
}
