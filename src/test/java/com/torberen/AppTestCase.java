package com.torberen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.skn.framework.http.Api;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric with a MockWebServer as the backend: Api is pointed at it before a screen starts.
 * answer(path, data) sets what an endpoint (the end of its path) answers; requests() has what the app sent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected MockWebServer server;
    private final Map<String, String> answers = new HashMap<>();
    private final Map<String, byte[]> raw = new HashMap<>();
    private final List<RecordedRequest> requests = new ArrayList<>();
    private volatile long lastRequest;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                int q = path.indexOf('?');
                if (q >= 0) path = path.substring(0, q);
                synchronized (requests) {
                    requests.add(request);
                }
                lastRequest = System.currentTimeMillis();
                String body = null;
                synchronized (answers) {
                    for (Map.Entry<String, byte[]> e : raw.entrySet()) {
                        if (path.endsWith(e.getKey())) return new MockResponse().setBody(new okio.Buffer().write(e.getValue()));
                    }
                    for (Map.Entry<String, String> e : answers.entrySet()) {
                        if (path.endsWith(e.getKey()) && e.getValue() == null) {
                            return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
                        }
                        if (path.endsWith(e.getKey())) body = e.getValue();
                    }
                }
                if (body == null) body = "{\"code\":\"000\",\"msg\":\"成功\",\"data\":null}";
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0); // loopback only
        Api.setBaseUrl(server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** The endpoint ending in path answers code "000" with this data (JSON). */
    protected void answer(String path, String data) {
        answer(path, "000", "成功", data);
    }

    /** The endpoint ending in path answers these raw bytes (e.g. an image). */
    protected void answerBytes(String path, byte[] body) {
        synchronized (answers) {
            raw.put(path, body);
        }
    }

    /** The endpoint ending in path drops the connection without answering (the app sees a network error). */
    protected void drop(String path) {
        synchronized (answers) {
            answers.put(path, null);
        }
    }

    /** The endpoint ending in path answers this code and message. */
    protected void fail(String path, String code, String msg) {
        answer(path, code, msg, "null");
    }

    private void answer(String path, String code, String msg, String data) {
        synchronized (answers) {
            answers.put(path, "{\"code\":\"" + code + "\",\"msg\":\"" + msg + "\",\"data\":" + data + "}");
        }
    }

    /** Runs the main looper until no call of the app is running and nothing new came for a while. */
    protected void settle() {
        long start = System.currentTimeMillis();
        long busy = start;
        while (System.currentTimeMillis() - start < 10000) {
            if (!shadowOf(Looper.getMainLooper()).isIdle() || runningCalls() > 0) busy = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() - Math.max(lastRequest, busy) > 300) break;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int runningCalls() {
        try {
            Field client = Api.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(null)).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The requests sent to paths ending in path, in order. */
    protected List<RecordedRequest> requests(String path) {
        List<RecordedRequest> found = new ArrayList<>();
        synchronized (requests) {
            for (RecordedRequest r : requests) {
                String p = r.getPath();
                int q = p.indexOf('?');
                if ((q >= 0 ? p.substring(0, q) : p).endsWith(path)) found.add(r);
            }
        }
        return found;
    }

    /** The last request sent to a path ending in path (fails when there is none). */
    protected RecordedRequest request(String path) {
        List<RecordedRequest> found = requests(path);
        if (found.isEmpty()) throw new AssertionError("no request to " + path);
        return found.get(found.size() - 1);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
