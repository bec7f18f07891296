/*
 * Connects AddCarInfoActivity to its layout. Each view is looked up by id and cast into the
 * matching activity field, and click and focus listeners are installed that forward to the
 * activity's handler methods. The one-argument constructor searches the window's decor view, so it
 * must run after the content view is set. Every view that receives a listener is also held in its
 * own View field here, so unbind can detach exactly those listeners later. unbind nulls each view
 * field on the activity, clears those listeners and can be called only once.
 */
package com.talmetec.driver.activity;

import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmetec.driver.R;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddCarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AddCarInfoActivity target;

  private View view7f0902e2;

  private View view7f0901f8;

  private View view7f0904cc;

  private View view7f0900b5;

  private View view7f0900b8;

  /**
   * Searches the whole window, so views are found anywhere in the activity's layout.
   */
  public AddCarInfoActivity_ViewBinding(AddCarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCarInfoActivity_ViewBinding(final AddCarInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description names the field and method,
    // so that error identifies which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_user_profile, "field 'ivUserProfile' and method 'onClickProfilePhoto'");
    target.ivUserProfile = Utils.castView(view, R.id.iv_user_profile, "field 'ivUserProfile'", CircleImageView.class);
    view7f0902e2 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfilePhoto();
      }
    });
    target.etPlateNumber = Utils.findRequiredViewAsType(source, R.id.et_plate_number, "field 'etPlateNumber'", EditText.class);
    target.etCarModel = Utils.findRequiredViewAsType(source, R.id.et_car_model, "field 'etCarModel'", EditText.class);
    target.etCarColor = Utils.findRequiredViewAsType(source, R.id.et_car_color, "field 'etCarColor'", EditText.class);
    // The region field gets both a click listener and a focus listener, and both lead into
    // onClickRegion.
    view = Utils.findRequiredView(source, R.id.et_region, "field 'etRegion', method 'onClickRegion', and method 'onFocusChangedForRegion'");
    target.etRegion = Utils.castView(view, R.id.et_region, "field 'etRegion'", EditText.class);
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegion();
      }
    });
    // Focus changes are not debounced and forward both gaining and losing focus; the activity acts
    // only on gaining.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangedForRegion(p0, p1);
      }
    });
    target.plateNumberLayout = Utils.findRequiredViewAsType(source, R.id.input_plate_number, "field 'plateNumberLayout'", TextInputLayout.class);
    target.carModelLayout = Utils.findRequiredViewAsType(source, R.id.input_car_model, "field 'carModelLayout'", TextInputLayout.class);
    target.carColorLayout = Utils.findRequiredViewAsType(source, R.id.input_car_color, "field 'carColorLayout'", TextInputLayout.class);
    target.regionLayout = Utils.findRequiredViewAsType(source, R.id.input_region, "field 'regionLayout'", TextInputLayout.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", CoordinatorLayout.class);
    // The upload label has no field in the activity; it is held here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_upload_profile_photo, "method 'onClickProfilePhoto'");
    view7f0904cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfilePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClickFinish'");
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_need_help, "method 'onClickNeedHelp'");
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNeedHelp();
      }
    });
  }

  @Override
  public void unbind() {
    AddCarInfoActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserProfile = null;
    target.etPlateNumber = null;
    target.etCarModel = null;
    target.etCarColor = null;
    target.etRegion = null;
    target.plateNumberLayout = null;
    target.carModelLayout = null;
    target.carColorLayout = null;
    target.regionLayout = null;
    target.clMain = null;

    // Removing the listeners stops the views from calling back into an activity whose bindings are
    // gone.
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8.setOnFocusChangeListener(null);
    view7f0901f8 = null;
    view7f0904cc.setOnClickListener(null);
    view7f0904cc = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
  }
}
