package document.model;

import app.io.NameIndex;

public final class ValueFieldHandler extends FormulaField implements EscapeSink {
    public static final NameIndex SWITCHES = new NameIndex(new String[]{"\\d", "\\l", "\\r", "\\u", "\\x", "\\y"});

    @Override
    public final int getArgumentCount(String name) {
        int indexOf = SWITCHES.indexOf(name);
        // Every listed switch takes two arguments; unknown switches take none.
        if (indexOf == 0 || indexOf == 1 || indexOf == 2 || indexOf == 3 || indexOf == 4 || indexOf == 5) {
            return 2;
        }
        return 0;
    }
}
