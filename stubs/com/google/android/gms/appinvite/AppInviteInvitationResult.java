// Stand-in for Google's AppInviteInvitationResult. Google Play services can't run here, and what Maven serves of it is built on androidx,
// which can't take this code's support-library activities.
// The status of an invitation lookup and, when it succeeded, the intent carrying the invitation.
package com.google.android.gms.appinvite;

import android.content.Intent;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class AppInviteInvitationResult implements Result {

    private final Status status;
    private final Intent invitationIntent;

    public AppInviteInvitationResult(Status status, Intent invitationIntent) {
        this.status = status;
        this.invitationIntent = invitationIntent;
    }

    @Override
    public Status getStatus() { return status; }

    /** The intent with the invitation, or null when the lookup failed. */
    public Intent getInvitationIntent() { return invitationIntent; }
}
