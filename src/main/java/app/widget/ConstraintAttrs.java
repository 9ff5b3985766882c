/*
 * Holds four attribute-id arrays for obtainStyledAttributes and named positions into two of them.
 * Barrier passes ATTRS_CONSTRAINT and compares each TypedArray.getIndex result against
 * CONSTRAINT_TYPE and CONSTRAINT_ALLOWS_GONE_WIDGET. An index constant is a position, not an
 * attribute id, so it is only meaningful for the array it was written for and must move whenever
 * entries before it are added or removed. ATTRS_CONSTRAINT has 60 entries and ATTRS_GROUP has 80,
 * and both list their values in ascending order.
 */
package app.widget;

/**
 * Styleable attribute arrays and the indices into them.
 */
public final class ConstraintAttrs {

    // Indices into ATTRS_CONSTRAINT

    public static final int CONSTRAINT_INDEX_0 = 0;

    /**
     * Indices 0 to 4 cover the five lowest values of ATTRS_CONSTRAINT, which ATTRS_GROUP also
     * holds but at different positions after 0: 16843039 is 1 here and 9 there.
     */
    public static final int CONSTRAINT_INDEX_1 = 1;

    public static final int CONSTRAINT_INDEX_2 = 2;

    public static final int CONSTRAINT_INDEX_3 = 3;

    public static final int CONSTRAINT_INDEX_4 = 4;

    /**
     * Barrier reads the entry at this position with getBoolean, defaulting to true; the value
     * here, 2130968638, sits at 27 in ATTRS_GROUP.
     */
    public static final int CONSTRAINT_ALLOWS_GONE_WIDGET = 5;

    /**
     * Barrier reads this position with getInt, defaulting to 0, and passes the result to setType;
     * the 5 and 6 that setType resolves are type values, unrelated to these two indices.
     */
    public static final int CONSTRAINT_TYPE = 6;

    /**
     * Position 7 of ATTRS_CONSTRAINT has no named constant, so numbering resumes at 8 and a
     * getIndex result of 7 matches none of these.
     */
    public static final int CONSTRAINT_INDEX_8 = 8;

    public static final int CONSTRAINT_INDEX_9 = 9;

    /**
     * From 10 on, each CONSTRAINT position k holds the same value as ATTRS_GROUP position k + 21;
     * for example 10 and 31 both hold 2130968887.
     */
    public static final int CONSTRAINT_INDEX_10 = 10;

    public static final int CONSTRAINT_INDEX_11 = 11;

    public static final int CONSTRAINT_INDEX_12 = 12;

    public static final int CONSTRAINT_INDEX_13 = 13;

    public static final int CONSTRAINT_INDEX_14 = 14;

    public static final int CONSTRAINT_INDEX_15 = 15;

    public static final int CONSTRAINT_INDEX_16 = 16;

    public static final int CONSTRAINT_INDEX_17 = 17;

    public static final int CONSTRAINT_INDEX_18 = 18;

    public static final int CONSTRAINT_INDEX_19 = 19;

    public static final int CONSTRAINT_INDEX_20 = 20;

    public static final int CONSTRAINT_INDEX_21 = 21;

    public static final int CONSTRAINT_INDEX_22 = 22;

    public static final int CONSTRAINT_INDEX_23 = 23;

    public static final int CONSTRAINT_INDEX_24 = 24;

    /**
     * Values rise by one from index 10 to 50, so index k holds 2130968877 + k there, and an
     * insertion anywhere in that run shifts every later constant by one.
     */
    public static final int CONSTRAINT_INDEX_25 = 25;

    public static final int CONSTRAINT_INDEX_26 = 26;

    public static final int CONSTRAINT_INDEX_27 = 27;

    public static final int CONSTRAINT_INDEX_28 = 28;

    public static final int CONSTRAINT_INDEX_29 = 29;

    public static final int CONSTRAINT_INDEX_30 = 30;

    public static final int CONSTRAINT_INDEX_31 = 31;

    public static final int CONSTRAINT_INDEX_32 = 32;

    public static final int CONSTRAINT_INDEX_33 = 33;

    public static final int CONSTRAINT_INDEX_34 = 34;

    public static final int CONSTRAINT_INDEX_35 = 35;

    public static final int CONSTRAINT_INDEX_36 = 36;

    public static final int CONSTRAINT_INDEX_37 = 37;

    public static final int CONSTRAINT_INDEX_38 = 38;

    public static final int CONSTRAINT_INDEX_39 = 39;

    public static final int CONSTRAINT_INDEX_40 = 40;

    public static final int CONSTRAINT_INDEX_41 = 41;

    public static final int CONSTRAINT_INDEX_42 = 42;

    public static final int CONSTRAINT_INDEX_43 = 43;

    public static final int CONSTRAINT_INDEX_44 = 44;

    public static final int CONSTRAINT_INDEX_45 = 45;

    public static final int CONSTRAINT_INDEX_46 = 46;

    public static final int CONSTRAINT_INDEX_47 = 47;

    public static final int CONSTRAINT_INDEX_48 = 48;

    public static final int CONSTRAINT_INDEX_49 = 49;

    /**
     * The value sequence skips 2130968928 after this position, so from 51 to 58 index k holds
     * 2130968878 + k instead.
     */
    public static final int CONSTRAINT_INDEX_50 = 50;

    public static final int CONSTRAINT_INDEX_51 = 51;

    public static final int CONSTRAINT_INDEX_52 = 52;

    public static final int CONSTRAINT_INDEX_53 = 53;

    public static final int CONSTRAINT_INDEX_54 = 54;

    public static final int CONSTRAINT_INDEX_55 = 55;

    public static final int CONSTRAINT_INDEX_56 = 56;

    public static final int CONSTRAINT_INDEX_57 = 57;

    public static final int CONSTRAINT_INDEX_58 = 58;

    /**
     * 59 is the last valid position; its value and the one at 8 are the only ATTRS_CONSTRAINT
     * entries absent from ATTRS_GROUP.
     */
    public static final int CONSTRAINT_INDEX_59 = 59;

    // Indices into ATTRS_GROUP

    public static final int GROUP_INDEX_0 = 0;

    /**
     * GROUP constants are positions in ATTRS_GROUP only; GROUP_INDEX_1 names 16842960, which
     * ATTRS_CONSTRAINT does not contain.
     */
    public static final int GROUP_INDEX_1 = 1;

    public static final int GROUP_INDEX_2 = 2;

    public static final int GROUP_INDEX_3 = 3;

    public static final int GROUP_INDEX_4 = 4;

    public static final int GROUP_INDEX_5 = 5;

    public static final int GROUP_INDEX_6 = 6;

    public static final int GROUP_INDEX_7 = 7;

    public static final int GROUP_INDEX_8 = 8;

    /**
     * Positions 9 to 12 of ATTRS_GROUP have no constant; they hold the values found at CONSTRAINT
     * indices 1 to 4.
     */
    public static final int GROUP_INDEX_13 = 13;

    public static final int GROUP_INDEX_14 = 14;

    public static final int GROUP_INDEX_15 = 15;

    public static final int GROUP_INDEX_16 = 16;

    public static final int GROUP_INDEX_17 = 17;

    public static final int GROUP_INDEX_18 = 18;

    public static final int GROUP_INDEX_19 = 19;

    public static final int GROUP_INDEX_20 = 20;

    public static final int GROUP_INDEX_21 = 21;

    public static final int GROUP_INDEX_22 = 22;

    public static final int GROUP_INDEX_23 = 23;

    public static final int GROUP_INDEX_24 = 24;

    public static final int GROUP_INDEX_25 = 25;

    public static final int GROUP_INDEX_26 = 26;

    public static final int GROUP_INDEX_27 = 27;

    public static final int GROUP_INDEX_28 = 28;

    public static final int GROUP_INDEX_29 = 29;

    public static final int GROUP_INDEX_30 = 30;

    /**
     * Positions 31 and 32, holding 2130968887 and 2130968888, have no constant; they pair with
     * CONSTRAINT indices 10 and 11.
     */
    public static final int GROUP_INDEX_33 = 33;

    public static final int GROUP_INDEX_34 = 34;

    public static final int GROUP_INDEX_35 = 35;

    public static final int GROUP_INDEX_36 = 36;

    public static final int GROUP_INDEX_37 = 37;

    public static final int GROUP_INDEX_38 = 38;

    public static final int GROUP_INDEX_39 = 39;

    public static final int GROUP_INDEX_40 = 40;

    public static final int GROUP_INDEX_41 = 41;

    public static final int GROUP_INDEX_42 = 42;

    public static final int GROUP_INDEX_43 = 43;

    public static final int GROUP_INDEX_44 = 44;

    public static final int GROUP_INDEX_45 = 45;

    public static final int GROUP_INDEX_46 = 46;

    public static final int GROUP_INDEX_47 = 47;

    public static final int GROUP_INDEX_48 = 48;

    public static final int GROUP_INDEX_49 = 49;

    public static final int GROUP_INDEX_50 = 50;

    public static final int GROUP_INDEX_51 = 51;

    public static final int GROUP_INDEX_52 = 52;

    public static final int GROUP_INDEX_53 = 53;

    public static final int GROUP_INDEX_54 = 54;

    public static final int GROUP_INDEX_55 = 55;

    public static final int GROUP_INDEX_56 = 56;

    public static final int GROUP_INDEX_57 = 57;

    public static final int GROUP_INDEX_58 = 58;

    public static final int GROUP_INDEX_59 = 59;

    public static final int GROUP_INDEX_60 = 60;

    public static final int GROUP_INDEX_61 = 61;

    public static final int GROUP_INDEX_62 = 62;

    public static final int GROUP_INDEX_63 = 63;

    public static final int GROUP_INDEX_64 = 64;

    public static final int GROUP_INDEX_65 = 65;

    public static final int GROUP_INDEX_66 = 66;

    public static final int GROUP_INDEX_67 = 67;

    public static final int GROUP_INDEX_68 = 68;

    public static final int GROUP_INDEX_69 = 69;

    public static final int GROUP_INDEX_70 = 70;

    public static final int GROUP_INDEX_71 = 71;

    public static final int GROUP_INDEX_72 = 72;

    public static final int GROUP_INDEX_73 = 73;

    public static final int GROUP_INDEX_74 = 74;

    public static final int GROUP_INDEX_75 = 75;

    public static final int GROUP_INDEX_76 = 76;

    public static final int GROUP_INDEX_77 = 77;

    public static final int GROUP_INDEX_78 = 78;

    /**
     * 79 is the last position, matching the 80 entries of ATTRS_GROUP; its value, 2130968936, is
     * also CONSTRAINT index 58.
     */
    public static final int GROUP_INDEX_79 = 79;

    /**
     * getIndex results for this array run from 0 to 59 in this order, so inserting a value shifts
     * every CONSTRAINT constant after it.
     */
    public static final int[] ATTRS_CONSTRAINT = { 16842948, 16843039, 16843040, 16843071, 16843072, 2130968638,
            2130968639, 2130968688, 2130968742, 2130968743, 2130968887, 2130968888, 2130968889, 2130968890,
            2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898,
            2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906,
            2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914,
            2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922,
            2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968929, 2130968930, 2130968931,
            2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968948 };

    /**
     * Two entries with no named index, and neither value appears in the other arrays.
     */
    public static final int[] ATTRS_BARRIER = { 2130968744, 2130968783 };

    /**
     * Its first 27 values are all below 2130968638, and it holds every ATTRS_CONSTRAINT value
     * except the ones at CONSTRAINT positions 8 and 59.
     */
    public static final int[] ATTRS_GROUP = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968638, 2130968639, 2130968688, 2130968743, 2130968887, 2130968888, 2130968889, 2130968890,
            2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898,
            2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906,
            2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914,
            2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922,
            2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968929, 2130968930, 2130968931,
            2130968932, 2130968933, 2130968934, 2130968935, 2130968936 };

    /**
     * Its single value is index 0 of both ATTRS_CONSTRAINT and ATTRS_GROUP, so a lookup with it
     * can only report getIndex 0.
     */
    public static final int[] ATTRS_SINGLE = { 16842948 };
}
