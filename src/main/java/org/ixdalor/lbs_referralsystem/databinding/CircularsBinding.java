/*
 * Binds the circulars layout: a RecyclerView and a TextView under a RelativeLayout root. inflate
 * builds the tree from R.layout.circulars and hands it to bind. bind checks both IDs and either
 * wraps the views or throws for the first one missing.
 */
package org.ixdalor.lbs_referralsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.ixdalor.lbs_referralsystem.R;

public final class CircularsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView circularsRecycler;

  /**
   * Required alongside the recycler; a layout without it makes bind throw.
   */
  @NonNull
  public final TextView noCirculars;

  /**
   * Only bind creates instances, after confirming both views exist.
   */
  private CircularsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView circularsRecycler, @NonNull TextView noCirculars) {
    this.rootView = rootView;
    this.circularsRecycler = circularsRecycler;
    this.noCirculars = noCirculars;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, is used only for layout parameters during inflation. attachToParent adds
   * the root afterwards and needs a non-null parent.
   */
  @NonNull
  public static CircularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircularsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // circularsRecycler is checked first. With both views absent, the message names
    // circularsRecycler, not noCirculars.
    missingId: {
      id = R.id.circularsRecycler;
      RecyclerView circularsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (circularsRecycler == null) {
        break missingId;
      }

      id = R.id.noCirculars;
      TextView noCirculars = ViewBindings.findChildViewById(rootView, id);
      if (noCirculars == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new CircularsBinding((RelativeLayout) rootView, circularsRecycler, noCirculars);
    }
    // Resolves the ID left in id to its full name so the exception points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
