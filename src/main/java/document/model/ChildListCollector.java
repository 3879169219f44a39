/*
 * Expands each declaration met while walking the tree and splices the results into its parent.
 * enter saves the outer path and its pending expansions on stacks, visit records one list per
 * child, and leave applies these lists and then restores the outer state.
 */
package document.model;

import java.util.ArrayList;
import app.io.*;

public final class ChildListCollector extends MathUtil {
	public Path2 current;
	public NodeStack pathStack;
	public Object[] expansions;
	public NodeStack expansionStack;

	@Override
	public final void leave (Path2 node) {
		// secOffset tracks how far later children have shifted: a two-item list at child 0 moves
		// child 1 to index 2, while an empty list removes its child.
		for (int t = 0, secOffset = 0; t < expansions.length; t++) {
			ArrayList<Declaration> ls = (ArrayList<Declaration>) expansions[t];
			if (ls != null) {
				int index = t + secOffset;
				node.removeAt(index);
				for (Declaration ds : ls) {
					ds.parent = node;
					node.children.add(index++, ds);
				}
				secOffset += ls.size() - 1;
			}
		}
		current = (Path2) pathStack.pop();
		expansions = (Object[]) expansionStack.pop();
	}

	@Override
	public final void enter (Path2 node) {
		pathStack.push(current);
		current = node;
		expansionStack.push(expansions);
		expansions = new Object[node.children.size()];
	}

	@Override
	public final void visit (Declaration ds) {
		Environment e = ds.scope == null
			? new Environment() : ds.scope.context;
		ArrayList<Declaration> ls
			= FloatMath.expand(ds, new ExpandOptions(e, false, false, false)).getItems();
		if (ls == null)
			ls = new ArrayList<>();
		expansions[current.children.indexOf(ds)] = ls;
	}

	public ChildListCollector(int mode) {
		super(mode);
	}
}
