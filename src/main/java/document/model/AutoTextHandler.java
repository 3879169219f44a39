/*
 * Expands an AutoText field. buildAutoText finds the first text run matching the entry name across
 * the document's source bodies. Then, under the field entry's lock, it hands the range between
 * that run's field boundaries to ExecutionEngine and copies container formatting through
 * applyFormatting. The source list is built once and cached on the shared FontSpecHolder. As a
 * StyleTarget, apply refreshes or creates FieldEntry records for a run, and isEnabled reports
 * whether the field's entry is done.
 */
package document.model;

import app.io.ListUtil;
import app.io.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class AutoTextHandler implements StyleTarget
{
    public FormulaField field;

    public AutoTextHandler(FormulaField field)
    {
        this.field = field;
    }

    public static AbstractNode buildAutoText(FormulaField field)
    {
        // The cast requires an AutoTextField; the handler is built first so applyFormatting can
        // reach the field later.
        AutoTextField afield = (AutoTextField)field;
        AutoTextHandler handler = new AutoTextHandler(field);

        if (!StringUtils.isNotEmpty(afield.getEntryName()))
            return new ErrorResult(field, "Error! No AutoText entry specified.");

        FontSpecHolder holder = field.getDocument().settings.fontSpecs;
        String name = afield.getEntryName();

        // Collect the sources lazily on first use
        if (holder.sources == null)
        {
            Document doc = holder.document;
            ArrayList list = new ArrayList<>(doc.getSourceList().names.length + 2);
            // The list is stored on the holder before any addSource call, so this block runs only
            // once per holder.
            holder.sources = list;
            BodyNode attached = doc.attachedBody;
            if (attached != null)
                ListUtil.append(list, attached);
            holder.addSource(doc.options.baseName);
            String[] sourceNames = doc.getSourceList().names;
            for (String sourceName : sourceNames)
                holder.addSource(sourceName);
        }
        ArrayList paragraphs = (ArrayList)holder.sources;

        TextRun run = null;
        // Bodies are searched in list order and the first matching run wins. run is reset to null
        // when a body is exhausted, so after the loop it is null only if no body matched,
        // including when the list is empty.
        for (int i = 0, size = paragraphs.size(); i < size; i++)
        {
            ParagraphHolder ph = ((BodyNode)paragraphs.get(i)).getParagraphs();
            BookmarkIterator iter = new BookmarkIterator(ph);
            while (true)
            {
                if (!iter.hasNext())
                {
                    run = null;
                    break;
                }
                run = (TextRun)iter.next();
                // Skips runs of kind 24 and runs whose text fails StringUtils.matchesAt against
                // the entry name with offset argument 6.
                if (run.kind == 24 || !StringUtils.matchesAt(6, run.getText(), name))
                    continue;
                break;
            }
            if (run != null)
                break;
        }

        // A missing entry returns null, not an ErrorResult.
        if (run == null)
            return null;

        // The lock covers the boundary search, execution and formatting, and the finally block
        // disposes it even if any of them throws.
        Lock guard = field.entry.acquire();
        try
        {
            ParentNode runStartAction = (ParentNode)run.getNodeAt(2, 0, false);
            ParentNode runEndAction = (ParentNode)run.getNodeAt(2, -1, false);

            ContentItem sepStart = FieldUtils.seekFieldBoundary(runStartAction, true);
            ContentItem sepEnd = FieldUtils.seekFieldBoundary(runEndAction, false);

            Box box = new Box(sepStart, sepEnd);
            ChainedFilter filter = new ChainedFilter(box.range(), ((RunNode)field.run.source).getOwnerDocument(), 0, null);
            FlagNode rootNode = (FlagNode)field.run.cursor;

            ExecutionEngine.run(box, rootNode, filter, null, 5);

            handler.applyFormatting(box, filter);
        }
        finally
        {
            guard.dispose();
        }

        return new StatusResult(field, 0);
    }

    /**
     * Copies formatting only when the box's start has a type-8 ancestor that its end does not
     * share. For example, start and end under the same type-8 node change nothing. A start with no
     * such ancestor also changes nothing, because the second lookup returns null too.
     */
    public void applyFormatting(Box box, ChainedFilter filter)
    {
        ParentNode origMarker = box.start.node.findAncestor(8);
        ParentNode currentMarker = null;
        if (origMarker != null &&
                (currentMarker = box.end.node.findAncestor(8)) != null &&
                origMarker == currentMarker)
            currentMarker = origMarker;
        else
            currentMarker = null;

        if (currentMarker == null)
        {
            ContainerNode currentContainer = (ContainerNode)box.start.node.findAncestor(8);
            if (currentContainer != null)
            {
                ContainerNode newContainer = (ContainerNode)((MarkerNode)filter.marker).copy(currentContainer, false, null);
                ContainerNode targetContainer = ((RunNode)field.run.source).ensureContainer();
                targetContainer.attributes = (ChartProperties)newContainer.attributes.copy();
                targetContainer.properties = (TableCellStyle)newContainer.properties.copy();
            }
        }
    }

    public ResultNode findResult()
    {
        RunNode content = (RunNode)field.run.source;
        return (ResultNode)content.getChild(7);
    }

    @Override
    public void apply(TokenReader fieldContext)
    {
        FormulaField field = this.field;
        if (field.hasEntry())
        {
            FieldEntry entry = field.entry;
            RunNode runNode = (RunNode)fieldContext.runNode;
            FieldNode fieldNode = (FieldNode)fieldContext.fieldNode;
            FlagNode bookmarkNode = (FlagNode)fieldContext.flagRef.get();
            boolean dropHint = entry.isActive();

            // Entries are walked only while the entry is active and its root isn't done. With a
            // selected entry the walk first skips up to it; otherwise matching starts at once.
            // Running out of elements in state 0 or 1 falls through to creating a new entry, while
            // in state 2 it returns.
            if (dropHint && !FieldEntry.rootOf(entry.owner).done)
            {
                // 0: skipping up to the selected entry, 1: looking for this run's field, 2: refreshing dependents
                int needsFieldToken;
                if (entry.selected == null)
                    needsFieldToken = 1;
                else
                    needsFieldToken = 0;

                Iterator iter = entry.iterator();
                CheckedIterator checkedIter = (CheckedIterator)iter;

                while (true)
                {
                    boolean hasNext = checkedIter.hasNext();
                    if (!hasNext)
                    {
                        if (needsFieldToken == 2)
                            return;
                        else
                            break;
                    }

                    FieldEntry element = (FieldEntry)checkedIter.next();

                    switch (needsFieldToken)
                    {
                        case 0:
                            // The selected entry itself is never matched; matching starts with the
                            // element after it.
                            if (element == entry.selected)
                                needsFieldToken = 1;
                            break;

                        case 1:
                            FormulaField formulaField = element.field;
                            RunNode currRunNode = (RunNode)formulaField.run.source;
                            // Matching is by run node identity. After the refresh, a start that
                            // isn't a plain text run ends the work; otherwise the dependents that
                            // follow are refreshed as well.
                            if (currRunNode == runNode)
                            {
                                entry.refresh(element);
                                if (!FieldUtils.isPlainTextRun(formulaField.getStart()))
                                    return;
                                needsFieldToken = 2;
                            }
                            break;

                        case 2:
                            // The first non-dependent element returns. For example, a plain-text
                            // match followed by two dependents and then one other element
                            // refreshes three entries.
                            if (element.dependent)
                                entry.refresh(element);
                            else
                                return;
                            break;

                        default:
                            throw new IllegalArgumentException();
                    }
                }
            }

            // Reached when the entry is inactive, its root is done, or no element matched this
            // run. The new entry links to the selected entry when there is one and is refreshed
            // only if it was created.
            FormulaField source = ModelUtils.createField(runNode, fieldNode, bookmarkNode);
            FieldEntry selected = entry.selected;
            FieldEntry created = FieldEntry.create(source, false, entry, selected, selected != null);
            if (created != null)
                entry.refresh(created);
        }
    }

    @Override
    public boolean isEnabled()
    {
        FormulaField field = this.field;
        return field.hasEntry() && field.entry.done;
    }

    public AutoTextHandler()
    {
    }
}
