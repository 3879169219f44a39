/*
 * Derives line-break flags from a ShapeNode2 for one direction. When the shape is expanded
 * (vertical) or collapsed (horizontal), mirrored comes from the style holder's resolved value or
 * the run's target, and singleLine is set unless the run's indent value is 2.
 */
package document.model;

import app.io.StringUtils;
import app.io.ValueLookup;

public final class LineBreakFlags {

	public boolean singleLine;

	public boolean mirrored;

	public int startPos;

	public int endPos;
	
	public final boolean vertical;

	public LineBreakFlags(ShapeNode2 gs, boolean vert) {
		vertical = vert;
		if (vert ? gs.isExpanded() : gs.isCollapsed()) {
			StyleRun run = gs.getListLevel(vert);
			ShapeNode2.StyleHolderValue ls = gs.getStyleHolder();
			
			boolean flag = StringUtils.toBoolean(vert
					? ValueLookup.resolve(ls.verticalValue)
					: ValueLookup.resolve(ls.horizontalValue));
			boolean hasTarget = run.hasTarget();
			
			mirrored = flag || hasTarget;
			
			singleLine = run.getIndentValue() != 2;
		}
	}

}
