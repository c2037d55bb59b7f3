/*
 * Implements the ButterKnife Unbinder for Opcion. The constructor fills the target's recyclerView,
 * vidus, otrabusqueda and nativin fields from the view tree, which defaults to the window's decor
 * view. It also attaches debouncing click listeners that call submit and submitother. unbind nulls
 * those fields, detaches both listeners, and throws if it is called again.
 */
package com.dorlalix.videosvallenatosparawhatsapp.Views;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlalix.videosvallenatosparawhatsapp.R;

public class Opcion_ViewBinding implements Unbinder {
  private Opcion target;

  private View vidusView;

  private View otrabusquedaView;

  public Opcion_ViewBinding(Opcion target) {
    this(target, target.getWindow().getDecorView());
  }

  public Opcion_ViewBinding(final Opcion target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if recycler_view is missing
    // or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vidus, "field 'vidus' and method 'submit'");
    // The same view serves as the vidus field and as the submit click source, so it is found once
    // and cast afterwards.
    target.vidus = Utils.castView(view, R.id.vidus, "field 'vidus'", Button.class);
    vidusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.otrabusqueda, "field 'otrabusqueda' and method 'submitother'");
    target.otrabusqueda = Utils.castView(view, R.id.otrabusqueda, "field 'otrabusqueda'", Button.class);
    otrabusquedaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitother();
      }
    });
    // nativin has no click handler; it is only assigned so that onPostExecute can hide it.
    target.nativin = Utils.findRequiredViewAsType(source, R.id.nativin, "field 'nativin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the target reachable for clearing its fields after this.target is set to
    // null.
    Opcion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops the view references; the listeners are removed separately
    // below.
    target.recyclerView = null;
    target.vidus = null;
    target.otrabusqueda = null;
    target.nativin = null;

    vidusView.setOnClickListener(null);
    vidusView = null;
    otrabusquedaView.setOnClickListener(null);
    otrabusquedaView = null;
  }
}
