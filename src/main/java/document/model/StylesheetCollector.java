/*
 * Gathers CSS rules for a document tree. collectStylesheets walks the tree for style, link and
 * base elements, parses style text, loads linked sheets, and finally merges rules that share a
 * selector. Each parsed rule passes through collectRule, which rebases relative ident values onto
 * the sheet's location, loads further sheets for matching type 1 rules, recurses into matching
 * type 2 groups and queues type 3 rules. visited, resourceLoader, scopeFlags and context must be
 * set by the caller before a run; visited keeps each resolved URL loaded only once, which also
 * ends cycles between sheets.
 */
package document.model;

import app.io.IdSet;
import app.io.ListCursor;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.ParamTable;
import app.io.StringUtils;
import app.io.UriUtils;
import app.io.Charset;
import java.util.ArrayList;

public final class StylesheetCollector {

    /**
     * Replaces rules and pendingNodes with new lists, so results of an earlier run are dropped;
     * visited is not reset.
     */
    public final void collectStylesheets(final TreeNode node) {
        this.rules = new ArrayList();
        this.pendingNodes = new ArrayList();
        TreeNode child = node.getFirstChild();
    walk:
        while (child != null) {
            final String tagName = child.getTagName();
            // Indexes in headElementNames are 0 style, 1 link and 2 base; any other tag matches no
            // case and is only walked through.
            switch (headElementNames.indexOf(tagName)) {
                case 1: {
                    // A link is loaded only when its type is text/css or absent, rel is
                    // stylesheet, the disabled check passes, href cleans to a non-empty URL and
                    // its media list matches.
                    if (StringUtils.equalsBy(6, child.getAttributeOr("type", "text/css"), "text/css") && StringUtils.equalsBy(6, child.getAttributeOr("rel", ""), "stylesheet") && !StringUtils.isSame(child.getAttribute("disabled"), "")) {
                        final String cleanUrl = TextUtils2.cleanUrl(child.getAttributeOr("href", ""));
                        if (cleanUrl.length() <= 0) {
                            break;
                        }
                        final String media = child.getAttributeOr("media", "");
                        if (CssParser.parseMediaTypes(new CssString(media)).matches) {
                            this.loadStylesheet(this.baseHref, cleanUrl);
                            break;
                        }
                        break;
                    } else {
                        break;
                    }
                }
                case 0: {
                    if (StringUtils.equalsBy(6, child.getAttributeOr("type", "text/css"), "text/css")) {
                        this.parseStylesheetText(child.getName(), this.baseHref);
                        break;
                    }
                    break;
                }
                // Later elements resolve against this value, so a base element only affects style
                // and link elements that come after it in walk order.
                case 2: {
                    this.baseHref = TextUtils2.cleanUrl(child.getAttributeOr("href", ""));
                    break;
                }
            }
            // depth-first walk that stays inside the given node
            TreeNode treeNode = child.getFirstChild();
            if (treeNode == null) {
                treeNode = child.getNextSibling();
                if (treeNode == null) {
                    // With no child and no next sibling, the walk climbs ancestors until one has a
                    // next sibling; reaching the start node ends the walk, so its siblings are
                    // never visited.
                    for (TreeNode outerNode = child.getParent(); outerNode != null && outerNode != node; outerNode = outerNode.getParent()) {
                        child = outerNode.getNextSibling();
                        if (child != null) {
                            continue walk;
                        }
                    }
                    child = null;
                    continue;
                }
            }
            child = treeNode;
        }
        // The merge pass keys each rule by the text of each selector fragment. Example: "h1, p
        // {a}" followed by "p {b}" yields h1 {a} and p {a}, and then p {a b} once the second rule
        // meets the existing p key.
        final ParamTable paramTable = new ParamTable(0);
        boolean changed = false;
        for (final Object item : this.rules) {
            final ChainedMatcher element = (ChainedMatcher) item;
            final Fragment[] parts = element.parts;
            for (int length = parts.length, i = 0; i < length; ++i) {
                final Fragment fragment = parts[i];
                final String key = fragment.getText();
                final ElementStyle combined = element.combined;
                ChainedMatcher merged;
                if ((merged = (ChainedMatcher) paramTable.get(key)) != null) {
                    // Declarations of the earlier rule come first and those of the current rule
                    // are added after them.
                    final Options options = new Options(merged.combined);
                    options.addAll(combined);
                    merged = new ChainedMatcher(merged.parts, options.build());
                    changed = true;
                }
                else {
                    // A single-selector rule keeps its own parts array; a multi-selector rule gets
                    // a one-fragment array per key.
                    merged = new ChainedMatcher((element.parts.length == 1) ? element.parts : new Fragment[] { fragment }, combined);
                }
                paramTable.set(merged, false, key);
            }
        }
        // If no key was shared, the original list is kept, so rules with several selectors stay
        // unsplit; otherwise rules is rebuilt from the table.
        if (changed) {
            this.rules.clear();
            ListUtil.addAll(this.rules, paramTable.values());
        }
    }

    /**
     * Parses text with the collector's scopeFlags and context, then hands each rule to collectRule
     * with context as the base for relative values.
     */
    public final void parseStylesheetText(final String text, final String context) {
        final ArrayList parseRuleList = new CssParser(this.scopeFlags, this.context).parseRuleList(new CssString(text), true);
        for (int size = parseRuleList.size(), i = 0; i < size; ++i) {
            this.collectRule((ExpressionBase)parseRuleList.get(i), context);
        }
    }

    public final void collectRule(final ExpressionBase expressionBase, final String base) {
        switch (expressionBase.getType()) {
            case 0: {
                ChainedMatcher rule = (ChainedMatcher)expressionBase;
                // Rebasing needs a non-empty base other than "."; otherwise the rule is stored
                // unchanged.
                if (StringUtils.isNotEmpty(base) && !".".equals(base)) {
                    final ElementStyle combined = rule.combined;
                    final ListCursor listCursor = (ListCursor) combined.declarations.iterator();
                scan:
                    while (listCursor.hasNext()) {
                        final StyleProperty styleProperty = listCursor.next();
                        for (int n = 0; n < styleProperty.values.size(); n++) {
                            final CssValue value = styleProperty.values.items.get(n);
                            final CssIdentValue url = (value instanceof CssIdentValue) ? ((CssIdentValue) value) : null;
                            // The first relative ident value found triggers one rewrite pass over
                            // all declarations of the rule, and then the outer scan stops.
                            if (url != null && !UriUtils.isAbsolute(url.identifier)) {
                                // rebase relative urls of every declaration onto the stylesheet location
                                final Options options = new Options(0);
                                options.declarations = combined.declarations;
                                final ListCursor cursor = (ListCursor) options.declarations.iterator();
                                while (cursor.hasNext()) {
                                    final StyleProperty current = cursor.next();
                                    final ValueArray source = new ValueArray();
                                    boolean changed = false;
                                    for (int n2 = 0; n2 < current.values.size(); n2++) {
                                        CssValue item = current.values.items.get(n2);
                                        final CssIdentValue itemUrl = (item instanceof CssIdentValue) ? ((CssIdentValue) item) : null;
                                        if (itemUrl != null) {
                                            final String identifier = itemUrl.identifier;
                                            if (!UriUtils.isAbsolute(identifier)) {
                                                item = new CssIdentValue(UriUtils.combine(base, identifier));
                                                changed = true;
                                            }
                                        }
                                        source.add(item);
                                    }
                                    // Only declarations with at least one rebased value are
                                    // rebuilt, keeping their name and important flag;
                                    // ensureWritable is called before each put.
                                    if (changed) {
                                        final String name = current.getName();
                                        final Property property = new Property(new ValueList(source), name, current.important);
                                        options.ensureWritable();
                                        options.declarations.put(property.getName(), property);
                                    }
                                }
                                // The rule added to rules is a new ChainedMatcher with the same
                                // parts and the rewritten declarations.
                                rule = new ChainedMatcher(rule.parts, options.build());
                                break scan;
                            }
                        }
                    }
                }
                ListUtil.add(this.rules, rule);
                return;
            }
            case 1: {
                final NamedStyleValue namedStyleValue = (NamedStyleValue) expressionBase;
                // The named sheet is loaded only when its media condition matched, and the name
                // resolves against the current base.
                if (namedStyleValue.value.matches) {
                    this.loadStylesheet(base, namedStyleValue.name);
                    break;
                }
                break;
            }
            case 2: {
                final CompositeNode compositeNode = (CompositeNode) expressionBase;
                // Children of a matching group are collected with the same base; a group that does
                // not match is dropped whole, children included.
                if (compositeNode.defaultValue.matches) {
                    final ExpressionBase[] children = compositeNode.children;
                    for (int length = children.length, i = 0; i < length; ++i) {
                        this.collectRule(children[i], base);
                    }
                    break;
                }
                break;
            }
            case 3: {
                this.pendingNodes.add((ImportRule) expressionBase);
                break;
            }
        }
    }

    /**
     * The resolved URL is the key in visited, and it is added before fetching, so a repeated link,
     * a cycle or a failed fetch never causes a second load.
     */
    public final void loadStylesheet(final String base, final String href) {
        final String url = UriUtils.resolve(base, href);
        final IdSet visited = this.visited;
        if (visited.entries.containsKey(url)) {
            return;
        }
        visited.add(url);
        // resolveBytes receives base and href rather than the resolved URL; a null buffer leaves
        // text null, and nothing is parsed.
        final byte[] data = this.resourceLoader.resolveBytes(1, base, href).buffer;
        String text;
        if (data == null) {
            text = null;
        }
        else {
            text = Charset.forCodePage(65001).decode(data);
        }
        if (text != null) {
            // Rules from the loaded sheet rebase their relative values on that sheet's own base,
            // not on the document's.
            this.parseStylesheetText(text, UriUtils.getBase(url));
        }
    }

    /**
     * Type 3 rules queued by collectRule during a run.
     */
    public ArrayList pendingNodes;
    /**
     * Resolved URLs already loaded; it must be supplied by the caller and persists across runs.
     */
    public IdSet visited;
    /**
     * Collected rules in the order found, replaced by the merged set when selectors overlap.
     */
    public ArrayList rules;
    public int scopeFlags;
    public DocWriterState resourceLoader;
    public Anchor context;
    /**
     * Set by the most recent base element in walk order, and null until a caller or a base element
     * sets it.
     */
    public String baseHref;
    public static final NameIndex headElementNames;

    static {
        headElementNames = new NameIndex(new String[] { "style", "link", "base" });
    }
}
