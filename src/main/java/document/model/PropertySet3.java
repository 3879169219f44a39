/*
 * Stores properties in a PropertyTable keyed by small ints, and links each new set to the shared
 * DEFAULTS through the table's root. copy clones the set and its table, then replaces the values
 * at keys 8, 11 and 12 with copies made by ObjectValue.copy, a new list and AbstractNode.copyOf.
 */
package document.model;

import app.io.ImageRelationship;
import app.io.ListUtil;
import java.util.ArrayList;

public final class PropertySet3 implements Cloneable {
   public static final PropertySet3 DEFAULTS;
   public PropertyTable store;

   static {
      // DEFAULTS is built with the same constructor while the field is still null, so its own root
      // gets null defaults and the chain ends there.
      PropertySet3 defaults = new PropertySet3();
      DEFAULTS = defaults;
      Integer zero = 0;
      DEFAULTS.set(0, zero);
      DEFAULTS.set(1, zero);
      DEFAULTS.set(2, (Object)null);
      DEFAULTS.set(3, Boolean.FALSE);
      DEFAULTS.set(4, Boolean.TRUE);
      DEFAULTS.set(5, Boolean.TRUE);
      DEFAULTS.set(6, Boolean.TRUE);
      DEFAULTS.set(7, Boolean.FALSE);
      DEFAULTS.set(8, (Object)null);
      DEFAULTS.set(9, (Object)null);
      DEFAULTS.set(10, 1);
      DEFAULTS.set(11, (Object)null);
      DEFAULTS.set(12, (Object)null);
   }

   public PropertySet3() {
      PropertyTable table = new PropertyTable();
      this.store = table;
      CurveD root = new CurveD();
      root.defaults = DEFAULTS;
      table.root = root;
   }

   public final void set(int key, Object value) {
      this.store.put(key, value);
   }

   public final Object get(int key) {
      return this.store.values.get(key);
   }

   public final PropertySet3 copy() {
      PropertySet3 copy;
      try {
         copy = (PropertySet3)this.clone();
      } catch (CloneNotSupportedException e) {
         throw new IllegalStateException(e);
      }

      // The table is copied explicitly because clone would leave both sets pointing at one
      // PropertyTable.
      copy.store = this.store.copy();
      ObjectValue objectValue = (ObjectValue)this.get(8);
      if (objectValue != null) {
         copy.set(8, objectValue.copy());
      }

      // Key 11 holds Integers, which are appended one by one to a fresh list, so later edits to
      // either list do not reach the other.
      ArrayList list = (ArrayList)this.get(11);
      if (list != null) {
         ArrayList listCopy = new ArrayList();
         int size = list.size();

         for(int i = 0; i < size; ++i) {
            Integer item = (Integer)list.get(i);
            ListUtil.append(listCopy, item);
         }

         copy.set(11, listCopy);
      }

      ImageRelationship relationship = (ImageRelationship)this.get(12);
      if (relationship != null) {
         copy.set(12, AbstractNode.copyOf(relationship));
      }

      return copy;
   }
}
