/*
 * An empty class with no members or behaviour.
 */
package com.application.common.ui;

public class MarkerRotator {
}
