/*
 * Robolectric tests of BindPhoneActivity, the phone-and-code password reset screen reached from
 * the login screen. Each field is filled through a helper that sets its text directly. The tests
 * follow the screen from the code request, through the input checks that enable or disable submit,
 * to the login that follows a reset, and they read the issued code from the test backend.
 */
package com.zennomex.furnace.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zennomex.furnace.AppTestCase;
import com.zennomex.furnace.R;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.login.activity.LoginActivity;
import com.zennomex.furnace.main.MainActivity;
import com.zennomex.furnace.register.activity.BindPhoneActivity;
import com.zennomex.furnace.utils.StringUtils;

import org.junit.Test;

/**
 * Password reset by phone, from the login screen's "forget password" link.
 */
public class BindPhoneTest extends AppTestCase {

    /**
     * setText fires the field's text watchers, which is how the screen's enable and error checks
     * run in these tests.
     */
    private static void type(BindPhoneActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void forgetLinkResetsPasswordByCodeAndLogsIn() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.login_forget_pwd);
        Intent next = nextStarted(login);
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        BindPhoneActivity bind = start(BindPhoneActivity.class, next);

        type(bind, R.id.edt_phone, MOBILE);
        // Requesting a code disables the button and shows a countdown ending in "seconds until you
        // can get it again".
        click(bind, R.id.txt_get_code);
        TextView getCode = bind.findViewById(R.id.txt_get_code);
        waitFor(() -> !getCode.isEnabled());
        assertTrue(getCode.getText().toString().endsWith("秒后重新获取"));

        // Reads the reset code (type 3) the backend issued for this mobile, so the code entered is
        // the right one.
        type(bind, R.id.edt_code, backend.smsCode(MOBILE, 3));
        type(bind, R.id.et_password, "newpass9");
        // Phone, code and an 8-character password together enable the submit button.
        assertTrue(bind.findViewById(R.id.txt_exp).isEnabled());
        click(bind, R.id.txt_exp);
        // The app logs in with the new password right after the reset.
        waitFor(bind::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(bind).getComponent().getClassName());
        // A stored, non-empty token shows that the login after the reset went through.
        assertFalse(StringUtils.isNull(AppPreferences.getInstance().getToken().get()));
        assertEquals("登录成功", lastToast());
    }

    @Test
    public void wrongCodeEndsWithTheFailedLoginsMessage() {
        BindPhoneActivity bind = start(BindPhoneActivity.class, null);
        type(bind, R.id.edt_phone, MOBILE);
        // With a made-up code the test expects the wrong-password toast and the screen to stay
        // open.
        type(bind, R.id.edt_code, "000000");
        type(bind, R.id.et_password, "newpass9");
        click(bind, R.id.txt_exp);
        waitFor(() -> "密码错误".equals(lastToast()));
        assertFalse(bind.isFinishing());
    }

    @Test
    public void malformedPhoneGetsHintAndNoCode() {
        BindPhoneActivity bind = start(BindPhoneActivity.class, null);
        // Ten digits, so the screen toasts for a correct number, no code is issued and the button
        // stays enabled.
        type(bind, R.id.edt_phone, "1380000000");
        click(bind, R.id.txt_get_code);
        settle();
        assertEquals("请输入正确的手机号", lastToast());
        assertNull(backend.smsCode("1380000000", 3));
        assertTrue(bind.findViewById(R.id.txt_get_code).isEnabled());
    }

    @Test
    public void passwordMustBeSixToTwentyCharacters() {
        BindPhoneActivity bind = start(BindPhoneActivity.class, null);
        View error = bind.findViewById(R.id.ll_error);
        View submit = bind.findViewById(R.id.txt_exp);
        type(bind, R.id.edt_phone, MOBILE);
        type(bind, R.id.edt_code, "123456");

        // Boundaries of the 6-to-20 range: 5 characters show the error row and disable submit, 6
        // hide it and enable submit, and 21 show it again.
        type(bind, R.id.et_password, "12345");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(submit.isEnabled());
        type(bind, R.id.et_password, "123456");
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(submit.isEnabled());
        type(bind, R.id.et_password, "123456789012345678901");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(submit.isEnabled());

        // With a valid password, emptying the code alone is enough to disable submit.
        type(bind, R.id.et_password, "123456");
        type(bind, R.id.edt_code, "");
        assertFalse(submit.isEnabled());
    }
}
