/*
 * Decodes formatting property records from a DOC file and stores their values into the current
 * attributes of a PropertyReaderBase. handleProperty reads the operands of each type 5 record from
 * the stream and first offers the record to pendingParams. If pendingParams doesn't take it, a
 * switch on the property code sets flags or numbers, builds a row's cell list, or calls helpers
 * such as applyHeader and applyValue. readListProperties and readFlaggedValue decode the recurring
 * category-plus-value operand. Unknown nonzero codes are logged and reported by returning false.
 */
package document.model;

import app.io.RawSource;
import document.format.FontSpec;

public final class DocFormatReader extends PropertyReaderBase
{
	/**
	 * Last style index read, also stored under 5108.
	 */
	public int styleIndex;

	/**
	 * Gets the first chance at each record; its input stream supplies table grid data, and its
	 * result holds the cell list being built for the row.
	 */
	public FontSpec pendingParams;

	public final TableParser tableParser;

	public ElementProps props;

	public DocFormatReader(final DocWriterState state)
	{
		super(state);
		RawSource sourceReader = state.reader;
		// The table parser reads from the same source and offset as the writer state.
		tableParser = new TableParser(this, sourceReader, state.offset);
	}

	/**
	 * Returns true when a record is consumed, or when it is skipped unread because its type isn't
	 * 5; false only for codes the switch doesn't handle. The stream is stored in source before any
	 * case reads from it.
	 */
	@Override
	public boolean handleProperty(int property, int type, int size,
		RawSource stream)
	{
		if (type != 5)
		{
			return true;
		}

		source = stream;
		DocWriterState state = this.state;
		FontSpec sprmState = pendingParams;
		if (sprmState != null && sprmState.tryHandleProperty(property, type,
			size, stream))
		{
			return true;
		}

		// cellLevel routes some values in case 54836 to cell keys 3070–3100 instead of row keys
		// 4300–4320, and in case 54919 decides where the style goes.
		boolean delayed = cellLevel;

		int value;
		switch (property)
		{
			case 197:
				applyHeader(1);
				return true;
			case 13413:
				{
					value = source.readByte();
					attributes.setValue(4350, value == 0);
				}
				return true;
			case 13414:
				{
					// Both flag cases store the inverse of the flag read; 13315 stores it only
					// while state.offset is below 257.
					boolean flag = !source.readFlag();
					attributes.setValue(4360, flag);
				}

				return true;
			case 13315:
				{
					boolean flag = !source.readFlag();
					if (state.offset < 257)
					{
						attributes.setValue(4360, flag);
					}
				}

				return true;
			case 13316:
				{
					value = source.readByte();
					attributes.setValue(4040, value == 1);
				}
				return true;
			case 13449:
				{
					value = source.readByte();
					// Masking with 0xff maps the signed byte to 0..255.
					attributes.setValue(4510, (value & 0xff));
				}
				return true;
			case 13837:
				applyRange(4150, 4160);
				return true;
			case 13845:
				{
					value = source.readByte();
					attributes.setValue(4240, value == 1);
				}
				return true;
			case 13436:
				{
					value = source.readByte();
					attributes.setValue(3060, (value & 0xff));
				}
				return true;
			case 13448:
				{
					value = source.readByte();
					attributes.setValue(4500, (value & 0xff));
				}
				return true;
			case 37902:
				applyBorderRange(4170, 4180, true);
				return true;
			case 37903:
				applyRangeFlag(4190, 4200, true);
				return true;
			case 37905:
				Iterators.IteratorSource.readInto(source, attributes, 4220);
				return true;
			case 37904:
				Iterators.IteratorSource.readInto(source, attributes, 4210);
				return true;
			case 38402:
				{
					value = source.readShort();

					attributes.setValue(5109, value);

					if (state.offset <= 193)
					{
						attributes.setRowHeight(value);
						attributes.setRowAlign(value);
					}
				}

				return true;
			case 38401:
				{
					// Kept in styleIndex and also stored as a short.
					styleIndex = source.readShort();
					attributes.setValue(5108, (short)styleIndex);
					return true;
				}
			case 13928:
				{
					// When the flag is set, attributes switches to the parent props. Those props
					// get a list of new TableCells, one per current cell, unless they already hold
					// 5100, and the records that follow write into the parent.
					if (source.readFlag())
					{
						ElementProps rowProps = (ElementProps)attributes.getProps().parentProps;
						if (!rowProps.contains(5100))
						{
							CellList rowCells = new CellList();
							rowProps.setValue(5100, rowCells);

							for (int colIndex = 0; colIndex < attributes.getCells().items.size(); colIndex += 1)
							{
								rowCells.add(new TableCell());
							}

							pendingParams.result = rowCells;
						}

						attributes = rowProps;

					}
				}

				return true;
			case 21504:
				{
					Iterators.IteratorSource.readInto(source, attributes, 5101);
					return true;
				}
			case 21642:
				{
					if (attributes instanceof ElementProps)
					{
						attributes.setValue(4010,
							(int)source.readShort());
					}

					return true;
				}
			case 22027:
				{
					value = source.readShort();
					attributes.setValue(4380, value != 0);
				}
				return true;
			case 22116:
				{
					value = source.readShort();
					attributes.setValue(5111, value != 0);
				}
				return true;
			case 29706:
				{
					// The first short is skipped; the second is XORed with 0x0600 before storage,
					// so 0x0601 becomes 1.
					source.readShort();
					ElementProps border = attributes;
					value = source.readShort();

					int borderWeight = 0x0600;

					border.setValue(4140, value ^ borderWeight);
				}
				return true;
			case 29801:
				{
					value = source.readInt();
					attributes.setValue(5015, value);
				}
				return true;
			case 29817:
				{
					value = source.readInt();
					attributes.setValue(4400, value);
				}
				return true;
			case 30241:
				{
					// A cell list is created on attributes and pendingParams only when none is
					// pending. The grid data is read from pendingParams.input, not source: a
					// skipped byte, a column count and one width. That many equal cells are
					// appended, so count 3 and width 1440 add three cells of width 1440.
					if ((CellList)pendingParams.result == null)
					{
						CellList newCells = new CellList();
						attributes.setValue(5100, newCells);
						pendingParams.result = newCells;
					}

					FontSpec gridState = pendingParams;
					RawSource gridStream = (RawSource)gridState.input;
					gridStream.readByte();
					gridStream = (RawSource)gridState.input;
					int colCount = (gridStream.readByte() & 0xff);
					gridStream = (RawSource)gridState.input;
					short gridValue = (gridStream.readShort());

					for (int colIndex = 0; colIndex < colCount; colIndex += 1)
					{
						TableCell cell = new TableCell();
						cell.setWidth(gridValue);
						((CellList)gridState.result).add(cell);
					}

				}

				return true;
			case 22074:
				{
					value = source.readShort();
					attributes.setValue(4005, value & 0xffff);
				}
				return true;
			case 37895:
			{
				value = source.readShort();

				// The sign of the short picks the first argument (zero 2, negative 1, positive 0)
				// and its magnitude is kept, so -360 gives (1, 360).
				ListLevelInfo levelInfo = new ListLevelInfo(
					(value == 0)
						? 2
						: (value < 0)
						? 1
						: 0,
					Math.abs(value));

				attributes.setValue(4120, levelInfo);
			}

			return true;
			case 37918:
				Iterators.IteratorSource.readInto(source, attributes, 4270);
				return true;
			case 37919:
				Iterators.IteratorSource.readInto(source, attributes, 4280);
				return true;
			case 54789:
				applyHeader(2);
				return true;
			case 54792:
				{
					CellList rowCells = new CellList();
					attributes.setValue(5100, rowCells);
					FontSpec gridState = pendingParams;
					gridState.result = rowCells;

					// Reads a count byte and count + 1 boundary shorts; each cell's width is the
					// gap between neighbouring boundaries, so boundaries 0, 2000, 5000 give widths
					// 2000 and 3000. Bytes consumed are measured from startPosition.
					int startPosition = (int)((RawSource)gridState.input).stream.position();
					int cellCount = ((RawSource)gridState.input).readByte() & 0xff;
					int boundaryCount = cellCount + 1;
					int[] boundaries = new int[boundaryCount];
					for (int index = 0; index < boundaryCount; index += 1)
					{
						boundaries[index] = ((RawSource)gridState.input).readShort();
					}

					int firstBoundary = boundaries[0];
					int nextIndex;
					for (int colIndex = 0; colIndex < cellCount; colIndex = nextIndex)
					{
						TableCell cell = new TableCell();
						int consumed = (int)((RawSource)gridState.input).stream.position() - startPosition;
						int version = gridState.version;

						// Cell descriptors are only present while the record has data left.
						if (consumed < size)
						{
							// Legacy versions carry only merge flags and four old-style borders
							// per cell.
							if (FormatVersion.isLegacy(version))
							{
								short flags = ((RawSource)gridState.input).readShort();
								// Bit 1 gives 1 and otherwise bit 2 gives 2; when neither is set,
								// no value is stored.
								int mergeState = ((flags & 1) != 0)
									? 1
									: ((flags & 2) != 0)
									? 2
									: 0;

								if (mergeState != 0)
								{
									cell.setValue(3040, mergeState);
								}

								gridState.readOldBorder(3110, cell);
								gridState.readOldBorder(3120, cell);
								gridState.readOldBorder(3130, cell);
								gridState.readOldBorder(3140, cell);
							}
							else
							{
								short flags = ((RawSource)gridState.input).readShort();
								int mergeState = ((flags & 1) != 0)
									? 1
									: ((flags & 2) != 0)
									? 2
									: 0;

								if (mergeState != 0)
								{
									cell.setValue(3040, mergeState);
								}

								// The bit fields are: 2–4 text flow; 5–6 vertical merge, with 0x40
								// taking precedence; 7–8 vertical alignment; 9–11 width unit. For
								// example, flags 0x0284 give text flow 1, vertical align 1 and
								// width unit 1.
								int textFlow = (flags & 0x1c) >> 2;
								if (textFlow != 0)
								{
									cell.setValue(3050, textFlow);
								}

								int verticalMerge = ((flags & 0x40) != 0)
									? 1
									: ((flags & 0x20) != 0)
									? 2
									: 0;

								if (verticalMerge != 0)
								{
									cell.setValue(3030, verticalMerge);
								}

								int verticalAlign = (flags & 0x180) >> 7;
								if (verticalAlign != 0)
								{
									cell.setValue(3060, verticalAlign);
								}

								int widthUnit = (flags & 0xe00) >> 9;
								// The width short is read whatever the unit, keeping the stream in
								// step; unit 0 discards it.
								short widthValue = ((RawSource)gridState.input).readShort();
								if (widthUnit != 0)
								{
									cell.setValue(3020, new ListProperties(widthUnit, widthValue));
								}

								if ((flags & 0x1000) != 0)
								{
									cell.setValue(3190, Boolean.TRUE);
								}

								if ((flags & 0x2000) != 0)
								{
									cell.setValue(3180, Boolean.FALSE);
								}

								gridState.readBorder(3110, cell);
								gridState.readBorder(3120, cell);
								gridState.readBorder(3130, cell);
								gridState.readBorder(3140, cell);
							}
						}

						// Width always comes from the boundaries. Versions up to 193 also take it
						// as the preferred width, and versions up to 217 do so only when no 3020
						// value was read.
						nextIndex = colIndex + 1;
						int width = boundaries[nextIndex] - boundaries[colIndex];
						cell.setWidth(width);

						if (version <= 193)
						{
							cell.setPreferredWidth(ListProperties.fromValue(width));
						}
						else if (version <= 217 && !cell.contains(3020))
						{
							cell.setPreferredWidth(ListProperties.fromValue(width));
						}

						((CellList)gridState.result).add(cell);
					}

					attributes.setValue(5102, firstBoundary);

					// Row height and alignment are reset to 0 only when neither 4020 nor 4320 was
					// set earlier.
					if (!attributes.contains(4020) &&
						!attributes.contains(4320))
					{
						attributes.setRowHeight(0);
						attributes.setRowAlign(0);
					}
				}

				return true;
			case 54803:
				applyHeader(3);
				return true;
			case 54835:
				{
					// Two leading bytes are skipped; the third is compared with 15, and the
					// operand follows.
					source.readByte();
					source.readByte();
					value = source.readByte();
					int levelValue = value & 0xff;

					ListProperties props = readListProperties();

					if (levelValue == ((byte)15) && props.isDefined())
					{
						attributes.setValue(4290, props);
					}

					return true;
				}
			case 54836:
				{
					source.readByte();
					source.readByte();
					value = source.readByte();
					int properties = value & 0xff;

					ListProperties props = readListProperties();
					int formatCode = 0;

					if (props.hasValue())
					{
						formatCode = props.value;
					}
					else
					{
						// Without a value only bits 2 and 8 survive, so mask 0x0F stores 0 under
						// just those two keys.
						properties &= 2 + 8;
					}

					if ((properties & 2) != 0)
					{
						attributes.setValue(delayed ? 3090 : 4020, formatCode);
					}

					if ((properties & 1) != 0)
					{
						attributes.setValue(delayed ? 3070 : 4300, formatCode);
					}

					if ((properties & 4) != 0)
					{
						attributes.setValue(delayed ? 3080 : 4310, formatCode);
					}

					if ((properties & 8) != 0)
					{
						attributes.setValue(delayed ? 3100 : 4320, formatCode);
					}

					return true;
				}
			case 54880:
				{
					StyleAttributes existingStyle = (StyleAttributes)attributes.get(4330);
					// Each such record replaces 4330 with the merge of the stored value (null the
					// first time) and the record data.
					StyleAttributes mergedStyle = LayoutEngine.merge(existingStyle, source);

					attributes.setValue(4330, mergedStyle);

				}

				return true;
			case 54887:
				{
					applyNested(new ElementProps(), false);
				}
				return true;
			case 54890:
				applySection(this, stream, size, 2);
				return true;
			case 54912:
				{
					// These cases act only when size is 8, storing 3 under their key via
					// applyValue; other sizes are accepted without reading.
					if (size == 8)
					{
						value = 3;
						applyValue(3130, value);
					}
				}
				return true;
			case 54913:
				{
					if (size == 8)
					{
						value = 3;
						applyValue(3120, value);
					}
				}
				return true;
			case 54914:
				{
					if (size == 8)
					{
						value = 3;
						applyValue(3140, value);
					}
				}
				return true;
			case 54915:
				{
					if (size == 8)
					{
						value = 3;
						applyValue(3200, value);
					}
				}
				return true;
			case 54916:
				{
					if (size == 8)
					{
						value = 3;
						applyValue(3210, value);
					}
				}
				return true;
			case 54917:
				{
					if (size == 8)
					{
						value = 3;
						applyValue(3150, value);
					}
				}
				return true;
			case 54918:
				{
					if (size == 8)
					{
						value = 3;
						applyValue(3160, value);
					}
				}
				return true;
			case 54399:
				{
					if (size == 8)
					{
						value = 3;
						applyValue(3110, value);
					}
				}
				return true;
			case 54919:
				{
					StyleAttributes tableStyle = LayoutEngine.merge(null, source);

					// Outside cell level the style goes to the current cell's own properties; with
					// no current cell it is read and dropped.
					if (delayed)
					{
						attributes.setValue(3170, tableStyle);
					}
					else if (currentCell != null)
					{
						CellElement cell = currentCell;
						cell.properties.setValue(3170, tableStyle);
					}

				}

				return true;
			case 62996:
				{
					ListProperties props = readListProperties();
					attributes.setValue(4230, props);
				}

				return true;
			case 63000:
				{
					int tabCount = readFlaggedValue(4260);
				}

				return true;
			case 62999:
				{
					// A nonzero value is also copied to 4251.
					int indentValue = readFlaggedValue(4250);
					if (indentValue != 0)
					{
						attributes.setValue(4251, indentValue);
					}

				}

				return true;
			case 63073:
				{
					int ratio = readFlaggedValue(4340);
				}

				return true;
		}

		// Code 0 returns false without a warning; any other unhandled code is logged in hex.
		if ((property != 0))
		{
			StringUtils.logWarning(
				"Unknown formatting modifier 0x{0:x4} occurred while reading DOC file.",
				property);
		}

		return false;
	}

	/**
	 * Reads a category byte and a signed short; category 19 becomes 3 and any other is kept, so 19
	 * followed by 300 gives (3, 300).
	 */
	public ListProperties readListProperties()
	{
		int rawPage = source.readByte() & 0xff;
		int category = (rawPage == 19)
			? 3
			: rawPage;

		short rawLevel = source.readShort();

		ListProperties props = new ListProperties(category, rawLevel);

		return props;
	}

	/**
	 * When the operand has a value, it is stored under key and returned; otherwise nothing is
	 * stored and 0 is returned, so callers can't tell a stored 0 from a missing value.
	 */
	public int readFlaggedValue(int key)
	{
		ListProperties props = readListProperties();
		int payload = 0;

		if (props.hasValue())
		{
			attributes.setValue(key, props.value);
			payload = props.value;
		}

		if (props.hasValue())
		{
			return payload;
		}

		return 0;
	}

	/**
	 * Stores one level on the six keys 4050 through 4100; records 197, 54789 and 54803 pass 1, 2
	 * and 3.
	 */
	public void applyHeader(int level)
	{
		applyValue(4050, level);
		applyValue(4060, level);
		applyValue(4070, level);
		applyValue(4080, level);
		applyValue(4090, level);
		applyValue(4100, level);
	}
}
