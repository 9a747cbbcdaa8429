/*
 * Binds the dashboard layout, whose root is a ScrollView holding six MaterialCardView tiles and a
 * TextView. inflate builds the tree from R.layout.dashboard and passes it to bind. bind looks up
 * all seven views in a fixed order and creates the binding only when each one is present. getRoot
 * returns the ScrollView itself, not a generic View.
 */
package org.ixdalor.lbs_referralsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.ixdalor.lbs_referralsystem.R;

public final class DashboardBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot can return that type; bind casts the root to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView assignments;

  @NonNull
  public final MaterialCardView circulars;

  @NonNull
  public final MaterialCardView elearning;

  @NonNull
  public final MaterialCardView payfee;

  @NonNull
  public final MaterialCardView results;

  /**
   * The only field that is not a MaterialCardView.
   */
  @NonNull
  public final TextView studentName;

  @NonNull
  public final MaterialCardView timetable;

  /**
   * Private; bind calls it only after all seven lookups returned non-null views.
   */
  private DashboardBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView assignments, @NonNull MaterialCardView circulars,
      @NonNull MaterialCardView elearning, @NonNull MaterialCardView payfee,
      @NonNull MaterialCardView results, @NonNull TextView studentName,
      @NonNull MaterialCardView timetable) {
    this.rootView = rootView;
    this.assignments = assignments;
    this.circulars = circulars;
    this.elearning = elearning;
    this.payfee = payfee;
    this.results = results;
    this.studentName = studentName;
    this.timetable = timetable;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attach, so parent only contributes layout parameters. If
   * attachToParent is true, parent.addView attaches the root, and parent must then be non-null.
   */
  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // The lookups run assignments, circulars, elearning, payfee, results, studentName, then
    // timetable. If payfee and timetable are both absent, the loop-free block breaks at payfee,
    // and only payfee is named.
    missingId: {
      id = R.id.assignments;
      MaterialCardView assignments = ViewBindings.findChildViewById(rootView, id);
      if (assignments == null) {
        break missingId;
      }

      id = R.id.circulars;
      MaterialCardView circulars = ViewBindings.findChildViewById(rootView, id);
      if (circulars == null) {
        break missingId;
      }

      id = R.id.elearning;
      MaterialCardView elearning = ViewBindings.findChildViewById(rootView, id);
      if (elearning == null) {
        break missingId;
      }

      id = R.id.payfee;
      MaterialCardView payfee = ViewBindings.findChildViewById(rootView, id);
      if (payfee == null) {
        break missingId;
      }

      id = R.id.results;
      MaterialCardView results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.studentName;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.timetable;
      MaterialCardView timetable = ViewBindings.findChildViewById(rootView, id);
      if (timetable == null) {
        break missingId;
      }

      // The layout's root must be a ScrollView, or this cast throws ClassCastException.
      return new DashboardBinding((ScrollView) rootView, assignments, circulars, elearning, payfee,
          results, studentName, timetable);
    }
    // id is the last ID tried, which is the missing one; getResourceName expands it for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
