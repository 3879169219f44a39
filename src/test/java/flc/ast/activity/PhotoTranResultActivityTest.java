package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import flc.ast.CloudServer;
import flc.ast.R;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The photo translation job: the photo's text is translated, again with the languages chosen or
 * swapped, and copied; no swap while the source language is detected.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTranResultActivityTest {
    private static final String TRANSLATE = "/api/trans/vip/translate";

    @Before
    public void setUp() throws Exception {
        CloudServer.reset();
    }

    private static String translation(String from, String to, String src, String dst) {
        return "{\"from\":\"" + from + "\",\"to\":\"" + to + "\",\"trans_result\":[{\"src\":\"" + src
                + "\",\"dst\":\"" + dst + "\"}]}";
    }

    /** The form fields of a translation request. */
    private static Map<String, String> fields(RecordedRequest request) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (String pair : request.getBody().clone().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
        }
        return map;
    }

    @Test
    public void photoTextTranslatedWithChosenLanguagesAndCopied() throws Exception {
        CloudServer.answerToken("tok-tran");
        CloudServer.answer("/rest/2.0/ocr/v1/general_basic", "{\"words_result\":[{\"words\":\"Bonjour\"}]}");
        CloudServer.answer(TRANSLATE, translation("fr", "en", "Bonjour", "Hello"));
        AdjustBorderActivity crop = AdjustBorderActivityTest.cropTurnAndSave(3);
        PhotoTranResultActivity activity = Devices.start(Devices.next(crop), PhotoTranResultActivity.class);
        Devices.waitUntil(() -> "Hello".contentEquals(activity.mDataBinding.tvResult.getText()));
        RecordedRequest first = CloudServer.requests(TRANSLATE).get(0);
        assertEquals("Bonjour", fields(first).get("q"));
        assertEquals("auto", fields(first).get("from"));
        assertEquals("en", fields(first).get("to"));

        // Source language: Simplified Chinese from the language list.
        activity.findViewById(R.id.disLayFrom).performClick();
        ShadowActivity.IntentForResult pick = Devices.nextForResult(activity);
        assertEquals(1004, pick.requestCode);
        SelLanguageActivity languages = Robolectric.buildActivity(SelLanguageActivity.class, pick.intent).setup().get();
        RecyclerView list = languages.findViewById(R.id.selLanguageSelLanRv);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(languages.isFinishing());
        ShadowActivity shadowLanguages = Shadows.shadowOf(languages);
        assertEquals(Activity.RESULT_OK, shadowLanguages.getResultCode());
        CloudServer.answer(TRANSLATE, translation("zh", "en", "Bonjour", "Good day"));
        Shadows.shadowOf(activity).receiveResult(pick.intent, shadowLanguages.getResultCode(),
                shadowLanguages.getResultIntent());
        Devices.waitUntil(() -> "Good day".contentEquals(activity.mDataBinding.tvResult.getText()));
        assertEquals("zh", fields(CloudServer.requests(TRANSLATE).get(1)).get("from"));

        // Swap: now English to Chinese.
        CloudServer.answer(TRANSLATE, translation("en", "zh", "Bonjour", "日安"));
        activity.findViewById(R.id.disIvChange).performClick();
        Devices.waitUntil(() -> "日安".contentEquals(activity.mDataBinding.tvResult.getText()));
        RecordedRequest swapped = CloudServer.requests(TRANSLATE).get(2);
        assertEquals("en", fields(swapped).get("from"));
        assertEquals("zh", fields(swapped).get("to"));
        assertEquals("English", ((TextView) activity.findViewById(R.id.disLayFrom)).getText().toString());

        activity.findViewById(R.id.disIvCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("日安", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void swapRefusedWhileSourceIsAuto() throws Exception {
        CloudServer.answer(TRANSLATE, translation("de", "en", "Guten Tag", "Good day"));
        PhotoTranResultActivity.tranText = "Guten Tag";
        PhotoTranResultActivity activity = Robolectric.buildActivity(PhotoTranResultActivity.class).setup().get();
        Devices.waitUntil(() -> "Good day".contentEquals(activity.mDataBinding.tvResult.getText()));

        activity.findViewById(R.id.disIvChange).performClick();
        Devices.waitUntil(() -> activity.getString(R.string.cont_change).equals(Devices.latestToast()));
        assertEquals(activity.getString(R.string.auto_detection),
                ((TextView) activity.findViewById(R.id.disLayFrom)).getText().toString());
        assertEquals(1, CloudServer.requests(TRANSLATE).size());
    }
}
