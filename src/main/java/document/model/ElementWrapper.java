/*
 * Abstract block writer that keeps an origin shape helper, a source map and a context, all fixed
 * at construction, plus an offsetPoint helper derived from the origin.
 */
package document.model;

import app.io.Node2;

public abstract class ElementWrapper extends BlockWriter
{


	public ElementWrapper(ShapeHelper vertical, Node2 horizontal,
							 ShapeExporter presentationKey)
	{
		this.sourceMap = horizontal;
		this.context = presentationKey;
		this.origin = vertical;

		this.offsetPoint = new ShapeHelper(vertical, 15);
	}

	public final ShapeHelper origin;
	public final Node2 sourceMap;
	public final ShapeExporter context;
	public final ShapeHelper offsetPoint;
}
