/*
 * Presenter that loads the full department list through its own MainModel and hands the result to
 * its view. The view is kept for the presenter's whole life and is also passed into the RxUtils
 * transformer applied before subscribing.
 */
package com.zennomex.furnace.main.presenter;

import com.zennomex.furnace.base.rx.RxUtils;
import com.zennomex.furnace.base.rx.SimpleMayObserver;
import com.zennomex.furnace.main.MainContract;
import com.zennomex.furnace.main.bean.response.AllDeptBean;
import com.zennomex.furnace.main.model.MainModel;

public class AllDeptPresenter implements MainContract.AllDeptContract.Presenter {

    private MainContract.AllDeptContract.View mView;
    private MainModel mMainModel;

    public AllDeptPresenter(MainContract.AllDeptContract.View view) {
        mView = view;
        mMainModel = new MainModel();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void getAllDeptList() {
        // Each call issues a new request. Only a successful value reaches mView.getAllDeptList;
        // completion without a value and errors go to SimpleMayObserver's handling.
        mMainModel.getAllDeptList()
                .compose(RxUtils.<AllDeptBean>applyMaybeSchedulers(mView))
                .subscribe(new SimpleMayObserver<AllDeptBean>() {

                    @Override
                    public void onSuccess(AllDeptBean value) {
                        mView.getAllDeptList(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
