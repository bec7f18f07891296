/*
 * Abstract data binding for one country row, holding its text view and two image views plus three
 * bindable variables: a Country, its position and a click listener. The setters are abstract; the
 * concrete class stores each value and schedules a rebind. Each inflate or bind overload ends in
 * ViewDataBinding, using either DataBindingUtil's default component or one passed in.
 */
package com.talmetec.libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talmetec.libraries.R;
import com.talmetec.libraries.adapter.OnItemClickListener;
import com.talmetec.libraries.font.CHOTextView;
import com.talmetec.libraries.phonenumberview.Country;

public abstract class LiCountrySelectionBinding extends ViewDataBinding {
  @NonNull
  public final CHOTextView CHOTextView7;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView12;

  /**
   * These stay null until a setter runs; the getters return them unchanged.
   */
  @Bindable
  protected Country mObj;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnItemClickListener mListener;

  /**
   * _localFieldCount is how many observable fields the binding listens to; the concrete class
   * passes 0.
   */
  protected LiCountrySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CHOTextView CHOTextView7, ImageView imageView10, ImageView imageView12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CHOTextView7 = CHOTextView7;
    this.imageView10 = imageView10;
    this.imageView12 = imageView12;
  }

  public abstract void setObj(@Nullable Country obj);

  @Nullable
  public Country getObj() {
    return mObj;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static LiCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates li_country_selection and hands the result to the registered mapper,
    // which checks the root's tag and builds the binding.
    return ViewDataBinding.<LiCountrySelectionBinding>inflateInternal(inflater, R.layout.li_country_selection, root, attachToRoot, component);
  }

  @NonNull
  public static LiCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row is inflated detached.
    return ViewDataBinding.<LiCountrySelectionBinding>inflateInternal(inflater, R.layout.li_country_selection, null, false, component);
  }

  @NonNull
  public static LiCountrySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiCountrySelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper returns LiCountrySelectionBindingImpl for this layout, so the cast holds; a view
    // whose tag does not match throws inside DataBinderMapperImpl.
    return (LiCountrySelectionBinding)bind(component, view, R.layout.li_country_selection);
  }
}
