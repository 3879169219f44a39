/*
 * Represents a structured tag node, node type 28, in the document tree. Its sdtType object is
 * chosen by a numeric code in the three-argument constructor and holds the type-specific data that
 * the typed getters read. Indexed store calls go to contentStore, and check box elements (code 13)
 * also mirror each value onto their first text span. changeMarkupLevel and applyMarkupLevel check
 * content before moving the node and its nested tags to a new level, and resolveStyle finds the
 * style by name and counts its use in the document's styles.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.ByteState;
import app.io.CounterMap;
import app.io.DateTime;
import app.io.StringEscaper;
import app.io.StringUtils;
import java.util.HashMap;

public final class SdtElement extends ParentNode implements NodeListener, IndexedStore, MarkupNode, StructuredTagNode
{
    public boolean locked;
    public boolean showingPlaceholder;
    public String title;
    /**
     * Holds a registered id, or -1 while none is registered; copyNode registers an id for the copy
     * only when this is not -1.
     */
    public int dropdownIndex;
    public String placeholderText;
    public String displayText;
    /**
     * Its getType code decides which typed getters may be called and whether setAt mirrors values
     * onto a text span.
     */
    public SdtContentType sdtType;
    /**
     * Backs every IndexedStore call; shadowStore is only created here and deep-cloned in copyNode.
     */
    public ChartProperties contentStore;
    public ChartProperties shadowStore;
    public String xpath;
    public String storeId;
    /**
     * Created with an empty xpath and empty prefix mappings and a control pointing back at this
     * element; copyNode rebinds it to the copy.
     */
    public DataBinding dataModel;
    public StyleDefinition style;
    public String styleName;
    public boolean isStyleApplied;
    public int position;
    public ByteState color;
    public int rangeStart;
    public int rangeEnd;
    public boolean isDefault;
    /**
     * Checked against the type code in the typed constructor and changed only through
     * changeMarkupLevel and applyMarkupLevel.
     */
    public int level;
    public int mappingId;
    public boolean hasChanges;
    public String tag;
    public int tabIndex;
    public boolean temporary;
    public boolean contentLocked;
    public boolean sdtLocked;
    public String alias;
    public int label;
    public boolean hasLabel;
    public int appearance;
    public String placeholderDocPart;
    public int id;
    public int webExtension;
    public String themeColor;
    public String themeTint;
    public String themeShade;
    
    /**
     * This form leaves style unset and registers no id, so changeMarkupLevel can use it as a
     * throwaway probe.
     */
    public SdtElement(final Document2 document, final int level) {
        super(document);
        this.dropdownIndex = -1;
        this.placeholderText = "";
        this.displayText = "";
        this.level = level;
        this.sdtType = new DefaultSdtType();
        this.contentStore = new ChartProperties();
        this.shadowStore = new ChartProperties();
        final DataBinding dataModel = new DataBinding();
        dataModel.xpath = "";
        dataModel.prefixMappings = "";
        dataModel.control = this;
        this.dataModel = dataModel;
    }
    
    /**
     * Any type code outside 4 to 7 and 9 to 15 throws; an allowed code is then checked against the
     * level before any type object is built.
     */
    public SdtElement(final Document2 document, final int type, final int level) {
        this(document, level);
        switch (type) {
            default: {
                throw new IllegalArgumentException("Creation of such SdtType is not allowed.");
            }
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15: {
                // Level 2 and 4 accept every allowed type, level 3 accepts only 11, 14 and 15, and
                // level 1 rejects 14 and 15; any other level throws.
                allowed: {
                    switch (level) {
                        default: {
                            throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: level");
                        }
                        case 3: {
                            if (type != 11 && type != 14 && type != 15) {
                                break;
                            }
                        }
                        case 2:
                        case 4: {
                            break allowed;
                        }
                        case 1: {
                            if (type != 14 && type != 15) {
                                break allowed;
                            }
                            break;
                        }
                    }
                    throw new IllegalArgumentException("Can not create such SdtType at this level.");
                }
                // Every code that reaches this switch has a case; for example, 11 and 12 both
                // build a TextControl, with true and false respectively.
                Object sdtType = null;
                switch (type) {
                    default: {
                        throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: type");
                    }
                    case 4: {
                        sdtType = new GroupMarkerRecord();
                        break;
                    }
                    case 9: {
                        sdtType = new NumberedItem();
                        break;
                    }
                    case 10: {
                        sdtType = new ObjectMarkNode();
                        break;
                    }
                    case 11: {
                        sdtType = new TextControl(true);
                        break;
                    }
                    case 12: {
                        sdtType = new TextControl(false);
                        break;
                    }
                    case 13: {
                        sdtType = new CheckboxControl();
                        break;
                    }
                    case 5: {
                        sdtType = new ComboBoxControl();
                        break;
                    }
                    case 7: {
                        sdtType = new GalleryControl();
                        break;
                    }
                    case 6: {
                        sdtType = new DateControl();
                        break;
                    }
                    case 14: {
                        sdtType = new RepeatingSection();
                        break;
                    }
                    case 15: {
                        sdtType = new SectionItemControl();
                        break;
                    }
                }
                this.sdtType = (SdtContentType)sdtType;
                // A default style registered for the type code is adopted together with its name,
                // but it is marked as applied only when the level is not 3.
                final StyleDefinition defaultStyle = this.getDocument().getStyles().getDefaultStyle(this.sdtType.getType());
                if (defaultStyle != null) {
                    this.style = defaultStyle;
                    this.styleName = this.style.name;
                    if (this.level != 3) {
                        this.isStyleApplied = true;
                    }
                }
                // Content is ensured first; then a new id from IdGenerator is registered in the
                // document and kept in dropdownIndex.
                LayoutEngine.ensureContent(this, false);
                this.dropdownIndex = document.getIdRegistry().register(IdGenerator.next());
            }
        }
    }
    
    /**
     * Walks the nodes that BookmarkTable yields for kind 21, casting each to TextSpan, and appends
     * the escaped text of every span whose property 130 is not FontWeight.NONE.
     */
    public final String getPlainText() {
        final StringBuilder sb = new StringBuilder();
        final NodeIterator iterator = new NodeIterator(new BookmarkTable(this, 21, true));
        while (iterator.hasNext()) {
            final TextSpan textSpan = (TextSpan)iterator.next();
            if (LayoutUtils.getProperty(textSpan, 130) != FontWeight.NONE) {
                StringEscaper.append(textSpan.text, sb);
            }
        }
        return sb.toString();
    }
    
    /**
     * This method and the IndexedStore and bounds members after it pass straight through to
     * contentStore.
     */
    @Override
    public final void clear() {
        this.contentStore.clear();
    }
    
    @Override
    public final MoveRange getStartAttributes() {
        return this.contentStore.getStartAttributes();
    }
    
    @Override
    public final BoundValue getMaxBounds() {
        return this.contentStore.getMaxBounds();
    }
    
    @Override
    public final BoundValue getMinBounds() {
        return this.contentStore.getMinBounds();
    }
    
    @Override
    public final MoveRange getTableAttributes() {
        return this.contentStore.getTableAttributes();
    }
    
    @Override
    public final Object peekAt(final int n) {
        return this.contentStore.peekAt(n);
    }
    
    @Override
    public final void removeAt(final int n) {
        this.contentStore.removeAt(n);
    }
    
    @Override
    public final Object get(final int n) {
        return this.contentStore.get(n);
    }
    
    /**
     * After storing, an element with type code 13 copies the same key and value onto its first
     * kind-21 span, running ensureContent first if there is no span yet. It then applies the
     * checked or unchecked symbol value, chosen by the CheckboxControl's checked flag.
     */
    @Override
    public final void setAt(final int key, final Object value) {
        this.contentStore.setAt(key, value);
        if (this.sdtType.getType() == 13) {
            final TextSpan textSpan = (TextSpan)this.getNodeAt(21, 0, true);
            TextSpan target;
            if (textSpan == null) {
                LayoutEngine.ensureContent(this, false);
                target = (TextSpan)this.getNodeAt(21, 0, true);
            }
            else {
                target = textSpan;
            }
            target.attributes.setAttr(key, value);
            final CheckboxControl checkboxControl = (CheckboxControl)this.sdtType;
            target.attributes.applySymbol(checkboxControl.checked ? checkboxControl.checkedSymbol.value : checkboxControl.uncheckedSymbol.value);
        }
    }
    
    /**
     * All three date getters throw IllegalStateException unless the type code is 6, and then read
     * the DateControl fields directly.
     */
    public final String getDateDisplayFormat() {
        if (this.sdtType.getType() != 6) {
            throw new IllegalStateException("DateDisplayFormat is only accessible for Date SDT type.");
        }
        return ((DateControl)this.sdtType).dateFormat;
    }
    
    public final DateTime getFullDate() {
        if (this.sdtType.getType() != 6) {
            throw new IllegalStateException("FullDate is only accessible for Date SDT type.");
        }
        return ((DateControl)this.sdtType).fullDate;
    }
    
    public final int getDateDisplayLocale() {
        if (this.sdtType.getType() != 6) {
            throw new IllegalStateException("DateDisplayLocale is only accessible for Date SDT type.");
        }
        return ((DateControl)this.sdtType).lid;
    }
    
    /**
     * Allowed for codes 5 and 4, which the typed constructor builds as ComboBoxControl and
     * GroupMarkerRecord; both are read through CloneableNode.
     */
    public final DropDownList getListItems() {
        if (this.sdtType.getType() != 5 && this.sdtType.getType() != 4) {
            throw new IllegalStateException("ListItems is only accessible for ComboBox or DropDownList SDT types.");
        }
        return ((CloneableNode)this.sdtType).listItems;
    }
    
    /**
     * Tests code 15, which the typed constructor builds as SectionItemControl; isGroupType tests
     * code 14, built as RepeatingSection.
     */
    public final boolean isCheckBox() {
        return this.sdtType.getType() == 15;
    }
    
    public final boolean isGroupType() {
        return this.sdtType.getType() == 14;
    }
    
    @Override
    public final int getMarkupLevel() {
        return this.level;
    }
    
    /**
     * The element built at level n is a probe that is never attached; it only stands in as the
     * parent for the canContain and isValidChild checks. A parent that rejects it causes
     * IllegalStateException before anything changes.
     */
    public final void changeMarkupLevel(final int n) {
        final SdtElement element = new SdtElement(this.getDocument(), n);
        if (this.getParentNode() == null || this.getParentNode().canContain(element)) {
            // Every element is first checked while keeping its own level, so a failing check
            // changes nothing; then nested elements of node kind 28 are handled before this one.
            final NodeIterator check = new NodeIterator(new BookmarkTable(this, 28, true));
            while (check.hasNext()) {
                final SdtElement nested = (SdtElement)check.next();
                applyMarkupLevel(nested.level, element, nested);
            }
            applyMarkupLevel(this.level, element, this);
            final NodeIterator iterator = new NodeIterator(new BookmarkTable(this, 28, true));
            while (iterator.hasNext()) {
                applyMarkupLevel(n, element, (SdtElement)iterator.next());
            }
            applyMarkupLevel(n, element, this);
            return;
        }
        throw new IllegalStateException("Cannot change markup level.");
    }
    
    @Override
    public final ContentItem copyNode(final boolean b, final CloneOptions cloneOptions) {
        final SdtElement sdtElement = (SdtElement)super.copyNode(b, cloneOptions);
        sdtElement.sdtType = this.sdtType.copy();
        sdtElement.contentStore = (ChartProperties)this.contentStore.deepClone();
        sdtElement.shadowStore = (ChartProperties)this.shadowStore.deepClone();
        if (this.style != null) {
            sdtElement.style = this.style;
        }
        if (this.dropdownIndex != -1) {
            sdtElement.dropdownIndex = sdtElement.getDocument().getIdRegistry().register(this.dropdownIndex);
        }
        sdtElement.dataModel = this.dataModel.copyFor(sdtElement);
        return sdtElement;
    }
    
    @Override
    public final boolean canContain(final ContentItem contentItem) {
        // Uses LayoutUtils.isValidChild with this element as the parent, the same test that
        // applyMarkupLevel runs against its probe.
        return LayoutUtils.isValidChild(contentItem, this);
    }
    
    @Override
    public final int getNodeType() {
        return 28;
    }
    
    /**
     * Opening the node is reported as a structured tag, closing it as a structured tag end.
     */
    @Override
    public final int getVisitValue(final DocumentVisitor documentVisitor) {
        documentVisitor.visitStructuredTag(this);
        return 0;
    }
    
    @Override
    public final int getVisitAction(final DocumentVisitor documentVisitor) {
        documentVisitor.visitStructuredTagEnd(this);
        return 0;
    }
    
    /**
     * Only checks: it throws when sdtType is null, or when b is false with s as the message, and
     * otherwise returns without changing anything.
     */
    public final void applyStyleName(final String s, final boolean b) {
        if (this.sdtType == null) {
            throw new IllegalStateException("Please report exception.");
        }
        if (!b) {
            throw new IllegalStateException(s);
        }
    }
    
    // Looks the style up by name when needed, then records one more use of it.
    public final void resolveStyle(final boolean b) {
        // A lookup runs when b forces it or no style is resolved yet, and only if styleName has a
        // value. The name cache comes first; on a miss the style list is searched for a kind-33
        // entry with a matching name, and a match is cached and set as the default for this type
        // code.
        if ((b || this.style == null) && StringUtils.hasValue(this.styleName)) {
            final StyleCollection styles = this.getDocument().getStyles();
            StyleDefinition found = null;
            if (!"".equals(this.styleName)) {
                final String styleName = this.styleName;
                final HashMap cache = styles.nameCache;
                StyleDefinition cached;
                // A cached null value counts as a miss and starts a fresh search.
                if (cache.containsKey(styleName)) {
                    cached = (StyleDefinition)cache.get(styleName);
                }
                else {
                    cached = null;
                }
                if (cached == null) {
                    final NodeIterator iterator = new NodeIterator(styles.getStyleList());
                    while (iterator.hasNext()) {
                        final StyleDefinition candidate = (StyleDefinition)iterator.next();
                        if (candidate.kind == 33 && StringUtils.nameEquals(candidate.name, styleName)) {
                            found = candidate;
                            break;
                        }
                    }
                    if (found != null) {
                        if (!styles.nameCache.containsKey(styleName)) {
                            ArrayUtils.put(styles.nameCache, styleName, found);
                        }
                        styles.setDefaultStyle(this.sdtType.getType(), found);
                    }
                }
                else {
                    found = cached;
                }
            }
            // If nothing matched yet, the sub-list is searched with StringUtils.equalsWith(5, ...)
            // against styleName.
            if (found == null) {
                final NodeIterator subListIterator = new NodeIterator(styles.getStyleList().getSubList());
                while (subListIterator.hasNext()) {
                    final StyleDefinition candidate = (StyleDefinition)subListIterator.next();
                    if (StringUtils.equalsWith(5, candidate.name, this.styleName)) {
                        found = candidate;
                        break;
                    }
                }
            }
            // If both searches fail, the default style for the type code is used, and that may
            // itself be null.
            this.style = found == null ? styles.getDefaultStyle(this.sdtType.getType()) : found;
        }
        // Counting runs even when no lookup happened: a style used twice before goes from 2 to 3,
        // and a first use stores 1.
        final StyleCollection styles = this.getDocument().getStyles();
        final StyleDefinition style = this.style;
        if (style != null) {
            final String name = style.name;
            final CounterMap counts = (CounterMap)styles.usage.counts;
            final int count = counts.find(name);
            if (!CounterMap.isAbsent(count)) {
                counts.store(false, name, count + 1);
                return;
            }
            counts.store(true, name, 1);
        }
    }
    
    /**
     * Compares only the parents' node types and is true when both are 3; both items must have a
     * parent.
     */
    public static boolean bothAreBlockLevel(final ContentItem first, final ContentItem second) {
        return first.getParentNode().getNodeType() == 3 && second.getParentNode().getNodeType() == 3;
    }
    
    /**
     * Walks every item from sdtElement.newWalker(). Nested tags (node type 28) are skipped because
     * changeMarkupLevel checks them on their own, and any other item that is not a valid child of
     * element throws before the level is written.
     */
    public static void applyMarkupLevel(final int level, final SdtElement element, final SdtElement sdtElement) {
        final NodeIterator iterator = new NodeIterator(sdtElement.newWalker());
        while (iterator.hasNext()) {
            final ContentItem contentItem = (ContentItem)iterator.next();
            if (contentItem.getNodeType() != 28 && !LayoutUtils.isValidChild(contentItem, element)) {
                throw new IllegalStateException("Cannot change markup level.");
            }
        }
        sdtElement.level = level;
    }
}
