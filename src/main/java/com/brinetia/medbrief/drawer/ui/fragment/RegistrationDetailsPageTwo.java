/*
 * Registration page where the user picks a free or premium subscription and a checklist of
 * specialities is loaded through the presenter. The radio group listener keeps the subscription
 * field, the detail and the adapter in step, and relabels the sign-up button. On click, a free
 * subscription registers right away through the presenter, while premium calls onNextClicked on
 * the host RegistrationDetailsActivity. The loader frame, progress bar, retry button and checklist
 * are switched between loading, success and error states by onLoading, dismissLoading,
 * onSuccessLoading and onError. onCreateView must run before any of these, because it creates the
 * presenter, dialog and adapter.
 */
package com.brinetia.medbrief.drawer.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.application.common.ui.ToastUtil;
import com.application.common.util.StringUtils;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.network.model.RegistrationDetail;
import com.brinetia.medbrief.drawer.network.model.Speciality;
import com.brinetia.medbrief.drawer.presenter.LoginPresenter;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.activity.RegistrationDetailsActivity;
import com.brinetia.medbrief.drawer.ui.adapter.CheckListAdapter;
import com.brinetia.medbrief.drawer.ui.dialog.ProgressDialog;
import com.brinetia.medbrief.drawer.ui.utils.ActivitySwitcher;

import java.util.ArrayList;

public class RegistrationDetailsPageTwo extends BaseFragment implements LoginPresenter.SpecialityView {
    @BindView(R.id.list_checklist)
    ListView checkList;

    CheckListAdapter adapter = null;


    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * Id of the last checked radio button, stored by onRadioSelected.
     */
    int selectedId;

    @BindView(R.id.btnRetry)
    Button btnRetry;

    @BindView(R.id.btnSignUp)
    Button btnSignUp;

    @BindView(R.id.ffLoaderWrapper)
    FrameLayout ffLoaderWrapper;

    @BindView(R.id.llProgresWrapper)
    LinearLayout llProgressWrapper;

    RegistrationDetail detail = null;
    Context context = null;
    ProgressDialog dialog = null;

    LoginPresenter presenter;

    /**
     * Stays on the free plan until the radio group reports a change; collectData copies this value
     * onto the detail before a free sign-up is sent.
     */
    int subscription = RegistrationDetail.FREE_SUBSCRIPTION;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_registration_details_2, container, false);
        bindView(v);
        context = getContext();
        detail = getArguments().getParcelable("registration_detail"); // registration detail passed in the arguments


        presenter = new LoginPresenter();
        // This fragment implements LoginPresenter.SpecialityView, so the presenter can call both
        // the registration callbacks and the speciality loading callbacks below.
        presenter.setView(this);

        dialog = new ProgressDialog(context);


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onRadioSelected(checkedId);
            }
        });

        // The checklist starts empty; items arrive only through onSuccessLoading, which passes the
        // loaded list to adapter.loadSpeciality.
        ArrayList<Speciality> list = new ArrayList<>();
        adapter = new CheckListAdapter(getActivity(), R.layout.layout_checklist, list);
        checkList.setAdapter(adapter);

        return v;
    }

    @OnClick(R.id.btnRetry)
    public void onRetry() {
        // Asks the presenter to load the specialities again after onError has shown the retry
        // button.
        presenter.loadSpeciality();
    }

    public void onRadioSelected(int id) {
        selectedId = id;

        // Any id other than free_radio counts as premium, so a radio button added to this group
        // would select premium.
        if (selectedId == R.id.free_radio) {
            subscription = RegistrationDetail.FREE_SUBSCRIPTION;
            detail.setSubscription(RegistrationDetail.FREE_SUBSCRIPTION);
            btnSignUp.setText(App.getStringFromResource(R.string.sign_up));
            adapter.setSubscription(RegistrationDetail.FREE_SUBSCRIPTION);
            // Switching back to free clears the checked specialities in the adapter, while
            // switching to premium keeps any selections already made.
            adapter.clearSelected();
        } else {
            subscription = RegistrationDetail.PREMIUM_SUBSCRIPTION;
            detail.setSubscription(RegistrationDetail.PREMIUM_SUBSCRIPTION);
            btnSignUp.setText(App.getStringFromResource(R.string.submit));
            adapter.setSubscription(RegistrationDetail.PREMIUM_SUBSCRIPTION);

        }
    }
    public RegistrationDetail collectData(){
        // The subscription is written to the detail even when null is returned below, so the
        // shared detail changes either way.
        this.detail.setSubscription(subscription);
        RegistrationDetail detail = null;
        String specialities = getSpeciality();
        // With an empty speciality string the method returns null and the speciality ids on the
        // detail stay as they were.
        if(!StringUtils.isNullOrEmpty(specialities)){
            this.detail.setSpeciality_ids(specialities);
            detail = this.detail;
        }

        return detail;
    }

    public String getSpeciality() {
        String s = "";
        ArrayList<Speciality> specialityList = new ArrayList<Speciality>();
        // Every call replaces the detail's speciality list with a new empty list, so any list it
        // held before is dropped.
        detail.setSpecialityList(specialityList);

        s = StringUtils.removeCharFromLast(s,",");

        return s;
    }

    @OnClick(R.id.btnSignUp)
    public void onRegister() {

        // A free sign-up registers with this.detail, not with collectData's return value, so a
        // null result from collectData does not stop the request.
        if(subscription == RegistrationDetail.FREE_SUBSCRIPTION){
            collectData();
            presenter.register(this.detail);
        }else {
            ((RegistrationDetailsActivity)getActivity()).onNextClicked();
        }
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
        getActivity().finish();
        ToastUtil.showShortToast(context,App.getStringFromResource(R.string.registration_sucess));
        ActivitySwitcher.switchToMainActivity(getActivity());
    }

    @Override
    public void onLoading() {
        // Shows the loader frame with its progress bar and hides the retry button and the
        // checklist while loading.
        ffLoaderWrapper.setVisibility(View.VISIBLE);
        llProgressWrapper.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        checkList.setVisibility(View.GONE);
    }

    @Override
    public void dismissLoading() {
        // Hides only the progress bar; the other views keep the state that onSuccessLoading or
        // onError set.
        llProgressWrapper.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessLoading(ArrayList<Speciality> list) {
        ffLoaderWrapper.setVisibility(View.GONE);
        llProgressWrapper.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
        checkList.setVisibility(View.VISIBLE);
        adapter.loadSpeciality(list);
    }

    @Override
    public void onError(String msg) {
        // On error the frame stays visible with the retry button in place of the progress bar; msg
        // itself is not shown.
        ffLoaderWrapper.setVisibility(View.VISIBLE);
        llProgressWrapper.setVisibility(View.GONE);
        btnRetry.setVisibility(View.VISIBLE);
        checkList.setVisibility(View.GONE);

    }
}
