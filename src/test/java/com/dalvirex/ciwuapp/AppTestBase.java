package com.dalvirex.ciwuapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalvirex.ciwuapp.activity.LoginActivity;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.trade.TradeService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import standin.ApiServer;

/**
 * Base of the app tests: the stand-in API server answers the app's fixed hosts through the proxy
 * setting, and each test starts signed out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so every test class in the same JVM shares one server. It is never stopped here.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ApiServer.startAsProxy();
        }
    }

    @Before
    public void signOut() {
        AlibabaSDK.getService(LoginService.class).logout(null, null);
        // Cleared so an assertion cannot see the item opened by an earlier test.
        TradeService.lastItemId = null;
    }

    /** Signs in as a user does: LoginActivity's Taobao button, then the app's own login call. */
    public static void login() {
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.login_taobao).performClick();
        // Login is done when LoginActivity finishes itself.
        waitFor(() -> activity.isFinishing());
    }

    /** Runs the main looper until the condition holds; the app's requests answer on xUtils threads. */
    public static void waitFor(Callable<Boolean> condition) {
        // Ten seconds before the test fails.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs what is posted to the main looper, including results handed over from
            // background threads.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (Exception ignored) {
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                // The pause lets background request threads make progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
