/*
 * Registration page that gathers name, contact details, password, gender, country, state and city.
 * collectData validates them and fills the single RegistrationDetail that register hands to
 * LoginPresenter. The country names are read from countries.csv on a background thread and passed
 * to the UI thread to fill the country spinner, while gender comes from a fixed array. Both
 * spinners report through onSpinnerSelection, which writes the chosen text into a field and the
 * spinner tag. applyErrorAction reads those tags and the text fields to decide which views to mark
 * as errors. On registerSuccessfully the activity is finished and the main activity opened.
 */
package com.brinetia.medbrief.drawer.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;

import com.application.common.executor.ExecutorModule;
import com.application.common.registration.LoginHelper;
import com.application.common.ui.ToastUtil;
import com.application.common.util.Constants;
import com.application.common.util.ErrorCode;
import com.application.common.util.StringUtils;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.network.model.RegistrationDetail;
import com.brinetia.medbrief.drawer.presenter.LoginPresenter;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.dialog.ProgressDialog;
import com.brinetia.medbrief.drawer.ui.utils.ActivitySwitcher;
import com.brinetia.medbrief.drawer.ui.utils.CSVParser;
import com.brinetia.medbrief.drawer.ui.utils.DrawableUtil;
import com.brinetia.medbrief.drawer.ui.utils.SpinnerCustomAdapter;
import com.brinetia.medbrief.drawer.ui.utils.UtilFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RegistrationDetailsPageOne extends BaseFragment implements LoginPresenter.View {
    @BindView(R.id.edtFirstName)
    EditText edtFirstname;
    @BindView(R.id.edtLastName)
    EditText edtLastName;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.edtConfirmPassword)
    EditText edtConfirmPassword;
    @BindView(R.id.edtAddress)
    EditText edtAddress;

    @BindView(R.id.edtMobile)
    EditText edtMobile;

    @BindView(R.id.edtEmail)
    EditText edtEmail;

    @BindView(R.id.spinnerGender)
    Spinner spinnerGender;
    @BindView(R.id.spinnerCountry)
    Spinner spinnerCountry;
    @BindView(R.id.edtState)
    EditText edtState;
    @BindView(R.id.edtCity)
    EditText edtCity;

    /**
     * Rows parsed from countries.csv. Column 2 of each row supplies the name shown in the country
     * spinner.
     */
    List<String[]> listCountry;
    List<String[]> listStates;
    List<String[]> listCity;


    /**
     * Set in onCreateView and used by the dialog and by the loginError and registerSuccessfully
     * toasts.
     */
    Context context=null;
    ProgressDialog dialog=null;
    LoginPresenter presenter;
    String gender;
    String[] genderArray;
    /**
     * collectData overwrites these on each call; onSpinnerSelection sets gender, country, state
     * and city.
     */
    String firstName, lastName, address, mobileNo, email, password, country, state, city;
    List<View> list = new ArrayList<>();

    CSVParser parser;
    /**
     * A single instance reused across calls. collectData overwrites its fields each time, and
     * register sends it.
     */
    RegistrationDetail detail=new RegistrationDetail();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View v=inflater.inflate(R.layout.layout_registration_details_1,container,false);
        bindView(v);
        // Must be set before the ProgressDialog below is created with it.
        context=getContext();
        initSpinnerData();

        parser=new CSVParser(getContext());
        dialog=new ProgressDialog(context);
        presenter=new LoginPresenter();
        presenter.setView(this);

         processSpinners(genderArray, spinnerGender, GENDER);
        createListofView();
        // Started last, after bindView and parser setup, since the background run uses both parser
        // and spinnerCountry. A new Thread runs it each time the view is made, since a Thread
        // starts only once.
        new Thread(thread).start();
        return v;
    }



    /**
     * Type codes passed to processSpinners and switched on in onSpinnerSelection to decide which
     * field a selection fills.
     */
    final int GENDER=0;
    final int COUNTRY=1;
    final int STATE=2;
    final int CITY=3;
    // Loads the country list off the UI thread, then fills the country spinner
    Thread                      thread=new Thread(new Runnable() {
        @Override
        public void run() {

            // Runs on the background thread. parser and spinnerCountry are already set because the
            // thread is started at the end of onCreateView.
            listCountry=parser.parse("countries.csv");
            preProcess(listCountry,spinnerCountry,2,COUNTRY);

        }
    });

    /**
     * Takes column pos from each row. For example, with pos 2, a row whose third cell is "Canada"
     * adds "Canada". The list is built on the calling thread and the spinner is filled through the
     * executor's UI thread. A row with fewer than pos+1 cells throws
     * ArrayIndexOutOfBoundsException.
     */
    private void preProcess(List<String[]> parentList,final Spinner spinner,int pos,final int type)
    {
        ArrayList tempList=new ArrayList();

        for(int i=0;i<parentList.size();i++)
        {
            tempList.add(parentList.get(i)[pos]);

        }

        // Passed to the UI-thread Runnable below, which builds the adapter from it.
        final ArrayList finalList=tempList;
        ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                processSpinners(finalList,spinner,type);
            }
        });


    }



    /**
     * Gender and five text fields are required. Address, mobile, country, state and city are not
     * in the list.
     */
    public void createListofView() {
        // A remade view replaces the views listed for the last one.
        list.clear();
        list.add(spinnerGender);
        list.add(edtFirstname);
        list.add(edtLastName);
        list.add(edtEmail);
        list.add(edtPassword);
        list.add(edtConfirmPassword);

    }

    public void initSpinnerData() {
        genderArray = new String[]{"Select", "Male", "Female"};

    }

    /**
     * Overload for lists built at runtime, such as the country names from preProcess. Every
     * selection is routed to onSpinnerSelection with the given type.
     */
    public void processSpinners(List<String> list, final Spinner spinner, final int type) {
        // Initializing an ArrayAdapter
        SpinnerCustomAdapter<String> spinnerArrayAdapter = new SpinnerCustomAdapter<String>(
                getContext(), android.R.layout.simple_list_item_1, list);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItemText = (String) parent.getItemAtPosition(position);

                onSpinnerSelection(spinner,selectedItemText,position,type);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Array overload used for the fixed gender list; the array is copied into an ArrayList because
     * Arrays.asList is fixed-size.
     */
    public void processSpinners(String[] arrList, final Spinner spinner, final int type) {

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

                onSpinnerSelection(spinner,selectedItemText,position,type);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Any selection, including the position 0 entry, clears the spinner's error look. Only
     * positions above 0 record a value. For example, GENDER at position 2 "Female" sets gender and
     * the tag to "2", and COUNTRY at position 3 stores that entry's text.
     */
    public void onSpinnerSelection(Spinner spinner,String selectedItemText,int position,int type)
    {
        DrawableUtil.showViewAsNormal(spinner);
        if (position > 0) {

            switch (type)
            {

                case GENDER:
                    if (selectedItemText.equalsIgnoreCase("male")) {
                        gender = "1";
                    } else {
                        gender = "2";
                    }
                    spinner.setTag(gender);
                    break;

                case COUNTRY:
                    country=selectedItemText;
                    spinner.setTag(country);
                    break;
                case STATE:
                    state=selectedItemText;
                    spinner.setTag(state);
                    break;
                case CITY:
                    city=selectedItemText;
                    spinner.setTag(city);
                    break;
            }


        }
    }

    /**
     * Copies every field into this.detail first, then checks in order: the required views, the
     * email code, that password and confirmation match, and the password length. It returns
     * this.detail only if all checks pass, and otherwise returns null after a toast. this.detail
     * still holds the unchecked values in that case.
     */
    public RegistrationDetail collectData()
    {
        RegistrationDetail detail=null;
        firstName=edtFirstname.getText().toString();
        lastName=edtLastName.getText().toString();
        address=edtAddress.getText().toString();
        mobileNo=edtMobile.getText().toString();
        email=edtEmail.getText().toString();
        password=edtPassword.getText().toString();
        // Reads the country spinner directly, replacing any value set by onSpinnerSelection.
        // getSelectedItem returns null while the spinner has no adapter or items, such as before
        // the background load finishes, and toString would then throw.
        country=spinnerCountry.getSelectedItem().toString();
        state=edtState.getText().toString();
        city=edtCity.getText().toString();
        this.detail.setFirstname(firstName);
        this.detail.setLastname(lastName);
        this.detail.setAddress(address);
        this.detail.setMobile(mobileNo);
        this.detail.setEmail(email);
        this.detail.setPassword(password);
        // gender stays null until a gender above position 0 is chosen.
        this.detail.setGender(gender);
        this.detail.setCountry(country);
        this.detail.setState(state);
        this.detail.setCity(city);
        if (applyErrorAction()) {
            int  code= LoginHelper.validateEmail(email);
            // Any code but VALIDATED is shown through ErrorCode.getMessage.
            if(code==ErrorCode.VALIDATED) {
                DrawableUtil.showViewAsNormal(edtEmail);
                if (StringUtils.ifStringMatches(password, edtConfirmPassword.getText().toString())) {
                    // A password exactly PASSWORD_LENGTH characters long passes, since the check
                    // is greater than or equal.
                    if(password.length()>=Constants.PASSWORD_LENGTH) {
                        detail=this.detail;
                    }else
                    {
                        ToastUtil.showShortToast(App.getContext(),"Password should be greater then 8 characters.");
                    }

                } else {
                    ToastUtil.showShortToast(App.getContext(),"Password didn't match");

                    DrawableUtil.showViewAsError(edtPassword);
                    DrawableUtil.showViewAsError(edtConfirmPassword);
                }
            }else
            {
                ToastUtil.showShortToast(App.getContext(),ErrorCode.getMessage(code));
                DrawableUtil.showViewAsError(edtEmail);

            }


        }else
            {
                ToastUtil.showShortToast(App.getContext(),"Some details are missing");
            }
        return detail;
    }

    /**
     * Marks each empty required text field as an error and resets filled ones, checking all of
     * them. The Spinner branch only shows or clears the error look on the gender spinner by its
     * tag and never sets isValidated to false.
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






    @Override
    public boolean isReady() {
        // Always returns false.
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
    public void loginError(String message) {
        // Shows the presenter's message as it is.
        ToastUtil.showShortToast(context,message);
    }

    @Override
    public void loginSuccessful() {

    }

    @Override
    public void registerSuccessfully()
    {
        // finish only schedules the close, so getActivity still returns the activity for the
        // switch below.
        getActivity().finish();
        ToastUtil.showShortToast(context, App.getStringFromResource(R.string.registration_sucess));
        ActivitySwitcher.switchToMainActivity(getActivity());
    }

    /**
     * Fills the form with fixed test values. The email gets a random 8-character local part so
     * each run uses a different address. Selecting a country needs the background load to have
     * filled the spinner.
     */
    public void addDummyData()
    {

        edtFirstname.setText("Test");
        edtLastName.setText("Test");
        edtAddress.setText("Test");
        edtMobile.setText("9999999999");
        edtEmail.setText(UtilFunction.randomString(8)+"@gmail.com");
        edtPassword.setText("test1234");
        edtConfirmPassword.setText("test1234");
        spinnerGender.setSelection(1);
        spinnerCountry.setSelection(1);
    }



    /**
     * A disabled spinner is drawn at 40% opacity, and an enabled one at full opacity.
     */
    private void setSpinnerEnabled(Spinner spinner,boolean flag)
    {
        spinner.setEnabled(flag);
        spinner.setAlpha(flag ? 1.0f : 0.4f);
    }

    /**
     * Sends the detail field as collectData last filled it, whether or not that call passed
     * validation.
     */
    public void register() {
        presenter.register(detail);

    }
}
