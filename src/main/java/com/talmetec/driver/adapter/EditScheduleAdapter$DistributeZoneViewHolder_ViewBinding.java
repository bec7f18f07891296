/*
 * Looks up the zone label view in a zone row's layout, stores it in the holder's field, and clears
 * that field again in unbind(). The constructor must run before the holder's onBindData reads the
 * field.
 */
package com.talmetec.driver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmetec.driver.R;

public class EditScheduleAdapter$DistributeZoneViewHolder_ViewBinding implements Unbinder {
  private EditScheduleAdapter.DistributeZoneViewHolder target;

  @UiThread
  public EditScheduleAdapter$DistributeZoneViewHolder_ViewBinding(
      EditScheduleAdapter.DistributeZoneViewHolder target, View source) {
    this.target = target;

    // The description string goes into the error raised when the view is missing or has another
    // class.
    target.tvDistributeZone = Utils.findRequiredViewAsType(source, R.id.tv_distribute_zone, "field 'tvDistributeZone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditScheduleAdapter.DistributeZoneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDistributeZone = null;
  }
}
