/*
 * Binds one assignment list item, a MaterialCardView holding a name and a date TextView. bind
 * resolves the two TextViews by id and reuses the root card itself as containerAssignments,
 * because the card is the root rather than one of its children. inflate with a parent and
 * attachToParent false fits a RecyclerView adapter creating item views.
 */
package org.ixdalor.lbs_referralsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.ixdalor.lbs_referralsystem.R;

public final class ItemlayoutAssignmentsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView assignmentDate;

  @NonNull
  public final TextView assignmentName;

  /**
   * Holds the same object as rootView; it is exposed publicly, while the root stays behind
   * getRoot.
   */
  @NonNull
  public final MaterialCardView containerAssignments;

  private ItemlayoutAssignmentsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView assignmentDate, @NonNull TextView assignmentName,
      @NonNull MaterialCardView containerAssignments) {
    this.rootView = rootView;
    this.assignmentDate = assignmentDate;
    this.assignmentName = assignmentName;
    this.containerAssignments = containerAssignments;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlayoutAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlayoutAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the card gets layout params from it but stays detached unless attachToParent
    // is true.
    View root = inflater.inflate(R.layout.itemlayout_assignments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlayoutAssignmentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.assignmentDate;
      TextView assignmentDate = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDate == null) {
        break missingId;
      }

      id = R.id.assignmentName;
      TextView assignmentName = ViewBindings.findChildViewById(rootView, id);
      if (assignmentName == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up, since findChildViewById does not
      // match the root view itself; this cast throws ClassCastException if the root is not a
      // MaterialCardView.
      MaterialCardView containerAssignments = (MaterialCardView) rootView;

      return new ItemlayoutAssignmentsBinding((MaterialCardView) rootView, assignmentDate,
          assignmentName, containerAssignments);
    }
    // id still holds whichever of the two TextView ids was missing, so the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
