/*
 * Subclass of NamedConstant whose constructor forwards both arguments unchanged.
 */
package document.model;

public final class NamedInt extends NamedConstant
{
    public NamedInt(String p, int v) { super(p, v); }
}
