/*
 * Robolectric tests that open each dialog or widget on a JumpTestActivity started before every
 * test, then check texts, visibility and callbacks. Taps go through tap, which clicks and then
 * idles the main looper so work the click posted runs before the asserts. Listeners append to the
 * calls list, whose order the asserts compare. Covered are DialogMaintain's update, maintenance,
 * plain and gesture forms, TipDialog, DialogFingerprint with and without a sensor,
 * WorkstationDialog's list, LoadingDialog's animation and MyEditText's caret.
 */
package com.zennomex.furnace.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zennomex.furnace.AppTestCase;
import com.zennomex.furnace.R;
import com.zennomex.furnace.dialog.LoadingDialog;
import com.zennomex.furnace.main.JumpTestActivity;
import com.zennomex.furnace.main.bean.response.AllDeptBean;
import com.zennomex.furnace.main.dialog.WorkstationDialog;
import com.zennomex.furnace.main.dialog.WorkstationDialogOnClick;
import com.zennomex.furnace.person.dialog.DialogFingerprint;
import com.zennomex.furnace.person.dialog.TipDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each dialog and widget opens with its layout and does what its code says. */
public class DialogsTest extends AppTestCase {

    private JumpTestActivity host;
    /**
     * New for each test, as JUnit creates a test instance per method; holds callback names in the
     * order they fire.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void openHost() {
        host = start(JumpTestActivity.class, null);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper runs what the click posted, such as a dismiss, before the caller
     * asserts.
     */
    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialogMaintainUpdateMaintainAndGesture() {
        // The test expects this update dialog, shown with false as its fifth argument, not to be
        // cancelable.
        DialogMaintain.DialogSample.showUpdateDialog(host, "发现新版本", "立即更新", "修复问题", false,
                new DialogMaintain.DialogResultListener() {
                    public void onBottomClickListener(DialogMaintain dialog) { calls.add("bottom"); }
                    public void onCloseClickListener(DialogMaintain dialog) { calls.add("close"); }
                });
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", text(update, R.id.tv_main_title));
        assertEquals("修复问题", text(update, R.id.txt_tip));
        assertFalse(shadowOf(update).isCancelable());
        tap(update, R.id.tv_bottom_button);
        tap(update, R.id.img_cancel);
        // The bottom button and the close icon each reach their own listener method, in tap order.
        assertEquals(Arrays.asList("bottom", "close"), calls);

        DialogMaintain.DialogSample.showMaintainDialog(host, "");
        Dialog maintain = ShadowDialog.getLatestDialog();
        // The maintenance dialog shows its fixed notice (system under maintenance, please visit
        // later), and the close icon dismisses it.
        assertEquals("很抱歉，我们正在进行系统维护\n请您稍后访问！", text(maintain, R.id.txt_tip));
        tap(maintain, R.id.img_cancel);
        assertFalse(maintain.isShowing());

        // Built with only a layout and no listener, the close icon still dismisses it.
        DialogMaintain plain = new DialogMaintain.Builder(host).setContentView(R.layout.dialog_hmap_update).build();
        plain.show();
        tap(plain, R.id.img_cancel);
        assertFalse(plain.isShowing());

        // Returned rather than shown; only its title text is checked.
        Dialog gesture = DialogMaintain.DialogSample.getFingerGestureDialog(host,
                R.mipmap.ic_update_top, R.drawable.ic_close, "手势登录");
        assertEquals("手势登录", text(gesture, R.id.tv_main_title));
    }

    @Test
    public void tipDialogShowsRemarkAndButtonsByWhatWasSet() {
        // With only title, content and a positive button set, the remark and the cancel button are
        // gone, and OK calls the listener with BUTTON_POSITIVE as which.
        TipDialog plain = new TipDialog.Builder(host).setTitle("提示").setContent("内容")
                .setPositiveButton("好", (d, which) -> calls.add("which " + which)).create();
        plain.show();
        assertEquals("提示", text(plain, R.id.title));
        assertEquals("内容", text(plain, R.id.content));
        assertEquals(View.GONE, plain.findViewById(R.id.txt_remark).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.txtCancel).getVisibility());
        tap(plain, R.id.txtOK);
        assertEquals(Arrays.asList("which " + DialogInterface.BUTTON_POSITIVE), calls);

        // Setting a remark makes its line visible; this is checked without calling show().
        TipDialog withRemark = new TipDialog.Builder(host).setRemark("备注").create();
        assertEquals(View.VISIBLE, withRemark.findViewById(R.id.txt_remark).getVisibility());
        assertEquals("备注", text(withRemark, R.id.txt_remark));
    }

    @Test
    public void fingerprintDialogWithoutSensorSaysSoAndCancels() {
        DialogFingerprint dialog = DialogFingerprint.newInstance(host, new DialogFingerprint.DialogListener() {
            public void onFingerprintVerifySuccess() { calls.add("success"); }
            public void onFingerprintVerifyCancel() { calls.add("cancel"); }
        });
        dialog.show();
        // With no hardware set on the fingerprint shadow, the dialog says fingerprint login is not
        // supported on this device and still shows an image; cancel reports cancel once and
        // dismisses.
        assertEquals("暂不支持在该设备上进行指纹登录", text(dialog, R.id.txt_tip));
        assertNotNull(((ImageView) dialog.findViewById(R.id.img_tip)).getDrawable());
        tap(dialog, R.id.txt_cancel);
        assertEquals(Arrays.asList("cancel"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fingerprintDialogClosedByBackStopsTheScanAsACancel() {
        // Hardware present, one enrolled fingerprint and the permission granted, so the dialog
        // asks the user to verify a fingerprint.
        ShadowFingerprintManager sensor = Shadow.extract(host.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        DialogFingerprint dialog = DialogFingerprint.newInstance(host, new DialogFingerprint.DialogListener() {
            public void onFingerprintVerifySuccess() { calls.add("success"); }
            public void onFingerprintVerifyCancel() { calls.add("cancel"); }
        });
        dialog.show();
        assertEquals("请验证指纹", text(dialog, R.id.txt_tip));
        // Back closes the dialog, and a success sent afterwards must not reach the listener; the
        // catch covers the shadow throwing when no scan is pending.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        try {
            sensor.authenticationSucceeds();
        } catch (IllegalStateException noScanRunning) {
        }
        assertEquals(Arrays.asList("cancel"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void workstationDialogListsRowsAndCloses() {
        // Gson turns the JSON array into two rows.
        List<AllDeptBean.RowsBean> rows = Arrays.asList(new Gson().fromJson(
                "[{\"displyDeptName\":\"生产部\",\"deptNumber\":\"D001\",\"tagName\":\"窑炉车间\"},"
                        + "{\"displyDeptName\":\"质检部\",\"deptNumber\":\"D002\",\"tagName\":\"检验组\"}]",
                AllDeptBean.RowsBean[].class));
        List<AllDeptBean.RowsBean> chosen = new ArrayList<>();
        WorkstationDialog dialog = new WorkstationDialog(host, rows, new WorkstationDialogOnClick() {
            public void cancelOnClick(View view) { calls.add("cancel"); }
            public void sureOnClick(AllDeptBean.RowsBean rowsBean) { chosen.add(rowsBean); }
        });
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.dia_workstation_rv);
        // RecyclerView adds item views only during measure and layout; an exact 1000 by 2000 gives
        // room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getChildCount());
        // A row shows the department name, then the tag name in full-width brackets: "质检部" and
        // "检验组" give "质检部（检验组）".
        assertEquals("质检部（检验组）", ((TextView) list.getChildAt(1).findViewById(R.id.all_dept_tv_name)).getText().toString());

        tap(dialog, R.id.dia_workstation_rl_close);
        assertEquals(Arrays.asList("cancel"), calls);
        // Closing calls cancelOnClick only; no row is chosen and the dialog is dismissed.
        assertTrue(chosen.isEmpty());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingDialogRunsItsAnimation() {
        LoadingDialog dialog = new LoadingDialog(host);
        dialog.show();
        ImageView image = dialog.findViewById(R.id.iv_huanchong);
        // The animation is already running right after show, with no further call.
        assertTrue(((AnimationDrawable) image.getDrawable()).isRunning());
    }

    @Test
    public void myEditTextKeepsTheCaretAtTheEnd() {
        MyEditText edit = new MyEditText(host);
        edit.setText("abc123");
        // Moving the caret to 0 on the 6-character text still leaves both ends at 6, the text's
        // length.
        edit.setSelection(0);
        assertEquals(6, edit.getSelectionStart());
        assertEquals(6, edit.getSelectionEnd());
    }

}
