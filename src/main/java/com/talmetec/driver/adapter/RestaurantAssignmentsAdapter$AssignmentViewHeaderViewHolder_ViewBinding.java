/*
 * Binds the header holder's summary text, collapse icon and divider from the item view, and routes
 * clicks on both the icon and the order summary title to the holder's onClickCollapseExpand. The
 * two clickable views are kept in fields so that unbind can detach their listeners later. unbind
 * clears the holder's view fields and may run only once per binding.
 */
package com.talmetec.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmetec.driver.R;

public class RestaurantAssignmentsAdapter$AssignmentViewHeaderViewHolder_ViewBinding implements Unbinder {
  private RestaurantAssignmentsAdapter.AssignmentViewHeaderViewHolder target;

  private View ivCollapseExpandSummaryView;

  private View orderSummaryTitleView;

  /**
   * Required lookups throw an IllegalStateException naming the field or method in the description
   * string when the id is missing from the source view, so a layout without one of these ids fails
   * here rather than later.
   */
  public RestaurantAssignmentsAdapter$AssignmentViewHeaderViewHolder_ViewBinding(final RestaurantAssignmentsAdapter.AssignmentViewHeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    // One lookup serves both as the holder's icon field and as a click source, so the description
    // names both uses.
    view = Utils.findRequiredView(source, R.id.iv_collapse_expand_summary, "field 'ivCollapseExpandSummary' and method 'onClickCollapseExpand'");
    target.ivCollapseExpandSummary = Utils.castView(view, R.id.iv_collapse_expand_summary, "field 'ivCollapseExpandSummary'", ImageView.class);
    ivCollapseExpandSummaryView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the previous one, so a double tap starts only one collapse or expand.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollapseExpand();
      }
    });
    target.divider = Utils.findRequiredView(source, R.id.divider5, "field 'divider'");
    // The title is bound only for its click and is not stored on the holder; the field keeps it so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_order_summary_title, "method 'onClickCollapseExpand'");
    orderSummaryTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollapseExpand();
      }
    });
  }

  @Override
  public void unbind() {
    RestaurantAssignmentsAdapter.AssignmentViewHeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSummary = null;
    target.ivCollapseExpandSummary = null;
    target.divider = null;

    ivCollapseExpandSummaryView.setOnClickListener(null);
    ivCollapseExpandSummaryView = null;
    orderSummaryTitleView.setOnClickListener(null);
    orderSummaryTitleView = null;
  }
}
