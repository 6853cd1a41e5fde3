/*
 * Declares one callback whose boolean says whether to show the save button.
 */
package com.brinetia.medbrief.drawer.ui.utils;

public interface SettingsInterface {

    public void toggleSaveButton(boolean show);

}
