/*
 * Fills the four view fields of a ScheduleCalendarDayView by id from a source view, and unbind
 * later nulls them, following ButterKnife's Unbinder.
 */
package com.talmetec.driver.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmetec.driver.R;

public class ScheduleCalendarDayView_ViewBinding implements Unbinder {
  private ScheduleCalendarDayView target;

  /**
   * Uses the target itself as the view to search.
   */
  public ScheduleCalendarDayView_ViewBinding(ScheduleCalendarDayView target) {
    this(target, target);
  }

  public ScheduleCalendarDayView_ViewBinding(ScheduleCalendarDayView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing, so the inflated
    // layout must contain all four ids.
    target.tvWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_week_day, "field 'tvWeekDay'", TextView.class);
    target.viewBgDay = Utils.findRequiredView(source, R.id.view_bg_day, "field 'viewBgDay'");
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
  }

  @Override
  public void unbind() {
    ScheduleCalendarDayView target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeekDay = null;
    target.viewBgDay = null;
    target.tvDay = null;
    target.viewDot = null;
  }
}
