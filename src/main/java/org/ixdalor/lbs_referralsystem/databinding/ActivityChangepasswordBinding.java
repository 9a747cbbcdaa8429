/*
 * Turns the change-password layout into typed fields. Both inflate overloads build the view tree
 * from R.layout.activity_changepassword and pass it to bind. bind finds two EditText fields and a
 * Button by ID and returns a binding that holds them with the root. Code that already has an
 * inflated root can call bind directly, and it fails the same way when a view is absent.
 */
package org.ixdalor.lbs_referralsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.ixdalor.lbs_referralsystem.R;

public final class ActivityChangepasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText enterP;

  @NonNull
  public final EditText enterPAgain;

  @NonNull
  public final Button updatePassword;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityChangepasswordBinding(@NonNull RelativeLayout rootView, @NonNull EditText enterP,
      @NonNull EditText enterPAgain, @NonNull Button updatePassword) {
    this.rootView = rootView;
    this.enterP = enterP;
    this.enterPAgain = enterPAgain;
    this.updatePassword = updatePassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attach, so a given parent only supplies layout parameters.
   * The view is added by hand afterwards only when attachToParent is true, and then parent must
   * not be null.
   */
  @NonNull
  public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_changepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangepasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.enterP;
      EditText enterP = ViewBindings.findChildViewById(rootView, id);
      if (enterP == null) {
        break missingId;
      }

      id = R.id.enterPAgain;
      EditText enterPAgain = ViewBindings.findChildViewById(rootView, id);
      if (enterPAgain == null) {
        break missingId;
      }

      id = R.id.updatePassword;
      Button updatePassword = ViewBindings.findChildViewById(rootView, id);
      if (updatePassword == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChangepasswordBinding((RelativeLayout) rootView, enterP, enterPAgain,
          updatePassword);
    }
    // id still holds the lookup that failed. For example, if enterP was found but enterPAgain was
    // not, it is R.id.enterPAgain. getResourceName gives that ID's full package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
