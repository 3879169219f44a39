package document.model;

public final class IntPair2
{
    public IntPair2(int p1, int p2) {
		this.first = p1;
		this.second = p2;
	}
    
    public final int first;
	public final int second;
}
