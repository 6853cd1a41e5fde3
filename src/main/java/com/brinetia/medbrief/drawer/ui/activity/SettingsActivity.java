/*
 * Hosts the settings screens in one container: a settings list, an edit-profile form and a
 * change-password form. Back and Save act on whichever of these fragments is in the container.
 * From a form, Back or a successful save swaps the settings list back in with a slide animation
 * and hides Save. From the list, Back closes the activity. The forms do the saving themselves, and
 * Save's visibility is set through toggleSaveButton.
 */
package com.brinetia.medbrief.drawer.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.ui.fragment.ChangePasswordSettingFragment;
import com.brinetia.medbrief.drawer.ui.fragment.EditProfileSettingFragment;
import com.brinetia.medbrief.drawer.ui.fragment.SettingsFragment;
import com.brinetia.medbrief.drawer.ui.utils.SettingsInterface;

public class SettingsActivity extends BaseActivity implements SettingsInterface{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Kept as a single instance so every return to the list reuses the same fragment.
     */
    SettingsFragment settingsFragment;
    FragmentManager manager;
    /**
     * Used only for the initial add; later swaps start their own transactions.
     */
    FragmentTransaction ft;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_settings_activity);
        bind();
        setUpToolbar();
        setDefaults();
    }


    /**
     * If the container holds none of the three known fragments, Back does nothing.
     */
    @Override
    public void onBackPressed() {
        //Settings fragment
        if(manager.findFragmentById(R.id.frame_layout_parent) != null && manager.findFragmentById(R.id.frame_layout_parent) instanceof SettingsFragment)
        {
            finish();
            // Called after finish so the activity closes with the slide animations instead of the
            // default transition.
            overridePendingTransition(R.anim.slidein, R.anim.slideout);
        }
        //EditProfileSetting fragment
        else if(manager.findFragmentById(R.id.frame_layout_parent) != null && manager.findFragmentById(R.id.frame_layout_parent) instanceof EditProfileSettingFragment){
            // setCustomAnimations must come before replace to apply to it.
            manager.beginTransaction().setCustomAnimations(R.anim.slidein, R.anim.slideout).replace(R.id.frame_layout_parent, settingsFragment).commit();
            toggleSaveButton(false);
        }
        //ChangePasswordSetting fragment
        else if(manager.findFragmentById(R.id.frame_layout_parent) != null && manager.findFragmentById(R.id.frame_layout_parent) instanceof ChangePasswordSettingFragment){
            manager.beginTransaction().setCustomAnimations(R.anim.slidein, R.anim.slideout).replace(R.id.frame_layout_parent, settingsFragment).commit();
            toggleSaveButton(false);
        }
    }

    private void setDefaults() {
        settingsFragment = new SettingsFragment();

        manager = getSupportFragmentManager();
        ft = manager.beginTransaction();

        // Skipping the add when a fragment is already present avoids placing a second one over a
        // fragment restored after recreation.
        if(manager.findFragmentById(R.id.frame_layout_parent) == null){
            ft.add(R.id.frame_layout_parent, settingsFragment).commit();
        }

        // setStatusBarColor exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
    }

    public void setUpToolbar() {
        // Set a Toolbar to replace the ActionBar.
        setSupportActionBar(toolbar);
        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();
        // Enable the Up button
        ab.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // A String argument selects this class's setTitle(String) over
        // Activity.setTitle(CharSequence), so the title goes to the support action bar.
        setTitle(getResources().getString(R.string.settings));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Press Back icon
                onBackPressed();
        }

        // Every item is reported as handled.
        return true;
    }

    public void setTitle(String title){
        // With no support action bar, the title is left unset.
        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle(title);
        }
    }

    @OnClick(R.id.btnSave)
    public void btnSaveClicked(){
        //Settings Fragment: nothing to save
        if(manager.findFragmentById(R.id.frame_layout_parent) != null && manager.findFragmentById(R.id.frame_layout_parent) instanceof SettingsFragment)
        {

        }
        //EditProfileSettingFragment
        else if(manager.findFragmentById(R.id.frame_layout_parent) != null && manager.findFragmentById(R.id.frame_layout_parent) instanceof EditProfileSettingFragment){
            // Saving is delegated to the form; the activity returns to the list only when
            // onSuccessSaveChange is called.
            EditProfileSettingFragment fragment = (EditProfileSettingFragment) manager.findFragmentById(R.id.frame_layout_parent);
            fragment.saveChanges();
        }
        //ChangePasswordSettingFragment
        else if(manager.findFragmentById(R.id.frame_layout_parent) != null && manager.findFragmentById(R.id.frame_layout_parent) instanceof ChangePasswordSettingFragment) {
            ChangePasswordSettingFragment fragment = (ChangePasswordSettingFragment) manager.findFragmentById(R.id.frame_layout_parent);
            fragment.saveChanges();
        }
    }

    public void onSuccessSaveChange(){
        manager.beginTransaction().setCustomAnimations(R.anim.slidein, R.anim.slideout).replace(R.id.frame_layout_parent, settingsFragment).commit();
        toggleSaveButton(false);
    }

    @Override
    public void toggleSaveButton(boolean visibility){
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        if(visibility){
            btnSave.setVisibility(View.VISIBLE);
        }else{
            btnSave.setVisibility(View.GONE);
        }
    }
}
