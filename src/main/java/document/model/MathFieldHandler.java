/*
 * Turns math elements met while parsing into output effects keyed by the current node's type
 * number. beginElement appends one MathElement per recognised type, handleStartElement opens an
 * argument field when the start text is a switch allowed for that type, and finishElement closes
 * any still-open field and then one more group. fieldOpen records whether a field group needs
 * closing, and createChildHandler gives nested math types a fresh handler and content types a
 * MathContentHandler.
 */
package document.model;

import app.io.NameIndex;

public final class MathFieldHandler extends RtfStateHandler
{
	public static final NameIndex MATH_SWITCHES;

	static
	{
		// Positions matter: handleStartElement switches on these indices 0 to 7, so reordering or
		// inserting entries changes which switches open fields.
		MATH_SWITCHES = new NameIndex(new String[] {
				"\\mnum", "\\mden",
				"\\mfName",
				"\\me",
				"\\mlim",
				"\\msup", "\\msub",
				"\\mdeg"});
	}

	/**
	 * True once beginField has opened a group that the next beginField or finishElement has not
	 * yet closed.
	 */
	public boolean fieldOpen;

	public MathFieldHandler(ParseContext context)
	{
		super(context);

		this.fieldOpen = false;
	}

	@Override
	public final void handleStartElement(AttributeEvent event)
	{
		// Each case lists the switch indices its type accepts; a match opens a field and returns,
		// while any other text, and types not listed such as 138 and 214, go on to the base
		// handler.
		switch(this.context.elements.current().node.getType())
		{
			case 139:
			case 196:
			case 197:
			case 198:
			case 199:
			case 207:
			case 208:
			case 211:
			case 216:
			case 228:
				// Types in this group accept only index 3, "\me".
				if(MathFieldHandler.MATH_SWITCHES.indexOf(event.readText()) == 3)
				{
					// "\me"
					beginField(event);
					return;
				}
				break;

			case 209:
				switch(MathFieldHandler.MATH_SWITCHES.indexOf(event.readText()))
				{
					case 0:
					case 1:
						// "\mnum", "\mden"
						beginField(event);
						return;
				}
				break;

			case 210:
				switch(MathFieldHandler.MATH_SWITCHES.indexOf(event.readText()))
				{
					case 2:
					case 3:
						// "\mfName", "\me"
						beginField(event);
						return;
				}
				break;

			case 212:
			case 213:
				switch(MathFieldHandler.MATH_SWITCHES.indexOf(event.readText()))
				{
					case 3:
					case 4:
						// "\me", "\mlim"
						beginField(event);
						return;
				}
				break;

			case 215:
			case 224:
			case 226:
			case 227:
				switch(MathFieldHandler.MATH_SWITCHES.indexOf(event.readText()))
				{
					case 3:
					case 5:
					case 6:
						// "\me", "\msup", "\msub"
						beginField(event);
						return;
				}
				break;

			case 223:
				switch(MathFieldHandler.MATH_SWITCHES.indexOf(event.readText()))
				{
					case 3:
					case 7:
						// "\me", "\mdeg"
						beginField(event);
						return;
				}
				break;

			case 225:
				switch(MathFieldHandler.MATH_SWITCHES.indexOf(event.readText()))
				{
					case 3:
					case 6:
						// "\me", "\msub"
						beginField(event);
						return;
				}
				break;
		}

		super.handleStartElement(event);
	}

	public final void beginField(AttributeEvent event)
	{
		// A field still open from the previous argument is closed first, so consecutive arguments
		// become sibling groups rather than nested ones.
		if(this.fieldOpen)
		{
			this.context.output.endGroup();
		}

		String fldInst = event.readText();

		// The raw start text is mapped through MATH_KEYWORDS to the keyword number stored in the
		// argument element.
		int keyword = Constants.MATH_KEYWORDS.lookup(0, fldInst);
		addEffect(new MathArgumentElement(keyword));

		this.fieldOpen = true;
	}

	@Override
	public final void finishElement()
	{
		switch(this.context.elements.current().node.getType())
		{
			case 138:
			case 139:
			case 196:
			case 197:
			case 198:
			case 199:
			case 207:
			case 208:
			case 209:
			case 210:
			case 211:
			case 212:
			case 213:
			case 214:
			case 215:
			case 216:
			case 223:
			case 224:
			case 225:
			case 226:
			case 227:
			case 228:
				// conditionally end the opened field
				if(this.fieldOpen)
				{
					this.context.output.endGroup();
				}

				// This endGroup runs for every listed type, so a type with an open field ends two
				// groups here and one without ends one.
				this.context.output.endGroup();
				return;
		}

		super.finishElement();
	}

	@Override
	public final void beginElement(AttributeEvent event)
	{
		// Each recognised type appends its own MathElement class and returns; unrecognised types
		// are left to the base handler.
		switch(this.context.elements.current().node.getType())
		{
			case 138:
				addEffect(new MathElement138());
				return;

			case 139:
				addEffect(new MathElement139());
				return;

			case 196:
				addEffect(new MathElement196());
				return;

			case 197:
				addEffect(new MathElement197());
				return;

			case 198:
				addEffect(new MathElement198());
				return;

			case 199:
				addEffect(new MathElement199());
				return;

			case 207:
				addEffect(new MathElement207());
				return;

			case 208:
				addEffect(new MathElement208());
				return;

			case 209:
				addEffect(new MathElement209());
				return;

			case 210:
				addEffect(new MathElement210());
				return;

			case 211:
				addEffect(new MathElement211());
				return;

			case 212:
				addEffect(new MathElement212());
				return;

			case 213:
				addEffect(new MathElement213());
				return;

			case 214:
				addEffect(new MathElement214());
				return;

			case 215:
				addEffect(new MathElement215());
				return;

			case 216:
				addEffect(new MathElement216());
				return;

			case 223:
				addEffect(new MathElement223());
				return;

			case 224:
				addEffect(new MathElement224());
				return;

			case 225:
				addEffect(new MathElement225());
				return;

			case 226:
				addEffect(new MathElement226());
				return;

			case 227:
				addEffect(new MathElement227());
				return;

			case 228:
				addEffect(new MathElement228());
				return;
		}

		super.beginElement(event);
	}

	@Override
	public final ElementResult createChildHandler(ElementNode node)
	{
		// Nested math types get a new MathFieldHandler sharing this context, while the content
		// types get a MathContentHandler.
		int type = node.getType();
		switch(type)
		{
			case 139:
			case 196:
			case 197:
			case 198:
			case 199:
			case 207:
			case 208:
			case 209:
			case 210:
			case 211:
			case 212:
			case 213:
			case 214:
			case 215:
			case 216:
			case 223:
			case 224:
			case 225:
			case 226:
			case 227:
			case 228:
				return new MathFieldHandler(this.context);

			case 140:
			case 141:
			case 142:
			case 151:
			case 156:
			case 162:
			case 164:
			case 165:
			case 168:
			case 169:
			case 170:
			case 175:
			case 181:
			case 183:
			case 184:
			case 185:
			case 187:
			case 188:
			case 189:
			case 190:
			case 193:
			case 195:
			case 200:
			case 217:
			case 229:
				final MathContentHandler contentHandler = new MathContentHandler(this.context);
				// The state is built with a reference to the handler and then assigned to it, so
				// both are linked before the handler is returned.
				contentHandler.state = new MathContentState(this.context, contentHandler);
				return contentHandler;
		}

		return super.createChildHandler(node);
	}

	public final void addEffect(MathElement effect)
	{
		// Every effect is wrapped in an ImageInfo with the context's document and a new empty
		// PropertyCollection before being appended to the output.
		this.context.output.append(new ImageInfo(
				this.context.document, effect,
				new PropertyCollection()));
	}

}
