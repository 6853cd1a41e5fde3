/*
 * Named priority values for jobs, from LOW 0 to HIGH 1000.
 */
package com.brinetia.medbrief.drawer.sync.jobs;

public class JobPriority {
    public static final int LOW = 0;
    public static final int MID = 500;
    public static final int HIGH = 1000;
}
