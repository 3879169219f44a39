/*
 * Holds one shared name index built from the single tag name "sectPr".
 */
package document.model;

import app.io.NameIndex;

public abstract class SectionTags2
{
	public static final NameIndex sectionTags = new NameIndex(new String[] { "sectPr" });
}
