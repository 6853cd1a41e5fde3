/*
 * Builds the request URLs the network layer uses. Each one is the configured base URL, then a
 * fixed path, then the JSON format suffix. getFeedsUrl chooses between the subscriber feed path
 * and the guest path from the registration state held in UserDetail.
 */
package com.brinetia.medbrief.drawer.network;

import com.brinetia.medbrief.drawer.ui.pojo.UserDetail;

public class ApiBuilder {

    public static String getBaseUrl() {
        // The medbrief.baseUrl system property can override the base. Every path below is appended
        // straight after it with no leading slash, so the base must end with a slash.
        return System.getProperty("medbrief.baseUrl", "https://api.example/portal/api/");
    }

    public static String getAuthUsername() {
        return "YOUR_AUTH_USERNAME";
    }

    public static String getAuthPassword() {
        return "YOUR_AUTH_PASSWORD";
    }

    /**
     * For subId "42" and page 3 this gives the base followed by news/all/id/42/p/3/format/json.
     */
    private static String prepareFeedsUrl(String subId, int pageNo) {
        StringBuilder builder = new StringBuilder();
        builder.append(getBaseUrl())
                .append("news/all/id/")
                .append(subId)
                .append("/p/")
                .append(pageNo)
                .append("/format/json");
        return builder.toString();
    }

    private static String prepareGuestUrl(int pageNo) {
        StringBuilder builder = new StringBuilder();
        builder.append(getBaseUrl())
                .append("news/all/p/")
                .append(pageNo)
                .append("/format/json");
        return builder.toString();
    }

    public static String getSubscriberDetailUrl(String subId) {
        StringBuilder builder = new StringBuilder();
        builder.append(getBaseUrl())
                .append("subscribers/view/id/")
                .append(subId)
                .append("/format/json/");
        return builder.toString();
    }

    public static String getFeedsUrl(int pageNo) {
        UserDetail detail = UserDetail.getInstance();
        String httpUrl;
        if (detail.isRegistered()) {
            String subId = detail.getSubscriptionId();
            httpUrl = prepareFeedsUrl(subId, pageNo);
        } else {
            httpUrl = prepareGuestUrl(pageNo);
        }
        return httpUrl;
    }

}
