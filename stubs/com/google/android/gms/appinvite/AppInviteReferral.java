// Stand-in for Google's AppInviteReferral. Google Play services can't run here, and what Maven serves of it is built on androidx,
// which can't take this code's support-library activities.
// An intent carries a referral when it has a data link. Its deep link is that link's "link"
// query parameter (how dynamic links wrap the target), else the link itself.
package com.google.android.gms.appinvite;

import android.content.Intent;
import android.net.Uri;

public final class AppInviteReferral {

    private AppInviteReferral() {
    }

    public static boolean hasReferral(Intent intent) {
        return intent != null && intent.getData() != null;
    }

    /** The deep link, or null when the intent has no referral. */
    public static String getDeepLink(Intent intent) {
        if (!hasReferral(intent)) {
            return null;
        }
        Uri data = intent.getData();
        if (data.isHierarchical()) {
            String link = data.getQueryParameter("link");
            if (link != null && !link.isEmpty()) {
                return link;
            }
        }
        return data.toString();
    }
}
