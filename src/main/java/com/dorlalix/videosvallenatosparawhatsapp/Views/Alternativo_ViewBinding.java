/*
 * Connects Alternativo's tituloAutor and pegaloaqui fields and its busquedav button to the layout
 * so that taps call busquedav, and clears all of it on unbind.
 */
package com.dorlalix.videosvallenatosparawhatsapp.Views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlalix.videosvallenatosparawhatsapp.R;

public class Alternativo_ViewBinding implements Unbinder {
  private Alternativo target;

  private View busquedavView;

  public Alternativo_ViewBinding(Alternativo target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view is not of the expected type, and
   * the message names the field or method that needed it.
   */
  public Alternativo_ViewBinding(final Alternativo target, View source) {
    this.target = target;

    View view;
    target.tituloAutor = Utils.findRequiredViewAsType(source, R.id.tituloAutor, "field 'tituloAutor'", TextView.class);
    target.pegaloaqui = Utils.findRequiredViewAsType(source, R.id.pegaloaqui, "field 'pegaloaqui'", EditText.class);
    view = Utils.findRequiredView(source, R.id.busquedav, "method 'busquedav'");
    busquedavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.busquedav();
      }
    });
  }

  @Override
  public void unbind() {
    Alternativo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tituloAutor = null;
    target.pegaloaqui = null;

    busquedavView.setOnClickListener(null);
    busquedavView = null;
  }
}
