/*
 * Walks every attribute on the cursor and stores each recognised one on the element under a fixed
 * numeric id. The parser is chosen by the attribute's kind: fraction, length, number, enumeration,
 * color, boolean, angle, coordinate or measure. Multi-part values are split, and the later ids are
 * set only when enough parts exist. Every case ends in continue, so the loop always moves on to
 * the next attribute. Names the table does not match are reported by name.
 */
package document.model;

import app.enums.EnumMapper;
import app.io.AttributeToken;
import app.io.BlockUtil;
import app.io.NameIndex;
import app.io.StringUtils;

public abstract class VmlShapeParser extends VmlParserBase {
    /**
     * The array position of each name is its case number below, so inserting a name shifts every
     * later case.
     */
    public static final NameIndex KEYWORDS = new NameIndex(new String[]{"ext", "specularity", "diffusity", "shininess", "edge", "foredepth", "backdepth", "plane", "color", "on", "metal", "lightface", "rotationangle", "orientation", "orientationangle", "rotationcenter", "render", "facet", "viewpoint", "viewpointorigin", "skewangle", "skewamt", "brightness", "lightposition", "lightlevel", "lightposition2", "lightlevel2", "colormode", "lockrotationcenter", "autorotationcenter", "type", "lightharsh", "lightharsh2"});

    public static void parseShapeAttributes(ElementBase elementBase, ElementCursor cursor) {
        while (cursor.nextAttribute(true)) {
            AttributeToken token = cursor.current;
            String value = token.getValue();
            String name = token.getName();
            int index = KEYWORDS.indexOf(name);
            int i = 0;
            switch (index) {
                case 0:
                case 27:
                    // ext and colormode are not imported
                    continue;
                case 1:
                    // specularity and diffusity are fractions for 640 and 641.
                    VmlParserBase.setFraction(elementBase, 640, value);
                    continue;
                case 2:
                    VmlParserBase.setFraction(elementBase, 641, value);
                    continue;
                case 3:
                    // shininess is read as a plain number into 642.
                    elementBase.setAttr(642, cursor.readNumber());
                    continue;
                case 4:
                    // edge, foredepth and backdepth are lengths for 643, 644 and 645.
                    VmlParserBase.setLength(elementBase, 643, value);
                    continue;
                case 5:
                    VmlParserBase.setLength(elementBase, 644, value);
                    continue;
                case 6:
                    VmlParserBase.setLength(elementBase, 645, value);
                    continue;
                case 7:
                    // plane and, below, render are mapped through their VmlEnums tables into 646
                    // and 713.
                    EnumMapper.apply(VmlEnums.PLANES, value, 0, elementBase, 646);
                    continue;
                case 8:
                    elementBase.setAttr(647, ColorParser.parse(value));
                    continue;
                case 9:
                    // on, metal and lightface are booleans for 700, 701 and 703.
                    VmlParserBase.setBoolean(elementBase, 700, value);
                    continue;
                case 10:
                    VmlParserBase.setBoolean(elementBase, 701, value);
                    continue;
                case 11:
                    VmlParserBase.setBoolean(elementBase, 703, value);
                    continue;
                case 12:
                    {
                        // The first value goes to 705 and the second, if present, to 704, so the
                        // ids are filled in the reverse of list order. parts[0] is read
                        // unconditionally, so parseValues must return at least one element.
                        VmlValue[] parts = VmlParserBase.parseValues(value);
                        VmlParserBase.setAngle(elementBase, 705, parts[0]);
                        if (parts.length > 1) {
                            VmlParserBase.setAngle(elementBase, 704, parts[1]);
                        }
                        continue;
                    }
                case 13:
                    // orientation, lightposition and lightposition2 are comma triples for 706–708,
                    // 723–725 and 727–729.
                    addTriple(elementBase, 706, 707, 708, value);
                    continue;
                case 14:
                    VmlParserBase.setAngle(elementBase, 709, new VmlValue(value));
                    continue;
                case 15:
                    {
                        // rotationcenter holds up to three parts: two coordinates for 710 and 711,
                        // then a measure for 712. A two-part value leaves 712 untouched.
                        VmlValue[] parts = VmlParserBase.parseValues(value);
                        VmlParserBase.setCoordinate(elementBase, 710, parts[0]);
                        if (parts.length > 1) {
                            VmlParserBase.setCoordinate(elementBase, 711, parts[1]);
                        }
                        if (parts.length > 2) {
                            VmlParserBase.setMeasure(elementBase, 712, parts[2]);
                        }
                        continue;
                    }
                case 16:
                    EnumMapper.apply(VmlEnums.RENDER_MODES, value, 0, elementBase, 713);
                    continue;
                case 17:
                    VmlParserBase.setFraction(elementBase, 714, value);
                    continue;
                case 18:
                    {
                        // viewpoint holds up to three measures for 715 to 717; missing trailing
                        // parts leave those ids unset.
                        VmlValue[] parts = VmlParserBase.parseValues(value);
                        VmlParserBase.setMeasure(elementBase, 715, parts[0]);
                        if (parts.length > 1) {
                            VmlParserBase.setMeasure(elementBase, 716, parts[1]);
                        }
                        if (parts.length > 2) {
                            VmlParserBase.setMeasure(elementBase, 717, parts[2]);
                        }
                        continue;
                    }
                case 19:
                    // viewpointorigin is split by setPoint across the pair 718 and 719.
                    VmlParserBase.setPoint(elementBase, 718, 719, value);
                    continue;
                case 20:
                    VmlParserBase.setAngle(elementBase, 720, new VmlValue(value));
                    continue;
                case 21:
                    {
                        VmlValue amount = new VmlValue(value);
                        // skewamt stores under 721 only when the value parses; otherwise 721 is
                        // left unset.
                        if (amount.hasValue()) {
                            amount.hasValue();
                            StringUtils.report("'{0}' is not a valid percent value.", amount.unit);
                            if (amount.hasValue()) {
                                i = BlockUtil.roundToInt(amount.value);
                            }
                            elementBase.setAttr(721, i);
                        }
                        continue;
                    }
                case 22:
                    VmlParserBase.setFraction(elementBase, 722, value);
                    continue;
                case 23:
                    addTriple(elementBase, 723, 724, 725, value);
                    continue;
                case 24:
                    VmlParserBase.setFraction(elementBase, 726, value);
                    continue;
                case 25:
                    addTriple(elementBase, 727, 728, 729, value);
                    continue;
                case 26:
                    VmlParserBase.setFraction(elementBase, 730, value);
                    continue;
                case 28:
                    VmlParserBase.setBoolean(elementBase, 763, value);
                    continue;
                case 29:
                    VmlParserBase.setBoolean(elementBase, 764, value);
                    continue;
                case 30:
                    // type only records false under 765, and only for "perspective"; any other
                    // value stores nothing.
                    if ("perspective".equals(value)) {
                        elementBase.setAttr(765, Boolean.FALSE);
                    }
                    continue;
                case 31:
                    VmlParserBase.setBoolean(elementBase, 766, value);
                    continue;
                case 32:
                    {
                        // The regular boolean parser is tried first. If it throws
                        // IllegalStateException, any text other than exactly "0" is stored as
                        // true.
                        boolean harsh = !"0".equals(value);
                        try {
                            VmlParserBase.setBoolean(elementBase, 767, value);
                            continue;
                        } catch (IllegalStateException e) {
                            elementBase.setAttr(767, harsh);
                            continue;
                        }
                    }
                default:
                    {
                        // Reports the unmatched attribute name and moves on without storing
                        // anything.
                        StringUtils.report("Import of element '{0}' is not supported upon VML import by Aspose.Words.", token.getName());
                        continue;
                    }
            }
        }
    }

    public static void addTriple(ElementBase elementBase, int firstId, int secondId, int thirdId, String value) {
        // Sets up to three components in order, e.g. "1,2" sets firstId and secondId and leaves
        // thirdId unchanged; parts beyond the third are ignored. parts[0] is always read, so split
        // must yield at least one element.
        String[] parts = StringUtils.split(',', value);
        VmlParserBase.setComponent(elementBase, firstId, parts[0]);
        if (parts.length > 1) {
            VmlParserBase.setComponent(elementBase, secondId, parts[1]);
        }
        if (parts.length > 2) {
            VmlParserBase.setComponent(elementBase, thirdId, parts[2]);
        }
    }
}
