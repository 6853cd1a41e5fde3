/*
 * Holds the app's custom messaging permission name as a string constant.
 */
package com.brinetia.medbrief;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.brinetia.medbrief.permission.C2D_MESSAGE";
    }
}
