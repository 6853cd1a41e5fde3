/*
 * String constants that number fourteen specialities from "1" to "14". Because they are strings,
 * compare them with equals. "1" is the value that Test passes to setSpeciality_ids.
 */
package com.brinetia.medbrief.drawer.ui.utils;

public class SpecialityIds {

    public static final String Allergist="1";
    public static final String Anesthesiologist="2";
    public static final String Cardiologist="3";
    public static final String Dermatologist="4";
    public static final String Gastroenterologist="5";
    public static final String Hematologist="6";
    public static final String Nephrologist="7";
    public static final String Neurologist="8";
    public static final String Gynecologist="9";
    public static final String Pathologist="10";
    public static final String Pediatrician="11";
    public static final String Psychiatrist="12";
    public static final String Rheumatologist="13";
    public static final String Urologist="14";


}
