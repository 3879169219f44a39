/*
 * Reads a glossary document's XML into DocPartNode children. Background elements go to
 * BackgroundParser. Each docPart creates a DocPartNode built on glossaryRoot, appends it under
 * currentNode and makes it current. Property elements then fill currentPart, and the body is
 * parsed into the root. popNode is called after each part, and any unrecognised element is
 * skipped.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.GuidValue;
import app.io.NameIndex;
import app.io.PackageReader;
import app.io.StringUtils;
import app.io.ZipAccess;

public final class GlossaryParser extends XmlPartParser {

    /**
     * Handed to every DocPartNode and set as the body target; this class reads it but never
     * assigns it.
     */
    public BodyNode glossaryRoot;
    /**
     * Replaced at each docPart element, so property readers always write to the part being parsed.
     */
    public DocPartNode currentPart;
    
    public GlossaryParser(PackageReader reader,
            ZipAccess zipAccess, Document d, Flags flags,
            Theme t, NoteResources noteRes,
            NoteAnchors noteAnchors, FieldAnchors fieldAnchors, SectPrParser structure) {
        super(reader, zipAccess, d, flags, t, noteRes, noteAnchors, fieldAnchors, structure);
    }

    /**
     * Each switch case uses these positions as indices, so reordering the array breaks the parser.
     * "name" (9) is both a child of category and a docPartPr element.
     */
    public static final NameIndex keywords = new NameIndex(new String[] {
        "background", "docParts", "docPart", "docPartPr",
        "docPartBody",//0-4
        "behaviors", "category", "description", "guid", "name",
        "style", "types", "behavior", "gallery", "decorated",
        "val", "all", "type"//5-17
    });
    
    @Override
    public final boolean isMainDocument() {
        return false;
    }
    
    @Override
    public final void parseDocument() {
        // Loops over the children of glossaryDocument; skipping unknown children keeps the reader
        // aligned.
        while(xml.nextChild(0, "glossaryDocument")) {
            final String name = xml.token.name();
            
            switch(keywords.indexOf(name)) {
            case 0: BackgroundParser.readBackgroundProperties(this);
            break; case 1:
            /**
             * nodes: docPart,
             */
            while(xml.nextChild(0, "docParts")) {
                switch(keywords.indexOf(xml.token.name())) {
                case 2: break;
                // Only docPart elements go on; any other child is skipped before a node is
                // created.
                default: xml.skip(); continue;}
                
                BodyNode root;
                DocPartNode docPart = new DocPartNode(root = glossaryRoot);
                currentPart = docPart;
                // The part is attached and made current before its children are read, so nested
                // content lands under it.
                currentNode.appendChild(docPart);
                currentNode = docPart;
                /**
                 * nodes: docPartPr, docPartBody,
                 */
                while(xml.nextChild(0, "docPart")) {
                    switch(keywords.indexOf(xml.token.name())) {
                    case 3: break;
                    // The body is parsed into root, and continue bypasses the docPartPr handling
                    // below.
                    case 4: setTarget(root); parseChildren(); continue;
                    default: xml.skip(); continue;}
                    
                    /**
                     * nodes: behaviors, category, description, guid, name, style, types,
                     */
                    while(xml.nextChild(0, "docPartPr")) {
                        switch(keywords.indexOf(xml.token.name())) {
                        case 5:
                            /**
                             * nodes: behavior,
                             */
                            while(xml.nextChild(0, "behaviors")) {
                                switch(keywords.indexOf(xml.token.name())) {
                                // The value is read from the val attribute; repeated behavior
                                // elements overwrite each other, so the last one wins.
                                case 12: currentPart.behavior = EnumValues.BEHAVIORS.lookup(0, xml.attribute("val", null));
                                break; default: xml.skip(); continue;}
                            }

                        break; case 6:
                            /**
                             * nodes: name, gallery;
                             */
                            while(xml.nextChild(0, "category")) {
                            switch(keywords.indexOf(xml.token.name())) {
                            case 9: {
                                String categoryName = xml.attribute("val", null);
                                // A missing or blank category name leaves the previous category in
                                // place.
                                if(StringUtils.hasText(categoryName)) currentPart.category = categoryName;
                            }
                            break; case 13: currentPart.gallery = EnumValues.GALLERIES.lookup(0, xml.attribute("val", null));
                            break; default: xml.skip(); continue;}
                            }

                        break; case 7: {
                            String description = xml.attribute("val", null);
                            ArrayUtils.checkNotNull(description, "description");
                            currentPart.description = description;
                        }
                        break; case 8:
                            currentPart.guid = new GuidValue(xml.attribute("val", null));

                        break; case 9:
                            /**
                             * attributes: decorated, val;
                             */
                            while(xml.nextAttribute(true)) {
                                switch(keywords.indexOf(xml.token.name())) {
                                case 14: currentPart.decorated = xml.booleanValue();
                                break; case 15: {
                                    String partName = xml.token.value();
                                    if(StringUtils.hasText(partName)) currentPart.name = partName;
                                }
                                break; default: continue;}
                            }

                        break; case 10: {
                            String style = xml.attribute("val", null);
                            ArrayUtils.checkNotNull(style, "style");
                            currentPart.style = style;
                        }
                        break; case 11:
                            /**
                             * attributes: all;
                             * nodes: type;
                             */
                            boolean top = false;
                            // The attribute must be read before the child loop, which moves the
                            // reader on to child elements.
                            while(xml.nextAttribute(true)) {
                            switch(keywords.indexOf(xml.token.name())) {
                            case 16: top = xml.booleanValue();
                            break; default: continue;}
                            }

                            while(xml.nextChild(0, "types")) {
                            switch(keywords.indexOf(xml.token.name())) {
                            // Each type element overwrites types, so only the last one is kept.
                            case 17: currentPart.types = EnumValues.PART_TYPES.lookup(0, xml.attribute("val", null));
                            break; default: xml.skip(); continue;}
                            }

                            // "all" selects every part type
                            if(top) currentPart.types = 7;

                        break; default: xml.skip(); continue; }
                    }
                }

                // Paired with the currentNode switch made when this part was created.
                popNode(32);
            }
            // Unrecognised top-level children of glossaryDocument are skipped.
            break; default: xml.skip(); continue; }
        }
        
    }

}
