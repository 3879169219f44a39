package document.model;


import parser.ParserState;

public abstract class RtfStateHandler extends ElementResult {
  public static final char[] EMPTY_CHARS = {};
  public static final Utils.NameIndex CONTROL_WORDS = new Utils.NameIndex(new String[]{
          "", "", "",
          "", "", "",
          "", "", "",
          "", ""});
  public final HandlerTable dispatchTable;
  public final KeywordDispatcher commandDispatcher;
  public NamedElement bookmarkStart;
  public NodeMarker2 bookmarkEnd;
  public BlockNode fieldData;
  public String namespaceUri;
  public ShapeRegistry entryRegistry;
  public String shapeNamespace;
  public String shapeName;
  public String shapeDescription;

  public RtfStateHandler(ParseContext p) {
    super(p, 0);
    HandlerTable table = new HandlerTable(0);
    SpecialCharHandler specialChars = new SpecialCharHandler(p, 1);
    Document document = p.document;
    FontSettings settings = document.settings;
    settings.compatibilityMode = true;
    table.specialCharHandler = specialChars;
    table.footnoteHandler = new FootnoteHandler(p, 1);
    FieldHandler fieldHandler = new FieldHandler(p, 1);
    fieldHandler.codeReader = new FieldCodeReader();
    table.fieldHandler = fieldHandler;
    table.fieldInstructionHandler = new FieldInstructionHandler(p, 1);
    table.levelHandler = new LevelHandler(p);
    table.tableHandler = new TableHandler(p);
    table.listHandler = new ListHandler(p, 1);
    table.activeHandler = fieldHandler;
    dispatchTable = table;
    KeywordDispatcher dispatcher = new KeywordDispatcher();
    dispatcher.context = p;
    commandDispatcher = dispatcher;
  }

  @Override
  public void handleStartElement(AttributeEvent event) {
    int type = stackTop().element.getType();
    if (type == 59) {
      int index = CONTROL_WORDS.lookup(event.readText());
      if (index == 9) {
        bookmarkStart.setIndex(event.readInt());
        return;
      }
      if (index == 10) {
        bookmarkStart.setParentIndex(event.readInt() - 1);
      }
      return;
    }
    if (type == 60) {
      return;
    }
    ParseContext ctx = this.context;
    if (type == 123) {
      switch (CONTROL_WORDS.lookup(event.readText())) {
        case 0: {
          String value = (String) ctx.stringTable.get(event.readInt());
          namespaceUri = value != null ? value : "";
          return;
        }
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
          break;
        case 6:
          throw new IllegalStateException("Don't know how to handle \\xmlattr.");
        case 7:
          ctx.output.pushToken(new ElementNode("", 126));
          return;
        case 8:
          ctx.output.pushToken(new ElementNode("\\factoidname", 125));
          return;
        default:
          event.readText();
          return;
      }
      return;
    }
    if (type == 127) {
      if ("\\xmlattrns".equals(event.readText())) {
        String value = (String) ctx.stringTable.get(event.readInt());
        shapeNamespace = value != null ? value : "";
      }
      return;
    }

    // The active handler and the sub-handlers get the keyword first; the keyword table is the fallback.
    HandlerTable table = this.dispatchTable;
    ElementResult active = (ElementResult) table.activeHandler;
    boolean exclusive = active.exclusive;
    FieldInstructionHandler instructions = (FieldInstructionHandler) table.fieldInstructionHandler;
    if ((exclusive && active != instructions)
        || (!active.tryHandle(event)
            && !table.dispatch((FieldHandler) table.fieldHandler, event)
            && !table.dispatch(instructions, event)
            && !table.dispatch((TableHandler) table.tableHandler, event)
            && !table.dispatch((LevelHandler) table.levelHandler, event)
            && !table.dispatch((ListHandler) table.listHandler, event)
            && !table.dispatch((FootnoteHandler) table.footnoteHandler, event)
            && !table.dispatch((SpecialCharHandler) table.specialCharHandler, event))) {
      String keyword = event.readText();
      int index = KeywordDispatcher.KEYWORDS.lookup(keyword);
      ParseContext target = commandDispatcher.context;
      switch (index) {
        case 0:
          target.builder.finishLine(false);
          return;
        case 1:
        case 2:
        case 3:
          target.builder.breakLine();
          return;
        case 4: {
          boolean nested = target.state.depth > 1;
          DocumentBuilder builder = target.builder;
          if (!nested) {
            if (builder.currentContainer().getNodeKind() == 8) {
              if (builder.currentContainer().getParentNode().getNodeKind() == 7) {
                builder.closeSpan();
              }
            } else if (builder.currentContainer().getNodeKind() == 5) {
              ParserState state = builder.context.state;
              int depth = state.computeDepth();
              if (depth > 0) {
                state.depth = depth;
              }
            }
          }
          builder.finishCell();
          return;
        }
        case 5: {
          ((RowState) target.state.rowState).cellEnded = true;
          DocumentBuilder builder = target.builder;
          builder.finishCell();
          ParentNode current = builder.currentContainer();
          ContentBuffer row = RowNode.class.isInstance(current) ? (RowNode) current : null;
          if (row != null) {
            int count = row.getCount();
            ((RowState) target.state.rowState).cellCount = count;
            return;
          }
          break;
        }
        case 6:
        case 7: {
          boolean flagged = target.output.getSession().getSettings().get(130).getValue();
          ParserState state = target.state;
          if (flagged) {
            ((RowState) state.rowState).properties.setProperty(4520, Boolean.TRUE);
          }
          DocumentBuilder builder = target.builder;
          ContentBuffer row;
          if (builder.currentContainer().getNodeKind() == 6) {
            row = (RowNode) builder.currentContainer();
          } else {
            row = (RowNode) builder.currentContainer().findAncestor(6);
          }
          if (row != null) {
            TableRow content = (TableRow) row.getContent();
            ((RowState) state.rowState).row = content;
          }
          RowState rowState = (RowState) state.rowState;
          rowState.rowEnded = true;
          if (rowState.nested) {
            builder.closeNested();
            return;
          }
          builder.closeRow();
          return;
        }
        case 8: {
          String symbol = (String) target.symbols.get(event.readInt());
          FileNameToken token = new FileNameToken(target.document, symbol);
          target.builder.addElement(token);
          return;
        }
        case 9:
          target.builder.addFieldRuns(33, "PAGE");
          return;
        case 10:
          target.builder.addFieldRuns(31, "date");
          return;
        case 11:
          target.builder.addFieldRuns(31, "");
          return;
        case 12:
          target.builder.addFieldRuns(31, "date \\@ \"ddd, MMM d, yyyy\"");
          return;
        case 13:
          target.builder.addFieldRuns(32, "time");
          return;
        default:
          handleUnknownKeyword(event);
          return;
      }
    }
  }

  @Override
  public void handleText(AttributeEvent event) {
    int type = stackTop().element.getType();
    if (type == 59) {
      NamedElement start = this.bookmarkStart;
      start.name = event.rawBuffer.toString();
      return;
    }
    if (type == 60) {
      NodeMarker2 end = this.bookmarkEnd;
      end.name = event.rawBuffer.toString();
      return;
    }
    ParseContext ctx = this.context;
    switch (type) {
      case 73:
        ctx.pendingName = event.rawBuffer.toString();
        return;
      case 74:
        ctx.pendingValue = event.rawBuffer.toString();
        return;
      case 77: {
        int value = Utils.NumberParser.parseInt(event.rawBuffer.toString());
        if (value != Integer.MIN_VALUE) {
          DocumentBuilder builder = ctx.builder;
          Document data = ctx.document;
          builder.addElement(new LevelNode(data, value));
        }
        return;
      }
      case 78: {
        int value = Utils.NumberParser.parseInt(event.rawBuffer.toString());
        if (value != Integer.MIN_VALUE) {
          DocumentBuilder builder = ctx.builder;
          Document data = ctx.document;
          PageNumberNode pageNumber = new PageNumberNode(data, value);
          if (builder.isRowComplete()) {
            ((TableRow) ((RowNode) builder.currentContainer()).getContent()).getContent().appendNode(pageNumber);
            return;
          }
          builder.addElement(pageNumber);
        }
        return;
      }
      case 100:
        return;
      case 256: {
        byte[] bytes = event.toBytes();
        if (bytes.length == 0) {
          return;
        }
        Document document = ctx.document;
        TextConverter textConverter = ConverterSet.TEXT;
        Object parserDefaults = Utils.ParserImpl.DEFAULTS;
        Utils.StreamReader reader = new Utils.StreamReader(bytes, true);
        Utils.Parser parser = new Utils.ParserImpl(reader);
        Utils.ParseResult root = parser.parse(parser.parse(null, Operator2.of(0, false)), Operator2.of(10, false));
        Flags flags = new Flags();
        Theme theme = new Theme();
        ColorConverter colors = ConverterSet.COLOR;
        SizeConverter sizes = ConverterSet.SIZE;
        FontConverter fonts = ConverterSet.FONT;
        TextConverter texts = ConverterSet.TEXT;
        ShapeDecoder decoder = new ShapeDecoder(parser, root, document, flags, theme, fonts, texts, colors, sizes);
        decoder.rootNode = root;
        DecoderRunner.run(decoder);
        return;
      }
      case 258: {
        byte[] data = event.toBytes();
        PrintTask printTask = ctx.document.printTask;
        Utils.NameIndex chartNames = ChartImporter.NAMES;
        printTask.data = data;
        Utils.StreamReader reader = new Utils.StreamReader(data, true);
        Utils.RawSource source = new Utils.RawSource(reader, 1);
        source.readInt();
        if (source.readInt() != 2) {
          return;
        }
        int headerLength = source.readInt();
        if (headerLength < 0 || headerLength > data.length) {
          return;
        }
        source.readBytes(headerLength);
        source.skip();
        int svcMajor = source.readInt();
        if (svcMajor < 0 || svcMajor > data.length) {
          return;
        }
        byte[] chartData = source.readBytes(svcMajor);
        Utils.StreamReader chartReader = new Utils.StreamReader(chartData, true);
        Utils.StateHolder chartState = new Utils.StateHolder(chartReader);
        if (Utils.StringUtils.matchesMarker(source, 8)) {
          source.readInt();
          source.readInt();
        }
        ChartImporter.load(chartState, printTask);
        return;
      }
      case 125:
        if (stackTop().pull.element.getType() == 123) {
          Document document = ctx.document;
          ListNode node = new ListNode(document);
          node.text = event.rawBuffer.toString();
          node.label = this.namespaceUri;
          entryRegistry = node.registry;
          ctx.builder.addElement(node);
          return;
        }
        return;
      case 126:
        return;
      case 128:
        shapeName = event.rawBuffer.toString();
        return;
      case 129:
        this.shapeDescription = event.rawBuffer.toString();
        return;
      default: {
        String text = event.rawBuffer.toString();
        String[] parts = Utils.StringUtils.split(text, EMPTY_CHARS);
        int length = parts.length;
        int offset = 0;
        for (int i = 0; i < length; i++) {
          String part = parts[i];
          if (!"".equals(part)) {
            ctx.builder.addText(part);
            offset += part.length();
          }
          // The character that separated this part becomes its own node.
          if (text.length() > offset) {
            int next = offset + 1;
            char separator = text.charAt(offset);
            if (separator != '\u0005' || stackTop().element.getType() == 72) {
              DocumentBuilder builder = ctx.builder;
              Document document = builder.context.document;
              ChartProperties style = (ChartProperties) builder.currentContext().buildParagraphProps().copy();
              builder.addElement(new CharacterNode(document, separator, style));
            }
            offset = next;
          }
        }
        return;
      }
    }
  }

  @Override
  public void finishElement() {
    int type = stackTop().element.getType();
    switch (type) {
      case 127:
        if (!"placeholder".equals(this.shapeName)) {
          ShapeRegistry registry = entryRegistry;
          if (registry != null) {
            ShapeEntry entry = new ShapeEntry(shapeName, shapeNamespace, shapeDescription);
            String name = entry.name;
            registry.entries.put(name, entry);
          }
        }
        return;
      case 105:
        ParseContext ctx = this.context;
        if (ctx.document.currentBlock.getLevel() == 0) {
          ctx.document.currentBlock.setLevel(3);
        }
        return;
    }
  }

  @Override
  public final boolean isContainer() {
    return true;
  }

  @Override
  public ElementResult createChildHandler(ElementNode element) {
    ParseContext ctx = this.context;
    switch (element.getType()) {
      case 0:
        return new RtfControlHandler(ctx);
      case 40: {
        FieldFlagHandler handler = new FieldFlagHandler(ctx);
        handler.dataField = null;
        handler.locked = false;
        return handler;
      }
      case 43:
        return new SectionHandler(ctx, 0);
      case 80: {
        boolean result = pickChar('\u0002');
        ParagraphFlagHandler handler = new ParagraphFlagHandler(ctx);
        handler.hadMarker = result;
        return handler;
      }
      case 87:
        return this;
      case 103: {
        if (stackTop().element.getType() != 89 && stackTop().element.getType() != 90) {
          Document document = ctx.document;
          (this.fieldData = new BlockNode(document, (byte) 1)).setKind(75);
          this.fieldData.setLevel(0);
          BlockNode block = this.fieldData;
          ctx.builder.addDrawing(block);
        }
        Object defaults = PictureHandler.DEFAULTS;
        BlockNode block = this.fieldData;
        return new PictureHandler(ctx, block, true);
      }
      case 106:
        return new ZoneHandler(ctx);
      case 118:
        return new ParagraphHandler(ctx, 0);
      case 77:
      case 78:
        return this;
      case 89: {
        Document document = ctx.document;
        this.fieldData = new BlockNode(document, (byte) 1);
        if (stackTop().element.getType() != 105) {
          return attachDestination(this.fieldData);
        }
        BlockNode block = this.fieldData;
        ctx.document.currentBlock = block;
        Object defaults = ShapeControl.DEFAULTS;
        BlockNode shape = this.fieldData;
        return new ShapeControl(ctx, shape, true);
      }
      case 90: {
        Document document = ctx.document;
        return attachDestination(new GroupShapeNode(document, (byte) 1));
      }
      case 100:
        return this;
      case 101: {
        Document document = ctx.document;
        BlockNode block = this.fieldData = new BlockNode(document, (byte) 1);
        ctx.builder.addDrawing(block);
        Object defaults = PageHandler.DEFAULTS;
        BlockNode field = this.fieldData;
        PageHandler handler = new PageHandler(ctx);
        handler.block = field;
        return handler;
      }
      case 138:
      case 139:
        return new HyperlinkHandler(ctx);
      case 52:
      case 53:
      case 54:
        return new BookmarkControl(ctx);
      case 55:
      case 56:
      case 57:
      case 58:
        return new CellHandler(ctx);
      case 59:
      case 60:
        return this;
      case 72:
        pickChar('\u0005');
        return new ShapeHandler(ctx);
      case 73:
      case 74:
        return this;
      case 123:
      case 124:
      case 125:
      case 126:
      case 127:
      case 128:
      case 129:
        return this;
      case 130:
        return new SymbolHandler(ctx, false);
      case 131:
        return new SymbolHandler(ctx, true);
      case 132:
        return new Styles(ctx);
      case 232:
      case 233:
      case 234:
      case 235:
        return new ObjectBlockHandler(ctx);
      case 236: {
        SettingHandler handler = new SettingHandler(ctx);
        handler.setting = ctx.document.settings.tabStops;
        return handler;
      }
      case 256:
      case 258:
        return this;
      case 257:
        return new BreakHandler(ctx);
      default:
        return null;
    }
  }

  @Override
  public void beginElement(AttributeEvent event) {
    int type = stackTop().element.getType();
    switch (type) {
      case 0:
        stackTop().getOwner().finish();
        return;
      case 127:
        this.shapeNamespace = "";
        this.shapeName = "";
        this.shapeDescription = "";
        return;
      case 59: {
        ParseContext ctx = this.context;
        NamedElement start = bookmarkStart = new NamedElement(ctx.document);
        ctx.builder.addElement(start);
        return;
      }
      case 60: {
        ParseContext ctx = this.context;
        NodeMarker2 end = bookmarkEnd = new NodeMarker2(ctx.document);
        ctx.builder.addElement(end);
        return;
      }
      case 123:
        namespaceUri = "";
        entryRegistry = null;
        return;
      case 124: {
        DocumentBuilder builder = this.context.builder;
        if (LayoutUtils.isField(builder.currentContainer())) {
          builder.popContainer();
        }
        return;
      }
    }
  }

  public final boolean pickChar(char prefix) {
    ContentItem last = this.context.builder.currentContainer().lastChild;
    if (last != null && last.getNodeType() == 26 && last.getText().charAt(0) == prefix) {
      last.removeFromParent();
      return true;
    }
    return false;
  }

  public final ShapeControl attachDestination(ElementBase shape) {
    ParseContext c = this.context;
    c.builder.addDrawing(shape);
    boolean hasProperties = shape.hasProperties();
    if (hasProperties) {
      shape.properties.setProperty(912, 0);
      shape.properties.setProperty(914, 0);
    }
    return new ShapeControl(c, shape, true);
  }
}
