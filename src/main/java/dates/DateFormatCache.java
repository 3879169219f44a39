package dates;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Per-thread cache of date formats by pattern, since SimpleDateFormat is not thread-safe.
 */
public class DateFormatCache extends ThreadLocal<Map<String, SimpleDateFormat>> {

    @Override
    protected Map<String, SimpleDateFormat> initialValue() {
        return new HashMap<>();
    }
}
