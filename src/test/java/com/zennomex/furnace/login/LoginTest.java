/*
 * Drives LoginActivity through its username and password fields and its login button, then checks
 * what a login leaves behind: stored preferences, the toast, the next started activity and the IM
 * client's user. The failure cases check that no token is stored and that the screen stays open.
 * The back-key test calls onKeyDown directly, with no clock advance between the two presses.
 */
package com.zennomex.furnace.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zennomex.furnace.AppTestCase;
import com.zennomex.furnace.R;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.login.activity.LoginActivity;
import com.zennomex.furnace.main.MainActivity;
import com.zennomex.furnace.utils.StringUtils;

import org.junit.Test;

import io.rong.imlib.RongIMClient;

/**
 * Password login on LoginActivity.
 */
public class LoginTest extends AppTestCase {

    /**
     * Each call starts a new LoginActivity, so the second attempt in the empty-input test runs on
     * a fresh screen.
     */
    private LoginActivity loginWith(String account, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        ((TextView) login.findViewById(R.id.login_et_username)).setText(account);
        ((TextView) login.findViewById(R.id.login_et_pwd)).setText(password);
        click(login, R.id.login_tv_btn);
        return login;
    }

    @Test
    public void rightPasswordStoresSessionConnectsImAndOpensMain() {
        LoginActivity login = loginWith(MOBILE, PASSWORD);
        // The login answer arrives asynchronously; the activity finishing is the sign that it was
        // handled.
        waitFor(login::isFinishing);

        AppPreferences prefs = AppPreferences.getInstance();
        assertFalse(StringUtils.isNull(prefs.getToken().get()));
        assertEquals("U10001", prefs.getUserId().get());
        assertEquals("ORG001", prefs.getCurrentOrgId().get());
        assertEquals("张三", prefs.getEmpName().get());
        assertEquals("登录成功", lastToast());
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);

        // A fresh login screen shows the account saved by the successful login in its username
        // field.
        LoginActivity again = start(LoginActivity.class, null);
        assertEquals(MOBILE, ((TextView) again.findViewById(R.id.login_et_username)).getText().toString());
    }

    @Test
    public void emptyAccountOrPasswordShowsHintWithoutRequest() {
        LoginActivity login = loginWith("", PASSWORD);
        // No answer is awaited because no request should be sent; settle only runs the posted
        // work.
        settle();
        assertEquals("请输入用户名", lastToast());

        login = loginWith(MOBILE, "");
        settle();
        assertEquals("请输入密码", lastToast());
        assertTrue(StringUtils.isNull(AppPreferences.getInstance().getToken().get()));
        // Null means the second empty-input attempt started no activity.
        assertNull(nextStarted(login));
    }

    @Test
    public void wrongPasswordSaysSo() {
        LoginActivity login = loginWith(MOBILE, "wrong1");
        waitFor(() -> "密码错误".equals(lastToast()));
        // Settling after the toast gives any late navigation a chance to finish the screen before
        // the check.
        settle();
        assertFalse(login.isFinishing());
        assertTrue(StringUtils.isNull(AppPreferences.getInstance().getToken().get()));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        LoginActivity login = start(LoginActivity.class, null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed (true) and only warns; the second, with no time passed,
        // finishes the screen.
        assertTrue(login.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(login.isFinishing());
        assertEquals("再按一次退出程序", lastToast());
        login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(login.isFinishing());
    }
}
