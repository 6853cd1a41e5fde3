/*
 * Holds a single compile-time flag, isLive, fixed at true.
 */
package com.brinetia.medbrief.drawer.ui.utils;

public class Configuration {

    public static final boolean isLive = true;
}
