/*
 * Static helpers that read chart elements from the reader in a ParseContext2, turning each
 * attribute or child name into its position in elementNames and acting on fixed positions. Each
 * parse method runs in two passes. First it pulls the current element's attributes with
 * nextElement(true) until none remain. Then it calls resetCursor and steps through the children
 * while isAt(0, name) still holds for the element. Attributes without a handler go to addAttribute
 * with the element's name, and every numeric case in this class is a position in elementNames.
 */
package document.model;

import app.io.AttributeToken;
import app.io.NameIndex;

public abstract class ChartElementParser
{
       /**
        * Name table shared by every parse method; position 25 is style-name, 36 is x, 37 is y, 38
        * is cell-range and 39 is p.
        */
       public static final NameIndex elementNames;

       /**
        * Maps a chart type name to a small code: positions 90 to 101 of elementNames give 0 to 11,
        * so chart:area gives 0 and chart:surface gives 11. chart:bar, at position 91, has no case
        * and falls to the default 1, as does any name outside that range.
        */
       public static int elementCode( String name )
       {
           switch(elementNames.indexOf(name))
           {
               case 90:{
                   return 0;
               }
               case 92:{
                   return 2;
               }
               case 93:{
                   return 3;
               }
               case 94:{
                   return 4;
               }
               case 95:{
                   return 5;
               }
               case 96:{
                   return 6;
               }
               case 97:{
                   return 7;
               }
               case 98:{
                   return 8;
               }
               case 99:{
                   return 9;
               }
               case 100:{
                   return 10;
               }
               case 101:{
                   return 11;
               }
               default:{
                   return 1;
               }
           }
       }

       /**
        * Builds a ContextPart for a data-label element. Its style-name attribute becomes the
        * part's label, the x and y attributes are passed over with skipElement, and any other
        * attribute goes to addAttribute under data-label.
        */
       public static ContextPart parseDataLabels( ParseContext2 parser )
       {
           ContextPart root = new ContextPart( parser.contentContext );

           while (true)
           {
               boolean hasNext = parser.reader.nextElement( true );
               NameIndex names = ChartElementParser.elementNames;
               if ( !hasNext )
               {
                   break;
               }
               int code = names.indexOf(  ( (AttributeToken) parser.reader.token).name() );
               if ( code != 25 )
               {
                   if ( code != 36 )
                   {
                       if ( code != 37 )
                       {
                           parser.addAttribute( "data-label", ( (AttributeToken) parser.reader.token).name() );
                       }
                       else
                       {
                           parser.reader.skipElement();
                       }
                   }
                   else
                   {
                     parser.reader.skipElement();
                   }
               }
               else
               {
                   root.label = ( (AttributeToken) parser.reader.token).value();
               }
           }

           // Second pass over the element's children, run while the reader is still inside
           // data-label: a p child, position 39, has its text content read, and every other child
           // is passed over with advance.
           for (parser.reader.resetCursor(); parser.reader.isAt(  0, "data-label" );)
           {
               int code = ChartElementParser.elementNames.indexOf(  ( (AttributeToken) parser.reader.token).name() );
               if ( code != 39 )
               {
                   parser.reader.advance();
               }
               else
               {
                   ( (AttributeToken) parser.reader.token).textContent();
               }
           }

           return root;
       }

       /**
        * Returns the style-name attribute's value, or null when the element has none. The
        * element's own name is captured before the attribute loop moves the reader, and it is used
        * both to tag unhandled attributes and to bound the child loop.
        */
       public static String parseTitleText( ParseContext2 parser )
       {
           String string_title = ( (AttributeToken) parser.reader.token).name();
           String styleName = null;

           while (true)
           {
               boolean hasNext = parser.reader.nextElement( true );
               NameIndex names = ChartElementParser.elementNames;
               if ( !hasNext )
               {
                   break;
               }
               if ( names.indexOf(  ( (AttributeToken) parser.reader.token).name() ) != 25 )
               {
                   parser.addAttribute( string_title, ( (AttributeToken) parser.reader.token).name() );
               }
               else
               {
                   styleName = ( (AttributeToken) parser.reader.token).value();
               }
           }

           // Each child is stepped over with advance; nothing from the children is stored.
           for (parser.reader.resetCursor(); parser.reader.isAt(  0, string_title );)
           {
               ChartElementParser.elementNames.indexOf(  ( (AttributeToken) parser.reader.token).name() );
               parser.reader.advance();
           }

           return styleName;
       }

       /**
        * Builds a ChartTitle from a title element. x and y start as NaN, so a caller can tell a
        * missing coordinate from a parsed one; when present they are converted by
        * LengthParser.parseLength. The style-name value is stored in text, and the text of a p
        * child is stored in title.
        */
       public static ChartTitle parseChartTitle( ParseContext2 parser )
       {
           ChartTitle root = new ChartTitle( parser.contentContext );
           root.x = Double.NaN;
           root.y = Double.NaN;

           while (true)
           {
               boolean hasNext = parser.reader.nextElement( true );
               NameIndex names = ChartElementParser.elementNames;
               if ( !hasNext )
               {
                   break;
               }
               int code = names.indexOf(  ( (AttributeToken) parser.reader.token).name() );
               if ( code != 25 )
               {
                   // 36 is x and 37 is y; any name without a case goes to addAttribute under
                   // chart:title.
                   switch(code)
                   {
                       case 36:{
                           root.x = LengthParser.parseLength(  ( (AttributeToken) parser.reader.token).value() );
                           break;
                       }
                       case 37:{
                           root.y = LengthParser.parseLength(  ( (AttributeToken) parser.reader.token).value() );
                           break;
                       }
                       case 38:{
                           ( (AttributeToken) parser.reader.token).value();
                           break;
                       }
                       default:{
                           parser.addAttribute( "chart:title", ( (AttributeToken) parser.reader.token).name() );
                           break;
                       }
                   }
               }
               else
               {
                   root.text = ( (AttributeToken) parser.reader.token).value();
               }
           }

           // While the reader stays inside the title element, a p child's text content is stored
           // in title and any other child is passed over with advance.
           for (parser.reader.resetCursor(); parser.reader.isAt(  0, "title" );)
           {
               int code = ChartElementParser.elementNames.indexOf(  ( (AttributeToken) parser.reader.token).name() );
               if ( code != 39 )
               {
                   parser.reader.advance();
               }
               else
               {
                   root.title = ( (AttributeToken) parser.reader.token).textContent();
               }
           }

           return root;
       }

       static {
           // Order matters, because every case number in this class is an index into this array:
           // for example position 25 is style-name, and positions 90 to 101 are the chart type
           // names used by elementCode.
           elementNames = new NameIndex( new String[] { "automatic-styles", "body", "font-face-decls", "scripts", "chart", "text", "database", "drawing", "image", "presentation", "spreadsheet", "user-field-decls", "calculation-settings", "consolidation", "content-validations", "database-ranges", "data-pilot-tables", "dde-links", "label-ranges", "named-expressions", "alphabetical-index-auto-mark-file", "dde-connection-decls", "sequence-decls", "variable-decls", "class", "style-name", "height", "width", "column-mapping", "row-mapping", "table", "legend", "plot-area", "title", "footer", "subtitle", "x", "y", "cell-range", "p", "data-source-has-labels", "ambient-color", "distance", "focal-length", "lighting-mode", "projection", "shade-mode", "shadow-slant", "transform", "vpn", "vrp", "vup", "cell-range-address", "axis", "series", "stock-gain-marker", "stock-loss-marker", "stock-range-line", "floor", "wall", "light", "attached-axis", "label-cell-address", "values-cell-range-address", "data-point", "data-label", "domain", "error-indicator", "mean-value", "regression-curve", "repeated", "dimension", "name", "categories", "grid", "major", "minor", "legend-align", "legend-position", "legend-expansion", "legend-expansion-aspect-ratio", "z", "bottom-end", "bottom-start", "top-end", "top-start", "bottom", "end", "start", "top", "chart:area", "chart:bar", "chart:bubble", "chart:circle", "chart:filled-radar", "chart:gantt", "chart:line", "chart:radar", "chart:ring", "chart:scatter", "chart:stock", "chart:surface" } );
       }
}
