/*
 * Writes one footnote or endnote as a WordprocessingML element through the owning exporter's XML
 * writer. Whether it handles endnotes or footnotes is decided by the constructor's type argument.
 */
package document.model;

public final class NoteWriter extends NotesPartWriter {
	public final WordMlExporter owner;

	public NoteWriter(int type, WordMlExporter parent) {
		// Type 1 selects the model's endnotes; any other value selects its footnotes.
		super(type, type == 1 ? parent.modelContext.endnotes : parent.modelContext.footnotes, parent);
		this.owner = parent;
	}

	@Override
	public final String styleName(int value) {
		return OoxmlEnumMaps.numberingFormats.nameOf(value, "");
	}

	@Override
	public final void writeNote(FixedResultNode note) {
		if (note == null) return;
		WordMlExporter wml = this.owner;
		XmlWriter2 writer = wml.xmlWriter;
		writer.startElement(this.isEndnote() ? "w:endnote" : "w:footnote");
		boolean isEndnote = this.isEndnote();
		EntryField typeMap = isEndnote ? OoxmlEnumMaps.endnoteTypes : OoxmlEnumMaps.footnoteTypes;
		String type = typeMap.nameOf(note.value, "");
		writer.writeAttribute("w:type", type, "normal");
		// The note's content is written by the exporter into the same writer, so it lands inside
		// the element that the next line closes.
		note.acceptVisitor(wml);
		writer.endElement(false);
	}

}
