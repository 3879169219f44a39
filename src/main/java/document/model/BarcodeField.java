/*
 * Handles a barcode-style field whose code holds a data argument and switches. initRun sets up the
 * run, then parses the first argument, splitting off any prefix before ':' or '_' and checking it
 * against the document settings and an image pattern. buildNode renders a display string from the
 * \b switch, the first argument and the \f switch. When the code text's field type is 6302,
 * rebuildField rewrites the field as a DISPLAYBARCODE field of type 6301 with the same argument,
 * items and switches. refreshResult is called before each read of code.
 */
package document.model;

import app.io.Capture;
import app.io.KeywordMap;
import app.io.NameIndex;
import app.io.ParseResult;
import app.io.StringEscaper;
import app.io.StringUtils;

import java.util.ArrayList;

public final class BarcodeField extends FormulaField implements FieldClassifier {
    /**
     * Regex for the label prefix: the word image, optionally followed by a parenthesised part.
     * Capture 3 is set only when that part is two value/unit pairs split by ';'. Captures 4/5 and
     * 6/7 hold those pairs, and each unit is pt, % or empty.
     */
    public static final KeywordMap IMAGE_PATTERN;
    /**
     * The first of either character found splits the first argument into a label prefix and the
     * rest.
     */
    public static final char[] LABEL_DELIMITERS;
    public static final NameIndex SWITCH_TOKENS;

    @Override
    public final int classify(final String switchText) {
        switch (BarcodeField.SWITCH_TOKENS.indexOf(switchText)) {
            case 0:
            case 1: {
                return 1;
            }
            case 2:
            case 3: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }

    @Override
    public final void initRun(final FieldBlock shapeBlock, final GroupNode styleScope, final FlagNode codeNode) {
        // The base setup must run first, because parseValue reads code and runContext.block.
        super.initRun(shapeBlock, styleScope, codeNode);
        this.parseValue();
    }

    @Override
    public final AbstractNode buildNode() {
        final DocumentCursor workSpaceOrBuildTimestamp = this.getWorkspace();
        workSpaceOrBuildTimestamp.lock.ensureValid();
        final Document2 mainDocument = ((FieldBlock) this.runContext.block).getMainDocument();
        mainDocument.getSettings().getClass();
        this.refreshResult();
        final Object[] args = new Object[3];
        args[0] = this.code.getSwitchText("\\b", false);
        this.refreshResult();
        args[1] = this.code.textAt(0, true, false);
        this.refreshResult();
        args[2] = this.code.getSwitchText("\\f", false);
        // For example, a \b text A, an argument 123 and a \f text B give A«123»B.
        return new Cursor2(this, StringUtils.format("{0}\u00ab{1}\u00bb{2}", args), false);
    }

    @Override
    public int getType() {
        return 59;
    }

    @Override
    public final void rebuildField() {
        this.refreshResult();
        // Only codes of field type 6302 are rewritten; any other code just has its cached result
        // dropped at the end.
        if (NumberUtils.fieldTypeOf(this.code.text) == 6302) {
            final NameIndex errorTags = BarCodeErrors.ERROR_TAGS;
            this.refreshResult();
            final FieldCode fieldCode = this.code;
            int alreadyQuoted;
            // The argument counts as already quoted when it both starts and ends with a double
            // quote, so no second pair is added around it.
            if (StringUtils.startsWithAt(5, this.getArgument(false), "\"") && StringUtils.endsWithAt(5, this.getArgument(false), "\"")) {
                alreadyQuoted = 1;
            } else {
                alreadyQuoted = 0;
            }
            final StringBuilder sb = new StringBuilder();
            sb.append("DISPLAYBARCODE");
            sb.append(' ');
            if (alreadyQuoted == 0) {
                sb.append('\"');
            }
            // For example, an unquoted argument 12345 becomes DISPLAYBARCODE "12345", with its
            // text escaped.
            StringEscaper.appendEscaped(this.getArgument(false), sb);
            if (alreadyQuoted == 0) {
                sb.append('\"');
            }
            // Items after index 0 are appended in order, each preceded by a space and escaped once
            // computeText has filled its text.
            for (int i = 1; i < fieldCode.items.size(); ++i) {
                sb.append(' ');
                final LazyText resultAt = fieldCode.getResultAt(i);
                resultAt.computeText();
                StringEscaper.appendEscaped(resultAt.text, sb);
            }
            final ArrayList switches = fieldCode.switches;
            final int size = switches.size();
            int switchIndex = 0;
            // Each switch adds its name and then its computed argument, both escaped, so the new
            // code carries every switch of the old one.
            while (switchIndex < size) {
                final Object entry = switches.get(switchIndex);
                ++switchIndex;
                final SwitchEntry switchEntry = (SwitchEntry) entry;
                sb.append(' ');
                StringEscaper.appendEscaped(switchEntry.name, sb);
                sb.append(' ');
                final LazyText textAt = switchEntry.argument;
                textAt.computeText();
                StringEscaper.appendEscaped(textAt.text, sb);
            }
            final String newCode = sb.toString();
            // A field of type 6301 is created in the run context. State is 0 while the new code
            // text goes to the run context's target, and returns to 1 after code is nulled.
            this.runContext.createField(6301);
            this.setState(0);
            final Document2 mainDocument = ((FieldBlock) this.runContext.block).getMainDocument();
            final FieldWriter fieldWriter = new FieldWriter(mainDocument);
            fieldWriter.setTarget(this.runContext.getTarget());
            fieldWriter.writeText(newCode, false);
            this.code = null;
            this.setState(1);
        }
        // Cleared in both branches.
        this.result = null;
    }

    @Override
    public final void parseValue() {
        super.ensureParsed();
        this.refreshResult();
        final FieldCode fieldCode = this.code;
        final Document2 mainDocument = ((FieldBlock) this.runContext.block).getMainDocument();
        final StringPair2 settingsPair = mainDocument.getSettings();
        final String textAt = fieldCode.textAt(0, true, false);
        // A null first argument, or one containing neither delimiter, ends parsing with nothing
        // checked.
        if (textAt != null) {
            final int indexOfAny = StringUtils.indexOfAny(textAt, BarcodeField.LABEL_DELIMITERS, 0, textAt.length());
            if (indexOfAny != -1) {
                final String substring = textAt.substring(0, indexOfAny);
                // A prefix matching either string of the settings pair skips the image check
                // entirely.
                if (!StringUtils.equalsAt(substring, settingsPair.first, false) && !StringUtils.equalsAt(substring, settingsPair.second, false)) {
                    final ParseResult lookup = BarcodeField.IMAGE_PATTERN.lookup(substring);
                    // A prefix that doesn't fit the image pattern returns before the text after
                    // the delimiter is taken.
                    if (!lookup.found) {
                        return;
                    }
                    // Measures are parsed only when the value/unit pair form matched, and the
                    // second only when the first parses to non-null.
                    if (StringUtils.hasText((String) lookup.group().getCapture(3).value)) {
                        final Capture firstValue = lookup.group().getCapture(4);
                        final Capture firstUnit = lookup.group().getCapture(5);
                        if (MeasureValue.parseMeasure((String) firstValue.value, (String) firstUnit.value) != null) {
                            final Capture secondValue = lookup.group().getCapture(6);
                            final Capture secondUnit = lookup.group().getCapture(7);
                            MeasureValue.parseMeasure((String) secondValue.value, (String) secondUnit.value);
                        }
                    }
                }
                textAt.substring(indexOfAny + 1);
            }
        }
    }

    public BarcodeField() {
    }

    static {
        IMAGE_PATTERN = new KeywordMap("\\Aimage(\\s*\\(\\s*(((.+?)\\s*(pt|%|)\\s*;\\s*(.+?)\\s*(pt|%|))|.*?)\\s*\\)\\s*)??\\z", 66);
        LABEL_DELIMITERS = new char[]{':', '_'};
        // This order fixes the indexes classify switches on: 0 \m, 1 \v, 2 \b, 3 \f.
        SWITCH_TOKENS = new NameIndex(new String[]{"\\m", "\\v", "\\b", "\\f"});
    }
}
