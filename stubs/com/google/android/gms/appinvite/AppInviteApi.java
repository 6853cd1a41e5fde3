// Stand-in for Google's AppInviteApi. Google Play services can't run here, and what Maven serves of it is built on androidx,
// which can't take this code's support-library activities.
// getInvitation looks at the activity's intent: it succeeds only when that intent carries a data
// link (see AppInviteReferral), and the result's invitation intent is a copy of it; it never
// launches the deep link. As with the real one, the result reaches a callback posted to the main
// looper, not at once.
package com.google.android.gms.appinvite;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class AppInviteApi {

    AppInviteApi() {
    }

    public PendingResult<AppInviteInvitationResult> getInvitation(GoogleApiClient client, Activity activity,
                                                                  boolean launchDeepLink) {
        Intent source = activity == null ? null : activity.getIntent();
        AppInviteInvitationResult result;
        if (AppInviteReferral.hasReferral(source)) {
            result = new AppInviteInvitationResult(Status.RESULT_SUCCESS, new Intent(source));
        } else {
            result = new AppInviteInvitationResult(new Status(Status.ERROR), null);
        }
        return new PendingResult<>(result);
    }
}
