/*
 * Exposes picture and shape settings as typed getters and setters over the numbered property table
 * of the owning ElementBase, so every method needs owner to be an ElementBase. Getters scale
 * stored integers: crop, opacity, brightness and contrast are divided by 65536 and border widths
 * by 12700, while several setters convert back through FloatMath. Three helper objects, span,
 * shading and textRuns, are created on first request and then reused. Some methods go through
 * getProperty and setProperty, while others read or write the raw properties map directly.
 */
package document.model;

import app.document.ShapeNode;
import app.io.FloatMath;
import app.io.ValueRange;

/**
 * Picture property accessors backed by the owning element's property table.
 */
public final class PictureProperties extends AbstractNode {

	@Override
	public final double getCropLeft() {
		// Example: a stored 32768 gives 0.5; if getProperty returns null, the unboxing throws
		// NullPointerException.
		return ((Integer) ((ElementBase) owner).getProperty(256)).intValue() / 65536.0;
	}

	@Override
	public final boolean isFlippedH() {
		return (Boolean) ((ElementBase) owner).getProperty(700);
	}

	@Override
	public final double getCropBottom() {
		return ((Integer) ((ElementBase) owner).getProperty(258)).intValue() / 65536.0;
	}

	@Override
	public final double getOpacity() {
		return ((Integer) ((ElementBase) owner).getProperty(4)).intValue() / 65536.0;
	}

	@Override
	public final double getCropTop() {
		return ((Integer) ((ElementBase) owner).getProperty(259)).intValue() / 65536.0;
	}

	@Override
	public final boolean isLinked() {
		return (Boolean) ((ElementBase) owner).getProperty(190);
	}

	@Override
	public final boolean isRelative() {
		return (Boolean) ((ElementBase) owner).getProperty(317);
	}

	@Override
	public final double getBorderLeft() {
		// Example: a stored 25400 gives 2.0.
		return ((Integer) ((ElementBase) owner).getProperty(129)).intValue() / 12700.0;
	}

	@Override
	public final ShapeNode getSpanState() {
		// The text-frame check runs on every call, so an already cached span is not returned while
		// the owner has no text frame.
		if (!((ElementBase) owner).hasTextFrame()) return null;
		if (span == null) {
			ElementBase el = (ElementBase) owner;
			ShapeNode node = new ShapeNode(14);
			node.target = el;
			span = node;
		}
		return span;
	}

	@Override
	public final double getCropRight() {
		return ((Integer) ((ElementBase) owner).getProperty(257)).intValue() / 65536.0;
	}

	@Override
	public final boolean isBehindText() {
		return (Boolean) ((ElementBase) owner).getProperty(948);
	}

	@Override
	public final double getBrightness() {
		// The scaled value must lie within -0.5..0.5, or IllegalArgumentException is thrown; it is
		// then shifted into 0..1. Example: a stored -16384 scales to -0.25 and is returned as
		// 0.25.
		double val = ((Integer) ((ElementBase) owner).getProperty(265)).intValue() / 65536.0;
		ValueRange range = StyleHolder2.brightnessRange;
		if (val < -0.5 || val > 0.5) {
			throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: escherBrightness");
		}
		return val + 0.5;
	}

	@Override
	public final double getContrast() {
		return StyleHolder2.shrinkPercent(((Integer) ((ElementBase) owner).getProperty(264)).intValue() / 65536.0);
	}

	@Override
	public final boolean isPrintable() {
		// Returns property 241 for shape type 0 and for types 24 to 31 and 136 to 175; any other
		// type gives false.
		int st = getShapeType();
		boolean geomFormat = (Boolean) ((ElementBase) owner).getProperty(241);
		switch (st) {
		case 24: case 25: case 26: case 27:
		case 28: case 29: case 30: case 31:
		case 136: case 137: case 138: case 139:
		case 140: case 141: case 142: case 143:
		case 144: case 145: case 146: case 147:
		case 148: case 149: case 150: case 151:
		case 152: case 153: case 154: case 155:
		case 156: case 157: case 158: case 159:
		case 160: case 161: case 162: case 163:
		case 164: case 165: case 166: case 167:
		case 168: case 169: case 170: case 171:
		case 172: case 173: case 174: case 175:
			return geomFormat;
		case 0:
			return geomFormat;
		default:
			return false;
		}
	}

	@Override
	public final double getBorderWidth() {
		return ((Integer) ((ElementBase) owner).getProperty(132)).intValue() / 12700.0;
	}

	@Override
	public final double getBorderRight() {
		return ((Integer) ((ElementBase) owner).getProperty(131)).intValue() / 12700.0;
	}

	@Override
	public final String getName() {
		return (String) ((ElementBase) owner).properties.get(896);
	}

	@Override
	public final double getBorderBottom() {
		return ((Integer) ((ElementBase) owner).getProperty(130)).intValue() / 12700.0;
	}

	@Override
	public final void setHeight(double targetEmus, boolean flag) {
		ElementBase el = (ElementBase) owner;
		el.setProperty(4132, ReferenceTable.convertSize(el, targetEmus, flag, "height"));
	}

	@Override
	public final void setRotation(int degrees) {
		((ElementBase) owner).setProperty(4096, degrees);
	}

	@Override
	public final void setWidth(double targetEmus, boolean flag) {
		ElementBase el = (ElementBase) owner;
		el.setProperty(4131, ReferenceTable.convertSize(el, targetEmus, flag, "width"));
	}

	@Override
	public final void setBorderWidth(double emus) {
		((ElementBase) owner).setProperty(132, FloatMath.pointsToEmu(emus));
	}

	@Override
	public final void setDecorative(boolean flag) {
		// The decorative marker is a two-quote string under the same key that getAltText reads;
		// clearing removes the entry only when it still holds that marker, so real alt text
		// survives setDecorative(false).
		if (flag) {
			((ElementBase) owner).properties.put(897, "\"\"");
		} else if ("\"\"".equals((String) ((ElementBase) owner).properties.get(897))) {
			((ElementBase) owner).properties.remove(897);
		}
	}

	@Override
	public final void setBorderLeft(double emus) {
		((ElementBase) owner).setProperty(129, FloatMath.pointsToEmu(emus));
	}

	@Override
	public final void setBorderRight(double emus) {
		((ElementBase) owner).setProperty(131, FloatMath.pointsToEmu(emus));
	}

	@Override
	public final void setFillType(int source) {
		((ElementBase) owner).setProperty(135, source);
	}

	@Override
	public final void setHidden(boolean flag) {
		((ElementBase) owner).setProperty(318, flag);
	}

	@Override
	public final int getShapeType() {
		return (Integer) ((ElementBase) owner).properties.get(4155);
	}

	@Override
	public final void setCropTop(int escherValue) {
		((ElementBase) owner).setProperty(4125, escherValue);
	}

	@Override
	public final void setTitle(String val) {
		((ElementBase) owner).properties.put(4157, val);
	}

	@Override
	public final void setLineHeight(int emus) {
		// Only negative input is replaced by the default; zero is stored as given.
		if (emus < 0) {
			// Negative means: use the default value
			emus = ((Integer) ((ElementBase) owner).getDefaultProperty(4127)).intValue();
		}
		((ElementBase) owner).setProperty(4127, emus);
	}

	@Override
	public final void setZOrder(int order) {
		((ElementBase) owner).setProperty(136, order);
	}

	@Override
	public final String getAltText() {
		return (String) ((ElementBase) owner).properties.get(897);
	}

	@Override
	public final void setCropLeft(int escherValue) {
		((ElementBase) owner).setProperty(4126, escherValue);
	}

	@Override
	public final void setWrapMode(int mode) {
		((ElementBase) owner).setProperty(133, mode);
	}

	// --- State ---
	public ShapeNode span;
	/**
	 * Like span, these are filled on first call of getShadingSettings and getTextRunSet and then
	 * returned unchanged.
	 */
	public PercentSetting shading;
	public TextRunSet textRuns;

	@Override
	public final int getRotation() {
		return (Integer) ((ElementBase) owner).getProperty(4096);
	}

	@Override
	public final void setContrastDefault() {
		((ElementBase) owner).setProperty(264, FloatMath.toFixedPoint(StyleHolder2.stretchPercent(0.15)));
	}

	@Override
	public final int getZOrder() {
		return (Integer) ((ElementBase) owner).getProperty(136);
	}

	@Override
	public final void setLineWidth(int emus) {
		if (emus < 0) {
			// Negative means: use the default value
			emus = ((Integer) ((ElementBase) owner).getDefaultProperty(4128)).intValue();
		}
		((ElementBase) owner).setProperty(4128, emus);
	}

	@Override
	public final int getFillColor() {
		return (Integer) ((ElementBase) owner).getProperty(4126);
	}

	@Override
	public final int getFlipMode() {
		return (Integer) ((ElementBase) owner).getProperty(135);
	}

	@Override
	public final void setLocked(boolean escherValue) {
		((ElementBase) owner).setProperty(120, escherValue);
	}

	@Override
	public final int getWrapMode() {
		return (Integer) ((ElementBase) owner).getProperty(133);
	}

	@Override
	public final int getLineWidth() {
		return (Integer) ((ElementBase) owner).getProperty(4128);
	}

	@Override
	public final void setBorderBottom(double emus) {
		((ElementBase) owner).setProperty(130, FloatMath.pointsToEmu(emus));
	}

	@Override
	public final int getLineHeight() {
		return (Integer) ((ElementBase) owner).getProperty(4127);
	}

	@Override
	public final void setBrightnessDefault() {
		ElementBase el = (ElementBase) owner;
		ValueRange range = StyleHolder2.brightnessRange;
		el.setProperty(265, FloatMath.toFixedPoint(0.35));
	}

	@Override
	public final void setOpacity(double legacy) {
		((ElementBase) owner).setProperty(4, FloatMath.toFixedPoint(legacy));
	}

	@Override
	public final int getStrokeColor() {
		return (Integer) ((ElementBase) owner).getProperty(4125);
	}

	@Override
	public final void setName(String val) {
		((ElementBase) owner).properties.put(896, val);
	}

	@Override
	public final boolean isLocked() {
		// Reads the owner's master element, while setLocked writes to the owner itself.
		return (Boolean) ((ElementBase) owner).getMaster().getProperty(120);
	}

	@Override
	public final PercentSetting getShadingSettings() {
		if (shading == null) {
			Object defaultColor = PercentSetting.defaultColor;
			ElementBase el = (ElementBase) owner;
			// Built once with the owner as its store.
			PercentSetting setting = new PercentSetting();
			setting.store = el;
			shading = setting;
		}
		return shading;
	}

	@Override
	public final boolean isVisible() {
		return (Boolean) ((ElementBase) owner).getProperty(574);
	}

	@Override
	public final boolean hasDecorative() {
		return "\"\"".equals((String) ((ElementBase) owner).properties.get(897));
	}

	@Override
	public final TextRunSet getTextRunSet() {
		if (textRuns == null) {
			textRuns = new TextRunSet((ElementBase) owner);
		}
		return textRuns;
	}

	@Override
	public final boolean isHidden() {
		return (Boolean) ((ElementBase) owner).getProperty(318);
	}

	@Override
	public final boolean hasAltText() {
		return (Boolean) ((ElementBase) owner).properties.get(958);
	}

	@Override
	public final String getTitle() {
		return (String) ((ElementBase) owner).properties.get(4157);
	}

}
