/*
 * Tab host holding a fixed array of three fragments made in onCreate. The RadioGroup's checked id
 * picks an index, and showTab swaps which fragment is visible in the single container. current
 * records the index shown, -1 before the first tab.
 */
package com.zennomex.furnace.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zennomex.furnace.R;
import com.zennomex.furnace.base.mvp.BaseActivity;

/**
 * 主界面：工作台、消息、我的 三个页签
 */
public class MainActivity extends BaseActivity {

    private final Fragment[] fragments = new Fragment[3];
    private int current = -1;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragments[0] = WorkstationFragment.newInstance("", "");
        fragments[1] = new MessageFragment();
        fragments[2] = ProfileFragmnet.newInstance("", "");
        RadioGroup tabs = findViewById(R.id.main_rg_tab);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.main_rb_workstation) {
                showTab(0);
            } else if (checkedId == R.id.main_rb_message) {
                showTab(1);
            } else if (checkedId == R.id.main_rb_profile) {
                showTab(2);
            }
        });
        // Checking the first button fires the listener, so the workstation tab is added during
        // onCreate; without this the container would stay empty.
        tabs.check(R.id.main_rb_workstation);
    }

    /**
     * 每个页签的Fragment第一次选中时添加，之后只做显示与隐藏
     */
    private void showTab(int index) {
        // Selecting the tab already shown starts no transaction.
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // This is skipped on the first call, while current is still -1 and nothing is shown.
        if (current >= 0) {
            ft.hide(fragments[current]);
        }
        if (fragments[index].isAdded()) {
            ft.show(fragments[index]);
        } else {
            ft.add(R.id.main_fl_content, fragments[index]);
        }
        ft.commit();
        // Example: going from tab 0 to tab 2 leaves fragment 0 hidden but added, and current
        // becomes 2, so returning to 0 only shows it again.
        current = index;
    }
}
