/*
 * Decodes a quoted-printable slice of a string into bytes written to a StreamReader; encodingNames
 * lists the two transfer encoding names.
 */
package document.model;

import app.io.NameIndex;
import app.io.StreamReader;
import app.io.StringUtils;

public abstract class QuotedPrintableDecoder {
    public static final NameIndex encodingNames;

    public QuotedPrintableDecoder() {
        super();
    }

    /**
     * Reads text from start up to start + count and writes one byte for each plain character;
     * because of the cast, a character above 255 keeps only its low byte.
     */
    public static void decodeQuotedPrintable( StreamReader output, String text, int start, int count ) {
        int end = count + start;
        int position = start;
        while(position < end) {
            char current = text.charAt( position );
            int next = position + 1;
            if(current == 61) {
                int second = position + 2;
                // An = needs two more characters before end; an = in the last two positions is
                // written as a plain byte.
                if(second < end ) {
                    char high = text.charAt( next );
                    char low = text.charAt( second );
                    position += 3;
                    // "=" followed by CR LF is a soft line break
                    if(high == 13 && low == 10) {
                        continue;
                    }
                    // Example: =3D gives 3 * 16 + 13 = 61. Otherwise a literal = is written, and
                    // decoding resumes after the two characters already consumed.
                    if( StringUtils.isHexDigit( high ) && StringUtils.isHexDigit( low )) {
                        output.writeByte(  ( (byte) (StringUtils.hexValue( high ) * 16 + StringUtils.hexValue( low )) ) );
                        continue;
                    }

                    output.writeByte( (byte) 61 );
                    continue;
                }
            }

            output.writeByte(  ( (byte) current ) );
            position = next;
        }
    }

    static {
       encodingNames = new NameIndex( new String[]{"quoted-printable", "base64"} );
    }
}
