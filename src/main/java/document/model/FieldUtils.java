/*
 * Maps field code text to numeric field kinds and sorts those kinds into groups used elsewhere in
 * the model. The first static block fills fieldKinds with every name, aliases included, and fills
 * fieldNames with primary names only. fieldTypeOf trims a code, takes its first word and looks it
 * up. The visibility checks work out a field's kind again from its code and compare it with the
 * stored kind. openImageSource turns a picture URL or path into an image source. Static fields are
 * initialised in textual order, so fieldKinds and fieldNames must stay above the registering
 * block.
 */
package document.model;

import app.io.KeywordMap;
import app.io.NameIndex;
import app.io.NameRegistry;
import app.io.ParseContext;
import app.io.PathCheck;
import app.io.PatternMatch;
import app.io.NodeStack;
import app.io.StateFactory;
import app.io.StringUtils;
import app.io.UriParts;
import app.io.UriUtils;
import app.io.FileImageSource;

public abstract class FieldUtils
{

//////////////////////////////////////////////////////////////////////////////////////////
// static ctor
//////////////////////////////////////////////////////////////////////////////////////////

    public static final NameRegistry fieldKinds = new NameRegistry(false);
    /**
     * Receives only names registered as primary, so each kind is entered here under its main name
     * alone.
     */
    public static final StateFactory fieldNames = new StateFactory(0);
    /**
     * Matches an optional double quote and backslash, then captures the run of printable ASCII
     * characters other than space and double quote; the closing quote is optional.
     */
    public static final KeywordMap quotedArgPattern =
            new KeywordMap("^\\\"?\\\\?([\\w!#-~]*)\\\"?", 0);

    static
    {
        // Kind 0 is registered first; fieldTypeOf also returns 0 for blank or unrecognised codes,
        // so 0 marks a code with no known kind.
        registerFieldType(0, "", true);
        registerFieldType(34, "=", true);
        registerFieldType(81, "ADDIN", true);
        registerFieldType(93, "ADDRESSBLOCK", true);
        registerFieldType(84, "ADVANCE", true);
        registerFieldType(38, "ASK", true);
        registerFieldType(17, "AUTHOR", true);
        registerFieldType(54, "AUTONUM", true);
        registerFieldType(53, "AUTONUMLGL", true);
        registerFieldType(52, "AUTONUMOUT", true);
        registerFieldType(79, "AUTOTEXT", true);
        registerFieldType(89, "AUTOTEXTLIST", true);
        registerFieldType(63, "BARCODE", true);
        registerFieldType(100500, "BIBLIOGRAPHY", true);
        registerFieldType(92, "BIDIOUTLINE", true);
        registerFieldType(1980, "CITATION", true);
        registerFieldType(19, "COMMENTS", true);
        registerFieldType(80, "COMPARE", true);
        registerFieldType(21, "CREATEDATE", true);
        registerFieldType(40, "DATA", true);
        registerFieldType(78, "DATABASE", true);
        registerFieldType(31, "DATE", true);
        registerFieldType(45, "DDE", true);
        registerFieldType(46, "DDEAUTO", true);
        registerFieldType(6301, "DISPLAYBARCODE", true);
        registerFieldType(6302, "MERGEBARCODE", true);
        registerFieldType(85, "DOCPROPERTY", true);
        registerFieldType(64, "DOCVARIABLE", true);
        registerFieldType(25, "EDITTIME", true);
        registerFieldType(58, "EMBED", true);
        registerFieldType(49, "EQ", true);
        registerFieldType(29, "FILENAME", true);
        registerFieldType(69, "FILESIZE", true);
        registerFieldType(39, "FILLIN", true);
        registerFieldType(5, "FOOTNOTEREF", true);
        registerFieldType(70, "FORMTEXT", true);
        registerFieldType(71, "FORMCHECKBOX", true);
        registerFieldType(83, "FORMDROPDOWN", true);
        registerFieldType(47, "GLOSSARY", true);
        registerFieldType(50, "GOTOBUTTON", true);
        registerFieldType(94, "GREETINGLINE", true);
        registerFieldType(88, "HYPERLINK", true);
        registerFieldType(7, "IF", true);
        registerFieldType(55, "IMPORT", true);
        registerFieldType(36, "INCLUDE", true);
        registerFieldType(67, "INCLUDEPICTURE", true);
        registerFieldType(68, "INCLUDETEXT", true);
        registerFieldType(8, "INDEX", true);
        registerFieldType(14, "INFO", true);
        registerFieldType(18, "KEYWORDS", true);
        registerFieldType(20, "LASTSAVEDBY", true);
        registerFieldType(56, "LINK", true);
        registerFieldType(90, "LISTNUM", true);
        registerFieldType(51, "MACROBUTTON", true);
        registerFieldType(59, "MERGEFIELD", true);
        registerFieldType(44, "MERGEREC", true);
        registerFieldType(75, "MERGESEQ", true);
        registerFieldType(41, "NEXT", true);
        registerFieldType(42, "NEXTIF", true);
        registerFieldType(72, "NOTEREF", true);
        registerFieldType(28, "NUMCHARS", true);
        registerFieldType(26, "NUMPAGES", true);
        registerFieldType(27, "NUMWORDS", true);
        registerFieldType(87, "OCX", true);
        registerFieldType(33, "PAGE", true);
        registerFieldType(37, "PAGEREF", true);
        registerFieldType(48, "PRINT", true);
        registerFieldType(23, "PRINTDATE", true);
        registerFieldType(77, "PRIVATE", true);
        // Aliases pass false, so they resolve to a kind but never enter fieldNames; PRIVE and
        // PRIVATESPAN both resolve to 77, like PRIVATE.
        registerFieldType(77, "PRIVE", false);
        registerFieldType(77, "PRIVATESPAN", false);
        registerFieldType(35, "QUOTE", true);
        registerFieldType(11, "RD", true);
        registerFieldType(3, "REF", true);
        registerFieldType(24, "REVNUM", true);
        registerFieldType(22, "SAVEDATE", true);
        registerFieldType(65, "SECTION", true);
        registerFieldType(66, "SECTIONPAGES", true);
        registerFieldType(12, "SEQ", true);
        registerFieldType(6, "SET", true);
        registerFieldType(95, "SHAPE", true);
        registerFieldType(43, "SKIPIF", true);
        registerFieldType(10, "STYLEREF", true);
        registerFieldType(16, "SUBJECT", true);
        registerFieldType(57, "SYMBOL", true);
        registerFieldType(74, "TA", true);
        registerFieldType(9, "TC", true);
        // TE and INHALT are aliases that resolve to the TC kind.
        registerFieldType(9, "TE", false);
        registerFieldType(9, "INHALT", false);
        registerFieldType(30, "TEMPLATE", true);
        registerFieldType(32, "TIME", true);
        registerFieldType(15, "TITLE", true);
        registerFieldType(73, "TOA", true);
        registerFieldType(13, "TOC", true);
        registerFieldType(62, "USERADDRESS", true);
        registerFieldType(61, "USERINITIALS", true);
        registerFieldType(60, "USERNAME", true);
        registerFieldType(4, "XE", true);
        // EX and E are aliases that resolve to the XE kind.
        registerFieldType(4, "EX", false);
        registerFieldType(4, "E", false);
    }

    /**
     * By the registrations above, true for TOC, INCLUDE, IMPORT, FORMTEXT, AUTOTEXT, HYPERLINK,
     * INCLUDEPICTURE and INCLUDETEXT.
     */
    public static boolean isNoteFieldType(int type)
    {
        return type == 13 || type == 36 || type == 55 || type == 70 || type == 79 || type == 88 || type == 67 || type == 68;
    }

    /**
     * 6 and 38 are the kinds registered as SET and ASK.
     */
    public static boolean isSetOrAskType(int type)
    {
        return type == 6 || type == 38;
    }

    /**
     * Returns 1 for kind 0 and for NEXT, NEXTIF and SKIPIF. Returns 0 for the listed button,
     * AUTONUM, barcode, SYMBOL, LISTNUM, form check box and dropdown, BIDIOUTLINE, PRINT and
     * ADVANCE kinds, and for every isIndexType kind. Returns 2 for all others, unregistered
     * numbers included. Example: 4 (XE) misses the switch and returns 0 through isIndexType; 33
     * (PAGE) returns 2.
     */
    public static int classifyFieldType(int type)
    {
        switch (type) {
            case 0:
                return 1;

            case 41:
            case 42:
            case 43:
                return 1;

            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 63:
            case 57:
            case 90:
            case 83:
            case 71:
            case 92:
            case 48:
            case 6301:
            case 84:
                return 0;
        }
        if (isIndexType(type))
            return 0;
        else
            return 2;
    }

    /**
     * FORMTEXT, FORMCHECKBOX and FORMDROPDOWN, by the registrations above.
     */
    public static boolean isFormFieldType(int type)
    {
        switch (type) {
            case 70:
            case 71:
            case 83:
                return true;
        }
        return false;
    }

    /**
     * XE, TC, TA, RD and PRIVATE; PRIVATE's aliases share 77 and so count too.
     */
    public static boolean isIndexType(int type)
    {
        switch (type) {
            case 4:
            case 9:
            case 74:
            case 11:
            case 77:
                return true;
        }
        return false;
    }

    /**
     * SECTIONPAGES, SECTION, PAGE, PAGEREF and NUMPAGES.
     */
    public static boolean isSectionType(int type)
    {
        switch (type) {
            case 66:
            case 65:
            case 33:
            case 37:
            case 26:
                return true;
        }
        return false;
    }

    /**
     * Descends from parent through first children (forward) or last children, stopping at the
     * first node that is not a container, has role 6 or has node type 5. An empty container is
     * returned as is, except type 8, which gets a new TextSpan child so the walk can go on into
     * it; a call can therefore change the tree.
     */
    public static ContentItem seekFieldBoundary(ParentNode parent, boolean forward)
    {
        ContentItem res;
        for (res = parent; res.isContainer() && res.classifyRole() != 6 && res.getNodeType() != 5;) {
            if (!((ParentNode)res).hasChildNodes()) {
                if (res.getNodeType() != 8)
                    return res;
                // an empty node of type 8 gets an empty text child to descend into
                ((ParentNode)res).appendChild(new TextSpan(res.getDocumentRoot(), ""));
            }
            if (forward)
                res = ((ParentNode)res).firstChild;
            else
                res = ((ParentNode)res).lastChild;
        }

        return res;
    }

    /**
     * An empty box is never a field start; otherwise only a position node of type 24 counts.
     */
    public static boolean isFieldStart(Box box)
    {
        return !box.isEmpty() && box.position.node.getNodeType() == 24;
    }

    /**
     * Example: \* and \@ return true, while \t is in neither list and returns false.
     */
    public static boolean isSwitchOrFormat(String text)
    {
        return isSingleCharSwitch(text) || "\\*".equals(text);
    }

    public static boolean isSingleCharSwitch(String text)
    {
        // Only the two entries of switchPrefixes give index 0 or 1, so any other text fails.
        int index = switchPrefixes.indexOf(text);
        return index == 0 || index == 1;
    }

    /**
     * Example: " PAGE \* Arabic " trims to "PAGE \* Arabic", the pattern captures PAGE, and
     * fieldKinds gives 33. "=A1*2" returns 34 without any lookup. An unregistered first word
     * returns 0.
     */
    public static int fieldTypeOf(String fieldDef)
    {
        String def = StringUtils.trim(fieldDef, StringUtils.DEFAULT_WHITESPACE);
        if (!StringUtils.isNotEmpty(def)) {
            return 0;
        }
        else
        {
            char firstChar = def.charAt(0);
            if (firstChar == '=')
                return 34;
            // the last captured group holds the field name
            PatternMatch match = quotedArgPattern.match(def);
            String firstArg = match.groups().count() > 0 ? (String)match.groups().get(match.groups().count() - 1).value : "";
            int fieldType = fieldKinds.getInt(firstArg);
            // A name missing from fieldKinds gives the registry's no-entry value, which is
            // reported as 0.
            if (NameRegistry.isNoEntry(fieldType))
                return 0;
            else
                return fieldType;
        }
    }

    /**
     * For kinds 0 and 2 the field code is read again through the node's converter and judged by
     * isVisibleResult; any other kind counts only when it is SET or ASK.
     */
    public static boolean isPlainTextRun(BaseNode4 node)
    {
        int curType = node.kind;
        if(curType == 0 || curType == 2) {
            DocumentConverter converter = DocumentConverter.fromModelChecked(node);
            return isVisibleResult((FieldBlock)converter.source, converter.getCurrentNode());
        } else {
            return isSetOrAskType(curType);
        }
    }

    /**
     * Uses the attached document's styles when there is one; otherwise the run source must be a
     * FieldBlock, and its owner's stylesheet is searched.
     */
    public static Anchor resolveStyle(FormulaField context, String styleId)
    {
        if(context.hasDocument())
        {
            return context.getDocument().styles.find(styleId);
        } else
        {
            return ((FieldBlock)context.run.source).getOwner().getStyleSheet().getStyles().lookup(styleId);
        }
    }

    /**
     * For kinds 0 and 2, one parser step from node yields the field code. The result is true when
     * the code's own kind differs from the stored kind (2 is compared as 0) or the code fails
     * NAME_PATTERN. Example: stored kind 2 with code PAGE gives 33, which differs from 0, so the
     * result is true.
     */
    public static boolean isVisibleResult(FieldBlock field, BaseNode4 node)
    {
        int kind = field.kind;
        if(kind == 0 || kind == 2)
        {
            KeywordMap evaluator = BookmarkRefField.NAME_PATTERN;
            TokenReader reader = new TokenReader();
            reader.scopeStack = new NodeStack();
            reader.listener = null;
            // The reader starts at node inside field, with a fresh scopeStack and no listener.
            reader.setup(field, new Box(field, false, node, false, null), true, null);
            FieldParser2 parser = new FieldParser2(reader);
            String fieldData;
            try
            {
                boolean evaluated = parser.advance(false, false);
                fieldData = "";
                // If advance reports nothing or the buffer is null, fieldData keeps its initial
                // value.
                if (evaluated) {
                    StringBuilder result = (StringBuilder)parser.current().buffer;
                    if (result != null)
                        fieldData = result.toString();
                }
            }
            finally
            {
                // dispose runs even when the parse throws, so the parser is released on every
                // path.
                parser.dispose();
            }
            int curKind = field.kind;
            return fieldTypeOf(fieldData) != (curKind != 2 ? curKind : 0) || !evaluator.isMatch(fieldData);
        } else
        {
            return isSetOrAskType(kind);
        }
    }

    /**
     * http and https URLs, with the scheme matched in lower case, go to Document.loadImage with
     * the external resolver. Any other text that parses as a URI with a local path is replaced by
     * that path. When parsing fails or getLocalPath throws, the original text is used. The final
     * value must pass PathCheck.isValid, otherwise null is returned.
     */
    public static ImageSource openImageSource(String exprVal, ValueSource2 externalResolver)
    {
        ParseContext uriParse = UriUtils.parse(exprVal);
        if(uriParse != null)
        {
            String scheme = ((UriParts)uriParse.data).scheme;
            if(scheme != null)
            {
                scheme = scheme.toLowerCase();
                if("http".equals(scheme) || "https".equals(scheme))
                    return Document.loadImage(((UriParts)uriParse.data).getUri(), externalResolver);
            }
        }
        String curExprVal;
        if(uriParse != null)
        {
            try
            {
                curExprVal = uriParse.getLocalPath();
            }
            catch(Exception ex)
            {
                curExprVal = null;
            }
        } else
        {
            curExprVal = null;
        }
        if(curExprVal != null)
        {
            if(uriParse != null)
            {
                try
                {
                    exprVal = uriParse.getLocalPath();
                }
                catch(Exception ex)
                {
                    exprVal = null;
                }
            } else
            {
                exprVal = null;
            }
        }
        if(!PathCheck.isValid(exprVal))
        {
            return null;
        } else
        {
            return new FileImageSource(exprVal, 3, 1);
        }
    }

    /**
     * Every name goes into fieldKinds; only primary names also go into fieldNames.
     */
    public static void registerFieldType(int kind, String name, boolean isPrimary)
    {
        fieldKinds.insertInt(kind, name, true);
        if(isPrimary)
        {
            fieldNames.put(true, name, kind);
        }
    }

    /**
     * Same test as isVisibleResult, but the code is the text of the parsed BookmarkRefField. For
     * types 0 and 2 the context must be a BookmarkRefField or the cast throws.
     */
    public static boolean isVisibleField(FormulaField context)
    {
        int fieldType = context.getType();
        if(fieldType == 0 || fieldType == 2)
        {
            BookmarkRefField bookmark = (BookmarkRefField)context;
            bookmark.ensureParsed();
            String bookmarkName = bookmark.code.text;
            int elemType = bookmark.getType();
            return fieldTypeOf(bookmarkName) != (elemType != 2 ? elemType : 0) || !BookmarkRefField.NAME_PATTERN.isMatch(bookmarkName);
        } else
        {
            return isSetOrAskType(context.getType());
        }
    }

    /**
     * Holds \# at index 0 and \@ at index 1, which isSingleCharSwitch depends on; it is set in the
     * last static block.
     */
    public static final NameIndex switchPrefixes;

    static 
    {
        switchPrefixes = new NameIndex(new String[] {
            "\\#", "\\@"
        });
    }
}
