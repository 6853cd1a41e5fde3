// Stand-in for Google's AppInvite. Google Play services can't run here, and what Maven serves of it is built on androidx,
// which can't take this code's support-library activities.
// Gives the API token for GoogleApiClient.Builder.addApi and the AppInviteApi entry point.
package com.google.android.gms.appinvite;

import com.google.android.gms.common.api.Api;

public final class AppInvite {

    public static final Api API = new Api();

    public static final AppInviteApi AppInviteApi = new AppInviteApi();

    private AppInvite() {
    }
}
