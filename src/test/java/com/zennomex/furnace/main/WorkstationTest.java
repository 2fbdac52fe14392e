/*
 * Builds MainActivity with a stored session and waits until both the application grid and the
 * department tag label have loaded, since they arrive separately. The grid holds section header
 * rows (read through the tag id) and application rows (read through the name id) in one adapter.
 * Choosing a department in WorkstationDialog writes four AppPreferences values, updates the labels
 * and reloads the grid. After an exit from settings, a second account's session must bring up that
 * account's own department. The version check is tested through the DialogMaintain it shows and
 * the ACTION_VIEW intent its button starts, and a second main screen at an equal version adds no
 * dialog. The tall screen qualifier keeps the grid's positions bound.
 */
package com.zennomex.furnace.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennomex.furnace.AppTestCase;
import com.zennomex.furnace.R;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.base.sonic.BaseSonicActivity;
import com.zennomex.furnace.main.dialog.WorkstationDialog;
import com.zennomex.furnace.person.activity.SettingActivity;
import com.zennomex.furnace.view.DialogMaintain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The workstation tab shows the user, the application grid of the stored department, lets the
 * user switch department and runs the automatic version check.
 */
@Config(qualifiers = "h1000dp") // the whole grid on screen
public class WorkstationTest extends AppTestCase {

    /**
     * Replaced in the exit test, so grid() and text() always read the screen built most recently.
     */
    private MainActivity main;

    private MainActivity openMain() {
        storeSession();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both conditions are needed because the grid and the tag label fill independently; either
        // alone could leave the other empty.
        waitFor(() -> grid().getAdapter().getItemCount() > 0 && text(main, R.id.workstation_tv_tag).length() > 0);
        return main;
    }

    private RecyclerView grid() {
        return main.findViewById(R.id.recycler_view);
    }

    private String gridText(int position, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a layout frame
        // Without the idle, a freshly filled grid may not be laid out yet, and the holder lookup
        // returns null.
        return ((TextView) grid().findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static long updateDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogMaintain).count();
    }

    @Test
    public void showsUserGridAndDefaultDepartmentAndMenuOpensItsPage() {
        openMain();
        assertEquals("张三", text(main, R.id.workstation_tv_phone_name));
        assertEquals("华东窑炉科技有限公司/生产部", text(main, R.id.workstation_tv_company));

        // Six positions: headers at 0 and 3, and an application under each header in the others.
        assertEquals(6, grid().getAdapter().getItemCount());
        assertEquals("生产管理", gridText(0, R.id.tag));
        assertEquals("窑温监控", gridText(1, R.id.name));
        assertEquals("生产日报", gridText(2, R.id.name));
        assertEquals("设备管理", gridText(3, R.id.tag));
        assertEquals("故障报修", gridText(5, R.id.name));

        AppPreferences prefs = AppPreferences.getInstance();
        // With no department chosen yet, the first department's values, D001 and T01, are stored.
        assertEquals("窑炉车间", prefs.getTagName().get());
        assertEquals("生产部", prefs.getDisplyDeptName().get());
        assertEquals("D001", prefs.getDeptNumber().get());
        assertEquals("T01", prefs.getTagId().get());
        // The label is the department name followed directly by the tag name, with no separator.
        assertEquals("生产部窑炉车间", text(main, R.id.workstation_tv_tag));

        grid().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = nextStarted(main);
        assertEquals(BaseSonicActivity.class.getName(), next.getComponent().getClassName());
        // The item's page is its path appended to the backend base and is passed to
        // BaseSonicActivity as param_url.
        assertEquals(backend.registerUrl() + "h5/production/kiln-temp.html", next.getStringExtra("param_url"));
    }

    @Test
    public void choosingAnotherDepartmentStoresShowsItAndReloadsTheGrid() {
        openMain();
        click(main, R.id.userinfo_layout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WorkstationDialog);
        RecyclerView rows = dialog.findViewById(R.id.dia_workstation_rv);
        // Waiting for a bound second row means the department list has loaded into the dialog.
        waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        // The selected row's view, recycled for another department, looks plain again.
        RecyclerView.ViewHolder selected = rows.findViewHolderForAdapterPosition(0);
        // Row 0 is the current department, drawn with a background.
        assertNotNull(selected.itemView.getBackground());
        ((RecyclerView.Adapter) rows.getAdapter()).onBindViewHolder(selected, 1);
        // Binding an unselected position has to clear the background and reset the text colour,
        // otherwise recycled rows would still look selected.
        assertNull(selected.itemView.getBackground());
        assertEquals(main.getResources().getColor(R.color.black_three),
                ((TextView) selected.itemView.findViewById(R.id.all_dept_tv_name)).getCurrentTextColor());
        // The click target is the row's all_dept_ll_root layout, not the item view itself.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.all_dept_ll_root).performClick();

        AppPreferences prefs = AppPreferences.getInstance();
        assertEquals("质检部", prefs.getDisplyDeptName().get());
        assertEquals("检验组", prefs.getTagName().get());
        assertEquals("D002", prefs.getDeptNumber().get());
        assertEquals("T02", prefs.getTagId().get());
        // After a choice the company line shows only the department name.
        assertEquals("质检部", text(main, R.id.workstation_tv_company));
        assertEquals("质检部检验组", text(main, R.id.workstation_tv_tag));
        assertFalse(dialog.isShowing());

        // The grid reloads for D002, which has three positions.
        waitFor(() -> grid().getAdapter().getItemCount() == 3);
        assertEquals("质量检验", gridText(0, R.id.tag));
        assertEquals("来料检验", gridText(1, R.id.name));
    }

    @Test
    public void afterAnExitTheNextAccountSeesHisOwnDepartmentsGrid() {
        openMain();
        // Clicking the settings exit row, then storing a session for another account, mirrors a
        // user switch.
        click(start(SettingActivity.class, null), R.id.setting_rl_exit);
        storeSession("13800000002", "654321");

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> grid().getAdapter().getItemCount() == 3 && text(main, R.id.workstation_tv_tag).length() > 0);
        // Seeing the second account's department proves the previous account's D001 choice was not
        // carried over.
        assertEquals("质检部检验组", text(main, R.id.workstation_tv_tag));
        assertEquals("质量检验", gridText(0, R.id.tag));
    }

    @Test
    public void newerBackendVersionOpensUpdateDialogAndSameVersionDoesNot() {
        openMain();
        Dialog dialog = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof DialogMaintain).findFirst().get();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.tv_main_title)).getText().toString());
        assertEquals("1. 新增价格走势消息\n2. 优化工作台加载速度\n3. 修复若干已知问题",
                ((TextView) dialog.findViewById(R.id.txt_tip)).getText().toString());
        // The backend's version is stored even while the update is being offered.
        assertEquals("1.0.6", AppPreferences.getInstance().getVersionCode().get());
        dialog.findViewById(R.id.tv_bottom_button).performClick();
        Intent download = nextStarted(main);
        // The download button starts ACTION_VIEW on the APK URL.
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(backend.registerUrl() + "download/furnace-1.0.6.apk", download.getDataString());

        // Counted before the reopen, so only a dialog from the equal-version check would raise it.
        long before = updateDialogs();
        backend.setAppVersion("1.0.5", "当前版本", "{base}download/furnace-1.0.5.apk");
        Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "1.0.5".equals(AppPreferences.getInstance().getVersionCode().get()));
        // Settling after the version is stored lets any dialog the check might post show up before
        // the count.
        settle();
        assertEquals(before, updateDialogs());
    }
}
