/*
 * Reads tracked changes among table cell properties, namely tcPrChange, cellIns and cellDel,
 * chosen by position in tableChangeTagNames. It returns true when it handles the element and false
 * for any other name. A property change keeps a copy of the earlier properties, compared against
 * the new ones, and attaches it with the change's author and date. Insertions and deletions go to
 * TrackChangeReader.readCellRevision with 0 and 1.
 */
package document.model;

import app.io.NameIndex;

public final class TableChangeHandler extends CellMarkHandler {
   public static final NameIndex tableChangeTagNames = new NameIndex(new String[]{"tcPrChange", "cellIns", "cellDel"});

   public TableChangeHandler(DocxWriterBase writer) {
      super(writer);
   }

   @Override
   public final boolean readTableChange(String name, ElementContext context, ParagraphStyle properties) {
      switch(tableChangeTagNames.indexOf(name)) {
      case 0:
         NameIndex tagNames = TrackChangeReader.tagNames;
         ElementCursor cursor = context.cursor();
         // The TrackedChange read from the cursor supplies the author and date attached below.
         TrackedChange change = new TrackedChange(cursor);

         while(cursor.findNextMatch(0, "tcPrChange")) {
            String childName = cursor.owner.getName();
            if(TrackChangeReader.tagNames.indexOf(childName) == 4) {
               // keep a copy of the current properties, then read the changed ones in their place
               NodeStyle previous = (NodeStyle)properties.deepClone();
               properties.clear();
               CellPropertyReader.INSTANCE.read(context, properties);
               previous.compareWith(properties, -1);
               properties.setChange(new NoteReference(previous, change.author, change.date));
            } else {
               cursor.skipToElementEnd();
            }
         }

         return true;
      case 1:
         TrackChangeReader.readCellRevision(context, properties, 0);
         return true;
      case 2:
         TrackChangeReader.readCellRevision(context, properties, 1);
         return true;
      default:
         return false;
      }
   }
}
