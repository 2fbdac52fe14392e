/*
 * Wraps workstation menu data as rows of a sectioned list. One constructor builds a header row
 * that carries only a title, and the other builds an item row that carries a single menu bean.
 */
package com.zennomex.furnace.main.entity;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.zennomex.furnace.main.bean.response.AppUpdateSceForOneToManyResponseBean;

public class WorkstationAppEntity extends SectionEntity<AppUpdateSceForOneToManyResponseBean.MenuInfoBean.MenuCateoriesBean.ApplicationBean.MenusBean> {
    public WorkstationAppEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public WorkstationAppEntity(AppUpdateSceForOneToManyResponseBean.MenuInfoBean.MenuCateoriesBean.ApplicationBean.MenusBean menusBean) {
        super(menusBean);
    }
}
