package document.model;

import java.util.ArrayList;
import app.io.KeywordMap;
import app.io.ListUtil;
import app.io.NumberFormatter;
import app.io.PackedLong;
import app.io.PatternMatch;
import app.io.StringUtils;

public final class ListLabelStyle extends LabelPattern {

    public final int kind;
    public KeywordMap keywords;


    public ListLabelStyle(int level, int style, boolean bOld, boolean bNew) {
        super(bOld, bNew, level);
        this.kind = style;
    }

    @Override
    public final String formatLabel(int number) {
        switch (kind) {
            case 0 -> {
                String pattern = "\u0000)";
                return pattern;
            }
            default -> {
                String s = "";
                for (int x = 0; x <= number; x++) {
                    s = StringUtils.concat(s, PackedLong.format(x) + ".");
                }
                return s;
            }
        }

    }

    @Override
    public final RecordStream parseLabel(String original) {

        switch (kind) {
            default -> {
                String t = original;
                if (NumberFormatter.isBlank(t)) {
                    return null;
                } else if (t.length() > 0 && t.charAt(0) == '0') {
                    return null;
                }

                int consumed = 0;
                char end = '\u0000';
                PatternMatch k = null;
                ArrayList<String> labels = new ArrayList<>();
                do {
                    k = keywords.match(t);
                    if (k.found) {
                        end = k.text().charAt(k.text().length() - 1);
                        String sub = StringUtils.isWhitespace(end) ? k.text() : k.text().substring(0, k.text().length() - 1);
                        ListUtil.add(labels, sub);
                        consumed += k.text().length();
                        t = StringUtils.removeRange(0, k.end(), t);
                    } else {
                        break;
                    }

                } while (!StringUtils.endsWith(k.text(), " ", true));
                // unless dotOptional is set, the last label has to end with '.'
                if (labels.size() == 0 || (!this.dotOptional && end != '.')) {
                    return null;
                } else {
                    String[] a = new String[labels.size()];
                    for (int x = 0; x < labels.size(); x++) {
                        a[x] = labels.get(x);
                    }
                    return new RecordStream(a, StringUtils.trim(original.substring(0, consumed), StringUtils.TRIM_CHARS));
                }
            }
            case 0 -> {
                PatternMatch res = keywords.match(original);
                if (!res.found) {
                    return null;
                } else {
                    String k = res.text().substring(0, res.text().length() - 1);
                    return new RecordStream(new String[]{k}, res.text());
                }
            }
        }
    }

    @Override
    public final String nextNumber(String current) {
        switch (kind) {
            default -> {
                int x = NumberFormatter.parseIntOrMin(current);
                if (x == Integer.MIN_VALUE) {
                    return "";
                } else {
                    return Integer.toString(x + 1);
                }
            }
            case 0 -> {
                int x = NumberFormatter.parseIntOrMin(current);
                if (x == Integer.MIN_VALUE) {
                    return "";
                } else {
                    return Integer.toString(x + 1);
                }
            }
        }

    }

    @Override
    public final boolean isStart(String current) {
        return switch (this.kind) {
            default -> "1".equals(current);
            case 0 -> "1".equals(current);
        };
    }
}
