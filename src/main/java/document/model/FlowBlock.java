/*
 * Keeps one block of a LayoutLine: two span counts, a chain of Context2 children and sibling
 * links, from which it derives layout sizes and column positions. getLayoutState lazily builds an
 * Insets from the block's margins and its child nodes, and detachFromTable throws that cache away
 * and asks the owning PageLayout to invalidate the block. setProperties, attachChild and
 * detachChild call detachFromTable before delegating, so the cached extent never outlives a change
 * made through them. getStartIndex and getSegmentTotal walk the owning line's blocks and the
 * layout's column widths, and the sum is cached in cachedTotal. Most methods cast owner to
 * LayoutLine and its owner to PageLayout, so they need the block to be attached.
 */
package document.model;

import app.render.PageLayout;

/**
 * Layout block that tracks its column span, its child contexts and a lazily
 * computed layout extent derived from its contents.
 */
public final class FlowBlock extends LayoutNode2 {

	/**
	 * Span counts; getLineExtent picks one of the two according to the layout's mode, and
	 * mergeWithNext adds the following block's values into them.
	 */
	public int leftEdge;
	public int topEdge;
	
	/**
	 * Ends of the child chain, kept by setFirstChild and setLastChild; locateChild and
	 * clearChildren read them directly.
	 */
	public Context2 firstChild;
	public Context2 lastChild;	

	/** Cached sum of the column widths spanned by this block. */
	public int cachedTotal = Integer.MIN_VALUE;
	
	/** Lazily computed layout extent; cleared when the block is detached. */
	public Insets layoutState;
	
	/**
	 * Neighbouring blocks; slotIndex derives the block's position only from which of these are
	 * null.
	 */
	public FlowBlock previousSibling;
	public FlowBlock nextSibling;

	public FlowBlock() {
	}

	/**
	 * Reads compatMode from the grandparent PageLayout's style, so the block must sit in a
	 * LayoutLine owned by a PageLayout.
	 */
	public final boolean usesCompatMode() {
		PageLayout layout = (PageLayout) ((LayoutLine) owner).owner;
		return ((DefaultStyleProperties) layout.style).compatMode;
	}
	
	/**
	 * The last block is never fixed; otherwise every widthType except 0 and 4 counts as fixed,
	 * e.g. 2 gives true and 4 gives false.
	 */
	public final boolean isFixedLayout() {
		if (isLast()) {
			return false;
		} else {
			int widthType = ((PageProperties) this.style).widthType;
			return widthType != 0
					&& widthType != 4;
		}
	}

	/**
	 * Installs a new PageProperties built from the current one field by field, or an empty one
	 * with a null owner when there is no style. Borders are rebuilt as a new BorderSet from
	 * BorderProperties.copy of each entry, while listProperties is assigned as the same reference.
	 */
	public final void syncProperties() {

		PageProperties newProps;
		PageProperties d = (PageProperties) this.style;
		if (d == null) {
			newProps = new PageProperties(null);
		} else {
			newProps = new PageProperties(d.owner);
			int marginTop = d.marginTop;
			newProps.beforeChange();
			newProps.marginTop = marginTop;
			int marginLeft = d.marginLeft;
			newProps.beforeChange();
			newProps.marginLeft = marginLeft;
			int marginBottom = d.marginBottom;
			newProps.beforeChange();
			newProps.marginBottom = marginBottom;
			int marginRight = d.marginRight;
			newProps.beforeChange();
			newProps.marginRight = marginRight;
			int preferredWidth = d.preferredWidth;
			newProps.beforeChange();
			newProps.preferredWidth = preferredWidth;
			ListProperties listProperties = d.listProperties;
			newProps.beforeChange();
			newProps.listProperties = listProperties;
			boolean hidden = d.hidden;
			newProps.beforeChange();
			newProps.hidden = hidden;
			boolean locked = d.locked;
			newProps.beforeChange();
			newProps.locked = locked;
			boolean fixedSize = d.fixedSize;
			newProps.beforeChange();
			newProps.fixedSize = fixedSize;
			int widthType = d.widthType;
			newProps.beforeChange();
			newProps.widthType = widthType;
			Shading shading = Shading.copy(d.getShading());
			newProps.beforeChange();
			newProps.shading = shading;
			
			// Deep copy of BorderSet
			BorderSet borders = d.getBorders();
			BorderSet bordersCopy = new BorderSet(borders.owner, false);
			// levelStyles needs at least eight entries, or the indexing below throws
			// ArrayIndexOutOfBoundsException.
			BorderProperties[] srcArray = borders.levelStyles;
			
			// Copy all 8 border properties
			bordersCopy.set(0, BorderProperties.copy(srcArray[0]));
			bordersCopy.set(1, BorderProperties.copy(srcArray[1]));
			bordersCopy.set(2, BorderProperties.copy(srcArray[2]));
			bordersCopy.set(3, BorderProperties.copy(srcArray[3]));
			bordersCopy.set(4, BorderProperties.copy(srcArray[4]));
			bordersCopy.set(5, BorderProperties.copy(srcArray[5]));
			bordersCopy.set(6, BorderProperties.copy(srcArray[6]));
			bordersCopy.set(7, BorderProperties.copy(srcArray[7]));
			
			newProps.beforeChange();
			newProps.borders = bordersCopy;
			int verticalAlign = d.verticalAlign;
			newProps.beforeChange();
			newProps.verticalAlign = verticalAlign;
			int textDirection = d.textDirection;
			newProps.beforeChange();
			newProps.textDirection = textDirection;
		}
		// Goes straight to the superclass setter, so unlike this class's setProperties it does not
		// call detachFromTable.
		super.setProperties(newProps);

	}
	
	/**
	 * Larger of the summed margins and the average of two border widths,
	 * divided by 50.
	 */
	public final int computeMargin() {
		PageProperties current = (PageProperties) this.style;
		int sum = current.marginLeft + current.marginRight;
		int avg = (current.getBorders().borders[1].totalWidth() + current.getBorders()
				.borders[2].totalWidth()) / 2;
		// Example: margins 300 and 300 sum to 600 and border widths 40 and 60 average 50, so the
		// result is 600 / 50 = 12; integer division truncates.
		return Math.max(sum, avg) / 50;
	}
	
	/**
	 * Clears the cached layout extent and notifies the owning layout.
	 */
	public final void detachFromTable() {
		AbstractNode parent = (AbstractNode) this.owner;
		// Acts only when the block has an owner that itself has an owner; an unattached block
		// keeps its cached layoutState.
		if (parent != null && parent.owner != null) {
			layoutState = null;
			((PageLayout) ((LayoutLine) parent).owner).invalidateBlock(this);
		}
	}
	
	/**
	 * Lazily computes the layout extent from the child nodes, then clamps it.
	 */
	public final Insets getLayoutState() {
		// Starts from new Insets(1), and only when the layout style's bold flag is set and this
		// block is not fixedSize does it fold each child into minimum, preferred and maximum;
		// other blocks get just the floor applied below.
		if (layoutState == null) {
			layoutState = new Insets(1);
			if (((DefaultStyleProperties) ((PageLayout) ((LayoutLine) this.owner).owner).style).bold
					&& !((PageProperties) this.style).fixedSize) {
				int margin = computeMargin();
				// layoutState is already non-null here, so each getLayoutState() call returns the
				// same Insets and does not recurse.
				getLayoutState().setMinimum(margin);
				// Kind 32 children are read as SpacingItem and kind 4 as a nested PageLayout; any
				// other kind is skipped.
				for (FlowNode iter = this.firstNode; iter != null; iter = iter.next) {
					int kind = iter.getKind();
					if (kind != 4) {
						if (kind == 32) {
							SpacingItem item = (SpacingItem) iter;
							// In fixed layout the first item sets maximum and preferred to its
							// fixedExtent plus margin, and each later item adds its fixedExtent to
							// maximum without the margin. Example: margin 12 and extents 100 then
							// 50 give maximum 112, then 162, with preferred 112.
							if (isFixedLayout()) {
								if (iter == this.firstNode) {
									// Integer.MIN_VALUE marks an extent that has not been
									// measured, so measure() fills it before it is read.
									if (item.fixedExtent == Integer.MIN_VALUE) {
										item.measure();
									}
									getLayoutState().maximum = item.fixedExtent + margin;
									getLayoutState().setPreferred(
											getLayoutState().maximum);
								} else {
									int current = getLayoutState().maximum;
									if (item.fixedExtent == Integer.MIN_VALUE) {
										item.measure();
									}
									getLayoutState().maximum = item.fixedExtent + current;
								}
							} else {
								// Outside fixed layout, preferred and maximum become the largest
								// item extent plus margin seen so far.
								int preferred = getLayoutState().preferred;
								if (Integer.MIN_VALUE == item.preferredExtent) {
									item.measure();
								}
								getLayoutState().setPreferred(
										Math.max(preferred, item.preferredExtent + margin));
								int maximum = getLayoutState().maximum;
								if (Integer.MIN_VALUE == item.maximumExtent) {
									item.measure();
								}
								getLayoutState().maximum = Math.max(maximum, item.maximumExtent + margin);
							}
						}
					} else {
						PageLayout nested = (PageLayout) iter;
						// For the first node, preferred is the width of the nested layout's first
						// column plus margin, and maximum is the summed widths of its first line
						// plus margin when more nodes follow, otherwise the preferred value; later
						// nested layouts add their summed widths to maximum.
						if (isFixedLayout()) {
							int sum = 0;
							if (iter == this.firstNode) {
								getLayoutState().setPreferred(
										((LayoutLine) nested.firstNode).firstChild
										.getWidth() + margin);
								int val;
								if (iter.next != null) {
									Context2 node = ((LayoutLine) nested.firstNode).firstChild;
									while (node != null) {
										sum += node.getWidth();
										node = node.next;
									}
									val = sum + margin;
								} else {
									val = getLayoutState().preferred;
								}
								getLayoutState().maximum = val;
							} else {
								int current = getLayoutState().maximum;
								Context2 node = ((LayoutLine) nested.firstNode).firstChild;
								while (node != null) {
									sum += node.getWidth();
									node = node.next;
								}
								getLayoutState().maximum = sum + current;
							}
						} else {
							// The nested layout's values are shifted by minus its style indent and
							// merged in by max, after its layoutState is computed on demand.
							// Example: indent 20 and nested minimum 300 raise minimum to at least
							// 280.
							int pad = -((DefaultStyleProperties) nested.style).indent;
							int minimum = getLayoutState().minimum;
							if (nested.layoutState == null) {
								nested.computeLayoutState();
							}
							getLayoutState().setMinimum(
									Math.max(minimum, nested.layoutState.minimum + pad));
							getLayoutState().setPreferred(
									Math.max(getLayoutState().preferred,
											nested.getContentExtent() + pad));
							int maximum = getLayoutState().maximum;
							if (nested.layoutState == null) {
								nested.computeLayoutState();
							}
							getLayoutState().maximum = Math.max(maximum, nested.layoutState.maximum + pad);
						}
					}
				}
			}
			// Runs even when the child loop was skipped: preferred becomes at least
			// computeMargin() + 6 and maximum at least preferred. Example: margin 12 gives
			// preferred of at least 18.
			int remapped = computeMargin() + 6;
			getLayoutState().setPreferred(Math.max(getLayoutState().preferred, remapped));
			getLayoutState().maximum = Math.max(getLayoutState().maximum, getLayoutState().preferred);
			// Clamp all three values to 31680
			Insets state = getLayoutState();
			// Both values are capped by the same bound after the max step, so maximum still stays
			// at or above preferred.
			state.setMinimum(Math.min(state.minimum, 31680));
			state.setPreferred(Math.min(state.preferred, 31680));
			state.maximum = Math.min(state.maximum, 31680);
		}
		return layoutState;
	}
	
	/**
	 * Finds the ContainerBox for node. Kind 16 nodes go to the owning line. An empty block gets a
	 * new TableCellLayout as its first child, and a single child is returned directly. Otherwise
	 * the following members of node are walked, and the container of the first one whose owner
	 * chain reaches this block is returned, with firstChild as the fallback.
	 */
	@Override
	public final ContainerBox locateChild(Context2 node) {
		node.ensureResolved();
		if (16 == node.getNodeKind()) {
			// Structural block node — delegate to parent section
			return ((LayoutLine) this.owner).locateChild(node);
		}
		
		Context2 first = this.firstChild;
		if (first == null) {
			// No children — insert a default TableCellLayout
			insertNode(null, null, new TableCellLayout(), true);
			return (ContainerBox) this.firstChild;
		}
		
		if (first == this.lastChild) {
			return (ContainerBox) first;
		}
		
		// Take the next member; if it lies inside this block and has a container, use it
		walk:
		while (true) {
			// Each pass moves node forward, so every node visited must be a MemberNode.
			node = ((MemberNode) node).getNextMember();
			if (node != null) {
				AbstractNode parent = node.owner;
				while (parent != null) {
					if (parent == this) {
						if (node.getContainer() != null) {
							return node.getContainer();
						}
						// A member inside this block that has no container does not end the walk;
						// the next member is tried.
						continue walk;
					}
					parent = (AbstractNode) parent.owner;
				}
			}
			// Reached when the members run out or a member lies outside this block.
			return (ContainerBox) this.firstChild;
		}
	}
	
	@Override
	public final void setProperties(BaseStyle val) {
		// An unattached block just takes the new style, with no invalidation.
		if ((LayoutLine) this.owner != null) {
			detachFromTable();
		}
		super.setProperties(val);
	}

	/** Compute parent type slot index (0=solo, 1=first, 2=middle, 3=last). */
	public final int slotIndex() {
		if (previousSibling == null) {
			return nextSibling != null ? 1 : 0;
		} else {
			return nextSibling != null ? 2 : 3;
		}
	}

	@Override
	public final void mergeWithNext() {
		FlowNode next = this.next;
		if (next == null) {
			return;
		}
		// The next node must be a FlowBlock, or the cast throws ClassCastException.
		FlowBlock following = (FlowBlock) next;
		// The following block's spans are added to this block's spans before the base merge runs.
		leftEdge += following.leftEdge;
		topEdge += following.topEdge;
		super.mergeWithNext();
	}

	@Override
	public final void detachChild(FlowNode target) {
		// The cached extent is derived from the children, so it is dropped before the child list
		// changes.
		detachFromTable();
		super.detachChild(target);
	}

	@Override
	public final void attachChild(FlowNode target, FlowNode previous, FlowNode following) {
		detachFromTable();
		super.attachChild(target, previous, following);
	}

	@Override
	public final void setFirstChild(Context2 child) {
		this.firstChild = child;
	}

	@Override
	public final void setLastChild(Context2 child) {
		this.lastChild = child;
	}

	@Override
	public final int getKind() {
		return 16;
	}
	
	@Override
	public final FlowNode copyNode() {
		// Copies the style reference and both span counts but no children, siblings or caches; the
		// clone has no owner, so its setProperties skips detachFromTable.
		FlowBlock clone = new FlowBlock();
		clone.setProperties(this.style);
		clone.leftEdge = leftEdge;
		clone.topEdge = topEdge;
		return clone;
	}
	
	@Override
	public final void clearChildren() {
        // Each child is removed from its container and then from this block; removeChild has to
        // advance firstChild for the loop to end, and every child needs a non-null container.
        while (this.firstChild != null)
        {
            this.firstChild.getContainer().removeMember(this.firstChild, true);
            this.removeChild(this.firstChild);
        }

        super.clearChildren();
	}
	
	@Override
	public final Context2 getFirstChild() {
		return firstChild;
	}

	@Override
	public final Context2 getLastChild() {
		return lastChild;
	}
	
	/**
	 * Number of columns spanned by this block: topEdge or leftEdge,
	 * depending on the owning layout's mode.
	 */
	public final int getLineExtent() {
		PageLayout layout = (PageLayout) ((LayoutLine) this.owner).owner;
		// The test uses the owning PageLayout's compat flag through StateHolder.isPairKind, not
		// any setting on this block.
		return StateHolder.isPairKind(layout.usesCompatMode()) ? topEdge : leftEdge;
	}
	
	/**
	 * Index of the first column spanned by this block: the section's first
	 * column plus the spans of all preceding blocks.
	 */
	public final int getStartIndex() {
		int base = ((LayoutLine) this.owner).firstColumn;
		if (isFirst()) return base;
		FlowNode scan = (FlowBlock) ((LayoutLine) this.owner).firstNode;
		int acc = base;
		// Example: firstColumn 2 and two earlier blocks with extents 3 and 1 give 6; if this block
		// is not in the owner's chain, every block's extent is added.
		while (scan != null && this != scan) {
			acc += ((FlowBlock) scan).getLineExtent();
			scan = scan.next;
		}
		return acc;
	}
	
	/**
	 * Sum of the column widths spanned by this block; 0 when there is no
	 * following block. Cached in cachedTotal.
	 */
	public final int getSegmentTotal() {
		// A block with no following block caches 0. Example: column widths {100, 200, 300, 400},
		// start index 1 and extent 2 give 200 + 300 = 500, and indexes past the array end are
		// dropped by the break.
		if (Integer.MIN_VALUE == cachedTotal) {
			int total = 0;
			FlowBlock first = (FlowBlock) this.next;
			if (first != null) {
				PageLayout dsv = (PageLayout) ((LayoutLine) this.owner).owner;
				int[] durations = dsv.getColumnWidths();
				int idx = getStartIndex();
				int halfExtent = getLineExtent();
				for (int i = 0; i < halfExtent; i++) {
					if (idx + i >= durations.length) break;
					total += durations[idx + i];
				}
			}
			cachedTotal = total;
		}
		return cachedTotal;
	}

}
