/*
 * Implements the ButterKnife Unbinder for MenuHome. It finds the required views menu1 and menu2 in
 * the given view tree, which defaults to the window's decor view, and gives each a debouncing
 * click listener that calls Menu1 or Menu2 on the target. unbind removes both listeners and drops
 * all references, and may be called only once.
 */
package com.dorlalix.videosvallenatosparawhatsapp.Views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlalix.videosvallenatosparawhatsapp.R;

public class MenuHome_ViewBinding implements Unbinder {
  private MenuHome target;

  private View menu1View;

  private View menu2View;

  public MenuHome_ViewBinding(MenuHome target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenuHome_ViewBinding(final MenuHome target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.menu1, "method 'Menu1'");
    menu1View = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the previous one has been
    // handled, so a double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Menu1();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu2, "method 'Menu2'");
    menu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Menu2();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws instead of clearing views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    menu1View.setOnClickListener(null);
    menu1View = null;
    menu2View.setOnClickListener(null);
    menu2View = null;
  }
}
