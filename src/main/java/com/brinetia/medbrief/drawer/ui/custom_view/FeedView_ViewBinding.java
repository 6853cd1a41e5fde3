/*
 * Finds FeedView's progress frame, its title, content and more-info texts, and its image among the
 * view's own children, and stores them in its fields. unbind() clears them and throws if run
 * twice.
 */
package com.brinetia.medbrief.drawer.ui.custom_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinetia.medbrief.R;

/**
 * Binds FeedView's progress frame, texts and image to the layout it inflates into itself.
 */
public class FeedView_ViewBinding implements Unbinder {
  private FeedView target;

  @UiThread
  public FeedView_ViewBinding(FeedView target) {
    // The view itself is the search root, so its layout must already be inflated into it before
    // binding.
    this(target, target);
  }

  @UiThread
  public FeedView_ViewBinding(FeedView target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, naming the field in this description.
    target.frameProgress = Utils.findRequiredViewAsType(source, R.id.frameProgress, "field 'frameProgress'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tvMoreInfo, "field 'tvMoreInfo'", TextView.class);
    target.imvImage = Utils.findRequiredViewAsType(source, R.id.imvImage, "field 'imvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedView target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameProgress = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvMoreInfo = null;
    target.imvImage = null;
  }
}
