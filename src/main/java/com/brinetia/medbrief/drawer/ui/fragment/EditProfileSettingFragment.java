/*
 * Loads the user's profile through EditSettingsPresenter when the view is made, fills the form
 * from the SubscriberDetail that comes back in updateUi, and on saveChanges writes the edited
 * values into that same object and sends it back. The detail field is the shared state. While it
 * is null no profile has loaded, so retry reloads instead of saving and saveChanges refuses to
 * send. Loading and errors are shown in the llProgressWrapper overlay, which switches between a
 * progress bar and a retry button. Gender is carried as "1" for spinner position 1 (Male) and "2"
 * otherwise.
 */
package com.brinetia.medbrief.drawer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.application.common.ui.ToastUtil;
import com.application.common.util.StringUtils;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.network.response_model.SubscriberDetail;
import com.brinetia.medbrief.drawer.presenter.EditSettingsPresenter;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.activity.SettingsActivity;
import com.brinetia.medbrief.drawer.ui.dialog.ProgressDialog;
import com.brinetia.medbrief.drawer.ui.utils.DrawableUtil;
import com.brinetia.medbrief.drawer.ui.utils.SpinnerCustomAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditProfileSettingFragment extends BaseFragment implements EditSettingsPresenter.View
{

    ProgressDialog dialog=null;
    @BindView(R.id.edtFirstName)
    EditText edtFirstname;

    @BindView(R.id.edtLastName)
    EditText edtLastName;

    @BindView(R.id.edtAddress)
    EditText edtAddress;

    @BindView(R.id.edtMobile)
    EditText edtMobile;

    @BindView(R.id.edtEmail)
    EditText edtEmail;


    @BindView(R.id.spinnerGender)
    Spinner spinnerGender;


    /**
     * Set by the spinner listener; saveChanges works out gender from the spinner position into its
     * own local variable instead.
     */
    String gender;

    String[] genderArray;
    @BindView(R.id.btnRetry)
    Button btnRetry;

    EditSettingsPresenter presenter;

    @BindView(R.id.llProgresWrapper)
    LinearLayout llProgressWrapper;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    /**
     * Views that applyErrorAction checks; createListofView fills it.
     */
    List<View> list = new ArrayList<>();

    /**
     * Holds the profile from updateUi. saveChanges edits it in place and sends the same instance
     * back.
     */
    SubscriberDetail detail;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {

        // This order matters. bindView must come before the spinner setup and createListofView, or
        // they would work with unbound null views. setView must come before loadUserProfile so the
        // results have a view to land on.
        View v=inflater.inflate(R.layout.layout_setting_edit_profile,container,false);
        bindView(v);
        initSpinnerData();
        processSpinners(genderArray, spinnerGender);
        createListofView();
        dialog = new ProgressDialog(getActivity());
        presenter=new EditSettingsPresenter();
        presenter.setView(this);
        presenter.loadUserProfile();

        return v;
    }


    /**
     * Retry loads the profile again while none has loaded yet, and otherwise resubmits the save.
     */
    @OnClick(R.id.btnRetry)
    public void retry()
    {
        if(detail==null)
        {
            presenter.loadUserProfile();
        }else
        {
            saveChanges();
        }

    }

    /**
     * Only first name, last name, mobile and email are required; address and the gender spinner
     * are not checked.
     */
    public void createListofView() {
        list.add(edtFirstname);
        list.add(edtLastName);
        list.add(edtMobile);
        list.add(edtEmail);
    }

    /**
     * Checks every listed view rather than stopping at the first failure, so all empty fields get
     * the error look at once and filled ones are reset to normal. The Spinner branch only changes
     * how the view looks and never sets isValidated to false.
     */
    public boolean applyErrorAction() {
        boolean isValidated = true;
        for (View view : list) {
            if (view instanceof EditText) {
                EditText edt = (EditText) view;
                if (StringUtils.isNullOrEmpty(edt.getText().toString())) {
                    DrawableUtil.showViewAsError(edt);
                    isValidated = false;
                } else {
                    DrawableUtil.showViewAsNormal(view);

                }
            } else if (view instanceof Spinner) {
                Spinner spinner = (Spinner) view;
                if (spinner.getTag() == null) {
                    DrawableUtil.showViewAsError(view);

                } else {
                    DrawableUtil.showViewAsNormal(view);
                }
            }

        }
        return isValidated;
    }

    public void initSpinnerData() {
        // Position 0 is the "Select" placeholder; positions 1 and 2 map to gender codes "1" and
        // "2".
        genderArray = new String[]{"Select", "Male", "Female"};
    }

    public void processSpinners(String[] arrList, final Spinner spinner) {

        // Arrays.asList returns a fixed-size list, so copying it gives the adapter an ordinary
        // ArrayList.
        List<String> list = new ArrayList<>(Arrays.asList(arrList));
        // Initializing an ArrayAdapter
        SpinnerCustomAdapter<String> spinnerArrayAdapter = new SpinnerCustomAdapter<String>(
                getContext(), android.R.layout.simple_list_item_1, list);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItemText = (String) parent.getItemAtPosition(position);
                // Choosing position 0 ("Select") leaves gender and the tag as they were. Position
                // 1 "Male" gives "1" and position 2 "Female" gives "2", and a non-null tag marks
                // the spinner as chosen.
                if (position > 0) {
                    if(selectedItemText.equalsIgnoreCase("male"))
                    {
                        gender="1";
                    }else
                        {
                            gender="2";
                        }
                    spinner.setTag(gender);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void hideLoading()
    {
        // The alpha goes back to 0 before hiding, the reverse of showLoading.
        llProgressWrapper.getBackground().setAlpha(0);

        llProgressWrapper.setVisibility(View.GONE);

    }

    @Override
    public void showLoading()
    {
        // The overlay shows at alpha 240 out of 255 with the spinner visible and retry hidden, so
        // onError can later swap in the retry button on the same overlay.
        llProgressWrapper.setVisibility(View.VISIBLE);

        llProgressWrapper.getBackground().setAlpha(240);
        progressBar.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
    }

    @Override
    public void updateUi(Object object)
    {
        // Anything other than a SubscriberDetail is ignored, and detail then stays as it was.
        if(object!=null && object instanceof  SubscriberDetail)
        {
            detail= (SubscriberDetail) object;
            // Copies the loaded email into oldEmail before saveChanges can overwrite email, so
            // both values travel in the saved object.
            detail.setOldEmail(detail.getEmail());
            // Gender "1" selects Male and any other value selects Female. getGender must not
            // return null here, or equalsIgnoreCase is called on null and throws.
            if(detail.getGender().equalsIgnoreCase("1"))
                {
                spinnerGender.setSelection(1);
                }else
                {
                 spinnerGender.setSelection(2);
                }

                edtAddress.setText(detail.getAddress());
                edtFirstname.setText(detail.getFirstname());
                edtLastName.setText(detail.getLastname());
            edtEmail.setText(detail.getEmail());
                edtMobile.setText(detail.getMobile());

        }
    }

    public void saveChanges()
    {
        // When no profile has loaded yet, detail is null and the same complete_detail toast is
        // shown as for empty fields.
        if(detail!=null && applyErrorAction()) {
            String gender;
            // Only position 1 gives "1". Position 2 and the position 0 placeholder both give "2".
            if (spinnerGender.getSelectedItemPosition() == 1) {

                gender = "1";
            } else {
                gender = "2";
            }

            detail.setGender(gender);
            detail.setAddress(edtAddress.getText().toString());
            detail.setFirstname(edtFirstname.getText().toString());
            detail.setLastname(edtLastName.getText().toString());
            detail.setEmail(edtEmail.getText().toString());
            detail.setMobile(edtMobile.getText().toString());

            presenter.saveChanges(detail);

        }else
            {
                ToastUtil.showShortToast(App.getContext(),R.string.complete_detail);
            }
    }
    @Override
    public void saveChanged()
    {

    }

    @Override
    public void onError() {
        // Shows the overlay with retry instead of the progress bar. Retry then reloads or resaves
        // depending on whether detail has loaded.
        llProgressWrapper.getBackground().setAlpha(240);

        llProgressWrapper.setVisibility(View.VISIBLE);

        btnRetry.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        ToastUtil.showShortToast(App.getContext(), R.string.network_error);

    }

    @Override
    public void onSuccess() {

        // The host must be a SettingsActivity, or this cast throws ClassCastException.
        ToastUtil.showShortToast(App.getContext(), R.string.success_save_changes);
        ((SettingsActivity)getActivity()).onSuccessSaveChange();
    }


}
