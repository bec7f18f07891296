/*
 * Typed references to the phone-number widget's views: the country area, the text field and its
 * layout, two images and the country-code text. inflate puts the view_phone_number content
 * straight into a caller's parent and binds against that parent, which becomes the root. bind
 * looks each child up by id and throws with the resource name of the first one missing.
 */
package com.talmetec.libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talmetec.libraries.R;
import com.talmetec.libraries.font.CHOTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class ViewPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clCountry;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextInputLayout tlPhoneNumber;

  @NonNull
  public final CHOTextView tvCountryCode;

  private ViewPhoneNumberBinding(@NonNull View rootView, @NonNull ConstraintLayout clCountry,
      @NonNull TextInputEditText etPhoneNumber, @NonNull ImageView imageView11,
      @NonNull ImageView ivFlag, @NonNull TextInputLayout tlPhoneNumber,
      @NonNull CHOTextView tvCountryCode) {
    this.rootView = rootView;
    this.clCountry = clCountry;
    this.etPhoneNumber = etPhoneNumber;
    this.imageView11 = imageView11;
    this.ivFlag = ivFlag;
    this.tlPhoneNumber = tlPhoneNumber;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the content is attached to it and it serves as the root; null
    // fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the content to the non-null parent.
    inflater.inflate(R.layout.view_phone_number, parent);
    // Lookups search the whole parent, so it should hold no other views using these ids.
    return bind(parent);
  }

  @NonNull
  public static ViewPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup so the break hands the missing id to the message below.
    missingId: {
      id = R.id.cl_country;
      ConstraintLayout clCountry = rootView.findViewById(id);
      if (clCountry == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      TextInputEditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tl_phone_number;
      TextInputLayout tlPhoneNumber = rootView.findViewById(id);
      if (tlPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      CHOTextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // Unlike the bottom-sheet binding, the root is kept as a plain View with no cast.
      return new ViewPhoneNumberBinding(rootView, clCountry, etPhoneNumber, imageView11, ivFlag,
          tlPhoneNumber, tvCountryCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
