/*
 * Pairs int arrays of values with int positions into them: an attrIndex constant means something
 * only alongside the styleableAttrs array it was counted in. Every array is in strictly ascending
 * order with no repeated value, and the positions depend on that order, so inserting or removing
 * an entry shifts every later slot and can silently redirect existing index constants. The index
 * constants are compile-time values that Java inlines into callers, while the arrays are not, so
 * after an array edit callers see the new array but keep old index values until they are
 * recompiled.
 */
package app.resources;

/**
 * Styleable attribute arrays and the indices of attributes within them.
 */
public final class StyleableIds {

  /**
   * Declaration order is not index order: the opening values run 1, 10, 7, 2, 11, 8, 3, so a
   * neighbouring field says nothing about which array a constant counts into.
   */
  public static final int attrIndex1 = 1;

  /**
   * Equal values are independent constants: attrIndex2 and attrIndex11 both hold 10, and
   * renumbering one after an array edit does not move the other.
   */
  public static final int attrIndex2 = 10;

  public static final int attrIndex3 = 7;

  public static final int attrIndex4 = 2;

  public static final int attrIndex5 = 11;

  public static final int attrIndex6 = 8;

  public static final int attrIndex7 = 3;

  public static final int attrIndex8 = 12;

  public static final int attrIndex9 = 9;

  public static final int attrIndex10 = 13;

  public static final int attrIndex11 = 10;

  public static final int attrIndex12 = 14;

  public static final int attrIndex13 = 11;

  public static final int attrIndex14 = 15;

  public static final int attrIndex15 = 12;

  public static final int attrIndex16 = 13;

  public static final int attrIndex17 = 14;

  public static final int attrIndex18 = 15;

  public static final int attrIndex19 = 16;

  public static final int attrIndex20 = 17;

  public static final int attrIndex21 = 18;

  /**
   * Zero first appears here and recurs many times; slot 0 exists in every array because none is
   * empty, but the entry it picks depends entirely on the array used.
   */
  public static final int attrIndex22 = 0;

  public static final int attrIndex23 = 19;

  public static final int attrIndex24 = 1;

  public static final int attrIndex25 = 20;

  public static final int attrIndex26 = 2;

  public static final int attrIndex27 = 21;

  public static final int attrIndex28 = 3;

  public static final int attrIndex29 = 22;

  public static final int attrIndex30 = 0;

  public static final int attrIndex31 = 4;

  public static final int attrIndex32 = 23;

  public static final int attrIndex33 = 1;

  public static final int attrIndex34 = 5;

  /**
   * A constant is usable only with an array longer than its value: 24 fits styleableAttrs1, whose
   * 29 entries span slots 0 to 28, but runs past the six-entry styleableAttrs4.
   */
  public static final int attrIndex35 = 24;

  public static final int attrIndex36 = 2;

  public static final int attrIndex37 = 6;

  public static final int attrIndex38 = 3;

  public static final int attrIndex39 = 7;

  public static final int attrIndex40 = 4;

  public static final int attrIndex41 = 8;

  public static final int attrIndex42 = 0;

  public static final int attrIndex43 = 5;

  public static final int attrIndex44 = 9;

  public static final int attrIndex45 = 1;

  public static final int attrIndex46 = 6;

  public static final int attrIndex47 = 10;

  public static final int attrIndex48 = 2;

  public static final int attrIndex49 = 7;

  public static final int attrIndex50 = 11;

  public static final int attrIndex51 = 3;

  public static final int attrIndex52 = 8;

  public static final int attrIndex53 = 4;

  public static final int attrIndex54 = 9;

  public static final int attrIndex55 = 5;

  public static final int attrIndex56 = 10;

  public static final int attrIndex57 = 6;

  public static final int attrIndex58 = 11;

  public static final int attrIndex59 = 7;

  public static final int attrIndex60 = 12;

  public static final int attrIndex61 = 8;

  /**
   * attrIndex62, attrIndex64 and attrIndex66 all hold 0; each reads the first entry of whatever
   * array it is paired with, so they pick the same value only when paired with the same array.
   */
  public static final int attrIndex62 = 0;

  public static final int attrIndex63 = 9;

  public static final int attrIndex64 = 0;

  public static final int attrIndex65 = 11;

  public static final int attrIndex66 = 0;

  public static final int attrIndex67 = 12;

  public static final int attrIndex68 = 13;

  public static final int attrIndex69 = 0;

  public static final int attrIndex70 = 14;

  public static final int attrIndex71 = 1;

  public static final int attrIndex72 = 15;

  public static final int attrIndex73 = 2;

  /**
   * attrIndex74 and attrIndex75 are both 0, as are attrIndex78 and attrIndex79 at 1 and
   * attrIndex82 and attrIndex83 at 2; keep each as its own constant, since equal values need not
   * count into the same array.
   */
  public static final int attrIndex74 = 0;

  public static final int attrIndex75 = 0;

  public static final int attrIndex76 = 16;

  public static final int attrIndex77 = 3;

  public static final int attrIndex78 = 1;

  public static final int attrIndex79 = 1;

  public static final int attrIndex80 = 17;

  public static final int attrIndex81 = 4;

  public static final int attrIndex82 = 2;

  public static final int attrIndex83 = 2;

  public static final int attrIndex84 = 18;

  public static final int attrIndex85 = 5;

  public static final int attrIndex86 = 19;

  public static final int attrIndex87 = 20;

  public static final int attrIndex88 = 21;

  public static final int attrIndex89 = 0;

  public static final int attrIndex90 = 0;

  public static final int attrIndex91 = 22;

  public static final int attrIndex92 = 1;

  public static final int attrIndex93 = 0;

  public static final int attrIndex94 = 1;

  public static final int attrIndex95 = 23;

  public static final int attrIndex96 = 1;

  public static final int attrIndex97 = 2;

  public static final int attrIndex98 = 24;

  public static final int attrIndex99 = 2;

  public static final int attrIndex100 = 25;

  public static final int attrIndex101 = 3;

  public static final int attrIndex102 = 0;

  public static final int attrIndex103 = 26;

  public static final int attrIndex104 = 4;

  public static final int attrIndex105 = 1;

  /**
   * At 27 this is the largest index declared, so only styleableAttrs1, styleableAttrs14,
   * styleableAttrs20, styleableAttrs41, styleableAttrs60 and styleableAttrs62 are long enough to
   * hold it; in the 28-entry styleableAttrs60 it is the last slot.
   */
  public static final int attrIndex106 = 27;

  public static final int attrIndex107 = 5;

  public static final int attrIndex108 = 2;

  public static final int attrIndex109 = 6;

  public static final int attrIndex110 = 3;

  public static final int attrIndex111 = 0;

  public static final int attrIndex112 = 7;

  public static final int attrIndex113 = 4;

  public static final int attrIndex114 = 1;

  public static final int attrIndex115 = 8;

  public static final int attrIndex116 = 5;

  public static final int attrIndex117 = 2;

  public static final int attrIndex118 = 0;

  public static final int attrIndex119 = 9;

  /**
   * The final constants are 0 and 6, not the largest values, so the next free index for an array
   * comes from that array's length, not from the last field declared.
   */
  public static final int attrIndex120 = 6;

  /**
   * 29 entries, slots 0 to 28; 2130968782 sits at slot 12 here but at slot 3 in styleableAttrs7
   * and slot 0 in styleableAttrs16, so an index belongs to an array, never to the value it happens
   * to pick.
   */
  public static final int[] styleableAttrs1 = { 2130968631, 2130968633, 2130968634, 2130968746,
      2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968765, 2130968770,
      2130968771, 2130968782, 2130968828, 2130968833, 2130968838, 2130968839, 2130968841,
      2130968853, 2130968863, 2130968970, 2130968986, 2130969026, 2130969035, 2130969036,
      2130969177, 2130969180, 2130969250, 2130969260 };
  /**
   * styleableAttrs2 and styleableAttrs3 hold one value each, so 0 is their only valid index; the
   * same values also open styleableAttrs27 and styleableAttrs37, and styleableAttrs19, at slot 0.
   */
  public static final int[] styleableAttrs2 = { 16842931 };

  public static final int[] styleableAttrs3 = { 16843071 };

  public static final int[] styleableAttrs4 = { 2130968631, 2130968633, 2130968721, 2130968828,
      2130969180, 2130969260 };

  public static final int[] styleableAttrs5 = { 2130968788, 2130968854 };

  /**
   * In arrays mixing both widths the eight-digit values lead and the ten-digit ones follow purely
   * through ascending order; a new eight-digit value here would go before 2130968667 and shift
   * every later slot.
   */
  public static final int[] styleableAttrs6 = { 16842994, 2130968667, 2130968668, 2130968960,
      2130968961, 2130968983, 2130969074, 2130969075 };

  public static final int[] styleableAttrs7 = { 16842964, 16843919, 16844096, 2130968782,
      2130968789, 2130968955 };

  public static final int[] styleableAttrs8 = { 2130969166, 2130969167, 2130969168, 2130969169 };

  public static final int[] styleableAttrs9 = { 2130968952, 2130968953 };

  public static final int[] styleableAttrs10 = { 16843033, 2130969163, 2130969248, 2130969249 };

  public static final int[] styleableAttrs11 = { 16843074, 2130969244, 2130969245, 2130969246 };

  public static final int[] styleableAttrs12 = { 16842804, 16843117, 16843118, 16843119,
      16843120, 16843666, 16843667 };

  public static final int[] styleableAttrs13 = { 16842804, 2130968626, 2130968627, 2130968628,
      2130968629, 2130968630, 2130968811, 2130968814, 2130968871, 2130968956, 2130969212 };

  /**
   * At 121 entries this is the longest array; no index constant here exceeds 27, so slots 28
   * onward have no named position in this class.
   */
  public static final int[] styleableAttrs14 = { 16842839, 16842926, 2130968576, 2130968577,
      2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
      2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592,
      2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
      2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
      2130968609, 2130968613, 2130968614, 2130968615, 2130968616, 2130968625, 2130968647,
      2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968670, 2130968671,
      2130968689, 2130968694, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731,
      2130968732, 2130968733, 2130968734, 2130968735, 2130968738, 2130968758, 2130968767,
      2130968768, 2130968769, 2130968772, 2130968774, 2130968777, 2130968778, 2130968779,
      2130968780, 2130968781, 2130968838, 2130968852, 2130968958, 2130968959, 2130968962,
      2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968997,
      2130968998, 2130968999, 2130969025, 2130969027, 2130969040, 2130969041, 2130969042,
      2130969043, 2130969066, 2130969067, 2130969068, 2130969069, 2130969158, 2130969159,
      2130969184, 2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229,
      2130969230, 2130969231, 2130969234, 2130969235, 2130969262, 2130969263, 2130969264,
      2130969265, 2130969283, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
      2130969290, 2130969291, 2130969292, 2130969293, 2130969294 };
  /**
   * 2130968635 opens this array and styleableAttrs30, but sits at slot 4 in styleableAttrs39 and
   * slot 1 in styleableAttrs64.
   */
  public static final int[] styleableAttrs15 = { 2130968635, 2130968797, 2130968798, 2130968799,
      2130968800, 2130968834 };

  public static final int[] styleableAttrs16 = { 2130968782, 2130968857, 2130968859, 2130968861,
      2130968862, 2130968866, 2130968867, 2130968868, 2130968870, 2130968979 };

  public static final int[] styleableAttrs17 = { 2130968641, 2130968642, 2130968644,
      2130968645 };

  public static final int[] styleableAttrs18 = { 2130968618 };

  public static final int[] styleableAttrs19 = { 16843071, 16843072, 2130968681, 2130968682,
      2130968683, 2130968684, 2130968685, 2130968686, 2130968752, 2130968753, 2130968754,
      2130968755, 2130968756 };

  /**
   * 34 entries: five eight-digit values at slots 0 to 4, then 29 ten-digit ones at slots 5 to 33.
   */
  public static final int[] styleableAttrs20 = { 16842804, 16842923, 16843039, 16843087,
      16843237, 2130968691, 2130968692, 2130968693, 2130968695, 2130968696, 2130968697,
      2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968709,
      2130968710, 2130968711, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718,
      2130968719, 2130968720, 2130968832, 2130968842, 2130968846, 2130969047, 2130969072,
      2130969236, 2130969238 };

  public static final int[] styleableAttrs21 = { 2130968690, 2130968705, 2130968706, 2130968707,
      2130969076, 2130969077 };

  public static final int[] styleableAttrs22 = { 2130968724, 2130968725, 2130968757, 2130968790,
      2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130969061,
      2130969063, 2130969171, 2130969250, 2130969251, 2130969261 };
  public static final int[] styleableAttrs23 = { 2130968882, 2130968883 };

  /**
   * styleableAttrs24 and styleableAttrs25 hold three entries each, so only indices 0 to 2 are
   * valid and most constants above are out of range for them.
   */
  public static final int[] styleableAttrs24 = { 16843173, 16843551, 2130968619 };
  public static final int[] styleableAttrs25 = { 16843015, 2130968672, 2130968673 };
  public static final int[] styleableAttrs26 = { 2130968869, 2130969170 };
  public static final int[] styleableAttrs27 = { 16842931, 2130968878, 2130968879, 2130968881,
      2130968928, 2130968939, 2130968940 };
  /**
   * Its two values are also the first two of styleableAttrs41, at the same slots 0 and 1, so here
   * an index happens to pick the same value in both arrays.
   */
  public static final int[] styleableAttrs28 = { 2130968650, 2130968651 };
  public static final int[] styleableAttrs29 = { 2130968622, 2130968623, 2130968637, 2130968726,
      2130968775, 2130968825, 2130969157, 2130969240 };
  public static final int[] styleableAttrs30 = { 2130968635, 2130968636, 2130968646, 2130968782,
      2130968801, 2130968802, 2130968832, 2130968840, 2130968977, 2130969031, 2130969047,
      2130969072, 2130969279 };
  public static final int[] styleableAttrs31 = { 2130968640 };
  public static final int[] styleableAttrs32 = { 2130968864, 2130968957 };
  public static final int[] styleableAttrs33 = { 2130968815, 2130968816, 2130968817, 2130968818,
      2130968819, 2130968820 };
  public static final int[] styleableAttrs34 = { 16844082, 16844083, 16844095, 16844143,
      16844144, 2130968813, 2130968821, 2130968822, 2130968823, 2130969270 };
  public static final int[] styleableAttrs35 = { 16843017, 16843264, 2130968824 };
  public static final int[] styleableAttrs36 = { 16842927, 16842948, 16843046, 16843047,
      16843048, 2130968771, 2130968773, 2130968978, 2130969071 };
  public static final int[] styleableAttrs37 = { 16842931, 16842996, 16842997, 16843137 };
  public static final int[] styleableAttrs38 = { 16843436, 16843437 };
  /**
   * 16 entries; 2130969172 and 2130969173 close it at slots 14 and 15, while styleableAttrs40
   * holds just that pair at slots 0 and 1.
   */
  public static final int[] styleableAttrs39 = { 16843191, 16843192, 16843193, 16843194,
      2130968635, 2130968636, 2130968760, 2130968841, 2130968843, 2130968844, 2130968845,
      2130968847, 2130968848, 2130969047, 2130969172, 2130969173 };
  /**
   * Only indices 0 and 1 are valid here; reading 14 or 15, the positions of these same values in
   * styleableAttrs39, would run past the end.
   */
  public static final int[] styleableAttrs40 = { 2130969172, 2130969173 };
  /**
   * 32 entries, slots 0 to 31, one of the six arrays long enough for every index constant declared
   * above.
   */
  public static final int[] styleableAttrs41 = { 2130968650, 2130968651, 2130968698, 2130968708,
      2130968712, 2130968727, 2130968728, 2130968734, 2130968735, 2130968737, 2130968781,
      2130968812, 2130968973, 2130968974, 2130968987, 2130969062, 2130969078, 2130969208,
      2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
      2130969220, 2130969221, 2130969222, 2130969227, 2130969232, 2130969233, 2130969237 };
  public static final int[] styleableAttrs42 = { 16842766, 16842960, 16843156, 16843230,
      16843231, 16843232 };
  /**
   * 23 entries: thirteen eight-digit values at slots 0 to 12, then ten ten-digit ones at slots 13
   * to 22.
   */
  public static final int[] styleableAttrs43 = { 16842754, 16842766, 16842960, 16843014,
      16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375,
      2130968589, 2130968607, 2130968608, 2130968620, 2130968745, 2130968847, 2130968848,
      2130968988, 2130969070, 2130969266 };
  public static final int[] styleableAttrs44 = { 16842926, 16843052, 16843053, 16843054,
      16843055, 16843056, 16843057, 2130969029, 2130969174 };
  public static final int[] styleableAttrs45 = { 16842964, 16842973, 16843039, 2130968782,
      2130968827, 2130968857, 2130968858, 2130968860, 2130968862, 2130968865, 2130968868,
      2130968979 };
  public static final int[] styleableAttrs46 = { 16843126, 16843465, 2130968990 };
  /**
   * styleableAttrs47, styleableAttrs50 and styleableAttrs51 each hold one value, so only index 0
   * applies to them.
   */
  public static final int[] styleableAttrs47 = { 2130969165 };
  public static final int[] styleableAttrs48 = { 2130968992, 2130968995 };
  public static final int[] styleableAttrs49 = { 16842948, 16842993, 2130968806, 2130968807,
      2130968808, 2130968809, 2130968810, 2130968877, 2130969046, 2130969156, 2130969164 };
  public static final int[] styleableAttrs50 = { 2130968855 };
  public static final int[] styleableAttrs51 = { 2130968643 };
  public static final int[] styleableAttrs52 = { 16842970, 16843039, 16843296, 16843364,
      2130968714, 2130968741, 2130968766, 2130968826, 2130968849, 2130968876, 2130969037,
      2130969038, 2130969064, 2130969065, 2130969176, 2130969181, 2130969284 };
  public static final int[] styleableAttrs53 = { 2130969078, 2130969079 };
  public static final int[] styleableAttrs54 = { 16843039, 2130968782, 2130968975 };
  public static final int[] styleableAttrs55 = { 16842930, 16843126, 16843131, 16843362,
      2130969026 };
  public static final int[] styleableAttrs56 = { 16843044, 16843045, 16843074, 2130969073,
      2130969161, 2130969182, 2130969183, 2130969185, 2130969241, 2130969242, 2130969243,
      2130969267, 2130969268, 2130969269 };
  public static final int[] styleableAttrs57 = { 16842754, 16842994, 16843087 };
  /**
   * 25 entries, slots 0 to 24; slot equals value minus 2130969186 only up to slot 21, because
   * 2130969208 is not listed and 2130969209 follows 2130969207 at slot 22.
   */
  public static final int[] styleableAttrs58 = { 2130969186, 2130969187, 2130969188, 2130969189,
      2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
      2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
      2130969204, 2130969205, 2130969206, 2130969207, 2130969209, 2130969210, 2130969211 };
  public static final int[] styleableAttrs59 = { 16842901, 16842902, 16842903, 16842904,
      16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 2130968814,
      2130969212 };
  /**
   * 28 entries, slots 0 to 27, so attrIndex106 = 27 reaches exactly its last entry and any larger
   * index would fall off the end.
   */
  public static final int[] styleableAttrs60 = { 16842906, 16843088, 2130968652, 2130968653,
      2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660,
      2130968761, 2130968762, 2130968763, 2130968764, 2130968786, 2130968787, 2130968829,
      2130968830, 2130968831, 2130968835, 2130968836, 2130968837, 2130969000, 2130969001,
      2130969002, 2130969003, 2130969004 };
  public static final int[] styleableAttrs61 = { 16842804, 2130968784, 2130968785 };
  /**
   * 29 entries, slots 0 to 28; 2130969026 sits at slot 16 here but at slot 22 in styleableAttrs1.
   */
  public static final int[] styleableAttrs62 = { 16842927, 16843072, 2130968666, 2130968722,
      2130968723, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751,
      2130968970, 2130968971, 2130968976, 2130968984, 2130968985, 2130969026, 2130969177,
      2130969178, 2130969179, 2130969250, 2130969252, 2130969253, 2130969254, 2130969255,
      2130969256, 2130969257, 2130969258, 2130969259 };
  public static final int[] styleableAttrs63 = { 16842752, 16842970, 2130968993, 2130968994,
      2130969239 };
  /**
   * 2130968635 and 2130968636 sit at slots 1 and 2 here, 0 and 1 in styleableAttrs30, and 4 and 5
   * in styleableAttrs39.
   */
  public static final int[] styleableAttrs64 = { 16842964, 2130968635, 2130968636 };
  /**
   * Three entries, slots 0 to 2; an array added after it starts its own slot count at 0 and needs
   * its own index constants.
   */
  public static final int[] styleableAttrs65 = { 16842960, 16842994, 16842995 };
}
