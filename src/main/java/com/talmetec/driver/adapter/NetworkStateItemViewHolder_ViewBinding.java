/*
 * Finds the spinner, retry button and error text of a network-state row and stores them in
 * NetworkStateItemViewHolder. The holder binds these fields in its constructor before it wires the
 * retry click, so they are set before use. unbind() clears them and may run only once.
 */
package com.talmetec.driver.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmetec.driver.R;

public class NetworkStateItemViewHolder_ViewBinding implements Unbinder {
  private NetworkStateItemViewHolder target;

  @UiThread
  public NetworkStateItemViewHolder_ViewBinding(NetworkStateItemViewHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", Button.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkStateItemViewHolder target = this.target;
    // A repeated call finds target null and throws, because the fields were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.btnRetry = null;
    target.tvErrorMessage = null;
  }
}
