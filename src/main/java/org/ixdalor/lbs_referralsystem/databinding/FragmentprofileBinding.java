/*
 * Binds the profile screen, a ScrollView with ten TextViews and one LinearLayout showing promoter
 * details, bank details and totals. inflate builds the tree from R.layout.fragmentprofile and
 * hands it to bind. bind resolves every child by id in declaration order, then passes them to the
 * private constructor. The first id it cannot find stops the lookups and becomes the subject of a
 * NullPointerException. Callers then read or fill the displayed values through the public final
 * fields.
 */
package org.ixdalor.lbs_referralsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.ixdalor.lbs_referralsystem.R;

/**
 * The constructor is private, so instances come only from bind or the inflate methods that call
 * it.
 */
public final class FragmentprofileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bankBranch;

  @NonNull
  public final TextView bankIfsc;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNo;

  @NonNull
  public final TextView promoterAddress;

  @NonNull
  public final TextView promoterBranch;

  @NonNull
  public final TextView promoterMob;

  @NonNull
  public final TextView promoterName;

  @NonNull
  public final TextView totalCommission;

  @NonNull
  public final TextView totalEnquiries;

  /**
   * The only non-TextView child; bound as a LinearLayout, for example to change its visibility or
   * attach a listener.
   */
  @NonNull
  public final LinearLayout totalEnquiriesLayout;

  /**
   * Parameter order matches the lookup order in bind; no validation happens here.
   */
  private FragmentprofileBinding(@NonNull ScrollView rootView, @NonNull TextView bankBranch,
      @NonNull TextView bankIfsc, @NonNull TextView bankName, @NonNull TextView bankNo,
      @NonNull TextView promoterAddress, @NonNull TextView promoterBranch,
      @NonNull TextView promoterMob, @NonNull TextView promoterName,
      @NonNull TextView totalCommission, @NonNull TextView totalEnquiries,
      @NonNull LinearLayout totalEnquiriesLayout) {
    this.rootView = rootView;
    this.bankBranch = bankBranch;
    this.bankIfsc = bankIfsc;
    this.bankName = bankName;
    this.bankNo = bankNo;
    this.promoterAddress = promoterAddress;
    this.promoterBranch = promoterBranch;
    this.promoterMob = promoterMob;
    this.promoterName = promoterName;
    this.totalCommission = totalCommission;
    this.totalEnquiries = totalEnquiries;
    this.totalEnquiriesLayout = totalEnquiriesLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when a parent is supplied, so the parent only provides layout params; a
    // true attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragmentprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentprofileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run top to bottom and write id before each search, so a break leaves id set to the
    // first absent view; a layout missing only totalCommission would leave id equal to
    // R.id.totalCommission.
    missingId: {
      id = R.id.bankBranch;
      // findChildViewById walks the root's descendants, not the root itself, and returns null when
      // no match exists.
      TextView bankBranch = ViewBindings.findChildViewById(rootView, id);
      if (bankBranch == null) {
        break missingId;
      }

      id = R.id.bankIfsc;
      TextView bankIfsc = ViewBindings.findChildViewById(rootView, id);
      if (bankIfsc == null) {
        break missingId;
      }

      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bankNo;
      TextView bankNo = ViewBindings.findChildViewById(rootView, id);
      if (bankNo == null) {
        break missingId;
      }

      id = R.id.promoterAddress;
      TextView promoterAddress = ViewBindings.findChildViewById(rootView, id);
      if (promoterAddress == null) {
        break missingId;
      }

      id = R.id.promoterBranch;
      TextView promoterBranch = ViewBindings.findChildViewById(rootView, id);
      if (promoterBranch == null) {
        break missingId;
      }

      id = R.id.promoterMob;
      TextView promoterMob = ViewBindings.findChildViewById(rootView, id);
      if (promoterMob == null) {
        break missingId;
      }

      id = R.id.promoterName;
      TextView promoterName = ViewBindings.findChildViewById(rootView, id);
      if (promoterName == null) {
        break missingId;
      }

      id = R.id.totalCommission;
      TextView totalCommission = ViewBindings.findChildViewById(rootView, id);
      if (totalCommission == null) {
        break missingId;
      }

      id = R.id.totalEnquiries;
      TextView totalEnquiries = ViewBindings.findChildViewById(rootView, id);
      if (totalEnquiries == null) {
        break missingId;
      }

      id = R.id.totalEnquiriesLayout;
      LinearLayout totalEnquiriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalEnquiriesLayout == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentprofileBinding((ScrollView) rootView, bankBranch, bankIfsc, bankName,
          bankNo, promoterAddress, promoterBranch, promoterMob, promoterName, totalCommission,
          totalEnquiries, totalEnquiriesLayout);
    }
    // Turns the integer id into its package:type/entry name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
