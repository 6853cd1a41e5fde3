/*
 * Screen where the user types a new password twice; after local checks it sends the new password,
 * with the email passed in the launching intent, to RecoverPresenter. The presenter calls back
 * through the View methods to show or hide a progress dialog, report an error, or report success,
 * which moves to the login screen.
 */
package com.brinetia.medbrief.drawer.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.application.common.ui.ToastUtil;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.presenter.RecoverPresenter;
import com.brinetia.medbrief.drawer.ui.dialog.ProgressDialog;
import com.brinetia.medbrief.drawer.ui.utils.ActivitySwitcher;

public class ChangePasswordSettingActivity extends BaseActivity implements RecoverPresenter.View {
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.edtConfirmPassword)
    EditText edtConfirmPassword;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    RecoverPresenter presenter;
    Context context;

    String email = null;

    ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password_email);
        ButterKnife.bind(this);
        setUpToolbar();
        dialog = new ProgressDialog(this);
        // Read from the "email" intent extra; it is null when the extra is missing and is passed
        // on unchanged.
        email = getIntent().getStringExtra("email");
        presenter = new RecoverPresenter();
        presenter.setView(this);
        // Kept so the presenter callbacks can show toasts and switch screens from this activity.
        context = this;
    }

    public void setUpToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getResources().getString(R.string.change_password));
    }

    @OnClick(R.id.btnSubmit)
    public void onClickSubmit() {
        String password = edtPassword.getText().toString();
        String confirmpassword = edtConfirmPassword.getText().toString();
        // Both fields must be non-empty before they are compared; for example "abc" and "abd" show
        // the mismatch toast, and no request is sent.
        if (!password.isEmpty() && !confirmpassword.isEmpty()) {
            if (password.equals(confirmpassword))
                presenter.changePassword(email, password, confirmpassword);
            else ToastUtil.showShortToast(context, "Password does not match.");
        } else ToastUtil.showShortToast(context, "Please fill in all the details.");
    }

    @Override
    public void onSuccess(Object object) {
        ToastUtil.showLongToast(context, "Password changed successfully.");
        ActivitySwitcher.switchToLoginActivity(context, true);
    }

    @Override
    public void onError() {
        ToastUtil.showShortToast(this, "error");
    }

    @Override
    public void onLoading() {
        dialog.setTitle("Authenticating");
        dialog.setContent("Please wait");
        dialog.setIndeterminate();
        dialog.show();
    }


    @Override
    public void onDismissLoading() {
        // Closes the dialog that onLoading opened.
        dialog.cancel();
    }
}
