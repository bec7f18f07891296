/*
 * Connects DeliveryActivity's layout views to its fields, and its dismiss, refresh and chat taps
 * to its handler methods. The constructor finds the views in a source view and keeps the three
 * clickable ones in the view7f fields so that unbind can detach their listeners. unbind nulls the
 * seven fields, removes the listeners and refuses any second call.
 */
package com.talmetec.driver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmetec.driver.R;
import com.google.android.material.tabs.TabLayout;

public class DeliveryActivity_ViewBinding implements Unbinder {
  private DeliveryActivity target;

  private View view7f0900b4;

  private View view7f0902df;

  private View view7f0902db;

  public DeliveryActivity_ViewBinding(DeliveryActivity target) {
    // The lookup root is the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryActivity_ViewBinding(final DeliveryActivity target, View source) {
    this.target = target;

    View view;
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
    // The dismiss view is found once, then used both to fill btnDismiss and to get a listener.
    // castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "field 'btnDismiss' and method 'onClickDismiss'");
    target.btnDismiss = Utils.castView(view, R.id.btn_dismiss, "field 'btnDismiss'", Button.class);
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDismiss();
      }
    });
    // Plain field lookups check only that the view is present and of the right type.
    target.tvChatBadge = Utils.findRequiredViewAsType(source, R.id.tv_chat_badge, "field 'tvChatBadge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onClickRefresh'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    view7f0902df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefresh();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpDelivery = Utils.findRequiredViewAsType(source, R.id.vp_delivery, "field 'vpDelivery'", ViewPager.class);
    target.tvLastUpdated = Utils.findRequiredViewAsType(source, R.id.tv_last_updated, "field 'tvLastUpdated'", TextView.class);
    // The chat icon has no field; it is kept only in view7f0902db so its listener can be cleared
    // later.
    view = Utils.findRequiredView(source, R.id.iv_chat, "method 'onClickChat'");
    view7f0902db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChat();
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryActivity target = this.target;
    // Target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clMain = null;
    target.btnDismiss = null;
    target.tvChatBadge = null;
    target.ivRefresh = null;
    target.tabLayout = null;
    target.vpDelivery = null;
    target.tvLastUpdated = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, which
    // capture the activity.
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
    view7f0902db.setOnClickListener(null);
    view7f0902db = null;
  }
}
