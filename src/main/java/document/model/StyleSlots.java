/*
 * Holds four NodeStack references and has no behavior of its own.
 */
package document.model;

import app.io.NodeStack;

public final class StyleSlots
{
	public NodeStack first;

	public NodeStack second;

	public NodeStack third;

	public NodeStack fourth;
}
