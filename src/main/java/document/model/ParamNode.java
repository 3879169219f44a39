/*
 * Evaluates a hyperlink field: its first argument, minus any "url:" prefix, is joined with the \l
 * switch text to form the link target, and an error box is produced when neither has text. Locked
 * fields whose result text is not an error get a BreakAction instead. It also sorts hyperlink
 * switches into two roles and, when no result exists yet, builds a visitor targeting the
 * properties of the last field run among its nodes.
 */
package document.model;

import app.io.NameIndex;
import app.io.StringUtils;
import java.util.Iterator;

public final class ParamNode extends BaseField implements VisitableField, FieldClassifier
{
	public static final NameIndex HYPERLINK_SWITCHES;

	static
	{
		HYPERLINK_SWITCHES = new NameIndex(new String[] {
				"\\m",
				"\\n",
				"\\h",
				"\\l",
				"\\o",
				"\\t",
				"\\s",});
	}

	@Override
	public final boolean needsUpdate()
	{
		// A missing result forces an update whatever the base check says.
		return this.result == null || super.needsUpdate();
	}

	@Override
	public final LayoutBase evaluate()
	{
		final LayoutBase box;
		// Locked fields are re-evaluated only when their current result text starts with "Error!".
		if(this.isLocked() && !StringUtils.startsWith(5, this.getResultText(false), "Error!"))
		{
			box = new BreakAction(this, 1);
		}
		else
		{
			parseCode();
			String hyperlink = this.code.getArgument(0, true, false);
			if(!StringUtils.isNullOrEmpty(hyperlink)) // get rid of the 'url:' tag
			{
				if(StringUtils.startsWith(5, hyperlink, "url:"))
				{
					// Removes the four characters of the "url:" prefix.
					hyperlink = StringUtils.remove(0, 4, hyperlink);
				}
			}
			String locMarker   = this.getAnchor();
			if(StringUtils.hasText(hyperlink) && StringUtils.hasText(locMarker))
			{
				// Example: argument "doc" and \l "sec1" give "doc - sec1"; no argument with \l
				// "sec1" gives just "sec1".
				hyperlink = StringUtils.format("{0} - {1}", hyperlink, locMarker);
			}
			else if(!StringUtils.hasText(hyperlink))
			{
				if(StringUtils.hasText(locMarker))
				{
					hyperlink = locMarker;
				}
				else
				{
					hyperlink = null;
				}
			}

			if(hyperlink != null)
			{
				final Cursor2 action = new Cursor2(this, hyperlink, true);
				box = action;
			}
			else
			{
				// invalid value
				box = new ErrorBox(this, "Error! Hyperlink reference not valid.");
			}
		}

		return box;
	}

	public final String getAnchor()
	{
		this.parseCode();
		final String anchor = this.code.getSwitchText("\\l", false);
		return anchor;
	}

	@Override
	public final int classifySwitch(String ruleKey)
	{
		int role;
		// \m, \n and \h map to role 1, \l, \o, \t and \s to role 2, and any other key to 0.
		switch(ParamNode.HYPERLINK_SWITCHES.indexOf(ruleKey))
		{
			case 0: // "\\m":
			case 1: // "\\n":
			case 2: // "\\h":
				role = 1;
				break;

			case 3: // "\\l":
			case 4: // "\\o":
			case 5: // "\\t":
			case 6: // "\\s":
				role = 2;
				break;

			default:
				role = 0;
				break;
		}
		return role;
	}

	@Override
	public final FieldVisitor createVisitor()
	{
		if(this.result == null)
		{
			PropertyCollection cursor = null;
			final Iterator	   xenum   = this.getNodes(1).iterator();
			// The iterator must be a NodeCursor; the loop keeps overwriting cursor, so the last
			// FieldRun wins and cursor stays null when there is none.
			while(((NodeCursor) xenum).moveNext(true, true))
			{
				final Object o = ((NodeCursor) xenum).current();
				final FieldRun field = (o instanceof FieldRun) ? (FieldRun) o : null;
				if(field != null)
				{
					cursor = field.properties;
				}
			}

			final FormFieldSyncVisitor result = new FormFieldSyncVisitor(0);
			result.target = cursor;
			return result;
		}
		else
		{
			return EmptyFieldVisitor.INSTANCE;
		}
	}

}
