/*
 * Renders a sectioned list of workstation apps. Header entries show their header text as a tag,
 * and other entries show an icon loaded by Glide and a name, both read from the entity's t object.
 */
package com.zennomex.furnace.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennomex.furnace.R;
import com.zennomex.furnace.main.entity.WorkstationAppEntity;

import java.util.List;

/**
 * 定义工作台应用类型的adapter
 */
public class WorkstationApplicationAdapter extends BaseSectionQuickAdapter<WorkstationAppEntity, BaseViewHolder> {
    public WorkstationApplicationAdapter(List<WorkstationAppEntity> data) {
        // The first layout is for normal entries and the second is for section headers; the base
        // class picks one for each entry.
        super(R.layout.item_workstation_application, R.layout.item_workstation_app_tag, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, WorkstationAppEntity item) {
        helper.setText(R.id.tag, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkstationAppEntity item) {
        ImageView imageView = helper.getView(R.id.icon);
        Glide.with(imageView).load(item.t.getMenuIcon()).into(imageView);
        helper.setText(R.id.name, item.t.getMenuName());
    }
}
