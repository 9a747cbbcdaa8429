/*
 * Binds the commission screen, whose LinearLayout root holds a RecyclerView and a pie chart view
 * from the hellocharts library. inflate loads R.layout.fragmentcommission and passes the tree to
 * bind. bind resolves both children by id or throws a NullPointerException naming the first one
 * missing.
 */
package org.ixdalor.lbs_referralsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lecho.lib.hellocharts.view.PieChartView;

import org.ixdalor.lbs_referralsystem.R;

public final class FragmentcommissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commisionRecycler;

  @NonNull
  public final PieChartView pieChart;

  /**
   * Receives references only after bind has confirmed that both children exist.
   */
  private FragmentcommissionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commisionRecycler, @NonNull PieChartView pieChart) {
    this.rootView = rootView;
    this.commisionRecycler = commisionRecycler;
    this.pieChart = pieChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentcommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentcommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragmentcommission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentcommissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // If commisionRecycler is missing, the block exits before pieChart is searched, so at most one
    // missing id is ever reported.
    missingId: {
      id = R.id.commisionRecycler;
      RecyclerView commisionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commisionRecycler == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChartView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentcommissionBinding((LinearLayout) rootView, commisionRecycler, pieChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
