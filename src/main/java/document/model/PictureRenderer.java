/*
 * Renders a DrawingML picture shape into a MarkupGroup tree. render builds the base drawing from
 * the shape's style and gets the picture from buildPictureShape: rendered SVG from the blip
 * extension, a clipped bitmap object, or a path filled with the picture. A path with a mode-4
 * bitmap fill may be swapped for a stretched image object. Filled copies of the existing paths are
 * then moved to the front and the picture is inserted after them. When a fallback is required, the
 * whole drawing is rasterized into one image.
 */
package document.model;

import app.context.RenderArgs;
import app.io.ArrayUtils;
import app.io.BitmapFill;
import app.io.BlockUtil;
import app.io.Bounds2;
import app.io.ByteState;
import app.io.CanvasRenderer;
import app.io.Child;
import app.io.Declaration;
import app.io.ErrorLog;
import app.io.ExtensionList;
import app.io.FloatMath;
import app.io.Guard;
import app.io.ImageInfo;
import app.io.ImageParser;
import app.io.ListUtil;
import app.io.Load;
import app.io.MarkupGroup;
import app.io.Matrix2;
import app.io.PackedLong;
import document.model.PageMargins;
import app.io.StreamReader;
import app.io.StreamState;
import app.io.StringUtils;
import app.io.Transform;
import java.util.ArrayList;
import java.util.Collection;

public final class PictureRenderer extends DrawingRenderer implements Renderable {
    /**
     * Supplies the box size, style, picture fill, frame properties and parent node that every step
     * reads, so it must be set before render runs.
     */
    public DrawingContext drawingContext;

    // A path counts as plain when it has neither a visible fill nor a stroke that would draw over a fill.
    public static boolean isPlainPicture(Declaration d) {
        // flag is false only when a stroke and a fill are both present and the stroke's own fill
        // is not empty.
        boolean flag = !(d.stroke != null && d.fill != null && !d.stroke.fill.isEmpty());
        // Example: a null fill with any stroke gives true, while a non-empty fill gives false
        // whatever the stroke.
        return (d.fill == null || d.fill.isEmpty()) && flag;
    }

    /**
     * Splits every path child in two: a stroke-less copy that keeps the original fill, and the
     * original, whose fill is replaced by StreamState.empty(). Copies that still have a fill go to
     * the front in their original order, and originals that isPlainPicture then reports plain are
     * removed. The number of inserted copies is returned and becomes the slot where render puts
     * the new picture, between those fills and the remaining children.
     */
    public static int reparentPictures(MarkupGroup changeableDrawing) {
        ArrayList<Child> pictures = new ArrayList<Child>();
        ArrayList<Declaration> pURHs = new ArrayList<Declaration>();
        int index = 0;
        for (int i = 0; i < changeableDrawing.children.size(); i++) {
            Child child = changeableDrawing.childAt(i);
            Declaration path = child instanceof Declaration
                    ? (Declaration) child : null;
            if (path != null) {
                // The copy must be taken before the fill is cleared, or it would lose the fill it
                // exists to carry.
                Declaration pURH = path.copy();
                pURH.stroke = null;
                path.fill = StreamState.empty();
                if (isPlainPicture(path))
                    ListUtil.add(pURHs, path);
                if (!isPlainPicture(pURH))
                    ListUtil.add(pictures, pURH);
            }
        }
        for (Declaration h : pURHs) {
            // Removal happens after the scan so the loop indices above stay valid.
            changeableDrawing.removeAt(changeableDrawing.children.indexOf(h));
        }
        for (Child p : pictures) {
            p.parent = changeableDrawing;
            changeableDrawing.children.add(index, p);
            index++;
        }
        return pictures.size();
    }

    /**
     * Nests pic under a root group with an identity Matrix2, inside an outer group clipped by
     * range; a null range gives no clip. applyTransform looks for this one-child, group-in-group
     * shape when placing the picture on the page.
     */
    public static MarkupGroup wrapInGroup(Load pic, Guard range) {
        MarkupGroup root = new MarkupGroup();
        pic.parent = root;
        ListUtil.add(root.children, pic);
        root.transform = new Matrix2();
        MarkupGroup g = new MarkupGroup();
        g.clip = range;
        root.parent = g;
        ListUtil.add(g.children, root);
        return g;
    }

    public static void addFallbackImage(MarkupGroup changeableDrawing, int indexOfNchvPr, RenderArgs args) {
        // Example: with the picture inserted at index 2, that child and every later path shrink to
        // 0.99 of their size before rasterizing. An index of 0 or -1 skips the shrink, and a
        // missing transform is created first so the scale can apply.
        if (indexOfNchvPr > 0) {
            for (int i = indexOfNchvPr; i < changeableDrawing.children.size(); i++) {
                Declaration cnv = changeableDrawing.childAt(i) instanceof Declaration
                        ? (Declaration) changeableDrawing.childAt(i) : null;
                if (cnv != null) {
                    if (cnv.transform == null) cnv.transform = new Matrix2();
                    cnv.transform.scale(0.99f, 0.99f, 1);
                }
            }
        }
        // The whole drawing is rendered to image bytes at 96 with the default ByteState. The
        // parsed image's width and height, packed as float bits into one long, give the size of a
        // Load placed at the origin.
        ByteState imgFmt = ByteState.DEFAULT;
        Document doc = (Document) ((ContentContext) args.context).document;
        DocumentModel docOM = doc.getModel();
        byte[] imageData = StringUtils.renderToImage(changeableDrawing, 96.0f, imgFmt, 12700, new CanvasRenderer(docOM), Bounds2.EMPTY);
        ImageInfo imgInfo = ImageParser.parse(imageData);
        long size = PackedLong.pack(FloatMath.toBits(imgInfo.getWidth()), FloatMath.toBits(imgInfo.getHeight()));
        Child imgObj = new Load(ArrayUtils.point(0f, 0f), size, imageData, null);
        MarkupGroup root = new MarkupGroup();
        imgObj.parent = root;
        ListUtil.add(root.children, imgObj);
        MarkupGroup g = new MarkupGroup();
        root.parent = g;
        ListUtil.add(g.children, root);
        // The drawing's children are replaced by that image, nested group-in-group like
        // wrapInGroup's output but with no clip.
        changeableDrawing.clear();
        g.parent = changeableDrawing;
        ListUtil.add(changeableDrawing.children, g);
    }

    /**
     * Pushes the box size onto the cursor, builds the drawing and passes it to
     * BookmarkHandle.create with the frame properties and the built shape. Any exception yields an
     * empty MarkupGroup, and the finally block pops the cursor on both paths.
     */
    @Override
    public final Child render(RenderArgs args) {
        ContentContext context = (ContentContext) args.context;
        ErrorLog errorLog = context != null ? context.getErrorLog() : null;
        DrawingContext drawingContext = this.drawingContext;
        BoxSize transform = drawingContext.getBoxSize();
        Cursor3 b = (Cursor3) args.cursor;
        b.push(transform);
        try {
            LineOffsetCalculator calculator = createCalculator(this.getSource(), args, ((AbstractShape) this.shape).getStyle().evaluator);
            // rendering is switched on before this calculator builds the base drawing and the
            // picture.
            calculator.rendering = true;
            MarkupGroup changeableDrawing = FormulaUtil.createDrawing(drawingContext.getStyle(), calculator);
            Child newPicture = this.buildPictureShape(calculator, errorLog);
            // Only a Declaration can be replaced here, and wrapBitmapFill may still return it
            // unchanged.
            if (this.isFallbackCandidate(newPicture))
                newPicture = this.wrapBitmapFill(calculator, (Declaration) newPicture);
            // A value of -1 means no picture was inserted, so addFallbackImage skips its shrink
            // step.
            int indexOfNchvPr = -1;
            if (newPicture != null) {
                indexOfNchvPr = reparentPictures(changeableDrawing);
                newPicture.parent = changeableDrawing;
                changeableDrawing.children.add(indexOfNchvPr, newPicture);
            }
            Nvpr nvPr = (Nvpr) this.properties;
            // A drawing with one child or none is not rasterized, even when a fallback is
            // required.
            if (FormulaUtil.requiresFallback(nvPr, null) && changeableDrawing.children.size() > 1)
                addFallbackImage(changeableDrawing, indexOfNchvPr, args);
            applyPictures(b, changeableDrawing);
            return BookmarkHandle.create(drawingContext.getFrameProps(), changeableDrawing, (ContentContext) args.context, 12700,
                    this.buildShape(drawingContext, changeableDrawing, calculator), drawingContext.hasScaling());
        } catch (Exception ex) {
            if (errorLog != null)
                StringUtils.format("DrawingML picture rendering failed with exception:\'{0}\'", ex.getMessage());
        } finally {
            b.pop();
        }
        return new MarkupGroup();
    }

    /**
     * Acts only on a group whose single child is a MarkupGroup, the shape built by wrapInGroup and
     * renderSvgExtension. Its clip, if any, is transformed in place by the page transform. The
     * page transform is then concatenated onto the inner group's transform, which is created as
     * identity when absent.
     */
    @Override
    public final void applyTransform(Child child, Cursor3 cursor) {
        if (child instanceof MarkupGroup) {
            MarkupGroup group = (MarkupGroup) child;
            if (group.children.size() == 1 && group.childAt(0) instanceof MarkupGroup) {
                Guard clip = group.clip;
                if (clip != null) {
                    clip.transform(getPageTransform(cursor, true));
                }
                MarkupGroup inner = (MarkupGroup) group.childAt(0);
                if (inner.transform == null) {
                    inner.transform = new Matrix2();
                }
                inner.transform.concat(1, getPageTransform(cursor, true));
            }
        }
    }

    /**
     * True for a path when the frame has no property entries, when a fallback is required, or when
     * the preset name matches "rect" under StringUtils.matches with argument 6. Any non-path child
     * gives false.
     */
    public final boolean isFallbackCandidate(Child newPicture) {
        if (newPicture instanceof Declaration) {
            DrawingContext drawingContext = this.drawingContext;
            if (drawingContext.getFrameProps() == null || drawingContext.getFrameProps().entries.count() == 0)
                return true;
            Nvpr nvPr = (Nvpr) this.properties;
            if (FormulaUtil.requiresFallback(nvPr, null))
                return true;
            if (StringUtils.matches(6, drawingContext.getStyle().getPresetName(), "rect"))
                return true;
        }
        return false;
    }

    /**
     * Replaces a path whose fill is a BitmapFill of kind 2 in mode 4 with a stretched image object
     * that covers the calculator's bounds from the origin and carries the page margins. The path
     * loses its fill, and its geometry becomes the clip unless the preset is named exactly "rect".
     * Any other fill leaves the path unchanged.
     */
    public final Child wrapBitmapFill(LineOffsetCalculator calculator, Declaration newPicture) {
        Child result = newPicture;
        StreamState fill = newPicture.fill;
        if (fill != null && fill.kind == 2) {
            BitmapFill imgFill = (BitmapFill) fill;
            if (imgFill.mode == 4) {
                Bounds2 rect = calculator.input.bounds;
                long pos = ArrayUtils.point(0.0F, 0.0F);
                long size = rect.getSize();
                byte[] imageData = imgFill.imageData;
                PageInfo pageInfo = ((ShapeNode) (NodeBase) this.drawingContext.parentNode).getPageInfo();
                double left = pageInfo.settings.getMargins().getLeftMargin();
                double top = pageInfo.settings.getMargins().getTopMargin();
                double right = pageInfo.settings.getMargins().getRightMargin();
                double bottom = pageInfo.settings.getMargins().getBottomMargin();
                Load imgObj = new Load(pos, size, imageData, new PageMargins(left, top, right, bottom));
                imgObj.stretched = true;
                newPicture.fill = null;
                result = wrapInGroup(imgObj, !"rect".equals(this.drawingContext.getStyle().getPresetName()) ? newPicture.geometry : null);
            }
        }
        return result;
    }

    /**
     * Loads the blip's SVG bytes with its document's load options and renders them at the shape's
     * box size. The result's units are converted with factor 12700 and it is clipped to the box;
     * the stream is closed even if loading or rendering fails.
     */
    public final MarkupGroup renderSvgExtension(ExtensionItem svgExt) {
        LoadOptions options = svgExt.svgBlip.document.getLoadOptions();
        byte[] svgBody = svgExt.svgBlip.getData();
        Bounds2 rect = new Bounds2(ArrayUtils.point(0.0F, 0.0F), this.drawingContext.getBoxSize().getBounds().getSize());
        StreamReader stream = new StreamReader(svgBody, true);
        RenderResult dgr;
        try {
            dgr = BaseValue.load(stream, options).render(new SizeF(rect.width, rect.height), null);
        } finally {
            stream.close();
        }
        MarkupGroup svgGroup = (MarkupGroup) dgr.drawing;
        new Transform().convertUnits(svgGroup, 1, 12700);
        long sz = dgr.size;
        // The rendered size is unpacked into its x and y floats and packed again through
        // FloatMath.toBits.
        long size = PackedLong.pack(FloatMath.toBits(Float.intBitsToFloat((int) sz)), FloatMath.toBits(PackedLong.unpackY(sz)));
        PageInfo pageInfo = ((ShapeNode) (NodeBase) this.drawingContext.parentNode).getPageInfo();
        double left = pageInfo.settings.getMargins().getLeftMargin();
        double top = pageInfo.settings.getMargins().getTopMargin();
        double right = pageInfo.settings.getMargins().getRightMargin();
        double bottom = pageInfo.settings.getMargins().getBottomMargin();
        float scaledWidth = Float.intBitsToFloat((int) size);
        float scaledHeight = PackedLong.unpackY(size);
        double origin = 0.0F;
        double widthValue = scaledWidth;
        // Margins act as fractions of the rendered size. With width 200, left 0.1 and right 0.1,
        // source x runs from 20 to 180, and Matrix2.rectToRect stretches that span over the whole
        // box.
        double rightEdge = (1.0 - right) * widthValue + origin;
        double heightValue = scaledHeight;
        svgGroup.transform = Matrix2.rectToRect(Bounds2.fromEdges((float) (left * widthValue + origin), (float) (top * heightValue + origin),
                (float) rightEdge, (float) ((1.0 - bottom) * heightValue + origin)), rect);
        MarkupGroup root2 = new MarkupGroup();
        root2.clip = Guard.fromRect(rect);
        svgGroup.parent = root2;
        ListUtil.add(root2.children, svgGroup);
        root2.standalone = true;
        return root2;
    }

    /**
     * Tries the SVG extension first and carries on with the bitmap if it throws. Image types 2 and
     * 3 become an image object clipped to its own bounds, with the blip's selected effects bound
     * to it. Any other type becomes a path built from the style's operations and filled with the
     * picture, or null when no geometry results.
     */
    public final Child buildPictureShape(LineOffsetCalculator calculator, ErrorLog log) {
        DrawingContext drawingContext = this.drawingContext;
        ExtensionItem svgExt = drawingContext.pictureFill.getBlip().hasExtensions()
                ? (ExtensionItem) ((ExtensionList) drawingContext.pictureFill.getBlip().extensions).find("{96DAC541-7B7A-43D3-8B79-37D633B846F1}")
                : null;
        Declaration changeableDrawing = null;
        if (svgExt != null) {
            try {
                return renderSvgExtension(svgExt);
            } catch (Exception ex) {
                if (log != null)
                    StringUtils.format("SVG extension of DrawingML image rendering failed with exception:\'{0}\'", ex.getMessage());
            }
        }
        ShapeProperties shapeProperties = drawingContext.pictureFill.getBlip();
        // cachedData decides the image type when it has content; otherwise the blip data is
        // inspected.
        int treatment = BlockUtil.hasContent(shapeProperties.cachedData)
                ? ImageParser.getImageType(shapeProperties.cachedData)
                : ImageParser.getImageType(shapeProperties.getData());
        if (treatment != 2 && treatment != 3) {
            ShapeInput input = calculator.input;
            FrameOperation propertyDiff = drawingContext.getStyle();
            EvalContext evaluator = propertyDiff.evaluator;
            double offsetX = calculator.offsetX;
            evaluator.setOffset(calculator.offsetY, offsetX);
            changeableDrawing = new Declaration();
            for (Object operators : propertyDiff.operations) {
                Operation operators1 = (Operation) operators;
                ShapeHelper helper = new ShapeHelper(operators1, 12);
                // Operations of kind 4 are skipped and add no geometry.
                if (operators1.kind == 4) {
                    continue;
                }
                helper.apply(calculator, changeableDrawing);
            }
            if (changeableDrawing.geometry.commands.size() == 0)
                changeableDrawing = null;
            if (changeableDrawing != null) {
                // forceFill is raised only for createFill and restored to its saved value in
                // finally, so the shared picture fill is unchanged even if createFill throws.
                boolean isArtisticEffectPresent = drawingContext.pictureFill.forceFill;
                try {
                    drawingContext.pictureFill.forceFill = true;
                    changeableDrawing.fill = drawingContext.pictureFill.createFill(input);
                } finally {
                    drawingContext.pictureFill.forceFill = isArtisticEffectPresent;
                }

            }
            return changeableDrawing;
        }
        byte[] imageData = drawingContext.pictureFill.getBlip().getData();
        Bounds2 shapeBounds = drawingContext.getBoxSize().getBounds();
        long pos = ArrayUtils.point(0.0F, 0.0F);
        long size = shapeBounds.getSize();
        PageInfo pageInfo = ((ShapeNode) (NodeBase) this.drawingContext.parentNode).getPageInfo();
        double left = pageInfo.settings.getMargins().getLeftMargin();
        double top = pageInfo.settings.getMargins().getTopMargin();
        double right = pageInfo.settings.getMargins().getRightMargin();
        double bottom = pageInfo.settings.getMargins().getBottomMargin();
        Load imgObj = new Load(pos, size, imageData, new PageMargins(left, top, right, bottom));
        ArrayList effects = drawingContext.pictureFill.getBlip().getEffects();
        ShapeInput input = calculator.input;
        // Effects are filtered against the input's colour scheme, and each one kept is bound with
        // the input context into the object's effect collection.
        ArrayList filters = BlockWriter.selectEffects(effects, input.settings.getColorScheme());
        if (filters.size() != 0) {
            Collection collection = imgObj.createEffects(filters.size());
            int count = filters.size();
            for (int i = 0; i < count; i++) {
                ImageEffect effect = (ImageEffect) filters.get(i);
                EffectContext effectContext = input.context;
                EffectBinding binding = new EffectBinding(0);
                binding.effect = effect;
                binding.context = effectContext;
                ((ArrayList) collection).add(binding);
            }
        }
        return wrapInGroup(imgObj, Guard.fromRect(imgObj.getBounds()));
    }

    public PictureRenderer(AbstractShape source) {
        super(source);
    }
}
