package document.model;

import app.io.ArrayUtils;
import app.io.BufferReader;
import app.io.FloatMath;
import app.io.KeywordMap;
import app.io.LocaleCodes;
import app.io.NumberFormatter;
import app.io.StringUtils;
import app.io.TableWidth;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class ContentWriters {
    public static void writeBlock(ElementBase elementBase, WriteContext writeContext) {
        XmlWriter xmlWriter = writeContext.writer;
        if (elementBase.kind == 1) {
            ReferenceTable.writeBody(elementBase, true, xmlWriter, writeContext);
            xmlWriter.endElement(false);
        } else {
            EdgeRouter.writeDefaults(elementBase, writeContext);
            EdgeRouter.writeContents(elementBase, writeContext);
        }
    }

    public static void endBookmark(ElementContext elementContext) {
        ElementCursor elementCursor = elementContext.getCursor();
        TrackedChange trackedChange = new TrackedChange(elementCursor);
        if (trackedChange.hasId()) {
            HashMap fields = elementContext.fields;
            String name = (String) FloatMath.getOrNull(fields, trackedChange.changeId);
            if (name != null) {
                NodeMarker2 nodeMarker2 = new NodeMarker2(elementContext.getDocument(), name);
                nodeMarker2.displacedByCustomXml = trackedChange.displacedByCustomXml;
                elementContext.addNode(nodeMarker2);
                ArrayUtils.removeKey(fields, trackedChange.changeId);
            }
        }
    }

    public static void startBookmark(ElementContext elementContext) {
        ElementCursor elementCursor = elementContext.getCursor();
        TrackedChange trackedChange = new TrackedChange(elementCursor);
        if (!trackedChange.hasId()) {
            return;
        }
        HashMap map = elementContext.fields;
        map.put(trackedChange.changeId, trackedChange.name);
        NamedElement namedElement = new NamedElement(elementContext.getDocument(), trackedChange.name, 0);
        namedElement.displacedByCustomXml = trackedChange.displacedByCustomXml;
        int firstColumn = trackedChange.colFirst;
        if (firstColumn >= 0) {
            if (trackedChange.colLast >= 0) {
                namedElement.setIndex(firstColumn);
                namedElement.setParentIndex(trackedChange.colLast);
            }
        }
        elementContext.addNode(namedElement);
    }

    public static void writeStyles(DocxWriterContext streamingWriteContextDocx) {
        XmlWriter xmlWriter = streamingWriteContextDocx.createPart("styles.xml", "application/vnd.openxmlformats-officedocument.wordprocessingml.styles+xml", Operator2.partTarget(6, streamingWriteContextDocx.part.getPackage().partId));
        streamingWriteContextDocx.beginPart(xmlWriter);
        xmlWriter.startRoot("w:styles");
        xmlWriter.writeDeclaration();
        BlockList blockList = streamingWriteContextDocx.getDocument().styleSheet;
        RawXmlWriter rawXmlWriter = streamingWriteContextDocx.writer;
        rawXmlWriter.startElement("w:docDefaults");
        rawXmlWriter.startElement("w:rPrDefault");
        ChartProperties chartProperties = blockList.defaultCharProps;
        if (chartProperties.containsProperty(390) && ((Integer) chartProperties.getProperty(390)).intValue() == 127) {
            chartProperties.removeProperty(390);
        }
        if (chartProperties.containsProperty(340) && ((Integer) chartProperties.getProperty(340)).intValue() == 127) {
            chartProperties.removeProperty(340);
        }
        BaseValue.writeRunProps(chartProperties, chartProperties, streamingWriteContextDocx);
        rawXmlWriter.endElement(false);
        rawXmlWriter.startElement("w:pPrDefault");
        BaseValue.writeParagraphEnd(blockList.defaultParaProps, streamingWriteContextDocx);
        rawXmlWriter.endElement(false);
        rawXmlWriter.endElement(false);
        RecordState recordState = streamingWriteContextDocx.getDocument().styleSheet.latent;
        XmlWriter xmlWriter2 = streamingWriteContextDocx.writer;
        xmlWriter2.startElement("w:latentStyles");
        xmlWriter2.booleanAttribute("w:defLockedState", recordState.defaultLocked);
        xmlWriter2.intAttribute(recordState.defaultPriority, "w:defUIPriority");
        xmlWriter2.booleanAttribute("w:defSemiHidden", recordState.defaultSemiHidden);
        xmlWriter2.booleanAttribute("w:defUnhideWhenUsed", recordState.defaultUnhide);
        xmlWriter2.booleanAttribute("w:defQFormat", recordState.defaultQFormat);
        xmlWriter2.intAttribute(recordState.count, "w:count");
        if (recordState.entries.count <= 0) {
            recordState.populate();
        }
        for (int i = 0; i < recordState.entries.count; i++) {
            CharacterStyle record = (CharacterStyle) recordState.entries.get(i);
            int styleId = record.styleId;
            String name = BuiltInStyleNames.STYLE_NAMES.nameOf(styleId, "");
            if (StringUtils.hasText(name)) {
                streamingWriteContextDocx.getOptions().getClass();
                xmlWriter2.startElement("w:lsdException");
                xmlWriter2.attribute("w:name", name);
                boolean locked = record.bold;
                boolean qFormatChanged = true;
                boolean defaultLocked = recordState.defaultLocked;
                if (locked != defaultLocked) {
                    xmlWriter2.booleanAttribute("w:locked", locked);
                }
                boolean semiHidden = record.underline;
                if (semiHidden != recordState.defaultSemiHidden) {
                    xmlWriter2.booleanAttribute("w:semiHidden", semiHidden);
                }
                int defaultPriority = recordState.defaultPriority;
                int uiPriority = record.fontSize;
                if (uiPriority != defaultPriority) {
                    xmlWriter2.intAttribute(uiPriority, "w:uiPriority");
                }
                boolean unhideWhenUsed = record.strikeThrough;
                if (unhideWhenUsed != recordState.defaultUnhide) {
                    xmlWriter2.booleanAttribute("w:unhideWhenUsed", unhideWhenUsed);
                }
                boolean defaultQFormat = recordState.defaultQFormat;
                boolean qFormat = record.italic;
                if (qFormat == defaultQFormat) {
                    qFormatChanged = false;
                }
                if (qFormatChanged) {
                    xmlWriter2.booleanAttribute("w:qFormat", qFormat);
                }
                xmlWriter2.endElement(false);
            }
        }
        xmlWriter2.endElement(false);
        BlockList blockList2 = streamingWriteContextDocx.getDocument().styleSheet;
        for (int i = 0; i < blockList2.entries.count; i++) {
            StyleEntry2 styleEntry2 = blockList2.styleAt(i);
            streamingWriteContextDocx.getDocument().getClass();
            if (CharUtils.isWritable(styleEntry2)) {
                XmlWriter rawXmlWriter2 = streamingWriteContextDocx.writer;
                rawXmlWriter2.startElement("w:style");
                int type = styleEntry2.getType();
                rawXmlWriter2.attribute("w:type", EnumValues.STYLE_TYPES.nameOf(type, "paragraph"));
                int builtinId = styleEntry2.hasNonDefaultId;
                if (builtinId != 0 && builtinId != 65 && builtinId != 105 && builtinId != 107) {
                    if (builtinId == 4094) {
                        rawXmlWriter2.attribute("w:customStyle", "1");
                    }
                } else {
                    rawXmlWriter2.attribute("w:default", "1");
                }
                int styleId = styleEntry2.styleId;
                StyleIdResolver styleIdResolver = streamingWriteContextDocx.styleIds;
                rawXmlWriter2.attribute("w:styleId", styleIdResolver.resolve(styleId));
                int nameId = styleEntry2.hasNonDefaultId;
                rawXmlWriter2.optionalAttribute("w:name", BuiltInStyleNames.STYLE_NAMES.nameOf(nameId, styleEntry2.name));
                rawXmlWriter2.optionalAttribute("w:aliases", styleEntry2.styleSheet.getNameParts(styleEntry2, false));
                if (CharUtils.isValidId(styleEntry2.getNumberingLevel())) {
                    rawXmlWriter2.optionalAttribute("w:basedOn", styleIdResolver.resolve(styleEntry2.getNumberingLevel()));
                }
                int nextId = styleEntry2.hasLevelInRange2;
                if (nextId != styleEntry2.styleId && CharUtils.isValidId(nextId)) {
                    rawXmlWriter2.optionalAttribute("w:next", styleIdResolver.resolve(styleEntry2.hasLevelInRange2));
                }
                if (CharUtils.isValidId(styleEntry2.textId)) {
                    rawXmlWriter2.optionalAttribute("w:link", styleIdResolver.resolve(styleEntry2.textId));
                }
                rawXmlWriter2.flagAttribute("w:autoRedefine", styleEntry2.autoUpdate);
                rawXmlWriter2.flagAttribute("w:hidden", styleEntry2.keepLines);
                rawXmlWriter2.optionalIntAttribute(styleEntry2.outlineLevel, "w:uiPriority");
                rawXmlWriter2.flagAttribute("w:semiHidden", styleEntry2.semiHidden);
                rawXmlWriter2.flagAttribute("w:unhideWhenUsed", styleEntry2.unhideWhenUsed);
                rawXmlWriter2.flagAttribute("w:qFormat", styleEntry2.quickFormat);
                rawXmlWriter2.flagAttribute("w:locked", styleEntry2.bold);
                rawXmlWriter2.flagAttribute("w:personal", styleEntry2.personal);
                rawXmlWriter2.flagAttribute("w:personalCompose", styleEntry2.personalCompose);
                rawXmlWriter2.flagAttribute("w:personalReply", styleEntry2.personalReply);
                int rsid = styleEntry2.rsid;
                if (rsid != 0) {
                    char[] hexDigits = CharUtils2.hexDigits;
                    rawXmlWriter2.optionalAttribute("w:rsid", NumberFormatter.formatHex(rsid));
                }
                if (styleEntry2.characterProps.getListProperty() != null && styleEntry2.characterProps.getListProperty().items.count <= 0) {
                    styleEntry2.characterProps.removeProperty(1140);
                }
                if (styleEntry2.getType() != 2) {
                    BaseValue.writeParagraphEnd(styleEntry2.characterProps, streamingWriteContextDocx);
                }
                BaseValue.writeRunProps(styleEntry2.paragraphProps, styleEntry2, streamingWriteContextDocx);
                if (styleEntry2.getType() == 3) {
                    ListBlock listBlock = (ListBlock) styleEntry2;
                    BorderWriter.writeBorder(listBlock.outerBorders, true, true, streamingWriteContextDocx);
                    BorderWriter.writeBorder(listBlock.innerBorders, false, true, streamingWriteContextDocx);
                    LayoutUtils.writeItems(listBlock.layout, streamingWriteContextDocx);
                    ArrayList list = listBlock.getBlocks().toList();
                    int size = list.size();
                    for (int k = 0; k < size; k++) {
                        PageLayoutItem pageLayoutItem = (PageLayoutItem) list.get(k);
                        XmlWriter xmlWriter3 = streamingWriteContextDocx.writer;
                        xmlWriter3.startElement("w:tblStylePr");
                        xmlWriter3.stringAttribute("w:type", BuiltInStyleNames.typeName(pageLayoutItem.type));
                        if (pageLayoutItem.hasParagraphProps()) {
                            BaseValue.writeParagraphEnd(pageLayoutItem.getParagraphProps(), streamingWriteContextDocx);
                        }
                        if (pageLayoutItem.hasRunProps()) {
                            BaseValue.writeRunProps(pageLayoutItem.getRunProps(), pageLayoutItem.getRunProps(), streamingWriteContextDocx);
                        }
                        if (pageLayoutItem.hasBorders() || pageLayoutItem.hasOuterBorders()) {
                            BorderWriter.writeBorder(pageLayoutItem.getTopBorder(), true, true, streamingWriteContextDocx);
                        }
                        if (pageLayoutItem.hasBottomBorder()) {
                            BorderWriter.writeBorder(pageLayoutItem.getBottomBorder(), false, true, streamingWriteContextDocx);
                        }
                        if (pageLayoutItem.hasOuterBorders()) {
                            LayoutUtils.writeItems(pageLayoutItem.getLayoutInfo(), streamingWriteContextDocx);
                        }
                        xmlWriter3.endElement(false);
                    }
                }
                rawXmlWriter2.endElement(false);
            }
        }
        xmlWriter.finish();
        streamingWriteContextDocx.endPart();
    }

    public static void writePeople(DocxWriterContext streamingWriteContextDocx) {
        Document2 document = streamingWriteContextDocx.getDocument();
        if (document.people.entries.size() != 0 && streamingWriteContextDocx.getCompatibility() != 0) {
            XmlWriter xmlWriter = streamingWriteContextDocx.createPart("people.xml", "application/vnd.openxmlformats-officedocument.wordprocessingml.people+xml", Operator2.partTarget(54, streamingWriteContextDocx.part.getPackage().partId));
            streamingWriteContextDocx.beginPart(xmlWriter);
            xmlWriter.startExtendedRoot("w15:people");
            ArrayList entries = document.people.entries;
            int size = entries.size();
            for (int i = 0; i < size; i++) {
                FormatState person = (FormatState) entries.get(i);
                XmlWriter xmlWriter2 = streamingWriteContextDocx.writer;
                xmlWriter2.startElement("w15:person");
                xmlWriter2.stringAttribute("w15:author", person.label);
                xmlWriter2.startElement("w15:presenceInfo");
                int providerId = person.level;
                xmlWriter2.stringAttribute("w15:providerId", EnumValues.PROVIDER_IDS.nameOf(providerId, "None"));
                xmlWriter2.attribute("w15:userId", person.tag);
                xmlWriter2.endElement(false);
                xmlWriter2.endElement(false);
            }
            xmlWriter.finish();
            streamingWriteContextDocx.endPart();
        }
    }

    public static NodeWrapper getOrCreateWrapper(ContentItem contentItem, HashMap wrappers) {
        if (contentItem == null) {
            return null;
        }
        if (wrappers.containsKey(contentItem)) {
            return (NodeWrapper) wrappers.get(contentItem);
        }
        return new NodeWrapper(contentItem, wrappers);
    }

    public static void writeMathArgument(BaseNode baseNode, CountedSource countedSource, LayoutNode3 layoutNode3, String elementName) {
        Output output = layoutNode3.getOutput();
        output.startElement(elementName);
        int argumentSize = ((ArgumentElement) baseNode).argSize;
        if (argumentSize != 0) {
            output.startElement("m:argPr");
            output.numberAttr(argumentSize, "m:argSz");
            output.endElement(false);
        }
        writeMathControlProperties(countedSource, layoutNode3);
    }

    public static int writeRangeStart(SdtElement sdtElement, DocxWriterContext streamingWriteContextDocx) {
        int id;
        XmlWriter xmlWriter = streamingWriteContextDocx.writer;
        Style insertRange = sdtElement.contentStore.getInsertRange() != null ? sdtElement.contentStore.getInsertRange() : sdtElement.contentStore.getDeleteRange();
        if (insertRange != null) {
            id = streamingWriteContextDocx.nextId();
            xmlWriter.getClass();
            xmlWriter.trackedStart(insertRange.getType() == 0 ? "w:customXmlInsRangeStart" : "w:customXmlDelRangeStart", insertRange, id);
        } else {
            Format moveFromRange = sdtElement.contentStore.getMoveFromRange() != null ? sdtElement.contentStore.getMoveFromRange() : sdtElement.contentStore.getMoveToRange();
            if (moveFromRange == null) return -1;
            if (moveFromRange.getType() == 2) return -1;
            id = streamingWriteContextDocx.nextId();
            xmlWriter.getClass();
            if (moveFromRange.getType() == 2) {
                return id;
            }
            xmlWriter.trackedStart(moveFromRange.getType() == 0 ? "w:customXmlMoveFromRangeStart" : "w:customXmlMoveToRangeStart", moveFromRange, id);
        }
        return id;
    }

    public static void writeFlagElement(int flags, int mask, String elementName, XmlWriter xmlWriter) {
        if ((flags & mask) != 0) {
            xmlWriter.emptyElement(elementName, null);
        }
    }

    public static void writeNumberingLevel(StyleRun styleRun, DocxWriterContext streamingWriteContextDocx) {
        XmlWriter xmlWriter = streamingWriteContextDocx.writer;
        xmlWriter.startElement("w:lvl");
        xmlWriter.intAttribute(styleRun.getLevelCount(), "w:ilvl");
        xmlWriter.stringAttribute("w:tentative", styleRun.bold ? "1" : "");
        xmlWriter.numberAttr(styleRun.getRepeat(), "w:start");
        XmlWriter rawXmlWriter = streamingWriteContextDocx.writer;
        if (styleRun.getType() == 65280) {
            rawXmlWriter.startElement("mc:AlternateContent");
            rawXmlWriter.startElement("mc:Choice");
            rawXmlWriter.stringAttribute("Requires", "w14");
            rawXmlWriter.element("w:numFmt", "w:val", EnumValues.numFmtName(styleRun.getType()), "w:format", StringUtils.hasText(styleRun.getLabel()) ? styleRun.getLabel() : null);
            rawXmlWriter.endElement(false);
            rawXmlWriter.startElement("mc:Fallback");
            rawXmlWriter.optionalAttribute("w:numFmt", EnumValues.numFmtName(0));
            rawXmlWriter.endElement(false);
            rawXmlWriter.endElement(false);
        } else {
            rawXmlWriter.optionalAttribute("w:numFmt", EnumValues.numFmtName(styleRun.getType()));
        }
        if (styleRun.isNotLastLevel()) {
            xmlWriter.numberAttr(styleRun.getOutlineLevel() + 1, "w:lvlRestart");
        }
        if (styleRun.getMask() != 12287) {
            xmlWriter.optionalAttribute("w:pStyle", streamingWriteContextDocx.styleIds.resolve(styleRun.getMask()));
        }
        xmlWriter.flagAttribute("w:isLgl", styleRun.isFlag());
        if (styleRun.getIndentValue() != 0) {
            xmlWriter.optionalAttribute("w:suff", NumberingKeywords.SUFFIXES.nameOf(styleRun.getIndentValue(), ""));
        }
        if (StringUtils.hasText(styleRun.getName())) {
            xmlWriter.startElement("w:lvlText");
            String s = styleRun.getName();
            char[] hexDigits = CharUtils2.hexDigits;
            // Level placeholders are stored as the characters 0..8 and written as %1..%9.
            for (int i = 0; i < 9; i++) {
                s = s.replace(Character.toString((char) i), StringUtils.format("%{0}", new Object[]{i + 1}));
            }
            xmlWriter.attribute("w:val", s);
            xmlWriter.endElement(false);
        }
        if (styleRun.hasTarget()) {
            xmlWriter.numberAttr(styleRun.getIndex(), "w:lvlPicBulletId");
        }
        if (styleRun.isLocked()) {
            xmlWriter.element("w:legacy", "w:legacy", styleRun.isLocked(), "w:legacySpace", styleRun.getEnd(), "w:legacyIndent", styleRun.getStart());
        }
        int alignment = styleRun.getHeight();
        int strict = streamingWriteContextDocx.getCompatibility() == 2 ? 1 : 0;
        String justification = "";
        KeywordMap suffixes = NumberingKeywords.SUFFIXES;
        if (alignment != 0) {
            if (alignment == 1) {
                justification = "center";
            } else if (alignment == 2) {
                justification = strict != 0 ? "end" : "right";
            }
        } else {
            justification = strict != 0 ? "start" : "left";
        }
        xmlWriter.optionalAttribute("w:lvlJc", justification);
        BaseValue.writeParagraphEnd(styleRun.getAttributes(), streamingWriteContextDocx);
        BaseValue.writeRunProps(styleRun.getProperties(), styleRun.getProperties(), streamingWriteContextDocx);
        xmlWriter.endElement(false);
    }

    public static void writeStructuredDocumentTag(SdtElement sdtElement, DocxWriterContext streamingWriteContextDocx) {
        XmlWriter xmlWriter = streamingWriteContextDocx.writer;
        int sdtId = ContentWriters.writeRangeStart(sdtElement, streamingWriteContextDocx);
        xmlWriter.startElement("w:sdt");
        XmlWriter rawXmlWriter = streamingWriteContextDocx.writer;
        int applyLatestFeatures = streamingWriteContextDocx.getCompatibility() != 0 ? 1 : 0;
        rawXmlWriter.startElement("w:sdtPr");
        if (sdtElement.contentStore.getCount() != 0) {
            PropertyWriter.instance().writeProperties(sdtElement.contentStore, null, false, streamingWriteContextDocx);
        }
        rawXmlWriter.optionalAttribute("w:alias", sdtElement.placeholderText);
        rawXmlWriter.optionalAttribute("w:tag", sdtElement.displayText);
        rawXmlWriter.numberAttr(sdtElement.dropdownIndex, "w:id");
        boolean contentLocked = sdtElement.isDefault;
        boolean runPropsLocked = sdtElement.hasChanges;
        int lockValue = contentLocked && runPropsLocked ? 2 : (contentLocked ? 3 : (runPropsLocked ? 1 : 0));
        if (lockValue != 0) {
            rawXmlWriter.optionalAttribute("w:lock", EnumValues.LOCK_VALUES.nameOf(lockValue, ""));
        }
        if (sdtElement.style != null && StringUtils.hasText(sdtElement.styleName)) {
            rawXmlWriter.startElement("w:placeholder");
            rawXmlWriter.optionalAttribute("w:docPart", sdtElement.styleName);
            rawXmlWriter.endElement(false);
        }
        boolean protectedWithDataBinding = sdtElement.sdtType.getType() == 12 && ((DocumentPart) streamingWriteContextDocx.part.holder).sdtRegistry.entries.containsKey(sdtElement);
        if (sdtElement.showingPlaceholder || protectedWithDataBinding) {
            rawXmlWriter.emptyElement("w:showingPlcHdr", null);
        }
        int compatibility = streamingWriteContextDocx.getCompatibility();
        dataBinding:
        if (!sdtElement.dataModel.isUnmapped()) {
            if (!sdtElement.dataModel.usesW15()) {
                rawXmlWriter.startElement("w:dataBinding");
            } else {
                if (compatibility == 0) break dataBinding;
                rawXmlWriter.startElement("w15:dataBinding");
            }
            rawXmlWriter.stringAttribute("w:prefixMappings", sdtElement.dataModel.prefixMappings);
            rawXmlWriter.stringAttribute("w:xpath", sdtElement.dataModel.xpath);
            rawXmlWriter.stringAttribute("w:storeItemID", sdtElement.dataModel.getValue());
            rawXmlWriter.stringAttribute("w16sdtdh:storeItemChecksum", sdtElement.dataModel.storeItemChecksum);
            rawXmlWriter.endElement(false);
        }
        SdtContentType sdtContentType = sdtElement.sdtType;
        switch (sdtContentType.getType()) {
            case 0: {
                break;
            }
            case 1: {
                rawXmlWriter.emptyElement("w:bibliography", null);
                break;
            }
            case 3: {
                rawXmlWriter.emptyElement("w:equation", null);
                break;
            }
            case 2: {
                rawXmlWriter.emptyElement("w:citation", null);
                break;
            }
            case 7: {
                ContentWriters.writeDocPartProperties("w:docPartList", (DocPartInfo) sdtContentType, rawXmlWriter);
                break;
            }
            case 8: {
                ContentWriters.writeDocPartProperties("w:docPartObj", (DocPartInfo) sdtContentType, rawXmlWriter);
                break;
            }
            case 4: 
            case 5: {
                String elementName = sdtContentType.getType() == 4 ? "w:dropDownList" : "w:comboBox";
                DropDownList dropDownList = ((GroupBase) sdtContentType).list;
                rawXmlWriter.startElement(elementName);
                if (dropDownList.getSelectedItem() != null) {
                    rawXmlWriter.stringAttribute("w:lastValue", dropDownList.getSelectedItem().value);
                } else if (StringUtils.hasText(dropDownList.lastValueText)) {
                    rawXmlWriter.stringAttribute("w:lastValue", dropDownList.lastValueText);
                }
                for (int i = 0; i < dropDownList.items.size(); ++i) {
                    rawXmlWriter.startElement("w:listItem");
                    NamedValue namedValue = dropDownList.getItem(i);
                    rawXmlWriter.stringAttribute("w:value", namedValue.value);
                    rawXmlWriter.stringAttribute("w:displayText", namedValue.name);
                    rawXmlWriter.endElement(false);
                }
                rawXmlWriter.endElement(false);
                break;
            }
            case 12: 
            case 11: {
                int richText = sdtContentType.getType() == 11 ? 1 : 0;
                boolean multiLine = ((TextControl) sdtContentType).multiLine;
                rawXmlWriter.startElement(richText != 0 ? "w:richText" : "w:text");
                rawXmlWriter.toggleAttr("w:multiLine", multiLine);
                rawXmlWriter.endElement(false);
                break;
            }
            case 10: {
                rawXmlWriter.emptyElement("w:picture", null);
                break;
            }
            case 9: {
                rawXmlWriter.emptyElement("w:group", null);
                break;
            }
            case 6: {
                DateControl dateControl = (DateControl) sdtContentType;
                rawXmlWriter.startElement("w:date");
                if (!TableWidth.isSameAs(dateControl.fullDate, TableWidth.defaultValue)) {
                    rawXmlWriter.stringAttribute("w:fullDate", NumberFormatter.formatDate(dateControl.fullDate));
                }
                rawXmlWriter.optionalAttribute("w:dateFormat", dateControl.dateFormat);
                if (dateControl.lid != -1) {
                    rawXmlWriter.optionalAttribute("w:lid", LocaleCodes.getLcid(dateControl.lid, true));
                }
                rawXmlWriter.optionalAttribute("w:storeMappedDataAs", EnumValues.STORE_MAPPED_DATA.nameOf(dateControl.storeMappedDataAs, "dateTime"));
                rawXmlWriter.optionalAttribute("w:calendar", EnumValues.CALENDARS.nameOf(dateControl.calendar, ""));
                rawXmlWriter.endElement(false);
                break;
            }
            case 13: {
                CheckboxControl checkboxControl = (CheckboxControl) sdtContentType;
                rawXmlWriter.startElement("w14:checkbox");
                rawXmlWriter.element("w14:checked", "w14:val", checkboxControl.checked ? 1 : 0);
                rawXmlWriter.element("w14:checkedState", "w14:val", StringUtils.format("{0:x4}", new Object[]{checkboxControl.checkedState.value}), "w14:font", checkboxControl.checkedState.font);
                rawXmlWriter.element("w14:uncheckedState", "w14:val", StringUtils.format("{0:x4}", new Object[]{checkboxControl.uncheckedState.value}), "w14:font", checkboxControl.uncheckedState.font);
                rawXmlWriter.endElement(false);
                break;
            }
            case 15: {
                if (applyLatestFeatures == 0) break;
                rawXmlWriter.emptyElement("w15:repeatingSectionItem", null);
                break;
            }
            case 14: {
                if (sdtElement.sdtType.getType() != 14) break;
                if (applyLatestFeatures == 0) break;
                RepeatingSection repeatingSection = (RepeatingSection) sdtElement.sdtType;
                rawXmlWriter.startElement("w15:repeatingSection");
                rawXmlWriter.element("w15:sectionTitle", "w:val", repeatingSection.title);
                if (repeatingSection.doNotAllowInsertDelete) {
                    rawXmlWriter.element("w15:doNotAllowInsertDeleteSection", "w:val", 1);
                }
                rawXmlWriter.endElement(false);
                break;
            }
            case 16: {
                if (applyLatestFeatures == 0) break;
                rawXmlWriter.emptyElement("w14:entityPicker", null);
                break;
            }
            default: {
                throw new IllegalStateException("Please report exception.");
            }
        }
        if (sdtElement.hasLabel) {
            rawXmlWriter.numberAttr(sdtElement.label, "w:label");
        }
        if (sdtElement.position != 0) {
            rawXmlWriter.numberAttr(sdtElement.position, "w:tabIndex");
        }
        if (sdtElement.locked) {
            rawXmlWriter.emptyElement("w:temporary", null);
        }
        if (applyLatestFeatures != 0 && (sdtElement.color != null || sdtElement.xpath != null)) {
            String colorValue = sdtElement.color != null ? CharUtils2.toColorValue(sdtElement.color) : null;
            rawXmlWriter.element("w15:color", "w:val", colorValue, "w:themeColor", sdtElement.xpath, "w:themeShade", sdtElement.storeId, "w:themeTint", sdtElement.title);
        }
        if (applyLatestFeatures != 0 && sdtElement.appearance != 0) {
            rawXmlWriter.element("w15:appearance", "w15:val", EnumValues.APPEARANCE.nameOf(sdtElement.appearance, "boundingBox"));
        }
        if (applyLatestFeatures != 0 && sdtElement.webExtensionRelationship != 0) {
            switch (sdtElement.webExtensionRelationship) {
                case 1: {
                    rawXmlWriter.emptyElement("w15:webExtensionCreated", null);
                    break;
                }
                case 2: {
                    rawXmlWriter.emptyElement("w15:webExtensionLinked", null);
                    break;
                }
                default: {
                    throw new IllegalStateException(StringUtils.format("Unexpected WebExtensionRelationship value {0}.", new Object[]{Integer.valueOf(sdtElement.webExtensionRelationship)}));
                }
            }
        }
        rawXmlWriter.endElement(false);
        if (sdtElement.shadowStore.getCount() != 0) {
            RawXmlWriter xmlWriter2 = streamingWriteContextDocx.writer;
            xmlWriter2.startElement("w:sdtEndPr");
            PropertyWriter.instance().writeProperties(sdtElement.shadowStore, null, false, streamingWriteContextDocx);
            xmlWriter2.endElement(false);
        }
        xmlWriter.startElement("w:sdtContent");
        ContentWriters.writeRangeEnd(sdtElement, xmlWriter, sdtId);
    }

    public static void writeRangeEnd(SdtElement sdtElement, XmlWriter xmlWriter, int id) {
        Style style = null;
        if (sdtElement.contentStore.getInsertRange() != null) {
            style = sdtElement.contentStore.getInsertRange();
        } else if (sdtElement.contentStore.getDeleteRange() != null) {
            style = sdtElement.contentStore.getDeleteRange();
        }
        if (style != null) {
            xmlWriter.getClass();
            xmlWriter.trackedEnd(id, TableWidth.defaultValue, style.getType() == 0 ? "w:customXmlInsRangeEnd" : "w:customXmlDelRangeEnd", "");
            xmlWriter.endElement(false);
            return;
        }
        Format format = null;
        if (sdtElement.contentStore.getMoveFromRange() != null) {
            format = sdtElement.contentStore.getMoveFromRange();
        } else if (sdtElement.contentStore.getMoveToRange() != null) {
            format = sdtElement.contentStore.getMoveToRange();
        }
        if (format == null) return;
        if (format.getType() == 2) return;
        xmlWriter.getClass();
        if (format.getType() == 2) {
            return;
        }
        xmlWriter.trackedEnd(id, TableWidth.defaultValue, format.getType() == 0 ? "w:customXmlMoveFromRangeEnd" : "w:customXmlMoveToRangeEnd", "");
        xmlWriter.endElement(false);
    }

    public static void writeDocumentProtection(DocumentProtection documentProtection, XmlWriter xmlWriter) {
        if (documentProtection.isNone()) {
            return;
        }
        boolean encryption = xmlWriter.mode == 2;
        if (encryption) {
            xmlWriter.stringAttribute("w:algorithmName", DocumentProtection.ALGORITHMS.nameOf(documentProtection.algorithmId, null));
        } else {
            boolean isRsaAES = documentProtection.algorithmId == DocumentProtection.ALGORITHMS.idOf(15, "SHA-512")
                    || documentProtection.algorithmId == DocumentProtection.ALGORITHMS.idOf(15, "SHA-256");
            xmlWriter.stringAttribute("w:cryptProviderType", isRsaAES ? "rsaAES" : "rsaFull");
            xmlWriter.stringAttribute("w:cryptAlgorithmClass", "hash");
            xmlWriter.stringAttribute("w:cryptAlgorithmType", "typeAny");
            xmlWriter.intAttribute(documentProtection.algorithmId, "w:cryptAlgorithmSid");
        }
        String spinCountAttr = encryption ? "w:spinCount" : "w:cryptSpinCount";
        xmlWriter.intAttribute(documentProtection.spinCount, spinCountAttr);
        String hashAttr = encryption ? "w:hashValue" : "w:hash";
        xmlWriter.attribute(hashAttr, CharUtils2.toBase64(documentProtection.hash));
        String saltAttr = encryption ? "w:saltValue" : "w:salt";
        xmlWriter.attribute(saltAttr, CharUtils2.toBase64(documentProtection.salt));
    }

    public static void writeMathChar(Output output, String elementName, char c) {
        String value = c != '\u0000' ? Character.toString(c) : "";
        output.startElement(elementName);
        output.attribute("m:val", value);
        output.endElement(false);
    }

    public static void writeMathProperties(BaseNode baseNode, LayoutNode3 layoutNode3) {
        for (int i = 0; i < baseNode.getCount(); i++) {
            int propertyId = baseNode.getPropertyId(i);
            Object object = baseNode.getPropertyValue(i);
            Output output = layoutNode3.getOutput();
            switch (propertyId) {
                case 15040: 
                case 15045: 
                case 15280: {
                    ContentWriters.writeMathChar(output, "m:chr", (Character) object);
                    break;
                }
                case 15150: {
                    ContentWriters.writeMathBreak((CopyableValue) object, output);
                    break;
                }
                case 15520: {
                    output.valueElement((Boolean) object, "m:subHide");
                    break;
                }
                case 15530: {
                    output.valueElement((Boolean) object, "m:supHide");
                    break;
                }
                case 15540: {
                    output.valueElement((Boolean) object, "m:degHide");
                    break;
                }
                case 15550: {
                    output.valueElement((Boolean) object, "m:alnScr");
                    break;
                }
                case 15010: {
                    output.optionalAttribute("m:jc", EnumValues.JUSTIFICATION.nameOf((Integer) object, ""));
                    break;
                }
                case 15030: 
                case 15290: {
                    output.optionalAttribute("m:pos", EnumValues.POSITIONS.nameOf((Integer) object, ""));
                    break;
                }
                case 15050: {
                    output.valueElement((Boolean) object, "m:hideBot");
                    break;
                }
                case 15060: {
                    output.valueElement((Boolean) object, "m:hideTop");
                    break;
                }
                case 15070: {
                    output.valueElement((Boolean) object, "m:hideLeft");
                    break;
                }
                case 15080: {
                    output.valueElement((Boolean) object, "m:hideRight");
                    break;
                }
                case 15090: {
                    output.valueElement((Boolean) object, "m:strikeBLTR");
                    break;
                }
                case 15100: {
                    output.valueElement((Boolean) object, "m:strikeH");
                    break;
                }
                case 15110: {
                    output.valueElement((Boolean) object, "m:strikeTLBR");
                    break;
                }
                case 15120: {
                    output.valueElement((Boolean) object, "m:strikeV");
                    break;
                }
                case 15130: {
                    output.valueElement((Boolean) object, "m:opEmu");
                    break;
                }
                case 15140: {
                    output.valueElement((Boolean) object, "m:aln");
                    break;
                }
                case 15160: {
                    output.valueElement((Boolean) object, "m:noBreak");
                    break;
                }
                case 15170: {
                    output.valueElement((Boolean) object, "m:diff");
                    break;
                }
                case 15180: {
                    ContentWriters.writeMathChar(output, "m:begChr", (Character) object);
                    break;
                }
                case 15190: {
                    ContentWriters.writeMathChar(output, "m:endChr", (Character) object);
                    break;
                }
                case 15200: {
                    ContentWriters.writeMathChar(output, "m:sepChr", (Character) object);
                    break;
                }
                case 15210: {
                    output.valueElement((Boolean) object, "m:grow");
                    break;
                }
                case 15220: {
                    output.optionalAttribute("m:shp", EnumValues.SHAPE.nameOf((Integer) object, ""));
                    break;
                }
                case 15230: {
                    int longBottom = layoutNode3.isDocxFormat() && layoutNode3.getCompatibility() == 0 ? 0 : 1;
                    int value = (Integer) object;
                    KeywordMap numberFormats = EnumValues.NUMBER_FORMATS;
                    output.optionalAttribute("m:baseJc",
                            value != 0 ? value != 1 ? "center" : longBottom != 0 ? "bottom" : "bot" : "top");
                    break;
                }
                case 15240: {
                    output.valueElement((Boolean) object, "m:maxDist");
                    break;
                }
                case 15250: {
                    output.valueElement((Boolean) object, "m:objDist");
                    break;
                }
                case 15300: {
                    int value = (Integer) object;
                    if (value != 1) {
                        output.optionalAttribute("m:vertJc", EnumValues.VERT_JUSTIFICATION.nameOf(value, ""));
                        break;
                    }
                    output.emptyElement("m:vertJc", null);
                    break;
                }
                case 15310: {
                    output.valueElement((Boolean) object, "m:show");
                    break;
                }
                case 15320: {
                    output.valueElement((Boolean) object, "m:transp");
                    break;
                }
                case 15330: {
                    output.valueElement((Boolean) object, "m:zeroAsc");
                    break;
                }
                case 15340: {
                    output.valueElement((Boolean) object, "m:zeroDesc");
                    break;
                }
                case 15450: {
                    output.valueElement((Boolean) object, "m:zeroWid");
                    break;
                }
                case 15460: {
                    output.optionalAttribute("m:type", EnumValues.TYPE.nameOf((Integer) object, ""));
                    break;
                }
                case 15470: {
                    output.valueElement((Boolean) object, "m:plcHide");
                    break;
                }
                case 15510: {
                    output.optionalAttribute("m:limLoc", EnumValues.LIMIT_LOCATION.nameOf((Integer) object, ""));
                    break;
                }
                case 15500: {
                    output.valueElement((Integer) object, "m:cGp");
                    break;
                }
                case 15260: {
                    output.valueElement((Integer) object, "m:rSp");
                    break;
                }
                case 15270: {
                    output.valueElement((Integer) object, "m:rSpRule");
                    break;
                }
                case 15490: {
                    output.valueElement((Integer) object, "m:cGpRule");
                    break;
                }
                case 15480: {
                    output.valueElement((Integer) object, "m:cSp");
                }
            }
        }
    }

    public static void writeMathElement(BaseNode baseNode, CountedSource countedSource, LayoutNode3 layoutNode3) {
        Output output = layoutNode3.getOutput();
        output.depth++;
        switch (baseNode.getNodeType()) {
            case 0: {
                output.startElement("m:oMath");
                break;
            }
            case 1: {
                RawXmlWriter rawXmlWriter = layoutNode3.getOutput();
                rawXmlWriter.startElement("m:oMathPara");
                if (baseNode.getCount() <= 0) break;
                rawXmlWriter.startElement("m:oMathParaPr");
                ContentWriters.writeMathProperties(baseNode, layoutNode3);
                rawXmlWriter.endElement(false);
                break;
            }
            case 2: {
                ContentWriters.writeMathContainer(baseNode, countedSource, layoutNode3, "m:acc");
                break;
            }
            case 3: {
                ContentWriters.writeMathContainer(baseNode, countedSource, layoutNode3, "m:bar");
                break;
            }
            case 4: {
                ContentWriters.writeMathContainer(baseNode, countedSource, layoutNode3, "m:borderBox");
                break;
            }
            case 5: {
                ContentWriters.writeMathContainer(baseNode, countedSource, layoutNode3, "m:box");
                break;
            }
            case 6: {
                ContentWriters.writeMathContainer(baseNode, countedSource, layoutNode3, "m:d");
                break;
            }
            case 9: {
                ContentWriters.writeMathContainer(baseNode, countedSource, layoutNode3, "m:eqArr");
                break;
            }
            case 10: {
                ContentWriters.writeMathContainer(baseNode, countedSource, layoutNode3, "m:f");
                break;
            }
            case 13: {
                ContentWriters.writeMathContainer(baseNode, countedSource, layoutNode3, "m:func");
                break;
            }
            case 15: {
                ContentWriters.writeMathContainer(baseNode, countedSource, layoutNode3, "m:groupChr");
                break;
            }
            case 17: {
                ContentWriters.writeMathContainer(baseNode, countedSource, layoutNode3, "m:limLow");
                break;
            }
            case 18: {
                ContentWriters.writeMathContainer(baseNode, countedSource, layoutNode3, "m:limUpp");
                break;
            }
            case 19: {
                ContentWriters.writeMathContainer(baseNode, countedSource, layoutNode3, "m:m");
                break;
            }
            case 20: {
                output.startElement("m:mr");
                break;
            }
            case 21: {
                ContentWriters.writeMathContainer(baseNode, countedSource, layoutNode3, "m:nary");
                break;
            }
            case 22: {
                ContentWriters.writeMathContainer(baseNode, countedSource, layoutNode3, "m:phant");
                break;
            }
            case 23: {
                ContentWriters.writeMathContainer(baseNode, countedSource, layoutNode3, "m:rad");
                break;
            }
            case 26: {
                ContentWriters.writeMathContainer(baseNode, countedSource, layoutNode3, "m:sPre");
                break;
            }
            case 27: {
                ContentWriters.writeMathContainer(baseNode, countedSource, layoutNode3, "m:sSub");
                break;
            }
            case 28: {
                ContentWriters.writeMathContainer(baseNode, countedSource, layoutNode3, "m:sSubSup");
                break;
            }
            case 29: {
                ContentWriters.writeMathContainer(baseNode, countedSource, layoutNode3, "m:sSup");
                break;
            }
            case 24: {
                ContentWriters.writeMathArgument(baseNode, countedSource, layoutNode3, "m:sub");
                break;
            }
            case 25: {
                ContentWriters.writeMathArgument(baseNode, countedSource, layoutNode3, "m:sup");
                break;
            }
            case 8: {
                ContentWriters.writeMathArgument(baseNode, countedSource, layoutNode3, "m:e");
                break;
            }
            case 7: {
                ContentWriters.writeMathArgument(baseNode, countedSource, layoutNode3, "m:deg");
                break;
            }
            case 16: {
                ContentWriters.writeMathArgument(baseNode, countedSource, layoutNode3, "m:lim");
                break;
            }
            case 12: {
                ContentWriters.writeMathArgument(baseNode, countedSource, layoutNode3, "m:num");
                break;
            }
            case 11: {
                ContentWriters.writeMathArgument(baseNode, countedSource, layoutNode3, "m:den");
                break;
            }
            case 14: {
                ContentWriters.writeMathArgument(baseNode, countedSource, layoutNode3, "m:fName");
                break;
            }
            default: {
                throw new IllegalStateException("Please report exception.");
            }
        }
    }

    public static void writeMathContainer(BaseNode baseNode, CountedSource countedSource, LayoutNode3 layoutNode3, String elementName) {
        Output output = layoutNode3.getOutput();
        output.startElement(elementName);
        if (baseNode.getCount() <= 0) {
            if (countedSource.getCount() == 0 && (baseNode.getNodeType() != 19 || ((MathPropertiesHolder) baseNode).columns.items.size() == 0)) return;
        }
        output.startElement(elementName.concat("Pr"));
        ContentWriters.writeMathProperties(baseNode, layoutNode3);
        boolean writeColumns = baseNode.getNodeType() == 19 && ((MathPropertiesHolder) baseNode).columns.items.size() != 0;
        if (writeColumns) {
            MathCharList mathCharList = ((MathPropertiesHolder) baseNode).columns;
            output.startElement("m:mcs");
            int columnCount = 1;
            for (int i = 0; i < mathCharList.items.size(); ++i) {
                MathCharRange current = mathCharList.get(i);
                MathCharRange next = i + 1 < mathCharList.items.size() ? mathCharList.get(i + 1) : null;
                // Adjacent columns with the same justification share one m:mc entry.
                if (next != null && current.value == next.value && columnCount <= 64) {
                    if (current.value != next.value) continue;
                    ++columnCount;
                    continue;
                }
                output.startElement("m:mc");
                output.startElement("m:mcPr");
                output.numberAttr(columnCount, "m:count");
                output.optionalAttribute("m:mcJc", BuiltInStyleNames.MATH_JC.nameOf(current.value, ""));
                output.endElement(false);
                output.endElement(false);
                columnCount = 1;
            }
            output.endElement(false);
        }
        ContentWriters.writeMathControlProperties(countedSource, layoutNode3);
        output.endElement(false);
    }

    public static void writeMathBreak(CopyableValue copyableValue, Output output) {
        int alignAt = copyableValue.hashValue;
        if (alignAt == 0) {
            output.emptyElement("m:brk", null);
            return;
        }
        output.element("m:brk", "m:alnAt", Integer.toString(alignAt));
    }

    public static void writeMathControlProperties(CountedSource countedSource, LayoutNode3 layoutNode3) {
        if (countedSource.getCount() == 0) {
            return;
        }
        Output output = layoutNode3.getOutput();
        output.startElement("m:ctrlPr");
        if (countedSource.isEmpty2()) {
            FormulaUtil.writeRawProps("a:rPr", (DrawingTextProperties) countedSource, (DocxWriterContext) layoutNode3);
        } else {
            ChartProperties chartProperties = (ChartProperties) countedSource;
            if (chartProperties.hasFirstPart() || chartProperties.hasSecondPart()) {
                if (chartProperties.hasFirstPart()) {
                    output.openValueTag(chartProperties.getFirstPart(), layoutNode3.nextId());
                    PropertyWriter.instance().writeProperties(chartProperties, null, false, layoutNode3);
                    output.closeValueTag();
                }
                if (chartProperties.hasSecondPart()) {
                    output.openValueTag(chartProperties.getSecondPart(), layoutNode3.nextId());
                    PropertyWriter.instance().writeProperties(chartProperties, null, false, layoutNode3);
                    output.closeValueTag();
                }
            } else {
                PropertyWriter.instance().writeProperties(chartProperties, null, false, layoutNode3);
            }
        }
        output.endElement(false);
    }

    public static void writeDocPartProperties(String elementName, DocPartInfo docPartInfo, XmlWriter xmlWriter) {
        xmlWriter.startElement(elementName);
        xmlWriter.optionalAttribute("w:docPartCategory", docPartInfo.category);
        xmlWriter.optionalAttribute("w:docPartGallery", docPartInfo.gallery);
        if (docPartInfo.unique) {
            xmlWriter.emptyElement("w:docPartUnique", null);
        }
        xmlWriter.endElement(false);
    }

    public static void obfuscateFontData(byte[] data, BufferReader bufferReader) {
        byte[] key = bufferReader.readAll();
        ArrayUtils.transformRange(0, 4, key);
        ArrayUtils.transformRange(4, 2, key);
        ArrayUtils.transformRange(6, 2, key);
        // XOR the first 32 bytes with the 16 key bytes taken in reverse order, twice over.
        int offset = 0;
        for (int i = 0; i < 2; ++i) {
            for (int j = 15; j >= 0; --j) {
                if (offset >= data.length) continue;
                int dataByte = data[offset];
                int keyByte = key[j];
                data[offset] = (byte) (dataByte ^ keyByte);
                ++offset;
            }
        }
    }
}
