/*
 * Binds the title and message views of TransferPayoutResultFragment, and sends taps on the OK
 * button to onClickOk through a debouncing listener. The constructor fails if a view is missing or
 * has the wrong type. unbind clears the fragment's views and the button listener, and it throws if
 * called a second time.
 */
package com.talmetec.driver.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmetec.driver.R;

public class TransferPayoutResultFragment_ViewBinding implements Unbinder {
  private TransferPayoutResultFragment target;

  /**
   * Held only so that unbind can remove the listener from this button.
   */
  private View btnOkView;

  public TransferPayoutResultFragment_ViewBinding(final TransferPayoutResultFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickOk'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk();
      }
    });
  }

  @Override
  public void unbind() {
    TransferPayoutResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
