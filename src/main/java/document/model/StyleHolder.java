package document.model;

import app.io.StateFactory;

public final class StyleHolder extends Element
{
   public StateFactory styleRef;
   public Object sheet;

   public StyleHolder parent;
   public String tagName;
   public int kind;
   public ElementChildren children;
   public Property styleAttributes;

   public StyleHolder()
   {
   }

   public StyleHolder(String tagName, int kind)
   {
      this.tagName = tagName;
      this.kind = kind;
   }

   // The element's attributes, its display type and the width of its list marker.
   public document.NamedList attributes;
   public int displayType;
   public double markerWidth;

   public ComputedStyle getComputedStyle()
   {
      return null;
   }

   /**
    * A copy of this element without its children or parent.
    */
   public StyleHolder shallowCopy()
   {
      StyleHolder copy = new StyleHolder(tagName, kind);
      copy.styleRef = styleRef;
      copy.sheet = sheet;
      copy.styleAttributes = styleAttributes;
      copy.attributes = attributes;
      copy.displayType = displayType;
      copy.markerWidth = markerWidth;
      copy.children = new ElementChildren();
      return copy;
   }

}
