/*
 * Presenter that loads the workstation menu configuration, flattens it into section rows for the
 * view's list, and then passes the app version fields to the view. Each category becomes one
 * header WorkstationAppEntity, followed by one item entity per menu.
 */
package com.zennomex.furnace.main.presenter;

import com.zennomex.furnace.base.rx.RxUtils;
import com.zennomex.furnace.base.rx.SimpleMayObserver;
import com.zennomex.furnace.main.MainContract;
import com.zennomex.furnace.main.bean.response.AppUpdateSceForOneToManyResponseBean;
import com.zennomex.furnace.main.entity.WorkstationAppEntity;
import com.zennomex.furnace.main.model.MainModel;

import java.util.ArrayList;
import java.util.List;

public class WorkstationPresenter implements MainContract.WorkstationContract.Presenter {

    private MainContract.WorkstationContract.View mView;
    private MainModel mMainModel;

    public WorkstationPresenter(MainContract.WorkstationContract.View view) {
        mView = view;
        mMainModel = new MainModel();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void appUpdateSceForOneToMany() {
        mMainModel.appUpdateSceForOneToMany()
                .compose(RxUtils.<AppUpdateSceForOneToManyResponseBean>applyMaybeSchedulers(mView))
                .subscribe(new SimpleMayObserver<AppUpdateSceForOneToManyResponseBean>() {
                    @Override
                    public void onSuccess(AppUpdateSceForOneToManyResponseBean value) {
                        // Only the first menuInfo entry is read. The response must hold at least
                        // one entry with non-null category and menu lists, or this code throws
                        // before the view is updated.
                        List<AppUpdateSceForOneToManyResponseBean.MenuInfoBean.MenuCateoriesBean.ApplicationBean> list = value.getMenuInfo().get(0).getMenuCateories().getCategoryMenus();
                        List<WorkstationAppEntity> data = new ArrayList<>();
                        // each category becomes a section header followed by its menus
                        for (AppUpdateSceForOneToManyResponseBean.MenuInfoBean.MenuCateoriesBean.ApplicationBean applicationBean : list) {
                            data.add(new WorkstationAppEntity(true, applicationBean.getCateoryName()));
                            // For example, category A with menus m1 and m2 and category B with m3
                            // give the rows [A header, m1, m2, B header, m3], five entries. A
                            // category with no menus still yields its header.
                            for (AppUpdateSceForOneToManyResponseBean.MenuInfoBean.MenuCateoriesBean.ApplicationBean.MenusBean menusBean : applicationBean.getMenus()) {
                                data.add(new WorkstationAppEntity(menusBean));
                            }
                        }

                        mView.showAppUpdateSceForOneToMany(data);

                        // Version details come in the same response and are handed over only after
                        // the menu rows, in this order.
                        mView.updateVersionInfo(value.getAppVersion(), value.getAppResource(), value.getAppVersionInfo());
                    }
                });
    }

}
