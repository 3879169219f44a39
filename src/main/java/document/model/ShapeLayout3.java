/*
 * Lays out a text body inside a drawable frame and returns the path tree, its bounds and a flag.
 * createTextBody copies style properties into every paragraph, renderBody renders the body, and
 * measure adds trailing empty lines to the ink bounds. createFrame resolves fill and outline
 * against the theme, and applyFrame draws a visible frame. layout centers text in given bounds or
 * pads it with margins and wraps rotated results in an outer path; layoutText sizes the frame to
 * the text.
 */
package document.model;

import app.io.Bounds2;
import app.io.BoundsCalculator;
import app.io.Declaration;
import app.io.Geometry;
import app.io.ListUtil;
import app.io.Matrix2;
import app.io.Paint;
import app.io.Path;
import app.io.Transform;
import app.io.Units;
import java.util.ArrayList;

/**
 * 形状布局工具
 */
public final class ShapeLayout3 {

    public final Path root;
    public final Bounds2 bounds;
    /**
     * Receives frame visibility from layout and false from layoutText.
     */
    public final boolean rotated;

    public ShapeLayout3(Path root, Bounds2 bounds, boolean rotated) {
        this.root = root;
        this.bounds = bounds;
        this.rotated = rotated;
    }

    /**
     * The body shares source.paragraphs. style.paragraphProperties and runProperties are filled
     * lazily on the first paragraph from the style source's own objects, or new ones, with
     * defaults copied in. They stay cached on the style for later calls.
     */
    public static TextBody createTextBody(TextSource source, TextStyle style) {
        TextBody body = new TextBody();
        body.content = source.paragraphs;
        StyleSource styleSource = style.source;
        if ((styleSource != null ? styleSource.getBodyProperties() : null) != null) {
            BodyProperties target = body.getContent().getBodyProperties();
            StyleSource current = style.source;
            BodyProperties inherited = current != null ? current.getBodyProperties() : null;
            // inherited is non-null here because the check above used the same expression.
            target.settings.parent = new InheritedSettings(inherited.settings);
        }
        // Value 12 is set to 2 on every body, before paragraphs are styled.
        body.getContent().getBodyProperties().setValue(12, 2);
        ArrayList list = body.getContent().getParagraphs();
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object item = list.get(i);
            i++;
            Paragraph paragraph = (Paragraph) item;
            ParagraphProperties properties = paragraph.getProperties();
            ParagraphProperties paragraphProperties = style.paragraphProperties;
            StyleSource current = style.source;
            if (paragraphProperties == null) {
                ParagraphProperties created;
                if (current != null) {
                    created = current.getParagraph().getProperties();
                } else {
                    created = new ParagraphProperties();
                }
                style.paragraphProperties = created;
                created.copyFrom(style.defaultParagraphProperties);
            }
            properties.copyFrom(style.paragraphProperties);
            RunProperties runProperties = paragraph.getProperties().getRunProperties();
            if (style.runProperties == null) {
                RunProperties created;
                if (current != null) {
                    created = current.getRunProperties();
                } else {
                    created = new RunProperties();
                }
                style.runProperties = created;
                created.copyFrom(style.defaultRunProperties);
            }
            runProperties.copyFrom(style.runProperties);
        }
        return body;
    }

    public static ShapeLayout3 layout(TextSource source, TextStyle style, DrawContext context, Bounds2 bounds,
                                      float left, float right, float top, float bottom) {
        if (source.length == 0) {
            source = TextLayouts.createSource(source.getText());
        }
        TextBody body = createTextBody(source, style);
        // Rotation is saved and zeroed so rendering and measuring run unrotated; it is restored
        // after the frame is built.
        Angle rotation = body.getContent().getBodyProperties().getTransform().getRotation();
        body.getContent().getBodyProperties().setRotation(new Angle(0.0));
        Path path = renderBody(body, bounds, style, context);
        Bounds2 measured = measure(path, body.getContent(), style, context);
        if (path.transform == null) {
            path.transform = new Transform();
        }
        // Shifts the text so its measured ink origin lands at 0,0.
        path.transform.translate(-measured.x, -measured.y);
        Bounds2 frameBounds;
        if (bounds.isEmpty()) {
            float height = TextLayouts.getMetrics(style.source, context).getHeight();
            float defaultSize = source.hasDefaultParagraph()
                    ? TextLayouts.getFontSize(source.getDefaultParagraph().getProperties().getRunProperties(), context) : height;
            ParagraphList paragraphs = source.paragraphs;
            float runSize = paragraphs != null && paragraphs.getParagraphs().size() > 0
                    && ((Paragraph) source.paragraphs.getParagraphs().get(0)).runs.size() > 0
                    ? TextLayouts.getFontSize(((Paragraph) source.paragraphs.getParagraphs().get(0)).runs.get(0).getProperties(), context)
                    : height;
            // Example: metrics height 14, default size 12, first run 16 and measured height 10
            // give max(min(14,12,16), 10) = 12 before top and bottom margins are added.
            float max = Math.max(Math.min(Math.min(height, defaultSize), runSize), measured.height);
            path.transform.translate(left, top);
            frameBounds = new Bounds2(0.0F, 0.0F, left + measured.width + right, max + top + bottom);
        } else {
            // Centers the text; bounds width 100 and measured width 60 shift it by 20.
            path.transform.translate((bounds.width - measured.width) / 2.0F, (bounds.height - measured.height) / 2.0F);
            frameBounds = new Bounds2(0.0F, 0.0F, bounds.width, bounds.height);
        }
        Declaration frame = createFrame(frameBounds, style.frame, style.theme, true);
        Path framePath = new Path();
        framePath.transform = new Transform();
        applyFrame(frame, style, context.textMetrics.height, framePath, 0.0, false);
        path.parent = framePath;
        ListUtil.add(framePath.children, path);
        body.getContent().getBodyProperties().setRotation(rotation);
        float degrees = (float) rotation.value();
        boolean visible = TextLayouts.isVisible(frame);
        if (Geometry.isZero(degrees)) {
            return new ShapeLayout3(framePath, frameBounds, visible);
        }
        // The frame is rotated about its center, then an outer path shifts the rotated box so its
        // corner sits at the origin.
        Bounds2 rotatedBounds = Geometry.rotateBounds(frameBounds, degrees);
        framePath.transform.rotate(Geometry.center(frameBounds), degrees);
        Path outer = new Path();
        framePath.parent = outer;
        ListUtil.add(outer.children, framePath);
        (outer.transform = new Transform()).translate(-rotatedBounds.x, -rotatedBounds.y);
        return new ShapeLayout3(outer, new Bounds2(0.0F, 0.0F, rotatedBounds.width, rotatedBounds.height), visible);
    }

    public static ShapeLayout3 layoutText(TextSource source, TextStyle style, DrawContext context, boolean filled, boolean padded) {
        if (source.length == 0) {
            // An empty source is rebuilt from its text and laid out unpadded.
            return layoutText(TextLayouts.createSource(source.getText()), style, context, filled, false);
        }
        TextBody body = createTextBody(source, style);
        Path path = renderBody(body, Bounds2.EMPTY, style, context);
        path.addHint(new RenderHint(11));
        Bounds2 measured = measure(path, body.getContent(), style, context);
        double degrees = (float) body.getContent().getBodyProperties().getTransform().getDegrees();
        Theme theme = style.theme;
        ShapeStyle shapeStyle = style.frame;
        Declaration frame;
        float extraWidth = 0.0F;
        float extraHeight = 0.0F;
        if (padded) {
            float width = TextLayouts.getMetrics(style.source, context).getWidth();
            // At about ±90 degrees (within 1e-10) the metric width pads the frame width, otherwise
            // its height; for example 90 degrees and width 8 give extraWidth 8 and extraHeight 0.
            extraWidth = Geometry.nearlyEquals(Math.abs(degrees), 90.0, 1e-10) ? width : 0.0F;
            extraHeight = Geometry.nearlyEquals(Math.abs(degrees), 90.0, 1e-10) ? 0.0F : width;
            frame = createFrame(new Bounds2(measured.x, measured.y, measured.width + extraWidth, measured.height + extraHeight),
                    shapeStyle, theme, filled);
        } else {
            frame = createFrame(measured, shapeStyle, theme, filled);
        }
        Path framePath = new Path();
        applyFrame(frame, style, context.textMetrics.height, framePath, degrees, padded);
        path.parent = framePath;
        ListUtil.add(framePath.children, path);
        (framePath.transform = new Transform()).translate(-measured.x, -measured.y);
        return new ShapeLayout3(framePath, new Bounds2(0.0F, 0.0F, measured.width + extraWidth, measured.height + extraHeight), false);
    }

    /**
     * Empty bounds give an area of style.width by the page height converted to points.
     */
    public static Path renderBody(TextBody body, Bounds2 bounds, TextStyle style, DrawContext context) {
        Bounds2 area = bounds.isEmpty()
                ? new Bounds2(0.0F, 0.0F, style.width, Units.toPoints(context.pageHeight)) : bounds;
        Document2 document = (Document2) context.owner.document;
        return new TextRenderer(null, body, area, document, false).render();
    }

    /**
     * The theme context's bounds are swapped to the frame's while fill and line resolve, then
     * restored. When not filled, the outline comes from a fresh ShapeStyle while the fill still
     * uses shapeStyle.
     */
    public static Declaration createFrame(Bounds2 bounds, ShapeStyle shapeStyle, Theme theme, boolean filled) {
        Declaration frame = Declaration.of(bounds);
        Bounds2 previous = theme.getContext().bounds;
        theme.getContext().bounds = bounds;
        Paint defaultPaint = TextLayouts.defaultPaint;
        frame.fill = TextLayouts.resolveFill(shapeStyle.getFill(), theme, 0, frame);
        frame.outline = TextLayouts.resolveLine((!filled ? new ShapeStyle() : shapeStyle).getLine(), theme, 0, false);
        theme.getContext().bounds = previous;
        return frame;
    }

    /**
     * Only trailing paragraphs without runs add height: [text, empty, empty] with line height 12
     * adds 24, while an empty paragraph followed by text adds nothing.
     */
    public static Bounds2 measure(Path path, ParagraphList paragraphs, TextStyle style, DrawContext context) {
        float lineHeight = TextLayouts.getLineHeight(style.source, context);
        ArrayList list = paragraphs.getParagraphs();
        int size = list.size();
        // 末尾连续的空段落额外占用行高
        int emptyCount = 0;
        int i = 0;
        while (i < size) {
            Object item = list.get(i);
            i++;
            if (((Paragraph) item).runs.size() == 0) {
                emptyCount++;
                continue;
            }
            emptyCount = 0;
        }
        float extra = emptyCount > 0 ? emptyCount * lineHeight : 0.0F;
        Bounds2 measured = new BoundsCalculator(false, false).measure(path);
        return new Bounds2(measured.x, measured.y, measured.width, measured.height + extra);
    }

    /**
     * Hidden frames draw nothing. At about ±90 degrees the frame is shifted up by half the given
     * height unless padded.
     */
    public static void applyFrame(Declaration frame, TextStyle style, float height, Path path, double degrees, boolean padded) {
        if (TextLayouts.isVisible(frame)) {
            if (Geometry.nearlyEquals(Math.abs(degrees), 90.0, 1e-10)) {
                (frame.transform = new Matrix2()).translate(0.0F, padded ? 0.0F : -height / 2.0F);
            }
            TextLayouts.drawFrame(frame, path, style.frame, style.theme);
        }
    }
}
