/*
 * Singleton value of kind 0, shared through INSTANCE.
 */
package document.model;

public final class NullMark extends ValueBase {

    @Override
    public final int getKind() { return 0; }

    public static final NullMark INSTANCE = new NullMark();

}
