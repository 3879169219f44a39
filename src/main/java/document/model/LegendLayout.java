/*
 * Lays out chart legend entries by consuming space from the edges of the rectangle held in
 * position. addEntry adds a gap that depends on placement, places the item in the free rectangle
 * from getBounds, and lets advance take the item's size off the matching edge. collectEntries and
 * applyDefaults give every border item one lazily built default font and border. collectSeries
 * gathers port boxes for one side, and measureEntry picks an alignment and returns extra spacing.
 */
package document.model;

import app.collections.ElementIterator;
import app.io.BlockUtil;
import app.io.Bounds2;
import app.io.FloatMath;
import app.io.IteratorAdapter;
import app.io.LayoutOptions;
import app.io.ListUtil;
import app.io.PackedLong;
import app.io.StringUtils;
import java.util.ArrayList;
import java.util.Iterator;

public final class LegendLayout
{
	/**
	 * getBounds uses totalWidth and currentY as the left and top offsets of the free area, and
	 * maxWidth and currentX as the amounts taken off its right and bottom.
	 */
	public float maxWidth, totalWidth;

	public float currentY, currentX, lineSpacing;

	public ElementBase chartPart;

	public LayoutEngine2 arrangement;

	public ParagraphProps model;

	public ArrayList entries;

	public ShapeOwner shapeOwner;

	public LabelBox labelBox;

	public LayoutContext2 position;

	/**
	 * Tops an offset up to 11 on first use, then adds 4.5: minimumWidth(3) is 8, and
	 * minimumWidth(11) or more is 4.5.
	 */
	public static float minimumWidth(float f)
	{
		float g = FloatMath.fromInt(11);
		return f < g ? g - f : FloatMath.fromDouble(4.5);
	}

	public LayoutGraph getTheme()
	{
		return this.labelBox.layout.theme;
	}

	public void collectEntries(ElementBase chartPart)
	{
		applyDefaults(((GroupValue)chartPart.value).properties);
		ElementBase box;
		Visitable.Children localBoxes = chartPart.getChildren();

		BookmarkIterator it = new BookmarkIterator(localBoxes);

		while (it.hasNext())
		{
			box = (ElementBase)it.next();
			if (box.value instanceof GroupValue)
			{
				this.collectEntries(box);
			}
			if (box.value instanceof Chart)
			{
				applyDefaults(((Chart)box.value).properties);
			}
		}
	}

	/**
	 * Keeps nodes whose side equals placement. Any box reporting isFirst goes to the front, so
	 * among several such boxes the last one seen leads.
	 */
	public ArrayList collectSeries(int placement)
	{
		ArrayList result = new ArrayList();
		Iterator iterator = getTheme().nodes.list().iterator();
		while (true)
		{
			IteratorAdapter adapter = (IteratorAdapter)iterator;
			if (!((ElementIterator)adapter.inner).moveNext())
			{
				return result;
			}
			PortBox box = (PortBox)((ElementIterator)adapter.inner).current();
			if (box.getSide() == placement)
			{
				if (box.isFirst())
				{
					result.add(0, box);
					continue;
				}
				ListUtil.append(result, box);
			}
		}
	}

	public float measureEntry(ShapeOwner shapeOwner)
	{
		int alignment;
		float cw, ch, fw, fh;

		// Without paragraph properties, or with the restart flag set, the shape keeps its own
		// alignment.
		if ((shapeOwner.style != null ? shapeOwner.style.paragraphProps : null) == null || (shapeOwner.style != null && shapeOwner.style.restartFlag))
		{
			alignment = shapeOwner.getAlignment();
		}
		else
		{
			float dx, dy, ml, mt, mr, mb, ma;
			int verticalAlignment;

			shapeOwner.normalize();

			// Width comes from the low 32 bits of the context timestamp and height from the high
			// bits, as in getBounds.
			cw = Float.intBitsToFloat((int)shapeOwner.context.timestamp);
			ch = PackedLong.highBitsToFloat(shapeOwner.context.timestamp);

			if (shapeOwner.options == null)
			{
				shapeOwner.options = new LayoutOptions(false, false);
			}

			Bounds2 rect = shapeOwner.options.getBounds(shapeOwner.index);
			dx = rect.getBottom() - 0;
			fw = ch - 0 - rect.y;

			dx /= ch;
			fw /= ch; // vertical

			dy = rect.getRight() - 0;
			fh = cw - 0 - rect.x;

			dy /= cw;
			fh /= cw; // horizontal


			ml = dx;
			mr = fw;
			mt = dy;
			mb = fh;
			switch (shapeOwner.getAlignment())
			{
				case 1:
				{
					ma = rect.height / ch;
					mr = Math.max(ma, mr);
					break;
				}
				case 2:
				{
					ma = rect.width / cw;
					mt = Math.min(ma, mt);
					break;
				}
				case 3:
				{
					ma = rect.width / cw;
					mb = Math.max(ma, mb);
					break;
				}
				case 4:
				{
					ma = rect.height / ch;
					ml = Math.min(ma, ml);
					break;
				}
				case 5:
				{
					ma = rect.width / cw;
					mb = Math.max(ma, mb);
					break;
				}
				default:
					break;
			}

			// Picks 4 or 1 by the smaller horizontal distance and 2 or 3 by the vertical one. The
			// vertical pick wins unless the horizontal minimum is strictly lower; for example ml
			// 0.2, mr 0.8, mt 0.5 and mb 0.5 give 4.
			alignment = ml < mr ? 4 : 1;
			verticalAlignment = mt < mb ? 2 : 3;

			if (!(Math.min(ml, mr) < Math.min(mt, mb)))
			{
				alignment = verticalAlignment;
			}
		}

		fw = 0;
		fh = shapeOwner.spacing;
		boolean isJustified = shapeOwner.getAlignment() == 4 || shapeOwner.getAlignment() == 1;

		// Spacing is returned only when the shape's own alignment and the chosen one are both 4 or
		// 1, or both neither. For example, spacing 2 and font size 10 give 12, or 26 when the
		// theme setting is on.
		if (isJustified == (alignment == 4 || alignment == 1))
		{
			float fext = getSpacing();
			fext *= getTheme().getSettings().isEnabled() ? 2.4f : 1f;

			fw = fh + fext;
		}
		return fw;
	}

	public void addEntry(PortBox _box, boolean __backView)
	{
		LayoutItem box = __backView ? _box.getBackItem() : _box;

		if (box.isVisible())
		{
			LayoutContext2 props = position;
			boolean __isSpacingDisabled = getTheme().isCompact();

			if (__isSpacingDisabled == false)
			{
				// Gaps are added before the item is placed, so getBounds already excludes them.
				// Placements outside 0 to 7 add no gap.
				switch (box.getPlacement())
				{
				case 0:
				case 4:
					currentY += FloatMath.fromInt(6);
					break;

				case 1:
				case 5:
					currentX += minimumWidth(currentX);
					break;

				case 2:
				case 6:
					float width = minimumWidth(totalWidth);
					totalWidth += width;
					props.width += width;
					break;

				case 3:
				case 7:
					maxWidth += minimumWidth(maxWidth);
					break;
				}
			}

			PlacedItem item;

			if (__backView)
			{
				item = new PlacedItem(_box.getBackItem(), props, getBounds(), 2);
			}
			else
			{
				item = new PlacedItem(_box, props, getBounds(), 1);
			}

			advance(item);
			ListUtil.append(entries, item);
		}
	}

	public void applyDefaults(Chart.PropertiesValue borders)
	{
		if (borders == null)
		{
			return;
		}

		ArrayList items = borders.getBorders().items();
		for (int i = 0; i < items.size(); i++)
		{
			Container3 box = (Container3)items.get(i);
			ParagraphProps props = box.getPrimary();
			// The model is built once and reused for every later item and call.
			if (model == null)
			{
				model = new ParagraphProps();
				model.setShading(new Shading());

				Shading fontProperties = model.getShading();

				fontProperties.name = position.table.getFontTable().lookup(131073);

				if (StringUtils.hasText(fontProperties.name) == false)
				{
					model.getShading().name = "Calibri";
				}

				BorderSpec frameProperties = new BorderSpec(position.table.getFontTable().getSizes().get(12).getValue());
				model.setBorder(frameProperties);
			}

			props.copyFrom(model);
		}
	}

	public void advance(PlacedItem item)
	{
		if (item.isEmpty() || BlockUtil.isBlank(item.getShape()))
		{
			return;
		}

		int index = item.context.getPlacement();
		float fe = lineSpacing;

		// Placements 0 and 4 take the item's height from the top without lineSpacing. The others
		// add lineSpacing: 1 and 5 take height from the bottom, 2 and 6 take width from the left
		// and also widen position, and 3 and 7 take width from the right.
		switch (index)
		{
			case 1:
			case 5:
				currentX += (item.getHeight() + fe);
				break;

			case 2:
			case 6:
				fe = item.getWidth() + fe; //spacing
				totalWidth += fe;
				position.width += fe;
				break;

			case 0:
			case 4:
				currentY += item.getHeight();
				break;

			case 3:
			case 7:
				maxWidth += (item.getWidth() + fe);
				break;
		}
	}

	public Bounds2 getBounds()
	{
		LayoutContext2 p = position;
		float x = totalWidth;
		float y = currentY;
		// Sizes clamp at zero. For example, an area of 100 by 50 with totalWidth 10, maxWidth 20,
		// currentY 5 and currentX 15 gives (10, 5, 70, 30).
		float w = Math.max(Float.intBitsToFloat((int)p.timestamp) - (x + this.maxWidth), 0);
		float h = Math.max(PackedLong.highBitsToFloat(p.timestamp) - (y + currentX), 0);
		return new Bounds2(x, y, w, h);
	}

	public float getSpacing()
	{
		return this.position.margin.fontSize;
	}

}
