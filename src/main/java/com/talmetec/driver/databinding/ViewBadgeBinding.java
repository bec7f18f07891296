/*
 * Gives typed access to the one text view of the badge layout. inflate builds R.layout.view_badge
 * and passes the root to bind, which finds tv_chat_badge and wraps it together with the
 * FrameLayout root, or throws naming the ID if the view is absent.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;

public final class ViewBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvChatBadge;

  private ViewBadgeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvChatBadge) {
    this.rootView = rootView;
    this.tvChatBadge = tvChatBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. Inflation never attaches, so the view handed to
   * bind is the badge root itself.
   */
  @NonNull
  public static ViewBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBadgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the lookup so the error below can name the missing view.
      id = R.id.tv_chat_badge;
      TextView tvChatBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvChatBadge == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new ViewBadgeBinding((FrameLayout) rootView, tvChatBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
