/*
 * Connects BindPhoneActivity's annotated fields to views in its layout and routes clicks on the
 * clear icon, get-code button and submit button to onViewClicked. The constructor looks up each
 * view by id from a root view and fails fast if a required one is missing. unbind reverses this by
 * nulling the activity's fields and detaching the three click listeners. The three *View fields
 * keep the clickable views so unbind can reach them after the activity's fields are cleared.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View imgCancelView;

  private View txtGetCodeView;

  private View txtExpView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // With no root given, the activity window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the description string names the
    // field in that error.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_cancel, "field 'imgCancel' and method 'onViewClicked'");
    target.imgCancel = Utils.castView(view, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
    imgCancelView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-arms, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgKey = Utils.findRequiredViewAsType(source, R.id.img_key, "field 'imgKey'", ImageView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onViewClicked'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    txtGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_exp, "field 'txtExp' and method 'onViewClicked'");
    target.txtExp = Utils.castView(view, R.id.txt_exp, "field 'txtExp'", TextView.class);
    txtExpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleIvName = Utils.findRequiredViewAsType(source, R.id.title_iv_name, "field 'titleIvName'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws instead of clearing twice; nulling target first is what lets later
    // calls detect that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.imgCancel = null;
    target.imgKey = null;
    target.edtCode = null;
    target.txtGetCode = null;
    target.txtExp = null;
    target.titleIvName = null;
    target.etPassword = null;
    target.llError = null;

    // Listeners are detached so the views no longer hold the anonymous listeners that reference
    // the activity.
    imgCancelView.setOnClickListener(null);
    imgCancelView = null;
    txtGetCodeView.setOnClickListener(null);
    txtGetCodeView = null;
    txtExpView.setOnClickListener(null);
    txtExpView = null;
  }
}
