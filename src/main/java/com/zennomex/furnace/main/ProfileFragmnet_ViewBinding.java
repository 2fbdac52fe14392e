/*
 * Connects ProfileFragmnet's annotated fields to views in the inflated layout and sends clicks on
 * eight of them to onViewClicked. The constructor looks each id up in the source view, fails with
 * an exception naming the field if the view is missing or of the wrong type, and stores it on the
 * target. For each clickable view it also keeps its own reference, so unbind can still detach the
 * listener after the target fields are cleared. unbind reverses the constructor and may run only
 * once.
 */
package com.zennomex.furnace.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennomex.furnace.R;
import com.zennomex.furnace.profile.view.RoundImageView;

public class ProfileFragmnet_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null marks the binding as cleared.
   */
  private ProfileFragmnet target;

  /**
   * Own references to the eight clickable views, kept apart from the target's fields so their
   * listeners can be removed in unbind.
   */
  private View viewSearch;
  private View viewQr;
  private View viewMessage;
  private View viewImage;
  private View viewWallet;
  private View viewSetting;
  private View viewAbout;
  private View viewJump;

  /**
   * Must run on the main thread because it reads views and sets listeners on them.
   */
  @UiThread
  public ProfileFragmnet_ViewBinding(final ProfileFragmnet target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.profile_iv_search, "field 'profileIvSearch' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field description if
    // it is not.
    target.profileIvSearch = Utils.castView(view, R.id.profile_iv_search, "field 'profileIvSearch'", ImageView.class);
    viewSearch = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_iv_qr, "field 'profileIvQr' and method 'onViewClicked'");
    target.profileIvQr = Utils.castView(view, R.id.profile_iv_qr, "field 'profileIvQr'", ImageView.class);
    viewQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_iv_message, "field 'profileIvMessage' and method 'onViewClicked'");
    target.profileIvMessage = Utils.castView(view, R.id.profile_iv_message, "field 'profileIvMessage'", ImageView.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar is cast to RoundImageView, so the layout must use that class for this id.
    view = Utils.findRequiredView(source, R.id.profile_view_image, "field 'profileViewImage' and method 'onViewClicked'");
    target.profileViewImage = Utils.castView(view, R.id.profile_view_image, "field 'profileViewImage'", RoundImageView.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Name and company views only display text, so findRequiredViewAsType finds and casts them in
    // one call and no listener is set.
    target.profileTvName = Utils.findRequiredViewAsType(source, R.id.profile_tv_name, "field 'profileTvName'", TextView.class);
    target.profileTvCompany = Utils.findRequiredViewAsType(source, R.id.profile_tv_company, "field 'profileTvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_rl_wallet, "field 'profileRlWallet' and method 'onViewClicked'");
    target.profileRlWallet = Utils.castView(view, R.id.profile_rl_wallet, "field 'profileRlWallet'", RelativeLayout.class);
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_rl_setting, "field 'profileRlSetting' and method 'onViewClicked'");
    target.profileRlSetting = Utils.castView(view, R.id.profile_rl_setting, "field 'profileRlSetting'", RelativeLayout.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_rl_about, "field 'profileRlAbout' and method 'onViewClicked'");
    target.profileRlAbout = Utils.castView(view, R.id.profile_rl_about, "field 'profileRlAbout'", RelativeLayout.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_rl_jump, "field 'profileRlJump' and method 'onViewClicked'");
    target.profileRlJump = Utils.castView(view, R.id.profile_rl_jump, "field 'profileRlJump'", RelativeLayout.class);
    viewJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version label is display-only like name and company; it is read by ProfileFragmnet.init.
    target.profileTvAbout = Utils.findRequiredViewAsType(source, R.id.profile_tv_about, "field 'profileTvAbout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target locally because this.target is nulled on the next lines, before the fields
    // are cleared through the copy.
    ProfileFragmnet target = this.target;
    // Throws if unbind already ran, since target is null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views of a destroyed layout.
    target.profileIvSearch = null;
    target.profileIvQr = null;
    target.profileIvMessage = null;
    target.profileViewImage = null;
    target.profileTvName = null;
    target.profileTvCompany = null;
    target.profileRlWallet = null;
    target.profileRlSetting = null;
    target.profileRlAbout = null;
    target.profileRlJump = null;
    target.profileTvAbout = null;

    // Each listener captures target, so removing it stops the views from keeping the fragment
    // reachable.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewQr.setOnClickListener(null);
    viewQr = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewJump.setOnClickListener(null);
    viewJump = null;
  }
}
