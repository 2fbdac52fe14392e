/*
 * Entry screen. When it is the task's root it shows its layout and, after three seconds, opens the
 * main screen if a token is stored or the login screen otherwise, finishing itself in both cases.
 * When started on top of an existing task by a launcher MAIN intent it finishes at once, which
 * leaves that task's current screen in front. onDestroy removes the pending delayed navigation.
 */
package com.zennomex.furnace.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.zennomex.furnace.R;
import com.zennomex.furnace.base.mvp.BaseActivity;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.main.MainActivity;
import com.zennomex.furnace.utils.StringUtils;

public class SplashActivity extends BaseActivity {
    /**
     * Created on the main thread, so posted work runs there; onDestroy removes all its pending
     * callbacks.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If not root and the intent is not a launcher MAIN intent, the activity stays open
        // without a content view.
        if (!isTaskRoot()) {
            Log.d("login", "avoid the enrtyActivity re-created");
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                }
            }
        } else {
            setContentView(R.layout.activity_splash);
            init();
        }
    }

    private void init() {
        findViewById(R.id.test_title).setVisibility(View.GONE);
        // Runs after three seconds on this thread's looper, unless the splash is destroyed first.
        handler.postDelayed(() -> intentMain(), 3000);
    }

    private void intentMain() {
        // Only a non-empty stored token is checked; its expiry is not read.
        if (!StringUtils.isNull(AppPreferences.getInstance().getToken().get())) {
            MainActivity.startActivity(this);
            finish();

        } else {
            Intent loginIntent = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(loginIntent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().transparentBar().init();
    }
}
