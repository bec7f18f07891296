/*
 * Holds typed references to the list, cancel and title views of the
 * bottom_sheet_select_option_library layout. inflate builds the layout and optionally attaches it,
 * then bind looks each child up by id. The first missing child stops the lookup and throws with
 * that id's resource name.
 */
package com.talmetec.libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talmetec.libraries.R;
import com.talmetec.libraries.font.CHOTextView;

public final class BottomSheetSelectOptionLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelection;

  @NonNull
  public final CHOTextView tvCancel;

  @NonNull
  public final CHOTextView tvTitle;

  private BottomSheetSelectOptionLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelection, @NonNull CHOTextView tvCancel,
      @NonNull CHOTextView tvTitle) {
    this.rootView = rootView;
    this.rvSelection = rvSelection;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectOptionLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectOptionLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while the actual add
    // happens below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_select_option_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectOptionLibraryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves the id of the first
    // missing view for the message.
    missingId: {
      id = R.id.rv_selection;
      RecyclerView rvSelection = rootView.findViewById(id);
      if (rvSelection == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      CHOTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CHOTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast fails.
      return new BottomSheetSelectOptionLibraryBinding((LinearLayout) rootView, rvSelection,
          tvCancel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
