/*
 * Runs PhotoTranResultActivity end to end under Robolectric, with CloudServer.standIn() called in
 * setUp. The first test crops a printed "Bonjour" through AdjustBorderActivityTest helpers and
 * starts the result screen from the next intent. It then picks a source language in
 * SelLanguageActivity, feeds that result back by hand, swaps the languages, and copies the text.
 * The second test sets the static tranText directly and checks that a swap is refused while the
 * source is auto detection. Results are read from tvResult, where the translated text carries the
 * target language code in brackets.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import flc.ast.CloudServer;
import flc.ast.R;

/**
 * The photo translation job: the photo's text is translated, again with the languages chosen or
 * swapped, and copied; no swap while the source language is detected.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTranResultActivityTest {
    @Before
    public void setUp() throws Exception {
        CloudServer.standIn();
    }

    @Test
    public void photoTextTranslatedWithChosenLanguagesAndCopied() throws Exception {
        // cropTurnAndSave returns the crop screen after it has started the next screen, which
        // Devices.next then reads back as an intent.
        AdjustBorderActivity crop = AdjustBorderActivityTest.cropTurnAndSave(3, AdjustBorderActivityTest.printed("Bonjour"));
        PhotoTranResultActivity activity = Devices.start(Devices.next(crop), PhotoTranResultActivity.class);
        // The first translation arrives asynchronously, so the test polls tvResult until it shows
        // the English result.
        Devices.waitUntil(() -> "[en] Bonjour".contentEquals(activity.mDataBinding.tvResult.getText()));

        // Source language: Simplified Chinese from the language list.
        activity.findViewById(R.id.disLayFrom).performClick();
        // The request code is checked so the result delivered below is known to belong to this
        // language request.
        ShadowActivity.IntentForResult pick = Devices.nextForResult(activity);
        assertEquals(1004, pick.requestCode);
        SelLanguageActivity languages = Robolectric.buildActivity(SelLanguageActivity.class, pick.intent).setup().get();
        RecyclerView list = languages.findViewById(R.id.selLanguageSelLanRv);
        // Position 1 of the list is expected to be Simplified Chinese, as the check on disLayFrom
        // below confirms.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(languages.isFinishing());
        ShadowActivity shadowLanguages = Shadows.shadowOf(languages);
        assertEquals(Activity.RESULT_OK, shadowLanguages.getResultCode());
        // The picker was built as a separate activity, so its result is handed back to the
        // translation screen by hand, using the picker's own result code and intent.
        Shadows.shadowOf(activity).receiveResult(pick.intent, shadowLanguages.getResultCode(),
                shadowLanguages.getResultIntent());
        // Checked at once: choosing a language starts a new translation, shown with the
        // translating dialog, and the test waits for that dialog to close.
        assertTrue(Devices.dialogShows(activity.getString(R.string.translating)));
        Devices.waitUntil(() -> !Devices.dialogShows(activity.getString(R.string.translating)));
        assertEquals("Chinese (Simplified)", ((TextView) activity.findViewById(R.id.disLayFrom)).getText().toString());

        // Swap: now English to Chinese.
        activity.findViewById(R.id.disIvChange).performClick();
        // After the swap the source is English and the target Chinese, so the result carries the
        // zh prefix.
        Devices.waitUntil(() -> "[zh] Bonjour".contentEquals(activity.mDataBinding.tvResult.getText()));
        assertEquals("English", ((TextView) activity.findViewById(R.id.disLayFrom)).getText().toString());

        activity.findViewById(R.id.disIvCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard receives the text exactly as shown, prefix included.
        assertEquals("[zh] Bonjour", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void swapRefusedWhileSourceIsAuto() throws Exception {
        // Setting the static text skips the capture and crop steps, so the source language stays
        // at auto detection.
        PhotoTranResultActivity.tranText = "Guten Tag";
        PhotoTranResultActivity activity = Robolectric.buildActivity(PhotoTranResultActivity.class).setup().get();
        Devices.waitUntil(() -> "[en] Guten Tag".contentEquals(activity.mDataBinding.tvResult.getText()));

        activity.findViewById(R.id.disIvChange).performClick();
        // The refusal appears as the cont_change toast; the source label stays at auto detection
        // and no translating dialog opens.
        Devices.waitUntil(() -> activity.getString(R.string.cont_change).equals(Devices.latestToast()));
        assertEquals(activity.getString(R.string.auto_detection),
                ((TextView) activity.findViewById(R.id.disLayFrom)).getText().toString());
        assertFalse(Devices.dialogShows(activity.getString(R.string.translating)));
    }
}
