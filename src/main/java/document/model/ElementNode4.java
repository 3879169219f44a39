/*
 * An element node with a tag name, a kind code, an attribute list and a child list, which answers
 * most tree queries with fixed null or false results. Attribute reads go through the attribute
 * list's key search, and class names and style come from the "class" and "style" entries. apply()
 * writes the element into a PendingRun by pushing it, writing each attribute, applying each child
 * in order, then popping. copy() carries over the tag, kind, sequence and attributes, but none of
 * the children.
 */
package document.model;

import document.PendingRun;

import app.io.StringUtils;
import java.util.ArrayList;
import java.util.Iterator;

public class ElementNode4 extends HtmlSpan implements StyledElement, Element2 {
    /**
     * Shared zero-length result for elements with no class, so no array is allocated per call.
     */
    public static final String[] EMPTY = new String[0];
    public int sequence;
    public double weight;
    public final String tagName;
    public final int kind;
    public final ElementChildren children;
    public final ItemList attributes;


    @Override
    public final TreeNode getFirstChild() {
        return null;
    }

    @Override
    public final boolean isDeleted() {
        return false;
    }

    @Override
    public final boolean isText() {
        return false;
    }

    @Override
    public final boolean isTable() {
        return false;
    }

    @Override
    public final String[] getClassNames() {
        // The class value is returned whole as one entry, not split on spaces; for example
        // class="a b" gives {"a b"}, while a missing or empty class gives EMPTY.
        String elementClass = getAttributeOr("class", "");
        if(StringUtils.areEqual(elementClass, "")) {
            return EMPTY;
        } else {
            return new String[] { elementClass };
        }
    }

    @Override
    public final String getAttribute(String key) {
        return getAttributeOr(key, null);
    }

    @Override
    public final String getPrefix() {
        return null;
    }

    @Override
    public final String getLanguage() {
        return null;
    }

    @Override
    public final TreeNode getParentNode() {
        return null;
    }

    public ElementNode4(String tagName, final int kind) {
        this.tagName = tagName;
        this.kind = kind;
        // Kind 1 gets a TextChildList; every other kind gets an ElementChildList with a new
        // ArrayList and this node as its owner.
        if(kind == 1) {
            children = new TextChildList();
        } else {
            ElementChildList list = new ElementChildList();
            list.items = new ArrayList<>();
            list.owner = this;
            children = list;
        }
        attributes = new ItemList(14, false);
    }

    @Override
    public final TreeNode[] getChildNodes() {
        return null;
    }

    @Override
    public final boolean isProcessingInstruction() {
        return false;
    }

    @Override
    public final TreeNode getLastChild() {
        return null;
    }

    @Override
    public final TreeNode getParent() {
        return parent;
    }

    @Override
    public final String getName() {
        return tagName;
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final String getValue() {
        return null;
    }

    @Override
    public final String getAttributeOr(final String key, final String defaultValue) {
        final NamedItem item = attributes.findByKey(key);
        // A missing key gives the caller's default, so getAttribute returns null for an absent
        // attribute.
        if(item != null) {
            return item.getText();
        }
        return defaultValue;
    }

    @Override
    public final boolean isEditable() {
        return false;
    }

    @Override
    public final boolean isEmptyContent() {
        return false;
    }

    @Override
    public void apply(final PendingRun run) {
        final String tagName = this.tagName;
        // The push has to come before the attributes and children so that they are written under
        // this element, and popAndApply runs only after all of them.
        run.pushElement(kind, tagName);
        ArrayList items = this.attributes.items;
        // When the attribute list has no backing items list, no attributes are written.
        if (items != null) {
            int size = items.size();
            int index = 0;
            while (index < size) {
                Object item = items.get(index);
                index++;
                ((NamedItem) item).writeTo(run);
            }
        }
        // Each child is cast to HtmlSpan, so a child of any other type throws ClassCastException
        // here.
        Iterator iterator = children.iterator();
        while (iterator.hasNext()) {
            ((HtmlSpan) iterator.next()).apply(run);
        }
        run.popAndApply();
    }

    public final ElementStyle getStyle() {
        // The "style" entry must be a StyleItem for this cast to succeed; with no such entry,
        // ElementStyle.DEFAULT is returned.
        final StyleItem item = (StyleItem) attributes.findByKey("style");
        if (item != null) {
            return item.style;
        }
        return ElementStyle.DEFAULT;
    }

    public final ElementNode4 copy() {
        final ElementNode4 copy = new ElementNode4(this.tagName, this.kind);
        copy.sequence = this.sequence;
        // The copy's attribute list is handed the same NamedItem objects, and weight keeps its
        // default value.
        for (final NamedItem namedItem : (Iterable<NamedItem>) this.attributes) {
            copy.attributes.addNamed(namedItem);
        }
        return copy;
    }
}
