package com.application.common.util;

/**
 * Small helpers for null-safe String checks.
 */
public class StringUtils {

    /**
     * Check if given String is null or has no characters
     *
     * @param s string to be checked
     * @return true if it is null or empty, false otherwise
     */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Check if both Strings are equal, case-sensitive.
     *
     * @return false when either side is null, so two nulls do not match
     */
    public static boolean ifStringMatches(String first, String second) {
        if (first == null || second == null) {
            return false;
        }
        return first.equals(second);
    }

    /**
     * Removes the given text once from the end of s, e.g. "3,7," and "," give "3,7". s is
     * returned unchanged when it is null or does not end with that text.
     */
    public static String removeCharFromLast(String s, String character) {
        if (s == null || isNullOrEmpty(character) || !s.endsWith(character)) {
            return s;
        }
        return s.substring(0, s.length() - character.length());
    }
}
