/*
 * Binds the block row's time TextView onto a ScheduleAdapter.BlockViewHolder and later clears it.
 * The constructor runs on the UI thread with the row's inflated view, and unbind may be called
 * only once.
 */
package com.talmetec.driver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmetec.driver.R;

public class ScheduleAdapter$BlockViewHolder_ViewBinding implements Unbinder {
  private ScheduleAdapter.BlockViewHolder target;

  @UiThread
  public ScheduleAdapter$BlockViewHolder_ViewBinding(ScheduleAdapter.BlockViewHolder target,
      View source) {
    this.target = target;

    target.tvBlockTime = Utils.findRequiredViewAsType(source, R.id.tv_block_time, "field 'tvBlockTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleAdapter.BlockViewHolder target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlockTime = null;
  }
}
