package document.model;

import app.io.NameIndex;

/**
 * Field kind that classifies its switches and builds its own box.
 */
public final class TextFieldKind extends FormulaField implements EscapeSink {
   public static final NameIndex SWITCHES = new NameIndex(new String[]{"\\b", "\\u", "\\f"});

   @Override
   public final int kindOf(String switchName) {
      int index = SWITCHES.indexOf(switchName);
      switch(index) {
      case 0:
      case 1:
         return 1;
      case 2:
         return 2;
      default:
         return 0;
      }
   }

   @Override
   public final Box createBox() {
      return BoxBuilder.build(this);
   }
}
