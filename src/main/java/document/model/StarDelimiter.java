/*
 * A Delimiter reporting type 0; construction defers entirely to the superclass.
 */
package document.model;

public final class StarDelimiter extends Delimiter
{
    @Override
    public final int getType() {
        return 0;
    }
    
    public StarDelimiter(final Parent parent, final int n) {
        super(parent, n);
    }
}
