/*
 * Fills a ScheduleAdapter.TitleViewHolder's day and duration TextViews from a row view on the UI
 * thread, and clears both when unbind is called. One binding serves one holder and can be unbound
 * once.
 */
package com.talmetec.driver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmetec.driver.R;

public class ScheduleAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private ScheduleAdapter.TitleViewHolder target;

  @UiThread
  public ScheduleAdapter$TitleViewHolder_ViewBinding(ScheduleAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind call fails at the check above instead of
    // touching the holder again.
    this.target = null;

    target.tvDay = null;
    target.tvDuration = null;
  }
}
