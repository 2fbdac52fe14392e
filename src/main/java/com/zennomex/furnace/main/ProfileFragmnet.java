/*
 * Shows the signed-in user's profile tab and sends each tapped row or icon to its own screen or
 * action. ButterKnife binds the view fields in onCreateView, onViewCreated then fills them from
 * AppPreferences and VersionUtils, and onDestroyView releases them, so the fields are usable only
 * between those two callbacks. The avatar, name, department path and version label are each set
 * only when their stored value is non-empty; otherwise the layout's default stays. The about row
 * reruns the version check from the version code, resources and info that
 * WorkstationFragment.updateVersionInfo saves in AppPreferences.
 */
package com.zennomex.furnace.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zennomex.furnace.R;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.base.sonic.BaseSonicActivity;
import com.zennomex.furnace.person.activity.PersonDetailActivity;
import com.zennomex.furnace.person.activity.SettingActivity;
import com.zennomex.furnace.profile.view.RoundImageView;
import com.zennomex.furnace.utils.StringUtils;
import com.zennomex.furnace.utils.VersionUtils;

public class ProfileFragmnet extends Fragment {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Set by ProfileFragmnet_ViewBinding when ButterKnife.bind runs and reset to null by its
     * unbind.
     */
    @BindView(R.id.profile_iv_search)
    ImageView profileIvSearch;
    @BindView(R.id.profile_iv_qr)
    ImageView profileIvQr;
    @BindView(R.id.profile_iv_message)
    ImageView profileIvMessage;
    @BindView(R.id.profile_view_image)
    RoundImageView profileViewImage;
    @BindView(R.id.profile_tv_name)
    TextView profileTvName;
    @BindView(R.id.profile_tv_company)
    TextView profileTvCompany;
    @BindView(R.id.profile_rl_wallet)
    RelativeLayout profileRlWallet;
    @BindView(R.id.profile_rl_setting)
    RelativeLayout profileRlSetting;
    @BindView(R.id.profile_rl_about)
    RelativeLayout profileRlAbout;
    @BindView(R.id.profile_rl_jump)
    RelativeLayout profileRlJump;
    @BindView(R.id.profile_tv_about)
    TextView profileTvAbout;

    private String appVersion;
    /**
     * Binding returned by ButterKnife.bind in onCreateView; onDestroyView must call unbind on it
     * exactly once.
     */
    private Unbinder unbinder;


    /**
     * Parameters go into the arguments bundle rather than fields, so the system restores them when
     * it recreates the fragment.
     */
    public static ProfileFragmnet newInstance( String param1, String param2) {
        ProfileFragmnet fragment = new ProfileFragmnet();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor; both params
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_fragmnet, container, false);
        // Binding has to happen here, before onViewCreated, because init writes into the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners so the fragment holds no destroyed views; a
        // second unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so every bound field is non-null when init reads it.
        init();
    }

    private void init() {
        // Glide shows the default user icon while loading and also when the load fails; with no
        // stored avatar the layout's image is left as is.
        if (!StringUtils.isNull(AppPreferences.getInstance().getAvatar().get())) {
            Glide.with(getActivity())
                    .load(AppPreferences.getInstance().getAvatar().get())
                    .placeholder(R.mipmap.mine_default_user_icon)
                    .error(R.mipmap.mine_default_user_icon)
                    .into(profileViewImage);
        }
        if (!StringUtils.isNull(AppPreferences.getInstance().getEmpName().get())) {
            profileTvName.setText(AppPreferences.getInstance().getEmpName().get());
        }

        if (!StringUtils.isNull(AppPreferences.getInstance().getDeptInfoPath().get())) {
            profileTvCompany.setText(AppPreferences.getInstance().getDeptInfoPath().get());
        }

        // The version string is passed to String.format as the argument of the hd_current_version
        // resource; an empty version leaves the label unchanged.
        appVersion = VersionUtils.getAppVersion();
        if (!StringUtils.isNull(appVersion)) {
            profileTvAbout.setText(String.format(getString(R.string.hd_current_version),appVersion));
        }

    }


    /**
     * One handler serves every listed id; the binding wraps each in a debouncing listener before
     * this is reached.
     */
    @OnClick({R.id.profile_iv_search, R.id.profile_iv_qr, R.id.profile_iv_message, R.id.profile_rl_wallet, R.id.profile_rl_setting, R.id.profile_rl_about,R.id.profile_rl_jump,R.id.profile_view_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profile_iv_search:
                Toast.makeText(getActivity(), "搜索", Toast.LENGTH_SHORT).show();
                break;
            case R.id.profile_rl_wallet:
                // Opens the fixed wallet address in BaseSonicActivity.
                BaseSonicActivity.startActivity(getActivity(), "http://app.example/mywallet");
                break;
            case R.id.profile_rl_setting:
                //setting
                SettingActivity.startActivity(getActivity());
                break;
            case R.id.profile_rl_jump:
                JumpTestActivity.startActivity(getActivity());
                break;
            case R.id.profile_rl_about:
                // Both the version code and version resources must already be in preferences; if
                // either is empty the tap is ignored with no message, while version info may be
                // empty.
                if (StringUtils.isNull(AppPreferences.getInstance().getVersionCode().get())||StringUtils.isNull(AppPreferences.getInstance().getVersionResources().get())){
                    return;
                }
                // Passes TYPE_MANUAL (2) as the last argument, where the workstation's automatic check passes 1.
                VersionUtils.dealVersion(AppPreferences.getInstance().getVersionCode().get(),AppPreferences.getInstance().getVersionResources().get(),
                        AppPreferences.getInstance().getVersionInfo().get(),
                        getActivity(),VersionUtils.TYPE_MANUAL);
                break;
            case R.id.profile_view_image:
                // Tapping the avatar opens the person detail screen.
                PersonDetailActivity.startActivity(getActivity());
                break;
        }
    }
}
