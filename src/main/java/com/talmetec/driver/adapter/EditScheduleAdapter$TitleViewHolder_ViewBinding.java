/*
 * Binds the day and duration texts of a date title row to the holder's fields and clears them in
 * unbind(). TitleViewHolder hides the duration view in its own constructor, so these fields must
 * be set before that code runs.
 */
package com.talmetec.driver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmetec.driver.R;

public class EditScheduleAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private EditScheduleAdapter.TitleViewHolder target;

  @UiThread
  public EditScheduleAdapter$TitleViewHolder_ViewBinding(
      EditScheduleAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditScheduleAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The null check above and this assignment make a repeated unbind() throw rather than null the
    // fields again.
    this.target = null;

    target.tvDay = null;
    target.tvDuration = null;
  }
}
