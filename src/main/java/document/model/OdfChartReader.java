/*
 * Converts a chart stored as an OpenDocument chart object inside a shape's OLE data into the
 * document's own chart model, and can write a re-rendered copy back into that OLE data.
 * importChart opens the embedded package, walks content.xml with nested findNextMatch loops and
 * fills a ChartData with the cell table, title, plot area (axes, series, data points) and legend.
 * It then builds a new ShapeNode and asks createChart for a template chart, once for the main type
 * and once for each distinct series chart class. It fills the series from table cells through
 * readCategoryLabels and parseNumbers. applyAxisSettings, applySeriesStyle, applyMarker and
 * createSeriesFormat carry parsed styles onto axes, series, points and titles, while
 * computeManualLayout turns absolute positions into fractions of the owner shape's size, so
 * importChart stores the owner in the document field before anything else. exportChart runs
 * importChart, renders the result and stores the exported bytes in the shape's OLE data.
 */
package document.model;

import java.util.ArrayList;
import java.util.Iterator;
import app.io.AttributeToken;
import app.io.BlockUtil;
import app.io.CellRange;
import app.io.CollectionUtil;
import app.io.DocumentEntry;
import app.io.ImageRelationship;
import app.io.KeywordMap;
import app.io.ListUtil;
import app.io.LocaleInfo;
import app.io.Locales;
import app.io.NameIndex;
import app.io.NumberFormatter;
import app.io.PatternMatch;
import app.io.StateFactory;
import app.io.StreamReader;
import app.io.StringUtils;

/**
 * The static helpers need no instance; the instance methods read the document field, which
 * importChart sets, so one reader should not convert two shapes at the same time.
 */
public final class OdfChartReader
{
	/**
	 * Owner shape of the chart being imported; its width and height are the divisors in
	 * computeManualLayout, so it must be set before computeManualLayout, createSeriesFormat or
	 * applyAxisSettings run.
	 */
	public ShapeNode document;

	// Matches things like Sheet1.A1 or $Sheet2.$K$2
	public static final KeywordMap cellRefPattern = new KeywordMap("^(([^\\.]+)?\\.)?(\\$?([A-Z]+)\\$?(\\d+)$)", 66);

	/**
	 * Resolves a reference such as "$Sheet2.$K$2" by taking regex group 4 ("K") as column letters
	 * and group 5 ("2") as the row, minus one to make it zero-based (row 1). The sheet part in
	 * group 2 is ignored, so every reference resolves against whichever single table the caller
	 * passes. Callers read the low 32 bits and the high 32 bits of the packed result as separate
	 * indexes.
	 */
	public static long parseCellAddress(String address)
	{
		PatternMatch m = cellRefPattern.match(address);
		int column = ColumnIndex.fromLetters((String) m.getGroups().getGroup(4).value);
		int row = NumberFormatter.parseInt((String) m.getGroups().getGroup(5).value) - 1;
		return ListUtil.pack(column, row);
	}

	/**
	 * Returns one text per cell of a range formula such as "Sheet1.B2:Sheet1.B5"; a formula with
	 * no colon yields a range from the cell to itself. Text is the decoded document text of the
	 * cell when it has any, otherwise the cell's plain label.
	 */
	public static String[] readCategoryLabels(StyleSheetList scope, String formula)
	{
		String[] splitName = StringUtils.splitOnChar(':', formula);

		long addr = parseCellAddress(splitName[0]);
		long endAddr = splitName.length == 1 ? addr : parseCellAddress(splitName[1]);
		// The low and high halves of both packed addresses become the range corners, and the array
		// length comes from range.lastIndex + 1.
		CellRange range = CellRange.of((int) (addr), (int) (addr >> 32), (int) (endAddr), (int) (endAddr >> 32));
		String[] categories = new String[range.lastIndex + 1];

		// Restarts from the range's own start so the walk begins at the normalized corner rather
		// than at the first address written in the formula.
		addr = range.packedStart();
		for (int i = 0; i < categories.length; i++ )
		{
			// Only the outer index (high half plus i) advances; the inner index stays fixed, so
			// the range is read along a single line of cells.
			LayoutCounter cell = scope.get((int) (addr >> 32) + i).get((int) addr);
			// A cell whose parent has a doc id uses the decoded text of that id; all other cells
			// fall back to the label field.
			categories[i] = cell.parent.getDocId() != null ? StringUtils.decodeWith(cell.parent.getDocId().getText(), StringUtils.CHARSET) : cell.label;
		}

		return categories;
	}

	/**
	 * Builds a ChartSpace for the given chart type from a bundled XML template, then tunes the
	 * chart-type options from the plot-area properties. Type 5, and type 1 when neither property
	 * 64 nor the boolean value is set, keep the default template 14. Any type outside 0 to 11
	 * throws.
	 */
	public static ChartSpace createChart(int chartType, BooleanPropertyValue properties)
	{
		ChartSpace chartSpace = new ChartSpace(false);

		// Index of the template entry in the chart types resource
		int templateIndex = 14;
		// Example: type 1 with property 64 false and getBooleanValue true selects 17 when property
		// 10 is set and 20 otherwise; with property 64 true it selects 9 or 6 instead.
		switch (chartType)
		{
				case 0:
					// In every pair below, a true boolean value selects the template whose element
					// name below is the 3D variant; here 3 maps to area3DChart and 0 to areaChart.
					templateIndex = properties.getBooleanValue() ? 3 : 0;
					break;
				case 1:
					// Property 64 switches type 1 to the bar templates; the break inside the if
					// keeps the column choice below from overwriting it.
					if ((Boolean) properties.getProperty(64))
					{
						templateIndex = properties.getBooleanValue() ? 9 : 6;
						break;
					}
					if (properties.getBooleanValue())
						templateIndex = (Boolean) properties.getProperty(10) ? 17 : 20;
					break;
				case 2:
					templateIndex = 12;
					break;
				case 3:
					templateIndex = properties.getBooleanValue() ? 27 : 26;
					break;
				case 4:
				// Types 4 and 7 share template 30; they are told apart only later, by the value
				// written to option 32.
				case 7:
					templateIndex = 30;
					break;
				// Type 5 keeps the default index 14, which maps to colChart.
				case 5:
					break;
				case 6:
					templateIndex = properties.getBooleanValue() ? 25 : 22;
					break;
				case 8:
					templateIndex = 21;
					break;
				case 9:
					templateIndex = 31;
					break;
				case 10:
					templateIndex = 32;
					break;
				case 11:
					templateIndex = properties.getBooleanValue() ? 34 : 33;
					break;
				// Unknown types fail here, before the resource is opened.
				default:
					throw new IllegalArgumentException("Unexpected chart type.");
		}

		LocaleInfo locale = Locales.current;
		// The template file is loaded as a resource next to DocumentModel and is closed in the
		// finally block below.
		StreamReader templateStream = StringUtils.openResource("Aspose.Words.Resources.ChartTypes.xml", DocumentModel.class);
		try
		{
			// Rewinds the resource stream so the template reader starts at the first byte.
			templateStream.setPosition(0L);
			TemplateReader templateReader = new TemplateReader(templateStream, new TemplateReaderOptions());
			// A scratch entry holding only an empty root element gives ChartXmlContexts.create a
			// document to bind to; the chart data itself comes from the template reader swapped in
			// below.
			DocumentEntry entry = new DocumentEntry("document.xml", "test");
			StreamReader entryStream = new StreamReader(0);
			entry.stream = entryStream;
			StringUtils.writeTo("<document />", entryStream);
			entry.stream.setPosition(0L);
			ChartXmlContext context = ChartXmlContexts.create(entry);
			// The entry's own reader is pushed onto the stack before the template reader replaces
			// it, so readChartSpace consumes template XML while still using this context's state.
			context.readerStack.push(context.reader);
			context.reader = templateReader;

			String elementName;
			// Groups of indexes share one element name; every index produced by the switch above
			// has a case here, so the empty fallback name is not reached from this method.
			switch (templateIndex)
			{
					case 0:
					case 1:
					case 2:
						elementName = "areaChart";
						break;
					case 3:
					case 4:
					case 5:
						elementName = "area3DChart";
						break;
					case 6:
					case 7:
					case 8:
						elementName = "barChart";
						break;
					case 9:
					case 10:
					case 11:
						elementName = "bar3DChart";
						break;
					case 12:
					case 13:
						elementName = "bubbleChart";
						break;
					case 14:
					case 15:
					case 16:
						elementName = "colChart";
						break;
					case 17:
						elementName = "col3DChart";
						break;
					case 18:
					case 19:
					case 20:
						elementName = "col3DClusteredChart";
						break;
					case 21:
						elementName = "doughnutChart";
						break;
					case 22:
					case 23:
					case 24:
						elementName = "lineChart";
						break;
					case 25:
						elementName = "line3DChart";
						break;
					case 26:
						elementName = "pieChart";
						break;
					case 27:
						elementName = "pie3DChart";
						break;
					case 28:
					case 29:
						elementName = "ofPieChart";
						break;
					case 30:
						elementName = "radarChart";
						break;
					case 31:
						elementName = "scatterChart";
						break;
					case 32:
						elementName = "stockChart";
						break;
					case 33:
						elementName = "surfaceChart";
						break;
					case 34:
						elementName = "surface3DChart";
						break;
					default:
						elementName = "";
						break;
			}

			// Walks the children of the chartTypes root; only the child named elementName is
			// entered, and each of its child elements is passed to readChartSpace, which fills the
			// same chartSpace. Every other child is skipped whole.
			while (context.reader.findNextMatch(0, "chartTypes"))
			{
				if (StringUtils.areEqual(((AttributeToken) context.reader.owner).getName(), elementName))
				{
					while (context.reader.findNextMatch(0, elementName))
						ChartSpaceReader.readChartSpace(context, chartSpace);
					continue;
				}
				context.reader.skipToElementEnd();
			}
		}
		finally
		{
			// Closing in finally releases the resource even when template parsing throws.
			templateStream.close();
		}

		// The options below act on the chart type that the template produced.
		ChartContext chartContext = chartSpace.model.graph.getChartType();
		OptionMap options = chartContext.getOptions();
		// When property 51 or 41 is set, except for the types 4 and 7 that share template 30,
		// option 17 becomes 100 and option 12 becomes 2 for property 51 or 1 for property 41
		// alone.
		if (((Boolean) properties.getProperty(51) || (Boolean) properties.getProperty(41)) && chartType != 7 && chartType != 4)
		{
			options.set(17, 100);
			options.set(12, (Boolean) properties.getProperty(51) ? 2 : 1);
		}
		// Option 32 is the only setting that separates type 4 (value 0) from type 7 (value 2),
		// since both were built from template 30.
		if (chartType == 4)
			options.set(32, 0);
		if (chartType == 7)
			options.set(32, 2);
		// When property 10 is off and the template set option 2, its value is passed to the axes
		// through applyOption and then cleared from the chart type so it is not held in both
		// places.
		if (!(Boolean) properties.getProperty(10) && chartContext.getOptions().values.keys.contains(2))
		{
			int value = (Integer) options.get(2);
			chartSpace.model.graph.axes.applyOption(value);
			options.set(2, null);
		}
		return chartSpace;
	}

	/**
	 * Fills a series option map from up to three optional sources: character properties of
	 * seriesStyle become a visible data-label text format under key 17; typed properties from
	 * dataPointCache set keys 10, 12, 8, 9, 6 and the marker kind under key 2; a caption on
	 * dataPoint becomes key 5. importChart calls it once for series defaults and once for each
	 * styled data point.
	 */
	public static void applySeriesStyle(LazyAttributesHolder dataPointCache, LazyAttributesHolder seriesStyle, LayoutStep dataPoint, SeriesOptions series, int chartType)
	{
		if (seriesStyle != null)
		{
			PropertySet textProps = seriesStyle.characterProperties;
			// A style with no character properties adds no key 17 entry, so an empty style leaves
			// the labels untouched.
			if (textProps != null && textProps.getCount() != 0)
			{
				PlotArea dataLabels = new PlotArea();
				DocxWriterBase.applyCharacterProps(textProps, dataLabels.getChartArea());
				// Making the text body visible is what lets the copied character formatting show
				// on the labels.
				dataLabels.getTextBody().getProperties().visible = true;
				series.put(17, dataLabels);
			}
		}

		if (dataPointCache != null)
		{
			// Wrapping the lazy attributes gives typed access to the property values read below.
			AbstractNode styleCache = new BooleanPropertyValue(dataPointCache.getLazyAttributes());

			// Property 6 value 1 sets key 10 and value 2 sets key 12, each leaving the other key
			// as it was; 3 sets both; any other value writes false to both.
			switch ((Integer) styleCache.getProperty(6))
			{
					case 1:
						series.put(10, Boolean.TRUE);
						break;
					case 2:
						series.put(12, Boolean.TRUE);
						break;
					case 3:
						series.put(12, Boolean.TRUE);
						series.put(10, Boolean.TRUE);
						break;
					default:
						series.put(12, Boolean.FALSE);
						series.put(10, Boolean.FALSE);
						break;
			}

			// Keys 8 and 9 are copied from properties 8 and 7 without any mapping.
			series.put(8, (Boolean) styleCache.getProperty(8));
			series.put(9, (Boolean) styleCache.getProperty(7));

			// Key 6 is written only for a non-empty property 9, so an empty string keeps any
			// earlier value.
			if (StringUtils.isNotEmpty((String) styleCache.getProperty(9)))
				series.put(6, (String) styleCache.getProperty(9));

			int markerType;
			// Maps property 30 onto a marker kind; several source values share one kind (4, 5 and
			// 10 all give 8; 6, 7 and 8 give 1), and any unlisted value gives 0.
			switch ((Integer) styleCache.getProperty(30))
			{
					case 1:
						markerType = 2;
						break;
					case 2:
						markerType = 3;
						break;
					case 3:
						markerType = 9;
						break;
					case 4:
					case 5:
					case 10:
						markerType = 8;
						break;
					case 6:
					case 7:
					case 8:
						markerType = 1;
						break;
					case 9:
						markerType = 6;
						break;
					case 11:
						markerType = 5;
						break;
					case 12:
						markerType = 7;
						break;
					case 13:
						markerType = 4;
						break;
					default:
						markerType = 0;
						break;
			}

			// Only some marker kinds are allowed for each chart type
			switch (chartType)
			{
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 6:
					case 15:
						// For these chart types only kinds 1, 3, 6, 8 and 9 are kept; for example
						// property 30 equal to 1 gives kind 2, which is not in the list, so it
						// becomes 0.
						if (markerType != 1 && markerType != 3 && markerType != 6 && markerType != 8 && markerType != 9)
							markerType = 0;
						break;
					case 7:
					case 8:
					case 9:
					case 12:
						// For chart types 7, 8, 9 and 12 only kinds 2, 3, 5 and 7 survive.
						if (markerType != 2 && markerType != 3 && markerType != 5 && markerType != 7)
							markerType = 0;
						break;
					case 10:
					case 11:
						// For chart types 10 and 11 only kinds 3, 4, 5 and 7 survive.
						if (markerType != 3 && markerType != 4 && markerType != 5 && markerType != 7)
							markerType = 0;
						break;
					default:
						// Any other chart type, such as 5 or 13, always gets kind 0.
						markerType = 0;
						break;
			}
			// Key 2 is written whenever a data-point style is present, even when the result is 0.
			series.put(2, markerType);
		}

		if (dataPoint != null)
		{
			// The caption becomes a literal label entry; marking it not source-linked keeps it
			// from being replaced by linked data.
			String legendEntry = dataPoint.getCaption();
			if (legendEntry != null)
			{
				Identifier entryIndex = new Identifier();
				entryIndex.setValue(legendEntry);
				entryIndex.sourceLinked = false;

				series.put(5, entryIndex);
			}
		}
	}

	/**
	 * Copies a data point's border style onto a marker and sets its symbol from the point's cached
	 * properties 40, 53, 54 and 55; a point with no properties leaves the marker unchanged.
	 */
	public static void applyMarker(CachedLayoutNode point, SeriesPaint marker)
	{
		if (point.getProps() == null)
			return;

		DocxWriterBase.applyBorderSettings(point.getProps(), marker.getElement(), false);
		// A positive property 40 is stored in marker attribute 1 when the marker's target is
		// empty; otherwise the target is cleared instead.
		if ((Integer) point.getCache().getProperty(40) > 0)
		{
			int value = (Integer) point.getCache().getProperty(40);
			if (marker.target.isEmpty())
				marker.attrs.set(1, value);
			else
				marker.target.clear();
		}

		MarkerHolder markerFormat = marker.getMarker();
		// Property 54 equal to 2 turns option 24 on and derives a symbol style from property 53;
		// values not listed, such as 16, keep the default 5.
		if ((Integer) point.getCache().getProperty(54) == 2)
		{
			marker.target.getOptions().set(24, Boolean.TRUE);
			int symbolStyle = 5;
			switch ((Integer) point.getCache().getProperty(53))
			{
					case 1:
						symbolStyle = 8;
						break;
					case 10:
						symbolStyle = 9;
						break;
					case 11:
						symbolStyle = 11;
						break;
					case 12:
						symbolStyle = 7;
						break;
					case 9:
						symbolStyle = 1;
						break;
					case 2:
						symbolStyle = 3;
						break;
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
					case 8:
					case 15:
					case 13:
						symbolStyle = 0;
						break;
					case 14:
						symbolStyle = 2;
						break;
			}
			markerFormat.attrs.set(0, symbolStyle);

			// The size is truncated to an int before the check, so 1.9 becomes 1 and throws, while
			// 72.9 becomes 72 and passes.
			int markerSize = (int) ((Double) point.getCache().getProperty(55)).doubleValue();
			if (markerSize < 2 || markerSize > 72)
				throw new IllegalArgumentException("Marker size has to be in range from 2 to 72.");

			markerFormat.attrs.set(1, markerSize);
			// A fresh element receives the point's border settings and then fill mode 1, so the
			// symbol is styled separately from the marker line.
			markerFormat.attrs.set(2, new ChartElement());
			DocxWriterBase.applyBorderSettings(point.getProps(), markerFormat.getTarget(), false);
			markerFormat.getTarget().getDataStyle().setFillMode(1);
		}

		// Property 54 equal to 0 turns option 24 off and resets the symbol style to 5; other
		// values of property 54 leave both untouched.
		if ((Integer) point.getCache().getProperty(54) == 0)
		{
			marker.target.getOptions().set(24, Boolean.FALSE);
			markerFormat.attrs.set(0, 5);
		}

		// For chart type 6 with fill type 3 and symbol style 5, the element gets a new ShapeStyle
		// and its data style takes the element's fill.
		if (marker.target.getChartType() == 6 && marker.getElement().getDataStyle().getFill().getFillType() == 3 && marker.getMarker().getStyle() == 5)
		{
			marker.getElement().style = new ShapeStyle();
			marker.getElement().getDataStyle().setFill(marker.getElement().getFill());
		}
	}

	/**
	 * Reads a range through readCategoryLabels and parses each text as a double. With
	 * skipTextCells true, a cell that parses to NaN becomes 0, so the result is never null; with
	 * it false, the first NaN makes the whole result null. Example: values parsing to 1, NaN, 3
	 * give {1, 0, 3} or null.
	 */
	public static double[] parseNumbers(StyleSheetList table, String formula, boolean skipTextCells)
	{
		String[] values = readCategoryLabels(table, formula);

		double[] doubleValues = new double[values.length];

		for (int i = 0; i < doubleValues.length; i++ )
		{
			doubleValues[i] = NumberFormatter.parseDouble(values[i]);

			if (Double.isNaN(doubleValues[i]) && skipTextCells)
				doubleValues[i] = 0;

			if (Double.isNaN(doubleValues[i]))
				return null;
		}

		return doubleValues;
	}

	/**
	 * Builds a ChartTitle from a parsed title: a null source gives null, non-empty text produces a
	 * body with exactly one paragraph holding one run of that text, then border, character
	 * properties and a position-only layout are applied.
	 */
	public final ChartTitle createSeriesFormat(TitleSource titleSource, TitleOwner context)
	{
		if (titleSource == null)
			return null;

		ChartTitle defaultTitle = new ChartTitle(context);

		if (StringUtils.isNotEmpty(titleSource.text))
		{
			String formula = titleSource.text;
			if (StringUtils.isNotEmpty(formula))
			{
				// A body is created only when the title has none, so existing paragraph formatting
				// is kept and reused below.
				if (defaultTitle.text == null)
					defaultTitle.text = new TextElement();

				TextElement textElement = defaultTitle.text;
				if (textElement.body == null)
				{
					// Builds a single default paragraph for the title text
					SeriesGroup newFrame = new SeriesGroup();
					// The paragraph starts from a copy of the title's text properties, or from
					// none when the title has no text properties.
					ParagraphProps titleProps = defaultTitle.textProperties;
					ParagraphProps paragraphDefaults = titleProps != null ? titleProps.clonedCopy() : null;
					Container3 paragraph = new Container3(0);
					paragraph.runs = new ArrayList<>();
					paragraph.style = null;
					paragraph.properties = paragraphDefaults;
					ParagraphMark mark = paragraph.getParagraphMark();
					mark.isSet = true;
					ParagraphProps markProps = mark.getParagraphProps();
					markProps.setFontSize(new Measure(1400));
					markProps.set(1, Boolean.FALSE);
					markProps.set(7, Boolean.FALSE);
					markProps.set(18, 0);
					markProps.set(16, 0);
					markProps.set(8, new Measure(1200));
					markProps.set(15, new Measure(0));
					markProps.set(2, 0.0);
					// The paragraph mark receives a two-stop gradient fill, with stops at
					// positions 0.65 and 0.35.
					GradientFill gradient = new GradientFill();
					gradient.type = 12;
					GradientStop firstStop = new ColorStop(9);
					firstStop.position = 0.65;
					GradientStop secondStop = new ColorStop(8);
					secondStop.position = 0.35;
					ListUtil.add(gradient.getStops(), firstStop);
					ListUtil.add(gradient.getStops(), secondStop);
					markProps.setFill(new FillFormat(gradient));
					ParagraphProps runDefaults = defaultTitle.textProperties;
					ParagraphProps runProps = runDefaults != null ? runDefaults.clonedCopy() : null;
					// The new run is parented to the paragraph before being added, the same order
					// used for the replacement run below.
					FrameImpl newRun = new SeriesProps(runProps);
					newRun.setParent(paragraph);
					ListUtil.add(paragraph.runs, newRun);
					newFrame.addParagraph(paragraph);
					// Kind 1 is set together with the body so the text element is treated as
					// holding its own rich text.
					textElement.kind = 1;
					textElement.body = newFrame;
				}

				SeriesGroup frame = defaultTitle.text.body;

				// Takes the properties of the first run that is not a default style holder
				ArrayList paras = frame.getParagraphs();
				int paraCount = paras.size();
				ParagraphProps defParagraphProps = null;
				boolean found = false;
				// The found flag ends the outer loop after the first run that is not a
				// DefaultStyleHolder, so only that run's properties are used.
				for (int p = 0; p < paraCount && !found; p++ )
				{
					ArrayList runs = ((Container3) paras.get(p)).runs;
					int runCount = runs.size();
					for (int r = 0; r < runCount; r++ )
					{
						FrameImpl j = (FrameImpl) runs.get(r);
						if (j instanceof DefaultStyleHolder)
							continue;

						defParagraphProps = j.getRunProperties();
						found = true;
						break;
					}
				}
				// When no paragraph has a usable run, the first paragraph's default run properties
				// are used, which needs at least one paragraph in the frame.
				if (!found)
					defParagraphProps = ((Container3) frame.getParagraphs().get(0)).getDefaultRunProperties();

				ArrayList paragraphs = defaultTitle.text.body.getParagraphs();
				// Keeps only the first paragraph; the rest are removed from the end.
				while (paragraphs.size() != 1)
					paragraphs.remove(paragraphs.size() - 1);

				Container3 iterator = (Container3) paragraphs.get(0);
				// All runs are replaced by one run holding the title source text, formatted like
				// the run found above.
				iterator.runs.clear();

				SeriesProps run = new SeriesProps(defParagraphProps.clonedCopy());
				run.setParent(iterator);
				ListUtil.add(iterator.runs, run);

				// Clearing the reference leaves the literal run text as the title's only source.
				defaultTitle.text.reference = null;
				run.text = formula;
			}
			else
			{
				defaultTitle.text = null;
			}
		}

		// Border settings from the title's style go onto the title frame whether or not there is
		// text.
		DocxWriterBase.applyBorderSettings(titleSource.getProps(), defaultTitle.getFrame(), false);
		TextElement titleText = defaultTitle.text;
		// Character formatting goes to the title's text format when it has no text body, otherwise
		// to the mark of its first paragraph.
		ParagraphProps paraProps = titleText == null ? defaultTitle.getTextFormat().getProperties() : ((Container3) titleText.body.getParagraphs().get(0)).getParagraphMark().getParagraphProps();
		DocxWriterBase.applyCharacterProps(titleSource.getProps().characterProperties, paraProps);

		// Width and height are passed as NaN, so only the x and y fractions can be set for a
		// title.
		defaultTitle.layout = this.computeManualLayout(titleSource.left, titleSource.top, Double.NaN, Double.NaN, titleSource.getProps());

		return defaultTitle;
	}

	/**
	 * Turns absolute position and size into fractions of the owner shape's width and height; for
	 * example left 2.0 on a shape 8.0 wide gives x 0.25. Lazy attribute 1 set to true suppresses
	 * position, attribute 2 suppresses size, and NaN inputs or a zero shape dimension skip that
	 * field.
	 */
	public final TPoint computeManualLayout(double left, double top, double width, double height, LazyAttributesHolder item)
	{
		TPoint layout = new TPoint();

		Object autoOptionVal = item.getLazyAttributes().values.get(1);
		// A missing attribute counts as false, so position is computed unless auto mode is stated
		// explicitly.
		boolean autoMode = (autoOptionVal != null) && (Boolean) autoOptionVal;

		if (!autoMode)
		{
			if (!Double.isNaN(left) && !BlockUtil.isZero(document.getWidth()))
				layout.x = left / document.getWidth();

			if (!Double.isNaN(top) && !BlockUtil.isZero(document.getHeight()))
				layout.y = top / document.getHeight();
		}

		Object autoOptionVal2 = item.getLazyAttributes().values.get(2);
		boolean autoMode2 = (autoOptionVal2 != null) && (Boolean) autoOptionVal2;
		if (!autoMode2)
		{
			if (!Double.isNaN(width) && !BlockUtil.isZero(document.getWidth()))
				layout.width = width / document.getWidth();

			if (!Double.isNaN(height) && !BlockUtil.isZero(document.getHeight()))
				layout.height = height / document.getHeight();
		}

		// With no coordinate set, null is returned so the caller stores no manual layout at all.
		if (Double.isNaN(layout.x) && Double.isNaN(layout.y) && !layout.hasWidth() && !layout.hasHeight())
			return null;

		// Both modes are set to 0 for every layout returned.
		layout.xMode = 0;
		layout.yMode = 0;

		return layout;
	}

	/**
	 * Copies a parsed axis onto an axis box of the chart: a null box does nothing, a null axis
	 * hides the box, and otherwise title, lines, text, visibility, units, tick marks, scaling,
	 * crossing, gridlines and number format come from the axis style's cached properties.
	 */
	public final void applyAxisSettings(ChartSeries axis, PortBox x)
	{
		if (x == null)
			return;
		if (axis == null)
		{
			x.setHidden(true);
			return;
		}

		// The title is built before ChartLinker.link runs, so the link step sees the new title.
		x.title = createSeriesFormat(axis.title, x);
		ChartLinker.link(x);
		DocxWriterBase.applyBorderSettings(axis.getProps(), x.getShapeFormat(), false);
		DocxWriterBase.applyCharacterProps(axis.getProps().characterProperties, x.getTextProperties().getChartArea());
		AbstractNode y = axis.getCache();
		// The box is hidden when property 65 is false.
		x.setHidden(!(Boolean) y.getProperty(65));

		int h;
		// Attribute 24 is 2 when property 11 is set and 3 otherwise.
		if (!(Boolean) axis.getCache().getProperty(11))
			h = 3;
		else
			h = 2;
		x.attrs.set(24, h);

		// A NaN in property 26 means no fixed major unit, so the unit is marked automatic.
		if (!Double.isNaN((Double) y.getProperty(26)))
		{
			AxisUnit majorUnit = x.getMajorUnit();
			majorUnit.value = (Double) y.getProperty(26);
			majorUnit.isAuto = false;
			majorUnit.isInherited = false;
		}
		else
		{
			AxisUnit majorUnit = x.getMajorUnit();
			majorUnit.isAuto = true;
			majorUnit.isInherited = false;
		}
		// Property 27 is the number of minor steps per major unit: major 10 with 4 steps gives a
		// minor unit of 2.5. A major value that is NaN, zero or negative makes the quotient fail
		// the check and throws; category axes skip this block.
		if ((Integer) y.getProperty(27) > 0 && !x.isCategoryAxis())
		{
			double unit = x.getMajorUnit().value / (Integer) y.getProperty(27);
			if (unit > 0 && !Double.isNaN(unit))
			{
				AxisUnit minorUnit = x.getMinorUnit();
				minorUnit.value = unit;
				minorUnit.isAuto = false;
				minorUnit.isInherited = false;
			}
			else
				throw new IllegalArgumentException("Expected a positive value.\r\nParameter name: value");
		}

		boolean inner = (Boolean) y.getProperty(58);
		boolean outer = (Boolean) y.getProperty(59);
		// Tick marks: neither flag gives 3, both give 0, only property 58 gives 1, only property
		// 59 gives 2.
		x.attrs.set(16, (!inner && !outer) ? 3 : (inner && outer) ? 0 : (inner) ? 1 : (outer) ? 2 : 2);

		boolean innerLabel = (Boolean) y.getProperty(60);
		boolean outerLabel = (Boolean) y.getProperty(61);
		// Label placement uses the same four-way mapping, from properties 60 and 61.
		x.attrs.set(17, (!innerLabel && !outerLabel) ? 3 : (innerLabel && outerLabel) ? 0 : (innerLabel) ? 1 : (outerLabel) ? 2 : 2);

		// Orientation is 1 when property 43 is false and 0 when it is true.
		x.getScaling().orientation = !(Boolean) y.getProperty(43) ? 1 : 0;

		// Minimum and maximum are set only when not NaN, so the scaling keeps its own bounds
		// otherwise.
		if (!Double.isNaN((Double) y.getProperty(37)))
			x.getScaling().minimum = new SizeValue(((Double) y.getProperty(37)).doubleValue());
		if (!Double.isNaN((Double) y.getProperty(35)))
			x.getScaling().maximum = new SizeValue(((Double) y.getProperty(35)).doubleValue());

		// The crossing value picks a mode: near +Double.MAX_VALUE gives 1, near -Double.MAX_VALUE
		// gives 2, zero gives 0, and any other value such as 5.0 gives mode 3 with 5.0 stored in
		// attribute 6.
		if (BlockUtil.isClose((Double) y.getProperty(4), Double.MAX_VALUE, 1e-10))
			x.setCrosses(1);
		else if (BlockUtil.isClose((Double) y.getProperty(4), -Double.MAX_VALUE, 1e-10))
			x.setCrosses(2);
		else if (BlockUtil.isZero((Double) y.getProperty(4)))
			x.setCrosses(0);
		else
		{
			x.setCrosses(3);
			x.attrs.set(6, (Double) y.getProperty(4));
		}

		// A gridline object is built only when the style name is non-empty and found in the chart
		// family.
		ChartRef majorGridlines = null;
		if (StringUtils.isNotEmpty(axis.majorGridStyle))
		{
			LazyAttributesHolder style = (LazyAttributesHolder) ((StyleRegistry) axis.document).findStyle(axis.majorGridStyle, "chart");
			if (style != null)
			{
				majorGridlines = new ChartRef();
				DocxWriterBase.applyBorderSettings(style, majorGridlines.target, false);
			}
		}

		// Attribute 18 is always written, so an axis with no major grid style stores null here.
		x.attrs.set(18, majorGridlines);

		ChartRef minorGridlines = null;
		if (StringUtils.isNotEmpty(axis.minorGridStyle))
		{
			LazyAttributesHolder style = (LazyAttributesHolder) ((StyleRegistry) axis.document).findStyle(axis.minorGridStyle, "chart");
			if (style != null)
			{
				minorGridlines = new ChartRef();
				DocxWriterBase.applyBorderSettings(style, minorGridlines.target, false);
			}
		}

		// Minor gridlines follow the same rule as the major ones, stored in attribute 19.
		x.attrs.set(19, minorGridlines);

		// A null caption leaves the number format as it was; any non-null caption, even empty,
		// rewrites it.
		String dimension = axis.getCaption();
		if (dimension != null)
		{
			// The anchor is created on first use, owned by this box and sharing its chart context.
			if (x.numberFormatAnchor == null)
			{
				ChartContext context = x.context;
				Anchor anchor = new Anchor(8, false);
				anchor.owner = x;
				anchor.context = context;
				x.numberFormatAnchor = anchor;
			}
			Anchor numberFormat = x.numberFormatAnchor;
			PortBox formatOwner = (PortBox) numberFormat.owner;
			// A missing or source-linked format is replaced by a non-linked "General" Identifier
			// in attribute 21, so the value set below is not overridden by linked data.
			if (formatOwner.getNumberFormat() == null || formatOwner.getNumberFormat().sourceLinked)
			{
				if (formatOwner.getNumberFormat() == null)
				{
					Identifier id = new Identifier();
					((PortBox) numberFormat.owner).attrs.set(21, id);
				}

				formatOwner.getNumberFormat().sourceLinked = false;
				formatOwner.getNumberFormat().setValue("General");
			}

			// A non-empty caption becomes the format code; an empty one falls back to "General"
			// and clears the anchor's context.
			if (StringUtils.isNotEmpty(dimension))
			{
				formatOwner.getNumberFormat().setValue(dimension);
			}
			else
			{
				formatOwner.getNumberFormat().setValue("General");
				ChartContext context = (ChartContext) numberFormat.context;
				if (context != null)
					context.clear();
			}
		}
	}

	/**
	 * Reads the OpenDocument chart embedded in the owner's OLE data and returns a new ShapeNode
	 * holding the converted chart, or null when the shape title does not match, the package has no
	 * content.xml, or no chart element was read. Parsing fills a ChartData first; conversion
	 * happens only after the whole content has been walked.
	 */
	public final ShapeNode importChart(ShapeNode owner)
	{
		// Stored first because computeManualLayout, reached through createSeriesFormat and
		// applyAxisSettings, divides by this shape's size.
		document = owner;
		DocumentModel documentModel = new DocumentModel(1);

		ChartData cd = null;
		// Only shapes whose title is exactly "opendocument.ChartDocument.1" are read, and the
		// package comes from the OLE storage stream "EmbeddedOdf".
		if (owner.getShape() != null && "opendocument.ChartDocument.1".equals(owner.getShape().getTitle()))
		{
			StreamReader embedded = new StateHolder(owner.getShape().getOleObject().data).getStorage().openStorage("EmbeddedOdf");
			// Element and attribute names are compared by their index in this table
			NameIndex names = OdfChartElements.NAMES;
			// The scope bundles the package stream, the style registry and the active reader, and
			// is passed to every nested reader below.
			ColumnSource scope = new ColumnSource(embedded, null, documentModel);
			StyleRegistry styles = scope.content;
			// Without a content.xml entry cd stays null and the method returns null.
			StylesDocument content = (StylesDocument) ((ImageRelationship) ((OdfPackage) scope.source.archive).entries).get("/content.xml");
			if (content != null)
			{
				// Styles are loaded into the scope before content.xml is walked.
				StylesLoader.loadStyles(scope);

				XmlStyleReader reader = new XmlStyleReader(content.data);
				scope.reader = reader;
				ColumnSource.reportVersionTags(scope, "document-content");
				cd = null;
				// Children of document-content are dispatched by name index: 0 is skipped with
				// skipSection, 1 is the body, 2 and 3 are reported as unsupported, and anything
				// else is skipped whole.
				while (reader.findNextMatch(0, "document-content"))
				{
					switch (names.indexOf(((AttributeToken) reader.owner).getName()))
					{
						case 0:
							DocxWriterBase.skipSection(scope, null);
							break;
						case 1:
							// cd is reset whenever a new body or chart container starts, so only
							// the last chart element read survives to conversion.
							cd = null;
							while (scope.reader.findNextMatch(0, "body"))
							{
								switch (names.indexOf(((AttributeToken) scope.reader.owner).getName()))
								{
										// Index 4 matches both the container inside the body and
										// the chart element inside it, because the lookup compares
										// bare names; the nested loop tells them apart by depth.
										case 4:
											cd = null;
											while (scope.reader.findNextMatch(0, "chart"))
											{
												switch (names.indexOf(((AttributeToken) scope.reader.owner).getName()))
												{
														case 4:
															// A new ChartData per chart element, bound to the
															// shared style registry.
															cd = new ChartData(styles);
															// Attributes of the chart element: 24 sets the chart
															// class, 25 the style name, 26 and 27 are parsed as
															// lengths, 28 and 29 are reported unsupported, and
															// anything else is reported as unknown.
															while (scope.reader.nextElement(true))
															{
																switch (names.indexOf(((AttributeToken) scope.reader.owner).getName()))
																{
																		case 24:
																			cd.chartClass = OdfChartElements.parseChartClass(((AttributeToken) scope.reader.owner).getValue());
																			break;
																		case 25:
																			cd.styleName = ((AttributeToken) scope.reader.owner).getValue();
																			break;
																		case 26:
																		{
																			LengthParser.parseLength(((AttributeToken) scope.reader.owner).getValue());
																			break;
																		}
																		case 27:
																		{
																			LengthParser.parseLength(((AttributeToken) scope.reader.owner).getValue());
																			break;
																		}
																		case 28:
																		case 29:
																			scope.reportUnsupported(1, "chart:chart", false);
																			break;
																		default:
																			scope.reportUnknownAttribute("chart:chart", ((AttributeToken) scope.reader.owner).getName());
																			break;
																}
															}
															// Whitespace after the start tag is skipped before
															// the child loop.
															scope.reader.skipWhitespace();

															while (scope.reader.findNextMatch(0, "chart"))
															{
																switch (names.indexOf(((AttributeToken) scope.reader.owner).getName()))
																{
																		case 30:
																			// The chart's cell table is read into a new
																			// StyleSheetList; all later cell lookups for series,
																			// names and categories use it.
																			TableConverter.convertTableChildren(scope, cd.table = new StyleSheetList(styles));
																			break;
																		case 33:
																			cd.title = OdfChartElements.readTitle(scope);
																			break;
																		case 32:
																		{
																			// The chart element's attributes were read before
																			// its children, so its class is known here and
																			// becomes the default class for every series in this
																			// plot area.
																			int chartType = cd.getType();
																			PlotAreaSpec plotAreaSpec = new PlotAreaSpec(styles);
																			// NaN marks position and size as not given;
																			// computeManualLayout skips NaN values.
																			plotAreaSpec.height = Double.NaN;
																			plotAreaSpec.width = Double.NaN;
																			plotAreaSpec.left = Double.NaN;
																			plotAreaSpec.top = Double.NaN;
																			plotAreaSpec.seriesList = new ArrayList<>();
																			plotAreaSpec.xAxes = new ArrayList<>();
																			plotAreaSpec.yAxes = new ArrayList<>();
																			plotAreaSpec.zAxes = new ArrayList<>();
																			while (scope.reader.nextElement(true))
																			{
																				switch (names.indexOf(((AttributeToken) scope.reader.owner).getName()))
																				{
																						case 36:
																							plotAreaSpec.left = LengthParser.parseLength(((AttributeToken) scope.reader.owner).getValue());
																							break;
																						case 37:
																							plotAreaSpec.top = LengthParser.parseLength(((AttributeToken) scope.reader.owner).getValue());
																							break;
																						case 25:
																							plotAreaSpec.styleName = ((AttributeToken) scope.reader.owner).getValue();
																							break;
																						case 26:
																							plotAreaSpec.height = LengthParser.parseLength(((AttributeToken) scope.reader.owner).getValue());
																							break;
																						case 27:
																							plotAreaSpec.width = LengthParser.parseLength(((AttributeToken) scope.reader.owner).getValue());
																							break;
																						// Attributes 40 to 52 of the plot area are reported
																						// as unsupported and otherwise ignored.
																						case 40:
																						case 41:
																						case 42:
																						case 43:
																						case 44:
																						case 45:
																						case 46:
																						case 47:
																						case 48:
																						case 49:
																						case 50:
																						case 51:
																						case 52:
																							scope.reportUnsupported(1, "chart:plot-area", false);
																							break;
																						default:
																							scope.reportUnknownAttribute("chart:plot-area", ((AttributeToken) scope.reader.owner).getName());
																							break;
																				}
																			}
																			scope.reader.skipWhitespace();

																			while (scope.reader.findNextMatch(0, "plot-area"))
																			{
																				switch (names.indexOf(((AttributeToken) scope.reader.owner).getName()))
																				{
																						case 53:
																						{
																							// Axis attributes: 25 is the style, 71 gives the
																							// dimension (values at indexes 36, 37 and 81 become
																							// 0, 1 and 2, any other value throws), and 72 is the
																							// axis name.
																							ChartSeries axis = new ChartSeries(styles);
																							while (scope.reader.nextElement(true))
																							{
																								switch (names.indexOf(((AttributeToken) scope.reader.owner).getName()))
																								{
																										case 25:
																											axis.styleName = ((AttributeToken) scope.reader.owner).getValue();
																											break;
																										case 71:
																											switch (names.indexOf(((AttributeToken) scope.reader.owner).getValue()))
																											{
																													case 36:
																														axis.dimension = 0;
																														break;
																													case 37:
																														axis.dimension = 1;
																														break;
																													case 81:
																														axis.dimension = 2;
																														break;
																													default:
																														throw new IllegalArgumentException("Unexpected axis type");
																											}
																											break;
																										case 72:
																											axis.axisName = ((AttributeToken) scope.reader.owner).getValue();
																											break;
																										default:
																										{
																											scope.reportUnknownAttribute("chart:axis", ((AttributeToken) scope.reader.owner).getName());
																											break;
																										}
																								}
																							}
																							scope.reader.skipWhitespace();

																							while (scope.reader.findNextMatch(0, "axis"))
																							{
																								switch (names.indexOf(((AttributeToken) scope.reader.owner).getName()))
																								{
																										case 33:
																											axis.title = OdfChartElements.readTitle(scope);
																											break;
																										case 73:
																										{
																											// Categories default to an empty string when the
																											// element has no range attribute.
																											String categoryTable = "";
																											while (scope.reader.nextElement(true))
																											{
																												switch (names.indexOf(((AttributeToken) scope.reader.owner).getName()))
																												{
																														case 52:
																															categoryTable = ((AttributeToken) scope.reader.owner).getValue();
																															break;
																														default:
																														{
																															scope.reportUnknownAttribute("chart:categories", ((AttributeToken) scope.reader.owner).getName());
																															break;
																														}
																												}
																											}
																											axis.categories = categoryTable;
																											break;
																										}
																										case 74:
																										{
																											String className = "";
																											String style = "";
																											while (scope.reader.nextElement(true))
																											{
																												switch (names.indexOf(((AttributeToken) scope.reader.owner).getName()))
																												{
																														case 24:
																															className = ((AttributeToken) scope.reader.owner).getValue();
																															break;
																														case 25:
																															style = ((AttributeToken) scope.reader.owner).getValue();
																															break;
																														default:
																															scope.reportUnknownAttribute("chart:grid", ((AttributeToken) scope.reader.owner).getName());
																															break;
																												}
																											}
																											// Grid class index 75 sets the major style and 76
																											// the minor style; any other class is read and then
																											// ignored.
																											switch (names.indexOf(className))
																											{
																													case 75:
																														axis.majorGridStyle = style;
																														break;
																													case 76:
																														axis.minorGridStyle = style;
																														break;
																											}
																											break;
																										}
																										default:
																										{
																											scope.reader.skipToElementEnd();
																											break;
																										}
																								}
																							}
																							// Each axis is filed under its dimension, in
																							// document order.
																							plotAreaSpec.getAxes(axis.dimension).add(axis);
																							break;
																						}
																						case 54:
																						{
																							// Series class starts as the chart's class and is
																							// replaced only when the series has its own class
																							// attribute.
																							DataStyleContext ss = new DataStyleContext(styles);
																							ss.dataPoints = new ArrayList<>();
																							ss.chartClass = chartType;
																							while (scope.reader.nextElement(true))
																							{
																								switch (names.indexOf(((AttributeToken) scope.reader.owner).getName()))
																								{
																										case 63:
																											ss.valuesRange = ((AttributeToken) scope.reader.owner).getValue();
																											break;
																										case 24:
																											ss.chartClass = OdfChartElements.parseChartClass(((AttributeToken) scope.reader.owner).getValue());
																											break;
																										case 25:
																											ss.styleName = ((AttributeToken) scope.reader.owner).getValue();
																											break;
																										case 62:
																											ss.labelCellAddress = ((AttributeToken) scope.reader.owner).getValue();
																											break;
																										case 61:
																											ss.attachedAxis = ((AttributeToken) scope.reader.owner).getValue();
																											break;
																										default:
																											scope.reportUnknownAttribute("chart:series", ((AttributeToken) scope.reader.owner).getName());
																											break;
																								}
																							}
																							scope.reader.skipWhitespace();

																							while (scope.reader.findNextMatch(0, "series"))
																							{
																								switch (names.indexOf(((AttributeToken) scope.reader.owner).getName()))
																								{
																										case 66:
																										{
																											String categoryCellRangeAddress = "";
																											while (scope.reader.nextElement(true))
																											{
																												switch (names.indexOf(((AttributeToken) scope.reader.owner).getName()))
																												{
																														case 52:
																															categoryCellRangeAddress = ((AttributeToken) scope.reader.owner).getValue();
																															break;
																														default:
																														{
																															scope.reportUnknownAttribute("chart:domain", ((AttributeToken) scope.reader.owner).getName());
																															break;
																														}
																												}
																											}
																											// The domain range is kept as text and resolved
																											// against the table only during conversion.
																											ss.domain = categoryCellRangeAddress;
																											break;
																										}
																										case 65:
																											ss.errorIndicator = OdfChartElements.readErrorIndicator(scope);
																											break;
																										case 64:
																										{
																											// Each data point keeps its style name and repeat
																											// count; a repeat count greater than one stands for
																											// that many consecutive points with the same style.
																											CachedLayoutNode current = new CachedLayoutNode(styles);

																											while (scope.reader.nextElement(true))
																											{
																												switch (names.indexOf(((AttributeToken) scope.reader.owner).getName()))
																												{
																														case 70:
																															current.repeatCount = scope.reader.getIntValue();
																															break;
																														case 25:
																															current.styleName = ((AttributeToken) scope.reader.owner).getValue();
																															break;
																														default:
																														{
																															scope.reportUnknownAttribute("chart:data-point", ((AttributeToken) scope.reader.owner).getName());
																															break;
																														}
																												}
																											}
																											scope.reader.skipWhitespace();

																											while (scope.reader.findNextMatch(0, "data-point"))
																											{
																												switch (names.indexOf(((AttributeToken) scope.reader.owner).getName()))
																												{
																														case 65:
																														{
																															current.errorIndicator = OdfChartElements.readErrorIndicator(scope);
																															break;
																														}
																														default:
																														{
																															scope.reader.skipToElementEnd();
																															break;
																														}
																												}
																											}
																											// Data points are kept in document order, which
																											// fixes the marker indexes computed later.
																											ss.dataPoints.add(current);
																											break;
																										}
																										case 67:
																										case 68:
																										case 69:
																											scope.reportUnsupported(1, "chart:series", true);
																											break;
																										default:
																										{
																											scope.reader.skipToElementEnd();
																											break;
																										}
																								}
																							}
																							// Series keep document order, which decides their
																							// index and order in the converted chart.
																							ListUtil.add(plotAreaSpec.seriesList, ss);
																							break;
																						}
																						// These three style names are used later only by
																						// chart-type groups whose type is 4.
																						case 55:
																							plotAreaSpec.gainBarStyle = OdfChartElements.readStyleName(scope);
																							break;
																						case 56:
																							plotAreaSpec.lossBarStyle = OdfChartElements.readStyleName(scope);
																							break;
																						case 57:
																							plotAreaSpec.rangeLineStyle = OdfChartElements.readStyleName(scope);
																							break;
																						case 58:
																						case 59:
																						case 60:
																							scope.reportUnsupported(1, "chart:plot-area", true);
																							break;
																						default:
																							scope.reader.skipToElementEnd();
																							break;
																				}
																			}
																			cd.plotArea = plotAreaSpec;
																			break;
																		}
																		case 31:
																		{
																			// Legend: min and max default to NaN and are filled
																			// from attributes 36 and 37, the same indexes that
																			// give the plot area's left and top. They are used
																			// as the legend's left and top only when position
																			// ends up 0.
																			LegendSpec lgd = new LegendSpec(styles);
																			lgd.minValue = Double.NaN;
																			lgd.maxValue = Double.NaN;
																			while (scope.reader.nextElement(true))
																			{
																				switch (names.indexOf(((AttributeToken) scope.reader.owner).getName()))
																				{
																						case 25:
																							lgd.styleName = ((AttributeToken) scope.reader.owner).getValue();
																							break;
																						case 78:
																							// Position values at indexes 82 to 86, 88 and 89 map
																							// to 1 to 5, 7 and 8; any other value gives 6.
																							switch (names.indexOf(((AttributeToken) scope.reader.owner).getValue()))
																							{
																									case 82:
																										lgd.position = 1;
																										break;
																									case 83:
																										lgd.position = 2;
																										break;
																									case 84:
																										lgd.position = 3;
																										break;
																									case 85:
																										lgd.position = 4;
																										break;
																									case 86:
																										lgd.position = 5;
																										break;
																									case 88:
																										lgd.position = 7;
																										break;
																									case 89:
																										lgd.position = 8;
																										break;
																									default:
																										lgd.position = 6;
																										break;
																							}
																							break;
																						case 77:
																							names.indexOf(((AttributeToken) scope.reader.owner).getValue());
																							break;
																						case 79:
																						case 80:
																							scope.reportUnsupported(1, "chart:legend", false);
																							break;
																						case 36:
																							lgd.minValue = LengthParser.parseLength(((AttributeToken) scope.reader.owner).getValue());
																							break;
																						case 37:
																							lgd.maxValue = LengthParser.parseLength(((AttributeToken) scope.reader.owner).getValue());
																							break;
																						default:
																							scope.reportUnknownAttribute("chart:legend", ((AttributeToken) scope.reader.owner).getName());
																							break;
																				}
																			}
																			while (scope.reader.findNextMatch(0, "legend"))
																			{
																				switch (names.indexOf(((AttributeToken) scope.reader.owner).getName()))
																				{
																						case 39:
																							scope.reportUnsupported(1, "chart:legend", true);
																							break;
																						default:
																							scope.reader.skipToElementEnd();
																							break;
																				}
																			}
																			cd.legend = lgd;
																			break;
																		}
																		case 34:
																		case 35:
																			scope.reportUnsupported(1, "chart:chart", true);
																			break;
																		default:
																			scope.reader.skipToElementEnd();
																			break;
																}
															}
															break;
														// Index 11 inside the chart container is handled by
														// ChartChildReader instead of this method.
														case 11:
															ChartChildReader.read(scope);
															break;
														case 12:
														case 13:
														case 14:
														case 15:
														case 16:
														case 17:
														case 18:
														case 19:
														case 20:
														case 21:
														case 22:
														case 23:
															scope.reportUnsupported(1, "office:chart", true);
															break;
														default:
															scope.reader.skipToElementEnd();
															break;
												}
											}
											break;
										case 5:
										case 6:
										case 7:
										case 8:
										case 9:
										case 10:
											scope.reportUnsupported(1, "office:body", true);
											break;
									default:
										scope.reader.skipToElementEnd();
										break;
								}
							}
							break;
						case 2:
						case 3:
							scope.reportUnsupported(1, "office:document-content", true);
							break;
						default:
							reader.skipToElementEnd();
							break;
					}
				}
			}
        }

        // Nothing was read, so the owner shape is left as it is and null is returned.
        if (cd == null)
            return null;

		// The main-type chart supplies the model shell; its chart types and axes are cleared below
		// and rebuilt per series class.
		ChartSpace newChartSpace = createChart(cd.getType(), cd.plotArea.getProperties());
		ShapeNode chart = new ShapeNode(owner.getContext(), (byte) 0);
		// The new shape starts with every style of the owner, then the listed keys are removed.
		for (int i = 0; i < owner.styles.getCount(); i++ )
		{
			int key = owner.styles.keyAt(i);
			chart.setStyle(key, owner.styles.get(key));
		}
		AttributeMap attrs = chart.styles;
		attrs.removeKey(4116);
		attrs.removeKey(4119);
		attrs.removeKey(826);
		attrs.removeKey(4118);
		attrs.removeKey(4117);
		attrs.removeKey(4112);
		attrs.removeKey(4113);
		attrs.removeKey(4114);
		attrs.removeKey(4115);
		attrs.removeKey(267);
		attrs.removeKey(4155);

		chart.setChartSpace(newChartSpace);
		ChartModel chartModel = newChartSpace.model;
		// Cleared so the graph holds only the chart-type groups and axes built from the parsed
		// series.
		chartModel.graph.chartTypes.clear();
		chartModel.graph.axes.clear();

		// Chart type groups by chart class, and their options by attached axis
		StateFactory ggs = new StateFactory(0);
		ImageRelationship sss = new ImageRelationship(0);

		// Series with an empty values range are skipped entirely and do not take a series index.
		ArrayList seriesList = cd.plotArea.seriesList;
		int seriesCount = seriesList.size();
		int seriesIndex = 0;
		for (int index = 0; index < seriesCount; index++ )
		{
			DataStyleContext ss = (DataStyleContext) seriesList.get(index);
			if (StringUtils.isNotEmpty(ss.valuesRange))
			{
				// The first series of each chart class creates a template chart and moves its
				// chart-type context into the new graph; later series of that class reuse it
				// through ggs.
				if (!ggs.contains(ss.chartClass))
				{
					ChartSpace chartSpace = createChart(ss.chartClass, cd.plotArea.getProperties());
					ChartContext context = chartSpace.model.graph.getChartType();
					LayoutGraph graph = newChartSpace.model.graph;
					context.graph = graph;
					ListUtil.add(graph.chartTypes, context);

					// Groups are keyed by attached axis name, or "" when none is given; the first
					// group for a key brings its axes into the new graph, and later groups with
					// the same key copy options 0, 1 and 2 from the first group instead.
					String seriesGroupKey = StringUtils.isNotEmpty(ss.attachedAxis) ? ss.attachedAxis : "";
					if (!sss.containsKey(seriesGroupKey))
					{
						Iterator iterator = chartSpace.model.graph.axes.getAll().iterator();
						while (iterator.hasNext())
						{
							PortBox axisBox = (PortBox) iterator.next();
							LayoutGraph targetGraph = newChartSpace.model.graph;
							axisBox.graph = targetGraph;
							targetGraph.axes.put(false, axisBox, axisBox.getKey());
						}

						PlotAreaSpec plotArea = cd.plotArea;
						ChartSeries tag1Series0 = plotArea.findAxis(ss, 0, false);
						ChartSeries tag1Series1 = plotArea.findAxis(ss, 1, false);
						ChartSeries tag1Series2 = plotArea.findAxis(ss, 2, false);

						// The three axis boxes of the template are matched with the parsed axes of
						// dimensions 0, 1 and 2; a missing parsed axis hides its box and a missing
						// box is ignored.
						PortBox marker1 = DocxWriterBase.findMarkerById(context, 0);
						PortBox marker2 = DocxWriterBase.findMarkerById(context, 1);
						PortBox marker3 = DocxWriterBase.findMarkerById(context, 2);

						applyAxisSettings(tag1Series0, marker1);
						applyAxisSettings(tag1Series1, marker2);
						applyAxisSettings(tag1Series2, marker3);

						// For charts of type 1, option 11 comes from property 21 of the
						// dimension-1 axis, which must exist here, and option 17 comes from its
						// property 39 unless properties 51 or 41 made createChart set option 17 to
						// 100.
						if (cd.getType() == 1)
						{
							context.getOptions().set(11, (Integer) tag1Series1.getCache().getProperty(21));
							if (!(Boolean) cd.plotArea.getProperties().getProperty(51) && !(Boolean) cd.plotArea.getProperties().getProperty(41))
								context.getOptions().set(17, (Integer) tag1Series1.getCache().getProperty(39));
						}

						// With property 41 set, outside the types 4 and 7, the dimension-1 axis
						// box gets a "0%" number format to go with option 17 set to 100 in
						// createChart.
						if ((Boolean) plotArea.getProperties().getProperty(41) && cd.getType() != 7 && cd.getType() != 4)
						{
							Identifier percentFormat = new Identifier();
							marker2.attrs.set(21, percentFormat);
							marker2.getNumberFormat().setValue("0%");
						}

						// Stores the first context for this axis key so later groups can copy its
						// options.
						sss.put(context, false, seriesGroupKey);
					}
					else
					{
						OptionMap groupOptions = ((ChartContext) sss.get(seriesGroupKey)).getOptions();
						OptionMap options = context.getOptions();
						options.set(0, groupOptions.get(0));
						options.set(1, groupOptions.get(1));
						options.set(2, groupOptions.get(2));
					}

					// The template's sample series and any transfer band states are removed, so
					// only imported series remain.
					ChartContext groupContext = context.getSettings().getSeriesCollection().owner;
					ElementNode3 group = groupContext.getSeriesGroup();
					if (group.getTransferBand() != null)
						((StateFactory) group.getTransferBand().states).clear();
					group.getItems().clear();

					// Groups with data labels have label attribute 2 turned off when labels are
					// enabled.
					LabeledChartContext labeled = LabeledChartContext.class.isInstance(groupContext) ? (LabeledChartContext) groupContext : null;
					if (labeled != null && labeled.getDataLabels().isEnabled())
						labeled.getDataLabels().attrs.set(2, Boolean.FALSE);

					// Chart-type groups of type 4 take the plot area's range-line style as option
					// 6 and the gain and loss bar styles as option 26; each bar flag is true only
					// when its bar format came out non-empty.
					if (context.getChartType() == 4)
					{
						if (StringUtils.isNotEmpty(cd.plotArea.rangeLineStyle))
						{
							ChartElement ctrLn = new ChartElement();
							PlotAreaSpec pa = cd.plotArea;
							String rangeLineStyle = pa.rangeLineStyle;
							DocxWriterBase.applyBorderSettings((LazyAttributesHolder) ((StyleRegistry) pa.document).findStyle(rangeLineStyle, "chart"), ctrLn, false);
							context.getOptions().set(6, ctrLn);
						}

						if (StringUtils.isNotEmpty(cd.plotArea.gainBarStyle) || StringUtils.isNotEmpty(cd.plotArea.lossBarStyle))
						{
							DataLabelSet downBars = new DataLabelSet();
							PlotAreaSpec pa = cd.plotArea;
							String lossBarStyle = pa.lossBarStyle;
							DocxWriterBase.applyBorderSettings((LazyAttributesHolder) ((StyleRegistry) pa.document).findStyle(lossBarStyle, "chart"), downBars.getLossBars(), false);
							PlotAreaSpec pa2 = cd.plotArea;
							String gainBarStyle = pa2.gainBarStyle;
							DocxWriterBase.applyBorderSettings((LazyAttributesHolder) ((StyleRegistry) pa2.document).findStyle(gainBarStyle, "chart"), downBars.getGainBars(), false);
							downBars.getLossBars().style = null;
							downBars.getGainBars().style = null;
							downBars.hasLossBars = !downBars.getLossBars().isEmpty();
							downBars.hasGainBars = !downBars.getGainBars().isEmpty();
							context.getOptions().set(26, downBars);
						}
					}

					// Registering by chart class is what makes the contains check above true for
					// later series of the same class.
					ggs.register(false, context.getSettings(), ss.chartClass);
				}

				SeriesHolder series = (SeriesHolder) ggs.get(ss.chartClass);

				// A series is converted only when a dimension-0 axis is found for it.
				ChartSeries tag1Series = cd.plotArea.findAxis(ss, 0, true);
				if (tag1Series != null)
				{
					// Text cells count as 0 here, so this array is never null.
					double[] values = parseNumbers(cd.table, ss.valuesRange, true);
					double[] xValues;
					double[] yValues;
					// For class 2 with a domain, the domain gives y values and the axis categories
					// give x values; non-numeric categories become 1 to n, for example 1, 2, 3 for
					// three y values.
					if (ss.chartClass == 2 && StringUtils.isNotEmpty(ss.domain))
					{
						yValues = parseNumbers(cd.table, ss.domain, true);
						xValues = parseNumbers(cd.table, tag1Series.categories, false);
						if (xValues == null)
						{
							xValues = new double[yValues.length];
							for (int i = 0; i < yValues.length; i++ )
								xValues[i] = i + 1;
						}
					}
					else
					{
						yValues = null;
						xValues = null;
					}

					StyleSheetList table = cd.table;
					// The series name is the decoded text of the label cell, located the same way
					// as in readCategoryLabels.
					long nameAddress = parseCellAddress(ss.labelCellAddress);
					String name = StringUtils.decodeWith(table.get((int) (nameAddress >> 32)).get((int) nameAddress).parent.getText(), StringUtils.CHARSET);
					DataSeries s;
					// Without y values a category series uses the axis categories, else a numeric
					// domain as x values, else generated names "Category 1" to "Category n".
					if (yValues == null)
					{
						if (StringUtils.isNotEmpty(tag1Series.categories))
						{
							String[] categories = readCategoryLabels(cd.table, tag1Series.categories);
							s = series.getSeriesCollection().addCategorySeries(name, categories, values);
						}
						else if (StringUtils.isNotEmpty(ss.domain))
						{
							double[] domainValues = parseNumbers(cd.table, ss.domain, true);
							ElementNode3 collection = series.getSeriesCollection();
							if (domainValues == null || values == null)
								throw new IllegalArgumentException("Data arrays must not be null.");
							if (domainValues.length <= 0 || values.length <= 0)
								throw new IllegalArgumentException("Data arrays must not be empty.");
							if (domainValues.length != values.length)
								throw new IllegalArgumentException("Data arrays must be of the same size.");
							s = collection.addSeries(name, values);
							s.getXValues().setValues(ElementNode3.toValues(domainValues));
						}
						else
						{
							ElementNode3 collection = series.getSeriesCollection();
							String[] categoryNames = new String[values.length];
							for (int i = 0; i < values.length; i++ )
								categoryNames[i] = StringUtils.format("Category {0}", new Object[] { i + 1 });

							s = collection.addCategorySeries(name, categoryNames, values);
						}
					}
					else
					{
						// The XY path requires x and y arrays of equal, non-zero length; the
						// parsed values become bubble sizes.
						ElementNode3 collection = series.getSeriesCollection();
						if (xValues == null)
							throw new IllegalArgumentException("Data arrays must not be null.");
						if (xValues.length <= 0 || yValues.length <= 0)
							throw new IllegalArgumentException("Data arrays must not be empty.");
						if (xValues.length != yValues.length)
							throw new IllegalArgumentException("Data arrays must be of the same size.");
						// The owning context is cleared unless its chart type is 15.
						ChartContext bubbleContext = collection.owner;
						if (bubbleContext.getChartType() != 15)
							bubbleContext.clear();
						s = collection.addSeries(name, yValues);
						s.getFormat().attrs.set(3, Boolean.FALSE);
						s.getXValues().setValues(ElementNode3.toValues(xValues));
						if (values != null)
							s.getBubbleSizes().setValues(ElementNode3.toValues(values));
					}

					ChartContext seriesContext = s.owner;
					// The style holder is created on first use from the series style name, so
					// applyMarker always receives one.
					if (ss.seriesStyle == null)
					{
						ss.seriesStyle = new CachedLayoutNode((StyleRegistry) ss.document);
						ss.seriesStyle.styleName = (String) ss.styleName;
					}

					applyMarker(ss.seriesStyle, s.getFormat());

					LazyAttributesHolder propSrc = ss.getProps();
					LayoutStep errorIndicator = ss.errorIndicator;
					// Label text formatting comes from the error indicator's style when it has
					// one, otherwise from the series style.
					LazyAttributesHolder styleProp = errorIndicator != null && errorIndicator.getProps() != null ? ss.errorIndicator.getProps() : ss.getProps();
					applySeriesStyle(propSrc, styleProp, ss, s.getDataLabels().defaults, seriesContext.getChartType());

					// The series is marked modified only when applySeriesStyle wrote at least one
					// label default.
					if (s.getDataLabels().defaults.values.keys.count() > 0)
						s.modified = true;

					// Chart type 11 takes option 16 from property 48: 1 gives 1, 2 gives 3, 3
					// gives 4, anything else 0.
					if (seriesContext.getChartType() == 11)
					{
						int surfaceStyle = 0;
						if (ss.seriesStyle == null)
						{
							ss.seriesStyle = new CachedLayoutNode((StyleRegistry) ss.document);
							ss.seriesStyle.styleName = (String) ss.styleName;
						}

						switch ((Integer) ss.seriesStyle.getCache().getProperty(48))
						{
								case 1:
									surfaceStyle = 1;
									break;
								case 2:
									surfaceStyle = 3;
									break;
								case 3:
									surfaceStyle = 4;
									break;
						}
						seriesContext.getOptions().set(16, surfaceStyle);
					}

					// markerIndex counts point positions including repeats; for points [unstyled
					// x2, styled x3] the three markers get indexes 2, 3 and 4.
					ArrayList points = ss.dataPoints;
					int pointCount = points.size();
					int markerIndex = 0;
					for (int p = 0; p < pointCount; p++ )
					{
						CachedLayoutNode point = (CachedLayoutNode) points.get(p);
						if (!StringUtils.isNotEmpty((String) point.styleName))
						{
							markerIndex += point.repeatCount;
							continue;
						}
						// Linking the point's attributes to the series attributes lets unset point
						// properties inherit the series values.
						point.getProps().getLazyAttributes().parent = ss.getProps().getLazyAttributes();
						for (int i = 0; i < point.repeatCount; i++ )
						{
							SeriesPaint marker = new SeriesPaint(seriesContext);
							marker.attrs.set(0, markerIndex);
							marker.attrs.set(5, new ChartElement());
							applyMarker(point, marker);
							s.points.add(marker);
							s.modified = true;

							ShapeAttributes shAttrs = s.getDataLabels().getLabel(markerIndex);
							LayoutStep pointIndicator = point.errorIndicator;
							LazyAttributesHolder styleProp2 = pointIndicator != null && pointIndicator.getProps() != null ? point.errorIndicator.getProps() : point.getProps();
							applySeriesStyle(point.getProps(), styleProp2, point.errorIndicator, shAttrs.options, seriesContext.getChartType());
							markerIndex++;
						}
					}

					// Index and order are consecutive among converted series only.
					s.index = seriesIndex;
					s.order = seriesIndex;
					seriesIndex++;
					// Chart classes 6, 7 and 9 drop the series element fill.
					switch (ss.chartClass)
					{
							case 6:
							case 7:
							case 9:
								s.getFormat().getElement().fill = null;
								break;
					}

					// Any non-zero property 25 on the plot area smooths every converted series.
					if ((Integer) cd.plotArea.getProperties().getProperty(25) != 0)
						s.smooth = true;
				}
			}
		}

		// For the class-10 group, three series are renamed Low, High, Close and four are renamed
		// Open, Low, High, Close; other counts keep their names.
		SeriesHolder st = (SeriesHolder) ggs.get(10);
		if (st != null)
		{
			if (st.getSeriesCollection().owner.getSeriesGroup().getCount() == 3)
			{
				st.getSeriesCollection().get(0).setName("Low");
				st.getSeriesCollection().get(1).setName("High");
				st.getSeriesCollection().get(2).setName("Close");
			}
			else if (st.getSeriesCollection().owner.getSeriesGroup().getCount() == 4)
			{
				st.getSeriesCollection().get(0).setName("Open");
				st.getSeriesCollection().get(1).setName("Low");
				st.getSeriesCollection().get(2).setName("High");
				st.getSeriesCollection().get(3).setName("Close");
			}
		}

		// Chart-level border settings are applied with the final flag set to true, unlike the
		// other calls here.
		DocxWriterBase.applyBorderSettings(cd.getProps(), newChartSpace.getDataStyle(), true);

		LayoutGraph ca = chartModel.graph;
		PlotAreaSpec pas = cd.plotArea;
		int chartType = cd.getType();
		// The plot area layout uses all four values, so both position and size can become
		// fractions.
		ca.layout = computeManualLayout(pas.left, pas.top, pas.width, pas.height, pas.getProps());
		DocxWriterBase.applyBorderSettings(pas.getProps(), ca.getLayoutCache(), false);
		// Right-angle axes come from property 44 only when the boolean value is set and the chart
		// type is not 9.
		if (pas.getProperties().getBooleanValue() && chartType != 9)
		{
			ca.axisSet.view.rightAngleAxes = (Boolean) pas.getProperties().getProperty(44);
		}

		// With no legend element the model's legend is removed entirely.
		if (cd.legend == null)
			newChartSpace.model.legend = null;
		else
		{
			ChartLegend legend = new ChartLegend(newChartSpace.model);
			newChartSpace.model.legend = legend;

			LegendSpec lgs = cd.legend;
			// Parsed positions map as 0 and 6 to 3, 3 to 5, 4 and 8 to 4, 7 to 2, and all others
			// to 1; for example an unlisted position value parsed as 6 ends up as 3.
			switch (lgs.position)
			{
					case 0:
					case 6:
						legend.position = 3;
						break;
					case 3:
						legend.position = 5;
						break;
					case 4:
					case 8:
						legend.position = 4;
						break;
					case 7:
						legend.position = 2;
						break;
					default:
						legend.position = 1;
						break;
			}
			// Only position 0 uses min and max as a manual left and top.
			if (lgs.position == 0)
			{
				legend.layout = computeManualLayout(lgs.minValue, lgs.maxValue, Double.NaN, Double.NaN, lgs.getProps());
			}

			// Chart-level character properties set the legend text, which is made visible only
			// when something was actually applied.
			if (cd.getProps().characterProperties != null)
			{
				DocxWriterBase.applyCharacterProps(cd.getProps().characterProperties, legend.getTextProperties().getChartArea());
				if (!legend.getTextProperties().getChartArea().isEmpty())
					legend.getTextProperties().getTextBody().getProperties().visible = true;
			}
			DocxWriterBase.applyBorderSettings(cd.getProps(), legend.getShapeFormat(), false);
		}

		// A missing title marks the auto title as deleted, so no title is generated in its place.
		TitleSource chartTitle = cd.title;
		if (chartTitle != null)
			chartModel.title = createSeriesFormat(chartTitle, newChartSpace.model);
		else
			newChartSpace.model.autoTitleDeleted = true;

		return chart;
	}

	/**
	 * Replaces the shape's OLE data with an export of the converted chart; when importChart
	 * returns null the shape is left unchanged.
	 */
	public final void exportChart(ShapeNode shape1)
	{
		ShapeNode actualShape1 = importChart(shape1);
		if (actualShape1 != null)
		{
			OleData oleData = shape1.getOleData();

			DocumentOptions2 op = new DocumentOptions2();
			op.listHolder = new ListHolder(10);
			// The chart shape is rendered first; the export below runs only when that render
			// produced layout items.
			RenderResult doc = FormulaUtil.render(actualShape1, op);
			byte[] bytes = null;

			if (!CollectionUtil.isNullOrEmpty(doc.layout.getItems()))
			{
				StreamReader stream = new StreamReader(0);
				try
				{
					SaveOptions2 cs = new SaveOptions2(103);

					// The export uses the chart shape's id and the resolution of its context.
					ChartExporter.export(doc.model, actualShape1.getShapeId(), stream, cs, actualShape1.getContext().getResolution());

					bytes = StringUtils.readAll(stream);
				}
				finally
				{
					// The stream is closed in finally, after its bytes were read or after the
					// export failed.
					stream.close();
				}
			}

			// When the render produced no items, bytes is still null and that null is what gets
			// stored.
			oleData.setData(bytes);
		}
	}
}
