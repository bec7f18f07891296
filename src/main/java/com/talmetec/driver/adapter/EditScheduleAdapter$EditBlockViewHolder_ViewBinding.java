/*
 * Finds each view a schedule-block row needs and assigns it to the matching holder field, and
 * unbind() nulls the same fields. The target is cleared before the fields, so a second unbind()
 * fails instead of running twice.
 */
package com.talmetec.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmetec.driver.R;

public class EditScheduleAdapter$EditBlockViewHolder_ViewBinding implements Unbinder {
  private EditScheduleAdapter.EditBlockViewHolder target;

  @UiThread
  public EditScheduleAdapter$EditBlockViewHolder_ViewBinding(
      EditScheduleAdapter.EditBlockViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A layout that lacks one of these IDs, or holds a view of another
    // class there, fails while the holder is being created, not later in onBindData.
    target.clMainEditBlock = Utils.findRequiredViewAsType(source, R.id.cl_main_edit_block, "field 'clMainEditBlock'", ConstraintLayout.class);
    target.ivAddRemoveBlock = Utils.findRequiredViewAsType(source, R.id.iv_add_remove_block, "field 'ivAddRemoveBlock'", ImageView.class);
    target.tvBlockTime = Utils.findRequiredViewAsType(source, R.id.tv_block_time, "field 'tvBlockTime'", TextView.class);
    target.tvCurrentStatus = Utils.findRequiredViewAsType(source, R.id.tv_current_status, "field 'tvCurrentStatus'", TextView.class);
    target.pbUpdateBlock = Utils.findRequiredViewAsType(source, R.id.pb_update_block, "field 'pbUpdateBlock'", ProgressBar.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditScheduleAdapter.EditBlockViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, each constructor call allows exactly one unbind(), and the
    // holder keeps no reference to the row's views afterwards.
    this.target = null;

    target.clMainEditBlock = null;
    target.ivAddRemoveBlock = null;
    target.tvBlockTime = null;
    target.tvCurrentStatus = null;
    target.pbUpdateBlock = null;
    target.llError = null;
  }
}
