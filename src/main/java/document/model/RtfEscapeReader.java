/*
 * Reads escape sequences from a shared buffer. Each read method calls prepare before touching
 * buffer, then either reads up to a marker such as \x with readUntil or reads a token with
 * readToken. escapeWidth reports the length of a known escape name, and toNode hands construction
 * to FontSpecHolder.
 */
package document.model;

import app.io.NameIndex;

public final class RtfEscapeReader extends FormulaField implements TokenSource, EscapeSink
{

   public static final NameIndex escapeNames;

   @Override
   public final boolean isIgnorable()
   {
      prepare();
      return buffer.hasPrefix( "\\!" );
   }

   @Override
   public final int escapeWidth( String name )
   {
      // Positions come from escapeNames: \! gives 1, the other six names give 2, and any unknown
      // name gives 0.
      switch (escapeNames.indexOf( name ))
      {
         case 3 :
         case 4 :
         case 5 :
         case 6 :
         case 1 :
         case 2 :
            return 2;
         case 0 :
            return 1;
         default :
            return 0;
      }
   }

   @Override
   public final String readHex()
   {
      prepare();
      return buffer.readUntil( "\\x", false );
   }

   @Override
   public final String readRaw()
   {
      this.prepare();
      return buffer.readToken( 0, true, false );
   }

   @Override
   public final String readChar()
   {
      prepare();
      return buffer.readUntil( "\\c", false );
   }

   @Override
   public final String readTab()
   {
      prepare();
      return buffer.readUntil( "\\t", false );
   }

   @Override
   public final AbstractNode toNode()
   {
      return FontSpecHolder.buildNode( this );
   }

   @Override
   public final String readEscape()
   {
      this.prepare();
      return buffer.readToken( 1, true, false );
   }

   @Override
   public final String readNewline()
   {
      prepare();
      return buffer.readUntil( "\\n", false );
   }

   static
   {
      // The order must match the cases in escapeWidth.
      escapeNames = new NameIndex( new String[]{"\\!", "\\c", "\\e", "\\m", "\\n", "\\t", "\\x"} );
   }
}
