/*
 * Finds the checklist ListView in the inflated layout and assigns it to the fragment's checkList
 * field, then sets that field back to null on unbind. findRequiredViewAsType ties the field to the
 * list_checklist id and casts the view to ListView.
 */
package com.brinetia.medbrief.drawer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinetia.medbrief.R;

public class RegistrationDetailsPageThree_v1_ViewBinding implements Unbinder {
  private RegistrationDetailsPageThree_v1 target;

  @UiThread
  public RegistrationDetailsPageThree_v1_ViewBinding(RegistrationDetailsPageThree_v1 target,
      View source) {
    this.target = target;

    target.checkList = Utils.findRequiredViewAsType(source, R.id.list_checklist, "field 'checkList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationDetailsPageThree_v1 target = this.target;
    // Unbinding twice fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkList = null;
  }
}
