/*
 * Finds RegistrationDetailsActivity's btn_next button, stores it in the field of the same name and
 * routes its clicks to onNextClicked. unbind() clears both, once.
 */
package com.brinetia.medbrief.drawer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinetia.medbrief.R;

/**
 * Binds RegistrationDetailsActivity's next button and wires it to onNextClicked.
 */
public class RegistrationDetailsActivity_ViewBinding implements Unbinder {
  private RegistrationDetailsActivity target;

  private View viewBtnNext;

  @UiThread
  public RegistrationDetailsActivity_ViewBinding(RegistrationDetailsActivity target) {
    // Searches from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationDetailsActivity_ViewBinding(final RegistrationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // One untyped lookup serves both the field and the listener. A missing id throws with this
    // description.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onNextClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationDetailsActivity target = this.target;
    // Target is null only after an earlier unbind(), so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next = null;

    // The listener captures target, so it is removed to let the activity be released.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
