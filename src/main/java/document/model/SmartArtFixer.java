/*
 * Patches two diagram shapes on a duplicate of the group, each located by exact child counts,
 * indexes and node types. The unchanged original is returned whenever the structure does not
 * match, so callers can tell a change happened by comparing references.
 */
package document.model;

import java.util.ArrayList;

import app.io.ListUtil;
import app.io.NameIndex;

public final class SmartArtFixer
{
	public static final NameIndex supportedLayouts;

	public DiagramContext context;

	static
	{
		supportedLayouts = new NameIndex(new String[] {"urn:microsoft.com/office/officeart/2005/8/layout/list1", "urn:microsoft.com/office/officeart/2005/8/layout/chevron2"});
	}

	// <editor-fold defaultstate="collapsed" desc="fixLayout(DiagramGroup group)">
	public static DiagramGroup fixLayout(DiagramGroup group)
	{
		// Walks four fixed levels; if the final list has exactly six entries, the first and last
		// entries are swapped.
		DiagramGroup copy = (DiagramGroup) group.duplicate();
		DiagramContainer container = (DiagramContainer) findChild(copy.children, 7, 6, 5);
		if (container != null)
		{
			DiagramGroup fillNode = (DiagramGroup) findChild(container.items, 2, 0, 3);
			if (fillNode != null)
			{
				DiagramGroup cnt = (DiagramGroup) findChild(fillNode.children, 7, 5, 3);

				if (cnt != null)
				{
					DiagramList outBounds = (DiagramList) findChild(cnt.children, 6, 5, 7);

					if (outBounds != null && outBounds.entries.size() == 6)
					{
						ListUtil.swap(outBounds.entries, 0, 5);
						return copy;
					}
				}
			}
		}
		return group;
	}
	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="trimDiagramNodes(DiagramGroup group)">
	public static DiagramGroup trimDiagramNodes(DiagramGroup group)
	{
		DiagramGroup copy = (DiagramGroup) group.duplicate();
		DiagramSet set = (DiagramSet) findChild(copy.children, 7, 4, 2);

		if (set != null && set.entries.size() == 20)
		{
			// Removes from the highest index down so the earlier indexes do not shift; this needs
			// exactly 20 entries.
			set.entries.remove(14);
			set.entries.remove(13);
			set.entries.remove(7);
			set.entries.remove(6);
			return copy;
		}
		return group;
	}
	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="findChild(ArrayList collection, int count, int index, int type)">
	public static DiagramNode findChild(ArrayList collection, int count, int index, int type)
	{
		// Returns null when the size differs from count or the node at index has another type.
		if (collection.size() == count)
		{
			DiagramNode child = (DiagramNode) collection.get(index);
			if (child.getNodeType() == type)
			{
				return child;
			}
		}
		return null;
	}
	// </editor-fold>
}
