package document.model;

import java.util.ArrayList;

import app.io.ListUtil;
import app.io.NameIndex;

/**
 * Adjusts diagrams of the two supported layouts by reordering or dropping child entries at fixed
 * positions.
 */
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
		// The group is changed only when every expected child count and type matches; otherwise
		// the original is returned untouched.
		DiagramGroup dup = (DiagramGroup) group.duplicate();
		DiagramContainer gri = (DiagramContainer) findChild(dup.children, 7, 6, 5);
		if (gri != null)
		{
			DiagramGroup fillNode = (DiagramGroup) findChild(gri.items, 2, 0, 3);
			if (fillNode != null)
			{
				DiagramGroup cnt = (DiagramGroup) findChild(fillNode.children, 7, 5, 3);

				if (cnt != null)
				{
					DiagramList outBounds = (DiagramList) findChild(cnt.children, 6, 5, 7);

					if (outBounds != null && outBounds.entries.size() == 6)
					{
						// Exchanges the first and last of exactly six entries.
						ListUtil.swap(outBounds.entries, 0, 5);
						return dup;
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
		DiagramGroup dup = (DiagramGroup) group.duplicate();
		DiagramSet ds = (DiagramSet) findChild(dup.children, 7, 4, 2);

		if (ds != null && ds.entries.size() == 20)
		{
			// Removed from the highest index down so earlier removals do not shift the later
			// positions.
			ds.entries.remove(14);
			ds.entries.remove(13);
			ds.entries.remove(7);
			ds.entries.remove(6);
			return dup;
		}
		return group;
	}
	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="findChild(ArrayList collection, int count, int index, int type)">
	public static DiagramNode findChild(ArrayList collection, int count, int index, int type)
	{
		// Returns the child at index only when the collection has exactly count items and that
		// child has the given type; otherwise null.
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
