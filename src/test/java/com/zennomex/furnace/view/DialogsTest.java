package com.zennomex.furnace.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.zennomex.furnace.person.dialog.RegisterBackDialog;
import com.zennomex.furnace.person.dialog.TipDialog;
import com.zennomex.furnace.person.dialog.UpgradeDialogOnClick;
import com.zennomex.furnace.profile.view.RoundImageView;
import com.zennomex.furnace.utils.ToastUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J15: each dialog and widget opens with its layout and does what its code says. */
public class DialogsTest extends AppTestCase {

    private JumpTestActivity host;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void openHost() {
        host = start(JumpTestActivity.class, null);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialogMaintainUpdateMaintainAndGesture() {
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
        assertEquals(Arrays.asList("bottom", "close"), calls);

        DialogMaintain.DialogSample.showMaintainDialog(host, "");
        Dialog maintain = ShadowDialog.getLatestDialog();
        assertEquals("很抱歉，我们正在进行系统维护\n请您稍后访问！", text(maintain, R.id.txt_tip));
        tap(maintain, R.id.img_cancel);
        assertFalse(maintain.isShowing());

        Dialog gesture = DialogMaintain.DialogSample.getFingerGestureDialog(host,
                R.mipmap.ic_update_top, R.drawable.ic_close, "手势登录");
        assertEquals("手势登录", text(gesture, R.id.tv_main_title));
    }

    @Test
    public void tipDialogShowsRemarkAndButtonsByWhatWasSet() {
        TipDialog plain = new TipDialog.Builder(host).setTitle("提示").setContent("内容")
                .setPositiveButton("好", (d, which) -> calls.add("which " + which)).create();
        plain.show();
        assertEquals("提示", text(plain, R.id.title));
        assertEquals("内容", text(plain, R.id.content));
        assertEquals(View.GONE, plain.findViewById(R.id.txt_remark).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.txtCancel).getVisibility());
        tap(plain, R.id.txtOK);
        assertEquals(Arrays.asList("which " + DialogInterface.BUTTON_POSITIVE), calls);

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
        assertEquals("暂不支持在该设备上进行指纹登录", text(dialog, R.id.txt_tip));
        tap(dialog, R.id.txt_cancel);
        assertEquals(Arrays.asList("cancel"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void registerBackDialogReportsTheButtonAndCloses() {
        UpgradeDialogOnClick onClick = new UpgradeDialogOnClick() {
            public void cancelOnClick(View view) { calls.add("cancel"); }
            public void sureOnClick(View view) { calls.add("sure"); }
        };
        RegisterBackDialog dialog = new RegisterBackDialog(host, "放弃注册？", "继续", "退出", onClick);
        dialog.show();
        assertEquals("放弃注册？", text(dialog, R.id.dialog_tv_content));
        assertEquals("继续", text(dialog, R.id.dialog_tv_exit));
        assertEquals("退出", text(dialog, R.id.dialog_tv_ok));
        tap(dialog, R.id.dialog_tv_ok);
        assertFalse(dialog.isShowing());

        RegisterBackDialog again = new RegisterBackDialog(host, null, null, null, onClick);
        again.show();
        assertEquals("确定要退出吗？", text(again, R.id.dialog_tv_content));
        tap(again, R.id.dialog_tv_exit);
        assertEquals(Arrays.asList("sure", "cancel"), calls);
        assertFalse(again.isShowing());
    }

    @Test
    public void workstationDialogListsRowsAndReportsTheChoice() {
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("质检部（检验组）", ((TextView) second.findViewById(R.id.all_dept_tv_name)).getText().toString());
        second.performClick();
        assertSame(rows.get(1), chosen.get(0));
        assertFalse(dialog.isShowing());

        WorkstationDialog closing = new WorkstationDialog(host, rows, new WorkstationDialogOnClick() {
            public void cancelOnClick(View view) { calls.add("cancel"); }
            public void sureOnClick(AllDeptBean.RowsBean rowsBean) { chosen.add(rowsBean); }
        });
        closing.show();
        tap(closing, R.id.dia_workstation_rl_close);
        assertEquals(Arrays.asList("cancel"), calls);
        assertFalse(closing.isShowing());
    }

    @Test
    public void loadingDialogRunsItsAnimation() {
        LoadingDialog dialog = new LoadingDialog(host);
        dialog.show();
        ImageView image = dialog.findViewById(R.id.iv_huanchong);
        assertTrue(((AnimationDrawable) image.getDrawable()).isRunning());
    }

    @Test
    public void toastUtilsShowsMyToast() {
        ToastUtils.showToast(host, "已保存");
        assertEquals("已保存", lastToast());
    }

    @Test
    public void myEditTextKeepsTheCaretAtTheEnd() {
        MyEditText edit = new MyEditText(host);
        edit.setText("abc123");
        edit.setSelection(0);
        assertEquals(6, edit.getSelectionStart());
        assertEquals(6, edit.getSelectionEnd());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundImageViewClipsToACircle() {
        RoundImageView image = new RoundImageView(host);
        image.setImageDrawable(new ColorDrawable(Color.RED));
        Bitmap bitmap = drawn(image, 100, 100);
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(2, 2));
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void switchViewDrawsItsState() {
        SwitchView switchView = new SwitchView(host);
        switchView.toggleSwitch(true);
        assertTrue(switchView.isOpened());
        Bitmap on = drawn(switchView, 200, 100);
        assertEquals(Color.WHITE, on.getPixel(150, 50));
        assertEquals(Color.parseColor("#4CD964"), on.getPixel(50, 50));

        switchView.toggleSwitch(false);
        assertFalse(switchView.isOpened());
        Bitmap off = drawn(switchView, 200, 100);
        assertEquals(Color.WHITE, off.getPixel(50, 50));
        assertEquals(Color.parseColor("#DDDDDD"), off.getPixel(150, 50));
    }

    private static Bitmap drawn(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void verifyCodeViewReportsCompleteAndIncompleteCodes() {
        VerifyCodeView codeView = new VerifyCodeView(host);
        codeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            public void inputComplete() { calls.add("complete"); }
            public void invalidContent() { calls.add("invalid"); }
        });
        EditText input = (EditText) ((ViewGroup) codeView.getChildAt(0)).getChildAt(1);
        input.setText("123456");
        assertEquals("123456", codeView.getEditContent());
        input.setText("12345");
        assertEquals(Arrays.asList("complete", "invalid"), calls);
    }
}
