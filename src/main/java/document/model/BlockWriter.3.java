package document.model;

import app.io.BufferReader;
import app.io.IdFactory;
import app.io.ImageRelationship;
import app.io.ListUtil;
import app.io.MapIterator;
import app.io.StateFactory;
import app.io.StringUtils;
import java.util.ArrayList;
import java.util.Iterator;
import util.Cursor;

public abstract class BlockWriter
{
	public static void writeChildren(String prefix, ArrayList children,
		DocxWriterBase2 context)
	{
		XmlWriter writer = context.writer;
		for(Context22 child: (ArrayList<Context22>) children)
		{
			child.write(prefix, writer);
		}
	}

	public static String toChartStyleName(String se)
	{
		return StringUtils.format("cs:{0}", se);
	}

	public static void writeValueIfTrue(String name, boolean isCx, XmlWriter writer)
	{
		// The element appears only for true, so its val is always true.
		if(isCx)
		{
			writer.writeElement(name, "val", isCx);
		}
	}

	public static void writeOptionalValue(String key, LayoutOption option,
		XmlWriter writer)
	{
		// A null or unset option writes nothing. Auto writes the literal "auto", and any other
		// state writes the value.
		if(option == null || option.unset)
		{
			return;
		}
		if(option.auto)
		{
			writer.writeAttribute(key, "auto");
		}
		else
		{
			writer.writeValue(option.value, key);
		}
	}

	public static void writeDataPoints(DataSeries dataSeries, DocxWriterBase2 context, boolean isCx)
	{
		final String DATA_POINT_ELEMENT_NAME = "dPt";
		final String IDX_ATTRIBUTE_NAME = "idx";

		XmlWriter writer = context.writer;

		Iterator iterator = ((StateFactory) dataSeries.points.map).entries().iterator();
		MapIterator mapIterator = (MapIterator) iterator;
		while(((Cursor) mapIterator.cursor).moveNext())
		{
			SeriesPaint sp = (SeriesPaint) ((Cursor) mapIterator.cursor).current();
			// Points that are not customized produce no element.
			if(!sp.isCustomized())
			{
				continue;
			}

			String elementName = qualifyName(isCx ? "dataPt" : DATA_POINT_ELEMENT_NAME, isCx);

			writer.startElement(elementName);

			AttributeSet style = sp.attributes;

			final int PTIDX_IDX = 0;

			if(isCx)
			{
				// In the cx form the point index goes on the start tag as an attribute. Otherwise
				// slot 0 is written as the first child element.
				writer.writeIntAttribute((Integer) style.values.get(PTIDX_IDX), IDX_ATTRIBUTE_NAME);
			}
			else
			{
				// The order of these calls sets the order of the child elements, so the slots are
				// written as 0, 2, 3, 1, 4, 6 rather than in index order.
				writeSeriesElement(style, PTIDX_IDX, context, isCx);
				writeSeriesElement(style, 2, context, isCx);
				writeSeriesElement(style, 3, context, isCx);
				writeSeriesElement(style, 1, context, isCx);
				writeSeriesElement(style, 4, context, isCx);
				writeSeriesElement(style, 6, context, isCx);
			}

			// Slots 5 and 7 come last in both forms.
			writeSeriesElement(style, 5, context, isCx);
			writeSeriesElement(style, 7, context, isCx);

			qualifyName(isCx ? "dataPt" : DATA_POINT_ELEMENT_NAME, isCx);
			writer.endElement(false);
		}
	}

	public static void writeTitle(ChartTitle title, DocxWriterBase2 context, boolean textOverride, boolean isCx, boolean layoutBox)
	{
		// Nothing is written when the title is absent or its text is overridden.
		if (title == null || textOverride)
		{
			return;
		}
		XmlWriter writer = context.writer;
		writer.startElement(qualifyName("title", isCx));
		// Position, alignment and overlay are start-tag attributes in the cx form, so they must
		// precede every child element. A value of 1 is left out.
		if(isCx && !layoutBox)
		{
			if (title.position != 1)
			{
				writer.writeAttribute("pos", ChartEnums.TITLE_POSITION.toXmlValue(title.position, ""));
			}

			if (title.alignment != 1)
			{
				writer.writeAttribute("align", ChartEnums.TITLE_ALIGNMENT.toXmlValue(title.alignment, ""));
			}
			writer.writeBooleanAttribute("overlay", title.overlay);

		}
		writeTitleText(title.text, context, isCx);

		// The non-cx form carries the layout and overlay as child elements after the text.
		if (!isCx)
		{
			writeLayout(chartPrefix(isCx), title.layout, context, isCx);
			writer.writeElement(qualifyName("overlay", isCx), "val", title.overlay);
		}

		ShapeProperties shapeProps = title.getShapeProperties();
		writeShapeProperties(shapeProps, context, isCx, null);
		writeTextProperties(title.getTextProperties(), context, isCx);


		ExtensionWriter.writeExtensionList(chartPrefix(isCx), null, title.extensions, context);

		qualifyName("title", isCx);
		writer.endElement(false);
	}

	public static void writeMarker(MarkerHolder marker, DocxWriterBase2 context,
		boolean isCx)
	{
		AxisHolder v = marker.properties;
		// No marker element is written when no property is set.
		if(v.values.entries.count() == 0)
		{
			return;
		}

		XmlWriter writer = context.writer;
		writer.startElement(qualifyName("marker", isCx));

		writeIndexedValue(v, 0, context, isCx);
		writeIndexedValue(v, 1, context, isCx);
		writeIndexedValue(v, 2, context, isCx);
		writeIndexedValue(v, 3, context, isCx);

		qualifyName("marker", isCx);
		writer.endElement(false);
	}

	public static void writeLanguageValues(String name, LanguageValue[] values, DocxWriterBase2 context)
	{
		// A null or empty array writes nothing. Each value gets its own element.
		if (values == null
			|| values.length == 0)
		{
			return;
		}
		XmlWriter writer = context.writer;
		for (LanguageValue lv : values)
		{
			writer.startElement(name);
			writer.writeAttribute("lang", lv.language);
			writer.writeOptionalAttribute("val", lv.value);
			writer.endElement(false);
		}
	}

	public static void writeSeriesDataLabels(SeriesCollection series,
		DocxWriterBase2 context, boolean isCx)
	{
		ElementProperties dLbls = series.properties;

		XmlWriter writer = context.writer;

		String tag = qualifyName(isCx ? "dataLabels" : "dLbls", isCx);
		writer.startElement(tag);

		if (isCx)
		{
			Object pos = dLbls.getValue(2);
			if(pos != null)
			{
				writer.writeAttribute("pos", ChartEnums.DATA_LABEL_POSITION.toXmlValue((Integer) pos, ""));
			}
		}

		ArrayList children = new ArrayList();
		// Slot 14 is read before the collection keys are reset on the same properties.
		boolean showSeriesDataLabels = (Boolean) series.properties.values.get(14);
		series.properties.resetValues(SeriesCollection.COLLECTION_KEYS);
		int[] labelKeys = SeriesCollection.LABEL_KEYS;

		if (showSeriesDataLabels)
		{
			Iterator iterator = series.iterator();
			while (iterator.hasNext())
			{
				DataSeriesOverride dl = (DataSeriesOverride) iterator.next();
				// The resets below act on a copy, so the series' own overrides keep their values.
				DataSeriesOverride dl2 = dl.copy();

				dl2.properties.resetValues(labelKeys);

				if (dl2.isShown())
				{
					dl2.properties.setValue(14, Boolean.TRUE);
					{
						ElementProperties elem = dl2.properties;
						ImageRelationship ext = (ImageRelationship) elem.getValue(19);
						if (ext == null)
						{
							// The new holder is stored back into slot 19, so later reads of that
							// slot find it.
							ext = new ImageRelationship(0);
							elem.values.put(19, ext);
						}

						ColorRef colorRef = ColorRef.getOrAdd(ext, "{C3380CC4-5D6E-409C-BE32-E72D297353CC}");
						// An unset id is derived from property 3 (0 when absent)
						if (BufferReader.equal(colorRef.id, BufferReader.EMPTY))
						{
							Object o = elem.values.get(3);
							int idx;
							if (o == null)
							{
								idx = 0;
							}
							else
							{
								idx = (int) o;
							}
							// Slot 3 offsets the base value: slot 3 = 2 gives fromInt(52733).
							colorRef.id = IdFactory.fromInt(52731 + idx);
						}
					}
					if (series.state.isActive())
					{
						series.prepare(dl2);
					}
				}

				// A copy whose source override held no values is flagged in slot 20.
				if (!dl.properties.hasValues())
				{
					dl2.properties.setValue(20, Boolean.TRUE);
				}

				ListUtil.add(children, dl2);
			}
		}
		else
		{
			for (DataSeriesOverride dso : (ArrayList<DataSeriesOverride>) series.overrides.toList())
			{
				// Only overrides that hold values are written, and always as copies.
				if (dso.properties.hasValues())
				{
					dso = dso.copy();
				}
				else
				{
					continue;
				}

				dso.properties.resetValues(labelKeys);

				if (series.state.isActive())
				{
					series.prepare(dso);
				}

				if (dso.getIdentifier() != null)
				{
					Object additional = dso.properties.getValue(15);
					boolean hasValueOrSeriesDataValue = additional != null || dso.properties.getValue(17) != null;

					// Slot 5 is dropped from the copy when it is linked and a value is present. It
					// is also dropped when no value is present and it equals the series' own slot
					// 5.
					if ((hasValueOrSeriesDataValue == true
						&& dso.getIdentifier().linked == true)
						||
						(hasValueOrSeriesDataValue == false
							&& dso.getIdentifier().equals((Identifier) series.properties.values.get(5))))
					{
						dso.properties.values.remove(5);
					}
				}
				ListUtil.add(children, dso);
			}
		}

		// Each label is written before the shared fields. In the cx form the hidden-label markers
		// follow the fields.
		for (DataSeriesOverride child : (ArrayList<DataSeriesOverride>) children)
		{
			writeDataLabel(child, context, isCx);
		}

		writeDataLabelFields(chartPrefix(isCx), series.properties, context, isCx, false);

		if (isCx)
		{
			for (DataSeriesOverride dso : (ArrayList<DataSeriesOverride>) children)
			{
				if (dso.isHidden())
				{
					final String DATA_LABEL_HIDDEN_ELEMENT_NAME = "dataLabelHidden";
					String tag_2 = qualifyName(DATA_LABEL_HIDDEN_ELEMENT_NAME, true);
					final String IDX_ATTRIBUTE_NAME = "idx";
					writer.writeElement(tag_2, IDX_ATTRIBUTE_NAME, dso.getIndex());
				}
			}
		}

		qualifyName(isCx ? "dataLabels" : "dLbls", isCx);
		writer.endElement(false);
	}

	public static void writeDrawingElement(ElementBase1 drawing,
		DocxWriterBase2 context)
	{
		XmlWriter writer;
		int type;

		type = drawing.content.getDrawingType();
		switch(type)
		{
		case 0:
		case 1:
		case 8:
		{
			writer = context.writer;

			context.getMode();

			// Inline drawings close two more open elements before the content closes.
			if(drawing.isInline())
			{
				writer.endElement(false);
				writer.endElement(false);
			}

			if(drawing.content.getDrawingType() == 8)
			{
				FormulaUtil.writeChart((Chart2d) drawing.content, context);
			}

			writer.endElement(false);

			break;
		}
		case 2:
		case 6:
		case 7:
		case 11:
		case 13:
		{
			break;
		}
		case 3:
		case 9:
		{
			context.writer.endElement(false);
			break;
		}
		case 5:
		case 10:
		{
			context.writer.endElement(false);
			break;
		}
		case 12:
		{
			ShapeProperties3 props = (ShapeProperties3) drawing.content;
			String prefix = context.getMode() == 2 ? "wp" : "wpg";

			// The drawing namespace replaces the mode-based prefix, and only then is the transform
			// written.
			if (ShapeProperties3.usesDrawingNamespace(props))
			{
				prefix = "a";
			}

			if (ShapeProperties3.usesDrawingNamespace(props))
			{
				FormulaUtil.writeTransform(StringUtils.format("{0}:xfrm", prefix), props.transform, context);
			}
			ExtensionWriter.writeShapes(((ShapeProperties3) drawing.content).shapes, context);
			writer = context.writer;
			writer.endElement(false);
			break;
		}
		default:
		{
			// Any drawing type not listed here throws.
			throw new IllegalArgumentException("Unexpected DrawingML type.");
		}
		}
		if (FormulaUtil.hasWrapperElements(drawing))
		{
			context.writer.endElement(false);
			context.writer.endElement(false);
		}

		if (!drawing.hasRelativeSize())
		{
			return;
		}

		StyleOps wpsc = drawing.properties;

		final int relWidth = 1988;
		final int relHeight = 1989;

		final int pctWidth = 1984;
		final int pctHeight = 1985;

		writer = context.writer;

		// A size element needs both the relative-from key and the percentage key.
		if(wpsc.has(relWidth))
		{
			if (wpsc.has(pctWidth))
			{
				//<wp14:sizeRelH>
				writer.startElement("wp14:sizeRelH");

				Object from = wpsc.get(relWidth);
				// When no relative-from value is stored, 1 is used.
				int relativeFrom = from != null ? (Integer) from : 1;
				writer.writeAttribute("relativeFrom", RelativeSizeWriter.HORIZONTAL_RELATIVE_FROM.toXmlValue(relativeFrom, null));

				writePercentElement("wp14:pctWidth", (Integer) wpsc.get(pctWidth), writer, context.getMode() == 2);

				writer.endElement(false);
			}
		}

		if(wpsc.has(relHeight))
		{
			if (wpsc.has(pctHeight))
			{
				//<wp14:sizeRelV>
				writer.startElement("wp14:sizeRelV");

				Object from = wpsc.get(relHeight);
				int relativeFrom = from != null ? (Integer) from : 1;
				writer.writeAttribute("relativeFrom", RelativeSizeWriter.VERTICAL_RELATIVE_FROM.toXmlValue(relativeFrom, null));

				writePercentElement("wp14:pctHeight", (Integer) wpsc.get(pctHeight), writer, context.getMode() == 2);

				writer.endElement(false);
			}
		}
		context.writer.endElement(false);
		context.writer.endElement(false);

	}

	// Past the last entry, the next one is mirrored from the previous one.
	public static long extrapolateNext(long[] data, int i)
	{
		// The index must lie inside data. Inside the range, the neighbour is returned as it is;
		// only the last index extrapolates.
		if (i < 0 ||  i >= data.length)
		{
			throw new IllegalArgumentException("Index is out of rage.\r\nParameter name: index");
		}
		else if (i < data.length - 1)
		{
			return data[i + 1];
		}
		else
		{
			long step = data[i];
			long old = extrapolatePrevious(data, i);
			// Only the low 32 bits of each entry are read, as float bits. The gap to the previous
			// entry is added once more past the last one: floats 1.0 then 1.5 give a target of
			// 2.0.
			float diff = Float.intBitsToFloat((int) step) - Float.intBitsToFloat((int) old);
			long newStep = ChartLayout.interpolate(old, step, Float.intBitsToFloat((int) step) + diff);
			return newStep;
		}
	}

	// Before the first entry, the previous one is mirrored from the next one.
	public static long extrapolatePrevious(long[] data, int i)
	{
		if (i < 0 || i >= data.length)
		{
			throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: index");
		}
		else if (i > 0)
		{
			return data[i - 1];
		}
		else
		{
			long step = data[i];
			long next = extrapolateNext(data, i);
			// The gap to the next entry is mirrored below the first one: floats 2.0 then 3.0 give
			// a target of 1.0.
			return ChartLayout.interpolate(step, next, Float.intBitsToFloat((int) step) - (Float.intBitsToFloat((int) next) - Float.intBitsToFloat((int) step)));
		}
	}
}
