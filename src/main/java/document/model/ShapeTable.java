/*
 * Builds a field result from the document property named by the field code's first token, checking
 * built-in properties before custom ones. A missing or unknown name yields an error result. Type 2
 * values become numbers, type 1 values become text formatted with the current formatter's date
 * pattern, and all other types become their string form.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.FloatMath;
import app.io.KeywordMap;
import app.io.NumberFormatter;
import app.io.RegexMatch;
import app.io.StringUtils;
import app.io.TableWidth;

@SuppressWarnings("unchecked")
public final class ShapeTable extends FormulaField {

    public static final KeywordMap hourTokenPattern;
    public static final KeywordMap yearTokenPattern;

    static {
        // Matches, from the start, the first h or H outside single-quoted text, optionally
        // doubled; group 2 holds that token.
        hourTokenPattern = new KeywordMap("\\A([^']*'[^']*')*?[^']*?((h|H)\\3?)", 0);
        // With the replacement "$1yy$3$3", a single y becomes yy and two or more become yyyy,
        // while y's inside single-quoted text are skipped.
        yearTokenPattern = new KeywordMap("\\G(([^']*'[^']*')*?[^']*?)y(y?)y*", 0);
    }

    @Override
    public final AbstractNode createNode() {

        ensureParsed();

        if (!StringUtils.isNotEmpty(this.code.textAt(0, true, false))) {
            return new FieldError(this, "Error! No property name supplied.");
        }

        Document document = ((FieldBlock) FieldContext.current).getDocument();
        GenericWrapper builtIn = document.getBuiltInProperties();

        ensureParsed();
        String lastToken = this.code.textAt(0, true, false);
        ArrayUtils.checkNotNull(lastToken, "name");
        PieModel value = (PieModel) FloatMath.find(builtIn.items, lastToken);
        // Built-in properties format dates without the time part.
        boolean standardFlag = value != null;

        if (!standardFlag) {
            PropertyList listener = document.customProperties;
            ensureParsed();
            String propertyName = this.code.textAt(0, true, false);
            value = listener.find(propertyName);
        }

        PieModel fields = value;

        if (fields == null) {
            return new FieldError(this, "Error! Unknown document property name.");
        }

        int fieldType = fields.getType();
        ValueBase locatedValue;
        if (fieldType != 1) {
            if (fieldType != 2) {
                String strValue = fields.toString();
                locatedValue = new StringValue(strValue);
            } else {
                double numVal = ((Double) fields.getValue()).doubleValue();
                locatedValue = new NumericValue(numVal);
            }
        } else {
            fields.getType();
            ((FieldBlock) FieldContext.current).getDocument().getFieldOptions();
            TableWidth fmvRes = ((TableWidth) fields.getValue()).toLocal();
            String yearToken = yearTokenPattern.replace(NumberFormatter.current().datePattern, "$1yy$3$3");
            String format;
            if (standardFlag) {
                format = fmvRes.format(yearToken);
            } else {
                String pattern = NumberFormatter.current().timePattern;
                RegexMatch matcher = hourTokenPattern.match(pattern);
                // Uses H when the time pattern has no hour token, and ":" when the separator is
                // not exactly one character.
                String memberA = matcher.success ? (String) matcher.groups().get(2).value : "H";
                String memberB = NumberFormatter.current().timeSeparator;
                if (memberB == null || memberB.length() != 1) {
                    memberB = ":";
                }
                // With date pattern dd.MM.yyyy, hour token HH and separator ":", this gives
                // "dd.MM.yyyy HH':'mm", with the separator quoted as literal text.
                String fullPattern = StringUtils.format("{0} {1}'{2}'mm", yearToken, memberA, memberB);
                format = fmvRes.format(fullPattern);
            }
            StringValue stringValue = new StringValue(format);
            locatedValue = stringValue;
        }

        Cursor2 result;
        result = new Cursor2(this, locatedValue);

        return result;
    }
}
