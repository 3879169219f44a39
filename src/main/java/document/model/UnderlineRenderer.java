/*
 * Draws a text run's underline as strokes between startOffset and endOffset at a given y.
 * drawUnderline picks any extra strokes: an offset copy when flag 100 is set, or light and dark
 * shadow copies for embossed or engraved text. It then always draws the main stroke in
 * strokeColor. drawSegment turns each stroke into a zigzag polyline for styles 11, 27 and 43, or
 * into a straight line that may be dashed. Each stroke goes through the layout root's decorator
 * when one exists, otherwise straight to the context output.
 */
package document.model;

import app.io.BlockUtil;
import app.io.ByteState;
import app.io.Declaration;
import app.io.Figure;
import app.io.Geometry3;
import app.io.ListUtil;
import app.io.Polyline;
import app.io.ShapeSink;
import app.io.StateFactory;
import app.io.Stream;
import render.ParseContext;

public final class UnderlineRenderer
{

	/**
	 * Supplies the thickness and scale used for stroke width, and the layout whose root decorator
	 * receives output.
	 */
	public TextRunBox	textRun;
	public float		startOffset;
	public float		endOffset;
	/**
	 * Colour of the main stroke, drawn last.
	 */
	public ByteState	strokeColor;
	public ShapeNode	runProperties;
	/**
	 * Colour of the offset stroke, used only when flag 100 is set.
	 */
	public ByteState	underlineColor;
	/**
	 * Base for the shadow shades; when empty it is replaced by ByteState.FALLBACK, and the
	 * replacement stays on this object.
	 */
	public ByteState	shadowColor;

	/**
	 * Dash pattern per underline style, each shared by two style codes that differ by 16; each
	 * pattern's total length equals the period computeDashSize returns for those codes.
	 */
	public static final StateFactory dashPatterns = new StateFactory(0);
	static
	{
		var list = dashPatterns;
		list.put(true, new float[] { 1.5f, 1.5f }, 4);
		list.put(true, new float[] { 1.5f, 1.5f }, 20);
		list.put(true, new float[] { 6.0f, 3.0f }, 7);
		list.put(true, new float[] { 6.0f, 3.0f }, 23);
		list.put(true, new float[] { 6.0f, 1.5f, 1.5f, 1.5f }, 9);
		list.put(true, new float[] { 6.0f, 1.5f, 1.5f, 1.5f }, 25);
		list.put(true, new float[] { 4.5f, 1.5f, 1.5f, 1.5f, 1.5f, 1.5f }, 10);
		list.put(true, new float[] { 4.5f, 1.5f, 1.5f, 1.5f, 1.5f, 1.5f }, 26);
		list.put(true, new float[] { 12.0f, 6.0f }, 39);
		list.put(true, new float[] { 12.0f, 6.0f }, 55);
	}

	public final void drawUnderline(float y, ParseContext context)
	{
		var startX = startOffset;
		var endX = endOffset;
		// The low 32 bits of a packed point, read back as a float, are used as its x throughout.
		var pos1 = Geometry3.pack(startX, y);
		var pos2 = Geometry3.pack(endX, y);
		var prop = this.runProperties;
		if (BooleanNode.hasFlag((PropertySource) prop.properties, 100))
		{
			// The offset grows with the font, so size 12 gives 0.504.
			var l = (float) prop.getFontSize() * 0.042f;
			drawSegment(PointOps.shift(pos1, l, Float.intBitsToFloat((int) pos1) + l), PointOps.shift(pos2, l, Float.intBitsToFloat((int) pos2) + l), this.underlineColor, context);
		}
		else
			if (prop.isEmbossed() || prop.isEngraved())
			{
				if (shadowColor.isEmpty())
				{
					shadowColor = ByteState.FALLBACK;
				}
				var ink1 = ColorShading.lightShade(shadowColor);
				var ink2 = ColorShading.darkShade(shadowColor);
				// The first shadow moves by -l2 on both axes and the second by +l2, so embossed
				// and engraved text mirror each other.
				var l2 = prop.isEmbossed() ? 0.8f : -0.8f;
				var pt1 = Geometry3.pack(Float.intBitsToFloat((int) pos1) - l2, Geometry3.getY(pos1) - l2);
				var pt2 = Geometry3.pack(Float.intBitsToFloat((int) pos2) - l2, Geometry3.getY(pos2) - l2);
				drawSegment(pt1, pt2, ink1, context);

				pt1 = PointOps.shift(pos1, l2, Float.intBitsToFloat((int) pos1) + l2);
				pt2 = PointOps.shift(pos2, l2, Float.intBitsToFloat((int) pos2) + l2);
				drawSegment(pt1, pt2, ink2, context);
			}
		// Runs in every branch, so the main stroke is drawn after any extra strokes.
		drawSegment(pos1, pos2, this.strokeColor, context);
	}

	public final void drawSegment(long from, long to, ByteState ink, ParseContext context)
	{
		var prop = this.runProperties;
		// 波浪下划线以折线绘制
		if (!prop.isDotted())
		{
			var underlineStyle = prop.getUnderlineStyle();
			if (underlineStyle == 11 || underlineStyle == 27 || underlineStyle == 43)
			{
				var style = prop.getUnderlineStyle();
				var pt1 = context.transform(from);
				var pt2 = context.transform(to);
				// Style 27 gets width 1, styles 11 and 43 get 0.25.
				var l2 = style != 27 ? 0.25f : 1f;
				var decoration1 = new Declaration(new Stream(ink, l2));
				Figure figure = new Figure(0);
				figure.closed = false;
				ListUtil.add(decoration1.geometry.figures, figure);
				float x = Float.intBitsToFloat((int) pt2) - Float.intBitsToFloat((int) pt1);
				// One point every 2 units of transformed width, rounded down: a width of 9 gives 4
				// points after the start, at +2, +4, +6 and +8.
				int count = (int) (x / 2f);

				float[] points1 = new float[(count + 1) * 2];
				points1[0] = Float.intBitsToFloat((int) pt1);
				points1[1] = Geometry3.getY(pt1);

				RunMetrics metrics = textRun.metrics;
				float h = metrics.thickness / metrics.scale;

				for (int i = 0; i < count; i++)
				{
					points1[(i << 1) + 2] = (i + 1) * 2f + Float.intBitsToFloat((int) pt1);

					// Points alternate half a line thickness above the base y (even i) and below
					// it (odd i).
					if (BlockUtil.isEven(i))
					{
						points1[(i << 1) + 3] = Geometry3.getY(pt1) - h / 2f;
					}
					else
					{
						points1[(i << 1) + 3] = h / 2f + Geometry3.getY(pt1);
					}

				}
				ListUtil.add(figure.segments, new Polyline(points1));

				var u1 = textRun.layout;
				if (u1.getRoot().getDecorator() != null)
				{
					context.add(u1.getRoot().getDecorator().decorate(decoration1));
				}
				else
				{
					((ShapeSink) context.output).draw(decoration1);
				}
				// Skips the straight-line drawing below.
				return;
			}
		}

		float h;
		if (prop.isDotted())
		{
			h = 1.0f;
		}
		else
		{
			RunMetrics metrics = textRun.metrics;
			h = metrics.thickness / metrics.scale;
		}
		var path = new Stream(ink, h);
		float[] data;
		if (prop.isDotted())
		{
			data = new float[] { 1.0f, 2.0f };
		}
		else
		{
			// Styles with no table entry leave data null and draw solid.
			float[] pattern = (float[]) dashPatterns.get(prop.getUnderlineStyle());
			if (pattern == null)
			{
				data = null;
			}
			else
			{
				// Copied so the division below leaves the shared table entry unchanged.
				data = new float[pattern.length];
				System.arraycopy(pattern, 0, data, 0, pattern.length);

				// With h = 2, the pattern {6, 3} becomes {3, 1.5}.
				if (h > 1.0f)
				{
					for (int i = 0; i < data.length; i++)
						data[i] /= h;
				}
			}
		}

		if (data != null)
		{
			path.setDashPattern(data);
			float x = Float.intBitsToFloat((int) from);
			// Ties the dash phase to the run's starting x, so dashes do not restart at every run.
			path.dashOffset = prop.isDotted() ? 0 : computeDashSize(x, h, prop.getUnderlineStyle());
		}

		var decoration = Declaration.line(context.transform(from), context.transform(to));
		decoration.stroke = path;

		var u = textRun.layout;
		if (u.getRoot().getDecorator() != null)
		{
			context.add(u.getRoot().getDecorator().decorate(decoration));
		}
		else
		{
			((ShapeSink) context.output).draw(decoration);
		}
	}

	// 虚线样式一个周期的长度，用于计算虚线偏移
	private static float computeDashSize(float x, float h, int draw)
	{
		float f = 0;
		switch (draw)
		{
			case 4:
			case 20:
				f = 3f;
				break;
			case 7:
			case 23:
				f = 9f;
				break;
			case 9:
			case 25:
				f = 10.5f;
				break;
			case 10:
			case 26:
				f = 12f;
				break;
			case 39:
			case 55:
				f = 18f;
				break;
			// The cases match the table keys, so drawSegment, which calls this only after finding
			// a pattern, never reaches this branch.
			default:
				throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: underline");
		}
		// Style 7 at x = 20 with h = 2 gives 20 % 9 = 2, then 1.
		return x % f / h;
	}

}
