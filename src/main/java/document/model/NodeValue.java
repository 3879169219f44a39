/*
 * Exposes a wrapped element through the ValueSource queries for text, numbers, flags, links and
 * layout. The variant is fixed at construction and picks between two behaviors. Variant 0 answers
 * most queries from the element itself, while other values return fixed answers or fall back to
 * the base class for several queries. Most queries dereference node, so it must be set before use.
 * Numeric getters call load before reading rawValue.
 */
package document.model;

import app.io.PackedLong;

public final class NodeValue extends ValueSource {

  public ElementBase node;



  
  
  /**
   * 0 takes the first branch in each method; every other value takes the shared fallback path.
   */
  public final int variant;


  public NodeValue(int variant) {
    super();
    this.variant = variant;
  }


  @Override
  public final String getText() {
    switch (this.variant) {
      case 0:
        return this.node.getTextContent();
    }
    return this.node.getTextContent();
  }


  @Override
  public final double getNumber() {
    switch (this.variant) {
      case 0:
        this.load(); 
        return PackedLong.toDouble(this.rawValue);
    }
    this.load(); 
    return PackedLong.toDouble(this.rawValue);
  }


  @Override
  public final boolean isFlagged() {
    switch (this.variant) {
      case 0:
        return this.node.getFormatting().isFlagged();
    }
    return this.node.getFormatting().isFlagged();
  }


  @Override
  public final ElementBase getNode() {
    switch (this.variant) {
      case 0:
        return this.node;
    }
    return this.node;
  }


  @Override
  public final String getValueText() {
    switch (this.variant) {
      case 0:
        return this.node.getDisplayText();
    }
    return this.node.getDisplayText();
  }


  /**
   * For variant 0, positive values at attributes 4160 and 4161 are packed as a float pair by
   * PackedLong.pack. If either is zero or negative, or for other variants, the base class answers.
   * Both attributes must hold Doubles, since the cast unboxes them.
   */
  @Override
  public long getLength() {
    switch (this.variant) {
      case 0:
        ElementBase element = this.node;
        double width = (Double)element.attributes.getValue(4160);
        double height = (Double)element.attributes.getValue(4161);
        if (width > 0d && height > 0d) {
          return PackedLong.pack((float)width, (float)height);
        }
    }
    return super.getLength(); 
  }


  /**
   * Reads the low 32 bits of rawValue as float bits, unlike getNumber, which decodes through
   * PackedLong.
   */
  @Override
  public final double getFloat() {
    switch (this.variant) {
      case 0: 
        this.load(); 
        return Float.intBitsToFloat((int)this.rawValue);
    }
    this.load();
    return Float.intBitsToFloat((int)this.rawValue);
  }


  @Override
  public final int getCount() {
    switch (this.variant) {
      case 0: 
        return this.node.getLevel();
    }
    return this.node.getLevel();
  }


  /**
   * Variant 0 never reports a marker. Other variants report one only for a BlockNode whose display
   * type is 6 or 13; a non-block element or a null display gives false.
   */
  @Override
  public final boolean isMarker() {
    switch (this.variant) {
      case 0:
        return false;
      default:
        Class<BlockNode> blockClass = BlockNode.class;
        ElementBase element = this.node;
        element = blockClass.isInstance(element) ? (BlockNode) element : null;
        if (element == null) return false;

        DisplayValue display = element.display;
        if (display == null) return false;

        int p = display.getType();
        if (((p != 6) && (p != 13))) {
          return false;
        } else {
          return true;
        }
    }
  }


  @Override
  public final boolean hasLink() {
    switch (this.variant) {
      case 0:
        return this.node.getLink() != null;
    }
    return this.node.getLink() != null;
  }


  /**
   * The BlockNode cast happens only after the type 18 check succeeds.
   */
  @Override
  public final boolean isAnchor() {
    switch (this.variant) {
      case 0:
        ElementBase element = this.node;
        return element.getNodeType() == 18 && ((BlockNode) element).isAnchored();
    }
    ElementBase element = this.node;
    return element.getNodeType() == 18 && ((BlockNode) element).isAnchored();
  }


  /**
   * Follows the same pattern as isMarker, but returns true only for display type 7.
   */
  @Override
  public final boolean isOutlined() {
    switch (this.variant) {
      case 0:
        return false;
      default:
        Class<BlockNode> blockClass = BlockNode.class;
        ElementBase element = this.node;
        element = blockClass.isInstance(element) ? (BlockNode) element : null;
        if (element == null) return false;

        DisplayValue display = element.display;
        if (display == null) return false;

        int p = display.getType();
        if (!(p != 7)) {
          return true;
        } else {
          return false;
        }
    }
  }


  @Override
  public final boolean isEditable() {
    switch (this.variant) {
      case 0:
        return this.node.isEditable();
    }
    return this.node.isEditable();
  }


  /**
   * Variant 0 asks the element; other variants count an element with zero attributes as empty.
   */
  @Override
  public final boolean isEmptyNode() {
    switch (this.variant) {
      case 0:
        return this.node.isEmpty();
    }
    return this.node.attributes.count() == 0;
  }


  /**
   * Only variant 0 consults the element; the rest answer false.
   */
  @Override
  public final boolean isFixed() {
    switch (this.variant) {
      case 0:
        return this.node.isFixed();
    }
    return false;
  }


  /**
   * In variant 0 the owner is taken only when it has neither a parent nor a host; otherwise the
   * call is ignored and the previous owner stays. Other variants always take it.
   */
  @Override
  public final void setOwner(Block owner) {
    switch (this.variant) {
      case 0:
        if (owner.parent != null) return;
        if (owner.host != null) return;

        this.owner = owner;
        return;
    }
    this.owner = owner;
  }


  @Override
  public boolean hasSize() {
    switch (this.variant) {
      case 0:
        ElementBase element = this.node;
        double width = (Double)element.attributes.getValue(4160); 
        double height = (Double)element.attributes.getValue(4161);
        if (width > 0d && height > 0d) {
          return true;
        }
    }
    return super.hasSize();
  }


  /**
   * Variant 0 answers true for a type 18 element whose composite style is enabled with positive
   * width; every other case defers to the base class.
   */
  @Override
  public boolean hasBox() {
    switch (this.variant) {
      case 0:
        ElementBase element = this.node;
        if (element.getNodeType() == 18) {
          BlockNode blk = (BlockNode) element;
          if (blk.getFormatting().getComposite() != null) {
            CompositeStyle c = blk.getFormatting().getComposite();
            if (c.isEnabled() && c.getWidth() > 0) {
              return true;
            }
          }
        }
    }
    return super.hasBox();
  }


  /**
   * Depends on the variant alone and never touches node; only variant 0 is visible.
   */
  @Override
  public final boolean isHidden() {
    switch (this.variant) {
      case 0:
        return false;
    }
    return true;
  }


  @Override
  public final String getLabel() {
    switch (this.variant) {
      case 0:
        return this.node.getLabelText();
    }
    return this.node.getLabelText();
  }


  /**
   * Variant 0 asks the element; the others defer to the base class.
   */
  @Override
  public boolean isBlock() {
    switch (this.variant) {
      case 0:
        return this.node.isBlockLevel();
    }
    return super.isBlock();
  }

}
