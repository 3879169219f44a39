/*
 * A document node holding one string of text, with methods that split it at an offset into two
 * sibling spans that carry duplicated attributes. Each split inserts the new span through the
 * parent and then trims this span with removeRange.
 */
package document.model;

import app.io.StringUtils;

/// Holds a run of plain text.
public final class TextSpan extends ContainerNode {
    public String text;
    public static final int[] TEXT_PROPERTY_KEYS = {30, 40, 60, 70, 190, 230, 235, 240, 380, 390};
    public static final int[] PROPERTY_KEYS = {30, 40, 250, 260, 270, 340, 350};

    /**
     * Null text is rejected; the shorter constructors supply a new property collection and empty
     * text.
     */
    public TextSpan(Document2 doc, String initialText, ChartProperties attrs) {
        super(doc, attrs);
        if (initialText == null) {
            throw new NullPointerException("text");
        }
        this.text = initialText;
    }

    public TextSpan(Document2 doc, String initialText) {
        this(doc, initialText, new PropertyCollection());
    }

    public TextSpan(Document2 doc) {
        this(doc, "");
    }

    @Override
    public final boolean acceptVisitor(DocumentVisitor visitor) {
        return ContentItem.checkVisitorAction(visitor.visitBorder(this));
    }

    @Override
    public final int getNodeType() {
        return 21;
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isBreakRun() {
        return false;
    }

    /// Moves the text after the offset into a new span inserted after this one.
    public final void detachSuffix(int splitOffset) {
        // Offsets of 0, or at or past the length, do nothing. For "abcdef" and offset 2, a span
        // "cdef" goes after this one and this one keeps "ab".
        if (splitOffset > 0 && splitOffset < this.text.length()) {
            getParentNode().insertChild(new TextSpan(getDocument(), this.text.substring(splitOffset, (this.text.length() - splitOffset) + splitOffset), (PropertyCollection) attributes.duplicate()), this, true);
            removeRange(0, splitOffset, false);
        }
    }

    /**
     * Keeps only the length characters starting at start, so start 2 and length 3 on "abcdef"
     * leave "cde", and length 0 empties the text. With copyOnWrite the change lands on the copy
     * from cloneNode(false), which is returned, and this span stays untouched.
     */
    public final TextSpan removeRange(int start, int length, boolean copyOnWrite) {
        TextSpan self = copyOnWrite ? (TextSpan) cloneNode(false) : this;
        if (length == 0) {
            self.setText("");
        } else {
            self.setText(self.text.substring(start, length + start));
        }
        return self;
    }

    public final void setText(String value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        // Equal text returns early and leaves the span unchanged.
        if (StringUtils.areEqual(this.text, value)) {
            return;
        }
        getDocument().getClass();
        this.text = value;
    }

    /// Moves the text before the offset into a new span inserted before this one and returns it.
    public final TextSpan detachPrefix(int splitOffset) {
        // Returns null for offsets outside 1 to length - 1. For "abcdef" and offset 2, the new
        // span "ab" is inserted before this one and returned, and this one keeps "cdef".
        if (splitOffset > 0 && splitOffset < this.text.length()) {
            ParentNode parent = getParentNode();
            TextSpan prefix = new TextSpan(getDocument(), this.text.substring(0, splitOffset), (PropertyCollection) attributes.duplicate());
            parent.insertChild(prefix, this, false);
            removeRange(splitOffset, this.text.length() - splitOffset, false);
            return prefix;
        }
        return null;
    }

    @Override
    public final String getText() {
        return this.text;
    }
}
