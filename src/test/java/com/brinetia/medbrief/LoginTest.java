/*
 * Signs in through LoginActivity against the test back end. A success stores the login, fetches
 * subscriber details and opens MainActivity, whose drawer holds account items 5 and 6 but not 7.
 * The refusals check the local validation messages and the field stroke widths first, then the
 * server's answer. signIn and clickForToast type into and press the real screen, and
 * FeedActionsTest reuses signIn.
 */
package com.brinetia.medbrief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.EditText;

import com.application.common.util.ErrorCode;
import com.brinetia.medbrief.drawer.model.provider.LoginProvider;
import com.brinetia.medbrief.drawer.model.realm.LoginRealm;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.activity.LoginActivity;
import com.brinetia.medbrief.drawer.ui.activity.MainActivity;
import com.mikepenz.materialdrawer.Drawer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends BackendTestBase {

    /** Stroke width DrawableUtil last gave the field: 5 marks an error, 1 is normal. */
    static int stroke(View v) {
        // The field background is a LayerDrawable whose edtBackground layer is a GradientDrawable,
        // and its stroke width is read through the shadow.
        LayerDrawable ld = (LayerDrawable) v.getBackground();
        return shadowOf((GradientDrawable) ld.findDrawableByLayerId(R.id.edtBackground)).getStrokeWidth();
    }

    static LoginActivity signIn(LoginActivity login, String email, String password) {
        // Passing null builds a new screen. Passing an existing one lets successive attempts reuse
        // it.
        if (login == null) login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        clickForToast(login.findViewById(R.id.btnLogin));
        return login;
    }

    /** Clicks and settles until a toast answers (the first request of a run can be slow). */
    static void clickForToast(View button) {
        int shown = ShadowToast.shownToastCount();
        button.performClick();
        // Always settles at least once, then keeps settling until a toast beyond the count taken
        // before the click appears, for at most 10 rounds. A toast after the third settle ends the
        // loop there.
        for (int i = 0; i < 10 && (i == 0 || ShadowToast.shownToastCount() == shown); i++) settle();
    }

    @Test
    public void signInStoresLoginAndOpensMainWithAccountDrawer() throws Exception {
        String id = backend.addSubscriber("ann@example.com", "secret123", "1");
        LoginActivity login = signIn(null, "ann@example.com", "secret123");

        assertEquals(App.getStringFromResource(R.string.login_success), ShadowToast.getTextOfLatestToast());
        LoginRealm stored = new LoginProvider().getuserDetail();
        assertEquals(id, stored.getId());
        assertEquals("ann@example.com", stored.getEmail());
        assertTrue(backend.calls().contains("GET /portal/api/subscribers/view/id/" + id + "/format/json/"));

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is launched from the login's intent on page 1 before its drawer is read.
        Drawer drawer = DrawerTest.drawer(FeedActionsTest.launch(next, 1));
        assertNotNull(drawer.getHeader());
        assertNotNull(drawer.getDrawerItem(5));
        assertNotNull(drawer.getDrawerItem(6));
        assertNull(drawer.getDrawerItem(7));
    }

    @Test
    public void signInRefusals() {
        backend.addSubscriber("ann@example.com", "secret123", "1");

        // An empty email gives MISSING_DETAILS and a width-5 stroke on the email field only.
        LoginActivity login = signIn(null, "", "secret123");
        assertEquals(ErrorCode.getMessage(ErrorCode.MISSING_DETAILS), ShadowToast.getTextOfLatestToast());
        assertEquals(5, stroke(login.findViewById(R.id.edtEmail)));
        assertEquals(1, stroke(login.findViewById(R.id.edtPassword)));

        // An address without a dot-suffixed domain gives IMPROPER_EMAIL, and the email stroke goes
        // back to 1.
        signIn(login, "ann@example", "secret123");
        assertEquals(ErrorCode.getMessage(ErrorCode.IMPROPER_EMAIL), ShadowToast.getTextOfLatestToast());
        assertEquals(1, stroke(login.findViewById(R.id.edtEmail)));

        // "short" has five characters, which fails the local length check before any request.
        signIn(login, "ann@example.com", "short");
        assertEquals(ErrorCode.getMessage(ErrorCode.IMPROPER_PASSWORD_LENGTH), ShadowToast.getTextOfLatestToast());

        // Only the server refuses this password. No screen is started, no login row is stored and
        // LOGIN_STATUS stays false.
        signIn(login, "ann@example.com", "wrongpass1");
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(new LoginProvider().getuserDetail());
        assertFalse(App.LOGIN_STATUS);
    }
}
