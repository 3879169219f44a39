/*
 * Turns presentational attributes of an HTML image into CSS properties on a StyleBuilder. A hidden
 * type becomes display none and align becomes float or vertical-align. Height and width follow,
 * then hspace and vspace margins, and a positive border sets width and solid style on all four
 * sides. In compatMode 2, a floated image also gets a 3-unit margin on the side facing its text.
 */
package document.model;

import app.io.NameIndex;
import app.io.StringUtils;

/**
 * HTML图片属性处理器
 */
// 模块: 文档模型 | 类型: 节点
// 职责: 将HTML图片的type、align、hspace、vspace、border属性转换为样式
public final class ImgAttributeHandler extends ElementStyleHandler {

    /**
     * Order matches the switch labels; center, middle, absmiddle and abscenter (5–8) all map to
     * vertical-align middle.
     */
    public static final NameIndex ALIGN_NAMES = new NameIndex(new String[]{"left", "right", "top", "baseline", "texttop", "center",
            "middle", "absmiddle", "abscenter", "bottom"});

    public final int compatMode;

    public ImgAttributeHandler(int compatMode) {
        this.compatMode = compatMode;
    }

    @Override
    public final void applyStyles(HtmlElement input, StyleBuilder out) {
        // A missing type is read as an empty string, and the check can only add display none,
        // never remove it.
        if (StringUtils.matches(6, input.getAttrOr("type", ""), "hidden")) {
            out.addProperty(new Property("display", CssValue.NONE));
        }
        // A missing align is read as an empty string and normalized before lookup; a value whose
        // index matches no case adds nothing.
        String align = StringUtils.normalize(input.getAttrOr("align", ""));
        int index = ImgAttributeHandler.ALIGN_NAMES.indexOf(align);
        int compatMode = this.compatMode;
        switch (index) {
            case 0:
                out.addProperty(new Property("float", CssValue.LEFT));
                if (compatMode == 2) {
                    // The margin uses unit code 6, the same unit the border widths below use.
                    LengthValue margin = new LengthValue(3.0, 6);
                    out.addProperty(new Property("margin-right", margin));
                }
                break;
            case 1:
                out.addProperty(new Property("float", CssValue.RIGHT));
                if (compatMode == 2) {
                    LengthValue margin = new LengthValue(3.0, 6);
                    out.addProperty(new Property("margin-left", margin));
                }
                break;
            case 2:
                out.addProperty(new Property("vertical-align", CssValue.TOP));
                break;
            case 3:
                out.addProperty(new Property("vertical-align", CssValue.BASELINE));
                break;
            case 4:
                out.addProperty(new Property("vertical-align", CssValue.TEXT_TOP));
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                out.addProperty(new Property("vertical-align", CssValue.MIDDLE));
                break;
            case 9:
                out.addProperty(new Property("vertical-align", CssValue.BOTTOM));
                break;
            default:
                break;
        }
        ElementStyleHandler.applyHeight(input, out);
        ElementStyleHandler.applyWidth(input, out);

        // hspace sets both horizontal margins to one parsed value, added after any margin from
        // align; an absent or unparsable value leaves margins alone.
        CssValue horizontalSpace = CssValue.parse(input.getAttr("hspace"));
        if (horizontalSpace != null) {
            out.addProperty(new Property("margin-left", horizontalSpace));
            out.addProperty(new Property("margin-right", horizontalSpace));
        }

        CssValue verticalSpace = CssValue.parse(input.getAttr("vspace"));
        if (verticalSpace != null) {
            out.addProperty(new Property("margin-top", verticalSpace));
            out.addProperty(new Property("margin-bottom", verticalSpace));
        }

        // A border value that is not above zero adds no border properties at all.
        int border = TextUtils2.parseNonNegativeInt(input.getAttr("border"));
        if (border > 0) {
            LengthValue borderWidth = new LengthValue(border, 6);
            out.addProperty(new Property("border-top-width", borderWidth));
            out.addProperty(new Property("border-right-width", borderWidth));
            out.addProperty(new Property("border-bottom-width", borderWidth));
            out.addProperty(new Property("border-left-width", borderWidth));
            ListStyle borderStyle;
            // One SOLID value is shared by all four border styles.
            out.addProperty(new Property("border-top-style", borderStyle = CssValue.SOLID));
            out.addProperty(new Property("border-right-style", borderStyle));
            out.addProperty(new Property("border-bottom-style", borderStyle));
            out.addProperty(new Property("border-left-style", borderStyle));
        }
    }
}
