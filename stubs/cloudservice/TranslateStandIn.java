// Stand-in for the Baidu translation service of the app server (not to be had here): each line of the text comes back marked with the target language, as "[en] line".
package cloudservice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TranslateStandIn {

    private TranslateStandIn() {
    }

    /**
     * The marked lines in the service's shape; a request without text or languages gets the
     * service's error.
     */
    static Map<String, Object> answer(Map<String, String> fields) {
        String q = fields.get("q");
        String from = fields.get("from");
        String to = fields.get("to");
        // Unlike Baidu, appid, salt and sign go unchecked, and from=auto comes back as auto rather
        // than the detected language.
        if (CloudService.isEmpty(q) || CloudService.isEmpty(from) || CloudService.isEmpty(to)) {
            return CloudService.error("54000", "Required parameter missing");
        }
        List<Map<String, String>> lines = new ArrayList<>();
        for (String line : q.split("\n")) {
            Map<String, String> result = new LinkedHashMap<>();
            result.put("src", line);
            result.put("dst", "[" + to + "] " + line);
            lines.add(result);
        }
        Map<String, Object> ret = new LinkedHashMap<>();
        ret.put("from", from);
        ret.put("to", to);
        ret.put("trans_result", lines);
        return ret;
    }
}
