/*
 * On finish, commits the sink once if depth is nonzero and zeroes both counters; otherwise it does
 * nothing.
 */
package document.model;

public final class OutputBuffer extends CellMarkHandlerBase
{
	public int depth;

	public int pending;

	public BufferOwner owner;

	public OutputSink sink;

	@Override
	public void finish()
	{
		reset();
	}

	public void reset()
	{
		if (depth != 0)
		{
			sink.commit(true);
			depth = 0;
			pending = 0;
		}
	}
}
