/*
 * Keeps the element that last received a direction, and writes a "dir" attribute of "rtl" or "ltr"
 * on the renderer when that element lies inside the given parent.
 */
package document.model;

import app.io.NameIndex;

public final class DirectionState {
   public boolean dirty;
   public byte pending;
   public int depth;
   public ContentItem anchor;
   public Document2 container;
   public Renderer renderer;

   /**
    * If the stored anchor is null or outside parent, it is replaced: by parent for right-to-left,
    * by null for left-to-right. The attribute is then written only when the anchor is parent or
    * one of its descendants. So a right-to-left call with a non-null parent always writes "rtl",
    * while "ltr" is written only for an anchor already inside parent. dirty and pending are reset
    * on every call.
    */
   public final void updateDirection(ParentNode parent, boolean rightToLeft) {
      boolean inside = true;
      ContentItem current = this.anchor;
      NameIndex keywords = TextUtils2.KEYWORDS;
      boolean outside;
      if(current != null && parent != null) {
         if(current == parent) {
            outside = false;
         } else {
            outside = !current.isDescendantOf(parent);
         }
      } else {
         outside = true;
      }

      if(outside) {
         if(rightToLeft) {
            this.anchor = parent;
         } else {
            this.anchor = null;
         }
      }

      current = this.anchor;
      if(current != null && parent != null) {
         if(current != parent) {
            inside = current.isDescendantOf(parent);
         }
      } else {
         inside = false;
      }

      if(inside) {
         Attributes attributes = this.renderer.attributes;
         String attributeName = "dir";
         String direction;
         if(rightToLeft) {
            direction = "rtl";
         } else {
            direction = "ltr";
         }

         attributes.setAttribute(attributeName, direction);
      }

      this.dirty = false;
      this.pending = -1;
   }
}
