/*
 * Keeps a stack of computed element styles while a document is walked. pushStyleFrame gathers the
 * rules that match an element: ID rules and rule sets, then the element's default style, inline
 * style and an optional parent style. It inherits from the current top frame, applies table,
 * header cell and monospace adjustments, and computes the final style with the formatter. It then
 * pushes the result and derives pseudo-class styles 1 and 2 for it. popStyleFrame must be called
 * once per push, and it resets the match state that rule-set fragments keep between elements.
 */
package document.model;

import java.util.ArrayList;
import java.util.HashMap;
import app.css.ByteMatrix;
import app.io.ByteState;
import app.io.ListUtil;
import app.io.StateFactory;
import app.io.StringUtils;

public final class StyleResolver {
    public ParserCore converter;
    public ByteState defaultColor;
    public int docType;
    public ArrayList frames;
    public Bitmap2 legacyManager;
    public ByteMatrix layout;
    public ByteState bodyColor;
    public ChuteFormatter formatter;
    public XmlConverter xmlConverter;
    public docx.writer.FontSpec spec;
    public StyleWriter writer;
    public Cursor4 cursor;
    public int mode;
    public ByteState state;
    public Operator2 operator;
    public ArrayList mappings;

    /**
     * The stack must not be empty, because removing index -1 from an ArrayList throws. Every
     * fragment in every rule set is reset so that the next match starts fresh.
     */
    public final void popStyleFrame() {
        frames.size();
        frames.remove(frames.size() - 1);
        ItemModel[] ruleArray = (ItemModel[]) this.layout.ruleSets;
        for (ItemModel ruleEntry : ruleArray) {
            FragmentState[] items = ruleEntry.elements;
            for (FragmentState item : items) {
                item.resetMatch();
            }
        }
    }

    /**
     * Frames are counted from the top starting at 1. Example: with 3 frames, frame(1) is list
     * index 2 and frame(3) is index 0, the bottom. Zero or any count above the size returns EMPTY.
     */
    public final StyleFrame frame(int frameReference) {
        if (frameReference <= 0 || frameReference > this.frames.size()) {
            return StyleFrame.EMPTY;
        }
        return (StyleFrame) this.frames.get(this.frames.size() - frameReference);
    }

    /**
     * Pseudo class 0 is the element's own style. Any other class is looked up in the top frame's
     * map and falls back to EMPTY when no style is stored.
     */
    public final ElementStyle getComputed(int pseudoClass) {
        StyleFrame currentFrame = frame(1);
        if (pseudoClass == 0) {
            return currentFrame.style;
        }
        ElementStyle pseudoStyle = (currentFrame.pseudoStyles == null) ? null : (ElementStyle) currentFrame.pseudoStyles.get(pseudoClass);
        return pseudoStyle != null ? pseudoStyle : ElementStyle.EMPTY;
    }

    /**
     * Builds the style for one pseudo class of the element on top of the stack. When no rule
     * matches that class, nothing is stored and getComputed later returns EMPTY.
     */
    public final void applyPseudoStyles(CascadeResult result, int pseudoClass) {
        ArrayList rules = result.rulesFor(pseudoClass);
        if (rules.size() <= 0) {
            return;
        }
        rules.size();
        ElementStyle finalStyle;
        if (rules.size() == 0) {
            finalStyle = ElementStyle.EMPTY;
        } else {
            Options computed = new Options();
            XmlConverter xml = this.xmlConverter;
            // The converter is shared with pushStyleFrame, so it is cleared before this element's
            // rules are added.
            xml.builder.clear();
            int i = 0;
            int count = rules.size();
            while (i < count) {
                ChainedMatcher rule = (ChainedMatcher) rules.get(i);
                i++;
                Fragment[] fragments = rule.fragments;
                for (Fragment fragment : fragments) {
                    FragmentStore fragmentStore = fragment.getStore();
                    xml.add(rule.style, 0, fragmentStore);
                }
            }
            xml.applyTo(computed);
            this.frames.size();
            // The pseudo style inherits from the element's own computed style, not from its
            // parent's.
            ChartPluginBase.inherit(computed, getComputed(0));
            StyleFrame rootFrame = frame(this.frames.size());
            StyleFrame currentFrame = frame(1);
            finalStyle = this.formatter.compute(computed.toStyle(), currentFrame.style, rootFrame.style, true);
        }
        this.frames.size();
        StyleFrame styleFrame = frame(1);
        if (styleFrame.pseudoStyles == null) {
            styleFrame.pseudoStyles = new StateFactory(0);
        }
        if (((ElementStyle) styleFrame.pseudoStyles.get(pseudoClass)) == null) {
            // A style already stored for this pseudo class is kept. Only the first computation is
            // recorded.
            styleFrame.pseudoStyles.put(false, finalStyle, pseudoClass);
        }
    }

    /**
     * Computes the style of an element and pushes it as the new top frame. Its parent's frame must
     * already be on top.
     */
    public final void pushStyleFrame(Element element, ElementStyle parentStyle) {
        StyleProperty property;
        Property ruleName;
        Options computedStyle = new Options();
        ByteMatrix layout = this.layout;
        String elementId = element.getAttribute("id");
        CascadeResult matchingRules = null;
        if (elementId != null) {
            // In ID mode 2 the ID is lowercased before lookup, so matching ignores case.
            if (layout.idMode == 2) {
                elementId = StringUtils.toLowerCase(elementId);
            }
            HashMap rules = (HashMap) layout.idRules;
            Object found;
            boolean hasIdRules;
            if (elementId != null && rules.containsKey(elementId)) {
                found = rules.get(elementId);
                hasIdRules = true;
            } else {
                found = null;
                hasIdRules = false;
            }
            ArrayList ruleList = (ArrayList) found;
            if (hasIdRules) {
                // Each style found for the ID is recorded under pseudo classes 0, 1 and 2 with a
                // one-element selector list.
                CascadeResult result = new CascadeResult();
                IdSelector idSelector = new IdSelector(elementId);
                int i = 0;
                int count = ruleList.size();
                while (i < count) {
                    ElementStyle rule = (ElementStyle) ruleList.get(i);
                    i++;
                    ArrayList selectors = new ArrayList();
                    selectors.add(idSelector);
                    result.add(0, selectors, rule);
                    result.add(1, selectors, rule);
                    result.add(2, selectors, rule);
                }
                matchingRules = result;
            }
        }
        // A rule set contributes only when at least one of its fragments matches. All matching
        // fragments are collected into one list and recorded under classes 0, 1 and 2.
        for (ItemModel entry : (ItemModel[]) layout.ruleSets) {
            ArrayList rules = null;
            FragmentState[] fragments = entry.elements;
            for (FragmentState fragment : fragments) {
                if (fragment.matches(element)) {
                    if (rules == null) {
                        rules = new ArrayList(fragments.length);
                    }
                    ListUtil.append(rules, (Fragment) fragment.fragment);
                }
            }
            if (rules == null) {
                continue;
            }
            if (matchingRules == null) {
                matchingRules = new CascadeResult();
            }
            ElementStyle rule = entry.style;
            CascadeResult result = matchingRules;
            result.add(0, rules, rule);
            result.add(1, rules, rule);
            result.add(2, rules, rule);
        }
        CascadeResult result = matchingRules != null ? matchingRules : CascadeResult.EMPTY;
        // The root element skips the cascade, so its computed style starts empty and gains
        // properties only from the adjustments below.
        if (!element.isRoot()) {
            ArrayList noPseudoRules = result.rulesFor(0);
            XmlConverter xml = this.xmlConverter;
            xml.builder.clear();
            // Sources are added in this order: element default, table color, matched rules, inline
            // style, then parent style.
            xml.add(this.converter.defaultStyleFor(element), 2, FragmentStore.BASE);
            FragmentStore directStore = FragmentStore.DIRECT;
            // For document type 2, tables take the color recorded from the body, or the default
            // color when no body color has been seen.
            if (this.docType == 2 && "table".equals(element.getTagName())) {
                ByteState color = this.bodyColor;
                if (color == null) {
                    color = this.defaultColor;
                }
                if (color != null) {
                    Options colorStyle = new Options();
                    Property colorProperty = new Property("color", ColorValue.fromColorCode(color));
                    colorStyle.set(colorProperty);
                    xml.add(colorStyle.toStyle(), 2, directStore);
                }
            }
            int i = 0;
            int count = noPseudoRules.size();
            while (i < count) {
                ChainedMatcher rule = (ChainedMatcher) noPseudoRules.get(i);
                i++;
                Fragment[] fragments = rule.fragments;
                for (Fragment fragment : fragments) {
                    FragmentStore fragmentStore = fragment.getStore();
                    xml.add(rule.style, 0, fragmentStore);
                }
            }
            ElementStyle inlineStyle = null;
            // A styled element supplies its own parsed style. Any other element has a non-blank
            // style attribute parsed here.
            StyledElement styled = (StyledElement) (StyledElement.class.isInstance(element) ? element : null);
            if (styled != null) {
                inlineStyle = styled.getStyle();
            } else {
                String styleAttribute = element.getAttribute("style");
                if (StringUtils.hasText(styleAttribute)) {
                    inlineStyle = new CssParser(this.docType, null).parse(new CssString(styleAttribute), false);
                }
            }
            if (inlineStyle != null && inlineStyle.getCount() != 0) {
                xml.add(inlineStyle, 0, directStore);
            }
            if (parentStyle != null) {
                xml.add(parentStyle, 0, directStore);
            }
            xml.applyTo(computedStyle);
        }
        // Inheritance happens only when a frame exists. The first pushed element inherits nothing.
        if (this.frames.size() != 0) {
            StyleFrame styleFrame = frame(1);
            ChartPluginBase.inherit(computedStyle, styleFrame.style);
        }
        Bitmap2 legacyStyles = this.legacyManager;
        String legacyStart = "-aw-margin-start";
        String startTarget = "margin";
        // The two legacy start properties are mapped onto margin and padding.
        Bitmap2.mapLegacyStart(computedStyle, legacyStart, startTarget);
        legacyStart = "-aw-padding-start";
        startTarget = "padding";
        Bitmap2.mapLegacyStart(computedStyle, legacyStart, startTarget);
        if ("table".equals(element.getTagName())) {
            property = computedStyle.properties.find("text-align");
            if (property != null) {
                ListStyle ruleRefRemoved = CssValue.CENTER;
                ValueList refList = property.value;
                // A centered table, including the WebKit and Mozilla center keywords, is changed
                // to START and marked as specified.
                if (refList.matches(ruleRefRemoved) || refList.matches(CssValue.WEBKIT_CENTER) || refList.matches(CssValue.MOZ_CENTER)) {
                    computedStyle.remove(property.getName());
                    ruleName = new Property("text-align", CssValue.START);
                    computedStyle.set(ruleName);
                    computedStyle.markSpecified("text-align");
                }
            }
            property = computedStyle.properties.find("border-collapse");
            // A collapsed border model forces border-spacing to zero.
            if (property != null && property.value.matches(CssValue.COLLAPSE)) {
                ruleName = new Property("border-spacing", CssValue.ZERO);
                computedStyle.add(ruleName);
                computedStyle.markSpecified("border-spacing");
            }
        }
        if ("th".equals(element.getTagName())) {
            property = computedStyle.properties.find("text-align");
            // Header cells get their own alignment unless one other than START is set
            boolean useHeaderAlign = property == null || property.value.matches(CssValue.START);
            if (useHeaderAlign) {
                ruleName = new Property("text-align", CssValue.HEADER_ALIGN);
                computedStyle.add(ruleName);
                computedStyle.markSpecified("text-align");
            }
        }
        // Unless bit 1 of the legacy flags is set, a monospace font with no font size gets 10.0 in
        // unit 4.
        if ((legacyStyles.flags & 1) == 0 && computedStyle.properties.find("font-size") == null) {
            property = computedStyle.properties.find("font-family");
            if (property != null && property.value.matches(CssValue.MONOSPACE)) {
                LengthValue fontSize = new LengthValue(10.0d, 4);
                ruleName = new Property("font-size", fontSize);
                computedStyle.set(ruleName);
                computedStyle.markSpecified("font-size");
            }
        }
        // The bottom frame serves as the root style. Both lookups return EMPTY while the stack is
        // empty.
        StyleFrame rootFrame = frame(this.frames.size());
        StyleFrame currentFrame = frame(1);
        ElementStyle computed = this.formatter.compute(computedStyle.toStyle(), currentFrame.style, rootFrame.style, false);
        if ("body".equals(element.getTagName())) {
            // The body color is kept for tables that come later in document type 2.
            this.bodyColor = computed.getColor("color");
        }
        // The frame is pushed before the pseudo styles are built, because applyPseudoStyles reads
        // and stores into frame(1).
        ListUtil.append(this.frames, new StyleFrame(computed, result));
        applyPseudoStyles(result, 1);
        applyPseudoStyles(result, 2);
    }
}
