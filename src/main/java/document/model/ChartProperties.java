/*
 * Chart formatting style whose values are stored under integer ids and fall back to the shared
 * DEFAULTS instance that getDefaultStyle returns. The static block fills DEFAULTS once with a font
 * family, weights, colors, numbers, strings and booleans per id, and ids 810 to 840 all receive
 * one lazily created shared object. Typed getters cast whatever get returns for their id, so a
 * value of another type there raises ClassCastException. Setters write through set, and two of
 * them pass setOrClear a flag that is false when the value equals the stored default.
 */
package document.model;

import app.io.ByteState;
import app.io.StringUtils;

public class ChartProperties extends NodeStyle implements PropertySource, MathChildren {
    public static final ChartProperties DEFAULTS;
    public static UnusedMarker defaultLayout;
    public static final int[] FLAG_IDS = {131073, 131076, 131075, 131074, 65537, 65540, 65539, 65538};
    public static final int[] FONT_IDS = {700, 710, 740, 720, 730, 750};
    /**
     * resetLayout hands these ids to resetRange together with id 50.
     */
    public static final int[] ALIGN_IDS = {13, 15, 14, 12};
    public static final int[] BORDER_IDS = {230, 270, 235, 240};
    public static final int[] PATTERN_IDS = {380, 340, 390};
    public static final int[] SIZE_IDS = {30, 40, 890};
    public static final int[] ANGLE_IDS = {60, 250, 120, 170, 70, 260, 180, 90, 100, 110, 80, 130};

    static {
        ChartProperties props = new ChartProperties();
        // The four font ids share one family; setFontFamily later writes the same four together.
        props.put(230, FontProperty.of("Times New Roman"));
        props.put(270, FontProperty.of("Times New Roman"));
        props.put(235, FontProperty.of("Times New Roman"));
        props.put(240, FontProperty.of("Times New Roman"));
        props.put(45, 0);
        props.put(190, 20);
        props.put(350, 20);
        // One NORMAL weight instance serves many ids; id 330 alone defaults to BOLD.
        FontWeight font = FontWeight.NORMAL;
        props.put(60, font);
        props.put(250, font);
        props.put(70, font);
        props.put(260, font);
        ByteState color = ByteState.AUTO;
        props.put(160, color);
        props.put(50, 10);
        props.put(360, new BorderSpec());
        props.put(370, new StyleAttributes());
        props.put(80, font);
        props.put(300, font);
        props.put(100, font);
        props.put(90, font);
        props.put(170, font);
        props.put(180, font);
        props.put(210, 0);
        props.put(110, font);
        props.put(120, font);
        props.put(130, font);
        props.put(132, font);
        props.put(10, font);
        props.put(140, 0);
        props.put(450, color);
        props.put(290, 100);
        props.put(150, 0);
        props.put(200, 0);
        props.put(220, 0);
        props.put(20, color);
        props.put(310, 0);
        props.put(440, font);
        props.put(265, font);
        props.put(268, font);
        props.put(330, FontWeight.BOLD);
        props.put(380, 1024);
        props.put(340, 1024);
        props.put(390, 1024);
        props.put(400, 0);
        props.put(460, 1);
        props.put(470, 0);
        props.put(500, "");
        props.put(510, "");
        props.put(520, "");
        props.put(521, "");
        props.put(522, "");
        props.put(523, "");
        Boolean boolFalse = Boolean.FALSE;
        props.put(700, boolFalse);
        props.put(710, boolFalse);
        props.put(720, 0);
        props.put(730, 2);
        props.put(750, boolFalse);
        props.put(760, boolFalse);
        props.put(770, 0);
        // getSharedLayout returns the same instance on each call, so ids 810 to 840 hold one
        // shared object.
        props.put(810, getSharedLayout());
        props.put(815, getSharedLayout());
        props.put(820, getSharedLayout());
        props.put(825, getSharedLayout());
        props.put(830, getSharedLayout());
        props.put(835, getSharedLayout());
        props.put(840, getSharedLayout());
        props.put(850, 0);
        props.put(855, 0);
        props.put(860, 0);
        props.put(865, 0);
        props.put(870, boolFalse);
        props.put(30, 0);
        props.put(40, 0);
        DEFAULTS = props;
    }

    public static void resetProperty(int parIndi) {
        DEFAULTS.get(parIndi);
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later one.
     */
    public static UnusedMarker getSharedLayout() {
        if (defaultLayout == null) {
            defaultLayout = new UnusedMarker();
        }
        return defaultLayout;
    }

    /**
     * Reads id 230 from DEFAULTS, not from any instance, so font changes made on an instance do
     * not affect the result.
     */
    public static String getFontName() {
        return ((FontProperty) DEFAULTS.get(230)).getName();
    }

    @Override
    public final Object getDefaultValue(int parIndi, int idMask) {
        // Ignores parIndi and looks up id 50 in every case; slot 2 when bit 16 is set, else 1 for
        // bit 8, else 0, so mask 24 picks slot 2.
        return lookup(50, (idMask & 16) != 0 ? 2 : (idMask & 8) != 0 ? 1 : 0, false);
    }

    @Override
    public final Object getRawValue(int parIndi, int idMask) {
        // Looks up the given id in slot 0 with the flag set; idMask plays no part.
        return lookup(parIndi, 0, true);
    }

    @Override
    public final boolean isEmpty2() {
        return false;
    }

    @Override
    public final void reset() {
        resetLayout();
    }

    public final int getSpacingAfter() {
        return ((Integer) get(380)).intValue();
    }

    public final int getSpacingBefore() {
        return ((Integer) get(340)).intValue();
    }

    public final String getFontFamily() {
        return ((FontProperty) get(230)).getName();
    }

    public final int getIndent() {
        return ((Integer) get(190)).intValue();
    }

    public final void setFontFamily(String name) {
        set(230, FontProperty.of(name));
        set(270, FontProperty.of(name));
        set(235, FontProperty.of(name));
        set(240, FontProperty.of(name));
    }

    public final void setIndent(int value) {
        set(190, value);
    }

    /**
     * Unlike setFontFamily, this touches only ids 240 and 230, and skips any name that
     * StringUtils.hasText rejects.
     */
    public final void setFontIfValid(String name) {
        if (StringUtils.hasText(name)) {
            set(240, FontProperty.of(name));
            set(230, FontProperty.of(name));
        }
    }

    public final void copyOverlayFrom(NodeStyle appStyles) {
        boolean hasOverlay = has(500);
        // && binds tighter than ||: id 500 is removed from appStyles when this style lacks 500 but
        // has 160, or when appStyles holds 500 locally, whatever this style holds.
        if (!hasOverlay && has(160) || appStyles.isLocal(500)) {
            appStyles.remove(500);
        }
        // Only when id 500 is present here: ids 510 and 520 that appStyles has but this style
        // lacks are set to empty strings in appStyles.
        if (hasOverlay) {
            if (appStyles.has(510) && !has(510)) {
                appStyles.set(510, "");
            }
            if (appStyles.has(520) && !has(520)) {
                appStyles.set(520, "");
            }
        }
    }

    public final void resetLayout() {
        resetRange(50, ALIGN_IDS);
    }

    public final void setColor(ByteState fillColor) {
        set(160, fillColor);
    }

    public final ByteState getBackground() {
        return (ByteState) get(20);
    }

    public final FontProperty getLabelFont() {
        return (FontProperty) get(270);
    }

    public final FontProperty getValueFont() {
        return (FontProperty) get(240);
    }

    public final FontProperty getAxisFont() {
        return (FontProperty) get(235);
    }

    public final FontProperty getTitleFont() {
        return (FontProperty) get(230);
    }

    public final boolean hasFonts() {
        // Short-circuits at the first of the four fonts reporting isSpecified.
        return getTitleFont().isSpecified() || getLabelFont().isSpecified() || getAxisFont().isSpecified() || getValueFont().isSpecified();
    }

    public final LegendStyle getLegendStyle() {
        // Id 790 has no entry in DEFAULTS; the value comes from getOrCreate.
        return (LegendStyle) getOrCreate(790);
    }

    public final boolean isShown() {
        return ((Boolean) get(710)).booleanValue();
    }

    public final FontWeight getMarkerType() {
        return (FontWeight) get(265);
    }

    @Override
    public final ChartProperties getDefaultStyle() {
        return DEFAULTS;
    }

    public final void setMarker(FontWeight mark) {
        set(130, mark);
    }

    public final ByteState getFillColor() {
        return (ByteState) get(160);
    }

    public final int getAngle() {
        return ((Integer) get(50)).intValue();
    }

    /**
     * Without a parent style this returns this. With one, bit 8 wins and gives a copy with its
     * layout ids reset, bit 16 alone returns the parent's base, and neither bit returns this;
     * state 24 yields the copy.
     */
    public final ChartProperties derive(int state) {
        if (getParentStyle() != null) {
            if ((state & 8) != 0) {
                ChartProperties style = (ChartProperties) copy();
                style.resetLayout();
                return style;
            }
            if ((state & 16) != 0) {
                return (ChartProperties) getParentStyle().base;
            }
        }
        return this;
    }

    public final void setBaseline(int value) {
        // The flag is false exactly when value is 2, the default DEFAULTS stores for id 730.
        setOrClear(value != 2, value, 730);
    }

    /**
     * Likewise for id 720, whose stored default is 0.
     */
    public final void setAlignment(int value) {
        setOrClear(value != 0, value, 720);
    }

    @Override
    public final int getKind() {
        return 4;
    }

    public final void setRadius(int av) {
        set(350, av);
    }
}
