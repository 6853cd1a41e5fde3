/*
 * Final registration page that submits the RegistrationDetail received in its arguments through a
 * LoginPresenter when the sign-up button is clicked. onCreateView must run first, because it
 * inflates the layout, reads the detail and creates the presenter and progress dialog that the
 * click handler and the callbacks use. The presenter's callbacks show and hide the dialog, toast
 * errors, and on successful registration move to the main activity.
 */
package com.brinetia.medbrief.drawer.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.application.common.ui.ToastUtil;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.network.model.RegistrationDetail;
import com.brinetia.medbrief.drawer.presenter.LoginPresenter;
import com.brinetia.medbrief.drawer.ui.dialog.ProgressDialog;
import com.brinetia.medbrief.drawer.ui.utils.ActivitySwitcher;

public class RegistrationDetailsPageThree extends BaseFragment implements LoginPresenter.View {

    RegistrationDetail detail = null;
    LoginPresenter presenter;

    Context context = null;

    ProgressDialog dialog = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.layout_registration_details_3,container,false);
        bindView(v);
        context = getContext();
        // The fragment must be created with arguments that hold a parcelable under
        // "registration_detail"; without arguments getArguments() returns null and this line
        // throws.
        detail = getArguments().getParcelable("registration_detail"); // registration detail passed in the arguments

        presenter = new LoginPresenter();
        // Registering this fragment as the view lets the presenter reach the dialog and toast
        // callbacks below.
        presenter.setView(this);

        dialog = new ProgressDialog(context);

        return v;
    }

    @OnClick(R.id.btnSignUp)
    public void onRegister(){

        // The detail is sent exactly as received; this page adds nothing to it.
        presenter.register(detail);

    }

    @Override
    public boolean isReady() {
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
    public void loginError(String value) {
        ToastUtil.showShortToast(context,value);
    }

    @Override
    public void loginSuccessful() {

    }

    @Override
    public void registerSuccessfully() {
        // Register sucessfull
        ActivitySwitcher.switchToMainActivity(getActivity());
    }
}
