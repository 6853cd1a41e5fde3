/*
 * Settings screen that inflates one of two layouts based on App.LOGIN_STATUS: the full settings
 * page for a logged-in user, or a prompt to sign up otherwise. For the full page it binds the
 * notification switch to the stored preference, opens the edit-profile and change-password
 * fragments in place of the current content, and logs out. For the prompt it connects the sign-up
 * link to the login screen. The host activity is used as a SettingsInterface when it implements
 * it, so it can show its save button when a sub-page opens.
 */
package com.brinetia.medbrief.drawer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.utils.ActivitySwitcher;
import com.brinetia.medbrief.drawer.ui.utils.SettingsInterface;
import com.brinetia.medbrief.drawer.ui.utils.UtilFunction;

public class SettingsFragment extends BaseFragment {
    @Nullable
    @BindView(R.id.tvLogout)
    TextView tvLogout;
    LinearLayout edtProfile;
    SwitchCompat notification_switch;
    LinearLayout changePass;
    SettingsInterface settingsInterface;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;
        if (App.LOGIN_STATUS) {
            v = inflater.inflate(R.layout.layout_setting_main, container, false);
        } else {
            v = inflater.inflate(R.layout.layout_setting_need_signup, container, false);
        }
        // Binding runs after the layout choice, so it looks up views in whichever layout was
        // inflated; the other fields are found by id in setDefaults instead.
        ButterKnife.bind(this, v);


        // The click handlers in setDefaults call toggleSaveButton on this field, so on the
        // logged-in layout the host activity needs to implement SettingsInterface.
        if (getActivity() instanceof SettingsInterface)
            settingsInterface = (SettingsInterface) getActivity();

        // Reads the same flag as the layout choice above, so the setup matches the layout that was
        // inflated.
        if (App.LOGIN_STATUS)
            setDefaults(v);
        else
            addClickToSignUp(v);

        return v;
    }

    private void addClickToSignUp(View view) {
        TextView tvSignUp = view.findViewById(R.id.tvSignUp);
        tvSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilFunction.clearCache(); // clearing all stored cache before driving user to login page
                ActivitySwitcher.switchToLoginActivity(getActivity(), true);
            }
        });
    }


    private void setDefaults(View v) {
        notification_switch = v.findViewById(R.id.notification_switch);

        // The stored preference is applied before the listener is attached, so setting the initial
        // state does not write the value back.
        notification_switch.setChecked(UtilFunction.wantToShowNotification());

        notification_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UtilFunction.setShowNotification(isChecked);
            }
        });

        edtProfile = v.findViewById(R.id.edtProfile);

        edtProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Begin the transaction
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fadein, R.anim.fadeout)
                        .replace(R.id.frame_layout_parent, new EditProfileSettingFragment())
                        .commit();
                // After the content is replaced with the editing fragment, the host is told to
                // show its save button.
                settingsInterface.toggleSaveButton(true);
            }
        });

        changePass = v.findViewById(R.id.changePass);

        changePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Begin the transaction
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fadein, R.anim.fadeout)
                        .replace(R.id.frame_layout_parent, new ChangePasswordSettingFragment())
                        .commit();
                // Same as edit profile: the password fragment replaces the content and the host
                // shows its save button.
                settingsInterface.toggleSaveButton(true);
            }
        });

        if (tvLogout != null) {
            tvLogout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The logged-out state is stored before switching to the login activity.
                    UtilFunction.setLoggedOut();
                    ActivitySwitcher.switchToLoginActivity(getContext(), true);
                }
            });
        }
    }


}
