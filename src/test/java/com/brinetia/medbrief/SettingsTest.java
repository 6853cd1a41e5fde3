/*
 * Drives SettingsActivity against the test back end: the prompt shown when signed out, the
 * notification switch, editing the profile (including a failed first load and Retry), changing the
 * password, and logging out. signIn() creates a subscriber and fills in its profile through the
 * app's own ApiService. It then stores the login state and only after that opens the activity, so
 * the screen starts signed in. click() clears the toast record before each click, so assertToast
 * always reads the toast from that click alone.
 */
package com.brinetia.medbrief;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinetia.medbrief.drawer.model.provider.LoginProvider;
import com.brinetia.medbrief.drawer.network.*;
import com.brinetia.medbrief.drawer.network.response_model.LoginResponse;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.activity.*;
import com.brinetia.medbrief.drawer.ui.pojo.UserDetail;
import com.brinetia.medbrief.drawer.ui.utils.UtilFunction;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends BackendTestBase {
    /**
     * Back-end id of the subscriber signIn() created. Save results are checked under this id.
     */
    private String id;
    private SettingsActivity a;

    /** Leaves what LoginPresenter.signIn leaves on success, then opens the settings. */
    private void signIn() throws Exception {
        ApiService api = new RestClient<>(ApiService.class).getApiService();
        id = backend.addSubscriber("cy@example.com", "password1", "1");
        // These profile values are the ones the edit-profile test later expects to see loaded into
        // its fields.
        api.updateUser(id, "Cy", "Ro", "1", "1 Main St", "", "", "", "5550100", "cy@example.com", "", "").execute();
        LoginResponse r = api.login("cy@example.com", "password1").execute().body();
        UtilFunction.saveIfFullText(r.getAdminId());
        App.LOGGED_IN = App.LOGIN_STATUS = true;
        UtilFunction.setNotExplore();
        UtilFunction.setLoggedIn();
        new LoginProvider().saveData(r);
        // The activity is opened last so that it starts from the sign-in state already stored.
        a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private String text(int view) { return ((TextView) a.findViewById(view)).getText().toString(); }

    private void type(int field, String text) { ((TextView) a.findViewById(field)).setText(text); }

    /** Clicks, then waits (bounded) for a toast or for Save to show wantSave. */
    private void click(int view, boolean wantSave) {
        ShadowToast.reset();
        a.findViewById(view).performClick();
        // i == 0 forces at least one settle(). After that the loop keeps going while no toast has
        // appeared and Save's visibility still differs from wantSave, for at most 20 rounds. It
        // asserts nothing on timeout; the caller's assertions catch that.
        for (int i = 0; i < 20 && (i == 0 || ShadowToast.getLatestToast() == null
                && (a.findViewById(R.id.btnSave).getVisibility() == View.VISIBLE) != wantSave); i++) settle();
    }

    private void assertToast(int message) { assertEquals(a.getString(message), ShadowToast.getTextOfLatestToast()); }

    private String next() {
        // Class name of the activity the settings screen started last.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutPromptLeadsToLogin() {
        a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(R.id.tvSignUp, false);
        assertEquals(LoginActivity.class.getName(), next());
    }

    @Test
    public void notificationSwitchStoresChoice() throws Exception {
        signIn();
        click(R.id.notification_switch, false);
        assertFalse(UtilFunction.wantToShowNotification());
    }

    @Test
    public void editProfileLoadsDetailsAndSavesRequiredFields() throws Exception {
        signIn();
        // The first load fails; Retry loads the profile again.
        String url = backend.baseUrl();
        // Nothing listens on port 1, so the first profile load fails. The real address is put back
        // before Retry is clicked.
        System.setProperty("medbrief.baseUrl", "http://127.0.0.1:1/portal/api/");
        click(R.id.edtProfile, true);
        assertToast(R.string.network_error);
        System.setProperty("medbrief.baseUrl", url);
        click(R.id.btnRetry, true);
        // Waits, at most 20 settle() rounds, for the email field to be filled in, because the
        // profile arrives from the back end.
        for (int i = 0; i < 20 && text(R.id.edtEmail).isEmpty(); i++) settle();
        assertEquals("Cy Ro 5550100 1 Main St cy@example.com", text(R.id.edtFirstName) + " " + text(R.id.edtLastName)
                + " " + text(R.id.edtMobile) + " " + text(R.id.edtAddress) + " " + text(R.id.edtEmail));
        Spinner gender = a.findViewById(R.id.spinnerGender);
        // The stored gender "1" shows as spinner position 1.
        assertEquals(1, gender.getSelectedItemPosition());

        type(R.id.edtLastName, "");
        click(R.id.btnSave, true);
        assertToast(R.string.complete_detail);
        // The back end still holds "Ro", so the empty last name was refused before any request was
        // made.
        assertEquals("Ro", backend.subscriber(id).get("lastname"));

        type(R.id.edtLastName, "Lind");
        gender.setSelection(2);
        click(R.id.btnSave, false);
        assertToast(R.string.success_save_changes);
        Map<String, String> s = backend.subscriber(id);
        // The speciality ids stay at "1", the value the subscriber was created with, so Save
        // doesn't clear them.
        assertEquals("Cy Lind 2 cy@example.com 1", s.get("firstname") + " " + s.get("lastname") + " "
                + s.get("gender") + " " + s.get("email") + " " + s.get("speciality_ids"));
    }

    @Test
    public void changePasswordChecksItsFieldsThenChangesIt() throws Exception {
        signIn();
        click(R.id.changePass, true);
        type(R.id.edtOldPassword, "password1");
        type(R.id.edtPassword, "password2");
        click(R.id.btnSave, true);
        // With the confirmation still empty, the form counts as incomplete.
        assertToast(R.string.complete_detail);
        type(R.id.edtConfirmPassword, "password3");
        click(R.id.btnSave, true);
        assertToast(R.string.password_no_match);
        type(R.id.edtConfirmPassword, "Password2");
        click(R.id.btnSave, true);
        // "Password2" differs from "password2" only in its first letter's case, and it is still
        // refused as a mismatch.
        assertToast(R.string.password_no_match);
        type(R.id.edtOldPassword, "wrong-one");
        type(R.id.edtConfirmPassword, "password2");
        click(R.id.btnSave, false);
        // A wrong old password passes the local checks, and the back end's refusal shows as the
        // general network error.
        assertToast(R.string.network_error);

        type(R.id.edtOldPassword, "password1");
        click(R.id.btnSave, false);
        assertToast(R.string.success_save_changes);
        assertEquals("password2", backend.subscriber(id).get("password"));
    }

    @Test
    public void logOutClearsStoredDataAndOpensLogin() throws Exception {
        signIn();
        click(R.id.tvLogout, false);
        assertEquals(LoginActivity.class.getName(), next());
        assertNull(new LoginProvider().getuserDetail());
        assertFalse(UserDetail.getInstance().isRegistered());
        // Logging out clears the stored login, the in-memory user detail and the logged-in flag
        // together.
        assertTrue(UtilFunction.isLoggedOut());
    }
}
