package com.application.common.util;

/**
 * This is class to figure out the environment in which the code is running.
 */

public class AppConfigure {

    public static boolean IS_LIVE = true;// put true for Live deployment
    public static boolean IS_DEMO = false;// put true for Demo deployment

    public static String url = "http://news-portal.example/";
    public static String imageBaseUrl="https://news-portal.example/images/newsimage/";
    public static String shareUrl="https://play.google.com/store/apps/details?id=com.example.newsapp&hl=en";

    public static String DEEPLINK = "http://news-portal.example/feeds/";

}
