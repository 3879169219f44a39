/*
 * Lays out a chain of note parts onto one positioned shape, the cursor, within a right-edge limit.
 * setCursor stores the cursor and flags, may first move notes elsewhere or hand the trailing note
 * run on and return, then flows the cursor's frames and calls layoutNotes. layoutNotes gathers
 * notes into the cursor, works out the room left and flows each part through the shared
 * ChainMatcher. Mode 0 and the other modes take separate branches at each step; the others also
 * branch on the column style's note location, 0 or 3.
 */
package document.model;

import app.io.ListUtil;
import java.util.ArrayList;
import model.counter.CounterState;

public final class NoteLayout {
	public final int mode;

	public PositionedShape cursor;
	/**
	 * Right-edge bound for the notes; room is this minus the cursor's right edge and, outside mode
	 * 0, the box and leading-link extents too.
	 */
	public int limit;
	/**
	 * Cursor right edge taken before layoutNotes, compared afterwards to decide on a second pass.
	 */
	public int pendingCount;
	public boolean finished;
	public boolean atEnd;

	public final ChainMatcher state;

	public NoteLayout(int mode) {
		this.mode = mode;
		state = new ChainMatcher();
	}

	/**
	 * With a single grid width the tail box is returned as is; otherwise the walk goes back from
	 * the tail to the nearest box ending in a kind-32 note reference, and throws if there is none.
	 */
	public static LayoutBox findNoteStart(ColumnContainer cw) {
		LayoutBox candidate = cw.tailNode;
		CellStyle cs = (CellStyle) cw.style;
		if (cs.gridWidths.length == 1) {
			return candidate;
		}

		while (candidate != null) {
			if (!candidate.isEmpty() && candidate.last.getKind() == 32
					&& LayoutEngine.isNoteReference(((ChildList) candidate.last).getFirstItem().getChar())) {
				return candidate;
			}
			candidate = (LayoutBox) candidate.previous;
		}
		throw new IllegalStateException("Unexpected endnote location.");
	}

	/**
	 * Null for an empty cursor, else the reference field of each part's owning note in part order,
	 * with no de-duplication.
	 */
	public final ArrayList collectNotes() {
		if (cursor.isEmpty()) {
			return null;
		}

		ArrayList result = new ArrayList();

		ArrayList blocks = cursor.listParts(null, null);
		for (Object t : blocks) {
			FlowNode block = (FlowNode) ((FlowPart) t).owner;
			PageNumberField fn = (PageNumberField) ((ChainedPart) block).getReference();
			ListUtil.add(result, fn);
		}
		return result;
	}

	/**
	 * True when the cursor ran out of room or ends empty and is disposed; false when notes remain
	 * on it, after a reset.
	 */
	public final boolean layoutNotes() {
		switch (mode) {

		case 0: {
			if (finished) break;

			LayoutBox nextPos = (LayoutBox) cursor.getContainer();
			ArrayList notes = nextPos.getReferences();
			// Each note referenced from the cursor's box that does not both start and end in the
			// cursor is detached and moved into it.
			for (Object t : notes) {
				FootnoteChain fn = (FootnoteChain) ((PageNumberField) t).resolveNode();
				if (((FlowPart) fn.firstPart).getContainer() != cursor
						|| ((FlowPart) fn.lastPart).getContainer() != cursor) {
					fn.detach();
					((FlowPart) fn.firstPart).moveTo(cursor, false);
				}
			}

			NoteArea mn = (NoteArea) cursor;
			if (notes.size() == 0) {
				break;
			}
			FlowPart headPrev = (FlowPart) ((FlowPart) mn.first).previous, headPrev1 = null;

			FlowPart tailNext = (FlowPart) ((FlowPart) mn.last).next;
			boolean adjusted = false;
			ArrayList fns = notes;
			// Relinks notes in reference order: for notes A, B where A's last part does not lead
			// to B's first, A.last.next becomes B.first.
			for (int i = 0; i < fns.size() - 1;) {
				FootnoteChain f1 = (FootnoteChain) ((PageNumberField) fns.get(i)).resolveNode();
				i++;
				FootnoteChain f2 = (FootnoteChain) ((PageNumberField) fns.get(i)).resolveNode();
				((FlowPart) f1.firstPart).getContainer();
				((FlowPart) f2.firstPart).getContainer();
				FlowPart t11 = (FlowPart) f1.lastPart;
				FlowPart h2 = (FlowPart) f2.firstPart;
				if (t11.next != h2) {
					t11.next = h2;
					h2.previous = t11;
					adjusted = true;
				}
			}
			if (adjusted == false) {
				break;
			}

			FootnoteChain lastFn = (FootnoteChain) ((PageNumberField) notes.get(notes.size() - 1)).resolveNode();
			mn.last = (FlowPart) lastFn.lastPart;
			((FlowPart) lastFn.lastPart).next = tailNext;

			ChainNode prevMNnext = (PageNumberField) ChainedPart.resolveParent((FlowPart) mn.first);
			FlowPart nextMN1 = (FlowPart) ((FootnoteChain) ((PageNumberField) notes.get(0)).resolveNode()).firstPart;

			// If the current head belongs to a note referenced from this box, the first note
			// becomes the head; otherwise parts from other boxes stay in front and the first note
			// is spliced in before the first part referenced from this box.
			if (prevMNnext.getAncestor(2) == mn.getContainer()) {
				mn.first = nextMN1;
				nextMN1.previous = headPrev;
			} else {
				headPrev1 = (FlowPart) mn.first;
				while (((FootnoteChain) (FlowNode) headPrev1.owner).getReference()
						.getAncestor(2) != mn.getContainer()) {
					headPrev1 = (FlowPart) headPrev1.next;
				}
				headPrev1.previous.next = nextMN1;
				nextMN1.previous = headPrev1.previous;
			}

			break;
		}

		default: {
			if (!cursor.isEmpty()) {
				break;
			}

			LayoutBox cn = (LayoutBox) cursor.getContainer();
			ColumnContainer cw = (ColumnContainer) (FlowNode) cn.owner;
			CellStyle cs = (CellStyle) cw.style;
			switch (cs.noteLocation) {

			case 0: {
				// Location 0 skips header-styled containers that have a successor; otherwise it
				// spans the trailing links of this box and all later boxes, first part of the
				// first non-empty link to last part of the last.
				if (cs.isHeader && cw.next != null) {
					break;
				}

				FlowPart startEN = null;
				FlowPart endEN = null;
				while (cn != null) {
					if (cn.trailingLink != null && !cn.trailingLink.isEmpty()) {
						if (startEN == null) {
							startEN = (FlowPart) cn.trailingLink.first;
						}
						endEN = (FlowPart) cn.trailingLink.last;
					}
					cn = (LayoutBox) cn.next;
				}

				ArrayList ctrs = new ArrayList();

				FlowPart current = startEN;
				while (current != endEN.next) {
					if (!ctrs.contains((ChainedPart) (FlowNode) current.owner)) {
						ListUtil.add(ctrs, (ChainedPart) (FlowNode) current.owner);
					}
					current = (FlowPart) current.next;
				}

				for (Object t : ctrs) {
					ChainedPart fn = (ChainedPart) t;
					fn.detach();
					((FlowPart) fn.firstPart).attachTo(cursor);
				}
				break;
			}

			case 3: {
				// Location 3 moves every note of the section's note flow into the cursor.
				for (ChainedPart fn = (ChainedPart) cn.getSection().getNoteFlow().firstNote; fn != null;
						fn = (ChainedPart) fn.next) {
					fn.detach();
					((FlowPart) fn.firstPart).attachTo(cursor);
				}
				break;
			}

			default: {
				throw new IllegalStateException("Unexpected endnote location.");
			}
			}
		}
		}

		boolean finish = false;
		CounterState lineNum = new CounterState(0, 3, (byte) 0);

		switch (mode) {

		case 0: {
			// Room is floored at 0; with none left and not at the end, any content moves to a
			// fragment in the following box (next sibling if a LayoutBox, else successor) and the
			// cursor is discarded.
			int marginRemaining = limit - cursor.getRightEdge();
			lineNum.value = Math.max(0, marginRemaining);
			if (lineNum.value == 0 && atEnd == false) {
				if (cursor.isEmpty() == false) {
					BoxNode t = (BoxNode) cursor.getContainer().next;
					LayoutBox cn = t instanceof LayoutBox ? (LayoutBox) t : null;
					if (cn == null) {
						cn = (LayoutBox) cursor.getContainer().getSuccessor();
					}
					PositionedShape fi = ((FootnoteFlow) (FlowNode) cursor.owner).locateFragment(cn, true);
					((FlowPart) cursor.first).relocate(fi);
				}
				cursor.dispose();
				finish = true;
			}
			break;
		}

		default: {
			LayoutBox cn = (LayoutBox) cursor.getContainer();
			cn.cachedExtent = Integer.MIN_VALUE;
			PositionedShape fi = null;
			// Limit 1000, box extent 700, leading link 50 and right edge 100 leave 150; zero room
			// places the note run or disposes the empty cursor.
			final int hr = ((fi = cn.leadingLink) != null) ? fi.getExtent()
					: 0;
			lineNum.value = Math.max(0,
					limit - cn.computeExtent() - hr - cursor.getRightEdge());
			if (lineNum.value == 0) {
				if (!cursor.isEmpty()) {
					placeNoteRef();
				} else {
					cursor.dispose();
				}
				finish = true;
			}
		}
		}

		int lineWidth = lineNum.value;
		if (finish) {
			return true;
		}

		// lay out the note parts with the remaining space
		FlowPart mn = (FlowPart) cursor.first;
		while (mn != null) {

			// Once room is used up, the first unframed part is relocated to the cursor's successor
			// and the loop stops; framed parts are still flowed.
			if (lineWidth <= 0 && !mn.isFramed()) {
				mn.relocate((PositionedShape) cursor.getSuccessor());
				break;
			} else if (mn.isFramed()) {
				PositionedShape t = (PositionedShape) mn.getContainer();
				t.getTextFrame();
				mn.frameState = (t.getTextFrame().captureState());
			} else {
				mn.frameState = (mn.getLayoutFrame().captureState());
			}

			boolean lastM = atEnd;
			state.begin(mn, lineWidth, lastM, finished);
			mn.flowed = true;

			if (mn.isEmpty()) {
				mn.getContainer();
			}

			// Stops early only if the matcher is finished in a state other than 9; otherwise the
			// part's extent comes off the room.
			if (state.state != 9) {
				if (state.finished) {
					break;
				}
			}
			lineWidth -= mn.getExtent();
			mn = (FlowPart) mn.getNextPart();
		}

		if (cursor.isEmpty()) {
			cursor.dispose();
			return true;
		} else {
			cursor.reset();
			return false;
		}
	}

	/**
	 * Unless finished is set, the mode-specific checks below may rearrange notes or hand them on
	 * and return before any layout.
	 */
	public final void setCursor(PositionedShape line, int pageRight, boolean atEnd,
			boolean finished) {
		if (line != null) {
			line.reset();
		}
		cursor = line;
		limit = pageRight;
		this.finished = finished;
		this.atEnd = atEnd;

		boolean shiftLayout = finished;
		if (!finished) {
			switch (mode) {
			case 0: {
				if (!cursor.isEmpty()) {
					LayoutBox cn = (LayoutBox) cursor.getContainer();
					ChainNode parent = cn.last;

					// The box to compare against: findPrevious when the cursor's box is empty or
					// ends in a TableRow; otherwise its last child's leading chars are scanned,
					// skipping 0 and 21537, with 21788 or 10528 selecting findPreviousBox(false).
					if ((cn.isEmpty() || parent instanceof TableRow)) {
						cn = cn.findPrevious();
					} else {
						ChildItem fe = ((ChildList) parent).getFirstItem();
						boolean marked = false;

						while (fe != null) {
							if (fe.getChar() == 21788 || fe.getChar() == 10528) {
								marked = true;
								cn = cn.findPreviousBox(false);
								break;
							} else if (fe.getChar() == 0 || fe.getChar() == 21537) {
								fe = (ChildItem) fe.getNext();
							} else {
								break;
							}
						}
						if (!marked) {
							cn = cn.findPrevious();
						}
					}

					if (cn != null) {
						ArrayList fns = collectNotes();
						// Notes referenced from that box move, last first, into its fragment; if
						// the cursor is left empty it is disposed and layout skipped.
						for (int i = fns.size() - 1; i >= 0; i--) {
							if (((PageNumberField) fns.get(i))
									.getAncestor(2) == cn) {
								FootnoteChain fn = (FootnoteChain) ((PageNumberField) fns.get(i))
										.resolveNode();
								PositionedShape fi = ((FootnoteFlow) (FlowNode) fn.owner)
										.locateFragment(cn, true);
								((FlowPart) fn.firstPart).moveTo(fi, true);
							}
						}
						if (cursor.isEmpty()) {
							cursor.dispose();
							shiftLayout = true;
						}
					}
				}
				break;
			}

			default: {
				LayoutBox cn = (LayoutBox) cursor.getContainer();
				ColumnContainer cw = (ColumnContainer) ((FlowNode) cn.owner);

				switch (((CellStyle) cw.style).noteLocation) {

				case 0: {
					// continuation flow where first node is a note-ref?
					boolean adjusted = false;

					if (!cursor.isEmpty()) {
						cn = (LayoutBox) cursor.getContainer();
						cw = (ColumnContainer) (FlowNode) cn.owner;
						if (cw.next != null) {
							// Notes referenced from the following container go to its head box's
							// fragment; a box without a trailing link then stops here.
							ArrayList notes = collectNotes();

							for (int i = notes.size() - 1; i >= 0; i--) {
								ColumnContainer notew = (ColumnContainer) ((FlowNode) ((LayoutBox) ((PageNumberField) notes
										.get(i)).getAncestor(2)).owner);

								if (notew == (ColumnContainer) cw.next) {
									EndnoteChain fn = (EndnoteChain) ((PageNumberField) notes
											.get(i)).resolveNode();
									PositionedShape fi = ((FootnoteFlow) (FlowNode) fn.owner)
											.locateFragment(
													((ColumnContainer) cw.next).headNode,
													true);
									((FlowPart) fn.firstPart).moveTo(fi, true);
								}
							}
							if (cn.trailingLink == null) {
								adjusted = true;
								shiftLayout = true;
							}
						}
					}

					if (!adjusted) {

						cw = (ColumnContainer) ((FlowNode) cn.owner);

						boolean doFull = ((CellStyle) cw.style).isHeader && !cw.isFirst();

						// Layout goes on only when doFull is false, the box is empty or ends in a
						// kind-32 note reference, and an empty box has a non-empty trailing link;
						// otherwise the run is placed or the empty cursor disposed.
						if (doFull || (!(cn.isEmpty() || (cn.last.getKind() == 32 && LayoutEngine
								.isNoteReference(((ChildList) cn.last).getFirstItem().getChar()))))
								|| (cn.isEmpty() && cn.trailingLink.isEmpty())) {

							if (!cursor.isEmpty()) {
								placeNoteRef();
								shiftLayout = true;
							} else {
								cursor.dispose();
								shiftLayout = true;
							}
						}
					}
					break;
				}

				case 3: {
					if (!((cn.isEmpty() || (cn.last.getKind() == 32 && CharTable
							.isMarker(((ChildList) cn.last).getFirstItem().getChar())))
							&& (!cn.isEmpty() || !cn.trailingLink.isEmpty()))) {

						if (!cursor.isEmpty()) {
							placeNoteRef();
						} else {
							cursor.dispose();
						}
						shiftLayout = true;
					}
					break;
				}

				default: {
					throw new IllegalStateException("Unexpected endnote location.");
				}
				}
				break;
			}
			}
			if (shiftLayout) {
				return;
			}
		}

		// Frames are flowed with the large width 0x3fffffff and marked flowed before the notes
		// themselves.
		FrameNode rw = cursor.getTextFrame();
		state.begin(rw, 0x3fffffff, true, false);
		cursor.getTextFrame().flowed = true;
		if (cursor.getFrame() != null) {
			state.begin(cursor.getFrame(), 0x3fffffff, true, false);
			cursor.getFrame().flowed = true;
		}

		pendingCount = cursor.getRightEdge();
		if (layoutNotes()) {
			return;
		}

		boolean relaid = false;
		switch (mode) {
		// Mode 1 lays out again when the cursor is kind 512, its owner flow is active and the
		// first pass moved the right edge; the cursor is marked flowed unless that second pass
		// returns true.
		case 1: {
			if (cursor.getKind() == 512 && cursor.getOwnerFlow().isActive()
					&& pendingCount != cursor.getRightEdge() && layoutNotes()) {
				relaid = true;
			}
			break;
		}
		}

		if (!relaid) {
			cursor.flowed = true;
		}
	}

	/**
	 * Finds the box where the note run starts (next container for header styles that have one, own
	 * container otherwise, main flow's last container for location 3) and relocates the trailing
	 * link's first part into its fragment; fi stays null when that box is the cursor's own.
	 */
	public void placeNoteRef() {
		LayoutBox cn = (LayoutBox) cursor.getContainer();
		ColumnContainer cw = (ColumnContainer) ((FlowNode) cn.owner);
		CellStyle cs = (CellStyle) cw.style;

		LayoutBox cn2 = null;
		PositionedShape fi = null;

		switch (cs.noteLocation) {

		case 0: {
			if (cs.isHeader) { // header notes
				ColumnContainer hint = (ColumnContainer) cw.next;
				if (hint != null) {
					cn2 = (LayoutBox) findNoteStart(hint);
				} else {
					cn2 = (LayoutBox) findNoteStart(cw);
				}
			} else {
				cn2 = (LayoutBox) findNoteStart(cw);
			}

			if (cn2 != cn) {
				fi = (PositionedShape) cn.getSection().getNoteFlow()
						.locateFragment(cn2, true);
			}
			break;
		}

		case 3: {
			ColumnContainer ancestor = (ColumnContainer) cn.getSection().getMainFlow().last;
			cn2 = findNoteStart(ancestor);

			if (cn2 != cn) {
				fi = (PositionedShape) cn.getSection().getNoteFlow()
						.locateFragment(cn2, true);
			}
			break;
		}

		default: {
			throw new IllegalStateException("Unexpected endnote location.");
		}
		}

		((FlowPart) cn.trailingLink.first).relocate(fi);
	}
}
