// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EffectBinding {
    public app.io.ValueHolderList context;

    public Object effect;

    public EffectBinding(int a0) {
    }
}
