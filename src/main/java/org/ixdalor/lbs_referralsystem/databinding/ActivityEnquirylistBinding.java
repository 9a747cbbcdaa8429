/*
 * Wraps the enquiry-list layout, whose root must be a LinearLayout, and exposes its single
 * RecyclerView. Both inflate overloads end in bind, which does the only lookup and either returns
 * the binding or throws.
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

import org.ixdalor.lbs_referralsystem.R;

public final class ActivityEnquirylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView enquiriesRecyler;

  /**
   * Called only from bind, after enquiriesRecyler was found to be non-null.
   */
  private ActivityEnquirylistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView enquiriesRecyler) {
    this.rootView = rootView;
    this.enquiriesRecyler = enquiriesRecyler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnquirylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent shapes layout parameters during inflation, since attach is always false there.
   * The view is attached by hand only if attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ActivityEnquirylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enquirylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnquirylistBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.enquiriesRecyler;
      RecyclerView enquiriesRecyler = ViewBindings.findChildViewById(rootView, id);
      if (enquiriesRecyler == null) {
        break missingId;
      }

      return new ActivityEnquirylistBinding((LinearLayout) rootView, enquiriesRecyler);
    }
    // There is one required view, so the ID reported here is always R.id.enquiriesRecyler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
