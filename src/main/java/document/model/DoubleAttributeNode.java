/*
 * A node holding one double value. It can write that value as an XML element with a "val"
 * attribute, copy itself through the subclass factory newInstance, and compare values within
 * 1.0E-10.
 */
package document.model;

import app.io.BlockUtil;
import app.io.Doubles;
import app.io.StringUtils;

public abstract class DoubleAttributeNode extends NumericAttribute {
   public double value;

   /**
    * Writes the element "prefix:localName", then the qualified "val" attribute formatted by
    * PercentParser, then ends it with writeEnd(false). The strict format is used only when the
    * writer's mode is 2.
    */
   public static void writeValue(String localName, String prefix, double value, XmlWriter writer) {
      boolean strictMode;
      if(writer.mode == 2) {
         strictMode = true;
      } else {
         strictMode = false;
      }

      writer.writeText(StringUtils.format("{0}:{1}", prefix, localName));
      String attributeName = Namespaces.qualify(prefix, "val");
      String attributeValue = PercentParser.format(value, strictMode);
      writer.writeAttribute(attributeName, attributeValue);
      writer.writeEnd(false);
   }

   @Override
   public final Copyable copy() {
      // newInstance supplies the concrete subclass; only the value is carried over.
      DoubleAttributeNode copy = this.newInstance();
      copy.value = this.value;
      return copy;
   }

   @Override
   public boolean equals(Object other) {
      // Values within 1.0E-10 count as equal once super.equals has accepted the other object.
      return !super.equals(other)?false:BlockUtil.approxEqual(((DoubleAttributeNode)other).value, this.value, 1.0E-10D);
   }

   @Override
   public int hashCode() {
      return this.getType() ^ Doubles.hash(this.value);
   }

   public abstract DoubleAttributeNode newInstance();
}
