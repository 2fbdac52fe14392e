/*
 * Robolectric tests of PasswordSettingActivity, which takes the mobile and a reset code as the
 * "mobile" and "vCode" intent extras and, on OK, resets the password and logs in. A real code must
 * end on the main screen with login data stored. A made-up code must end on the wrong-password
 * toast. The 6-to-20 character rule must drive the error row and the OK button.
 */
package com.zennomex.furnace.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zennomex.furnace.AppTestCase;
import com.zennomex.furnace.R;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.main.MainActivity;
import com.zennomex.furnace.register.activity.BindPhoneActivity;
import com.zennomex.furnace.register.activity.PasswordSettingActivity;
import com.zennomex.furnace.utils.StringUtils;

import org.junit.Test;

/**
 * PasswordSettingActivity, started with the mobile and a reset code (vCode).
 */
public class PasswordSettingTest extends AppTestCase {

    @Test
    public void okResetsPasswordThenLogsInAndOpensMain() {
        // A reset code (type 3) requested through the app's own code button.
        BindPhoneActivity bind = start(BindPhoneActivity.class, null);
        ((TextView) bind.findViewById(R.id.edt_phone)).setText(MOBILE);
        click(bind, R.id.txt_get_code);
        // Waits until the backend holds the code, which is then passed in the intent as vCode.
        waitFor(() -> backend.smsCode(MOBILE, 3) != null);

        Intent intent = new Intent().putExtra("mobile", MOBILE).putExtra("vCode", backend.smsCode(MOBILE, 3));
        PasswordSettingActivity setting = start(PasswordSettingActivity.class, intent);
        ((TextView) setting.findViewById(R.id.et_password)).setText("fresh777");
        click(setting, R.id.tv_ok);
        // The login that follows uses the new password, so it only succeeds after the reset.
        waitFor(setting::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(setting).getComponent().getClassName());
        // A stored token and the employee name from the login response show that the login after
        // the reset went through.
        assertFalse(StringUtils.isNull(AppPreferences.getInstance().getToken().get()));
        assertEquals("张三", AppPreferences.getInstance().getEmpName().get());
    }

    @Test
    public void wrongCodeEndsWithTheFailedLoginsMessage() {
        PasswordSettingActivity setting = start(PasswordSettingActivity.class,
                new Intent().putExtra("mobile", MOBILE).putExtra("vCode", "000000"));
        ((TextView) setting.findViewById(R.id.et_password)).setText("fresh777");
        click(setting, R.id.tv_ok);
        waitFor(() -> "密码错误".equals(lastToast()));
        assertFalse(setting.isFinishing());
    }

    @Test
    public void passwordMustBeSixToTwentyCharacters() {
        PasswordSettingActivity setting = start(PasswordSettingActivity.class,
                new Intent().putExtra("mobile", MOBILE).putExtra("vCode", "123456"));
        TextView password = setting.findViewById(R.id.et_password);
        View error = setting.findViewById(R.id.ll_error);
        View ok = setting.findViewById(R.id.tv_ok);
        // Each pass tests one edge: i = 0 goes from 5 characters (error shown, OK disabled) to 6
        // (error gone, OK enabled), and i = 1 goes from 21 to 20.
        String[] tooShortOrLong = {"12345", "123456789012345678901"};
        String[] inRange = {"123456", "12345678901234567890"};
        for (int i = 0; i < 2; i++) {
            password.setText(tooShortOrLong[i]);
            assertEquals(View.VISIBLE, error.getVisibility());
            assertFalse(ok.isEnabled());
            password.setText(inRange[i]);
            assertEquals(View.GONE, error.getVisibility());
            assertTrue(ok.isEnabled());
        }
    }
}
