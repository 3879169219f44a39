package document.model;

public final class PropertySet2 implements Cloneable
{

	/// <summary>
	/// Returns collection of paragraph style properties.
	/// </summary>
	public ParagraphProperties getParagraphProps()
	{
		if (this.paragraphProps == null)
			this.paragraphProps = new ParagraphProperties();
		return this.paragraphProps;
	}

	/// <summary>
	/// Returns collection of row style properties.
	/// </summary>
	public RowProperties getRowProps()
	{
		// The row properties are kept in the field named numberingProps.
		if (this.numberingProps == null)
			this.numberingProps = new RowProperties();
		return this.numberingProps;
	}

	/// <summary>
	/// Returns collection of numbering style properties.
	/// </summary>
	public NumberingProperties getNumberingProps()
	{
		// The numbering properties are kept in the field named sectionProps.
		if (this.sectionProps == null)
			this.sectionProps = new NumberingProperties();
		return this.sectionProps;
	}


	/// <summary>
	/// Returns true if none of the collections in this PropertySet have any properties set in them.
	/// </summary>
	public boolean isEmpty()
	{
		// A collection that exists but has null entries still counts as empty.
		return (textProps == null || textProps.entries == null)

				&& (paragraphProps == null || paragraphProps.entries == null)

				&& (numberingProps == null || numberingProps.entries == null)

				&& (sectionProps == null || sectionProps.entries == null);

	}

	/// <summary>
	/// Creates the list format referenced by the numbering properties, with their fill applied.
	/// </summary>
	public ListFormat createFormat(DrawingContext context)
	{
		NumberingProperties numbering = getNumberingProps();
		// Index 0 means no list, and the list index is one-based, so index 3 reads list 2.
		if (numbering.index != 0 && context.host.getModel() != null)
		{
			DocumentModel model = context.host.getModel();
			int listIndex = numbering.index - 1;
			ListFormat format = model.getLists().get(listIndex).createFormat();
			Fill fill = numbering.fill;
			if (format.getShading() != null)
				format.getShading().setFill(fill);
			return format;
		}

		return new ListFormat();
	}


	public PropertySet2 copy()
	{
		// An empty set is copied as a fresh instance rather than cloned.
		if (isEmpty())
			return new PropertySet2();

		PropertySet2 newPropertySet;

		// Shallow-copy this object (will copy object references).
		try
		{
			// clone copies only references; the collections are replaced below so the copy shares
			// none with this set.
			newPropertySet = (PropertySet2) clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}

		// Deep-copy the underlying collection objects.

		if (textProps != null)
			newPropertySet.textProps = (TextProperties) textProps.copy();

		if (paragraphProps != null)
			newPropertySet.paragraphProps = (ParagraphProperties) paragraphProps.copy();

		if (numberingProps != null)
			newPropertySet.numberingProps = (RowProperties) numberingProps.copy();

		if (sectionProps != null)
			newPropertySet.sectionProps = (NumberingProperties) sectionProps.copy();

		return newPropertySet;
	}

	public TextProperties textProps;
	public ParagraphProperties paragraphProps;
	public RowProperties numberingProps;
	public NumberingProperties sectionProps;


}
