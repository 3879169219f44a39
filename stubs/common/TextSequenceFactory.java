// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public interface TextSequenceFactory {
    default Object builderFrom(app.io.TextSequence a0) {
        return null;
    }

    default Object builderWithCapacity(int a0) {
        return null;
    }

    default Object emptyBuilder() {
        return null;
    }

    default app.io.TextSequence emptySequence() {
        return null;
    }

    default app.io.TextSequence fromString(String a0) {
        return null;
    }

    default boolean isNullOrEmpty(app.io.TextSequence a0) {
        return false;
    }
}
