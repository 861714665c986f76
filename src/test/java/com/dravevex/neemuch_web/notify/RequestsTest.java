/*
 * Runs GetJSON's form POST, JsonUtils' GET and its device helpers against local FeedServer
 * instances. The listener records what each request delivers, and AsyncTasks run inline so each
 * request finishes before assertions run.
 */
package com.dravevex.neemuch_web.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.Arrays;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** GetJSON's POST, JsonUtils' GET and device helpers, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    private Application app;
    private String received, error;

    /**
     * Both fields stay null until the listener is called, so a null field shows that path was not
     * taken.
     */
    private final JSONListener listener = new JSONListener() {
        @Override
        public void onJSONReceived(String result) {
            received = result;
        }

        @Override
        public void onError(String message) {
            error = message;
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void postSendsFormAndHandsOnTheBody() throws Exception {
        try (FeedServer server = new FeedServer(200, "{\"ok\":1}")) {
            post(server.url());
            // The form pairs are expected URL-encoded in list order and joined by "&".
            assertEquals("cat_id=3&page=2", server.requestBody);
        }
        // The handed-on body is expected with a trailing newline that the server did not send.
        assertEquals("{\"ok\":1}\n", received);
        assertNull(error);
    }

    @Test
    public void postErrorsReachOnError() throws Exception {
        String url = FeedServer.closedUrl();
        post(url);
        // The error text is passed as the assertion message, so a failure shows what was actually
        // reported.
        assertTrue(error, error.contains("Connection refused"));

        // With every network disconnected, the same closed URL must produce the offline message
        // instead of a connection error.
        disconnectAllNetworks();
        post(url);
        assertEquals("No internet connection!", error);
        // No success callback may have run in either attempt.
        assertNull(received);
    }

    @Test
    public void getReturnsTheBodyOnlyOn200() throws Exception {
        try (FeedServer ok = new FeedServer(200, "{\"NewsApp\":[]}");
                FeedServer missing = new FeedServer(404, "gone")) {
            assertEquals("{\"NewsApp\":[]}", JsonUtils.getJSONString(ok.url()));
            // A 404 must give null rather than the body "gone".
            assertNull(JsonUtils.getJSONString(missing.url()));
        }
    }

    @Test
    public void networkAvailableOnlyWhenOneIsConnected() {
        // Robolectric starts with an active network, so this holds before any change.
        assertTrue(JsonUtils.isNetworkAvailable(app));
        disconnectAllNetworks();
        assertFalse(JsonUtils.isNetworkAvailable(app));
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp-mdpi")
    public void screenWidthIsTheDisplayWidth() {
        // At mdpi the density is 1, so 400dp is 400 pixels.
        assertEquals(400, new JsonUtils(app).getScreenWidth());
    }

    private void post(String url) {
        new GetJSON(url, listener, Arrays.asList(new BasicNameValuePair("cat_id", "3"),
                new BasicNameValuePair("page", "2"))).execute();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void disconnectAllNetworks() {
        ShadowConnectivityManager connectivity = shadowOf(app.getSystemService(ConnectivityManager.class));
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            // Both mobile and wifi are marked disconnected, so no connected network remains.
            connectivity.setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
    }
}
