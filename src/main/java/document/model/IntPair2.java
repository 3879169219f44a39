/*
 * An immutable pair of ints, both fixed by the constructor.
 */
package document.model;

public final class IntPair2
{
    public IntPair2(int first, int second) {
		this.first = first;
		this.second = second;
	}
    
    public final int first;
	public final int second;
}
