/*
 * Builds six static lookup tables that pair integer codes with keyword strings: font families,
 * numbering formats, border styles, style types, footnote types and endnote types. All six are
 * created with the same constructor argument and filled by the single static initializer below.
 * Reading a field through the class triggers class initialization first, so callers always see the
 * maps already filled. The class declares nothing but these maps and the block that fills them, so
 * it serves purely as a shared holder.
 */
package document.model;

import app.io.KeywordMap;

/**
 * Abstract, with no instance members; callers reach the maps as static fields without creating an
 * instance.
 */
public abstract class OoxmlEnumMaps
{
	/**
	 * Codes 0 to 5, put below out of numeric order, with 0 mapped to Auto. Its keywords are
	 * capitalized words such as Roman and Swiss, unlike the lower-case keywords of the other five
	 * maps.
	 */
	public static final KeywordMap fontFamilies = new KeywordMap(true);
	/**
	 * Ends up with a keyword for every code from 0 to 59, plus 255. Codes 45 to 59 are put out of
	 * numeric order below.
	 */
	public static final KeywordMap numberingFormats = new KeywordMap(true);
	/**
	 * Codes run 0 to 3, then 6 to 27, then 64 to 227, so codes 4, 5 and 28 to 63 get no keyword.
	 * The low ranges hold line styles such as single and double; the high range holds named
	 * patterns such as apples and zig-zag.
	 */
	public static final KeywordMap borderStyles = new KeywordMap(true);
	/**
	 * Codes 1 to 4 only; 0 has no entry.
	 */
	public static final KeywordMap styleTypes = new KeywordMap(true);
	/**
	 * Footnotes and endnotes both map -1 to normal, but their separator codes differ: footnotes
	 * use 0 to 2 and endnotes use 3 to 5. A separator code must therefore be looked up in the map
	 * for its own note kind.
	 */
	public static final KeywordMap footnoteTypes = new KeywordMap(true);
	/**
	 * Uses the same four keywords as footnoteTypes, with each separator code three higher:
	 * separator is 0 there and 3 here.
	 */
	public static final KeywordMap endnoteTypes = new KeywordMap(true);

    /**
     * Runs once at class initialization, after the six field initializers above, because Java runs
     * static initializers in textual order. The fields are final references, but put stays
     * callable on the maps afterwards.
     */
    static
    {
    	// Line styles start here: codes 0 to 3, then a jump to 6.
    	borderStyles.put(0, "none");
    	borderStyles.put(1, "single");
    	borderStyles.put(2, "thick");
    	borderStyles.put(3, "double");
    	borderStyles.put(6, "dotted");
    	borderStyles.put(7, "dashed");
    	borderStyles.put(8, "dot-dash");
    	borderStyles.put(9, "dot-dot-dash");
    	borderStyles.put(10, "triple");
    	borderStyles.put(11, "thin-thick-small-gap");
    	borderStyles.put(12, "thick-thin-small-gap");
    	borderStyles.put(13, "thin-thick-thin-small-gap");
    	borderStyles.put(14, "thin-thick-medium-gap");
    	borderStyles.put(15, "thick-thin-medium-gap");
    	borderStyles.put(16, "thin-thick-thin-medium-gap");
    	borderStyles.put(17, "thin-thick-large-gap");
    	borderStyles.put(18, "thick-thin-large-gap");
    	borderStyles.put(19, "thin-thick-thin-large-gap");
    	borderStyles.put(20, "wave");
    	borderStyles.put(21, "double-wave");
    	borderStyles.put(22, "dash-small-gap");
    	borderStyles.put(23, "dash-dot-stroked");
    	borderStyles.put(24, "three-d-emboss");
    	borderStyles.put(25, "three-d-engrave");
    	borderStyles.put(26, "outset");
    	borderStyles.put(27, "inset");
    	// Pattern names begin at 64; nothing is put between 28 and 63.
    	borderStyles.put(64, "apples");
    	borderStyles.put(65, "arched-scallops");
    	borderStyles.put(66, "baby-pacifier");
    	borderStyles.put(67, "baby-rattle");
    	borderStyles.put(68, "balloons-3-colors");
    	borderStyles.put(69, "balloons-hot-air");
    	borderStyles.put(70, "basic-black-dashes");
    	borderStyles.put(71, "basic-black-dots");
    	borderStyles.put(72, "basic-black-squares");
    	borderStyles.put(73, "basic-thin-lines");
    	borderStyles.put(74, "basic-white-dashes");
    	borderStyles.put(75, "basic-white-dots");
    	borderStyles.put(76, "basic-white-squares");
    	borderStyles.put(77, "basic-wide-inline");
    	borderStyles.put(78, "basic-wide-midline");
    	borderStyles.put(79, "basic-wide-outline");
    	borderStyles.put(80, "bats");
    	borderStyles.put(81, "birds");
    	borderStyles.put(82, "birds-flight");
    	borderStyles.put(83, "cabins");
    	borderStyles.put(84, "cake-slice");
    	borderStyles.put(85, "candy-corn");
    	borderStyles.put(86, "celtic-knotwork");
    	borderStyles.put(87, "certificate-banner");
    	borderStyles.put(88, "chain-link");
    	borderStyles.put(89, "champagne-bottle");
    	borderStyles.put(90, "checked-bar-black");
    	borderStyles.put(91, "checked-bar-color");
    	borderStyles.put(92, "checkered");
    	borderStyles.put(93, "christmas-tree");
    	borderStyles.put(94, "circles-lines");
    	borderStyles.put(95, "circles-rectangles");
    	borderStyles.put(96, "classical-wave");
    	borderStyles.put(97, "clocks");
    	borderStyles.put(98, "compass");
    	borderStyles.put(99, "confetti");
    	borderStyles.put(100, "confetti-grays");
    	borderStyles.put(101, "confetti-outline");
    	borderStyles.put(102, "confetti-streamers");
    	borderStyles.put(103, "confetti-white");
    	borderStyles.put(104, "corner-triangles");
    	borderStyles.put(105, "coupon-cutout-dashes");
    	borderStyles.put(106, "coupon-cutout-dots");
    	borderStyles.put(107, "crazy-maze");
    	borderStyles.put(108, "creatures-butterfly");
    	borderStyles.put(109, "creatures-fish");
    	borderStyles.put(110, "creatures-insects");
    	borderStyles.put(111, "creatures-lady-bug");
    	borderStyles.put(112, "cross-stitch");
    	borderStyles.put(113, "cup");
    	borderStyles.put(114, "deco-arch");
    	borderStyles.put(115, "deco-arch-color");
    	borderStyles.put(116, "deco-blocks");
    	borderStyles.put(117, "diamonds-gray");
    	borderStyles.put(118, "double-d");
    	borderStyles.put(119, "double-diamonds");
    	borderStyles.put(120, "earth-1");
    	borderStyles.put(121, "earth-2");
    	borderStyles.put(122, "eclipsing-squares-1");
    	borderStyles.put(123, "eclipsing-squares-2");
    	borderStyles.put(124, "eggs-black");
    	borderStyles.put(125, "fans");
    	borderStyles.put(126, "film");
    	borderStyles.put(127, "firecrackers");
    	borderStyles.put(128, "flowers-block-print");
    	borderStyles.put(129, "flowers-daisies");
    	borderStyles.put(130, "flowers-modern-1");
    	borderStyles.put(131, "flowers-modern-2");
    	borderStyles.put(132, "flowers-pansy");
    	borderStyles.put(133, "flowers-red-rose");
    	borderStyles.put(134, "flowers-roses");
    	borderStyles.put(135, "flowers-teacup");
    	borderStyles.put(136, "flowers-tiny");
    	borderStyles.put(137, "gems");
    	borderStyles.put(138, "gingerbread-man");
    	borderStyles.put(139, "gradient");
    	borderStyles.put(140, "handmade-1");
    	borderStyles.put(141, "handmade-2");
    	borderStyles.put(142, "heart-balloon");
    	borderStyles.put(143, "heart-gray");
    	borderStyles.put(144, "hearts");
    	borderStyles.put(145, "heebie-jeebies");
    	borderStyles.put(146, "holly");
    	borderStyles.put(147, "house-funky");
    	borderStyles.put(148, "hypnotic");
    	borderStyles.put(149, "ice-cream-cones");
    	borderStyles.put(150, "light-bulb");
    	borderStyles.put(151, "lightning-1");
    	borderStyles.put(152, "lightning-2");
    	borderStyles.put(153, "map-pins");
    	borderStyles.put(154, "maple-leaf");
    	borderStyles.put(155, "maple-muffins");
    	borderStyles.put(156, "marquee");
    	borderStyles.put(157, "marquee-toothed");
    	borderStyles.put(158, "moons");
    	borderStyles.put(159, "mosaic");
    	borderStyles.put(160, "music-notes");
    	borderStyles.put(161, "northwest");
    	borderStyles.put(162, "ovals");
    	borderStyles.put(163, "packages");
    	borderStyles.put(164, "palms-black");
    	borderStyles.put(165, "palms-color");
    	borderStyles.put(166, "paper-clips");
    	borderStyles.put(167, "papyrus");
    	borderStyles.put(168, "party-favor");
    	borderStyles.put(169, "party-glass");
    	borderStyles.put(170, "pencils");
    	borderStyles.put(171, "people");
    	borderStyles.put(172, "people-waving");
    	borderStyles.put(173, "people-hats");
    	borderStyles.put(174, "poinsettias");
    	borderStyles.put(175, "postage-stamp");
    	borderStyles.put(176, "pumpkin-1");
    	borderStyles.put(178, "push-pin-note-1");
    	borderStyles.put(177, "push-pin-note-2");
    	borderStyles.put(179, "pyramids");
    	borderStyles.put(180, "pyramids-above");
    	borderStyles.put(181, "quadrants");
    	borderStyles.put(182, "rings");
    	borderStyles.put(183, "safari");
    	borderStyles.put(184, "sawtooth");
    	borderStyles.put(185, "sawtooth-gray");
    	borderStyles.put(186, "scared-cat");
    	borderStyles.put(187, "seattle");
    	borderStyles.put(188, "shadowed-squares");
    	borderStyles.put(189, "sharks-teeth");
    	borderStyles.put(190, "shorebird-tracks");
    	borderStyles.put(191, "skyrocket");
    	borderStyles.put(192, "snowflake-fancy");
    	borderStyles.put(193, "snowflakes");
    	borderStyles.put(194, "sombrero");
    	borderStyles.put(195, "southwest");
    	borderStyles.put(196, "stars");
    	borderStyles.put(197, "stars-top");
    	borderStyles.put(198, "stars-3d");
    	borderStyles.put(199, "stars-black");
    	borderStyles.put(200, "stars-shadowed");
    	borderStyles.put(201, "sun");
    	borderStyles.put(202, "swirligig");
    	borderStyles.put(203, "torn-paper");
    	borderStyles.put(204, "torn-paper-black");
    	borderStyles.put(205, "trees");
    	borderStyles.put(206, "triangle-party");
    	borderStyles.put(207, "triangles");
    	borderStyles.put(208, "tribal-1");
    	borderStyles.put(209, "tribal-2");
    	borderStyles.put(210, "tribal-3");
    	borderStyles.put(211, "tribal-4");
    	borderStyles.put(212, "tribal-5");
    	borderStyles.put(213, "tribal-6");
    	borderStyles.put(214, "twisted-lines-1");
    	borderStyles.put(215, "twisted-lines-2");
    	borderStyles.put(216, "vine");
    	borderStyles.put(217, "waveline");
    	borderStyles.put(218, "weaving-angles");
    	borderStyles.put(219, "weaving-braid");
    	borderStyles.put(220, "weaving-ribbon");
    	borderStyles.put(221, "weaving-strips");
    	borderStyles.put(222, "white-flowers");
    	borderStyles.put(223, "woodwork");
    	borderStyles.put(224, "x-illusions");
    	borderStyles.put(225, "zany-triangles");
    	borderStyles.put(226, "zig-zag");
    	// The pattern range ends at 227, so no border code above it has a keyword.
    	borderStyles.put(227, "zig-zag-stitch");
    	
    	
    	// Codes 0 to 44 are put in order; the rest follow out of order further down.
    	numberingFormats.put(0, "decimal");
    	numberingFormats.put(1, "upper-roman");
    	numberingFormats.put(2, "lower-roman");
    	numberingFormats.put(3, "upper-letter");
    	numberingFormats.put(4, "lower-letter");
    	numberingFormats.put(5, "ordinal");
    	numberingFormats.put(6, "cardinal-text");
    	numberingFormats.put(7, "ordinal-text");
    	numberingFormats.put(8, "hex");
    	numberingFormats.put(9, "chicago");
    	numberingFormats.put(10, "ideograph-digital");
    	numberingFormats.put(11, "japanese-counting");
    	numberingFormats.put(12, "aiueo");
    	numberingFormats.put(13, "iroha");
    	numberingFormats.put(14, "decimal-full-width");
    	numberingFormats.put(15, "decimal-half-width");
    	numberingFormats.put(16, "japanese-legal");
    	numberingFormats.put(17, "japanese-digital-ten-thousand");
    	numberingFormats.put(18, "decimal-enclosed-circle");
    	numberingFormats.put(19, "decimal-full-width2");
    	numberingFormats.put(20, "aiueo-full-width");
    	numberingFormats.put(21, "iroha-full-width");
    	numberingFormats.put(22, "decimal-zero");
    	numberingFormats.put(23, "bullet");
    	numberingFormats.put(24, "ganada");
    	numberingFormats.put(25, "chosung");
    	numberingFormats.put(26, "decimal-enclosed-fullstop");
    	numberingFormats.put(27, "decimal-enclosed-paren");
    	numberingFormats.put(28, "decimal-enclosed-circle-chinese");
    	numberingFormats.put(29, "ideograph-enclosed-circle");
    	numberingFormats.put(30, "ideograph-traditional");
    	numberingFormats.put(31, "ideograph-zodiac");
    	numberingFormats.put(32, "ideograph-zodiac-traditional");
    	numberingFormats.put(33, "taiwanese-counting");
    	numberingFormats.put(34, "ideograph-legal-traditional");
    	numberingFormats.put(35, "taiwanese-counting-thousand");
    	numberingFormats.put(36, "taiwanese-digital");
    	numberingFormats.put(37, "chinese-counting");
    	numberingFormats.put(38, "chinese-legal-simplified");
    	numberingFormats.put(39, "chinese-counting-thousand");
    	numberingFormats.put(40, "chinese-not-impl");
    	numberingFormats.put(41, "korean-digital");
    	numberingFormats.put(42, "korean-counting");
    	numberingFormats.put(43, "korean-legal");
    	numberingFormats.put(44, "korean-digital2");
    	// From here, codes 56 to 59 and 45 to 55 are put out of numeric order, with 255 placed
    	// among them. Together with 0 to 44 above, every code from 0 to 59 ends up with a keyword.
    	numberingFormats.put(56, "vietnamese-counting");
    	numberingFormats.put(58, "russian-lower");
    	numberingFormats.put(59, "russian-upper");
    	// 255 is the only code in this map paired with none. The same keyword means 0 in
    	// borderStyles, so a keyword cannot be turned back into a code without knowing the map.
    	numberingFormats.put(255, "none");
    	numberingFormats.put(57, "number-in-dash");
    	numberingFormats.put(45, "hebrew-1");
    	numberingFormats.put(47, "hebrew-2");
    	numberingFormats.put(46, "arabic-alpha");
    	numberingFormats.put(48, "arabic-abjad");
    	numberingFormats.put(49, "hindi-vowels");
    	numberingFormats.put(50, "hindi-consonants");
    	numberingFormats.put(51, "hindi-numbers");
    	numberingFormats.put(52, "hindi-counting");
    	numberingFormats.put(53, "thai-letters");
    	numberingFormats.put(54, "thai-numbers");
    	numberingFormats.put(55, "thai-counting");

    	// Style types start at 1: paragraph is 1 and list is 4.
    	styleTypes.put(1, "paragraph");
    	styleTypes.put(2, "character");
    	styleTypes.put(3, "table");
    	styleTypes.put(4, "list");

    	// Put out of numeric order: 1 is Roman, 2 is Swiss and 5 is Decorative.
    	fontFamilies.put(0, "Auto");
    	fontFamilies.put(5, "Decorative");
    	fontFamilies.put(3, "Modern");
    	fontFamilies.put(1, "Roman");
    	fontFamilies.put(4, "Script");
    	fontFamilies.put(2, "Swiss");

    	// -1 appears only in the two note maps; it is the only negative code in any of the six.
    	footnoteTypes.put(-1, "normal");
    	footnoteTypes.put(0, "separator");
    	footnoteTypes.put(1, "continuation-separator");
    	footnoteTypes.put(2, "continuation-notice");

        // Endnote codes skip 0 to 2, which footnoteTypes uses for its separator entries.
        endnoteTypes.put(-1, "normal");
        endnoteTypes.put(3, "separator");
        endnoteTypes.put(4, "continuation-separator");
        endnoteTypes.put(5, "continuation-notice");    	
    }
}
