/*
 * Binds EditScheduleBlockFragment's views: it looks up five views by id in the inflated layout,
 * assigns them to the fragment's fields, and routes clicks on the update-schedule button to
 * onClickUpdateSchedule through a debouncing listener. The button is kept in its own field so
 * unbind can detach that listener. unbind nulls every bound field and throws if called a second
 * time.
 */
package com.talmetec.driver.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmetec.driver.R;

public class EditScheduleBlockFragment_ViewBinding implements Unbinder {
  private EditScheduleBlockFragment target;

  /**
   * Held only so unbind can remove the click listener; the fragment has no field for this button.
   */
  private View btnUpdateScheduleView;

  public EditScheduleBlockFragment_ViewBinding(final EditScheduleBlockFragment target, View source) {
    this.target = target;

    target.rvSchedule = Utils.findRequiredViewAsType(source, R.id.rv_schedule, "field 'rvSchedule'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
    target.tvLastUpdatedFilled = Utils.findRequiredViewAsType(source, R.id.tv_last_updated_filled, "field 'tvLastUpdatedFilled'", TextView.class);
    target.tvLastUpdatedEmpty = Utils.findRequiredViewAsType(source, R.id.tv_last_updated_empty, "field 'tvLastUpdatedEmpty'", TextView.class);
    View view;
    // The description names the handler method, so a missing button fails with a message pointing
    // at onClickUpdateSchedule.
    view = Utils.findRequiredView(source, R.id.btn_update_schedule, "method 'onClickUpdateSchedule'");
    btnUpdateScheduleView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps runs
    // onClickUpdateSchedule once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdateSchedule();
      }
    });
  }

  @Override
  public void unbind() {
    EditScheduleBlockFragment target = this.target;
    // Clearing target first makes any later unbind call fail here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSchedule = null;
    target.llEmpty = null;
    target.clMain = null;
    target.tvLastUpdatedFilled = null;
    target.tvLastUpdatedEmpty = null;

    // Removing the listener drops the button's reference to target, which the anonymous listener
    // holds.
    btnUpdateScheduleView.setOnClickListener(null);
    btnUpdateScheduleView = null;
  }
}
