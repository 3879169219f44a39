/*
 * Base for deciding whether a field code is accepted in a given context; also indexes the
 * field-character attribute names.
 */
package document.model;

import app.io.NameIndex;

public abstract class FieldCharHandler
{

	public static final NameIndex FIELD_CHAR_ATTRS;		

	static
	{
		FIELD_CHAR_ATTRS = new NameIndex(new String[] {
				"fldCharType", "dirty", "fldLock", "begin", "separate", "end", "fldData"});
	}

	public abstract boolean accepts(String fieldCode, FieldContext contextInfo);

}
