/*
 * Looks up the distribution-zone TextView in a row view and stores it on a
 * ScheduleAdapter.DistributeZoneViewHolder. On unbind it drops that reference, so the holder no
 * longer keeps the view.
 */
package com.talmetec.driver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmetec.driver.R;

public class ScheduleAdapter$DistributeZoneViewHolder_ViewBinding implements Unbinder {
  private ScheduleAdapter.DistributeZoneViewHolder target;

  @UiThread
  public ScheduleAdapter$DistributeZoneViewHolder_ViewBinding(
      ScheduleAdapter.DistributeZoneViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks tv_distribute_zone or that view is not a
    // TextView, so the layout and this field must stay in step.
    target.tvDistributeZone = Utils.findRequiredViewAsType(source, R.id.tv_distribute_zone, "field 'tvDistributeZone'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleAdapter.DistributeZoneViewHolder target = this.target;
    // Clearing twice is an error: target is set to null before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDistributeZone = null;
  }
}
