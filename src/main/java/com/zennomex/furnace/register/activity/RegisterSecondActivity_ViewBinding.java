/*
 * Binds RegisterSecondActivity's views. The constructor looks up each view by id in a source view
 * and assigns it to the activity's fields. For the back, next and resend views it also keeps the
 * view and installs a DebouncingOnClickListener that forwards to onViewClicked. unbind undoes this
 * by clearing the fields and detaching those listeners, and it can run only once.
 */
package com.zennomex.furnace.register.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennomex.furnace.R;
import com.zennomex.furnace.view.VerifyCodeView;

public class RegisterSecondActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private RegisterSecondActivity target;

  /**
   * This and the next two fields hold the back, next and resend views, in that order, so unbind
   * can detach their click listeners.
   */
  private View view7f0801fb;

  private View view7f0801fc;

  private View view7f0801ff;

  @UiThread
  public RegisterSecondActivity_ViewBinding(RegisterSecondActivity target) {
    // With no explicit source, lookups search the activity window's decor view, so setContentView
    // must run before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSecondActivity_ViewBinding(final RegisterSecondActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is not
    // found or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.register_second_iv_back, "field 'registerSecondIvBack' and method 'onViewClicked'");
    target.registerSecondIvBack = Utils.castView(view, R.id.register_second_iv_back, "field 'registerSecondIvBack'", ImageView.class);
    view7f0801fb = view;
    // Every clickable view goes to the single onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_second_ll_next, "field 'registerSecondLlNext' and method 'onViewClicked'");
    target.registerSecondLlNext = Utils.castView(view, R.id.register_second_ll_next, "field 'registerSecondLlNext'", LinearLayout.class);
    view7f0801fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one call.
    target.registerSecondTvMobile = Utils.findRequiredViewAsType(source, R.id.register_second_tv_mobile, "field 'registerSecondTvMobile'", TextView.class);
    target.registerSecondVcCode = Utils.findRequiredViewAsType(source, R.id.register_second_vc_code, "field 'registerSecondVcCode'", VerifyCodeView.class);
    target.registerSecondTvHint = Utils.findRequiredViewAsType(source, R.id.register_second_tv_hint, "field 'registerSecondTvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_second_tv_send_again, "field 'registerSecondTvSendAgain' and method 'onViewClicked'");
    target.registerSecondTvSendAgain = Utils.castView(view, R.id.register_second_tv_send_again, "field 'registerSecondTvSendAgain'", TextView.class);
    view7f0801ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerSecondTvSubmit = Utils.findRequiredViewAsType(source, R.id.register_second_tv_submit, "field 'registerSecondTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSecondActivity target = this.target;
    // A second unbind fails here before it reaches the views, which were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerSecondIvBack = null;
    target.registerSecondLlNext = null;
    target.registerSecondTvMobile = null;
    target.registerSecondVcCode = null;
    target.registerSecondTvHint = null;
    target.registerSecondTvSendAgain = null;
    target.registerSecondTvSubmit = null;

    // Removing each listener drops the anonymous class's reference to the target activity.
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
    view7f0801ff.setOnClickListener(null);
    view7f0801ff = null;
  }
}
