/*
 * Binds the enquiry entry form, a ScrollView whose children are eight EditTexts, two Spinners, two
 * ImageViews, a RelativeLayout and a Button, to public typed fields. inflate loads
 * R.layout.fragment_enquiry and, if asked, attaches the result to a parent before calling bind.
 * bind looks up every child by id and stops at the first one it cannot find, naming it in a
 * NullPointerException. Only a fully resolved set of views reaches the private constructor, so
 * code that reads form input through these fields never sees a null reference.
 */
package org.ixdalor.lbs_referralsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.ixdalor.lbs_referralsystem.R;

/**
 * Each instance is tied to one inflated view tree; inflating the layout again needs a new binding.
 */
public final class FragmentEnquiryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText aadhaarNo;

  @NonNull
  public final EditText addRemarks;

  @NonNull
  public final EditText address;

  @NonNull
  public final EditText alternatePhone;

  @NonNull
  public final EditText emailId;

  @NonNull
  public final EditText fname;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  /**
   * A RelativeLayout rather than an image view; it is bound as a container, not as a picture.
   */
  @NonNull
  public final RelativeLayout selectImageWork;

  @NonNull
  public final ImageView selectStatus;

  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final Spinner spinnerCourse;

  @NonNull
  public final Button submit;

  @NonNull
  public final ImageView uploadImageID;

  /**
   * Arguments follow the same order as the lookups in bind; the constructor performs no checks of
   * its own.
   */
  private FragmentEnquiryBinding(@NonNull ScrollView rootView, @NonNull EditText aadhaarNo,
      @NonNull EditText addRemarks, @NonNull EditText address, @NonNull EditText alternatePhone,
      @NonNull EditText emailId, @NonNull EditText fname, @NonNull EditText name,
      @NonNull EditText phone, @NonNull RelativeLayout selectImageWork,
      @NonNull ImageView selectStatus, @NonNull Spinner spinnerCategory,
      @NonNull Spinner spinnerCourse, @NonNull Button submit, @NonNull ImageView uploadImageID) {
    this.rootView = rootView;
    this.aadhaarNo = aadhaarNo;
    this.addRemarks = addRemarks;
    this.address = address;
    this.alternatePhone = alternatePhone;
    this.emailId = emailId;
    this.fname = fname;
    this.name = name;
    this.phone = phone;
    this.selectImageWork = selectImageWork;
    this.selectStatus = selectStatus;
    this.spinnerCategory = spinnerCategory;
    this.spinnerCourse = spinnerCourse;
    this.submit = submit;
    this.uploadImageID = uploadImageID;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, suited to an activity passing getRoot to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that it only provides layout params;
    // attachment happens in the explicit addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnquiryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Every lookup writes its id before searching, so a break leaves id pointing at the view that
    // was absent. If submit were missing, the twelve views before it would resolve and id would
    // equal R.id.submit at the break.
    missingId: {
      id = R.id.aadhaarNo;
      // The element type is inferred from the local variable, so a view with this id but of
      // another class fails with ClassCastException here rather than being reported as missing.
      EditText aadhaarNo = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarNo == null) {
        break missingId;
      }

      id = R.id.addRemarks;
      EditText addRemarks = ViewBindings.findChildViewById(rootView, id);
      if (addRemarks == null) {
        break missingId;
      }

      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.alternatePhone;
      EditText alternatePhone = ViewBindings.findChildViewById(rootView, id);
      if (alternatePhone == null) {
        break missingId;
      }

      id = R.id.emailId;
      EditText emailId = ViewBindings.findChildViewById(rootView, id);
      if (emailId == null) {
        break missingId;
      }

      id = R.id.fname;
      EditText fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.selectImageWork;
      RelativeLayout selectImageWork = ViewBindings.findChildViewById(rootView, id);
      if (selectImageWork == null) {
        break missingId;
      }

      id = R.id.selectStatus;
      ImageView selectStatus = ViewBindings.findChildViewById(rootView, id);
      if (selectStatus == null) {
        break missingId;
      }

      id = R.id.spinnerCategory;
      Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.spinnerCourse;
      Spinner spinnerCourse = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCourse == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.uploadImageID;
      ImageView uploadImageID = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageID == null) {
        break missingId;
      }

      // The root must itself be a ScrollView, or this cast throws ClassCastException.
      return new FragmentEnquiryBinding((ScrollView) rootView, aadhaarNo, addRemarks, address,
          alternatePhone, emailId, fname, name, phone, selectImageWork, selectStatus,
          spinnerCategory, spinnerCourse, submit, uploadImageID);
    }
    // The resource name, in package:type/entry form, makes the error identify the layout entry
    // instead of a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
