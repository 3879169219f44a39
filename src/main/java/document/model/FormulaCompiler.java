/*
 * Compiles indexed formula entries, each a kind plus three arguments, into formula objects named
 * by temp indices, and also lays out the line and column boxes of a layout element. emitExpression
 * reads an entry from the StateFactory or the original table, rewrites kinds 14 and 15 into helper
 * entries stored at nextTemp, and replaces special argument codes through resolveSpecial. It then
 * compiles referenced entries recursively and stores each formula in a ParseStateHolder under a
 * temp index taken from the flags counter; createEntry, addFlag, checkArg, isNotReserved and
 * buildOperands serve that path. The four Object fields are cast to a different type by each
 * method, so a caller must set them to match before calling. layoutRuns positions the cells of
 * each line, restarts from the first line when one exceeds its height, pads image-led lines and
 * merges lines across columns with the help of relinkChain.
 */
package document.model;

import app.io.CodeTable;
import app.io.Codec;
import app.io.Decoder;
import app.io.DecoderInput;
import app.io.DecoderResult;
import app.io.FloatMath;
import app.io.NumberFormatter;
import app.io.ParseStateHolder;
import app.io.StateFactory;
import app.io.StreamFactory;
import app.io.StringUtils;
import fonts.FontFormat;
import fonts.FontSpec;

public final class FormulaCompiler implements StreamFactory {
    /**
     * Cast per method: a byte array in createDecoder, a FormulaEntry array of original entries in
     * emitExpression, and a FontSpec whose exceeds check bounds box heights in layoutRuns; it must
     * hold the type the called method expects.
     */
    public Object table;
    /**
     * An ElementNode2 for testFlag and layoutRuns, a byte array for createDecoder, and a
     * StateFactory in emitExpression, where a stored entry takes precedence over the table entry
     * with the same index.
     */
    public Object state;
    /**
     * A Codec in createDecoder; a CodeTable in assignTempName and emitExpression, mapping entry
     * indices to the temp indices already given out.
     */
    public Object context;
    /**
     * A byte array in createDecoder, a BlockNode whose geometry resolveSpecial reads, and a
     * ColumnBox whose target layoutRuns uses while padding a line.
     */
    public Object helper;
    /**
     * Index at which emitExpression stores the next helper entry when expanding kinds 14 and 15;
     * each store is followed by an increment, so consecutive helpers get consecutive indices. Also
     * handed to the Decoder.
     */
    public int nextTemp;
    /**
     * Holds the two cached border bits read by testFlag and also serves as the counter from which
     * assignTempName and emitExpression take new temp indices with flags++; createDecoder passes
     * it to the Decoder as a count.
     */
    public int flags;

    /**
     * Adding 1023 to an index encodes a reference to the entry just before it: 41 + 1023 = 1064 =
     * 40 + 1024, a reference to entry 40.
     */
    static final int SOURCE_HEADERFOOTER = 1023;
    /**
     * Adding 1024 (0x400) to an entry index encodes a reference to that entry; emitExpression
     * subtracts it again before recursing, and isNotReserved treats 0x400..0x47f as such
     * references.
     */
    static final int SOURCE_BODYLAYOUT = 1024;

    /**
     * Returns a cached border flag: true asks for bit 1, false for bit 2. The owning column's
     * style is queried only while neither bit is set, so once one side is found true the other
     * side is never read again; if both come back false, the style is queried again on every call.
     */
    public boolean testFlag(boolean bt) {
        if (!(StringUtils.hasBit(flags, (1 << 1)) || StringUtils.hasBit(flags, (1 << 2)))) {
            if (((CellStyle) ((ColumnContainer) (FlowNode) ((ElementNode2) this.state).owner).style).getBorderFlag(true)) {
                flags |= (1 << 1);
            }
            if (((CellStyle) ((ColumnContainer) (FlowNode) ((ElementNode2) this.state).owner).style).getBorderFlag(false)) {
                flags |= (1 << 2);
            }
        }
        return (StringUtils.hasBit(flags, (bt ? (1 << 1) : (1 << 2))));
    }

    /**
     * Builds a Decoder from the codec in context, nextTemp, flags, the given input and the table
     * and state byte arrays, then pairs it with the helper bytes in the result; no field is
     * changed.
     */
    @Override
    public DecoderResult createDecoder(DecoderInput input) {
        Object shared = Decoder.sharedState;
        int temp = this.nextTemp;
        int count = this.flags;
        Codec codec = (Codec) context;
        byte[] tableBytes = (byte[]) this.table;
        byte[] stateBytes = (byte[]) this.state;
        Decoder decoder = new Decoder(codec, temp, count, input, tableBytes, stateBytes);
        byte[] helperBytes = (byte[]) this.helper;
        return new DecoderResult(decoder, helperBytes);
    }

    /**
     * Names entry code and writes the name into operand slot position of f, which must be 1 to 3;
     * other positions or a null f do nothing. A code already in the CodeTable reuses its stored
     * index; otherwise it is stored with the current flags value, which then increments, so with
     * flags = 4 a new code gets index 4 and flags becomes 5.
     */
    public void assignTempName(Formula f, int code, int position) {
        if (position > 3 || position <= 0 || f == null)
            return;
        CodeTable chars2 = (CodeTable) this.context;
        int index = chars2.indexOf(code);
        if (index < 0) {
            chars2.put(code, flags, false);
            index = flags++;
        }
        // The index is formatted into the T{0} pattern to make the operand name.
        String temp = StringUtils.format("T{0}", index);
        // A ConvertingFormula has a single operand, so only position 1 applies to it.
        ConvertingFormula ef = (ConvertingFormula) (f instanceof ConvertingFormula
                ? f
                : null);
        if (ef != null && position == 1) {
            ef.refName = temp;
        }
        // A BinaryFormula takes positions 1 and 2 as its left and right operands; position 3 is
        // ignored.
        BinaryFormula h4f = (BinaryFormula) (f instanceof BinaryFormula
                ? f
                : null);
        if (h4f != null) {
            if (position == 1) {
                h4f.leftOperand = temp;
            } else if (position == 2) {
                h4f.rightOperand = temp;
            }
        }
        // A ThreeArgFormula maps positions 1, 2 and 3 to operands A, B and C.
        ThreeArgFormula o4f = (ThreeArgFormula) (f instanceof ThreeArgFormula
                ? f
                : null);
        if (o4f != null) {
            if (position == 1) {
                o4f.operandA = temp;
            } else if (position == 2) {
                o4f.operandB = temp;
            } else if (position == 3) {
                o4f.operandC = temp;
            }
        }
    }

    /**
     * Compiles the entry at index value into formulas added to file and names the result in slot
     * position of f. Kinds 15 and 14 are first rewritten into simpler entries; then each index to
     * emit is either already known to the CodeTable, in which case only its name is assigned, or
     * is turned into a formula whose referenced entries are compiled recursively before it is
     * stored.
     */
    public void emitExpression(Formula f, ParseStateHolder file, int value, int position) {
        StateFactory stateFactory1 = (StateFactory) this.state;
        // A StateFactory entry wins over the table entry at the same index; the rewritten entries
        // for kinds 14 and 15 are stored there.
        FormulaEntry entry = stateFactory1.hasEntry(value) ? (FormulaEntry) stateFactory1.get(value)
                : ((FormulaEntry[]) this.table)[value];
        int[] codes;

        if (entry.kind == 15) {
            FormulaEntry h2e = createEntry(1, entry.arg2, entry.arg2, 1);
            // Marks the new argument as a reference when the source argument is one, so a
            // reference or special code keeps its meaning after being moved to another position.
            addFlag(entry, 2, h2e, 1);
            addFlag(entry, 2, h2e, 2);
            stateFactory1.store(false, h2e, this.nextTemp);
            int val23A = this.nextTemp++;
            FormulaEntry h2i = createEntry(1, entry.arg1, entry.arg1, 1);
            addFlag(entry, 1, h2i, 1);
            addFlag(entry, 1, h2i, 2);
            stateFactory1.store(false, h2i, this.nextTemp);
            int val23I = this.nextTemp++;
            FormulaEntry h2s = createEntry(0, 0, val23I + SOURCE_HEADERFOOTER, val23I + SOURCE_BODYLAYOUT);
            // A null source marks the argument as a reference unconditionally, which is what the
            // two encoded entry references need.
            addFlag(null, 1, h2s, 2);
            addFlag(null, 1, h2s, 3);
            stateFactory1.store(false, h2s, this.nextTemp);
            int val23S = this.nextTemp++;
            FormulaEntry h2c = createEntry(13, val23S + SOURCE_BODYLAYOUT, 0, 0);
            addFlag(null, 1, h2c, 1);
            stateFactory1.store(false, h2c, this.nextTemp);
            int val23C = this.nextTemp++;
            FormulaEntry h2 = createEntry(1, entry.arg3, val23C + SOURCE_BODYLAYOUT,
                    entry.arg2);
            addFlag(entry, 3, h2, 1);
            addFlag(null, 1, h2, 2);
            addFlag(entry, 2, h2, 3);
            stateFactory1.store(false, h2, value);
            // The helpers are listed in creation order before value, so each helper is emitted
            // before the entries that refer to it.
            codes = new int[] { val23A, val23I, val23S, val23C, value };
        } else if (entry.kind == 14) {
            FormulaEntry h2i = createEntry(1, entry.arg2, 255, 1);
            addFlag(entry, 2, h2i, 1);
            stateFactory1.store(false, h2i, this.nextTemp);
            int zx = this.nextTemp++;
            FormulaEntry h2ei = createEntry(1, entry.arg3, 255, 1);
            addFlag(entry, 3, h2ei, 1);
            stateFactory1.store(false, h2ei, this.nextTemp);
            int ex = this.nextTemp++;
            FormulaEntry h2 = createEntry(0, entry.arg1, ex + SOURCE_HEADERFOOTER, ex + SOURCE_BODYLAYOUT);
            addFlag(entry, 1, h2, 1);
            addFlag(null, 1, h2, 2);
            addFlag(null, 1, h2, 3);
            stateFactory1.store(false, h2, value);
            codes = new int[] { zx, ex, value };
        } else
            codes = new int[] { value };
        for (int x = 0; x < codes.length; x++) {
            int index = codes[x];
            CodeTable chars2 = (CodeTable) this.context;
            // An index the CodeTable reports as resolved is not compiled again; only its temp name
            // goes into f.
            if (chars2.isResolved(index)) {
                this.assignTempName(f, index, position);
            } else {
                FormulaEntry entryxx = stateFactory1.hasEntry(index) ? (FormulaEntry) stateFactory1.get(index)
                        : ((FormulaEntry[]) this.table)[index];
                Formula f1 = null;
                int arg1 = entryxx.arg1;
                int arg2 = entryxx.arg2;
                int arg3 = entryxx.arg3;
                // A reference-flagged argument outside 0x400..0x47f is a special code and is
                // replaced by a block measurement; encoded entry references are kept and handled
                // by recursion once the formula exists.
                if (entryxx.isRef1() && isNotReserved(entryxx.arg1))
                    arg1 = this.resolveSpecial(entryxx.arg1);
                if (entryxx.isRef2() && isNotReserved(entryxx.arg2))
                    arg2 = this.resolveSpecial(entryxx.arg2);
                if (entryxx.isRef3() && isNotReserved(entryxx.arg3))
                    arg3 = this.resolveSpecial(entryxx.arg3);

                // plain values are wrapped into 0..65535
                if (!entryxx.isRef1()) {
                    // Example: -1 gives abs 1 and becomes 65535; 70000 becomes 4464; 300 stays
                    // 300. Resolved special codes and references are not wrapped.
                    int abs = Math.abs(arg1) % 65536;
                    if (arg1 >= 0)
                        arg1 = abs;
                    else
                        arg1 = 65536 - abs;
                }
                if (!entryxx.isRef2()) {
                    int abs = Math.abs(arg2) % 65536;
                    if (arg2 >= 0)
                        arg2 = abs;
                    else
                        arg2 = 65536 - abs;
                }
                if (!entryxx.isRef3()) {
                    int abs = Math.abs(arg3) % 65536;
                    if (arg3 >= 0)
                        arg3 = abs;
                    else
                        arg3 = 65536 - abs;
                }
                FontFormat tmp_pg = NumberFormatter.format;
                // Operands are passed on as decimal strings; slots that hold references are named
                // by the recursive calls below.
                String str1 = Integer.toString(arg1);
                String str2 = Integer.toString(arg2);
                String str3 = Integer.toString(arg3);

                String[] ops;
                // Each kind selects a formula shape by arity and an operator; the template keeps
                // {0}..{2} placeholders that are filled with operand names at the end.
                switch (entryxx.kind) {
                    case 0:
                        ops = buildOperands(str1, str2, str3);
                        f1 = new ThreeArgFormula(ops,
                                new IntOperator(7));
                        f1.template = "+- {0} {1} {2}";
                        break;
                    case 1:
                        ops = buildOperands(str1, str2, str3);
                        // When the third operand parses to zero, the second and third operands
                        // become 0 and 1, so the original second operand is dropped as well.
                        if (NumberFormatter.parseValue(str3) == 0) {
                            ops[2] = "0";
                            ops[3] = "1";
                        }
                        f1 = new ThreeArgFormula(ops,
                                new IntOperator(26));
                        f1.template = "*/ {0} {1} {2}";
                        break;
                    case 2:
                        // Kind 2 ignores arg3 and uses the constant 2 as its third operand.
                        ops = buildOperands(str1, str2, "2");
                        f1 = new ThreeArgFormula(ops,
                                new IntOperator(8));
                        f1.template = "+/ {0} {1} {2}";
                        break;
                    case 3:
                        ops = buildOperands(str1, null, null);
                        f1 = new ConvertingFormula(ops,
                                new IntOperator(9));
                        f1.template = "abs {0}";
                        break;
                    case 4:
                        ops = buildOperands(str1, str2, null);
                        f1 = new BinaryFormula(ops,
                                new IntOperator(28));
                        f1.template = "min {0} {1}";
                        break;
                    case 5:
                        ops = buildOperands(str1, str2, null);
                        f1 = new BinaryFormula(ops,
                                new IntOperator(29));
                        f1.template = "max {0} {1}";
                        break;
                    case 6:
                        ops = buildOperands(str1, str2, str3);
                        f1 = new ThreeArgFormula(ops, new SelectOperator());
                        f1.template = "?: {0} {1} {2}";
                        break;
                    case 7:
                        ops = buildOperands(str1, str2, str3);
                        f1 = new ThreeArgFormula(ops,
                                new IntOperator(27));
                        f1.template = "mod {0} {1} {2}";
                        break;
                    case 8:
                        ops = buildOperands(str1, str2, null);
                        f1 = new BinaryFormula(ops,
                                new TokenKind(29));
                        f1.template = "at2 {0} {1}";
                        break;
                    case 9:
                        ops = buildOperands(str1, str2, null);
                        f1 = new BinaryFormula(ops,
                                new IntOperator(15));
                        f1.template = "sin {0} {1}";
                        break;
                    case 10:
                        ops = buildOperands(str1, str2, null);
                        f1 = new BinaryFormula(ops,
                                new IntOperator(5));
                        f1.template = "cos {0} {1}";
                        break;
                    case 11:
                        ops = buildOperands(str1, str2, str3);
                        f1 = new ThreeArgFormula(ops,
                                new IntOperator(6));
                        f1.template = "cat2 {0} {1} {2}";
                        break;
                    case 12:
                        ops = buildOperands(str1, str2, str3);
                        f1 = new ThreeArgFormula(ops,
                                new IntOperator(16));
                        f1.template = "sat2 {0} {1} {2}";
                        break;
                    case 13:
                        ops = buildOperands(str1, null, null);
                        f1 = new ConvertingFormula(ops,
                                new IntOperator(13));
                        f1.template = "sqrt {0}";
                        break;
                    case 16:
                        ops = buildOperands(str1, str2, null);
                        f1 = new BinaryFormula(ops,
                                new IntOperator(11));
                        f1.template = "tan {0} {1}";
                        break;
                    // Unknown kinds become a one-operand formula over the constant 0; the getClass
                    // call makes a helper block without a page fail with NullPointerException.
                    default:
                        ops = buildOperands("0", null, null);
                        ((BlockNode) helper).getPage().getClass();
                        f1 = new ConvertingFormula(ops,
                                new SelectOperator());
                        f1.template = "val {0}";
                        break;
                }

                // Records the index with the value -1 while its referenced entries are compiled;
                // the real temp index overwrites it once the formula is stored.
                chars2.put(index, -1, false);
                // Referenced entries are compiled first with f1 as their parent, so their formulas
                // reach file before f1 and their names fill f1's slots 1 to 3. Subtracting 1024
                // turns the argument back into an entry index, so 1064 becomes 40.
                if (entryxx.isRef1() && !isNotReserved(entryxx.arg1)) {
                    this.emitExpression(f1, file, entryxx.arg1 - SOURCE_BODYLAYOUT, 1);
                }
                if (entryxx.isRef2() && !isNotReserved(entryxx.arg2)) {
                    this.emitExpression(f1, file, entryxx.arg2 - SOURCE_BODYLAYOUT, 2);
                }
                if (entryxx.isRef3() && !isNotReserved(entryxx.arg3)) {
                    this.emitExpression(f1, file, entryxx.arg3 - SOURCE_BODYLAYOUT, 3);
                }
                // If the CodeTable gives a negative value, a new temp index is taken from flags;
                // the same number keys f1 in file and is stored for the entry so later uses reuse
                // the name.
                int indexx = chars2.indexOf(index);
                if (indexx < 0) {
                    indexx = flags++;
                }
                file.put(indexx, f1);
                chars2.put(index, indexx, false);
                // Names this entry in the caller's formula; a top-level call with a null f or a
                // position outside 1..3 changes nothing here.
                this.assignTempName(f, index, position);

                // Substitutes operand names for the template placeholders, one name per operand
                // the shape has: a BinaryFormula fills {0} and {1} from its left and right
                // operands.
                ConvertingFormula ef = (ConvertingFormula) (f1 instanceof ConvertingFormula
                        ? f1
                        : null);
                if (ef != null)
                    f1.template = StringUtils.format(f1.template, ef.refName);
                BinaryFormula h4f = (BinaryFormula) (f1 instanceof BinaryFormula
                        ? f1
                        : null);
                if (h4f != null)
                    f1.template = StringUtils.format(f1.template, h4f.leftOperand, h4f.rightOperand);
                ThreeArgFormula o4f = (ThreeArgFormula) (f1 instanceof ThreeArgFormula
                        ? f1
                        : null);
                if (o4f != null)
                    f1.template = StringUtils.format(f1.template, o4f.operandA, o4f.operandB, o4f.operandC);
            }
        }
    }

    // Resolves a reserved argument value against the block's geometry.
    public int resolveSpecial(int value) {
        // Reads the block held in helper; codes not listed below return 0.
        BlockNode p = (BlockNode) this.helper;
        switch (value) {
            case 0x140:
                // Horizontal centre with integer halving: offset 100 and width 51 give 100 + 25 =
                // 125.
                return p.getOffsetX() + (p.getWidth() / 2) ;
            case 0x141:
                return p.getOffsetY() + (p.getHeight() /2) ;
            case 0x142:
                return p.getWidth() ;
            case 0x143:
                return p.getHeight() ;
            // Codes 0x147 to 0x14e pass sides 1 to 8 in order.
            case 0x147:
                return p.getBorderWidth(1);
            case 0x148:
                return p.getBorderWidth(2);
            case 0x149:
                return p.getBorderWidth(3);
            case 0x14a:
                return p.getBorderWidth(4);
            case 0x14b:
                return p.getBorderWidth(5);
            case 0x14c:
                return p.getBorderWidth(6);
            case 0x14d:
                return p.getBorderWidth(7);
            case 0x14e:
                return p.getBorderWidth(8);
            case 0x153:
                return p.getFlag() ;
            case 0x154:
                return p.getFlagCount() ;
            case 0x1fc:
                return p.isFixed() ? 1 : 0 ;

            case 0x4f7:
                // The pixel unit is truncated to int before dividing by 12700.0, and the converted
                // value goes through float before the cast to int, unlike the two cases below.
                return (int) (float) FloatMath.toFix16x16((int) p.getPixelUnit() / 12700.0);
            case 0x4f8:
                return (int) FloatMath.toFix16x16(p.getEmWidth());
            case 0x4f9:
                return (int) FloatMath.toFix16x16(p.getEmHeight());
            case 0x4fc:
                // These pass the em sizes through FloatMath.roundTwips; 0x4fe and 0x4ff halve the
                // size first.
                return FloatMath.roundTwips(p.getEmWidth());
            case 0x4fd:
                return FloatMath.roundTwips(p.getEmHeight());
            case 0x4fe:
                return FloatMath.roundTwips(p.getEmWidth() * 0.5);
            case 0x4ff:
                return FloatMath.roundTwips(p.getEmHeight() * 0.5);
        }
        // getClass makes a block without a page fail with NullPointerException instead of
        // returning 0.
        p.getPage().getClass();
        return 0 ;

    }

    /**
     * Sets no flags; callers mark reference arguments with addFlag afterwards.
     */
    public static FormulaEntry createEntry(int kind, int arg1, int arg2, int arg3) {
        FormulaEntry entry = new FormulaEntry();
        entry.kind = kind;
        entry.arg1 = arg1;
        entry.arg2 = arg2;
        entry.arg3 = arg3;
        return entry;
    }

    /**
     * Returns true at once for an attached node. An empty detached node defers to its next peer,
     * returning that peer's firstChild result and clearing needsRedraw on success, or false when
     * there is no peer. A non-empty detached node returns true when firstChild reports false;
     * otherwise its head box is detached with attach(null), both links are cleared, it is marked
     * for redraw and false is returned.
     */
    public static boolean settle(ElementNode2 node) {
        if (!node.isDetached()) {
            return true;
        }
        if (node.isEmpty()) {
            ElementNode2 peer = (ElementNode2) node.next;
            if (peer != null) {
                boolean ok = peer.firstChild();
                if (ok) {
                    node.needsRedraw = false;
                }
                return ok;
            }
            return false;
        }
        if (!node.firstChild()) {
            return true;
        }
        if (!node.isEmpty()) {
            ((LayoutBox) node.childHead).attach(null);
        }
        node.headLink = null;
        node.tailLink = null;
        node.needsRedraw = true;
        return false;
    }

    /**
     * True when argument num of entry is a reference, or when entry is null and num is 1, 2 or 3;
     * any other num gives false even for a null entry.
     */
    public static boolean checkArg(FormulaEntry entry, int num) {
        return ((num == 1 ? (entry == null || entry.isRef1())
                : (num == 2 ? (entry == null || entry.isRef2())
                        : (num == 3 && (entry == null || entry.isRef3())))));
    }

    /**
     * Sets bit 5, 6 or 7 of dst.flags for destination position 1, 2 or 3 when checkArg holds for
     * source argument num. This method only sets bits, and any other position changes nothing.
     */
    public static void addFlag(FormulaEntry entry, int num, FormulaEntry dst, int value) {
        if (value == 1)
            dst.flags |= (checkArg(entry, num) ? (1 << 5) : 0);
        else if (value == 2)
            dst.flags |= (checkArg(entry, num) ? (1 << 6) : 0);
        else if (value == 3)
            dst.flags |= (checkArg(entry, num) ? (1 << 7) : 0);
    }

    // Values 0x400..0x47f refer to other entries (entry index + 0x400).
    public static boolean isNotReserved(int value) {
        // Inclusive bounds: 0x47f still refers to entry 127, while 0x480 counts as not reserved,
        // leaving room for entry indices 0 to 127.
        return value < 0x400 || value > 0x47f;
    }

    // Puts the boxes made from the next column's head box in front of that head,
    // under the parent of the given box.
    public static LayoutBox relinkChain(LayoutBox box) {
        // A null box fails here with NullPointerException.
        box.getClass();
        box.isFirstInRun();
        box.getParent();
        ((ElementNode2) box.getParent()).prevVisible();
        // The target is the column following the box's owner; it must exist and have a head box.
        ColumnContainer column = (ColumnContainer) ((ColumnContainer) (FlowNode) box.owner).next;
        // createSubBoxes must return at least one box, since the last element is indexed below.
        LayoutBox[] boxes = column.headNode.createSubBoxes();
        // Each new box is owned by the next column, placed under the given box's parent, and
        // doubly linked to its neighbours in array order.
        for (int i = 0; i < boxes.length; i++) {
            LayoutBox current = boxes[i];
            current.owner = column;
            current.setParent((ElementNode2) box.getParent());
            if (i > 0)
                boxes[i].prev = boxes[i - 1];
            if (i < boxes.length - 1)
                boxes[i].next = boxes[i + 1];
        }
        // The last new box is linked in front of the old head, so the chain runs boxes[0] to
        // boxes[n-1] and then the old head; the parent's tail then points at the last new box.
        boxes[boxes.length - 1].next = column.headNode;
        boxes[boxes.length - 1].next.prev = boxes[boxes.length - 1];
        ((ElementNode2) box.getParent()).childTail = boxes[boxes.length - 1];
        // The first new box becomes the column's head, and the column's first node becomes that
        // box's parent, the same parent as the given box.
        column.firstNode = (ElementNode2) (column.headNode = boxes[0]).getParent();
        return boxes[0];
    }

    /**
     * Slot 0 is left null and operands start at slot 1. (a, null, null) gives length 2, (a, b,
     * null) length 3, and any other combination length 4 with all three strings, nulls included;
     * for example ("3", "4", null) gives [null, "3", "4"].
     */
    public static String[] buildOperands(String str1, String str2, String str3) {
        if (str1 != null && str2 == null && str3 == null) {
            String[] ops = new String[2];
            ops[1] = str1;
            return ops;
        } else if (str1 != null && str2 != null && str3 == null) {
            String[] ops = new String[3];
            ops[1] = str1;
            ops[2] = str2;
            return ops;
        } else {
            String[] ops = new String[4];
            ops[1] = str1;
            ops[2] = str2;
            ops[3] = str3;
            return ops;
        }
    }

    // Lays out the lines of the element held in `state`; a line that no longer
    // fits starts the pass again from the first line.
    public void layoutRuns() {
        // Each outer pass takes the next line box of the element in state, or its first child
        // after a reset, and stops at a box whose parent is not that element.
        LayoutBox node = null;
        while (node == null || node.canAdvance()) {
            boolean restart = true;
            if (node == null) {
                node = (LayoutBox) ((ElementNode2) this.state).childHead;
            } else {
                node = node.nextSibling(true);
            }
            if (node == null || node.getParent() != (ElementNode2) this.state) {
                break;
            }
            node.canAdvance();
            LayoutBox cell = node.root;
            boolean again;
            // This loop lays out the line at most once: it either runs out of cells with again
            // false, or lays out the line and leaves with again copied from restart.
            while (true) {
                again = false;
                if (cell == null || cell.root != node.root) {
                    break;
                }
                // cells that are marked together with their links need no layout
                if (cell.needsRedraw) {
                    LinkedBox leading = cell.leadingLink;
                    if (leading == null || leading.needsRedraw) {
                        LinkedBox trailing = cell.trailingLink;
                        if (trailing == null || trailing.needsRedraw) {
                            cell = (LayoutBox) cell.next;
                            continue;
                        }
                    }
                }
                // The result packs two ints: the low half is the starting offset, and the high
                // half is used when the line has its flag set. High 300 and low 20 give start 20
                // and, for a cell of outer size 4, a cache of 316.
                long extent = ((ColumnContainer) (FlowNode) node.owner).toRenderable(1, ((ElementNode2) node.getParent()).getSpan());
                int start = (int) extent;
                int depth;
                LayoutBox current;
                int offset;
                int index;
                // A last child takes its depth from the parent's boundary child and lays out every
                // cell from start.
                if (node.isLastChild()) {
                    depth = ((ElementNode2) node.getParent()).findBoundaryChild(true);
                    current = node;
                    offset = start;
                    index = 0;
                } else if (node.dirty) {
                    LayoutBox leaf = node.nextLeaf(true);
                    depth = leaf.depth;
                    int spanSize = ((ElementNode2) node.getParent()).getExtent(false) - depth;
                    current = node;
                    index = 0;
                    do {
                        current.cache = leaf.cache;
                        current.marker = leaf.marker;
                        current.depth = depth;
                        current.height = spanSize;
                        leaf = (LayoutBox) leaf.next;
                        offset = leaf.cache;
                        index++;
                        current = (LayoutBox) current.next;
                    } while (current.dirty);
                } else {
                    // Otherwise depth is the largest bottom of any box from each visited leaf to
                    // the end of its list; leaves are visited while dirty, stopping after the
                    // first clean one.
                    LayoutBox leaf = node;
                    depth = 0;
                    do {
                        leaf = leaf.nextLeaf(true);
                        for (ChildList child = leaf; child != null; child = (LayoutBox) child.next) {
                            depth = Math.max(depth, child.getBottom());
                        }
                    } while (leaf.dirty);
                    current = node;
                    offset = start;
                    index = 0;
                }
                // Height left below depth, floored at zero: extent 500 and depth 520 give 0.
                int size = Math.max(0, ((ElementNode2) node.getParent()).getExtent(true) - depth);
                int[] widths = ((CellStyle) ((ColumnContainer) (FlowNode) node.owner).style).columnWidths;
                // Lays the cells side by side: each takes the current offset, which then grows by
                // its grid width plus its outer size. With start 10, grid widths 100 and 50 and
                // outer size 2, the cells get 10 and 112. columnWidths and gridWidths need an
                // entry for every cell in the line.
                while (current != null && current.root == node.root) {
                    current.cache = offset;
                    current.marker = widths[index];
                    current.depth = depth;
                    current.height = size;
                    int outer = current.getOuterSize();
                    offset += ((CellStyle) ((ColumnContainer) (FlowNode) node.owner).style).gridWidths[index] + outer;
                    if (node.hasFlag()) {
                        current.cache = (int) (extent >> 32) + start - current.getOuterSize();
                    }
                    current = (LayoutBox) current.next;
                    index++;
                }
                // Height before the checks below; it bounds exceeds and later shows whether the
                // line height changed.
                int savedHeight = node.height;
                LayoutBox box = node;
                // Dirty boxes, and blank boxes with no content or links, are only marked for
                // redraw. Any other box that exceeds the saved height leaves restart true, sending
                // the next pass back to the first line; one that cannot advance ends this line
                // without the padding and merging below.
                while (true) {
                    if (box != null && box.root == node) {
                        boolean blankBox = box.isEmpty() && box.leadingLink == null
                                && box.trailingLink == null;
                        if (!box.dirty && (!box.blank || !blankBox)) {
                            if (((FontSpec) this.table).exceeds(box, savedHeight)) {
                                break;
                            }
                            if (!box.canAdvance()) {
                                restart = false;
                                break;
                            }
                            box.getParent().canAdvance();
                        } else {
                            box.needsRedraw = true;
                        }
                        box = (LayoutBox) box.next;
                        continue;
                    }
                    node.canAdvance();
                    ColumnBox tracker = (ColumnBox) this.helper;
                    // This method sets the tracker's target only inside the padding step and
                    // resets it to null at that step's end.
                    if ((LayoutBox) tracker.target == null) {
                        boolean padded = false;
                        // A line that is not a run head, needs no split and is first in its run,
                        // followed by a column that can merge with the previous one and has no
                        // columns or an empty first content, gets its level capped. Padding
                        // further needs a clean line, merging enabled in its own column's
                        // settings, a first content other than the line, a following column with
                        // no columns, and an image found by the scan below.
                        if (!node.isRunHead() && !node.needsSplit()) {
                            ColumnContainer successor = (ColumnContainer) ((ColumnContainer) (FlowNode) node.owner).next;
                            boolean mergeable = node.isFirstInRun() && successor != null
                                    && successor.canMergeWithPrevious();
                            if (mergeable) {
                                mergeable = ((CellStyle) successor.style).columnCount == 0
                                        || node.firstContent().isEmpty();
                            }
                            if (mergeable) {
                                // The cap is the smaller of the room left in the parent below the
                                // line's depth and the line's measured top.
                                node.setLevel(Math.min(
                                        ((ElementNode2) node.getParent()).getExtent(false) - node.depth,
                                        ColumnBox.measureDepth(node, true)));
                                if (!node.dirty && ((ColumnContainer) (FlowNode) node.owner).getSettings().mergeEnabled
                                        && node.firstContent() != node) {
                                    ColumnContainer after = (ColumnContainer) ((ColumnContainer) (FlowNode) node.owner).next;
                                    boolean startsWithImage = false;
                                    if (node.isFirstInRun() && after != null && after.canMergeWithPrevious()
                                            && ((CellStyle) after.style).columnCount == 0) {
                                        // Scans the line's cells for non-empty ones ending in a
                                        // kind-32 run: an image code sets the flag and stops, the
                                        // special codes stop without it, and other codes let the
                                        // scan continue.
                                        for (LayoutBox scanCell = node.root; scanCell != null && scanCell.root == node.root; scanCell = (LayoutBox) scanCell.next) {
                                            if (!scanCell.isEmpty() && scanCell.childTail.kind() == 32) {
                                                Node3 body = ((ContentRun) scanCell.childTail).getNode();
                                                if (BaseValue.isImageCode(body.getCode())) {
                                                    startsWithImage = true;
                                                    break;
                                                }
                                                int code = body.getCode();
                                                if (LayoutEngine.isSpecialCode(code) || code == 21788
                                                        || code == 21779) {
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    padded = startsWithImage;
                                }
                            }
                        }
                        if (padded) {
                            LayoutBox first = node.root;
                            tracker.target = first;
                            LayoutBox run = first;
                            int limit;
                            // Takes the limit from the first cell that supplies one: a cell with a
                            // foreign parent uses its leading link, a non-empty cell uses only the
                            // width of its own head part, and an empty cell uses its trailing link
                            // if that has content. A link gives its offset plus the width, so 40
                            // and 15 give 55; no such cell gives 0.
                            while (true) {
                                if (run == null || run.root != first.root) {
                                    limit = 0;
                                    break;
                                }
                                int width;
                                int partOffset;
                                if (ColumnBox.hasForeignParent(run)) {
                                    width = ColumnBox.getPartWidth(run.leadingLink.childHead);
                                    partOffset = run.leadingLink.getOffset();
                                } else {
                                    if (!run.isEmpty()) {
                                        limit = ColumnBox.getPartWidth(run.childHead);
                                        break;
                                    }
                                    LinkedBox trailing = run.trailingLink;
                                    if (trailing == null || trailing.isEmpty()) {
                                        run = (LayoutBox) run.next;
                                        continue;
                                    }
                                    width = ColumnBox.getPartWidth(run.trailingLink.childHead);
                                    partOffset = run.trailingLink.getOffset();
                                }
                                limit = partOffset + width;
                                break;
                            }
                            // Shrinks the target one unit from its bottom at a time until its top
                            // or bottom is within the limit. A step that leaves the bottom larger
                            // than the lowest bottom reached so far, or decreases neither top nor
                            // bottom, is undone by resetting the range to the top measured before
                            // it, and the loop stops.
                            int lowest = Integer.MAX_VALUE;
                            while (true) {
                                int top = ColumnBox.measureDepth((LayoutBox) tracker.target, true);
                                int bottom = ColumnBox.measureDepth((LayoutBox) tracker.target, false);
                                if (top <= limit || bottom <= limit) {
                                    break;
                                }
                                ColumnBox.setRange((LayoutBox) tracker.target, bottom - 1);
                                ((LayoutBox) tracker.target).getClass();
                                int newTop = ColumnBox.measureDepth((LayoutBox) tracker.target, true);
                                int newBottom = ColumnBox.measureDepth((LayoutBox) tracker.target, false);
                                if (newBottom > lowest || top <= newTop && bottom <= newBottom) {
                                    ColumnBox.setRange((LayoutBox) tracker.target, top);
                                    break;
                                }
                                lowest = newBottom;
                            }
                            LayoutBox target = (LayoutBox) tracker.target;
                            // The level becomes the smaller of the measured top and the height; if
                            // the room left in the parent below the target's depth is smaller than
                            // its height, the level is set to that room: extent 400, depth 350 and
                            // height 80 give 50.
                            target.setLevel(Math.min(ColumnBox.measureDepth(target, true), ((LayoutBox) tracker.target).height));
                            int parentExtent = ((ElementNode2) ((LayoutBox) tracker.target).getParent()).getExtent(false);
                            LayoutBox adjusted = (LayoutBox) tracker.target;
                            int room = parentExtent - adjusted.depth;
                            if (room < adjusted.height) {
                                adjusted.setLevel(room);
                            }
                            tracker.target = null;
                            if (node.canAdvance()) {
                                node.getParent();
                            }
                        }
                    }
                    // Decides how this line joins the next one; the first path below leaves early
                    // with break merging.
                    LayoutBox nextNode = node.nextSibling(true);
                    merging: {
                        if (nextNode != null) {
                            FlowNode nextOwner = (FlowNode) nextNode.owner;
                            FlowNode ownOwner = (FlowNode) node.owner;
                            // Lines owned by the same column take no merging action here.
                            if (nextOwner == ownOwner) {
                                nextNode.getParent();
                                node.getParent();
                            } else {
                                FlowNode ownColumn = (ColumnContainer) ownOwner;
                                ColumnContainer nextColumn = (ColumnContainer) nextOwner;
                                // When the next column directly follows this one, has exactly one
                                // column and can merge with the previous, the content of this line
                                // moves into a cell of that column's head row.
                                if ((ColumnContainer) ownColumn.next == nextColumn && nextColumn != null
                                        && ((CellStyle) nextColumn.style).columnCount == 1
                                        && nextColumn.canMergeWithPrevious()) {
                                    ChildList lastFilled = null;
                                    // The scan runs over all following boxes, not only this line,
                                    // and keeps the last one that is clean and non-empty.
                                    for (LayoutBox scan = node; scan != null; scan = (LayoutBox) scan.next) {
                                        if (!scan.dirty && !scan.isEmpty()) {
                                            lastFilled = scan;
                                        }
                                    }
                                    if (lastFilled != null) {
                                        LayoutBox followingBox = (LayoutBox) lastFilled.next;
                                        if (followingBox != null) {
                                            LayoutBox head = nextColumn.headNode;
                                            // relinkChain builds a head row from the column after
                                            // the following box's owner, under the following box's
                                            // parent.
                                            if ((ElementNode2) followingBox.getParent() != (ElementNode2) head.getParent()) {
                                                head = relinkChain(followingBox);
                                            }
                                            int columns = ((CellStyle) ((ColumnContainer) (FlowNode) followingBox.owner).style).columnWidths.length;
                                            head.getClass();
                                            int firstIndex = followingBox.firstInRunIndex();
                                            LayoutBox mergeTarget = null;
                                            // Marks head cells before the following box's index in
                                            // its run as dirty and picks the cell at that index as
                                            // the target; a target is found only when that index
                                            // is below the column count.
                                            for (int col = 0; col < columns; col++) {
                                                head.dirty = col < firstIndex;
                                                if (col == firstIndex) {
                                                    mergeTarget = head;
                                                }
                                                head = (LayoutBox) head.next;
                                            }
                                            // moves the content of the preceding boxes into the target box
                                            for (LayoutBox earlier = (LayoutBox) mergeTarget.prev; earlier != null; earlier = (LayoutBox) earlier.prev) {
                                                // Walking backward, each earlier box's children are
                                                // moved under the target and its lists are cleared;
                                                // the target's head ends at the first child of the
                                                // earliest non-empty box, while its tail is set only
                                                // if it had none.
                                                if (earlier != mergeTarget) {
                                                    ChildList firstChild = earlier.childHead;
                                                    ChildList lastChild = earlier.childTail;
                                                    ChildList targetFirst = mergeTarget.childHead;
                                                    if (targetFirst != null && lastChild != null) {
                                                        ((TreeNode2) lastChild).getPrevious();
                                                    }
                                                    ChildList nextChild;
                                                    for (ChildList child = firstChild; child != null; child = nextChild) {
                                                        nextChild = child.nextSiblingBox();
                                                        child.setParent(mergeTarget);
                                                    }
                                                    if (mergeTarget.childTail == null) {
                                                        mergeTarget.childTail = lastChild;
                                                    }
                                                    if (earlier.childHead != null) {
                                                        mergeTarget.childHead = firstChild;
                                                    }
                                                    if (targetFirst != null && lastChild != null) {
                                                        ((TreeNode2) lastChild).getPrevious();
                                                    }
                                                    earlier.childHead = null;
                                                    earlier.childTail = null;
                                                }
                                            }
                                            // The target gets flagsOf(5) and the rest of the
                                            // merging step is skipped.
                                            mergeTarget.flagsOf(5);
                                            break merging;
                                        }
                                    }
                                }
                                // merge becomes true only through break decide; every other path,
                                // break check included, falls through to merge = false.
                                boolean merge;
                                decide: {
                                    check: {
                                        // A trailing image run on any of this line's boxes is
                                        // judged by its nearest earlier node that is not a Span3.
                                        // Code 10528 removes both and forbids the merge. A break
                                        // code removes both and forbids the merge only if the
                                        // nearest non-Span3 node before it has code 10528;
                                        // otherwise the scan continues.
                                        if (((ColumnContainer) (FlowNode) nextNode.owner).canMergeWithPrevious() && !node.needsSplit()) {
                                            for (LayoutBox lineBox = node; lineBox != null && lineBox.root == node; lineBox = (LayoutBox) lineBox.next) {
                                                ChildList tail = lineBox.childTail;
                                                if (tail instanceof ContentRun) {
                                                    Node3 content = ((ContentRun) tail).getNode();
                                                    if (BaseValue.isImageCode(content.getCode())) {
                                                        Node3 before;
                                                        for (before = (Node3) content.prev; before != null && before instanceof Span3; before = (Node3) before.prev) {
                                                        }
                                                        if (before != null) {
                                                            if (before.getCode() == 10528) {
                                                                before.remove();
                                                                content.remove();
                                                                break check;
                                                            }
                                                            if (BaseValue.isBreakCode(before.getCode())) {
                                                                before.remove();
                                                                content.remove();
                                                                Node3 earlierNode;
                                                                for (earlierNode = (Node3) before.prev; earlierNode != null && earlierNode instanceof Span3; earlierNode = (Node3) earlierNode.prev) {
                                                                }
                                                                if (earlierNode != null && earlierNode.getCode() == 10528) {
                                                                    break check;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Merging also needs this line's bottom within the
                                            // parent's extent, and the next line's first member
                                            // must be missing, sit in a parent not marked for
                                            // redraw, or fit the space left: space 30 and a row of
                                            // height 25 merge, a negative space never does.
                                            int space = ((ElementNode2) node.getParent()).getExtent(false) - node.getBottom();
                                            if (space >= 0) {
                                                ChildList member = nextNode.getNextMember();
                                                if (member == null || !((ContainerNode) member.getParent()).needsRedraw
                                                        || (32 == member.kind() ? member.trailingEdge() : ((TableRow) member).getHeight()) <= space) {
                                                    merge = true;
                                                    break decide;
                                                }
                                            }
                                        }
                                    }
                                    merge = false;
                                }
                                // Merging across parents moves the next column's head chain under
                                // this line's parent and links the first non-empty box from
                                // nextNode onward to the new chain head.
                                if (merge && nextNode.getParent() != node.getParent()) {
                                    LayoutBox chainHead = relinkChain(node);
                                    LinkedBox link;
                                    for (link = nextNode; link != null && link.childHead == null; link = (LinkedBox) link.next) {
                                    }
                                    ChildList content;
                                    if (link == null) {
                                        content = null;
                                    } else {
                                        content = link.childHead;
                                    }
                                    if (content != null) {
                                        content.linkTo(chainHead);
                                    }
                                } else if (merge || nextNode.getParent() != node.getParent()) {
                                    ChildList from;
                                    ChildList to;
                                    if (node.height != savedHeight && nextNode.getParent() == node.getParent()) {
                                        from = nextNode.firstLeaf();
                                        if (from == null) {
                                            from = nextNode;
                                            to = null;
                                        } else {
                                            to = nextNode.lastLeaf(null);
                                        }
                                    } else {
                                        if (((ElementNode2) nextNode.getParent()).firstChild()) {
                                            from = nextNode;
                                        } else {
                                            from = null;
                                        }
                                        to = from;
                                    }
                                    for (; from != null; from = from.nextSiblingBox()) {
                                        from.flagsOf(3);
                                        if (from == to) {
                                            break;
                                        }
                                    }
                                } else {
                                    ((ElementNode2) nextNode.getParent()).mergeLine(node);
                                }
                                // For a merged single-column line with a leading link and marked
                                // settings, a new box view for the next line is attached to the
                                // link's head and the line shrinks by the link's size: height 120
                                // and size 20 give 100.
                                if (merge && node.leadingLink != null && node.getSettings().isMarked()
                                        && ((CellStyle) ((ColumnContainer) (FlowNode) node.owner).style).columnWidths.length <= 1) {
                                    int shift = node.leadingLink.getSize();
                                    BoxView view = nextNode.getContext().getFactory().createBox(nextNode, true);
                                    ((ViewHolder) node.leadingLink.childHead).attach(view);
                                    node.height -= shift;
                                    node.needsRedraw = true;
                                }
                            }
                        }
                    }
                    // Finishing here clears restart, so the outer loop moves on to the next line.
                    restart = false;
                    break;
                }
                again = restart;
                break;
            }
            // A line that cannot advance is treated like a restart: node is reset so the next pass
            // begins again at the element's first line.
            if (again || !node.canAdvance()) {
                node.canAdvance();
                node = null;
            }
            // The whole method ends once the element itself can no longer advance.
            if (!((ElementNode2) this.state).canAdvance()) {
                return;
            }
        }
    }

}
