/*
 * Routes field commands and flag nodes by numeric code to an output sink, a drawing renderer, or
 * internal state. execute reads the code from the field run's source block and emits fields, adds
 * links and anchors, writes shapes, or updates state, while handleOp reacts to flag nodes by
 * flushing the renderer. The blockOpen flag links the two: execute sets it for code 13, handleOp
 * clears it for code 13, and requiresSkip reports code 37 fields as skipped while it is set. The
 * constructor stores its collaborators and builds the variables map from the document, and
 * subclasses supply writeSegment and writeLine.
 */
package document.model;

import app.document.ShapeNode;
import app.io.LinkUtils;
import app.io.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Handles field commands and passes their output to a sink and a renderer.
 */
public abstract class CommandHandler
{
  /**
   * When true, isEmptyScope returns false at once without scanning the field's span.
   */
  public final boolean strictMode;
  /**
   * Gates anchor creation for codes 3 and 72 in execute, and the renderer flushes for the same
   * codes in handleOp.
   */
  public final boolean enableExtras;
  /**
   * Set by execute on block code 13 and cleared by handleOp on flag code 13; while it is set,
   * requiresSkip returns true for code 37.
   */
  public boolean blockOpen;

  public final OutputSink sink;
  public final DrawingRenderer output;
  public final HashMap variables;
  
  
  //---------------------------------------------------------------------------
  public final boolean isEmptyScope(FormulaField f)
  {
    f.getType();
    if (!strictMode)
    {
      // Walks the nodes of the field's span, so a span with no nodes falls through to true.
      NodeCursor tw = (NodeCursor) f.getSpan().iterator();
      while (tw.advance(true, true))
      {
        int i = tw.current().getNodeType();
        // One node of type 5, 6 or 7 anywhere in the span is enough to make the scope non-empty.
        if (i == 5 || i == 6 || i == 7)
        {
          return false;
        }
      }
      return true;
    }
    return false;
  }
  
  
  //---------------------------------------------------------------------------
  public final boolean requiresSkip(FormulaField field)
  {
    // Codes 6, 57 and 38 always skip, 70 skips only when isEmptyScope finds no node of type 5 to 7
    // in non-strict mode, and 37 skips only while a block is open.
    switch (field.getType())
    {
      case 6:
      case 57:
        return true;
      case 70:
        return isEmptyScope(field);
      case 38:
        return true;
      case 37:
        return blockOpen == true;
      default:
        return false;
    }
  }
  
  
  //---------------------------------------------------------------------------
  /**
   * Handles an incoming flag node by its code.
   */
  public void handleOp(FlagNode node)
  {
    DrawingRenderer text = output;
    // Codes not listed here are ignored; 88 always flushes, while 3 and 72 flush only when extras
    // are enabled.
    switch (node.code)
    {
      case 88:
        text.flush();
        break;
      case 13:
        blockOpen = false;
        break;
      case 3:
        if (enableExtras)
        {
          text.flush();
        }
        break;
      case 72:
        if (enableExtras)
        {
          text.flush();
        }
        break;
    }
  }
  
  
  //---------------------------------------------------------------------------
  /**
   * Handles an incoming field command.
   */
  public void execute(FormulaField field)
  {
    // The case is chosen by the source block's code rather than by the field, and several cases
    // cast the field to a subtype, so the field must be of the type its code implies.
    FieldBlock block = (FieldBlock) field.run.source;
    OutputSink sink = this.sink;
    DrawingRenderer text = output;
    switch (block.code)
    {
      case 13:
        blockOpen = true;
        break;
      case 3:
        if (enableExtras)
        {
          BookmarkField2 bmfield2 = (BookmarkField2) field;
          bmfield2.resolve();
          // With the \h switch the anchor targets "#" plus the bookmark name, for example
          // "#intro"; without it the target is "#nowhere".
          String home = bmfield2.switches
              .contains("\\h") ? StringUtils.format("#{0}", new Object[] { bmfield2.bookmarkName() }) : StringUtils.format(
              "#{0}", new Object[] { "nowhere" });
          text.addAnchor(home, false, true);
        }
        break;
      case 57:
        sink.emit(field);
        break;
      case 88:
        ParamNode2 paramNode = (ParamNode2) field;
        paramNode.resolve();
        String rawUrl = paramNode.source.neu(0, true, false);
        // Blank values pass through unchanged; otherwise, when StringUtils.matchesAt finds "url:",
        // the value is replaced by a slice of itself before being resolved against the field's
        // base URL.
        String url = StringUtils.isBlank(rawUrl) ? rawUrl : StringUtils.matchesAt(5, rawUrl,
            "url:") ? StringUtils.slice(0, 4, rawUrl) : rawUrl;
        url = LinkUtils.resolve(url, paramNode.getBaseUrl());
        paramNode.resolve();
        // The \t and \o switch values are passed to addLink together with the resolved URL.
        String tArgument = paramNode.source.readArgument("\\t", false);
        paramNode.resolve();
        String oArgument = paramNode.source.readArgument("\\o", false);
        text.addLink(url, tArgument, oArgument, false, false);
        break;
      case 50:
      case 51:
        sink.emit(field);
        break;
      case 72:
        if (enableExtras)
        {
          BookmarkField bmfield = (BookmarkField) field;
          bmfield.resolve();
          String name = bmfield.switches.contains("\\h") 
              ? StringUtils.format("#{0}", new Object[] { bmfield.getBookmarkName() }) 
              : StringUtils.format("#{0}", new Object[] { "nowhere" });
          text.addAnchor(name, false, true);
        }
        break;
      case 33:
        // Writes the result only when it is not already "1", so an unchanged field is not set
        // again.
        if (!"1".equals(field.getResultText(false)))
        {
          field.setResult("1");
        }
        break;
      case 31:
      case 32:
        // Codes 31 and 32 only refresh the block's render state and produce no output.
        block.getRenderState().update();
        break;
      default:
        // Other codes produce output only when LayoutHelper treats them as special; each collected
        // line text becomes a ShapeNode spanning its start and length, written with its text.
        if (LayoutHelper.isSpecialCode(block.code))
        {
          ArrayList spans = LayoutHelper.collectLineTexts((FieldBlock) field.run.source, field);
          int size = spans.size();
          int i = 0;
          while (i < size)
          {
            TextSpan span = (TextSpan) spans.get(i);
            i++;
            ShapeNode shape = new ShapeNode(span.start, span.getLength());
            sink.writeShape(shape, span.text);
          }
        }
        break;
    }
  }
  
  
  //---------------------------------------------------------------------------
  public abstract void writeSegment(GroupNode group);
  public abstract void writeLine(FormTextField field);

  /**
   * The renderer passed as drawer is stored in output, and the variables map is taken from a
   * MapBuilder after the document has been added to it.
   */
  public CommandHandler(Document document, boolean strictMode, boolean enableExtras,
      OutputSink sink, DrawingRenderer drawer)
  {
    this.strictMode = strictMode;
    this.enableExtras = enableExtras;
    this.sink = sink;
    this.output = drawer;
    final MapBuilder variableBuilder;
    variableBuilder = new MapBuilder(22);
    variableBuilder.addDocument(document);
    variables = variableBuilder.instance;
  }

}
