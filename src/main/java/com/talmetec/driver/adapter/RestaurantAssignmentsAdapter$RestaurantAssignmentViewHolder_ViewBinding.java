/*
 * Binds the restaurant card's name, order container, pickup notes, notes title and action button
 * into the holder, and sends clicks on the action and navigate buttons to onClickAction and
 * onClickNavigate. The navigate button is only bound for its click, so it is kept here but never
 * assigned to the holder. unbind nulls the five holder fields, removes both click listeners and
 * throws if it runs a second time.
 */
package com.talmetec.driver.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmetec.driver.R;

public class RestaurantAssignmentsAdapter$RestaurantAssignmentViewHolder_ViewBinding implements Unbinder {
  private RestaurantAssignmentsAdapter.RestaurantAssignmentViewHolder target;

  private View btnActionView;

  private View btnNavigateView;

  public RestaurantAssignmentsAdapter$RestaurantAssignmentViewHolder_ViewBinding(final RestaurantAssignmentsAdapter.RestaurantAssignmentViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvRestaurantName = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_name, "field 'tvRestaurantName'", TextView.class);
    target.llAssignmentOrder = Utils.findRequiredViewAsType(source, R.id.ll_assignment_order, "field 'llAssignmentOrder'", LinearLayout.class);
    target.tvPickupNotes = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_pickup_notes, "field 'tvPickupNotes'", TextView.class);
    target.tvPickupNotesTitle = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_pickup_notes_title, "field 'tvPickupNotesTitle'", TextView.class);
    // A single lookup gives the holder's btnAction field and the view that receives the action
    // click, so both uses are named in one description.
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onClickAction'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", Button.class);
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
    // A missing navigate button throws here even though the holder has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_navigate, "method 'onClickNavigate'");
    btnNavigateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigate();
      }
    });
  }

  @Override
  public void unbind() {
    RestaurantAssignmentsAdapter.RestaurantAssignmentViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails rather than clearing the
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRestaurantName = null;
    target.llAssignmentOrder = null;
    target.tvPickupNotes = null;
    target.tvPickupNotesTitle = null;
    target.btnAction = null;

    btnActionView.setOnClickListener(null);
    btnActionView = null;
    btnNavigateView.setOnClickListener(null);
    btnNavigateView = null;
  }
}
