/*
 * Handles document-level RTF control words and destinations on top of RtfStateHandler.
 * handleStartElement looks each keyword up in codepageKeywords and sets the parser's code page,
 * default fonts and languages, or the theme languages, passing unknown words to the base class.
 * createChildHandler maps a group's command type to a newly configured handler, or returns this
 * for groups whose text it stores itself. handleText then routes that text by the current command
 * type into the title, subject, a document variable, the symbol sink, data binding entries or the
 * protection hash.
 */
package document.model;

import app.io.IdSet;
import app.io.NameIndex;
import app.io.StateFactory;
import app.text.CharProperties;
import fonts.FontSpec;

public final class RtfControlHandler extends RtfStateHandler
{
    public String                  pendingName;
    public String                  pendingValue;
    public final ParseContext context;
    /**
     * Passed to every list handler and group-state handler created here, so they all work on one
     * instance.
     */
    public final StateFactory groupState = new StateFactory(0);
    /**
     * Each keyword's position is its case number in handleStartElement, so the order of entries
     * must match those cases.
     */
    public static final NameIndex codepageKeywords = new NameIndex(new String[]{"\\ansi", "\\mac", "\\pc", "\\pca", "\\ansicpg", "\\deff", "\\adeff", "\\deflang", "\\adeflang", "\\deflangfe", "\\stshfloch", "\\stshfdbch", "\\stshfhich", "\\stshfbi", "\\themelang", "\\themelangfe", "\\themelangcs"});
    
    @Override
    public final void adjustSection()
    {
        final FontSpec fontSpec = this.context.fontSpec;
        final int depth = this.context.stack.items.size();
        final int level = fontSpec.level;
        // level > 0 && level <= 1 means exactly 1; example: a recorded depth of 4 with 3 items on
        // the stack drops the level to 0, while other levels are left alone.
        if(level > 0 && level <= 1 && ((ParseFlags) fontSpec.data).depth > depth)
        {
            fontSpec.level = level - 1;
        }
    }
    
    public RtfControlHandler(ParseContext p_context)
    {
        super(p_context);
        this.context = p_context;
    }
    
    @Override
    public final void beginElement(AttributeEvent p_ev)
    {
        // A type 27 group collects a name and value pair, so its start clears both pending fields
        // instead of running the base behaviour.
        if(this.current().command.getType() == 27)
        {
            this.pendingName = null;
            this.pendingValue = null;
        }
        else
        {
            super.beginElement(p_ev);
        }
    }
    
    @Override
    public final void finishElement()
    {
        if(this.current().command.getType() == 27)
        {
            // The pair is added even when no value text arrived, in which case the value is null.
            this.parser.document.variables.add(this.pendingName, this.pendingValue);
        }
        else
        {
            super.finishElement();
        }
    }
    
    @Override
    public final void handleText(AttributeEvent p_ev)
    {
        switch(this.current().command.getType())
        {
            case 0:
                super.handleText(p_ev);
                break;
                
            case 25:
                this.parser.document.settings.title = p_ev.rawBuffer.toString();
                break;
                
            case 26:
                this.parser.document.settings.subject = p_ev.rawBuffer.toString();
                break;
                
            case 27:
                // The first text in a type 27 group becomes the name; any later text becomes the
                // value, replacing an earlier one.
                if(this.pendingName == null)
                {
                    this.pendingName = p_ev.rawBuffer.toString();
                    break;
                }
                
                this.pendingValue = p_ev.rawBuffer.toString();
                break;
                
            case 88:
                // Type 88 text is read as a symbol and passed straight to the sink.
                this.parser.sink.accept(p_ev.readSymbol());
                break;
                
            case 114:
                Analysis.parseInto(p_ev.rawBuffer.toString(), this.parser.document.settings.dataBinding.entries);
                break;
                
            case 115:
                EncodedValue encoded = new EncodedValue(p_ev.rawBuffer.toString(), 3);
                // The raw text is decoded through EncodedValue before it is stored as the
                // protection hash.
                this.parser.document.settings.protection.hashValue = encoded.decode();
                break;
                
            default:
                super.handleText(p_ev);
                break;
        }
    }
    
    @Override
    public final void handleStartElement(AttributeEvent p_ev)
    {
        int value;
        // A result matching no case falls to the base class.
        switch(codepageKeywords.indexOf(p_ev.readText()))
        {
            case 0:
                // The fixed keywords map to code pages: ansi to 1252, mac to 10000, pc to 437 and
                // pca to 850.
                this.parser.defaults.codePage = 1252;
                break;
            
            case 1:
                this.parser.defaults.codePage = 10000;
                break;
                
            case 2:
                this.parser.defaults.codePage = 437;
                break;
                
            case 3:
                this.parser.defaults.codePage = 850;
                break;
            
            case 4:
            {
                value = p_ev.readInt();
                // An explicit code page is kept only in 0 to 65535; anything else, such as -1 or
                // 70000, resets it to 1252.
                if(value >= 0 && value <= '\uffff')
                {
                    this.parser.defaults.codePage = value;
                    break;
                }
                
                this.parser.defaults.codePage = 1252;
                break;
            }
            
            case 5:
                this.parser.defaults.defaultFont = p_ev.readInt();
                CharProperties properties = this.parser.charProperties;
                int font = this.parser.defaults.defaultFont;
                // A default font of -1 becomes font index 0 in the current character properties,
                // while the defaults keep -1.
                properties.fontIndex = font == -1 ? 0 : font;
                break;
            
            case 6:
                // The adeff value is read so that it is consumed, and then dropped.
                p_ev.readInt();
                break;
            
            case 8:
                // deflang is stored unchecked, while adeflang and deflangfe are stored only when
                // Constants.isValidLanguage accepts them.
                this.parser.defaults.defaultLanguage = p_ev.readInt();
                break;
            
            case 7: case 9:
            {
                value = p_ev.readInt();
                if(Constants.isValidLanguage(value))
                {
                    this.parser.defaults.defaultLanguage = value;
                }
                break;
            }
            
            case 10:
                // stshfloch, stshfdbch, stshfhich and stshfbi set the ascii, East Asia, high ANSI
                // and bidi default fonts in that order.
                this.parser.defaults.asciiFont = p_ev.readInt();
                break;
                
            case 11:
                this.parser.defaults.eastAsiaFont = p_ev.readInt();
                break;
                
            case 12:
                this.parser.defaults.highAnsiFont = p_ev.readInt();
                break;
                
            case 13:
                this.parser.defaults.bidiFont = p_ev.readInt();
                break;
                
            case 14:
                // The theme language keywords write into document settings rather than parser
                // defaults.
                this.parser.document.settings.themeLanguages.latin = p_ev.readInt();
                break;
                
            case 15:
                this.parser.document.settings.themeLanguages.eastAsian = p_ev.readInt();
                break;
                
            case 16:
                this.parser.document.settings.themeLanguages.complexScript = p_ev.readInt();
                break;
                
            default:
                super.handleStartElement(p_ev);
                break;
        }
    }
    
    @Override
    public final ElementResult createChildHandler(ElementNode p_cmd)
    {
        // Returning this makes this handler receive the group's text through handleText.
        switch(p_cmd.getType())
        {
            case 1:
                return new ColorAttributeHandler(this.parser, 0);
            
            case 2:
                // The font table handler starts with an entry whose index is -1 and with its
                // pending index and flags at 0.
                FontTableHandler fontTable = new FontTableHandler(this.parser, 0);
                fontTable.fontEntry = new PartRef();
                fontTable.pendingIndex = 0;
                fontTable.fontEntry.setIndex(-1);
                fontTable.pendingFlags = 0;
                return fontTable;
            
            case 6: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 20:
                // These types, like 112 and 113, get a handler that skips the group.
                return new SkippedGroupHandler(this.parser, 0);
            
            case 7:
                return new NestedGroupHandler(this.parser, 0);
            
            case 21:
                return new FieldInstructionHandler(this.parser, 0);
            
            case 25: case 26: case 27:
                // Types 25, 26, 27, 88, 105, 114 and 115 return this so their text reaches
                // handleText; 105 has no case there and goes on to the base handleText.
                return this;
                
            case 28:
                // The style destination gets its own id set, style sheet builder and format
                // handlers; the char and section handlers take the destination as their owner.
                StyleDestination styles = new StyleDestination(this.parser, 0);
                styles.styleIds = new IdSet();
                styles.charHandler = new CharFormatHandler(this.parser, styles);
                styles.sectionHandler = new SectionFormatHandler(this.parser, styles);
                styles.listHandler = new ListFormatHandler(this.parser);
                styles.frameHandler = new FrameFormatHandler(this.parser);
                styles.tableHandler = new TableFormatHandler(this.parser, 1);
                styles.styleSheet = new StyleSheetBuilder();
                return styles;
            
            case 32: case 33: case 34: case 35: case 36: case 37: case 38: case 39:
                return new PropertyGroupHandler(this.parser);
            
            case 61:
                RtfListHandler listHandler = new RtfListHandler(this.parser, 0);
                listHandler.groupState = this.groupState;
                // Each list handler gets a fresh local state but shares groupState.
                listHandler.localState = new StateFactory(0);
                return listHandler;
            
            case 68:
                GroupStateHandler groupHandler = new GroupStateHandler(this.parser, 0);
                groupHandler.groupState = this.groupState;
                return groupHandler;
            
            case 79:
                // Type 79 uses a field handler that delegates to a new char format handler, while
                // type 267 delegates to the parser itself.
                FieldHandler handler = new FieldHandler(this.parser, 1);
                handler.delegate = new CharFormatHandler(this.parser, handler);
                return handler;
            
            case 81: case 82: case 83: case 84: case 85: case 86:
                return new TextGroupHandler(this.parser);
            
            case 88: case 105:
                return this;
                
            case 112: case 113:
                return new SkippedGroupHandler(this.parser, 0);
            
            case 114: case 115:
                return this;
                
            case 116:
                LatentStyleParser latentParser = new LatentStyleParser(this.parser);
                return latentParser;
            
            case 121:
                return new ItemGroupHandler(this.parser, 0);
            
            case 135:
                return new DataGroupHandler(this.parser, 0);
            
            case 265:
                SectionGroupHandler sectionGroup = new SectionGroupHandler(this.parser, 0);
                // The section group owns a section format handler bound to it and a table handler.
                sectionGroup.sectionHandler = new SectionFormatHandler(this.parser, sectionGroup);
                sectionGroup.tableHandler = new TableFormatHandler(this.parser, 1);
                return sectionGroup;
            
            case 267:
                FieldHandler fieldHandler = new FieldHandler(this.parser, 0);
                fieldHandler.delegate = this.parser;
                return fieldHandler;
            
            case 268:
                return new TrailerGroupHandler(this.parser, 0);
            
            default:
                // Types without a case fall to the base class.
                return super.createChildHandler(p_cmd);
        }
    }
}
