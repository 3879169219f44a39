/*
 * Holds a shape's formatting (layout frame, fill, line, effects, opacity, shading, properties) and
 * resolves values the shape does not set itself. The fill, line and frame-property getters fall
 * back to a ShapeNode style node that is built lazily from the property set and the owning
 * document's theme. The layout and effect getters instead create an empty object on first read.
 * cloneWith replaces each non-null part with its own copy() and drops the cached style node.
 * getStyleInfo requires owner to be an ElementBase that has a document.
 */
package document.model;

import app.document.ShapeNode;
import app.io.ObjectMap;

public abstract class AbstractShape extends FormatHolder
		implements ShapeProperties, SettingsHolder {

	public boolean isGroup() {
		return false;
	}

	/**
	 * Defaults to 255; setOpacity stores any int unchecked.
	 */
	public int opacity = 255;
	public EffectFormat effectFormat;

	public ShapeStyle frame;

	public PropertySet2 parent;

	public FillFormat fill;
	public LineFormat line;

	public ObjectMap shading;

	public ShapeNode styleInfo;

	@Override
	public DisplayValue cloneWith(boolean keepRelations, CloneOptions options) {
		AbstractShape result = (AbstractShape) super.cloneWith(keepRelations,
				options);
		if (boxSize != null)
			result.boxSize = boxSize.copy();
		if (effectFormat != null)
			result.effectFormat = effectFormat.copy();
		if (frame != null)
			result.frame = frame.copy();
		if (parent != null)
			result.parent = parent.copy();
		if (fill != null)
			result.fill = fill.copy();
		if (line != null)
			result.line = line.copy();
		// The style node was built from this shape's parent and theme, so the clone starts without
		// one and builds its own on the first getStyleInfo call.
		result.styleInfo = null;
		if (shading != null)
			result.shading = AbstractNode.copyMap(shading);
		return result;
	}

	@Override
	public final ShapeStyle getLayout() {
		// Lazy creation means this never returns null, even right after setLayout(null).
		if (frame == null)
			frame = new ShapeStyle();
		return frame;
	}

	@Override
	public final void setLayout(ShapeStyle value) {
		frame = value;
	}

	@Override
	public final FillFormat getFill() {
		if (fill != null)
			return fill;

		// Without an explicit fill, the header's mainPart is used; the result is null when the
		// style node has no header.
		ShapeNode styleInfo = getStyleInfo();
		return styleInfo
				.getHeaderInfo() == null
						? null
						: styleInfo
								.getHeaderInfo().mainPart;
	}

	@Override
	public final PropertySet2 getProperties() {
		return parent;
	}

	@Override
	public final void setProperties(PropertySet2 value) {
		parent = value;
	}

	@Override
	public final void setFill(FillFormat value) {
		fill = value;
	}

	@Override
	public final void setLine(LineFormat value) {
		line = value;
	}

	@Override
	public final void setLineStyle(FrameProperties value) {
		frameProps = value;
	}

	@Override
	public final LineFormat getLine() {
		if (line != null)
			return line;

		ShapeNode styleInfo = getStyleInfo();
		// Same fallback as getFill, but it reads the header's stylePart.
		return styleInfo
				.getHeaderInfo() == null
						? null
						: styleInfo
								.getHeaderInfo().stylePart;
	}

	@Override
	public final FrameProperties getFrameProps() {
		// The themePart is copied into frameProps only when it is non-null, and it is then cached.
		// A null themePart leaves frameProps null, so the lookup repeats on the next call.
		if (frameProps == null) {
			ShapeNode styleInfo = getStyleInfo();
			HeaderInfo header = styleInfo.getHeaderInfo();
			if ((header == null ? null : styleInfo.getHeaderInfo().themePart) != null) {
				ShapeNode current = getStyleInfo();
				frameProps = current.getHeaderInfo() != null
						? current.getHeaderInfo().themePart
						: null;
			}
		}
		return frameProps;
	}

	@Override
	public final void setShading(ObjectMap value) {
		shading = value;
	}

	@Override
	public final ObjectMap getShading() {
		return shading;
	}

	public final ShapeNode getStyleInfo() {
		// Built once from the current parent; a later setProperties call does not rebuild it. The
		// cast throws ClassCastException when owner is not an ElementBase.
		if (styleInfo == null)
			styleInfo = new ShapeNode(parent,
					((ElementBase) owner)
							.getDocument().getTheme());

		return styleInfo;
	}

	@Override
	public final EffectFormat getEffectFormat() {
		// Created empty on first read, so callers can change the returned object in place.
		if (effectFormat == null)
			effectFormat = new EffectFormat();
		return effectFormat;
	}

	@Override
	public final void setEffectFormat(EffectFormat value) {
		effectFormat = value;
	}

	@Override
	public final void setOpacity(int value) {
		opacity = value;
	}

	@Override
	public final int getOpacity() {
		return opacity;
	}

}
