/*
 * Specialises FormulaField by a type fixed at construction, and createNode switches on it to build
 * the matching node. Type 5 wraps the document's table width, filling in a default when it is
 * unset. Types 6, 7 and 8 wrap the first argument cut to a per-type length. Types 2, 3 and 4 build
 * a sequence node, a FieldBuilder result and a placeholder respectively. Any other type defers to
 * the base resolver lookup.
 */
package document.model;

import app.io.NumberFormatter;
import app.io.StringUtils;
import app.io.TableWidth;

public final class TypedExpressionField extends FormulaField {
    public TypedExpressionField(int type) {
        this.type = type;
    }

    public final int type;

    @Override
    public String getDisplayName() {
        return switch (type) {
            // Only type 5 has a display name: the default number pattern with "tt" replaced, so
            // "h:mm tt" becomes "h:mm am/pm".
            case 5 -> NumberFormatter.getDefault().pattern.replace("tt", "am/pm");
            default -> super.getDisplayName();
        };
    }

    @Override
    public AbstractNode createNode() {
        String string = null;
        switch (type) {
            case 5 -> {
                var document = ((FieldBlock) run.source).getDocument();
                // An unset table width on the document is replaced with the default, so this call
                // can mutate the document before wrapping the width.
                if (TableWidth.isSame(document.tableWidth, TableWidth.UNSET)) {
                    document.tableWidth = TableWidth.createDefault();
                }
                var width = document.tableWidth;
                return new Cursor2(this, new WidthSource(0, width));
            }
            case 6 -> {
                ensureState();
                // The first argument becomes the cursor text, cut by StringUtils.limit; the limit
                // is 255 for type 6, 10 for type 7 and 55 for type 8.
                if (state.hasArgument(0)) {
                    ensureState();
                    string = state.getArgument(0, true, false);
                } else {
                    // without an argument the format stays null
                    ((FieldBlock) run.source).getDocument().getFieldSettings();
                }
                return new Cursor2(this, StringUtils.limit(255, string), true);
            }
            case 7 -> {
                ensureState();
                if (state.hasArgument(0)) {
                    ensureState();
                    string = state.getArgument(0, true, false);
                } else {
                    ((FieldBlock) run.source).getDocument().getFieldSettings();
                }
                return new Cursor2(this, StringUtils.limit(10, string), true);
            }
            case 8 -> {
                ensureState();
                if (state.hasArgument(0)) {
                    ensureState();
                    string = state.getArgument(0, true, false);
                } else {
                    ((FieldBlock) run.source).getDocument().getFieldSettings();
                }
                return new Cursor2(this, StringUtils.limit(55, string), true);
            }
            case 3 -> {
                return new FieldBuilder(this).build();
            }
            case 4 -> {
                // Type 4 always shows the same fixed placeholder text.
                return LayoutUtils.createPlaceholder(this, "«Skip Record If...»");
            }
            case 2 -> {
                ensureState();
                // Type 2 puts argument 0 into the sequence node's label and the lazily fetched
                // argument 1 into its text.
                var label = state.getArgument(0, true, false);
                ensureState();
                var content = state.getLazyArg(1);
                var table = new SeqFieldNode(this);
                table.label = label;
                table.text = content;
                return table;
            }
            default -> {
                // Unlisted types fall back to the base createNode, which returns null when the
                // resolver has no provider.
                return super.createNode();
            }
        }
    }

}
