/*
 * Binds AgreementActivity's web view field and its agree button's tap handler to views found in
 * the layout, and clears them again on unbind. Construction looks the views up from a source view
 * and fails if a required one is absent. unbind undoes the binding and can run only once.
 */
package com.talmetec.driver.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmetec.driver.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View view7f0900b0;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onClickAgree'");
    view7f0900b0 = view;
    // The debouncing listener drops rapid repeated taps before calling onClickAgree.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAgree();
      }
    });
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
  }
}
