/*
 * Line style backed by an integer-keyed PropertyBag whose unset keys fall back to a default style.
 * Key 0 is the width in EMU, 1 the miter limit, 2 the compound index, 3 the cap, 4 a boolean
 * alignment, 5 the dash fill, 6 the join, 7 and 8 the line ends, 9 the LineFill, and 10 the data.
 * buildLineShape turns these into a Stream. Width and visibility changes call adjustSpacing, which
 * shifts the owning block's padding by the change in line width.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.ByteState;
import app.io.ElementData;
import app.io.FloatMath;
import app.io.LineInfo;
import app.io.ListUtil;
import app.io.Stream;
import app.io.StreamState;

public final class ShapeStyle extends LayoutBase implements LayoutMetrics
{
	public PropertyBag properties;

	public static final float[] thirdStops;

	public static final float[] twoStops;

	public static final float[] stops60;

	public static final float[] stops20;

	public static final float[] sixStops;

	public static final double minLineWidth;

	public static final StyleWrapper defaultStyle;


	public ShapeStyle()
	{
		properties = new PropertyBag();
		properties.defaults = defaultStyle;
	}

	/**
	 * Maps fill type 0 to 2 for preset geometry or 3 otherwise, and type 4 to 1; every other type
	 * gives 0.
	 */
	public @Override int getWidth()
	{
		int cmdType = getStyle().getFillType();
		switch (cmdType)
		{
			case 0:
				return ((ShapeBox) getStyle()).getGeometry() instanceof PresetGeometry ?
							   2 : 3;
			case 4:
				return 1;
			default:
				return 0;
		}
	}

	public @Override int getHeight()
	{
		return getHeadEnd().width;
	}

	public @Override int getOffset()
	{
		return getTailEnd().length;
	}

	public @Override int getColumn()
	{
		return (Integer) properties.get(2);
	}

	public @Override void setAlign(int value)
	{
		setProperty(2, value);
	}

	public @Override int getSize()
	{
		return getAlignment();
	}

	/**
	 * Fill type 3 is the one state treated as inactive, and a missing style counts as active.
	 */
	public @Override boolean isActive()
	{
		return getStyle() == null ||
					 getStyle().getFillType() != 3;
	}

	public @Override double getRatio() { return getStyle().getRatio(); }
	public @Override byte[] getData() { return getStyle().getData(); }

	/**
	 * Divides EMU by 12700, the EMU count per point; for example, 25400 gives 2.0.
	 */
	public @Override double getAngle()
	{
		return getWidthEmu() / 12700.0;
	}

	/**
	 * Negative values throw. When active, padding is adjusted from the old width in points to the
	 * new one before the width is stored in EMU.
	 */
	public @Override void setScale(double value)
	{
		if (value < 0.0)
		{
			throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: value");
		}

		if (isActive())
		{
			adjustSpacing(getWidthEmu() / 12700.0, value);
		}

		setWidthEmu(FloatMath.toEmu(value));
	}

	public @Override int getRow()
	{
		return getTailEnd().getType();
	}

	public @Override int getFirstIndex()
	{
		return getCap();
	}

	public @Override int getLastIndex()
	{
		return getTailEnd().width;
	}

	public @Override int getEndIndex()
	{
		int result = 0;
		if (getFill().getKind() == 1)
		{
			result = ((DashStroke) getFill()).styleIndex;
		}
		return result;
	}

	public @Override int getCount()
	{
		return getHeadEnd().getType();
	}

	/**
	 * The final lines always store a fresh DashStroke carrying the index under key 5.
	 */
	public @Override void setLevel(int value)
	{
		if (hasProperty(5) && getFill().getKind() == 1)
		{
			((DashStroke) getFill()).styleIndex = value;
		}
		DashStroke fm = new DashStroke();
		fm.styleIndex = value;
		setProperty(5, fm);
	}

	public @Override int getDepth()
	{
		return getHeadEnd().length;
	}

	public void setAlignment(int value)
	{
		setProperty(6, value);
	}

	public void setProperty(int key, Object value)
	{
		properties.set(key, value);
	}

	public @Override void reset()
	{
		setAlignment(1);
	}

	/**
	 * When key 9 has no own value, a fill matching the current fill type is created first. It
	 * takes over the owner, and padding grows from zero to the current width, as it would when a
	 * line becomes visible.
	 */
	public @Override void setColor(ByteState value)
	{
		if (getProperty(9) == null)
		{
			LineFill fill;
			switch (getStyle().getFillType())
			{
				case 0:
					fill = new ShapeBox();
					break;
				case 1:
					fill = new PlainFill();
					break;
				case 4:
					fill = new PatternFill();
					break;
				case 5:
					fill = new BasicFill();
					break;
				default:
					fill = new BasicFill();
					break;
			}
			adjustSpacing(0.0, getWidthEmu() / 12700.0);
			fill.owner = getStyle().owner;
			setProperty(9, fill);
		}
		getStyle().setColor(value);
	}

	public @Override ByteState getColor()
	{
		return getStyle().getColor();
	}

	public @Override ByteState getFillColor()
	{
		return getStyle().getFillColor();
	}

	/**
	 * Reads this bag's own values map, while the typed getters go through properties.get.
	 */
	public Object getProperty(int key)
	{
		return properties.values.get(key);
	}

	public boolean hasProperty(int key)
	{
		return properties.values.contains(key);
	}

	public int getCap()
	{
		return (Integer) properties.get(3);
	}

	public double getWidthEmu()
	{
		return (Double) properties.get(0);
	}

	public Points getFill()
	{
		return (Points) properties.get(5);
	}

	public EmptyMarker getHeadEnd()
	{
		return (EmptyMarker) properties.get(8);
	}

	public LineSeries getTailEnd()
	{
		return (LineSeries) properties.get(7);
	}

	public int getAlignment()
	{
		return (Integer) properties.get(6);
	}

	public double getMiterLimit()
	{
		return (Double) properties.get(1);
	}

	/**
	 * Resolves a style from the input and makes its properties this bag's defaults, so unset keys
	 * fall back to it. Returns null when the chosen fill's state is empty.
	 */
	public Stream buildLineShape(ShapeInput input, boolean rasterized)
	{
		ShapeStyle styleBuilder = input.styles.resolve(input);
		if (styleBuilder.getStyle() != null && getStyle() != null)
		{
			styleBuilder.getStyle().owner = getStyle().owner;
		}
		properties.defaults = new StyleWrapper(styleBuilder.properties);

		LineFill style = getStyle() != null ?
								 getStyle() :
								 styleBuilder.getStyle();
		StreamState state = (style == null ? new ChartLayer() : style).createState(input);
		if (state.isEmpty())
		{
			return null;
		}

		// Outside rasterized output, widths below minLineWidth are raised to it.
		double lineWidth = !hasProperty(0) ?
							styleBuilder.getWidthEmu() :
							getWidthEmu();
		if (!rasterized && lineWidth < minLineWidth)
		{
			lineWidth = minLineWidth;
		}

		Stream results = new Stream(state, (float) lineWidth);
		// Compound index 0 to 4 selects a stop array; any other value throws
		// IllegalArgumentException, as do unknown cap and join values.
		switch ((Integer) properties.get(2))
		{
			case 0:
				results.compoundArray = twoStops;
				break;
			case 1:
				results.compoundArray = thirdStops;
				break;
			case 2:
				results.compoundArray = stops60;
				break;
			case 3:
				results.compoundArray = stops20;
				break;
			case 4:
				results.compoundArray = sixStops;
				break;
			default:
				throw new IllegalArgumentException();
		}
		switch (getCap())
		{
			case 0:
				results.startCap = 2;
				results.dashCap = 2;
				results.endCap = 2;
				break;
			case 1:
				results.startCap = 1;
				results.dashCap = 0;
				results.endCap = 1;
				break;
			case 2:
				results.startCap = 0;
				results.dashCap = 0;
				results.endCap = 0;
				break;
			default:
				throw new IllegalArgumentException();
		}
		LineInfo lineInfo = results.lineInfo;
		switch (getCap())
		{
			case 0:
				lineInfo.capStyle = 2;
				break;
			case 1:
				lineInfo.capStyle = 0;
				break;
			case 2:
				lineInfo.capStyle = 1;
				break;
			default:
				throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: type");
		}
		results.alignment = (Boolean) properties.get(4) ? 1 : 0;
		switch (getAlignment())
		{
			case 0:
				results.lineJoin = 1;
				break;
			case 1:
				results.lineJoin = 0;
				break;
			case 2:
				results.lineJoin = 2;
				break;
			default:
				throw new IllegalArgumentException();
		}

		if (hasProperty(1))
		{
			results.miterLimit = (float) getMiterLimit();
		}

		getFill().applyTo(results);
		// Stream keeps the EMU width while lineInfo takes points, so 12700 becomes 1.0.
		results.lineInfo.width = (float) (lineWidth / 12700.0);

		if (getTailEnd() != null)
		{
			results.lineInfo.tailEnd = getTailEnd().createEnd();
		}
		if (getHeadEnd() != null)
		{
			results.lineInfo.headEnd = getHeadEnd().createEnd();
		}
		return results;
	}

	/**
	 * Starts from a copy of the property bag, then replaces the style, the fill and the data with
	 * the results of their own copy calls. Both line ends are rebuilt field by field as new
	 * LineSeries and EmptyMarker objects.
	 */
	public ShapeStyle copy()
	{
		ShapeStyle clone = new ShapeStyle();
		if (properties != null)
		{
			clone.properties = properties.copy();
		}

		if (hasProperty(9))
		{
			clone.setProperty(9, getStyle().copy());
		}
		if (hasProperty(5))
		{
			clone.setProperty(5, getFill().copy());
		}
		if (hasProperty(7))
		{
			LineEnd arrow = getTailEnd();
			LineEnd arrowCopy = new LineSeries();
			arrowCopy.width = arrow.width;
			arrowCopy.length = arrow.length;
			arrowCopy.style = arrow.style;
			clone.setProperty(7, arrowCopy);
		}
		if (hasProperty(8))
		{
			LineEnd arrowEnd = getHeadEnd();
			LineEnd arrowEndCopy = new EmptyMarker();
			arrowEndCopy.width = arrowEnd.width;
			arrowEndCopy.length = arrowEnd.length;
			arrowEndCopy.style = arrowEnd.style;
			clone.setProperty(8, arrowEndCopy);
		}
		if (hasProperty(10))
		{
			clone.setProperty(10, LayoutBase.cloneData((ElementData) data));
		}
		return clone;
	}

	public @Override boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!ArrayUtils.sameClass(this, obj))
		{
			return false;
		}

		ShapeStyle style = (ShapeStyle) obj;
		// Compares own values for keys 0 to 10 and stops at the first mismatch.
		int[] properties = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
		boolean result = true;
		for (int key : properties)
		{
			result &= ListUtil.equal(getProperty(key), style.getProperty(key));
			if (!result)
			{
				break;
			}
		}
		return result;
	}

	public @Override int hashCode()
	{
		int result = 0;
		int[] properties = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
		for (int key : properties)
		{
			Object value = getProperty(key);
			if (value != null)
			{
				// An XOR of the same keys that equals compares, so equal styles hash alike.
				result ^= value.hashCode();
			}
		}
		return result;
	}

	/**
	 * Showing removes a hidden (type 3) own style so the default applies, and keeps the previous
	 * owner. Hiding shrinks padding to zero width if the line was visible, then installs a
	 * ChartLayer that keeps the owner.
	 */
	public @Override void setVisible(boolean value)
	{
		ModelElement excess = getStyle() != null ? getStyle().owner : null;
		if (value)
		{
			if (getStyle() != null && getStyle().getFillType() == 3)
			{
				properties.remove(9);
				if (getStyle() != null)
				{
					getStyle().owner = excess;
				}
			}
		}
		else
		{
			if (getStyle() != null && getStyle().getFillType() != 3)
			{
				adjustSpacing(getWidthEmu() / 12700.0, 0.0);
			}
			setProperty(9, new ChartLayer());
			getStyle().owner = excess;
		}
	}

	public void setStyle(LineFill style)
	{
		setProperty(9, style);
	}
	public LineFill getStyle()
	{
		return (LineFill) properties.get(9);
	}

	public void setWidthEmu(double value)
	{
		setProperty(0, value);
	}

	/**
	 * Runs only when the style's owner is a bordered BlockNode and the two widths differ by more
	 * than 1e-10. It also stops when key 9 is unset, the style is not the default line style's
	 * layer and the block is bordered.
	 */
	public void adjustSpacing(double oldWidthPt, double newWidthPt)
	{
		if (getStyle() == null)
		{
			return;
		}

		ModelElement owner = getStyle().owner;
		BlockNode original = owner instanceof BlockNode ? (BlockNode) owner : null;
		if (original == null)
		{
			return;
		}
		ChartLayer transformCooked = DefaultStyles.lineStyle.properties.get(9);
		if (getProperty(9) == null && getStyle() != transformCooked && original.isBordered())
		{
			return;
		}
		if (BlockUtil.nearlyEquals(oldWidthPt, newWidthPt, 1e-10))
		{
			return;
		}

		if (!original.isBordered())
		{
			return;
		}
		original.isBordered();

		// attributes 4143..4146 are shifted by the spacing difference of the two widths
		int[] paddingsEmu = BorderSpacing.split(newWidthPt);
		int[] deltaEmu = BorderSpacing.split(oldWidthPt);
		for (int i = 4143; i <= 4146; i++)
		{
			int oldPadding = original.getAttribute(i);
			int newPadding = paddingsEmu[i - 4143];
			int delta = newPadding - deltaEmu[i - 4143];
			int totalPadding = oldPadding + delta;
			// For example, a padding of 100 with a new split of 50 and an old split of 200 gives
			// -50. Because the new split is positive, the result becomes 50.
			if (totalPadding < 0 && newPadding > 0)
			{
				totalPadding = newPadding;
			}

			if (totalPadding < 0)
			{
				totalPadding = 0;
			}
			original.setAttribute(i, totalPadding);
		}
	}

	static
	{
		thirdStops = new float[] {0.0f, 0.33333334f, 0.6666667f, 1.0f};
		twoStops = new float[] {0.0f, 1.0f};
		stops60 = new float[] {0.0f, 0.6f, 0.8f, 1.0f};
		stops20 = new float[] {0.0f, 0.2f, 0.4f, 1.0f};
		sixStops = new float[] {0.0f, 0.16666667f, 0.33333334f, 0.6666667f, 0.8333333f, 1.0f};
		// The smallest stroke width allowed when output is not rasterized.
		minLineWidth = FloatMath.toEmu(0.14);
		defaultStyle = new StyleWrapper(DefaultStyles.lineStyle);
	}
}
