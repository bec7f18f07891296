/*
 * Connects EarningReportFragment to its inflated view and later disconnects it. The constructor
 * looks up the report list and last-updated text, and attaches debouncing click listeners for
 * refresh, payment setting and edit payment methods. It keeps each clicked view so unbind can
 * detach its listener. unbind clears the fragment's view fields and the listeners.
 */
package com.talmetec.driver.fragment.earningReport;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmetec.driver.R;

public class EarningReportFragment_ViewBinding implements Unbinder {
  private EarningReportFragment target;

  private View view7f0902df;

  private View view7f0900b9;

  private View view7f090497;

  public EarningReportFragment_ViewBinding(final EarningReportFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with a message naming the field if the view is missing or has the wrong
    // type.
    target.rvEarningReport = Utils.findRequiredViewAsType(source, R.id.rv_earning_report, "field 'rvEarningReport'", RecyclerView.class);
    target.tvLastUpdated = Utils.findRequiredViewAsType(source, R.id.tv_last_updated, "field 'tvLastUpdated'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClickRefresh'");
    view7f0902df = view;
    // A debouncing listener ignores clicks arriving in quick succession, so one tap starts only
    // one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRefresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_payment_setting, "method 'onClickPaymentSetting'");
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPaymentSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_payment_methods, "method 'onClickEditPaymentMethods'");
    view7f090497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEditPaymentMethods();
      }
    });
  }

  @Override
  public void unbind() {
    EarningReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws IllegalStateException instead of clearing
    // fields twice.
    this.target = null;

    target.rvEarningReport = null;
    target.tvLastUpdated = null;

    // Removing the listeners drops their references to the fragment held by the views.
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f090497.setOnClickListener(null);
    view7f090497 = null;
  }
}
