/*
 * Symbol whose code() is the fixed value 47.
 */
package document.model;

public final class SymbolCode47 extends SymbolBase
{
    @Override
    public final int code()
    {
        return 47;
    }
}
