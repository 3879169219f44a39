// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface SegmentProperties {
    public static class EffectValue extends Effect {
        public boolean isFloating() {
            return false;
        }
    }

    document.model.SegmentProperties.EffectValue getEffect(boolean a0);
}
