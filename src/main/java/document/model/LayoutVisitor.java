/*
 * Assigns numbers to list paragraphs and numbering fields by walking a document, and builds the
 * text each outermost numbering field shows. compile runs a pass in mode 0 and, when a last list
 * paragraph was met, a second pass in mode 1 with a fresh visitor. The visit methods keep a stack
 * of six style holders, each owning its own map of position trackers keyed by numbering level id,
 * and a stack of open field nodes whose nesting depth lives in the shared LayoutState. Each list
 * paragraph end records its level in that state and resets the per-paragraph fields that the
 * numbering fields after it read and update.
 */
package document.model;

import app.ArrayUtil;
import app.IntHashMap;
import app.IntObjectMap;
import app.io.NodeStack;
import app.StringUtil;
import app.ValueIterator;
import collect.Cursor;
import numbering.LevelCounter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Walks a document and works out the numbering of fields and list paragraphs.
 */
public final class LayoutVisitor extends DocumentVisitor {
	/**
	 * The layout context
	 */
	public final LayoutState context;

	/**
	 * Stack of active states and stack of open field nodes
	 */
	public final NodeStack stateStack = new NodeStack(), nodeStack = new NodeStack();

	/**
	 * The first state and all six states
	 */
	public final StyleHolder rootState, states[] = new StyleHolder[6];

	/**
	 * Pass number, 0 or 1
	 */
	public final int mode;

	/**
	 * Set once the restarting trackers have been reset
	 */
	public boolean wrapped;

	/**
	 * Set when a list asks for a second pass
	 */
	public boolean done;

	/**
	 * Creates a new layout visitor for the given document and pass
	 */
	public LayoutVisitor(Document document, int mode) {
		this.mode = mode;
		LayoutState state = new LayoutState();
		// -1 means no paragraph level seen yet; visitHyperlink adds 1 to it to pick a count slot,
		// so -1 maps to slot 0.
		state.index = -1;
		state.cache = new IntObjectMap();
		state.fieldCache = new HashMap<>();
		state.lastPos = -1;
		state.document = document;
		// Cleared so each pass rebuilds the field texts; visitHyperlink creates the map on first
		// use.
		document.fieldTexts = null;
		this.context = state;
		// Every holder gets its own tracker map, so the same level id numbers independently in
		// each of the six states.
		for (int x = 0; x < 6; x++) {
		    StyleHolder holder = new StyleHolder();
		    holder.trackers = new IntHashMap(0);
		    states[x] = holder;
		}
		// visitListLevelEnd compares the running state with this one to set atRoot, and fields 52
		// to 54 update the counts only at root.
		rootState = states[0];
	}

	/**
	 * Runs the first pass over the document and a second one if a list asked for it.
	 */
	public static void compile(Document document) {
		LayoutVisitor first = new LayoutVisitor(document, 0);
		document.traverse(first);
		// done is set by visitListLevelEnd when it meets the last list paragraph; only then does a
		// second pass in mode 1 run, with its own fresh state.
		if (first.done) {
			document.traverse(new LayoutVisitor(document, 1));
		}
	}

	/**
	 * Restores the previous state
	 */
	@Override
	public final void visitShape(ShapeHeader node) {
		// Pairs with the pushState(0) in visitShapeEnd.
		popState();
	}

	/**
	 * Restores the previous state
	 */
	@Override
	public final int visitParagraphStart(SectionStart p) {
		// Pairs with the pushState(5) in visitParagraphEnd.
		popState();
		return 0;
	}

	/**
	 * Returns the top node.
	 */
	public final BaseNode4 peekNode() {
		return nodeStack.size() > 0 ? (BaseNode4) nodeStack.peek() : null;
	}

	/**
	 * Switches to state 0
	 */
	@Override
	public final int visitShapeEnd(ShapeHeader node) {
		pushState(0);
		return 0;
	}
	
	/**
	 * Switches to state 5
	 */
	@Override
	public final int visitParagraphEnd(SectionStart p) {
		pushState(5);
		return 0;
	}

	/**
	 * Sets the running state to the given one.
	 */
	public final void pushState(int mode) {
		StyleHolder state = states[mode];
		stateStack.push(state);
		context.setState((StyleHolder) stateStack.peek());
	}

	/**
	 * Discards the running state and restores the one below it.
	 */
	public final void popState() {
		// When the stack becomes empty the context keeps pointing at the popped holder.
		stateStack.pop();
		if (stateStack.size() > 0) {
			context.setState((StyleHolder) stateStack.peek());
		}
	}

	/**
	 * Closes the field opened in visitHyperlink: a type 23 node on top is dropped first, then one
	 * more node, and the depth counted there is taken back unless the field is deleted, ignored or
	 * of type 49.
	 */
	@Override
	public final int visitBreak(FlagNode p) {
		// Drop a node of type 23 first
		if (peekNode() != null && peekNode().getNodeType() == 23) {
			nodeStack.pop();
		}
	
		if (peekNode() != null) {
			nodeStack.pop();
		}
		if (!p.isDeleted() && !p.ignored && p.fieldType != 49) {
			context.depth--;
		}
		return 0;
	}

	@Override
	public final void visitField(FieldNode2 fieldNode) {
		// Pairs with the pushState(1) in visitFieldEnd2.
		popState();
	}

	@Override
	public final int visitFieldEnd2(FieldNode2 fieldNode) {
		pushState(1);
		return 0;
	}

	/**
	 * Pushes the node only while another one is open
	 */
	@Override
	public final int visitTabStop(GroupNode tab) {
		// The tab node is stacked only inside an open field, and then it lowers the field depth
		// unless it is deleted or of type 49.
		if (peekNode() != null) {
			nodeStack.push(tab);
			if (!tab.isDeleted() && tab.fieldType != 49) {
				context.depth--;
			}
		}
		return 0;
	}

	@Override
	public final void visitTabsEnd(TabsNode p) {
		// Lets visitListLevelEnd reset the auto-restarting trackers again at the next list start.
		wrapped = false;
	}

	/**
	 * Tracks the field depth and, for outermost numbering fields, computes the text the field shows
	 */
	@Override
	public final int visitHyperlink(RunNode run) {
		// Pushed even when deleted, so the one pop in visitBreak stays balanced.
		nodeStack.push(run);
		if (!run.isDeleted()) {
			int type = run.fieldType;
			if (type != 49) {
				context.depth++;
			}
			// Only a numbering field not nested inside another field, at depth 1, gets text.
			if (context.depth == 1 && LayoutHelper.isNumberingField(type)) {
				switch (run.fieldType) {
				case 52:
				case 53:
				case 54:
					{
						// At most one entry field per paragraph is counted, and only while the
						// paragraph is in the root state; counted and atRoot are reset in
						// visitListLevelEnd.
						if (context.counted) {
							break;
						}
						
						context.counted = true;
						if (!context.atRoot) {
							break;
						}
	
						if (context.counts == null) {
							context.counts = new int[10];
						}
						// This local is a slot number, not context.depth: slot 0 counts entries in
						// paragraphs with no level, slot n counts level n-1. Example: index 2
						// increments counts[3] and zeroes counts[0] and counts[4] to counts[9];
						// index -1 increments counts[0] and clears nothing.
						int depth = 1 + context.index;
						context.counts[depth]++;
						if (context.index != -1) {
							context.counts[0] = 0;
	
							// Clear the counters below this level
							while (depth < 9) {
								context.counts[++depth] = 0;
							}
						}
						break;
					}
				default:
					break;
				}
				BackingText text;
				int kind = run.fieldType;
				if (kind != 90) {
					switch (kind) {
					case 52:
						text = context.createEntryText(2, '.', true, 0);
						break;
					case 53:
						{
							// Tab stop 0 of the field's context gives the left position; the first
							// character of \s is the leader, '.' when the switch has no value, and
							// \e turns off the flag passed third.
							UnresolvedSeqField field = (EntryField) run.getField();
	
							/* Compute the position */
							int leftPos = field.getContext().getTabStops().getPosition(0);
	
							/* Scan the field arguments */
							field.parseCode();
							String param = field.code.getSwitchValue("\\s", false);
							char leader = StringUtil.isNotEmpty(param) ? param.charAt(0) : '.';
							field.parseCode();
							text = context.createEntryText(3, leader, !field.code.hasSwitch("\\e"), leftPos);
							break;
						}
					case 54:
						{
							// Works like case 53, with mode 1 and no \e switch.
							UnresolvedSeqField field = (TabLeaderField) run.getField();
	
							/* Compute the position */
							int leftPos = field.getContext().getTabStops().getPosition(0);
	
							/* Scan the field arguments */
							field.parseCode();
							String param = field.code.getSwitchValue("\\s", false);
	
							text = context.createEntryText(1, StringUtil.isNotEmpty(param) ? param.charAt(0) : '.', true, leftPos);
							break;
						}
					default:
						// Any other numbering field type reaching here is rejected.
						throw new IllegalStateException();
					}
				} else {
					// Field type 90 numbers against a level found by id, continuing from the
					// tracker kept for that id.
					NumberArg arg = (NumberArg) run.getField();
	
					/* Load run */
					RunNode runNode = (RunNode) arg.marks.start;
	
					/* Check whether anything but blank text lies since the last field */
					if (!context.interrupted) {
						// Walks back from the node before the field to the end of the previous
						// number field in this paragraph; only nodes of type 9 or 10 and blank
						// text may lie between, anything else marks the paragraph interrupted
						// until visitListLevelEnd resets it.
						for (LayoutNodeBase test = runNode.previous; test != context.lastFieldEnd; test = test.previous) {
							int nt = test.getNodeType();
							if (nt == 9 || nt == 10 || (nt == 21 && StringUtil.isBlank(test.getText()))) {
								continue;
							}
							context.interrupted = true;
							break;
						}
					}
	
					/* Load id */
					arg.parseCode();
					String id = arg.code.getArgument(0, true, false);
	
					NumberingLevel2 level;
					if (StringUtil.isNotEmpty(id)) {
						// Without an id the level falls back to the paragraph's current level,
						// then the last remembered level, then a level registered as
						// NumberDefault.
						level = context.registerId(id);
					} else {
						level = context.currentLevel;
						if (level == null) {
							level = context.previous.level;
							if (level == null) {
								level = context.registerId("NumberDefault");
							}
						}
					}
	
					/* Find or create the tracker of this id */
					TextPositionTracker tracker = (TextPositionTracker) context.state.trackers.get(level.id);
					// Trackers live in the running state's map, so the same id in another state
					// starts fresh.
					if (tracker == null) {
						tracker = new TextPositionTracker(level);
						context.state.trackers.put(false, tracker, level.id);
					}
	
					/* Level stored for this id, if any */
					Object cached = context.cache.get(level.id, null);
					int start;
					if (cached == null) {
						start = -1;
					} else {
						// The cache holds one LEVELS entry per id; its position among the first
						// nine is the level to continue at, or -1 when this id has not been seen
						// in the paragraph.
						start = ArrayUtil.indexOf(LayoutState.LEVELS, 9, cached);
					}
					boolean thisIsFirst = start == -1;
	
					/* Load \l */
					arg.parseCode();
					// \l is 1-based and parseNumber gives -1 without a leading digit. Example: \l
					// 3 gives level 2, while \l 0 stays 0.
					int hypothesis = NumberArg.parseNumber(arg.code.getSwitchValue("\\l", false));
					if (hypothesis > 0) {
						hypothesis--;
					}
	
					/* Work out the level */
					if (hypothesis >= 0) {
						start = hypothesis;
					} else if (thisIsFirst) {
						// For level id -1 with an explicit argument or no previous level, the
						// paragraph's own index is used, else one below the previous paragraph's
						// index, else 0; other first uses continue at the tracker's last index,
						// and a repeat use without \l keeps the cached level.
						if (level.id == -1) {
							arg.parseCode();
							if (arg.code.hasArgument(0) || context.previous.level == null) {
								int previousIndex = context.previous.index;
								if (context.index != -1) {
									start = context.index;
								} else if (previousIndex != -1) {
									start = previousIndex + 1;
								} else {
									start = 0;
								}
							} else {
								start = tracker.lastIndex;
							}
						} else {
							start = tracker.lastIndex;
						}
					}
	
					/* Remember */
					if (!context.interrupted || thisIsFirst) {
						// An uninterrupted field stores the next deeper level, so successive
						// fields with one id step down. Example: start 2 stores LEVELS[3] and the
						// next such field starts at 3, capped at 8. An interrupted field stores
						// its own level, and only when it is the first for the id.
						context.cache.put(level.id, LayoutState.LEVELS[Math.min(context.interrupted ? start : start + 1, 8)]);
					}
	
					/* Sync position */
					tracker.sync(level, start, !context.interrupted);
	
					/* Load \s */
					arg.parseCode();
					int newPos = NumberArg.parseNumber(arg.code.getSwitchValue("\\s", false));
					// Values over 9999 lose trailing digits: 123456 becomes 12345, then 1234.
					while (newPos > 9999) {
						newPos /= 10;
					}
					if (newPos >= 0) {
						// The start value goes to the tracker's level, clamped to the last level
						// the definition has.
						tracker.startValues[Math.min(tracker.levelIndex, tracker.definition.getLevels().items.size() - 1)] = newPos;
					}
					
					/* Remember */
					context.lastFieldEnd = (FlagNode) arg.marks.end;
	
					// An interrupted field sets the current level only when none is set, and
					// leaves the remembered previous level alone.
					if (!context.interrupted || context.currentLevel == null) {
						context.currentLevel = level;
					}
					if (!context.interrupted) {
						context.previous.level = level;
					}
	
					text = LayoutState.createSequenceText(tracker);
				}
				// Created lazily because the constructor clears it for each pass.
				if (context.document.fieldTexts == null) {
					context.document.fieldTexts = new HashMap<>();
				}
				context.document.fieldTexts.put(run, text);
			}
		}
		return 0;
	}
	
	/**
	 * Restores the previous state
	 */
	@Override
	public final int visitImage(ImageField image) {
		popState();
		return 0;
	}

	/**
	 * Switches to state 2 or 3 depending on the image mode
	 */
	@Override
	public final int visitImageEnd(ImageField image) {
		// Image mode 0 opens state 2 and mode 1 state 3; other modes throw.
		switch (image.mode) {
		case 0:
			pushState(2);
			break;
		case 1:
			pushState(3);
			break;
		default:
			throw new IllegalArgumentException();
		}
		return 0;
	}

	/**
	 * Switches to state 4
	 */
	@Override
	public final int visitShapeBodyEnd(ShapeBodyNode node) {
		pushState(4);
		return 0;
	}

	/**
	 * Restores the previous state
	 */
	@Override
	public final void visitShapeBody(ShapeBodyNode node) {
		popState();
	}

	@Override
	public final int visitListLevelEnd(ContainerNode2 list) {
		// At the first list start after the last tabs end, every auto-restarting tracker in all
		// six states is reset from the list's start index: levels from that index on get their
		// definition start minus 1, levels below keep their start values, and counters begin anew.
		// wrapped prevents a repeat until visitTabsEnd clears it.
		if (list.isListStart() && !wrapped) {
			for (StyleHolder level : states) {
				int loaded = list.getNumbering().getStartIndex();
				Iterator iterator = level.trackers.values().iterator();
				while (true) {
					ValueIterator values = (ValueIterator) iterator;
					if (!((Cursor) values.cursor).advance()) {
						break;
					}
					TextPositionTracker tracker = (TextPositionTracker) ((Cursor) values.cursor).current();
					if (tracker.level.autoRestart) {
						tracker.startLevel = tracker.levelIndex = loaded - 1;
						tracker.counters = new int[tracker.definition.getLevels().items.size()];
						if (tracker.startValues != null) {
							for (int x = loaded; x < tracker.startValues.length; x++) {
								tracker.startValues[x] = 0;
							}
						} else {
							tracker.startValues = new int[tracker.definition.getLevels().items.size()];
						}
						for (int x = loaded; x < tracker.startValues.length; x++) {
							tracker.startValues[x] = tracker.definition.getStart(x) - 1;
						}
						tracker.counter = new LevelCounter(tracker.startValues, tracker.definition);
					}
				}
			}
			wrapped = true;
		}

		if (list.isLast()) {
			// Read by compile after the first pass to decide on a second one.
			done = true;
		}

		StyleHolder state = (StyleHolder) stateStack.peek();

		/* 1 if the list paragraph keeps its numbering */
		int numbered;
		labels: {
			// A paragraph inside an open field gets no number, except when exactly two field nodes
			// are open and the top one is of type 23.
			if (nodeStack.size() > 0 && (nodeStack.size() != 2 || peekNode().getNodeType() != 23)) {
				numbered = 0;
			} else {
				int mode = this.mode;

				/* 0: nothing found yet, 1: content, 2: only form feeds, 3: no numbering */
				int kind;
				// The content scan runs only if this pass is not skipped for the list, the list id
				// property 1120 is non-zero, and the list is not in a text frame whose section
				// property is enabled; otherwise the paragraph gets no number.
				if ((mode != 1 || !list.settings.skipsSecondPass()) && (mode != 0 || !list.settings.skipsFirstPass())
						&& ((Integer) list.getProperty(1120, mode)).intValue() != 0
						&& (!(list.getParent() instanceof TextFrame) || !list.getSection().properties.isEnabled())) {
					NodeIterator nodes = new NodeIterator(list);
					kind = 0;
					scan: while (nodes.hasNext()) {
						LayoutNodeBase node = (LayoutNodeBase) nodes.next();
						int nt = node.getNodeType();
						if (nt == 9 || nt == 10) {
							continue;
						}
						if (nt == 21) {
							String value = ((TextNode) node).text;
							if (!StringUtil.isNotEmpty(value)) {
								continue;
							}
							// Outside text frames, unless compatibility flag 59 is set, text made
							// only of form feeds gives kind 2 and the scan goes on; any other
							// non-empty text or other node type gives kind 1.
							if (!(list.getParent() instanceof TextFrame) && !list.getOwnerDocument().settings.compatibility.isSet(59)) {
								int pos = 0;
								while (true) {
									if (pos >= value.length()) {
										kind = 2;
										continue scan;
									}
									if (value.charAt(pos) != '\f') {
										break;
									}
									pos++;
								}
							}
						}
						kind = 1;
						break;
					}
					// Finding only blank nodes gives no number to a numbered, non-empty, visible
					// paragraph, and kind 1 otherwise.
					if (kind == 0) {
						if (list.isNumbered() && !list.isEmpty() && !LayoutUtils.isHidden(list.getBox())) {
							kind = 3;
						} else {
							kind = 1;
						}
					}
				} else {
					kind = 3;
				}
				int listId = (Integer) list.getProperty(1120, mode);
				NumberingLevel2 level = list.getOwnerDocument().lists.find(listId);
				// A list id with no registered level also means no number.
				if (level == null) {
					kind = 3;
				}
				if (kind != 3) {
					numbered = 1;
				} else {
					numbered = 0;
				}
				if (numbered != 0) {
					int startValue = (Integer) list.getProperty(1110, mode);
					TextPositionTracker tracker = (TextPositionTracker) state.trackers.get(level.id);
					if (tracker == null) {
						tracker = new TextPositionTracker(level);
						state.trackers.put(false, tracker, level.id);
					}
					// Kind 2 is synced here too, but only kind 1 gets label text; kind 2 falls
					// through to have its labels cleared.
					tracker.sync(level, startValue, true);
					tracker.format = list.getFormat().copy();
					if (kind == 1) {
						ListLevel definition = tracker.definition.getLevel(tracker.levelIndex);
						TextCollector collector = new TextCollector('\0', 15);
						ArrayList parts = collector.parts = new ArrayList<>();
						// The label is built twice, plain and then with the formatted flag; pass 0
						// stores it for pass 1 as well, so those labels exist even when no second
						// pass runs.
						LayoutUtils.formatLabel(collector, tracker, definition, null, false);
						String[] plain = (String[]) parts.toArray(new String[0]);
						ListLevel definition1 = tracker.definition.getLevel(tracker.levelIndex);
						TextCollector collector1 = new TextCollector('\0', 15);
						ArrayList parts1 = collector1.parts = new ArrayList<>();
						LayoutUtils.formatLabel(collector1, tracker, definition1, null, true);
						String[] formatted = (String[]) parts1.toArray(new String[0]);
						list.getLabels().set(plain, formatted, tracker.getStyle(), mode);
						if (mode == 0) {
							list.getLabels().set(plain, formatted, tracker.getStyle(), 1);
						}
						numbered = 1;
						break labels;
					}
				}

				/* No label text for this paragraph */
				NumberLabels labels = list.labels;
				// Labels are cleared the same way, for pass 1 as well when in pass 0.
				if (labels != null) {
					labels.set(null, null, null, mode);
				}
				if (mode == 0) {
					NumberLabels labels1 = list.labels;
					if (labels1 != null) {
						labels1.set(null, null, null, 1);
					}
				}
			}
		}

		boolean baseLevel = state == rootState;

		/* Set next position */
		if (context.index != -1) {
			context.previous.index = context.index;
			// lastPos records the level only for a root-state paragraph that had an entry field
			// counted.
			if (context.atRoot && context.counted) {
				context.lastPos = context.index;
			}
		}

		/* Find the level of this paragraph */
		int counter = -1;
		// Record 1 is followed through its base chain until one is defined, and its value is
		// 1-based; without one, property 1280 gives the level, with 9 meaning no level and stored
		// as -1.
		BiffRecord p = list.getRecord(1);
		while (!p.isDefined()) {
			p = p.getBase();
			if (p == null) {
				p = null;
				break;
			}
		}
		if (p != null) {
			counter = p.value - 1;
		} else {
			counter = (Integer) list.getProperty(1280, 1);
			if (counter == 9) {
				counter = -1;
			}
		}
		context.index = counter;

		// Per-paragraph field state is reset, so fields after this point start uninterrupted,
		// uncounted and with an empty level cache.
		context.atRoot = baseLevel;
		context.counted = false;
		context.interrupted = false;
		context.lastFieldEnd = null;
		context.currentLevel = null;
		if (context.cache.size != 0) {
			context.cache.clear();
		}

		/*
		 * Remember the numbering level of a numbered paragraph
		 */
		if (numbered != 0) {
			// A numbered paragraph makes its level the default for following fields without an id,
			// and caches it one deeper. Example: level index 0 stores LEVELS[1], so such a field
			// continues at level 1, capped at 8.
			NumberingLevel2 level = list.getNumbering().getNumberingLevel();

			context.currentLevel = level;
			context.previous.level = level;

			if (level != null) {
				context.cache.put(level.id, LayoutState.LEVELS[Math.min(list.getNumbering().getLevelIndex() + 1, 8)]);
			}
		}
		return 0;
	}
}
