/*
 * Binds the document-opener layout: a WebView, a LinearLayout and three TextViews under a
 * RelativeLayout root. inflate builds the tree from R.layout.documentopener and delegates to bind.
 * bind requires all five views and throws for the first absent one.
 */
package org.ixdalor.lbs_referralsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.ixdalor.lbs_referralsystem.R;

public final class DocumentopenerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView. findChildViewById returns whatever type the field asks for, so a view
   * with this ID that is not a TextView fails at assignment in bind.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView forwardButton;

  /**
   * Held as a LinearLayout, so the view with this ID must be one.
   */
  @NonNull
  public final LinearLayout navPanel;

  @NonNull
  public final TextView refreshButton;

  /**
   * The WebView is checked last in bind; it is reported missing only when all four earlier views
   * were found.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private; bind is the only caller and has checked all five views first.
   */
  private DocumentopenerBinding(@NonNull RelativeLayout rootView, @NonNull TextView backButton,
      @NonNull TextView forwardButton, @NonNull LinearLayout navPanel,
      @NonNull TextView refreshButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.navPanel = navPanel;
    this.refreshButton = refreshButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentopenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so parent only affects layout parameters. attachToParent adds the
   * root afterwards, so passing true requires a non-null parent.
   */
  @NonNull
  public static DocumentopenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.documentopener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentopenerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Lookup order is backButton, forwardButton, navPanel, refreshButton, webView. If
    // forwardButton and webView are both missing, forwardButton is reported.
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      TextView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.navPanel;
      LinearLayout navPanel = ViewBindings.findChildViewById(rootView, id);
      if (navPanel == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Assumes the layout's root is a RelativeLayout; any other type throws ClassCastException.
      return new DocumentopenerBinding((RelativeLayout) rootView, backButton, forwardButton,
          navPanel, refreshButton, webView);
    }
    // id holds the ID that failed. getResourceName expands it to the full resource name that the
    // exception carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
