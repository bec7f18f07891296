/*
 * Abstract data-binding base for li_network_state_item, exposing a retry button, a progress bar
 * and an error text. Each inflate and bind overload without a component forwards to the deprecated
 * overload that takes DataBindingUtil's default component. Those overloads hand the layout id to
 * ViewDataBinding, which inflates it and returns the concrete binding. The subclass fills the
 * three view fields through the protected constructor.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talmetec.driver.R;

public abstract class LiNetworkStateItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvErrorMsg;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
   * passes 0.
   */
  protected LiNetworkStateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry, ProgressBar progressBar, TextView tvErrorMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.progressBar = progressBar;
    this.tvErrorMsg = tvErrorMsg;
  }

  @NonNull
  public static LiNetworkStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiNetworkStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. The returned binding is
    // typed by the layout id.
    return ViewDataBinding.<LiNetworkStateItemBinding>inflateInternal(inflater, R.layout.li_network_state_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiNetworkStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiNetworkStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root itself.
    return ViewDataBinding.<LiNetworkStateItemBinding>inflateInternal(inflater, R.layout.li_network_state_item, null, false, component);
  }

  public static LiNetworkStateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiNetworkStateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view using the layout id, and casts the result to this type.
    return (LiNetworkStateItemBinding)bind(component, view, R.layout.li_network_state_item);
  }
}
