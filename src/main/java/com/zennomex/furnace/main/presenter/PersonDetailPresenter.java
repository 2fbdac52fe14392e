/*
 * Presenter that fetches the current user's detail record through PersonDetailModel and gives it
 * to the view's savePersonDetail. Each presenter creates its own model, and the view is passed
 * into the RxUtils transformer before subscribing.
 */
package com.zennomex.furnace.main.presenter;

import com.zennomex.furnace.base.rx.RxUtils;
import com.zennomex.furnace.base.rx.SimpleMayObserver;
import com.zennomex.furnace.main.MainContract;
import com.zennomex.furnace.main.bean.response.PersonDetailResponseBean;
import com.zennomex.furnace.main.model.PersonDetailModel;

public class PersonDetailPresenter implements MainContract.PersonDetailContract.Presenter {

    private MainContract.PersonDetailContract.View mView;
    private PersonDetailModel mPersonDetailModel;


    public PersonDetailPresenter (MainContract.PersonDetailContract.View view) {
        mView = view;
        mPersonDetailModel = new PersonDetailModel();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void getPersonDetail() {
        // Each call issues a new request. Only a successful value reaches the view, while errors
        // and empty completion are left to SimpleMayObserver.
        mPersonDetailModel.getPersonDetail()
                .compose(RxUtils.<PersonDetailResponseBean>applyMaybeSchedulers(mView))
                .subscribe(new SimpleMayObserver<PersonDetailResponseBean>(){

                    @Override
                    public void onSuccess(PersonDetailResponseBean value) {
                        mView.savePersonDetail(value);
                    }

                });
    }
}
