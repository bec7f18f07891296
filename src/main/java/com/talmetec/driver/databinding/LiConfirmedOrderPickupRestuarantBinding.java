/*
 * Binds the li_confirmed_order_pickup_restuarant layout and holds seven of its descendants in
 * final fields: an image button, an image view, a CHOButton, a LinearLayoutCompat and three
 * CHOTextView instances. Callers either inflate the layout, optionally under a parent, or pass an
 * already inflated root to bind. bind resolves the seven ids one after another and returns an
 * instance only when all are present, so every public field is non-null once construction
 * succeeds; otherwise it throws and no binding exists.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;
import com.talmetec.driver.views.CHOButton;
import com.talmetec.driver.views.CHOTextView;

public final class LiConfirmedOrderPickupRestuarantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnExpandFold;

  /**
   * Held as AppCompatImageView, not as a button type like btnExpandFold; a view under this id that
   * is not an AppCompatImageView fails with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView btnIssueReport;

  @NonNull
  public final CHOButton btnTogglePickup;

  @NonNull
  public final LinearLayoutCompat llOrderMeals;

  @NonNull
  public final CHOTextView tvOrderDetails;

  @NonNull
  public final CHOTextView tvOrderNumber;

  @NonNull
  public final CHOTextView tvOrderStatus;

  /**
   * Private and reached only from bind; it stores the references without checks.
   */
  private LiConfirmedOrderPickupRestuarantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnExpandFold, @NonNull AppCompatImageView btnIssueReport,
      @NonNull CHOButton btnTogglePickup, @NonNull LinearLayoutCompat llOrderMeals,
      @NonNull CHOTextView tvOrderDetails, @NonNull CHOTextView tvOrderNumber,
      @NonNull CHOTextView tvOrderStatus) {
    this.rootView = rootView;
    this.btnExpandFold = btnExpandFold;
    this.btnIssueReport = btnIssueReport;
    this.btnTogglePickup = btnTogglePickup;
    this.llOrderMeals = llOrderMeals;
    this.tvOrderDetails = tvOrderDetails;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static LiConfirmedOrderPickupRestuarantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiConfirmedOrderPickupRestuarantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the layout's root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.li_confirmed_order_pickup_restuarant, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiConfirmedOrderPickupRestuarantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; the first null ends the block with id still set to that view's
    // id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.btnExpandFold;
      AppCompatImageButton btnExpandFold = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandFold == null) {
        break missingId;
      }

      id = R.id.btnIssueReport;
      AppCompatImageView btnIssueReport = ViewBindings.findChildViewById(rootView, id);
      if (btnIssueReport == null) {
        break missingId;
      }

      id = R.id.btnTogglePickup;
      CHOButton btnTogglePickup = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePickup == null) {
        break missingId;
      }

      id = R.id.llOrderMeals;
      LinearLayoutCompat llOrderMeals = ViewBindings.findChildViewById(rootView, id);
      if (llOrderMeals == null) {
        break missingId;
      }

      id = R.id.tvOrderDetails;
      CHOTextView tvOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      CHOTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      CHOTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast still throws if rootView is not a
      // ConstraintLayout.
      return new LiConfirmedOrderPickupRestuarantBinding((ConstraintLayout) rootView, btnExpandFold,
          btnIssueReport, btnTogglePickup, llOrderMeals, tvOrderDetails, tvOrderNumber,
          tvOrderStatus);
    }
    // If btnTogglePickup is missing, the message ends with
    // "com.talmetec.driver:id/btnTogglePickup".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
