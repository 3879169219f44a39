/*
 * Scans the reader for user-field-decl elements while findNextMatch, given the starting element's
 * name, finds more, declaring each name with its string value in the context's user fields. Other
 * known attributes are reported as unsupported, unknown ones as unexpected, and elements of any
 * other name are skipped to their end.
 */
package document.model;

import app.io.AttributeToken;
import app.io.NameIndex;
import app.io.StringUtils;
import app.render.PageLayout;

public abstract class UserFieldReader
{

	public static final NameIndex USER_FIELD_ATTRS = new NameIndex(new String[] {
			/* 0 */ "name",
			/* 1 */ "string-value",
			/* 2 */ "value-type",
			/* 3 */ "boolean-value",
			/* 4 */ "currency",
			/* 5 */ "date-value",
			/* 6 */ "time-value",
			/* 7 */ "value",
			/* 8 */ "formula"});

	static public void readUserFieldDecls(ParseContext3 context)
	{
		final PageLayout xenum = context.reader;

		// The enclosing element's name is captured before advancing, because the reader's owner
		// changes to each item as the loop runs.
		final String endElement = ((AttributeToken) xenum.owner).getName();
		while(xenum.findNextMatch(0, endElement))
		{
			if("user-field-decl".equals(((AttributeToken) context.reader.owner).getName()))
			{
				// Both start empty, so a declaration missing string-value is stored with "", and
				// one missing name is not declared at all.
				String name        = "";
				String stringValue = "";

				while(xenum.nextElement(true))
				{
					final AttributeToken enumItem = (AttributeToken) xenum.owner;
					final String itemType = enumItem.getName();
					switch(UserFieldReader.USER_FIELD_ATTRS.indexOf(itemType))
					{
						case 0: // "name"
							name = enumItem.getValue();
							continue;

						case 1: // "string-value"
							stringValue = enumItem.getValue();
							continue;

						case 2: // "value-type"
						case 3: // "boolean-value"
						case 4: // "currency"
						case 5: // "date-value"
						case 6: // "time-value"
						case 7: // "value"
						case 8: // "formula"
							context.reportUnsupportedAttribute(1, "text:user-field-decl", false);
							continue;

						default:
							// break here leaves only the switch, so the loop still moves on to the
							// next attribute just as continue does.
							context.reportUnexpectedTag("user-field-decl", enumItem.getName());
							break;
					}
				}

				if(!StringUtils.isNullOrEmpty(name))
				{
					context.context.userFields.declare(name, stringValue);
				}
			}
			else
			{
				context.reader.skipToElementEnd();
			}
		}
	}

}
