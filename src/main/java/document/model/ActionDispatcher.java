/*
 * Serves as a general-purpose handler whose four untyped fields (type, target, extra and data)
 * mean different things depending on which constructor filled them, and each method casts those
 * fields to the types it expects. The methods cover several jobs: emitting PDF paint, image and
 * clip-state operators through a style applier, session and content writer; reading a font table
 * directory from a stream; forwarding XML reader calls; handling network results for OCR, key
 * info, speech and access tokens; and building outline trees, log-configuration text and
 * app-version maps. A method works only on an instance built by the matching constructor, because
 * it casts the fields to exactly the types that constructor stored. The type code also selects the
 * branch taken in onResult and toString.
 */
package document.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.o_2;
import com.valtaza.imgocr.api.OcrCallback;
import com.valtaza.imgocr.api.bd.BdOcrRetBean;
import com.valtaza.imgocr.api.bd.BdOcrService;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;

import okhttp3.FormBody;

import stark.common.apis.BaseApiWithKey;
import stark.common.apis.SpeechApi;
import stark.common.apis.baidu.bean.BdAiSpeechRet;
import stark.common.apis.base.ShortSpeechRecRet;
import stark.common.apis.stk.ApiStatisticApi;
import stark.common.apis.stk.KeyType;
import stark.common.apis.stk.bean.KmKeyInfo;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.other.baidu.ai.TokenStore;
import stark.common.other.bean.baidu.BdAiTokenRet;

import appinfo.AppInfoProvider;
import buildconfig.BuildConfigLookup;
import callback.ResultListener;
import doc.Holder;
import ocr.BdOcrApi;
import ocr.OcrResultObserver;
import session.Session;
import token.TokenCallback;

import app.io.AttributeMap;
import engine.Axis;
import engine.BaseReader;
import app.io.Bits;
import app.io.BlockUtil;
import app.io.Bounds2;
import engine.Brush;
import app.io.BrushFactory;
import engine.BrushHandler;
import engine.ByteSink;
import engine.ByteSource;
import app.io.ByteState;
import app.io.ByteStateAdapter;
import engine.CacheMap;
import engine.ClipStateHandler;
import engine.Color;
import engine.ColorConverter;
import engine.ColorFunction;
import engine.ColorHolder;
import engine.ColorSpace;
import engine.ColorStop;
import engine.ContentWriter;
import engine.Context2;
import app.io.Declaration;
import engine.Entry;
import engine.ExtGState;
import app.io.FloatMath;
import engine.Geometry;
import app.io.Geometry2;
import engine.Gradient;
import engine.GraphicsState;
import app.io.Guard;
import engine.Image;
import engine.ImageRef;
import app.io.KeywordMap;
import engine.LinearMode;
import engine.ListNode;
import app.io.ListUtil;
import app.io.Matrix2;
import engine.OutlineFlag;
import engine.OutlineSource;
import engine.Painter;
import engine.ParseException;
import app.io.ParseStateHolder;
import engine.Parser;
import app.io.Path2;
import engine.PathContext;
import engine.PathData;
import engine.PathRenderer;
import app.io.PathShape;
import engine.PathStep;
import engine.PathWalker;
import engine.Pattern;
import engine.PdfWriter;
import app.io.RawSource;
import engine.Rect;
import engine.Registry;
import engine.Segment;
import engine.Shading;
import engine.Sink;
import engine.Solid;
import engine.Spread;
import app.io.StateFactory;
import engine.StateStack;
import engine.Stop;
import engine.StreamSource;
import app.io.StreamState;
import app.io.StringMatcher;
import app.io.StringUtils;
import engine.Table;
import engine.TableEntry;
import engine.Tokenizer;
import app.io.WrappedSource;

/**
 * Implements several callback and reader interfaces at once; no field is typed, so a cast fails at
 * run time if a method is called on an instance whose fields hold other types.
 */
public class ActionDispatcher implements PathRenderer, AttributeMap, BrushHandler, ClipStateHandler, IReqRetCallback, ResultListener {
    /**
     * Chooses the branch in onResult and toString and the field setup in the int-only constructor,
     * for example 20 for OCR, 18 and 19 for log text, and 8 for the byte sinks.
     */
    public int type;
    public Object target;
    public Object extra;
    public Object data;

    /**
     * Stores all four values as given with no checks, so the caller must pass the types that the
     * branch for this type code will cast to.
     */
    public ActionDispatcher(int type, Object data, Object target, Object extra) {
        this.type = type;
        this.data = data;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Gives a run of block nodes a chain of offsets drawn from the document's counter. The element
     * and its partner get the first value under key 4124 and the next value under key 138. Each
     * block's 4124 repeats the previous 138 value, and each block except the last gets a fresh
     * 138. For example, if the values drawn are 5, 6, 7 and 8 for a run of three blocks, the
     * element gets (5, 6), the blocks get 4124 values 6, 7 and 8, and 138 values 7 and 8.
     */
    public static void applyRunOffsets(ElementBase elementBase, ParseStateHolder parseStateHolder, Document2 document) {
        // Only a positive serial is renumbered from the document counter; a zero or negative
        // serial is left as it is.
        if (elementBase.serial > 0) {
            elementBase.serial = document.counter++;
        }
        int offset = document.nextInt();
        int end = offset + parseStateHolder.count;
        // The check is whether the run's start and end fall on different 1024-sized pages; for
        // example, offset 1000 with a count of 50 ends at 1050, so it crosses from page 0 to page
        // 1.
        boolean spanningPage = (offset / 1024) != (end / 1024);
        if (spanningPage) {
            // Align the start to the next 1024 boundary so the run stays on one page.
            offset = (((offset / 1024) + (offset % 1024 > 0 ? 1 : 0)) * 1024);
            // In the example, offset 1000 aligns to 1024, which is written back into the document
            // before the offset is drawn again. Because the document's position moved, nextInt now
            // yields a value at or after the boundary.
            document.offset = offset;
            offset = document.nextInt();
        }
        int cumulative = document.nextInt();
        elementBase.properties.put(4124, offset);
        elementBase.properties.put(138, cumulative);
        if (elementBase.getPartner() != null) {
            elementBase.getPartner().properties.put(4124, offset);
            elementBase.getPartner().properties.put(138, cumulative);
        }
        int serial = elementBase.serial;
        // Seeds the chain with the element's own 138 value, so the first block's 4124 links to the
        // element.
        int value = (int) elementBase.properties.get(138);
        for (int i = 0; i < parseStateHolder.count; i++) {
            BlockNode blockNode = (BlockNode) parseStateHolder.get(i);
            blockNode.ref = serial;
            blockNode.props.put(4124, value);
            ElementBase partner = blockNode.getPartner();
            if (partner != null) {
                partner.properties.put(4124, value);
            }
            // The last block is skipped here, so it gets no 138 key and draws no further value
            // from the document.
            if (i < parseStateHolder.count - 1) {
                int next = document.nextInt();
                blockNode.props.put(138, next);
                if (partner != null) {
                    partner.properties.put(138, next);
                }
                value = next;
            }
        }
    }

    /**
     * Looks up each element's run by its current serial before applyRunOffsets may renumber it.
     * Elements with no entry in the map are skipped and keep their properties.
     */
    public static void applyRunsFromMap(StateFactory stateFactory, HashMap map) {
        Iterator it = stateFactory.getAll().iterator();
        while (it.hasNext()) {
            ElementBase elementBase = (ElementBase) it.next();
            ParseStateHolder parseStateHolder = FloatMath.getEntry(map, elementBase.serial);
            if (parseStateHolder != null) {
                applyRunOffsets(elementBase, parseStateHolder, elementBase.getDocument());
            }
        }
    }

    /**
     * Turns a paint state into PDF colour operators on the content writer. Type 0 sets a solid
     * colour directly. Any other type first reuses the first registered brush that matches. If
     * none matches, it builds a new pattern or gradient brush and registers it, and if no brush
     * can be built it falls back to a solid colour with a warning. Needs an instance from the
     * (StyleApplier, Session, ContentWriter) constructor.
     */
    public void applyPaintStyle(StreamState streamState, boolean stroke, Bounds2 bounds, Bounds2 rasterBounds) {
        if (streamState.type != 0) {
            Brush brush;
            Session session = (Session) this.data;
            Registry registry = (Registry) ((Holder) ((StyleApplier) session.owner).holder).cache;
            CacheMap patterns = (CacheMap) registry.patterns;
            int brushType = streamState.type;
            int index = 0;
            ArrayList items = patterns.getItems();
            int size = items.size();
            // Scans the shared pattern list in order; the first brush whose matches() accepts the
            // state is reused, so equal states share one pattern resource.
            while (true) {
                if (index >= size) {
                    brush = null;
                    break;
                }
                brush = (Brush) items.get(index);
                if (brush.matches(streamState)) {
                    break;
                }
                index++;
            }
            if (brush == null) {
                // Empty bounds produce no brush at all, which sends the call to the solid-colour
                // fallback below.
                if (!bounds.isEmpty()) {
                    // The new name comes from the pattern count plus one with the /P prefix; with
                    // two patterns already registered, the new one uses index 3.
                    String name = Registry.makeName(patterns.count + 1, "/P");
                    StyleApplier owner = (StyleApplier) registry.owner;
                    if (brushType == 1) {
                        Solid solid = (Solid) streamState;
                        Pattern pattern = new Pattern(owner, name);
                        Matrix2 matrix = Brush.createMatrix(null, owner);
                        Shading shading = new Shading(owner, matrix, Bits.pack(8, 8));
                        pattern.data = shading;
                        // Draws the solid colour into an 8 by 8 shading tile, with the matrix
                        // scaling the unit area up to that tile size.
                        shading.target.draw(ColorConverter.toColor(solid), new Matrix2(8.0f, 0.0f, 0.0f, 8.0f, 0.0f, 0.0f), null, shading.extra);
                        brush = pattern;
                    } else {
                        ColorHolder colorHolder = (ColorHolder) registry.defaults;
                        if (brushType == 2) {
                            brush = new Pattern(owner, name, colorHolder.compute((Color) streamState), bounds);
                        } else if (brushType == 3) {
                            LinearMode linearMode = (LinearMode) streamState;
                            Gradient gradient = new Gradient(owner, name);
                            gradient.extra = linearMode;
                            ColorFunction colors = ColorFunction.create(linearMode, new int[]{1, 2, 3});
                            Axis axis = new Axis(owner, new Stop(owner, colors), BlockUtil.range(linearMode)[0], BlockUtil.range(linearMode)[1], Spread.pad, Brush.createMatrix(linearMode, owner));
                            gradient.data = axis;
                            ColorStop[] stops = linearMode.stops;
                            Stop softMask = null;
                            boolean opaque = true;
                            // The gradient is opaque only if every stop has alpha 255. When there
                            // are no stops, the start and end colours are tested instead, and one
                            // translucent stop or end colour is enough to need a mask.
                            if (stops != null) {
                                int length = stops.length;
                                int k = 0;
                                while (true) {
                                    if (k >= length) {
                                        break;
                                    } else if (stops[k].color.getAlpha() != 255) {
                                        opaque = false;
                                        break;
                                    } else {
                                        k++;
                                    }
                                }
                            } else {
                                if (linearMode.startColor.getAlpha() != 255 || linearMode.endColor.getAlpha() != 255) {
                                    opaque = false;
                                }
                            }
                            if (!opaque) {
                                // Translucent gradients need an alpha mask drawn over the pattern bounds.
                                Axis maskAxis = new Axis(owner, new Stop(owner, ColorFunction.create(linearMode, new int[]{0})), BlockUtil.range(linearMode)[0], BlockUtil.range(linearMode)[1], Spread.repeat, linearMode.getTransform());
                                Stop mask = new Stop(owner);
                                mask.axis = maskAxis;
                                mask.bounds = bounds;
                                ByteSink content = new ByteSink(0);
                                mask.content = content;
                                PdfWriter pdfWriter = new PdfWriter(content, 0);
                                // Builds the mask's content stream: it selects the /P1 pattern in
                                // the pattern colour space, then fills a rectangle from the mask
                                // bounds' x, y, width and height with the even-odd fill operator.
                                pdfWriter.writeFormat("/Pattern cs {0} scn", "/P1");
                                pdfWriter.writeFloat(mask.bounds.x);
                                pdfWriter.write(" ");
                                pdfWriter.writeFloat(mask.bounds.y);
                                pdfWriter.write(" ");
                                pdfWriter.writeFloat(mask.bounds.width);
                                pdfWriter.write(" ");
                                pdfWriter.writeFloat(mask.bounds.height);
                                pdfWriter.write(" ");
                                pdfWriter.write("re f*");
                                softMask = mask;
                            }
                            gradient.shape = softMask;
                            brush = gradient;
                        } else if (brushType == 4) {
                            brush = new Pattern(owner, name, colorHolder.compute(BrushFactory.rasterizeShape((Geometry2) streamState, rasterBounds)), bounds);
                        } else {
                            brush = null;
                        }
                    }
                } else {
                    brush = null;
                }
                if (brush != null) {
                    // Only newly built brushes are added here, so a brush reused from the scan is
                    // not registered a second time.
                    patterns.put(brush.name, brush);
                }
            }
            if (brush != null) {
                ((StringMatcher) session.colorCache).put(brush.name, brush);
            }
            StyleApplier styleApplier = (StyleApplier) this.target;
            if (brush != null) {
                KeywordMap rules = (KeywordMap) styleApplier.rules;
                ContentWriter writer = (ContentWriter) this.extra;
                GraphicsState state = (GraphicsState) rules.defaults;
                // A pattern carries its own colour, so any pending fill or stroke alpha or soft
                // mask is reset to full opacity before the pattern is selected.
                if (state.fillAlpha < 1.0f || state.strokeAlpha < 1.0f || state.softMask != null) {
                    rules.applyOpacity(1.0f, 1.0f, writer, session);
                }
                GraphicsState current = (GraphicsState) rules.defaults;
                Spread colorSpace = stroke ? current.strokeSpace : current.fillSpace;
                // The chosen colour space is tracked in the graphics state, so the CS or cs
                // operator is written only when the space changes; a second pattern fill in a row
                // writes only scn.
                if (colorSpace != Spread.pattern) {
                    if (stroke) {
                        current.strokeSpace = Spread.pattern;
                    } else {
                        current.fillSpace = Spread.pattern;
                    }
                    writer.writeFormatted("{0} {1}", "/Pattern", stroke ? "CS" : "cs");
                }
                writer.writeFormatted("{0} {1}", brush.name, stroke ? "SCN" : "scn");
                // A brush with a shape is a translucent gradient. Its mask is wrapped in a new
                // graphics-state resource named from the state list size plus one with the /GS
                // prefix, registered with both the registry and the session, and then applied with
                // gs.
                if (brush.getShape() != null) {
                    KeywordMap stateRules = (KeywordMap) styleApplier.rules;
                    Stop mask = brush.getShape();
                    Registry maskRegistry = (Registry) ((Holder) ((StyleApplier) session.owner).holder).cache;
                    ArrayList states = (ArrayList) maskRegistry.graphicStates;
                    String stateName = Registry.makeName(states.size() + 1, "/GS");
                    ExtGState extGState = new ExtGState((StyleApplier) maskRegistry.owner, stateName);
                    extGState.data = mask;
                    ListUtil.add(states, extGState);
                    ((StringMatcher) session.graphicStates).put(stateName, extGState);
                    writer.writeCommand("{0} gs", extGState.name);
                    GraphicsState updated = (GraphicsState) stateRules.defaults;
                    // Recording the soft mask with both alphas at 1 lets the opacity check above
                    // reset the mask again before the next pattern or image.
                    updated.softMask = extGState.data;
                    updated.fillAlpha = 1.0f;
                    updated.strokeAlpha = 1.0f;
                }
                return;
            }
            // No brush could be built, so the state is drawn as a solid colour. For type 4 that
            // colour is the first stop's colour when any stops exist; otherwise it is
            // ByteState.DEFAULT.
            ByteState color = ByteState.DEFAULT;
            if (brushType == 4) {
                ColorStop[] stops = ((Geometry2) streamState).stops;
                if (stops != null && stops.length > 0) {
                    color = stops[0].color;
                }
            }
            // Reached only when the first stop's colour is null, in which case a
            // NullPointerException with the message "value" is thrown.
            if (color == null) {
                throw new NullPointerException("value");
            }
            styleApplier.warn("Can't use specified brush. Using solid brush instead.");
            StyleApplier fallback = (StyleApplier) this.target;
            ((KeywordMap) fallback.rules).setSolidColor(color, stroke, (ContentWriter) this.extra, (Session) this.data);
        } else {
            // Type 0 states carry a plain colour in their adapter, so they skip the pattern search
            // entirely.
            ByteState color = ((ByteStateAdapter) streamState).color;
            StyleApplier styleApplier = (StyleApplier) this.target;
            ((KeywordMap) styleApplier.rules).setSolidColor(color, stroke, (ContentWriter) this.extra, (Session) this.data);
        }
    }

    /**
     * Draws an image as an XObject inside a q and Q pair. The graphics state is pushed before the
     * transform is applied and popped after Q, so the image's transform and opacity reset do not
     * leak into later drawing. Identical image bytes with the same colour space reuse one cached
     * XObject.
     */
    public void drawImage(byte[] imageBytes, Matrix2 cTM, ColorSpace colorSpace, Matrix2 pageCTM) {
        // Works on a copy so the caller's page matrix is left unchanged while it is combined with
        // the image matrix; the result is stored with the image's transforms.
        Matrix2 imageToPageCTM = pageCTM.copy();
        imageToPageCTM.concat(0, cTM);
        StyleApplier styleApplier = (StyleApplier) this.target;
        KeywordMap rules = (KeywordMap) styleApplier.rules;
        ContentWriter writer = (ContentWriter) this.extra;
        rules.getClass();
        PdfWriter out = writer.out;
        out.write("q");
        out.write(" ");
        ((StateStack) rules.state).push(((GraphicsState) rules.defaults).copy());
        ((KeywordMap) styleApplier.rules).applyTransform(cTM, writer);
        KeywordMap opacityRules = (KeywordMap) styleApplier.rules;
        Session session = (Session) this.data;
        if (((GraphicsState) opacityRules.defaults).fillAlpha < 1.0f || ((GraphicsState) opacityRules.defaults).strokeAlpha < 1.0f || ((GraphicsState) opacityRules.defaults).softMask != null) {
            opacityRules.applyOpacity(1.0f, 1.0f, writer, session);
        }
        Registry registry = (Registry) ((Holder) ((StyleApplier) session.owner).holder).cache;
        KeywordMap imageCache = (KeywordMap) registry.images;
        ImageRef imageRef = (ImageRef) imageCache.findImage(imageBytes, colorSpace);
        // On a cache miss, a new XObject named from the XObject count plus one with the /X prefix
        // is created and stored in both the image cache and the registry's XObject map.
        if (imageRef == null) {
            CacheMap xObjects = (CacheMap) registry.xObjects;
            String format = Registry.makeName(xObjects.count + 1, "/X");
            StyleApplier owner;
            imageRef = new ImageRef(owner = (StyleApplier) registry.owner);
            imageRef.image = Image.create(owner, imageBytes, colorSpace);
            imageRef.name = format;
            imageCache.putImage(imageBytes, colorSpace, imageRef);
            xObjects.put(format, imageRef);
        }
        CacheMap resources = (CacheMap) session.extra;
        String name = imageRef.name;
        // The session's resource map gets the image on every call, including cache hits, so each
        // page that uses the image lists it.
        resources.put(name, imageRef);
        ListUtil.add(imageRef.image.transforms, imageToPageCTM);
        writer.writeCommand("{0} Do", name);
        KeywordMap restoreRules = (KeywordMap) styleApplier.rules;
        restoreRules.getClass();
        writer.out.writeLine("Q");
        restoreRules.defaults = (GraphicsState) ((StateStack) restoreRules.state).pop();
    }

    /**
     * Creates the buffer on first use and stores it in target, so later calls return the same
     * instance.
     */
    public Buffer getBuffer() {
        if (((Buffer) this.target) == null) {
            this.target = new Buffer();
        }
        return (Buffer) this.target;
    }

    /**
     * Undoes a pushClipState with the given id and type. It picks the last matching entry the
     * stack iterator yields, then pops entries until that one is removed, which drops any entries
     * above it. It then rebuilds the context transform and the painter's accumulated clip from the
     * type-1 entries left on the stack. If nothing matches, no state is changed.
     */
    public void popMatchingState(int id, int type) {
        StateStack stack = (StateStack) this.data;
        Entry match = null;
        Iterator it = stack.iterator();
        while (it.hasNext()) {
            Entry candidate = (Entry) it.next();
            if (candidate.id == id && candidate.getType() == type) {
                match = candidate;
            }
        }
        if (match != null) {
            Entry popped = null;
            while (stack.size() > 0) {
                Entry candidate = (Entry) stack.pop();
                if (candidate == match) {
                    popped = candidate;
                    break;
                }
            }
            match = popped;
        }
        if (match != null) {
            // The total transform is recomputed by multiplying, in iteration order, the local
            // matrix saved in each remaining clip entry, starting from identity.
            Matrix2 transform = new Matrix2();
            Iterator it2 = stack.iterator();
            while (it2.hasNext()) {
                Entry entry = (Entry) it2.next();
                if (entry.getType() == 1) {
                    transform.multiply(entry.clip.local);
                }
            }
            Context2 context = (Context2) this.extra;
            context.getClass();
            // Restores the base and local matrices saved in the popped entry's Rect and clears the
            // cached clip, so update() recomputes it from the restored matrices.
            context.base = match.clip.base;
            context.local = match.clip.local;
            context.total = transform;
            context.clip = null;
            context.update();
            // Starts from the identity shape and intersects the clip saved by each remaining
            // type-1 entry, so an empty stack restores an unclipped painter.
            PathShape shape = Geometry.identity;
            Iterator it3 = stack.iterator();
            while (it3.hasNext()) {
                Entry entry = (Entry) it3.next();
                if (entry.getType() == 1) {
                    shape = shape.intersect((PathShape) entry.paint.defaults);
                }
            }
            Painter painter = (Painter) this.target;
            painter.getClass();
            painter.clip = (PathShape) match.paint.defaults;
            painter.accumulated = shape;
            painter.guard = (Guard) match.paint.state;
            painter.refresh();
        }
    }

    /**
     * Reads a font table directory from the stream in target. The header is 12 bytes: a 4-byte
     * version, a 2-byte table count and three skipped 2-byte fields. Each of the following 16-byte
     * records holds a 4-byte tag, a skipped 4-byte field, and a 4-byte offset and length. It
     * returns false, without reading any records, if the version is not one of the two accepted
     * values or the count is zero.
     */
    public boolean readTableDirectory() {
        StreamSource source = (StreamSource) this.target;
        Header header = new Header();
        header.version = source.readInt();
        header.numTables = source.readUnsignedShort();
        source.readUnsignedShort();
        source.readUnsignedShort();
        source.readUnsignedShort();
        this.extra = header;
        // The count is masked to its low 16 bits, so the zero test treats the field as unsigned.
        if ((header.version != 65536 && header.version != 1330926671) || (header.numTables & 65535) <= 0) {
            return false;
        }
        // Replaces any earlier table map, so a second call rebuilds the directory from the
        // stream's current position.
        this.data = new StringMatcher(true);
        for (int i = 0; i < (((Header) this.extra).numTables & 65535); i++) {
            TableEntry entry = new TableEntry();
            // The 4-byte tag is decoded with the platform default charset and used as the lookup
            // key for seekTable and readTable.
            entry.tag = new String(source.readBytes(4));
            source.readInt();
            entry.offset = source.readUnsignedInt();
            entry.length = source.readUnsignedInt();
            ((StringMatcher) this.data).add(entry.tag, entry);
        }
        return true;
    }

    /**
     * Converts one path into a Declaration appended to the target Path2. Segment kind 0 uses step
     * mode 1 and kind 1 uses mode 0; any other kind appends null. The point array then picks the
     * builder: no coordinates gives an empty Declaration, one gives buildSingle, and more gives
     * buildMultiple.
     */
    @Override
    public void renderPath(PathData path) {
        Declaration declaration;
        PathWalker walker = new PathWalker(path, (Matrix2) this.data);
        Segment segment = path.segment;
        Step step;
        if (segment.kind != 0) {
            if (segment.kind != 1) {
                declaration = null;
                ((Path2) this.target).add(declaration);
                return;
            }
            step = new PathStep(walker, segment, (PathContext) this.extra, 0);
        } else {
            step = new PathStep(walker, segment, (PathContext) this.extra, 1);
        }
        float[] coords = ((PathWalker) step.walker).path.coords;
        if (coords.length == 0) {
            declaration = new Declaration();
        } else {
            if (coords.length == 1) {
                declaration = step.buildSingle();
            } else {
                declaration = step.buildMultiple();
            }
        }
        ((Path2) this.target).add(declaration);
    }

    /**
     * Every reader query in this group is forwarded unchanged to target; with the BaseReader
     * constructor, target and extra are the same reader.
     */
    @Override
    public String resolveText(String key) {
        return ((AttributeMap) this.target).resolveText(key);
    }

    @Override
    public String getAttributeValue(int i) {
        return ((AttributeMap) this.target).getAttributeValue(i);
    }

    @Override
    public void close() throws ParseException {
        ((AttributeMap) this.target).close();
    }

    @Override
    public boolean isWhitespace() {
        return ((AttributeMap) this.target).isWhitespace();
    }

    @Override
    public int getDepth() {
        return ((AttributeMap) this.target).getDepth();
    }

    @Override
    public String getPrefix() {
        return ((AttributeMap) this.target).getPrefix();
    }

    @Override
    public String getNamespacePrefix() {
        return ((AttributeMap) this.target).getNamespacePrefix();
    }

    @Override
    public int getEventType() {
        return ((AttributeMap) this.target).getEventType();
    }

    @Override
    public String getLocalName() {
        return ((AttributeMap) this.target).getLocalName();
    }

    @Override
    public String getNamespaceURI() {
        return ((AttributeMap) this.target).getNamespaceURI();
    }

    @Override
    public String getText() {
        return ((AttributeMap) this.target).getText();
    }

    @Override
    public Object getLocation() {
        return ((AttributeMap) this.target).getLocation();
    }

    @Override
    public boolean hasNext() {
        return ((AttributeMap) this.target).hasNext();
    }

    @Override
    public String getAttributePrefix(int i) {
        return ((AttributeMap) this.target).getAttributePrefix(i);
    }

    /**
     * Unlike the other forwarded calls this one reads from extra, which matters only when target
     * and extra hold different readers.
     */
    @Override
    public String getVersion() {
        return ((AttributeMap) this.extra).getVersion();
    }

    @Override
    public String getAttributeLocalName(int i) {
        return ((AttributeMap) this.target).getAttributeLocalName(i);
    }

    @Override
    public String getAttributeType(int i) {
        return ((AttributeMap) this.target).getAttributeType(i);
    }

    @Override
    public String getAttributeNamespaceAt(int i) {
        return ((AttributeMap) this.target).getAttributeNamespaceAt(i);
    }

    @Override
    public String getAttributeNameAt(int i) {
        return ((AttributeMap) this.target).getAttributeNameAt(i);
    }

    /**
     * Advances the extra reader past events the target reports as whitespace, stopping at the
     * first other event or when event 8 is reached, and returns the last event.
     */
    @Override
    public int next() {
        int event;
        do {
            event = ((AttributeMap) this.extra).next();
            ((Sink) this.data).getClass();
        } while (((AttributeMap) this.target).isWhitespace() && event != 8);
        return event;
    }

    @Override
    public int getColumnNumber() {
        return ((AttributeMap) this.target).getColumnNumber();
    }

    /**
     * Handles an asynchronous result according to the type code. Type 20 turns an access token
     * into an OCR request, 23 applies fetched key info, and 24 converts a speech-recognition
     * reply. Any other type treats the result as an access-token reply and caches it. Each branch
     * reads its callback and context from the fields that its constructor filled.
     */
    @Override
    public void onResult(boolean succeeded, String msg, Object result) {
        ShortSpeechRecRet shortSpeechRecRet = null;
        switch (this.type) {
            case 20: {
                String accessToken = (String) result;
                boolean empty = TextUtils.isEmpty(accessToken);
                OcrCallback callback = (OcrCallback) this.target;
                // An empty or null token ends the OCR attempt at once, passing the token request's
                // message to the callback.
                if (empty) {
                    callback.onResult(false, msg, null);
                } else {
                    BdOcrApi api = BdOcrApi.INSTANCE;
                    FormBody.Builder builder = new FormBody.Builder();
                    String image = (String) this.data;
                    // Any string starting with http, which includes https, is sent as a URL field;
                    // anything else is sent as the image field.
                    if (image.startsWith("http")) {
                        builder.add("url", image);
                    } else {
                        builder.add("image", image);
                    }
                    Observable<BdOcrRetBean> observable = ((BdOcrService) api.getApiService()).ocrGeneralBasic(accessToken, builder.build());
                    BaseApi.handleObservable((LifecycleOwner) this.extra, observable, new OcrResultObserver(callback));
                }
                return;
            }
            case 23: {
                KmKeyInfo kmKeyInfo = (KmKeyInfo) result;
                // A null key info skips the update, but the listener is still called, with null,
                // so it always learns the outcome.
                if (kmKeyInfo != null) {
                    BaseApiWithKey.applyKeyInfo((BaseApiWithKey) this.data, (KeyType) this.target, kmKeyInfo);
                }
                IReqRetCallback callback = (ResultListener) this.extra;
                if (callback != null) {
                    callback.onResult(succeeded, msg, kmKeyInfo);
                }
                return;
            }
            case 24: {
                BdAiSpeechRet speechRet = (BdAiSpeechRet) result;
                IReqRetCallback callback = (ResultListener) this.target;
                if (callback != null) {
                    if (speechRet != null) {
                        // The service's own success is decided by err_no being 0, separately from
                        // the transport flag passed on to the callback, and only this value is
                        // reported to the statistics call.
                        boolean success = speechRet.err_no == 0;
                        // A non-empty service error message replaces the transport message given
                        // to the callback.
                        if (!TextUtils.isEmpty(speechRet.err_msg)) {
                            msg = speechRet.err_msg;
                        }
                        shortSpeechRecRet = new ShortSpeechRecRet();
                        shortSpeechRecRet.result = speechRet.result;
                        int errNo = speechRet.err_no;
                        SpeechApi speechApi = (SpeechApi) this.data;
                        // When the error code shows the request limit was reached, fresh key info
                        // for this key type is requested with the force flag set and no listener.
                        if (speechApi.isReqLimitReached(errNo)) {
                            speechApi.getKeyInfo((LifecycleOwner) this.extra, KeyType.BD_SSG_MC, true, null);
                        }
                        ApiStatisticApi.instance().apiCall(null, KeyType.BD_SSG_MC, success, 0, null);
                    }
                    // A null reply still reaches the callback, with a null result and the original
                    // message.
                    callback.onResult(succeeded, msg, shortSpeechRecRet);
                }
                return;
            }
            default: {
                BdAiTokenRet tokenRet = (BdAiTokenRet) result;
                TokenCallback callback = (TokenCallback) this.extra;
                if (tokenRet != null) {
                    if (!TextUtils.isEmpty(tokenRet.getAccess_token())) {
                        // Expire an hour early unless that would leave an hour or less.
                        long reduced = tokenRet.getExpires_in() - 3600L;
                        // For example, expires_in 2592000 becomes 2588400 seconds, while
                        // expires_in 5000 stays 5000 because 1400 is at most 3600. The value is
                        // stored back as an absolute millisecond time, current time plus seconds
                        // times 1000, before the reply is cached as JSON under the key in target.
                        tokenRet.setExpires_in((reduced <= 3600L ? tokenRet.getExpires_in() : reduced) * 1000L + System.currentTimeMillis());
                        ((TokenStore) this.data).cache.put((String) this.target, GsonUtils.toJson(tokenRet));
                        callback.onResult(true, msg, tokenRet.getAccess_token());
                    } else {
                        // A reply without a token reports failure using the service's error
                        // description instead of the transport message.
                        callback.onResult(false, tokenRet.getError_description(), null);
                    }
                } else {
                    callback.onResult(false, msg, null);
                }
                return;
            }
        }
    }

    /**
     * Writes each entry of the LinkedHashMap in data as "key: value" plus a newline, in insertion
     * order; for example {A=1, B=2} gives "A: 1\nB: 2\n", and an empty map gives "".
     */
    public String toHeaderString() {
        StringBuilder sb = new StringBuilder();
        for (Object item : ((LinkedHashMap) this.data).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            sb.append((String) entry.getKey());
            sb.append(": ");
            sb.append((String) entry.getValue());
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * Returns the provider's map, or a new one if it gave null, and adds missing version keys to
     * that same map. If the map lacks a version name (under app_version or version_name),
     * version_code or update_version_code, the values are read from the package manager. If
     * reading them throws, they are read by reflection from the app's BuildConfig class instead.
     */
    public Map buildAppInfo() {
        Map appInfo;
        Context context = (Context) this.target;
        AppInfoProvider provider = (AppInfoProvider) this.extra;
        Map info = provider.getAppInfo();
        if (info == null) {
            appInfo = new HashMap(4);
        } else {
            appInfo = info;
        }
        // For example, a map holding version_name and version_code but no update_version_code is
        // refilled, and version_name and version_code are overwritten with fresh values too.
        if (appInfo.isEmpty() || !((appInfo.containsKey("app_version") || appInfo.containsKey("version_name")) && appInfo.containsKey("version_code") && appInfo.containsKey("update_version_code"))) {
            PackageInfo packageInfo;
            try {
                // Flag 128 is PackageManager.GET_META_DATA, needed so applicationInfo.metaData is
                // filled for the UPDATE_VERSION_CODE lookup below.
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 128);
                appInfo.put("version_name", packageInfo.versionName);
                appInfo.put("version_code", Integer.valueOf(packageInfo.versionCode));
                // An existing update_version_code is kept. Otherwise the meta-data value is used,
                // and if that is absent the version code just stored is used.
                if (appInfo.get("update_version_code") == null) {
                    Object updateVersionCode;
                    BaseBundle metaData = packageInfo.applicationInfo.metaData;
                    if (metaData != null) {
                        updateVersionCode = metaData.get("UPDATE_VERSION_CODE");
                    } else {
                        updateVersionCode = null;
                    }
                    if (updateVersionCode == null) {
                        updateVersionCode = appInfo.get("version_code");
                    }
                    appInfo.put("update_version_code", updateVersionCode);
                }
            } catch (Throwable e) {
                // Fall back to the app's BuildConfig fields read by reflection.
                Class buildConfig = BuildConfigLookup.findBuildConfigClass(context);
                // The reflected fields are cached in static fields of BuildConfigLookup, so the
                // class is searched only until a field is found; afterwards the cached Field is
                // reused.
                if (BuildConfigLookup.versionNameField == null && buildConfig != null) {
                    try {
                        BuildConfigLookup.versionNameField = buildConfig.getDeclaredField("VERSION_NAME");
                    } catch (NoSuchFieldException ignored) {
                    }
                }
                Field versionNameField = BuildConfigLookup.versionNameField;
                // Defaults stand in when the field is missing or unreadable: an empty name here,
                // and -1 for the code below.
                String versionName = "";
                if (versionNameField != null) {
                    try {
                        versionName = (String) versionNameField.get(null);
                    } catch (Throwable ignored) {
                    }
                }
                appInfo.put("version_name", versionName);
                buildConfig = BuildConfigLookup.findBuildConfigClass(context);
                if (BuildConfigLookup.versionCodeField == null && buildConfig != null) {
                    try {
                        BuildConfigLookup.versionCodeField = buildConfig.getDeclaredField("VERSION_CODE");
                    } catch (NoSuchFieldException ignored) {
                    }
                }
                Field versionCodeField = BuildConfigLookup.versionCodeField;
                int versionCode = -1;
                if (versionCodeField != null) {
                    try {
                        versionCode = ((Integer) versionCodeField.get(null)).intValue();
                    } catch (Throwable ignored) {
                    }
                }
                appInfo.put("version_code", Integer.valueOf(versionCode));
                if (appInfo.get("update_version_code") == null) {
                    appInfo.put("update_version_code", appInfo.get("version_code"));
                }
            }
        }
        return appInfo;
    }

    /**
     * Records the sink's length before appending, so each offset is the start of its chunk; chunks
     * of 10 and 6 bytes record offsets 0 and 10.
     */
    public void writeBytes(byte[] chunk) {
        ((Parser) this.extra).offsets.add((int) ((ByteSink) this.target).length());
        ((ByteSink) this.target).write(chunk, 0, chunk.length);
    }

    /**
     * Releases both sinks and clears the fields, so a second call does nothing and later use of
     * the sinks fails.
     */
    public void release() {
        if (((ByteSink) this.target) != null) {
            ((ByteSink) this.target).release();
            this.target = null;
        }
        if (((ByteSink) this.data) != null) {
            ((ByteSink) this.data).release();
            this.data = null;
        }
    }

    /**
     * Writes every recorded chunk offset into the data sink. In short format each offset is halved
     * and written as 2 bytes, so offset 10 is written as 5; the cast keeps only the low 16 bits.
     * Otherwise each offset is written whole as 4 bytes.
     */
    public void flushCodes() {
        RawSource output = new RawSource((ByteSink) this.data, 0);
        int i = 0;
        while (true) {
            Parser parser = (Parser) this.extra;
            Table offsets = parser.offsets;
            if (i < offsets.size) {
                if (parser.shortFormat) {
                    output.writeShortBytes(StringUtils.shortToBytes((short) (offsets.get(i) / 2)));
                } else {
                    output.writeIntBytes(StringUtils.intToBytes(offsets.get(i)));
                }
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Type 18 renders a fixed log-configuration listing, type 19 renders a device and app header
     * block, and any other type falls back to Object.toString.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 18: {
                StringBuilder builder = new StringBuilder("process: ");
                String process = (String) this.extra;
                // A null process name prints as empty, and colons in it become underscores.
                builder.append(process == null ? "" : process.replace(":", "_"));
                String lineSeparator = o_2.b;
                builder.append(lineSeparator).append("logSwitch: true").append(lineSeparator).append("consoleSwitch: true");
                builder.append(lineSeparator);
                builder.append("tag: ");
                com.blankj.utilcode.util.StringUtils.isSpace("");
                builder.append("null");
                builder.append(lineSeparator).append("headSwitch: true").append(lineSeparator).append("fileSwitch: false");
                builder.append(lineSeparator);
                builder.append("dir: ");
                builder.append((String) this.target).append(lineSeparator).append("filePrefix: util").append(lineSeparator);
                builder.append("borderSwitch: true").append(lineSeparator).append("singleTagSwitch: true").append(lineSeparator);
                builder.append("consoleFilter: ");
                char[] levels = o_2.a;
                builder.append(levels[0]);
                builder.append(lineSeparator);
                builder.append("fileFilter: ");
                builder.append(levels[0]);
                builder.append(lineSeparator);
                builder.append("stackDeep: 1");
                builder.append(lineSeparator);
                builder.append("stackOffset: 0").append(lineSeparator).append("saveDays: -1").append(lineSeparator);
                builder.append("formatter: ");
                builder.append(o_2.e);
                builder.append(lineSeparator);
                builder.append("fileWriter: null");
                builder.append(lineSeparator);
                builder.append("onConsoleOutputListener: null").append(lineSeparator)
                        .append("onFileOutputListener: null").append(lineSeparator);
                // Expects data to hold another dispatcher whose data map supplies the extra
                // file-header lines.
                return builder.append("fileExtraHeader: ").append(((ActionDispatcher) this.data).toHeaderString()).toString();
            }
            case 19: {
                StringBuilder sb = new StringBuilder();
                // The same banner line is written at the start and again at the end of the block.
                String header = "************* " + ((String) this.target) + " Head ****************\n";
                sb.append(header);
                // The LinkedHashMap in extra supplies the leading lines, while the one in data is
                // appended after the version code through toHeaderString.
                for (Object item : ((LinkedHashMap) this.extra).entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    sb.append((String) entry.getKey());
                    sb.append(": ");
                    sb.append((String) entry.getValue());
                    sb.append("\n");
                }
                StringBuilder romLine = sb.append("Rom Info           : ");
                // Device ROM details are computed once and cached by RomUtils.
                RomUtils.RomInfo romInfo = RomUtils.getRomInfo();
                StringBuilder info = romLine.append(romInfo).append("\nDevice Manufacturer: ")
                        .append(Build.MANUFACTURER).append("\nDevice Model       : ").append(Build.MODEL)
                        .append("\nAndroid Version    : ").append(Build.VERSION.RELEASE)
                        .append("\nAndroid SDK        : ").append(Build.VERSION.SDK_INT)
                        .append("\nApp VersionName    : ").append(AppUtils.getAppVersionName())
                        .append("\nApp VersionCode    : ");
                String packageName = Utils.getApp().getPackageName();
                // The version code is -1 if the package name is blank, the package info is null,
                // or the package is not found.
                int versionCode;
                if (!com.blankj.utilcode.util.StringUtils.isSpace(packageName)) {
                    try {
                        PackageInfo packageInfo = Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
                        if (packageInfo != null) {
                            versionCode = packageInfo.versionCode;
                        } else {
                            versionCode = -1;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        versionCode = -1;
                    }
                } else {
                    versionCode = -1;
                }
                return info.append(versionCode).append("\n").append(toHeaderString()).append(header).append("\n").toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Computes the list once and caches it in data. If a pending task is held in target, this
     * blocks until its future finishes, takes its result and drops the task. Otherwise it builds
     * the list from the ArrayList in extra. Any failure while waiting is rethrown wrapped in a
     * RuntimeException.
     */
    public ArrayList getResultList() {
        if (((ArrayList) this.data) == null) {
            PendingTask pending = (WrappedSource) this.target;
            if (pending != null) {
                try {
                    ((FutureTask) pending.future).get();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                this.data = ((WrappedSource) this.target).result;
                this.target = null;
            } else {
                this.data = new WrappedSource((ArrayList) this.extra).build();
            }
        }
        return (ArrayList) this.data;
    }

    /**
     * Turns a false result from readTableDirectory into an IllegalStateException, and must run
     * before seekTable or readTable, which use the map it builds.
     */
    public void checkValid() {
        if (!readTableDirectory()) {
            throw new IllegalStateException("The sfnt file is not valid.");
        }
    }

    /**
     * seekTable throws for an unknown tag, so the lookup that follows always finds the entry. The
     * stored length is widened to an unsigned value before being cast to the int count of bytes to
     * read.
     */
    public byte[] readTable(String tag) {
        seekTable(tag);
        TableEntry entry = (TableEntry) FloatMath.find((StringMatcher) this.data, tag);
        return ((StreamSource) this.target).input.readFully((int) (entry.length & 0xffffffffL));
    }

    public void seekTable(String tag) {
        TableEntry entry = (TableEntry) FloatMath.find((StringMatcher) this.data, tag);
        // Throws when the tag is missing or the directory map has not been built.
        if (entry == null) {
            throw new IllegalStateException(StringUtils.format("Cannot find table '{0}' in the font file.", tag));
        }
        ((StreamSource) this.target).input.source.seek(entry.offset & 4294967295L);
    }

    /**
     * Builds the outline depth first, one node per source entry; only the root call passes
     * topLevel as true. Children are linked in order: with A, B and C, first is A, last is C,
     * A.next is B and B.previous is A, and every child's parent is set. Recursion goes as deep as
     * the outline nests.
     */
    public ListNode buildOutlineTree(OutlineSource outlineSource, boolean topLevel) {
        OutlineFlag flag = outlineSource.flag;//大纲标志
        boolean open = outlineSource.open;
        StyleApplier owner = (StyleApplier) this.target;
        ListNode node = new ListNode(owner);
        node.flag = (flag);
        node.open = open;
        node.topLevel = topLevel;
        ArrayList children = outlineSource.children;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            ListNode child = buildOutlineTree((OutlineSource) children.get(i), false);
            if (node.first == null) {
                node.first = child;
            } else {
                node.last.next = child;
                child.previous = node.last;
            }
            node.last = child;
            child.parent = node;
        }
        return node;
    }

    /**
     * Opens a clip level. It saves the context's base and local matrices, folds local and the new
     * transform into a copy of total, and resets local to identity. The painter's current clip is
     * merged into its accumulated clip and reset to identity. A type-1 entry holding the saved
     * matrices, old clip and guard is then pushed for popMatchingState to restore.
     */
    public void pushClipState(int id, Matrix2 transform) {
        Context2 context = (Context2) this.extra;
        Rect saved = new Rect(context.base, context.local);
        // Copying before multiplying leaves earlier total matrices, which other code may still
        // hold, unchanged.
        context.total = context.total.copy();
        context.total.multiply(context.local);
        context.total.multiply(transform);
        context.local = new Matrix2();
        // An identity transform leaves the cached clip valid, so it is cleared and recomputed only
        // when the transform changes something.
        if (!transform.isIdentity()) {
            context.clip = null;
            context.update();
        }
        Painter painter = (Painter) this.target;
        PathShape clip = painter.clip;
        Guard guard = (Guard) painter.guard;
        KeywordMap paint = new KeywordMap(17, clip, guard);
        painter.accumulated = painter.accumulated.intersect(clip);
        painter.clip = Geometry.identity;
        Entry entry = new Entry(id, 1, saved, paint);
        ((StateStack) this.data).push(entry);
    }


    /**
     * Prepares fields for the type. Type 8 gets a parser and two byte sinks, as used by
     * writeBytes, flushCodes and release. Type 12 gets an empty list in extra, and every other
     * type gets the empty bounds in extra.
     */
    public ActionDispatcher(int i) {
        type = i;
        switch (type) {
            case 8:
                this.extra = new Parser();
                this.data = new ByteSink(0);
                this.target = new ByteSink(0);
                // The tokenizer is created over the target sink but not kept in any field.
                new Tokenizer((ByteSink) this.target);
                break;
            case 12:
                this.extra = new ArrayList();
                break;
            default:
                this.extra = Bounds2.EMPTY;
                break;
        }
    }

    /**
     * Only the type is set; target, extra and data stay null.
     */
    public ActionDispatcher(int type, boolean flag) {
        this.type = type;
    }

    public ActionDispatcher(Object target, int type) {
        this.type = type;
        this.extra = null;
        this.data = null;
        this.target = target;
    }

    /**
     * Type 1 reads font tables: readTableDirectory, seekTable and readTable all read through the
     * stream source stored in target.
     */
    public ActionDispatcher(ByteSource source) {
        type = 1;
        target = new StreamSource(source);
    }

    /**
     * Putting the same reader in target and extra sends both delegation paths, including
     * getVersion and next, to one reader, with the sink in data.
     */
    public ActionDispatcher(BaseReader reader, Sink sink) {
        type = 16;
        this.target = reader;
        this.extra = this.target;
        this.data = sink;
    }

    /**
     * Type 5 is the setup needed by applyPaintStyle and drawImage, which cast target, data and
     * extra to these three types.
     */
    public ActionDispatcher(StyleApplier styleApplier, Session session, ContentWriter writer) {
        type = 5;
        this.target = styleApplier;
        this.data = session;
        this.extra = writer;
    }

    /**
     * Type 20 makes onResult treat its result as an access token and send the image string, either
     * a URL or encoded data, for OCR.
     */
    public ActionDispatcher(OcrCallback callback, LifecycleOwner lifecycleOwner, String image) {
        type = 20;
        this.target = callback;
        this.extra = lifecycleOwner;
        this.data = image;
    }
}
