/*
 * Binds one circular list item, a MaterialCardView holding name, date and description TextViews.
 * inflate loads R.layout.itemlayout_circulars and calls bind. bind resolves the three TextViews by
 * id in order and uses the root card as containerCirculars. A missing TextView causes a
 * NullPointerException naming its id.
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

public final class ItemlayoutCircularsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView circularDate;

  @NonNull
  public final TextView circularDescription;

  @NonNull
  public final TextView circularName;

  /**
   * The same card object as rootView, exposed as a public field, for example to set a click
   * listener on the whole item.
   */
  @NonNull
  public final MaterialCardView containerCirculars;

  /**
   * Called from bind only after all three TextViews have been found.
   */
  private ItemlayoutCircularsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView circularDate, @NonNull TextView circularDescription,
      @NonNull TextView circularName, @NonNull MaterialCardView containerCirculars) {
    this.rootView = rootView;
    this.circularDate = circularDate;
    this.circularDescription = circularDescription;
    this.circularName = circularName;
    this.containerCirculars = containerCirculars;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlayoutCircularsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlayoutCircularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching through addView requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.itemlayout_circulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlayoutCircularsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run date, description, name; if description is absent, date resolves and the block
    // exits with id equal to R.id.circularDescription.
    missingId: {
      id = R.id.circularDate;
      TextView circularDate = ViewBindings.findChildViewById(rootView, id);
      if (circularDate == null) {
        break missingId;
      }

      id = R.id.circularDescription;
      TextView circularDescription = ViewBindings.findChildViewById(rootView, id);
      if (circularDescription == null) {
        break missingId;
      }

      id = R.id.circularName;
      TextView circularName = ViewBindings.findChildViewById(rootView, id);
      if (circularName == null) {
        break missingId;
      }

      // Not looked up by id because findChildViewById searches only below the root; the cast fails
      // with ClassCastException for a root of another type.
      MaterialCardView containerCirculars = (MaterialCardView) rootView;

      return new ItemlayoutCircularsBinding((MaterialCardView) rootView, circularDate,
          circularDescription, circularName, containerCirculars);
    }
    // The package:type/entry name makes the exception identify the layout entry rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
