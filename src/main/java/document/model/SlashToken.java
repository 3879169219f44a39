/*
 * CSS value that always serialises as a single slash, whatever its value.
 */
package document.model;

public final class SlashToken extends CssValue
{
    public SlashToken(int p_type, Object p_value) { super(p_type, p_value); }
    
    @Override
    public final void appendTo(StringBuilder p_sb) { p_sb.append("/"); }
}
