/*
 * Builds a math node tree from a field's code. createNodes takes the node in FieldContext.current,
 * which must be a FieldNode for the whole build, copies its properties into style, and passes the
 * trimmed code to parseTokens. parseTokens splits characters into backslash switches and
 * parenthesised arguments. When a top-level group closes, the first switch selects one of the
 * cases in commandNames, and every argument is parsed again recursively into that node's child
 * slots. An exception while the tree is built, nested arguments included, replaces the whole
 * result with a marked "Error!" span.
 */
package document.model;

import app.io.FloatMath;
import app.io.KeywordMap;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.NumberFormatter;
import app.io.ParseContext;
import app.io.ParseResult;
import app.io.StringUtils;
import java.util.ArrayList;

public final class FormulaBuilder extends FormulaField {
	/**
	 * Splits a switch into its name, a backslash and non-digits, and an optional trailing number;
	 * for example \co3 gives \co and 3.
	 */
	public static final KeywordMap commandPattern;
	/**
	 * Each name's position is the case label parseTokens switches on, so moving an entry changes
	 * which node a switch builds. Indexes 0 to 9 select the node and 10 onward are options.
	 */
	public static final NameIndex commandNames;
	/**
	 * Set by createNodes before parsing; every node parseTokens builds takes this same properties
	 * object.
	 */
	public ChartProperties style;

	static {
		commandPattern = new KeywordMap("(\\\\[^\\d]+)(\\d+)?", 0);
		String[] arr = new String[32];
		arr[0] = "\\a";
		arr[1] = "\\b";
		arr[2] = "\\d";
		arr[3] = "\\f";
		arr[4] = "\\i";
		arr[5] = "\\l";
		arr[6] = "\\o";
		arr[7] = "\\r";
		arr[8] = "\\s";
		arr[9] = "\\x";
		arr[10] = "\\al";
		arr[11] = "\\ac";
		arr[12] = "\\ar";
		arr[13] = "\\co";
		arr[14] = "\\vs";
		arr[15] = "\\hs";
		arr[16] = "\\rc";
		arr[17] = "\\lc";
		arr[18] = "\\bc";
		arr[19] = "\\su";
		arr[20] = "\\pr";
		arr[21] = "\\in";
		arr[22] = "\\fc";
		arr[23] = "\\vc";
		arr[24] = "\\up";
		arr[25] = "\\do";
		arr[26] = "\\ai";
		arr[27] = "\\di";
		arr[28] = "\\to";
		arr[29] = "\\bo";
		arr[30] = "\\le";
		arr[31] = "\\ri";
		commandNames = new NameIndex(arr);
	}

	/**
	 * Appends a new group holding GroupOptions with the given fixed flag under parent and returns
	 * it, so callers can add cells; the array cases use it for each row.
	 */
	public static TreeElement addGroup(TreeElement parent, ChartProperties props, boolean fixed) {
		GroupOptions options = new GroupOptions();
		options.fixed = fixed;
		TreeElement group = new TreeElement(parent.getDocumentRoot(), options, props);
		parent.appendChild(group);
		return group;
	}

	/**
	 * Appends in list order. Each element must be a ContentItem, as parseTokens produces, or the
	 * cast throws.
	 */
	public static void appendAll(TreeElement parent, ArrayList children) {
		int size = children.size();
		int index = 0;
		while (index < size) {
			Object child = children.get(index);
			index++;
			parent.appendChild((ContentItem) child);
		}
	}

	@Override
	public final NodeRange createNodes() {
		TextRun code = FieldCodeParser.parse(this);
		ContentItem content;
		try {
			TextRun trimmed = code.trimWhitespace();
			// Code that is only whitespace yields an empty text span, and style is left unchanged.
			if (trimmed.elements.length <= 0) {
				content = new TextSpan(((FieldNode) FieldContext.current).getDocumentRoot());
			} else {
				// style is a copy, so the nodes built below never share the field's own properties
				// object.
				style = (ChartProperties) ((FieldNode) FieldContext.current).properties.copy();
				TreeElement root = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), new MathRoot(), style);
				TreeElement body = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), new MathContent(), style);
				root.appendChild(body);
				appendAll(body, parseTokens(trimmed));
				root.isRoot = true;
				content = root;
			}
		} catch (Exception e) {
			// Any malformed field code is shown as an error marker instead of the formula
			TextSpan errorText = new TextSpan(((FieldNode) FieldContext.current).getDocumentRoot(), "Error!");
			content = errorText;
			errorText.attributes = (ChartProperties) ((FieldNode) FieldContext.current).properties.copy();
			errorText.getTextFormat().setMarked(true);
		}
		// Whatever content was built gets a parent, a new paragraph with a copy of the field
		// paragraph's properties. Only the content itself is returned, as a one-node range.
		new ParagraphNode(((FieldNode) FieldContext.current).getDocumentRoot(), ((FieldNode) FieldContext.current).getParagraph().paragraphProperties.copy(), new ChartProperties()).appendChild(content);
		return new NodeRange(content, content);
	}

	// Splits the field code into switches and parenthesised arguments and builds a node for each command
	public final ArrayList parseTokens(TextRun run) {
		// Scanner state: command collects the switch being read, switches holds the finished ones
		// for the current group, and openParens is a stack of open '(' tokens. argumentTokens
		// collects the argument being read and arguments holds the finished ones. Only depth one
		// splits arguments; deeper text is kept raw and parsed again recursively.
		ArrayList result = new ArrayList<>();
		if (run != null) {
			if (run.elements.length != 0) {
				StringBuilder command = new StringBuilder();
				ArrayList argumentTokens = new ArrayList<>(0);
				ArrayList switches = new ArrayList<>();
				ArrayList arguments = new ArrayList<>();
				ArrayList openParens = new ArrayList<>();
				for (int i = 0; i < run.elements.length; i++) {
					Token token = run.itemAt(i);
					char ch = token.ch;
					char[] specialChars = StringUtils.SPECIAL_CHARS;
					// A backslash at top level ends the previous switch and starts a new one.
					// Inside parentheses it falls to the last branch and stays in the argument for
					// the recursive parse.
					if (ch == '\\' && openParens.size() == 0) {
						if (command.length() != 0) {
							switches.add(StringUtils.unescape(command.toString(), specialChars));
							command.setLength(0);
						}
						command.append(ch);
					} else if (ch == '(') {
						// A command that is just a backslash makes this an escaped character, so
						// \( becomes a switch of its own rather than opening a group.
						if (command.length() == 1) {
							command.append(ch);
						} else {
							// Opening a group at top level finishes the pending switch; in \f(1,2)
							// the switch \f is stored before the arguments are read.
							if (command.length() != 0 && openParens.size() == 0) {
								switches.add(StringUtils.unescape(command.toString(), specialChars));
								command.setLength(0);
							}
							// A nested '(' is kept as argument text so the recursive parse sees
							// the whole inner group.
							if (openParens.size() > 0) {
								ListUtil.add(argumentTokens, token);
							}
							openParens.add(token);
						}
					} else if (ch == ')') {
						if (command.length() == 1) {
							command.append(ch);
						} else {
							// Only the ')' matching the outermost '(' ends a group. It closes the
							// last argument, even an empty one.
							if (openParens.size() == 1) {
								arguments.add(new TextRun(argumentTokens).trimWhitespace());
								argumentTokens.clear();
								command.setLength(0);
								if (switches.size() != 0) {
									// The first switch, lowercased, selects the node; the option
									// switches checked below are looked up as stored.
									String name = ((String) switches.get(0)).toLowerCase();
									NameIndex names = FormulaBuilder.commandNames;
									int commandIndex = names.indexOf(name);
									KeywordMap pattern = FormulaBuilder.commandPattern;
									TreeElement node;
									TreeElement element;
									switch (commandIndex) {
										// Array: every switch is matched against commandPattern
										// for a name and a number, which is 0 when absent. \al,
										// \ac and \ar set the shared column alignment, \co raises
										// the column count, and \vs and \hs set sizes from the
										// number.
										case 0: {
											MathPropertiesHolder arrayProps = new MathPropertiesHolder();
											element = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), arrayProps, style);
											MathCharRange column = new MathCharRange();
											int size = switches.size();
											int index = 0;
											int columns = 1;
											while (index < size) {
												ParseResult match = pattern.matcher((String) switches.get(index));
												String option = StringUtils.unescape((String) match.groups().group(1).value, specialChars);
												ParseContext groups = match.groups();
												index++;
												int value;
												if (StringUtils.isNotEmpty((String) groups.group(2).value)) {
													String digits = (String) match.groups().group(2).value;
													value = Integer.parseInt(digits.trim());
												} else {
													value = 0;
												}
												switch (names.indexOf(option)) {
													case 10:
														column.alignment = 1;
														break;
													case 11:
														column.setAlignment(2);
														break;
													case 12:
														column.setAlignment(3);
														break;
													case 13:
														columns = Math.max(columns, value);
														break;
													case 14:
														arrayProps.setMode(3);
														arrayProps.setSize(FloatMath.scale(value));
														break;
													case 15:
														arrayProps.setKind(3);
														arrayProps.setSpacing(FloatMath.scale(value));
														break;
													default:
														break;
												}
											}
											// Columns are added after all switches are read, so
											// each copy carries the last alignment given.
											for (int c = 0; c < columns; c++) {
												arrayProps.items.append(column.copy(), 1);
											}
											arrayProps.setColumnWidth(25);
											TreeElement row = addGroup(element, style, false);
											int argumentCount = arguments.size();
											// Arguments fill rows left to right; with ',' as list
											// separator, \a\co2(a,b,c) gives the rows a,b and c.
											int cellsInRow = 0;
											int argumentIndex = 0;
											while (argumentIndex < argumentCount) {
												Object argument = arguments.get(argumentIndex);
												argumentIndex++;
												TextRun cellRun = (TextRun) argument;
												// Start a new row once the current one holds the requested number of columns
												if (cellsInRow >= columns) {
													row = addGroup(element, style, false);
													cellsInRow = 0;
												}
												TreeElement cell = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), new NumericCondition(8), style);
												appendAll(cell, parseTokens(cellRun));
												row.appendChild(cell);
												cellsInRow++;
											}
											node = element;
											break;
										}
										case 1: {
											DelimiterProps delimiter = new DelimiterProps();
											int size = switches.size();
											String previous = "";
											int index = 0;
											// Delimiter: previous tracks only \b and the side
											// switches \rc, \lc and \bc, because other switches
											// continue before it is updated. A switch after a side
											// switch gives its second character to that side.
											while (index < size) {
												Object item = switches.get(index);
												index++;
												String option = (String) item;
												int optionIndex = names.indexOf(option);
												if (optionIndex != 1) {
													switch (optionIndex) {
														case 16:
														case 17:
														case 18:
															// The first side switch straight after \b clears
															// both sides, so only the sides named later are
															// drawn; \b\lc\[(x) ends with begin '[' and end set
															// to the zero character.
															if ("\\b".equals(previous)) {
																delimiter.setBegin('\0');
																delimiter.setEnd('\0');
															}
															break;
														default:
															switch (names.indexOf(previous)) {
																case 16:
																	delimiter.setEnd(option.charAt(1));
																	continue;
																case 17:
																	delimiter.setBegin(option.charAt(1));
																	continue;
																case 18: {
																	delimiter.setBegin(option.charAt(1));
																	// The closing bracket mirrors the opening one
																	char closing = option.charAt(1);
																	// Characters other than ( < [ { are used for both
																	// sides, so | gives | on each side.
																	if (closing != '(') {
																		if (closing != '<') {
																			if (closing != '[') {
																				if (closing == '{') {
																					closing = '}';
																				}
																			} else {
																				closing = ']';
																			}
																		} else {
																			closing = '>';
																		}
																	} else {
																		closing = ')';
																	}
																	delimiter.setEnd(closing);
																	continue;
																}
																default:
																	continue;
															}
													}
												}
												previous = option;
											}
											element = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), delimiter, style);
											TreeElement inner = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), new NumericCondition(8), style);
											// Only the first argument is placed inside.
											appendAll(inner, parseTokens((TextRun) arguments.get(0)));
											element.appendChild(inner);
											node = element;
											break;
										}
										// Spacing: no children are built and the arguments are not
										// read.
										case 2:
											node = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), new MathSpacing(), style);
											break;
										// Fraction: needs two arguments. With only one, get(1)
										// throws and createNodes shows "Error!" for the whole
										// field.
										case 3: {
											node = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), new FractionProps(), style);
											TreeElement numerator = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), new NumericCondition(12), style);
											TreeElement denominator = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), new NumericCondition(11), style);
											node.appendChild(numerator);
											node.appendChild(denominator);
											appendAll(numerator, parseTokens((TextRun) arguments.get(0)));
											appendAll(denominator, parseTokens((TextRun) arguments.get(1)));
											break;
										}
										// N-ary: \su and \pr pick the symbol and \in sets kind 0.
										// \fc or \vc make the next plain switch's second character
										// the symbol, with the flag cleared after \fc and set
										// after \vc. Three arguments are needed (lower limit,
										// upper limit and operand), as in \i\su(1,n,k).
										case 4: {
											CharacterProperty nary = new CharacterProperty();
											nary.setKind(1);
											nary.setFlag(true, Boolean.TRUE, 15210);
											int size = switches.size();
											String previous = "";
											int index = 0;
											while (index < size) {
												Object item = switches.get(index);
												index++;
												String option = (String) item;
												switch (names.indexOf(option)) {
													case 19:
														nary.setCharacter('\u2211');
														continue;
													case 20:
														nary.setCharacter('\u220f');
														continue;
													case 21:
														nary.setKind(0);
														continue;
													case 22:
													case 23:
														previous = option;
														continue;
													default: {
														int previousIndex = names.indexOf(previous);
														if (previousIndex != 22) {
															if (previousIndex != 23) {
																continue;
															}
															nary.setCharacter(option.charAt(1));
															nary.setFlag(true, Boolean.TRUE, 15210);
															continue;
														}
														nary.setCharacter(option.charAt(1));
														nary.setFlag(false, Boolean.FALSE, 15210);
														continue;
													}
												}
											}
											element = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), nary, style);
											TreeElement lowerLimit = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), new NumericCondition(24), style);
											TreeElement upperLimit = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), new NumericCondition(25), style);
											TreeElement operand = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), new NumericCondition(8), style);
											element.appendChild(lowerLimit);
											element.appendChild(upperLimit);
											element.appendChild(operand);
											appendAll(lowerLimit, parseTokens((TextRun) arguments.get(0)));
											appendAll(upperLimit, parseTokens((TextRun) arguments.get(1)));
											appendAll(operand, parseTokens((TextRun) arguments.get(2)));
											node = element;
											break;
										}
										case 5: {
											DelimiterProps delimiter = new DelimiterProps();
											delimiter.setBegin(' ');
											delimiter.setEnd(' ');
											// The separator matches the one parseTokens splits on:
											// ';' when the decimal separator is ',' and ','
											// otherwise. Each argument becomes one item.
											delimiter.setSeparator(NumberFormatter.decimalSeparator() == ',' ? ';' : ',');
											element = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), delimiter, style);
											int size = arguments.size();
											int index = 0;
											while (index < size) {
												Object argument = arguments.get(index);
												index++;
												TextRun itemRun = (TextRun) argument;
												TreeElement listItem = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), new NumericCondition(8), style);
												element.appendChild(listItem);
												appendAll(listItem, parseTokens(itemRun));
											}
											node = element;
											break;
										}
										// All arguments go into one fixed row, each with its own
										// column copy. Alignment switches are read first, so every
										// column gets the last one given.
										case 6: {
											MathPropertiesHolder arrayProps = new MathPropertiesHolder();
											element = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), arrayProps, style);
											TreeElement row = addGroup(element, style, true);
											MathCharRange column = new MathCharRange();
											int size = switches.size();
											int index = 0;
											while (index < size) {
												Object item = switches.get(index);
												index++;
												switch (names.indexOf((String) item)) {
													case 10:
														column.alignment = 1;
														continue;
													case 11:
														column.setAlignment(2);
														continue;
													case 12:
														column.setAlignment(3);
														continue;
													default:
														continue;
												}
											}
											int argumentCount = arguments.size();
											int argumentIndex = 0;
											while (argumentIndex < argumentCount) {
												Object argument = arguments.get(argumentIndex);
												argumentIndex++;
												TextRun cellRun = (TextRun) argument;
												TreeElement cell = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), new NumericCondition(8), style);
												row.appendChild(cell);
												arrayProps.items.append(column.copy(), 1);
												appendAll(cell, parseTokens(cellRun));
											}
											node = element;
											break;
										}
										case 7: {
											TabProperties radical = new TabProperties();
											element = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), radical, style);
											// With one argument the degree slot is left empty and
											// the flag is set; with two, the first is the degree
											// and the second the base.
											if (arguments.size() == 1) {
												element.appendChild(new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), new NumericCondition(7), style));
												TreeElement base = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), new NumericCondition(8), style);
												appendAll(base, parseTokens((TextRun) arguments.get(0)));
												element.appendChild(base);
												radical.setFlag(true, Boolean.TRUE, 15540);
												node = element;
												break;
											}
											TreeElement degree = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), new NumericCondition(7), style);
											appendAll(degree, parseTokens((TextRun) arguments.get(0)));
											element.appendChild(degree);
											TreeElement base = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), new NumericCondition(8), style);
											appendAll(base, parseTokens((TextRun) arguments.get(1)));
											element.appendChild(base);
											node = element;
											break;
										}
										case 8: {
											MathPropertiesHolder scriptProps = new MathPropertiesHolder();
											scriptProps.setMode(3);
											scriptProps.items.append(new MathCharRange(), 1);
											TreeElement scriptElement = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), scriptProps, style);
											TreeElement upperRow = addGroup(scriptElement, style, false);
											TreeElement upper = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), new NumericCondition(8), style);
											upperRow.appendChild(upper);
											TreeElement lowerRow = addGroup(scriptElement, style, false);
											node = scriptElement;
											TreeElement lower = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), new NumericCondition(8), style);
											lowerRow.appendChild(lower);
											int size = switches.size();
											int index = 0;
											while (index < size) {
												ParseResult match = pattern.matcher((String) switches.get(index));
												String option = StringUtils.unescape((String) match.groups().group(1).value, specialChars);
												ParseContext groups = match.groups();
												index++;
												int value;
												if (StringUtils.isNotEmpty((String) groups.group(2).value)) {
													String digits = (String) match.groups().group(2).value;
													value = Integer.parseInt(digits.trim());
												} else {
													value = 0;
												}
												// The empty row gets a space in the format of the filled row's last text
												int optionIndex = names.indexOf(option);
												if (optionIndex != 24) {
													if (optionIndex == 25) {
														appendAll(lower, parseTokens((TextRun) arguments.get(0)));
														TextSpan lastText = (TextSpan) lower.findDescendant(21, 0, true);
														appendAll(upper, parseTokens(TextRun.parseWith(lastText != null ? lastText.attributes : lower.props, " ")));
														scriptProps.setSize(FloatMath.scale(value));
													}
												} else {
													appendAll(upper, parseTokens((TextRun) arguments.get(0)));
													TextSpan lastText = (TextSpan) upper.findDescendant(21, 0, true);
													appendAll(lower, parseTokens(TextRun.parseWith(lastText != null ? lastText.attributes : upper.props, " ")));
													scriptProps.setSize(FloatMath.scale(value));
												}
											}
											break;
										}
										case 9: {
											// Box: all four side flags start on, and \to, \bo, \le
											// and \ri each turn one off; only the first argument
											// is boxed.
											BorderBoxProps box = new BorderBoxProps();
											Boolean enabled = Boolean.TRUE;
											box.setFlag(true, enabled, 15050);
											box.setFlag(true, enabled, 15070);
											box.setFlag(true, enabled, 15080);
											box.setFlag(true, enabled, 15060);
											int size = switches.size();
											int index = 0;
											while (index < size) {
												Object item = switches.get(index);
												index++;
												switch (names.indexOf((String) item)) {
													case 28:
														box.setFlag(false, Boolean.FALSE, 15060);
														continue;
													case 29:
														box.setFlag(false, Boolean.FALSE, 15050);
														break;
													case 30:
														box.setFlag(false, Boolean.FALSE, 15070);
														break;
													case 31:
														box.setFlag(false, Boolean.FALSE, 15080);
														break;
													default:
														break;
												}
											}
											node = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), box, style);
											TreeElement inner = new TreeElement(((FieldNode) FieldContext.current).getDocumentRoot(), new NumericCondition(8), style);
											appendAll(inner, parseTokens((TextRun) arguments.get(0)));
											node.appendChild(inner);
											break;
										}
										default:
											// An unknown first switch throws here, and createNodes
											// turns that into the "Error!" span.
											throw new IllegalArgumentException("Unexpected token.");
									}
									result.add(node);
								} else {
									// Parentheses without a command are kept as plain text
									Token open = (Token) openParens.get(0);
									// Without a command no argument was split, so the whole group
									// is one run. It is rebuilt as one span per character, so
									// (a,b) gives five spans.
									TextRun inner = (TextRun) arguments.get(0);
									addTextSpan(open, result);
									for (int k = 0; k < inner.elements.length; k++) {
										addTextSpan(inner.itemAt(k), result);
									}
									addTextSpan(token, result);
								}
								// These are reset per group, so a following group needs its own
								// switches.
								switches.clear();
								arguments.clear();
							}
							// Pops this ')'. While still nested, the ')' is kept as argument text,
							// matching the '(' kept above.
							openParens.remove(openParens.size() - 1);
							if (openParens.size() > 0) {
								ListUtil.add(argumentTokens, token);
							}
						}
					} else {
						// Arguments are separated by ';' where ',' is the decimal separator
						char decimalSeparator = NumberFormatter.decimalSeparator();
						// 44 and 59 are the character codes of ',' and ';'.
						int listSeparator = 44;
						if (decimalSeparator == ',') {
							listSeparator = 59;
						}
						if (ch == listSeparator && openParens.size() > 0) {
							// A separator splits only at depth one under a command; otherwise it
							// stays as text.
							if (openParens.size() == 1 && switches.size() != 0) {
								arguments.add(new TextRun(argumentTokens).trimWhitespace());
								argumentTokens.clear();
							} else {
								ListUtil.add(argumentTokens, token);
							}
						} else if (openParens.size() > 0) {
							ListUtil.add(argumentTokens, token);
						} else if (command.length() != 0) {
							command.append(ch);
						} else {
							// Plain top-level text becomes one span per character.
							addTextSpan(token, result);
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Builds a one-character span that takes the token's own props object as its attributes.
	 */
	public final void addTextSpan(Token token, ArrayList list) {
		TextSpan span = new TextSpan(((FieldNode) FieldContext.current).getDocumentRoot(), Character.toString(token.ch));
		span.attributes = token.props;
		list.add(span);
	}
}
