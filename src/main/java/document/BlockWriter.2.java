package document;

import app.io.FloatMath;

/**
 * Groups static writers for drawing markup. Every method shown is static, so no instance state is
 * involved.
 */
public abstract class BlockWriter {

    // Writes a drawing: copies each drawing attribute into its slot, then writes the inline or
    // anchored placement, the extent, the wrapping, the document properties and the graphic frame locks.
    public static void writeDrawing(Drawing drawing, DocxWriterContext ctx) {
        // A drawing without content writes nothing here, but finishDrawing at the end still runs
        // for it.
        if (drawing.hasContent()) {
            XmlWriter w = ctx.writer;

            w.startElement("w:drawing");

            // A fresh set of slots is created for each call. Any slot whose key is absent from the
            // attributes stays null.
            ObjectSlots slots = new ObjectSlots();

            // Each attribute key has its own slot; unknown keys are skipped.
            for (int i = 0, n = drawing.attributes.getCount(); i < n; i++) {
                // A key that occurs twice overwrites its slot, so the later value wins. Values are
                // stored without a cast. A slot holding the wrong type fails only where it is cast
                // while writing below.
                int id = drawing.attributes.getKey(i);
                Object v = drawing.attributes.getValue(i);
                switch (id) {
                    case 4:
                        slots.prop4 = v;
                        break;
                    case 118:
                        slots.prop118 = v;
                        break;
                    case 119:
                        slots.prop119 = v;
                        break;
                    case 120:
                        slots.noChangeAspect = v;
                        break;
                    case 121:
                        slots.noMove = v;
                        break;
                    case 122:
                        slots.noSelect = v;
                        break;
                    case 123:
                        slots.prop123 = v;
                        break;
                    case 124:
                        slots.prop124 = v;
                        break;
                    case 125:
                        slots.prop125 = v;
                        break;
                    case 126:
                        slots.prop126 = v;
                        break;
                    case 127:
                        slots.noGroup = v;
                        break;
                    case 128:
                        slots.prop128 = v;
                        break;
                    case 129:
                        slots.prop129 = v;
                        break;
                    case 130:
                        slots.prop130 = v;
                        break;
                    case 131:
                        slots.prop131 = v;
                        break;
                    case 132:
                        slots.prop132 = v;
                        break;
                    case 133:
                        slots.prop133 = v;
                        break;
                    case 134:
                        slots.prop134 = v;
                        break;
                    case 135:
                        slots.prop135 = v;
                        break;
                    case 136:
                        slots.prop136 = v;
                        break;
                    case 137:
                        slots.prop137 = v;
                        break;
                    case 138:
                        slots.prop138 = v;
                        break;
                    case 139:
                        slots.prop139 = v;
                        break;
                    case 140:
                        slots.prop140 = v;
                        break;
                    case 141:
                        slots.prop141 = v;
                        break;
                    case 142:
                        slots.prop142 = v;
                        break;
                    case 187:
                        slots.prop187 = v;
                        break;
                    case 188:
                        slots.prop188 = v;
                        break;
                    case 189:
                        slots.prop189 = v;
                        break;
                    case 190:
                        slots.prop190 = v;
                        break;
                    case 191:
                        slots.prop191 = v;
                        break;
                    case 192:
                        slots.prop192 = v;
                        break;
                    case 193:
                        slots.prop193 = v;
                        break;
                    case 194:
                        slots.prop194 = v;
                        break;
                    case 195:
                        slots.prop195 = v;
                        break;
                    case 196:
                        slots.prop196 = v;
                        break;
                    case 197:
                        slots.prop197 = v;
                        break;
                    case 198:
                        slots.prop198 = v;
                        break;
                    case 240:
                        slots.prop240 = v;
                        break;
                    case 241:
                        slots.prop241 = v;
                        break;
                    case 242:
                        slots.prop242 = v;
                        break;
                    case 243:
                        slots.prop243 = v;
                        break;
                    case 244:
                        slots.prop244 = v;
                        break;
                    case 245:
                        slots.prop245 = v;
                        break;
                    case 246:
                        slots.prop246 = v;
                        break;
                    case 247:
                        slots.prop247 = v;
                        break;
                    case 248:
                        slots.prop248 = v;
                        break;
                    case 249:
                        slots.prop249 = v;
                        break;
                    case 250:
                        slots.prop250 = v;
                        break;
                    case 251:
                        slots.prop251 = v;
                        break;
                    case 252:
                        slots.prop252 = v;
                        break;
                    case 253:
                        slots.prop253 = v;
                        break;
                    case 254:
                        slots.prop254 = v;
                        break;
                    case 255:
                        slots.prop255 = v;
                        break;
                    case 256:
                        slots.prop256 = v;
                        break;
                    case 257:
                        slots.prop257 = v;
                        break;
                    case 258:
                        slots.prop258 = v;
                        break;
                    case 259:
                        slots.prop259 = v;
                        break;
                    case 260:
                        slots.prop260 = v;
                        break;
                    case 261:
                        slots.prop261 = v;
                        break;
                    case 263:
                        slots.prop263 = v;
                        break;
                    case 264:
                        slots.prop264 = v;
                        break;
                    case 265:
                        slots.prop265 = v;
                        break;
                    case 266:
                        slots.prop266 = v;
                        break;
                    case 267:
                        slots.prop267 = v;
                        break;
                    case 268:
                        slots.prop268 = v;
                        break;
                    case 269:
                        slots.prop269 = v;
                        break;
                    case 270:
                        slots.prop270 = v;
                        break;
                    case 277:
                        slots.prop277 = v;
                        break;
                    case 279:
                        slots.prop279 = v;
                        break;
                    case 282:
                        slots.prop282 = v;
                        break;
                    case 283:
                        slots.prop283 = v;
                        break;
                    case 284:
                        slots.prop284 = v;
                        break;
                    case 285:
                        slots.prop285 = v;
                        break;
                    case 286:
                        slots.prop286 = v;
                        break;
                    case 287:
                        slots.prop287 = v;
                        break;
                    case 313:
                        slots.prop313 = v;
                        break;
                    case 316:
                        slots.prop316 = v;
                        break;
                    case 317:
                        slots.prop317 = v;
                        break;
                    case 318:
                        slots.prop318 = v;
                        break;
                    case 319:
                        slots.prop319 = v;
                        break;
                    case 325:
                        slots.prop325 = v;
                        break;
                    case 326:
                        slots.prop326 = v;
                        break;
                    case 327:
                        slots.prop327 = v;
                        break;
                    case 328:
                        slots.prop328 = v;
                        break;
                    case 329:
                        slots.prop329 = v;
                        break;
                    case 330:
                        slots.prop330 = v;
                        break;
                    case 331:
                        slots.prop331 = v;
                        break;
                    case 332:
                        slots.prop332 = v;
                        break;
                    case 333:
                        slots.prop333 = v;
                        break;
                    case 334:
                        slots.prop334 = v;
                        break;
                    case 335:
                        slots.prop335 = v;
                        break;
                    case 336:
                        slots.prop336 = v;
                        break;
                    case 337:
                        slots.prop337 = v;
                        break;
                    case 338:
                        slots.prop338 = v;
                        break;
                    case 339:
                        slots.prop339 = v;
                        break;
                    case 340:
                        slots.prop340 = v;
                        break;
                    case 341:
                        slots.prop341 = v;
                        break;
                    case 342:
                        slots.prop342 = v;
                        break;
                    case 343:
                        slots.prop343 = v;
                        break;
                    case 344:
                        slots.prop344 = v;
                        break;
                    case 378:
                        slots.prop378 = v;
                        break;
                    case 379:
                        slots.prop379 = v;
                        break;
                    case 380:
                        slots.prop380 = v;
                        break;
                    case 381:
                        slots.prop381 = v;
                        break;
                    case 382:
                        slots.prop382 = v;
                        break;
                    case 383:
                        slots.prop383 = v;
                        break;
                    case 384:
                        slots.prop384 = v;
                        break;
                    case 385:
                        slots.prop385 = v;
                        break;
                    case 386:
                        slots.prop386 = v;
                        break;
                    case 387:
                        slots.prop387 = v;
                        break;
                    case 388:
                        slots.prop388 = v;
                        break;
                    case 389:
                        slots.prop389 = v;
                        break;
                    case 391:
                        slots.prop391 = v;
                        break;
                    case 392:
                        slots.prop392 = v;
                        break;
                    case 393:
                        slots.prop393 = v;
                        break;
                    case 394:
                        slots.prop394 = v;
                        break;
                    case 395:
                        slots.prop395 = v;
                        break;
                    case 396:
                        slots.prop396 = v;
                        break;
                    case 397:
                        slots.prop397 = v;
                        break;
                    case 398:
                        slots.prop398 = v;
                        break;
                    case 399:
                        slots.prop399 = v;
                        break;
                    case 400:
                        slots.prop400 = v;
                        break;
                    case 401:
                        slots.prop401 = v;
                        break;
                    case 402:
                        slots.prop402 = v;
                        break;
                    case 403:
                        slots.prop403 = v;
                        break;
                    case 404:
                        slots.prop404 = v;
                        break;
                    case 405:
                        slots.prop405 = v;
                        break;
                    case 406:
                        slots.prop406 = v;
                        break;
                    case 407:
                        slots.prop407 = v;
                        break;
                    case 408:
                        slots.prop408 = v;
                        break;
                    case 409:
                        slots.prop409 = v;
                        break;
                    case 410:
                        slots.prop410 = v;
                        break;
                    case 411:
                        slots.prop411 = v;
                        break;
                    case 412:
                        slots.prop412 = v;
                        break;
                    case 414:
                        slots.prop414 = v;
                        break;
                    case 415:
                        slots.prop415 = v;
                        break;
                    case 416:
                        slots.prop416 = v;
                        break;
                    case 417:
                        slots.prop417 = v;
                        break;
                    case 418:
                        slots.prop418 = v;
                        break;
                    case 419:
                        slots.prop419 = v;
                        break;
                    case 420:
                        slots.prop420 = v;
                        break;
                    case 421:
                        slots.prop421 = v;
                        break;
                    case 422:
                        slots.prop422 = v;
                        break;
                    case 423:
                        slots.prop423 = v;
                        break;
                    case 441:
                        slots.prop441 = v;
                        break;
                    case 442:
                        slots.prop442 = v;
                        break;
                    case 443:
                        slots.prop443 = v;
                        break;
                    case 444:
                        slots.prop444 = v;
                        break;
                    case 445:
                        slots.prop445 = v;
                        break;
                    case 446:
                        slots.prop446 = v;
                        break;
                    case 447:
                        slots.prop447 = v;
                        break;
                    case 448:
                        slots.prop448 = v;
                        break;
                    case 449:
                        slots.prop449 = v;
                        break;
                    case 450:
                        slots.prop450 = v;
                        break;
                    case 451:
                        slots.prop451 = v;
                        break;
                    case 452:
                        slots.prop452 = v;
                        break;
                    case 454:
                        slots.prop454 = v;
                        break;
                    case 455:
                        slots.prop455 = v;
                        break;
                    case 456:
                        slots.prop456 = v;
                        break;
                    case 457:
                        slots.prop457 = v;
                        break;
                    case 458:
                        slots.prop458 = v;
                        break;
                    case 459:
                        slots.prop459 = v;
                        break;
                    case 460:
                        slots.prop460 = v;
                        break;
                    case 461:
                        slots.prop461 = v;
                        break;
                    case 462:
                        slots.prop462 = v;
                        break;
                    case 463:
                        slots.prop463 = v;
                        break;
                    case 464:
                        slots.prop464 = v;
                        break;
                    case 465:
                        slots.prop465 = v;
                        break;
                    case 466:
                        slots.prop466 = v;
                        break;
                    case 467:
                        slots.prop467 = v;
                        break;
                    case 468:
                        slots.prop468 = v;
                        break;
                    case 469:
                        slots.prop469 = v;
                        break;
                    case 470:
                        slots.prop470 = v;
                        break;
                    case 471:
                        slots.prop471 = v;
                        break;
                    case 473:
                        slots.prop473 = v;
                        break;
                    case 474:
                        slots.prop474 = v;
                        break;
                    case 475:
                        slots.prop475 = v;
                        break;
                    case 476:
                        slots.prop476 = v;
                        break;
                    case 477:
                        slots.prop477 = v;
                        break;
                    case 478:
                        slots.prop478 = v;
                        break;
                    case 479:
                        slots.prop479 = v;
                        break;
                    case 480:
                        slots.prop480 = v;
                        break;
                    case 481:
                        slots.prop481 = v;
                        break;
                    case 482:
                        slots.prop482 = v;
                        break;
                    case 503:
                        slots.prop503 = v;
                        break;
                    case 504:
                        slots.prop504 = v;
                        break;
                    case 505:
                        slots.prop505 = v;
                        break;
                    case 506:
                        slots.prop506 = v;
                        break;
                    case 507:
                        slots.prop507 = v;
                        break;
                    case 508:
                        slots.prop508 = v;
                        break;
                    case 509:
                        slots.prop509 = v;
                        break;
                    case 510:
                        slots.prop510 = v;
                        break;
                    case 511:
                        slots.prop511 = v;
                        break;
                    case 512:
                        slots.prop512 = v;
                        break;
                    case 513:
                        slots.prop513 = v;
                        break;
                    case 514:
                        slots.prop514 = v;
                        break;
                    case 515:
                        slots.prop515 = v;
                        break;
                    case 516:
                        slots.prop516 = v;
                        break;
                    case 517:
                        slots.prop517 = v;
                        break;
                    case 518:
                        slots.prop518 = v;
                        break;
                    case 519:
                        slots.prop519 = v;
                        break;
                    case 520:
                        slots.prop520 = v;
                        break;
                    case 521:
                        slots.prop521 = v;
                        break;
                    case 522:
                        slots.prop522 = v;
                        break;
                    case 523:
                        slots.prop523 = v;
                        break;
                    case 524:
                        slots.prop524 = v;
                        break;
                    case 525:
                        slots.prop525 = v;
                        break;
                    case 526:
                        slots.prop526 = v;
                        break;
                    case 527:
                        slots.prop527 = v;
                        break;
                    case 528:
                        slots.prop528 = v;
                        break;
                    case 529:
                        slots.prop529 = v;
                        break;
                    case 530:
                        slots.prop530 = v;
                        break;
                    case 531:
                        slots.prop531 = v;
                        break;
                    case 532:
                        slots.prop532 = v;
                        break;
                    case 533:
                        slots.prop533 = v;
                        break;
                    case 534:
                        slots.prop534 = v;
                        break;
                    case 535:
                        slots.prop535 = v;
                        break;
                    case 536:
                        slots.prop536 = v;
                        break;
                    case 537:
                        slots.prop537 = v;
                        break;
                    case 538:
                        slots.prop538 = v;
                        break;
                    case 539:
                        slots.prop539 = v;
                        break;
                    case 574:
                        slots.prop574 = v;
                        break;
                    case 575:
                        slots.prop575 = v;
                        break;
                    case 576:
                        slots.prop576 = v;
                        break;
                    case 577:
                        slots.prop577 = v;
                        break;
                    case 578:
                        slots.prop578 = v;
                        break;
                    case 579:
                        slots.prop579 = v;
                        break;
                    case 580:
                        slots.prop580 = v;
                        break;
                    case 581:
                        slots.prop581 = v;
                        break;
                    case 582:
                        slots.prop582 = v;
                        break;
                    case 583:
                        slots.prop583 = v;
                        break;
                    case 584:
                        slots.prop584 = v;
                        break;
                    case 585:
                        slots.prop585 = v;
                        break;
                    case 586:
                        slots.prop586 = v;
                        break;
                    case 587:
                        slots.prop587 = v;
                        break;
                    case 639:
                        slots.prop639 = v;
                        break;
                    case 640:
                        slots.prop640 = v;
                        break;
                    case 641:
                        slots.prop641 = v;
                        break;
                    case 642:
                        slots.prop642 = v;
                        break;
                    case 643:
                        slots.prop643 = v;
                        break;
                    case 644:
                        slots.prop644 = v;
                        break;
                    case 645:
                        slots.prop645 = v;
                        break;
                    case 646:
                        slots.prop646 = v;
                        break;
                    case 647:
                        slots.prop647 = v;
                        break;
                    case 648:
                        slots.prop648 = v;
                        break;
                    case 649:
                        slots.prop649 = v;
                        break;
                    case 650:
                        slots.prop650 = v;
                        break;
                    case 651:
                        slots.prop651 = v;
                        break;
                    case 652:
                        slots.prop652 = v;
                        break;
                    case 653:
                        slots.prop653 = v;
                        break;
                    case 663:
                        slots.prop663 = v;
                        break;
                    case 666:
                        slots.prop666 = v;
                        break;
                    case 700:
                        slots.prop700 = v;
                        break;
                    case 701:
                        slots.prop701 = v;
                        break;
                    case 702:
                        slots.prop702 = v;
                        break;
                    case 703:
                        slots.prop703 = v;
                        break;
                    case 704:
                        slots.prop704 = v;
                        break;
                    case 705:
                        slots.prop705 = v;
                        break;
                    case 706:
                        slots.prop706 = v;
                        break;
                    case 707:
                        slots.prop707 = v;
                        break;
                    case 708:
                        slots.prop708 = v;
                        break;
                    case 709:
                        slots.prop709 = v;
                        break;
                    case 710:
                        slots.prop710 = v;
                        break;
                    case 711:
                        slots.prop711 = v;
                        break;
                    case 712:
                        slots.prop712 = v;
                        break;
                    case 713:
                        slots.prop713 = v;
                        break;
                    case 714:
                        slots.prop714 = v;
                        break;
                    case 715:
                        slots.prop715 = v;
                        break;
                    case 716:
                        slots.prop716 = v;
                        break;
                    case 717:
                        slots.prop717 = v;
                        break;
                    case 718:
                        slots.prop718 = v;
                        break;
                    case 719:
                        slots.prop719 = v;
                        break;
                    case 720:
                        slots.prop720 = v;
                        break;
                    case 721:
                        slots.prop721 = v;
                        break;
                    case 722:
                        slots.prop722 = v;
                        break;
                    case 723:
                        slots.prop723 = v;
                        break;
                    case 724:
                        slots.prop724 = v;
                        break;
                    case 725:
                        slots.prop725 = v;
                        break;
                    case 726:
                        slots.prop726 = v;
                        break;
                    case 727:
                        slots.prop727 = v;
                        break;
                    case 728:
                        slots.prop728 = v;
                        break;
                    case 729:
                        slots.prop729 = v;
                        break;
                    case 730:
                        slots.prop730 = v;
                        break;
                    case 763:
                        slots.prop763 = v;
                        break;
                    case 764:
                        slots.prop764 = v;
                        break;
                    case 765:
                        slots.prop765 = v;
                        break;
                    case 766:
                        slots.prop766 = v;
                        break;
                    case 767:
                        slots.prop767 = v;
                        break;
                    case 771:
                        slots.prop771 = v;
                        break;
                    case 772:
                        slots.prop772 = v;
                        break;
                    case 773:
                        slots.prop773 = v;
                        break;
                    case 774:
                        slots.prop774 = v;
                        break;
                    case 777:
                        slots.prop777 = v;
                        break;
                    case 778:
                        slots.prop778 = v;
                        break;
                    case 779:
                        slots.prop779 = v;
                        break;
                    case 780:
                        slots.prop780 = v;
                        break;
                    case 822:
                        slots.prop822 = v;
                        break;
                    case 823:
                        slots.prop823 = v;
                        break;
                    case 824:
                        slots.prop824 = v;
                        break;
                    case 825:
                        slots.prop825 = v;
                        break;
                    case 826:
                        slots.prop826 = v;
                        break;
                    case 827:
                        slots.prop827 = v;
                        break;
                    case 828:
                        slots.prop828 = v;
                        break;
                    case 829:
                        slots.prop829 = v;
                        break;
                    case 830:
                        slots.prop830 = v;
                        break;
                    case 832:
                        slots.prop832 = v;
                        break;
                    case 833:
                        slots.prop833 = v;
                        break;
                    case 834:
                        slots.prop834 = v;
                        break;
                    case 835:
                        slots.prop835 = v;
                        break;
                    case 836:
                        slots.prop836 = v;
                        break;
                    case 837:
                        slots.prop837 = v;
                        break;
                    case 889:
                        slots.prop889 = v;
                        break;
                    case 890:
                        slots.prop890 = v;
                        break;
                    case 891:
                        slots.prop891 = v;
                        break;
                    case 892:
                        slots.prop892 = v;
                        break;
                    case 893:
                        slots.prop893 = v;
                        break;
                    case 894:
                        slots.prop894 = v;
                        break;
                    case 895:
                        slots.prop895 = v;
                        break;
                    case 896:
                        slots.name = v;
                        break;
                    case 897:
                        slots.description = v;
                        break;
                    case 898:
                        slots.prop898 = v;
                        break;
                    case 899:
                        slots.prop899 = v;
                        break;
                    case 900:
                        slots.distLeft = v;
                        break;
                    case 901:
                        slots.distTop = v;
                        break;
                    case 902:
                        slots.distRight = v;
                        break;
                    case 903:
                        slots.distBottom = v;
                        break;
                    case 904:
                        slots.prop904 = v;
                        break;
                    case 909:
                        slots.prop909 = v;
                        break;
                    case 910:
                        slots.prop910 = v;
                        break;
                    case 911:
                        slots.prop911 = v;
                        break;
                    case 912:
                        slots.prop912 = v;
                        break;
                    case 913:
                        slots.prop913 = v;
                        break;
                    case 914:
                        slots.prop914 = v;
                        break;
                    case 915:
                        slots.prop915 = v;
                        break;
                    case 916:
                        slots.prop916 = v;
                        break;
                    case 917:
                        slots.prop917 = v;
                        break;
                    case 918:
                        slots.prop918 = v;
                        break;
                    case 919:
                        slots.prop919 = v;
                        break;
                    case 920:
                        slots.prop920 = v;
                        break;
                    case 921:
                        slots.prop921 = v;
                        break;
                    case 922:
                        slots.prop922 = v;
                        break;
                    case 923:
                        slots.prop923 = v;
                        break;
                    case 924:
                        slots.prop924 = v;
                        break;
                    case 925:
                        slots.prop925 = v;
                        break;
                    case 926:
                        slots.prop926 = v;
                        break;
                    case 937:
                        slots.prop937 = v;
                        break;
                    case 938:
                        slots.prop938 = v;
                        break;
                    case 944:
                        slots.layoutInCell = v;
                        break;
                    case 945:
                        slots.prop945 = v;
                        break;
                    case 946:
                        slots.prop946 = v;
                        break;
                    case 947:
                        slots.prop947 = v;
                        break;
                    case 948:
                        slots.prop948 = v;
                        break;
                    case 949:
                        slots.prop949 = v;
                        break;
                    case 950:
                        slots.allowOverlap = v;
                        break;
                    case 951:
                        slots.prop951 = v;
                        break;
                    case 952:
                        slots.prop952 = v;
                        break;
                    case 953:
                        slots.prop953 = v;
                        break;
                    case 954:
                        slots.behindDoc = v;
                        break;
                    case 955:
                        slots.prop955 = v;
                        break;
                    case 956:
                        slots.prop956 = v;
                        break;
                    case 957:
                        slots.prop957 = v;
                        break;
                    case 958:
                        slots.hidden = v;
                        break;
                    case 959:
                        slots.prop959 = v;
                        break;
                    case 1087:
                        slots.prop1087 = v;
                        break;
                    case 1280:
                        slots.prop1280 = v;
                        break;
                    case 1281:
                        slots.prop1281 = v;
                        break;
                    case 1282:
                        slots.prop1282 = v;
                        break;
                    case 1283:
                        slots.prop1283 = v;
                        break;
                    case 1284:
                        slots.prop1284 = v;
                        break;
                    case 1285:
                        slots.prop1285 = v;
                        break;
                    case 1286:
                        slots.prop1286 = v;
                        break;
                    case 1287:
                        slots.prop1287 = v;
                        break;
                    case 1288:
                        slots.prop1288 = v;
                        break;
                    case 1289:
                        slots.prop1289 = v;
                        break;
                    case 1340:
                        slots.prop1340 = v;
                        break;
                    case 1341:
                        slots.prop1341 = v;
                        break;
                    case 1342:
                        slots.prop1342 = v;
                        break;
                    case 1343:
                        slots.prop1343 = v;
                        break;
                    case 1728:
                        slots.prop1728 = v;
                        break;
                    case 1729:
                        slots.prop1729 = v;
                        break;
                    case 1730:
                        slots.prop1730 = v;
                        break;
                    case 1790:
                        slots.prop1790 = v;
                        break;
                    case 1791:
                        slots.prop1791 = v;
                        break;
                    case 1792:
                        slots.prop1792 = v;
                        break;
                    case 1855:
                        slots.prop1855 = v;
                        break;
                    case 1921:
                        slots.prop1921 = v;
                        break;
                    case 1922:
                        slots.prop1922 = v;
                        break;
                    case 1923:
                        slots.prop1923 = v;
                        break;
                    case 1924:
                        slots.prop1924 = v;
                        break;
                    case 1925:
                        slots.prop1925 = v;
                        break;
                    case 1926:
                        slots.prop1926 = v;
                        break;
                    case 1927:
                        slots.prop1927 = v;
                        break;
                    case 1928:
                        slots.prop1928 = v;
                        break;
                    case 1980:
                        slots.prop1980 = v;
                        break;
                    case 1981:
                        slots.prop1981 = v;
                        break;
                    case 1982:
                        slots.prop1982 = v;
                        break;
                    case 1983:
                        slots.prop1983 = v;
                        break;
                    case 1984:
                        slots.prop1984 = v;
                        break;
                    case 1985:
                        slots.prop1985 = v;
                        break;
                    case 1986:
                        slots.alternatePositionH = v;
                        break;
                    case 1987:
                        slots.alternatePositionV = v;
                        break;
                    case 1988:
                        slots.prop1988 = v;
                        break;
                    case 1989:
                        slots.prop1989 = v;
                        break;
                    case 1990:
                        slots.prop1990 = v;
                        break;
                    case 1991:
                        slots.prop1991 = v;
                        break;
                    case 4096:
                        slots.prop4096 = v;
                        break;
                    case 4097:
                        slots.wrapType = v;
                        break;
                    case 4098:
                        slots.prop4098 = v;
                        break;
                    case 4099:
                        slots.locked = v;
                        break;
                    case 4102:
                        slots.prop4102 = v;
                        break;
                    case 4103:
                        slots.prop4103 = v;
                        break;
                    case 4104:
                        slots.prop4104 = v;
                        break;
                    case 4106:
                        slots.prop4106 = v;
                        break;
                    case 4107:
                        slots.prop4107 = v;
                        break;
                    case 4108:
                        slots.prop4108 = v;
                        break;
                    case 4109:
                        slots.prop4109 = v;
                        break;
                    case 4110:
                        slots.prop4110 = v;
                        break;
                    case 4111:
                        slots.prop4111 = v;
                        break;
                    case 4112:
                        slots.prop4112 = v;
                        break;
                    case 4113:
                        slots.prop4113 = v;
                        break;
                    case 4114:
                        slots.prop4114 = v;
                        break;
                    case 4115:
                        slots.prop4115 = v;
                        break;
                    case 4116:
                        slots.prop4116 = v;
                        break;
                    case 4117:
                        slots.prop4117 = v;
                        break;
                    case 4118:
                        slots.prop4118 = v;
                        break;
                    case 4119:
                        slots.prop4119 = v;
                        break;
                    case 4120:
                        slots.prop4120 = v;
                        break;
                    case 4121:
                        slots.prop4121 = v;
                        break;
                    case 4122:
                        slots.prop4122 = v;
                        break;
                    case 4124:
                        slots.docPropertiesId = v;
                        break;
                    case 4125:
                        slots.prop4125 = v;
                        break;
                    case 4126:
                        slots.prop4126 = v;
                        break;
                    case 4127:
                        slots.prop4127 = v;
                        break;
                    case 4128:
                        slots.prop4128 = v;
                        break;
                    case 4129:
                        slots.prop4129 = v;
                        break;
                    case 4130:
                        slots.prop4130 = v;
                        break;
                    case 4131:
                        slots.extentWidth = v;
                        break;
                    case 4132:
                        slots.extentHeight = v;
                        break;
                    case 4140:
                        slots.prop4140 = v;
                        break;
                    case 4141:
                        slots.noResize = v;
                        break;
                    case 4142:
                        slots.noDrilldown = v;
                        break;
                    case 4143:
                        slots.effectExtentLeft = v;
                        break;
                    case 4144:
                        slots.effectExtentTop = v;
                        break;
                    case 4145:
                        slots.effectExtentRight = v;
                        break;
                    case 4146:
                        slots.effectExtentBottom = v;
                        break;
                    case 4147:
                        slots.prop4147 = v;
                        break;
                    case 4148:
                        slots.prop4148 = v;
                        break;
                    case 4149:
                        slots.prop4149 = v;
                        break;
                    case 4154:
                        slots.prop4154 = v;
                        break;
                    case 4155:
                        slots.prop4155 = v;
                        break;
                    case 4157:
                        slots.title = v;
                        break;
                    default:
                        break;
                }
            }


            // Only a non-null list is copied. When the properties have none, slots.extensionList
            // stays null and the extension list below is skipped.
            if (drawing.properties.extensionList != null) {
                slots.extensionList = drawing.properties.extensionList;
            }

            // Placement 0 gives an inline drawing; every other value gives an anchored one. The
            // isInline test below repeats this check, so the two must change together, or an
            // inline element could receive anchor-only children.
            w.startElement(drawing.attributes.getPlacement() == 0 ? "wp:inline" : "wp:anchor");

            // These distances apply to inline and anchored drawings alike, and each is written
            // only when its slot is set. writeIfSet takes the value before the attribute name.
            w.writeIfSet(slots.distTop, "distT");
            w.writeIfSet(slots.distBottom, "distB");
            w.writeIfSet(slots.distLeft, "distL");
            w.writeIfSet(slots.distRight, "distR");

            boolean isInline = drawing.attributes.getPlacement() == 0;

            // Everything in this block applies only to anchored drawings. An inline drawing goes
            // straight from its distances to the extent.
            if (!isInline) {
                // All anchor attributes are written here, before writePoint opens the first child,
                // because attributes belong to the start tag and cannot follow a child element.
                // simplePos is always "0", which tells consumers to place the drawing by positionH
                // and positionV rather than by the simple point.
                w.writeAttribute("simplePos", "0");
                // Unlike writeAttribute, this call takes the value first and the attribute name
                // second. The value is the drawing's index in the document's drawing order. A
                // higher relativeHeight stacks a drawing above those with lower values, so that
                // list decides which drawings overlap which. The drawing order object must be a
                // DrawingOrder, or the cast throws.
                w.writeRawAttribute(((DrawingOrder) ctx.documentContext.drawingOrder).indexOf(drawing), "relativeHeight");
                // Each flag is left out when it equals the given default: false for behindDoc and
                // locked, true for layoutInCell and allowOverlap. Changing a default changes which
                // values reach the file.
                w.writeUnlessDefault("behindDoc", slots.behindDoc, Boolean.FALSE);
                w.writeUnlessDefault("locked", slots.locked, Boolean.FALSE);
                w.writeUnlessDefault("layoutInCell", slots.layoutInCell, Boolean.TRUE);
                w.writeUnlessDefault("allowOverlap", slots.allowOverlap, Boolean.TRUE);

                // The anchor schema requires wp:simplePos as its first child even when it is
                // unused. A 0,0 point fills that place in the sequence, and its values are ignored
                // because simplePos is "0".
                writePoint("wp:simplePos", 0, 0, w);

                // Each section reads ctx.writer again, and all of them write to that one writer.
                // The sections must therefore run in the order shown to keep the schema's child
                // sequence.
                XmlWriter positionHWriter = ctx.writer;
                // The flag is true only for part kind 2. It is passed to the position writers.
                boolean strictH = ctx.getPartKind() == 2;
                // An alternate horizontal position replaces the plain positionH output entirely,
                // so the two are never both written. The horizontal part must come before the
                // vertical one, as the anchor schema puts positionH ahead of positionV.
                if (slots.alternatePositionH != null) {
                    writeAlternateContent(slots, positionHWriter, true, strictH);
                } else {
                    writePositionH(slots, positionHWriter, true, strictH);
                }

                XmlWriter positionVWriter = ctx.writer;
                boolean strictV = ctx.getPartKind() == 2;
                // The same rule holds for the vertical axis: an alternate vertical position
                // replaces the plain positionV output.
                if (slots.alternatePositionV != null) {
                    writeAlternateContent(slots, positionVWriter, false, strictV);
                } else {
                    writePositionV(slots, positionVWriter, true, strictV);
                }
            }

            XmlWriter extentWriter = ctx.writer;
            // Both extent slots must hold Double values, or the cast throws ClassCastException.
            // wp:extent applies to inline and anchored drawings alike, so it sits outside the
            // anchor-only block. It comes after the positions and before effectExtent, in the
            // order the schema sets.
            writeExtent("wp:extent", FloatMath.roundedEmu((Double) slots.extentWidth), FloatMath.roundedEmu((Double) slots.extentHeight), extentWriter);

            // The element is written when any one side is set, even if the others are not. A side
            // equal to 0 is then left out, so a drawing whose only set side is left = 0 still gets
            // a wp:effectExtent element, with no l attribute.
            if (slots.effectExtentLeft != null || slots.effectExtentTop != null || slots.effectExtentRight != null || slots.effectExtentBottom != null) {
                XmlWriter effectWriter = ctx.writer;
                effectWriter.startElement("wp:effectExtent");
                effectWriter.writeUnlessDefault("l", slots.effectExtentLeft, 0);
                effectWriter.writeUnlessDefault("t", slots.effectExtentTop, 0);
                effectWriter.writeUnlessDefault("r", slots.effectExtentRight, 0);
                effectWriter.writeUnlessDefault("b", slots.effectExtentBottom, 0);
                effectWriter.closeElement(false);
            }

            MarkupWriter wrapWriter = ctx.writer;
            // When set, wrapType must hold an Integer. When it is unset, the default 3 writes
            // wp:wrapNone. Values outside 1 to 5 write no wrap element at all.
            int wrapType = slots.wrapType != null ? (Integer) slots.wrapType : 3;

            switch (wrapType) {
                case 1:
                    wrapWriter.startElement("wp:wrapTopAndBottom");
                    wrapWriter.closeElement(false);
                    break;

                case 2:
                    wrapWriter.startElement("wp:wrapSquare");
                    writeWrapText(slots, ctx);
                    wrapWriter.closeElement(false);
                    break;

                case 3:
                    // wrapNone takes no wrap text, so it is written as an empty element in a
                    // single call and needs no closeElement.
                    wrapWriter.writeEmpty("wp:wrapNone", null);
                    break;

                // Tight and through wrapping write the same wrap text as square, followed by the
                // wrap polygon. Keep writeWrapText first so its output comes before the polygon.
                case 4:
                    wrapWriter.startElement("wp:wrapTight");
                    writeWrapText(slots, ctx);
                    writeWrapPolygon(slots, ctx);
                    wrapWriter.closeElement(false);
                    break;

                case 5:
                    wrapWriter.startElement("wp:wrapThrough");
                    writeWrapText(slots, ctx);
                    writeWrapPolygon(slots, ctx);
                    wrapWriter.closeElement(false);
                    break;
            }

            XmlWriter docPrWriter = ctx.writer;
            // True only for part kind 2. It selects the namespace of the extension list written
            // inside docPr.
            boolean strict = ctx.getPartKind() == 2;
            docPrWriter.startElement("wp:docPr");
            // The id attribute is left out when it equals 0.
            docPrWriter.writeUnlessDefault("id", slots.docPropertiesId, 0);
            // The schema makes name a required docPr attribute, so it is always written, with an
            // empty value when the slot is unset. The name slot must hold a String.
            docPrWriter.writeAttribute("name", slots.name != null ? (String) slots.name : "");
            docPrWriter.writeIfSet(slots.description, "descr");
            docPrWriter.writeIfSet(slots.title, "title");
            // hidden is written only when the slot holds a value, and then even when that value is
            // false. The slot must hold a Boolean.
            if (slots.hidden != null) {
                docPrWriter.writeBooleanValue("hidden", (Boolean) slots.hidden);
            }

            // The hyperlink goes inside docPr, before the extension list, matching the docPr child
            // order of hlinkClick ahead of extLst. The three slots passed here must hold Strings
            // when set.
            FormulaUtil.writeHyperlink("a:hlinkClick",
                    (String) slots.prop898,
                    (String) slots.prop4120,
                    (String) slots.prop909,
                    null,
                    ctx);

            // The extension list comes from the drawing properties, not from the attribute keys.
            // It is written under the a prefix, and its namespace depends on the strict flag
            // computed for docPr.
            if (slots.extensionList != null) {
                ExtensionWriter.writeExtensionList("a",
                        NamespaceUris.namespaceAt(6, strict),
                        slots.extensionList,
                        ctx);
            }
            // docPr is closed before wp:cNvGraphicFramePr starts, since the schema puts docPr
            // first.
            docPrWriter.closeElement(false);

            MarkupWriter nvW = ctx.writer;
            // This element is always written, even when no lock is set; in that case it has no
            // children.
            nvW.startElement("wp:cNvGraphicFramePr");

            // graphicFrameLocks is written only when at least one of the six lock slots is set.
            // Each lock attribute is then written only for its own set slot.
            if (slots.noChangeAspect != null || slots.noGroup != null || slots.noMove != null || slots.noSelect != null || slots.noDrilldown != null || slots.noResize != null) {
                XmlWriter gfW = ctx.writer;
                gfW.startElement("a:graphicFrameLocks");
                // The a prefix is declared on the locks element itself, so it resolves here
                // whatever the ancestors declare. Its strict choice comes from the document
                // namespaces, not from the part kind used for docPr.
                gfW.writeNamespaceDeclaration("xmlns:a", NamespaceUris.namespaceAt(6, ctx.documentContext.getNamespaces().strict));
                gfW.writeIfSet(slots.noChangeAspect, "noChangeAspect");
                gfW.writeIfSet(slots.noGroup, "noGrp");
                gfW.writeIfSet(slots.noMove, "noMove");
                gfW.writeIfSet(slots.noSelect, "noSelect");
                gfW.writeIfSet(slots.noDrilldown, "noDrilldown");
                gfW.writeIfSet(slots.noResize, "noResize");
                gfW.closeElement(false);
            }
            nvW.closeElement(false);
        }
        // This runs even when the drawing has no content. When there is content, the w:drawing
        // element and the wp:inline or wp:anchor element opened above are still open here, because
        // this method closes only the children it opens itself.
        FormulaUtil.finishDrawing(drawing, ctx);
    }
}
