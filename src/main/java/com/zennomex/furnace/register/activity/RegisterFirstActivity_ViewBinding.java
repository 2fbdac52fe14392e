/*
 * Binds the first registration screen's six views into RegisterFirstActivity's fields and adds
 * debounced click listeners to the back and next views. Both listeners call the same onViewClicked
 * method with the clicked view, which then switches on its id. The constructor has to run after
 * the content view is set, and every lookup is required. unbind nulls the six fields first, then
 * removes the two listeners.
 */
package com.zennomex.furnace.register.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennomex.furnace.R;

public class RegisterFirstActivity_ViewBinding implements Unbinder {
  private RegisterFirstActivity target;

  /**
   * Keeps the back and next views separately from the activity's fields, so unbind can still
   * detach their listeners after nulling those fields.
   */
  private View registerFirstIvBackView;

  private View registerFirstLlNextView;

  @UiThread
  public RegisterFirstActivity_ViewBinding(RegisterFirstActivity target) {
    // Uses the window's decor view as the search root. ButterKnife.bind in onCreate therefore has
    // to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterFirstActivity_ViewBinding(final RegisterFirstActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view once, then casts it for the field and reuses it for the listener. A missing
    // id or a wrong view type fails with the description given.
    view = Utils.findRequiredView(source, R.id.register_first_iv_back, "field 'registerFirstIvBack' and method 'onViewClicked'");
    target.registerFirstIvBack = Utils.castView(view, R.id.register_first_iv_back, "field 'registerFirstIvBack'", ImageView.class);
    registerFirstIvBackView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one. That
    // keeps a fast double tap from running initNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_first_ll_next, "field 'registerFirstLlNext' and method 'onViewClicked'");
    target.registerFirstLlNext = Utils.castView(view, R.id.register_first_ll_next, "field 'registerFirstLlNext'", LinearLayout.class);
    registerFirstLlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views only fill fields. Their values are read when initNext runs, not at bind
    // time.
    target.registerFirstEtMobile = Utils.findRequiredViewAsType(source, R.id.register_first_et_mobile, "field 'registerFirstEtMobile'", EditText.class);
    target.registerFirstTvPwd = Utils.findRequiredViewAsType(source, R.id.register_first_tv_pwd, "field 'registerFirstTvPwd'", TextView.class);
    target.registerFirstEtPwd = Utils.findRequiredViewAsType(source, R.id.register_first_et_pwd, "field 'registerFirstEtPwd'", EditText.class);
    target.registerFirstEtPwdSure = Utils.findRequiredViewAsType(source, R.id.register_first_et_pwd_sure, "field 'registerFirstEtPwdSure'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFirstActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerFirstIvBack = null;
    target.registerFirstLlNext = null;
    target.registerFirstEtMobile = null;
    target.registerFirstTvPwd = null;
    target.registerFirstEtPwd = null;
    target.registerFirstEtPwdSure = null;

    // Detaching the listener removes the binding's reference to the activity held through the
    // anonymous listener.
    registerFirstIvBackView.setOnClickListener(null);
    registerFirstIvBackView = null;
    registerFirstLlNextView.setOnClickListener(null);
    registerFirstLlNextView = null;
  }
}
