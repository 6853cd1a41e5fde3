/*
 * Runs a two-step password recovery screen: the user enters an email, and the presenter is asked
 * for a recovery code. On success the email form is hidden and a code form is shown. Submitting a
 * code that matches the received one, ignoring case, opens ChangePasswordSettingActivity with the
 * email as the "email" extra. The presenter reports back through the RecoverPresenter.View
 * callbacks, which drive the progress dialog and the error toast.
 */
package com.brinetia.medbrief.drawer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.application.common.ui.ToastUtil;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.presenter.RecoverPresenter;
import com.brinetia.medbrief.drawer.ui.dialog.ProgressDialog;

public class RecoverPasswordActivity extends BaseActivity implements RecoverPresenter.View{

    @BindView(R.id.btn_sign_up)
    Button btnSignUp;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.llBottom)
    LinearLayout bottom;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.topWrapper)
    LinearLayout topWrapper;


    Context context;
    ProgressDialog dialog;

    String email;
    /**
     * Holds the code from the last successful recovery call; while it is null, no entered code can
     * match.
     */
    String verificationCode = null;

    /**
     * Created in onCreate and given this activity as its view, so its results arrive in onSuccess,
     * onError, onLoading and onDismissLoading.
     */
    RecoverPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_forgot_password);
        context = this;
        bind();
        setUpToolbar();
        presenter = new RecoverPresenter();
        presenter.setView(this);
        dialog = new ProgressDialog(this);
    }

    public void setUpToolbar() {
        // Set a Toolbar to replace the ActionBar.
        setSupportActionBar(toolbar);
        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();
        // Enable the Up button
        ab.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getResources().getString(R.string.forgot_password));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Press Back icon
                onBackPressed();
        }

        // Every item is reported as handled, not only the home item.
        return true;
    }

    @OnClick(R.id.btn_sign_up)
    public void onClick() {
        // Stored in a field because onSubmit forwards the email to the next screen after the code
        // step.
        email = edtEmail.getText().toString();
        presenter.recoverPasswordApi(email);
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmit(){
        String code = edtCode.getText().toString();

        // equalsIgnoreCase returns false for a null argument, so every entry takes the toast
        // branch until onSuccess has stored a code; an entry of "ab12" matches a stored "AB12".
        if(code.equalsIgnoreCase(verificationCode)){
            Intent intent = new Intent(RecoverPasswordActivity.this, ChangePasswordSettingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("email", email);
            startActivity(intent);
        }else{
            ToastUtil.showShortToast(this, "Please enter the correct code.");
        }

    }



    public void initVerificationCode() {
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.toString().equalsIgnoreCase(verificationCode)){
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onSuccess(Object object) {
        // The success payload is taken as the verification code, and this cast needs it to be a
        // String.
        verificationCode = (String) object;
        // Swapping the two wrappers moves the user from the email step to the code step.
        topWrapper.setVisibility(View.GONE);
        bottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        ToastUtil.showShortToast(this, "There was a error.");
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
        // Cancels the same dialog instance that onLoading configured and showed.
        dialog.cancel();
    }
}
