/*
 * Attribute holding a list of values that also keeps a joined text of its string entries and bumps
 * its owner's counter on every insert.
 */
package document.model;

import app.io.ListUtil;
import app.io.StringUtils;
import java.util.ArrayList;

/**
  * Base for attributes that wrap a list of values.
  */
public abstract class TextSequence extends ValueBase {

    public String text;
    public Owner2 owner;
    public ArrayList values;

    public TextSequence(int type, int style) {
        super(type, style);
        values = new ArrayList();
    }

    @Override
    public final Object duplicate() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final int size() {
        return values.size();
    }

    @Override
    public final ValueBase copy() {
        // After the shallow clone the list is rebuilt, so changes to the copy's list leave the
        // original's alone. The element references are shared, and the owner link is dropped.
        TextSequence clone = (TextSequence) duplicate();
        clone.values = new ArrayList();
        for (Object value : values) {
            ListUtil.append(clone.values, value);
        }
        clone.owner = null;
        return clone;
    }

    @Override
    public String getText() {
        return text;
    }

    public final void putValue(int index, Object value) {
        // A non-negative index pads the list with nulls up to that slot and then overwrites it;
        // for example, putValue(3, x) on an empty list appends four nulls and sets slot 3. A
        // negative index appends at the end.
        if (index >= 0) {
            while (values.size() <= index) {
                ListUtil.append(values, (Object) null);
            }
            values.set(index, value);
        } else {
            ListUtil.append(values, value);
        }
        // Only non-empty strings are added to text, via appendWith with the separator; other
        // values leave text as it was.
        String stringValue = String.class.isInstance(value) ? (String) value : null;
        if (!StringUtils.isEmpty(stringValue)) {
            text = StringUtils.appendWith(stringValue, SeparatorConstants.SEPARATOR, text);
        }
        // extraCount rises on every call, even when an existing slot is overwritten.
        if (owner != null) {
            owner.extraCount++;
        }
    }
}
