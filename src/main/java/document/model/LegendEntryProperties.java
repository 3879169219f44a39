/*
 * A property store for one chart legend entry that keeps its own values in an OverrideState and
 * falls back to the chart host's current style and then to the document defaults. setAt and
 * resolveProperty seed the override from a copy of the current style before writing into it. get
 * reads the override and reaches the fallbacks only for key 830, and peekAt adds fixed defaults
 * when resolution gives null.
 */
package document.model;

import app.io.FloatMath;
import app.io.TextProps;

public final class LegendEntryProperties implements IndexedStore, Cloneable
{
	public boolean hasOverride;

	public int index;

	public LayoutContext chartHost;

	public OverrideState overrideState;

	public TextProps textProps;

	public EvalScope getDocument()
	{
		return chartHost.getDocument().evalScope();
	}

	@Override
	public void clear()
	{
		// Resets the override's properties and dirty state. If the override is set, it then
		// refills it from the current style and marks it dirty again.
		ensureOverride().getProps().owner.owner.reset();
		ensureOverride().getFlags().getState().dirty = false;

		if (!ensureOverride().isUnset())
		{
			ParagraphProps props = chartHost.styles.current().getProps();
			props.copyInto(ensureOverride().getProps());
			ensureOverride().getFlags().getState().dirty = true;
		}
	}

	@Override
	public Object get(int key)
	{
		if (FieldFactory.contains(ensureOverride().getProps(), key))
		{
			return FieldFactory.get(ensureOverride().getProps(), key, getDocument(), true);
		}
		else if(key==830)
		{
			return resolveProperty(key);
		}

		return null;
	}

	@Override
	public void setAt(int key, Object value)
	{
		// Only these 30 keys may be written; any other key throws before the override is touched.
		switch (key)
		{
			case 20:
			case 60:
			case 70:
			case 80:
			case 110:
			case 120:
			case 140:
			case 150:
			case 160:
			case 190:
			case 210:
			case 220:
			case 230:
			case 235:
			case 240:
			case 250:
			case 260:
			case 270:
			case 300:
			case 340:
			case 350:
			case 360:
			case 370:
			case 380:
			case 390:
			case 810:
			case 815:
			case 820:
			case 825:
			case 830:
				break;
			default:
				throw new IllegalStateException("The property is not supported on a chart legend entry.");
		}

		if (overrideState == null || overrideState.isUnset())
		{
			// A missing or unset override starts as a copy of the current style, so keys that are
			// never written keep the style's values.
			this.overrideState = chartHost.styles.current().copy();
		}

		FieldFactory.set(ensureOverride().getProps(), key, value, getDocument());
		ensureOverride().getFlags().getState().dirty = true;

	}

	@Override
	public void removeAt(int key)
	{
		FieldFactory.remove(ensureOverride().getProps(), key);
	}

	public LegendEntryProperties copy()
	{
		LegendEntryProperties copy;
		try
		{
			// The class implements Cloneable, so clone cannot throw here. The shallow copy shares
			// chartHost and then gets its own override and text properties.
			copy = (LegendEntryProperties)clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}

		if (overrideState != null)
		{
			copy.overrideState = overrideState.copy();
		}

		if (textProps != null)
		{
			copy.textProps = AbstractNode.copyOf(textProps);
		}
		return copy;

	}

	public OverrideState ensureOverride()
	{
		if (overrideState == null)
		{
			overrideState = new OverrideState();
		}
		return overrideState;
	}

	public Object resolveProperty(int key)
	{
		Object result = null;

		// The current style is consulted only while the override is unset. Once the override holds
		// values, lookup goes straight to the document defaults.
		if (ensureOverride().isUnset())
		{
			ParagraphProps current = chartHost.styles.current().getProps();

			// A key the style contains ends the lookup even when its value is null.
			if (FieldFactory.contains(current, key))
			{
				result = FieldFactory.get(current, key, getDocument(), true);

				if (result != null)
				{
					if (key == 830)
					{
						overrideState = chartHost.styles.current().copy();
						return FieldFactory.get(ensureOverride().getProps(), key, getDocument(), true);

					}
					return result;
				}
				return result;
			}
		}

		ParagraphProps defaults = chartHost.root.getDocumentDefaults().getProps();
		if (FieldFactory.contains(defaults, key))
		{
			result = FieldFactory.get(defaults, key, getDocument(), true);
			if (result != null)
			{
				if (key == 830)
				{
					if (ensureOverride().isUnset() && !chartHost.styles.current().isUnset())
					{
						overrideState = chartHost.styles.current().copy();
					}

					Object value = result;
					if (value instanceof BorderValue)
					{
						value = ((BorderValue)value).unwrap();
					}

					// Key 830 taken from the defaults is unwrapped from BorderValue and written
					// into the override, so the next lookup finds it there.
					FieldFactory.set(ensureOverride().getProps(), key, value, getDocument());
					result = value;

				}
			}
			return result;
		}

		return result;
	}

	@Override
	public Object peekAt(int key)
	{
		Object result = resolveProperty(key);

		if (result != null)
		{
			return result;
		}
		else
		{

			// Key 190 falls back to 10. Key 230 falls back to a theme entry for the document's
			// font name, or for the fixed default name when the document or that text is missing.
			// Other keys use ChartProperties.DEFAULTS.
			switch (key)
			{
				case 190:
					return FloatMath.boxed(10d);
				case 230:
					String fontName = null;
					if (getDocument() != null)
					{
						fontName = getDocument().getText(131073);
					}

					if (fontName == null)
					{
						fontName = "Calibri";//Default to Calibri if one wasn't found
					}
					return ThemeColor.forFont(fontName);

			}

		}
		{
			result = ChartProperties.DEFAULTS.getDefault(key);
		}
		return result;
	}
}
