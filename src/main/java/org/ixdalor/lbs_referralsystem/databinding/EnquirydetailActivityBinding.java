/*
 * Holds typed references to the fifteen TextViews of the enquiry detail screen, all under a
 * ScrollView root, so callers can set text through fields instead of repeated lookups. Either
 * inflate overload builds the view tree from R.layout.enquirydetail_activity and passes it to
 * bind. bind finds each child by id in a fixed order and hands them all to the private
 * constructor. A view tree built elsewhere can go straight to bind. The fields are final and set
 * once per instance, so each inflated tree needs its own binding object.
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

import org.ixdalor.lbs_referralsystem.R;

/**
 * The class is final and its constructor private, so bind is the only way to get an instance, and
 * every field is non-null once bind returns.
 */
public final class EnquirydetailActivityBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; getRoot exposes it for setContentView or for adding to a
   * container.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bsT;

  @NonNull
  public final TextView ddT;

  @NonNull
  public final TextView enqDate;

  @NonNull
  public final TextView enquiryStatus;

  @NonNull
  public final TextView fatherName;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView ssT;

  @NonNull
  public final TextView stdA;

  @NonNull
  public final TextView stdAadhaar;

  @NonNull
  public final TextView stdCity;

  @NonNull
  public final TextView stdCourse;

  @NonNull
  public final TextView stdEmail;

  @NonNull
  public final TextView stdMobile;

  @NonNull
  public final TextView stdName;

  @NonNull
  public final TextView stdSubCourse;

  /**
   * Only stores references; every null check and the cast of the root happen in bind before this
   * runs.
   */
  private EnquirydetailActivityBinding(@NonNull ScrollView rootView, @NonNull TextView bsT,
      @NonNull TextView ddT, @NonNull TextView enqDate, @NonNull TextView enquiryStatus,
      @NonNull TextView fatherName, @NonNull TextView remarks, @NonNull TextView ssT,
      @NonNull TextView stdA, @NonNull TextView stdAadhaar, @NonNull TextView stdCity,
      @NonNull TextView stdCourse, @NonNull TextView stdEmail, @NonNull TextView stdMobile,
      @NonNull TextView stdName, @NonNull TextView stdSubCourse) {
    this.rootView = rootView;
    this.bsT = bsT;
    this.ddT = ddT;
    this.enqDate = enqDate;
    this.enquiryStatus = enquiryStatus;
    this.fatherName = fatherName;
    this.remarks = remarks;
    this.ssT = ssT;
    this.stdA = stdA;
    this.stdAadhaar = stdAadhaar;
    this.stdCity = stdCity;
    this.stdCourse = stdCourse;
    this.stdEmail = stdEmail;
    this.stdMobile = stdMobile;
    this.stdName = stdName;
    this.stdSubCourse = stdSubCourse;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnquirydetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnquirydetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent supply layout params
    // for the root without the inflater adding it; the explicit addView below does the adding
    // instead.
    View root = inflater.inflate(R.layout.enquirydetail_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnquirydetailActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // id always holds the resource id tried most recently, so after a break it names the first
    // missing view. For example, if the layout lacks remarks, the lookups of bsT through
    // fatherName succeed and the block exits with id equal to R.id.remarks.
    missingId: {
      id = R.id.bsT;
      // findChildViewById searches the root's descendants, not the root view itself.
      TextView bsT = ViewBindings.findChildViewById(rootView, id);
      if (bsT == null) {
        break missingId;
      }

      id = R.id.ddT;
      TextView ddT = ViewBindings.findChildViewById(rootView, id);
      if (ddT == null) {
        break missingId;
      }

      id = R.id.enqDate;
      TextView enqDate = ViewBindings.findChildViewById(rootView, id);
      if (enqDate == null) {
        break missingId;
      }

      id = R.id.enquiryStatus;
      TextView enquiryStatus = ViewBindings.findChildViewById(rootView, id);
      if (enquiryStatus == null) {
        break missingId;
      }

      id = R.id.fatherName;
      TextView fatherName = ViewBindings.findChildViewById(rootView, id);
      if (fatherName == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.ssT;
      TextView ssT = ViewBindings.findChildViewById(rootView, id);
      if (ssT == null) {
        break missingId;
      }

      id = R.id.stdA;
      TextView stdA = ViewBindings.findChildViewById(rootView, id);
      if (stdA == null) {
        break missingId;
      }

      id = R.id.stdAadhaar;
      TextView stdAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (stdAadhaar == null) {
        break missingId;
      }

      id = R.id.stdCity;
      TextView stdCity = ViewBindings.findChildViewById(rootView, id);
      if (stdCity == null) {
        break missingId;
      }

      id = R.id.stdCourse;
      TextView stdCourse = ViewBindings.findChildViewById(rootView, id);
      if (stdCourse == null) {
        break missingId;
      }

      id = R.id.stdEmail;
      TextView stdEmail = ViewBindings.findChildViewById(rootView, id);
      if (stdEmail == null) {
        break missingId;
      }

      id = R.id.stdMobile;
      TextView stdMobile = ViewBindings.findChildViewById(rootView, id);
      if (stdMobile == null) {
        break missingId;
      }

      id = R.id.stdName;
      TextView stdName = ViewBindings.findChildViewById(rootView, id);
      if (stdName == null) {
        break missingId;
      }

      id = R.id.stdSubCourse;
      TextView stdSubCourse = ViewBindings.findChildViewById(rootView, id);
      if (stdSubCourse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ScrollView; the id
      // checks above do not cover that case.
      return new EnquirydetailActivityBinding((ScrollView) rootView, bsT, ddT, enqDate,
          enquiryStatus, fatherName, remarks, ssT, stdA, stdAadhaar, stdCity, stdCourse, stdEmail,
          stdMobile, stdName, stdSubCourse);
    }
    // getResourceName gives the full name in package:type/entry form, such as
    // org.ixdalor.lbs_referralsystem:id/remarks, so the exception message names the exact layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
