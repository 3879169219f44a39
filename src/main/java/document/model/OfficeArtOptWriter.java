/*
 * Converts one drawing element's attribute map into OfficeArt property entries spread across two
 * PropertyWriter targets, a main one and an extra one. writeOptions stores the element and both
 * writers in fields and clears every group word. It then walks the attributes once, routing each
 * id by its 64-id block to a typed put, a derived value, a packed binary record, a boolean flag
 * bit or a log line; ids 320 to 383 go to writeComplexProperty, which reads the same fields.
 * Boolean attributes are only gathered during the walk; each group word is emitted after the loop,
 * and a kind-100 element lacking id 325 finally gets an empty vertex record.
 */
package document.model;

import app.io.Charset;
import app.io.FloatMath;
import app.io.NameParts;
import app.io.RawSource;
import app.io.StreamReader;
import app.io.StringUtils;

/**
 * writeOptions overwrites every public field except encoding at the start of each call. After a
 * call the fields still hold that call's element, writers and group words, and
 * writeComplexProperty relies on them.
 */
public final class OfficeArtOptWriter
{
    /**
     * Read into textEnc for every attribute and passed to OfficeArtHelper.cacheImageIndex for ids
     * 4102, 4110 and 4111. Nothing in this class assigns it, so it holds whatever the caller set
     * before writeOptions.
     */
    public ContentContext encoding;
    /**
     * The element currently being written. The per-id cases query it for its link data, directory,
     * base name, inline, placeholder and locked state, border and parent style offsets.
     */
    public ElementBase source;
    /**
     * Same object as the writer parameter of writeOptions, kept in a field so writeComplexProperty
     * can write to it without taking it as an argument.
     */
    public PropertyWriter mainProps;
    /**
     * Same object as the extraWriter parameter of writeOptions; the ids listed for it in the
     * switch go here instead of the main writer.
     */
    public PropertyWriter extraProps;
    /**
     * Each flagGroupN gathers boolean attributes and is emitted after the loop under property id
     * N. Group 383 is filled only by writeComplexProperty, and group 831 may be seeded before the
     * loop.
     */
    public int flagGroup127;
    public int flagGroup191;
    public int flagGroup255;
    public int flagGroup383;
    public int flagGroup319;
    /**
     * Each extraFlagGroupN shares its group id N with the matching flagGroupN but is emitted to
     * the extra writer. One group id can therefore appear in both writers, each holding a
     * different set of flags.
     */
    public int extraFlagGroup319;
    public int flagGroup447;
    public int extraFlagGroup447;
    public int flagGroup511;
    public int extraFlagGroup511;
    public int flagGroup575;
    public int flagGroup639;
    public int flagGroup703;
    public int flagGroup767;
    public int flagGroup831;
    public int flagGroup895;
    public int flagGroup959;
    public int extraFlagGroup959;
    /**
     * Unlike the other flagGroup fields, this one is emitted to the extra writer. Ids 1340 to 1342
     * set it through getShapeAttributeSize, while id 4097 sets property 1 directly.
     */
    public int flagGroup1343;
    public int flagGroup1983;

    // The low half holds the flag values, the high half marks which flags were set.
    public static int encodeBoolFlag(int flags, int property, boolean enabled)
    {
        // The property is shifted into the high half whatever enabled is, so a false value still
        // marks its flag as present. For example, property 1 always adds 0x00010000. Only the low
        // 16 bits of property survive the shift, and computeBits alone decides the low half.
        return StringUtils.computeBits(flags, property, enabled)
               | (property << 16);
    }

    /**
     * The mask keeps bits 16 to 31, the presence marks added by encodeBoolFlag. A group that no
     * attribute touched stays 0 and produces no entry at all rather than a zero entry. A group
     * whose flags were all false is still written, because they are marked.
     */
    public static void writeFlagsIfSet(PropertyWriter writer, int id, int flags)
    {
        if((flags & 0xffff0000L) != 0L)
        {
            writer.putInt(id, flags);
        }
    }

    /**
     * Writes the paint converted by FieldFactory.toInt only when sameAs reports a difference from
     * DEFAULT_STYLE, so default border styles leave no entry. writeOptions calls it for ids 4106
     * to 4109, targeting ids 923 to 926.
     */
    public static void writeColorIfSet(PropertyWriter writer,
                                       int id, BorderStyle2 style)
    {
        if(!style.sameAs(BorderStyle2.DEFAULT_STYLE))
        {
            writer.putInt(id, FieldFactory.toInt(style.getPaint()));
        }
    }

    /**
     * Ids 1343, 4160 and 4161 are ignored without a message. 1343 falls into block 1280 with no
     * case of its own, and 4160 and 4161 fall into a block with no cases, so their default
     * branches end up here. Any other id produces two log lines.
     */
    public final void logUnknownProperty(int id)
    {
        switch(id)
        {
            case 1343:
            case 4160:
            case 4161:
                break;

            default:
                StringUtils.log(
                    "Unknown OfficeArt property found 0x{0:x4}, ignored.", id);
                StringUtils.log("Unknown shape property id:{0}.", id);
                break;
        }
    }

    /**
     * Each value must have the runtime type its case casts to. A wrong type throws
     * ClassCastException, and a null where a Boolean or Integer is unboxed throws
     * NullPointerException. The steps run in this order: reset, optional 831 seed, attribute walk,
     * group emission, then the 325 fallback.
     */
    public final void writeOptions(ElementBase element,
                                   PropertyWriter writer, PropertyWriter extraWriter,
                                   boolean writeParentStyles)
    {
        // These are stored before anything else because writeComplexProperty and the per-id cases
        // read the fields, not the parameters.
        source = element;
        mainProps = writer;
        extraProps = extraWriter;
        // The group words persist on the instance between calls. Clearing them keeps flags from an
        // earlier element out of this element's output.
        flagGroup127 = 0;
        flagGroup191 = 0;
        flagGroup255 = 0;
        flagGroup383 = 0;
        flagGroup319 = 0;
        extraFlagGroup319 = 0;
        flagGroup447 = 0;
        extraFlagGroup447 = 0;
        flagGroup511 = 0;
        extraFlagGroup511 = 0;
        flagGroup575 = 0;
        flagGroup639 = 0;
        flagGroup703 = 0;
        flagGroup767 = 0;
        flagGroup831 = 0;
        flagGroup895 = 0;
        flagGroup959 = 0;
        extraFlagGroup959 = 0;
        flagGroup1343 = 0;
        flagGroup1983 = 0;

        // Seeding marks a flag in group 831 before any attribute is seen, so group 831 is written
        // even when ids 826 to 830 are absent. Those ids are then OR-ed into this seeded word
        // rather than replacing it.
        if(writeParentStyles)
        {
            flagGroup831 =
                encodeBoolFlag(
                    0, OfficeArtHelper.getShapeAttributeSize(831), true);
        }

        AttributeMap attr = element.attributes;
        // Entries are handled in the map's index order. Ids 4103 and 4104 both put id 261, so
        // their relative order in the map decides the order of those two calls.
        for(int index = 0; index < attr.getCount(); ++index)
        {
            int id = attr.getKey(index);
            Object value = attr.getValue(index);
            // Copied for each attribute; only the three image cases in block 4096 use it.
            ContentContext textEnc = encoding;

            // Properties are grouped in blocks of 64 ids
            switch(id & ~0x3f)
            {
                // Clearing the low six bits gives the start of the block: 263 & ~0x3f is 256 and
                // 4097 & ~0x3f is 4096. Each inner switch therefore only sees ids from its own
                // 64-id range.
                case 0:
                switch(id)
                {
                    // Only id 4 is written in the lowest block; ids 0 to 3 and 5 to 63 are logged
                    // as unknown.
                    case 4:
                    {
                        mainProps.putInt(id, (Integer)value);
                        break;
                    }
                    default:
                        logUnknownProperty(id);
                }
                break;

                case 64:
                switch(id)
                {
                    // Ids 119 to 127 become flags of group 127, with the flag position taken from
                    // getShapeAttributeSize(id).
                    case 119:
                    case 120:
                    case 121:
                    case 122:
                    case 123:
                    case 124:
                    case 125:
                    case 126:
                    case 127:
                    {
                        flagGroup127 = encodeBoolFlag(
                            flagGroup127,
                            OfficeArtHelper.getShapeAttributeSize(id),
                            (Boolean)value);
                        break;
                    }
                    default:
                        logUnknownProperty(id);
                }
                break;

                case 128:
                switch(id)
                {
                    // Ids 128 to 141 are stored as plain ints on the main writer.
                    case 128:
                    case 129:
                    case 130:
                    case 131:
                    case 132:
                    case 133:
                    case 134:
                    case 135:
                    case 136:
                    case 137:
                    case 138:
                    case 139:
                    case 140:
                    case 141:
                    {
                        mainProps.putInt(id, (Integer)value);
                        break;
                    }
                    // Id 142 is accepted and dropped without an entry or a log line.
                    case 142:
                        break;

                    // Ids 187 to 191 become flags of group 191.
                    case 187:
                    case 188:
                    case 189:
                    case 190:
                    case 191:
                    {
                        flagGroup191 = encodeBoolFlag(
                            flagGroup191,
                            OfficeArtHelper.getShapeAttributeSize(id),
                            (Boolean)value);
                        break;
                    }
                    default:
                        logUnknownProperty(id);
                }
                break;

                case 192:
                switch(id)
                {
                    // Ids 192, 193 and 197 carry strings, while 194 to 196 in the next case carry
                    // Integers.
                    case 192:
                    case 193:
                    case 197:
                    {
                        mainProps.putString(id, (String)value);
                        break;
                    }
                    case 194:
                    case 195:
                    case 196:
                    {
                        mainProps.putInt(id, (Integer)value);
                        break;
                    }
                    // Ids 240 to 255 fill group 255.
                    case 240:
                    case 241:
                    case 242:
                    case 243:
                    case 244:
                    case 245:
                    case 246:
                    case 247:
                    case 248:
                    case 249:
                    case 250:
                    case 251:
                    case 252:
                    case 253:
                    case 254:
                    case 255:
                    {
                        flagGroup255 = encodeBoolFlag(
                            flagGroup255,
                            OfficeArtHelper.getShapeAttributeSize(id),
                            (Boolean)value);
                        break;
                    }
                    default:
                        logUnknownProperty(id);
                }
                break;

                case 256:
                switch(id)
                {
                    // Unlike the rest of this block, ids 282, 283 and 285 are written to the extra
                    // writer.
                    case 282:
                    case 283:
                    case 285:
                    {
                        extraProps.putInt(id, (Integer)value);
                        break;
                    }
                    // Id 313 goes into the extra copy of group 319, while ids 316 to 319 go into
                    // the main copy below.
                    case 313:
                    {
                        extraFlagGroup319 = encodeBoolFlag(
                            extraFlagGroup319,
                            OfficeArtHelper.getShapeAttributeSize(id),
                            (Boolean)value);
                        break;
                    }
                    case 256:
                    case 257:
                    case 258:
                    case 259:
                    {
                        mainProps.putInt(id, (Integer)value);
                        break;
                    }
                    // Ids 260 and 261 are pushed back onto the element through setProperty instead
                    // of being written. The main entries 260 and 261 come from ids 4102, 4103 and
                    // 4104 instead.
                    case 260:
                    case 261:
                    {
                        source.setProperty(id, value);
                        break;
                    }
                    // Ids 263 and 268 to 270 hold ColorValue objects that FieldFactory.toInt turns
                    // into the stored int.
                    case 263:
                    {
                        mainProps.putInt(id, FieldFactory.toInt((ColorValue)value));
                        break;
                    }
                    case 264:
                    case 265:
                    case 266:
                    case 267:
                    {
                        mainProps.putInt(id, (Integer)value);
                        break;
                    }
                    case 268:
                    case 269:
                    case 270:
                    {
                        mainProps.putInt(id, FieldFactory.toInt((ColorValue)value));
                        break;
                    }
                    case 316:
                    case 317:
                    case 318:
                    case 319:
                    {
                        flagGroup319 = encodeBoolFlag(
                            flagGroup319,
                            OfficeArtHelper.getShapeAttributeSize(id),
                            (Boolean)value);
                        break;
                    }
                    default:
                        logUnknownProperty(id);
                }
                break;

                // The whole range 320 to 383 is delegated, including the flags of group 383, which
                // writeComplexProperty stores in the field emitted after the loop.
                case 320:
                    writeComplexProperty(id, value);
                    break;

                case 384:
                switch(id)
                {
                    case 384:
                    case 386:
                    case 388:
                    case 389:
                    {
                        mainProps.putInt(id, (Integer)value);
                        break;
                    }
                    // Ids 385 and 387 are colors and pass through FieldFactory.toInt; their
                    // neighbours are plain ints.
                    case 385:
                    case 387:
                    {
                        mainProps.putInt(id, FieldFactory.toInt((ColorValue)value));
                        break;
                    }
                    // Id 391 carries a string and is written without an emptiness check.
                    case 391:
                    {
                        mainProps.putString(id, (String)value);
                        break;
                    }
                    case 392:
                    case 393:
                    case 394:
                    case 395:
                    case 396:
                    case 397:
                    case 398:
                    case 399:
                    case 400:
                    case 401:
                    case 402:
                    case 403:
                    case 404:
                    case 405:
                    {
                        mainProps.putInt(id, (Integer)value);
                        break;
                    }
                    // Id 407 becomes a record of 8 bytes per ColorEntry: the color int, then the
                    // position, each written as four bytes with the lowest first. For example,
                    // color 0x11223344 is written as 44 33 22 11. An empty array gives a record
                    // with no entries.
                    case 407:
                    {
                        ColorEntry[] entries = (ColorEntry[])value;
                        final int length = entries.length;
                        OfficeArtRecord prop = new OfficeArtRecord(
                            id, length, 8);
                        // The stream writes into the record's own data buffer, and the finally
                        // block closes it even if converting an entry throws.
                        StreamReader stream = new StreamReader(prop.data, true);
                        try
                        {
                            Charset.setCodePage(1200);
                            final byte[] buf = new byte[16];
                            for(int i = 0; i < entries.length; ++i)
                            {
                                int color = FieldFactory.toInt(entries[i].color);
                                // Shifting with >>> and casting to byte takes one byte at a time,
                                // starting from the least significant.
                                buf[0] = (byte)color;
                                buf[1] = (byte)(color >>> 8);
                                buf[2] = (byte)(color >>> 16);
                                buf[3] = (byte)(color >>> 24);
                                stream.write(buf, 0, 4);
                                int position = entries[i].position;
                                buf[0] = (byte)position;
                                buf[1] = (byte)(position >>> 8);
                                buf[2] = (byte)(position >>> 16);
                                buf[3] = (byte)(position >>> 24);
                                stream.write(buf, 0, 4);
                            }
                        }
                        finally
                        {
                            stream.close();
                        }

                        // The record is stored under its own id, which is 407 here.
                        mainProps.put(prop.id, prop);
                        break;
                    }
                    case 408:
                    case 409:
                    case 410:
                    case 411:
                    case 412:
                    {
                        mainProps.putInt(id, (Integer)value);
                        break;
                    }
                    // Ids 414 to 416 and 418 to 423 go to the extra writer, while 417 is dropped
                    // silently.
                    case 414:
                    case 415:
                    case 416:
                    case 418:
                    case 419:
                    case 420:
                    case 421:
                    case 422:
                    case 423:
                    {
                        extraProps.putInt(id, (Integer)value);
                        break;
                    }
                    case 417:
                        break;

                    // Ids 441 and 442 go into the extra copy of group 447, while 443 to 447 go
                    // into the main copy.
                    case 441:
                    case 442:
                    {
                        extraFlagGroup447 = encodeBoolFlag(
                            extraFlagGroup447,
                            OfficeArtHelper.getShapeAttributeSize(id),
                            (Boolean)value);
                        break;
                    }
                    case 443:
                    case 444:
                    case 445:
                    case 446:
                    case 447:
                    {
                        flagGroup447 = encodeBoolFlag(
                            flagGroup447,
                            OfficeArtHelper.getShapeAttributeSize(id),
                            (Boolean)value);
                        break;
                    }
                    default:
                        logUnknownProperty(id);
                }
                break;

                case 448:
                switch(id)
                {
                    // Ids 473 to 479, 481 and 482 are routed to the extra writer; the rest of the
                    // block uses the main writer.
                    case 481:
                    case 482:
                    case 473:
                    case 474:
                    case 475:
                    case 476:
                    case 477:
                    case 478:
                    case 479:
                    {
                        extraProps.putInt(id, (Integer)value);
                        break;
                    }
                    // Ids 448 and 450 are ColorValue colors; 449, 451 and 452 are plain ints.
                    case 448:
                    case 450:
                    {
                        mainProps.putInt(id, FieldFactory.toInt((ColorValue)value));
                        break;
                    }
                    case 449:
                    case 451:
                    case 452:
                    {
                        mainProps.putInt(id, (Integer)value);
                        break;
                    }
                    case 454:
                    {
                        mainProps.putString(id, (String)value);
                        break;
                    }
                    case 455:
                    case 456:
                    case 457:
                    case 458:
                    case 459:
                    case 460:
                    case 461:
                    case 462:
                    case 464:
                    case 465:
                    case 466:
                    case 467:
                    case 468:
                    case 469:
                    case 470:
                    case 471:
                    {
                        mainProps.putInt(id, (Integer)value);
                        break;
                    }
                    // Ids 503 and 504 go into the extra copy of group 511, while 505 to 511 go
                    // into the main copy.
                    case 503:
                    case 504:
                    {
                        extraFlagGroup511 = encodeBoolFlag(
                            extraFlagGroup511,
                            OfficeArtHelper.getShapeAttributeSize(id),
                            (Boolean)value);
                        break;
                    }
                    case 505:
                    case 506:
                    case 507:
                    case 508:
                    case 509:
                    case 510:
                    case 511:
                    {
                        flagGroup511 = encodeBoolFlag(
                            flagGroup511,
                            OfficeArtHelper.getShapeAttributeSize(id),
                            (Boolean)value);
                        break;
                    }
                    default:
                        logUnknownProperty(id);
                }
                break;

                case 512:
                switch(id)
                {
                    // Ids 530 to 532, 534 to 536, 538 and 539 go to the extra writer; 533 and 537
                    // are logged as unknown.
                    case 538:
                    case 539:
                    case 530:
                    case 531:
                    case 532:
                    case 534:
                    case 535:
                    case 536:
                    {
                        extraProps.putInt(id, (Integer)value);
                        break;
                    }
                    // Ids 574 and 575 fill group 575.
                    case 574:
                    case 575:
                    {
                        flagGroup575 = encodeBoolFlag(
                            flagGroup575,
                            OfficeArtHelper.getShapeAttributeSize(id),
                            (Boolean)value);
                        break;
                    }
                    case 512:
                    {
                        mainProps.putInt(id, (Integer)value);
                        break;
                    }
                    case 513:
                    case 514:
                    {
                        mainProps.putInt(id, FieldFactory.toInt((ColorValue)value));
                        break;
                    }
                    case 515:
                    case 516:
                    case 517:
                    case 518:
                    case 519:
                    case 520:
                    case 521:
                    case 522:
                    case 523:
                    case 524:
                    case 525:
                    case 526:
                    case 527:
                    case 528:
                    case 529:
                    {
                        mainProps.putInt(id, (Integer)value);
                        break;
                    }
                    default:
                        logUnknownProperty(id);
                }
                break;

                case 576:
                switch(id)
                {
                    // Id 639 is the only flag of group 639.
                    case 639:
                    {
                        flagGroup639 = encodeBoolFlag(
                            flagGroup639,
                            OfficeArtHelper.getShapeAttributeSize(id),
                            (Boolean)value);
                        break;
                    }
                    case 576:
                    case 577:
                    case 578:
                    case 579:
                    case 580:
                    case 581:
                    case 582:
                    case 583:
                    case 584:
                    case 585:
                    case 586:
                    case 587:
                    {
                        mainProps.putInt(id, (Integer)value);
                        break;
                    }
                    default:
                        logUnknownProperty(id);
                }
                break;

                case 640:
                switch(id)
                {
                    // Ids 649 to 651 and 653 go to the extra writer; 647 is the one color in this
                    // block.
                    case 653:
                    case 649:
                    case 650:
                    case 651:
                    {
                        extraProps.putInt(id, (Integer)value);
                        break;
                    }
                    case 640:
                    case 641:
                    case 642:
                    case 643:
                    case 644:
                    case 645:
                    case 646:
                    case 648:
                    {
                        mainProps.putInt(id, (Integer)value);
                        break;
                    }
                    case 647:
                    {
                        mainProps.putInt(id, FieldFactory.toInt((ColorValue)value));
                        break;
                    }
                    // Ids 700 to 703 fill group 703.
                    case 700:
                    case 701:
                    case 702:
                    case 703:
                    {
                        flagGroup703 = encodeBoolFlag(
                            flagGroup703,
                            OfficeArtHelper.getShapeAttributeSize(id),
                            (Boolean)value);
                        break;
                    }
                    default:
                        logUnknownProperty(id);
                }
                break;

                case 704:
                switch(id)
                {
                    case 704:
                    case 705:
                    case 706:
                    case 707:
                    case 708:
                    case 709:
                    case 710:
                    case 711:
                    case 712:
                    case 713:
                    case 714:
                    case 715:
                    case 716:
                    case 717:
                    case 718:
                    case 719:
                    case 720:
                    case 721:
                    case 722:
                    case 723:
                    case 724:
                    case 725:
                    case 726:
                    case 727:
                    case 728:
                    case 729:
                    case 730:
                    {
                        mainProps.putInt(id, (Integer)value);
                        break;
                    }
                    // Ids 763 to 767 fill group 767.
                    case 763:
                    case 764:
                    case 765:
                    case 766:
                    case 767:
                    {
                        flagGroup767 = encodeBoolFlag(
                            flagGroup767,
                            OfficeArtHelper.getShapeAttributeSize(id),
                            (Boolean)value);
                        break;
                    }
                    default:
                        logUnknownProperty(id);
                }
                break;

                case 768:
                switch(id)
                {
                    // These flags join group 831, which may already hold the mark seeded when
                    // writeParentStyles is true.
                    case 830:
                    case 826:
                    case 827:
                    case 828:
                    {
                        flagGroup831 = encodeBoolFlag(
                            flagGroup831,
                            OfficeArtHelper.getShapeAttributeSize(id),
                            (Boolean)value);
                        break;
                    }
                    case 771:
                    case 772:
                    case 773:
                    case 774:
                    {
                        mainProps.putInt(id, (Integer)value);
                        break;
                    }
                    // Ids 777 to 779 go to the extra writer.
                    case 777:
                    case 778:
                    case 779:
                    {
                        extraProps.putInt(id, (Integer)value);
                        break;
                    }
                    // The blob's size is the byte count and its data is the same array, not a
                    // copy, so later changes to that array show in the blob. A null value throws
                    // at bytes.length.
                    case 780:
                    {
                        byte[] bytes = (byte[])value;
                        BlobProperty blob = new BlobProperty(780, bytes.length);
                        blob.data = bytes;
                        mainProps.put(780, blob);
                        break;
                    }
                    // Id 781 is dropped silently.
                    case 781:
                        break;

                    default:
                        logUnknownProperty(id);
                }
                break;

                case 832:
                switch(id)
                {
                    case 832:
                    case 833:
                    case 834:
                    case 835:
                    case 836:
                    case 837:
                    {
                        mainProps.putInt(id, (Integer)value);
                        break;
                    }
                    case 889:
                    case 890:
                    case 891:
                    case 892:
                    case 893:
                    case 894:
                    case 895:
                    {
                        flagGroup895 = encodeBoolFlag(
                            flagGroup895,
                            OfficeArtHelper.getShapeAttributeSize(id),
                            (Boolean)value);
                        break;
                    }
                    default:
                        logUnknownProperty(id);
                }
                break;

                case 896:
                switch(id)
                {
                    // Ids 896 and 909 are written only when StringUtils.isNotEmpty accepts the
                    // text.
                    case 896:
                    case 909:
                    {
                        String text = (String)value;
                        if(StringUtils.isNotEmpty(text))
                        {
                            mainProps.putString(id, text);
                        }
                        break;
                    }
                    // The value is joined to the element's directory before the emptiness check.
                    // When attribute 897 exists this case writes it, and the 4157 case stands
                    // back.
                    case 897:
                    {
                        String text = ElementBase.joinPath(
                            source.getDirectory(), (String)value);
                        if(StringUtils.isNotEmpty(text))
                        {
                            mainProps.putString(id, text);
                        }
                        break;
                    }
                    // The attribute's value is not read here. The link record is built from the
                    // element's link path and text, and nothing is written when the link is
                    // disabled or the path is empty.
                    case 898:
                    {
                        if(!source.isLinkDisabled()
                           && StringUtils.isNotEmpty(source.getLinkPath()))
                        {
                            String folder = NameParts.getFolder(source.getLinkPath());
                            String fileName = NameParts.getFileName(source.getLinkPath());
                            String linkText = source.getLinkText();
                            // The record starts with size 0 because its true size is only known
                            // after a trial serialization.
                            LinkProperty link = new LinkProperty(id, 0);
                            link.folder = folder;
                            link.fileName = fileName;
                            link.text = linkText;
                            // Serialize once to measure the record size
                            StreamReader sizeStream = new StreamReader(0);
                            link.write(new RawSource(sizeStream, 0));
                            // The byte count left in sizeStream becomes the record's size, so it
                            // matches what write produces for this folder, file name and text. The
                            // cast keeps the low 32 bits of the long length.
                            link.size = (int)sizeStream.getLength();
                            mainProps.put(id, link);
                        }
                        break;
                    }
                    case 899:
                    {
                        // Id 899 holds a Point array, which OfficeArtRecord packs into a record.
                        Point[] points = (Point[])value;
                        OfficeArtRecord prop = new OfficeArtRecord(id, points);
                        mainProps.put(id, prop);
                        break;
                    }
                    case 900:
                    case 901:
                    case 902:
                    case 903:
                    {
                        mainProps.putInt(id, (Integer)value);
                        break;
                    }
                    // Id 904 is dropped silently.
                    case 904:
                        break;

                    // Ids 910, 919 and 922 go to the extra writer, and only when isNotEmpty
                    // accepts them.
                    case 910:
                    case 919:
                    case 922:
                    {
                        String text = (String)value;
                        if(StringUtils.isNotEmpty(text))
                        {
                            extraProps.putString(id, text);
                        }
                        break;
                    }
                    case 911:
                    case 912:
                    case 914:
                    case 915:
                    case 916:
                    case 920:
                    {
                        extraProps.putInt(id, (Integer)value);
                        break;
                    }
                    // A value of -1 is stored as 1 and any other value as given, so -1 gives 1, 0
                    // gives 0 and 7 gives 7.
                    case 913:
                    {
                        int intValue = (Integer)value;
                        if(intValue == -1)
                        {
                            intValue = 1;
                        }
                        extraProps.putInt(id, intValue);
                        break;
                    }
                    // These ids are skipped as attributes; the extra-writer entries 923 to 926
                    // come from ids 4106 to 4109 instead, built from border styles.
                    case 923:
                    case 924:
                    case 925:
                    case 926:
                        break;

                    // These ids fill the extra copy of group 959.
                    case 944:
                    case 945:
                    case 946:
                    case 947:
                    case 950:
                    case 951:
                    case 952:
                    {
                        extraFlagGroup959 = encodeBoolFlag(
                            extraFlagGroup959,
                            OfficeArtHelper.getShapeAttributeSize(id),
                            (Boolean)value);
                        break;
                    }
                    // Id 948 marks its flag in the extra group. When true it also writes ids 917
                    // and 918, the element's relative width and height converted by
                    // FloatMath.toFixed; when false, only the false flag is marked.
                    case 948:
                    {
                        boolean enabled = (Boolean)value;
                        extraFlagGroup959 = encodeBoolFlag(
                            extraFlagGroup959,
                            OfficeArtHelper.getShapeAttributeSize(id),
                            enabled);
                        if(enabled)
                        {
                            extraProps.putInt(917, FloatMath.toFixed(source.getRelativeWidth()));
                            extraProps.putInt(918, FloatMath.toFixed(source.getRelativeHeight()));
                        }
                        break;
                    }
                    // Ids 953 and 955 to 959 fill the main copy of group 959; 954 is handled
                    // separately below.
                    case 953:
                    case 955:
                    case 956:
                    case 957:
                    case 958:
                    case 959:
                    {
                        flagGroup959 = encodeBoolFlag(
                            flagGroup959,
                            OfficeArtHelper.getShapeAttributeSize(id),
                            (Boolean)value);
                        break;
                    }
                    // For inline elements id 954 is skipped completely, so its flag is neither
                    // true nor false in group 959.
                    case 954:
                    {
                        if(!source.isInline())
                        {
                            flagGroup959 = encodeBoolFlag(
                                flagGroup959,
                                OfficeArtHelper.getShapeAttributeSize(id),
                                (Boolean)value);
                        }
                        break;
                    }
                    default:
                        logUnknownProperty(id);
                }
                break;

                case 1024:
                switch(id)
                {
                    // Id 1087 is the only known id in this block and goes to the extra writer.
                    case 1087:
                    {
                        extraProps.putInt(id, (Integer)value);
                        break;
                    }
                    default:
                        logUnknownProperty(id);
                }
                break;

                case 1280:
                switch(id)
                {
                    // A value of -1 means no entry; any other value is written to the extra
                    // writer.
                    case 1280:
                    {
                        int intValue = (Integer)value;
                        if(intValue != -1)
                        {
                            extraProps.putInt(id, intValue);
                        }
                        break;
                    }
                    case 1281:
                    case 1285:
                    case 1286:
                    case 1287:
                    case 1289:
                    {
                        extraProps.putInt(id, (Integer)value);
                        break;
                    }
                    // Id 1284 becomes a record of 12 bytes per Triplet, holding first, second and
                    // third in that order, and it goes to the extra writer.
                    case 1284:
                    {
                        Triplet[] triplets = (Triplet[])value;
                        final int length = triplets.length;
                        OfficeArtRecord prop = new OfficeArtRecord(
                            id, length, 12);
                        StreamReader stream = new StreamReader(prop.data, true);
                        try
                        {
                            final RawSource buf = new RawSource(stream, 0);
                            for(int i = 0; i < triplets.length; ++i)
                            {
                                buf.put(triplets[i].first);
                                buf.put(triplets[i].second);
                                buf.put(triplets[i].third);
                            }
                        }
                        finally
                        {
                            stream.close();
                        }

                        extraProps.put(prop.id, prop);
                        break;
                    }
                    // Id 1288 is an int array packed by OfficeArtRecord and stored on the extra
                    // writer.
                    case 1288:
                    {
                        int[] values = (int[])value;
                        OfficeArtRecord prop = new OfficeArtRecord(id, values);
                        extraProps.put(id, prop);
                        break;
                    }
                    // These flags land in flagGroup1343, which is emitted to the extra writer
                    // after the loop.
                    case 1340:
                    case 1341:
                    case 1342:
                    {
                        flagGroup1343 = encodeBoolFlag(
                            flagGroup1343,
                            OfficeArtHelper.getShapeAttributeSize(id),
                            (Boolean)value);
                        break;
                    }
                    default:
                        logUnknownProperty(id);
                }
                break;

                case 1728:
                switch(id)
                {
                    // Id 1791 goes to the extra writer.
                    case 1791:
                    {
                        extraProps.putInt(id, (Integer)value);
                        break;
                    }
                    default:
                        logUnknownProperty(id);
                }
                break;

                case 1792:
                switch(id)
                {
                    // The chart blob's declared size is 20 more than the byte count, so 100 bytes
                    // give a size of 120. The same case also writes id 1855.
                    case 1792:
                    {
                        byte[] bytes = (byte[])value;
                        ChartBlobProperty blob = new ChartBlobProperty(
                            1792, bytes.length + 20);
                        blob.data = bytes;
                        mainProps.put(1792, blob);
                        // Attribute 1855 must be present and a Boolean, since the cast and
                        // booleanValue run unconditionally. True gives 589833 and false gives
                        // 589825; the two differ only in the bit worth 8.
                        int tmp = ((Boolean)source.getAttribute(1855))
                                  .booleanValue()
                                  ? 589833 : 589825;
                        mainProps.putInt(1855, tmp);
                        break;
                    }
                    // Standing alone, id 1855 is skipped because the 1792 case writes it. Without
                    // id 1792, no 1855 entry appears.
                    case 1855:
                        break;

                    // This block logs with its own message rather than through logUnknownProperty,
                    // so each unmatched id here is logged once.
                    default:
                        StringUtils.log(
                            "Unsupported OfficeArt property 0x{0:x4}, ignored.",
                            id);
                }
                break;

                case 1920:
                switch(id)
                {
                    // Ids 1921 to 1928 carry strings and are written without an emptiness check.
                    case 1921:
                    case 1922:
                    case 1923:
                    case 1924:
                    case 1925:
                    case 1926:
                    case 1927:
                    case 1928:
                    {
                        mainProps.putString(id, (String)value);
                        break;
                    }
                    // Ids 1980 to 1983 fill group 1983.
                    case 1980:
                    case 1981:
                    case 1982:
                    case 1983:
                    {
                        flagGroup1983 = encodeBoolFlag(
                            flagGroup1983,
                            OfficeArtHelper.getShapeAttributeSize(id),
                            (Boolean)value);
                        break;
                    }
                    default:
                        StringUtils.log(
                            "Unsupported OfficeArt property 0x{0:x4}, ignored.",
                            id);
                }
                break;

                case 1984:
                switch(id)
                {
                    // Ids 1984 to 1989 go to the extra writer.
                    case 1984:
                    case 1985:
                    case 1986:
                    case 1987:
                    case 1988:
                    case 1989:
                    {
                        extraProps.putInt(id, (Integer)value);
                        break;
                    }
                    default:
                        logUnknownProperty(id);
                }
                break;

                case 4096:
                switch(id)
                {
                    case 1984:
                    case 1985:
                    case 1986:
                    case 1987:
                    case 1988:
                    case 1989:
                        break;

                    // Ids 4096, 4098 and 4099 are dropped silently.
                    case 4096:
                    case 4098:
                    case 4099:
                        break;

                    // Only inline placeholders set property 1 directly in group 1343, bypassing
                    // getShapeAttributeSize. encodeBoolFlag(0, 1, true) includes 0x00010000, so
                    // group 1343 is written even with no ids 1340 to 1342.
                    case 4097:
                    {
                        ElementBase node = source;
                        if(node.isInline() && node.isPlaceholder())
                        {
                            flagGroup1343 = encodeBoolFlag(flagGroup1343, 1, true);
                        }
                        break;
                    }
                    // The image bytes go through cacheImageIndex with picture type 255, the
                    // element's inline state and the encoding, and the returned index is stored
                    // under id 260.
                    case 4102:
                    {
                        int index2 = OfficeArtHelper.cacheImageIndex(
                            (byte[])value,
                            source.isInline(),
                            255,
                            textEnc);
                        mainProps.putInt(260, index2);
                        break;
                    }
                    // The element must be a BlockNode. The text is written to 261 only when it is
                    // non-empty and the border's line style is not none.
                    case 4103:
                    {
                        final String text = (String)value;
                        if(StringUtils.isNotEmpty(text)
                           && !((BlockNode)source).getBorder()
                               .lineStyle.isNone())
                        {
                            mainProps.putString(261, text);
                        }
                        break;
                    }
                    // Unlike 4103, this case writes the text whatever the border is, and it adds
                    // an options word under id 262.
                    case 4104:
                    {
                        final String text = (String)value;
                        if(StringUtils.isNotEmpty(text))
                        {
                            mainProps.putString(261, text);
                            final BlockNode node = (BlockNode)source;

                            // Worked combinations: a visible solid border gives 2, a visible
                            // dashed border gives 6, line style none gives 10, and none plus
                            // dashed gives 14.
                            int options = 2;
                            if(node.getBorder().lineStyle.isNone())
                            {
                                options = 10;
                            }

                            if(node.getBorder().isDashed())
                            {
                                options |= 4;
                            }

                            mainProps.putInt(262, options);
                        }
                        break;
                    }
                    case 4106:
                    {
                        // Ids 4106 to 4109 map to extra-writer ids 923 to 926, each written only
                        // when its style differs from the default.
                        writeColorIfSet(extraProps, 923, (BorderStyle2)value);
                        break;
                    }
                    case 4107:
                    {
                        writeColorIfSet(extraProps, 924, (BorderStyle2)value);
                        break;
                    }
                    case 4108:
                    {
                        writeColorIfSet(extraProps, 925, (BorderStyle2)value);
                        break;
                    }
                    case 4109:
                    {
                        writeColorIfSet(extraProps, 926, (BorderStyle2)value);
                        break;
                    }
                    case 4110:
                    {
                        // The picture type comes from attribute 4122, which must be a present
                        // Integer. The resulting index is stored under id 390.
                        int pictureType = (Integer)source.attributes.get(4122);
                        int index2 = OfficeArtHelper.cacheImageIndex(
                            (byte[])value,
                            source.isInline(),
                            pictureType,
                            textEnc);
                        mainProps.putInt(390, index2);
                        break;
                    }
                    case 4111:
                    {
                        // The same as 4110, but the type is read from attribute 4121 and the index
                        // is stored under id 453.
                        int pictureType = (Integer)source.attributes.get(4121);
                        int index2 = OfficeArtHelper.cacheImageIndex(
                            (byte[])value,
                            source.isInline(),
                            pictureType,
                            textEnc);
                        mainProps.putInt(453, index2);
                        break;
                    }
                    // Attributes 4121 and 4122 are consumed by the image cases above; the rest of
                    // this list is dropped silently.
                    case 4112:
                    case 4113:
                    case 4114:
                    case 4115:
                    case 4116:
                    case 4117:
                    case 4118:
                    case 4119:
                    case 4120:
                    case 4121:
                    case 4122:
                        break;

                    case 4124:
                    case 4129:
                    case 4130:
                    case 4131:
                    case 4132:
                        break;

                    // Ids 4125 and 4126 map to ids 320 and 321, but only for unlocked elements.
                    case 4125:
                    {
                        if(!source.isLocked())
                        {
                            mainProps.putInt(320, (Integer)value);
                        }
                        break;
                    }
                    case 4126:
                    {
                        if(!source.isLocked())
                        {
                            mainProps.putInt(321, (Integer)value);
                        }
                        break;
                    }
                    case 4127:
                    {
                        // The parent style's top offset is added, so a value of 100 with an offset
                        // of 20 stores 122 as 120 under id 322. Integer addition wraps on
                        // overflow.
                        if(!source.isLocked())
                        {
                            int topOffset = source.getParentStyle().getTopOffset();
                            mainProps.putInt(322, (Integer)value + topOffset);
                        }
                        break;
                    }
                    case 4128:
                    {
                        // The parent's left offset is added before storing under id 323; locked
                        // elements write nothing.
                        if(!source.isLocked())
                        {
                            int leftOffset = source.getParentStyle().getLeftOffset();
                            mainProps.putInt(323, (Integer)value + leftOffset);
                        }
                        break;
                    }
                    case 4140:
                    case 4141:
                    case 4142:
                    case 4143:
                    case 4144:
                    case 4145:
                    case 4146:
                        break;

                    case 4154:
                    case 4155:
                    case 4156:
                        break;

                    case 4157:
                    {
                        // This is a fallback for 897. When the map has no 897, the value serves as
                        // the directory joined with the element's base name, and an empty result
                        // is skipped.
                        if(!source.attributes.containsKey(897))
                        {
                            String text = ElementBase.joinPath(
                                (String)value, source.getBaseName());
                            if(StringUtils.isNotEmpty(text))
                            {
                                mainProps.putString(897, text);
                            }
                        }
                        break;
                    }
                    default:
                        logUnknownProperty(id);
                }
                break;

                // Blocks with no case list, such as ids 1088 to 1279 or any id from 4160 up, land
                // here.
                default:
                    logUnknownProperty(id);
            }//switch(id & ~0x3f)
        }//for

        //Write properties according with their related flags
        //group 127
        writeFlagsIfSet(writer, 127, flagGroup127);
        //group 191
        writeFlagsIfSet(writer, 191, flagGroup191);
        //group 255
        writeFlagsIfSet(writer, 255, flagGroup255);
        //group 383
        writeFlagsIfSet(writer, 383, flagGroup383);
        //group 319
        writeFlagsIfSet(writer, 319, flagGroup319);
        // Group words are emitted only after the loop, so every attribute has contributed first.
        // The extra copies of groups 319, 447, 511 and 959 reuse the main ids but go to
        // extraWriter.
        writeFlagsIfSet(extraWriter, 319, extraFlagGroup319);
        //group 447
        writeFlagsIfSet(writer, 447, flagGroup447);
        writeFlagsIfSet(extraWriter, 447, extraFlagGroup447);
        //group 511
        writeFlagsIfSet(writer, 511, flagGroup511);
        writeFlagsIfSet(extraWriter, 511, extraFlagGroup511);
        //group 575
        writeFlagsIfSet(writer, 575, flagGroup575);
        //group 639
        writeFlagsIfSet(writer, 639, flagGroup639);
        //group 703
        writeFlagsIfSet(writer, 703, flagGroup703);
        //group 767
        writeFlagsIfSet(writer, 767, flagGroup767);
        //group 831
        writeFlagsIfSet(writer, 831, flagGroup831);
        //group 895
        writeFlagsIfSet(writer, 895, flagGroup895);
        //group 959
        writeFlagsIfSet(writer, 959, flagGroup959);
        // Group 1343, emitted next, has no main copy and also goes to extraWriter. Group 383,
        // filled in writeComplexProperty, went to writer above.
        writeFlagsIfSet(extraWriter, 959, extraFlagGroup959);

        //group 1343
        writeFlagsIfSet(extraWriter, 1343, flagGroup1343);
        //group 1983
        writeFlagsIfSet(writer, 1983, flagGroup1983);

        // Guarantees a 325 entry for kind-100 elements that have none. Unlike the 325 case in
        // writeComplexProperty, this path does not write id 324.
        if(element.getKind() == 100
           && !element.attributes.has(325))
        {
            Point[] verts = new Point[0];
            OfficeArtRecord prop = new OfficeArtRecord(325, verts);
            writer.put(325, prop);
        }
    }

    /**
     * Handles ids 320 to 383 by writing into the mainProps and flagGroup383 fields, so it depends
     * on writeOptions having set them for the current element. Every case returns immediately
     * after its write.
     */
    public final void writeComplexProperty(int id, Object value)
    {
        // Both the 341 and the 343 loops use this counter. Since each case returns, at most one
        // loop runs per call, starting from 0.
        int index = 0;
        switch(id)
        {
            case 325:
                {
                    // A 325 vertex record always comes with id 324 set to 4 on the main writer.
                    mainProps.putInt(324, 4);
                    OfficeArtRecord prop = new OfficeArtRecord(
                        id, (Point[])value);
                    mainProps.put(id, prop);
                    return;
                }
            case 326:
                {
                    // Id 326 becomes a record of 2 bytes per PathSegment, with the kind packed
                    // above the segment's bits.
                    PathSegment[] arr = (PathSegment[])value;
                    final int recSize = 2;
                    OfficeArtRecord prop = new OfficeArtRecord(
                        id, arr.length, recSize);
                    StreamReader stream = new StreamReader(prop.data, true);
                    try
                    {
                        Charset.setCodePage(1200);
                        final byte[] buf = new byte[16];
                        for(int i = 0; i < arr.length; ++i)
                        {
                            PathSegment item = arr[i];
                            int kind = item.kind;
                            // Kinds below 160 are shifted by 13 and the rest by 8. For example,
                            // kind 1 with bits 3 gives 0x2003, written as 03 20, and kind 160
                            // gives 0xA000. The short cast keeps 16 bits, so only kinds 0 to 7 or
                            // 160 to 255 survive whole.
                            short tmp = (short)(item.bits
                                                | (kind >= 160
                                                   ? kind << 8
                                                   : kind << 13));
                            buf[0] = (byte)tmp;
                            buf[1] = (byte)(tmp >>> 8);

                            stream.write(buf, 0, recSize);
                        }
                    }
                    finally
                    {
                        stream.close();
                    }

                    mainProps.put(prop.id, prop);
                    return;
                }
            // Ids 327 to 336 are plain Integers on the main writer.
            case 327:
            case 328:
            case 329:
            case 330:
            case 331:
            case 332:
            case 333:
            case 334:
            case 335:
            case 336:
                mainProps.putInt(id, (Integer)value);
                return;
            // Id 337 is a Point array and id 338 an int array, both packed by OfficeArtRecord.
            case 337:
                {
                    OfficeArtRecord prop = new OfficeArtRecord(
                        id, (Point[])value);
                    mainProps.put(id, prop);
                    return;
                }
            case 338:
                {
                    OfficeArtRecord prop = new OfficeArtRecord(
                        id, (int[])value);
                    mainProps.put(id, prop);
                    return;
                }
            case 339:
            case 340:
                mainProps.putInt(id, (Integer)value);
                return;
            case 341:
                {
                    // The record is sized at 36 bytes per TextFlags. Each entry contributes nine
                    // values in fixed order: its own packed flags, the left and right border
                    // flags, then six settings values.
                    TextFlags[] arr = (TextFlags[])value;
                    final int blkSize = 36;
                    OfficeArtRecord prop = new OfficeArtRecord(
                        id, arr.length, blkSize);
                    StreamReader stream = new StreamReader(prop.data, true);
                    try
                    {
                        final RawSource buf = new RawSource(stream, 0);
                        for(; index < arr.length; ++index)
                        {
                            buf.put(arr[index].packFlags());
                            buf.put(arr[index].leftBorder.packFlags());
                            buf.put(arr[index].rightBorder.packFlags());
                            buf.put(arr[index].fontSettings.value);
                            buf.put(arr[index].colorSettings.value);
                            buf.put(arr[index].sizeSettings.value);
                            buf.put(arr[index].spacingSettings.value);
                            buf.put(arr[index].shadingSettings.value);
                            buf.put(arr[index].highlightSettings.value);
                        }
                    }
                    finally
                    {
                        stream.close();
                    }

                    mainProps.put(prop.id, prop);
                    return;
                }
            case 342:
                {
                    // Each ArcEntry takes 1 + 1 + 2 + 2 + 2 = 8 bytes: typeCode and subCode cut to
                    // one byte each, then three shorts with the low byte first. For example, first
                    // = 0x1234 is written as 34 12.
                    ArcEntry[] arr = (ArcEntry[])value;
                    final int blkSize = 8;
                    OfficeArtRecord prop = new OfficeArtRecord(
                        id, arr.length, blkSize);
                    StreamReader stream = new StreamReader(prop.data, true);
                    try
                    {
                        Charset.setCodePage(1200);
                        final byte[] buf = new byte[16];
                        for(int i = 0; i < arr.length; ++i)
                        {
                            buf[0] = (byte)arr[i].typeCode;
                            stream.write(buf, 0, 1);
                            buf[0] = (byte)arr[i].subCode;
                            stream.write(buf, 0, 1);
                            short sh = (short)arr[i].first;
                            buf[0] = (byte)sh;
                            buf[1] = (byte)(sh >>> 8);
                            stream.write(buf, 0, 2);
                            short sh2 = (short)arr[i].second;
                            buf[0] = (byte)sh2;
                            buf[1] = (byte)(sh2 >>> 8);
                            stream.write(buf, 0, 2);
                            short sh3 = (short)arr[i].third;
                            buf[0] = (byte)sh3;
                            buf[1] = (byte)(sh3 >>> 8);
                            stream.write(buf, 0, 2);
                        }
                    }
                    finally
                    {
                        stream.close();
                    }

                    mainProps.put(prop.id, prop);
                    return;
                }
            case 343:
                {
                    // Each SpanRect takes 16 bytes: left, top, right and bottom in that order,
                    // each passed through OfficeArtRecord.toUnsigned.
                    SpanRect[] arr = (SpanRect[])value;
                    final int blkSize = 16;
                    OfficeArtRecord prop = new OfficeArtRecord(
                        id, arr.length, blkSize);
                    StreamReader stream = new StreamReader(prop.data, true);
                    try
                    {
                        final RawSource buf = new RawSource(stream, 0);
                        for(; index < arr.length; ++index)
                        {
                            SpanRect rect = arr[index];
                            buf.put(OfficeArtRecord.toUnsigned(rect.left));
                            buf.put(OfficeArtRecord.toUnsigned(rect.top));
                            buf.put(OfficeArtRecord.toUnsigned(rect.right));
                            buf.put(OfficeArtRecord.toUnsigned(rect.bottom));
                        }
                    }
                    finally
                    {
                        stream.close();
                    }

                    mainProps.put(prop.id, prop);
                    return;
                }
            case 344:
                mainProps.putInt(id, (Integer)value);
                return;
            case 378:
            case 379:
            case 380:
            case 381:
            case 382:
            case 383:
                // Ids 378 to 383 fill group 383, which writeOptions emits to the main writer after
                // its loop.
                flagGroup383 = encodeBoolFlag(
                    flagGroup383,
                    OfficeArtHelper.getShapeAttributeSize(id),
                    (Boolean)value);
                return;
            default:
                // Ids 320 to 324 and 345 to 377 reach here and are logged. Id 324 is written only
                // as the companion of 325.
                logUnknownProperty(id);
                return;
        }
    }
}
