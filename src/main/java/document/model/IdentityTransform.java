/*
 * A pass-through transform: points and bounds come back unchanged, and writers are picked only by
 * alignment. The constructor ignores all its arguments.
 */
package document.model;

import app.io.Bounds2;

public final class IdentityTransform extends BaseTransform {
    public IdentityTransform(Document document, boolean a, boolean b, OutputSink sink, BookmarkState bookmarks) {
    }

    @Override
    public final long transformPoint(long point) {
        return point;
    }

    @Override
    public final long inverseTransformPoint(long point) {
        return point;
    }

    @Override
    public final EdgeRouter createAlignedWriter(int index, int alignment) {
        // The index argument is not used. Alignments 0, 1 and 2 map to writers 2, 1 and 0, in
        // reverse order. Any other alignment throws.
        switch (alignment) {
            case 0:
                return new AlignedWriter(2);
            case 1:
                return new AlignedWriter(1);
            case 2:
                return new AlignedWriter(0);
            default:
                throw new IllegalStateException("Unexpected node alignment.");
        }
    }

    @Override
    public final Bounds2 transformBounds(Bounds2 bounds) {
        return bounds;
    }
}
