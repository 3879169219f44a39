/*
 * Lays out child panes as a row of columns whose widths and spacings are tracked in a shared
 * BarLayout. addChild caps the count at layout.seriesCount, prepare measures each child and feeds
 * its width and anchor to the layout, and layoutPositions then translates each child's path
 * horizontally by alignment and vertically onto this box's baseline. runningOffset accumulates
 * column widths plus gaps during layoutPositions, and computeOffset reads it, so columns must be
 * positioned in index order.
 */
package document.model;

import app.io.Bounds2;
import app.io.Matrix2;
import app.io.Path2;
import java.util.ArrayList;

public class ColumnLayoutBox extends LayoutPane
{
	public float	runningOffset;

	/** number of appended columns */
	public int				columnCount;

	public int alignMode = 0;

	public final BarLayout	layout;

	public boolean equalWidth; 

	public ColumnLayoutBox(RecordStream source, BarLayout layout, TreeElement origin)
	{
		super(source, origin);

		this.layout = layout;

		// Kind 20 rules are cast to MathElement228 to copy its equal-width flag; any other kind
		// leaves equalWidth false.
		if(origin.rules.getKind() == 20)
		{
			this.equalWidth = ((MathElement228) origin.rules).equalWidth;
		}
	}

	@Override
	public final boolean hasFixedSize()
	{
		return false;
	}

	@Override
	public final void addChild(LayoutPane stroke)
	{
		// Example: with seriesCount 3, the fourth call throws and columnCount stays 3.
		if(this.columnCount >= this.layout.seriesCount)
		{
			throw new IllegalArgumentException(
					"Specified argument was out of the range of valid values.\r\n"
					+ "Parameter name: Cannot add column at this index");
		}

		super.addChild(stroke);
		this.columnCount++;
	}

	@Override
	public void prepare()
	{
		final BarLayout layout = this.layout;

		for(int index = 0; index < this.children.size(); index++)
		{
			final LayoutPane child = this.children.get(index);

			child.measure();
			final float width   = child.bounds.width;
			final float spacing = child.anchor;
			// The index ties this child's measurements to its slot in the layout's arrays, which
			// layoutPositions and computeOffset read back.
			layout.updateSpan(width, spacing, index);

			include(child);
		}
	}

	@Override
	public final void layoutPositions()
	{
		final BarLayout layout = this.layout;
		final ArrayList children = this.children; // of LayoutPane
		final boolean useMaxWidth = this.equalWidth;

		float maxChildWidth = 0;
		// In equal-width mode every column is placed against the widest layout length, e.g.
		// lengths 10 and 20 give 20.
		if(useMaxWidth)
		{
			for(int index = 0; index < children.size(); index++)
			{
				maxChildWidth = Math.max(maxChildWidth, layout.lengths[index]);
			}
		}
		for(int index = 0; index < children.size(); index++)
		{
			final LayoutPane child = (LayoutPane) children.get(index);

			final Path2 childPath = child.path;
			this.path.append(childPath);
			
			final float xShift;
			final float width = layout.lengths[index];
			if(useMaxWidth)
			{
				final int align = this.getAlignment(index);
				switch(align)
				{
					// Alignment 2 pins left, 3 pins right and anything else centres: a length of
					// 10 inside 20 shifts by 5 when centred.
					case 2:
						xShift = 0;
						break;

					case 3:
						xShift = maxChildWidth - width;
						break;

					case 1:
					default:
						xShift = (maxChildWidth - width) / 2;
						break;
				}
			}
			else
			{
				xShift = this.computeOffset(index, child);
			}
			// Shifting by the baseline difference lines up each child's baseline with this box's.
			final float yShift = this.getBaseline() - child.getBaseline();

			final Path2 path = child.path;
			if(path.transform == null)
			{
				path.transform = new Matrix2();
			}
			path.transform.translate(xShift, yShift, 1);

			this.runningOffset += width;
			// The startOffset gap is added between columns only: widths 10 and 20 with gap 5 add
			// 35, not 40.
			if(index < children.size()-1)
			{
				this.runningOffset += layout.startOffset;
			}
		}

		// track cumulated width
		this.bounds = new Bounds2(
				this.bounds.x, this.bounds.y, 
				useMaxWidth ? maxChildWidth : this.runningOffset, this.bounds.height);
		this.updateBounds();
	}

	/**
	 * Returns the x position for column index; runningOffset must already hold the widths and gaps
	 * of all earlier columns.
	 */
	public float computeOffset(int index, LayoutPane child)
	{
		final float xShift;
		final BarLayout layout = this.layout;
		final float width   = layout.lengths[index];
		
		final int align = this.getAlignment(index);
		switch(align)
		{
			case 2:
				xShift = this.runningOffset;
				break;

			case 3:
				xShift = this.runningOffset + width - child.bounds.width;
				break;

			// Centre case: runningOffset 15, length 20 and child width 12 give 15 + 10 - 6 = 19.
			case 1:
				xShift = this.runningOffset + width / 2 - child.bounds.width / 2;
				break;

			// Alignment 0 places the child's anchor at the trailing mark: runningOffset 15,
			// trailing 8 and a NaN anchor with child width 6 give 15 + 8 - 3 = 20.
			case 0:
			default:
			{
				final float trailing = layout.trailings[index];
				final float marginSum = Float.isNaN(child.anchor) ? child.bounds.width / 2 : child.anchor;
				xShift = this.runningOffset + trailing - marginSum; 
				break;
			}
		}
		
		return xShift;
	}

	public int getAlignment(int index)
	{
		// A nonzero alignMode overrides every column; otherwise placements gives a value per
		// index, and indexes past its end fall back to 0.
		if(this.alignMode != 0)
		{
			return this.alignMode;
		}
		else if(this.layout.placements.length > index)
		{
			return this.layout.placements[index];
		}
		else
		{
			return 0;
		}
	}

}
