/*
 * Robolectric tests of the registration flow: the agreement screen, the first step (mobile and
 * password twice) and the second step (SMS code), each started with the intent the previous screen
 * recorded. The main test ends by logging in with the new account on a fresh login screen. The
 * others check that the first step gives each invalid field its own toast and that the second step
 * needs a full and correct code. Codes come from the test backend; the second step asks it for a
 * register code (type 1) as it opens.
 */
package com.zennomex.furnace.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennomex.furnace.AppTestCase;
import com.zennomex.furnace.R;
import com.zennomex.furnace.login.activity.LoginActivity;
import com.zennomex.furnace.main.MainActivity;
import com.zennomex.furnace.register.activity.RegisterAgreementActivity;
import com.zennomex.furnace.register.activity.RegisterFirstActivity;
import com.zennomex.furnace.register.activity.RegisterSecondActivity;

import org.junit.Test;

/**
 * Registration from the login screen's "register" link.
 */
public class RegisterTest extends AppTestCase {

    /**
     * Eleven digits; used as the mobile both to register and to log in afterwards.
     */
    private static final String NEW_MOBILE = "13900000009";

    /**
     * Works for any activity; setText runs the field's text watchers, which drive the enable
     * checks.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The VerifyCodeView's input: the EditText over its boxes. */
    private static TextView codeInput(RegisterSecondActivity second) {
        // Takes the code view's first child, then that group's second child (index 1) as the
        // input; a change in the view's child order breaks these casts.
        ViewGroup boxes = (ViewGroup) ((ViewGroup) second.findViewById(R.id.register_second_vc_code)).getChildAt(0);
        return (TextView) boxes.getChildAt(1);
    }

    @Test
    public void registerLinkCreatesAccountThatCanLogIn() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.login_register);
        Intent next = nextStarted(login);
        assertEquals(RegisterAgreementActivity.class.getName(), next.getComponent().getClassName());
        // Each screen is started with the intent its predecessor recorded, so its extras carry
        // over.
        RegisterAgreementActivity agreement = start(RegisterAgreementActivity.class, next);
        click(agreement, R.id.register_agreement_ll_next);
        next = nextStarted(agreement);
        assertEquals(RegisterFirstActivity.class.getName(), next.getComponent().getClassName());

        RegisterFirstActivity first = start(RegisterFirstActivity.class, next);
        type(first, R.id.register_first_et_mobile, NEW_MOBILE);
        type(first, R.id.register_first_et_pwd, "pass1234");
        type(first, R.id.register_first_et_pwd_sure, "pass1234");
        click(first, R.id.register_first_ll_next);
        next = nextStarted(first);
        assertEquals(RegisterSecondActivity.class.getName(), next.getComponent().getClassName());
        // The first step hands the mobile on as the "mobile" extra.
        assertEquals(NEW_MOBILE, next.getStringExtra("mobile"));

        RegisterSecondActivity second = start(RegisterSecondActivity.class, next);
        // The page asks for a code (type 1) as it opens, and the countdown starts.
        waitFor(() -> backend.smsCode(NEW_MOBILE, 1) != null);
        // While the countdown runs, the send-again link is gone and the hint ends with "seconds
        // until you can resend".
        waitFor(() -> second.findViewById(R.id.register_second_tv_send_again).getVisibility() == View.GONE);
        assertTrue(((TextView) second.findViewById(R.id.register_second_tv_hint)).getText().toString().endsWith("秒后可重新发送"));

        codeInput(second).setText(backend.smsCode(NEW_MOBILE, 1));
        // The full code enables next.
        assertTrue(second.findViewById(R.id.register_second_ll_next).isEnabled());
        Thread.sleep(600); // Tools.isFastClick ignores a submit within 500 ms of the last one
        click(second, R.id.register_second_ll_next);
        waitFor(second::isFinishing);
        assertEquals("注册成功", lastToast());

        // Logging in with the new mobile and password on a fresh login screen shows that the
        // account was created.
        LoginActivity again = start(LoginActivity.class, null);
        type(again, R.id.login_et_username, NEW_MOBILE);
        type(again, R.id.login_et_pwd, "pass1234");
        click(again, R.id.login_tv_btn);
        waitFor(again::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void firstStepChecksEachFieldWithItsOwnToast() {
        RegisterFirstActivity first = start(RegisterFirstActivity.class, null);
        // Each row leaves exactly one field wrong, with every earlier field valid, so the toast
        // names the check that failed; "pass1" is 5 characters, below the 6-to-16 range.
        String[][] cases = {
                // mobile, password, confirmation, toast
                {"", "pass1234", "pass1234", "请输入手机号"},
                {NEW_MOBILE, "", "pass1234", "请输入密码"},
                {NEW_MOBILE, "pass1", "pass1", "请输入6-16位密码"},
                {NEW_MOBILE, "pass1234", "", "请再次输入密码"},
                {NEW_MOBILE, "pass1234", "pass4321", "两次输入的密码不一致"},
        };
        for (String[] c : cases) {
            type(first, R.id.register_first_et_mobile, c[0]);
            type(first, R.id.register_first_et_pwd, c[1]);
            type(first, R.id.register_first_et_pwd_sure, c[2]);
            click(first, R.id.register_first_ll_next);
            assertEquals(c[3], lastToast());
            // A failed check must start no next screen.
            assertNull(nextStarted(first));
        }
        assertFalse(first.isFinishing());
    }

    @Test
    public void secondStepNeedsTheFullRightCode() throws Exception {
        Intent intent = new Intent().putExtra("mobile", NEW_MOBILE).putExtra("password", "pass1234");
        RegisterSecondActivity second = start(RegisterSecondActivity.class, intent);
        waitFor(() -> backend.smsCode(NEW_MOBILE, 1) != null);
        View next = second.findViewById(R.id.register_second_ll_next);
        String code = backend.smsCode(NEW_MOBILE, 1);

        // The first five characters leave next disabled.
        codeInput(second).setText(code.substring(0, 5));
        assertFalse(next.isEnabled());

        // Picks a six-character code that surely differs from the real one: if the real code is
        // "000000" it types "111111", otherwise "000000".
        codeInput(second).setText(code.equals("000000") ? "111111" : "000000");
        // Next is enabled by the code's length alone, not by whether the code is right.
        assertTrue(next.isEnabled());
        Thread.sleep(600); // Tools.isFastClick ignores a submit within 500 ms of the last one
        click(second, R.id.register_second_ll_next);
        waitFor(() -> "验证码错误".equals(lastToast()));
        settle();
        assertFalse(second.isFinishing());
    }
}
