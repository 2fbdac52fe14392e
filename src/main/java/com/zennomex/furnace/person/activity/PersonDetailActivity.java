/*
 * Shows the user's personal detail screen: onCreate only inflates its layout, and the static
 * startActivity helper opens it from any calling activity through an explicit intent.
 */
package com.zennomex.furnace.person.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zennomex.furnace.R;
import com.zennomex.furnace.base.mvp.BaseActivity;

/**
 * 用户个人信息界面
 */
public class PersonDetailActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_detail);
    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, PersonDetailActivity.class);
        activity.startActivity(intent);
    }
}
