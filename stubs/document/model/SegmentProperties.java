// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface SegmentProperties {
    public static class EffectValue extends Effect {
        public Object isFloating() {
            return null;
        }
    }

    document.model.SegmentProperties.EffectValue getEffect(boolean a0);
}
