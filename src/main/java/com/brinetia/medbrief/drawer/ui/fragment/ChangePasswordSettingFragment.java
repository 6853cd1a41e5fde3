/*
 * Collects the old password, the new password and its confirmation, and sends the old and new
 * values to EditSettingsPresenter.changePassword once all three are filled and the two new entries
 * match. The fragment is registered as the presenter's view, so loading and result callbacks come
 * back through showLoading, hideLoading, onError and onSuccess. onCreateView must run before
 * saveChanges, because it binds the fields and creates the dialog and the presenter.
 */
package com.brinetia.medbrief.drawer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.application.common.ui.ToastUtil;
import com.application.common.util.StringUtils;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.model.provider.LoginProvider;
import com.brinetia.medbrief.drawer.presenter.EditSettingsPresenter;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.activity.SettingsActivity;
import com.brinetia.medbrief.drawer.ui.dialog.ProgressDialog;

public class ChangePasswordSettingFragment extends BaseFragment implements EditSettingsPresenter.View
{
    ProgressDialog dialog;
    EditSettingsPresenter presenter;
    @BindView(R.id.edtOldPassword)
    EditText edtOldPassword;

    @BindView(R.id.edtPassword)
    EditText edtPassword;

    @BindView(R.id.edtConfirmPassword)
    EditText edtConfirmPassword;

    String oldConfirmPassword=null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View v=inflater.inflate(R.layout.layout_setting_change_password,container,false);
        bindView(v);
        dialog=new ProgressDialog(getActivity());
        presenter=new EditSettingsPresenter();
        presenter.setView(this);
        LoginProvider provider=new LoginProvider();
        // Reads the password that LoginProvider holds when the view is made; saveChanges does not
        // read it.
        oldConfirmPassword=provider.getPassword();

        return v;
    }
    public void saveChanges()
    {
        String oldPassword=edtOldPassword.getText().toString();
        String  newPassword=edtPassword.getText().toString();
        String newConfPassword=edtConfirmPassword.getText().toString();

    // All three fields must be non-empty. If any one is empty, for example the old password, the
    // complete_detail toast is shown and nothing is sent.
    if(!StringUtils.isNullOrEmpty(oldPassword) && !StringUtils.isNullOrEmpty(newPassword) && !StringUtils.isNullOrEmpty(newConfPassword)) {

        // Matching is exact and case-sensitive. For example, "abc123" against "abc124" shows
        // password_no_match and the presenter is not called.
        if (!newPassword.equals(newConfPassword)) {
            ToastUtil.showShortToast(getActivity(), R.string.password_no_match);
        } else {
            presenter.changePassword(oldPassword, newPassword);
        }
    }else
        {
            ToastUtil.showShortToast(getActivity(), R.string.complete_detail);
        }
    }
    @Override
    public void hideLoading()
    {
        dialog.cancel();
    }

    @Override
    public void showLoading()
    {
        dialog.setTitle("Authenticating");
        dialog.setContent("Please wait");
        dialog.setIndeterminate();
        dialog.show();
    }

    @Override
    public void updateUi(Object object)
    {

    }

    @Override
    public void saveChanged()
    {

    }

    @Override
    public void onError()
    {
        // The application context is used, so this toast does not go through getActivity.
        ToastUtil.showShortToast(App.getContext(), R.string.network_error);

    }

    @Override
    public void onSuccess()
    {
        // Casts the host to SettingsActivity, so this fragment must be hosted there or the cast
        // throws ClassCastException.
        ToastUtil.showShortToast(App.getContext(), R.string.success_save_changes);
        ((SettingsActivity)getActivity()).onSuccessSaveChange();

    }
}
