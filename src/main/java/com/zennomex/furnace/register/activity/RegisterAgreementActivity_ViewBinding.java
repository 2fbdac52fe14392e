/*
 * Attaches debounced click listeners for the agreement screen's back and next views. Both
 * listeners pass the clicked view to onViewClicked, which tells them apart by id. Neither view is
 * stored on the activity, so unbind only needs to detach the listeners and drop its own
 * references.
 */
package com.zennomex.furnace.register.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennomex.furnace.R;

public class RegisterAgreementActivity_ViewBinding implements Unbinder {
  private RegisterAgreementActivity target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener.
   */
  private View view2131231219;

  private View view2131231220;

  @UiThread
  public RegisterAgreementActivity_ViewBinding(RegisterAgreementActivity target) {
    // Binding starts from the decor view, so it has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAgreementActivity_ViewBinding(final RegisterAgreementActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without this id fails while binding. The description
    // names only the method because no field receives the view.
    view = Utils.findRequiredView(source, R.id.register_agreement_iv_back, "method 'onViewClicked'");
    view2131231219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_agreement_ll_next, "method 'onViewClicked'");
    view2131231220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAgreementActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131231219.setOnClickListener(null);
    view2131231219 = null;
    view2131231220.setOnClickListener(null);
    view2131231220 = null;
  }
}
