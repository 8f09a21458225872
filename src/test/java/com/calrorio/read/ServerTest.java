package com.calrorio.read;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.app.App;
import com.calrorio.read.constants.Constant;
import com.calrorio.read.server.ApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the tests that run the app against the API server stand-in (one server per test class). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ServerTest {
    /**
     * Shared by all tests of a class; its stored state is dropped before each test.
     */
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port; api.base is set to point at it.
        server = ApiServer.start(0);
        System.setProperty("api.base", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** What lives in static fields outside the Application that Robolectric makes anew for each test. */
    @Before
    public void resetAppState() throws Exception {
        Constant.TOKEN = "";
        server.drop();
        SPUtils.getInstance().clear();
        SPUtils.getInstance("read_setting").clear();
        App.activityList.clear();
        // ButterKnife's click debounce: a tap on a view not yet attached (a dialog before its first layout) never re-enables it
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // The field is static, so a gesture left unfinished in one test would otherwise block
        // clicks in the next.
        debounce.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds (answers come back from the server on other threads). */
    public static void until(Callable<Boolean> condition) throws Exception {
        // Polls every 10 ms for up to 10 s, running queued main-thread work each round, then
        // fails.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
        }
        fail("timed out waiting");
    }

    /** The first item of an app Observable, delivered on the main looper as the app receives it. */
    public static <T> T await(Observable<T> observable) throws Exception {
        final Object[] result = new Object[1];
        // An error is kept as the result too and rethrown below as an AssertionError.
        observable.subscribe(t -> result[0] = t, e -> result[0] = e);
        until(() -> result[0] != null);
        if (result[0] instanceof Throwable) throw new AssertionError(result[0]);
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    /** Logs in as the app does after an SMS-code login (a phone not seen before makes a new user). */
    public static String login(String phone) throws Exception {
        await(ServerApi.getVCode(phone));
        // The code comes from the server for this phone, so getVCode must be called first.
        String token = await(ServerApi.getLogin(phone, server.code(phone), "")).getData().getToken();
        Constant.TOKEN = token;
        // The token is set both in Constant and in preferences, as the app keeps it.
        SPUtils.getInstance().put(Constant.SP_TOKEN, token);
        return token;
    }

    public static <A extends Activity> A start(Class<A> activity, Intent intent) {
        // setup() runs the activity through create, start, resume and visible.
        return Robolectric.buildActivity(activity, intent.setClass(RuntimeEnvironment.getApplication(), activity)).setup().get();
    }

    public static <A extends Activity> A start(Class<A> activity) {
        return start(activity, new Intent());
    }

    /** A tap, then the main looper runs (ButterKnife re-enables clicks from a posted runnable). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast (utilcode's ToastUtils puts it in the toast's own view). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : ((android.widget.TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The screen the activity started last, if any. */
    public static Intent started(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so a second call returns a later one or
        // null.
        return shadowOf(activity).getNextStartedActivity();
    }
}
