/*
 * Binds the views of PasswordSettingActivity by id into the activity's fields and routes clicks on
 * the OK view to onViewClicked. Every lookup is required, so a layout missing any of these ids
 * fails at bind time. unbind clears the fields and the listener.
 */
package com.zennomex.furnace.register.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennomex.furnace.R;

public class PasswordSettingActivity_ViewBinding implements Unbinder {
  private PasswordSettingActivity target;

  /**
   * Holds the OK view after binding, so unbind can detach its click listener.
   */
  private View view2131231342;

  @UiThread
  public PasswordSettingActivity_ViewBinding(PasswordSettingActivity target) {
    // Looks views up under the window's decor view, so setContentView must run before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordSettingActivity_ViewBinding(final PasswordSettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleIvName = Utils.findRequiredViewAsType(source, R.id.title_iv_name, "field 'titleIvName'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // A single lookup serves both the tvOk field and the click handler. The description string
    // names both the field and the method in any failure.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131231342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordSettingActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIvName = null;
    target.etPassword = null;
    target.tvOk = null;
    target.llError = null;

    view2131231342.setOnClickListener(null);
    view2131231342 = null;
  }
}
