/*
 * Declares a flat list of public static final byte constants, each named after its own value, with
 * no methods and no state that changes. Other code reads them by name. Each is a compile-time
 * constant, so javac copies its value into any class that uses it, and a change here takes effect
 * there only after that class is recompiled. Several values are declared under more than one name,
 * marked by a CopyN suffix. For example, 18 appears as Value18, Value18Copy2, Value18Copy3 and
 * Value18Copy4.
 */
package game2;

public class ByteCodes {
    /**
     * Negative entries are the signed form of byte values above 127. A byte read as an unsigned
     * int no longer equals its constant: -51 & 0xFF gives 205. Comparisons must therefore stay on
     * the signed byte, or cast the int back with (byte) first.
     */
    public static final byte ValueMinus51 = -51;
    public static final byte ValueMinus52 = -52;
    public static final byte ValueMinus53 = -53;
    public static final byte ValueMinus49 = -49;
    public static final byte ValueMinus50 = -50;
    public static final byte ValueMinus47 = -47;
    public static final byte ValueMinus46 = -46;
    /**
     * Value13 through Value21 reappear below under Copy names with the same values. Java rejects
     * duplicate case labels, so two names for one value can't both label cases in the same switch.
     */
    public static final byte Value13 = 13;
    public static final byte Value14 = 14;
    public static final byte Value15 = 15;
    public static final byte Value16 = 16;
    public static final byte Value17 = 17;
    public static final byte Value18 = 18;
    public static final byte Value20 = 20;
    public static final byte Value21 = 21;
    public static final byte Value33 = 33;
    public static final byte Value34 = 34;
    public static final byte Value35 = 35;
    public static final byte Value36 = 36;
    public static final byte Value37 = 37;
    public static final byte Value38 = 38;
    public static final byte Value39 = 39;
    public static final byte Value40 = 40;
    public static final byte Value41 = 41;
    /**
     * Value0 and Value1 are also declared as Value0Copy2, Value0Copy3, Value1Copy2 and
     * Value1Copy3, and every name for a value yields the same byte.
     */
    public static final byte Value0 = 0;
    public static final byte Value1 = 1;
    public static final byte ValueMinus120 = -120;
    public static final byte Value61 = 61;
    public static final byte Value43 = 43;
    public static final byte ValueMinus104 = -104;
    public static final byte ValueMinus103 = -103;
    public static final byte ValueMinus102 = -102;
    public static final byte ValueMinus101 = -101;
    public static final byte ValueMinus100 = -100;
    public static final byte ValueMinus99 = -99;
    public static final byte ValueMinus98 = -98;
    public static final byte ValueMinus97 = -97;
    public static final byte ValueMinus96 = -96;
    public static final byte ValueMinus94 = -94;
    public static final byte ValueMinus95 = -95;
    public static final byte ValueMinus93 = -93;
    public static final byte ValueMinus92 = -92;
    public static final byte ValueMinus91 = -91;
    public static final byte ValueMinus90 = -90;
    public static final byte ValueMinus88 = -88;
    public static final byte ValueMinus87 = -87;
    public static final byte ValueMinus86 = -86;
    public static final byte ValueMinus85 = -85;
    public static final byte ValueMinus84 = -84;
    public static final byte ValueMinus83 = -83;
    public static final byte ValueMinus82 = -82;
    public static final byte ValueMinus81 = -81;
    public static final byte ValueMinus80 = -80;
    public static final byte Value2 = 2;
    public static final byte Value4 = 4;
    public static final byte Value5 = 5;
    public static final byte Value6 = 6;
    public static final byte Value7 = 7;
    public static final byte Value8 = 8;
    public static final byte Value9 = 9;
    public static final byte Value10 = 10;
    public static final byte Value11 = 11;
    public static final byte Value12 = 12;
    /**
     * Field order carries no meaning here. Value18Copy2 comes before Value16Copy2, and
     * Value18Copy3 repeats 18 right after Value17Copy2.
     */
    public static final byte Value13Copy2 = 13;
    public static final byte Value14Copy2 = 14;
    public static final byte Value15Copy2 = 15;
    public static final byte Value18Copy2 = 18;
    public static final byte Value16Copy2 = 16;
    public static final byte Value17Copy2 = 17;
    public static final byte Value18Copy3 = 18;
    public static final byte Value19 = 19;
    public static final byte Value20Copy2 = 20;
    public static final byte Value21Copy2 = 21;
    public static final byte Value22 = 22;
    public static final byte Value23 = 23;
    /**
     * Value62 to Value64 are declared again further down as Value62Copy2 to Value64Copy2, and
     * Value60 follows them out of numeric order.
     */
    public static final byte Value62 = 62;
    public static final byte Value63 = 63;
    public static final byte Value64 = 64;
    public static final byte Value60 = 60;
    public static final byte ValueMinus121 = -121;
    public static final byte ValueMinus38 = -38;
    public static final byte ValueMinus37 = -37;
    public static final byte ValueMinus36 = -36;
    public static final byte ValueMinus35 = -35;
    public static final byte ValueMinus34 = -34;
    public static final byte ValueMinus33 = -33;
    public static final byte ValueMinus32 = -32;
    public static final byte ValueMinus31 = -31;
    public static final byte ValueMinus30 = -30;
    public static final byte ValueMinus29 = -29;
    public static final byte ValueMinus28 = -28;
    public static final byte ValueMinus27 = -27;
    public static final byte ValueMinus26 = -26;
    public static final byte ValueMinus25 = -25;
    public static final byte ValueMinus24 = -24;
    public static final byte ValueMinus23 = -23;
    public static final byte ValueMinus22 = -22;
    public static final byte ValueMinus21 = -21;
    public static final byte ValueMinus20 = -20;
    public static final byte ValueMinus19 = -19;
    public static final byte ValueMinus18 = -18;
    public static final byte ValueMinus17 = -17;
    public static final byte ValueMinus16 = -16;
    public static final byte ValueMinus15 = -15;
    public static final byte ValueMinus14 = -14;
    public static final byte ValueMinus13 = -13;
    public static final byte ValueMinus79 = -79;
    public static final byte ValueMinus78 = -78;
    public static final byte ValueMinus77 = -77;
    public static final byte ValueMinus76 = -76;
    public static final byte ValueMinus75 = -75;
    public static final byte ValueMinus74 = -74;
    public static final byte ValueMinus73 = -73;
    public static final byte ValueMinus72 = -72;
    public static final byte ValueMinus71 = -71;
    public static final byte ValueMinus70 = -70;
    public static final byte ValueMinus69 = -69;
    public static final byte ValueMinus68 = -68;
    public static final byte ValueMinus67 = -67;
    public static final byte ValueMinus66 = -66;
    public static final byte ValueMinus65 = -65;
    public static final byte ValueMinus64 = -64;
    public static final byte ValueMinus63 = -63;
    public static final byte ValueMinus62 = -62;
    public static final byte ValueMinus61 = -61;
    public static final byte ValueMinus45 = -45;
    public static final byte ValueMinus44 = -44;
    public static final byte ValueMinus43 = -43;
    public static final byte ValueMinus42 = -42;
    public static final byte ValueMinus41 = -41;
    public static final byte ValueMinus40 = -40;
    public static final byte ValueMinus39 = -39;
    /**
     * Value0Copy2 holds the same 0 as Value0 and Value0Copy3.
     */
    public static final byte Value0Copy2 = 0;
    public static final byte Value26 = 26;
    public static final byte Value27 = 27;
    public static final byte Value28 = 28;
    public static final byte Value29 = 29;
    public static final byte Value30 = 30;
    /**
     * Value38Copy2 holds 38, not 31 as its place between Value30 and Value32 might suggest.
     * Value31 is declared near the end of the class.
     */
    public static final byte Value38Copy2 = 38;
    public static final byte Value32 = 32;
    public static final byte Value33Copy2 = 33;
    public static final byte Value34Copy2 = 34;
    /**
     * Value35Copy3 is declared here, while Value35Copy2 appears near the end of the class, so
     * suffix numbers don't follow declaration order.
     */
    public static final byte Value35Copy3 = 35;
    public static final byte Value36Copy2 = 36;
    public static final byte Value37Copy2 = 37;
    public static final byte Value38Copy3 = 38;
    public static final byte Value39Copy2 = 39;
    public static final byte Value40Copy2 = 40;
    public static final byte Value41Copy2 = 41;
    /**
     * Value50 sits between Value41Copy2 and Value43Copy2 and holds 50, not 42. Value42 is declared
     * later, and 50 is repeated as Value50Copy2 below.
     */
    public static final byte Value50 = 50;
    public static final byte Value43Copy2 = 43;
    public static final byte Value44 = 44;
    public static final byte Value45 = 45;
    public static final byte Value46 = 46;
    public static final byte Value47 = 47;
    public static final byte Value48 = 48;
    public static final byte Value49 = 49;
    public static final byte Value50Copy2 = 50;
    public static final byte Value51 = 51;
    public static final byte ValueMinus12 = -12;
    public static final byte ValueMinus11 = -11;
    public static final byte ValueMinus10 = -10;
    public static final byte ValueMinus9 = -9;
    public static final byte ValueMinus8 = -8;
    public static final byte ValueMinus7 = -7;
    public static final byte ValueMinus6 = -6;
    public static final byte ValueMinus5 = -5;
    public static final byte ValueMinus4 = -4;
    public static final byte ValueMinus3 = -3;
    public static final byte ValueMinus2 = -2;
    /**
     * ValueMinus1 has all eight bits set. Its unsigned form is 255, but widening it to int gives
     * -1, not 255.
     */
    public static final byte ValueMinus1 = -1;
    public static final byte Value6Copy2 = 6;
    public static final byte Value7Copy2 = 7;
    public static final byte Value13Copy3 = 13;
    public static final byte Value14Copy3 = 14;
    public static final byte Value16Copy3 = 16;
    public static final byte Value17Copy3 = 17;
    public static final byte Value18Copy4 = 18;
    public static final byte Value19Copy2 = 19;
    public static final byte Value20Copy3 = 20;
    public static final byte Value21Copy3 = 21;
    public static final byte Value22Copy2 = 22;
    public static final byte Value23Copy2 = 23;
    public static final byte Value24 = 24;
    public static final byte Value25 = 25;
    public static final byte Value1Copy2 = 1;
    public static final byte Value84 = 84;
    public static final byte Value85 = 85;
    public static final byte Value86 = 86;
    public static final byte Value87 = 87;
    public static final byte Value88 = 88;
    public static final byte Value90 = 90;
    public static final byte Value91 = 91;
    public static final byte Value92 = 92;
    public static final byte Value93 = 93;
    public static final byte Value94 = 94;
    public static final byte Value95 = 95;
    public static final byte Value96 = 96;
    public static final byte Value97 = 97;
    public static final byte Value98 = 98;
    public static final byte Value99 = 99;
    public static final byte ValueMinus105 = -105;
    public static final byte ValueMinus106 = -106;
    public static final byte ValueMinus107 = -107;
    public static final byte ValueMinus108 = -108;
    public static final byte ValueMinus110 = -110;
    public static final byte ValueMinus125 = -125;
    public static final byte ValueMinus124 = -124;
    public static final byte Value121 = 121;
    public static final byte Value122 = 122;
    public static final byte Value123 = 123;
    public static final byte Value124 = 124;
    public static final byte Value52 = 52;
    public static final byte Value53 = 53;
    public static final byte Value54 = 54;
    public static final byte Value56 = 56;
    public static final byte Value57 = 57;
    public static final byte Value58 = 58;
    public static final byte Value59 = 59;
    public static final byte Value62Copy2 = 62;
    public static final byte Value63Copy2 = 63;
    public static final byte Value64Copy2 = 64;
    public static final byte Value65 = 65;
    public static final byte Value66 = 66;
    public static final byte Value67 = 67;
    public static final byte Value68 = 68;
    public static final byte Value69 = 69;
    public static final byte Value70 = 70;
    public static final byte Value74 = 74;
    public static final byte Value75 = 75;
    public static final byte Value76 = 76;
    public static final byte Value77 = 77;
    public static final byte Value78 = 78;
    public static final byte Value79 = 79;
    public static final byte Value80 = 80;
    public static final byte Value81 = 81;
    public static final byte Value82 = 82;
    public static final byte Value83 = 83;
    /**
     * Value2Copy2 repeats the 2 held by Value2 and Value2Copy3.
     */
    public static final byte Value2Copy2 = 2;
    /**
     * Value125 and Value126 are the largest positive constants here. A byte tops out at 127, so a
     * larger value can only appear as its negative form.
     */
    public static final byte Value125 = 125;
    public static final byte Value126 = 126;
    public static final byte ValueMinus111 = -111;
    public static final byte ValueMinus112 = -112;
    public static final byte ValueMinus113 = -113;
    public static final byte ValueMinus114 = -114;
    public static final byte ValueMinus115 = -115;
    public static final byte ValueMinus116 = -116;
    public static final byte ValueMinus117 = -117;
    public static final byte ValueMinus118 = -118;
    public static final byte ValueMinus119 = -119;
    public static final byte ValueMinus123 = -123;
    public static final byte Value100 = 100;
    public static final byte Value101 = 101;
    public static final byte Value102 = 102;
    public static final byte ValueMinus122 = -122;
    /**
     * ValueMinus126 is the most negative constant declared, and its unsigned form is 130.
     */
    public static final byte ValueMinus126 = -126;
    public static final byte Value42 = 42;
    public static final byte ValueMinus89 = -89;
    public static final byte Value31 = 31;
    public static final byte Value112 = 112;
    public static final byte Value113 = 113;
    /**
     * Value4Copy2 and Value4Copy3 both repeat Value4. The run from Value0Copy3 to Value12Copy2
     * covers 0 to 12 except 5, and Value3 is the only name for 3.
     */
    public static final byte Value4Copy2 = 4;
    public static final byte Value0Copy3 = 0;
    public static final byte Value1Copy3 = 1;
    public static final byte Value2Copy3 = 2;
    public static final byte Value3 = 3;
    public static final byte Value4Copy3 = 4;
    public static final byte Value6Copy3 = 6;
    public static final byte Value7Copy3 = 7;
    public static final byte Value8Copy2 = 8;
    public static final byte Value9Copy2 = 9;
    public static final byte Value10Copy2 = 10;
    public static final byte Value11Copy2 = 11;
    public static final byte Value12Copy2 = 12;
    public static final byte Value35Copy2 = 35;
    /**
     * The closing run from -60 to -54 falls between ValueMinus61 and ValueMinus53, which are
     * declared much earlier.
     */
    public static final byte ValueMinus60 = -60;
    public static final byte ValueMinus59 = -59;
    public static final byte ValueMinus58 = -58;
    public static final byte ValueMinus57 = -57;
    public static final byte ValueMinus56 = -56;
    public static final byte ValueMinus55 = -55;
    public static final byte ValueMinus54 = -54;
}
