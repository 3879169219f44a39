/*
 * Produces the fill and outline for each face of an extruded shape, shading solid faces from a set
 * of light layers and adapting image fills to the face. setPaint must run first: it fixes the
 * stored fill and the base and shadow color models that paint and computeTint read. paint then
 * picks, by request type, a tinted solid color, the request's own fill, or the stored fill. For an
 * unfixed image shader, it computes the transform once per anchor, warps the image onto a
 * four-point path, or offsets it along z. anchor, cached and layerCache carry state across calls.
 */
package document.model;

import java.lang.reflect.Array;
import java.util.HashMap;
import app.io.ArrayUtils;
import app.io.Bits;
import app.io.Bounds2;
import app.io.BlockUtil;
import app.io.ByteState;
import app.io.ByteStateAdapter;
import app.io.ColorModel;
import app.io.Declaration;
import app.io.Geometry2;
import app.io.ImageBuffer;
import app.io.ImageShader;
import app.io.Interval;
import app.io.Layer;
import app.io.ListUtil;
import app.io.Matrix2;
import app.io.Path3;
import app.io.PaintRequest;
import app.io.PathCommand;
import app.io.PointList;
import app.io.Stream;
import app.io.StreamReader;
import app.io.StreamState;
import app.io.StringUtils;
import app.io.Transform;
import app.io.Vector3;
import app.io.VectorData;

public final class ImageTilePainter implements Painter {
    /**
     * Light layers. Each layer's data must be a VectorData giving the light position, which
     * computeTint caches per layer.
     */
    public Layer[] layers;
    /**
     * When false, kind-4 fills take the declaration's shape in paint.
     */
    public boolean inverted;
    /**
     * Selects multiplicative rather than additive highlights in computeTint.
     */
    public boolean dimmed;
    /**
     * When true, paint never takes the one-time shader transform branch.
     */
    public boolean usesCache;
    public float spread;
    public float weight;
    public float opacity;
    /**
     * Passed to LayoutHelper.transformShape together with the anchor bounds.
     */
    public int depth;
    public StyleState styleState;
    public ColorModel baseColor;
    public ColorModel shadowColor;
    /**
     * Fill set by setPaint. paint works on fill.copy() and writes back only a computed shader
     * transform.
     */
    public StreamState fill;
    /**
     * True once the shader transform has been computed for the current anchor; cleared whenever
     * paint sees different bounds.
     */
    public boolean cached;
    /**
     * Records whether setPaint received a non-null paint.
     */
    public boolean hasFill;
    public Bounds2 anchor;
    /**
     * Maps each Layer to its light position vector, so a layer's VectorData is read only once.
     */
    public HashMap layerCache;

    /**
     * Averages each channel with integer division, which truncates: channels 255 and 0 give 127.
     */
    public static ByteState averageColor(ByteState colorA, ByteState colorB) {
        int alpha = (colorA.getAlpha() + colorB.getAlpha()) / 2;
        int red = (colorA.getRed() + colorB.getRed()) / 2;
        int green = (colorA.getGreen() + colorB.getGreen()) / 2;
        int blue = (colorA.getBlue() + colorB.getBlue()) / 2;
        return new ByteState(alpha, red, green, blue);
    }

    /**
     * Type 1 or 2 shades from baseColor; any other type shades from shadowColor. Brightness starts
     * from luminance times opacity, which is also the lower clamp bound, so lights can only
     * brighten a face.
     */
    public final ByteState computeTint(Vector3 surfaceNormal, int type) {
        ColorModel color = (type == 1 || type == 2) ? this.baseColor : this.shadowColor;
        float baseBrightness = color.luminance;
        float opacityLevel = this.opacity;
        float baseHue = baseBrightness * opacityLevel;
        float specularTotal = 0.0f;
        float brightness = 0.0f;
        for (int i = 0; i < this.layers.length; i++) {
            Object value = null;
            boolean contained = false;
            Layer layer = this.layers[i];
            if (layer != null && this.layerCache.containsKey(layer)) {
                value = this.layerCache.get(layer);
                contained = true;
            }
            Vector3 cached = (Vector3) value;
            if (!contained) {
                VectorData position = (VectorData) layer.data;
                Vector3 lightPosition = new Vector3(position.x, position.y, position.z);
                ArrayUtils.putValue(this.layerCache, layer, lightPosition);
                cached = lightPosition;
            }
            float dot = surfaceNormal.dot(cached);
            if (this.layers[i].specular) {
                // A negative dot is clamped to zero, so a light behind the face adds no specular
                // brightness. The highlight angle below is still computed.
                if (!(dot > 0.0f)) {
                    dot = 0.0f;
                }
                float specular = (this.layers[i].intensity + opacityLevel) * ((1.0f - opacityLevel) * color.luminance) * dot * this.weight;
                brightness += specular;
                // The light vector is projected by removing its component along axis, the cross
                // product of the normal with +z. When the normal is parallel to z, the axis has
                // zero length and the vector is left unchanged.
                Vector3 normal = new Vector3(0.0d, 0.0d, 1.0d);
                Vector3 axis = surfaceNormal.cross(normal);
                if (axis.length() != 0.0d) {
                    double dotAxis = (float) ((cached.x * axis.x) + (cached.y * axis.y) + (cached.z * axis.z));
                    cached = new Vector3(cached.x - (dotAxis * axis.x), cached.y - (dotAxis * axis.y), cached.z - (dotAxis * axis.z));
                }
                // The angle is the light's angle from the normal plus the normal's tilt from +z.
                // The tilt counts as positive when axis points the same way as normal cross light,
                // and negative otherwise.
                float angle = ((float) Math.acos(surfaceNormal.dot(cached))) + ((float) Math.acos(surfaceNormal.dot(normal)) * (axis.hasSameDirection(surfaceNormal.cross(cached)) ? 1 : -1));
                // Only angles of magnitude under 0.5235988 radians add a highlight, worth
                // cos(angle) * spread / 2.
                specularTotal += Math.abs(angle) >= 0.5235988f ? 0.0f : ((float) Math.cos(angle)) * this.spread / 2.0f;
            } else {
                // dot + 1 maps -1..1 to 0..2, so a diffuse light adds between 0 and luminance *
                // intensity * weight. Example: luminance 100, intensity 1, weight 1 and dot 0 give
                // 50.
                float diffuse = (dot + 1.0f) * (color.luminance * this.layers[i].intensity / 2.0f) * this.weight;
                brightness += diffuse;
            }
        }
        // Example: a baseHue of 60 plus summed light of 250 gives 310, which is clamped to 255.
        float finalBrightness = BlockUtil.clamp(baseHue + brightness, baseHue, 255.0f);
        ColorModel shadingAdjusted = new ColorModel();
        // Keeps the chosen color's alpha, hue and saturation, and replaces only the luminance with
        // the shaded value.
        shadingAdjusted.alpha = color.alpha;
        shadingAdjusted.hue = BlockUtil.clamp(color.hue, 0.0f, 255.0f);
        shadingAdjusted.saturation = BlockUtil.clamp(color.saturation, 0.0f, 255.0f);
        shadingAdjusted.luminance = BlockUtil.clamp(finalBrightness, 0.0f, 255.0f);
        ByteState adjustedColor = shadingAdjusted.toColor();
        int r = adjustedColor.getRed();
        int g = adjustedColor.getGreen();
        int b = adjustedColor.getBlue();
        // Example with specularTotal 0.1 and red 200: dimmed multiplies by 1.12 to get 224;
        // otherwise 25.5 is added, and the cast truncates 225.5 to 225.
        if (this.dimmed) {
            float highlightIntensity = (specularTotal * 1.2f) + 1.0f;
            r = (int) BlockUtil.clamp(r * highlightIntensity, 0.0f, 255.0f);
            g = (int) BlockUtil.clamp(g * highlightIntensity, 0.0f, 255.0f);
            b = (int) BlockUtil.clamp(b * highlightIntensity, 0.0f, 255.0f);
        } else {
            float highlightBoost = specularTotal * 255.0f;
            r = (int) BlockUtil.clamp(r + highlightBoost, 0.0f, 255.0f);
            g = (int) BlockUtil.clamp(g + highlightBoost, 0.0f, 255.0f);
            b = (int) BlockUtil.clamp(b + highlightBoost, 0.0f, 255.0f);
        }
        return new ByteState(adjustedColor.getAlpha(), r, g, b);
    }

    @Override
    public final Declaration paint(Declaration paintData, PaintRequest paintRequest, Transform transform, Bounds2 geometryBounds) {
        Declaration declaration = paintData;
        Vector3 normal = paintRequest.normal;
        int paintType = paintRequest.getType();
        StreamState fillState = this.fill.copy();
        // New bounds become the anchor and cached is cleared, so the one-time shader transform
        // branch can run again for them.
        if (!Bounds2.areEqual(this.anchor, geometryBounds)) {
            this.anchor = geometryBounds;
            this.cached = false;
        }
        // Types 5 and 6 set only the outline. It is a tint from computeTint, which uses
        // shadowColor for these types, when the stored fill is an opaque solid color; otherwise it
        // is transparent.
        if (paintType == 5 || paintType == 6) {
            Stream texture = (fillState.kind == 0 && ((ByteStateAdapter) fillState).color.getAlpha() == 255) ? new Stream(computeTint(normal, paintType)) : new Stream(ByteState.TRANSPARENT);
            declaration.outline = texture;
            return declaration;
        }
        StreamState overrideFill = paintRequest.fill;
        StyleState style = this.styleState;
        // For types with bit value 1 or 2 set and bit value 4 clear, a solid request fill is used
        // as it is, but only while the style's side color equals DEFAULT_COLOR.
        if (overrideFill != null && overrideFill.kind == 0 && (paintType & 3) != 0 && (paintType & 4) == 0 && ByteState.areEqual(style.sideColor, ByteState.DEFAULT_COLOR)) {
            declaration.fill = paintRequest.fill;
            return declaration;
        }
        // Without a paint from setPaint, the same types take the request's fill (or new
        // ByteState(0) when it is null) and the request's outline.
        if (!this.hasFill && (paintType & 3) != 0 && (paintType & 4) == 0) {
            StreamState requestFill = paintRequest.fill;
            declaration.fill = requestFill == null ? new ByteStateAdapter(new ByteState(0)) : requestFill;
            declaration.outline = paintRequest.outline;
            return declaration;
        }
        // && binds tighter than ||, so types other than 1 and 2 always get a tint. Types 1 and 2
        // get one only when the stored fill is an opaque solid color; otherwise the copied fill is
        // adapted below.
        if (paintType != 1 && paintType != 2 || fillState.kind == 0 && ((ByteStateAdapter) fillState).color.getAlpha() == 255) {
            fillState = new ByteStateAdapter(computeTint(normal, paintType));
        } else {
            int kind = fillState.kind;
            if (kind == 4 && !this.inverted) {
                ((Geometry2) fillState).shape = declaration.shape;
            }
            if (kind == 2) {
                ImageShader shader = (ImageShader) fillState;
                if (!shader.fixed) {
                    // On the first paint of an unfixed shader for these bounds, the transform is
                    // computed from anchor and depth and written back to the stored fill. Later
                    // calls, now cached, start from it.
                    if (!this.usesCache && !this.cached) {
                        this.cached = true;
                        shader = (ImageShader) LayoutHelper.transformShape(fillState, this.anchor, this.depth);
                        fillState = shader;
                        ((ImageShader) this.fill).transform = shader.getTransform();
                    } else {
                        shader.transform = shader.getTransform().copy();
                        // In style mode 1, a shape that is one path holding exactly one
                        // PathCommand gets the image fitted to that command and returns early. Any
                        // other shape falls through to the z offset.
                        if (style.mode == 1 && declaration.shape.paths.size() == 1) {
                            Path3 path = (Path3) declaration.shape.paths.get(0);
                            PathCommand command;
                            if (path.commands.size() == 1) {
                                Object first = path.commands.get(0);
                                command = (PathCommand) (!PathCommand.class.isInstance(first) ? null : first);
                            } else {
                                command = null;
                            }
                            if (command != null) {
                                Layer boundsHolder = new Layer();
                                command.fillBounds(boundsHolder);
                                Bounds2 bounds = (Bounds2) boundsHolder.data;
                                PointList shifted = new PointList();
                                // Each packed point keeps x as float bits in its low 32 bits.
                                // Points are shifted to the bounds origin and divided by 12700;
                                // for example, an x of bounds.x + 25400 becomes 2.0.
                                for (int pointIndex = 0; pointIndex < command.points.size; pointIndex++) {
                                    shifted.add(ArrayUtils.packFloats((float) ((Float.intBitsToFloat((int) command.points.get(pointIndex)) - bounds.x) / 12700.0d), (float) ((ArrayUtils.unpackY(command.points.get(pointIndex)) - bounds.y) / 12700.0d)));
                                }
                                // Other point counts skip the warp but still receive the bounds
                                // transform below.
                                if (shifted.size == 4) {
                                    // Warps the image onto the quadrilateral given by the four points.
                                    ImageBuffer source = new ImageBuffer(shader.imageData, null);
                                    long sourceSize = Bits.packSize(source.bitmap.getWidth(), source.bitmap.getHeight());
                                    int sourceWidth = (int) sourceSize;
                                    int sourceHeight = (int) (sourceSize >>> 32);
                                    // Source pixels are copied into a grid indexed [x][y].
                                    ByteState[][] sourceColors = (ByteState[][]) Array.newInstance(ByteState.class, new int[]{sourceWidth, sourceHeight});
                                    for (int column = 0; column < sourceWidth; column++) {
                                        for (int row = 0; row < sourceHeight; row++) {
                                            sourceColors[column][row] = new ByteState(source.bitmap.getPixel(column, row));
                                        }
                                    }
                                    int maxX = Integer.MIN_VALUE;
                                    int maxY = Integer.MIN_VALUE;
                                    for (int pointIndex = 0; pointIndex < shifted.size; pointIndex++) {
                                        long point = shifted.get(pointIndex);
                                        maxX = Math.max(maxX, (int) Float.intBitsToFloat((int) point));
                                        maxY = Math.max(maxY, (int) ArrayUtils.unpackY(point));
                                    }
                                    // The target spans 0 to the truncated maximum x and y of the
                                    // corners, with a zero size raised to 1.
                                    long targetSize = Bits.packSize(maxX == 0 ? 1 : maxX, maxY == 0 ? 1 : maxY);
                                    int targetWidth = (int) targetSize;
                                    int targetHeight = (int) (targetSize >>> 32);
                                    ImageBuffer target = new ImageBuffer(targetWidth, targetHeight);
                                    // edges[0] runs from corner 0 to 3, edges[1] from 0 to 1,
                                    // edges[2] from 1 to 2, and edges[3] from 2 to 3.
                                    Interval[] edges = new Interval[4];
                                    long corner0 = shifted.get(0);
                                    long corner1 = shifted.get(1);
                                    long corner2 = shifted.get(2);
                                    long corner3 = shifted.get(3);
                                    Interval edge01 = new Interval(corner0, corner1);
                                    Interval edge03 = edges[0] = new Interval(corner0, corner3);
                                    edges[1] = edge01;
                                    Interval edge12 = edges[2] = new Interval(corner1, corner2);
                                    Interval edge23 = edges[3] = new Interval(corner2, corner3);
                                    long[] out = new long[1];
                                    // Opposite sides are intersected to find two vanishing points.
                                    // When a pair does not intersect, the guides below fall back
                                    // to the directions of edges[1] and edges[2].
                                    boolean hasFirstVanishing = Interval.intersect(edge01, edge23, out, true);
                                    long firstVanishing = out[0];
                                    boolean hasSecondVanishing = Interval.intersect(edge03, edge12, out, true);
                                    long secondVanishing = out[0];
                                    for (int y = 0; y < targetHeight; y++) {
                                        for (int x = 0; x < targetWidth; x++) {
                                            long pixel = ArrayUtils.packFloats(x, y);
                                            long[] corners = new long[]{shifted.get(0), shifted.get(1), shifted.get(2), shifted.get(3)};
                                            // Each pixel gets two guide lines through it. Where
                                            // they cross the quad's sides, they give the pixel's
                                            // projected start and end on each axis; a side they
                                            // miss keeps its original corner.
                                            Interval firstGuide = !hasFirstVanishing ? edges[1] : new Interval(pixel, firstVanishing);
                                            Interval secondGuide = !hasSecondVanishing ? edges[2] : new Interval(secondVanishing, pixel);
                                            long[] hit = new long[1];
                                            Interval firstLine = firstGuide.movedTo(pixel);
                                            Interval secondLine = secondGuide.movedTo(pixel);
                                            if (Interval.intersect(firstLine, edges[0], hit, true)) {
                                                corners[0] = hit[0];
                                            }
                                            if (Interval.intersect(secondLine, edges[1], hit, true)) {
                                                corners[1] = hit[0];
                                            }
                                            if (Interval.intersect(firstLine, edges[2], hit, true)) {
                                                corners[2] = hit[0];
                                            }
                                            if (Interval.intersect(secondLine, edges[3], hit, true)) {
                                                corners[3] = hit[0];
                                            }
                                            long start0 = corners[0];
                                            long start1 = corners[1];
                                            long end0 = corners[2];
                                            long end1 = corners[3];
                                            // Source coordinates are the pixel's fractional
                                            // distance along each guide, scaled by the source
                                            // size. Example: a pixel halfway from corners[0] to
                                            // corners[2], with sourceWidth 100, samples x 50.
                                            long sample = ListUtil.pack((int) ((double) sourceWidth * (BlockUtil.distance(start0, pixel) / BlockUtil.distance(start0, end0))), (int) ((double) sourceHeight * (BlockUtil.distance(start1, pixel) / BlockUtil.distance(start1, end1))));
                                            int sampleX = (int) sample;
                                            // A sample may equal the source size; neighbors past
                                            // the edge read as transparent.
                                            if (sampleX <= sourceWidth) {
                                                int sampleY = (int) (sample >> 32);
                                                if (sampleY <= sourceHeight) {
                                                    ByteState[][] block = (ByteState[][]) Array.newInstance(ByteState.class, new int[]{2, 2});
                                                    for (int dx = 0; dx < 2; dx++) {
                                                        for (int dy = 0; dy < 2; dy++) {
                                                            block[dx][dy] = (sampleX + dx < sourceWidth && sampleY + dy < sourceHeight) ? sourceColors[sampleX + dx][sampleY + dy] : ByteState.TRANSPARENT;
                                                        }
                                                    }
                                                    // The 2x2 block is averaged across x, then down y,
                                                    // giving ((a+b)/2 + (c+d)/2)/2 per channel.
                                                    for (int dy = 0; dy < 2; dy++) {
                                                        block[0][dy] = averageColor(block[0][dy], block[1][dy]);
                                                    }
                                                    ByteState sampledColor = averageColor(block[0][0], block[0][1]);
                                                    // Fully transparent results are not written, so the
                                                    // target keeps its initial pixel there.
                                                    if (sampledColor.getAlpha() != 0) {
                                                        target.bitmap.setPixel(x, y, sampledColor.argb);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    int format = source.format;
                                    StreamReader output = new StreamReader(0);
                                    byte[] encoded;
                                    // The warped image is re-encoded in the source's format, and
                                    // the finally block closes the stream even when writing fails.
                                    try {
                                        target.writeTo(format, output);
                                        encoded = StringUtils.toByteArray(output);
                                    } finally {
                                        output.close();
                                    }
                                    shader.imageData = encoded;
                                }
                                // The transform is rebuilt from the bounds origin, with a 1.01
                                // scale placed between translations by minus and plus half the
                                // bounds size.
                                shader.transform = new Matrix2();
                                shader.getTransform().setTranslation(bounds.x, bounds.y);
                                shader.getTransform().translate(-bounds.width / 2.0F, -bounds.height / 2.0F, 1);
                                shader.getTransform().scale(1.01F, 1.01F, 1);
                                shader.getTransform().translate(bounds.width / 2.0F, bounds.height / 2.0F, 1);
                                declaration.fill = shader;
                                return declaration;
                            }
                        }
                        fillState = shader;
                        // Offset along z: type 1 uses style.offset, other types use -offset -
                        // thickness. Example: offset 10 and thickness 4 give 10 or -14.
                        float bottomSpineSize = paintType == 1 ? style.offset : -style.offset - style.thickness;
                        Transform translator = new Transform();
                        translator.setTranslation(0.0d, 0.0d, bottomSpineSize);
                        translator.multiply(transform);
                        // The z translation combined with the caller's transform is reduced to a
                        // Matrix2 from its a, b, e, f, m and n components, then multiplied into
                        // the shader transform.
                        shader.getTransform().multiply(1, new Matrix2(translator.a, translator.b, translator.e, (float) translator.f, (float) translator.m, (float) translator.n));
                    }
                }
            }
        }
        declaration.fill = fillState;
        return declaration;
    }

    @Override
    public final void setPaint(StreamState paintState) {
        // When both the side and main colors are EMPTY, the shared style's side color becomes
        // DEFAULT_COLOR, so the shadow color below is not built from EMPTY.
        if (ByteState.areEqual(this.styleState.sideColor, ByteState.EMPTY) && ByteState.areEqual(this.styleState.color, ByteState.EMPTY)) {
            this.styleState.sideColor = ByteState.DEFAULT_COLOR;
        }
        // This shadow color only feeds the solid fill used when paintState is null; it is replaced
        // once baseColor is set.
        this.shadowColor = new ColorModel(!ByteState.areEqual(this.styleState.sideColor, ByteState.EMPTY) ? this.styleState.sideColor : this.styleState.color);
        if (paintState == null) {
            ByteState solidColor = this.shadowColor.toColor();
            StreamState solidFill = new ByteStateAdapter(solidColor);
            this.fill = solidFill;
        } else {
            this.fill = paintState;
        }
        // baseColor comes from a solid paint's color, otherwise from the style's main color.
        this.baseColor = new ColorModel(paintState instanceof ByteStateAdapter ? ((ByteStateAdapter) paintState).color : this.styleState.color);
        // With no side color, shadow and base share one ColorModel.
        this.shadowColor = ByteState.areEqual(this.styleState.sideColor, ByteState.EMPTY) ? this.baseColor : new ColorModel(this.styleState.sideColor);
        this.hasFill = paintState != null;
    }

    @Override
    public final void clipTo(Stream path) {
    }
}
