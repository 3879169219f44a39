/*
 * Wraps a StateFactory buffer and writes objects into it at a given index through setAt.
 */
package document.model;

import app.io.StateFactory;

public final class  MutableBuffer
{
	public MutableBuffer()
	{
		this.buffer = new StateFactory(0);
	}
	
	public StateFactory buffer;
	public void setAt(int i, Object ob)
	{
		buffer.put(false, ob, i);
	}

	public MutableBuffer(int i)
	{
	}
}
