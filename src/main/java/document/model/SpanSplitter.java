package document.model;

import java.util.ArrayList;

public class SpanSplitter
  implements Labelled, SpanContainer
{
  /**
   * Compare a box with another: whether both start at the same node, and
   * whether the first one ends at the node where the second one starts.
   */
  public static AxisFlags compareSpans(Box box1, Box box2)
  {
    ContentItem firstStart = box1.start.node;
    ContentItem secondStart = box2.start.node;
    boolean startEqual = firstStart == secondStart;
    // The second flag compares the end of box1 with the start node of box2, not with box2's end.
    boolean endEqual = box1.end.node == secondStart;
    return new AxisFlags(startEqual, endEqual);
  }

  /**
   * Rebuild a box, moving the ends selected by the flags onto the span.
   */
  public static Box applyFlags(Box box, AxisFlags flags, TextSpan span)
  {
    // Only the node is replaced by the span. Each end keeps its position.
    Matcher2 left = flags.startMatches ? new Matcher2(box.start.position, span) : box.start;
    Matcher2 right = flags.endMatches ? new Matcher2(box.end.position, span) : box.end;
    return new Box(left, right, null);
  }

  public FieldCode spans;

  @Override
  public String getStartText()
  {
    return this.spans.textAt(1, false, false);
  }

  @Override
  public String getLabel()
  {
    return this.spans.textAt(1, true, false);
  }

  @Override
  public boolean matches(String pattern)
  {
    return this.spans.matches(pattern);
  }

  @Override
  public String getLeftText()
  {
    return this.spans.textAt(0, false, false);
  }

  @Override
  public String getRightText()
  {
    return this.spans.textAt(2, false, false);
  }

  /**
   * Move the boxes of the entries before insertIndex (and optionally of the
   * entry at insertIndex) that touch the given box onto the box's span.
   */
  public void splitAt(int insertIndex, Box box, boolean replaceCurrent)
  {
    // Only entries before insertIndex are tracked. The entry at insertIndex is compared only when
    // replaceCurrent is set and must then be a SwitchEntry.
    DocumentConverter[] tracking = new DocumentConverter[insertIndex];
    AxisFlags noSplit = AxisFlags.NONE;

    // Determine if we need to split the span at insertIndex
    AxisFlags splitFlags = noSplit;
    if (replaceCurrent)
    {
      SwitchEntry currentEntry = (SwitchEntry)this.spans.allEntries.get(insertIndex);
      Box currentBox = currentEntry.box;
      splitFlags = compareSpans(currentBox, box);
    }

    // Compare each existing span's start/end with the insertion point
    for (int i = 0; i < insertIndex; ++i)
    {
      DocumentConverter diff = new DocumentConverter(0);
      diff.cursor = noSplit;
      diff.target = noSplit;
      diff.source = noSplit;
      tracking[i] = diff;

      var allEntries = this.spans.allEntries;
      Object rawEntry = allEntries.get(i);
      SwitchEntry switchEntry = null;
      if (SwitchEntry.class.isInstance(rawEntry))
        switchEntry = (SwitchEntry)rawEntry;
      // An entry that is neither a SwitchEntry nor a LazyText keeps all three flags at NONE and is
      // left alone.
      if (switchEntry != null)
      {
        tracking[i].source = compareSpans(switchEntry.box, box);
        LazyText endMarker = switchEntry.argument;
        if (endMarker != null)
          tracking[i].target = compareSpans(endMarker.startPosition, box);
      }

      rawEntry = allEntries.get(i);
      LazyText lazyText = null;
      if (LazyText.class.isInstance(rawEntry))
        lazyText = (LazyText)rawEntry;
      if (lazyText != null)
        tracking[i].cursor = compareSpans(lazyText.startPosition, box);
    }

    // Split a span using TextSpan
    TextSpan span = box.getSpan();
    // Without a span nothing is replaced, and the comparisons are discarded.
    if (span == null)
      return;

    // Get the entry at insertIndex to check if it needs splitting
    if (splitFlags.isSet())
    {
      SwitchEntry entry = (SwitchEntry)this.spans.allEntries.get(insertIndex);
      Box split = applyFlags(entry.box, splitFlags, span);
      FieldCode.replaceSwitch(spans, insertIndex, new SwitchEntry(split, entry.label, entry.argument));
    }

    // Update existing spans based on their comparison flags
    for (int i = 0; i < insertIndex; ++i)
    {
      DocumentConverter diff = tracking[i];

      // End marker of a switch entry
      if (((AxisFlags)diff.target).isSet())
      {
        SwitchEntry entry = (SwitchEntry)this.spans.allEntries.get(i);
        Box split = applyFlags(entry.argument.startPosition, (AxisFlags)diff.target, span);
        LazyText oldEnd = entry.argument;
        LazyText newEnd = new LazyText(oldEnd.document, oldEnd.text, oldEnd.range, split, oldEnd.endPosition);
        FieldCode.replaceSwitch(spans, i, new SwitchEntry(entry.box, entry.label, newEnd));
      }

      // Box of a switch entry
      if (((AxisFlags)diff.source).isSet())
      {
        SwitchEntry entry = (SwitchEntry)this.spans.allEntries.get(i);
        Box split = applyFlags(entry.box, (AxisFlags)diff.source, span);
        FieldCode.replaceSwitch(spans, i, new SwitchEntry(split, entry.label, entry.argument));
      }

      // Lazy text entry, replaced in both entry lists
      if (((AxisFlags)diff.cursor).isSet())
      {
        LazyText lazyText = (LazyText)this.spans.allEntries.get(i);
        Box split = applyFlags(lazyText.startPosition, (AxisFlags)diff.cursor, span);
        LazyText newLazy = new LazyText(lazyText.document, lazyText.text, lazyText.range, split, lazyText.endPosition);
        var allEntries = this.spans.allEntries;
        LazyText oldLazy = (LazyText)allEntries.get(i);
        ArrayList lazyEntries = this.spans.lazyEntries;
        // A lazy entry must also be present in lazyEntries. Otherwise indexOf gives -1 and set
        // throws.
        lazyEntries.set(lazyEntries.indexOf(oldLazy), newLazy);
        allEntries.set(i, newLazy);
      }
    }
  }
}
