/*
 * Connects SearchActivity's nativin field and its busqueda button to the layout so that a tap on
 * the button calls submit, and undoes both on unbind.
 */
package com.dorlalix.videosvallenatosparawhatsapp.Search;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlalix.videosvallenatosparawhatsapp.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View busquedaView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, and the message
    // names the field or method.
    target.nativin = Utils.findRequiredViewAsType(source, R.id.nativin, "field 'nativin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.busqueda, "method 'submit'");
    busquedaView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nativin = null;

    busquedaView.setOnClickListener(null);
    busquedaView = null;
  }
}
