/*
 * Connects the @BindView fields and the @OnClick handler of SettingActivity to the views of the
 * inflated layout; ButterKnife's bind call loads this class for that activity. The constructor
 * looks up each id in the source view and casts it to the field's type. For the seven clickable
 * ids it also keeps the view in a field and installs a listener that forwards to onViewClicked.
 * unbind reverses this: it nulls every bound field on the activity, removes those listeners and
 * drops the stored views, so it can succeed only once per binding.
 */
package com.zennomex.furnace.person.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennomex.furnace.R;
import com.zennomex.furnace.view.SwitchView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private SettingActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can detach them; plain text and
   * layout fields need no such reference.
   */
  private View messagePushView;
  private View languageView;
  private View clearCacheView;
  private View patternLockView;
  private View fingerPrintLockView;
  private View editMobileBindView;
  private View exitView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has the wrong type, so a layout that drops one of these ids fails at bind time.
    target.titleIvName = Utils.findRequiredViewAsType(source, R.id.title_iv_name, "field 'titleIvName'", TextView.class);
    target.settingTvMessagePush = Utils.findRequiredViewAsType(source, R.id.setting_tv_message_push, "field 'settingTvMessagePush'", TextView.class);
    View view;
    // Clickable ids are first found untyped, so the same View can be cast into the field and also
    // stored for listener removal; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.setting_ll_message_push, "field 'settingLlMessagePush' and method 'onViewClicked'");
    target.settingLlMessagePush = Utils.castView(view, R.id.setting_ll_message_push, "field 'settingLlMessagePush'", LinearLayout.class);
    messagePushView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // dispatched, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same handler, which then switches on the view id.
        target.onViewClicked(v);
      }
    });
    target.settingTvLanguage = Utils.findRequiredViewAsType(source, R.id.setting_tv_language, "field 'settingTvLanguage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_ll_language, "field 'settingLlLanguage' and method 'onViewClicked'");
    target.settingLlLanguage = Utils.castView(view, R.id.setting_ll_language, "field 'settingLlLanguage'", LinearLayout.class);
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll_clear_cache, "field 'settingLlClearCache' and method 'onViewClicked'");
    target.settingLlClearCache = Utils.castView(view, R.id.setting_ll_clear_cache, "field 'settingLlClearCache'", LinearLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_pattern_lock, "field 'swPattern' and method 'onViewClicked'");
    // The pattern and fingerprint switches are cast to the app's own SwitchView type, so the
    // layout must declare that class for these ids.
    target.swPattern = Utils.castView(view, R.id.sw_pattern_lock, "field 'swPattern'", SwitchView.class);
    patternLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_fingerprint_lock, "field 'swFingerPrint' and method 'onViewClicked'");
    target.swFingerPrint = Utils.castView(view, R.id.sw_fingerprint_lock, "field 'swFingerPrint'", SwitchView.class);
    fingerPrintLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll_edit_mobile_bind, "field 'settingLlEditMobileBind' and method 'onViewClicked'");
    target.settingLlEditMobileBind = Utils.castView(view, R.id.setting_ll_edit_mobile_bind, "field 'settingLlEditMobileBind'", LinearLayout.class);
    editMobileBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_exit, "field 'settingRlExit' and method 'onViewClicked'");
    // The exit row is the only clickable view bound as a RelativeLayout.
    target.settingRlExit = Utils.castView(view, R.id.setting_rl_exit, "field 'settingRlExit'", RelativeLayout.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Non-clickable views are bound after the listeners; each lookup is independent, so this order
    // has no effect.
    target.settingTvEditMobileBind = Utils.findRequiredViewAsType(source, R.id.setting_tv_edit_mobile_bind, "field 'settingTvEditMobileBind'", TextView.class);
    target.rlPatternLockModify = Utils.findRequiredViewAsType(source, R.id.rl_pattern_lock_modify, "field 'rlPatternLockModify'", LinearLayout.class);
    target.settingTvCache = Utils.findRequiredViewAsType(source, R.id.setting_tv_cache, "field 'settingTvCache'", TextView.class);
    target.settingTvSelf = Utils.findRequiredViewAsType(source, R.id.setting_tv_self, "field 'settingTvSelf'", TextView.class);
    target.settingLlSelf = Utils.findRequiredViewAsType(source, R.id.setting_ll_self, "field 'settingLlSelf'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Reading target and then clearing it makes a second call throw instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.titleIvName = null;
    target.settingTvMessagePush = null;
    target.settingLlMessagePush = null;
    target.settingTvLanguage = null;
    target.settingLlLanguage = null;
    target.settingLlClearCache = null;
    target.swPattern = null;
    target.swFingerPrint = null;
    target.settingLlEditMobileBind = null;
    target.settingRlExit = null;
    target.settingTvEditMobileBind = null;
    target.rlPatternLockModify = null;
    target.settingTvCache = null;
    target.settingTvSelf = null;
    target.settingLlSelf = null;

    // Listeners are removed before the stored views are dropped, because each anonymous listener
    // holds the activity through the captured target.
    messagePushView.setOnClickListener(null);
    messagePushView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    patternLockView.setOnClickListener(null);
    patternLockView = null;
    fingerPrintLockView.setOnClickListener(null);
    fingerPrintLockView = null;
    editMobileBindView.setOnClickListener(null);
    editMobileBindView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
