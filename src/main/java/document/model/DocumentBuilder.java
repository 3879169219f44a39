/*
 * Builds a document node tree from parse events and keeps the table and paragraph nesting
 * consistent. The top of containerStack is where content goes: addElement calls ensureContainer,
 * which may close tables or open sections, rows, cells and a ShapeNode2 paragraph. addAndPush
 * appends a node and pushes it, so later content lands inside it. Nodes that cannot be placed yet
 * wait in pendingChildren or deferredChildren until pushContainer or popContainer flushes them.
 * Table depth follows context.fontSpec (getDepth against targetDepth), and row data lives in the
 * ParseFlags held by fontSpec.flags. Fields are opened by beginRun and beginField, which push
 * ContextFlag entries on stateStack, and startParagraph pops those entries.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.BuilderSettings;
import app.io.CharConverter;
import app.io.FloatMath;
import app.io.KeywordMap;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.NodeStack;
import app.io.NumberFormatter;
import app.io.StringUtils;
import app.io.TableWidth;
import parsing.FontSpec;
import util.Iterables;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Builds the document node tree. The container currently being filled sits on
 * top of {@code containerStack}; opening and closing operations push and pop
 * containers so that new children land in the right place. Open fields are
 * tracked on {@code stateStack}.
 */
public final class DocumentBuilder {
    // Empty properties for newly created nodes
    public static final ChartProperties emptyProps = new ChartProperties();

    // Font charsets for which no Japanese fallback font is applied
    public static final ArrayList fontCharsets;

    /**
     * Carriage return and line feed; addText marks text containing either one and splits it at
     * them into separate paragraphs.
     */
    public static final char[] lineBreakChars;

    /**
     * addText checks whether a font name is at index 0 to 3 of this index to choose which of its
     * two fallback font names to apply.
     */
    public static final NameIndex westernFontNames;

    public ArrayList elements;

    // -- References -----------------------------------------------------------
    /** Shared parser context. */
    public ParseContext context;
    public app.io.ParseStateHolder parseState;

    // -- Tree-building state --------------------------------------------------
    /** Stack of document-tree containers being built (e.g., Body, Table, Row, Cell). */
    public NodeStack containerStack;
    /** Stack of open field states. */
    public NodeStack stateStack;
    /**
     * When {@code true}, ending a block does not open a new paragraph first.
     */
    public boolean suppressed;

    // -- Misc parse state -----------------------------------------------------
    /** Last row properties that had entries, reused for rows without any. */
    public ElementProps lastCellProps;

    // -- Buffering ------------------------------------------------------------
    /**
     * Nodes waiting for a paragraph to be appended to.
     */
    public ArrayList pendingChildren;
    /**
     * Text runs waiting until an inline-compatible container is active.
     */
    public ArrayList deferredChildren;

    public int nesting;

    public BuilderSettings settings;

    static {
        // The ids are boxed into an ArrayList, so the contains check in addText compares them with
        // equals.
        int[] charsetIds = { 80, 128, 134, 136 };
        ArrayList list = new ArrayList<>( 4 );
        for ( int i = 0; i < 4; i++ )
        {
            list.add( Integer.valueOf( charsetIds[ i ] ) );
        }
        fontCharsets = list;
        lineBreakChars = new char[] { '\r', '\n' };
        westernFontNames = new NameIndex(
                new String[] { "Times New Roman", "Cambria", "Century", "Courier" } );
    }

    /**
     * Gives the cell a default value for {@code cellKey} when the row defines
     * {@code rowKey} and the cell does not define {@code cellKey} itself.
     */
    public static void applyDefaultProp(ElementProps rowProps, ParagraphStyle cellProps, int cellKey, int rowKey) {
        // Both tests use hasOwn, so only values set directly on each object count. closeRow calls
        // this for four cell/row key pairs, for example cell key 3110 with row key 4050.
        if ( !cellProps.hasOwn( cellKey ) && rowProps.hasOwn( rowKey ) )
        {
            cellProps.set( cellKey, BorderLine.createDefault() );
        }
    }

    /**
     * The suppressed flag is raised for the whole close, so neither closeAll nor endBlock opens a
     * fresh empty paragraph while the current one is being closed.
     */
    public final void flushBlock() {
        this.suppressed = true;
        ParseContext buildContext2 = this.context;
        // Inside a table, or with a TableNode (type 5) on top, the table structure is unwound with
        // closeAll; otherwise only the current paragraph is finished.
        if ( buildContext2.fontSpec.isInsideTable()
                || this.currentContainer().getNodeType() == 5 )
        {
            this.closeAll();
        }
        else
        {
            this.endBlock();
        }
        // One fontSpec level is popped after the close, so each flushBlock call must be matched by
        // an earlier push on the same FontSpec.
        FontSpec spec = buildContext2.fontSpec;
        spec.pop();
        this.suppressed = false;
    }

    /**
     * startParagraph later pops the ContextFlag pushed here and casts its source to FieldBlock, so
     * beginRun must come before the matching startParagraph call.
     */
    public final FieldBlock beginRun() {
        FieldBlock fieldBlock = new FieldBlock( this.context.document, emptyProps, 0 );
        this.addElement( fieldBlock );
        // The FieldBlock is added to the tree first, through addElement, which may open a
        // paragraph for it; only then is it recorded on stateStack.
        ContextFlag flag = new ContextFlag( fieldBlock );
        this.stateStack.push( flag );
        return fieldBlock;
    }

    /**
     * Finishes the current ShapeNode2 paragraph (type 8) by computing its paragraph and run
     * properties and popping it off containerStack.
     */
    public final void endBlock() {
        // This loop stops at a type-27 container on top that cannot be closed, because nothing
        // else changes the stack inside the loop.
        while ( this.currentContainer().getNodeType() == 27 )
        {
            if ( LayoutUtils.canClose( this.currentContainer() ) )
            {
                this.popContainer();
            }
            else
            {
                break;
            }
        }

        // Unless suppressed is set, ensureContainer(null) is called, and a null type always asks
        // for a new paragraph. This is why a block ended outside a paragraph still yields an empty
        // one.
        if ( this.currentContainer().getNodeType() != 8 && !this.suppressed )
        {
            this.ensureContainer( null );
        }
        // When suppressed stopped the paragraph from being opened, nothing below runs and no
        // container is popped.
        if ( this.currentContainer().getNodeType() == 8 )
        {
            ShapeNode2 target = ( ShapeNode2 ) this.currentContainer();

            // Only whether a ComputedNode ancestor of type 6 exists matters here; it selects the
            // table-style branch further down.
            ParentNode ancestorRow = target.findAncestor( 6 );
            ComputedNode ownerRow = ancestorRow instanceof ComputedNode ? ( ComputedNode ) ancestorRow : null;
            ParagraphContext paragraphContext = this.currentContext();
            boolean inRow = ownerRow != null;

            Guard.requireNonNull( paragraphContext.getParagraphProperties() );

            // The paragraph properties are copied, so the adjustments below change only the copy
            // that becomes target.paragraphProperties.
            TableCellStyle keywordMap = ( TableCellStyle ) paragraphContext.getParagraphProperties().copy();
            int styleParam = paragraphContext.context.getValue( 0, 0 );
            int spanCount;
            // The style id comes from the properties' own getStyleIndex when key 1000 is set, and
            // from context value (0, 0) otherwise. Example: without key 1000 and a context value
            // of 3, style 3 is looked up.
            if ( paragraphContext.getParagraphProperties().has( 1000 ) )
            {
                spanCount = paragraphContext.getParagraphProperties().getStyleIndex();
            }
            else
            {
                spanCount = styleParam;
            }

            ParseContext paragraphCtx = paragraphContext.context;
            StyleEntry2 styleEntry = paragraphCtx.document.styles.getStyle( spanCount, 0 );
            // A style whose type is not 1 is replaced by style 0, so the steps below always work
            // with a type-1 style.
            if ( styleEntry.getType() != 1 )
            {
                styleEntry = paragraphCtx.document.styles.getStyle( 0, 0 );
            }

            // When the id came from the context and is non-zero, it is also stored on the copy
            // through setPaddingLeft; an id taken from key 1000 is left as it is.
            if ( !paragraphContext.getParagraphProperties().has( 1000 ) && styleParam != 0 )
            {
                keywordMap.setPaddingLeft( spanCount );
            }

            TableCellStyle listBlock = new TableCellStyle();

            // Inside a row, the table style of rowProperties seeds listBlock when it is a
            // ListBlock. It is merged onto a copy of the paragraph style's character properties
            // when that style has a base style, and copied onto a fresh copy otherwise.
            if ( inRow )
            {
                int listIndex = ( ( ParseFlags ) paragraphCtx.fontSpec.flags ).rowProperties.getTableStyleIndex();
                StyleEntry2 paragraphCtxListEntry = paragraphCtx.document.styles.getById( listIndex, false );
                ListBlock parentListEntry = paragraphCtxListEntry instanceof ListBlock
                        ? ( ListBlock ) paragraphCtxListEntry
                        : null;

                if ( parentListEntry != null )
                {
                    listBlock = ( TableCellStyle ) styleEntry.characterProps.copy();
                    if ( styleEntry.getBaseStyle() != null )
                    {
                        listBlock.merge( parentListEntry.properties, -1 );
                    }
                    else
                    {
                        parentListEntry.properties.copyTo( listBlock, null );
                    }
                }
            }

            // The paragraph style's character properties are copied into listBlock after the
            // table-style step, in both the row case and the plain case.
            styleEntry.characterProps.copyTo( listBlock, null );
            KeywordMap colorMap = ColorMapper.keywords;

            // A positive column span on listBlock is cancelled when the paragraph does not set key
            // 1120 itself: the span, the right padding value and the row repeat are all reset to
            // 0.
            if ( listBlock.getColumnSpan() > 0 && !keywordMap.hasOwn( 1120 ) )
            {
                keywordMap.setColumnSpan( 0 );
                listBlock.setPaddingRightValue( 0 );
                listBlock.setRowRepeat( 0 );
            }

            // The document formatter resolves the paragraph copy against listBlock before the
            // merge, so the merge works with the resolved values.
            paragraphCtx.document.formatter.resolve( keywordMap, listBlock );

            // The merge passes key 1000, and the result becomes the paragraph's final properties.
            keywordMap.merge( listBlock, 1000 );
            target.paragraphProperties = keywordMap;
            // Run properties come from the current context's buildParagraphProps at the moment the
            // paragraph closes, not when it opened.
            target.runProperties = this.currentContext().buildParagraphProps();
            this.popContainer();
        }
    }

    public final ParagraphContext currentContext() {
        return this.context.groups.currentContext();
    }

    /**
     * Used by finishCell and closeBlock to place a paragraph in a new cell. With a table, that
     * table is pushed back and extended. Without one, a new table is opened from group depth 1.
     */
    public final void endRow(TableNode table, ShapeNode2 paragraph) {
        ParseContext buildContext2 = this.context;
        if ( table != null )
        {
            this.pushContainer( table );
            FontSpec fontSpec = buildContext2.fontSpec;
            // targetDepth becomes one more than the current depth, so the push below and the cell
            // opening stay within this table. For example, depth 1 gives targetDepth 2.
            int targetDepth = fontSpec.getDepth() + 1;
            if ( targetDepth > 0 )
            {
                fontSpec.targetDepth = targetDepth;
            }

            buildContext2.fontSpec.push();
            // When the row has no CellList under key 5100 and the table needs cell properties, one
            // is supplied before any cell is created.
            if ( ( ( ParseFlags ) buildContext2.fontSpec.flags ).rowProperties.getCellList() == null
                    && table.needsCellProperties() )
            {
                // A duplicate of the last remembered CellList is preferred, so the reused row
                // cannot change the earlier list's entries.
                ElementProps last = this.lastCellProps;
                if ( last != null && last.getCellList() != null )
                {
                    ( ( ParseFlags ) buildContext2.fontSpec.flags ).rowProperties.set( 5100,
                            this.lastCellProps.getCellList().duplicate() );
                }
                else
                {
                    // Otherwise one empty ParagraphStyle is created for each cell of the table's
                    // last row. For example, a last row with 3 cells yields a CellList of 3.
                    CellList cells = new CellList();
                    ( ( ParseFlags ) buildContext2.fontSpec.flags ).rowProperties.set( 5100, cells );
                    for ( int i = 0; i < ( ( ComputedNode ) table.getLast() ).getChildList().getCount(); i++ )
                    {
                        cells.add( new ParagraphStyle() );
                    }
                }
            }
        }
        else
        {
            // targetDepth is set to 1 and stackBase to the current group-stack size, so
            // closeOpenCells opens at most one table level here.
            FontSpec fontSpec = buildContext2.fontSpec;
            int groupDepth = buildContext2.groups.stack.size();
            fontSpec.targetDepth = 1;
            ( ( ParseFlags ) fontSpec.flags ).stackBase = groupDepth;
            this.closeOpenCells();
        }
        // A row and a NodeWrapper cell are opened if needed, and the paragraph is then appended
        // and pushed inside that cell.
        this.ensureParagraphContext();
        this.addAndPush( paragraph );
    }

    /**
     * Opens the GroupNode half of a field and records it on stateStack, unless a type-23 entry is
     * already on top. In that case the call does nothing, so two calls in a row leave only one
     * GroupNode.
     */
    public final void beginField(OleMimeTypeResolver resolver) {
        NodeStack stack = this.stateStack;
        if ( stack.size() > 0 && ( ( ContextFlag ) stack.peek() ).source.getNodeType() == 23 )
        {
            return;
        }
        // startParagraph pops this entry when topIs(23) holds, before it pops the FieldBlock
        // pushed by beginRun.
        GroupNode fb = new GroupNode( this.context.document, emptyProps, 0, resolver );
        this.addElement( fb );
        stack.push( new ContextFlag( fb ) );
    }

    /**
     * Makes sure a section and a Body2 are open, starting a StyledNode at a type-1 container first
     * when needed.
     */
    public final void beginSection() {
        this.suppressed = false;

        this.ensureSection();

        // A Body2 is added only when the top is the StyledNode (type 2). Any deeper container
        // already sits inside a body and is left alone.
        if ( this.currentContainer().getNodeType() == 2 )
        {
            ParseContext buildContext2 = this.context;
            Body2 body = new Body2( buildContext2.document, 1 );
            this.addAndPush( body );
        }
    }

    /**
     * Pending children are flushed before the pop, so they attach to the paragraph being closed,
     * or to the last paragraph of the container being closed.
     */
    public final void popContainer() {
        this.flushPending();
        this.containerStack.pop();
    }

    /**
     * Adds a drawing node and stamps it with the current run properties and attribute 944 set to
     * false.
     */
    public final void addDrawing(ElementBase elementBase) {
        // A node that already has a parent is skipped entirely and gets neither run properties nor
        // attribute 944.
        if ( elementBase.getParent() != null )
        {
            return;
        }

        // Outside a type-17 container the node goes through addElement, which may open a paragraph
        // for it. Inside one it is appended and pushed directly.
        if ( this.currentContainer().getNodeType() != 17 )
        {
            this.addElement( elementBase );
        }
        else
        {
            this.addAndPush( elementBase );
        }
        // The properties are set after insertion, so they hold whatever context is current when
        // the drawing is added.
        elementBase.runProperties = this.currentContext().buildParagraphProps();
        elementBase.setAttribute( 944, Boolean.FALSE );
    }

    /**
     * Adds the runs created for a numbering field to the current container.
     */
    public final void addFieldRuns(int numType, String prefix) {
        // The copy keeps createNumberRuns from changing the properties object that
        // buildParagraphProps returned.
        ChartProperties props = this.currentContext().buildParagraphProps();
        ContentItem[] parts = LayoutUtils.createNumberRuns( this.context.document,
                ( ChartProperties ) props.copy(), numType, prefix );
        // Only parts[0] decides which container is opened; the remaining parts are appended to
        // that same container without their own check.
        this.ensureContainer( parts[ 0 ] );
        // The loop reads exactly five entries, so createNumberRuns must return an array of at
        // least five items.
        for ( int i = 0; i < 5; i++ )
        {
            ContentItem nw = parts[ i ];
            this.currentContainer().appendNode( nw );
        }
    }

    /**
     * Returns false on an empty stateStack instead of peeking.
     */
    public final boolean topIs(final int sourceType) {
        NodeStack d = this.stateStack;
        return ( d.size() != 0 ) && ( ( ( ContextFlag ) d.peek() ).source.getNodeType() == sourceType );
    }

    /**
     * Chooses the row properties for a row and stores them on owner.properties. A row without
     * entries reuses the last row that had some.
     */
    public final ElementProps resolveCellProps(ComputedNode owner) {
        ParseContext buildContext2 = this.context;
        FontSpec fontSpec = buildContext2.fontSpec;
        // The history index is capped at stackBase, so a deeper group stack still reads the level
        // where the table's rows were defined.
        int depth = Math.min( buildContext2.groups.stack.size(),
                ( ( ParseFlags ) buildContext2.fontSpec.flags ).stackBase );
        ParseFlags flags = ( ParseFlags ) fontSpec.flags;
        ElementProps cellProps = ( ElementProps ) ( ( ElementProps ) flags.history.getAt( depth,
                flags.rowProperties ) ).copy();

        // An empty result is replaced by a copy of lastCellProps. Any non-empty result becomes the
        // new lastCellProps. For example, a row with no entries after a row that had entries
        // receives that earlier row's properties.
        if ( cellProps.getCount() == 0 && this.lastCellProps != null )
        {
            cellProps = ( ElementProps ) this.lastCellProps.copy();
        }
        else
        {
            this.lastCellProps = ( ElementProps ) cellProps.copy();
        }
        Guard.validate( cellProps );
        owner.properties = cellProps;
        return cellProps;
    }

    /**
     * Casts the top of containerStack. Every check in this class that reads getNodeType() or uses
     * it for appending goes through this method.
     */
    public final ParentNode currentContainer() {
        return ( ParentNode ) this.containerStack.peek();
    }

    /**
     * Registers a FixedResultNode under spid in the document anchors and makes it the current
     * container.
     */
    public final void registerAnchor(int spid) {
        ParseContext buildContext2 = this.context;
        // The document itself is pushed first, so the anchor node sits directly on top of it on
        // containerStack.
        this.pushContainer( buildContext2.document );
        FixedResultNode refComponent = new FixedResultNode( buildContext2.document, spid );

        // The map entry is written before the push, so the node is registered under spid even
        // though nothing has been appended to it yet.
        buildContext2.document.anchors.entries.put( spid, refComponent );

        // ensureContainer always asks for a paragraph while a FixedResultNode is on top, so text
        // added next goes into a ShapeNode2 inside it.
        this.pushContainer( refComponent );
    }

    /**
     * Turns a piece of text into TextSpan runs, either placed now or held in deferredChildren.
     * Colons and quotes are escaped first, then a fallback font may be applied, then run spacing
     * is inherited.
     */
    public final void addText(String text) {
        // A paragraph-end marker that arrives while a TableNode is on top first tries to close
        // that table.
        if ( StringUtils.areEqual( text, StyleKey.PARAGRAPH_END )
                && this.currentContainer().getNodeType() == 5 )
        {
            this.tryCloseTable();
        }

        ParseContext buildContext2 = this.context;
        String sizeStr;

        // With escapeColons set, escaped and plain colons trade places through a temporary
        // private-use character. For example, a\:b:c becomes a:b\:c. Without it, escaped colons
        // are only unescaped.
        if ( buildContext2.escapeColons )
        {
            NameIndex ps = Styles.names;
            // swap escaped and plain colons
            sizeStr = text.replace( "\\:", Character.toString( '\ue001' ) )
                    .replace( ":", "\\:" )
                    .replace( Character.toString( '\ue001' ), ":" );
        }
        else
        {
            sizeStr = text.replace( "\\:", ":" );
        }

        // Double quotes get a backslash in front, after the colon step has run.
        if ( buildContext2.escapeQuotes )
        {
            sizeStr = sizeStr.replace( "\"", "\\\"" );
        }
        ChartProperties props = this.currentContext().buildParagraphProps();

        boolean needsWestern = false;
        boolean needsEastAsian = false;

        // needsWestern is set when any character is in script 1. needsEastAsian is set when any
        // character is a carriage return or a line feed.
        for ( int i = 0; i < sizeStr.length(); i++ )
        {
            char ch = sizeStr.charAt( i );
            needsWestern |= CharUtils.getScript( ch ) == 1;
            needsEastAsian |= ArrayUtils.indexOf( ch, lineBreakChars, lineBreakChars.length ) >= 0;
        }

        // The font fallback applies only when property 235 is set to a font that is neither a
        // Latin theme font nor a theme font, and whose charset is not listed in fontCharsets.
        if ( needsWestern )
        {
            FontResolver fontResolver = buildContext2.document.getFontResolver();
            if ( props.has( 235 ) )
            {
                ThemeColor themeColor = props.getAsciiFont();

                boolean isLatinThemeFont = ThemeColor.isLatinTheme( fontResolver, themeColor );

                if ( !isLatinThemeFont && !themeColor.isThemeFont() )
                {
                    PartRef fontRef = fontResolver.find( ( ( ThemeColor ) props.get( 235 ) ).getName() );

                    if ( !fontCharsets.contains( fontRef.getCharset() ) )
                    {
                        String fontName = props.getFontName();
                        int fontIndex = westernFontNames.indexOf( fontName );
                        int otherIndex;
                        String eastAsianFontName;

                        // If neither the font name nor the name under key 240 is at index 0 to 3
                        // of westernFontNames, the first fallback name is used; otherwise the
                        // second one is. For example, a font name at index 1 selects the second
                        // name.
                        if ( fontIndex != 0 && fontIndex != 1 && fontIndex != 2 && fontIndex != 3
                                && ( otherIndex = westernFontNames.indexOf(
                                        ( ( ThemeColor ) props.get( 240 ) ).getName() ) ) != 0
                                && otherIndex != 1 && otherIndex != 2 && otherIndex != 3 )
                        {
                            eastAsianFontName = "MS Gothic";
                        }
                        else
                        {
                            eastAsianFontName = "MS Mincho";
                        }
                        props.set( 235, ThemeColor.named( eastAsianFontName ) );
                    }
                }
            }
        }
        // Own spacing 880 with mode -1 takes its value and mode from the previous TextSpan (type
        // 21) in the current container, if that run sets 880 itself. The SpacingProps object is
        // changed in place.
        if ( props.hasOwn( 880 ) )
        {
            SpacingProps spacing = ( SpacingProps ) props.getOwn( 880 );
            if ( spacing.mode == -1 && this.currentContainer().lastChild != null
                    && this.currentContainer().lastChild.getNodeType() == 21 )
            {
                TextSpan previousRun = ( TextSpan ) this.currentContainer().lastChild;
                if ( previousRun.properties.hasOwn( 880 ) )
                {
                    SpacingProps previous = ( SpacingProps ) previousRun.properties.getOwn( 880 );
                    spacing.value = previous.value;
                    spacing.mode = previous.mode;
                }
            }
        }

        // Text is deferred when the current row already has all its cells, or when the current
        // group's token type is 91. It is then appended only when a container of type 8, 27 or 35
        // is next pushed.
        boolean rowComplete = this.isRowComplete();

        if ( !rowComplete
                && this.context.groups.currentContext().token.getType() != 91 )
        {
            this.suppressed = false;
            // Text containing line breaks is split into lines. endBlock runs between lines but not
            // after the last one, so the text "ab\ncd" becomes a run "ab", a closed paragraph, and
            // a run "cd" in the next paragraph.
            if ( needsEastAsian )
            {
                String[] lines = StringUtils.split( sizeStr, lineBreakChars );

                for ( int i = 0; i < lines.length; i++ )
                {
                    TextSpan scRun = new TextSpan( buildContext2.document, lines[ i ], props );

                    this.addElement( scRun );

                    if ( i < lines.length - 1 )
                    {
                        this.endBlock();
                    }
                }
            }
            else if ( " ".equals( sizeStr ) && !this.isInlineContext() )
            {
                // A single space outside a container of type 8, 27 or 35 is held back instead of
                // making addElement open a paragraph just for it.
                TextSpan spaceRun = new TextSpan( buildContext2.document, sizeStr, props );

                ListUtil.add( this.deferredChildren, spaceRun );
            }
            else
            {
                TextSpan textRun = new TextSpan( buildContext2.document, sizeStr, props );

                this.addElement( textRun );
            }
        }
        else
        {
            // This path also resets nothing, so suppressed keeps whatever value it had before.
            TextSpan fallbackRun = new TextSpan( buildContext2.document, sizeStr, props );

            ListUtil.add( this.deferredChildren, fallbackRun );
        }
    }

    /**
     * The push comes first, so flushPending and flushDeferred test the new top of the stack.
     */
    public final void pushContainer(ParentNode target) {
        this.containerStack.push( target );
        this.flushPending();
        this.flushDeferred();
    }

    /**
     * Closes a field: pops the optional GroupNode and the FieldBlock from stateStack, builds a
     * DocumentConverter, then creates or removes the result range and handles symbol fields. The
     * returned FlagNode is existingFlag or a new one.
     */
    public final FlagNode startParagraph(FlagNode existingFlag) {
        ParseContext buildContext2 = this.context;

        // With a ComputedNode row on top, a new detached FlagNode is returned and stateStack is
        // left untouched.
        if ( this.currentContainer().getNodeType() == 6 )
        {
            return new FlagNode( buildContext2.document, emptyProps, 0, false );
        }

        FlagNode prev;
        if ( existingFlag == null )
        {
            prev = new FlagNode( buildContext2.document, emptyProps, 0, false );
        }
        else
        {
            prev = existingFlag;
        }

        ParentNode insertParent = this.currentContainer();

        // A new flag is placed through addElement. An existing flag is moved to the current
        // container when a GroupNode tops stateStack; otherwise it stays where it is and its
        // parent becomes the insertion parent.
        if ( existingFlag == null )
        {
            this.addElement( prev );
        }
        else if ( this.topIs( 23 ) )
        {
            existingFlag.remove();
            this.addElement( existingFlag );
        }
        else
        {
            insertParent = existingFlag.getParentNode();
        }

        // The GroupNode from beginField, if present, must be popped before the FieldBlock
        // underneath can be reached.
        boolean hasTargetGroup = this.topIs( 23 );
        Stack stack = this.stateStack;
        GroupNode topTargetGroup = hasTargetGroup
                ? ( GroupNode ) ( ( ContextFlag ) stack.pop() ).source
                : null;

        this.topIs( 22 );

        // After that, the top entry must be the ContextFlag from beginRun: its flag is read before
        // the pop, and its source is cast to FieldBlock.
        boolean hasDocResultField = ( ( ContextFlag ) stack.peek() ).flag;

        FieldBlock runContainer = ( FieldBlock ) ( ( ContextFlag ) stack.pop() ).source;

        DocumentConverter context = new DocumentConverter( runContainer, topTargetGroup, prev );

        // The field's first TextSpan supplies a separate property copy for the FieldBlock, the
        // flag and any GroupNode, so the three do not share one object.
        ContentItem firstRun = runContainer.getNodeAt( 21, 0, false );
        TextSpan childRun = firstRun instanceof TextSpan ? ( TextSpan ) firstRun : null;

        if ( childRun != null )
        {
            ( ( FieldBlock ) context.source ).properties = ( TableCellStyle ) childRun.properties.copy();
            ( ( FlagNode ) context.cursor ).properties = ( TableCellStyle ) childRun.properties.copy();
            GroupNode targetGroup = ( GroupNode ) context.target;
            if ( targetGroup != null )
            {
                targetGroup.properties = ( TableCellStyle ) childRun.properties.copy();
            }
        }

        context.setLevel( context.getTextWidth() );
        // A non-zero class means the field needs a result range. A GroupNode is created if none
        // exists and inserted relative to the flag in insertParent.
        int fieldFlag = FieldUtils.classifyFieldType( ( ( FieldBlock ) context.source ).fieldType );

        boolean isFieldChar = fieldFlag != 0;

        if ( isFieldChar && ( GroupNode ) context.target == null )
        {
            GroupNode fieldRange = new GroupNode( buildContext2.document, emptyProps,
                    ( ( FieldBlock ) context.source ).fieldType );

            context.target = fieldRange;

            insertParent.insertChild( fieldRange, ( FlagNode ) context.cursor, false );
        }
        else if ( !isFieldChar )
        {
            // A zero class removes any existing range through removeNodesBetween from the
            // GroupNode to the flag, and clears the target.
            GroupNode targetGroup = ( GroupNode ) context.target;
            if ( targetGroup != null )
            {
                NodeRangeRemover.removeNodesBetween( targetGroup, ( FlagNode ) context.cursor );

                context.target = null;
            }
        }

        ( ( FlagNode ) context.cursor ).flipped = ( GroupNode ) context.target != null;

        // The flag was marked flipped above when a result range remains. Field type 57 turns its
        // first TextSpan into a single converted character; every other type goes through refresh
        // and applyFieldResult.
        FieldBlock sourceBlock = ( FieldBlock ) context.source;
        if ( sourceBlock.fieldType == 57 )
        {
            ContentItem symbolChild = sourceBlock.getNodeAt( 21, 0, false );
            TextSpan symbolRun = symbolChild instanceof TextSpan ? ( TextSpan ) symbolChild : null;

            if ( symbolRun != null )
            {
                FieldResult fieldResult = LayoutHelper.createField( ( FieldBlock ) context.source,
                        ( GroupNode ) context.target,
                        ( FlagNode ) context.cursor );

                // The code text is parsed as an int, and Integer.MIN_VALUE from the parser is
                // treated as 0. The cast to char keeps only the low 16 bits before conversion.
                int charCode = NumberFormatter.parseInt( fieldResult.getCodeText() );
                if ( charCode == Integer.MIN_VALUE )
                {
                    charCode = 0;
                }
                fieldResult.parseSwitches();
                // A non-blank \f switch replaces the run's theme font with a plain font family of
                // that name.
                String family = fieldResult.switches.getValue( "\\f", false );

                fieldResult.parseSwitches();
                Double.isNaN( NumberFormatter.parseDouble( fieldResult.switches.getValue( "\\s", false ) ) );

                if ( StringUtils.hasText( family ) )
                {
                    symbolRun.properties.setThemeFont( ChartProperties.noThemeFont() );
                    symbolRun.properties.setFontName( family );
                }
                // For example, a code text of 61 gives charCode 61, and the run text becomes the
                // single character CharConverter.convert returns for it.
                symbolRun.setText( Character.toString( CharConverter.convert( ( char ) charCode ) ) );
                context.finishSymbol();
            }
        }
        else
        {
            context.refresh();
            BlockNode parent = null;
            // The node right after the GroupNode is passed as the parent only when it is a
            // BlockNode; otherwise null is passed.
            GroupNode targetGroup = ( GroupNode ) context.target;
            if ( targetGroup != null )
            {
                ContentItem following = targetGroup.nextSibling;
                parent = following instanceof BlockNode ? ( BlockNode ) following : null;
            }
            ReferenceTable.applyFieldResult( context, parent, buildContext2.fieldOptions );
        }

        FieldBlock resultSource = ( FieldBlock ) context.source;
        // For field type 88 without the peeked flag, the flag's layout is updated only when its
        // anchor is the result group or the field block itself.
        if ( resultSource.fieldType == 88 && !hasDocResultField )
        {
            FlagNode gstream = ( FlagNode ) context.cursor;
            ContentItem anchor = gstream.anchor;
            if ( anchor == ( GroupNode ) context.target || anchor == resultSource )
            {
                gstream.getLayout().update();
            }
        }

        return prev;
    }

    /**
     * Goes through addText, so the marker gets the same escaping, font and deferral handling as
     * normal text.
     */
    public final void breakLine() {
        this.addText( StyleKey.LINE_BREAK );
    }

    /**
     * Ends a paragraph or a section break by unwinding containers in a fixed order: cell, row,
     * table or paragraph, body, and section.
     */
    public final void finishLine(boolean inSection) {
        // Inside a type-4 container, a plain line end becomes a paragraph-end marker passed
        // through addText, and nothing else is closed.
        if ( this.currentContainer().getNodeType() == 4 && !inSection )
        {
            this.addText( StyleKey.PARAGRAPH_END );
            return;
        }

        // For a section break, suppressed stops endBlock from opening a new empty paragraph while
        // the containers unwind.
        this.suppressed = inSection;
        // The cell is closed before the row and the row before the table, because closeRow and
        // closeAll each expect their own container type on top.
        if ( this.currentContainer().getNodeType() == 7 )
        {
            this.closeSpan();
        }

        if ( this.currentContainer().getNodeType() == 6 )
        {
            this.closeRow();
        }

        ParseContext buildContext2 = this.context;
        if ( buildContext2.fontSpec.isInsideTable()
                || this.currentContainer().getNodeType() == 5 )
        {
            this.closeAll();
        }
        else
        {
            this.endBlock();
        }

        // A Body2 (type 3) on top is closed next, which makes the StyledNode section (type 2) the
        // top.
        if ( this.currentContainer().getNodeType() == 3 )
        {
            this.popContainer();
        }

        // The section receives a copy of the current defaults. It is then either linked to
        // document defaults or merged into the enclosing section.
        if ( this.currentContainer().getNodeType() == 2 )
        {
            StyledNode sca = ( StyledNode ) this.currentContainer();
            sca.attributes = ( DefaultProperties ) this.currentContext().getDefaults().copy();

            // For a linked section, only key 2200 is taken from the document defaults and written
            // into the section's attributes.
            if ( sca.isParentLinked() )
            {
                DefaultProperties fontSpecDocDefaults = new DefaultProperties();
                buildContext2.defaults.copyTo( fontSpecDocDefaults, null );

                if ( fontSpecDocDefaults.has( 2200 ) )
                {
                    DefaultProperties docDefaults = sca.attributes;
                    Integer keepInTheme = ( Integer ) fontSpecDocDefaults.get( 2200 );
                    docDefaults.set( 2200, keepInTheme );
                }
            }
            else if ( inSection && sca.getStyleList() == null )
            {
                // For a section break with no style list, each property-map entry moves to the
                // enclosing type-2 node, replacing any entry with the same style id there. The
                // now-empty section is then removed.
                StyledNode currentSca = ( StyledNode ) sca.getEnclosing( 2 );
                // The loop walks backwards, because adopt takes each entry out of this node's map
                // as it goes.
                for ( int j = sca.getPropertyMap().getCount() - 1; j >= 0; j-- )
                {
                    int n = CharUtils.toStyleId( sca.getPropertyMap().getAt( j ).id );
                    if ( currentSca.getPropertyMap().getById( n ) != null )
                    {
                        currentSca.getPropertyMap().getById( n ).remove();
                    }
                    currentSca.adopt( sca.getPropertyMap().getById( n ) );
                }
                sca.remove();
            }
            // The section is popped even after remove(), so containerStack no longer refers to it.
            this.popContainer();
        }
    }

    /**
     * The node is appended before the push, because pushContainer may flush pending and deferred
     * children into it.
     */
    public final void addAndPush(ParentNode target) {
        this.currentContainer().appendNode( target );
        this.pushContainer( target );
    }

    /**
     * Children are appended immediately only when the current container accepts them and is of
     * type 8, 35 or 27. Anything else waits in pendingChildren for the next ShapeNode2.
     */
    public final void addChild(ContentItem cont) {
        if ( this.currentContainer().canContain( cont ) )
        {
            int nodeType = this.currentContainer().getNodeType();
            // Pending children are flushed before the append, so earlier queued items keep their
            // order ahead of this one.
            if ( nodeType == 8 || nodeType == 35 || nodeType == 27 )
            {
                this.flushPending();
                this.currentContainer().appendNode( cont );
                return;
            }
        }

        ListUtil.add( this.pendingChildren, cont );
    }

    /**
     * Makes sure a container that can hold the given node is on top, opening tables, a cell or a
     * new ShapeNode2 as needed. A null node always gets a new paragraph.
     */
    public final void ensureContainer(ContentItem type) {
        ParseContext buildContext2 = this.context;

        FontSpec fontSpec = buildContext2.fontSpec;
        int groupDepth = buildContext2.groups.stack.size();
        int width = fontSpec.targetDepth;
        // The test only passes for a targetDepth of exactly 1. When stackBase exceeds the
        // group-stack size, targetDepth drops to 0. For example, with targetDepth 1, stackBase 4
        // and 3 groups, targetDepth becomes 0.
        if ( width > 0 && width <= 1 && ( ( ParseFlags ) fontSpec.flags ).stackBase > groupDepth )
        {
            fontSpec.targetDepth = width - 1;
        }
        // A TableNode left on top is closed first, which only happens when the ParseFlags
        // autoClose setting is on.
        if ( this.currentContainer().getNodeType() == 5 )
        {
            this.closeTables();
        }

        boolean needsParagraph;
        // A PositionRange needs a paragraph unless the top is of type 8, 35 or 27. Any other node
        // needs one when it is null, does not fit, or the top is a FixedResultNode.
        if ( type instanceof PositionRange )
        {
            int nodeType = this.currentContainer().getNodeType();
            needsParagraph = nodeType != 8 && nodeType != 35 && nodeType != 27;
        }
        else
        {
            needsParagraph = ( type == null )
                    || ( !this.currentContainer().canContain( type ) )
                    || ( this.currentContainer() instanceof FixedResultNode );
        }

        // When the node fits but the table depth is below target, the paragraph is closed, the
        // missing tables are opened, and a new ShapeNode2 is started in a cell.
        if ( !needsParagraph )
        {
            FontSpec depthSpec = buildContext2.fontSpec;
            if ( depthSpec.getDepth() < depthSpec.targetDepth )
            {
                this.endBlock();
                this.closeOpenCells();
                this.ensureParagraphContext();

                ShapeNode2 newCell = new ShapeNode2( buildContext2.document );
                this.addAndPush( newCell );
            }
            return;
        }

        // Outside a table, a row left on top gets a cell, and a table left on top is unwound
        // completely before the new paragraph is opened.
        if ( !buildContext2.fontSpec.isInsideTable() )
        {
            if ( this.currentContainer().getNodeType() == 6 )
            {
                this.ensureParagraphContext();
            }
            else if ( this.currentContainer().getNodeType() == 5 )
            {
                this.closeAll();
            }
        }

        // Inside a table, the paragraph goes into a cell; outside one, it goes into a section
        // body.
        if ( buildContext2.fontSpec.isInsideTable() )
        {
            this.closeOpenCells();
            this.ensureParagraphContext();
        }
        else
        {
            this.beginSection();
        }

        // Every path that needs a paragraph ends by appending and pushing a new ShapeNode2.
        ShapeNode2 secComp = new ShapeNode2( buildContext2.document );
        this.addAndPush( secComp );
    }

    /**
     * Nodes that are containers are appended and pushed, so later content lands inside them. Leaf
     * nodes are only appended.
     */
    public final void addElement(ContentItem type) {
        this.ensureContainer( type );
        if ( type.isContainer() )
        {
            this.addAndPush( ( ParentNode ) type );
            return;
        }
        this.currentContainer().appendNode( type );
    }

    /**
     * Applies the footnote or endnote reference character style unless
     * property 210 holds 1.
     */
    public final void setNoteRef(ChartProperties chartProps, boolean isEndNote) {
        // The value under 210 is cast to Integer and unboxed, so the properties must hold an
        // Integer there.
        String noteRefKey = isEndNote ? "Endnote Reference" : "Footnote Reference";

        if ( ( ( Integer ) chartProps.get( 210 ) ).intValue() != 1 )
        {
            // The style id of the named reference style is written to key 50.
            chartProps.set( 50, this.context.document.styles.<StyleEntry2>findByName( noteRefKey, true ).styleId );
        }
    }

    /**
     * Returns the source of the top stateStack entry, or null when the stack is empty.
     */
    public final BaseNode4 peekRunContainer() {
        NodeStack d = this.stateStack;
        d.size();
        if ( d.size() > 0 )
        {
            return ( ( ContextFlag ) d.peek() ).source;
        }
        return null;
    }

    /**
     * The same three types are the ones addChild and ensureContainer treat as paragraph-like.
     */
    public final boolean isInlineContext() {
        int nodeType = this.currentContainer().getNodeType();
        return ( nodeType == 8 || nodeType == 27 || nodeType == 35 );
    }

    /**
     * Closes a NodeWrapper cell (type 7) and then resolves the properties of the row it belonged
     * to.
     */
    public final void closeSpan() {
        if ( this.currentContainer().getNodeType() == 7 )
        {
            ParseContext buildContext2 = this.context;
            FontSpec fontSpec = buildContext2.fontSpec;
            // With captureCell set, the closing cell is stored as lastCell, which keeps
            // tryCloseTable from unwrapping that cell. The flag is cleared on every close.
            if ( ( ( ParseFlags ) fontSpec.flags ).captureCell )
            {
                NodeWrapper paragraph = ( NodeWrapper ) this.currentContainer();
                ( ( ParseFlags ) fontSpec.flags ).lastCell = paragraph;
            }

            ( ( ParseFlags ) buildContext2.fontSpec.flags ).captureCell = false;
            this.popContainer();
            // After the pop, the parent row gets its properties from resolveCellProps.
            if ( this.currentContainer().getNodeType() == 6 )
            {
                this.resolveCellProps( ( ComputedNode ) this.currentContainer() );
            }
        }
    }

    /**
     * Deferred runs are appended only when the top is of type 8, 27 or 35. Otherwise they stay
     * queued for a later push.
     */
    public final void flushDeferred() {
        ArrayList list = this.deferredChildren;
        if ( list.size() != 0 && this.isInlineContext() )
        {
            int count = list.size();
            int k = 0;
            while ( k < count )
            {
                // The cast holds because addText is the only method shown that adds to this list,
                // and it adds only TextSpans.
                TextSpan scRun = ( TextSpan ) list.get( k );
                k++;
                this.currentContainer().appendNode( scRun );
            }
            list.clear();
        }
    }

    /**
     * Pending children go into the current ShapeNode2, or into the last significant child of the
     * current container if that child is a ShapeNode2. With neither, they stay queued.
     */
    public final void flushPending() {
        ArrayList pending = this.pendingChildren;
        if ( pending.size() == 0 )
        {
            return;
        }

        ShapeNode2 secComp;
        if ( this.currentContainer().getNodeType() == 8 )
        {
            secComp = ( ShapeNode2 ) this.currentContainer();
        }
        else
        {
            ContentItem last = this.currentContainer().getLastSignificantChild();
            secComp = last instanceof ShapeNode2 ? ( ShapeNode2 ) last : null;
        }

        if ( secComp != null )
        {
            int count = pending.size();
            int k = 0;
            while ( k < count )
            {
                ContentItem nw = ( ContentItem ) pending.get( k );
                k++;
                secComp.appendNode( nw );
            }
            pending.clear();
        }
    }

    /**
     * Makes sure a NodeWrapper cell (type 7) is on top, adding a row first when the top is not a
     * row.
     */
    public final void ensureParagraphContext() {
        if ( this.currentContainer().getNodeType() != 7 )
        {
            ParseContext buildContext2 = this.context;
            if ( this.currentContainer().getNodeType() != 6 )
            {
                // Outside both a row and a table, missing table levels are opened first, so the
                // new row has a table to live in.
                if ( this.currentContainer().getNodeType() != 5 )
                {
                    this.closeOpenCells();
                }
                ComputedNode row = new ComputedNode( buildContext2.document, null );
                this.addAndPush( row );
            }

            // A fresh cell is always added to the row, whether the row already existed or was just
            // created.
            NodeWrapper paragraph = new NodeWrapper( buildContext2.document, null );
            this.addAndPush( paragraph );
        }
    }

    /**
     * Unwinds every container that is a TableNode or has one above it, one step per pass,
     * according to the type on top.
     */
    public final void closeAll() {
        while ( this.currentContainer().getAncestor( 5 ) != null
                || this.currentContainer().getNodeType() == 5 )
        {
            switch ( this.currentContainer().getNodeType() )
            {
                case 5:
                    {
                        this.tryCloseTable();
                        break;
                    }
                case 6:
                    {
                        this.closeRow();
                        break;
                    }
                case 7:
                    {
                        this.closeBlock();
                        break;
                    }
                case 8:
                    {
                        this.endBlock();
                        break;
                    }
                default:
                    {
                        // Any other container type inside a table breaks the builder's structure,
                        // and the loop throws rather than guess.
                        throw new IllegalStateException(
                                StringUtils.format( "Unexpected container type: {0}",
                                        Integer.valueOf( this.currentContainer().getNodeType() ) ) );
                    }
            }
        }
    }

    public final void closeNested() {
    }

    /**
     * Opens nested TableNodes until fontSpec's depth reaches targetDepth. Each table gets a
     * section or a cell to live in, and each opening pushes one fontSpec level.
     */
    public final void closeOpenCells() {
        while ( true )
        {
            ParseContext buildContext2 = this.context;
            FontSpec fontSpec = buildContext2.fontSpec;
            // The loop exits only through this check, so it relies on fontSpec.push() below to
            // raise getDepth().
            if ( fontSpec.getDepth() >= fontSpec.targetDepth )
            {
                return;
            }

            // Outside a row or table, a section body is made ready; inside one, a cell is opened
            // for the nested table.
            if ( this.currentContainer().getNodeType() != 6
                    && this.currentContainer().getNodeType() != 5 )
            {
                this.beginSection();
            }
            else
            {
                this.ensureParagraphContext();
            }
            TableNode tableComp = new TableNode( buildContext2.document );
            this.addAndPush( tableComp );

            FontSpec tableSpec = buildContext2.fontSpec;
            // Non-empty row properties are kept as lastCellProps. The object itself is stored, not
            // a copy.
            if ( ( ( ParseFlags ) tableSpec.flags ).rowProperties.getCount() > 0 )
            {
                this.lastCellProps = ( ( ParseFlags ) tableSpec.flags ).rowProperties;
            }

            tableSpec.push();
        }
    }

    /**
     * True only when the top is a row, targetDepth is at most 1, and the row already has as many
     * cells as the CellList has entries. For example, 3 cells with a 3-entry list.
     */
    public final boolean isRowComplete() {
        if ( this.currentContainer().getNodeType() == 6 )
        {
            ParseContext buildContext2 = this.context;
            if ( buildContext2.fontSpec.targetDepth <= 1 )
            {
                ComputedNode row = ( ComputedNode ) this.currentContainer();
                if ( ( ( ParseFlags ) buildContext2.fontSpec.flags ).rowProperties.getCellList() != null
                        && row.getChildren().getCount()
                                == ( ( ParseFlags ) buildContext2.fontSpec.flags ).rowProperties.getCellList().items.size() )
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A new StyledNode section gets a copy of the current defaults, so later changes to the
     * context do not reach it.
     */
    public final void ensureSection() {
        if ( this.currentContainer().getNodeType() == 1 )
        {
            StyledNode sca = new StyledNode( this.context.document,
                    ( DefaultProperties ) this.currentContext().getDefaults().copy() );

            this.addAndPush( sca );
        }
    }

    /**
     * Moves the current paragraph into a new cell of the table just before it, or into a new table
     * when no table precedes it.
     */
    public final void finishCell() {
        ShapeNode2 secComp = ( ShapeNode2 ) this.currentContainer();
        ContentItem previous = secComp.getPreviousNode();
        TableNode table;
        if ( previous != null && previous.getNodeType() == 5 )
        {
            table = ( TableNode ) previous;
        }
        else
        {
            table = null;
        }
        // The next sibling is read before remove() detaches the paragraph, so the paragraph's
        // original position is still known.
        ContentItem following = secComp.nextSibling;
        secComp.remove();
        this.popContainer();
        // endRow reopens the table or starts a new one and pushes the paragraph inside a new cell.
        this.endRow( table, secComp );
        // When a table preceded the paragraph, the nodes between the table and the paragraph's old
        // next sibling are moved along with it.
        if ( table != null )
        {
            secComp.getParentNode().insertRange( previous.nextSibling, following, secComp, false );
        }
    }

    /**
     * Closes a cell-level block: closes open tables, moves a stray paragraph or an empty body into
     * a table cell, then ends the paragraph and the cell.
     */
    public final void closeBlock() {
        if ( this.currentContainer().getNodeType() == 5 )
        {
            this.closeTables();
        }

        ParseContext buildContext2 = this.context;
        // Outside a table, a paragraph still on top is turned into table content through
        // finishCell.
        if ( this.currentContainer().getNodeType() == 8 && !buildContext2.fontSpec.isInsideTable() )
        {
            this.finishCell();
        }
        if ( this.currentContainer().getNodeType() == 3 && !buildContext2.fontSpec.isInsideTable() )
        {
            Body2 body = ( Body2 ) this.currentContainer();
            // A body on top gets a new empty paragraph in a cell: the cell joins the body's last
            // table if that is a TableNode, or a new table otherwise.
            TableNode table = body.getLastSignificantChild() != null
                    && body.getLastSignificantChild().getNodeType() == 5
                            ? ( TableNode ) body.getLastSignificantChild()
                            : null;

            this.endRow( table, new ShapeNode2( buildContext2.document ) );
        }
        this.endBlock();
        this.closeSpan();
    }

    /**
     * Finishes a row: trims excess cells, assigns each cell its ParagraphStyle from the CellList,
     * applies conditional formats and table style, and then pops the row.
     */
    public final void closeRow() {
        int nodeType = this.currentContainer().getNodeType();
        ParseContext buildContext2 = this.context;
        // Trimming runs only when no table is on top and a CellList exists.
        boolean addCells = ( nodeType == 5 || ( ( ParseFlags ) buildContext2.fontSpec.flags ).rowProperties.getCellList() == null );
        if ( !addCells )
        {
            ParentNode current = this.currentContainer();
            NodeWrapper paragraph = current instanceof NodeWrapper ? ( NodeWrapper ) current : null;
            if ( paragraph != null )
            {
                ComputedNode row = ( ComputedNode ) paragraph.getOwner();
                FontSpec rowSpec = buildContext2.fontSpec;
                // Cells past the CellList size are cleared and removed from the end. For example,
                // a 2-entry list and 4 cells gives i = 1, so cells 3 and 2 go.
                if ( row.getChildList().getCount()
                        > ( ( ParseFlags ) rowSpec.flags ).rowProperties.getCellList().items.size() )
                {
                    // drop cells beyond the number of cell properties
                    int i = ( ( ParseFlags ) rowSpec.flags ).rowProperties.getCellList().items.size() - 1;
                    for ( int j = row.getChildList().getCount() - 1; j > i; j-- )
                    {
                        NodeWrapper extraCell = row.getChildList().get( j );
                        extraCell.clear();
                        extraCell.remove();
                    }
                }
                // Containers are popped until the row is on top again.
                while ( this.currentContainer().getNodeType() != 6 )
                {
                    this.popContainer();
                }
            }
        }

        CellList keywordMap = ( ( ParseFlags ) buildContext2.fontSpec.flags ).rowProperties.getCellList();
        FontSpec fontSpec = buildContext2.fontSpec;
        int expectedCells = ( ( ParseFlags ) fontSpec.flags ).cellCount;
        int groupDepth = buildContext2.groups.stack.size();
        // With no CellList of its own, a row takes the one saved one group level up, but only if
        // that list has exactly cellCount entries.
        if ( keywordMap == null && expectedCells > 0 && groupDepth > 0 )
        {
            ParseFlags flags = ( ParseFlags ) fontSpec.flags;
            ElementProps previousProps = ( ElementProps ) ( ( ElementProps ) flags.history.getAt( groupDepth - 1,
                    flags.rowProperties ) ).copy();
            if ( previousProps.getCellList() != null
                    && previousProps.getCellList().items.size() == expectedCells )
            {
                keywordMap = previousProps.getCellList();
            }
        }

        int cellIndex = 0;
        if ( keywordMap != null )
        {
            ArrayList list = keywordMap.items;
            if ( list.size() != 0 )
            {
                ( ( ParseFlags ) fontSpec.flags ).rowProperties.set( 5100, keywordMap );
                // A list shorter than cellCount is padded at the front with copies of its first
                // entry. For example, cellCount 4 and 2 entries gives two inserted copies.
                while ( ( ( ParseFlags ) fontSpec.flags ).cellCount > list.size() )
                {
                    list.add( 0, keywordMap.get( 0 ).copy() );
                }
            }
        }

        // Every step after this needs a row on top, so the method returns early when none is
        // there.
        if ( this.currentContainer().getNodeType() != 6 )
        {
            return;
        }
        ComputedNode row = ( ComputedNode ) this.currentContainer();
        if ( this.resolveCellProps( row ).getCellList() != null )
        {
            CellList umCells = row.properties.getCellList();
            NodeWrapper wrapper = ( NodeWrapper ) row.getFirst();
            int i = 0;
            // Cells and list entries are paired by position until either runs out. Each cell gets
            // default borders taken from the row properties.
            for ( ; wrapper != null && i < umCells.items.size(); wrapper = ( NodeWrapper ) wrapper.getFollowing(), i++ )
            {
                ElementProps rowProps = row.properties;
                ParagraphStyle cellStyle = umCells.get( i );
                if ( cellStyle != null )
                {
                    DocumentBuilder.applyDefaultProp( rowProps, cellStyle, 3110, 4050 );
                    DocumentBuilder.applyDefaultProp( rowProps, cellStyle, 3120, 4060 );
                    DocumentBuilder.applyDefaultProp( rowProps, cellStyle, 3140, 4080 );
                    DocumentBuilder.applyDefaultProp( rowProps, cellStyle, 3130, 4070 );
                }
                wrapper.cellProperties = umCells.get( i );

                TableNode parentTb = ( TableNode ) ( ( ComputedNode ) wrapper.getOwner() ).getOwner();

                if ( parentTb.isAutoFit() )
                {
                    ParagraphStyle w = wrapper.cellProperties;

                    // In an auto-fit table, a cell with no positive preferred width, no locked
                    // width and no absolute width 3020 gets one computed from its margins and
                    // borders.
                    if ( w != null && w.getPreferredWidth() <= 0 && !w.isWidthLocked() )
                    {
                        PreferredWidth singleProps = ( PreferredWidth ) w.lookup( 3020 );
                        if ( singleProps == null || !singleProps.isSpecified() || !singleProps.isAbsolute() )
                        {
                            // The width is 20 plus the rounded margins plus each rounded border.
                            // For example, margins of 100 and 100 with borders of 10 and 10 give
                            // 20 + 200 + 10 + 10 = 240.
                            int paddingLeft = w.getLeftMargin();
                            int awidth = FloatMath.round( w.getRightMargin() + paddingLeft );
                            if ( w.getLeftBorder() != null )
                            {
                                awidth += FloatMath.round( w.getLeftBorder().getTotalWidth() );
                            }
                            if ( w.getRightBorder() != null )
                            {
                                awidth += FloatMath.round( w.getRightBorder().getTotalWidth() );
                            }
                            w.setPreferredWidth( 20 + awidth );
                        }
                    }
                }
            }
            // Cells left over after the list runs out are removed from the first unmatched cell to
            // the end.
            if ( wrapper != null )
            {
                NodeRangeRemover.removeNodesBetween( wrapper, null );
            }
        }
        else
        {
            ParagraphHolder cells = row.getChildList();
            ComputedNode copySource = ( ComputedNode ) row.getPreceding();
            // Without a CellList, cell styles are copied from the preceding row when it has the
            // same cell count. Otherwise each cell gets an empty ParagraphStyle.
            if ( copySource != null && copySource.getChildList().getCount() == cells.getCount() )
            {
                copySource.getChildList().getCount();
                cells.getCount();
                for ( int i = 0; i < cells.getCount(); i++ )
                {
                    ParagraphStyle sourceStyle = copySource.getChildList().get( i ).cellProperties;

                    if ( sourceStyle != null )
                    {
                        cells.get( i ).cellProperties = ( ParagraphStyle ) sourceStyle.copy();
                    }
                }
            }
            else
            {
                ParagraphHolder rowCells = row.getChildList();
                NodeIterator cellIt = Iterables.iterate( rowCells, rowCells );
                while ( cellIt.hasNext() )
                {
                    ( ( NodeWrapper ) cellIt.next() ).cellProperties = new ParagraphStyle();
                }
            }
        }

        ElementProps props = row.properties;
        // The table-level style 12 is copied onto the row as a new Style with kind 1.
        Style entry = ( Style ) this.currentContext().getTableProperties().getOwn( 12 );
        if ( entry != null )
        {
            props.set( 12, new Style( 1, ( String ) entry.name, ( TableWidth ) entry.value ) );
        }

        if ( row.properties.hasConditionalFormat() )
        {
            NoteReference ch = row.properties.getConditionalFormat();
            CellList conditionalCells = ch.properties.getCellList();
            // A conditional format without cell data is dropped by removing 10010.
            if ( conditionalCells == null )
            {
                row.properties.remove( 10010 );
            }
            else
            {
                // Each cell gets the conditional entry at its index. Because cellProperties are
                // set above, none is null here.
                for ( NodeWrapper cell = ( NodeWrapper ) row.getFirst(); cell != null; cell = ( NodeWrapper ) cell.getFollowing() )
                {
                    ParagraphStyle cellStyle = conditionalCells.get( cellIndex );

                    NoteReference cellFormat = new NoteReference( cellStyle, ( String ) ch.name,
                            ( TableWidth ) ch.value );

                    cell.cellProperties.applyConditionalFormat( cellFormat );
                    cellIndex++;
                }
                // The row's cell count must match the conditional list size; any difference
                // throws.
                if ( cellIndex != conditionalCells.items.size() )
                {
                    throw new IllegalStateException( "Number of cells does not match the number of cells properties." );
                }
            }
        }

        // Key 5100 is removed from the row and from its conditional format once the cells hold
        // their own properties.
        ElementProps umBorders = row.properties;
        umBorders.remove( 5100 );
        NoteReference first = umBorders.getConditionalFormat();
        if ( first != null )
        {
            first.properties.remove( 5100 );
        }

        if ( this.currentContainer().getNodeType() == 6 )
        {
            ComputedNode currentRow = ( ComputedNode ) this.currentContainer();
            TableNode tableComp = ( TableNode ) currentRow.getOwner();
            ParagraphHolder cells = currentRow.getChildList();
            NodeIterator cellIt = Iterables.iterate( cells, cells );

            while ( cellIt.hasNext() )
            {
                ParagraphStyle cellStyle = ( ( NodeWrapper ) cellIt.next() ).cellProperties;
                // The check stops at the first cell with vertical merge 2.
                if ( cellStyle != null && cellStyle.getVerticalMerge() == 2 )
                {
                    // Such a cell in the first row of a table placed right after another table
                    // joins the two tables. Row and table are popped, the earlier table is pushed,
                    // and the row is re-added there.
                    if ( ( ComputedNode ) tableComp.getFirst() == currentRow )
                    {
                        ContentItem previous = tableComp.getPreviousNode();
                        if ( previous != null && previous.getNodeType() == 5 )
                        {
                            TableNode previousTable = ( TableNode ) previous;
                            previousTable.moveRange( previousTable.nextSibling, tableComp, previousTable.lastChild );
                            currentRow.remove();
                            this.popContainer();
                            tableComp.remove();
                            this.popContainer();
                            this.pushContainer( previousTable );
                            this.addAndPush( currentRow );
                        }
                    }
                    break;
                }
            }
        }

        // The row's table style, when it is a ListBlock, merges its table properties into the row
        // with key 4005.
        int listIndex = row.properties.getTableStyleIndex();
        StyleEntry2 paragraphCtxListEntry = buildContext2.document.styles.getById( listIndex, true );
        ListBlock tbr = paragraphCtxListEntry instanceof ListBlock ? ( ListBlock ) paragraphCtxListEntry : null;
        if ( tbr != null )
        {
            row.properties.merge( tbr.tableProperties, 4005 );
        }
        if ( row.properties.needsLayoutRefresh() )
        {
            row.refreshDescendants();
        }

        // A non-zero group level on the enclosing context's paragraph properties is copied to the
        // row under 5015.
        ParagraphContext gGroup = buildContext2.groups.currentContext().parent;
        if ( gGroup != null && gGroup.getParagraphProperties() != null
                && gGroup.getParagraphProperties().getGroupLevel() != 0 )
        {
            row.properties.set( 5015, gGroup.getParagraphProperties().getGroupLevel() );
        }

        // The row is popped, and text deferred while it was complete is discarded.
        this.popContainer();
        this.deferredChildren.clear();
    }

    /**
     * Closes the open paragraph, cell and row, and then the table if one is on top. Returns true
     * only when a table was popped.
     */
    public final boolean tryCloseTable() {
        if ( this.currentContainer().getNodeType() == 8 )
        {
            this.endBlock();
        }
        if ( this.currentContainer().getNodeType() == 7 )
        {
            this.popContainer();
        }

        this.closeRow();

        if ( this.currentContainer().getNodeType() == 5 )
        {
            ParseContext buildContext2 = this.context;
            FontSpec fontSpec = buildContext2.fontSpec;
            // Unwrapping applies only to a table that is not nested and has depth within target.
            if ( !( ( ParseFlags ) fontSpec.flags ).nested && fontSpec.getDepth() <= fontSpec.targetDepth )
            {
                Object top = this.containerStack.peek();
                TableNode topTable = top instanceof TableNode ? ( TableNode ) top : null;

                // a trailing single-cell row is unwrapped: its content moves out of the table
                if ( topTable != null
                        && topTable.getRows().getCount() > 1
                        && ( ( ComputedNode ) topTable.getLast() ).getChildList().getCount() == 1
                        && ( ( ParseFlags ) buildContext2.fontSpec.flags ).lastCell
                                != ( NodeWrapper ) ( ( ComputedNode ) topTable.getLast() ).getLast() )
                {
                    // The last row has to be one of at least two rows, hold a single cell, and not
                    // be the cell saved as lastCell. Its content moves after the table and the row
                    // is removed.
                    topTable.getParentNode().moveRange(
                            ( ( NodeWrapper ) ( ( ComputedNode ) topTable.getLast() ).getLast() ).firstChild, null,
                            topTable );

                    ( ( ComputedNode ) topTable.getLast() ).remove();
                }
            }

            // The row properties are read before fontSpec.pop(), so they belong to the inner
            // table. They are then merged into the outer level's rowProperties.
            ElementProps rowProps = ( ( ParseFlags ) buildContext2.fontSpec.flags ).rowProperties;
            this.popContainer();

            buildContext2.fontSpec.pop();

            if ( rowProps != null )
            {
                rowProps.mergeInto( ( ( ParseFlags ) buildContext2.fontSpec.flags ).rowProperties );
            }
            return true;
        }

        return false;
    }

    /**
     * Pops tables while depth exceeds targetDepth, and does nothing unless autoClose is set.
     */
    public final void closeTables() {
        ParseContext buildContext2 = this.context;
        if ( !( ( ParseFlags ) buildContext2.fontSpec.flags ).autoClose )
        {
            return;
        }

        // The loop also stops as soon as tryCloseTable finds no table on top, so it cannot spin on
        // an unchanged stack.
        boolean closed = true;
        while ( buildContext2.fontSpec.getDepth() > buildContext2.fontSpec.targetDepth
                && closed )
        {
            closed = this.tryCloseTable();
        }
    }
}
