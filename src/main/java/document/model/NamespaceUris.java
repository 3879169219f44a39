/*
 * Holds namespace URI tables for documents in two conformance forms and three lists built from
 * them. namespaceAt picks an entry by index from the strict or the transitional array, and the
 * private constants name the indices of selected entries. A static initializer fills strictUris,
 * transitionalUris and vmlUris once when the class loads. Instances carry only the strict flag,
 * since every table and list is static.
 */
package document.model;

import app.io.ListUtil;
import java.util.ArrayList;

public final class NamespaceUris
{
	/**
	 * Fixed at construction; the arrays and lists below do not depend on it.
	 */
	public final boolean strict;

	/**
	 * 39 entries in the same order as transitionalNamespaces, so one index names the same
	 * namespace in both. Entries 2, 3, 11 to 25 and 28 to 38 hold the identical string in both
	 * arrays.
	 */
	public static final String[] strictNamespaces =
	{
			"http://purl.oclc.org/ooxml/officeDocument/relationships",
			"http://purl.oclc.org/ooxml/wordprocessingml/main",
			"http://schemas.microsoft.com/office/word/2006/wordml",
			"http://schemas.openxmlformats.org/schemaLibrary/2006/main",
			"http://purl.oclc.org/ooxml/officeDocument/customXml",
			"http://purl.oclc.org/ooxml/drawingml/wordprocessingDrawing",
			"http://purl.oclc.org/ooxml/drawingml/main",
			"http://purl.oclc.org/ooxml/drawingml/picture",
			"http://purl.oclc.org/ooxml/drawingml/diagram",
			"http://purl.oclc.org/ooxml/drawingml/chart",
			"http://purl.oclc.org/ooxml/drawingml/lockedCanvas",
			"http://schemas.microsoft.com/office/2006/activeX",
			"http://schemas.openxmlformats.org/package/2006/digital-signature",
			"http://schemas.microsoft.com/office/2006/digsig",
			"http://schemas.openxmlformats.org/markup-compatibility/2006",
			"http://schemas.microsoft.com/office/word/2010/wordprocessingCanvas",
			"http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing",
			"http://schemas.microsoft.com/office/word/2010/wordprocessingGroup",
			"http://schemas.microsoft.com/office/word/2010/wordprocessingInk",
			"http://schemas.microsoft.com/office/word/2010/wordprocessingShape",
			"http://schemas.microsoft.com/office/word/2010/wordml",
			"http://schemas.microsoft.com/office/word/2012/wordml",
			"http://schemas.microsoft.com/office/2011/relationships/chartColorStyle",
			"http://schemas.microsoft.com/office/2011/relationships/chartStyle",
			"http://schemas.microsoft.com/office/drawing/2008/diagram",
			"http://schemas.microsoft.com/office/drawing/2007/8/2/chart",
			"http://purl.oclc.org/ooxml/drawingml/chartDrawing",
			"http://purl.oclc.org/ooxml/officeDocument/math",
			"http://schemas.microsoft.com/office/drawing/2014/chartex",
			"http://schemas.microsoft.com/office/drawing/2015/9/8/chartex",
			"http://schemas.microsoft.com/office/drawing/2015/10/21/chartex",
			"http://schemas.microsoft.com/office/drawing/2016/5/9/chartex",
			"http://schemas.microsoft.com/office/drawing/2016/5/10/chartex",
			"http://schemas.microsoft.com/office/drawing/2016/5/11/chartex",
			"http://schemas.microsoft.com/office/word/2015/wordml/symex",
			"http://schemas.microsoft.com/office/word/2016/wordml/cid",
			"http://schemas.microsoft.com/office/word/2018/wordml",
			"http://schemas.microsoft.com/office/word/2018/wordml/cex",
			"http://schemas.microsoft.com/office/word/2020/wordml/sdtdatahash"
	};

	/**
	 * Parallel to strictNamespaces entry for entry, so any index from the constants below is valid
	 * in either array.
	 */
	public static final String[] transitionalNamespaces =
	{
			"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
			"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
			"http://schemas.microsoft.com/office/word/2006/wordml",
			"http://schemas.openxmlformats.org/schemaLibrary/2006/main",
			"http://schemas.openxmlformats.org/officeDocument/2006/customXml",
			"http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing",
			"http://schemas.openxmlformats.org/drawingml/2006/main",
			"http://schemas.openxmlformats.org/drawingml/2006/picture",
			"http://schemas.openxmlformats.org/drawingml/2006/diagram",
			"http://schemas.openxmlformats.org/drawingml/2006/chart",
			"http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas",
			"http://schemas.microsoft.com/office/2006/activeX",
			"http://schemas.openxmlformats.org/package/2006/digital-signature",
			"http://schemas.microsoft.com/office/2006/digsig",
			"http://schemas.openxmlformats.org/markup-compatibility/2006",
			"http://schemas.microsoft.com/office/word/2010/wordprocessingCanvas",
			"http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing",
			"http://schemas.microsoft.com/office/word/2010/wordprocessingGroup",
			"http://schemas.microsoft.com/office/word/2010/wordprocessingInk",
			"http://schemas.microsoft.com/office/word/2010/wordprocessingShape",
			"http://schemas.microsoft.com/office/word/2010/wordml",
			"http://schemas.microsoft.com/office/word/2012/wordml",
			"http://schemas.microsoft.com/office/2011/relationships/chartColorStyle",
			"http://schemas.microsoft.com/office/2011/relationships/chartStyle",
			"http://schemas.microsoft.com/office/drawing/2008/diagram",
			"http://schemas.microsoft.com/office/drawing/2007/8/2/chart",
			"http://schemas.openxmlformats.org/drawingml/2006/chartDrawing",
			"http://schemas.openxmlformats.org/officeDocument/2006/math",
			"http://schemas.microsoft.com/office/drawing/2014/chartex",
			"http://schemas.microsoft.com/office/drawing/2015/9/8/chartex",
			"http://schemas.microsoft.com/office/drawing/2015/10/21/chartex",
			"http://schemas.microsoft.com/office/drawing/2016/5/9/chartex",
			"http://schemas.microsoft.com/office/drawing/2016/5/10/chartex",
			"http://schemas.microsoft.com/office/drawing/2016/5/11/chartex",
			"http://schemas.microsoft.com/office/word/2015/wordml/symex",
			"http://schemas.microsoft.com/office/word/2016/wordml/cid",
			"http://schemas.microsoft.com/office/word/2018/wordml",
			"http://schemas.microsoft.com/office/word/2018/wordml/cex",
			"http://schemas.microsoft.com/office/word/2020/wordml/sdtdatahash"
	};

	public static String namespaceAt(int index, boolean next)
	{
		// A set next selects the strict array and a clear one the transitional array; an index
		// outside 0 to 38 throws ArrayIndexOutOfBoundsException.
		return (next ? strictNamespaces : transitionalNamespaces)[index];
	}

	/**
	 * These are indices into both arrays: 0xE to 0x14 cover the seven consecutive entries used for
	 * strictUris, and 0x1C to 0x21 the six used for transitionalUris.
	 */
	private static final int Namespace_OpenXmlMarkupCompat = 0xE;

	private static final int Namespace_WordProcessingCanvas2010 = 0xF;

	private static final int Namespace_WordProcessingDrawing2010 = 0x10;

	private static final int Namespace_WordProcessingGroup2010 = 0x11;

	private static final int Namespace_WordProcessingInk2010 = 0x12;

	private static final int Namespace_WordProcessingShape2010 = 0x13;

	private static final int Namespace_Word2010 = 0x14;

	private static final int Namespace_ChartEx2014 = 0x1C;

	/**
	 * This constant and the next are package-private, unlike their neighbours, so code elsewhere
	 * in the package can read these two indices.
	 */
	static final int Namespace_ChartEx2015 = 0x1D;

	static final int Namespace_ChartEx2015October = 0x1E;

	private static final int Namespace_ChartEx2016 = 0x1F;

	private static final int Namespace_ChartEx2016p1 = 0x20;

	private static final int Namespace_ChartEx2016p2 = 0x21;

	/**
	 * Filled once by the static initializer, in the order of the appends there.
	 */
	public static final ArrayList<String> strictUris = new ArrayList();

	public static final ArrayList<String> transitionalUris = new ArrayList();

	/**
	 * Holds three literal urn-style URIs and one http URI equal to entry 27 of
	 * transitionalNamespaces.
	 */
	public static final ArrayList<String> vmlUris = new ArrayList();

	static
	{
		// All seven indices read here point at entries identical in both arrays, so reading the
		// transitional array yields the same strings the strict one would.
		ListUtil.append(strictUris, namespaceAt(Namespace_WordProcessingCanvas2010, false));
		ListUtil.append(strictUris, namespaceAt(Namespace_WordProcessingDrawing2010, false));
		// Word2010 is appended third, ahead of Group, Ink and Shape, so strictUris holds indices
		// in the order 15, 16, 20, 17, 18, 19, 14.
		ListUtil.append(strictUris, namespaceAt(Namespace_Word2010, false));
		ListUtil.append(strictUris, namespaceAt(Namespace_WordProcessingGroup2010, false));
		ListUtil.append(strictUris, namespaceAt(Namespace_WordProcessingInk2010, false));
		ListUtil.append(strictUris, namespaceAt(Namespace_WordProcessingShape2010, false));
		ListUtil.append(strictUris, namespaceAt(Namespace_OpenXmlMarkupCompat, false));

		// The six indices 0x1C to 0x21 also hold the same string in both arrays and are appended
		// in ascending order.
		ListUtil.append(transitionalUris, namespaceAt(Namespace_ChartEx2014, false));
		ListUtil.append(transitionalUris, namespaceAt(Namespace_ChartEx2015, false));
		ListUtil.append(transitionalUris, namespaceAt(Namespace_ChartEx2015October, false));
		ListUtil.append(transitionalUris, namespaceAt(Namespace_ChartEx2016, false));
		ListUtil.append(transitionalUris, namespaceAt(Namespace_ChartEx2016p1, false));
		ListUtil.append(transitionalUris, namespaceAt(Namespace_ChartEx2016p2, false));

		// This list is built from literal strings only and does not read either array.
		ListUtil.append(vmlUris, "urn:schemas-microsoft-com:vml");
		ListUtil.append(vmlUris, "urn:schemas-microsoft-com:office:office");
		ListUtil.append(vmlUris, "urn:schemas-microsoft-com:office:word");
		ListUtil.append(vmlUris, "http://schemas.openxmlformats.org/officeDocument/2006/math");
	}

	/**
	 * Only stores the flag; no table is built or copied per instance.
	 */
	public NamespaceUris(boolean _strict)
	{
		strict = _strict;
	}
}
