/*
 * Text run that holds one string, reports a length of 1, and measures its width with the host's
 * metrics unless the first character is a bidirectional control mark.
 */
package document.model;

public final class DirectionalRun extends Node3
{
    // Bidirectional control marks take no width.
    @Override
    public final int getCharWidth()
    {
        final String value = this.text;
        // Only the first character is checked, so an empty string throws here.
        switch(value.charAt(0))
        {
            case '\u061c':
            case '\u200e':
            case '\u200f':
            case '\u202a':
            case '\u202b':
            case '\u202c':
            case '\u202d':
            case '\u202e':
                return 0;
            
            default:
                return host.getMetrics().measure(value);
        }
    }
    
    @Override
    public final int getLength() { return 1; }
    
    @Override
    public final Node3 copy() { final DirectionalRun copy = new DirectionalRun(this.text); this.copyAttributesTo(copy); return copy; }
    
    @Override
    public final String getText() { return this.text; }
    
    @Override
    public final int getKind() { return 9754; }
    
    public final String text;
    
    public DirectionalRun(String p_text) { this.text = p_text; }
}
