/*
 * Binds the views of ScheduleFragment and its edit-schedule click through ButterKnife. The
 * constructor looks up each view by id under the given root, stores it on the fragment, and fails
 * if a view is missing or of the wrong type. It also sends taps on the edit button to
 * onClickEditSchedule through a debouncing listener. unbind undoes all of this and can run only
 * once.
 */
package com.talmetec.driver.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmetec.driver.R;
import com.talmetec.driver.views.ScheduleCalendarWeekView;

public class ScheduleFragment_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and unbind uses that to detect a second call.
   */
  private ScheduleFragment target;

  /**
   * Kept so that unbind can remove the listener from this same button.
   */
  private View btnEditScheduleView;

  public ScheduleFragment_ViewBinding(final ScheduleFragment target, View source) {
    this.target = target;

    target.viewCalendarWeek = Utils.findRequiredViewAsType(source, R.id.view_calendar_week, "field 'viewCalendarWeek'", ScheduleCalendarWeekView.class);
    target.rvSchedule = Utils.findRequiredViewAsType(source, R.id.rv_schedule, "field 'rvSchedule'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvLastUpdated = Utils.findRequiredViewAsType(source, R.id.tv_last_updated, "field 'tvLastUpdated'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_edit_schedule, "method 'onClickEditSchedule'");
    btnEditScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditSchedule();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCalendarWeek = null;
    target.rvSchedule = null;
    target.tvEmpty = null;
    target.tvLastUpdated = null;

    // Removing the listener drops the reference that the anonymous listener holds to the fragment.
    btnEditScheduleView.setOnClickListener(null);
    btnEditScheduleView = null;
  }
}
