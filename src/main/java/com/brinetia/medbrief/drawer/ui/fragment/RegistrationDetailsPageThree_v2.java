/*
 * Registration page variant that lists the specialities already stored in the RegistrationDetail
 * from its arguments in a RecyclerView, and submits that detail through a LoginPresenter. The
 * adapter receives a reference to this fragment through setFragment. onCreateView must run first,
 * because it creates the detail, the presenter and the dialog that collectData, onRegister and the
 * presenter callbacks use. After a successful registration it shows a toast and switches to the
 * main activity.
 */
package com.brinetia.medbrief.drawer.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.application.common.ui.ToastUtil;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.network.model.RegistrationDetail;
import com.brinetia.medbrief.drawer.network.model.Speciality;
import com.brinetia.medbrief.drawer.presenter.LoginPresenter;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.adapter.RecyclerAdapter;
import com.brinetia.medbrief.drawer.ui.dialog.ProgressDialog;
import com.brinetia.medbrief.drawer.ui.utils.ActivitySwitcher;

import java.util.ArrayList;

public class RegistrationDetailsPageThree_v2 extends BaseFragment implements LoginPresenter.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    RegistrationDetail detail;

    ArrayList<Speciality> list;

    Context context;

    LoginPresenter presenter;

    ProgressDialog dialog = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_registration_details_3_2, container, false);
        bindView(v);
        context = getContext();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // A RecyclerView lays out no items without a layout manager, so one is attached before the
        // adapter is set.
        recyclerView.setLayoutManager(layoutManager);

        detail = getArguments().getParcelable("registration_detail"); // registration detail passed in the arguments
        // The adapter gets the detail's own list object, not a copy made here, so changes to those
        // Speciality items are visible through the detail that collectData returns and onRegister
        // submits.
        list = detail.getSpecialityList();

        RecyclerAdapter recyclerAdapter = new RecyclerAdapter(getActivity(),list);
        recyclerAdapter.setFragment(this);
        recyclerView.setAdapter(recyclerAdapter);

        presenter = new LoginPresenter();
        presenter.setView(this);

        dialog = new ProgressDialog(context);

        return v;
    }

    public RegistrationDetail collectData(){
        // No checking happens here; the same detail object read in onCreateView is returned.
        return detail;
    }



    public void onRegister(){
        // The outcome comes back through the LoginPresenter.View callbacks below.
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
        ToastUtil.showShortToast(context, value);
    }

    @Override
    public void loginSuccessful() {

    }

    @Override
    public void registerSuccessfully() {
        //register sucessfull

        ToastUtil.showShortToast(context,App.getStringFromResource(R.string.registration_sucess));

        ActivitySwitcher.switchToMainActivity(getActivity());
    }
}
