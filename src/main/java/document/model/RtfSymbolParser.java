/*
 * Layer over RtfLexer that turns control words for special characters into text tokens and merges
 * adjacent text tokens into one. Each processTokens call leaves its result in current: either a
 * single non-text token or the merged text held in target. When a non-text token ends a text run,
 * that token is parked in saved and returned by the next call. Callers must therefore keep calling
 * processTokens in order, or the parked token is lost. The bytes of text tokens are decoded
 * through escaper before merging.
 */
package document.model;

import app.io.Charset;
import app.io.NameIndex;
import app.io.StringEscaper;

public final class RtfSymbolParser extends RtfLexer
{
   public static final NameIndex symbolWords;
   /**
    * Decodes the byte stream of text tokens; it must be set before processTokens reads any text.
    */
   public Charset escaper;
   public AttributeEvent current;
   public AttributeEvent target;
   public AttributeEvent saved;
   /**
    * 0 means no text is being merged, 1 means text is collecting in target, and 2 means merged
    * text was just returned while saved still waits.
    */
   public int state;
   public int depthMark;

   public RtfSymbolParser()
   {
   }

   /**
    * Resets the lexer's output token with kind 4, the kind processTokens treats as text, and makes
    * its raw buffer hold only symbol; this is how a control word is replaced by its character.
    */
   public void appendChar( char symbol )
   {
      AttributeEvent token = output;
      token.reset( 4 );
      StringBuilder buffer = token.rawBuffer;
      buffer.setLength( 0 );
      buffer.append( symbol );
   }

   public void processTokens()
   {
      int currentState;
      AttributeEvent token;
      AttributeEvent pending;
      String text;

      currentState = state;
      // State 2 returns the parked token without reading input; any value other than 0, 1 or 2 is
      // rejected.
      if ( currentState != 0 && currentState != 1 )
      {
         if ( currentState ==  2 )
         {
            current = saved;
            saved = null;
            state = 0;
            return;
         }
         throw new IllegalStateException( "Unknown state." );
      }
      while (true)
      {
         readWord();
         token = output;
         if ( token.state == 1 )
         {
            int prefix = UNICODE_PREFIXES.indexOf( token.readText() );
            // Position 0 of UNICODE_PREFIXES stores the control word's number in groupDepth;
            // position 1 uses that stored value to read ahead.
            if ( prefix != 0 )
            {
               if ( prefix ==  1 )
               {
                  int depth = groupDepth;
                  if ( depth > 0 )
                  {
                     // read the pending tokens into the alternate token
                     AttributeEvent previous = output;
                     output = altOutput;
                     pendingDepth = depth;
                     skipping = true;
                     for(; pendingDepth > 0;)
                     {
                        readWord();
                     }
                     resetState();
                     output = previous;
                  }
               }
            }
            else
            {
               groupDepth = output.readInt();
            }
         }
         token = output;
         int kind = token.state;
         if ( kind != 1 )
         {
            // A text token's bytes are decoded with escaper and replace its raw buffer.
            if ( kind ==  4 )
            {
               text = escaper.decode( token.stream.toByteArray() );
               StringBuilder buffer = token.rawBuffer;
               buffer.setLength( 0 );
               buffer.append( text );
            }
         }
         else
         {
            text = token.readText();
            // Each known control word becomes its character through appendChar, which turns the
            // token into text. A word without a case, such as position 15, stays a control word
            // and ends any text run.
            switch (symbolWords.indexOf( text ))
            {
               case 34 :
               {
                  appendChar( (char) 4 );
                  break;
               }
               case 33 :
               {
                  appendChar( (char) 3 );
                  break;
               }
               case 32 :
               {
                  appendChar( (char) 5 );
                  break;
               }
               case 31 :
               {
                  appendChar( (char) 2 );
                  break;
               }
               case 30 :
               {
                  appendChar( '\f' );
                  break;
               }
               case 29 :
               {
                  appendChar( '\\' );
                  break;
               }
               case 28 :
               {
                  appendChar( (char) 8203 );
                  break;
               }
               case 27 :
               {
                  appendChar( (char) 65279 );
                  break;
               }
               case 26 :
               {
                  appendChar( (char) 8205 );
                  break;
               }
               case 25 :
               {
                  appendChar( (char) 8204 );
                  break;
               }
               case 24 :
               {
                  appendChar( (char) 8207 );
                  break;
               }
               case 23 :
               {
                  appendChar( (char) 8206 );
                  break;
               }
               case 22 :
               {
                  appendChar( '\\' );
                  // Position 22 yields a backslash followed by a colon; it is the only case that
                  // yields two characters.
                  StringEscaper.append( ":", output.rawBuffer );
                  break;
               }
               case 21 :
               {
                  appendChar( '}' );
                  break;
               }
               case 20 :
               {
                  appendChar( '{' );
                  break;
               }
               case 19 :
               {
                  appendChar( '\\' );
                  break;
               }
               case 18 :
               {
                  appendChar( (char) 30 );
                  break;
               }
               case 17 :
               {
                  appendChar( (char) 31 );
                  break;
               }
               case 16 :
               {
                  appendChar( (char) 160 );
                  break;
               }
               case 14 :
               {
                  appendChar( (char) 8221 );
                  break;
               }
               case 13 :
               {
                  appendChar( (char) 8220 );
                  break;
               }
               case 12 :
               {
                  appendChar( (char) 8217 );
                  break;
               }
               case 11 :
               {
                  appendChar( (char) 8216 );
                  break;
               }
               case 10 :
               {
                  appendChar( (char) 8226 );
                  break;
               }
               case 9 :
               {
                  appendChar( (char) 8197 );
                  break;
               }
               case 8 :
               {
                  appendChar( (char) 8194 );
                  break;
               }
               case 7 :
               {
                  appendChar( (char) 8195 );
                  break;
               }
               case 6 :
               {
                  appendChar( (char) 8211 );
                  break;
               }
               case 5 :
               {
                  appendChar( (char) 8212 );
                  break;
               }
               case 4 :
               {
                  appendChar( '\t' );
                  break;
               }
               case 3 :
               {
                  appendChar( (char) 11 );
                  break;
               }
               case 2 :
               {
                  appendChar( (char) 14 );
                  break;
               }
               case 1 :
               {
                  appendChar( '\f' );
                  break;
               }
               case 0 :
               {
                  // The numeric argument is cast to char, so only its low 16 bits survive; for
                  // example, -1 becomes 65535.
                  AttributeEvent unicode = output;
                  char code = (char) unicode.readInt();
                  unicode.reset( 4 );
                  StringBuilder buffer = unicode.rawBuffer;
                  buffer.setLength( 0 );
                  buffer.append( code );
                  break;
               }
            }
         }
         token = output;
         current = token;
         pending = target;
         // A non-text token ends the loop; text tokens keep it going, so the whole run is merged
         // before anything is returned.
         if ( token.state != 4 )
            break;
         // consecutive text tokens are collected in the target token
         if ( state != 0 )
         {
            if ( state !=  1 )
               throw new IllegalStateException( "Unexpected state." );
            StringEscaper.append( token.rawBuffer.toString(), pending.rawBuffer );
            continue;
         }
         // First text token of a run: target is reset and receives a copy, because the next read
         // reuses output.
         pending.reset( 4 );
         StringEscaper.append( current.rawBuffer.toString(), pending.rawBuffer );
         state = 1;
      }

      // Example: for the tokens ab, \emdash and \par, the first call puts ab plus the character
      // for \emdash into current and parks \par in saved; the next call returns \par itself. saved
      // is the lexer's output object, which stays valid because the state-2 path returns before
      // readWord runs again.
      if ( state != 0 )
      {
         if ( state !=  1 )
            throw new IllegalStateException( "Unexpected state." );
         saved = token;
         current = pending;
         state = 2;
      }
   }

   static
   {
      symbolWords = new NameIndex( new String[]{"\\u", "\\page", "\\column", "\\line", "\\tab", "\\emdash",
                                                                                           "\\endash", "\\emspace", "\\enspace", "\\qmspace", "\\bullet", "\\lquote", "\\rquote",
                                                                                           "\\ldblquote", "\\rdblquote", "\\'", "\\~", "\\-", "\\_", "\\\\", "\\{", "\\}", "\\:",
                                                                                           "\\ltrmark", "\\rtlmark", "\\zwnj", "\\zwj", "\\zwnbo", "\\zwbo", "\\|", "\\sectnum",
                                                                                           "\\chftn", "\\chatn", "\\chftnsep", "\\chftnsepc"} );
   }
}
