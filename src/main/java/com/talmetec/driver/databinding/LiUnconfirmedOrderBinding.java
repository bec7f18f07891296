/*
 * Holds typed references to the views of the unconfirmed order list item so callers can set text,
 * listeners and progress without repeated ID lookups. inflate builds
 * R.layout.li_unconfirmed_order, optionally adds it to a parent, and passes the root to bind. bind
 * looks up each of the fourteen child views by ID, and only when every lookup succeeds does it
 * call the private constructor, which stores them in public final fields. The layout root must be
 * a ConstraintLayout because bind casts it, and getRoot returns that same root.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;
import com.talmetec.driver.views.CHOButton;
import com.talmetec.driver.views.CHOTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Instances come only from bind, which checks every view first, so each field is non-null for the
 * life of the binding.
 */
public final class LiUnconfirmedOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CHOTextView CHOTextView11;

  @NonNull
  public final CHOTextView CHOTextView12;

  @NonNull
  public final CHOTextView CHOTextView14;

  @NonNull
  public final CHOTextView CHOTextView15;

  @NonNull
  public final CHOTextView CHOTextView4;

  @NonNull
  public final AppCompatImageButton btnDeclineOrder;

  @NonNull
  public final CHOButton btnViewRoute;

  @NonNull
  public final LinearLayoutCompat llPickupRestaurants;

  @NonNull
  public final CircularProgressIndicator pbAcceptCountDown;

  @NonNull
  public final CHOTextView tvAcceptCountDownNumber;

  @NonNull
  public final CHOTextView tvDropOffAddress;

  @NonNull
  public final CHOTextView tvEstimateDistance;

  @NonNull
  public final CHOTextView tvOrderNumber;

  @NonNull
  public final CHOTextView tvPay;

  /**
   * Only called from bind after every lookup has returned a view, so the arguments are stored
   * without further checks.
   */
  private LiUnconfirmedOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CHOTextView CHOTextView11, @NonNull CHOTextView CHOTextView12,
      @NonNull CHOTextView CHOTextView14, @NonNull CHOTextView CHOTextView15,
      @NonNull CHOTextView CHOTextView4, @NonNull AppCompatImageButton btnDeclineOrder,
      @NonNull CHOButton btnViewRoute, @NonNull LinearLayoutCompat llPickupRestaurants,
      @NonNull CircularProgressIndicator pbAcceptCountDown,
      @NonNull CHOTextView tvAcceptCountDownNumber, @NonNull CHOTextView tvDropOffAddress,
      @NonNull CHOTextView tvEstimateDistance, @NonNull CHOTextView tvOrderNumber,
      @NonNull CHOTextView tvPay) {
    this.rootView = rootView;
    this.CHOTextView11 = CHOTextView11;
    this.CHOTextView12 = CHOTextView12;
    this.CHOTextView14 = CHOTextView14;
    this.CHOTextView15 = CHOTextView15;
    this.CHOTextView4 = CHOTextView4;
    this.btnDeclineOrder = btnDeclineOrder;
    this.btnViewRoute = btnViewRoute;
    this.llPickupRestaurants = llPickupRestaurants;
    this.pbAcceptCountDown = pbAcceptCountDown;
    this.tvAcceptCountDownNumber = tvAcceptCountDownNumber;
    this.tvDropOffAddress = tvDropOffAddress;
    this.tvEstimateDistance = tvEstimateDistance;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater does not turn the root's layout_ attributes into
   * layout params; the root gets its params only when it is later added to a container.
   */
  @NonNull
  public static LiUnconfirmedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build the root's layout params from its XML. attachToParent
   * true requires a non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static LiUnconfirmedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent,
    // which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.li_unconfirmed_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by ID in field order and stops at the first one missing, then
   * throws with that view's resource name. For example, if only tvPay is absent, all thirteen
   * earlier lookups pass, the last one breaks out with id equal to R.id.tvPay, and the message
   * names that ID.
   */
  @NonNull
  public static LiUnconfirmedOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that after a break it still holds the ID that was not
    // found.
    missingId: {
      id = R.id.CHOTextView11;
      CHOTextView CHOTextView11 = ViewBindings.findChildViewById(rootView, id);
      if (CHOTextView11 == null) {
        break missingId;
      }

      id = R.id.CHOTextView12;
      CHOTextView CHOTextView12 = ViewBindings.findChildViewById(rootView, id);
      if (CHOTextView12 == null) {
        break missingId;
      }

      id = R.id.CHOTextView14;
      CHOTextView CHOTextView14 = ViewBindings.findChildViewById(rootView, id);
      if (CHOTextView14 == null) {
        break missingId;
      }

      id = R.id.CHOTextView15;
      CHOTextView CHOTextView15 = ViewBindings.findChildViewById(rootView, id);
      if (CHOTextView15 == null) {
        break missingId;
      }

      id = R.id.CHOTextView4;
      CHOTextView CHOTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (CHOTextView4 == null) {
        break missingId;
      }

      id = R.id.btnDeclineOrder;
      AppCompatImageButton btnDeclineOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnDeclineOrder == null) {
        break missingId;
      }

      id = R.id.btnViewRoute;
      CHOButton btnViewRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnViewRoute == null) {
        break missingId;
      }

      id = R.id.llPickupRestaurants;
      LinearLayoutCompat llPickupRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (llPickupRestaurants == null) {
        break missingId;
      }

      id = R.id.pbAcceptCountDown;
      CircularProgressIndicator pbAcceptCountDown = ViewBindings.findChildViewById(rootView, id);
      if (pbAcceptCountDown == null) {
        break missingId;
      }

      id = R.id.tvAcceptCountDownNumber;
      CHOTextView tvAcceptCountDownNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptCountDownNumber == null) {
        break missingId;
      }

      id = R.id.tvDropOffAddress;
      CHOTextView tvDropOffAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDropOffAddress == null) {
        break missingId;
      }

      id = R.id.tvEstimateDistance;
      CHOTextView tvEstimateDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateDistance == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      CHOTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvPay;
      CHOTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LiUnconfirmedOrderBinding((ConstraintLayout) rootView, CHOTextView11,
          CHOTextView12, CHOTextView14, CHOTextView15, CHOTextView4, btnDeclineOrder, btnViewRoute,
          llPickupRestaurants, pbAcceptCountDown, tvAcceptCountDownNumber, tvDropOffAddress,
          tvEstimateDistance, tvOrderNumber, tvPay);
    }
    // Only reached through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
