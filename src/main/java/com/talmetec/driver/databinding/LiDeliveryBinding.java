/*
 * Binds the li_delivery layout and holds twelve of its descendants: four CHOButton instances, a
 * nested ConstraintLayout, two plain divider views, a LinearLayout and four CHOTextView instances.
 * inflate builds the hierarchy and hands the root to bind. bind is the single place that resolves
 * the ids and calls the private constructor. A binding is either complete, with every field
 * non-null, or not created at all, because bind throws on the first id it cannot resolve. The
 * snake-case ids map to camel-case fields, for example tv_delivery_note to tvDeliveryNote.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;
import com.talmetec.driver.views.CHOButton;
import com.talmetec.driver.views.CHOTextView;

public final class LiDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CHOButton btnCallDiner;

  @NonNull
  public final CHOButton btnNavigate;

  @NonNull
  public final CHOButton btnSms;

  @NonNull
  public final CHOButton btnStartNavigation;

  /**
   * A ConstraintLayout found below the root, distinct from rootView; getRoot returns the outer
   * one.
   */
  @NonNull
  public final ConstraintLayout clDelivery;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider8;

  /**
   * Held as android.widget.LinearLayout, unlike the LinearLayoutCompat containers in the other
   * bindings here.
   */
  @NonNull
  public final LinearLayout llMeals;

  @NonNull
  public final CHOTextView tvAddress;

  @NonNull
  public final CHOTextView tvDeliveryNote;

  @NonNull
  public final CHOTextView tvOrderRef;

  @NonNull
  public final CHOTextView tvTime;

  /**
   * Takes the root plus twelve views in the same order bind finds them and stores them without
   * checks, so it is private and reached only through bind.
   */
  private LiDeliveryBinding(@NonNull ConstraintLayout rootView, @NonNull CHOButton btnCallDiner,
      @NonNull CHOButton btnNavigate, @NonNull CHOButton btnSms,
      @NonNull CHOButton btnStartNavigation, @NonNull ConstraintLayout clDelivery,
      @NonNull View divider6, @NonNull View divider8, @NonNull LinearLayout llMeals,
      @NonNull CHOTextView tvAddress, @NonNull CHOTextView tvDeliveryNote,
      @NonNull CHOTextView tvOrderRef, @NonNull CHOTextView tvTime) {
    this.rootView = rootView;
    this.btnCallDiner = btnCallDiner;
    this.btnNavigate = btnNavigate;
    this.btnSms = btnSms;
    this.btnStartNavigation = btnStartNavigation;
    this.clDelivery = clDelivery;
    this.divider6 = divider6;
    this.divider8 = divider8;
    this.llMeals = llMeals;
    this.tvAddress = tvAddress;
    this.tvDeliveryNote = tvDeliveryNote;
    this.tvOrderRef = tvOrderRef;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds getRoot to a container later.
   */
  @NonNull
  public static LiDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout root, not parent; attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.li_delivery, parent, false);
    // A true attachToParent with a null parent fails at addView, after inflation but before any
    // lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup in progress, so after a break the message names the first missing
    // view in this order. For example, it reports "com.talmetec.driver:id/btn_sms" when
    // btn_call_diner and btn_navigate exist but btn_sms does not.
    missingId: {
      id = R.id.btn_call_diner;
      // Returns null when no view below rootView carries the id; a found view of another class
      // fails with ClassCastException at this assignment.
      CHOButton btnCallDiner = ViewBindings.findChildViewById(rootView, id);
      if (btnCallDiner == null) {
        break missingId;
      }

      id = R.id.btn_navigate;
      CHOButton btnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.btn_sms;
      CHOButton btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.btn_start_navigation;
      CHOButton btnStartNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnStartNavigation == null) {
        break missingId;
      }

      id = R.id.cl_delivery;
      ConstraintLayout clDelivery = ViewBindings.findChildViewById(rootView, id);
      if (clDelivery == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.ll_meals;
      LinearLayout llMeals = ViewBindings.findChildViewById(rootView, id);
      if (llMeals == null) {
        break missingId;
      }

      id = R.id.tv_address;
      CHOTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_note;
      CHOTextView tvDeliveryNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryNote == null) {
        break missingId;
      }

      id = R.id.tv_order_ref;
      CHOTextView tvOrderRef = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRef == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CHOTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast requires rootView itself to be a
      // ConstraintLayout, separate from the nested clDelivery.
      return new LiDeliveryBinding((ConstraintLayout) rootView, btnCallDiner, btnNavigate, btnSms,
          btnStartNavigation, clDelivery, divider6, divider8, llMeals, tvAddress, tvDeliveryNote,
          tvOrderRef, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, ending in ":id/tv_time" when tv_time
    // is the only view absent, since it is looked up last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
