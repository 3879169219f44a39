package document.model;

public final class ListLabelFormat implements AttributeSource
{


	/// <summary>
	/// Clears direct formatting on the list label character.
	/// </summary>
	@Override
	public void clearDirectAttributes()
	{
		StyleRun run = this.owner.getListRun();
		if (run == null)
			throw new IllegalStateException("Cannot change direct attributes on a list label. Paragraph doesn't belong to a list.");

		run.getProperties().clear();
	}

	/// <summary>
	/// Sets a direct attribute of the list label.
	/// </summary>
	@Override
	public void setDirectAttribute(int id, Object value)
	{
		StyleRun run;
		run = this.owner.getListRun();
		if (run == null)
			throw new IllegalStateException("Cannot change direct attributes on a list label. Paragraph doesn't belong to a list.");

		run.getProperties().set(id, value);
	}

	/// <summary>
	/// Removes a direct attribute of the list label.
	/// </summary>
	@Override
	public void removeDirectAttribute(int id)
	{
		StyleRun run;
		run = this.owner.getListRun();
		if (run == null)
			throw new IllegalStateException("Cannot change direct attributes on a list label. Paragraph doesn't belong to a list.");

		run.getProperties().remove(id);
	}

    
	@Override
	public Object fetchAttribute(int id)
	{
			ShapeNode2 thisPara = this.paragraph;
			StyleRun run;

			// Attributes 140, 80 and 300 are never taken directly from the paragraph; 60 and 70
			// are skipped too when the list run is of kind 23.
			if (id != 140 && id != 80 && id != 300
				&& (id != 60 && id != 70
				|| (run = this.owner.getListRun()) == null || run.getKind() != 23))
			{
				// Check if the attribute is set directly.
				Object srcValue = thisPara.attributes.fetch(id);
				if (srcValue != null)
				{
					if (srcValue instanceof FontWeight)
					{
						FontWeight sysFont = (FontWeight) srcValue;
						app.document.ShapeNode listDefinition = thisPara.getListFormat(0).getDefinition();

						int cf = sysFont.value;
						// 0 and 1 are plain values; 128 copies the list definition's value and 129
						// inverts it.
						switch (cf)
						{
							case 0:
							case 1:
								return sysFont;
							case 128:
								return LayoutUtils.getAttribute((AttributeSource) listDefinition.target, id);
							case 129:
								// The inverted value of the list definition.
								return LayoutUtils.getAttribute((AttributeSource) listDefinition.target, id).negate();
							default:
								throw new IllegalStateException("Unknown boolex value.");
						}
					}

					return srcValue;
				}
			}

			// Attribute 140 always bypasses the list definition and is taken from the list style
			// or the first list.
			if (thisPara.getListFormat(0).getDefinition() != null && id != 140)
			{
				return LayoutUtils.getAttribute((AttributeSource) thisPara.getListFormat(0).getDefinition().target, id);
			}
			else
			{
				// Otherwise fetch from the list style.
				BlockList blists = thisPara.getDocument().lists;

				BlockListItem listStyle = thisPara.getListFormat(0).getListStyle();
				String listStyleName = listStyle != null ? listStyle.name : "";
				// A missing style becomes an empty name so the lookup by name still runs.
				listStyle = blists.findByName(listStyleName, true);

				if (listStyle != null && listStyle.getDefinition() != null)
					return LayoutUtils.getAttribute((AttributeSource) listStyle.getDefinition().target, id);
				// Otherwise fetch from the first item of the list.
				BlockListItem bl = thisPara.getDocument().lists.getItem(0, true);
				return LayoutUtils.getAttribute((AttributeSource) bl.getDefinition().target, id);
			}
	}


	/// <summary>
	/// Collects attributes for the list label character element.
	/// </summary>
	public ParagraphProps collectAttributes(int flags, boolean ignoreFont)
	{
		ShapeNode2 pHost = this.paragraph;

		ParagraphProps pc = pHost.collectParagraphAttributes(flags);

		// These attributes belong to the paragraph, not the label, so they are dropped from the
		// label's set.
		pc.exclude(140);
		pc.exclude(130);
		pc.exclude(370);

		// Font attributes 80 and 300 are excluded only when font is not ignored.
		if (!ignoreFont)
		{
			pc.exclude(80);
			pc.exclude(300);
		}

		// Collect run properties
		StyleRun run = pHost.getListLabelRun((flags & 8) != 0);
		if (run != null)
		{
			if (run.getKind() == 23)
			{
				// A kind 23 run drops attributes 70 and 60, matching how fetchAttribute skips
				// them.
				pc.exclude(70);
				pc.exclude(60);
			}

			if (run.getProperties().contains(50))
			{
				BlockListItem firstItem = pHost.getDocument().lists.getItem(0, false);
				if (firstItem != null)
					firstItem.formatting.applyTo(pc, 190);
			}

			if (ignoreFont)
			{
				run.getProperties().copyTo(pc, null);
			}
		}

		return pc;
	}

	/// <summary>
	/// Sets the names, order and tracker for the specified position.
	/// </summary>
	public void setNames(String[] value, String[] order, TextPositionTracker style, int position)
	{
		switch (position)
		{
			case 0:
				this.primaryNames = value;
				this.primaryOrder = order;
				this.primaryTracker = style;
				break;
			// Any position other than 0 sets the secondary slot.
			default:
				this.secondaryNames = value;
				this.secondaryOrder = order;
				this.secondaryTracker = style;
				break;
		}
	}

    
	public app.document.ShapeNode getShapeNode()
	{
		// Created on first use and then reused.
		if (this.shapeNode == null)
			this.shapeNode = new app.document.ShapeNode(this, this.paragraph.getDocument());
		return this.shapeNode;
	}

	/// <summary>
	/// Returns the direct attribute of the list label, or null if the paragraph doesn't belong to a list.
	/// </summary>
	@Override
	public Object getDirectAttribute(int format)
	{
		StyleRun run = this.owner.getListRun();
		if (run != null)
			return run.getProperties().get(format);

		return null;
	}

	public ShapeNode2 paragraph;

	public ContainerNode context;
	public ContentContext owner;
	public app.document.ShapeNode shapeNode;

	public String[] primaryNames;
	public String[] secondaryNames;
	public TextPositionTracker layoutInfo;
	public String[] primaryOrder;
	public String[] secondaryOrder;
	public TextPositionTracker primaryTracker;
	public TextPositionTracker secondaryTracker;
}
