/*
 * Holds 142 arrays of integer ids and a set of integer positions that name single slots in some of
 * those arrays. Nothing is computed: every field is a blank static final that the one static
 * initializer assigns, arrays first and positions after, the first time the class is initialized.
 * A caller takes an array for an ordered list of ids and a position constant to pick one element,
 * so styleable_24[styleable_24_attr_17] yields 2130969501. A position only fits the array whose
 * number it carries, because the same id often sits at different slots in different arrays.
 */
package app.resources.styleable;

/*
 * Attribute id arrays of the styleables, followed by the positions of single
 * attributes within them (styleable_N_attr_M is the position M in styleable_N).
 */
public abstract class StyleableIds {

	/* styleable array */
	public static final int[] styleable_1;

	/* styleable array */
	public static final int[] styleable_2;

	/* styleable array */
	public static final int[] styleable_3;

	/* styleable array */
	public static final int[] styleable_4;

	/* styleable array */
	public static final int[] styleable_5;

	/* styleable array */
	public static final int[] styleable_6;

	/* styleable array */
	public static final int[] styleable_7;

	/* styleable array */
	public static final int[] styleable_8;

	/* styleable array */
	public static final int[] styleable_9;

	/* styleable array */
	public static final int[] styleable_10;

	/* styleable array */
	public static final int[] styleable_11;

	/* styleable array */
	public static final int[] styleable_12;

	/* styleable array */
	public static final int[] styleable_13;

	/* styleable array */
	public static final int[] styleable_14;

	/* styleable array */
	public static final int[] styleable_15;

	/* styleable array */
	public static final int[] styleable_16;

	/* styleable array */
	public static final int[] styleable_17;

	/* styleable array */
	public static final int[] styleable_18;

	/* styleable array */
	public static final int[] styleable_19;

	/* styleable array */
	public static final int[] styleable_20;

	/* styleable array */
	public static final int[] styleable_21;

	/* styleable array */
	public static final int[] styleable_22;

	/* styleable array */
	public static final int[] styleable_23;

	/* styleable array */
	public static final int[] styleable_24;

	/* styleable array */
	public static final int[] styleable_25;

	/* styleable array */
	public static final int[] styleable_26;

	/* styleable array */
	public static final int[] styleable_27;

	/* styleable array */
	public static final int[] styleable_28;

	/* styleable array */
	public static final int[] styleable_29;

	/* styleable array */
	public static final int[] styleable_30;

	/* styleable array */
	public static final int[] styleable_31;

	/* styleable array */
	public static final int[] styleable_32;

	/* styleable array */
	public static final int[] styleable_33;

	/* styleable array */
	public static final int[] styleable_34;

	/* styleable array */
	public static final int[] styleable_35;

	/* styleable array */
	public static final int[] styleable_36;

	/* styleable array */
	public static final int[] styleable_37;

	/* styleable array */
	public static final int[] styleable_38;

	/* styleable array */
	public static final int[] styleable_39;

	/* styleable array */
	public static final int[] styleable_40;

	/* styleable array */
	public static final int[] styleable_41;

	/* styleable array */
	public static final int[] styleable_42;

	/* styleable array */
	public static final int[] styleable_43;

	/* styleable array */
	public static final int[] styleable_44;

	/* styleable array */
	public static final int[] styleable_45;

	/* styleable array */
	public static final int[] styleable_46;

	/* styleable array */
	public static final int[] styleable_47;

	/* styleable array */
	public static final int[] styleable_48;

	/* styleable array */
	public static final int[] styleable_49;

	/* styleable array */
	public static final int[] styleable_50;

	/* styleable array */
	public static final int[] styleable_51;

	/* styleable array */
	public static final int[] styleable_52;

	/* styleable array */
	public static final int[] styleable_53;

	/* styleable array */
	public static final int[] styleable_54;

	/* styleable array */
	public static final int[] styleable_55;

	/* styleable array */
	public static final int[] styleable_56;

	/* styleable array */
	public static final int[] styleable_57;

	/* styleable array */
	public static final int[] styleable_58;

	/* styleable array */
	public static final int[] styleable_59;

	/* styleable array */
	public static final int[] styleable_60;

	/* styleable array */
	public static final int[] styleable_61;

	/* styleable array */
	public static final int[] styleable_62;

	/* styleable array */
	public static final int[] styleable_63;

	/* styleable array */
	public static final int[] styleable_64;

	/* styleable array */
	public static final int[] styleable_65;

	/* styleable array */
	public static final int[] styleable_66;

	/* styleable array */
	public static final int[] styleable_67;

	/* styleable array */
	public static final int[] styleable_68;

	/* styleable array */
	public static final int[] styleable_69;

	/* styleable array */
	public static final int[] styleable_70;

	/* styleable array */
	public static final int[] styleable_71;

	/* styleable array */
	public static final int[] styleable_72;

	/* styleable array */
	public static final int[] styleable_73;

	/* styleable array */
	public static final int[] styleable_74;

	/* styleable array */
	public static final int[] styleable_75;

	/* styleable array */
	public static final int[] styleable_76;

	/* styleable array */
	public static final int[] styleable_77;

	/* styleable array */
	public static final int[] styleable_78;

	/* styleable array */
	public static final int[] styleable_79;

	/* styleable array */
	public static final int[] styleable_80;

	/* styleable array */
	public static final int[] styleable_81;

	/* styleable array */
	public static final int[] styleable_82;

	/* styleable array */
	public static final int[] styleable_83;

	/* styleable array */
	public static final int[] styleable_84;

	/* styleable array */
	public static final int[] styleable_85;

	/* styleable array */
	public static final int[] styleable_86;

	/* styleable array */
	public static final int[] styleable_87;

	/* styleable array */
	public static final int[] styleable_88;

	/* styleable array */
	public static final int[] styleable_89;

	/* styleable array */
	public static final int[] styleable_90;

	/* styleable array */
	public static final int[] styleable_91;

	/* styleable array */
	public static final int[] styleable_92;

	/* styleable array */
	public static final int[] styleable_93;

	/* styleable array */
	public static final int[] styleable_94;

	/* styleable array */
	public static final int[] styleable_95;

	/* styleable array */
	public static final int[] styleable_96;

	/* styleable array */
	public static final int[] styleable_97;

	/* styleable array */
	public static final int[] styleable_98;

	/* styleable array */
	public static final int[] styleable_99;

	/* styleable array */
	public static final int[] styleable_100;

	/* styleable array */
	public static final int[] styleable_101;

	/* styleable array */
	public static final int[] styleable_102;

	/* styleable array */
	public static final int[] styleable_103;

	/* styleable array */
	public static final int[] styleable_104;

	/* styleable array */
	public static final int[] styleable_105;

	/* styleable array */
	public static final int[] styleable_106;

	/* styleable array */
	public static final int[] styleable_107;

	/* styleable array */
	public static final int[] styleable_108;

	/* styleable array */
	public static final int[] styleable_109;

	/* styleable array */
	public static final int[] styleable_110;

	/* styleable array */
	public static final int[] styleable_111;

	/* styleable array */
	public static final int[] styleable_112;

	/* styleable array */
	public static final int[] styleable_113;

	/* styleable array */
	public static final int[] styleable_114;

	/* styleable array */
	public static final int[] styleable_115;

	/* styleable array */
	public static final int[] styleable_116;

	/* styleable array */
	public static final int[] styleable_117;

	/* styleable array */
	public static final int[] styleable_118;

	/* styleable array */
	public static final int[] styleable_119;

	/* styleable array */
	public static final int[] styleable_120;

	/* styleable array */
	public static final int[] styleable_121;

	/* styleable array */
	public static final int[] styleable_122;

	/* styleable array */
	public static final int[] styleable_123;

	/* styleable array */
	public static final int[] styleable_124;

	/* styleable array */
	public static final int[] styleable_125;

	/* styleable array */
	public static final int[] styleable_126;

	/* styleable array */
	public static final int[] styleable_127;

	/* styleable array */
	public static final int[] styleable_128;

	/* styleable array */
	public static final int[] styleable_129;

	/* styleable array */
	public static final int[] styleable_130;

	/* styleable array */
	public static final int[] styleable_131;

	/* styleable array */
	public static final int[] styleable_132;

	/* styleable array */
	public static final int[] styleable_133;

	/* styleable array */
	public static final int[] styleable_134;

	/* styleable array */
	public static final int[] styleable_135;

	/* styleable array */
	public static final int[] styleable_136;

	/* styleable array */
	public static final int[] styleable_137;

	/* styleable array */
	public static final int[] styleable_138;

	/* styleable array */
	public static final int[] styleable_139;

	/* styleable array */
	public static final int[] styleable_140;

	/* styleable array */
	public static final int[] styleable_141;

	/* styleable array */
	public static final int[] styleable_142;

	/**
	 * Position constants begin here. Each is a blank final int with no value at its declaration,
	 * so the compiler insists on exactly one assignment in the static block; leaving one out or
	 * assigning it twice stops the class from compiling. Because the value comes from a static
	 * block and not from an initializer on this line, these are not compile-time constants: they
	 * cannot serve as switch case labels, and reading one triggers class initialization, which
	 * also builds every array.
	 */
	public static final int styleable_24_attr_17;
	/**
	 * styleable_74 has 22 elements, so valid positions run 0 to 21. Tracing this one: position 16
	 * of styleable_74 holds 2130969583. Named positions for styleable_74 cover 0 through 16 and 19
	 * through 21. No constant names 17 or 18, which hold 2130969609 and 2130969617.
	 */
	public static final int styleable_74_attr_16;
	public static final int styleable_99_attr_9;
	/**
	 * styleable_120 has ten elements, and every slot from 0 to 9 has a constant. Position 0 reads
	 * 16843039, the only value in that array below two billion.
	 */
	public static final int styleable_120_attr_0;
	public static final int styleable_130_attr_5;
	/**
	 * styleable_132 has 72 elements, the most of any array that has named positions. Its constants
	 * cover 0 through 59 and 62 through 71, which makes 70 names. Position 41 reads 2130969141,
	 * the first of a run of four consecutive ids at positions 41 to 44.
	 */
	public static final int styleable_132_attr_41;
	public static final int styleable_24_attr_18;
	public static final int styleable_74_attr_19;
	/**
	 * styleable_81 has five elements. Positions 0 to 3 are named, reading 2130968980, 2130968982,
	 * 2130968983 and 2130968985. Slot 4, holding 2130969231, has no constant.
	 */
	public static final int styleable_81_attr_0;
	public static final int styleable_99_attr_10;
	public static final int styleable_120_attr_1;
	public static final int styleable_130_attr_6;
	public static final int styleable_132_attr_42;
	public static final int styleable_24_attr_19;
	/**
	 * styleable_50 holds a single id, 2130968685, so 0 is its only valid position. styleable_48
	 * holds the same id at its position 0. The two constants are separate, though: reordering
	 * styleable_48 would leave styleable_50_attr_0 correct and styleable_48_attr_0 wrong.
	 */
	public static final int styleable_50_attr_0;
	public static final int styleable_74_attr_20;
	public static final int styleable_81_attr_1;
	public static final int styleable_99_attr_11;
	public static final int styleable_120_attr_2;
	public static final int styleable_130_attr_7;
	public static final int styleable_132_attr_43;
	public static final int styleable_24_attr_20;
	/**
	 * styleable_32 has two elements, 2130968804 and 2130968807. Both positions are named, so 0 and
	 * 1 are the only valid indexes.
	 */
	public static final int styleable_32_attr_0;
	public static final int styleable_74_attr_21;
	public static final int styleable_81_attr_2;
	public static final int styleable_99_attr_12;
	public static final int styleable_120_attr_3;
	public static final int styleable_130_attr_8;
	public static final int styleable_132_attr_44;
	public static final int styleable_24_attr_21;
	public static final int styleable_32_attr_1;
	public static final int styleable_81_attr_3;
	public static final int styleable_99_attr_13;
	public static final int styleable_120_attr_4;
	public static final int styleable_130_attr_9;
	public static final int styleable_132_attr_45;
	/**
	 * Position 23 is the last slot of the 24-element styleable_24 and reads 2130969622. Position
	 * 22, holding 2130969617, has no constant. Every other slot from 0 to 21 has one.
	 */
	public static final int styleable_24_attr_23;
	public static final int styleable_75_attr_0;
	public static final int styleable_120_attr_5;
	public static final int styleable_130_attr_10;
	public static final int styleable_132_attr_46;
	public static final int styleable_20_attr_0;
	public static final int styleable_33_attr_0;
	public static final int styleable_75_attr_1;
	public static final int styleable_82_attr_0;
	public static final int styleable_120_attr_6;
	/**
	 * styleable_130 has 16 elements. Its constants cover 0 through 10, then 12 and 14 only, so
	 * slots 11, 13 and 15 are reachable only through a literal index. Position 12 reads
	 * 2130969116, the first value above two billion in that array.
	 */
	public static final int styleable_130_attr_12;
	public static final int styleable_132_attr_47;
	public static final int styleable_20_attr_1;
	public static final int styleable_33_attr_1;
	public static final int styleable_54_attr_0;
	public static final int styleable_75_attr_2;
	public static final int styleable_82_attr_1;
	public static final int styleable_120_attr_7;
	public static final int styleable_130_attr_14;
	public static final int styleable_132_attr_48;
	public static final int styleable_20_attr_2;
	public static final int styleable_33_attr_2;
	public static final int styleable_54_attr_1;
	public static final int styleable_75_attr_3;
	public static final int styleable_120_attr_8;
	public static final int styleable_132_attr_49;
	public static final int styleable_20_attr_3;
	/**
	 * The only named position in the 13-element styleable_27. Counting from 0 through 16843071,
	 * 16843072 and 2130968737, position 3 reads 2130968738.
	 */
	public static final int styleable_27_attr_3;
	public static final int styleable_54_attr_2;
	public static final int styleable_83_attr_0;
	public static final int styleable_120_attr_9;
	/**
	 * styleable_131 holds one id, 2130969800. Index 0 is its only valid position, and any other
	 * index throws ArrayIndexOutOfBoundsException.
	 */
	public static final int styleable_131_attr_0;
	public static final int styleable_132_attr_50;
	public static final int styleable_20_attr_4;
	public static final int styleable_34_attr_0;
	/**
	 * styleable_76 has ten elements. Its constants name 1 through 4 and 6 through 9, with nothing
	 * for 0 (16843277) or 5 (2130969484). Position 1 reads 2130968952.
	 */
	public static final int styleable_76_attr_1;
	public static final int styleable_83_attr_1;
	public static final int styleable_132_attr_51;
	public static final int styleable_20_attr_5;
	public static final int styleable_34_attr_1;
	public static final int styleable_76_attr_2;
	/**
	 * Position 0 of styleable_132 reads 16842766. That array opens with seven ids below two
	 * billion before its larger values begin at position 7.
	 */
	public static final int styleable_132_attr_0;
	public static final int styleable_132_attr_52;
	public static final int styleable_20_attr_6;
	/**
	 * styleable_29 has 42 elements. Every position from 0 to 41 has a constant except 2 and 38,
	 * which makes 40 names. Position 0 reads 16842804, the same id that opens styleable_17,
	 * styleable_18, styleable_86, styleable_113, styleable_114, styleable_133 and styleable_135.
	 */
	public static final int styleable_29_attr_0;
	public static final int styleable_34_attr_2;
	public static final int styleable_76_attr_3;
	public static final int styleable_132_attr_1;
	public static final int styleable_132_attr_53;
	public static final int styleable_20_attr_7;
	public static final int styleable_29_attr_1;
	public static final int styleable_34_attr_3;
	public static final int styleable_76_attr_4;
	public static final int styleable_85_attr_0;
	/**
	 * styleable_107 holds a single id, 2130969380. The same id sits at position 1 of styleable_33,
	 * so styleable_107_attr_0 and styleable_33_attr_1 both lead to 2130969380 even though their
	 * values differ.
	 */
	public static final int styleable_107_attr_0;
	public static final int styleable_132_attr_2;
	public static final int styleable_132_attr_54;
	public static final int styleable_20_attr_8;
	public static final int styleable_29_attr_3;
	public static final int styleable_34_attr_4;
	public static final int styleable_76_attr_6;
	public static final int styleable_85_attr_1;
	public static final int styleable_132_attr_3;
	public static final int styleable_132_attr_55;
	public static final int styleable_20_attr_9;
	public static final int styleable_29_attr_4;
	public static final int styleable_34_attr_5;
	public static final int styleable_76_attr_7;
	public static final int styleable_85_attr_2;
	public static final int styleable_132_attr_4;
	public static final int styleable_132_attr_56;
	public static final int styleable_20_attr_10;
	public static final int styleable_29_attr_5;
	public static final int styleable_34_attr_6;
	public static final int styleable_76_attr_8;
	public static final int styleable_132_attr_5;
	public static final int styleable_132_attr_57;
	public static final int styleable_20_attr_11;
	public static final int styleable_29_attr_6;
	public static final int styleable_34_attr_7;
	public static final int styleable_76_attr_9;
	public static final int styleable_86_attr_0;
	public static final int styleable_132_attr_6;
	public static final int styleable_132_attr_58;
	public static final int styleable_20_attr_12;
	public static final int styleable_29_attr_7;
	public static final int styleable_34_attr_8;
	public static final int styleable_86_attr_1;
	public static final int styleable_132_attr_7;
	public static final int styleable_132_attr_59;
	public static final int styleable_20_attr_13;
	public static final int styleable_29_attr_8;
	public static final int styleable_34_attr_9;
	public static final int styleable_77_attr_0;
	public static final int styleable_86_attr_2;
	/**
	 * styleable_112 holds one element, 2130968692, and this constant is its only valid index.
	 */
	public static final int styleable_112_attr_0;
	/**
	 * styleable_129 has 27 elements, and each position from 0 to 26 has a constant. The ids climb
	 * by one at most steps. Position 22 reads 2130969738 because 2130969737 is not in the list, so
	 * position and id offset drift apart from that point on.
	 */
	public static final int styleable_129_attr_0;
	public static final int styleable_132_attr_8;
	public static final int styleable_132_attr_62;
	public static final int styleable_20_attr_14;
	public static final int styleable_29_attr_9;
	public static final int styleable_34_attr_10;
	public static final int styleable_77_attr_1;
	public static final int styleable_129_attr_1;
	public static final int styleable_132_attr_9;
	public static final int styleable_132_attr_63;
	public static final int styleable_20_attr_15;
	public static final int styleable_29_attr_10;
	public static final int styleable_34_attr_11;
	public static final int styleable_77_attr_2;
	public static final int styleable_129_attr_2;
	public static final int styleable_132_attr_10;
	public static final int styleable_132_attr_64;
	public static final int styleable_20_attr_16;
	public static final int styleable_29_attr_11;
	public static final int styleable_34_attr_12;
	public static final int styleable_77_attr_3;
	/**
	 * styleable_88 has five elements, and each of positions 0 to 4 has a constant. Position 0
	 * reads 2130969329.
	 */
	public static final int styleable_88_attr_0;
	public static final int styleable_129_attr_3;
	public static final int styleable_132_attr_11;
	public static final int styleable_132_attr_65;
	public static final int styleable_20_attr_17;
	public static final int styleable_29_attr_12;
	public static final int styleable_34_attr_13;
	public static final int styleable_77_attr_4;
	public static final int styleable_88_attr_1;
	/**
	 * styleable_115 has ten elements, and each of positions 0 to 9 has a constant. The ids run
	 * from 2130968920 to 2130968930 without 2130968925, so position 5 reads 2130968926.
	 */
	public static final int styleable_115_attr_0;
	public static final int styleable_129_attr_4;
	public static final int styleable_132_attr_12;
	public static final int styleable_132_attr_66;
	public static final int styleable_20_attr_18;
	public static final int styleable_29_attr_13;
	public static final int styleable_34_attr_14;
	public static final int styleable_77_attr_5;
	public static final int styleable_88_attr_2;
	public static final int styleable_115_attr_1;
	public static final int styleable_129_attr_5;
	public static final int styleable_132_attr_13;
	public static final int styleable_132_attr_67;
	public static final int styleable_20_attr_19;
	public static final int styleable_29_attr_14;
	public static final int styleable_34_attr_15;
	public static final int styleable_77_attr_6;
	public static final int styleable_88_attr_3;
	public static final int styleable_115_attr_2;
	public static final int styleable_129_attr_6;
	public static final int styleable_132_attr_14;
	public static final int styleable_132_attr_68;
	public static final int styleable_20_attr_20;
	public static final int styleable_29_attr_15;
	public static final int styleable_34_attr_16;
	public static final int styleable_77_attr_7;
	public static final int styleable_88_attr_4;
	public static final int styleable_115_attr_3;
	public static final int styleable_129_attr_7;
	public static final int styleable_132_attr_15;
	public static final int styleable_132_attr_69;
	public static final int styleable_20_attr_21;
	public static final int styleable_29_attr_16;
	public static final int styleable_34_attr_17;
	public static final int styleable_77_attr_8;
	public static final int styleable_115_attr_4;
	public static final int styleable_129_attr_8;
	public static final int styleable_132_attr_16;
	public static final int styleable_132_attr_70;
	public static final int styleable_29_attr_17;
	public static final int styleable_34_attr_18;
	public static final int styleable_77_attr_9;
	public static final int styleable_115_attr_5;
	public static final int styleable_129_attr_9;
	public static final int styleable_132_attr_17;
	public static final int styleable_132_attr_71;
	public static final int styleable_29_attr_18;
	public static final int styleable_34_attr_19;
	/**
	 * styleable_73 has six elements, and each of positions 0 to 5 has a constant. Position 0 reads
	 * 16843296 and position 1 reads 16843916. Positions 2 to 5 read four consecutive ids starting
	 * at 2130969635.
	 */
	public static final int styleable_73_attr_0;
	public static final int styleable_115_attr_6;
	public static final int styleable_129_attr_10;
	public static final int styleable_132_attr_18;
	public static final int styleable_29_attr_19;
	public static final int styleable_34_attr_20;
	public static final int styleable_73_attr_1;
	/**
	 * styleable_78 has 13 elements. Constants name 0 through 7, 11 and 12. Slots 8, 9 and 10,
	 * holding 2130969609, 2130969617 and 2130969677, have no name. Position 0 reads 16843237.
	 */
	public static final int styleable_78_attr_0;
	public static final int styleable_115_attr_7;
	public static final int styleable_129_attr_11;
	public static final int styleable_132_attr_19;
	/**
	 * styleable_133 has three elements, all named. Position 0 reads 16842804, and positions 1 and
	 * 2 read 2130969028 and 2130969029.
	 */
	public static final int styleable_133_attr_0;
	/**
	 * styleable_23 has three elements, all named: 16843072, 2130968892 and 2130969197 at positions
	 * 0, 1 and 2.
	 */
	public static final int styleable_23_attr_0;
	public static final int styleable_29_attr_20;
	public static final int styleable_34_attr_21;
	public static final int styleable_73_attr_2;
	public static final int styleable_78_attr_1;
	public static final int styleable_115_attr_8;
	public static final int styleable_129_attr_12;
	public static final int styleable_132_attr_20;
	public static final int styleable_133_attr_1;
	public static final int styleable_23_attr_1;
	public static final int styleable_29_attr_21;
	public static final int styleable_34_attr_22;
	public static final int styleable_73_attr_3;
	public static final int styleable_78_attr_2;
	public static final int styleable_115_attr_9;
	public static final int styleable_129_attr_13;
	public static final int styleable_132_attr_21;
	public static final int styleable_133_attr_2;
	public static final int styleable_23_attr_2;
	public static final int styleable_29_attr_22;
	public static final int styleable_34_attr_23;
	public static final int styleable_73_attr_4;
	public static final int styleable_78_attr_3;
	public static final int styleable_129_attr_14;
	public static final int styleable_132_attr_22;
	public static final int styleable_29_attr_23;
	public static final int styleable_73_attr_5;
	public static final int styleable_78_attr_4;
	/**
	 * styleable_116 has 11 elements. Constants name 0 through 6, then 9 and 10. Slots 7 and 8,
	 * holding 2130969609 and 2130969617, have no name. Position 0 reads 2130968908.
	 */
	public static final int styleable_116_attr_0;
	public static final int styleable_129_attr_15;
	public static final int styleable_132_attr_23;
	/**
	 * Position 0 of styleable_24 reads 16843039. The same id opens styleable_117 and
	 * styleable_120, while styleable_29 holds it at position 4. The slot differs per array, which
	 * is why each array gets its own position constants.
	 */
	public static final int styleable_24_attr_0;
	public static final int styleable_29_attr_24;
	/**
	 * styleable_35 has two elements, 2130969240 and 2130969241, and both are named.
	 */
	public static final int styleable_35_attr_0;
	public static final int styleable_78_attr_5;
	public static final int styleable_116_attr_1;
	public static final int styleable_129_attr_16;
	public static final int styleable_132_attr_24;
	public static final int styleable_24_attr_1;
	public static final int styleable_29_attr_25;
	public static final int styleable_35_attr_1;
	public static final int styleable_74_attr_0;
	public static final int styleable_78_attr_6;
	public static final int styleable_116_attr_2;
	public static final int styleable_129_attr_17;
	public static final int styleable_132_attr_25;
	/**
	 * styleable_11 has nine elements, and each of positions 0 to 8 has a constant. Position 0
	 * reads 16842964, the same id that opens styleable_74 and styleable_140.
	 */
	public static final int styleable_11_attr_0;
	public static final int styleable_24_attr_2;
	public static final int styleable_29_attr_26;
	public static final int styleable_74_attr_1;
	public static final int styleable_78_attr_7;
	/**
	 * styleable_98 has five elements, and each of positions 0 to 4 has a constant. Position 4
	 * reads 2130969609, which is the last slot there but position 21 in styleable_24 and position
	 * 37 in styleable_29.
	 */
	public static final int styleable_98_attr_0;
	public static final int styleable_116_attr_3;
	public static final int styleable_129_attr_18;
	public static final int styleable_132_attr_26;
	public static final int styleable_11_attr_1;
	public static final int styleable_24_attr_3;
	public static final int styleable_29_attr_27;
	public static final int styleable_74_attr_2;
	public static final int styleable_78_attr_11;
	public static final int styleable_98_attr_1;
	public static final int styleable_116_attr_4;
	public static final int styleable_129_attr_19;
	public static final int styleable_132_attr_27;
	public static final int styleable_11_attr_2;
	public static final int styleable_24_attr_4;
	public static final int styleable_29_attr_28;
	public static final int styleable_74_attr_3;
	public static final int styleable_78_attr_12;
	public static final int styleable_98_attr_2;
	public static final int styleable_116_attr_5;
	public static final int styleable_129_attr_20;
	public static final int styleable_132_attr_28;
	public static final int styleable_11_attr_3;
	public static final int styleable_24_attr_5;
	public static final int styleable_29_attr_29;
	public static final int styleable_74_attr_4;
	public static final int styleable_98_attr_3;
	public static final int styleable_116_attr_6;
	public static final int styleable_129_attr_21;
	public static final int styleable_132_attr_29;
	public static final int styleable_11_attr_4;
	public static final int styleable_24_attr_6;
	public static final int styleable_29_attr_30;
	public static final int styleable_74_attr_5;
	/**
	 * styleable_79 has 11 elements. Constants name 0 through 4 and 6 through 10. Slot 5, holding
	 * 2130968735, has no name, although the same id is named as position 0 of styleable_82.
	 */
	public static final int styleable_79_attr_0;
	public static final int styleable_98_attr_4;
	public static final int styleable_116_attr_9;
	public static final int styleable_129_attr_22;
	public static final int styleable_132_attr_30;
	public static final int styleable_11_attr_5;
	public static final int styleable_24_attr_7;
	public static final int styleable_29_attr_31;
	public static final int styleable_74_attr_6;
	public static final int styleable_79_attr_1;
	public static final int styleable_116_attr_10;
	public static final int styleable_129_attr_23;
	public static final int styleable_132_attr_31;
	public static final int styleable_11_attr_6;
	public static final int styleable_24_attr_8;
	public static final int styleable_29_attr_32;
	public static final int styleable_74_attr_7;
	public static final int styleable_79_attr_2;
	public static final int styleable_99_attr_0;
	public static final int styleable_129_attr_24;
	public static final int styleable_132_attr_32;
	public static final int styleable_11_attr_7;
	public static final int styleable_24_attr_9;
	public static final int styleable_29_attr_33;
	public static final int styleable_74_attr_8;
	public static final int styleable_79_attr_3;
	public static final int styleable_99_attr_1;
	/**
	 * styleable_117 has eight elements, but only positions 2 through 6 are named. Position 2 reads
	 * 16843840. Slots 0, 1 and 7 hold 16843039, 16843040 and 2130969617.
	 */
	public static final int styleable_117_attr_2;
	public static final int styleable_129_attr_25;
	public static final int styleable_132_attr_33;
	public static final int styleable_11_attr_8;
	public static final int styleable_24_attr_10;
	public static final int styleable_29_attr_34;
	public static final int styleable_74_attr_9;
	public static final int styleable_79_attr_4;
	public static final int styleable_99_attr_2;
	public static final int styleable_117_attr_3;
	public static final int styleable_129_attr_26;
	public static final int styleable_132_attr_34;
	public static final int styleable_24_attr_11;
	public static final int styleable_29_attr_35;
	public static final int styleable_74_attr_10;
	public static final int styleable_79_attr_6;
	public static final int styleable_99_attr_3;
	public static final int styleable_117_attr_4;
	public static final int styleable_132_attr_35;
	public static final int styleable_24_attr_12;
	public static final int styleable_29_attr_36;
	public static final int styleable_74_attr_11;
	public static final int styleable_79_attr_7;
	public static final int styleable_99_attr_4;
	public static final int styleable_117_attr_5;
	public static final int styleable_130_attr_0;
	public static final int styleable_132_attr_36;
	/**
	 * styleable_13 has three elements, all named, reading the consecutive ids 2130969302,
	 * 2130969303 and 2130969304.
	 */
	public static final int styleable_13_attr_0;
	public static final int styleable_24_attr_13;
	public static final int styleable_29_attr_37;
	public static final int styleable_74_attr_12;
	public static final int styleable_79_attr_8;
	public static final int styleable_99_attr_5;
	public static final int styleable_117_attr_6;
	public static final int styleable_130_attr_1;
	public static final int styleable_132_attr_37;
	public static final int styleable_13_attr_1;
	public static final int styleable_24_attr_14;
	public static final int styleable_29_attr_39;
	public static final int styleable_74_attr_13;
	public static final int styleable_79_attr_9;
	public static final int styleable_99_attr_6;
	public static final int styleable_130_attr_2;
	public static final int styleable_132_attr_38;
	public static final int styleable_13_attr_2;
	public static final int styleable_24_attr_15;
	public static final int styleable_29_attr_40;
	/**
	 * styleable_48 has two elements, 2130968685 and 2130968686, and both positions are named.
	 */
	public static final int styleable_48_attr_0;
	public static final int styleable_74_attr_14;
	public static final int styleable_79_attr_10;
	public static final int styleable_99_attr_7;
	public static final int styleable_130_attr_3;
	public static final int styleable_132_attr_39;
	public static final int styleable_24_attr_16;
	public static final int styleable_29_attr_41;
	public static final int styleable_48_attr_1;
	public static final int styleable_74_attr_15;
	public static final int styleable_99_attr_8;
	public static final int styleable_130_attr_4;
	/**
	 * This is the last declaration. Every position constant declared above has an assignment in
	 * the static block, and each value lies inside the bounds of the array its name points to.
	 */
	public static final int styleable_132_attr_40;
	static {
		// The static block runs once, when the class is first initialized, and executes in textual
		// order, so the arrays exist before any position is assigned. The positions never read the
		// arrays, though, so that order does not affect their values. styleable_1 has 29 ids and
		// no position constants at all; callers can only iterate over it or pass it whole.
		styleable_1 = new int[] {
			2130968654, 2130968661, 2130968662, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906,
			2130968907, 2130968946, 2130968978, 2130968979, 2130969012, 2130969140, 2130969148, 2130969154,
			2130969155, 2130969159, 2130969179, 2130969203, 2130969328, 2130969478, 2130969538, 2130969558,
			2130969559, 2130969694, 2130969698, 2130969844, 2130969858 };
		// styleable_2 and styleable_3 each hold a single id. No position constant points into
		// either, so any read of an element has to use index 0 directly.
		styleable_2 = new int[] {
			16842931 };
		styleable_3 = new int[] {
			16843071 };
		// styleable_4 is empty. Its length is 0, a loop over it runs zero times, and any index
		// throws ArrayIndexOutOfBoundsException. No position constant refers to it. styleable_14
		// below has the same shape.
		styleable_4 = new int[0];
		styleable_5 = new int[] {
			2130968654, 2130968661, 2130968816, 2130969140, 2130969698, 2130969858 };
		styleable_6 = new int[] {
			2130969045, 2130969185 };
		styleable_7 = new int[] {
			16842994, 2130968728, 2130968731, 2130969317, 2130969318, 2130969473, 2130969631, 2130969639 };
		// These six ids match styleable_123 element for element. The two are still separate
		// objects made by separate new expressions, so writing into one leaves the other
		// unchanged. The final keyword fixes only the array reference: elements stay writable, and
		// every reader sees such a write.
		styleable_8 = new int[] {
			16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
		styleable_9 = new int[] {
			16842960, 16843161 };
		styleable_10 = new int[] {
			16843161, 16843849, 16843850, 16843851 };
		// Values below two billion are listed before larger ones here, as in every array in this
		// block. Within each array the ids rise in ascending order, and the position constants
		// assume that exact order, so inserting or sorting ids differently shifts which id every
		// later position reads.
		styleable_11 = new int[] {
			16842964, 16843919, 16844096, 2130969012, 2130969046, 2130969306, 2130969307, 2130969308,
			2130969684 };
		styleable_12 = new int[] {
			2130969675, 2130969676, 2130969680, 2130969681 };
		styleable_13 = new int[] {
			2130969302, 2130969303, 2130969304 };
		styleable_14 = new int[0];
		styleable_15 = new int[] {
			16843033, 2130969663, 2130969841, 2130969842 };
		styleable_16 = new int[] {
			16843074, 2130969835, 2130969836, 2130969837 };
		styleable_17 = new int[] {
			16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
		// styleable_18 has 22 elements. It opens with 16842804 and then continues with 2130968648,
		// the first of five consecutive ids. No position constant refers into it.
		styleable_18 = new int[] {
			16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968991, 2130968992,
			2130968993, 2130968994, 2130968996, 2130968997, 2130968998, 2130968999, 2130969016, 2130969080,
			2130969116, 2130969125, 2130969230, 2130969310, 2130969750, 2130969805 };
		// styleable_19 is one of the longest arrays, and no position constant refers into it. Its
		// larger ids start at 2130968579 and mostly climb by one, but with breaks, for example
		// from 2130968591 to 2130968593. An id's offset from the first one is therefore not its
		// position.
		styleable_19 = new int[] {
			16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
			2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
			2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
			2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
			2130968610, 2130968611, 2130968616, 2130968620, 2130968621, 2130968622, 2130968623, 2130968646,
			2130968701, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968733, 2130968734,
			2130968761, 2130968772, 2130968829, 2130968830, 2130968831, 2130968833, 2130968834, 2130968835,
			2130968836, 2130968861, 2130968863, 2130968886, 2130968917, 2130968969, 2130968974, 2130968975,
			2130968981, 2130968986, 2130969003, 2130969004, 2130969008, 2130969009, 2130969011, 2130969154,
			2130969173, 2130969313, 2130969314, 2130969315, 2130969316, 2130969319, 2130969320, 2130969321,
			2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969508, 2130969509,
			2130969510, 2130969537, 2130969539, 2130969566, 2130969568, 2130969569, 2130969570, 2130969597,
			2130969602, 2130969604, 2130969605, 2130969650, 2130969651, 2130969711, 2130969773, 2130969775,
			2130969776, 2130969777, 2130969779, 2130969780, 2130969781, 2130969782, 2130969793, 2130969794,
			2130969861, 2130969862, 2130969864, 2130969865, 2130969904, 2130969919, 2130969920, 2130969921,
			2130969922, 2130969923, 2130969924, 2130969925, 2130969926, 2130969927, 2130969928 };
		// styleable_20 has 22 elements, and each of positions 0 to 21 has a constant. Tracing one
		// case: positions 8 to 15 sit on the second row, so position 15 reads 2130969156.
		// Positions 20 and 21 read 2130969902 and 2130969903.
		styleable_20 = new int[] {
			2130968655, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968671, 2130968672,
			2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130969156,
			2130969157, 2130969400, 2130969486, 2130969488, 2130969902, 2130969903 };
		styleable_21 = new int[] {
			16843065, 2130969145, 2130969180, 2130969417, 2130969623, 2130969625, 2130969873, 2130969876,
			2130969881 };
		styleable_22 = new int[] {
			2130968618, 2130968663, 2130969012, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068,
			2130969069, 2130969070, 2130969149, 2130969410, 2130969477, 2130969501, 2130969503, 2130969504,
			2130969580 };
		styleable_23 = new int[] {
			16843072, 2130968892, 2130969197 };
		// Tracing styleable_24_attr_17: rows of eight give positions 0 to 7, 8 to 15 and 16 to 23,
		// so position 17 is the second value of the third row, 2130969501. The same id sits at
		// position 13 of styleable_22 and position 3 of styleable_60, so one constant cannot serve
		// all three arrays.
		styleable_24 = new int[] {
			16843039, 16843040, 16843840, 2130968663, 2130968687, 2130968688, 2130968689, 2130968690,
			2130968691, 2130968693, 2130968694, 2130968695, 2130968696, 2130969133, 2130969349, 2130969350,
			2130969351, 2130969501, 2130969503, 2130969504, 2130969507, 2130969609, 2130969617, 2130969622 };
		styleable_25 = new int[] {
			2130968628 };
		styleable_26 = new int[] {
			2130969565, 2130969620 };
		// styleable_27 has 13 elements. It has a constant for position 3 only, which reads
		// 2130968738.
		styleable_27 = new int[] {
			16843071, 16843072, 2130968737, 2130968738, 2130968739, 2130968741, 2130968742, 2130968743,
			2130968908, 2130968909, 2130968911, 2130968912, 2130968914 };
		styleable_28 = new int[] {
			16843016, 2130968758, 2130968759, 2130968760 };
		// Of the 42 slots, position 37 reads 2130969609 and position 38 reads 2130969617. The pair
		// appears side by side in many arrays: positions 21 and 22 of styleable_24, 17 and 18 of
		// styleable_74, 0 and 1 of styleable_83, and 60 and 61 of styleable_132. Position 41 is
		// the last slot and reads 2130969810.
		styleable_29 = new int[] {
			16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968764, 2130968765,
			2130968769, 2130968770, 2130968773, 2130968774, 2130968775, 2130968777, 2130968778, 2130968779,
			2130968780, 2130968781, 2130968782, 2130968783, 2130968788, 2130968789, 2130968790, 2130968792,
			2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130969030,
			2130969146, 2130969160, 2130969165, 2130969583, 2130969609, 2130969617, 2130969627, 2130969795,
			2130969810 };
		styleable_30 = new int[] {
			2130968763, 2130968784, 2130968785, 2130968786, 2130969606, 2130969640, 2130969642 };
		styleable_31 = new int[] {
			2130969181, 2130969183, 2130969184 };
		styleable_32 = new int[] {
			2130968804, 2130968807 };
		styleable_33 = new int[] {
			2130968805, 2130969380, 2130969607 };
		// styleable_34 has 24 elements, and each of positions 0 to 23 has a constant. The first
		// three positions read 2130968820 to 2130968822, and position 23 reads 2130969860.
		styleable_34 = new int[] {
			2130968820, 2130968821, 2130968822, 2130968915, 2130969048, 2130969049, 2130969050, 2130969051,
			2130969052, 2130969053, 2130969054, 2130969055, 2130969063, 2130969127, 2130969404, 2130969591,
			2130969593, 2130969685, 2130969844, 2130969846, 2130969847, 2130969854, 2130969857, 2130969860 };
		styleable_35 = new int[] {
			2130969240, 2130969241 };
		styleable_36 = new int[] {
			16843173, 16843551, 16844359, 2130968629, 2130969226 };
		styleable_37 = new int[] {
			16843015, 2130968725, 2130968735, 2130968736 };
		// styleable_38 and styleable_41 share a long run of ids from 2130969096 to 2130969114, and
		// both runs leave out 2130969109. The runs start at different positions in each array, so
		// an index into one does not carry over to the other. No position constant refers into
		// either array.
		styleable_38 = new int[] {
			16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
			16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968636,
			2130968682, 2130968683, 2130968684, 2130968756, 2130968897, 2130968898, 2130968990, 2130969096,
			2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
			2130969105, 2130969106, 2130969107, 2130969108, 2130969110, 2130969111, 2130969112, 2130969113,
			2130969114, 2130969136, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247,
			2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
			2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
			2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
			2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
			2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
			2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
			2130969297, 2130969300, 2130969305, 2130969467, 2130969468, 2130969516, 2130969524, 2130969530,
			2130969560, 2130969561, 2130969562, 2130969884, 2130969886, 2130969888, 2130969909 };
		// styleable_39 overlaps heavily with styleable_38 but also holds ids the other lacks, such
		// as 16842965 and 2130968796. No position constant refers into it, so its layout can be
		// read only by iterating.
		styleable_39 = new int[] {
			16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
			16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
			16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968682, 2130968683, 2130968684,
			2130968756, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968894, 2130968897,
			2130968898, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
			2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969110, 2130969111,
			2130969112, 2130969113, 2130969114, 2130969136, 2130969234, 2130969242, 2130969243, 2130969244,
			2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
			2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
			2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
			2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
			2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284,
			2130969285, 2130969286, 2130969287, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
			2130969294, 2130969295, 2130969296, 2130969297, 2130969300, 2130969301, 2130969305 };
		styleable_40 = new int[] {
			2130968900, 2130969529 };
		// Unlike styleable_38, this list includes 16843189 and 16843190 and does not include
		// 2130969260 or 2130969283. The position of every later shared id is therefore shifted
		// compared with styleable_38.
		styleable_41 = new int[] {
			16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
			16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
			2130968633, 2130968636, 2130968682, 2130968683, 2130968684, 2130968756, 2130968893, 2130968897,
			2130968898, 2130968967, 2130968990, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100,
			2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108,
			2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969136, 2130969242, 2130969243,
			2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
			2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
			2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
			2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
			2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969284, 2130969285,
			2130969286, 2130969287, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
			2130969295, 2130969296, 2130969297, 2130969300, 2130969305, 2130969467, 2130969468, 2130969516,
			2130969524, 2130969530, 2130969562, 2130969886, 2130969888 };
		styleable_42 = new int[] {
			2130969225, 2130969683 };
		styleable_43 = new int[] {
			16842931, 2130969237, 2130969238, 2130969239, 2130969288, 2130969298, 2130969299 };
		styleable_44 = new int[] {
			2130968644, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968947,
			2130968948, 2130968949, 2130969413 };
		styleable_45 = new int[] {
			2130968642, 2130968643, 2130968681, 2130968828, 2130968995, 2130969132, 2130969649, 2130969820 };
		styleable_46 = new int[] {
			2130969012 };
		styleable_47 = new int[] {
			2130968819, 2130969012, 2130969056, 2130969057, 2130969146, 2130969627, 2130969632 };
		styleable_48 = new int[] {
			2130968685, 2130968686 };
		styleable_49 = new int[] {
			16842766, 2130968663, 2130968664, 2130968700, 2130969012, 2130969030, 2130969071, 2130969072,
			2130969146, 2130969158, 2130969403, 2130969556, 2130969583, 2130969609, 2130969617, 2130969627,
			2130969897 };
		// styleable_50 holds only 2130968685, which is also the first element of styleable_48
		// above. Its single constant, styleable_50_attr_0, resolves to this element.
		styleable_50 = new int[] {
			2130968685 };
		styleable_51 = new int[] {
			2130969214, 2130969311 };
		styleable_52 = new int[] {
			2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123 };
		styleable_53 = new int[] {
			16844082, 16844083, 16844095, 16844143, 16844144, 2130969115, 2130969124, 2130969125, 2130969126,
			2130969893 };
		styleable_54 = new int[] {
			16843017, 16843264, 2130969129 };
		styleable_55 = new int[] {
			16842755, 16842960, 16842961 };
		styleable_56 = new int[] {
			16842755, 16842961 };
		styleable_57 = new int[] {
			16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
			16844049, 16844050, 16844051 };
		styleable_58 = new int[] {
			16843173, 16844052 };
		styleable_59 = new int[] {
			2130968631, 2130968697, 2130968719, 2130968916, 2130968937, 2130969174, 2130969175, 2130969176,
			2130969177, 2130969499, 2130969585, 2130969586, 2130969588, 2130969911 };
		styleable_60 = new int[] {
			2130969349, 2130969350, 2130969351, 2130969501, 2130969503, 2130969504, 2130969507 };
		styleable_61 = new int[] {
			16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840, 2130968939, 2130969131, 2130969467, 2130969469, 2130969884, 2130969886,
			2130969888 };
		styleable_62 = new int[] {
			16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130968939, 2130969131, 2130969467, 2130969469, 2130969886, 2130969888, 2130969913,
			2130969914, 2130969915, 2130969916, 2130969917 };
		styleable_63 = new int[] {
			2130968939, 2130968990, 2130969131, 2130969223, 2130969469, 2130969516, 2130969518, 2130969519,
			2130969520, 2130969521, 2130969643, 2130969886 };
		// styleable_64 and styleable_62 both have 21 elements and share their first 16. After that
		// styleable_62 runs from 2130969913 to 2130969917 and styleable_64 from 2130969912 to
		// 2130969916, so the same trailing position reads different ids in the two arrays.
		styleable_64 = new int[] {
			16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130968939, 2130969131, 2130969467, 2130969469, 2130969886, 2130969888, 2130969912,
			2130969913, 2130969914, 2130969915, 2130969916 };
		styleable_65 = new int[] {
			2130969131, 2130969469, 2130969470, 2130969471, 2130969489, 2130969491, 2130969492, 2130969890,
			2130969891, 2130969892, 2130969906, 2130969907, 2130969908 };
		styleable_66 = new int[] {
			16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
			2130968682, 2130968683, 2130968684, 2130968756, 2130968897, 2130968898, 2130969136, 2130969242,
			2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
			2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
			2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
			2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
			2130969275, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
			2130969284, 2130969285, 2130969286, 2130969287, 2130969289, 2130969290, 2130969291, 2130969292,
			2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969300, 2130969305, 2130969401,
			2130969406, 2130969416, 2130969420 };
		styleable_67 = new int[] {
			16842927, 16842948, 16843046, 16843047, 16843048, 2130968979, 2130968984, 2130969408, 2130969626 };
		styleable_68 = new int[] {
			16842931, 16842996, 16842997, 16843137 };
		styleable_69 = new int[] {
			2130969178, 2130969182 };
		styleable_70 = new int[] {
			16843436, 16843437 };
		styleable_71 = new int[] {
			2130968656, 2130968657, 2130968658, 2130968659 };
		styleable_72 = new int[] {
			2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357 };
		styleable_73 = new int[] {
			16843296, 16843916, 2130969635, 2130969636, 2130969637, 2130969638 };
		// Tracing styleable_74_attr_16: the first row holds positions 0 to 8 and the second holds
		// 9 to 16, so position 16 is the last value of the second row, 2130969583. Position 19
		// reads 2130969686, the id that is position 11 of styleable_78 and position 9 of
		// styleable_116.
		styleable_74 = new int[] {
			16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664, 2130968925,
			2130969012, 2130969159, 2130969161, 2130969162, 2130969163, 2130969166, 2130969167, 2130969583,
			2130969609, 2130969617, 2130969686, 2130969687, 2130969859 };
		styleable_75 = new int[] {
			16842766, 2130968762, 2130969606, 2130969642 };
		styleable_76 = new int[] {
			16843277, 2130968952, 2130968953, 2130968954, 2130968955, 2130969484, 2130969567, 2130969933,
			2130969934, 2130969935 };
		styleable_77 = new int[] {
			16843191, 16843192, 16843193, 16843194, 2130969195, 2130969207, 2130969208, 2130969215,
			2130969216, 2130969220 };
		// Position 11 reads 2130969686 and position 12 reads 2130969687. Both are named, while
		// slots 8 to 10 in between are not.
		styleable_78 = new int[] {
			16843237, 2130968740, 2130968764, 2130968766, 2130968767, 2130968768, 2130968769, 2130969583,
			2130969609, 2130969617, 2130969677, 2130969686, 2130969687 };
		// styleable_79 ends at position 10 with 2130969899. The same id is position 1 of
		// styleable_82 and the only element of styleable_127.
		styleable_79 = new int[] {
			16843015, 2130968725, 2130968727, 2130968729, 2130968730, 2130968735, 2130968755, 2130968771,
			2130969034, 2130969041, 2130969899 };
		styleable_80 = new int[] {
			2130969678, 2130969679 };
		styleable_81 = new int[] {
			2130968980, 2130968982, 2130968983, 2130968985, 2130969231 };
		styleable_82 = new int[] {
			2130968735, 2130969899 };
		// Both elements of styleable_83 are named, so styleable_83_attr_0 reads 2130969609 and
		// styleable_83_attr_1 reads 2130969617.
		styleable_83 = new int[] {
			2130969609, 2130969617 };
		styleable_84 = new int[] {
			2130969823, 2130969824, 2130969825, 2130969877, 2130969878, 2130969879 };
		styleable_85 = new int[] {
			16843958, 16844159, 2130969310 };
		// styleable_86 matches styleable_85 at positions 1 and 2 and differs only at position 0.
		// The constants with the same suffix in the two arrays therefore read the same id for 1
		// and 2 and different ids for 0.
		styleable_86 = new int[] {
			16842804, 16844159, 2130969310 };
		styleable_87 = new int[] {
			2130968806, 2130969224 };
		styleable_88 = new int[] {
			2130969329, 2130969331, 2130969477, 2130969695, 2130969845 };
		styleable_89 = new int[] {
			16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
		styleable_90 = new int[] {
			16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
			16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968630, 2130968901,
			2130969166, 2130969167, 2130969487, 2130969624, 2130969867 };
		styleable_91 = new int[] {
			16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969555, 2130969688 };
		styleable_92 = new int[] {
			2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426 };
		styleable_93 = new int[] {
			2130968633, 2130968636, 2130968990, 2130969466, 2130969468, 2130969516, 2130969560, 2130969561,
			2130969562, 2130969886 };
		styleable_94 = new int[] {
			2130969490, 2130969493 };
		styleable_95 = new int[] {
			2130968639, 2130968938, 2130969234, 2130969427, 2130969467, 2130969628 };
		styleable_96 = new int[] {
			2130968956, 2130969235 };
		styleable_97 = new int[] {
			2130969747, 2130969748, 2130969749 };
		styleable_98 = new int[] {
			16843093, 16843097, 16843173, 2130969348, 2130969609 };
		// styleable_99 has 14 elements, and every position from 0 to 13 has a constant. Tracing
		// styleable_99_attr_9: the first row covers 0 to 7, so 9 is the second value of the second
		// row, 2130969218.
		styleable_99 = new int[] {
			2130968663, 2130969012, 2130969193, 2130969194, 2130969199, 2130969200, 2130969204, 2130969205,
			2130969206, 2130969218, 2130969219, 2130969220, 2130969229, 2130969409 };
		styleable_100 = new int[] {
			2130969139, 2130969202, 2130969411, 2130969501, 2130969507 };
		styleable_101 = new int[] {
			16842931, 16842964, 16842973, 16843039, 2130968703, 2130968982, 2130968983, 2130969001,
			2130969012, 2130969139, 2130969194, 2130969196, 2130969198, 2130969199, 2130969200, 2130969201,
			2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213,
			2130969217, 2130969220, 2130969221, 2130969409, 2130969609, 2130969617, 2130969689, 2130969690,
			2130969691, 2130969692, 2130969868 };
		styleable_102 = new int[] {
			2130968803, 2130969744 };
		styleable_103 = new int[] {
			2130968645, 2130968987, 2130968988, 2130968989, 2130969309, 2130969397, 2130969405, 2130969472,
			2130969482, 2130969495, 2130969584, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662,
			2130969869, 2130969870, 2130969871 };
		styleable_104 = new int[] {
			16843126, 16843465, 2130969498 };
		styleable_105 = new int[] {
			2130969674 };
		styleable_106 = new int[] {
			16842972, 16843551, 2130969276, 2130969467, 2130969909 };
		styleable_107 = new int[] {
			2130969380 };
		styleable_108 = new int[] {
			2130969418, 2130969901 };
		styleable_109 = new int[] {
			2130969500, 2130969506 };
		styleable_110 = new int[] {
			16842948, 16842987, 16842993, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077,
			2130969236, 2130969582, 2130969648, 2130969664 };
		styleable_111 = new int[] {
			2130969187 };
		styleable_112 = new int[] {
			2130968692 };
		styleable_113 = new int[] {
			16842804, 16843087, 16843088, 2130968957, 2130968960, 2130969012, 2130969128, 2130969147,
			2130969477, 2130969686, 2130969687, 2130969843 };
		styleable_114 = new int[] {
			16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968634, 2130968635,
			2130968647, 2130968809, 2130968891, 2130968959, 2130969134, 2130969139, 2130969147, 2130969168,
			2130969233, 2130969563, 2130969564, 2130969594, 2130969595, 2130969596, 2130969693, 2130969702,
			2130969898, 2130969910 };
		styleable_115 = new int[] {
			2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968926, 2130968927, 2130968928,
			2130968929, 2130968930 };
		// Tracing styleable_116_attr_9: the first row covers 0 to 7 and ends with 2130969609, so
		// position 8 is 2130969617 and position 9 is 2130969686.
		styleable_116 = new int[] {
			2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130969609,
			2130969617, 2130969686, 2130969687 };
		styleable_117 = new int[] {
			16843039, 16843040, 16843840, 2130968663, 2130968687, 2130968919, 2130969609, 2130969617 };
		styleable_118 = new int[] {
			16842766, 16842788, 16843078, 16843486, 16843487, 2130969137, 2130969138, 2130969227, 2130969228,
			2130969419, 2130969821, 2130969822, 2130969826, 2130969827, 2130969828, 2130969832, 2130969833,
			2130969834, 2130969838, 2130969839, 2130969840, 2130969873, 2130969874, 2130969875, 2130969880 };
		styleable_119 = new int[] {
			2130969645, 2130969646, 2130969647 };
		// Tracing styleable_120: position 0 reads 16843039 and position 4 reads 2130968663. The
		// same id sits at position 3 of styleable_24 and position 6 of styleable_74.
		styleable_120 = new int[] {
			16843039, 2130968613, 2130968637, 2130968660, 2130968663, 2130968664, 2130969012, 2130969398,
			2130969609, 2130969617 };
		styleable_121 = new int[] {
			16842930, 16843126, 16843131, 16843362, 2130969538 };
		styleable_122 = new int[] {
			16842960, 2130968899 };
		// These six ids are the same ones as in styleable_8, in the same order. No position
		// constant refers into either array.
		styleable_123 = new int[] {
			16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
		styleable_124 = new int[] {
			16843161 };
		styleable_125 = new int[] {
			2130968961 };
		styleable_126 = new int[] {
			16843044, 16843045, 16843074, 2130969630, 2130969657, 2130969707, 2130969708, 2130969712,
			2130969829, 2130969830, 2130969831, 2130969872, 2130969882, 2130969883 };
		styleable_127 = new int[] {
			2130969899 };
		styleable_128 = new int[] {
			16842754, 16842994, 16843087 };
		// Position 26 is the last slot and reads 2130969743. The third row ends at position 23
		// with 2130969739, after the skipped 2130969737 shifted the later ids.
		styleable_129 = new int[] {
			2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722,
			2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730,
			2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969738, 2130969739,
			2130969741, 2130969742, 2130969743 };
		// Tracing styleable_130_attr_5: the first row covers 0 to 8, so position 5 reads 16842907.
		// That row starts at 16842901 but leaves out 16842905, so from position 4 onward the id no
		// longer equals the first id plus the position.
		styleable_130 = new int[] {
			16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
			16843108, 16843692, 16844165, 2130969116, 2130969125, 2130969750, 2130969805 };
		styleable_131 = new int[] {
			2130969800 };
		// Rows of eight after a first row of nine put positions 41 to 48 on the sixth row, so
		// position 41 reads 2130969141. Positions 60 and 61 read 2130969609 and 2130969617.
		// Positions 62 to 71 read 2130969667 to 2130969673 and then 2130969699 to 2130969701.
		styleable_132 = new int[] {
			16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968708, 2130968709,
			2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717,
			2130968718, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130969020,
			2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969035,
			2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969042, 2130969043, 2130969047,
			2130969141, 2130969142, 2130969143, 2130969144, 2130969150, 2130969151, 2130969152, 2130969153,
			2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969526, 2130969527, 2130969528,
			2130969552, 2130969553, 2130969554, 2130969609, 2130969617, 2130969667, 2130969668, 2130969669,
			2130969670, 2130969671, 2130969672, 2130969673, 2130969699, 2130969700, 2130969701 };
		styleable_133 = new int[] {
			16842804, 2130969028, 2130969029 };
		styleable_134 = new int[] {
			16842927, 16843072, 2130968726, 2130968817, 2130968818, 2130968902, 2130968903, 2130968904,
			2130968905, 2130968906, 2130968907, 2130969328, 2130969330, 2130969399, 2130969409, 2130969475,
			2130969476, 2130969538, 2130969694, 2130969696, 2130969697, 2130969844, 2130969848, 2130969849,
			2130969850, 2130969851, 2130969852, 2130969853, 2130969855, 2130969856 };
		styleable_135 = new int[] {
			16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968663 };
		styleable_136 = new int[] {
			16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
			16843770, 16843840, 2130969884 };
		styleable_137 = new int[] {
			16842960, 2130968653, 2130968895, 2130968896, 2130969006, 2130969235, 2130969464, 2130969516,
			2130969665, 2130969885, 2130969887 };
		styleable_138 = new int[] {
			2130968899, 2130969576, 2130969577, 2130969578, 2130969579 };
		styleable_139 = new int[] {
			16842752, 16842970, 2130969502, 2130969505, 2130969815 };
		styleable_140 = new int[] {
			16842964, 2130968663, 2130968664 };
		styleable_141 = new int[] {
			16842948 };
		styleable_142 = new int[] {
			16842960, 16842994, 16842995 };
		// Position assignments begin. Each one stores a literal equal to the number after attr_ in
		// the field name. The literals are written out and not looked up, so if an array's
		// elements are reordered these values stay the same and then point at different ids.
		styleable_24_attr_17 = 17;
		styleable_74_attr_16 = 16;
		styleable_99_attr_9 = 9;
		styleable_120_attr_0 = 0;
		styleable_130_attr_5 = 5;
		// Stores 41. The 72-element styleable_132 makes 0 to 71 valid, and this position reads
		// 2130969141.
		styleable_132_attr_41 = 41;
		styleable_24_attr_18 = 18;
		styleable_74_attr_19 = 19;
		styleable_81_attr_0 = 0;
		styleable_99_attr_10 = 10;
		styleable_120_attr_1 = 1;
		styleable_130_attr_6 = 6;
		styleable_132_attr_42 = 42;
		styleable_24_attr_19 = 19;
		// Stores 0, the only index that a single-element array accepts.
		styleable_50_attr_0 = 0;
		styleable_74_attr_20 = 20;
		styleable_81_attr_1 = 1;
		styleable_99_attr_11 = 11;
		styleable_120_attr_2 = 2;
		styleable_130_attr_7 = 7;
		styleable_132_attr_43 = 43;
		styleable_24_attr_20 = 20;
		styleable_32_attr_0 = 0;
		styleable_74_attr_21 = 21;
		styleable_81_attr_2 = 2;
		styleable_99_attr_12 = 12;
		styleable_120_attr_3 = 3;
		styleable_130_attr_8 = 8;
		styleable_132_attr_44 = 44;
		styleable_24_attr_21 = 21;
		styleable_32_attr_1 = 1;
		styleable_81_attr_3 = 3;
		styleable_99_attr_13 = 13;
		styleable_120_attr_4 = 4;
		styleable_130_attr_9 = 9;
		styleable_132_attr_45 = 45;
		// Stores 23, the highest valid index of the 24-element styleable_24. Any value of 24 or
		// more would throw ArrayIndexOutOfBoundsException when used on that array.
		styleable_24_attr_23 = 23;
		styleable_75_attr_0 = 0;
		styleable_120_attr_5 = 5;
		styleable_130_attr_10 = 10;
		styleable_132_attr_46 = 46;
		styleable_20_attr_0 = 0;
		styleable_33_attr_0 = 0;
		styleable_75_attr_1 = 1;
		styleable_82_attr_0 = 0;
		styleable_120_attr_6 = 6;
		styleable_130_attr_12 = 12;
		styleable_132_attr_47 = 47;
		styleable_20_attr_1 = 1;
		styleable_33_attr_1 = 1;
		styleable_54_attr_0 = 0;
		styleable_75_attr_2 = 2;
		styleable_82_attr_1 = 1;
		styleable_120_attr_7 = 7;
		styleable_130_attr_14 = 14;
		styleable_132_attr_48 = 48;
		styleable_20_attr_2 = 2;
		styleable_33_attr_2 = 2;
		styleable_54_attr_1 = 1;
		styleable_75_attr_3 = 3;
		styleable_120_attr_8 = 8;
		styleable_132_attr_49 = 49;
		styleable_20_attr_3 = 3;
		// Stores 3, so styleable_27[styleable_27_attr_3] reads 2130968738.
		styleable_27_attr_3 = 3;
		styleable_54_attr_2 = 2;
		styleable_83_attr_0 = 0;
		styleable_120_attr_9 = 9;
		styleable_131_attr_0 = 0;
		styleable_132_attr_50 = 50;
		styleable_20_attr_4 = 4;
		styleable_34_attr_0 = 0;
		styleable_76_attr_1 = 1;
		styleable_83_attr_1 = 1;
		styleable_132_attr_51 = 51;
		styleable_20_attr_5 = 5;
		styleable_34_attr_1 = 1;
		styleable_76_attr_2 = 2;
		// Stores 0, which reads 16842766 from styleable_132. That id also opens styleable_49,
		// styleable_75 and styleable_118.
		styleable_132_attr_0 = 0;
		styleable_132_attr_52 = 52;
		styleable_20_attr_6 = 6;
		styleable_29_attr_0 = 0;
		styleable_34_attr_2 = 2;
		styleable_76_attr_3 = 3;
		styleable_132_attr_1 = 1;
		styleable_132_attr_53 = 53;
		styleable_20_attr_7 = 7;
		styleable_29_attr_1 = 1;
		styleable_34_attr_3 = 3;
		styleable_76_attr_4 = 4;
		styleable_85_attr_0 = 0;
		styleable_107_attr_0 = 0;
		styleable_132_attr_2 = 2;
		styleable_132_attr_54 = 54;
		styleable_20_attr_8 = 8;
		styleable_29_attr_3 = 3;
		styleable_34_attr_4 = 4;
		styleable_76_attr_6 = 6;
		styleable_85_attr_1 = 1;
		styleable_132_attr_3 = 3;
		styleable_132_attr_55 = 55;
		styleable_20_attr_9 = 9;
		styleable_29_attr_4 = 4;
		styleable_34_attr_5 = 5;
		styleable_76_attr_7 = 7;
		styleable_85_attr_2 = 2;
		styleable_132_attr_4 = 4;
		styleable_132_attr_56 = 56;
		styleable_20_attr_10 = 10;
		styleable_29_attr_5 = 5;
		styleable_34_attr_6 = 6;
		styleable_76_attr_8 = 8;
		styleable_132_attr_5 = 5;
		styleable_132_attr_57 = 57;
		styleable_20_attr_11 = 11;
		styleable_29_attr_6 = 6;
		styleable_34_attr_7 = 7;
		styleable_76_attr_9 = 9;
		styleable_86_attr_0 = 0;
		styleable_132_attr_6 = 6;
		styleable_132_attr_58 = 58;
		styleable_20_attr_12 = 12;
		styleable_29_attr_7 = 7;
		styleable_34_attr_8 = 8;
		styleable_86_attr_1 = 1;
		styleable_132_attr_7 = 7;
		styleable_132_attr_59 = 59;
		styleable_20_attr_13 = 13;
		styleable_29_attr_8 = 8;
		styleable_34_attr_9 = 9;
		styleable_77_attr_0 = 0;
		styleable_86_attr_2 = 2;
		styleable_112_attr_0 = 0;
		styleable_129_attr_0 = 0;
		styleable_132_attr_8 = 8;
		// Stores 62. Nothing is assigned for 60 or 61, so after attr_59 the next named slot of
		// styleable_132 is 62, which reads 2130969667.
		styleable_132_attr_62 = 62;
		styleable_20_attr_14 = 14;
		styleable_29_attr_9 = 9;
		styleable_34_attr_10 = 10;
		styleable_77_attr_1 = 1;
		styleable_129_attr_1 = 1;
		styleable_132_attr_9 = 9;
		styleable_132_attr_63 = 63;
		styleable_20_attr_15 = 15;
		styleable_29_attr_10 = 10;
		styleable_34_attr_11 = 11;
		styleable_77_attr_2 = 2;
		styleable_129_attr_2 = 2;
		styleable_132_attr_10 = 10;
		styleable_132_attr_64 = 64;
		styleable_20_attr_16 = 16;
		styleable_29_attr_11 = 11;
		styleable_34_attr_12 = 12;
		styleable_77_attr_3 = 3;
		styleable_88_attr_0 = 0;
		styleable_129_attr_3 = 3;
		styleable_132_attr_11 = 11;
		styleable_132_attr_65 = 65;
		styleable_20_attr_17 = 17;
		styleable_29_attr_12 = 12;
		styleable_34_attr_13 = 13;
		styleable_77_attr_4 = 4;
		styleable_88_attr_1 = 1;
		styleable_115_attr_0 = 0;
		styleable_129_attr_4 = 4;
		styleable_132_attr_12 = 12;
		styleable_132_attr_66 = 66;
		styleable_20_attr_18 = 18;
		styleable_29_attr_13 = 13;
		styleable_34_attr_14 = 14;
		styleable_77_attr_5 = 5;
		styleable_88_attr_2 = 2;
		styleable_115_attr_1 = 1;
		styleable_129_attr_5 = 5;
		styleable_132_attr_13 = 13;
		styleable_132_attr_67 = 67;
		styleable_20_attr_19 = 19;
		styleable_29_attr_14 = 14;
		styleable_34_attr_15 = 15;
		styleable_77_attr_6 = 6;
		styleable_88_attr_3 = 3;
		styleable_115_attr_2 = 2;
		styleable_129_attr_6 = 6;
		styleable_132_attr_14 = 14;
		styleable_132_attr_68 = 68;
		styleable_20_attr_20 = 20;
		styleable_29_attr_15 = 15;
		styleable_34_attr_16 = 16;
		styleable_77_attr_7 = 7;
		styleable_88_attr_4 = 4;
		styleable_115_attr_3 = 3;
		styleable_129_attr_7 = 7;
		styleable_132_attr_15 = 15;
		styleable_132_attr_69 = 69;
		styleable_20_attr_21 = 21;
		styleable_29_attr_16 = 16;
		styleable_34_attr_17 = 17;
		styleable_77_attr_8 = 8;
		styleable_115_attr_4 = 4;
		styleable_129_attr_8 = 8;
		styleable_132_attr_16 = 16;
		styleable_132_attr_70 = 70;
		styleable_29_attr_17 = 17;
		styleable_34_attr_18 = 18;
		styleable_77_attr_9 = 9;
		styleable_115_attr_5 = 5;
		styleable_129_attr_9 = 9;
		styleable_132_attr_17 = 17;
		// Stores 71, the last valid index of styleable_132. It reads 2130969701.
		styleable_132_attr_71 = 71;
		styleable_29_attr_18 = 18;
		styleable_34_attr_19 = 19;
		styleable_73_attr_0 = 0;
		styleable_115_attr_6 = 6;
		styleable_129_attr_10 = 10;
		styleable_132_attr_18 = 18;
		styleable_29_attr_19 = 19;
		styleable_34_attr_20 = 20;
		styleable_73_attr_1 = 1;
		styleable_78_attr_0 = 0;
		styleable_115_attr_7 = 7;
		styleable_129_attr_11 = 11;
		styleable_132_attr_19 = 19;
		styleable_133_attr_0 = 0;
		styleable_23_attr_0 = 0;
		styleable_29_attr_20 = 20;
		styleable_34_attr_21 = 21;
		styleable_73_attr_2 = 2;
		styleable_78_attr_1 = 1;
		styleable_115_attr_8 = 8;
		styleable_129_attr_12 = 12;
		styleable_132_attr_20 = 20;
		styleable_133_attr_1 = 1;
		styleable_23_attr_1 = 1;
		styleable_29_attr_21 = 21;
		styleable_34_attr_22 = 22;
		styleable_73_attr_3 = 3;
		styleable_78_attr_2 = 2;
		styleable_115_attr_9 = 9;
		styleable_129_attr_13 = 13;
		styleable_132_attr_21 = 21;
		styleable_133_attr_2 = 2;
		styleable_23_attr_2 = 2;
		styleable_29_attr_22 = 22;
		styleable_34_attr_23 = 23;
		styleable_73_attr_4 = 4;
		styleable_78_attr_3 = 3;
		styleable_129_attr_14 = 14;
		styleable_132_attr_22 = 22;
		styleable_29_attr_23 = 23;
		styleable_73_attr_5 = 5;
		styleable_78_attr_4 = 4;
		// Stores 0, which reads 2130968908 from styleable_116. That id also appears at position 8
		// of styleable_27, under a different position.
		styleable_116_attr_0 = 0;
		styleable_129_attr_15 = 15;
		styleable_132_attr_23 = 23;
		styleable_24_attr_0 = 0;
		styleable_29_attr_24 = 24;
		styleable_35_attr_0 = 0;
		styleable_78_attr_5 = 5;
		styleable_116_attr_1 = 1;
		styleable_129_attr_16 = 16;
		styleable_132_attr_24 = 24;
		styleable_24_attr_1 = 1;
		styleable_29_attr_25 = 25;
		styleable_35_attr_1 = 1;
		styleable_74_attr_0 = 0;
		styleable_78_attr_6 = 6;
		styleable_116_attr_2 = 2;
		styleable_129_attr_17 = 17;
		styleable_132_attr_25 = 25;
		styleable_11_attr_0 = 0;
		styleable_24_attr_2 = 2;
		styleable_29_attr_26 = 26;
		styleable_74_attr_1 = 1;
		styleable_78_attr_7 = 7;
		styleable_98_attr_0 = 0;
		styleable_116_attr_3 = 3;
		styleable_129_attr_18 = 18;
		styleable_132_attr_26 = 26;
		styleable_11_attr_1 = 1;
		styleable_24_attr_3 = 3;
		styleable_29_attr_27 = 27;
		styleable_74_attr_2 = 2;
		// Stores 11. In styleable_78 this reads 2130969686, the same id that styleable_116_attr_9
		// reaches with the value 9.
		styleable_78_attr_11 = 11;
		styleable_98_attr_1 = 1;
		styleable_116_attr_4 = 4;
		styleable_129_attr_19 = 19;
		styleable_132_attr_27 = 27;
		styleable_11_attr_2 = 2;
		styleable_24_attr_4 = 4;
		styleable_29_attr_28 = 28;
		styleable_74_attr_3 = 3;
		styleable_78_attr_12 = 12;
		styleable_98_attr_2 = 2;
		styleable_116_attr_5 = 5;
		styleable_129_attr_20 = 20;
		styleable_132_attr_28 = 28;
		styleable_11_attr_3 = 3;
		styleable_24_attr_5 = 5;
		styleable_29_attr_29 = 29;
		styleable_74_attr_4 = 4;
		styleable_98_attr_3 = 3;
		styleable_116_attr_6 = 6;
		styleable_129_attr_21 = 21;
		styleable_132_attr_29 = 29;
		styleable_11_attr_4 = 4;
		styleable_24_attr_6 = 6;
		styleable_29_attr_30 = 30;
		styleable_74_attr_5 = 5;
		styleable_79_attr_0 = 0;
		styleable_98_attr_4 = 4;
		// Stores 9. Together with the assignment of 10 below, these are the only styleable_116
		// positions past 6.
		styleable_116_attr_9 = 9;
		// Stores 22, which reads 2130969738 from styleable_129, not 2130969737, because that id is
		// not in the array.
		styleable_129_attr_22 = 22;
		styleable_132_attr_30 = 30;
		styleable_11_attr_5 = 5;
		styleable_24_attr_7 = 7;
		styleable_29_attr_31 = 31;
		styleable_74_attr_6 = 6;
		styleable_79_attr_1 = 1;
		styleable_116_attr_10 = 10;
		styleable_129_attr_23 = 23;
		styleable_132_attr_31 = 31;
		styleable_11_attr_6 = 6;
		styleable_24_attr_8 = 8;
		styleable_29_attr_32 = 32;
		styleable_74_attr_7 = 7;
		styleable_79_attr_2 = 2;
		styleable_99_attr_0 = 0;
		styleable_129_attr_24 = 24;
		styleable_132_attr_32 = 32;
		styleable_11_attr_7 = 7;
		styleable_24_attr_9 = 9;
		styleable_29_attr_33 = 33;
		styleable_74_attr_8 = 8;
		styleable_79_attr_3 = 3;
		styleable_99_attr_1 = 1;
		styleable_117_attr_2 = 2;
		styleable_129_attr_25 = 25;
		styleable_132_attr_33 = 33;
		styleable_11_attr_8 = 8;
		styleable_24_attr_10 = 10;
		styleable_29_attr_34 = 34;
		styleable_74_attr_9 = 9;
		styleable_79_attr_4 = 4;
		styleable_99_attr_2 = 2;
		styleable_117_attr_3 = 3;
		styleable_129_attr_26 = 26;
		styleable_132_attr_34 = 34;
		styleable_24_attr_11 = 11;
		styleable_29_attr_35 = 35;
		styleable_74_attr_10 = 10;
		styleable_79_attr_6 = 6;
		styleable_99_attr_3 = 3;
		styleable_117_attr_4 = 4;
		styleable_132_attr_35 = 35;
		styleable_24_attr_12 = 12;
		styleable_29_attr_36 = 36;
		styleable_74_attr_11 = 11;
		styleable_79_attr_7 = 7;
		styleable_99_attr_4 = 4;
		styleable_117_attr_5 = 5;
		styleable_130_attr_0 = 0;
		styleable_132_attr_36 = 36;
		styleable_13_attr_0 = 0;
		styleable_24_attr_13 = 13;
		styleable_29_attr_37 = 37;
		styleable_74_attr_12 = 12;
		styleable_79_attr_8 = 8;
		styleable_99_attr_5 = 5;
		styleable_117_attr_6 = 6;
		styleable_130_attr_1 = 1;
		styleable_132_attr_37 = 37;
		styleable_13_attr_1 = 1;
		styleable_24_attr_14 = 14;
		// Stores 39. Nothing is assigned for position 38 of styleable_29, so the named positions
		// jump from 37 to 39, and this one reads 2130969627.
		styleable_29_attr_39 = 39;
		styleable_74_attr_13 = 13;
		styleable_79_attr_9 = 9;
		styleable_99_attr_6 = 6;
		styleable_130_attr_2 = 2;
		styleable_132_attr_38 = 38;
		styleable_13_attr_2 = 2;
		styleable_24_attr_15 = 15;
		styleable_29_attr_40 = 40;
		styleable_48_attr_0 = 0;
		styleable_74_attr_14 = 14;
		styleable_79_attr_10 = 10;
		styleable_99_attr_7 = 7;
		styleable_130_attr_3 = 3;
		styleable_132_attr_39 = 39;
		styleable_24_attr_16 = 16;
		styleable_29_attr_41 = 41;
		styleable_48_attr_1 = 1;
		styleable_74_attr_15 = 15;
		styleable_99_attr_8 = 8;
		styleable_130_attr_4 = 4;
		// Last assignment. It stores 40, which reads 2130969047 from styleable_132. After this the
		// class is fully initialized and every final field holds its only value.
		styleable_132_attr_40 = 40;
	}
}
