/*
 * Reads the styles part of a WordprocessingML document into the document's style collection.
 * readStyles walks the children of styles and matches element and attribute names against
 * styleTagNames by position. docDefaults fills run and paragraph defaults, latentStyles fills
 * default flags and per-style exceptions, and each style element becomes a style object registered
 * under its name, id and aliases. Each style's basedOn, next and link are gathered in an
 * AttributeList and applied once after every style has been read. When defaults are absent,
 * setDefaults and applyDefaultSpacing supply fixed values, and finishLoading always runs last.
 */
package document.model;

import app.io.AttributeToken;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.NumberFormatter;
import app.io.StringUtils;
import app.render.PageLayout;

public final class StyleSheetReader {
   /**
    * Positions in this list are the case labels in readStyles, and element names and attribute
    * names share them, so inserting or reordering a name shifts every later case.
    */
   public static final NameIndex styleTagNames = new NameIndex(new String[]{"docDefaults", "latentStyles", "style", "rPrDefault", "pPrDefault", "rPr", "pPr", "count", "defLockedState", "defQFormat", "defSemiHidden", "defUIPriority", "defUnhideWhenUsed", "lsdException", "locked", "name", "qFormat", "semiHidden", "uiPriority", "unhideWhenUsed", "customStyle", "default", "styleId", "type", "aliases", "basedOn", "next", "link", "autoRedefine", "hidden", "personal", "personalCompose", "personalReply", "rsid", "tblPr", "trPr", "tcPr", "tblStylePr"});
   /**
    * reader handles pPr content through readParagraphProperties; converter handles rPr content
    * through writeObject.
    */
   public final ParagraphPropertyReader reader;
   public final RunPropertyParser2 converter;

   public StyleSheetReader(ParagraphPropertyReader reader, RunPropertyParser2 converter) {
      this.reader = reader;
      this.converter = converter;
   }

   /**
    * Fallback run defaults for when no rPrDefault is read: four theme colour values, plus indent
    * and radius both set to 22.
    */
   public static void setDefaults(DocumentReadContext context) {
      ChartProperties runDefaults = context.getDocument().styles.runDefaults;
      runDefaults.setValue(230, ThemeColor.fromValue(131076));
      runDefaults.setValue(240, ThemeColor.fromValue(131076));
      runDefaults.setValue(235, ThemeColor.fromValue(131075));
      runDefaults.setValue(270, ThemeColor.fromValue(131074));
      runDefaults.setIndent(22);
      runDefaults.setRadius(22);
   }

   public static void applyDefaultSpacing(DocumentReadContext context) {
      int language = ((ParsedDocument)context.loadOptions.language).count;
      // not applied for the Chinese and Japanese locale ids
      if(language != 1028 && language != 1041 && language != 2052 && language != 3076 && language != 4100 && language != 5124) {
         TableCellStyle paragraphDefaults = context.getDocument().styles.paragraphDefaults;
         int version = context.loadOptions.version;
         // Versions 3 and 4 get 200 and 276, every other version gets 160 and 259, and width is 2
         // either way.
         if(version != 3 && version != 4) {
            paragraphDefaults.setVerticalAlign(160);
            paragraphDefaults.setPaddingBottomValue(259);
            paragraphDefaults.setWidth(2);
            return;
         }

         paragraphDefaults.setVerticalAlign(200);
         paragraphDefaults.setPaddingBottomValue(276);
         paragraphDefaults.setWidth(2);
      }
   }

   public final void readStyles(DocumentReadContext context) {
      // When there is no styles part, nothing is read here and both fallback methods run at the
      // end.
      PageLayout part = context.openPart(Cascader.resolvePath(6, context.getMainPart().path));
      boolean hasDocDefaults = false;
      if(part != null) {
         AttributeList entries = new AttributeList();

         while(part.findNextMatch(0, "styles")) {
            String elementName = ((AttributeToken)part.owner).getName();
            NameIndex names = styleTagNames;
            int tag = names.indexOf(elementName);
            PropertyReaderBase paragraphReader = this.reader;
            RunPropertyParser2 runReader = this.converter;
            if(tag == 0) {
               PageLayout defaultsXml = context.xml;
               boolean hasRunDefaults = false;
               boolean hasParagraphDefaults = false;

               // Only rPrDefault and pPrDefault are read inside docDefaults; any other child is
               // skipped whole.
               while(defaultsXml.findNextMatch(0, "docDefaults")) {
                  int childTag = names.indexOf(((AttributeToken)defaultsXml.owner).getName());
                  if(childTag == 3) {
                     BlockList styles = context.getDocument().styles;
                     PageLayout childXml = context.xml;

                     // Only an rPr child is read. hasRunDefaults becomes true as soon as
                     // rPrDefault is met, even if it held no rPr.
                     while(childXml.findNextMatch(0, "rPrDefault")) {
                        if(names.indexOf(((AttributeToken)childXml.owner).getName()) != 5) {
                           childXml.skipToElementEnd();
                        } else {
                           runReader.writeObject(context, styles.runDefaults);
                        }
                     }

                     hasRunDefaults = true;
                  } else if(childTag == 4) {
                     BlockList styles = context.getDocument().styles;
                     PageLayout childXml = context.xml;

                     while(childXml.findNextMatch(0, "pPrDefault")) {
                        if(names.indexOf(((AttributeToken)childXml.owner).getName()) != 6) {
                           childXml.skipToElementEnd();
                        } else {
                           paragraphReader.readParagraphProperties(context, styles.paragraphDefaults, styles.runDefaults);
                        }
                     }

                     // applyDefaults runs on the paragraph defaults after all of pPrDefault's
                     // children have been read.
                     styles.paragraphDefaults.applyDefaults();
                     hasParagraphDefaults = true;
                  } else {
                     defaultsXml.skipToElementEnd();
                  }
               }

               // Only the missing half gets fallback values: a docDefaults that holds just
               // rPrDefault still gets applyDefaultSpacing for paragraphs.
               if(!hasRunDefaults) {
                  setDefaults(context);
               }

               if(!hasParagraphDefaults) {
                  applyDefaultSpacing(context);
               }

               // Marks the defaults as handled, so the fallbacks at the end of the method are
               // skipped.
               hasDocDefaults = true;
            } else if(tag == 1) {
               LatentStyles latentStyles = context.getDocument().styles.latentStyles;
               DocxXmlReader xml = context.xml;
               AttributeToken token;

               // Reads the attributes of latentStyles itself, which are count and the five def
               // values; other attributes are ignored.
               while(true) {
                  boolean hasAttribute = xml.nextElement(true);
                  token = xml.owner;
                  if(!hasAttribute) {
                     break;
                  }

                  switch(names.indexOf(token.getName())) {
                  case 7:
                     latentStyles.count = xml.readIntAttribute();
                     break;
                  case 8:
                     latentStyles.defLockedState = xml.readBooleanAttribute();
                     break;
                  case 9:
                     latentStyles.defQFormat = xml.readBooleanAttribute();
                     break;
                  case 10:
                     latentStyles.defSemiHidden = xml.readBooleanAttribute();
                     break;
                  case 11:
                     latentStyles.defUIPriority = xml.readIntAttribute();
                     break;
                  case 12:
                     latentStyles.defUnhideWhenUsed = xml.readBooleanAttribute();
                     break;
                  default:
                     break;
                  }
               }

               // Each lsdException starts from the def values just read and overrides whichever
               // attributes it carries. Without a name attribute, styleName stays empty.
               while(xml.findNextMatch(0, "latentStyles")) {
                  if(names.indexOf(token.getName()) != 13) {
                     continue;
                  }

                  LatentStyles defaults = context.getDocument().styles.latentStyles;
                  boolean locked = defaults.defLockedState;
                  boolean qFormat = defaults.defQFormat;
                  boolean semiHidden = defaults.defSemiHidden;
                  int uiPriority = defaults.defUIPriority;
                  boolean unhideWhenUsed = defaults.defUnhideWhenUsed;
                  DocxXmlReader exceptionXml = context.xml;
                  String styleName = "";

                  while(exceptionXml.nextElement(true)) {
                     AttributeToken attribute = exceptionXml.owner;
                     switch(names.indexOf(attribute.getName())) {
                     case 14:
                        locked = exceptionXml.readBooleanAttribute();
                        break;
                     case 15:
                        styleName = attribute.getValue();
                        break;
                     case 16:
                        qFormat = exceptionXml.readBooleanAttribute();
                        break;
                     case 17:
                        semiHidden = exceptionXml.readBooleanAttribute();
                        break;
                     case 18:
                        uiPriority = exceptionXml.readIntAttribute();
                        break;
                     case 19:
                        unhideWhenUsed = exceptionXml.readBooleanAttribute();
                        break;
                     default:
                        break;
                     }
                  }

                  int identifier = BuiltInStyleNames.identifierOf(styleName);
                  // 4094 marks a name without a built-in style
                  if(identifier != 4094) {
                     LatentStyleException exception = new LatentStyleException(identifier, locked, qFormat, semiHidden, uiPriority, unhideWhenUsed);
                     defaults.exceptions.put(identifier, exception);
                  }
               }
            } else if(tag == 2) {
               DocxXmlReader xml = context.xml;
               BlockList styles = context.getDocument().styles;
               boolean customStyle = false;
               boolean isDefault = false;
               int styleType = 1;
               String styleId = null;
               AttributeToken token;

               // The default attribute only has to be present: its value is never read, so any
               // default attribute marks the style as default. The type is 1 when missing. Unknown
               // attributes log a warning and are reported through reportWarning.
               while(true) {
                  boolean hasAttribute = xml.nextElement(true);
                  token = xml.owner;
                  if(!hasAttribute) {
                     break;
                  }

                  switch(names.indexOf(token.getName())) {
                  case 20:
                     customStyle = xml.readBooleanAttribute();
                     break;
                  case 21:
                     isDefault = true;
                     break;
                  case 22:
                     styleId = token.getValue();
                     break;
                  case 23:
                     String typeName = token.getValue();
                     styleType = EnumValues.STYLE_TYPE.parse(1, typeName);
                     break;
                  default:
                     StringUtils.warn("Unexpected attribute '{0}' is occurred while reading document, ignored.", token.getName());
                     context.reportWarning();
                  }
               }

               // The style object is created only after the attributes are read, because its class
               // depends on the type.
               StyleEntry2 style = StyleEntry2.newStyleOfType(styleType);
               AttributeEntry entry = new AttributeEntry(style);
               String styleName = null;
               String aliases = null;

               while(xml.findNextMatch(0, "style")) {
                  int childTag = names.indexOf(token.getName());
                  switch(childTag) {
                  // rPr goes through the converter and pPr through the paragraph reader; the other
                  // known children set flags on the style or names on the entry, chosen by their
                  // index.
                  case 5:
                     runReader.writeObject(context, style.paragraphProps);
                     break;
                  case 6:
                     paragraphReader.readParagraphProperties(context, style.characterProps, style.paragraphProps);
                     break;
                  case 14:
                     style.bold = xml.readOnOff();
                     break;
                  case 15:
                     styleName = xml.getAttribute("val", null);
                     break;
                  case 16:
                     style.quickFormat = xml.readOnOff();
                     break;
                  case 17:
                     style.semiHidden = xml.readOnOff();
                     break;
                  case 18:
                     style.outlineLevel = xml.readIntValue();
                     break;
                  case 19:
                     style.unhideWhenUsed = xml.readOnOff();
                     break;
                  case 24:
                     aliases = xml.getAttribute("val", null);
                     break;
                  case 25:
                     entry.basedOn = xml.getAttribute("val", null);
                     break;
                  case 26:
                     entry.next = xml.getAttribute("val", null);
                     break;
                  case 27:
                     entry.link = xml.getAttribute("val", null);
                     break;
                  case 28:
                     style.autoUpdate = xml.readOnOff();
                     break;
                  case 29:
                     style.keepLines = xml.readOnOff();
                     break;
                  case 30:
                     style.smallCaps = xml.readOnOff();
                     break;
                  case 31:
                     style.personalCompose = xml.readOnOff();
                     break;
                  case 32:
                     style.caps = xml.readOnOff();
                     break;
                  case 33:
                     String rsid = xml.getAttribute("val", null);
                     char[] chars = CharUtils2.CHARS;
                     // A result of Integer.MIN_VALUE leaves rsid at its previous value.
                     int rsidValue = NumberFormatter.parseInt(rsid);
                     if(rsidValue != Integer.MIN_VALUE) {
                        style.rsid = rsidValue;
                     }
                     break;
                  default:
                     // Other children are read only for table styles (ListBlock), namely tblPr,
                     // trPr, tcPr and tblStylePr. For any other style type, and for unknown
                     // children, the element is skipped whole.
                     PageLayout tableXml = context.xml;
                     ListBlock tableStyle = style instanceof ListBlock?(ListBlock)style:null;
                     if(tableStyle == null) {
                        tableXml.skipToElementEnd();
                        break;
                     }

                     switch(names.indexOf(((AttributeToken)tableXml.owner).getName())) {
                     case 34:
                        TablePropertyReader.read(tableStyle.tableProperties, context, true);
                        break;
                     case 35:
                        RowPropertyReader.read(tableStyle.rowProperties, context);
                        break;
                     case 36:
                        CellPropertyReader.INSTANCE.read(context, tableStyle.cellProperties);
                        break;
                     case 37:
                        // In tblStylePr, the type attribute picks the condition and it is 0 when
                        // absent. Each property child gets a fresh property object before it is
                        // read.
                        PageLayout conditionXml = context.xml;
                        int conditionType = 0;
                        AttributeToken conditionToken;

                        while(true) {
                           boolean hasAttribute = conditionXml.nextElement(true);
                           conditionToken = (AttributeToken)conditionXml.owner;
                           if(!hasAttribute) {
                              break;
                           }

                           if(names.indexOf(conditionToken.getName()) == 23) {
                              conditionType = BuiltInStyleNames.conditionTypeOf(conditionToken.getValue());
                           }
                        }

                        ListItem condition = new ListItem(conditionType, null);

                        while(conditionXml.findNextMatch(0, "tblStylePr")) {
                           switch(names.indexOf(conditionToken.getName())) {
                           case 5:
                              condition.runProperties = new ChartProperties();
                              runReader.writeObject(context, condition.getRunProperties());
                              break;
                           case 6:
                              condition.paragraphProperties = new TableCellStyle();
                              paragraphReader.readParagraphProperties(context, condition.getParagraphProperties(), condition.getRunProperties());
                              break;
                           case 34:
                              condition.tableProperties = new ElementProps();
                              TablePropertyReader.read(condition.getTableProperties(), context, true);
                              break;
                           case 35:
                              condition.rowProperties = new ElementProps();
                              RowPropertyReader.read(condition.getRowProperties(), context);
                              break;
                           case 36:
                              condition.cellProperties = new ParagraphStyle();
                              CellPropertyReader.INSTANCE.read(context, condition.getCellProperties());
                              break;
                           default:
                              break;
                           }
                        }

                        tableStyle.addConditionalStyle(condition);
                        break;
                     default:
                        tableXml.skipToElementEnd();
                     }
                  }
               }

               // With no name element, the styleId stands in as the name.
               if(!StringUtils.hasText(styleName) && StringUtils.hasText(styleId)) {
                  styleName = styleId;
               }

               if(StringUtils.hasText(styleName)) {
                  DocxWriterBase.setStyleName(styleName, styles, customStyle, false, true, style);
                  // styleIds is keyed by styleId when there is one, otherwise by the name; a style
                  // named Heading 1 with id Heading1 is stored under Heading1.
                  if(StringUtils.hasText(styleId)) {
                     styleName = styleId;
                  }

                  Integer id = style.styleId;
                  context.styleIds.put(styleName, id);
               }

               // Aliases are split on commas; with no aliases element the list is null.
               String[] aliasList = aliases != null?StringUtils.split(',', aliases):null;
               // Only styles that end up with a non-empty name are added and have their relations
               // queued. basedOn is dropped when hasNonDefaultId is 0.
               if(StringUtils.hasText(style.name)) {
                  styles.addStyle(style, aliasList);
                  if(style.hasNonDefaultId == 0) {
                     entry.basedOn = null;
                  }

                  ListUtil.add(entries, entry);
               }

               // The default style for its type is set even if the style was not added for lack of
               // a name.
               if(isDefault) {
                  int type = style.getType();
                  context.styleSheet.setDefaultStyle(false, style, type);
               }
            } else {
               part.skipToElementEnd();
            }
         }

         // Relations are resolved only now, once every style in the part is known, and then the
         // part is closed.
         entries.applyAttributes(context);
         context.closePart();
      }

      // With no docDefaults element, or no styles part at all, both fallbacks run.
      if(!hasDocDefaults) {
         applyDefaultSpacing(context);
         setDefaults(context);
      }

      // finishLoading runs whether or not a styles part was found.
      context.getDocument().styles.finishLoading();
   }
}
