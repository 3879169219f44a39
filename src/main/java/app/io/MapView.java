package app.io;

import document.model.LayoutStep;

// Forward and reverse index views built over a MapHolder.
public final class MapView extends LayoutStep {

    public MapView(MapHolder source, int kind) {
        // kind is set before anything else and never changes, so every method takes the same
        // branch for the life of this view.
        this.kind = kind;
        cache = new ParseStateHolder();
        this.source = source;
    }

    // Build a value-to-key view of the forward map.
    @Override
    public ParseStateHolder reverseValues() {
        // Duplicate values in the forward map make later keys overwrite earlier ones, as far as
        // put replaces existing entries.
        switch (kind) {
            case 0: {
                var combined = (MapHolder) source;
                var result = new ParseStateHolder(combined.forward.size);
                for (int i = 0; i < combined.forward.size; i++) {
                    int key = combined.forward.getKey(i);
                    // In kind 0 the stored forward values are used directly; the cast fails if a
                    // value is not an Integer.
                    result.put(combined.forward.getValue(i), key);
                }
                return result;
            }
            default: {
                var combined = (MapHolder) source;
                var result = new ParseStateHolder(combined.forward.size);
                for (int i = 0; i < combined.forward.size; i++) {
                    int key = combined.forward.getKey(i);
                    // In other kinds the value comes from getValue, so keys missing from
                    // layout.lookup map 0 back to the key.
                    result.put(getValue(key), key);
                }
                return result;
            }
        }
    }

    // Expose the backward map, in the default mode with its values resolved through getValue.
    @Override
    public ParseStateHolder forwardValues() {
        switch (kind) {
            case 0:
                // Kind 0 returns the stored map itself rather than a copy, so changes made by the
                // caller reach the source.
                return ((MapHolder) source).backward;
            default: {
                var combined = (MapHolder) source;
                var result = new ParseStateHolder(combined.backward.size);
                for (int i = 0; i < combined.backward.size; i++) {
                    result.put(combined.backward.getKey(i), getValue(combined.backward.getValue(i)));
                }
                return result;
            }
        }
    }

    // Look up a key; missing keys give 0.
    @Override
    public int getValue(int from) {
        switch (kind) {
            case 0:
                return (Integer) ((MapHolder) source).forward.getOr(from, 0);
            default: {
                var surrounding = (MapHolder) source;
                // The containsKey check keeps a missing key from reaching the unboxing of a null
                // value.
                return !surrounding.layout.lookup.containsKey(from) ? 0 :
                        ((Integer) surrounding.layout.lookup.getOr(from, null)).intValue();
            }
        }
    }

    // Selects which of the two mappings this view exposes.
    public final int kind;
}
