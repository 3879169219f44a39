/*
 * Joins the OCR word list into text, one entry per line, and opens the matching result screen. The
 * data goes through static fields, and the adjust activity is finished afterwards. When isTextRec
 * is set, the text-recognition screen gets the text and the image path; otherwise the translation
 * screen gets the text.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.imgocr.api.bean.OcrRetBean;

import flc.ast.R;

import java.util.List;

public final class OcrResultCallback implements com.valtaza.imgocr.api.OcrResultListener {
    public final AdjustBorderActivity activity;

    public final boolean isTextRec;
    public final String imgPath;

    public OcrResultCallback(AdjustBorderActivity activity, String imgPath, boolean isTextRec) {
        this.activity = activity;
        this.isTextRec = isTextRec;
        this.imgPath = imgPath;
    }

    @Override
    public final void onResult(Object value) {
        List<OcrRetBean.Word> resultList = (List<OcrRetBean.Word>) value;
        activity.dismissDialog();
        // A null list shows a toast and keeps the activity open. An empty list passes this check
        // and opens a result screen with empty text.
        if (resultList == null) {
            ToastUtils.showShort(R.string.tip_no_text_found);
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < resultList.size(); ++i) {
            OcrRetBean.Word word = resultList.get(i);
            sb.append(word.getWords());
            // No newline follows the last entry: the words A and B give "A\nB".
            if (i != resultList.size() - 1) {
                sb.append("\n");
            }
        }
        if (isTextRec) {
            TextRecResultActivity.imgPath = imgPath;
            TextRecResultActivity.textResult = sb.toString();
            activity.startActivity(TextRecResultActivity.class);
        } else {
            PhotoTranResultActivity.tranText = sb.toString();
            activity.startActivity(PhotoTranResultActivity.class);
        }
        activity.finish();
    }
}
