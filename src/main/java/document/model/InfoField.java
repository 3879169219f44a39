/*
 * A formula field whose parsing and result depend on a fixed variant number. classify maps a
 * switch token to 0, 1 or 2 using keyword tables chosen by variant, and getSourceRange uses
 * UnitInfo's box for variant 1. createNode builds the result: variants 0 and 2 give a
 * StatusResult, variant 3 builds a value through a factory chosen from the field's keyword, and
 * other variants defer to FormulaField.
 */
package document.model;

import app.io.StringUtils;

public final class InfoField extends FormulaField implements EscapeSink
{
    public final int variant;

    public InfoField(int variant)
    {
        this.variant = variant;
    }

    @Override
    public final int classify(String token)
    {
        switch (variant)
        {
            case 0:
                int idx = DisplayKeywords.KEYWORDS.indexOf(token);
                switch (idx)
                {
                    case 0:
                        return 1;
                    case 1:
                        return 2;
                    default:
                        return 0;
                }

            case 1:
                int unitIdx = UnitInfo.KEYWORDS.indexOf(token);
                switch (unitIdx)
                {
                    case 0: case 1: case 2:
                        return 1;
                    case 3: case 4: case 5: case 6:
                    case 7: case 8: case 9: case 10:
                        return 2;
                    default:
                        return 0;
                }
            case 2:
                idx = DisplayKeywords.KEYWORDS.indexOf(token);
                switch (idx)
                {
                    case 0:
                        return 1;
                    case 1:
                        return 2;
                    default:
                        return 0;
                }

            // Variant 3 returns 1 for the first two date keywords or for the first page or time
            // keyword, and otherwise falls through to the final 0.
            case 3:
                int dateIdx = DateCodeField.KEYWORDS.indexOf(token);
                boolean dateOk;
                dateOk = (dateIdx == 0) ||
                        (dateIdx == 1);
                if (dateOk)
                    return 1;
                if (PageCodeField.KEYWORDS.indexOf(token) == 0)
                    return 1;
                if (TimeCodeField.KEYWORDS.indexOf(token) == 0)
                    return 1;
                break;

            default:
                unitIdx = UnitInfo.KEYWORDS.indexOf(token);
                switch (unitIdx)
                {
                    case 0: case 1: case 2:
                        return 1;
                    case 3: case 4: case 5: case 6:
                    case 7: case 8: case 9: case 10:
                        return 2;
                    default:
                        return 0;
                }
        }
        return 0;
    }

    @Override
    public Box getSourceRange()
    {
        switch (variant)
        {
            case 1:
                return UnitInfo.createBox(this);
            default:
                return super.getSourceRange();
        }
    }

    @Override
    public AbstractNode createNode()
    {
        switch (variant)
        {
            case 0:
                ((RunNode)cursor.node).getOwnerDocument().getSourceList();
                return new StatusResult(this, 1);

            case 2:
                ((RunNode)cursor.node).getOwnerDocument().getSourceList();
                return new StatusResult(this, 1);

            case 3:
                // The keyword is the first text item of the prepared source data; a blank keyword
                // leaves no factory.
                prepareSource();
                String keyword = data.getText(0, true, false);
                BoxFactory builder = null;
                if (!StringUtils.isBlank(keyword))
                {
                    // Only field types 15 to 30 and 69 have a factory; any other type ends in the
                    // ErrorResult below.
                    int type = FieldUtils.fieldTypeOf(keyword);
                    switch (type)
                    {
                        case 15: builder = InfoBoxes.FIELD_15; break;
                        case 16: builder = InfoBoxes.FIELD_16; break;
                        case 17: builder = InfoBoxes.FIELD_17; break;
                        case 18: builder = InfoBoxes.FIELD_18; break;
                        case 19: builder = InfoBoxes.FIELD_19; break;
                        case 20: builder = InfoBoxes.FIELD_20; break;
                        case 21: builder = HyperlinkField.BUILDER; break;
                        case 22: builder = EscapeNode.BUILDER; break;
                        case 23: builder = ExpressionField.BUILDER; break;
                        case 24: builder = InfoBoxes.FIELD_24; break;
                        case 25: builder = InfoBoxes.FIELD_25; break;
                        case 26: builder = InfoBoxes.FIELD_26; break;
                        case 27: builder = InfoBoxes.FIELD_27; break;
                        case 28: builder = InfoBoxes.FIELD_28; break;
                        case 29: builder = PageCodeField.BUILDER; break;
                        case 30: builder = TimeCodeField.BUILDER; break;
                        case 69: builder = DateCodeField.BUILDER; break;
                    }
                }

                if (builder == null)
                    return new ErrorResult(this, "Error! Unknown info keyword.");

                prepareSource();
                HostData src = data;
                // The factory receives the owning document and options that point at this field's
                // source data, and its value is wrapped in a ValueResult.
                ResolveOptions bindOpts = new ResolveOptions();
                bindOpts.source = src;

                ValueBase holder = builder.build(((RunNode)cursor.node).getOwnerDocument(), bindOpts);
                return new ValueResult(this, holder);

            default:
                return super.createNode();
        }
    }
}
