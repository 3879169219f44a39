/*
 * Handler for RTF list level groups that fills one NumberingLevel at a time. startLevel creates
 * the level for an element of type 65 and appends it to listTable. handleLevelControl then routes
 * each level keyword to a setter, handleListText reads the type 66 and type 67 children, and
 * finishLevel tidies the level's attributes. Keywords not in levelKeywords are offered to
 * pictureHandler, then to numberingHandler, and otherwise to handleUnknown. Every handler reads
 * levelState, so startLevel must run first.
 */
package document.model;

import app.io.ListUtil;
import app.io.NameIndex;
import app.io.StringUtils;

public final class ListLevelHandler2 extends ElementResult implements ElementHandler
{

   /**
    * Case numbers in handleLevelControl are positions in this list; for example 4 is \levelstartat
    * and 13 is \levelpicture.
    */
   public static final NameIndex levelKeywords = new NameIndex( new String[]{"\\levelnfc", "\\levelnfcn", "\\leveljc",
      "\\leveljcn", "\\levelstartat", "\\levelold", "\\levelprev", "\\levelprevspace", "\\levelindent", "\\levelspace",
      "\\levelfollow", "\\levellegal", "\\levelnorestart", "\\levelpicture"});
   public final PictureHandler pictureHandler;
   /**
    * The level being filled; startLevel creates it once and every later call reuses it.
    */
   public NumberingLevel levelState;
   public final NumberingHandler numberingHandler;
   public SlotList listTable;

   public ListLevelHandler2( ParseContext parseContext )
   {
      super( parseContext, 0 );
      this.numberingHandler = new NumberingHandler( parseContext, this );
      this.pictureHandler = new PictureHandler( parseContext, this );
   }

   @Override
   public final ChartProperties getParagraphFormat()
   {
      return levelState.getProperties();
   }

   @Override
   public final TableCellStyle getCharacterFormat()
   {
      return levelState.getAttributes();
   }

   @Override
   public final void handleLevelControl( AttributeEvent event )
   {
      String keyword = event.readText();
      // Paired keyword variants share a setter: positions 0 and 1 both set the type, and positions
      // 2 and 3 both set the height.
      switch (levelKeywords.indexOf( keyword ))
      {
         case 0 :
         case 1 :
            levelState.setType( event.readInt() );
            return;
         case 2 :
         case 3 :
            levelState.setHeight( event.readInt() );
            return;
         case 4 :
            levelState.setRepeat( event.readInt() );
            return;
         case 5 :
            levelState.setLocked( event.isNonZeroSingleDigit() );
            return;
         case 8 :
            levelState.setEnd( event.readInt() );
            return;
         case 6 :
            levelState.setHidden( event.isNonZeroSingleDigit() );
            return;
         // Writes unused on the delegate level when one exists, otherwise on this level.
         case 7 :
         {
            NumberingLevel level = levelState;
            boolean value = event.isNonZeroSingleDigit();
            NumberingLevel delegate = level.delegate;
            (delegate != null ? delegate : level).unused = value;
            return;
         }
         case 9 :
            levelState.setStart( event.readInt() );
            return;
         case 10 :
            levelState.setIndent( event.readInt() );
            return;
         case 11 :
            levelState.setFlag( event.isNonZeroSingleDigit() );
            return;
         // A non-zero argument calls setOutlineLevelChecked(-1); a zero argument breaks out of the
         // switch, and the keyword is not offered to the other handlers.
         case 12 :
         {
            if ( event.isNonZeroSingleDigit() )
            {
               levelState.setOutlineLevelChecked( -1 );
               return;
            }
            break;
         }
         case 13 :
         {
            levelState.setIndex( event.readInt() );
            return;
         }
         default :
         {
            // The picture handler is asked first; numberingHandler is consulted only when it
            // declines.
            if ( !pictureHandler.accepts( event ) && !numberingHandler.accepts( event ) )
               handleUnknown( event );
         }
      }
   }

   @Override
   public final void handleListText( AttributeEvent event )
   {
      switch (getElement().node.getType())
      {
         // Each character of the symbol, minus one, must be an index into the level's name that
         // holds a control character; for example, with a name of length 3, the characters 1 and 3
         // check indices 0 and 2. On the first failure the name is cleared to empty and the check
         // stops, and an empty symbol checks nothing.
         case 67 :
         {
            String positions = event.readSymbol();
            String name = levelState.getName();

            int position = 0;
            while (position < positions.length())
            {
               int index = positions.charAt( position ) - 1;
               if ( index < 0 || index > name.length() - 1 ||
                  !NumberingLevel.isControlChar( name.charAt( index ) ) )
               {
                  levelState.setNameChecked( "" );
                  break;
               }
               position += 1;
            }
            break;
         }
         case 66 :
         {
            String text = event.readSymbol();
            if ( StringUtils.isNonEmpty( text ) )
            {
               // the first character holds the length of the text
               int end = Math.min( (int) text.charAt( 0 ), text.length() - 1 );
               levelState.setName( text.substring( 1, end + 1 ) );
            }
            break;
         }
      }
   }

   @Override
   public final void finishLevel()
   {
      if ( getElement().node.getType() == 65 )
      {
         // Attribute 1000's style id is moved into the level's mask and the attribute is removed;
         // then properties 370 and 360 are dropped.
         if ( levelState.getAttributes().contains( 1000 ) )
         {
            levelState.setMask( levelState.getAttributes().getStyleId() );
            levelState.getAttributes().remove( 1000 );
         }
         levelState.getProperties().remove( 370 );
         levelState.getProperties().remove( 360 );
      }
   }

   @Override
   public final ElementResult acceptsElement( ElementNode node )
   {
     switch (node.getType() )
     {
       // Type 66 and 67 children are handled by this same object through handleListText.
       case 66 :
       case 67 :
         return this;
       default :
         return null;
     }
   }

   @Override
   public final void startLevel( AttributeEvent event )
   {
      if ( getElement().node.getType() != 65 )
         return;

      // The index passed to NumberingLevel is the list's size before the add, so it equals the
      // level's position in listTable.items; listTable must already be set.
      if ( levelState == null )
      {
         levelState = new NumberingLevel( context.document, listTable.items.size() );
         ListUtil.add(listTable.items,levelState);
      }
   }
}
