/*
 * TokenStore is tested against CloudServer, which is reset before each test. CloudServer gives
 * canned answers and records the requests made to each path. getToken calls the store and blocks
 * until its callback has added one result, so each test can read the outcome straight after. Each
 * result is kept as success, message, token, in that order.
 */
package stark.common.other.baidu.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import flc.ast.CloudServer;
import flc.ast.activity.Devices;
import okhttp3.HttpUrl;

/**
 * The access tokens of the Baidu AI services (OCR, plant recognition, body segmentation): fetched
 * with the API key, kept until they expire.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenStoreTest {
    /**
     * The path the token request is sent to, used both to queue answers and to read the recorded
     * requests.
     */
    private static final String TOKEN = "/oauth/2.0/token";

    private String apiKey;
    /**
     * Each entry is the callback's three arguments: success, message and token.
     */
    private final List<Object[]> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        CloudServer.reset();
        // The key comes from a system property. It may be null when that property is not set, and
        // the test compares client_id with it as it stands.
        apiKey = System.getProperty("bd.ai.apiKey");
    }

    private void getToken() throws Exception {
        // The count is taken before the call, so the wait ends on this call's result and not on an
        // earlier one.
        int before = results.size();
        TokenStore.getInstance().getToken(null, apiKey, "secret",
                (success, msg, token) -> results.add(new Object[]{success, msg, token}));
        // The callback can arrive on another thread, so the test polls until a new entry appears.
        Devices.waitUntil(() -> results.size() > before);
    }

    private Object lastToken() {
        return results.get(results.size() - 1)[2];
    }

    @Test
    public void tokenFetchedOnceThenKept() throws Exception {
        CloudServer.answerToken("tok-1");
        getToken();
        assertEquals("tok-1", lastToken());
        HttpUrl url = CloudServer.requests(TOKEN).get(0).getRequestUrl();
        assertEquals("client_credentials", url.queryParameter("grant_type"));
        assertEquals(apiKey, url.queryParameter("client_id"));
        assertEquals("secret", url.queryParameter("client_secret"));

        // A second token is queued, but the store keeps tok-1. Only one request reaches the
        // server.
        CloudServer.answerToken("tok-2");
        getToken();
        assertEquals("tok-1", lastToken());
        assertEquals(1, CloudServer.requests(TOKEN).size());
    }

    @Test
    public void expiredTokenFetchedAgain() throws Exception {
        // expires_in of 0 marks the first token as expired at once. The next getToken fetches
        // again, which makes two requests in all.
        CloudServer.answer(TOKEN, "{\"access_token\":\"tok-old\",\"expires_in\":0}");
        getToken();
        CloudServer.answerToken("tok-new");
        getToken();
        assertEquals("tok-new", lastToken());
        assertEquals(2, CloudServer.requests(TOKEN).size());
    }

    @Test
    public void refusedTokenGivesTheReason() throws Exception {
        // A refusal body with no access_token. The callback reports false, passes
        // error_description as the message, and gives a null token.
        CloudServer.answer(TOKEN, "{\"error\":\"invalid_client\",\"error_description\":\"unknown client id\"}");
        getToken();
        assertFalse((Boolean) results.get(0)[0]);
        assertEquals("unknown client id", results.get(0)[1]);
        assertNull(lastToken());
    }
}
