/*
 * Opens the React Native host activity and fragment from JumpTestActivity and checks what they set
 * up. The first test logs in, stores a phone number and builds the activity from the intent the
 * jump screen recorded. It then takes the ReactRootView under the content view and calls the
 * BaseBridge native module directly, capturing its promise to compare the returned map with the
 * stored session and build config. The second test covers back navigation, refusal of an intent
 * without bundle or component, reuse of one React instance when the fragment's view is recreated,
 * and the toast shown when a fragment lacks them.
 */
package com.zennomex.furnace.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.zennomex.furnace.AppTestCase;
import com.zennomex.furnace.BuildConfig;
import com.zennomex.furnace.R;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.base.reactnative.BaseBridge;
import com.zennomex.furnace.base.reactnative.BaseReactNativeActivity;
import com.zennomex.furnace.base.reactnative.BaseReactNativeFragment;
import com.zennomex.furnace.main.JumpTestActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


/** React Native pages start with their bundle and component, and BaseBridge serves them. */
public class ReactNativeTest extends AppTestCase {

    /** Captures how a native method settles its JavaScript promise. */
    static class CapturedPromise implements Promise {
        /**
         * reject records nothing, so a rejected call leaves this null and the map reads below
         * fail.
         */
        Object value;

        @Override
        public void resolve(Object value) {
            this.value = value;
        }

        @Override
        public void reject(String code, String message) {
        }
    }

    @Test
    public void pageStartsWithComponentAndBridgeServesSessionAndClose() throws Exception {
        // Logs in through LoginActivity so the token and account data that the bridge reports are
        // stored first.
        storeSession();
        // The stored number carries a +86 prefix, and the assertion below expects the bridge to
        // return it without that prefix.
        AppPreferences.getInstance().getPhoneNumber().set("+8613800000001");
        JumpTestActivity jump = start(JumpTestActivity.class, null);
        click(jump, R.id.jump_btn_rn_activity);
        // The intent recorded by the jump click is replayed into a freshly built activity.
        BaseReactNativeActivity page = start(BaseReactNativeActivity.class, nextStarted(jump));

        // The page's React root is expected as the first child of the android.R.id.content
        // container.
        ReactRootView root = (ReactRootView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(JumpTestActivity.START_COMPONENT, root.getJSModuleName());
        // getNativeModule looks the bridge up in the running React context, and the null check
        // shows the module was registered.
        BaseBridge bridge = root.getReactInstanceManager().getCurrentReactContext().getNativeModule(BaseBridge.class);
        assertNotNull(bridge);

        CapturedPromise info = new CapturedPromise();
        bridge.getBaseInfo(info);
        // Idling the main looper before reading the value lets resolve run in case getBaseInfo
        // posts its work there.
        shadowOf(Looper.getMainLooper()).idle();
        ReadableMap map = (ReadableMap) info.value;
        // The token must equal the one saved by storeSession, which ties the bridge to the stored
        // session rather than a fixed value.
        assertEquals(AppPreferences.getInstance().getToken().get(), map.getString("token"));
        assertEquals("U10001", map.getString("userId"));
        assertEquals("13800000001", map.getString("phoneNumber"));
        assertEquals(BuildConfig.BASE_URL, map.getString("baseUrl"));
        assertEquals("ORG001", map.getString("organizationId"));
        // A contact-picker result with no JavaScript call waiting on it is dropped.
        shadowOf(page).callOnActivityResult(2, 2, null);

        // The page is not finishing right after the call and is finishing after the looper runs,
        // which shows the close is posted to the main thread.
        bridge.closeRNView();
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void backFallsThroughAndMissingBundleOrComponentIsRefused() {
        JumpTestActivity jump = start(JumpTestActivity.class, null);
        click(jump, R.id.jump_btn_rn_activity);
        BaseReactNativeActivity page = start(BaseReactNativeActivity.class, nextStarted(jump));
        // With no React handling of back, the press falls through and finishes the activity.
        page.onBackPressed();
        assertTrue(page.isFinishing());

        // An empty intent has neither a bundle nor a component, so the page finishes during setup.
        assertTrue(start(BaseReactNativeActivity.class, new Intent()).isFinishing());

        // The fragment version goes into jump_fl_content, and its ReactRootView is expected as the
        // container's first child.
        click(jump, R.id.jump_btn_rn_fragment);
        ViewGroup content = jump.findViewById(R.id.jump_fl_content);
        ReactRootView root = (ReactRootView) content.getChildAt(0);
        assertEquals(JumpTestActivity.START_COMPONENT, root.getJSModuleName());
        // Back from the back stack, the fragment's new view runs on the same React instance.
        jump.getSupportFragmentManager().beginTransaction()
                .replace(R.id.jump_fl_content, new Fragment()).addToBackStack(null).commit();
        // The replace is applied before popping, so the pop restores the React fragment and its
        // view is created again.
        jump.getSupportFragmentManager().executePendingTransactions();
        jump.getSupportFragmentManager().popBackStackImmediate();
        ReactRootView again = (ReactRootView) content.getChildAt(0);
        // A new root view sharing the old ReactInstanceManager shows the fragment kept its React
        // instance across view recreation.
        assertNotSame(root, again);
        assertSame(root.getReactInstanceManager(), again.getReactInstanceManager());

        jump.getSupportFragmentManager().beginTransaction()
                .replace(R.id.jump_fl_content, BaseReactNativeFragment.newInstance(null, "x")).commitNow();
        assertEquals("js_bundle_file OR start_component missing", ShadowToast.getTextOfLatestToast());
        // The old fragment's view is removed and the refused fragment adds none, so the container
        // ends up empty.
        assertEquals(0, content.getChildCount());
    }
}
