/*
 * Keeps one MockWebServer per process. Its dispatcher records every request and replies with the
 * answer registered for the exact encoded path, or with 404. A test must call reset before answer,
 * because reset clears the answer map; requests then filters the shared recording by path. Both
 * collections are concurrent because the dispatcher runs on the server's threads while the test
 * thread writes answers and reads requests.
 */
package flc.ast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import cloudservice.CloudService;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app's cloud services for the tests: the stand-in server of stubs/ ({@link CloudService}), as
 * the start runs it, or, for answers that it never gives (an expired token, a refused
 * translation), a server that answers what each test writes in. The app is pointed at either
 * through its own settings: the {@code api.host.aip.baidubce.com} and {@code app.server.baseUrl}
 * system properties. The app keeps its Retrofit services (and the translation dispatcher) once
 * made, in Robolectric's sandbox, which the test classes of one configuration share: so a test
 * class points the app at one of the two before each test, and the test classes of a sandbox keep
 * to the same one (those of the written answers run in the legacy graphics mode, those of the
 * stand-in in the native one).
 */
public final class CloudServer {
    private static MockWebServer server;
    private static final Map<String, MockResponse> ANSWERS = new ConcurrentHashMap<>();
    private static final List<RecordedRequest> REQUESTS = new CopyOnWriteArrayList<>();
    /**
     * Counter behind the per-reset API key. It only grows, so no key repeats within a process.
     */
    private static int keys;

    private CloudServer() {
    }

    /**
     * Starts the stand-in server of stubs/ once and points the app at it, as the start does.
     */
    public static void standIn() throws IOException {
        pointAppAt(CloudService.start());
    }

    /**
     * Starts the server of written answers once, points the app at it, forgets earlier answers and
     * requests, and gives the app a new API key, so no token of an earlier test is reused.
     */
    public static synchronized void reset() throws IOException {
        // The check runs under the class lock, so the server starts once however many tests call
        // reset.
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    REQUESTS.add(request);
                    // Only the path is matched: method and query are ignored, so every call to a
                    // path gets the same answer until it is replaced.
                    MockResponse answer = ANSWERS.get(request.getRequestUrl().encodedPath());
                    return answer != null ? answer : new MockResponse().setResponseCode(404);
                }
            });
            server.start();
        }
        // The properties are re-pointed on every reset, since standIn may have pointed them at the
        // stubs server.
        pointAppAt("http://" + server.getHostName() + ":" + server.getPort());
        ANSWERS.clear();
        REQUESTS.clear();
        // TokenStore caches tokens by API key, so a new key means no token left from an earlier
        // test is found.
        System.setProperty("bd.ai.apiKey", "test-key-" + (++keys));
    }

    private static void pointAppAt(String base) {
        System.setProperty("api.host.aip.baidubce.com", base);
        // The two properties hold the same base, the second with a trailing slash.
        System.setProperty("app.server.baseUrl", base + "/");
    }

    /**
     * Answers requests to the path with the JSON body.
     */
    public static void answer(String path, String json) {
        // A later answer for the same path replaces the earlier one.
        ANSWERS.put(path, new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
    }

    /**
     * Answers the token service with a token that lasts 30 days.
     */
    public static void answerToken(String token) {
        // 2592000 s is 30 days. TokenStore keeps it as 2588400 s from now, an hour less, converted
        // to milliseconds.
        answer("/oauth/2.0/token", "{\"access_token\":\"" + token + "\",\"expires_in\":2592000}");
    }

    /**
     * The requests made to the path so far.
     */
    public static List<RecordedRequest> requests(String path) {
        // The list is a snapshot filtered at call time, so requests made later do not appear in
        // it.
        List<RecordedRequest> list = new ArrayList<>();
        for (RecordedRequest request : REQUESTS) {
            if (request.getRequestUrl().encodedPath().equals(path)) {
                list.add(request);
            }
        }
        return list;
    }
}
