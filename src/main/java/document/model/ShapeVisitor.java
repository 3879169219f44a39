/*
 * A callback interface for walking shape nodes. Implementers must supply every event except
 * visitEnd, whose default does nothing.
 */
package document.model;

import app.document.ShapeNode;

public interface ShapeVisitor {

	void visitText(ShapeNode shapeNode, String text, int position);
	void visitFlag(ShapeNode shapeNode, boolean isText);
	void visitBreak();
	void visitPage();
	void visitOuter(ShapeNode shapeNode);
	void visitInner(ShapeNode shapeNode);
	void visitOpen(ShapeNode shapeNode);
	void visitClose(ShapeNode shapeNode);
	void visitStart();
	default void visitEnd() {
	}
}
