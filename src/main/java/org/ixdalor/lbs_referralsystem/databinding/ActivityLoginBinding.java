/*
 * Binds the login layout: one Button, two TextInputEditText fields and two RadioButtons under a
 * RelativeLayout root. inflate builds the tree from R.layout.activity_login and delegates to bind.
 * bind checks the five views in a fixed order and creates the binding only when all of them exist.
 */
package org.ixdalor.lbs_referralsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import org.ixdalor.lbs_referralsystem.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final RadioButton radioPromoter;

  @NonNull
  public final RadioButton radioStudent;

  @NonNull
  public final TextInputEditText userid;

  /**
   * Private; bind is its only caller, so each field is non-null whenever an instance exists.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button loginButton,
      @NonNull TextInputEditText password, @NonNull RadioButton radioPromoter,
      @NonNull RadioButton radioStudent, @NonNull TextInputEditText userid) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.password = password;
    this.radioPromoter = radioPromoter;
    this.radioStudent = radioStudent;
    this.userid = userid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment; adding the returned root to a hierarchy is left to
   * the caller.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. A non-null parent only provides layout parameters, and
   * attachToParent then adds the root manually, so true with a null parent fails.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // The checks run loginButton, password, radioPromoter, radioStudent, then userid. If password
    // and userid are both absent, only password is reported, because the block exits at the first
    // null.
    missingId: {
      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.radioPromoter;
      RadioButton radioPromoter = ViewBindings.findChildViewById(rootView, id);
      if (radioPromoter == null) {
        break missingId;
      }

      id = R.id.radioStudent;
      RadioButton radioStudent = ViewBindings.findChildViewById(rootView, id);
      if (radioStudent == null) {
        break missingId;
      }

      id = R.id.userid;
      TextInputEditText userid = ViewBindings.findChildViewById(rootView, id);
      if (userid == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with a different root type throws
      // ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, loginButton, password,
          radioPromoter, radioStudent, userid);
    }
    // getResourceName maps the failing ID to its full resource name, and the NullPointerException
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
