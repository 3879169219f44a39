/*
 * Walks a document tree with a cursor and turns the content nodes it meets into layout nodes built
 * by a DocumentWriter, handing them out one per call to advance(). After each successful advance,
 * currentNode holds the produced node; lastNode, nodeMode and outerNode describe the story frame
 * it belongs to. Nested stories (fields, comments, blocks with children, the second pass over
 * toggled content) save and restore that frame on frameStack through enterFrame and popFrame. Text
 * runs are queued in pendingNodes and drained before the cursor moves again. The constructor calls
 * reset, and advance is then called repeatedly until it returns false.
 */
package document.model;

import app.io.FloatMath;
import app.io.ListUtil;
import app.io.LocaleProvider;
import app.io.NodeRegistry;
import app.io.NodeStack;
import app.io.StringUtils;
import java.util.ArrayList;
import java.util.Stack;
import text.FontSpec;

public final class NodeWalker
{
	/**
	 * Node that advanceCursor detached from its parent. It is replayed later as a nested range
	 * when the cursor next reaches the start of a type 8 node.
	 */
	public ContentItem deferred;
	/**
	 * Whether the cursor was at the start of a type 8 node the last time it stood on one. While
	 * this is set, advanceCursor does not detach a following type 33 node.
	 */
	public boolean deferredFlag;
	/**
	 * Running count of emitted comments; it is the number printed in each comment label.
	 */
	public int commentIndex;
	public int commentBase;
	/**
	 * Sequence number stored on each non-collapsed comment, starting at 1 after reset.
	 */
	public int commentSeq;
	/**
	 * Result of the last cursor move. Once it is false, advance returns false without touching the
	 * cursor.
	 */
	public boolean advancing;
	/**
	 * One entry per open type 28 node. A null entry stands for an element that is not emitted, so
	 * start and end pops stay paired.
	 */
	public NodeStack inStack;
	/**
	 * Open FieldNode2 groups pushed by openGroup and popped by the type 24 case to link the pieces
	 * of a group together.
	 */
	public NodeStack boxStack;
	/**
	 * Story type of the current frame. It is 1 outside any nested story; enterFrame and the type 3
	 * and 4 cases change it.
	 */
	public int nodeMode;
	/**
	 * Line built for the most recent top-level shape. It becomes outerNode when a type 4 node is
	 * walked on the toggled pass.
	 */
	public Line savedNode;
	/**
	 * True during the second walk over a type 2 node's content. Type 3 children are skipped on
	 * that pass and type 4 children are walked.
	 */
	public boolean toggle;
	public Node3 outerNode;
	/**
	 * Set by enterFrame for story types other than 1, so the next advance keeps the lastNode
	 * chosen by enterFrame instead of overwriting it with currentNode.
	 */
	public boolean pushedFlag;
	public NodeStack frameStack;
	/**
	 * Caches the first line of each story type 2 to 4 at index storyType - 2. Anchor.UNSET marks a
	 * slot not yet looked up.
	 */
	public Anchor slots;
	/**
	 * Single reused snapshot, overwritten with the frame values each time a node is produced; it
	 * is not pushed on frameStack.
	 */
	public Snapshot frameState;
	public Node3 currentNode;
	public Node3 lastNode;
	/**
	 * Node that the type 9 and 10 cases restore into lastNode. It is set to lastNode only when a
	 * node is produced while the cursor sits at the end of a group, text box, picture, chart or
	 * OLE shape.
	 */
	public Node3 pending;
	/**
	 * Runs still to be emitted by nextPending before the cursor moves again; pendingIndex is the
	 * next one to hand out.
	 */
	public ArrayList pendingNodes;
	public int pendingIndex;
	public NodeStack contextStack;
	public Context4 savedContext;
	/**
	 * Layer flags saved at each shape start, primaryFlag pushed before secondaryFlag. The shape's
	 * end pops them in reverse order, in step with contextStack.
	 */
	public NodeStack flagStack;
	/**
	 * Starts at -1 so that the first comment whose info index is not -1 always opens a new label
	 * base.
	 */
	public int lastBase;
	public Document document;
	public DocumentSettings2 options;
	public NodeRegistry registry;
	public DocumentWriter factory;
	public Cursor3 cursor;

	public NodeWalker(ParentNode documentRoot, DocumentSettings2 options, Settings renderOptions, NodeRegistry registry)
	{
		this.inStack = new NodeStack();
		this.boxStack = new NodeStack();
		this.frameStack = new NodeStack();
		this.frameState = new Snapshot(1, null, null);
		this.contextStack = new NodeStack();
		this.flagStack = new NodeStack();
		this.lastBase = -1;
		documentRoot.getDocument();
		// The document is taken from the root once and shared with the writer built below.
		Document rootDocument = this.document = documentRoot.getDocument();
		this.options = options;
		this.registry = registry;
		this.factory = new DocumentWriter(rootDocument, options, renderOptions);
		this.slots = new Anchor((Node3) null);
		options.styleApplier.getClass();
		// The cursor starts over a box that covers only the root node.
		this.cursor = new Cursor3(new Box(documentRoot, documentRoot));
		// Places the cursor on the first node, so the walker is ready for advance without further
		// setup.
		this.reset();
	}

	/**
	 * Returns the link target of the given node if it has one. Otherwise it scans forward through
	 * its story and returns the target of the first later node that has a link. Returns null when
	 * no such node exists.
	 */
	public static BaseNode3 findTargetOf(Node3 lstChar)
	{
		if(lstChar.getLink() != null)
		{
			return lstChar.getLink().getTarget();
		}
		DocumentConverter converter = lstChar.getParentStory().getContent().createConverter();
		converter.requireInList(lstChar);
		while(converter.moveForward())
		{
			Node3 next = (Node3) converter.nextNode();
			if(next.hasLink())
			{
				return next.getLink().getTarget();
			}
		}
		return null;
	}

	public static boolean hasTypeOne(Reference2 bkRef)
	{
		return bkRef.getSource() != null && bkRef.getSource().getType() == 1;
	}

	/**
	 * True when the item's parent is a type 35 node. handleMarkerRun uses this to tell nodes
	 * directly inside such a parent from the parent itself.
	 */
	public static boolean isMarkerChain(ContentItem item)
	{
		return item != null && item.getParentNode() != null && item.getParentNode().getNodeType() == 35;
	}

	/**
	 * Produces the next node and publishes it in currentNode. Queued runs are returned first;
	 * otherwise the loop dispatches on the node type under the cursor. Leaving the switch with
	 * break, or with continue after done = true, ends the call with a node. "break handled" and
	 * continue with done = false move on and keep looping. Returns false when the cursor can no
	 * longer advance or when a type 1 node is at its end.
	 */
	public final boolean advance()
	{
		// Right after enterFrame the frame's lastNode must survive this call, so the flag is
		// consumed instead of copying currentNode.
		if(this.pushedFlag)
		{
			this.pushedFlag = false;
		}
		else
		{
			this.lastNode = this.currentNode;
		}
		// Queued runs come out before any new cursor movement. This keeps their order directly
		// after the node that produced them.
		if(this.nextPending())
		{
			return true;
		}
		boolean done = false;
		boolean result = true;
		while(!done)
		{
			if(!this.advancing)
			{
				return false;
			}
			Cursor3 cursor = this.cursor;
			cursor.top().position.getClass();
			int nodeType = cursor.top().position.node.getNodeType();
			NodeRegistry registry = this.registry;
			DocumentSettings2 options = this.options;
			NodeStack inStack = this.inStack;
			Document document = this.document;
			DocumentWriter factory = this.factory;
			String fontName = null;
			Node3 pendingNode = null;
			// Leaving this block by break means the cursor moved on without producing a node.
			handled:
			{
				dispatch:
				switch(nodeType)
				{
					case 1:
					{
						cursor.top().position.node.getClass();
						if(!cursor.top().position.isEnd())
						{
							this.moveNext();
							done = false;
						}
						else
						{
							done = true;
						}
						// result only changes here. At the end of a type 1 node the call returns
						// false; otherwise the loop goes on with the next node.
						result = !done;
						continue;
					}
					case 2:
					{
						cursor.top().position.node.getClass();
						// Each type 2 node is walked twice. At its first end a frame of story type
						// 1 is entered, toggle is set and offset 0 rewinds it. At the second end
						// the frame is popped and toggle cleared.
						if(cursor.top().position.isEnd())
						{
							if(this.toggle)
							{
								this.popFrame();
								this.toggle = false;
							}
							else
							{
								this.enterFrame(1);
								this.toggle = true;
								cursor.top().position.offset = 0;
							}
							this.pending = null;
						}
						this.moveNext();
						done = false;
						continue;
					}
					case 3:
					{
						cursor.top().position.node.getClass();
						// On the first pass the frame resets to story type 1 with no outer node;
						// on the toggled pass the children are skipped.
						if(cursor.top().position.isStart())
						{
							if(this.toggle)
							{
								cursor.top().position.skipChildren();
							}
							else
							{
								this.nodeMode = 1;
								this.outerNode = null;
							}
						}
						else
						{
							this.pending = null;
						}
						this.moveNext();
						break handled;
					}
					case 4:
					{
						cursor.top().position.node.getClass();
						int storyType = ((FixedKindNode2) cursor.top().position.node).storyType;
						// Mirror of case 3: type 4 children are walked only on the toggled pass.
						// They use the node's story type and the saved shape line as the outer
						// node, and the frame is reset at the end.
						if(cursor.top().position.isStart())
						{
							if(this.toggle)
							{
								this.lastNode = null;
								this.nodeMode = storyType;
								this.outerNode = this.savedNode;
							}
							else
							{
								cursor.top().position.skipChildren();
							}
						}
						else
						{
							cursor.top().position.isEnd();
							this.lastNode = null;
							this.nodeMode = 1;
							this.outerNode = null;
							this.pending = null;
						}
						this.moveNext();
						break handled;
					}
					case 5:
					{
						cursor.top().position.node.getClass();
						this.moveNext();
						break handled;
					}
					case 6:
					{
						cursor.top().position.node.getClass();
						// The layout is built only at the node's end, so its children have already
						// been produced.
						if(cursor.top().position.isStart())
						{
							this.moveNext();
							done = false;
							continue;
						}
						Line line = factory.buildLayout(cursor.top().position.node);
						// For this type code, a nonzero table property or bold style each trigger
						// a document check.
						if(line.getTypeCode() == 21595)
						{
							if(((ListProperties) ((ComputedNode) ((TableNode) cursor.top().position.node.findAncestor(5)).getComputed()).properties.get(4290)).value != 0)
							{
								this.validateSession();
							}
							if(((DefaultStyleProperties) line.style).bold)
							{
								this.validateSession();
							}
						}
						this.pushNode(line);
						break;
					}
					case 7:
					{
						cursor.top().position.node.getClass();
						this.moveNext();
						break handled;
					}
					case 8:
					{
						cursor.top().position.node.getClass();
						ShapeNode2 shape = (ShapeNode2) cursor.top().position.node;
						boolean starting = cursor.top().position.isStart();
						Stack contexts = this.contextStack;
						NodeStack flags = this.flagStack;
						// At a shape start the current context and both layer flags are saved so
						// the shape's end can restore them. wrapped becomes true when the owner
						// block, the owner wrapper's shape or the anchor placement has one of the
						// listed states.
						if(starting)
						{
							options.getClass();
							contexts.push(this.savedContext);
							flags.push(((Layer) factory.layer).primaryFlag);
							Layer layer = (Layer) factory.layer;
							flags.push(layer.secondaryFlag);
							Measure measure = (Measure) layer.measure;
							boolean wrapped;
							wrapCheck:
							{
								if(shape.getOwner() instanceof BlockNode)
								{
									int state = measure.findBlock(shape.getOwner()).state;
									if(state == 4 || state == 1)
									{
										wrapped = true;
										break wrapCheck;
									}
								}
								if(shape.getOwner() instanceof NodeWrapper)
								{
									int state = measure.findShape(shape).state;
									if(state == 4 || state == 5)
									{
										wrapped = true;
										break wrapCheck;
									}
								}
								if(shape.hasAnchor())
								{
									int placement = measure.findAnchor(shape.getAnchor()).placement;
									if(placement == 4 || placement == 1)
									{
										wrapped = true;
									}
									else
									{
										wrapped = false;
									}
								}
								else
								{
									wrapped = false;
								}
							}
							layer.primaryFlag = wrapped;
							layer.secondaryFlag = Measure.resolve(shape, ((Measure) layer.measure).context).getValue();
							if(shape.getLayoutInfo().getKind() == 4)
							{
								this.validateSession();
							}
							// With a section break, the fallback runs are scanned in order, each
							// paired with the run before it. The collected font specs become the
							// context from which later type 21 runs take their font names.
							if(shape.getSectionBreak() != null)
							{
								CharProperties runs = shape.getFallbackRun();
								ArrayList list = new ArrayList<>();
								runs.getClass();
								NodeIterator iterator = new NodeIterator(runs);
								TextSpan previous = null;
								while(iterator.hasNext())
								{
									TextSpan span = (TextSpan) iterator.next();
									if(previous != null)
									{
										span.getText();
										previous.getText();
									}
									ListUtil.addRange(list, FontSpec.collect(span, previous, options));
									previous = span;
								}
								FontSpec spec = new FontSpec(list);
								this.savedContext = new Context4(spec);
							}
							cursor.top().position.getClass();
							ShapeNode2 current = (ShapeNode2) cursor.top().position.node;
							// A container is considered for inline shapes, shapes with layout info
							// that are nested or are groups, and any shape with a zero MathLayout
							// count.
							if((current.isInline() || !current.createLayoutInfo().isEmpty()) && (!current.isTopLevel() || current.isGroup()) || MathLayout.count(current) == 0)
							{
								ContentItem child = current.getFirstChild();
								// Skippable children are passed over. A top-level non-group shape
								// with nothing but skippable children emits no container.
								while(true)
								{
									if(child != null)
									{
										if(LayoutUtils.isSkippable(child))
										{
											child = child.getNextSibling();
											continue;
										}
									}
									else if(current.isTopLevel() && !current.isGroup())
									{
										break;
									}
									ShapeNode2 target;
									search:
									{
										// target becomes the first nested shape found hidden while
										// the descendants of a visible shape are matched. A
										// disabled type 6 node stops the search, and target then
										// falls back to the shape itself.
										if(this.isVisible(current))
										{
											Document shapeDocument = current.getDocument();
											Matcher2 matcher = new Matcher2(0, current);
											while(matcher.next(shapeDocument, true, true, false, false, false, null))
											{
												int matchType = matcher.node.getNodeType();
												if(matchType != 4 && matchType != 31)
												{
													if(matchType == 6)
													{
														ComputedNode computed = (ComputedNode) matcher.node;
														options.styleApplier.getClass();
														if(!computed.properties.isEnabled())
														{
															break;
														}
														matcher.skip();
														continue;
													}
													if(matchType != 7)
													{
														if(matchType == 8)
														{
															if(!this.isVisible((ShapeNode2) matcher.node))
															{
																target = (ShapeNode2) matcher.node;
																break search;
															}
															matcher.skip();
															continue;
														}
														if(matchType != 35 && matchType != 36)
														{
															switch(matchType)
															{
																case 17:
																case 18:
																case 19:
																case 20:
																	break;
																default:
																	continue;
															}
														}
													}
												}
												if(matcher.isEnd())
												{
													break;
												}
												matcher.skip();
											}
										}
										target = current;
									}
									// A container is emitted only when the shape, or the hidden
									// nested shape found above, is positioned or rotated.
									// Otherwise the shape start produces nothing.
									if(!current.isPositioned() && !current.isRotated() && (current == target || !target.isPositioned() && !target.isRotated()))
									{
										break;
									}
									CharFormat format = ((Measure) layer.measure).getCharFormat(current);
									Node3 container = new LayoutContainer(current);
									container.setCharFormat(CharFormat.intern(format));
									container.setDepth(LayoutUtils.getDepth(current));
									this.pushNode(container);
									// Leaving the switch this way ends the call with the container
									// as the produced node.
									break dispatch;
								}
							}
							this.moveNext();
							done = false;
							continue;
						}
						// flags is only nonempty when a shape start saved values, so shapes
						// entered before any save leave the layer flags unchanged.
						if(flags.size() > 0)
						{
							flags.size();
							options.getClass();
							this.savedContext = (Context4) contexts.pop();
							((Layer) factory.layer).secondaryFlag = (Boolean) flags.pop();
							boolean primary = (Boolean) flags.pop();
							((Layer) factory.layer).primaryFlag = primary;
						}
						cursor.top().position.isEnd();
						Line line = factory.buildLayout(shape);
						if(shape.isTopLevel())
						{
							this.savedNode = line;
						}
						// Inside story types 2 to 4, a text box's line fills the slot for that
						// story (type 3 goes to slot 1). The line and the frame's outer node are
						// then linked to each other.
						if(shape.isTextBox() || shape.isLinkedTextBox())
						{
							int storyType = this.nodeMode;
							if(storyType == 2 || storyType == 3 || storyType == 4)
							{
								Anchor slots = this.slots;
								slots.getClass();
								if(storyType != 2 && storyType != 3 && storyType != 4)
								{
									throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: storyType");
								}
								storyType -= 2;
								((Line[]) slots.lines)[storyType] = line;
							}
							Node3 outer = this.outerNode;
							line.ensureLinkInfo();
							line.linkInfo.target = outer;
							Node3 linkedOuter = this.outerNode;
							linkedOuter.ensureLinkInfo();
							linkedOuter.linkInfo.target = line;
						}
						this.pushNode(line);
						break;
					}
					case 9:
					{
						cursor.top().position.node.getClass();
						Span3 span = (Span3) factory.createNode(cursor.top().position.node);
						// Spans are registered by key only once, so a later type 10 marker with
						// the same key finds the first span.
						if(!registry.contains(span.getKey()))
						{
							registry.register(span, true, span.getKey());
						}
						Node3 pendingRef = this.pending;
						if(pendingRef != null)
						{
							this.lastNode = pendingRef;
						}
						this.pushNode(span);
						done = true;
						continue;
					}
					case 10:
					{
						cursor.top().position.node.getClass();
						NodeMarker2 marker = (NodeMarker2) cursor.top().position.node;
						// Markers whose key has no registered span produce nothing. Otherwise the
						// new span and the registered one become partners of each other.
						Node3 target = (Node3) registry.lookup(marker.key);
						if(target == null)
						{
							this.moveNext();
							done = false;
							continue;
						}
						Span3 span = (Span3) factory.createNode(marker);
						span.getClass();
						span.partner = (Span3) target;
						target.setPartner(span);
						Node3 pendingRef = this.pending;
						if(pendingRef != null)
						{
							this.lastNode = pendingRef;
						}
						this.pushNode(span);
						break;
					}
					case 11:
					case 12:
					case 13:
					case 14:
					case 15:
					case 16:
					case 29:
					case 30:
						this.moveNext();
						break handled;
					case 17:
					case 18:
					{
						if(18 != cursor.top().position.node.getNodeType())
						{
							cursor.top().position.node.getClass();
						}
						// Type 18 nodes at level 0 with a blank block format are skipped together
						// with their children.
						if(18 == cursor.top().position.node.getNodeType() && ((ElementBase) cursor.top().position.node).level == 0)
						{
							cursor.top().position.node.getClass();
							if(((BlockNode) cursor.top().position.node).getBlockFormat().isBlank())
							{
								cursor.top().position.skipChildren();
								if(cursor.top().position.isEnd())
								{
									this.pending = null;
								}
								this.moveNext();
								done = false;
								continue;
							}
						}
						boolean hasChild;
						if(cursor.top().position.node instanceof ParentNode && ((ParentNode) cursor.top().position.node).getFirstChild() != null)
						{
							hasChild = true;
						}
						else
						{
							hasChild = false;
						}
						// At the end, only a node that had children opened a frame, so only such a
						// node pops one.
						if(cursor.top().position.isEnd())
						{
							if(hasChild)
							{
								this.popFrame();
							}
							this.pending = null;
							this.moveNext();
							done = false;
							continue;
						}
						Node3 block = (Node3) factory.createNode(cursor.top().position.node);
						this.applyEffect(block.getNodeFormat().getEffect());
						// A block with children is emitted and then opens a frame of story type 5
						// for them. The frame snapshot is taken after currentNode is set, so the
						// block becomes the outer node.
						if(hasChild)
						{
							Node3 last = this.lastNode;
							this.currentNode = block;
							int mode = this.nodeMode;
							Node3 outer = this.outerNode;
							Snapshot state = this.frameState;
							state.lastNode = last;
							state.mode = mode;
							state.outerNode = outer;
							state.owner = null;
							Cursor3 walker = this.cursor;
							ContentItem item = walker.top().position.node;
							if(!ShapeNode2.class.isInstance(item))
							{
								item = null;
							}
							ShapeNode2 active = (ShapeNode2) item;
							this.pending = active != null && walker.top().position.isEnd()
									&& (active.isGroup() || active.isTextBox() || active.isLinkedTextBox() || active.isPicture() || active.isChart() || active.isOleObject())
									? this.lastNode : null;
							this.enterFrame(5);
							this.advancing = this.advanceCursor(false);
							break;
						}
						this.pushNode(block);
						break;
					}
					case 19:
					{
						cursor.top().position.getClass();
						if(cursor.top().position.isStart())
						{
							SpanComment comment = (SpanComment) factory.createNode(cursor.top().position.node);
							// Comments with a collapsed range are skipped together with their
							// contents.
							if(comment.range.isCollapsed())
							{
								cursor.top().position.skipChildren();
								this.moveNext();
								done = false;
								continue;
							}
							cursor.top().position.getClass();
							DocumentInfo info = (DocumentInfo) cursor.top().position.node;
							comment.sequence = ++this.commentSeq;
							boolean detached = comment.detached;
							String suffix = "";
							if(detached)
							{
								throw null;
							}
							this.commentIndex++;
							int index = info.index;
							// Comments that share an info index share the suffix of the first of
							// them. With indexes 5, 5, 7 the labels end in 1R1, 2R1 and 3R3.
							if(index != -1)
							{
								if(this.lastBase != index)
								{
									this.lastBase = index;
									this.commentBase = this.commentIndex;
								}
								suffix = StringUtils.format("R{0}", this.commentBase);
							}
							// The label is three texts, the formatted heading then ":" then a
							// space. Each is turned into runs under a styled holder shape and
							// queued, so it is emitted right after the comment node.
							String[] parts = {StringUtils.format("{0} [{1}{2}{3}]",
									(String) FloatMath.getResource(Messages.bundle, LocaleProvider.current(), "Commented"), comment.reference.owner.tag, this.commentIndex, suffix), ":",
									" "};
							Document2 part = cursor.top().position.node.getDocumentRoot();
							ShapeNode2 holder = new ShapeNode2(part);
							StyleEntry2 style = part.styles.getStyle(153, false);
							if(style != null)
							{
								holder.getLayoutInfo().applyStyle(style);
							}
							this.pendingNodes = new ArrayList<>();
							this.pendingIndex = 0;
							for(String text : parts)
							{
								Document2 owner = cursor.top().position.node.getDocumentRoot();
								ContainerNode span = new TextSpan(owner, text);
								span.getFont().setEnabled(true);
								if(style != null)
								{
									span.getFont().setName(style.getFont().getName());
									span.getFont().setAltName(style.getFont().getAltName());
								}
								holder.appendChild(span);
								ListUtil.appendAll(this.pendingNodes, factory.buildTextRuns(span, text, false));
							}
							ArrayList nodes = this.pendingNodes;
							int size = nodes.size();
							int i = 0;
							while(i < size)
							{
								Object entry = nodes.get(i);
								// Flag 2 marks the queued label runs.
								i++;
								((Node3) entry).setFlag((short) 2, true);
							}
							Node3 last = this.lastNode;
							this.currentNode = comment;
							int mode = this.nodeMode;
							Node3 outer = this.outerNode;
							Snapshot state = this.frameState;
							state.lastNode = last;
							state.mode = mode;
							state.outerNode = outer;
							state.owner = null;
							Cursor3 walker = this.cursor;
							ContentItem item = walker.top().position.node;
							if(!ShapeNode2.class.isInstance(item))
							{
								item = null;
							}
							ShapeNode2 active = (ShapeNode2) item;
							this.pending = active != null && walker.top().position.isEnd() && (active.isGroup() || active.isTextBox() || active.isLinkedTextBox()
									|| active.isPicture() || active.isChart() || active.isOleObject()) ? this.lastNode : null;
							// The comment's content is walked in a frame of story type 4 with the
							// comment as the outer node.
							this.enterFrame(4);
							this.advancing = this.advanceCursor(false);
							break;
						}
						// At the comment's end the frame opened at its start is closed.
						ContentItem commentNode = cursor.top().position.node;
						this.validateSession();
						this.popFrame();
						if(cursor.top().position.isEnd())
						{
							this.pending = null;
						}
						this.moveNext();
						done = false;
						continue;
					}
					case 20:
						// A start opens a frame of the story type the field targets; the call
						// returns with the field node as the produced node.
						if(cursor.top().position.isStart())
						{
							Node3 node = factory.createNode(cursor.top().position.node);
							int storyType = ((FieldNode) cursor.top().position.node).getTargetStoryType();
							Node3 last = this.lastNode;
							this.currentNode = node;
							int mode = this.nodeMode;
							Node3 outer = this.outerNode;
							Snapshot state = this.frameState;
							state.lastNode = last;
							state.mode = mode;
							state.outerNode = outer;
							state.owner = null;
							Cursor3 walker = this.cursor;
							ContentItem item = walker.top().position.node;
							if(!ShapeNode2.class.isInstance(item))
							{
								item = null;
							}
							ShapeNode2 active = (ShapeNode2) item;
							if(active != null && walker.top().position.isEnd()
									&& (active.isGroup() || active.isTextBox() || active.isLinkedTextBox() || active.isPicture() || active.isChart() || active.isOleObject()))
							{
								pendingNode = this.lastNode;
							}
							this.pending = pendingNode;
							this.enterFrame(storyType);
							this.advancing = this.advanceCursor(false);
							done = true;
							continue;
						}
						this.popFrame();
						if(cursor.top().position.isEnd())
						{
							this.pending = null;
						}
						this.moveNext();
						done = false;
						continue;
					case 21:
					case 26:
					{
						if(21 != cursor.top().position.node.getNodeType())
						{
							cursor.top().position.node.getClass();
						}
						if(isMarkerChain(cursor.top().position.node))
						{
							done = this.handleMarkerRun();
							continue;
						}
						options.getClass();
						// Each type 21 run under a saved context takes the context's current font
						// name and then steps the context on to its next entry.
						if(this.savedContext != null && cursor.top().position.node.getNodeType() == 21)
						{
							fontName = this.savedContext.currentName();
							Context4 context = this.savedContext;
							context.index++;
							((ArrayList) context.spec.entries).size();
						}
						// The last argument tells the writer whether the run lies inside a type 28
						// element. An empty list emits nothing, and the loop then goes on with the
						// next node.
						ArrayList runs = this.pendingNodes = factory.buildTextRuns((ContainerNode) cursor.top().position.node, fontName, inStack.size() > 0);
						this.pendingIndex = 0;
						if(runs == null)
						{
							this.moveNext();
							done = false;
							continue;
						}
						this.moveNext();
						this.pendingNodes.size();
						done = this.nextPending();
						continue;
					}
					case 22:
					{
						cursor.top().position.node.getClass();
						this.openGroup();
						done = true;
						continue;
					}
					case 23:
					{
						cursor.top().position.node.getClass();
						this.openGroup();
						done = true;
						continue;
					}
					case 24:
					{
						cursor.top().position.node.getClass();
						FieldNode2 closing = (FieldNode2) factory.createNode(cursor.top().position.node);
						Stack groups = this.boxStack;
						FieldNode2 opening = (FieldNode2) groups.pop();
						// When the top of the group stack is a type 23 node, it is linked and
						// popped first so that the closing node is linked to the opening node
						// beneath it.
						if(opening.node.getNodeType() == 23)
						{
							closing.linkPrevious(opening);
							opening = (FieldNode2) groups.pop();
						}
						closing.linkNext(opening);
						// Closing a group of field type 13 clears the inField flag that openGroup
						// set.
						if(opening.getFieldType() == 13)
						{
							((Measure) ((Layer) factory.layer).measure).inField = false;
						}
						this.pushNode(closing);
						done = true;
						continue;
					}
					case 25:
					{
						cursor.top().position.node.getClass();
						this.pushNode((Node3) factory.createNode(cursor.top().position.node));
						done = true;
						continue;
					}
					case 27:
					{
						cursor.top().position.node.getClass();
						this.moveNext();
						done = false;
						continue;
					}
					case 28:
					{
						cursor.top().position.node.getClass();
						SdtElement element = (SdtElement) cursor.top().position.node;
						int kind = element.kind;
						// Only kind 1 elements are emitted; for other kinds a null placeholder
						// keeps the stack paired.
						if(kind == 2 || kind == 4)
						{
							document.controls.getClass();
						}
						if(element.kind == 1)
						{
							element.getOwner().getClass();
						}
						else
						{
							element = null;
						}
						if(cursor.top().position.isStart())
						{
							if(element == null)
							{
								inStack.push(null);
								this.moveNext();
								done = false;
								continue;
							}
							Cell cell = (Cell) factory.createNode(element);
							cell.state = 2;
							inStack.push(cell);
							this.pushNode(cell);
							done = true;
							continue;
						}
						cursor.top().position.isEnd();
						inStack.size();
						// Pops the opening pushed at this element's start. The closing cell is
						// emitted only when that opening was emitted.
						Cell opening = (Cell) inStack.pop();
						if(opening == null)
						{
							this.moveNext();
							done = false;
							continue;
						}
						Cell closing = (Cell) factory.createNode(element);
						closing.state = 3;
						closing.partner = opening;
						opening.partner = closing;
						this.pushNode(closing);
						done = true;
						continue;
					}
					case 33:
					case 34:
						if(cursor.top().position.node.getNodeType() != 33)
						{
							cursor.top().position.node.getClass();
						}
						// Only the start of a type 33 or 34 node produces a node.
						if(cursor.top().position.isStart())
						{
							this.pushNode((SpanComment) factory.createNode(cursor.top().position.node));
							done = true;
							continue;
						}
						this.moveNext();
						done = false;
						continue;
					case 35:
					{
						cursor.top().position.node.getClass();
						done = this.handleMarkerRun();
						continue;
					}
					case 36:
					{
						cursor.top().position.node.getClass();
						this.moveNext();
						done = false;
						continue;
					}
					case 37:
					{
						cursor.top().position.node.getClass();
						// Nodes of this type produce nothing; pending is cleared only when the
						// start is also the end.
						if(cursor.top().position.isStart() && cursor.top().position.node instanceof FixedResultNode)
						{
							cursor.top().position.getClass();
							if(cursor.top().position.isEnd())
							{
								this.pending = null;
							}
							this.moveNext();
							done = false;
							continue;
						}
						this.moveNext();
						done = false;
						continue;
					}
					default:
						throw new IllegalStateException("Unrecognized node type.");
				}
				done = true;
				continue;
			}
			done = false;
		}
		return result;
	}

	/**
	 * Rewinds the cursor to its root box and restarts at the first node. The comment counters also
	 * start again, while lastBase keeps its value.
	 */
	public final void reset()
	{
		Cursor3 cursor;
		while(true)
		{
			cursor = this.cursor;
			NodeStack stack = cursor.stack;
			// Pops every nested range pushed by advanceCursor and keeps only the root range.
			if(stack.size() <= 1)
			{
				break;
			}
			stack.pop();
		}
		cursor.top().position = null;
		this.advancing = this.advanceCursor(true);
		this.commentSeq = 0;
		this.commentIndex = 0;
		this.commentBase = 0;
	}

	/**
	 * Publishes the node as currentNode, records the frame values in frameState and moves the
	 * cursor with skip set to false. Callers that must open a frame repeat these steps themselves
	 * and call enterFrame before moving.
	 */
	public final void pushNode(Node3 node)
	{
		Node3 last = this.lastNode;
		this.currentNode = node;
		int mode = this.nodeMode;
		Node3 outer = this.outerNode;
		Snapshot state = this.frameState;
		state.lastNode = last;
		state.mode = mode;
		state.outerNode = outer;
		state.owner = null;
		Cursor3 cursor = this.cursor;
		ContentItem item = cursor.top().position.node;
		ShapeNode2 shape = (ShapeNode2) (!ShapeNode2.class.isInstance(item) ? null : item);
		this.pending = shape != null && cursor.top().position.isEnd() && (shape.isGroup() || shape.isTextBox() || shape.isLinkedTextBox() || shape.isPicture() || shape.isChart() || shape.isOleObject())
				? this.lastNode : null;
		this.advancing = this.advanceCursor(false);
	}

	/**
	 * True only when the shape's properties are enabled.
	 */
	public final boolean isVisible(ShapeNode2 shape)
	{
		this.options.styleApplier.getClass();
		if(!shape.properties.isEnabled())
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Saves the current frame and makes currentNode the outer node of a new frame with the given
	 * story type. For story types 2 to 4, lastNode becomes the first line of that story, taken
	 * from the slot cache or looked up once and cached even when null. Other story types start
	 * with no lastNode.
	 */
	public final void enterFrame(int storyType)
	{
		Node3 current = this.currentNode;
		int mode = this.nodeMode;
		Node3 outer = this.outerNode;
		Snapshot snapshot = new Snapshot(mode, current, outer);
		this.frameStack.push(snapshot);
		Node3 frameNode = this.outerNode = this.currentNode;
		this.nodeMode = storyType;
		this.pushedFlag = storyType != 1;
		Line found = null;
		if(storyType != 2 && storyType != 3 && storyType != 4)
		{
			this.lastNode = null;
			return;
		}
		IntKeyedNode keyed = (IntKeyedNode) frameNode;
		Anchor slots = this.slots;
		Node3 anchorNode = (Node3) slots.node;
		if(anchorNode != null && anchorNode.getParentStory() != null)
		{
			anchorNode.getParentStory();
		}
		if(storyType != 2 && storyType != 3 && storyType != 4)
		{
			throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: storyType");
		}
		int slot = storyType - 2;
		Line[] lines = (Line[]) slots.lines;
		Line line = lines[slot];
		// The first line of a story is looked up once and then kept in its slot.
		if(line == Anchor.UNSET)
		{
			keyed.getStoryType();
			lookup:
			{
				Node3 start;
				// A frame node outside any story searches from the anchor node, unless its section
				// has no such story or the story is empty, or the anchor itself is in that story.
				if(keyed.getParentStory() == null)
				{
					Kind story = anchorNode.getSection().findStory(storyType, false);
					if(story == null || story.getContent().isEmpty())
					{
						break lookup;
					}
					if(anchorNode.getStoryType() == storyType)
					{
						found = (Line) anchorNode.getLineNode();
						break lookup;
					}
					start = anchorNode;
				}
				else
				{
					start = keyed;
				}
				DocumentConverter converter = anchorNode.getSection().getBody().getContent().createConverter();
				converter.requireInList(start);
				while(converter.hasNext())
				{
					Node3 candidate = (Node3) converter.nextNode();
					if(candidate.getStoryType() == storyType)
					{
						// A comment stands for its anchor's line. The comment anchored at the
						// frame node itself is passed over so the frame does not find its own
						// line.
						SpanComment comment = (SpanComment) (SpanComment.class.isInstance(candidate) ? candidate : null);
						Node3 lineNode;
						if(comment == null)
						{
							lineNode = candidate.getLineNode();
						}
						else
						{
							Node3 commentAnchor = comment.reference.anchor;
							if(commentAnchor == keyed)
							{
								continue;
							}
							lineNode = commentAnchor.getLineNode();
						}
						lineNode.getTypeCode();
						found = (Line) lineNode;
						break;
					}
				}
			}
			lines[slot] = found;
			line = found;
		}
		this.lastNode = line;
	}

	/**
	 * Only dereferences the document; every check in this class calls it.
	 */
	public final void validateSession()
	{
		this.document.getClass();
	}

	/**
	 * Moves the cursor and returns false when it cannot move. A type 33 node that follows a shape
	 * directly, met while no shape start was recorded, is detached and kept in deferred, and the
	 * marker-type nodes after it are passed. When the cursor next stands at a shape start, a range
	 * from the kept node to its old parent's last child is pushed on the cursor stack, so the node
	 * is walked there.
	 */
	public final boolean advanceCursor(boolean skip)
	{
		Cursor3 cursor = this.cursor;
		if(cursor.top().position != null && cursor.top().position.node.getNodeType() == 8)
		{
			this.deferredFlag = cursor.top().position.isStart();
		}

		if(this.deferred != null && cursor.top().position.node.getNodeType() == 8 && cursor.top().position.isStart())
		{
			ParentNode container = this.deferred.getParentNode();
			ContentItem start = this.deferred;
			ContentItem end = container.lastChild;
			Box box = new Box(start, end);
			Pointer pointer = new Pointer(box);
			cursor.stack.push(pointer);
			this.deferred = null;
		}

		if(!cursor.advance(skip))
		{
			return false;
		}
		ContentItem node = cursor.top().position.node;
		if(!this.deferredFlag && node.getNodeType() == 33 && node.prevSibling instanceof ShapeNode2)
		{
			node.removeFromParent();
			this.deferred = node;
			while(LayoutUtils.isMarkerType(cursor.top().position.node.getNodeType()))
			{
				cursor.advance(true);
			}
		}
		return true;
	}

	public final void applyEffect(Effect effect)
	{
		Cursor3 cursor = this.cursor;
		// Applies only at a node's start, when the node's parent is missing or is not of type 17,
		// and when the effect is active.
		if(cursor.top().position.isStart() && (cursor.top().position.node.getParentNode() == null || cursor.top().position.node.getParentNode().getNodeType() != 17) && effect.isActive())
		{
			int kind = effect.kind;
			if(kind != 4)
			{
				if(kind == 5)
				{
					ContentItem node = cursor.top().position.node;
					this.validateSession();
				}
			}
			else
			{
				ContentItem node = cursor.top().position.node;
				this.validateSession();
			}

			if(effect.mode == 2 && cursor.top().position.node.findAncestor(7) != null && ((ShapeNode2) cursor.top().position.node.findAncestor(8)).getLayoutInfo().getOffset() < 0.0)
			{
				ContentItem node = cursor.top().position.node;
				this.validateSession();
			}
		}
	}

	/**
	 * Restores lastNode, outerNode and nodeMode from the matching enterFrame. currentNode is left
	 * as it is, and calls must pair with enterFrame or the stack pop fails.
	 */
	public final void popFrame()
	{
		Snapshot snapshot = (Snapshot) this.frameStack.pop();
		this.lastNode = snapshot.lastNode;
		this.outerNode = snapshot.outerNode;
		this.nodeMode = snapshot.mode;
	}

	/**
	 * Moves on with skip set to true, in contrast with pushNode, which passes false.
	 */
	public final void moveNext()
	{
		this.advancing = this.advanceCursor(true);
	}

	/**
	 * Returns the next queued run as currentNode without moving the cursor, since the cursor was
	 * moved when the runs were queued. When the list runs out it is dropped and false is returned,
	 * so later calls fall through to the cursor at once.
	 */
	public final boolean nextPending()
	{
		ArrayList nodes = this.pendingNodes;
		if(nodes == null)
		{
			return false;
		}
		int index = this.pendingIndex;
		int size = nodes.size();
		if(index >= size)
		{
			this.pendingNodes = null;
			this.pendingIndex = 0;
			return false;
		}
		Node3 node = (Node3) this.pendingNodes.get(this.pendingIndex++);
		Node3 last = this.lastNode;
		this.currentNode = node;
		int mode = this.nodeMode;
		Node3 outer = this.outerNode;
		Snapshot state = this.frameState;
		state.lastNode = last;
		state.mode = mode;
		state.outerNode = outer;
		state.owner = null;
		Cursor3 cursor = this.cursor;
		ContentItem item = cursor.top().position.node;
		ShapeNode2 shape = (ShapeNode2) (!ShapeNode2.class.isInstance(item) ? null : item);
		this.pending = shape != null && cursor.top().position.isEnd() && (shape.isGroup() || shape.isTextBox() || shape.isLinkedTextBox() || shape.isPicture() || shape.isChart() || shape.isOleObject())
				? this.lastNode : null;
		if(StringUtils.matches(6, "Arial Unicode MS", node.font.name))
		{
			this.validateSession();
		}
		return true;
	}

	/**
	 * Emits a block for a type 35 node or a node directly inside one, and returns whether a node
	 * was produced. Visibility comes from the nearest type 35 node, found by climbing through
	 * parents while they are type 35.
	 */
	public final boolean handleMarkerRun()
	{
		Cursor3 cursor = this.cursor;
		ContentItem node = cursor.top().position.node;
		node.getNodeType();
		ContentItem item = node;
		boolean visible;
		while(true)
		{
			if(item.getNodeType() == 35)
			{
				visible = DocxWriterBase.hasVisibleText((TreeElement) item);
				break;
			}
			if(!isMarkerChain(item))
			{
				visible = false;
				break;
			}
			item = item.getParentNode();
		}

		// Hidden nodes inside a type 35 node are passed over, and so are visible type 35 nodes
		// outside such a chain and nodes nested two levels deep.
		if(!visible && isMarkerChain(node))
		{
			this.moveNext();
			return false;
		}
		if(visible && (!isMarkerChain(node) || isMarkerChain(node.getParentNode())))
		{
			this.moveNext();
			return false;
		}
		if(cursor.top().position.isEnd())
		{
			this.moveNext();
			return false;
		}
		// A visible child of a type 35 node is wrapped in a shallow copy of that parent hung under
		// the parent's parent, so the block covers only this child. A type 35 node holding exactly
		// one item is used as it is.
		if(visible && isMarkerChain(node) && !isMarkerChain(node.getParentNode()) && (35 != node.getNodeType() || ((TreeElement) node).getInfo().items.count() != 1))
		{
			TreeElement copy = (TreeElement) node.getParentNode().cloneNode(false);
			copy.appendChild(node.cloneNode(true));
			copy.setParentNode(node.getParentNode().getParentNode());
			node = copy;
		}

		Node3 block = (Node3) this.factory.createNode(node);
		this.applyEffect(block.getNodeFormat().getEffect());
		// Children are skipped because the block already covers them.
		cursor.top().position.skipChildren();
		this.pushNode(block);
		return true;
	}

	/**
	 * Emits a group start and pushes it on boxStack for the type 24 case to close. A type 22 node
	 * with code 13 sets the inField flag that the closing case clears.
	 */
	public final void openGroup()
	{
		Cursor3 cursor = this.cursor;
		if(22 != cursor.top().position.node.getNodeType())
		{
			cursor.top().position.node.getClass();
		}

		ContentItem node = cursor.top().position.node;
		DocumentWriter factory = this.factory;
		FieldNode2 group = (FieldNode2) factory.createNode(node);
		int markerType = group.node.getNodeType();
		BaseNode4 marker = group.node;
		if(markerType == 22)
		{
			int code = marker.code;
			if(code != 13)
			{
				if(code == 88)
				{
					((Layer) factory.layer).getClass();
				}
			}
			else
			{
				((Measure) ((Layer) factory.layer).measure).inField = true;
			}
		}
		else if(marker.getNodeType() == 23 && marker.code == 88)
		{
			((Layer) factory.layer).getClass();
		}

		this.boxStack.push(group);
		this.pushNode(group);
	}

	/**
	 * Leaves every field at its default. advance and reset need the cursor and stacks that the
	 * other constructor builds.
	 */
	public NodeWalker()
	{
	}
}
