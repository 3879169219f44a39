/*
 * A TableCellConverter that adds nothing and passes its three collaborators straight to the
 * superclass.
 */
package document.model;

public final class FormatRecordStyle extends TableCellConverter
{
	public FormatRecordStyle(DocxWriterBase parent, CellContentHandler boundary,
		CellMarkHandler owner)
	{
		super(parent, boundary, owner);
	}
}
