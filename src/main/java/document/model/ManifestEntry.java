/*
 * Pairs a media type with a full path and writes self-closing xlink embed elements through the
 * document's writer.
 */
package document.model;

import app.io.NameIndex;

public final class ManifestEntry
{
	public WriterContext	document;
	public String			fullPath;
	public String			mediaType;
	public StylesDocument	parentPart;

	public static final NameIndex MANIFEST_ATTRS;		

	static
	{
		MANIFEST_ATTRS = new NameIndex(new String[] {
				"media-type", "full-path"});
	}

	public ManifestEntry(String mediaType, String fullPath)
	{
		this.mediaType = mediaType;
		this.fullPath = fullPath;
	}

	public final void writeXlinkElement(String element, String href, String classId)
	{
		// document is not set by the constructor and must be assigned before this call.
		RawXmlWriter xmlDocument = this.document.writer;
		xmlDocument.startElement(element);
		xmlDocument.writeAttribute("xlink:href", href);
		xmlDocument.writeAttribute("xlink:type", "simple");
		xmlDocument.writeAttribute("xlink:show", "embed");
		xmlDocument.writeAttribute("xlink:actuate", "onLoad");
		xmlDocument.writeAttribute("draw:class-id", classId);
		// The element is closed by writing "/>" directly, so no child content can follow it.
		xmlDocument.write("/>", false);
	}
}
