/*
 * Shows the workstation tab: a header with the user's avatar, name, department and tag, and a grid
 * of application entries that open as web pages. onCreate builds one presenter for the application
 * list and one for the department list. onViewCreated attaches the adapter, starts both requests
 * and fills the header from AppPreferences. The presenters answer through the View callbacks:
 * showAppUpdateSceForOneToMany fills the adapter, updateVersionInfo saves version data and runs
 * the check, and getAllDeptList keeps the department rows and saves a default choice. Tapping the
 * header opens a dialog over those rows; a confirmed row is saved to preferences and reloads the
 * application list.
 */
package com.zennomex.furnace.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zennomex.furnace.App;
import com.zennomex.furnace.R;
import com.zennomex.furnace.base.mvp.BaseFragment;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.base.sonic.BaseSonicActivity;
import com.zennomex.furnace.main.adapter.WorkstationApplicationAdapter;
import com.zennomex.furnace.main.bean.response.AllDeptBean;
import com.zennomex.furnace.main.dialog.WorkstationDialog;
import com.zennomex.furnace.main.dialog.WorkstationDialogOnClick;
import com.zennomex.furnace.main.entity.WorkstationAppEntity;
import com.zennomex.furnace.main.presenter.AllDeptPresenter;
import com.zennomex.furnace.main.presenter.WorkstationPresenter;
import com.zennomex.furnace.profile.view.RoundImageView;
import com.zennomex.furnace.utils.StringUtils;
import com.zennomex.furnace.utils.VersionUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkstationFragment extends BaseFragment implements MainContract.WorkstationContract.View, MainContract.AllDeptContract.View {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.user_icon)
    RoundImageView userIcon;
    @BindView(R.id.workstation_tv_phone_name)
    TextView workstationTvPhoneName;
    @BindView(R.id.workstation_tv_company)
    TextView workstationTvCompany;
    @BindView(R.id.workstation_tv_tag)
    TextView workstationTvTag;
    @BindView(R.id.userinfo_layout)
    RelativeLayout userinfoLayout;
    @BindView(R.id.top_banner_layout)
    ImageView topBannerLayout;

    private String mParam1;
    private String mParam2;
    @BindView(R.id.recycler_view)
    RecyclerView mWorkstationRecycler;
    /**
     * Both presenters are created in onCreate with this fragment as their view; their results come
     * back through the callbacks below.
     */
    private MainContract.WorkstationContract.Presenter mPresenter;
    private WorkstationApplicationAdapter mAdapter;

    private MainContract.AllDeptContract.Presenter allDeptPresenter;
    /**
     * Starts empty, so a dialog opened before the department list arrives lists nothing;
     * getAllDeptList replaces it only with a non-empty list.
     */
    private List<AllDeptBean.RowsBean> rows = new ArrayList<>();

    public static WorkstationFragment newInstance(String param1, String param2) {
        WorkstationFragment fragment = new WorkstationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Created here, before onViewCreated, which is the first place either presenter is called.
        mPresenter = new WorkstationPresenter(this);
        allDeptPresenter = new AllDeptPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workstation, container, false);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts with no data and is attached before the request below, so
        // showAppUpdateSceForOneToMany always finds it.
        mAdapter = new WorkstationApplicationAdapter(null);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The clicked entry's wrapped item t supplies the menu resource, which is opened as
            // the URL in BaseSonicActivity with mode 1.
            WorkstationAppEntity item = (WorkstationAppEntity) adapter.getItem(position);
            String menuResource = item.t.getMenuResource();
            Intent intent = new Intent(mContext, BaseSonicActivity.class);
            intent.putExtra(BaseSonicActivity.PARAM_MODE, 1);
            intent.putExtra(BaseSonicActivity.PARAM_URL, menuResource);
            startActivity(intent);
        });
        mWorkstationRecycler.setAdapter(mAdapter);
        // Requests are sent only after the adapter is attached, so the replies have somewhere to
        // go.
        mPresenter.appUpdateSceForOneToMany();
        allDeptPresenter.getAllDeptList();
        // Each header field is set only when its stored value is non-empty; on error or while
        // loading, Glide shows the workstation default icon.
        if (!StringUtils.isNull(AppPreferences.getInstance().getAvatar().get())) {
            Glide.with(getActivity())
                    .load(AppPreferences.getInstance().getAvatar().get())
                    .placeholder(R.mipmap.workstation_default_user_icon)
                    .error(R.mipmap.workstation_default_user_icon)
                    .into(userIcon);
        }
        if (!StringUtils.isNull(AppPreferences.getInstance().getEmpName().get())) {
            workstationTvPhoneName.setText(AppPreferences.getInstance().getEmpName().get());
        }

        if (!StringUtils.isNull(AppPreferences.getInstance().getDeptInfoPath().get())) {
            workstationTvCompany.setText(AppPreferences.getInstance().getDeptInfoPath().get());
        }
    }

    @Override
    public void showLoading() {
        // Loading states from either presenter show or dismiss the same dialog.
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void showError(Exception e) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showAppUpdateSceForOneToMany(List<WorkstationAppEntity> appUpdateSceForOneToManys) {
        // Replaces the whole list rather than appending, so reloading after a department change
        // shows only the new set.
        mAdapter.setNewData(appUpdateSceForOneToManys);

    }

    @Override
    public void updateVersionInfo(String versionCode, String versionResources, String versionInfo) {
        // No version data is saved or checked while App's introduce value is non-empty.
        if (!StringUtils.isNull(App.getInstance().getIntroduce())) {
            return;
        }
        // The saves stop at the first missing value: with code "5" and empty resources, "5" is
        // stored, the resources are not, and no check runs.
        if (StringUtils.isNull(versionCode)) {
            return;
        }
        AppPreferences.getInstance().getVersionCode().set(versionCode);
        if (StringUtils.isNull(versionResources)) {
            return;
        }
        AppPreferences.getInstance().getVersionResources().set(versionResources);
        // Version info is optional; an empty value keeps the previously stored info, but the check
        // still runs.
        if (!StringUtils.isNull(versionInfo)) {
            AppPreferences.getInstance().getVersionInfo().set(versionInfo);
        }
        VersionUtils.dealVersion(versionCode, versionResources, versionInfo, getActivity(), 1);

    }

    @OnClick({R.id.top_banner_layout, R.id.userinfo_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_banner_layout:
                break;
            case R.id.userinfo_layout:
                initAllDeptDialog();
                break;
        }
    }

    /**
     * Builds a new dialog on each tap from the current rows; confirming passes the chosen row to
     * saveDept and cancelling leaves everything unchanged.
     */
    private void initAllDeptDialog() {
        WorkstationDialog workstationDialog = new WorkstationDialog(getActivity(), rows, new WorkstationDialogOnClick() {
            @Override
            public void sureOnClick(AllDeptBean.RowsBean item) {
                saveDept(item);
            }

            @Override
            public void cancelOnClick(View view) {

            }
        });
        workstationDialog.show();

    }

    private void saveDept(AllDeptBean.RowsBean item) {
        // With a display name present, the department path, display name, number and tag id are
        // saved together and the company label is updated.
        if (!StringUtils.isNull(item.getDisplyDeptName())) {
            AppPreferences.getInstance().getDeptInfoPath().set(item.getDisplyDeptName());
            AppPreferences.getInstance().getDisplyDeptName().set(item.getDisplyDeptName());
            AppPreferences.getInstance().getDeptNumber().set(item.getDeptNumber());
            AppPreferences.getInstance().getTagId().set(item.getTagId());
            workstationTvCompany.setText(item.getDisplyDeptName());
        }
        // With no display name the label shows the tag name alone.
        if (!StringUtils.isNull(item.getTagName())) {
            AppPreferences.getInstance().getTagName().set(item.getTagName());
            // Display name and tag name are joined with no separator; for example "Sales" and
            // "North" show "SalesNorth". A missing display name adds nothing.
            String tag = (StringUtils.isNull(item.getDisplyDeptName()) ? "" : item.getDisplyDeptName()) + item.getTagName();
            workstationTvTag.setText(tag);
        }
        // When the display name was empty this is the only place the number and tag id are stored;
        // otherwise it writes the same values again.
        if (!StringUtils.isNull(item.getDeptNumber())) {
            AppPreferences.getInstance().getDeptNumber().set(item.getDeptNumber());
            AppPreferences.getInstance().getTagId().set(item.getTagId());
        }
        // The application list is requested again only when the chosen row has a tag id.
        if (!StringUtils.isNull(item.getTagId())){
            mPresenter.appUpdateSceForOneToMany();
        }

    }

    @Override
    public void getAllDeptList(AllDeptBean allDeptBean) {
        // A missing or empty list leaves the old rows, the tag label and all preferences
        // unchanged.
        List<AllDeptBean.RowsBean> rows = allDeptBean.getRows();
        if (rows == null || rows.size() <= 0) {
            return;
        }
        this.rows = rows;
        // If either the stored tag name or the stored display name is empty, the first row becomes
        // the default: for example "Sales" and "North" are saved and shown as "SalesNorth".
        if (StringUtils.isNull(AppPreferences.getInstance().getTagName().get()) || StringUtils.isNull(AppPreferences.getInstance().getDisplyDeptName().get())) {
            String deptName = rows.get(0).getDisplyDeptName();
            String tagName = rows.get(0).getTagName();
            String tag = (StringUtils.isNull(deptName) ? "" : deptName) + tagName;
            AppPreferences.getInstance().getTagName().set(tagName);
            AppPreferences.getInstance().getDisplyDeptName().set(deptName);
            workstationTvTag.setText(tag);
        } else {
            // Both stored values are non-empty here, so the saved choice is shown unchanged.
            String tag = AppPreferences.getInstance().getDisplyDeptName().get() + AppPreferences.getInstance().getTagName().get();
            workstationTvTag.setText(tag);
        }
        // Department number and tag id default to the first row only when empty, so a choice saved
        // by saveDept survives later refreshes.
        if (StringUtils.isNull(AppPreferences.getInstance().getDeptNumber().get())) {
            AppPreferences.getInstance().getDeptNumber().set(rows.get(0).getDeptNumber());
        }
        if (StringUtils.isNull(AppPreferences.getInstance().getTagId().get())){
            AppPreferences.getInstance().getTagId().set(rows.get(0).getTagId());
        }

    }
}
