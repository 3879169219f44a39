/*
 * Places one line-like node in layout: it lays out paths for node types 17, 18 and 35, shifts and
 * rotates them, reports bounds and baselines in layout units divided by 1000, and decides break,
 * wrap and float behaviour. Most decisions read the lazily cached ValueSource, the section
 * settings' floatMode and the target's compatLevel. layoutLine must run before getBounds or
 * applyShift can use lineLayout; without it, getBounds falls back to the node width.
 */
package document.model;

import java.util.Map;

import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.Bounds2;
import app.io.FloatMath;
import app.io.Matrix2;
import app.io.Path2;

public final class LinePlacement extends PlacementBase
{
	public ValueSource cachedState;
	public LineLayout lineLayout;

	/**
	 * Uses a null debug id. For node type 35, layoutLine never assigns lineLayout, so this returns
	 * null; unknown node types throw IllegalStateException.
	 */
	public static LineLayout createLayout(Block block)
	{
		LinePlacement placement = new LinePlacement(block, null);
		placement.layoutLine(block.getLineRequest());
		return placement.lineLayout;
	}

	public LinePlacement(Context2 ctx, String debugId)
	{
		super(ctx, debugId);
	}

	/**
	 * Keeps the low 32-bit float of the measured size and adds the ascent, in points, to the high
	 * one. For example, an ascent of 12000 with a high value of 4.0 gives 16.0.
	 */
	public @Override long computeBaseline()
	{
		if (!getLayoutNode().getSection().getSettings().isEnabled())
		{
			return super.computeBaseline();
		}

		// The packed long holds two floats; the low half is read back below with
		// Float.intBitsToFloat.
		long firstLineBounds = FloatMath.packSize(FloatingLayout.measure(null, getLayoutNode()).getSize());

		float firstHeight = ArrayUtils.highFloat(firstLineBounds);
		float secondHeight = getLayoutNode().getAscent() / 1000.0F + firstHeight;

		return ArrayUtils.packFloats(Float.intBitsToFloat((int) firstLineBounds), secondHeight);
	}

	/**
	 * Returns Bounds2.empty unless the line overflows or the parent has items and the node has
	 * content. Vertical values are in thousandths, so they are divided by 1000.
	 */
	public @Override Bounds2 getBounds()
	{
		if (!isOverflowing() && (((ChildList) getLayoutNode().getParent()).itemCount <= 0 || !getLayoutNode().hasContent()))
		{
			return Bounds2.empty;
		}
		float minHeight = 0.0F;
		float width;
		// A laid-out width wins; its bounds.x becomes the first Bounds2 argument instead of zero.
		if (lineLayout != null && lineLayout.bounds.width > 0.0F)
		{
			width = lineLayout.bounds.width;
			minHeight = lineLayout.bounds.x;
		}
		else
		{
			width = ((float) getLayoutNode().getWidth() / 1000.0F);
		}

		if (((ChildList) getLayoutNode().getParent()).itemCount > 0 && getLayoutNode().hasContent())
		{
			FloatPair size = FormulaUtil.fit(getLayoutNode(), minHeight, width);
			minHeight = size.first;
			width = size.second;
		}

		// A negative offset means the line rises above the parent's top. For example, top 2000 and
		// ascent 5000 give an offset of -3000, so top becomes 3.0.
		int offset = getLayoutNode().getTop() - getLayoutNode().getAscent();
		int bottom = getLayoutNode().getBottom();
		if (isOverflowing())
		{
			// An overflowing line is extended down to the parent's full height, measured from its
			// own offset.
			bottom = ((ChildList) getLayoutNode().getParent()).height - offset;
		}
		int top = offset >= 0 ? 0 : -offset;
		return new Bounds2(minHeight, top / 1000.0F, width, bottom / 1000.0F);
	}

	public @Override boolean isWrapped()
	{
		return getValueSource().isWrappable() && super.isWrapped();
	}

	/**
	 * With floatMode 0, or with no float box that has a current float, the line counts as blocked.
	 * Otherwise the line's top-level context in the float box is found and the box's children are
	 * scanned in order. Reaching the current float first gives false, reaching the line's context
	 * first gives true, and reaching neither throws IllegalStateException.
	 */
	public @Override boolean isBlocked()
	{
		if (getLayoutNode().getSection().getSettings().floatMode != 0)
		{
			Context2 layoutNode = getLayoutNode();
			Block block = layoutNode instanceof Block ? (Block) layoutNode : null;
			FloatLayoutBox floatBox = (FloatLayoutBox) block.findAncestor(1024);
			if (floatBox != null)
			{
				block.findAncestor(1024);
				if (floatBox.currentFloat != null)
				{
					floatBox.currentFloat.getParent();
					Context2 rootCtx = block.getParent();
					// For nested blocks, climbs until the context's parent context has kind 1024,
					// so rootCtx is a direct child of the float box.
					if (block.getNesting() > 0)
					{
						while (rootCtx.getParentContext().getNodeKind() != 1024)
						{
							rootCtx = rootCtx.getParent();
						}
					}

					Context2 runParent = floatBox.firstChild;
					while (runParent != null)
					{
						if (runParent == floatBox.currentFloat)
						{
							return false;
						}
						if (runParent == rootCtx)
						{
							return true;
						}
						runParent = runParent.getNext();
					}
					throw new IllegalStateException();
				}
			}
		}
		return true;
	}

	/**
	 * A break is refused when the base refuses, the source cannot wrap, or flag 300 is set and
	 * float placement is needed. At compatLevel 12 or lower, ordinary sources also refuse when the
	 * element is simple, when it is node type 17 below level 12, or when its level is between 1
	 * and 135.
	 */
	public @Override boolean canBreakBefore()
	{
		if (!super.canBreakBefore() || !getValueSource().isWrappable() ||
					(LayoutWriter.hasFlag((PropertySource) getLayout().source, 300) && needsFloatPlacement()))
		{
			return false;
		}

		ValueSource state = getValueSource();
		if (!(state instanceof FrameSource) && !getValueSource().isNoWrap() && !getValueSource().isHeading())
		{
			int firstLineH9 = ((Context2) target).getOptions().compatLevel;
			if (firstLineH9 <= 12)
			{
				LayoutNodeBase element = target.source.getElement();
				ElementBase original = element instanceof ElementBase ? (ElementBase) element : null;
				boolean simpleBlocks = original.isSimple() ||
											   target.source.getElement().getNodeType() == 17 && firstLineH9 < 12;
				if (simpleBlocks || (original.getLevel() > 0 && original.getLevel() < 136))
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * A null path is ignored. Any old translation is dropped and only the 2x2 part of the matrix
	 * is kept. A rotated element turns by its negative angle about the centre of
	 * lineLayout.bounds, and the path is then moved so the bounds origin sits at zero. After a
	 * rotation, x and y of that origin are swapped. lineLayout must be set before this is called.
	 */
	public void applyShift(Path2 path, boolean baseLineClear)
	{
		if (path == null)
		{
			return;
		}
		if (path.transform == null)
		{
			path.transform = new Matrix2();
		}
		else
		{
			path.transform = new Matrix2(path.transform.m11, path.transform.m12, path.transform.m21, path.transform.m22, 0.0f, 0.0f);
		}
		boolean needsConversion = baseLineClear;
		if (baseLineClear)
		{
			float angle = LayoutWriter.getRotation(target.source.getElement());
			needsConversion = angle != 0.0F;
			if (angle != 0.0F)
			{
				long firstBaseline = BlockUtil.center(lineLayout.bounds);
				path.transform.translate(-Float.intBitsToFloat((int) firstBaseline), -ArrayUtils.highFloat(firstBaseline), 1);
				path.transform.rotate(-angle, 1);
				path.transform.translate(ArrayUtils.highFloat(firstBaseline), Float.intBitsToFloat((int) firstBaseline), 1);
			}
		}
		float offsetX = needsConversion ? -lineLayout.bounds.y : -lineLayout.bounds.x;
		float offsetY = needsConversion ? -lineLayout.bounds.x : -lineLayout.bounds.y;
		path.transform.translate(offsetX, offsetY, 1);
	}

	/**
	 * Float placement is needed for forced-float, no-wrap, or uncleared heading sources, and for
	 * inline or heading sources at compatLevel 11 or lower.
	 */
	public boolean needsFloatPlacement()
	{
		return getValueSource().isForcedFloat() ||
					   getValueSource().isNoWrap() ||
					   getValueSource().isHeading() && !getValueSource().isCleared() ||
					   ((Context2) target).getOptions().compatLevel <= 11 && (getValueSource().isInline() || getValueSource().isHeading());
	}

	public @Override void accept(LayoutWriter vnVisitor)
	{
		vnVisitor.visitLine(this);
	}

	/**
	 * Only heading, no-wrap, forced-float, list or inline sources in Loop or Grid layouts with
	 * floatMode 0 can overflow, and only if the parent is neither reduced nor collapsed. For
	 * example, top 1000 and ascent 1500 give -500, which is above the parent, so the line
	 * overflows.
	 */
	public boolean isOverflowing()
	{
		int top = getLayoutNode().getTop() - getLayoutNode().getAscent();
		int bottom = getLayoutNode().getBottom();
		boolean isHeightRestricted = (getValueSource().isHeading() ||
															   getValueSource().isNoWrap() ||
															   getValueSource().isForcedFloat() ||
															   getValueSource().isList() ||
															   getValueSource().isInline()) && getLayoutNode().getSection().getSettings().floatMode == 0 &&
										 (getLayoutNode().getLayoutKind() instanceof LoopKind ||

											  getLayoutNode().getLayoutKind() instanceof GridKind);
		boolean reduced = ((ChildList) getLayoutNode().getParent()).isReduced() || LayoutEngine.getCollapsedCount(((ChildList) getLayoutNode().getParent())) > 0;
		return isHeightRestricted && !reduced && (top < 0 || bottom > ((ChildList) getLayoutNode().getParent()).height);
	}

	/**
	 * Computed once from getNode and kept in the public cachedState field; setting that field to
	 * null forces a recompute.
	 */
	public ValueSource getValueSource()
	{
		if (cachedState == null)
		{
			cachedState = ValueSource.forNode(getNode());
		}
		return cachedState;
	}

	public Path2 layoutLine(LineRequest line)
	{
		Path2 path;
		int nodeType = target.source.getElement().getNodeType();
		switch (nodeType)
		{
			case 17:
			case 18:
				// Layout mode 1 goes through LineWriter; every other mode goes through
				// LineElement.
				byte textAlignment = ((ElementBase) target.source.getElement()).layoutMode;
				if (textAlignment == 1)
				{
					LineContext lineContext = null;
					if (target.isTracked())
					{
						lineContext = new LineContext(target);
						lineContext.request = line;
					}
					// Indent is in thousandths; only a positive result overrides the layout's
					// default unit size.
					float unitSize = ((Context2) target).getParentContext().getIndent() / 1000.0f;
					ValueSource leafNode = target.source;
					ElementBase element = (ElementBase) leafNode.getElement();
					lineLayout = new LineLayout(element, 0L);
					if (unitSize > 0.0f)
					{
							lineLayout.unitSize = unitSize;
					}
					Map resources = leafNode.getElement().getOwnerDocument().getResourceMap();
					LineWriter writer = new LineWriter(lineContext, resources);
					// The flag is true when the request is forced or the element has no entries in
					// BookmarkTable kind 22.
					path = writer.layout(lineLayout, line.forced || new BookmarkTable(element, 22, true).getCount() <= 0);
					applyShift(path, lineLayout.line.isRotatable());
				}
				else
				{
					// Any mode other than 1 or 2 falls back to 0.
					int mode = line.mode == 2 ? 2 : line.mode == 1 ? 1 :
							   0;
					LineContext lineContext = null;
					if (target.isTracked())
					{
						lineContext = new LineContext(target);
						lineContext.request = line;
					}
					Document document = target.source.getElement().getOwnerDocument();
					LineElement lineElement = new LineElement(mode, 0, lineContext, document.getResourceMap());
					ElementBase element = (ElementBase) target.source.getElement();
					lineLayout = new LineLayout(element);
					path = lineElement.layout(lineLayout, line.forced || new BookmarkTable(element, 22, true).getCount() <= 0);
					applyShift(path, ((ElementBase) target.source.getElement()).format.getDirection() == 0);
				}
				break;
			case 35:
				path = (Path2) ((FrameSource) target.source).getFrame().layout.getPath();
				break;
			default:
				throw new IllegalStateException("Unexpected node type.");
		}
		return path;
	}

	public LayoutNodeBase getNode() { return target.source.getElement(); }

	/**
	 * A line is special unless it is a break, a frame, a wrappable no-wrap source, or, at
	 * compatLevel 11 or lower, a wrappable, unrestricted heading whose grandparent context has
	 * kind 16.
	 */
	public boolean isSpecialLine()
	{
		return !(target.getLayoutKind() instanceof BreakKind) && !(getValueSource() instanceof FrameSource) &&
					   !(getValueSource().isWrappable() && getValueSource().isNoWrap()) &&
						 (target.getOptions().compatLevel > 11 || !getValueSource().isHeading() || !getValueSource().isWrappable() ||
								  target.getParentContext().getParentContext().getNodeKind() != 16 ||
								  getValueSource().isRestricted());
	}
}
