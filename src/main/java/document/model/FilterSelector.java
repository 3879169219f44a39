/*
 * A shorthand CSS property built from several part properties, which subclasses supply through
 * getParts. select turns a declared value list into a style: an empty list gives nothing, a lone
 * inherit or initial keyword expands to every part's inherited or initial value, and anything else
 * goes to the subclass fallback. optimize works the other way, folding the separate part
 * declarations in an Options set into one shorthand declaration made by createValue.
 */
package document.model;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class FilterSelector extends CssProperty {
   @Override
   public final ElementStyle select(ValueArray defaultValue, boolean forPrint, boolean isChild) {
      // An empty value list produces no style at all.
      if (defaultValue.values.size() == 0) {
         return null;
      } else {
         ElementStyle result = null;
         // Only a lone keyword takes this path; inherit mixed with other values goes to
         // selectFallback.
         if (defaultValue.values.size() == 1 && defaultValue.item(0).is(CssValue.INHERIT)) {
            Options b = new Options();
            ShorthandPart[] parts = this.getParts();

            for (int i = 0; i < parts.length; i++) {
               b.add(new ElementStyle(parts[i].property.inheritedValue(forPrint)));
            }

            result = b.toStyle();
         } else if (defaultValue.values.size() == 1 && defaultValue.item(0).is(CssValue.INITIAL)) {
            Options b = new Options();
            ShorthandPart[] parts = this.getParts();

            for (int i = 0; i < parts.length; i++) {
               // A part with no initial value gives null and is left out of the result.
               Property p = parts[i].property.initialValue(forPrint);
               if (p != null) {
                  b.add(new ElementStyle(p));
               }
            }

            result = b.toStyle();
         } else {
            result = this.selectFallback(defaultValue, forPrint, isChild);
         }

         // An empty style is reported as null, so callers check only one "nothing" case.
         return result != null && result.getCount() != 0 ? result : null;
      }
   }

   // Replaces the separate declarations of all parts by one combined declaration
   // when every part is declared and their flags agree.
   public void optimize(Options b) {
      ShorthandPart[] parts = this.getParts();
      ArrayList selectors = new ArrayList(parts.length);
      boolean forPrint = false;
      int important = 0;
      int non_important = 0;

      for (int i = 0; i < parts.length; i++) {
         String s = parts[i].property.name;
         StyleProperty instanceVal = b.declared.get(s);
         // One undeclared part stops the merge and leaves b unchanged.
         if (instanceVal == null) {
            return;
         }

         app.io.ListUtil.append(selectors, instanceVal);
         if (instanceVal.important) {
            important++;
         }

         // This count tracks implicit values, not importance, despite its name.
         if (instanceVal.value.implicit) {
            non_important++;
         }
      }

      // Both flags must be uniform across the parts: for example, four parts with two important
      // are left separate.
      if (selectors.size() > 1 && (important == 0 || important == selectors.size()) && (non_important == 0 || non_important == selectors.size())) {
         Iterator main = selectors.iterator();

         while (main.hasNext()) {
            StyleProperty p = (StyleProperty)main.next();
            // The separate declarations are dropped before the combined one is set.
            b.remove(p.getName());
         }

         // The parts are gathered into a fresh declaration block, which reaches createValue
         // through the style.
         ElementStyle style = new ElementStyle(0);
         DeclarationBlock src = new DeclarationBlock();
         style.block = src;
         src.reset();
         main = selectors.iterator();

         while (main.hasNext()) {
            StyleProperty sp = (StyleProperty)main.next();
            String name = sp.getName();
            src.entries.put(sp, true, name);
         }

         src.complete = true;
         ValueList v = this.createValue(style);
         // After the uniformity check, any important part means all were important, and that
         // becomes the third Property argument.
         if (important != 0) {
            forPrint = true;
         }

         Property shorthand = new Property(v, this.name, forPrint);
         b.set(shorthand);
      }
   }

   public abstract ShorthandPart[] getParts();

   public abstract ValueList createValue(ElementStyle style);

   public abstract ElementStyle selectFallback(ValueArray values, boolean forPrint, boolean isChild);

   public FilterSelector(String name, boolean forPrint) {
      super(name, forPrint);
   }
}
