/*
 * Holds a shape whose geometry, relative inset rectangle and path list are created on first
 * access, and renders its path list's bytes into a drawing stream. render filters path entries
 * against the environment and builds them through PathBuilder. It then derives a viewport from the
 * data header, rebuilding it when there is a rotation, and clips to the inset region. After the
 * geometry draws, it appends rotation and flip matrices when closed is set. The scale is kept as a
 * type-5 entry inside the path list, so it travels with the path list through copy and equals.
 */
package document.model;

import app.io.Utils;
import java.util.ArrayList;
import java.util.Iterator;

public final class ShapeBox extends ShapeBase {
    /**
     * Starts non-null, and getTransform recreates it if it is later set to null.
     */
    public Rect2 transform = new Rect2();
    public PathList pathList;
    public LayoutVisitor2 geometry;
    public int rotation;
    /**
     * When true, render appends rotation and flip matrices taken from its argument after the
     * geometry draws.
     */
    public boolean closed = true;
    public PathBuilder pathBuilder;

    /**
     * Creates a PresetGeometry on first call, so callers never receive null.
     */
    public final LayoutVisitor2 getGeometry()
    {
        LayoutVisitor2 geom = geometry;
        if (geom == null)
        {
            geom = new PresetGeometry();
            geometry = geom;
        }
        return geom;
    }

    public final Rect2 getTransform()
    {
        Rect2 value = transform;
        if (value == null)
        {
            value = new Rect2();
            transform = value;
        }
        return value;
    }

    public final PathList getPathList()
    {
        PathList value = pathList;
        if (value == null)
        {
            value = new PathList();
            pathList = value;
        }
        return value;
    }

    @Override
    public final int getKind()
    {
        return 0;
    }

    @Override
    public final ShapeBase copy()
    {
        // pathBuilder is not copied, because render creates one on first use.
        ShapeBox copy = new ShapeBox();

        copy.rotation = rotation;
        copy.closed = closed;
        copy.transform = transform.copy();

        // Geometry and path list are copied only when present; otherwise the copy's fields stay
        // null and its getters create defaults later.
        LayoutVisitor2 geom = geometry;
        if (geom != null)
        {
            copy.geometry = geom.copy();
        }

        PathList pathById = pathList;
        if (pathById != null)
        {
            copy.pathList = pathById.copy();
        }

        return copy;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (!super.equals(o))
        {
            return false;
        }

        // Transform, geometry and path list are compared through the lazy getters. A field that is
        // still null is therefore compared as its default instance, and calling equals creates
        // those defaults on both objects.
        ShapeBox box = (ShapeBox)o;

        // Rotation
        if (!(box.rotation == rotation))
        {
            return false;
        }

        // Closed flag
        if (!(box.closed == closed))
        {
            return false;
        }

        // Transform
        if (!Utils.ListUtil.equalObjects(box.getTransform(), getTransform()))
        {
            return false;
        }

        // Geometry
        if (!Utils.ListUtil.equalObjects(box.getGeometry(), getGeometry()))
        {
            return false;
        }

        // Path list
        return Utils.ListUtil.equalObjects(box.getPathList(), getPathList());
    }

    @Override
    public final int hashCode()
    {
        // The hash starts from rotation and XORs in the closed bit and the hashes of the same
        // three parts equals compares. It also reads them through the getters, so defaults are
        // created here as well.
        int hash = Utils.Doubles.hashInt(rotation);

        // Include closed flag (use its int value)
        hash = hash ^ (closed ? 1 : 0);

        if (getTransform() != null)
        {
            hash = hash ^ getTransform().hashCode();
        }

        if (getGeometry() != null)
        {
            hash = hash ^ getGeometry().hashCode();
        }

        if (getPathList() != null)
        {
            hash = hash ^ getPathList().hashCode();
        }

        return hash;
    }

    public final ScaleEntry findScaleEntry()
    {
        // Scans entries from the end, so the last type-5 entry wins; for entry types [5, 2, 5] the
        // entry at index 2 is returned, and null is returned when none has type 5.
        int i = getPathList().getEntries().size();

        for (int j = i - 1; j >= 0; j--)
        {
            TypedValue entry = (TypedValue) getPathList().getEntries().get(j);

            if (entry.getType() == 5)
            {
                return (ScaleEntry) getPathList().getEntries().get(j);
            }
        }

        return null;
    }

    /**
     * Returns 3 when no geometry is set or its depth is 3, and 2 otherwise. It reads the field
     * directly, so unlike getGeometry it creates no default.
     */
    @Override
    public final int getFillMode()
    {
        // Get geometry data
        LayoutVisitor2 geom = geometry;

        // Check depth
        if (geom == null || geom.getDepth() == 3)
        {
            // Default fill mode
            return 3;
        }

        // Special fill mode
        return 2;
    }

    @Override
    public final void setScale(double scaleValue)
    {
        // Find existing scale entry
        ScaleEntry scaleEntry = findScaleEntry();

        // Create new if not found
        if (scaleEntry == null)
        {
            // A missing entry is appended to the path list so that later findScaleEntry calls find
            // it; when several exist, only the last type-5 entry is updated.
            scaleEntry = new ScaleEntry();
            getPathList().getEntries().add(scaleEntry);
        }

        // Set scale value
        scaleEntry.value = scaleValue;
    }

    @Override
    public final double getScale()
    {
        // Find existing scale entry
        ScaleEntry scaleEntry = findScaleEntry();

        // Return default value if none
        if (scaleEntry == null)
        {
            // 1.0 is returned without adding an entry, so reading the scale never changes the path
            // list.
            return 1.0;
        }

        // Return scale value
        return scaleEntry.value;
    }

    @Override
    public final byte[] getData()
    {
        // Goes through getPathList, so an empty path list is created if none existed.
        PathList paths = getPathList();

        return paths.toBytes();
    }

    @Override
    public final AttributeSet getStyleAttributes(ShapeInput args)
    {
        return LayoutEngine.forState(Utils.ByteState.DEFAULT);
    }

    @Override
    public final Utils.ByteState getStateType(ShapeInput args)
    {
        return Utils.ByteState.DEFAULT;
    }

    /**
     * Returns the ByteCursor over the path data. The steps run in this order because each matrix
     * is appended to the cursor's command list in turn: clip first, then rotation, then flip.
     */
    @Override
    public final Utils.StreamState render(ShapeInput args)
    {
        // Step 1: Get raw data
        byte[] data = getData();
        if (data == null)
        {
            // Null data yields an adapter in the NO_BYTES state and skips every later step.
            return new Utils.ByteStateAdapter(Utils.ByteState.NO_BYTES);
        }

        // Step 2: Wrap data in a cursor at position 0
        Utils.ByteCursor byteCursor = new Utils.ByteCursor(data, 0);

        // Step 3: Ensure we have a PathBuilder (shape tracer)
        if (pathBuilder == null)
        {
            pathBuilder = new PathBuilder();
        }

        // Step 4: Filter shape rules based on environment
        ArrayList allRules = getPathList().getEntries();
        // Only rules passing the environment's filters are built. An empty result skips the
        // building block, but clipping and geometry drawing still run.
        ArrayList filteredRules = EdgeRouter.select(allRules, args.environment.getFilters());

        if (filteredRules.size() != 0)
        {
            // Step 5: Read the count at the current position
            int savedBase = Utils.ByteHeader.readCount(byteCursor.position);

            // savedBase is read from the cursor's starting position before PathBuilder.build
            // replaces that position with its own return value.
            EffectContext ctx = args.context;

            Utils.StreamReader reader;
            try
            {
                reader = new Utils.StreamReader(byteCursor);
            }
            catch (Exception ex)
            {
                // A reader that fails to open is treated as absent, and rendering continues
                // without building the rules.
                reader = null;
            }

            if (reader != null)
            {
                Utils.Canvas2 gfx = new Utils.Canvas2(reader);
                // The finally block disposes the canvas even if building throws.
                try
                {
                    // Convert ArrayList to array
                    Operation[] rulesArray = new Operation[filteredRules.size()];
                    // Copies the filtered rules into an Operation array in list order, because
                    // PathBuilder.build takes an array.
                    int idx = 0;
                    Iterator iterator = filteredRules.iterator();
                    while (iterator.hasNext())
                    {
                        rulesArray[idx++] = ((Operation) iterator.next());
                    }

                    // Step 6: Rasterize the paths into the stream
                    byteCursor.position = PathBuilder.build(
                            gfx,
                            rulesArray,
                            savedBase,
                            ctx
                    );
                }
                finally
                {
                    gfx.dispose();
                }

                reader.close();
            }
        }

        // Step 7: Get current bounds
        Utils.Viewport viewport = Utils.ByteHeader.parse(data);

        // Step 8: Apply rotation if any
        if (rotation != 0)
        {
            // Stash originals
            int originalWidth = viewport.getRight();
            int originalHeight = viewport.getBottom();

            // Apply rotation
            double angle = rotation;
            int left = viewport.left;
            int top = viewport.top;
            // The rebuilt viewport keeps left and top and takes its size from the edges, so left
            // 10 and right 110 give width 100; the rotation is passed for both angle arguments.
            int unscaledWidth = originalWidth - left;
            int unscaledHeight = originalHeight - top;

            viewport = new Utils.Viewport(
                    left,
                    top,
                    unscaledWidth,
                    unscaledHeight,
                    angle,
                    angle
            );
        }

        // Step 9: Scale the relative insets to the viewport size
        Rect2 insets = getTransform();
        // Insets are fractions of the viewport size: left 0.1 on width 200 gives 20, and right 0.2
        // gives a third value of 200 − 40 = 160, while top and bottom scale with height.
        double width = viewport.width;
        double height = viewport.height;
        Utils.Bounds2 bounds = Utils.Bounds2.of(
                (float) (insets.left * width),
                (float) (insets.top * height),
                (float) (viewport.width - width * insets.right),
                (float) (viewport.height - height * insets.bottom)
        );

        // Step 10: Clamp the bounds
        float left = bounds.left;
        // Left and top are floored at 0 and right and bottom are capped at the viewport's right
        // and bottom; for example, left −0.1 on width 200 gives −20, which is clamped to 0.
        float leftBounds = left < 0.0F ? 0.0F : left;

        float right = bounds.getRight();
        float widthBounds = viewport.getRight();
        float xBounds = right > widthBounds ? widthBounds : right;

        float top = bounds.top;
        float topBounds = top < 0.0F ? 0.0F : top;

        float bottom = bounds.getBottom();
        float heightBounds = viewport.getBottom();
        float yBounds = bottom > heightBounds ? heightBounds : bottom;

        Utils.Bounds2 finalBounds = Utils.Bounds2.of(
                leftBounds,
                topBounds,
                xBounds,
                yBounds
        );

        byteCursor.clipBounds = finalBounds;
        // Maps the unclamped region onto the clamped one and appends that matrix before the
        // geometry draws.
        Utils.Matrix2 toClip = Utils.Matrix2.between(bounds, finalBounds);
        byteCursor.getCommands().addMatrix(1, toClip);

        // Step 11: Render geometry
        LayoutVisitor2 visitor = getGeometry();
        // The geometry draws into the same cursor, using the viewport that may have been rebuilt
        // for rotation.
        visitor.renderLayout(byteCursor, args, viewport);

        // Step 12: Apply rotation and flips when enabled
        if (closed)
        {
            // Apply rotation
            app.io.Bounds2 boundsRef = args.bounds;
            // args.angle is converted from radians to degrees for setRotation, so π/2 becomes 90.
            float angleDegrees = (float) (args.angle * (180.0 / 3.141592653589793));

            float centerX = boundsRef.width / 2.0F;
            float centerY = boundsRef.height / 2.0F;
            // Rotation pivots about the centre of args.bounds, packed into one long; a 100 by 50
            // box pivots at (50, 25).
            long pivot = Utils.ArrayUtils.packPair(centerX, centerY);

            Utils.Matrix2 rotateMatrix = new Utils.Matrix2();
            rotateMatrix.setRotation(pivot, angleDegrees);
            byteCursor.getCommands().addMatrix(1, rotateMatrix);

            // Apply flip
            double scaleXVal = args.scaleX;
            // A negative scale on an axis adds a translation of the box's full width or height on
            // that axis, so scaleX −1 on a 100-wide box translates x by 100.
            float flipX = scaleXVal < 0.0 ? boundsRef.width : 0.0F;

            double scaleYVal = args.scaleY;
            float flipY = scaleYVal < 0.0 ? boundsRef.height : 0.0F;

            Utils.Matrix2 scaleMatrix = new Utils.Matrix2(
                    (float) scaleXVal,
                    0.0F,
                    0.0F,
                    (float) scaleYVal,
                    flipX,
                    flipY
            );
            byteCursor.getCommands().addMatrix(1, scaleMatrix);
        }

        // The returned state is the same cursor, now carrying the built paths, the clip bounds and
        // the appended matrices.
        return byteCursor;
    }
}
