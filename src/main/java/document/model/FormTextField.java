package document.model;

import app.io.ArrayUtils;
import app.io.NameIndex;
import app.io.StringUtils;

public final class FormTextField extends CharacterNode implements PropertySource {
    public FieldData fieldData;
    public FormulaField widget;
    public static final String emptyValue = StringUtils.repeat('\u2002', 5);

    static {
        new NameIndex(new String[]{"uppercase", "lowercase", "first capital", "title case"});
    }

    public FormTextField(Document2 document, FieldData data, ChartProperties properties) {
        super(document, '\u0001', properties);
        this.fieldData = data;
    }

    @Override
    public ContentItem copyNode(boolean deep, CloneOptions options) {
        FormTextField clone = (FormTextField) super.copyNode(deep, options);
        clone.fieldData = (FieldData) this.fieldData.copy();
        clone.widget = null;
        return clone;
    }

    @Override
    public boolean acceptVisitor(DocumentVisitor visitor) {
        return ContentItem.checkVisitorAction(visitor.visitFormField(this));
    }

    public boolean getCheckedState() {
        return this.fieldData.hasProperty(21010) ? ((boolean) this.fieldData.getProperty(21010)) : this.fieldData.getDefaultChecked();
    }

    @Override
    public int getNodeType() {
        return 25;
    }

    public int getSelectedIndex() {
        return this.fieldData.hasProperty(21070) ? ((int) this.fieldData.getProperty(21070)) : this.fieldData.getDefaultIndex();
    }

    public FormulaField getWidget() {
        if (this.widget == null) {
            Matcher2 matcher = Matcher2.of(this);

            FieldBlock block;
            int nestLevel = 0;

            // Find the matching field start node, skipping nested fields
            while (true) {
                ContentItem currentNode = matcher.node;
                int nodeKind = currentNode.getNodeType();

                if (nodeKind != 22) {
                    if (nodeKind == 24) {
                        ++nestLevel;
                    }
                } else {
                    if (nestLevel == 0) {
                        block = (FieldBlock) currentNode;
                        break;
                    }
                    --nestLevel;
                }
                if (!matcher.advance((TextStyleSlot) null, false, true, true, false, false, (Matcher2) null)) {
                    block = null;
                    break;
                }
            }

            if (block != null) {
                this.widget = block.getFormulaField();
            }
        }
        return this.widget;
    }

    public String getValueText() {
        switch (this.getType()) {
            case 70:
                if (this.getWidget() == null) {
                    return "";
                } else {
                    String value = this.getWidget().getResultText(true);
                    return StringUtils.stringsEqual(value, emptyValue) ? "" : value;
                }
            case 71:
                return this.getCheckedState() ? "1" : "0";
            case 83:
                return this.getSelectedValue();
            default:
                throw new IllegalStateException("Unknown form field type.");
        }
    }

    public void selectByValue(String value) {
        for (int i = 0; i < fieldData.getOptions().items.size(); i++) {
            boolean match = StringUtils.regionMatches(6, fieldData.getOptions().getItem(i), value);
            if (match) {
                fieldData.setProperty(21070, i);
                return;
            }
        }
    }

    public int getType() {
        return this.getWidget() != null ? this.getWidget().getType() : 0;
    }

    public String getSelectedValue() {
        int selectedIndex = this.getSelectedIndex();
        return selectedIndex >= 0 && selectedIndex < this.fieldData.getOptions().items.size() ? this.fieldData.getOptions().getItem(selectedIndex) : "";
    }

    public int getFieldKindCode() {
        switch (this.getType()) {
            case 70:
                return 0;
            case 71:
                return 1;
            case 83:
                return 2;
            default:
                throw new IllegalStateException("Unknown form field type.");
        }
    }

    @Override
    public void setAt(int propertyId, Object value) {
        this.properties.setProperty(propertyId, value);
        Box contentBox = this.getWidget() != null ? this.getWidget().getRange(1) : null;

        if (contentBox != null) {
            for (NodeCursor cursor = (NodeCursor) contentBox.iterator(); cursor.advance(true, true); ) {
                ContentItem current = cursor.current();
                PropertySource source = current instanceof PropertySource ? (PropertySource) current : null;
                if (source != null) {
                    source.setAt(propertyId, value);
                }
            }
        }
    }

    public void setName(String value) {
        ArrayUtils.requireNonNull(value, "value");
        fieldData.setValueText(value);

        FormulaField widget = getWidget();
        NamedElement start = null;
        ContentItem searchRoot = null;

        // Find the bookmark attached to this field
        if (widget != null) {
            ContentItem startNode = ((FieldBlock) getWidget().run.source).startBookmark;
            NamedElement found = startNode instanceof NamedElement ? (NamedElement) startNode : null;
            if (found == null) {
                ContentItem endNode = ((FieldBlock) getWidget().run.source).endBookmark;
                found = endNode instanceof NamedElement ? (NamedElement) endNode : null;
                if (found == null) {
                    FieldBlock fldNode = (FieldBlock) getWidget().run.source;

                    if (fldNode.getParent() != null && fldNode.isAttached()) {
                        ContentItem parentBookmark = fldNode.getParent().endBookmark;
                        if (parentBookmark instanceof NamedElement) {
                            searchRoot = parentBookmark;
                        }
                        start = (NamedElement) searchRoot;
                        searchRoot = start;
                    }
                } else {
                    start = found;
                    searchRoot = start;
                }
            } else {
                start = found;
                searchRoot = start;
            }
        }

        // Rename the bookmark to the field's new name
        if (searchRoot != null) {
            String text = fieldData.getResultText();
            ArrayUtils.requireNonNull(text, "value");

            if (searchRoot.getParentNode() == null) {
                searchRoot = searchRoot.getDocumentRoot().root;
            } else {
                while (searchRoot.getParentNode() != null) {
                    searchRoot = searchRoot.getParentNode();
                }
            }

            String targetName = start.name;
            if (searchRoot == null) {
                throw new NullPointerException("node");
            }
            TextSearch search = new TextSearch(targetName, false);
            search.anchor = start;
            searchRoot.acceptVisitor(search);

            NodeMarker2 match = search.lastNode;
            if (match == null) {
                throw new IllegalStateException(StringUtils.format("Cannot find bookmark '{0}' in the document.", targetName));
            }

            match.name = text;
            start.name = text;
        }
    }

    public void setResult(String value) {
        switch (this.getType()) {
            case 70: {
                ContainerNode source = null;
                Box box = this.getWidget() != null ? this.getWidget().getRange(1) : null;

                if (box != null) {
                    for (NodeCursor cursor = (NodeCursor) box.iterator(); cursor.advance(true, true); ) {
                        ContentItem current = cursor.current();
                        ContainerNode container = current instanceof ContainerNode ? (ContainerNode) current : null;
                        if (container != null) {
                            source = container;
                            break;
                        }
                    }
                }

                this.getWidget().setResult(value == null ? (String) this.fieldData.getProperty(21140) : value);
                if (source != null) {
                    this.properties = (TableCellStyle) source.properties.copy();
                    Box contentBox = this.getWidget() != null ? this.getWidget().getRange(1) : null;

                    if (contentBox != null) {
                        for (NodeCursor innerCursor = (NodeCursor) contentBox.iterator(); innerCursor.advance(true, true); ) {
                            ContentItem current = innerCursor.current();
                            ContainerNode innerContainer = current instanceof ContainerNode ? (ContainerNode) current : null;
                            if (innerContainer != null) {
                                innerContainer.properties = (TableCellStyle) source.properties.copy();
                            }
                        }
                    }
                }
                return;
            }
            case 71:
                ArrayUtils.requireNonNull(value, "value");
                boolean checked = Integer.parseInt(value.trim()) != 0;
                this.fieldData.setProperty(21010, checked);
                return;
            case 83:
                ArrayUtils.requireNonNull(value, "value");
                this.selectByValue(value);
                return;
            default:
                throw new IllegalStateException("Unknown form field type.");
        }
    }
}
