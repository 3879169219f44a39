/*
 * Reports 8 from kind() and changes nothing else in BaseStyle.
 */
package document.model;

public final class FrameStyle2 extends BaseStyle
{
    @Override
    public int kind() {
        return 8;
    }
}
