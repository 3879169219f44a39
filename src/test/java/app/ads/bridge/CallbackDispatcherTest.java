/*
 * Drives CallbackDispatcher.translateCached against CloudServer's server of written answers. Each
 * callback's success, message and reply are collected, and translate requests are counted to tell
 * cache hits from server calls. reset runs before each test, clearing earlier answers and recorded
 * requests and giving the app a fresh API key, so one test's counts and answers never reach the
 * next.
 */
package app.ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import flc.ast.CloudServer;
import flc.ast.activity.Devices;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

/**
 * The translation path of the photo translation screen: the shared dispatcher's translateCached
 * and its SharedPreferences cache.
 */
@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
    /**
     * The path as the server records it, used both to register answers and to count requests.
     */
    private static final String TRANSLATE = "/api/trans/vip/translate";

    private FragmentActivity owner;
    /**
     * Each entry is {success, msg, ret} in callback order. JUnit creates a new instance per test,
     * so the list starts empty in each one.
     */
    private final List<Object[]> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        CloudServer.reset();
        // A fully set-up activity serves as the LifecycleOwner the requests are bound to.
        owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void translate(String text, LanCode from, LanCode to) throws Exception {
        // Counting from the current size lets the wait end on this call's callback, not on one
        // from an earlier call.
        int before = results.size();
        CallbackDispatcher.getInstance().translateCached(owner, text, from, to,
                (success, msg, ret) -> results.add(new Object[]{success, msg, ret}));
        Devices.waitUntil(() -> results.size() > before);
    }

    private String lastResult() {
        TranslateRet ret = (TranslateRet) results.get(results.size() - 1)[2];
        // A failed translation delivers a null reply, which comes out here as null.
        return ret == null ? null : ret.getResult();
    }

    @Test
    public void cachedTranslationSkipsTheServer() throws Exception {
        CloudServer.answer(TRANSLATE, "{\"from\":\"de\",\"to\":\"en\",\"trans_result\":[{\"src\":\"Wie geht's\",\"dst\":\"How are you\"}]}");
        translate("Wie geht's", LanCode.AUTO, LanCode.EN);
        assertEquals("How are you", lastResult());

        // The second identical call must be served without a request, so the count stays at 1.
        translate("Wie geht's", LanCode.AUTO, LanCode.EN);
        assertEquals("How are you", lastResult());
        assertEquals(1, CloudServer.requests(TRANSLATE).size());

        // Another language pair is another cache entry.
        CloudServer.answer(TRANSLATE, "{\"from\":\"de\",\"to\":\"zh\",\"trans_result\":[{\"src\":\"Wie geht's\",\"dst\":\"你好吗\"}]}");
        // Only the target language differs, so the count rising to 2 shows the language pair is
        // part of the cache key.
        translate("Wie geht's", LanCode.AUTO, LanCode.ZH);
        assertEquals("你好吗", lastResult());
        assertEquals(2, CloudServer.requests(TRANSLATE).size());
    }

    @Test
    public void failedTranslationIsAskedForAgain() throws Exception {
        // An error_code other than 52000 makes the helper report failure with error_msg and a null
        // reply.
        CloudServer.answer(TRANSLATE, "{\"error_code\":\"54003\",\"error_msg\":\"Invalid Access Limit\"}");
        translate("Bis morgen", LanCode.AUTO, LanCode.EN);
        assertFalse((Boolean) results.get(0)[0]);
        assertEquals("Invalid Access Limit", results.get(0)[1]);
        assertNull(lastResult());

        // The failure was not cached: the same text and pair go to the server again, so 2 requests
        // in all.
        CloudServer.answer(TRANSLATE, "{\"from\":\"de\",\"to\":\"en\",\"trans_result\":[{\"src\":\"Bis morgen\",\"dst\":\"See you tomorrow\"}]}");
        translate("Bis morgen", LanCode.AUTO, LanCode.EN);
        assertEquals("See you tomorrow", lastResult());
        assertEquals(2, CloudServer.requests(TRANSLATE).size());
    }
}
