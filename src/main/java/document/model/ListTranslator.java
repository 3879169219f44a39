/*
 * Writes list paragraphs as HTML through htmlWriter. writeListItem opens a ul or ol for the
 * paragraph's list level, registers CSS counter rules for sequential multi-level formats, applies
 * the item style and pushes a ListState onto tagStack. popTag later closes that state's open li
 * and element and pops it; flush repeats popTag until the stack is empty. writeListContent writes
 * the label text, and writeIndent emits a fixed-width span padded with non-breaking spaces.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.DoubleList;
import app.io.ListUtil;
import app.io.NodeStack;
import app.io.NumberFormatter;
import app.io.SizeUtil;
import app.io.StringUtils;
import css.StyleContext;
import docx.writer.TextFormatter;
import imaging.ImageExporter;
import java.util.ArrayList;
import java.util.HashMap;

public final class ListTranslator extends LayoutUtils {
	/**
	 * Must stay sorted ascending, because writeListContent binary-searches its three entries.
	 */
	public static final int[] indentSteps = { 30, 40, 50 };
	public ElementWriter options;
	public ContentWriter contentWriter;
	public SaveOptions style;
	public ImageWriter renderer;
	public DirectionState nodeBuilder;
	public HtmlWriter htmlWriter;
	public NodeStack tagStack;
	public int listCounter;
	public boolean active;
	public FlagReader resourceLoader;
	public DocumentConverter layout;
	public CssClassRegistry classRegistry;

	// True when the format holds the placeholders 0..n in order and n is this level's index.
	public static boolean isSequentialMarker(StyleRun level) {
		if (level.getType() != 0) {
			return false;
		}
		final String s = level.getName();
		if ((StringUtils.areEqual(s, ""))) {
			return false;
		}
		int charVal = 0;
		for (int i = 0; i < s.length(); ++i) {
			if (StyleRun.isControlChar(s.charAt(i))) {
				if (s.charAt(i) != charVal) return false;
				charVal++;
			}
		}
		// At least two placeholders are needed. Placeholders 0 and 1 at level index 1 give charVal
		// 2 and true, while a single placeholder at level 0 gives false.
		if (charVal > 1 && level.getLevelIndex() == (charVal - 1)) return true;
		return false;
	}

	@Override
	public final void flush() {
		while (tagStack.size() > 0) {
			popTag();
		}
	}

	public final void writeIndent(final double width, final boolean b) {
		if (width <= 0) {
			return;
		}
		final double cappedWidth = BlockUtil.min(width, 1584.0);
		// Scales the width into a character count. For example, width = 35 gives 24.0, and adding
		// 0.5 before the cast rounds half up.
		final double n = cappedWidth * 0.6857142857142856;
		int i = (int) (n + 0.5);

		final HtmlTagWriter tagWriter = htmlWriter.tagWriter;
		tagWriter.openTag(0, "span");

		while(true) {
			final DeclarationBlock declBlock = new DeclarationBlock();
			final LengthValue length = new LengthValue(7.0, 4);
			final Property fontProperty = new Property(new FontValue(null, null, null, length, null, new QuotedText("Times New Roman")),"font",false);
			declBlock.add(fontProperty);
			final Property displayProperty = new Property("display", CssValue.INLINE_BLOCK);
			declBlock.add(displayProperty);
			final Property widthProperty = new Property("width", new LengthValue(cappedWidth, 4));
			declBlock.add(widthProperty);
			// The -aw-import hint is added only when hints are enabled and either b is set or more
			// than one character is written.
			if (style.writeImportHints && ((b || i > 1))) {
				PropertyKey keywordIndicator;
				if (b) {
					keywordIndicator = CssValue.IMPORT_ON;
				} else {
					keywordIndicator = CssValue.IMPORT_OFF;
				}
				final Property importProperty = new Property("-aw-import", keywordIndicator);
				declBlock.add(importProperty);
			}
			tagWriter.writeStyle(declBlock.toCssText());
			// Writes i - 1 non-breaking spaces and then one plain space, so i = 24 yields 23
			// entities plus a space. A tiny width such as 0.5 rounds i to 0 and still writes the
			// single space. The outer loop runs once, because this inner loop always returns.
			while (true){
				if (--i <= 0) {
					tagWriter.writeText(" ");
					tagWriter.closeTag("span");
					return;
				}
				tagWriter.writeRaw("&#xa0;", false);
			}
		}
	}

	public final void writeListItem(final ShapeNode2 paragraph, final TableCellStyle cellStyle) {
		final DocWriterState listInfo = DocWriterState.forPage(paragraph);
		final StyleRun level = listInfo.getStyleState();
		final SaveOptions saveOptions = this.style;
		final HtmlWriter writer = htmlWriter;
		// Bullet levels open ul. Numbered levels open ol and write start only when the list does
		// not start at 1 and CSS list styles are off.
		if (TextUtils2.isBullet(level)) {
			writer.tagWriter.openTag(0, "ul");
		}
		else {
			writer.tagWriter.openTag(0, "ol");
			final int startAt = listInfo.getStartAt();
			if (startAt != 1 && !saveOptions.cssListStyles) {
				writer.tagWriter.writeAttribute("start", Integer.toString(startAt));
			}
		}
		if (!saveOptions.cssListStyles && !level.isCustomFormat() && !saveOptions.useCssOnly()) {
			final ListTypeInfo typeInfo = ListTypeInfo.forLevel(level);
			writer.tagWriter.writeAttribute("type", typeInfo.htmlType);
		}
		final ContentContext context = paragraph.getContentContext();
		final int levelNumber = cellStyle.getLevelNumber();
		final ListState state = new ListState();
		state.context = context;
		state.level = levelNumber;
		state.counterName = "";
		// Sequential formats use CSS counters instead of native numbering. The third such list,
		// for example, uses class awlist3, made unique by the registry, and counter
		// awlistcounter3.
		if (isSequentialMarker(level)) {
			final StyleWriter2 listStyle = new StyleWriter2();
			final int listCounter = this.listCounter + 1;
			this.listCounter = listCounter;
			final TextFormatter formatter = NumberFormatter.DEFAULT;
			final String s = "awlist" + Integer.toString(listCounter);
			final CssClassRegistry registry = this.classRegistry;
			final String className = registry.uniqueName(s);
			final String counterName = "awlistcounter" + Integer.toString(this.listCounter);
			final int h = listInfo.getStartAt();
			final ValueArray values = new ValueArray();
			values.add(new PropertyKey(counterName));
			// The reset value is one below the start, because each li increments before showing.
			// startAt 5 resets to 4 so the first item shows 5; a start of 1 or less omits the
			// value, and the CSS default of 0 makes the first item show 1.
			if (h > 1) {
				values.add(new IdentValue(h - 1));
			}
			values.seal();
			final ValueList resetList = new ValueList(values);
			final Property resetProperty = new Property(resetList, "counter-reset", false);
			listStyle.declarations.add(resetProperty);
			// Hides the native marker so that only the generated before content labels each item.
			listStyle.set("list-style", "none");
			final HashMap selectorCache = Selectors.CACHE;
			final TextNode2 classSelector = new TextNode2(className);
			registry.addRule(new ChainedMatcher(classSelector, listStyle));
			writer.tagWriter.writeAttribute("class", className);
			final StyleWriter2 itemStyle = new StyleWriter2();
			itemStyle.set("counter-increment", counterName);
			final String format = listInfo.getStyleState().getName();
			final String label = listInfo.getLabel();
			// Text after the last placeholder, then the text between it and the placeholder before.
			int i = format.length() - 1;
			String suffix = "";
			int j = -1;
			for (; i >= 0 && !StyleRun.isControlChar(format.charAt(i)); i--) {
				j = i - 1;
				suffix = format.charAt(i) + suffix;
			}
			j--;
			String separator = "";
			for (; j >= 0 && !StyleRun.isControlChar(format.charAt(j)); j--) {
				separator = format.charAt(j) + separator;
			}
			// For a format of placeholder, ".", placeholder, ")" the suffix is ")" and the
			// separator is ".". A label "3.4)" then keeps 4 - 1 - 1 - 1 = 1 character, "3", so the
			// content becomes "3." then the counter then ")".
			final String labelPrefix = label.substring(0, label.length() - suffix.length() - 1 - separator.length());
			final ValueArray content = new ValueArray();
			content.add(new QuotedText(labelPrefix + separator));
			final CssValue[] counterArgs = { new PropertyKey(counterName) };
			final ValueArray counterValues = new ValueArray(counterArgs);
			content.add(new FunctionValue("counter", counterValues));
			if (!StringUtils.areEqual(suffix, "")) {
				content.add(new QuotedText(suffix));
			}
			content.seal();
			final ValueList contentList = new ValueList(content);
			final Property contentProperty = new Property(contentList, "content", false);
			itemStyle.declarations.add(contentProperty);
			final Fragment element = Selectors.element("li");
			final Object pseudoDefault = PseudoElement.DEFAULT;
			final PseudoElement before = new PseudoElement(1, "before");
			final WrapperNode pseudoSelector = new WrapperNode(element, before);
			final TextNode2 itemClassSelector = new TextNode2(className);
			final ArrayList descendants = new ArrayList<>(1);
			ListUtil.add(descendants, new DescendantSelector(pseudoSelector));
			final CompositeRun selector = new CompositeRun(itemClassSelector, descendants);
			// The rule targets li::before beneath the list's class, so every item of this list
			// shows the composed label.
			registry.addRule(new ChainedMatcher(selector, itemStyle));
			state.counterName = counterName;
		}
		final StyleContext styles = writer.styles;
		final double size = paragraph.getListLabel().getFont().getSize();
		final PictureShape picture = DocWriterState.forPage(paragraph).getStyleState().getPictureBullet();
		String imagePath = null;
		// A picture bullet is exported only when one exists and the label font size is positive.
		// The bullet options are copied from the defaults once and reused, and the scale is
		// rescaled each time to the font size divided by the image width.
		if (picture != null && size > 0.0) {
			final ImageSaveContext imageContext = (ImageSaveContext) styles.imageContext;
			if ((ImageOptions) imageContext.bulletOptions == null) {
				final ImageOptions bulletOptions = ((ImageOptions) imageContext.defaultOptions).copy();
				imageContext.bulletOptions = bulletOptions;
				bulletOptions.customized = true;
			}
			final float scale = (float) size;
			final long imageSize = picture.getImageData().getSize();
			((ImageOptions) imageContext.bulletOptions).scale = scale / SizeUtil.widthOf(imageSize);
			final DocWriterState saved = ((ImageExporter) imageContext.exporter).save(picture, (ImageOptions) imageContext.bulletOptions);
			if (saved != null) {
				imagePath = (String) saved.value;
			}
		}
		final DocWriterState current;
		(current = DocWriterState.forPage(paragraph)).refresh();
		final StyleWriter2 listItemStyle = new StyleWriter2();
		listItemStyle.setMargins(0.0, 0.0, 0.0, 0.0);
		final ParagraphStyleResolver resolver = new ParagraphStyleResolver();
		resolver.setIndent(0.0);
		resolver.resolve(WordCssUtil.getParagraphFormatting(paragraph), paragraph.getRunFormat().getSource()).writeTo(listItemStyle);
		// An exported bullet image takes priority. Otherwise list-style-type is set only under CSS
		// list styles or CSS-only output.
		if (StringUtils.hasText(imagePath)) {
			listItemStyle.setUri("list-style-image", imagePath);
		}
		else {
			final SaveOptions styleOptions = (SaveOptions) styles.options;
			if (styleOptions.cssListStyles || styleOptions.useCssOnly()) {
				listItemStyle.set("list-style-type", ListTypeInfo.forLevel(current.getStyleState()).cssType);
			}
		}
		styles.applyStyle(listItemStyle);
		// The pushed state is what peekTag, currentDepth and popTag read until popTag removes it.
		this.tagStack.push(state);
	}

	public final void writeListContent(final ShapeNode2 paragraph, final ShapeNode runFormat, final String s) {
		// Key 265 of runFormat receives the paragraph run format's source before the label text is
		// written.
		runFormat.setProperty(265, paragraph.getRunFormat().getSource());
		final HtmlWriter writer = this.htmlWriter;
		final HtmlTagWriter tagWriter = writer.tagWriter;
		if (paragraph.format.isBidi()) {
			tagWriter.openTag(0, "span");
			tagWriter.writeAttribute("dir", "rtl");
		}
		if (this.style.listLabelMode == 0) {
			this.contentWriter.write(runFormat, s);
		}
		else {
			final TabStops tabStops = paragraph.tabStops;
			// No span is needed when every tab stop is a standard indent step or a default one.
			boolean wrap;
			findWrap: {
				// Any tab-stop kind other than 10 always wraps. Under kind 10, stops at 30 and 40
				// write no span, but a stop at 45 with non-default alignment does.
				if (tabStops.getKind() == 10) {
					int i = 0;
					while (true) {
						if (i >= tabStops.getCount()) {
							wrap = false;
							break findWrap;
						}
						if (BlockUtil.binarySearch(indentSteps, 3, tabStops.getPosition(i)) < 0 && !StyleOps.isDefault(tabStops.getAlignment(i))) {
							break;
						}
						i++;
					}
				}
				wrap = true;
			}
			if (wrap) {
				tagWriter.openTag(0, "span");
				writer.styles.writeParagraphStyle(paragraph.getParagraphFormat(), 3, 4, null);
			}
			this.contentWriter.write(runFormat, s);
			if (wrap) {
				tagWriter.closeTag("span");
			}
		}
		// Closes the rtl span opened above; both checks read the same bidi flag.
		if (paragraph.format.isBidi()) {
			tagWriter.closeTag("span");
		}
	}

	public final int currentDepth() {
		if (this.peekTag() != null) {
			return this.peekTag().level;
		}
		// Returns -1 when no list is open.
		return -1;
	}

	public final ListState peekTag() {
		NodeStack stack;
		if ((stack = this.tagStack).size() > 0) {
			return (ListState) stack.peek();
		}
		return null;
	}

	public final void popListItem() {
		// The li is closed only once the top list has counted at least one item.
		if (this.peekTag() != null && this.peekTag().itemCount > 0) {
			final HtmlWriter writer;
			(writer = this.htmlWriter).tagWriter.closeTag("li");
			// Drops the last entry of the indent list.
			final DoubleList indents = (DoubleList) writer.styles.indents;
			final int size = indents.size;
			final int index = size - 1;
			ArrayUtils.checkIndex(index, size - 1);
			final int newSize = indents.size - 1;
			indents.size = newSize;
			// index equals the new size, so this copy never runs; only the vacated last slot is
			// reset to 0.0.
			if (index < newSize) {
				final double[] items = indents.items;
				ArrayUtils.copy(items, size, items, index, newSize - index);
			}
			indents.items[indents.size] = 0.0;
		}
	}

	public final void popTag() {
		this.currentDepth();
		// The li is closed before the list element and the state is popped last, so popListItem
		// still sees this list on top.
		this.popListItem();
		this.htmlWriter.tagWriter.closeElement();
		this.tagStack.pop();
	}
}
