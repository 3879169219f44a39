/*
 * Solid fill whose color is stored as hex text and turned into an opaque ARGB value only when
 * computeColor is called. fromColorCode builds that text from a ByteState. equals and hashCode
 * combine the base Fill state with the text, and copy carries text, raw name and base state into a
 * new instance.
 */
package document.model;

import app.io.ByteState;
import app.io.ListUtil;
import app.io.NumberFormatter;
import app.io.StringUtils;

public final class ColorValue extends Fill {

  public String rawName;
  public String colorText = "";
  public ByteState color;

  public ColorValue() {
  }

  public ColorValue(ByteState color) {
    this.color = color;
  }

  
  public static ColorValue fromColorCode(ByteState colorCode) {
    ColorValue cv = new ColorValue();
    // The formatted hex string loses its first two characters before it is stored, and
    // computeColor later parses this stored text.
    cv.colorText = NumberFormatter.toHex(colorCode.value).substring(2);
    return cv;
  }


  @Override
  public final int getKind() {
    return 0;
  }


  @Override
  public final boolean hasValue() {
    return !StringUtils.isBlank(this.colorText);
  }


  @Override
  public final ByteState computeColor(EvalScope scope) {
    // A color with blank text yields EMPTY, and parsing happens only when the text is present.
    if (this.hasValue() == false) {
      return ByteState.EMPTY; 
    } else {
      
      // OR-ing with 0xFF000000 sets the top byte, so the result is fully opaque whatever the text
      // holds.
      int argb = NumberFormatter.parseHex(this.colorText) | 0xFF000000; 
      return new ByteState(argb);
    }
  }


  @Override
  public final boolean equals(Object other) {
    if (super.equals(other) == true) {
      if (ListUtil.areEqual(((ColorValue)other).colorText, this.colorText) == true) {
        return true;
      }
      else {
        return false;
      }
    }
    else {
      return false;
    }
  }


  @Override
  public final int hashCode() {
    return super.hashCode() ^ this.colorText.hashCode();
  }


  @Override
  public final Fill copy() {
    ColorValue fillCopy = new ColorValue();
    fillCopy.colorText = this.colorText;
    fillCopy.rawName = this.rawName;
    this.copyBaseTo(fillCopy);
    return fillCopy;
  }
}
