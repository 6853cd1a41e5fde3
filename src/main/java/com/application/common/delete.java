/*
 * An empty class with no fields, methods or behaviour.
 */
package com.application.common;

public class delete{

}
