/*
 * Groups app-wide helpers: sponsor insertion into feed pages, random lowercase strings, and flags
 * in the default SharedPreferences for explore mode, full text, logout and notifications. It also
 * clears session caches and turns a network News item into a Feeds row. Most writers use commit,
 * which writes synchronously; setShowNotification uses apply. When a key is missing, explore,
 * logged-out and full text read as false and notifications read as true.
 */
package com.brinetia.medbrief.drawer.ui.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.application.common.util.StringUtils;
import com.brinetia.medbrief.drawer.model.FeedsHolder;
import com.brinetia.medbrief.drawer.model.provider.FeedsProvider;
import com.brinetia.medbrief.drawer.model.provider.LoginProvider;
import com.brinetia.medbrief.drawer.model.provider.SubscriberProvider;
import com.brinetia.medbrief.drawer.network.response_model.feeds.News;
import com.brinetia.medbrief.drawer.presenter.interactor.FeedsInteractor;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;
import com.brinetia.medbrief.drawer.ui.pojo.UserDetail;

import java.util.List;
import java.util.Random;

public class UtilFunction {
    /**
     * Inserts the same sponsor object at fixed indices, one after another, so each insertion
     * shifts later items. On page 1, [A,B,C,D,E,F] becomes [S,A,B,C,S,D,E,S,F]. Both branches need
     * at least five items, or List.add throws IndexOutOfBoundsException, which is not caught here.
     * An empty list, or a null sponsor, is returned unchanged. The list passed in is modified in
     * place.
     */
    public static List<Feeds> addADs(List<Feeds> list, int pageNo) {

        SubscriberProvider subscriberProvider = new SubscriberProvider();
        Feeds sponsorFeeds = subscriberProvider.getSubscriptionDetail();

        if (pageNo == 1) {
            int[] ad_position = {0, 4, 7};

            if (sponsorFeeds != null && list.size() > 0) {
                for (int i = 0; i < ad_position.length; i++) {
                    list.add(ad_position[i], sponsorFeeds);
                }
            }
        } else {
            int[] ad_position = {0, 6};
            if (sponsorFeeds != null && list.size() > 0) {
                for (int i = 0; i < ad_position.length; i++) {
                    list.add(ad_position[i], sponsorFeeds);
                }
            }
        }
        return list;
    }

    /**
     * Each character is drawn uniformly from the 26 lowercase letters. A size of zero or less
     * gives an empty string.
     */
    public static String randomString(int sizeOfRandomString) {
        String ALLOWED_CHARACTERS = "abcdefghijklmnopqrstuvwxyz";
        char[] allowedCharacterArray = ALLOWED_CHARACTERS.toCharArray();

        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < sizeOfRandomString; i++) {
            char c = allowedCharacterArray[random.nextInt(allowedCharacterArray.length)];
            sb.append(c);
        }

        return sb.toString();
    }

    public static void saveIfExplore() {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("explore", 1);
        editor.commit();
    }

    public static boolean isExplore() {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        // Any stored non-zero value counts as explore mode. setNotExplore writes 0 to turn it off.
        return sharedpreferences.getInt("explore", 0) != 0;
    }


    /**
     * showFullText reads false until this method has stored a value.
     */
    public static void saveIfFullText(String adminId) {
        boolean fulltext = true;
        // No admin group, or group "0", means only the summary may be shown
        if (StringUtils.isNullOrEmpty(adminId) || StringUtils.ifStringMatches(adminId, "0")) {
            fulltext = false;
        }

        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean("full_text", fulltext);
        editor.commit();
    }

    public static boolean showFullText() {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        return sharedpreferences.getBoolean("full_text", false);
    }

    public static void setNotExplore()
    {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("explore", 0);
        editor.commit();
    }

    /**
     * Sets the flag first, then empties every cached session store through clearCache.
     */
    public static void setLoggedOut()
    {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("log_out", 1);
        editor.commit();

        clearCache();
    }

    /**
     * After this, UserDetail.getInstance builds a fresh unregistered record, and
     * FeedsInteractor.pageNo starts again from 0.
     */
    public static void clearCache()
    {
        FeedsHolder.getHolder().clearFeeds();
        SubscriberProvider subsciberProvider= new SubscriberProvider();
        subsciberProvider.clearData();
        FeedsProvider feedsProvider = new FeedsProvider();
        feedsProvider.clearFeeds();

        LoginProvider loginProvider = new LoginProvider();
        loginProvider.clearData();

        UserDetail.clearDetail();

        FeedsInteractor.pageNo =0;
    }

    /**
     * Only clears the flag. No cached data is restored.
     */
    public static void setLoggedIn()
    {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("log_out", 0);
        editor.commit();
    }

    public static boolean isLoggedOut()
    {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        return sharedpreferences.getInt("log_out", 0) != 0;
    }

    /**
     * apply makes the new value visible in memory at once and writes it to disk in the background.
     */
    public static void setShowNotification(boolean showNotificaion)
    {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean("show_notification", showNotificaion);
        editor.apply();
    }

    public static boolean wantToShowNotification()
    {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        return sharedpreferences.getBoolean("show_notification", true);
    }


    /**
     * The id is converted to text with String.valueOf. Saved and like always start at 0, whatever
     * the source item holds.
     */
    public static Feeds createFeedsObject(News news)
    {
        Feeds feeds = new Feeds();
        feeds.setId(String.valueOf(news.getId()));
        feeds.setTitle(news.getTitle());
        feeds.setDesc(news.getDescription());
        feeds.setImageUrl(news.getImageUrl());
        feeds.setSpeciality(news.getSpecialityName());
        feeds.setMoreInfo(news.getMoreInfo());
        feeds.setSaved(0);
        feeds.setLike(0);
        return feeds;
    }
}
