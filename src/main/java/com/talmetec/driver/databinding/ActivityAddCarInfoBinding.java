/*
 * Holds typed references to the views of the add-car-info screen so callers avoid repeated
 * lookups. Both inflate overloads build the layout and pass its root to bind. bind finds every
 * required child by ID and throws an exception that names the first one missing. The root
 * CoordinatorLayout is exposed both through getRoot and as clMain.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAddCarInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnNeedHelp;

  /**
   * The same object as the root view, because bind casts rootView instead of searching for a
   * child.
   */
  @NonNull
  public final CoordinatorLayout clMain;

  @NonNull
  public final View divider9;

  @NonNull
  public final EditText etCarColor;

  @NonNull
  public final EditText etCarModel;

  @NonNull
  public final EditText etPlateNumber;

  @NonNull
  public final EditText etRegion;

  @NonNull
  public final TextInputLayout inputCarColor;

  @NonNull
  public final TextInputLayout inputCarModel;

  @NonNull
  public final TextInputLayout inputPlateNumber;

  @NonNull
  public final TextInputLayout inputRegion;

  @NonNull
  public final CircleImageView ivUserProfile;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvUploadProfilePhoto;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAddCarInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnFinish,
      @NonNull Button btnNeedHelp, @NonNull CoordinatorLayout clMain, @NonNull View divider9,
      @NonNull EditText etCarColor, @NonNull EditText etCarModel, @NonNull EditText etPlateNumber,
      @NonNull EditText etRegion, @NonNull TextInputLayout inputCarColor,
      @NonNull TextInputLayout inputCarModel, @NonNull TextInputLayout inputPlateNumber,
      @NonNull TextInputLayout inputRegion, @NonNull CircleImageView ivUserProfile,
      @NonNull Toolbar toolbar, @NonNull TextView tvUploadProfilePhoto) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnNeedHelp = btnNeedHelp;
    this.clMain = clMain;
    this.divider9 = divider9;
    this.etCarColor = etCarColor;
    this.etCarModel = etCarModel;
    this.etPlateNumber = etPlateNumber;
    this.etRegion = etRegion;
    this.inputCarColor = inputCarColor;
    this.inputCarModel = inputCarModel;
    this.inputPlateNumber = inputPlateNumber;
    this.inputRegion = inputRegion;
    this.ivUserProfile = ivUserProfile;
    this.toolbar = toolbar;
    this.tvUploadProfilePhoto = tvUploadProfilePhoto;
  }

  /**
   * Returns the root that was passed to bind, typed as the layout's top container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters of the root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false and added afterwards by hand; passing parent still
    // lets its layout parameters be generated. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_add_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCarInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the view that was not found. The order of the lookups decides which missing view is
    // reported.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_need_help;
      Button btnNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnNeedHelp == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout; any other type throws ClassCastException here
      // instead of the missing-view error.
      CoordinatorLayout clMain = (CoordinatorLayout) rootView;

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.et_car_color;
      EditText etCarColor = ViewBindings.findChildViewById(rootView, id);
      if (etCarColor == null) {
        break missingId;
      }

      id = R.id.et_car_model;
      EditText etCarModel = ViewBindings.findChildViewById(rootView, id);
      if (etCarModel == null) {
        break missingId;
      }

      id = R.id.et_plate_number;
      EditText etPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPlateNumber == null) {
        break missingId;
      }

      id = R.id.et_region;
      EditText etRegion = ViewBindings.findChildViewById(rootView, id);
      if (etRegion == null) {
        break missingId;
      }

      id = R.id.input_car_color;
      TextInputLayout inputCarColor = ViewBindings.findChildViewById(rootView, id);
      if (inputCarColor == null) {
        break missingId;
      }

      id = R.id.input_car_model;
      TextInputLayout inputCarModel = ViewBindings.findChildViewById(rootView, id);
      if (inputCarModel == null) {
        break missingId;
      }

      id = R.id.input_plate_number;
      TextInputLayout inputPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPlateNumber == null) {
        break missingId;
      }

      id = R.id.input_region;
      TextInputLayout inputRegion = ViewBindings.findChildViewById(rootView, id);
      if (inputRegion == null) {
        break missingId;
      }

      id = R.id.iv_user_profile;
      CircleImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_upload_profile_photo;
      TextView tvUploadProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProfilePhoto == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ActivityAddCarInfoBinding((CoordinatorLayout) rootView, btnFinish, btnNeedHelp,
          clMain, divider9, etCarColor, etCarModel, etPlateNumber, etRegion, inputCarColor,
          inputCarModel, inputPlateNumber, inputRegion, ivUserProfile, toolbar, tvUploadProfilePhoto);
    }
    // getResourceName turns the numeric ID into its full name, for example
    // com.talmetec.driver:id/btn_finish, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
