/*
 * Mutable holder of one run's formatting, text, caption and paragraph list; once the list has
 * items, getText and getCaption return null whatever was stored.
 */
package document.model;

import app.io.ByteState;
import app.io.StringUtils;
import java.util.ArrayList;

public final class TextRunProperties {
    public boolean bold;
    public String caption;
    public int color;
    public int alignment;
    public int direction;
    public int leftMargin = 0;
    public int rightMargin = 0;
    public int size = 3;
    public boolean italic;
    public String text;
    public int underline = 1;
    public String fontName;
    public final ItemList paragraphs;
    public int leftMarginValue;
    public byte[] data;
    public ByteState shading;
    public int level;
    public int scrolling;

    /**
     * Starts with an empty paragraph list, an empty shading state and a margin value of 1.
     */
    public TextRunProperties() {
        ItemList list = new ItemList(3, false);
        list.items = new ArrayList<>();
        this.paragraphs = list;
        this.shading = ByteState.EMPTY;
        this.leftMarginValue = 1;
    }

    public final boolean hasItems() {
        return this.paragraphs.items.size() > 0;
    }

    public final String getText() {
        if (hasItems()) {
            return null;
        }
        return this.text;
    }

    public final void setText(String value) {
        hasItems();
        // Non-empty text longer than 255 characters is cut, so 300 characters keep the first 255;
        // shorter, empty or null values are stored as given.
        this.text = StringUtils.isNotEmpty(value) && value.length() > 255 ? value.substring(0, 255) : value;
    }

    public final String getCaption() {
        if (hasItems()) {
            return null;
        }
        return this.caption;
    }
}
