/*
 * Lays out a pane made of a main pane, a footer pane and a MathMatrix connector holding a lower
 * and an upper pane as rows. addChild sends kind 24 children to the upper pane, kind 25 to the
 * lower pane and all others to the main pane. layoutChildren resets the panes, places the footer
 * for kind 0 elements, places the side panes when hasSideItems allows, and then sets the
 * connector's padding and leadOffset by which side panes have a non-zero offset. Only after that
 * does it reset the connector and run the base layout, and applyPadding reserves the footer room
 * for the same kind 0 case.
 */
package document.model;

import app.io.BlockUtil;
import app.io.MathUtil;

// Subclass of: LayoutPane (at document.model.LayoutPane)
public final class SplitPanelLayout extends LayoutPane
{
  // Basic layout constants and element references.
  public final float unitScale;
  /**
   * Fixed at construction from the metrics size; for size 1 the sigmoid input is (0.8158 - 0.3459)
   * / 0.5 = 0.9398, and the result is halved and divided by the size.
   */
  public final float spacing;
  public final LayoutPane mainPane;
  public final LayoutPane footerPane;
  /**
   * Holds the lower and upper panes as rows, so side content reaches the parent only through this
   * matrix.
   */
  public final MathMatrix connector;
  public final LayoutPane upperPane;
  public final LayoutPane lowerPane;

  //---------------------------------------------------------------------------
  /**
   * Create a new split panel container from the input element.
   */
  public SplitPanelLayout(RecordStream writer, TreeElement source)
  {
    super(writer, source);
    // For kind 26 the connector is added before the main and footer panes instead of after them.
    final boolean reverse = source.rules.getKindCode() == 26;
    
    // Instantiate child items.
    mainPane = new LayoutPane(writer, source);
    footerPane = new LayoutPane(writer, source);
    
    connector = new MathMatrix(writer, source, 1);
    upperPane = new LayoutPane(writer, source);
    lowerPane = new LayoutPane(writer, source);
    // The lower pane is added as a row before the upper pane, both with the value 2.
    connector.addRow(2, lowerPane);
    connector.addRow(2, upperPane);
    
    // Calculate metrics and add the child items into the container.
    unitScale = LayoutUtils.computeScale(getMetrics());
    spacing = (float) (MathUtil.sigmoid((0.8158 * getMetrics().size - 0.3459) / 0.5) * 0.5 / getMetrics().size);
    if (reverse)
    {
      super.addChild(connector);
    }
    super.addChild(mainPane);
    super.addChild(footerPane);
    
    if (!reverse)
    {
      super.addChild(connector);
    }
  }
  
  
  //---------------------------------------------------------------------------
  @Override
  public final void addChild(LayoutPane child)
  {
    // Routes by the child element's kind code instead of adding the child to this pane directly.
    switch (child.element.rules.getKindCode())
    {
      case 24:
        upperPane.addChild(child);
        break;
      case 25:
        lowerPane.addChild(child);
        break;
      default:
        mainPane.addChild(child);
    }
  }
  
  
  //---------------------------------------------------------------------------
  /**
   * Gets a small extra gap for an item whose top edge lies between a quarter
   * of the inner height and the full inner height.
   * 
   * @param item the item for which to calculate the gap
   * @return the gap, or zero.
   */
  public final float gapFor(LayoutPane item)
  {
    // Both bounds are exclusive: with an inner height of 8 and an indent of 10, a top edge of 5
    // gives 0.03 * 10 = 0.3, while an edge of 2 or 8 gives 0.
    float extra = item.getTopEdge() < innerHeight() && item.getTopEdge() > innerHeight() / 4 ? 0.03F : 0F;
    return properties.getIndent() * extra;
  }
  
  
  //---------------------------------------------------------------------------
  public final float innerWidth()
  {
    // Inner width is built from the descent and inner height from the ascent, each scaled by
    // unitScale.
    return getMetrics().getDescent() * unitScale;
  }
  
  
  //---------------------------------------------------------------------------
  public final float innerHeight()
  {
    return getMetrics().getAscent() * unitScale;
  }
  
  
  //---------------------------------------------------------------------------
  public final boolean isStacked()
  {
    // The layout counts as stacked when the main pane's offset is smaller than the metrics height.
    return mainPane.frame.offset < getMetrics().getHeight();
  }
  
  
  //---------------------------------------------------------------------------
  public final boolean hasSideItems()
  {
    // With visible text, kinds 12 and 11 are searched as well as 24 and 25; the result is true
    // when no such child exists or no part of it matches.
    if (DocxWriterBase.hasVisibleText(element))
    {
      final int[] kinds = new int[] { 12, 11, 24, 25 };
      TreeElement spec = findChild(kinds);
      return spec == null || LayoutPane.matchPart(spec, kinds) == null;
    }
    else
    {
      final int[] kinds = new int[] { 24, 25 };
      TreeElement spec = findChild(kinds);
      return spec == null || LayoutPane.matchPart(spec, kinds) == null;
    }
  }

  
  //---------------------------------------------------------------------------
  @Override
  public final void layoutChildren()
  {
    // The side panes are reset before placement so that offsets from an earlier pass do not decide
    // which case applies below.
    upperPane.reset();
    lowerPane.reset();
    
    // The footer is placed only for kind 0 elements, inset by 0.075 of the indent, which matches
    // the room applyPadding reserves.
    if (node.element.rules.getKindCode() == 0)
    {
      // Position the footer pane.
      placeAt(footerPane, getMetrics().getHeight() - properties.getIndent() * 0.075F,
          getMetrics().getAscent() / 2 + (getMetrics().getHeight() - getMetrics().getBaseline()) - properties.getIndent() * 0.075F);
    }
    
    mainPane.reset();
    
    // See if there are items to put into the side slots.
    final boolean draw = hasSideItems();
    
    // The side panes are placed only when hasSideItems returns true.
    if (draw)
    {
      upperPane.place(spacing, unitScale);
      lowerPane.place(spacing, unitScale);
    }
    
    // A side pane counts as empty when its frame offset is near zero, not when it has no children.
    final boolean lowerEmpty = BlockUtil.isNearZero(lowerPane.frame.offset);
    final boolean upperEmpty = BlockUtil.isNearZero(upperPane.frame.offset);
    
    if (upperEmpty && !lowerEmpty)
    {
      // case: upper empty, lower not
      final float keepGapBottom = lowerPane.getMetrics().getHeight() * unitScale;
      // The first rule applies only when the lower pane extends past its own scaled height and
      // reaches further below its top edge than the main pane does.
      if (lowerPane.frame.offset > keepGapBottom && lowerPane.frame.offset - lowerPane.getTopEdge() > mainPane.frame.offset - mainPane.getTopEdge())
      {
          connector.padding = lowerPane.frame.offset - properties.getIndent() * 0.138F;
      }
      else if (hasSideItems())
      {
        final float bonusOffset = hasKind(11) ? 0.045F : 0F;
        final float bonusHeight = gapFor(lowerPane) + bonusOffset * properties.getIndent();
        connector.padding = lowerPane.getTopEdge() - bonusHeight + (isStacked() ? innerHeight() / 2 : mainPane.getTopEdge() + innerWidth() / 2);
      }
      else
      {
          connector.padding = lowerPane.getTopEdge() + innerHeight() / 2 + innerWidth();
      }
    }
    else if (lowerEmpty && !upperEmpty)
    {
      // case: upper not empty, lower empty
      connector.padding = mainPane.getTopEdge();
      // An upper pane whose top edge is above both half the ascent and the main pane's top drops
      // the padding to zero.
      if (upperPane.getTopEdge() > Math.max(getMetrics().getAscent() / 2, mainPane.getTopEdge()))
      {
          connector.padding = 0F;
      }
      else if (hasSideItems())
      {
        // The extra offset applies only when the upper top edge is past half the inner height and
        // near 0.875 of it; it is half the inner width when stacked and a quarter otherwise.
        final float specialOffset = upperPane.getTopEdge() > innerHeight() * 0.5F && BlockUtil.isNear(upperPane.getTopEdge(),
            innerHeight() * 0.875F) ? isStacked() ? innerWidth() / 2 : innerWidth() / 4 : 0F;
        final float finalVal = isStacked() ? getMetrics().getAscent() / 2 + mainPane.getTopEdge() - (upperPane.getTopEdge() +
            innerHeight() / 2 + innerWidth() / 2 - specialOffset - getMetrics().getDescent()) + innerWidth() / 4 :
            mainPane.frame.offset - (upperPane.getTopEdge() + innerHeight() / 2 + innerWidth() / 2 - specialOffset - getMetrics().getDescent());
        // The formula differs by mode: the stacked one starts from half the ascent plus the main
        // top edge, the other from the main pane's offset.
        connector.leadOffset = finalVal;
      }
      else
      {
          connector.leadOffset = mainPane.frame.offset / 2;
      }
    }
    else
    {
      // case: both empty or both not empty
      if (upperPane.getTopEdge() > Math.max(getMetrics().getAscent() / 2, mainPane.getTopEdge()))
      {
          connector.leadOffset = 0.11F * properties.getIndent();
          connector.padding = lowerPane.frame.offset;
      }
      else
      {
        final float lowerGap = gapFor(lowerPane);
        final float upperGap = gapFor(upperPane);
        final float lowerBase = lowerPane.getTopEdge() + innerWidth() / 2 - lowerGap;
        final float upperBase = upperPane.getTopEdge() + innerHeight() / 2;
        float finalVal = isStacked() ? getMetrics().getDescent() + getMetrics().getAscent() / 2 - upperBase :
            mainPane.frame.offset - lowerPane.frame.offset + lowerBase - upperBase + innerHeight() / 4 + upperGap;
          connector.leadOffset = finalVal;
          // The lead is floored at 0.0655 of the indent, so with an indent of 10 a computed value
          // of 0.2 becomes 0.655.
          connector.leadOffset = Math.max(finalVal, 0.0655F * properties.getIndent());
          // When stacked, the padding is the lower pane's offset; otherwise it is the main top
          // edge plus the lower base.
          connector.padding = isStacked() ? lowerPane.frame.offset : mainPane.getTopEdge() + lowerBase;
      }
    }
    
    // The connector is reset only after its padding and lead offset are final, and then the base
    // layout runs.
    connector.reset();
    super.layoutChildren();
  }

  
  //---------------------------------------------------------------------------
  /**
   * Applies padding to the boundaries of the element.
   */
  @Override
  public final void applyPadding()
  {
    super.applyPadding();
    // Adds 0.01 of the indent as the third offset argument after the base padding.
    LayoutUtils.adjustOffsets(this, 0F, 0F, 0.01F * properties.getIndent(), 0F);
    if (node.element.rules.getKindCode() == 0)
    {
      // Make room for the footer pane.
      LayoutUtils.shiftOffset(this, 0F, properties.getIndent() * 0.075F);
      // The top is recomputed after the shift as 0.075 of the indent plus the new top edge.
      top = properties.getIndent() * 0.075F + getTopEdge();
    }
  }

}
