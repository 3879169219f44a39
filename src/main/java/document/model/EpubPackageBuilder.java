package document.model;

import fonts.FontSpec;
import app.io.ArrayUtils;
import app.io.AttributeToken;
import app.io.IdSet;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.NameMap;
import app.io.StreamReader;
import app.io.StringUtils;
import app.io.TextHelpers;
import app.render.PageLayout;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads EPUB content files into one document, renaming files and bookmarks to unique generated
 * names so links across files still resolve.
 */
public final class EpubPackageBuilder extends ResourceCallback implements ValueSource2
{
    public static final NameIndex manifestAttributes = new NameIndex(new String[]{ "manifest", "spine", "href", "id", "media-type", "full-path" });

    public BuildContext context;
    public HashMap files;
    public String opfPath;
    public String currentFile;
    public IdSet itemList;
    public HashMap fileNames;
    public HashMap bookmarks;
    public IdSet htmlFiles;
    public IdSet order;
    public ValueSource2 fallback;

    @Override
    public final int measure(FontSpec spec)
    {
        // Font paths are taken relative to the file being parsed; without a current file the
        // relative step has nothing to anchor to.
        String path = TextHelpers.normalize(FieldFactory.resolveRelative(currentFile, spec.path));
        StreamReader stream = findFile("/" + path);

        if (stream == null)
        {
            if (fallback != null)
                return fallback.measure(spec);

            spec.data = null;
            // Returns 2 both when data was read and when it was cleared; only a fallback source
            // can return otherwise.
            return 2;
        }

        spec.data = stream.read();
        return 2;
    }

    public final StreamReader findFile(String path)
    {
        // Keys in files are cleaned paths with a leading slash; an unknown path gives null.
        String key = StringUtils.clean(path);
        Object result = null;

        if (key != null && files.containsKey(key))
            result = files.get(key);

        return (StreamReader) result;
    }

    public static void checkNamespace(PageLayout root, String name, String ns)
    {
        if (!StringUtils.matches(((AttributeToken) root.owner).getNamespace(), ns))
            throw new IllegalStateException(StringUtils.format("The file {0} contains an element with an invalid namespace.", name));
    }

    public final void processFiles(ArrayList paths)
    {
        // Each round parses the paths found by the previous round, and stops when a round finds no
        // new files.
        ArrayList list = paths;

        // Files referenced by hyperlinks are loaded in the next round
        while (list.size() != 0)
        {
            BuildContext ctx = context;
            DocWriterState state = new DocWriterState(this);
            ArrayList roots = new ArrayList();
            ArrayList items = new ArrayList();
            ArrayList blocks = new ArrayList();
            int count = list.size();

            for (int i = 0; i < count; ++i)
            {
                String path = (String) list.get(i);
                // The first loaded item reuses the current container; later ones each start a new
                // one.
                boolean isFirstItem = itemList.entries.size() == 0;
                StreamReader stream = findFile("/" + path);
                NameMap names;
                ParentNode root;

                if (stream == null)
                {
                    // The formatted message is built but not used; a missing file just adds no
                    // root.
                    StringUtils.format("The file '{0}' was skipped because it doesn't exist in the package.", path);
                    names = null;
                    root = null;
                }
                else
                {
                    if (!isFirstItem)
                        ctx.nextContainer();

                    itemList.add(path);
                    ContainerNode p = ctx.currentContainer();
                    ParseOptions options = new ParseOptions();
                    ContentItem originalParent = p.current;
                    boolean isXhtml = false;

                    // A file counts as XHTML when listed as HTML or when its name matches "xhtml"
                    // or "xht" from index 6.
                    if (htmlFiles.entries.containsKey(path) ||
                        StringUtils.startsWithIgnoreCase(6, path, "xhtml") ||
                        StringUtils.startsWithIgnoreCase(6, path, "xht"))
                    {
                        isXhtml = true;
                    }

                    options.xhtml = isXhtml;
                    currentFile = path;

                    try
                    {
                        DocumentParser parser = new DocumentParser(options, 55, state);
                        parser.parse(stream, null, ctx);
                        names = parser.result;
                    }
                    finally
                    {
                        // Cleared in finally so resolve never sees a stale file after a parse
                        // failure.
                        currentFile = null;
                    }

                    ctx.setCurrent(ctx.currentContainer().getFirstChild2().getStyleList().lastChild);

                    ContainerNode container = p;

                    if (p.getLinkedNode() == null && !isFirstItem)
                        container = ctx.nextContainer();

                    ContentItem finalCurrent = container.current;

                    // If parsing ended inside a table node, that node becomes the root and
                    // insertion moves to the cell's layout container.
                    if (finalCurrent != originalParent && finalCurrent != null && finalCurrent.getNodeType() == 5)
                    {
                        TableNode node = (TableNode) container.current;
                        root = node;
                        container = ((CellNode) ((ComputedNode) node.getContainer()).getContainer()).getLayoutInfo();
                    }
                    else
                    {
                        root = container;
                    }

                    String mapped = mapFileName(path);
                    Document tempDoc = ctx.document;
                    FieldEndNode end = new FieldEndNode(tempDoc, mapped);
                    // The end node is inserted first and the bookmark after it, both at
                    // firstChild, so the bookmark ends up ahead of the end node.
                    container.insertChild(end, container.firstChild, false);
                    Document tempDoc2 = ctx.document;
                    Bookmark bookmark = new Bookmark(tempDoc2, mapped, 0);
                    container.insertChild(bookmark, container.firstChild, false);
                    // Recording the file bookmark in order keeps the renaming pass below from
                    // mapping it again.
                    order.add(bookmark);
                }

                if (root != null)
                {
                    ListUtil.add(roots, path);
                    ListUtil.add(items, root);
                    ListUtil.add(blocks, names);
                }
            }

            list = new ArrayList();

            for (int i = 0; i < roots.size(); ++i)
            {
                String path = (String) roots.get(i);
                ContentItem curItem = (ContentItem) items.get(i);
                // Each root is walked until the next root begins, so no node is renamed twice.
                ContentItem next = i + 1 < items.size() ? (ContentItem) items.get(i + 1) : null;

                while (curItem != null && curItem != next)
                {
                    if (curItem.isContainer())
                    {
                        BookmarkTable index;

                        if (curItem.isContainer())
                        {
                            ParentNode node = (ParentNode) curItem;
                            index = new BookmarkTable(node, 9, true);
                        }
                        else
                        {
                            index = Level.EMPTY;
                        }

                        if (index.getCount() > 0)
                        {
                            NameMap map = (NameMap) blocks.get(i);

                            if (context.document.settings != null && path.length() > 1)
                            {
                                BookmarkIterator iter = new BookmarkIterator(index);

                                while (iter.hasNext())
                                {
                                    Bookmark entry = (Bookmark) iter.next();

                                    // Bookmarks already in order are skipped; the rest get a name
                                    // keyed by path and their own name, and matching entries in
                                    // the parsed name map are kept in step.
                                    if (!order.entries.containsKey(entry))
                                    {
                                        String mapped = mapBookmark(StringUtils.clean(path), entry.name);

                                        if (map.containsName(entry.name))
                                        {
                                            FieldEndNode target = map.getByName(entry.name);
                                            target.name = mapped;
                                        }

                                        entry.name = mapped;
                                        order.add(entry);
                                    }
                                }
                            }
                        }

                        BookmarkTable fields;

                        if (curItem.isContainer())
                        {
                            ParentNode node = (ParentNode) curItem;
                            fields = new BookmarkTable(node, 22, true);
                        }
                        else
                        {
                            fields = Level.EMPTY;
                        }

                        if (fields.getCount() > 0)
                        {
                            BookmarkIterator iter = new BookmarkIterator(fields);

                            while (true)
                            {
                                boolean hasNext;

                                try
                                {
                                    hasNext = iter.hasNext();
                                }
                                catch (Exception e)
                                {
                                    throw new RuntimeException(e);
                                }

                                if (!hasNext)
                                    break;

                                FormulaField field;

                                try
                                {
                                    field = ((FieldBlock) iter.next()).getField();
                                }
                                catch (Exception e)
                                {
                                    throw new RuntimeException(e);
                                }

                                // Only type 88 fields whose start is followed by a type 21 span
                                // are rewritten.
                                if (field.getType() == 88)
                                {
                                    ContentItem start = field.range.start;

                                    if (start.nextSibling.getNodeType() == 21)
                                    {
                                        TextSpan span = (TextSpan) start.nextSibling;
                                        HyperlinkCode opt = HyperlinkCode.parse(span.text);

                                        // A link with no target points inside the same file, so
                                        // only its bookmark is remapped.
                                        if (!StringUtils.isNotEmpty(opt.target))
                                        {
                                            String mappedBookmark = mapBookmark(path, (String) opt.bookmark);
                                            opt.setBookmark(mappedBookmark);
                                        }
                                        else
                                        {
                                            String target = StringUtils.clean(opt.target);
                                            int[] table = CharUtils.table;
                                            target = StringUtils.trimChar('"', target);
                                            // The target has surrounding quotes stripped and
                                            // doubled backslashes collapsed before it is
                                            // normalized.
                                            target = target.replace("\\\\", "\\");
                                            target = TextHelpers.normalize(target);

                                            if (StringUtils.isNotEmpty(target) && !TextHelpers.isExternal(target))
                                            {
                                                String resolved = FieldFactory.combinePaths(path, target);

                                                // Packaged files not yet loaded are queued for the
                                                // next round, so each file is parsed at most once.
                                                if (files.containsKey("/" + resolved) && !itemList.entries.containsKey(resolved) && !list.contains(resolved) && resolved.length() > 1)
                                                {
                                                    ListUtil.add(list, resolved);
                                                }

                                                String mappedBookmark = null;

                                                if (StringUtils.isNotEmpty((String) opt.bookmark))
                                                {
                                                    mappedBookmark = mapBookmark(resolved, (String) opt.bookmark);
                                                }
                                                else
                                                {
                                                    mappedBookmark = mapFileName(resolved);
                                                }

                                                opt.setBookmark(mappedBookmark);
                                                // Clearing the target turns a cross-file link into a
                                                // bookmark link within the merged document.
                                                opt.target = "";
                                            }
                                        }

                                        span.setText(opt.build());
                                    }
                                }
                            }
                        }
                    }

                    ContentItem section;
                    ContentItem following;

                    // At the last sibling, the walk continues at the first node of the following
                    // section's body; otherwise it moves to the next sibling.
                    if (curItem.nextSibling == null && (section = (StyledNode) curItem.findAncestor(2)) != null && (following = section.nextSibling) != null)
                    {
                        curItem = ((StyledNode) following).getBody().getFirstNode();
                    }
                    else
                    {
                        curItem = curItem.nextSibling;
                    }
                }
            }

            if (list.size() <= 0)
                return;
        }
    }

    /**
     * Unseen names get "epubfile" plus the map size plus one, e.g. with two entries the third is
     * "epubfile3"; a known name keeps its first mapping.
     */
    public final String mapFileName(String s)
    {
        HashMap map = fileNames;
        String result = null;

        if (s != null && map.containsKey(s))
        {
            result = (String) map.get(s);
        }
        else
        {
            int size = map.size() + 1;
            String prefix = "epubfile" + Integer.toString(size);
            ArrayUtils.put(map, s, prefix);
            return prefix;
        }

        return result;
    }

    /**
     * The key joins path and bookmark with "#"; new keys get "epubbookmark" plus a running count.
     */
    public final String mapBookmark(String path, String bookmark)
    {
        HashMap h = this.bookmarks;
        String key = path + "#" + bookmark;
        String hashed = null;

        if (key != null && h.containsKey(key))
        {
            hashed = (String) h.get(key);
        }
        else
        {
            int count = h.size() + 1;
            String newName = "epubbookmark" + Integer.toString(count);
            ArrayUtils.put(h, key, newName);
            return newName;
        }

        return hashed;
    }
}
