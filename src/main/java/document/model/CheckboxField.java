/*
 * Builds a checkbox form field from storage, setting checked when the field's markup parses to an
 * input element that carries a checked attribute.
 */
package document.model;

import app.io.Storage;
import app.io.StringSource;

public final class CheckboxField extends FormField {
   public boolean checked;

   public CheckboxField(Storage storage) {
      super(storage);
      String markup = this.markup;
      StyleWriter options = new StyleWriter(2);
      StringSource source = new StringSource(markup);

      ParsedDocument document;
      try {
         document = ParsedDocument.parse(source, options, false);
      } finally {
         // The source is closed even if parsing throws.
         source.close();
      }

      // Only the attribute's name is tested and its value is never read, so checked="false" still
      // sets checked.
      for (XmlAttribute attribute : (Iterable<XmlAttribute>)((Container2)document.payload).findChild("input").items) {
         if ("checked".equals(attribute.name)) {
            this.checked = true;
            break;
         }
      }
   }
}
