/*
 * Gson-mapped reply of the translation service. The field names are the JSON keys, and @Keep stops
 * shrinking from renaming them. getResult joins each entry's dst, in order, with newlines.
 */
package stark.common.other.bean;

import androidx.annotation.Keep;

import java.util.List;

import stark.common.basic.bean.BaseBean;

/**
 * Reply of the translation service: the translated lines, or an error code and message.
 */
@Keep
public class TranslateRet extends BaseBean {

    public String from;
    public String to;
    public List<TransResult> trans_result;
    public String error_code;
    public String error_msg;

    /**
     * One line: the source text and its translation.
     */
    @Keep
    public static class TransResult extends BaseBean {
        public String src;
        public String dst;
    }

    /**
     * The translation, one line per source line; null when there is none.
     */
    public String getResult() {
        if (trans_result == null || trans_result.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (TransResult line : trans_result) {
            // The newline goes only between entries: dst "a" and "b" give "a\nb", and a single
            // entry gives its dst alone.
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(line.dst);
        }
        return sb.toString();
    }
}
