/*
 * Connects a WorkstationFragment to its inflated layout: the constructor finds seven views by id,
 * stores them in the fragment's fields and sends taps on the top banner and the user-info block to
 * the fragment's onViewClicked. unbind() later clears those fields and detaches both listeners.
 * The constructor needs a layout that already holds every id, and unbind() can succeed only once
 * per binding.
 */
package com.zennomex.furnace.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennomex.furnace.R;
import com.zennomex.furnace.profile.view.RoundImageView;

public class WorkstationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), which uses null to mean the bindings are
   * already cleared.
   */
  private WorkstationFragment target;

  /**
   * Kept only so unbind() can remove this view's click listener; view7f080284 does the same for
   * the user-info block.
   */
  private View view7f08025e;

  private View view7f080284;

  @UiThread
  public WorkstationFragment_ViewBinding(final WorkstationFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, and the message names the field and method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.top_banner_layout, "field 'topBannerLayout' and method 'onViewClicked'");
    target.topBannerLayout = Utils.castView(view, R.id.top_banner_layout, "field 'topBannerLayout'", ImageView.class);
    view7f08025e = view;
    // Both clickable views call the same onViewClicked, which gets the tapped view to tell them
    // apart; the debouncing base class ignores a repeat tap that arrives before the previous click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", RoundImageView.class);
    target.workstationTvPhoneName = Utils.findRequiredViewAsType(source, R.id.workstation_tv_phone_name, "field 'workstationTvPhoneName'", TextView.class);
    target.workstationTvTag = Utils.findRequiredViewAsType(source, R.id.workstation_tv_tag, "field 'workstationTvTag'", TextView.class);
    target.workstationTvCompany = Utils.findRequiredViewAsType(source, R.id.workstation_tv_company, "field 'workstationTvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userinfo_layout, "field 'userinfoLayout' and method 'onViewClicked'");
    target.userinfoLayout = Utils.castView(view, R.id.userinfo_layout, "field 'userinfoLayout'", RelativeLayout.class);
    view7f080284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mWorkstationRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mWorkstationRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkstationFragment target = this.target;
    // A second call fails here instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBannerLayout = null;
    target.userIcon = null;
    target.workstationTvPhoneName = null;
    target.workstationTvTag = null;
    target.workstationTvCompany = null;
    target.userinfoLayout = null;
    target.mWorkstationRecycler = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    view7f08025e.setOnClickListener(null);
    view7f08025e = null;
    view7f080284.setOnClickListener(null);
    view7f080284 = null;
  }
}
