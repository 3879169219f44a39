/*
 * Reads one style element from the parse context's reader and turns it into a style object whose
 * class is chosen by the element's family attribute. It first fills that object from the element's
 * own attributes, then walks each property child element and decodes it into the style. Finally it
 * registers the style with the context's style collection. Every property-child branch acts only
 * when the built style has the matching class and otherwise ignores that child's data. Recognized
 * but unsupported names produce warnings through the context rather than errors, while an
 * unrecognized family throws. Reader position matters throughout: element attributes are consumed
 * before children, and each property branch reads its attributes before its nested elements.
 */
package document.model;

import app.io.AttributeToken;
import app.io.BlockUtil;
import app.io.NameIndex;
import app.io.NumberFormatter;
import app.io.StringUtils;
import app.render.PageLayout;

/**
 * Holds only static members, and being abstract it cannot be instantiated directly; every call
 * goes through importStyle.
 */
public abstract class StyleImporter {

   /**
    * One shared lookup serves three roles, so positions must not shift: 0–11 are property child
    * element names, 12–23 are family values, and 24–34 are attributes of the style element itself.
    * For example "paragraph" sits at 13 and selects ParagraphStyle, while "parent-style-name" sits
    * at 27. Adding or reordering entries would silently change which switch case every name lands
    * in.
    */
   public static final NameIndex attributeNames = new NameIndex(new String[]{"text-properties", "paragraph-properties", "section-properties", "table-properties", "table-column-properties", "table-row-properties", "table-cell-properties", "graphic-properties", "chart-properties", "ruby-properties", "drawing-page-properties", "map", "text", "paragraph", "section", "table", "table-column", "table-row", "table-cell", "graphic", "chart", "ruby", "presentation", "drawing-page", "family", "master-page-name", "default-outline-level", "parent-style-name", "data-style-name", "auto-update", "class", "list-level", "list-style-name", "next-style-name", "percentage-data-style-name"});

   /**
    * The reader must be positioned on the style element when this is called. The style flag is not
    * inspected here; it is passed unchanged to styles.add together with the context's scope.
    * Nothing is returned, and the only results are the registered style and any warnings.
    */
   public static void importStyle(ColumnSource parseContext, boolean style) {
      // Captured before any attribute or child is visited, because reader.current changes as the
      // walk proceeds. It is reused for warning messages and as the end marker that stops the
      // child loop.
      String elementName = parseContext.reader.current.getLocalName();
      String styleFamily = parseContext.reader.getAttribute("family", null);
      // The family value is looked up in the same index as everything else, so only positions
      // 12–23 are meaningful here. Any other result reaches the default branch, which throws.
      int styleId = attributeNames.indexOf(styleFamily);
      StyleBase2 s = null;
      // The family position picks the concrete class. For example a family of "table-row" is at
      // position 17 and yields a TableRowStyle, and "ruby" at 21 yields a RubyStyle.
      switch(styleId) {
         case 12:
            s = new TextStyle();
            break;
         case 13:
            s = new ParagraphStyle();
            break;
         case 14:
            // Sections start enabled. Only an explicit "false" in the first section-properties
            // attribute later clears this flag.
            s = new SectionStyle();
            ((SectionStyle)s).enabled = true;
            break;
         case 15:
            s = new TableStyle();
            break;
         case 16:
            s = new TableColumnStyle();
            break;
         case 17:
            s = new TableRowStyle();
            ((TableRowStyle)s).useOptimalHeight = -1;
            break;
         case 18:
            s = new TableCellStyle();
            break;
         case 19:
            s = new GraphicStyle();
            break;
         case 20:
            s = new ChartStyle();
            break;
         case 21:
            s = new RubyStyle();
            ((RubyStyle)s).alignment = 0;
            break;
         // For presentation and drawing-page families the method returns before moving the reader
         // or touching any attribute or child, and nothing is registered.
         case 22:
         case 23:
            StringUtils.format("'style:style' and 'style:default-style' elements are not imported when their 'style:family' attribute is equal to: \'{0}\'.", styleFamily);
            return;
         default:
            // Any family outside the handled positions aborts the whole import with an exception
            // rather than a warning.
            throw new IllegalStateException(StringUtils.format("Unknown style family \'{0}\'.", styleFamily));
      }

      // All non-throwing paths above either assign s or return, so control continues here only
      // with a constructed style.
      if(s == null) {
         return;
      }

      StyleReader reader = parseContext.reader;
      // Repositions the reader on the element itself, so the attribute walk that follows starts at
      // the element's first attribute.
      reader.moveToElement();

      // Each attribute is offered first to readCommonAttribute. Only the attributes it does not
      // claim are matched by local name against positions 24–34.
      while(reader.moveToNextAttribute(true)) {
         if(!ColumnSource.readCommonAttribute(reader, s)) {
            AttributeToken token = reader.current;
            String val = token.getValue();
            String name = token.getLocalName();
            int nameId = attributeNames.indexOf(name);
            switch(nameId) {
               case 24:
                  s.family = val;
                  break;
               case 25:
                  // Style names from attributes are decoded with decodeStyleName before being
                  // stored. The parent and data style names at 27 and 28 follow the same rule.
                  s.masterPageName = ColumnUtil.decodeStyleName(val);
                  break;
               case 26:
                  // The outline level is applied only to paragraph styles and only when the value
                  // has text; other styles ignore it without a warning. The stored level is
                  // zero-based, so an attribute value of 3 is stored as 2.
                  if(s instanceof ParagraphStyle && StringUtils.hasText(val)) {
                     ((ParagraphStyle)s).defaultOutlineLevel = reader.readIntValue() - 1;
                  }
                  break;
               case 27:
                  s.parentStyleName = ColumnUtil.decodeStyleName(val);
                  break;
               case 28:
                  s.dataStyleName = ColumnUtil.decodeStyleName(val);
                  break;
               // These six attributes are recognized but not imported. Each one produces an
               // unsupported warning with code 256 against the style element's name.
               case 29:
               case 30:
               case 31:
               case 32:
               case 33:
               case 34:
                  parseContext.warnUnsupported(256, elementName, false);
                  break;
               default:
                  // Any attribute not in the index, or in a position outside 24–34, is reported as
                  // unknown but does not stop the import.
                  parseContext.warnUnknownAttribute(elementName, name);
            }
         }
      }

      // Visits each child element until the end of the style element. Children are dispatched by
      // their position 0–11 in the same index.
      while(reader.readToNextChild(0, elementName)) {
         String name = reader.current.getLocalName();
         switch(attributeNames.indexOf(name)) {
            case 0:
               // Each branch uses the same pattern, taking the style as the branch's class or
               // null. Here mapTextProperties is called even when the style is not a TextStyle,
               // with null as its style argument.
               TextStyle textStyle = (TextStyle)(!TextStyle.class.isInstance(s)?null:s);
               ChartProperties props = TextPropertyMapper.mapTextProperties(parseContext, textStyle);
               // An empty property set leaves any earlier properties in place. The earlier
               // collection is merged into a non-empty set, which then becomes the style's
               // properties.
               if(textStyle != null && props.getCount() > 0) {
                  if(textStyle.properties != null) {
                     props.merge(textStyle.properties, null);
                  }

                  textStyle.properties = props;
               }
               break;
            case 1:
               // Paragraph properties are handed whole to ParagraphStyles.convertParagraph.
               // Nothing happens when the style has another class.
               ParagraphStyle paraStyle = (ParagraphStyle)(!ParagraphStyle.class.isInstance(s)?null:s);
               if(paraStyle != null) {
                  ParagraphStyles.convertParagraph(parseContext, paraStyle);
               }
               break;
            case 2:
               SectionStyle sectionStyle = (SectionStyle)(!SectionStyle.class.isInstance(s)?null:s);
               if(sectionStyle != null) {
                  String propertiesName = "style:section-properties";
                  // Section property names use their own index (SectionPropertyNames), separate
                  // from the one above. Column data is collected into a fresh DefaultProperties
                  // object.
                  NameIndex sectionNames = SectionPropertyNames.names;
                  DefaultProperties columnProperties = new DefaultProperties();
                  PageLayout sectionReader = parseContext.reader;

                  // The first pass walks the section-properties attributes through the PageLayout
                  // view of the reader. Position 0 controls the enabled flag, positions 1–6 warn
                  // as unsupported with code 256, and all others warn as unknown.
                  while(sectionReader.nextElement(true)) {
                     AttributeToken sectionToken = (AttributeToken)sectionReader.owner;
                     name = sectionToken.getLocalName();
                     switch(sectionNames.indexOf(name)) {
                        case 0:
                           // Only the exact string "false" disables the section. Any other value,
                           // including "true" or an empty string, leaves the flag as it was set at
                           // creation.
                           String idx = sectionToken.getValue();
                           if("false".equals(idx)) {
                              sectionStyle.enabled = false;
                           }
                           break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                           parseContext.warnUnsupported(256, propertiesName, false);
                           break;
                        default:
                           parseContext.warnUnknownAttribute(propertiesName, name);
                     }
                  }

                  // The second pass walks the nested elements of section-properties. Position 7
                  // fills columnProperties through ColumnSupport.parseColumns. Positions 8 and 9
                  // warn with codes 1 and 256, and anything else is skipped to its end.
                  sectionReader = parseContext.reader;

                  while(sectionReader.findNextMatch(0, "section-properties")) {
                     name = ((AttributeToken)sectionReader.owner).getLocalName();
                     switch(sectionNames.indexOf(name)) {
                        case 7:
                           ColumnSupport.parseColumns(parseContext, columnProperties);
                           break;
                        case 8:
                           parseContext.warnUnsupported(1, propertiesName, true);
                           break;
                        case 9:
                           parseContext.warnUnsupported(256, propertiesName, true);
                           break;
                        default:
                           sectionReader.skipToElementEnd();
                     }
                  }

                  // The column set is attached only when it gained entries. A section without
                  // column data keeps whatever columnProperties value it already had.
                  if(columnProperties.getCount() > 0) {
                     sectionStyle.columnProperties = columnProperties;
                  }
               }
               break;
            case 3:
               TableStyle tableStyle = (TableStyle)(!TableStyle.class.isInstance(s)?null:s);
               if(tableStyle != null) {
                  String propertiesName = "style:table-properties";
                  StyleReader tableReader = parseContext.reader;

                  // Background attributes are consumed first by readBackgroundAttribute into the
                  // style's background. The remaining attributes are matched against
                  // TablePropertyNames.
                  while(tableReader.moveToNextAttribute(true)) {
                     if(!ColumnSource.readBackgroundAttribute(tableReader, tableStyle.background)) {
                        AttributeToken tableToken = tableReader.current;
                        String value = tableToken.getValue();
                        name = tableToken.getLocalName();
                        switch(TablePropertyNames.names.indexOf(name)) {
                           case 0:
                              // Both break attributes are stored as their raw strings without
                              // validation.
                              tableStyle.breakBefore = value;
                              break;
                           case 1:
                              tableStyle.breakAfter = value;
                              break;
                           case 2:
                              // The alignment attribute sets two fields. alignToMargins is true
                              // only for "margins". alignment is 2 for "right", 1 for "center",
                              // and 0 for anything else, including "margins" and "left". For
                              // example "center" gives alignToMargins false and alignment 1.
                              tableStyle.alignToMargins = "margins".equals(value);
                              int alignment = "right".equals(value)?2:("center".equals(value)?1:0);
                              tableStyle.alignment = alignment;
                              break;
                           case 3:
                              // an absolute width never replaces a relative one
                              if(!tableStyle.width.isRelative()) {
                                 tableStyle.width = ListProperties.ofLength(LengthParser.parseLength(value));
                              }
                              break;
                           case 4:
                              // The relative width is parsed only when the value ends in "%". For
                              // example "50%" becomes 50.0. A value without a percent sign still
                              // overwrites the width, using a NaN percent.
                              double percent = Double.NaN;
                              if(StringUtils.endsWith(5, value, "%")) {
                                 percent = NumberFormatter.parseDouble(value.replace("%", ""));
                              }

                              // This case overwrites width unconditionally, which is why the
                              // absolute-width case checks isRelative first. A relative width
                              // therefore survives whichever of the two attributes comes last.
                              tableStyle.width = ListProperties.ofPercent(percent);
                              break;
                           case 5:
                              // The writing mode is stored even when it triggers a warning. Values
                              // other than "rl-tb" and "lr-tb" are kept and also reported as
                              // unsupported.
                              tableStyle.writingMode = value;
                              if(!"rl-tb".equals(value) && !"lr-tb".equals(value)) {
                                 parseContext.warnUnsupportedValue(propertiesName, "style:writing-mode", tableStyle.writingMode);
                              }
                              break;
                           case 6:
                           case 7:
                           case 8:
                           case 9:
                           case 10:
                           case 11:
                           case 12:
                              // Positions 6–12 are recognized table attributes that are not
                              // imported. Each one gives an unsupported warning with code 256.
                              parseContext.warnUnsupported(256, propertiesName, false);
                              break;
                           default:
                              parseContext.warnUnknownAttribute(propertiesName, name);
                        }
                     }
                  }

                  tableReader = parseContext.reader;

                  // Nested elements of table-properties are walked after the attributes. A
                  // background-image child warns with code 1 and continues without calling skip,
                  // while every other child is skipped.
                  while(tableReader.readToNextChild(0, "table-properties")) {
                     name = tableReader.current.getLocalName();
                     if("background-image".equals(name)) {
                        parseContext.warnUnsupported(1, propertiesName, true);
                        continue;
                     }
                     tableReader.skip();
                  }
               }
               break;
            case 4:
               // Column properties read names from TablePropertyNames at positions 0, 1 and 38–40.
               // Anything else warns as unknown.
               TableColumnStyle columnStyle = (TableColumnStyle)(!TableColumnStyle.class.isInstance(s)?null:s);
               if(columnStyle != null) {
                  String propertiesName = "style:table-column-properties";
                  PageLayout columnReader = parseContext.reader;

                  while(columnReader.nextElement(true)) {
                     AttributeToken columnToken = (AttributeToken)columnReader.owner;
                     name = columnToken.getLocalName();
                     int idx = TablePropertyNames.names.indexOf(name);
                     switch(idx) {
                        case 0:
                        case 1:
                           parseContext.warnUnsupported(256, propertiesName, false);
                           break;
                        case 38:
                           String value = columnToken.getValue();
                           // The absolute column width is stored as the integer that
                           // LengthParser.parseLength returns.
                           columnStyle.width = LengthParser.parseLength(value);
                           break;
                        case 39:
                           value = columnToken.getValue();
                           // The relative width defaults to Integer.MIN_VALUE and is parsed only
                           // when the value ends in "*". For example "3*" is trimmed to "3" and
                           // stored as 3. A value without a star still overwrites the field with
                           // the default.
                           int relativeWidth = Integer.MIN_VALUE;
                           if(StringUtils.endsWith(5, value, "*")) {
                              relativeWidth = NumberFormatter.parseInt(StringUtils.trimEnd('*', value));
                           }

                           columnStyle.relativeWidth = relativeWidth;
                           break;
                        case 40:
                           // Stored as a byte, 1 when the reader reports a true value and 0
                           // otherwise.
                           columnStyle.useOptimalWidth = (byte)(columnReader.isTrueValue()?1:0);
                           break;
                        default:
                           parseContext.warnUnknownAttribute(propertiesName, name);
                     }
                  }
               }
               break;
            case 5:
               TableRowStyle rowStyle = (TableRowStyle)(!TableRowStyle.class.isInstance(s)?null:s);
               if(rowStyle != null) {
                  String propertiesName = "style:table-row-properties";
                  // The row property set is attached to the style before parsing starts. It is
                  // detached again at the end if nothing was added to it.
                  ElementProps rowProperties = new ElementProps();
                  rowStyle.properties = rowProperties;
                  PageLayout rowReader = parseContext.reader;

                  while(rowReader.nextElement(true)) {
                     AttributeToken rowToken = (AttributeToken)rowReader.owner;
                     name = rowToken.getLocalName();
                     int nameIndex = TablePropertyNames.names.indexOf(name);
                     switch(nameIndex) {
                        case 0:
                        case 1:
                        case 6:
                           parseContext.warnUnsupported(256, propertiesName, false);
                           break;
                        case 13:
                           String value = rowToken.getValue();
                           // Both height attributes write to the same entry under key 4120,
                           // created on first use by getOrCreate, and differ only in the rule they
                           // set: 0 here and 1 in the next case. When both attributes appear, the
                           // later one decides both the height and the rule.
                           int d = LengthParser.parseLength(value);
                           ((RowHeightProperty)rowProperties.getOrCreate(4120)).setHeight(d);
                           ((RowHeightProperty)rowProperties.getOrCreate(4120)).setRule(0);
                           break;
                        case 14:
                           value = rowToken.getValue();
                           d = LengthParser.parseLength(value);
                           ((RowHeightProperty)rowProperties.getOrCreate(4120)).setHeight(d);
                           ((RowHeightProperty)rowProperties.getOrCreate(4120)).setRule(1);
                           break;
                        case 15:
                           value = rowToken.getValue();
                           // Only the exact value "always" stores false under key 4360. Any other
                           // value leaves that key unset.
                           if("always".equals(value)) {
                              rowProperties.set(4360, Boolean.valueOf(false));
                           }
                           break;
                        case 16:
                           // Replaces the -1 assigned when the row style was created with 1 or 0.
                           rowStyle.useOptimalHeight = rowReader.isTrueValue()?(byte)1:0;
                           break;
                        default:
                           parseContext.warnUnknownAttribute(propertiesName, name);
                     }
                  }

                  rowReader = parseContext.reader;

                  // Nested elements of table-row-properties are walked next. A background-image
                  // child warns with code 1 and continues, while any other child is skipped to its
                  // end.
                  while(rowReader.findNextMatch(0, "table-row-properties")) {
                     name = ((AttributeToken)rowReader.owner).getLocalName();
                     if("background-image".equals(name)) {
                        parseContext.warnUnsupported(1, propertiesName, true);
                        continue;
                     }
                     rowReader.skipToElementEnd();
                  }

                  // An empty row property set is replaced by null, so styles without row data
                  // carry no property object.
                  if(rowStyle.properties.getCount() == 0) {
                     rowStyle.properties = null;
                  }
               }
               break;
            case 6:
               TableCellStyle cellStyle = (TableCellStyle)(!TableCellStyle.class.isInstance(s)?null:s);
               if(cellStyle != null) {
                  String propertiesName = "style:table-cell-properties";
                  // cellProperties collects values derived from the attributes and from the border
                  // and padding pass at the end. It is attached to the style only when non-empty.
                  TableCell cellProperties = new TableCell();
                  StyleReader cellReader = parseContext.reader;

                  while(cellReader.moveToNextAttribute(true)) {
                     // Each attribute is tried as a background attribute, then as a border
                     // attribute, then as a padding attribute, each filling the matching part of
                     // the cell style. Only attributes none of them claim reach the name switch.
                     if(!ColumnSource.readBackgroundAttribute(cellReader, cellStyle.background) && !ColumnSource.readBorderAttribute(cellReader, cellStyle.borders)) {
                        AttributeToken cellToken = cellReader.current;
                        String value = cellToken.getValue();
                        if(ColumnSource.readPaddingAttribute(cellReader, cellStyle.padding)) {
                           if("padding-left".equals(cellToken.getLocalName())) {
                              // Only a left padding can raise the compatibility level, and only
                              // when its parsed magnitude is not zero by BlockUtil.isZero. For
                              // example a non-zero left padding lifts a document level of 12 to 15
                              // but leaves a level of 16 unchanged.
                              double magnitude = LengthParser.parseLengthValue(value);
                              boolean isZero = BlockUtil.isZero(magnitude);
                              if(!isZero) {
                                 // a non-zero left padding raises the compatibility level to at least 15
                                 CompatibilityLevel compatibility = parseContext.document.settings.compatibilityLevel;
                                 if(compatibility.value < 15) {
                                    compatibility.value = 15;
                                 }
                              }
                           }
                        } else {
                           name = cellToken.getLocalName();
                           int cellIdx = TablePropertyNames.names.indexOf(name);
                           switch(cellIdx) {
                              case 5:
                                 value = parseContext.reader.current.getValue();
                                 // The warning does not stop the mapping below. Values other than
                                 // "tb-rl" and "lr" are reported, yet they are still looked up
                                 // among the known tokens.
                                 if(!"tb-rl".equals(value) && !"lr".equals(value)) {
                                    parseContext.warnUnsupportedValue(propertiesName, "style:writing-mode", value);
                                 }

                                 int cellDirection;
                                 // Known tokens at positions 110, 111 and 112 map to directions 1,
                                 // 4 and 5, and anything else maps to 0.
                                 switch(StyleNameRegistry.knownTokens.indexOf(value)) {
                                    case 110:
                                       cellDirection = 1;
                                       break;
                                    case 111:
                                       cellDirection = 4;
                                       break;
                                    case 112:
                                       cellDirection = 5;
                                       break;
                                    default:
                                       cellDirection = 0;
                                 }

                                 // A direction of 0 writes nothing, so key 3050 keeps any earlier
                                 // value. Because the rotation case below also writes key 3050,
                                 // whichever of the two attributes comes last decides the stored
                                 // direction.
                                 if(cellDirection != 0) {
                                    cellProperties.set(3050, cellDirection);
                                 }
                                 break;
                              case 6:
                                 // The attribute is parsed into the value already stored under key
                                 // 3170, and the result is written back under the same key.
                                 cellProperties.set(3170, ColumnUtil.parseInto(value, (StyleAttributes)cellProperties.get(3170)));
                                 break;
                              case 17:
                                 // Only the exact string "0" stores direction 3 under key 3050.
                                 // Any other value, even an equivalent number written differently,
                                 // is ignored.
                                 if("0".equals(value)) {
                                    cellProperties.set(3050, 3);
                                 }
                                 break;
                              case 18:
                                 // "middle" maps to 1, "bottom" to 2, and anything else to 0. The
                                 // result is always stored under key 3060, even when it is 0.
                                 int verticalAlign = "middle".equals(value)?1:("bottom".equals(value)?2:0);
                                 cellProperties.set(3060, verticalAlign);
                                 break;
                              case 19:
                                 // Stores true only for "wrap". Any other value stores false
                                 // rather than leaving key 3180 unset.
                                 cellProperties.set(3180, "wrap".equals(value));
                                 break;
                              case 10:
                              case 20:
                              case 21:
                              case 22:
                              case 23:
                              case 24:
                              case 25:
                              case 26:
                              case 27:
                              case 28:
                              case 29:
                              case 30:
                              case 31:
                              case 32:
                              case 33:
                              case 34:
                              case 35:
                              case 36:
                              case 37:
                                 // These recognized cell attributes are not imported, and each one
                                 // gives an unsupported warning with code 256.
                                 parseContext.warnUnsupported(256, propertiesName, false);
                                 break;
                              default:
                                 parseContext.warnUnknownAttribute(propertiesName, name);
                           }
                        }
                     }
                  }

                  cellReader = parseContext.reader;

                  // Nested elements of table-cell-properties are walked after the attributes. A
                  // background-image child warns with code 1, and every other child is skipped.
                  while(cellReader.readToNextChild(0, "table-cell-properties")) {
                     name = cellReader.current.getLocalName();
                     if("background-image".equals(name)) {
                        parseContext.warnUnsupported(1, propertiesName, true);
                        continue;
                     }
                     cellReader.skip();
                  }

                  // Runs after the attribute and child passes so every border and padding
                  // attribute has already been collected. Each side's border and padding are
                  // combined into cellProperties under that side's pair of keys, in the order
                  // left, top, right, bottom.
                  TablePropertyNames.applyBorder(cellProperties, cellStyle.borders.left, 3110, cellStyle.padding.left, 3070);
                  TablePropertyNames.applyBorder(cellProperties, cellStyle.borders.top, 3130, cellStyle.padding.top, 3080);
                  TablePropertyNames.applyBorder(cellProperties, cellStyle.borders.right, 3120, cellStyle.padding.right, 3090);
                  TablePropertyNames.applyBorder(cellProperties, cellStyle.borders.bottom, 3140, cellStyle.padding.bottom, 3100);
                  if(cellProperties.getCount() > 0) {
                     cellStyle.properties = cellProperties;
                  }
               }
               break;
            case 7:
               // Graphic styles hand the whole graphic-properties element to
               // GraphicPropertyReader. Paragraph styles read only a fill from it, and any other
               // style class ignores it.
               GraphicStyle graphicStyle = (GraphicStyle)(!GraphicStyle.class.isInstance(s)?null:s);
               if(graphicStyle != null) {
                  GraphicPropertyReader.read(parseContext, graphicStyle);
               } else {
                  ParagraphStyle paragraphStyle = (ParagraphStyle)(!ParagraphStyle.class.isInstance(s)?null:s);
                  if(paragraphStyle != null) {
                     String propertiesName = "graphic-properties";
                     PageLayout graphicReader = parseContext.reader;
                     // URL and position are collected separately from the fill because they may
                     // appear before or after the fill-type attribute. They are applied only once
                     // the walk has finished.
                     FillFormat fill = null;
                     String url = null;
                     String position = null;

                     while(graphicReader.nextElement(true)) {
                        AttributeToken graphicToken = (AttributeToken)graphicReader.owner;
                        name = graphicToken.getLocalName();
                        // Only positions 52–54 of paragraphPropertyNames are used here. Any other
                        // attribute name produces an unsupported-value warning quoting that
                        // attribute's value.
                        switch(ParagraphStyles.paragraphPropertyNames.indexOf(name)) {
                           case 52:
                              url = graphicToken.getValue();
                              break;
                           case 53:
                              position = graphicToken.getValue();
                              break;
                           case 54:
                              String fillType = graphicToken.getValue();
                              int fillKind;
                              // Known tokens at 91 and 92 map to kinds 0 and 1, and 95 maps to 3.
                              // Tokens 93, 94 and any unrecognized fill type map to kind 5, so an
                              // unexpected fill value yields a PictureFill.
                              switch(StyleNameRegistry.knownTokens.indexOf(fillType)) {
                                 case 91:
                                    fillKind = 0;
                                    break;
                                 case 92:
                                    fillKind = 1;
                                    break;
                                 case 93:
                                 case 94:
                                 default:
                                    fillKind = 5;
                                    break;
                                 case 95:
                                    fillKind = 3;
                              }

                              // The kind picks the fill class. A fill-type attribute that appears
                              // more than once replaces the earlier fill object.
                              switch(fillKind) {
                                 case 0:
                                    fill = new ShapeBox();
                                    break;
                                 case 1:
                                    fill = new SolidFill();
                                    break;
                                 case 2:
                                    fill = new GradientFill();
                                    break;
                                 case 3:
                                    fill = new ChartLayer();
                                    break;
                                 case 4:
                                    fill = new TextureFill();
                                    break;
                                 case 5:
                                    fill = new PictureFill();
                                    break;
                                 case 6:
                                    fill = new GroupFill();
                                    break;
                                 default:
                                    throw new IllegalArgumentException("null\r\nParameter name: type\r\nParameter value: " + fillKind);
                              }
                              break;
                           default:
                              parseContext.warnUnsupportedValue(propertiesName, "draw:fill", graphicToken.getValue());
                        }
                     }

                     if(fill != null) {
                        // The image source is applied only to a fill whose type is 5 and only when
                        // a non-blank URL was seen. The URL is decoded with decodeHref first.
                        if(StringUtils.hasText(url) && fill.getFillType() == 5) {
                           fill.setImageSource(ColumnUtil.decodeHref(url));
                        }

                        if(StringUtils.hasText(position)) {
                           // The position text is parsed as a fixed-point number and divided by
                           // 65536, so a parsed value of 32768 becomes a transparency of 0.5.
                           fill.setTransparency(ColumnUtil.parseFixed(position, true) / 65536.0D);
                        }
                     }

                     if(fill != null) {
                        // The paragraph's property collection is created on demand. The fill is
                        // stored under key 830 only when a fill type was present.
                        if(paragraphStyle.properties == null) {
                           paragraphStyle.properties = new PropertyCollection();
                        }

                        paragraphStyle.properties.put(830, fill);
                     }
                  }
               }
               break;
            case 8:
               ChartStyle chartStyle = (ChartStyle)(!ChartStyle.class.isInstance(s)?null:s);
               if(chartStyle != null) {
                  String propertiesName = "style:chart-properties";
                  // Chart attributes are looked up in ChartStyleNames, whose positions mostly do
                  // not equal the ChartProperties keys they fill. Up to position 8 the key equals
                  // the position, and after that it is usually the position plus one. There are
                  // exceptions: 39 writes key 41 while 40 writes 40, 46 writes 48 while 47 writes
                  // 47, and 57 writes 62 while 58–61 keep their own numbers. Key 9 is left for the
                  // label separator.
                  NameIndex chartNames = ChartStyleNames.names;
                  StyleReader chartReader = parseContext.reader;
                  AttributeToken chartToken;

                  while(true) {
                     // The attribute presence flag is taken before the token is read, and the loop
                     // ends as soon as no attribute remains.
                     boolean hasAttribute = chartReader.moveToNextAttribute(true);
                     chartToken = chartReader.current;
                     if(!hasAttribute) {
                        break;
                     }

                     switch(chartNames.indexOf(chartToken.getLocalName())) {
                        case 0:
                           // Fixed-point lengths are divided by 65536 to get a double. For example
                           // a parsed value of 131072 is stored as 2.0 under key 0.
                           chartStyle.getProperties().set(0, ColumnUtil.parseFixedLength(chartToken.getValue()) / 65536.0D);
                           break;
                        case 1:
                           // Geometry3.readProperty reads the current attribute into the given
                           // property key. Cases that call it differ only in the key they pass.
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 1);
                           break;
                        case 2:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 2);
                           break;
                        case 3: {
                           ChartProperties chartProps = chartStyle.getProperties();
                           String chartValue = chartToken.getValue();
                           int valueId = ChartValueNames.names.indexOf(chartValue);
                           // Value positions 1, 2 and 3 map to 1, 2 and 3, and any other value
                           // stores 0.
                           chartProps.set(3, valueId != 1 ? valueId != 2 ? valueId != 3 ? 0 : 3 : 2 : 1);
                           break;
                        }
                        case 4: {
                           ChartProperties chartProps = chartStyle.getProperties();
                           String chartValue = chartToken.getValue();
                           int valueId = ChartValueNames.names.indexOf(chartValue);
                           // Value position 4 stores Double.MAX_VALUE and position 5 stores
                           // -Double.MAX_VALUE. Anything else is parsed as a number, so "2.5"
                           // stores 2.5.
                           chartProps.set(4, valueId != 4 ? valueId != 5 ? NumberFormatter.parseDouble(chartValue) : -Double.MAX_VALUE : Double.MAX_VALUE);
                           break;
                        }
                        case 5:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 5);
                           break;
                        case 6: {
                           ChartProperties chartProps = chartStyle.getProperties();
                           String chartValue = chartToken.getValue();
                           int valueId = ChartValueNames.names.indexOf(chartValue);
                           // Value positions 7, 8 and 9 map to 1, 2 and 3, and anything else
                           // stores 0.
                           chartProps.set(6, valueId != 7 ? valueId != 8 ? valueId != 9 ? 0 : 3 : 2 : 1);
                           break;
                        }
                        case 7:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 7);
                           break;
                        case 8:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 8);
                           break;
                        case 9:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 10);
                           break;
                        case 10:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 11);
                           break;
                        case 11: {
                           ChartProperties chartProps = chartStyle.getProperties();
                           String chartValue = chartToken.getValue();
                           int valueId = ChartValueNames.names.indexOf(chartValue);
                           int symbol;
                           // Value position 7 maps to symbol 4. Positions 10–15 map to 1, 2, 3, 5,
                           // 6 and 7 in that order, and any other value maps to 0, all stored
                           // under key 12.
                           if(valueId != 7) {
                              switch(valueId) {
                                 case 10:
                                    symbol = 1;
                                    break;
                                 case 11:
                                    symbol = 2;
                                    break;
                                 case 12:
                                    symbol = 3;
                                    break;
                                 case 13:
                                    symbol = 5;
                                    break;
                                 case 14:
                                    symbol = 6;
                                    break;
                                 case 15:
                                    symbol = 7;
                                    break;
                                 default:
                                    symbol = 0;
                              }
                           } else {
                              symbol = 4;
                           }
                           chartProps.set(12, symbol);
                           break;
                        }
                        case 12:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 13);
                           break;
                        case 13:
                           // Boolean attributes are read through the reader's readBooleanValue
                           // rather than compared as strings.
                           chartStyle.getProperties().set(14, chartReader.readBooleanValue());
                           break;
                        case 14:
                           chartStyle.getProperties().set(15, chartToken.getValue());
                           break;
                        case 15:
                           chartStyle.getProperties().set(16, chartReader.readBooleanValue());
                           break;
                        case 16:
                           // Stored as chart property 17, following the position order.
                           chartStyle.getProperties().set(17, ColumnUtil.parseFixedPercent(chartToken.getValue()) / 65536.0D);
                           break;
                        case 17:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 18);
                           break;
                        case 18:
                           chartStyle.getProperties().set(19, chartReader.readBooleanValue());
                           break;
                        case 19:
                           chartStyle.getProperties().set(20, chartToken.getValue());
                           break;
                        case 20:
                           chartStyle.getProperties().set(21, chartReader.readIntValue());
                           break;
                        case 21:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 22);
                           break;
                        case 22:
                           // Percentages are parsed as fixed-point values and divided by 65536, as
                           // in the case above.
                           chartStyle.getProperties().set(23, ColumnUtil.parseFixedPercent(chartToken.getValue()) / 65536.0D);
                           break;
                        case 23:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 24);
                           break;
                        case 24: {
                           ChartProperties chartProps = chartStyle.getProperties();
                           String chartValue = chartToken.getValue();
                           int valueId = ChartValueNames.names.indexOf(chartValue);
                           // Value position 16 maps to 1 and 17 to 2; anything else stores 0.
                           chartProps.set(25, valueId != 16 ? valueId != 17 ? 0 : 2 : 1);
                           break;
                        }
                        case 25:
                           chartStyle.getProperties().set(26, chartReader.readBooleanValue());
                           break;
                        case 26:
                           chartStyle.getProperties().set(27, chartReader.readIntValue());
                           break;
                        case 27:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 28);
                           break;
                        case 28: {
                           ChartProperties chartProps = chartStyle.getProperties();
                           String chartValue = chartToken.getValue();
                           int valueId = ChartValueNames.names.indexOf(chartValue);
                           // Value position 19 maps to 1 and 20 to 2; anything else stores 0.
                           chartProps.set(29, valueId != 19 ? valueId != 20 ? 0 : 2 : 1);
                           break;
                        }
                        case 29:
                           // Both of these attributes are converted with
                           // ChartValueNames.parseValue, into keys 30 and 31.
                           chartStyle.getProperties().set(30, ChartValueNames.parseValue(chartToken.getValue()));
                           break;
                        case 30:
                           chartStyle.getProperties().set(31, ChartValueNames.parseValue(chartToken.getValue()));
                           break;
                        case 31:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 32);
                           break;
                        case 32:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 33);
                           break;
                        case 33:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 34);
                           break;
                        case 34:
                           chartStyle.getProperties().set(35, chartReader.readBooleanValue());
                           break;
                        case 35:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 36);
                           break;
                        case 36:
                           chartStyle.getProperties().set(37, chartReader.readBooleanValue());
                           break;
                        case 37:
                           chartStyle.getProperties().set(38, chartReader.readBooleanValue());
                           break;
                        case 38:
                           chartStyle.getProperties().set(39, chartReader.readIntValue());
                           break;
                        case 39:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 41);
                           break;
                        case 40:
                           chartStyle.getProperties().set(40, chartReader.readIntValue());
                           break;
                        case 41: {
                           ChartProperties chartProps = chartStyle.getProperties();
                           String chartValue = chartToken.getValue();
                           int regression;
                           switch(ChartValueNames.names.indexOf(chartValue)) {
                              case 34:
                                 regression = 1;
                                 break;
                              case 35:
                                 regression = 2;
                                 break;
                              case 36:
                                 regression = 3;
                                 break;
                              case 37:
                                 regression = 4;
                                 break;
                              default:
                                 regression = 0;
                           }
                           // Value positions 34–37 map to 1–4, and anything else stores 0 under
                           // key 42.
                           chartProps.set(42, regression);
                           break;
                        }
                        case 42:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 43);
                           break;
                        case 43:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 44);
                           break;
                        case 44:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 45);
                           break;
                        case 45: {
                           ChartProperties chartProps = chartStyle.getProperties();
                           String chartValue = chartToken.getValue();
                           // Only value position 39 stores 1; every other value stores 0.
                           chartProps.set(46, ChartValueNames.names.indexOf(chartValue) != 39 ? 0 : 1);
                           break;
                        }
                        case 46: {
                           ChartProperties chartProps = chartStyle.getProperties();
                           String chartValue = chartToken.getValue();
                           int valueId = ChartValueNames.names.indexOf(chartValue);
                           // Value position 40 maps to 1, 42 to 2 and 43 to 3. Position 41 and
                           // unknown values store 0.
                           chartProps.set(48, valueId != 40 ? valueId != 42 ? valueId != 43 ? 0 : 3 : 2 : 1);
                           break;
                        }
                        case 47:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 47);
                           break;
                        case 48:
                           chartStyle.getProperties().set(49, chartReader.readIntValue());
                           break;
                        case 49:
                           chartStyle.getProperties().set(50, chartReader.readIntValue());
                           break;
                        case 50:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 51);
                           break;
                        case 51:
                           // Measures are parsed with LengthParser.parseMeasure, not with the
                           // fixed-point parsers used for other lengths.
                           chartStyle.getProperties().set(52, LengthParser.parseMeasure(chartToken.getValue()));
                           break;
                        case 52: {
                           ChartProperties chartProps = chartStyle.getProperties();
                           String chartValue = chartToken.getValue();
                           int kind;
                           // Value positions 44–58 map in order to kinds 1–15, so each kind is its
                           // position minus 43. For example position 50 gives kind 7, and anything
                           // outside the range stores 0.
                           switch(ChartValueNames.names.indexOf(chartValue)) {
                              case 44:
                                 kind = 1;
                                 break;
                              case 45:
                                 kind = 2;
                                 break;
                              case 46:
                                 kind = 3;
                                 break;
                              case 47:
                                 kind = 4;
                                 break;
                              case 48:
                                 kind = 5;
                                 break;
                              case 49:
                                 kind = 6;
                                 break;
                              case 50:
                                 kind = 7;
                                 break;
                              case 51:
                                 kind = 8;
                                 break;
                              case 52:
                                 kind = 9;
                                 break;
                              case 53:
                                 kind = 10;
                                 break;
                              case 54:
                                 kind = 11;
                                 break;
                              case 55:
                                 kind = 12;
                                 break;
                              case 56:
                                 kind = 13;
                                 break;
                              case 57:
                                 kind = 14;
                                 break;
                              case 58:
                                 kind = 15;
                                 break;
                              default:
                                 kind = 0;
                           }
                           chartProps.set(53, kind);
                           break;
                        }
                        case 53: {
                           ChartProperties chartProps = chartStyle.getProperties();
                           String chartValue = chartToken.getValue();
                           int kind;
                           // Value positions 59, 60 and 61 map to 1, 2 and 3, and anything else
                           // stores 0 under key 54.
                           switch(ChartValueNames.names.indexOf(chartValue)) {
                              case 59:
                                 kind = 1;
                                 break;
                              case 60:
                                 kind = 2;
                                 break;
                              case 61:
                                 kind = 3;
                                 break;
                              default:
                                 kind = 0;
                           }
                           chartProps.set(54, kind);
                           break;
                        }
                        case 54:
                           chartStyle.getProperties().set(55, LengthParser.parseMeasure(chartToken.getValue()));
                           break;
                        case 55:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 56);
                           break;
                        case 56:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 57);
                           break;
                        case 57: {
                           ChartProperties chartProps = chartStyle.getProperties();
                           String chartValue = chartToken.getValue();
                           int valueId = ChartValueNames.names.indexOf(chartValue);
                           // Value position 62 maps to 1 and 63 to 2; anything else stores 0 under
                           // key 62.
                           chartProps.set(62, valueId != 62 ? valueId != 63 ? 0 : 2 : 1);
                           break;
                        }
                        case 58:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 58);
                           break;
                        case 59:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 59);
                           break;
                        case 60:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 60);
                           break;
                        case 61:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 61);
                           break;
                        case 62: {
                           ChartProperties chartProps = chartStyle.getProperties();
                           String chartValue = chartToken.getValue();
                           int valueId = ChartValueNames.names.indexOf(chartValue);
                           // Value position 66 maps to 1 and 67 to 2; anything else stores 0 under
                           // key 63.
                           chartProps.set(63, valueId != 66 ? valueId != 67 ? 0 : 2 : 1);
                           break;
                        }
                        case 63:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 64);
                           break;
                        case 64:
                           Geometry3.readProperty(chartReader, chartStyle.getProperties(), 65);
                           break;
                        case 65:
                           // Divided by 65536 like the first case, and stored under key 66.
                           chartStyle.getProperties().set(66, ColumnUtil.parseFixedLength(chartToken.getValue()) / 65536.0D);
                           break;
                        case 66:
                        case 67:
                           // Positions 66 and 67 are recognized chart attributes that are not
                           // imported, and each gives an unsupported warning with code 256.
                           parseContext.warnUnsupported(256, propertiesName, false);
                           break;
                        default:
                           parseContext.warnUnknownAttribute(propertiesName, chartToken.getLocalName());
                     }
                  }

                  // Returns the reader to the element after the attribute walk, so the child walk
                  // below starts from chart-properties itself.
                  chartReader.moveToElement();

                  // the current child element's name is read for each child
                  while(chartReader.readToNextChild(0, "chart-properties")) {
                     switch(chartNames.indexOf(chartReader.current.getLocalName())) {
                        // The label separator defaults to a single space. Its children are walked
                        // and any child at position 70 supplies the text, the last such child
                        // winning. The result is stored under key 9.
                        case 68:
                           ChartProperties separatorProps = chartStyle.getProperties();
                           String separator = " ";

                           while(parseContext.reader.readToNextChild(0, "label-separator")) {
                              AttributeToken childToken = parseContext.reader.current;
                              String childName = childToken.getLocalName();
                              if(chartNames.indexOf(childName) == 70) {
                                 separator = parseContext.reader.current.readText();
                              } else {
                                 parseContext.reader.skip();
                              }
                           }

                           separatorProps.set(9, separator);
                           break;
                        case 69:
                           // This nested element is reported as unsupported with code 1. The
                           // reader is not asked to skip it here.
                           parseContext.warnUnsupported(1, "chart:chart-properties", true);
                           break;
                        default:
                           // Any other nested chart element is skipped.
                           chartReader.skip();
                     }
                  }
               }
               break;
            case 9:
               RubyStyle rubyStyle = (RubyStyle)(!RubyStyle.class.isInstance(s)?null:s);
               if(rubyStyle != null) {
                  // Ruby alignment reads known token positions 0–3 as alignments 1–4. A missing or
                  // unrecognized value gives 0, which matches the value set when the style was
                  // created.
                  String rubyAlign = parseContext.reader.getAttribute("ruby-align", null);
                  short alignment = 0;
                  switch(StyleNameRegistry.knownTokens.indexOf(rubyAlign)) {
                     case 0:
                        alignment = 1;
                        break;
                     case 1:
                        alignment = 2;
                        break;
                     case 2:
                        alignment = 3;
                        break;
                     case 3:
                        alignment = 4;
                        break;
                     default:
                        alignment = 0;
                  }

                  rubyStyle.alignment = alignment;
                  parseContext.reader.getAttribute("ruby-position", null);
               }

               // Issued for every ruby-properties child, whether or not the style being built is a
               // ruby style.
               parseContext.warnUnsupportedAttribute(256, "style:ruby-properties", "style:ruby-position", false);
               break;
            case 10:
            case 11:
               // Drawing-page properties and map children are reported as unsupported with code
               // 256 against the style element's name.
               parseContext.warnUnsupported(256, elementName, true);
               break;
            default:
               // Any child that is not a known property element is skipped.
               reader.skip();
         }
      }

      // Reached for every family that was not rejected at the top, even when no child changed the
      // style.
      parseContext.styles.add(s, parseContext.scope, style);
   }
}
