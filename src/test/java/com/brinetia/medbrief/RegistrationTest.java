/*
 * Exercises the registration screen under Robolectric against the test back end: a sign-up that
 * stores the subscriber and the login and then opens the main feed screen, the plan choice on the
 * second page that relabels its button, and each refusal of the first page's checks. open() builds
 * the activity, and fill() types the text fields and clicks Next, so every case takes the same
 * path a user takes. The refusals test calls fill() several times on one activity, and each call
 * overwrites the values from the call before.
 */
package com.brinetia.medbrief;

import static com.brinetia.medbrief.LoginTest.stroke;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.application.common.util.ErrorCode;
import com.brinetia.medbrief.drawer.model.FeedsHolder;
import com.brinetia.medbrief.drawer.model.provider.LoginProvider;
import com.brinetia.medbrief.drawer.network.model.RegistrationDetail;
import com.brinetia.medbrief.drawer.presenter.interactor.SubscriberDetailInteractor;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.activity.MainActivity;
import com.brinetia.medbrief.drawer.ui.activity.RegistrationDetailsActivity;
import com.brinetia.medbrief.drawer.ui.fragment.RegistrationDetailsPageTwo;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class RegistrationTest extends BackendTestBase {

    /**
     * setup() takes the activity through create, start and resume, and settle() then lets the work
     * it began finish before any view is read.
     */
    private RegistrationDetailsActivity open() {
        RegistrationDetailsActivity a = Robolectric.buildActivity(RegistrationDetailsActivity.class).setup().get();
        settle();
        return a;
    }

    /**
     * The last name is always "Doe", so only the other four fields vary between cases. The tests
     * read the latest toast right after this returns, so whatever the click leads to has to have
     * shown its message by then.
     */
    private static void fill(Activity a, String first, String email, String password, String confirm) {
        ((EditText) a.findViewById(R.id.edtFirstName)).setText(first);
        ((EditText) a.findViewById(R.id.edtLastName)).setText("Doe");
        ((EditText) a.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) a.findViewById(R.id.edtPassword)).setText(password);
        ((EditText) a.findViewById(R.id.edtConfirmPassword)).setText(confirm);
        LoginTest.clickForToast(a.findViewById(R.id.btn_next));
    }

    @Test
    public void registerStoresLoginAndOpensMain() throws Exception {
        RegistrationDetailsActivity a = open();
        // The page's view is made again, as when it comes back from the back stack.
        Fragment one = a.getSupportFragmentManager().findFragmentById(R.id.frame_layout_parent);
        // Detaching and then attaching the fragment destroys and rebuilds its view. commitNow
        // makes each step happen at once, so the spinner checks after it see the rebuilt view.
        a.getSupportFragmentManager().beginTransaction().detach(one).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(one).commitNow();
        settle();
        Spinner country = a.findViewById(R.id.spinnerCountry);
        // The country list still has its 20 entries after the rebuild.
        assertEquals(20, country.getAdapter().getCount());
        assertEquals("Australia", country.getAdapter().getItem(1));
        ((Spinner) a.findViewById(R.id.spinnerGender)).setSelection(1);
        // Position 2 is what the back end later holds as "Bangladesh". Gender position 1 is stored
        // as "1", so the selected position is what gets sent.
        country.setSelection(2);
        settle();

        fill(a, "Jane", "jane@example.com", "secret123", "secret123");

        assertEquals(App.getStringFromResource(R.string.registration_sucess), ShadowToast.getTextOfLatestToast());
        String id = backend.subscriberIdByEmail("jane@example.com");
        Map<String, String> s = backend.subscriber(id);
        assertEquals("Jane", s.get("firstname"));
        assertEquals("1", s.get("gender"));
        assertEquals("Bangladesh", s.get("country"));
        assertEquals("secret123", s.get("password"));
        // The login stored on the device carries the id the back end gave the new subscriber.
        assertEquals(id, new LoginProvider().getuserDetail().getId());
        assertTrue(App.LOGIN_STATUS);
        assertTrue(a.isFinishing());

        // Their speciality's feeds, with the sponsor pages. MainActivity asks for the subscription and
        // the feeds at once; here the subscription is stored first.
        new SubscriberDetailInteractor().run();
        // The finishing registration activity has started MainActivity, and that intent is
        // launched next.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The pager built from that intent has 13 pages. Page 0 is a sponsor page placed ahead of
        // the first Neurology feed.
        assertEquals(13, FeedActionsTest.pager(FeedActionsTest.launch(next, 1)).getAdapter().getCount());
        assertEquals(Feeds.Type.SPONSOR, FeedsHolder.getHolder().getFeed(0).getType());
        assertEquals("Neurology", FeedsHolder.getHolder().getFeed(1).getSpeciality());
    }

    @Test
    public void planChoiceRelabelsSignUp() {
        RegistrationDetailsActivity a = open();
        Bundle args = new Bundle();
        // An empty RegistrationDetail under "registration_detail" is enough for page two to build
        // its views.
        args.putParcelable("registration_detail", new RegistrationDetail());
        RegistrationDetailsPageTwo two = new RegistrationDetailsPageTwo();
        two.setArguments(args);
        // commitNow puts page two in place at once, so its radio buttons and Sign Up button can be
        // found on the next line.
        a.getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout_parent, two).commitNow();
        ((RadioButton) a.findViewById(R.id.premium_radio)).setChecked(true);
        assertEquals(App.getStringFromResource(R.string.submit), ((Button) a.findViewById(R.id.btnSignUp)).getText().toString());
        ((RadioButton) a.findViewById(R.id.free_radio)).setChecked(true);
        assertEquals(App.getStringFromResource(R.string.sign_up), ((Button) a.findViewById(R.id.btnSignUp)).getText().toString());
    }

    @Test
    public void registrationRefusals() {
        // Registers this address beforehand, so the last case reaches the back end's check for an
        // address already in use.
        backend.addSubscriber("taken@example.com", "secret123", "1");
        RegistrationDetailsActivity a = open();

        fill(a, "", "jane@example.com", "secret123", "secret123");
        assertEquals("Some details are missing", ShadowToast.getTextOfLatestToast());
        // The pairs below show stroke() giving 5 for a field that failed its check and 1 for a
        // field that passed.
        assertEquals(5, stroke(a.findViewById(R.id.edtFirstName)));
        assertEquals(1, stroke(a.findViewById(R.id.edtEmail)));

        fill(a, "Jane", "jane@example", "secret123", "secret123");
        assertEquals(ErrorCode.getMessage(ErrorCode.IMPROPER_EMAIL), ShadowToast.getTextOfLatestToast());
        assertEquals(5, stroke(a.findViewById(R.id.edtEmail)));

        fill(a, "Jane", "jane@example.com", "secret123", "secret124");
        assertEquals("Password didn't match", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stroke(a.findViewById(R.id.edtEmail)));
        assertEquals(5, stroke(a.findViewById(R.id.edtConfirmPassword)));

        // "secret1" is seven characters long, so the length check refuses it.
        fill(a, "Jane", "jane@example.com", "secret1", "secret1");
        assertEquals("Password should be greater then 8 characters.", ShadowToast.getTextOfLatestToast());
        // No call recorded so far contains subscribers/add, which shows that this refusal and the
        // three before it were all made on the device.
        assertFalse(backend.calls().toString().contains("subscribers/add"));

        fill(a, "Jane", "taken@example.com", "secret123", "secret123");
        assertEquals("This email is already registered", ShadowToast.getTextOfLatestToast());
        // After the duplicate refusal no activity starts and no login is stored.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(new LoginProvider().getuserDetail());
    }
}
