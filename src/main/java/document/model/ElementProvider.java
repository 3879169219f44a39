/*
 * Returns a float layout box that is created on first use and reused after that, or null when the
 * context's flags equal exactly 1024.
 */
package document.model;

/**
 * Provides a lazily created float layout box.
 */
public final class ElementProvider extends BaseNode3 {
    /** {@inheritDoc} */
    @Override
    public final ContainerBox obtainChild(final Context2 context) {
        ContainerBox result;
        if ((int) context.getFlags() == 1024) {
            result =  null;
        } else {

            // Later calls return this cached box.
            if (cachedFloat == null) {
                FloatLayoutBox box = new FloatLayoutBox();
                cachedFloat = box;
                box.owner = this;
                lastFloat = box;
            }
            result =  cachedFloat;
        }
        return result;
    }
}
