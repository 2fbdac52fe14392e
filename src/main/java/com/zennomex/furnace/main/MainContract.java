/*
 * Groups the view and presenter interfaces for the main screens, one nested pair per feature:
 * workstation apps and version, department list, person detail, and messages. Each View extends
 * BaseView, which declares the loading, empty and error callbacks. Each Presenter extends
 * BasePresenter typed to its own View.
 */
package com.zennomex.furnace.main;

import com.zennomex.furnace.base.mvp.BasePresenter;
import com.zennomex.furnace.base.mvp.BaseView;
import com.zennomex.furnace.main.bean.response.AllDeptBean;
import com.zennomex.furnace.main.bean.response.PersonDetailResponseBean;
import com.zennomex.furnace.main.bean.response.QueryMessageListAndUnreadMessageResponseBean;
import com.zennomex.furnace.main.entity.WorkstationAppEntity;

import java.util.List;

/**
 * 主界面各模块的契约
 */
public interface MainContract {

    interface WorkstationContract {
        interface View extends BaseView {
            void showAppUpdateSceForOneToMany(List<WorkstationAppEntity> appUpdateSceForOneToManys);

            void updateVersionInfo(String versionCode, String versionResources, String versionInfo);
        }

        interface Presenter extends BasePresenter<View> {
            void appUpdateSceForOneToMany();
        }
    }

    interface AllDeptContract {
        interface View extends BaseView {
            void getAllDeptList(AllDeptBean allDeptBean);
        }

        interface Presenter extends BasePresenter<View> {
            void getAllDeptList();
        }
    }

    interface PersonDetailContract {
        interface View extends BaseView {
            void savePersonDetail(PersonDetailResponseBean personDetailResponseBean);
        }

        interface Presenter extends BasePresenter<View> {
            void getPersonDetail();
        }
    }

    interface MessageContract {
        interface View extends BaseView {
            void loadMessageListAndUnreadMessage(List<QueryMessageListAndUnreadMessageResponseBean.RowsBean> rows);
        }

        interface Presenter extends BasePresenter<View> {
            /**
             * MessageFragment calls this on every resume, and the rows come back through
             * loadMessageListAndUnreadMessage.
             */
            void queryMessageListAndUnreadMessage();

            void queryGroupList();
        }
    }
}
