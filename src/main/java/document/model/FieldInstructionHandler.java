/*
 * Collects one custom document property from parsed field groups and adds it to the document's
 * custom properties. The \proptype control word picks the kind, and text in groups of type 23 and
 * 24 fills argument and suffix. Text in type 22 groups fills value. flushEntry turns the gathered
 * strings into one typed entry and clears them. It runs on new type 22 text, at the end of a type
 * 23 group and when a type 21 element closes.
 */
package document.model;

public final class FieldInstructionHandler extends ElementResult {

    /**
     * Field type as combination of PROP_TYPE_* flags.
     */
    public int propType;
    public String value;
    public String argument;
    public String suffix;

    public FieldInstructionHandler(ParseContext context, int elementType) {
        super(context, elementType);
    }

    @Override
    public final void onControlWord(AttributeEvent event) {
        // The numeric argument becomes a string key for the sizeCodes lookup; a miss returns
        // Integer.MIN_VALUE and leaves propType unchanged.
        if ("\\proptype".equals(event.readText()))  {
            String code = Integer.toString(event.readInt());
            int type = BorderStyles.sizeCodes.lookup(code);
            if (type != Integer.MIN_VALUE)
                propType = type;
        }
    }

    @Override
    public final void onText(AttributeEvent event) {
        // Dispatches on the type of the node being parsed; text in any other node type is ignored.
        switch (current().node.getType()) {
            case 23 -> {
                argument = event.rawBuffer.toString();
            }
            case 24 -> {
                suffix = event.rawBuffer.toString();
            }
            case 22 -> {
                // Flushing first stores the entry gathered so far, before the new text overwrites
                // value.
                flushEntry();
                value = event.rawBuffer.toString();
            }
        }
    }

    @Override
    public final void onGroupEnd() {
        // Only the end of a type 23 group flushes, so an entry is stored once its argument is
        // complete.
        if (current().node.getType() == 23) {
            flushEntry();
        }
    }

    @Override
    public final void onClose() {
        if (current().node.getType() == 21) {
            flushEntry();
        }
    }

    @Override
    public final ElementResult createChild(ElementNode node) {
        // Types 22 to 24 reuse this handler, so their text events land in the same fields; other
        // types get null.
        return switch (node.getType()) {
            case 22,
            23,
            24 ->
                this;
            default ->
                null;
        };
    }

    public final void flushEntry() {
        // When value is null or has no text, nothing is stored and no field is reset.
        if (!Utils.StringUtils.hasText(value))
            return;

        var doc = context.document;
        var attrs = doc.getCustomProperties();
        PropertyEntry entry = null;
        switch (propType) {
            case 0 -> {
                // Stores a boolean: any argument other than "0", null included, gives true.
                attrs.add((!"0".equals(argument)), value);
            }
            case 1 -> {
                var df = Utils.NumberFormatter.dateFormat();
                int[] tw = Utils.TableWidth.VALUES;
                var date = Utils.DateParser.parse(argument, Utils.DatePattern.toPattern(df), 16);
                // A date that fails to parse compares equal to EMPTY and is skipped; otherwise the
                // span from TimeSpan.of(12.0, 3600000) is added before storing.
                if (!Utils.TableWidth.same(date, Utils.TableWidth.EMPTY)) {
                    var pt = Utils.TimeSpan.of(12.0, 3600000);
                    attrs.add(date.plus(pt.ticks), value);
                }
            }
            case 2 -> {
                double num = Utils.NumberFormatter.parseDouble(argument);
                // Fallback when the locale parse fails. With '.' as the separator, "1,234.5" loses
                // its commas and parses as 1234.5. With ',' the argument is parsed as an int.
                if (Double.isNaN(num)) {
                    char dc = Utils.NumberFormatter.decimalSeparator();
                    if (dc == '.' && argument != null) {
                        String s = argument.replace(",", "");
                        num = Utils.NumberFormatter.parseInvariantDouble(s);
                    }
                    if (dc == ',') {
                        int i = Utils.NumberFormatter.parseInt(argument);
                        num = i;
                    }
                }
                if (!Double.isNaN(num)) {
                    entry = attrs.add(num, value);
                }
            }
            case 3 -> {
                int i = Utils.NumberFormatter.parseInt(argument);
                if (i != Integer.MIN_VALUE) {
                    entry = attrs.add(i, value);
                }
            }
            case 4 -> {
                entry = attrs.add(
                        argument != null ? argument : "", value);
            }
        }
        // Only the number, integer and string cases set entry, so a suffix is attached only to
        // those.
        if (Utils.StringUtils.hasText(suffix) && (entry != null)) {
            entry.suffix = suffix;
        }
        // Clearing every field, with propType set to 8, keeps the next entry from inheriting this
        // one's data.
        value = null;
        argument = null;
        suffix = null;
        propType = 8;
    }

}
