/*
 * Walks the password recovery flow against the test back end: the email requests a code, the code
 * opens ChangePasswordSettingActivity, the new password is stored, and it then signs in. A second
 * test checks an unknown email, an empty confirmation and a mismatched one. submit fills one
 * field, clicks, and settles while the screen's latest dialog is showing. Each next screen is
 * reached through follow with its expected class.
 */
package com.brinetia.medbrief;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brinetia.medbrief.drawer.ui.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RecoverPasswordTest extends BackendTestBase {


    /** Fills field, clicks button and waits (bounded) while the screen's progress dialog shows. */
    private static void submit(Activity a, int field, String text, int button) {
        ((EditText) a.findViewById(field)).setText(text);
        a.findViewById(button).performClick();
        // Always settles once, then keeps going while the latest dialog is still showing, for at
        // most 20 rounds.
        for (int i = 0; i < 20 && (i == 0 || ShadowDialog.getLatestDialog().isShowing()); i++) settle();
    }

    @Test
    public void forgotPasswordSetsNewPasswordThatSignsIn() {
        String id = backend.addSubscriber("ana@example.com", "oldpassword", "1");
        RecoverPasswordActivity recover = Robolectric.buildActivity(RecoverPasswordActivity.class).setup().get();
        submit(recover, R.id.edtEmail, "ana@example.com", R.id.btn_sign_up);
        // llBottom becomes visible once the code has been sent, and the code is read back from the
        // back end.
        assertEquals(View.VISIBLE, recover.findViewById(R.id.llBottom).getVisibility());
        String code = backend.verificationCode("ana@example.com");

        // Appending "9" makes the code wrong, so a toast is shown and no screen is started.
        submit(recover, R.id.edtCode, code + "9", R.id.btnSubmit);
        assertEquals("Please enter the correct code.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(recover).getNextStartedActivity());

        submit(recover, R.id.edtCode, code, R.id.btnSubmit);
        Activity change = follow(recover, ChangePasswordSettingActivity.class).get();
        ((EditText) change.findViewById(R.id.edtPassword)).setText("newpassword1");
        submit(change, R.id.edtConfirmPassword, "newpassword1", R.id.btnSubmit);
        // The back end now holds the new password for this subscriber.
        assertEquals("newpassword1", backend.subscriber(id).get("password"));

        Activity login = follow(change, LoginActivity.class).get();
        ((EditText) login.findViewById(R.id.edtEmail)).setText("ana@example.com");
        submit(login, R.id.edtPassword, "newpassword1", R.id.btnLogin);
        // The new password signs in and opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownEmailAndBadNewPasswordsAreRefused() {
        Activity recover = Robolectric.buildActivity(RecoverPasswordActivity.class).setup().get();
        submit(recover, R.id.edtEmail, "nobody@example.com", R.id.btn_sign_up);
        assertEquals("There was a error.", ShadowToast.getTextOfLatestToast());

        // The subscriber is added with null specialities, and the change screen gets the email
        // directly as an extra.
        String id = backend.addSubscriber("bo@example.com", "oldpassword", null);
        Activity change = Robolectric.buildActivity(ChangePasswordSettingActivity.class,
                new Intent(recover, ChangePasswordSettingActivity.class).putExtra("email", "bo@example.com")).setup().get();
        ((EditText) change.findViewById(R.id.edtPassword)).setText("newpassword1");
        // An empty confirmation and then a mismatched one are both refused before any request, so
        // the stored password stays "oldpassword".
        submit(change, R.id.edtConfirmPassword, "", R.id.btnSubmit);
        assertEquals("Please fill in all the details.", ShadowToast.getTextOfLatestToast());
        submit(change, R.id.edtConfirmPassword, "newpassword2", R.id.btnSubmit);
        assertEquals("Password does not match.", ShadowToast.getTextOfLatestToast());
        assertEquals("oldpassword", backend.subscriber(id).get("password"));
    }
}
