/*
 * Checks the Cordova page opened from JumpTestActivity. Its web view's context is a CordovaContext
 * that reports the hosting activity, and the page has loaded the expected address. A plugin that
 * starts an activity for a result receives that result with its own request code and the same
 * data. openCordova clicks the jump button, finds the BaseCordovaFragment in the content frame and
 * returns its SystemWebView, and both tests start from it.
 */
package com.zennomex.furnace.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zennomex.furnace.AppTestCase;
import com.zennomex.furnace.R;
import com.zennomex.furnace.base.cordova.BaseCordovaFragment;
import com.zennomex.furnace.base.cordova.CordovaContext;
import com.zennomex.furnace.main.JumpTestActivity;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.engine.SystemWebView;
import org.junit.Test;

/** The Cordova page inflates through CordovaContext, loads its URL and routes results. */
public class CordovaTest extends AppTestCase {

    /**
     * Records the last result delivered to it so the test can compare the request code and the
     * intent it received.
     */
    static class ResultPlugin extends CordovaPlugin {
        int requestCode;
        Intent data;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent intent) {
            this.requestCode = requestCode;
            this.data = intent;
        }
    }

    private SystemWebView openCordova(JumpTestActivity jump) {
        click(jump, R.id.jump_btn_cordova);
        // click idles the main looper, so the fragment transaction has run by the time the
        // fragment is looked up here.
        BaseCordovaFragment fragment =
                (BaseCordovaFragment) jump.getSupportFragmentManager().findFragmentById(R.id.jump_fl_content);
        return fragment.getView().findViewById(R.id.cordova_webview);
    }

    @Test
    public void cordovaPageInflatesThroughCordovaContextAndLoadsUrl() {
        JumpTestActivity jump = start(JumpTestActivity.class, null);
        SystemWebView webView = openCordova(jump);
        assertTrue(webView.getContext() instanceof CordovaContext);
        assertSame(jump, ((CordovaInterface) webView.getContext()).getActivity());
        // The shadow records the last URL passed to loadUrl, which shows the page asked to load
        // without any real network access.
        assertEquals("http://www.baidu.com", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void activityResultReachesThePluginThatAsked() {
        JumpTestActivity jump = start(JumpTestActivity.class, null);
        CordovaInterface cordova = (CordovaInterface) openCordova(jump).getContext();
        ResultPlugin plugin = new ResultPlugin();
        Intent pick = new Intent("pick.file");
        // Any code would do; the test checks that 7 comes back unchanged to this plugin.
        cordova.startActivityForResult(plugin, pick, 7);

        // Robolectric only records the started intent; receiveResult then delivers a result to
        // jump as if that activity had returned it.
        Intent started = nextStarted(jump);
        assertEquals("pick.file", started.getAction());
        Intent data = new Intent().putExtra("file", "a.txt");
        shadowOf(jump).receiveResult(started, Activity.RESULT_OK, data);
        assertEquals(7, plugin.requestCode);
        // assertSame requires the plugin to get the very Intent delivered, not an equal copy.
        assertSame(data, plugin.data);
    }
}
