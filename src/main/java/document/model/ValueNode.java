package document.model;

public final class ValueNode extends ContentItem implements PositionRange, Visitable2
{

	//++++++++++++++++++++++++++++++++++++++++
	@Override
	public final int getState()
	{
		// The state is 2 after reset and after construction through the full constructor; the
		// one-argument constructor leaves the default 0.
		return state;
	};
	
	// field for getState
	public int state;

	
	//++++++++++++++++++++++++++++++++++++++++
	// field for getStart, followed by further node data
	public int value;
	public int kind;
	public int extra;
	
	/**
	 * Retrieves the start position of this box.
	 * @return the start position
	 */
	@Override
	public final int getStart() {
		// The start position is stored in the value field, so setStart also changes the value.
		return value;
	}

	
	//++++++++++++++++++++++++++++++++++++++++
	/**
	 * Sets the start position of this box.
	 * @param start the new start position
	 */
	@Override
	public final void setStart(final int start) {
		value = start;
	}

	
	//++++++++++++++++++++++++++++++++++++++++
	public String label;

	
	//++++++++++++++++++++++++++++++++++++++++
	@Override
	public final void reset()
	{
		state = 2;
	}


  //---------------------------------------------------------------------------
  public ValueNode(Document2 document)
  {
    super(document);
  }
	

	//+++++++++++++++++++++++++++++++++++++++++
        @Override
        final public int getNodeType()
        {
          // Node type 11 is what the type checks elsewhere in this package use to identify this
          // node.
          return 11;
        }
	
	
	//+++++++++++++++++++++++++++++++++++++++++
	public ValueNode(Document2 document, int value, String label, int k, int extra)
	{
		super(document);
		state = 2;
		this.value = value;
		this.label = label;
		this.kind = k;
		this.extra = extra;
	}

	
	//+++++++++++++++++++++++++++++++++++++++++
	// Implementation of getEnd from PositionRange
	/**
	 * This node has no end position.
	 * @return always -1
	 */
	@Override
	public final int getEnd() {
		// The node is a single point: it has only a start, the end is always -1, and setEnd
		// changes nothing.
		return -1;
	}

	
	//+++++++++++++++++++++++++++++++++++++++++
	// Implementation of setEnd from PositionRange
	/**
	 * Ignored, since this node has no end position.
	 */
	@Override
	public final void setEnd(final int end) {
	}

		
	//+++++++++++++++++++++++++++++++++++++++++
	@Override
	public final boolean acceptVisitor(DocumentVisitor visitor)
	{
		// Visibility depends on the style status the visitor returns for this node.
		final ModelStatus res = visitor.visitStyleSet(this);
		return isVisibleNode(res);
	}
	
	
}
