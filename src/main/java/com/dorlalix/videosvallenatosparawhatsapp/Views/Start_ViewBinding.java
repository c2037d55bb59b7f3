/*
 * Implements the ButterKnife Unbinder for Start. It assigns the required TextViews inicio_title
 * and internet from the view tree, which defaults to the window's decor view, and unbind nulls
 * them again. There are no click handlers.
 */
package com.dorlalix.videosvallenatosparawhatsapp.Views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlalix.videosvallenatosparawhatsapp.R;

public class Start_ViewBinding implements Unbinder {
  private Start target;

  public Start_ViewBinding(Start target) {
    this(target, target.getWindow().getDecorView());
  }

  public Start_ViewBinding(Start target, View source) {
    this.target = target;

    target.inicio_title = Utils.findRequiredViewAsType(source, R.id.inicio_title, "field 'inicio_title'", TextView.class);
    target.internet = Utils.findRequiredViewAsType(source, R.id.internet, "field 'internet'", TextView.class);
  }

  @Override
  public void unbind() {
    Start target = this.target;
    // unbind may run only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inicio_title = null;
    target.internet = null;
  }
}
