/*
 * Binds the assignments layout: a RecyclerView and a TextView under a RelativeLayout root. inflate
 * builds the tree from R.layout.assignements and passes it to bind. bind requires both views and
 * otherwise throws, naming the first one it could not find.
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

public final class AssignementsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView assignmentsRecycler;

  /**
   * Required like the recycler; bind fails if the layout lacks either view.
   */
  @NonNull
  public final TextView noAssignments;

  /**
   * Reached only from bind, after both lookups succeeded.
   */
  private AssignementsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView assignmentsRecycler, @NonNull TextView noAssignments) {
    this.rootView = rootView;
    this.assignmentsRecycler = assignmentsRecycler;
    this.noAssignments = noAssignments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false during inflation, so parent only supplies layout parameters. If
   * attachToParent is true the root is added afterwards, which requires a non-null parent.
   */
  @NonNull
  public static AssignementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assignements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignementsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Order affects only the error. If the recycler and noAssignments are both missing, the
    // recycler's ID is the one reported.
    missingId: {
      id = R.id.assignmentsRecycler;
      RecyclerView assignmentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (assignmentsRecycler == null) {
        break missingId;
      }

      id = R.id.noAssignments;
      TextView noAssignments = ViewBindings.findChildViewById(rootView, id);
      if (noAssignments == null) {
        break missingId;
      }

      // Casting assumes a RelativeLayout root; another root type throws ClassCastException.
      return new AssignementsBinding((RelativeLayout) rootView, assignmentsRecycler, noAssignments);
    }
    // id is still the failed lookup's ID, turned into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
