/*
 * Node with element code 21 that keeps its list level, a character and two numbering flags as
 * keyed properties. It also accepts more items in matching than its base class does.
 */
package document.model;

public final class CharacterProperty extends BaseNode {
    public final void setListLevel(int i) {
        // The flag passed with the value is false only when the level is -1.
        setProperty(i != -1, i, 15510);
    }

    @Override
    public final int getElementCode() {
        return 21;
    }

    @Override
    public final boolean matches(ContentItem item) {
        // If the base match fails, the item can still match when it has node type 35 and its rules
        // report code 24 or 25. Every other item is rejected.
        if (!super.matches(item))
        {
            if (item.getNodeType() == 35)
            {
                int code = ((TreeElement) item).rules.getElementCode();
                if (code == 24 || code == 25)
                    return true;
            }
            return false;
        }

        return true;
    }

    public final char getCharacter() {
        return (Character) getProperty(15045);
    }

    public final void setCharacter(char c) {
        setProperty(c != '\u222b', c, 15045);
    }

    public final boolean isAutoNumbered() {
        return (Boolean) getProperty(15530);
    }

    public final boolean isLegalNumbering() {
        return (Boolean) getProperty(15210);
    }
}
