/*
 * Declares an empty type with no fields or methods.
 */
package com.brinetia.medbrief.drawer.ui.pojo;

public class SpecialitySection {
}
