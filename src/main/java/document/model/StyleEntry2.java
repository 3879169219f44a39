/*
 * Holds one style's character properties (characterProps) and paragraph properties
 * (paragraphProps), plus integer links to other styles in the owning StyleSheet, where 12287 means
 * no link. Property lookups walk up the base-style chain: getBaseStyle follows numberingId, and a
 * lookup falls back to the sheet's defaults when the chain ends. fillCharacterProps and
 * collectProps build effective property sets by filling from the base (or defaults) first and then
 * layering this style's own entries, steered by bit flags. isEquivalentTo compares two styles
 * structurally and recursively, sharing a visited set. assignStyleId renumbers a style and
 * rewrites the references to it. Most resolution methods dereference styleSheet, so it must be set
 * before they are called.
 */
package document.model;

import app.document.ShapeNode;
import document.PrintTask;

import app.io.ArrayUtils;
import app.io.CodeTable;
import app.io.IdSet;
import app.io.StateFactory;
import app.io.StylePair;
import app.io.StringUtils;
import java.util.ArrayList;

public class StyleEntry2 implements IndexedStore, NodeVisitor, Cloneable {
   /**
    * Property ids passed to every PropertyComparer.equalsExcept call in isEquivalentTo.
    */
   public static final int[] PROPERTY_IDS = new int[]{
      30, 40, 50, 1000, 1120, 1580, 1610, 1620, 1630, 1640, 4005, 4400
   };
   /**
    * Empty starting set that collectProps copies into the target when bit 1 of its flags is clear;
    * the character counterpart below plays the same role for fillCharacterProps.
    */
   public static final ChartProperties DEFAULT_PARAGRAPH_PROPS = new ChartProperties();
   public static final TableCellStyle DEFAULT_CHARACTER_PROPS = new TableCellStyle();

   public final int styleType;
   /**
    * 12287 means no id; getStyle lookups and the normalizeIds resets use the same value.
    */
   public int styleId = 12287;
   /**
    * Compared against 65 (own paragraphProps ignored in resolveLocalProp and collectProps), 4094
    * (hasKnownId false) and the range 1..9 (hasLevelId).
    */
   public int hasNonDefaultId = 12287;
   /**
    * Id of the base style that getBaseStyle resolves; normalizeIds clears it when it equals
    * styleId.
    */
   public int numberingId = 12287;
   public boolean hidden;
   public boolean locked;
   public boolean bold;
   public boolean caps;
   public boolean paragraphRaw;
   public boolean tableStyle;
   public boolean documentBound;
   public boolean hasNumbering;
   public boolean layoutCached;
   public boolean characterRaw;
   public boolean smallCaps;
   public boolean cached;
   public boolean keepLines;
   public boolean autoUpdate;
   public boolean semiHidden;
   public boolean quickFormat;
   public boolean unhideWhenUsed;
   public boolean personal;
   public boolean personalCompose;
   public boolean personalReply;
   public int priority;
   public int rsid;
   public int outlineLevel;
   /**
    * Id of a further style that isEquivalentTo looks up with styleId as the second argument;
    * create sets it equal to styleId.
    */
   public int textId = 12287;
   /**
    * Id of the style returned by getLinkedStyle; it is written through setTextId and also
    * normalized against styleId.
    */
   public int hasLevelInRange2 = 12287;
   public int hasLevelInRange;
   public TableCellStyle characterProps = new TableCellStyle();
   public String name;
   public String styleName;
   public boolean custom;
   public ChartProperties paragraphProps;
   /**
    * Null on a fresh copy from copyStyle, and getDocumentHolder returns null while it is unset.
    */
   public StyleSheet styleSheet;
   /**
    * Created lazily by getLayoutCache and reset to null on copies.
    */
   public ShapeNode layoutCacheRef;
   public ShapeNode cacheNode;

   public StyleEntry2(int styleType) {
      this.paragraphProps = new ChartProperties();
      this.styleType = styleType;
   }

   /**
    * designMode becomes both styleId and textId, and parent goes into hasNonDefaultId; for
    * example, create(1, 5, 0, "x") gives styleId 5, textId 5 and hasNonDefaultId 0.
    */
   public static StyleEntry2 create(int type, int designMode, int parent, String name) {
      StyleEntry2 entry = newStyleOfType(type);
      entry.styleId = designMode;
      entry.hasNonDefaultId = parent;
      entry.name = name;
      entry.textId = designMode;
      return entry;
   }

   /**
    * A pair for which ArrayUtils.oneIsNull holds is unequal and an identical reference is equal;
    * any other pair goes to isEquivalentTo with the same visited set, so cycles stay bounded.
    */
   public static boolean areEquivalent(StyleEntry2 first, StyleEntry2 second, IdSet visited) {
      if (ArrayUtils.oneIsNull(first, second)) {
         return false;
      } else if (ArrayUtils.referenceEquals(first, second)) {
         return true;
      } else {
         return first.isEquivalentTo(second, visited);
      }
   }

   /**
    * Types 1, 2 and 4 give a plain entry; type 3 gives an ImageNode whose three extra property
    * sets are filled, because the type-3 branch of isEquivalentTo compares them. Any other type
    * throws.
    */
   public static StyleEntry2 newStyleOfType(int type) {
      switch (type) {
         case 1, 2 -> {
            return new StyleEntry2(type);
         }
         case 3 -> {
            ImageNode image = new ImageNode(3);
            image.elementProps = new ElementProps();
            image.extraElementProps = new ElementProps();
            image.paragraphStyle = new ParagraphStyle();
            return image;
         }
         case 4 -> {
            return new StyleEntry2(type);
         }
         default -> throw new IllegalStateException("Unknown style type.");
      }
   }

   /**
    * Removes self-references, so getBaseStyle and getLinkedStyle never return this style, which
    * would make the chain walks recurse forever. Example: with styleId 7 and numberingId 7,
    * numberingId becomes 12287 and there is no base.
    */
   public final void normalizeIds() {
      if (this.numberingId == this.styleId) {
         this.numberingId = 12287;
      } if (this.hasLevelInRange2 == this.styleId) {
         this.hasLevelInRange2 = 12287;
      }
   }

   /**
    * Keeps only entries that differ from what would be inherited. Each override equal to the
    * inherited value removes the local entry, and any other override is stored. Character values
    * are compared against getInheritedAttr; paragraph values are compared against resolveProp(id,
    * true), which includes the sheet defaults.
    */
   public final void applyOverrides(TableCellStyle overrideCharacterProps, ChartProperties overrideEntryProps) {
      if (overrideCharacterProps != null) {
         for (int n = 0; n < overrideCharacterProps.getCount(); ++n) {
            int id = overrideCharacterProps.getKeyAt(n);
            Object value = overrideCharacterProps.getValueAt(n);
            if (value.equals(this.getInheritedAttr(id))) {
               this.characterProps.remove(id);
            } else {
               this.characterProps.set(id, value);
            }
         }
      }

      if (overrideEntryProps != null) {
         for (int n = 0; n < overrideEntryProps.getCount(); ++n) {
            int id = overrideEntryProps.getKeyAt(n);
            Object value = overrideEntryProps.getValueAt(n);
            if (value.equals(this.resolveProp(id, true))) {
               this.paragraphProps.remove(id);
            } else {
               this.paragraphProps.set(id, value);
            }
         }
      }
   }

   @Override
   public final Object getInheritedAttr(int id) {
      // Looks along the base chain at depth 0 first, then falls back to the sheet's
      // characterDefaults.
      Object overrideValue = this.lookupFromBase(id, 0);
      return overrideValue != null ? overrideValue : this.styleSheet.characterDefaults.get(id);
   }

   /**
    * Flag bits: 1 starts from the sheet defaults rather than the empty set, 64 is passed to
    * copyTo, 128 skips applying this style's own overrides (borders are still copied), and 2
    * strips empty borders at the end. If a base exists and hasOverrideProps holds, the base's
    * filled result is used in place of the defaults. Example: with e = 129, the base is filled
    * with e = 1 and merges its own overrides, while this style adds only its borders.
    */
   public final void fillCharacterProps(TableCellStyle target, int e) {
      StyleEntry2 baseStyle = this.getBaseStyle();
      if (baseStyle != null && this.hasOverrideProps()) {
         // The base style is filled with bit 128 cleared, so it always merges its own overrides.
         baseStyle.fillCharacterProps(target, e & ~128);
      } else {
         boolean s = (e & 64) != 0;
         TableCellStyle a = (e & 1) != 0
            ? this.styleSheet.characterDefaults
            : DEFAULT_CHARACTER_PROPS;
         a.copyTo(target, s);
      }

      TableCellStyle overrideProps = this.characterProps.resolveFlags(e);
      if ((e & 128) == 0) {
         // Entries 1120 and 1110 are set or removed on the target first, and registry.resolve runs
         // before the remaining overrides are applied.
         Object shadingFormatFlags = overrideProps.getDirect(1120);
         Object styleFontId = overrideProps.getDirect(1110);
         target.setOrRemove(1120, shadingFormatFlags);
         target.setOrRemove(1110, styleFontId);
         if (shadingFormatFlags != null || styleFontId != null) {
            this.getDocumentHolder().registry.resolve(target, target);
         }

         overrideProps.applyTo(target, null);
      }

      // Runs whatever bit 128 says, so borders always come from this style's resolved set.
      overrideProps.copyBordersTo(target);
      if ((e & 2) != 0) {
         target.removeEmptyBorders();
      }
   }

   @Override
   public final void clear() {
      // Clears only paragraphProps; characterProps are cleared by clearCharacterProps.
      this.paragraphProps.clear();
   }

   /**
    * Returns null when entry 1120 is missing or 0, or when there is no document holder.
    */
   public final Document2 getFont() {
      if (this.characterProps.getValue(1120) != null) {
         int fontId = (Integer)this.characterProps.getValue(1120);
         if (fontId != 0 && this.getDocumentHolder() != null) {
            return this.getDocumentHolder().registry.find(fontId);
         }
      }

      return null;
   }

   /**
    * Reads characterProps, not paragraphProps, as do setParagraphAttr and removeParagraphAttr.
    */
   @Override
   public final Object getParagraphAttr(int id) {
      return this.characterProps.getDirect(id);
   }

   @Override
   public final void clearCharacterProps() {
      this.characterProps.clear();
   }

   /**
    * Every entry that is not an ImageNode, and any ImageNode with local entries, counts as having
    * overrides. An empty ImageNode counts only if one of its print task's items carries character
    * or paragraph overrides.
    */
   public final boolean hasOverrideProps() {
      if (this instanceof ImageNode image && image.characterProps.getCount() <= 0 && image.paragraphProps.getCount() <= 0) {
         ArrayList overrideLevels = image.getPrintTask().getItems();
         for (Object level : overrideLevels) {
            ListItem overrideLevel = (ListItem)level;
            if (overrideLevel.getCharacterOverrides().getCount() > 0) {
               return true;
            }

            if (overrideLevel.getParagraphOverrides().getCount() > 0) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * normalizeIds runs first so a self-reference cannot be returned. A styleId of 10 never has a
    * base.
    */
   public final StyleEntry2 getBaseStyle() {
      this.normalizeIds();
      if (this.styleId == 10) {
         return null;
      } else {
         int numberingLevel = this.getNumberingLevel();
         return numberingLevel != 12287 ? this.styleSheet.getStyle(numberingLevel, 12287) : null;
      }
   }

   @Override
   public final void setParagraphAttr(int id, Object value) {
      this.characterProps.set(id, value);
   }

   /**
    * Starts the search at the base style, so this style's own paragraphProps are skipped, and
    * falls back to the sheet defaults.
    */
   @Override
   public final Object peekAt(int id) {
      return this.resolveProp(id, true);
   }

   @Override
   public final Object getStyleAttr(int attrFlags) {
      return this.characterProps.lookup(1000, attrFlags);
   }

   /**
    * Object.clone copies fields shallowly, so both property sets are deep-cloned to keep the
    * copy's edits from reaching the source. Sheet and caches are cleared so the copy rebuilds them
    * once it is attached elsewhere.
    */
   public StyleEntry2 copyStyle() {
      StyleEntry2 c;
      try {
         c = (StyleEntry2)this.clone();
      } catch (CloneNotSupportedException e) {
         throw new IllegalStateException(e);
      }

      c.characterProps = (TableCellStyle)this.characterProps.deepClone();
      c.paragraphProps = (ChartProperties)this.paragraphProps.deepClone();
      c.styleSheet = null;
      c.layoutCacheRef = null;
      c.cacheNode = null;
      return c;
   }

   @Override
   public final void removeAt(int id) {
      this.paragraphProps.remove(id);
   }

   /**
    * Type 1 with no base style.
    */
   public final boolean isDefaultStyle() {
      return this.getType() == 1 && this.getNumberingLevel() == 12287;
   }

   /**
    * A styleId of 10 hides numberingId and reports no base.
    */
   public final int getNumberingLevel() {
      return this.styleId == 10 ? 12287 : this.numberingId;
   }

   /**
    * Splits the sheet's full name for this style at commas.
    */
   public final String[] getNameParts() {
      return StringUtils.split(this.styleSheet.getFullName(this, false), new char[]{','}, Integer.MAX_VALUE, 2);
   }

   /**
    * Checks run in this order: a visited-pair shortcut, the special-code shortcut, conflicting
    * known ids, the flag fields, per-type property sets, fonts, and finally the base, linked and
    * textId styles, compared recursively.
    */
   public final boolean isEquivalentTo(StyleEntry2 other, IdSet context) {
      if (other == null) {
         return false;
      } else if (this == other) {
         return true;
      } else {
         StylePair tag = new StylePair(this, other);
         if (context.map.containsKey(tag)) {
            return true;
         } else {
            // The pair is recorded before recursing so that cyclic style references terminate.
            context.add(new StylePair(this, other));
            boolean equivalent;
            CodeTable codeMap = ModeCodeMap.codeMap;
            // The other style being a special code with the same hasNonDefaultId settles this
            // level as equivalent, though base, linked and text styles are still compared below.
            if (ModeCodeMap.isSpecialCode(other) && this.hasNonDefaultId == other.hasNonDefaultId) {
               equivalent = true;
            } else if (this.hasKnownId() && other.hasKnownId()
               && (codeMap.contains(this.styleId) || codeMap.contains(other.styleId))
               && this.styleId != other.styleId) {
               equivalent = false;
            } else if (this.getType() == other.getType()
               && this.hasLevelId() == other.hasLevelId()
               && this.characterRaw == other.characterRaw
               && this.documentBound == other.documentBound
               && this.hasNumbering == other.hasNumbering
               && this.tableStyle == other.tableStyle
               && this.cached == other.cached
               && this.caps == other.caps
               && this.smallCaps == other.smallCaps
               && this.keepLines == other.keepLines
               && this.isDefaultStyle() == other.isDefaultStyle()
               && this.hasSpecialProps() == other.hasSpecialProps()) {
               boolean valuesMeaningfullyEqual;
               switch (this.getType()) {
                  case 1:
                     valuesMeaningfullyEqual = PropertyComparer.equalsExcept(this.paragraphProps, other.paragraphProps, PROPERTY_IDS)
                        && PropertyComparer.equalsExcept(this.characterProps, other.characterProps, PROPERTY_IDS);
                     break;
                  case 2:
                     valuesMeaningfullyEqual = PropertyComparer.equalsExcept(this.paragraphProps, other.paragraphProps, PROPERTY_IDS);
                     break;
                  case 3:
                     ImageNode a = (ImageNode)this;
                     ImageNode b = (ImageNode)other;
                     PrintTask printTask = a.getPrintTask();
                     PrintTask otherPrintTask = b.getPrintTask();
                     int[] propertyIds = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};

                     // For a type-3 pair, any print-task entry present on either side must match,
                     // or the result is false straight away.
                     for (int id : propertyIds) {
                        if (((StateFactory)printTask.entries).contains(PrintTask.valueAt(id))
                           || ((StateFactory)otherPrintTask.entries).contains(PrintTask.valueAt(id))) {
                           if (!printTask.lookup(PrintTask.valueAt(id)).isEqual(otherPrintTask.lookup(PrintTask.valueAt(id)))) {
                              return false;
                           }
                        }
                     }

                     valuesMeaningfullyEqual = PropertyComparer.equalsExcept(a.paragraphProps, b.paragraphProps, PROPERTY_IDS)
                        && PropertyComparer.equalsExcept(a.characterProps, b.characterProps, PROPERTY_IDS)
                        && PropertyComparer.equalsExcept(a.paragraphStyle, b.paragraphStyle, PROPERTY_IDS)
                        && PropertyComparer.equalsExcept(a.extraElementProps, b.extraElementProps, PROPERTY_IDS)
                        && PropertyComparer.equalsExcept(a.elementProps, b.elementProps, PROPERTY_IDS);
                     break;
                  case 4:
                     valuesMeaningfullyEqual = true;
                     break;
                  default:
                     throw new IllegalStateException(
                        StringUtils.format("Unexpected style type '{0}'.", new Object[]{this.getType()})
                     );
               }

               if (valuesMeaningfullyEqual) {
                  Document2 font = this.getFont();
                  Document2 fontb = other.getFont();
                  valuesMeaningfullyEqual = !ArrayUtils.oneIsNull(font, fontb)
                     && (ArrayUtils.referenceEquals(font, fontb) || font.isEquivalentTo(fontb, context));
               }

               equivalent = valuesMeaningfullyEqual;
            } else {
               equivalent = false;
            }

            if (!equivalent
               || !areEquivalent(this.getBaseStyle(), other.getBaseStyle(), context)
               || !areEquivalent(this.getLinkedStyle(), other.getLinkedStyle(), context)) {
               return false;
            }

            // Both lookups pass their own styleId as the second argument; 12287 gives null, so two
            // styles without a text style compare through areEquivalent(null, null).
            StyleEntry2 textStyle = this.textId != 12287 ? this.styleSheet.getStyle(this.textId, this.styleId) : null;
            StyleEntry2 otherTextStyle = other.textId != 12287 ? other.styleSheet.getStyle(other.textId, other.styleId) : null;
            return areEquivalent(textStyle, otherTextStyle, context);
         }
      }
   }

   /**
    * Begins at the base style. Without a base, it returns the sheet's paragraphDefaults when base
    * is true and null otherwise; for example, resolveProp(id, false) on a root style gives null.
    */
   public final Object resolveProp(int id, boolean base) {
      StyleEntry2 baseStyle = this.getBaseStyle();
      return baseStyle != null
         ? baseStyle.resolveLocalProp(id, base)
         : (base ? this.styleSheet.paragraphDefaults.get(id) : null);
   }

   @Override
   public final Object get(int id) {
      return this.paragraphProps.getDirect(id);
   }

   /**
    * Uses this style's own paragraphProps unless hasNonDefaultId is 65, and resolves a FontWeight
    * value against this style. A miss continues up the chain through resolveProp, so the two
    * methods alternate from style to style.
    */
   public final Object resolveLocalProp(int id, boolean base) {
      if (this.hasNonDefaultId != 65) {
         Object baseProps = this.paragraphProps.getDirect(id);
         if (baseProps != null) {
            if (baseProps instanceof FontWeight) {
               baseProps = ((FontWeight)baseProps).resolve(this, id);
            }

            return baseProps;
         }
      }

      return this.resolveProp(id, base);
   }

   /**
    * With link set, the style is re-keyed in stylesById and every style in the sheet that pointed
    * at the old id is repointed. Example: renumbering 20 to 30 turns a numberingId, textId or
    * linked id of 20 into 30. normalizeIds then runs so that a link equal to the new id is
    * dropped. The new id is also written into property 50 for type 2 and through setPaddingLeft
    * for types 1 and 4.
    */
   public final void assignStyleId(int designMode, boolean link) {
      if (link) {
         StyleSheet sheet = this.styleSheet;
         int oldId = this.styleId;
         sheet.stylesById.remove(oldId);
         if (sheet.stylesById.containsKey(designMode)) {
            sheet.stylesById.set(designMode, this);
         } else {
            sheet.stylesById.add(designMode, this);
         }

         for (StyleEntry2 style : (Iterable<StyleEntry2>)sheet) {
            if (style.getNumberingLevel() == oldId) {
               style.setNumberingId(designMode);
            }

            if (style.textId == oldId) {
               style.textId = designMode;
            }

            if (style.hasLevelInRange2 == oldId) {
               style.setTextId(designMode);
            }
         }

         sheet.onStyleIdChanged(this, oldId, designMode);
      }

      this.styleId = designMode;
      this.normalizeIds();
      switch (this.styleType) {
         case 2:
            this.paragraphProps.set(50, designMode);
            break;
         case 3:
         default:
            break;
         case 1:
         case 4:
            this.characterProps.setPaddingLeft(designMode);
      }
   }

   public final ChartProperties buildParagraphProps(int e) {
      ChartProperties props = new ChartProperties();
      this.collectProps(e, props);
      return props;
   }

   /**
    * 4094 is the only value treated as unknown.
    */
   public final boolean hasKnownId() {
      return this.hasNonDefaultId != 4094;
   }

   /**
    * Both setters normalize right away, so a value equal to styleId is stored as 12287.
    */
   public final void setTextId(int styleId) {
      this.hasLevelInRange2 = styleId;
      this.normalizeIds();
   }

   public final void setNumberingId(int numberingId) {
      this.numberingId = numberingId;
      this.normalizeIds();
   }

   public final boolean hasSpecialProps() {
      return this.paragraphProps.hasSpecialValues() || this.characterProps.hasSpecialValues();
   }

   /**
    * True for 1 through 9 inclusive.
    */
   public final boolean hasLevelId() {
      return this.hasNonDefaultId > 0 && this.hasNonDefaultId <= 9;
   }

   /**
    * Checks own characterProps, then the base chain, then the sheet's characterDefaults.
    */
   @Override
   public final Object getPropertyOrDefault(int id) {
      Object value = this.characterProps.getValue(id);
      return value != null ? value : this.getInheritedAttr(id);
   }

   /**
    * Always false in this class.
    */
   public boolean isValid() {
      return false;
   }

   public boolean hasEntries() {
      return this.characterProps.getCount() > 0 ? true : this.paragraphProps.getCount() > 0;
   }

   @Override
   public final void removeParagraphAttr(int id) {
      this.characterProps.remove(id);
   }

   public int getType() {
      return this.styleType;
   }

   public final TableCellStyle deriveBlock(int e) {
      TableCellStyle result = new TableCellStyle();
      this.fillCharacterProps(result, e);
      return result;
   }

   /**
    * The list that this list style's paragraph properties name (property 1120, the list id), or null.
    */
   public final BodySection getTableStyle() {
      Object listId = this.paragraphProps.getDirect(1120);
      return listId != null && this.getDocumentHolder() != null ? this.getDocumentHolder().lists.entryById((Integer) listId) : null;
   }

   /**
    * Null when the style is detached from a sheet.
    */
   public final DocumentHolder getDocumentHolder() {
      return this.styleSheet != null ? this.styleSheet.document : null;
   }

   /**
    * Type 4 has no layout cache. For other types it is built on first use, which requires
    * styleSheet to be set.
    */
   public final ShapeNode getLayoutCache() {
      if (this.styleType == 4) {
         return null;
      } else {
         if (this.layoutCacheRef == null) {
            this.layoutCacheRef = new ShapeNode(this, this.styleSheet.document);
         }

         return this.layoutCacheRef;
      }
   }

   public final StyleEntry2 getLinkedStyle() {
      this.normalizeIds();
      return this.hasLevelInRange2 != 12287 ? this.styleSheet.getStyle(this.hasLevelInRange2, 12287) : null;
   }

   /**
    * Only type 4 resolves a referenced entry, and only when a document holder exists.
    */
   public final Document2 getReferencedDocument() {
      if (this.styleType != 4) {
         return null;
      } else {
         return this.getDocumentHolder() != null ? this.getDocumentHolder().registry.findByReference(this.characterProps.getListReference()) : null;
      }
   }

   @Override
   public final void setAt(int id, Object value) {
      this.paragraphProps.set(id, value);
   }

   /**
    * Types 2 and 4 have no cache. Others create it once, on first call.
    */
   public final ShapeNode getCache() {
      if (this.styleType != 2 && this.styleType != 4) {
         if (this.cacheNode == null) {
            this.cacheNode = new ShapeNode(this, this.styleSheet);
         }

         return this.cacheNode;
      } else {
         return null;
      }
   }

   /**
    * Mirrors fillCharacterProps for paragraphs: bit 1 chooses the sheet defaults, bit 32 goes to
    * copyTo, bit 128 skips applying the own entries, and the base result replaces the defaults
    * when a base exists and hasOverrideProps holds.
    */
   public final void collectProps(int e, ChartProperties target) {
      StyleEntry2 baseStyle = this.getBaseStyle();
      if (baseStyle != null && this.hasOverrideProps()) {
         // The base style is collected with bit 128 cleared, so it always merges its own overrides.
         baseStyle.collectProps(e & ~128, target);
      } else {
         boolean s = (e & 32) != 0;
         ChartProperties a = (e & 1) != 0
            ? this.styleSheet.paragraphDefaults
            : DEFAULT_PARAGRAPH_PROPS;
         a.copyTo(target, s);
      }

      // A hasNonDefaultId of 65 contributes only entry 50 from its own set.
      if (this.hasNonDefaultId == 65) {
         this.paragraphProps.copyEntryTo(target, 50);
      } else {
         ChartProperties overrideProps = this.paragraphProps.derive(e);
         // Entry 400 is dropped from a clone so the style's stored set keeps it.
         if (overrideProps.contains(400)) {
            overrideProps = (ChartProperties)overrideProps.deepClone();
            overrideProps.remove(400);
         }

         overrideProps.copyOverlayFrom(target);
         // With hasNonDefaultId 0 and bit 2, a clone drops 190 when the own indent is 24 and the
         // target's is not 20; 350 is handled the same way. Example: own 24 against target 10
         // means 190 is not applied.
         if (this.hasNonDefaultId == 0 && (e & 2) != 0) {
            overrideProps = (ChartProperties)overrideProps.deepClone();
            if (overrideProps.getIndent() == 24 && target.getIndent() != 20) {
               overrideProps.remove(190);
            }

            if ((Integer)overrideProps.get(350) == 24 && (Integer)target.get(350) != 20) {
               overrideProps.remove(350);
            }
         }

         if ((e & 128) == 0) {
            overrideProps.applyTo(target, null);
         }
      }
   }

   /**
    * When this style sets 1120 or 1110, a non-zero inherited 1120 selects a registry entry, and
    * the level given by 1110 supplies the value. Excluding ids 1120 and 1110 keeps
    * getPropertyOrDefault(1120) from calling back into this branch forever. A zero 1120 with the
    * list removed yields 0 for the four listed ids. Otherwise the search continues in the base
    * style.
    */
   public final Object lookupFromBase(int id, int depth) {
      Object fallback = null;
      if (id != 1120
         && id != 1110
         && (this.characterProps.contains(1120) || this.characterProps.contains(1110))) {
         int fontId = (Integer)this.getPropertyOrDefault(1120);
         if (fontId != 0) {
            fallback = this.getDocumentHolder().registry.get(fontId).getLevel((Integer)this.getPropertyOrDefault(1110)).getProperties().getDirect(id);
         } else if (this.characterProps.isListRemoved() && (id == 1160 || id == 1170 || id == 1165 || id == 1175)) {
            fallback = 0;
         }
      }

      if (fallback != null) {
         return fallback;
      } else {
         StyleEntry2 baseStyle = this.getBaseStyle();
         return baseStyle != null ? baseStyle.resolveCharacterProp(id, depth) : null;
      }
   }

   /**
    * Tries this style's characterProps at the given depth, then keeps climbing through
    * lookupFromBase.
    */
   public final Object resolveCharacterProp(int id, int depth) {
      Object overrideValue = this.characterProps.lookup(id, depth);
      return overrideValue != null ? overrideValue : this.lookupFromBase(id, depth);
   }
}
