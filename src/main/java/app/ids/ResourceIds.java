/*
 * Holds two kinds of public static data and no behaviour: int constants with small values from 0x0
 * up to 0x42, and int arrays of larger ids, some starting 0x0101 and the rest 0x7f03. Used as
 * indices, the small constants are positions into arrays like these. Each is meaningful only
 * beside the one array it was built for, because the same id sits at different positions in
 * different arrays. Nothing here links a constant to its array, checks a bound or computes
 * anything, so callers read the fields directly and must pair them correctly.
 */
package app.ids;

/** Styleable attribute indices and attribute id sets. */
public final class ResourceIds {

/**
 * A compile-time constant, so the compiler copies 0x0 into every class that reads attrId001. A
 * changed value here reaches those classes only when they are recompiled too. Reading a constant
 * like this one does not trigger initialization of this class, while reading any of the array
 * fields below does.
 */
public static final int attrId001 = 0x0;
/**
 * Equal to attrId001 but a separate constant. Two names holding 0x0 each select the first element
 * of whatever array they are paired with, and that need not be the same id: 0x7f0301ed, for
 * example, is element 0 of styleableSet043 but element 12 of styleableSet001.
 */
public static final int attrId002 = 0x0;
public static final int attrId003 = 0x1;
public static final int attrId004 = 0x2;
public static final int attrId005 = 0x3;
/**
 * Values do not follow name order: attrId006 is 0x5 while attrId007 is 0x4. The numeric suffix
 * gives no hint of a value, so look each constant up rather than inferring it from a neighbour.
 */
public static final int attrId006 = 0x5;
public static final int attrId007 = 0x4;
public static final int attrId008 = 0x6;
public static final int attrId009 = 0x7;
public static final int attrId010 = 0x1;
public static final int attrId011 = 0x2;
public static final int attrId012 = 0x0;
public static final int attrId013 = 0x2;
public static final int attrId014 = 0x1;
public static final int attrId015 = 0x3;
public static final int attrId016 = 0x4;
public static final int attrId017 = 0x6;
public static final int attrId018 = 0x5;
public static final int attrId019 = 0x7;
/**
 * Drops back to 0x0 after climbing to 0x7, and such restarts recur through the list. A value is
 * checked only when an array is actually indexed with it, and anything at or past that array's
 * length throws ArrayIndexOutOfBoundsException there, not here.
 */
public static final int attrId020 = 0x0;
public static final int attrId021 = 0x9;
public static final int attrId022 = 0x8;
public static final int attrId023 = 0xa;
public static final int attrId024 = 0xb;
public static final int attrId025 = 0x2;
public static final int attrId026 = 0x1;
public static final int attrId027 = 0x3;
public static final int attrId028 = 0x5;
public static final int attrId029 = 0x4;
public static final int attrId030 = 0x6;
public static final int attrId031 = 0x7;
/**
 * 0x12 is 18, the nineteenth slot. A 12-entry array such as styleableSet019 or styleableSet021
 * would throw for it, while the 22-entry styleableSet017 accepts it.
 */
public static final int attrId032 = 0x12;
public static final int attrId033 = 0xb;
public static final int attrId034 = 0x8;
public static final int attrId035 = 0x9;
public static final int attrId036 = 0xa;
public static final int attrId037 = 0xc;
public static final int attrId038 = 0xd;
public static final int attrId039 = 0xf;
public static final int attrId040 = 0xe;
public static final int attrId041 = 0x10;
public static final int attrId042 = 0x11;
public static final int attrId043 = 0x1;
/**
 * 0x14 is 20. That is the last element of a 21-entry array such as styleableSet059,
 * styleableSet061 or styleableSet071, and one past the end of any 20-entry array.
 */
public static final int attrId044 = 0x14;
public static final int attrId045 = 0x13;
public static final int attrId046 = 0x0;
public static final int attrId047 = 0x2;
public static final int attrId048 = 0x4;
public static final int attrId049 = 0x5;
public static final int attrId050 = 0x6;
public static final int attrId051 = 0x7;
public static final int attrId052 = 0x8;
public static final int attrId053 = 0x9;
public static final int attrId054 = 0xa;
public static final int attrId055 = 0xb;
public static final int attrId056 = 0xc;
public static final int attrId057 = 0xd;
public static final int attrId058 = 0xf;
public static final int attrId059 = 0xe;
public static final int attrId060 = 0x10;
public static final int attrId061 = 0x11;
public static final int attrId062 = 0x7;
public static final int attrId063 = 0x14;
public static final int attrId064 = 0x1;
/**
 * 0x29 is 41, the last valid position of a 42-entry array such as styleableSet026. Any array with
 * fewer than 42 entries throws for it.
 */
public static final int attrId065 = 0x29;
/**
 * 0x25 is 37, and the next lines hold 0x27 (39) and 0x28 (40). Values in this range fit only the
 * longer arrays below, such as styleableSet026 with 42 entries or styleableSet125 with 67.
 */
public static final int attrId066 = 0x25;
public static final int attrId067 = 0x27;
public static final int attrId068 = 0x28;
public static final int attrId069 = 0x1;
public static final int attrId070 = 0x0;
public static final int attrId071 = 0x2;
public static final int attrId072 = 0x3;
public static final int attrId073 = 0x4;
public static final int attrId074 = 0x6;
public static final int attrId075 = 0x0;
public static final int attrId076 = 0x3;
public static final int attrId077 = 0x0;
public static final int attrId078 = 0x0;
public static final int attrId079 = 0x1;
public static final int attrId080 = 0x5;
public static final int attrId081 = 0x4;
public static final int attrId082 = 0x6;
public static final int attrId083 = 0x7;
public static final int attrId084 = 0x9;
public static final int attrId085 = 0x8;
public static final int attrId086 = 0xa;
public static final int attrId087 = 0x5;
public static final int attrId088 = 0xe;
public static final int attrId089 = 0xb;
public static final int attrId090 = 0xc;
public static final int attrId091 = 0xd;
public static final int attrId092 = 0x2;
public static final int attrId093 = 0xf;
public static final int attrId094 = 0x10;
public static final int attrId095 = 0x11;
public static final int attrId096 = 0x1;
public static final int attrId097 = 0x12;
public static final int attrId098 = 0x13;
public static final int attrId099 = 0x1;
public static final int attrId100 = 0x5;
public static final int attrId101 = 0x3;
public static final int attrId102 = 0x15;
public static final int attrId103 = 0x4;
/**
 * Several constants in a row here hold 0x0, each selecting a first element. For a one-entry array
 * such as styleableSet002, styleableSet003 or styleableSet024, position 0 is the only index that
 * does not throw.
 */
public static final int attrId104 = 0x0;
public static final int attrId105 = 0x0;
public static final int attrId106 = 0x0;
public static final int attrId107 = 0x0;
public static final int attrId108 = 0x0;
public static final int attrId109 = 0x1;
public static final int attrId110 = 0x0;
public static final int attrId111 = 0x2;
public static final int attrId112 = 0x2;
public static final int attrId113 = 0x1;
public static final int attrId114 = 0x1;
public static final int attrId115 = 0x2;
/**
 * 0x24 is 36. That is past the end of the 35-entry styleableSet096, whose last position is 0x22
 * (34), but inside the 42-entry styleableSet026.
 */
public static final int attrId116 = 0x24;
public static final int attrId117 = 0x0;
public static final int attrId118 = 0x1;
public static final int attrId119 = 0x5;
public static final int attrId120 = 0x2;
public static final int attrId121 = 0x2;
public static final int attrId122 = 0x3;
public static final int attrId123 = 0x4;
/**
 * 0x16 is 22, exactly the length of styleableSet017, styleableSet023 and styleableSet111, so it is
 * out of range for those three. It needs 23 or more entries, as in styleableSet031 or
 * styleableSet085.
 */
public static final int attrId124 = 0x16;
public static final int attrId125 = 0x6;
public static final int attrId126 = 0x7;
public static final int attrId127 = 0x1;
public static final int attrId128 = 0x8;
public static final int attrId129 = 0x9;
public static final int attrId130 = 0xa;
public static final int attrId131 = 0xc;
public static final int attrId132 = 0xb;
public static final int attrId133 = 0xd;
public static final int attrId134 = 0xe;
public static final int attrId135 = 0x13;
public static final int attrId136 = 0x10;
public static final int attrId137 = 0x14;
public static final int attrId138 = 0x0;
public static final int attrId139 = 0x2;
public static final int attrId140 = 0x1;
public static final int attrId141 = 0x1;
public static final int attrId142 = 0x2;
public static final int attrId143 = 0x3;
public static final int attrId144 = 0x3;
public static final int attrId145 = 0x9;
public static final int attrId146 = 0x6;
public static final int attrId147 = 0x4;
public static final int attrId148 = 0x7;
public static final int attrId149 = 0x8;
public static final int attrId150 = 0x1;
public static final int attrId151 = 0x0;
public static final int attrId152 = 0x2;
public static final int attrId153 = 0x4;
public static final int attrId154 = 0x3;
public static final int attrId155 = 0x5;
public static final int attrId156 = 0x6;
public static final int attrId157 = 0x1;
public static final int attrId158 = 0x2;
public static final int attrId159 = 0x0;
public static final int attrId160 = 0x1;
public static final int attrId161 = 0x8;
public static final int attrId162 = 0x2;
public static final int attrId163 = 0x1;
public static final int attrId164 = 0x1;
public static final int attrId165 = 0x0;
public static final int attrId166 = 0x2;
public static final int attrId167 = 0x1;
public static final int attrId168 = 0x0;
public static final int attrId169 = 0x14;
public static final int attrId170 = 0x1;
public static final int attrId171 = 0x0;
public static final int attrId172 = 0x2;
public static final int attrId173 = 0x3;
public static final int attrId174 = 0x0;
public static final int attrId175 = 0x4;
public static final int attrId176 = 0x0;
public static final int attrId177 = 0x1;
public static final int attrId178 = 0x4;
public static final int attrId179 = 0x2;
public static final int attrId180 = 0x5;
public static final int attrId181 = 0x6;
public static final int attrId182 = 0x2;
public static final int attrId183 = 0x9;
public static final int attrId184 = 0x7;
public static final int attrId185 = 0x0;
public static final int attrId186 = 0x1;
public static final int attrId187 = 0x3;
public static final int attrId188 = 0x4;
public static final int attrId189 = 0x5;
public static final int attrId190 = 0x7;
public static final int attrId191 = 0x6;
public static final int attrId192 = 0x0;
/**
 * 0xb is 11, the last slot of a 12-entry array such as styleableSet019, styleableSet021,
 * styleableSet054 or styleableSet105.
 */
public static final int attrId193 = 0xb;
public static final int attrId194 = 0x2;
public static final int attrId195 = 0x2;
public static final int attrId196 = 0x0;
public static final int attrId197 = 0x1;
public static final int attrId198 = 0x4;
public static final int attrId199 = 0x3;
public static final int attrId200 = 0x5;
public static final int attrId201 = 0x7;
public static final int attrId202 = 0x6;
public static final int attrId203 = 0x8;
public static final int attrId204 = 0x9;
/**
 * 0x10 (16) follows 0x9 directly, with 0xa and 0xb absent from this stretch. The run cannot be
 * read as a complete 0..n sequence, and each value stands on its own.
 */
public static final int attrId205 = 0x10;
public static final int attrId206 = 0xd;
public static final int attrId207 = 0xc;
public static final int attrId208 = 0xe;
public static final int attrId209 = 0x12;
public static final int attrId210 = 0x11;
public static final int attrId211 = 0x13;
public static final int attrId212 = 0x16;
public static final int attrId213 = 0x15;
public static final int attrId214 = 0x17;
public static final int attrId215 = 0x18;
/**
 * 0x19 is 25, the last valid position of the 26-entry styleableSet122. Any shorter array throws
 * for it.
 */
public static final int attrId216 = 0x19;
public static final int attrId217 = 0x0;
public static final int attrId218 = 0x0;
/**
 * 0x15 is 21, the last position of a 22-entry array such as styleableSet017, styleableSet023 or
 * styleableSet111.
 */
public static final int attrId219 = 0x15;
public static final int attrId220 = 0x3;
public static final int attrId221 = 0x2;
public static final int attrId222 = 0x4;
public static final int attrId223 = 0x6;
public static final int attrId224 = 0x5;
public static final int attrId225 = 0x7;
public static final int attrId226 = 0x9;
public static final int attrId227 = 0x8;
public static final int attrId228 = 0xa;
public static final int attrId229 = 0xc;
public static final int attrId230 = 0x3;
public static final int attrId231 = 0x1;
public static final int attrId232 = 0x0;
public static final int attrId233 = 0x2;
public static final int attrId234 = 0x5;
public static final int attrId235 = 0x4;
public static final int attrId236 = 0x6;
public static final int attrId237 = 0x7;
public static final int attrId238 = 0x9;
public static final int attrId239 = 0x8;
public static final int attrId240 = 0x1;
public static final int attrId241 = 0xa;
/**
 * 0x16 (22) sits inside a run that otherwise climbs from 0xa toward 0x15. A neighbour's value is
 * no guide to this one.
 */
public static final int attrId242 = 0x16;
public static final int attrId243 = 0xc;
public static final int attrId244 = 0xb;
public static final int attrId245 = 0xd;
public static final int attrId246 = 0xe;
public static final int attrId247 = 0x10;
public static final int attrId248 = 0xf;
public static final int attrId249 = 0x11;
public static final int attrId250 = 0x12;
public static final int attrId251 = 0x14;
public static final int attrId252 = 0x15;
/**
 * 0x3b is 59, which needs an array of at least 60 entries. styleableSet125 with 67 is one that
 * fits, whereas the 42-entry styleableSet026 does not.
 */
public static final int attrId253 = 0x3b;
public static final int attrId254 = 0x22;
public static final int attrId255 = 0x1b;
public static final int attrId256 = 0x17;
public static final int attrId257 = 0x16;
public static final int attrId258 = 0x18;
public static final int attrId259 = 0x19;
public static final int attrId260 = 0x1c;
public static final int attrId261 = 0x1d;
public static final int attrId262 = 0x1f;
public static final int attrId263 = 0x1e;
public static final int attrId264 = 0x20;
public static final int attrId265 = 0x21;
/**
 * Repeats 0x17, already held by attrId256 a few lines up. Two constants with one value read the
 * same element of any array they are both used with.
 */
public static final int attrId266 = 0x17;
public static final int attrId267 = 0x24;
public static final int attrId268 = 0x23;
public static final int attrId269 = 0x25;
public static final int attrId270 = 0x27;
public static final int attrId271 = 0x26;
public static final int attrId272 = 0x28;
public static final int attrId273 = 0x29;
public static final int attrId274 = 0x2b;
public static final int attrId275 = 0x2a;
public static final int attrId276 = 0x2c;
public static final int attrId277 = 0x2d;
/**
 * 0x31 is 49, so it needs an array of 50 or more entries, such as styleableSet063 (76 entries) or
 * styleableSet125 (67 entries).
 */
public static final int attrId278 = 0x31;
public static final int attrId279 = 0x2e;
public static final int attrId280 = 0x2f;
public static final int attrId281 = 0x30;
public static final int attrId282 = 0x33;
public static final int attrId283 = 0x32;
public static final int attrId284 = 0x34;
public static final int attrId285 = 0x35;
public static final int attrId286 = 0x37;
public static final int attrId287 = 0x36;
public static final int attrId288 = 0x38;
/**
 * 0x41 is 65, and attrId294 below is 0x42 (66). In a 67-entry array such as styleableSet125, 0x42
 * is the last valid position, so any array of 66 or fewer entries throws for attrId294.
 */
public static final int attrId289 = 0x41;
public static final int attrId290 = 0x3d;
public static final int attrId291 = 0x3e;
public static final int attrId292 = 0x3f;
public static final int attrId293 = 0x1b;
public static final int attrId294 = 0x42;
public static final int attrId295 = 0x1a;
/**
 * After values near 0x40 the list drops to small ones (0x2, 0x8, 0x0). Small values fit nearly any
 * array, so pairing one of these with the wrong array reads some other id instead of throwing.
 */
public static final int attrId296 = 0x2;
public static final int attrId297 = 0x8;
public static final int attrId298 = 0x40;
public static final int attrId299 = 0x0;
public static final int attrId300 = 0x3c;
public static final int attrId301 = 0x18;
public static final int attrId302 = 0x13;
public static final int attrId303 = 0x23;
public static final int attrId304 = 0x9;
public static final int attrId305 = 0x21;
public static final int attrId306 = 0x1f;
public static final int attrId307 = 0x20;
public static final int attrId308 = 0x0;
public static final int attrId309 = 0x12;
public static final int attrId310 = 0xf;
public static final int attrId311 = 0xe;
/**
 * attrId312 and attrId317 both hold 0x0, and attrId313 and attrId320 both hold 0x1. Repeated
 * values are legal, and the compiler does not flag them.
 */
public static final int attrId312 = 0x0;
public static final int attrId313 = 0x1;
public static final int attrId314 = 0x1c;
public static final int attrId315 = 0x1d;
public static final int attrId316 = 0x1e;
public static final int attrId317 = 0x0;
public static final int attrId318 = 0x14;
public static final int attrId319 = 0x19;
public static final int attrId320 = 0x1;
public static final int attrId321 = 0x1a;
public static final int attrId322 = 0xa;
public static final int attrId323 = 0x0;
public static final int attrId324 = 0x22;
public static final int attrId325 = 0x3;
public static final int attrId326 = 0x13;
public static final int attrId327 = 0xf;
/**
 * Element order is the contract for every array here. A position constant reads whatever id is
 * stored at its slot, so inserting, removing or reordering an element shifts every later position
 * and silently changes what matching constants reach. The first read of any array field
 * initializes the class and builds all the arrays once. This one has 29 entries in ascending
 * order, positions 0 to 28 (0x1c).
 */
public static final int[] styleableSet001 = { 0x7f03004e, 0x7f030055, 0x7f030056, 0x7f030181, 0x7f030182, 0x7f030183, 0x7f030184, 0x7f030185, 0x7f030186, 0x7f0301ad, 0x7f0301cb, 0x7f0301cc, 0x7f0301ed, 0x7f030268, 0x7f03026f, 0x7f030277, 0x7f030278, 0x7f03027c, 0x7f030290, 0x7f0302a8, 0x7f030325, 0x7f0303b3, 0x7f0303f1, 0x7f030403, 0x7f030404, 0x7f0304ab, 0x7f0304af, 0x7f030537, 0x7f030544 };
/**
 * One-entry array, so position 0 is the only valid index. The same id, 0x10100b3, also opens
 * styleableSet040, styleableSet065 and styleableSet096.
 */
public static final int[] styleableSet002 = { 0x10100b3 };
public static final int[] styleableSet003 = { 0x101013f };
/**
 * Empty array: its length is 0, so every index throws and a loop over it runs zero times. It is
 * still a non-null array object.
 */
public static final int[] styleableSet004 = { };
/**
 * Six ids at positions 0 to 5. Five of them also occur in styleableSet001 at other positions:
 * 0x7f030544 is position 5 here and 28 there.
 */
public static final int[] styleableSet005 = { 0x7f03004e, 0x7f030055, 0x7f030142, 0x7f030268, 0x7f0304af, 0x7f030544 };
public static final int[] styleableSet006 = { 0x7f030209, 0x7f030296 };
/**
 * The ids run in ascending order. 0x10100f2 is the smallest and takes position 0, and the seven
 * 0x7f03 ids follow at positions 1 to 7.
 */
public static final int[] styleableSet007 = { 0x10100f2, 0x7f03008e, 0x7f03008f, 0x7f03031a, 0x7f03031b, 0x7f0303ae, 0x7f03046c, 0x7f03047a };
/**
 * Same ids in the same order as styleableSet116, but a separate array object. The two fields
 * compare false with == and true with Arrays.equals, and writing an element of one leaves the
 * other unchanged.
 */
public static final int[] styleableSet008 = { 0x101011c, 0x1010194, 0x1010195, 0x1010196, 0x101030c, 0x101030d };
public static final int[] styleableSet009 = { 0x10100d0, 0x1010199 };
public static final int[] styleableSet010 = { 0x1010199, 0x1010449, 0x101044a, 0x101044b };
public static final int[] styleableSet011 = { 0x10100d4, 0x101048f, 0x1010540, 0x7f0301ed, 0x7f03020a, 0x7f030310, 0x7f030311, 0x7f0304a1 };
/**
 * 0x7f03049d is absent between the second and third ids (it appears in styleableSet075 instead).
 * So 0x7f03049e sits at position 2 and 0x7f03049f at 3, not at their offsets from 0x7f03049b.
 */
public static final int[] styleableSet012 = { 0x7f03049b, 0x7f03049c, 0x7f03049e, 0x7f03049f };
public static final int[] styleableSet013 = { 0x7f03030c, 0x7f03030d, 0x7f03030e };
public static final int[] styleableSet014 = { 0x1010119, 0x7f030491, 0x7f030535, 0x7f030536 };
public static final int[] styleableSet015 = { 0x1010142, 0x7f030530, 0x7f030531, 0x7f030532 };
public static final int[] styleableSet016 = { 0x1010034, 0x101016d, 0x101016e, 0x101016f, 0x1010170, 0x1010392, 0x1010393 };
/**
 * 22 entries, positions 0 to 21 (0x15). It opens with 0x1010034, as do styleableSet016,
 * styleableSet026, styleableSet081, styleableSet126 and styleableSet128, so position 0 names the
 * same id in all six.
 */
public static final int[] styleableSet017 = { 0x1010034, 0x7f030047, 0x7f030048, 0x7f030049, 0x7f03004a, 0x7f03004b, 0x7f0301d8, 0x7f0301d9, 0x7f0301da, 0x7f0301db, 0x7f0301dd, 0x7f0301de, 0x7f0301df, 0x7f0301e0, 0x7f0301f1, 0x7f030230, 0x7f03024f, 0x7f030258, 0x7f0302c4, 0x7f030313, 0x7f0304e1, 0x7f030518 };
/**
 * The first 0x7f03 id, 0x7f030003, is at position 2 because the two 0x0101-prefixed ids take
 * positions 0 and 1. Every later id is likewise shifted by those two.
 */
public static final int[] styleableSet018 = { 0x1010057, 0x10100ae, 0x7f030003, 0x7f030004, 0x7f030005, 0x7f030006, 0x7f030007, 0x7f030008, 0x7f030009, 0x7f03000a, 0x7f03000b, 0x7f03000c, 0x7f03000d, 0x7f03000e, 0x7f03000f, 0x7f030011, 0x7f030012, 0x7f030013, 0x7f030014, 0x7f030015, 0x7f030016, 0x7f030017, 0x7f030018, 0x7f030019, 0x7f03001a, 0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e, 0x7f03001f, 0x7f030020, 0x7f030021, 0x7f030022, 0x7f030023, 0x7f030028, 0x7f03002d, 0x7f03002e, 0x7f03002f, 0x7f030030, 0x7f030046, 0x7f030074, 0x7f030087, 0x7f030088, 0x7f030089, 0x7f03008a, 0x7f03008b, 0x7f030091, 0x7f030092, 0x7f03010d, 0x7f030117, 0x7f03014f, 0x7f030150, 0x7f030151, 0x7f030153, 0x7f030154, 0x7f030155, 0x7f030156, 0x7f030167, 0x7f030169, 0x7f030174, 0x7f030190, 0x7f0301c2, 0x7f0301c7, 0x7f0301c8, 0x7f0301ce, 0x7f0301d3, 0x7f0301e4, 0x7f0301e5, 0x7f0301e9, 0x7f0301ea, 0x7f0301ec, 0x7f030277, 0x7f03028a, 0x7f030316, 0x7f030317, 0x7f030318, 0x7f030319, 0x7f03031c, 0x7f03031d, 0x7f03031e, 0x7f03031f, 0x7f030320, 0x7f030321, 0x7f030322, 0x7f030323, 0x7f030324, 0x7f0303d0, 0x7f0303d1, 0x7f0303d2, 0x7f0303f0, 0x7f0303f2, 0x7f03040b, 0x7f03040d, 0x7f03040e, 0x7f03040f, 0x7f030430, 0x7f030435, 0x7f030437, 0x7f030438, 0x7f030485, 0x7f030486, 0x7f0304bc, 0x7f0304f8, 0x7f0304fa, 0x7f0304fb, 0x7f0304fc, 0x7f0304fe, 0x7f0304ff, 0x7f030500, 0x7f030501, 0x7f03050c, 0x7f03050d, 0x7f030546, 0x7f030547, 0x7f030549, 0x7f03054a, 0x7f030572, 0x7f030581, 0x7f030582, 0x7f030583, 0x7f030584, 0x7f030585, 0x7f030586, 0x7f030587, 0x7f030588, 0x7f030589, 0x7f03058a };
public static final int[] styleableSet019 = { 0x7f03004f, 0x7f030059, 0x7f03005a, 0x7f03005c, 0x7f03005d, 0x7f03005e, 0x7f030279, 0x7f03027a, 0x7f030368, 0x7f0303bb, 0x7f030570, 0x7f030571 };
public static final int[] styleableSet020 = { 0x1010139, 0x7f03026d, 0x7f030291, 0x7f030387, 0x7f030464, 0x7f030466, 0x7f030553, 0x7f030556, 0x7f030558 };
public static final int[] styleableSet021 = { 0x7f030057, 0x7f0301ed, 0x7f03021d, 0x7f03021e, 0x7f03021f, 0x7f030220, 0x7f030221, 0x7f030270, 0x7f0303b2, 0x7f0303c9, 0x7f0303cb, 0x7f0303cc };
public static final int[] styleableSet022 = { 0x1010140, 0x7f0302a2 };
/**
 * 22 entries. Positions 13 to 19 hold, in the same order, the seven ids of styleableSet057, so
 * position p there matches position p+13 here.
 */
public static final int[] styleableSet023 = { 0x101011f, 0x1010120, 0x1010440, 0x7f030057, 0x7f030067, 0x7f030068, 0x7f030069, 0x7f03006a, 0x7f03006b, 0x7f03006d, 0x7f03006e, 0x7f03006f, 0x7f030260, 0x7f03033d, 0x7f03033e, 0x7f03033f, 0x7f0303c9, 0x7f0303cb, 0x7f0303cc, 0x7f0303cf, 0x7f03043c, 0x7f03043f };
public static final int[] styleableSet024 = { 0x7f030034 };
public static final int[] styleableSet025 = { 0x101013f, 0x1010140, 0x7f030095, 0x7f030096, 0x7f030097, 0x7f030099, 0x7f03009a, 0x7f03009b, 0x7f030187, 0x7f030188, 0x7f03018a, 0x7f03018b, 0x7f03018d };
/**
 * 42 entries, positions 0 to 41 (0x29). Seven 0x0101-prefixed ids fill positions 0 to 6, and the
 * first 0x7f03 id, 0x7f030110, is at position 7.
 */
public static final int[] styleableSet026 = { 0x1010034, 0x1010095, 0x1010098, 0x10100ab, 0x101011f, 0x101014f, 0x10101e5, 0x7f030110, 0x7f030111, 0x7f030115, 0x7f030116, 0x7f030118, 0x7f030119, 0x7f03011a, 0x7f03011c, 0x7f03011d, 0x7f03011e, 0x7f03011f, 0x7f030120, 0x7f030121, 0x7f030122, 0x7f030127, 0x7f030128, 0x7f030129, 0x7f03012b, 0x7f03013b, 0x7f03013c, 0x7f03013d, 0x7f03013e, 0x7f03013f, 0x7f030140, 0x7f030141, 0x7f0301fd, 0x7f03026e, 0x7f03027d, 0x7f030282, 0x7f03041e, 0x7f03043c, 0x7f03043f, 0x7f030468, 0x7f03050e, 0x7f03051d };
public static final int[] styleableSet027 = { 0x7f03010f, 0x7f030123, 0x7f030124, 0x7f030125, 0x7f030439, 0x7f03047b, 0x7f03047d };
public static final int[] styleableSet028 = { 0x7f030292, 0x7f030294, 0x7f030295 };
public static final int[] styleableSet029 = { 0x7f030137, 0x7f03013a };
public static final int[] styleableSet030 = { 0x7f030138, 0x7f03035c, 0x7f03043a };
public static final int[] styleableSet031 = { 0x7f030146, 0x7f030147, 0x7f030148, 0x7f03018e, 0x7f03020c, 0x7f03020d, 0x7f03020e, 0x7f03020f, 0x7f030210, 0x7f030211, 0x7f030212, 0x7f030213, 0x7f03021c, 0x7f03025a, 0x7f03036c, 0x7f030426, 0x7f030428, 0x7f0304a2, 0x7f030537, 0x7f030539, 0x7f03053a, 0x7f030541, 0x7f030545 };
public static final int[] styleableSet032 = { 0x7f0302ce, 0x7f0302cf };
public static final int[] styleableSet033 = { 0x10101a5, 0x101031f, 0x1010647, 0x7f030035, 0x7f0302c0 };
public static final int[] styleableSet034 = { 0x1010107, 0x7f03008c, 0x7f030093, 0x7f030094 };
/**
 * This array, styleableSet036, styleableSet038 and styleableSet063 share a long ascending run from
 * 0x7f0302d0, but not identically. styleableSet038 lacks 0x7f0302e2 and 0x7f0302f9, and
 * styleableSet063 lacks 0x7f0302f2, all of which this array holds. Each missing id shifts every
 * later position by one, so a position worked out for one of these arrays cannot be reused on
 * another.
 */
public static final int[] styleableSet035 = { 0x10100c4, 0x10100d0, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x101011f, 0x1010120, 0x101013f, 0x1010140, 0x101031f, 0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103b5, 0x10103b6, 0x10103fa, 0x1010440, 0x7f030039, 0x7f03003a, 0x7f030062, 0x7f030063, 0x7f030064, 0x7f030108, 0x7f03017c, 0x7f03017d, 0x7f0301d7, 0x7f03023b, 0x7f03023c, 0x7f03023d, 0x7f03023e, 0x7f03023f, 0x7f030240, 0x7f030241, 0x7f030242, 0x7f030243, 0x7f030244, 0x7f030245, 0x7f030246, 0x7f030247, 0x7f030249, 0x7f03024a, 0x7f03024b, 0x7f03024c, 0x7f03024d, 0x7f030264, 0x7f0302d0, 0x7f0302d1, 0x7f0302d2, 0x7f0302d3, 0x7f0302d4, 0x7f0302d5, 0x7f0302d6, 0x7f0302d7, 0x7f0302d8, 0x7f0302d9, 0x7f0302da, 0x7f0302db, 0x7f0302dc, 0x7f0302dd, 0x7f0302de, 0x7f0302df, 0x7f0302e0, 0x7f0302e1, 0x7f0302e2, 0x7f0302e3, 0x7f0302e4, 0x7f0302e5, 0x7f0302e6, 0x7f0302e7, 0x7f0302e8, 0x7f0302e9, 0x7f0302ea, 0x7f0302eb, 0x7f0302ec, 0x7f0302ed, 0x7f0302ee, 0x7f0302ef, 0x7f0302f0, 0x7f0302f1, 0x7f0302f2, 0x7f0302f3, 0x7f0302f4, 0x7f0302f5, 0x7f0302f6, 0x7f0302f7, 0x7f0302f8, 0x7f0302f9, 0x7f0302fa, 0x7f0302fb, 0x7f0302fc, 0x7f0302fd, 0x7f0302ff, 0x7f030300, 0x7f030301, 0x7f030302, 0x7f030303, 0x7f030304, 0x7f030305, 0x7f030306, 0x7f030307, 0x7f03030a, 0x7f03030f, 0x7f0303a8, 0x7f0303a9, 0x7f0303d8, 0x7f0303e0, 0x7f0303e9, 0x7f030405, 0x7f030406, 0x7f030407, 0x7f03055b, 0x7f03055d, 0x7f03055f, 0x7f030577 };
public static final int[] styleableSet036 = { 0x10100c4, 0x10100d5, 0x10100d6, 0x10100d7, 0x10100d8, 0x10100d9, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f6, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x101011f, 0x1010120, 0x101013f, 0x1010140, 0x10103b3, 0x10103b4, 0x10103b5, 0x10103b6, 0x1010440, 0x101053b, 0x101053c, 0x7f030062, 0x7f030063, 0x7f030064, 0x7f030108, 0x7f03012f, 0x7f030130, 0x7f030131, 0x7f030132, 0x7f030133, 0x7f030179, 0x7f03017c, 0x7f03017d, 0x7f03023b, 0x7f03023c, 0x7f03023d, 0x7f03023e, 0x7f03023f, 0x7f030240, 0x7f030241, 0x7f030242, 0x7f030243, 0x7f030244, 0x7f030245, 0x7f030246, 0x7f030247, 0x7f030249, 0x7f03024a, 0x7f03024b, 0x7f03024c, 0x7f03024d, 0x7f030264, 0x7f0302c8, 0x7f0302d0, 0x7f0302d1, 0x7f0302d2, 0x7f0302d3, 0x7f0302d4, 0x7f0302d5, 0x7f0302d6, 0x7f0302d7, 0x7f0302d8, 0x7f0302d9, 0x7f0302da, 0x7f0302db, 0x7f0302dc, 0x7f0302dd, 0x7f0302de, 0x7f0302df, 0x7f0302e0, 0x7f0302e1, 0x7f0302e2, 0x7f0302e3, 0x7f0302e4, 0x7f0302e5, 0x7f0302e6, 0x7f0302e7, 0x7f0302e8, 0x7f0302e9, 0x7f0302ea, 0x7f0302eb, 0x7f0302ec, 0x7f0302ed, 0x7f0302ee, 0x7f0302ef, 0x7f0302f0, 0x7f0302f1, 0x7f0302f2, 0x7f0302f3, 0x7f0302f4, 0x7f0302f5, 0x7f0302f6, 0x7f0302f7, 0x7f0302f8, 0x7f0302f9, 0x7f0302fa, 0x7f0302fb, 0x7f0302fc, 0x7f0302fd, 0x7f0302ff, 0x7f030300, 0x7f030301, 0x7f030302, 0x7f030303, 0x7f030304, 0x7f030305, 0x7f030306, 0x7f030307, 0x7f03030a, 0x7f03030b, 0x7f03030f };
public static final int[] styleableSet037 = { 0x7f03017f, 0x7f0303e5 };
/**
 * Compared with styleableSet035, this array adds 0x10101b5, 0x10101b6, 0x7f030178 and 0x7f0301c0,
 * and it lacks several ids such as 0x7f0302e2, 0x7f0302f9 and 0x7f030577. Each difference moves
 * the position of every id after it.
 */
public static final int[] styleableSet038 = { 0x10100c4, 0x10100d0, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x101011f, 0x1010120, 0x101013f, 0x1010140, 0x10101b5, 0x10101b6, 0x101031f, 0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103b5, 0x10103b6, 0x10103fa, 0x1010440, 0x7f030039, 0x7f03003a, 0x7f030062, 0x7f030063, 0x7f030064, 0x7f030108, 0x7f030178, 0x7f03017c, 0x7f03017d, 0x7f0301c0, 0x7f0301d7, 0x7f03023b, 0x7f03023c, 0x7f03023d, 0x7f03023e, 0x7f03023f, 0x7f030240, 0x7f030241, 0x7f030242, 0x7f030243, 0x7f030244, 0x7f030245, 0x7f030246, 0x7f030247, 0x7f030249, 0x7f03024a, 0x7f03024b, 0x7f03024c, 0x7f03024d, 0x7f030264, 0x7f0302d0, 0x7f0302d1, 0x7f0302d2, 0x7f0302d3, 0x7f0302d4, 0x7f0302d5, 0x7f0302d6, 0x7f0302d7, 0x7f0302d8, 0x7f0302d9, 0x7f0302da, 0x7f0302db, 0x7f0302dc, 0x7f0302dd, 0x7f0302de, 0x7f0302df, 0x7f0302e0, 0x7f0302e1, 0x7f0302e3, 0x7f0302e4, 0x7f0302e5, 0x7f0302e6, 0x7f0302e7, 0x7f0302e8, 0x7f0302e9, 0x7f0302ea, 0x7f0302eb, 0x7f0302ec, 0x7f0302ed, 0x7f0302ee, 0x7f0302ef, 0x7f0302f0, 0x7f0302f1, 0x7f0302f2, 0x7f0302f3, 0x7f0302f4, 0x7f0302f5, 0x7f0302f6, 0x7f0302f7, 0x7f0302f8, 0x7f0302fa, 0x7f0302fb, 0x7f0302fc, 0x7f0302fd, 0x7f0302ff, 0x7f030300, 0x7f030301, 0x7f030302, 0x7f030303, 0x7f030304, 0x7f030305, 0x7f030306, 0x7f030307, 0x7f03030a, 0x7f03030f, 0x7f0303a8, 0x7f0303a9, 0x7f0303d8, 0x7f0303e0, 0x7f0303e9, 0x7f030407, 0x7f03055d, 0x7f03055f };
public static final int[] styleableSet039 = { 0x7f0302bf, 0x7f0304a0 };
public static final int[] styleableSet040 = { 0x10100b3, 0x7f0302cb, 0x7f0302cc, 0x7f0302cd, 0x7f0302fe, 0x7f030308, 0x7f030309 };
public static final int[] styleableSet041 = { 0x7f030044, 0x7f0301a7, 0x7f0301a8, 0x7f0301a9, 0x7f0301aa, 0x7f0301ab, 0x7f0301ac, 0x7f0301ae, 0x7f0301af, 0x7f0301b0, 0x7f030383 };
public static final int[] styleableSet042 = { 0x7f030041, 0x7f030042, 0x7f03005f, 0x7f03014e, 0x7f0301dc, 0x7f03025f, 0x7f030484, 0x7f030524 };
/**
 * One entry, 0x7f0301ed, at position 0. The same id is position 3 in styleableSet011, position 1
 * in styleableSet044 and position 12 in styleableSet001, which is why an index belongs to a single
 * array.
 */
public static final int[] styleableSet043 = { 0x7f0301ed };
public static final int[] styleableSet044 = { 0x7f030145, 0x7f0301ed, 0x7f030214, 0x7f03026e, 0x7f030468, 0x7f030476 };
public static final int[] styleableSet045 = { 0x7f030065, 0x7f030066 };
public static final int[] styleableSet046 = { 0x101000e, 0x7f030057, 0x7f030058, 0x7f030073, 0x7f0301ed, 0x7f0301fd, 0x7f030222, 0x7f030223, 0x7f03026e, 0x7f03027b, 0x7f03036b, 0x7f030401, 0x7f03041e, 0x7f03043c, 0x7f03043f, 0x7f030468, 0x7f030569 };
/**
 * Holds just the first id of styleableSet045, so position 0 reads 0x7f030065 in both, while
 * position 1 exists only in styleableSet045.
 */
public static final int[] styleableSet047 = { 0x7f030065 };
public static final int[] styleableSet048 = { 0x7f0302b3, 0x7f030314 };
public static final int[] styleableSet049 = { 0x7f030250, 0x7f030251, 0x7f030252, 0x7f030253, 0x7f030254, 0x7f030255, 0x7f030256 };
public static final int[] styleableSet050 = { 0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f03024e, 0x7f030257, 0x7f030258, 0x7f030259, 0x7f030564 };
public static final int[] styleableSet051 = { 0x1010109, 0x1010200, 0x7f03025b };
/**
 * styleableSet053 below is this array without its middle id, so 0x10100d1 is position 2 here but
 * position 1 there.
 */
public static final int[] styleableSet052 = { 0x1010003, 0x10100d0, 0x10100d1 };
public static final int[] styleableSet053 = { 0x1010003, 0x10100d1 };
public static final int[] styleableSet054 = { 0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4, 0x1010201, 0x101020b, 0x1010510, 0x1010511, 0x1010512, 0x1010513 };
public static final int[] styleableSet055 = { 0x10101a5, 0x1010514 };
public static final int[] styleableSet056 = { 0x7f030037, 0x7f030070, 0x7f030085, 0x7f03018f, 0x7f0301a4, 0x7f03028b, 0x7f03028c, 0x7f03028d, 0x7f03028e, 0x7f0303c7, 0x7f030420, 0x7f030421, 0x7f030423, 0x7f030579 };
public static final int[] styleableSet057 = { 0x7f03033d, 0x7f03033e, 0x7f03033f, 0x7f0303c9, 0x7f0303cb, 0x7f0303cc, 0x7f0303cf };
/**
 * 19 entries, positions 0 to 18 (0x12). Positions 1 to 11 hold the same ids, in the same order, as
 * positions 0 to 10 of styleableSet129.
 */
public static final int[] styleableSet058 = { 0x101031f, 0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103fa, 0x1010440, 0x7f0301a6, 0x7f03025d, 0x7f0303a8, 0x7f0303aa, 0x7f03055b, 0x7f03055d, 0x7f03055f };
/**
 * Same length (21) as styleableSet061 and identical at positions 0 to 15. From position 16 the
 * tails are one step apart: 0x7f03057b is position 16 here and 17 there, so a shared index above
 * 15 reads different ids in the two.
 */
public static final int[] styleableSet059 = { 0x101031f, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103fa, 0x1010440, 0x7f0301a6, 0x7f03025d, 0x7f0303a8, 0x7f0303aa, 0x7f03055d, 0x7f03055f, 0x7f03057b, 0x7f03057c, 0x7f03057d, 0x7f03057e, 0x7f03057f };
public static final int[] styleableSet060 = { 0x7f0301a6, 0x7f0301d7, 0x7f03025d, 0x7f0302bd, 0x7f0303aa, 0x7f0303d8, 0x7f0303da, 0x7f0303db, 0x7f0303dc, 0x7f0303dd, 0x7f03047e, 0x7f03055d };
public static final int[] styleableSet061 = { 0x101031f, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103fa, 0x1010440, 0x7f0301a6, 0x7f03025d, 0x7f0303a8, 0x7f0303aa, 0x7f03055d, 0x7f03055f, 0x7f03057a, 0x7f03057b, 0x7f03057c, 0x7f03057d, 0x7f03057e };
public static final int[] styleableSet062 = { 0x7f03025d, 0x7f0303aa, 0x7f0303ab, 0x7f0303ac, 0x7f0303bd, 0x7f0303bf, 0x7f0303c0, 0x7f030561, 0x7f030562, 0x7f030563, 0x7f030574, 0x7f030575, 0x7f030576 };
/**
 * 76 entries: nine 0x0101-prefixed ids, then 0x7f03 ids with the run 0x7f0302d0 to 0x7f0302f1
 * unbroken at positions 16 to 49. 0x7f0302f2 is skipped, so 0x7f0302f3 lands at position 50.
 */
public static final int[] styleableSet063 = { 0x10100c4, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x10103b5, 0x10103b6, 0x7f030062, 0x7f030063, 0x7f030064, 0x7f030108, 0x7f03017c, 0x7f03017d, 0x7f030264, 0x7f0302d0, 0x7f0302d1, 0x7f0302d2, 0x7f0302d3, 0x7f0302d4, 0x7f0302d5, 0x7f0302d6, 0x7f0302d7, 0x7f0302d8, 0x7f0302d9, 0x7f0302da, 0x7f0302db, 0x7f0302dc, 0x7f0302dd, 0x7f0302de, 0x7f0302df, 0x7f0302e0, 0x7f0302e1, 0x7f0302e2, 0x7f0302e3, 0x7f0302e4, 0x7f0302e5, 0x7f0302e6, 0x7f0302e7, 0x7f0302e8, 0x7f0302e9, 0x7f0302ea, 0x7f0302eb, 0x7f0302ec, 0x7f0302ed, 0x7f0302ee, 0x7f0302ef, 0x7f0302f0, 0x7f0302f1, 0x7f0302f3, 0x7f0302f4, 0x7f0302f5, 0x7f0302f6, 0x7f0302f7, 0x7f0302f8, 0x7f0302f9, 0x7f0302fa, 0x7f0302fb, 0x7f0302fc, 0x7f0302fd, 0x7f0302ff, 0x7f030300, 0x7f030301, 0x7f030302, 0x7f030303, 0x7f030304, 0x7f030305, 0x7f030306, 0x7f030307, 0x7f03030a, 0x7f03030f, 0x7f030369, 0x7f03036e, 0x7f030386, 0x7f03038a };
public static final int[] styleableSet064 = { 0x10100af, 0x10100c4, 0x1010126, 0x1010127, 0x1010128, 0x7f0301cc, 0x7f0301d1, 0x7f030370, 0x7f030467 };
public static final int[] styleableSet065 = { 0x10100b3, 0x10100f4, 0x10100f5, 0x1010181 };
public static final int[] styleableSet066 = { 0x7f03028f, 0x7f030293 };
public static final int[] styleableSet067 = { 0x10102ac, 0x10102ad };
public static final int[] styleableSet068 = { 0x7f030050, 0x7f030051, 0x7f030052, 0x7f030053 };
public static final int[] styleableSet069 = { 0x7f030340, 0x7f030341, 0x7f030342, 0x7f030343, 0x7f030344, 0x7f030345 };
public static final int[] styleableSet070 = { 0x1010220, 0x7f030478, 0x7f030479 };
public static final int[] styleableSet071 = { 0x10100d4, 0x10101b7, 0x10101b8, 0x10101b9, 0x10101ba, 0x10101e5, 0x7f030057, 0x7f030058, 0x7f030198, 0x7f0301ed, 0x7f03027c, 0x7f03027e, 0x7f03027f, 0x7f030280, 0x7f030283, 0x7f030284, 0x7f03041e, 0x7f03043c, 0x7f03043f, 0x7f0304a3, 0x7f0304a4 };
public static final int[] styleableSet072 = { 0x7f03010e, 0x7f030439, 0x7f03047d };
public static final int[] styleableSet073 = { 0x101020d, 0x7f0301b3, 0x7f0301b4, 0x7f0301b5, 0x7f0301b6, 0x7f0303b9, 0x7f03040c, 0x7f03058b, 0x7f03058c, 0x7f03058d };
public static final int[] styleableSet074 = { 0x10101b7, 0x10101b8, 0x10101b9, 0x10101ba, 0x7f0302a0, 0x7f0302ac, 0x7f0302ad, 0x7f0302b4, 0x7f0302b5, 0x7f0302b9 };
public static final int[] styleableSet075 = { 0x10101e5, 0x7f030098, 0x7f030110, 0x7f030112, 0x7f030113, 0x7f030114, 0x7f030115, 0x7f03041e, 0x7f03043c, 0x7f03043f, 0x7f03049d, 0x7f0304a3, 0x7f0304a4 };
public static final int[] styleableSet076 = { 0x7f030093, 0x7f030107, 0x7f03056a };
public static final int[] styleableSet077 = { 0x7f0301cd, 0x7f0301cf, 0x7f0301d0, 0x7f0301d2, 0x7f0302c5 };
/**
 * Both ids also appear in styleableSet076, where 0x7f030107 sits between them. 0x7f03056a is
 * position 1 here, 2 there and 0 in styleableSet120.
 */
public static final int[] styleableSet078 = { 0x7f030093, 0x7f03056a };
/**
 * This pair also appears, adjacent and in this order, inside styleableSet023, styleableSet026,
 * styleableSet046, styleableSet071, styleableSet096 and styleableSet125, at offsets 20, 37, 13,
 * 17, 28 and 57 respectively.
 */
public static final int[] styleableSet079 = { 0x7f03043c, 0x7f03043f };
/**
 * Differs from styleableSet081 only at position 0 (0x10104b6 here, 0x1010034 there), so positions
 * 1 and 2 read the same ids in both.
 */
public static final int[] styleableSet080 = { 0x10104b6, 0x101057f, 0x7f030313 };
public static final int[] styleableSet081 = { 0x1010034, 0x101057f, 0x7f030313 };
public static final int[] styleableSet082 = { 0x7f030139, 0x7f0302be };
public static final int[] styleableSet083 = { 0x7f030326, 0x7f030328, 0x7f0303b2, 0x7f0304ac, 0x7f030538 };
public static final int[] styleableSet084 = { 0x101000e, 0x10100d0, 0x1010194, 0x10101de, 0x10101df, 0x10101e0 };
/**
 * 23 entries, with 13 0x0101-prefixed ids at positions 0 to 12. Five of these are also in
 * styleableSet084, at positions 0 to 4 there but at positions 1, 2, 4, 5 and 6 here.
 */
public static final int[] styleableSet085 = { 0x1010002, 0x101000e, 0x10100d0, 0x1010106, 0x1010194, 0x10101de, 0x10101df, 0x10101e1, 0x10101e2, 0x10101e3, 0x10101e4, 0x10101e5, 0x101026f, 0x7f030010, 0x7f030024, 0x7f030026, 0x7f030036, 0x7f030180, 0x7f030283, 0x7f030284, 0x7f0303bc, 0x7f030465, 0x7f03054c };
public static final int[] styleableSet086 = { 0x10100ae, 0x101012c, 0x101012d, 0x101012e, 0x101012f, 0x1010130, 0x1010131, 0x7f030400, 0x7f0304a5 };
public static final int[] styleableSet087 = { 0x7f03038b, 0x7f03038c, 0x7f03038d, 0x7f03038e, 0x7f03038f, 0x7f030390 };
public static final int[] styleableSet088 = { 0x7f030039, 0x7f03003a, 0x7f0301d7, 0x7f0303a7, 0x7f0303a9, 0x7f0303d8, 0x7f030405, 0x7f030406, 0x7f030407, 0x7f03055d };
public static final int[] styleableSet089 = { 0x7f0303be, 0x7f0303c1 };
public static final int[] styleableSet090 = { 0x7f03003e, 0x7f0301a5, 0x7f0302c8, 0x7f030391, 0x7f0303a8, 0x7f030469 };
public static final int[] styleableSet091 = { 0x7f0301b7, 0x7f0302c9 };
public static final int[] styleableSet092 = { 0x7f0304de, 0x7f0304df, 0x7f0304e0 };
public static final int[] styleableSet093 = { 0x1010155, 0x1010159, 0x10101a5, 0x7f03033c, 0x7f03043c };
public static final int[] styleableSet094 = { 0x7f030057, 0x7f0301ed, 0x7f03029e, 0x7f03029f, 0x7f0302a4, 0x7f0302a5, 0x7f0302a9, 0x7f0302aa, 0x7f0302ab, 0x7f0302b7, 0x7f0302b8, 0x7f0302b9, 0x7f0302c3, 0x7f030381 };
public static final int[] styleableSet095 = { 0x7f030267, 0x7f0302a7, 0x7f030382, 0x7f0303c9, 0x7f0303cf };
/**
 * 35 entries, last position 0x22 (34). Four 0x0101-prefixed ids come first, so 0x7f030076 is at
 * position 4.
 */
public static final int[] styleableSet096 = { 0x10100b3, 0x10100d4, 0x10100dd, 0x101011f, 0x7f030076, 0x7f0301cf, 0x7f0301d0, 0x7f0301e2, 0x7f0301ed, 0x7f030267, 0x7f03029f, 0x7f0302a1, 0x7f0302a3, 0x7f0302a4, 0x7f0302a5, 0x7f0302a6, 0x7f0302ab, 0x7f0302ac, 0x7f0302ad, 0x7f0302ae, 0x7f0302af, 0x7f0302b0, 0x7f0302b1, 0x7f0302b2, 0x7f0302b6, 0x7f0302b9, 0x7f0302ba, 0x7f030381, 0x7f03043c, 0x7f03043f, 0x7f0304a6, 0x7f0304a7, 0x7f0304a8, 0x7f0304a9, 0x7f03054d };
public static final int[] styleableSet097 = { 0x7f030136, 0x7f0304dc };
public static final int[] styleableSet098 = { 0x7f030045, 0x7f0301d4, 0x7f0301d5, 0x7f0301d6, 0x7f030312, 0x7f030365, 0x7f03036d, 0x7f0303ad, 0x7f0303b7, 0x7f0303c3, 0x7f03041f, 0x7f03048c, 0x7f03048d, 0x7f03048e, 0x7f03048f, 0x7f030490, 0x7f03054e, 0x7f03054f, 0x7f030550 };
public static final int[] styleableSet099 = { 0x1010176, 0x10102c9, 0x7f0303c6 };
public static final int[] styleableSet100 = { 0x7f03049a };
public static final int[] styleableSet101 = { 0x10100dc, 0x101031f, 0x7f0302f2, 0x7f0303a8, 0x7f030577 };
public static final int[] styleableSet102 = { 0x7f03035c };
public static final int[] styleableSet103 = { 0x7f030388, 0x7f03056f };
public static final int[] styleableSet104 = { 0x7f0303c8, 0x7f0303ce };
public static final int[] styleableSet105 = { 0x10100c4, 0x10100eb, 0x10100f1, 0x7f030224, 0x7f030225, 0x7f030226, 0x7f030227, 0x7f030228, 0x7f0302ca, 0x7f03041c, 0x7f030483, 0x7f030492 };
public static final int[] styleableSet106 = { 0x7f030298 };
public static final int[] styleableSet107 = { 0x7f03006c };
public static final int[] styleableSet108 = { 0x10100da, 0x101011f, 0x1010220, 0x1010264, 0x7f03013b, 0x7f030177, 0x7f0301b9, 0x7f030262, 0x7f030285, 0x7f0302c7, 0x7f030408, 0x7f030409, 0x7f03042e, 0x7f03042f, 0x7f0304aa, 0x7f0304b3, 0x7f030578 };
public static final int[] styleableSet109 = { 0x7f030193, 0x7f030194, 0x7f030195, 0x7f030196, 0x7f030197, 0x7f030199, 0x7f03019a, 0x7f03019b, 0x7f03019c, 0x7f03019d };
public static final int[] styleableSet110 = { 0x7f030187, 0x7f030188, 0x7f030189, 0x7f03018a, 0x7f03018b, 0x7f03018c, 0x7f03018d, 0x7f03043c, 0x7f03043f, 0x7f0304a3, 0x7f0304a4 };
public static final int[] styleableSet111 = { 0x101000e, 0x1010024, 0x1010146, 0x10102de, 0x10102df, 0x7f030265, 0x7f030266, 0x7f0302c1, 0x7f0302c2, 0x7f030525, 0x7f030526, 0x7f030527, 0x7f030528, 0x7f030529, 0x7f03052d, 0x7f03052e, 0x7f03052f, 0x7f030533, 0x7f030553, 0x7f030554, 0x7f030555, 0x7f030557 };
public static final int[] styleableSet112 = { 0x7f030480, 0x7f030481, 0x7f030482 };
public static final int[] styleableSet113 = { 0x101011f, 0x7f030025, 0x7f03003b, 0x7f030054, 0x7f030057, 0x7f030058, 0x7f0301ed, 0x7f030366 };
public static final int[] styleableSet114 = { 0x10100b2, 0x1010176, 0x101017b, 0x1010262, 0x7f0303f1 };
public static final int[] styleableSet115 = { 0x10100d0, 0x7f03017e };
public static final int[] styleableSet116 = { 0x101011c, 0x1010194, 0x1010195, 0x1010196, 0x101030c, 0x101030d };
/**
 * Single id 0x1010199 at position 0. The same id is position 1 in styleableSet009 and position 0
 * in styleableSet010.
 */
public static final int[] styleableSet117 = { 0x1010199 };
public static final int[] styleableSet118 = { 0x7f0301ba };
public static final int[] styleableSet119 = { 0x1010124, 0x1010125, 0x1010142, 0x7f03046b, 0x7f03048b, 0x7f0304b8, 0x7f0304b9, 0x7f0304bd, 0x7f03052a, 0x7f03052b, 0x7f03052c, 0x7f030552, 0x7f030559, 0x7f03055a };
public static final int[] styleableSet120 = { 0x7f03056a };
public static final int[] styleableSet121 = { 0x1010002, 0x10100f2, 0x101014f };
/**
 * 26 entries, positions 0 to 25 (0x19). 0x7f0304c0 through 0x7f0304d5 are unbroken at positions 0
 * to 21, so there position equals id minus 0x7f0304c0. 0x7f0304d6 and 0x7f0304d8 are absent, so
 * 0x7f0304d7 is at 22 and 0x7f0304d9 at 23.
 */
public static final int[] styleableSet122 = { 0x7f0304c0, 0x7f0304c1, 0x7f0304c2, 0x7f0304c3, 0x7f0304c4, 0x7f0304c5, 0x7f0304c6, 0x7f0304c7, 0x7f0304c8, 0x7f0304c9, 0x7f0304ca, 0x7f0304cb, 0x7f0304cc, 0x7f0304cd, 0x7f0304ce, 0x7f0304cf, 0x7f0304d0, 0x7f0304d1, 0x7f0304d2, 0x7f0304d3, 0x7f0304d4, 0x7f0304d5, 0x7f0304d7, 0x7f0304d9, 0x7f0304da, 0x7f0304db };
public static final int[] styleableSet123 = { 0x1010095, 0x1010096, 0x1010097, 0x1010098, 0x101009a, 0x101009b, 0x1010161, 0x1010162, 0x1010163, 0x1010164, 0x10103ac, 0x1010585, 0x7f03024f, 0x7f030258, 0x7f0304e1, 0x7f030518 };
public static final int[] styleableSet124 = { 0x7f030513 };
/**
 * 67 entries, positions 0 to 66, so 0x42 (attrId294) is the highest index it accepts. Seven
 * 0x0101-prefixed ids come first, and 0x7f03043c sits at position 57.
 */
public static final int[] styleableSet125 = { 0x101000e, 0x101009a, 0x101011f, 0x101013f, 0x1010150, 0x1010157, 0x101015a, 0x7f03007a, 0x7f03007b, 0x7f03007c, 0x7f03007d, 0x7f03007e, 0x7f03007f, 0x7f030080, 0x7f030081, 0x7f030082, 0x7f030083, 0x7f030084, 0x7f03019e, 0x7f03019f, 0x7f0301a0, 0x7f0301a1, 0x7f0301a2, 0x7f0301a3, 0x7f0301f5, 0x7f0301f6, 0x7f0301f7, 0x7f0301f8, 0x7f0301f9, 0x7f0301fa, 0x7f030201, 0x7f030202, 0x7f030203, 0x7f030204, 0x7f030205, 0x7f030206, 0x7f030207, 0x7f03020b, 0x7f030269, 0x7f03026a, 0x7f03026b, 0x7f03026c, 0x7f030273, 0x7f030274, 0x7f030275, 0x7f030276, 0x7f0303d3, 0x7f0303d4, 0x7f0303d5, 0x7f0303d6, 0x7f0303d7, 0x7f0303e2, 0x7f0303e3, 0x7f0303e4, 0x7f0303fd, 0x7f0303fe, 0x7f0303ff, 0x7f03043c, 0x7f03043f, 0x7f030495, 0x7f030496, 0x7f030497, 0x7f030498, 0x7f030499, 0x7f0304b0, 0x7f0304b1, 0x7f0304b2 };
public static final int[] styleableSet126 = { 0x1010034, 0x7f0301fb, 0x7f0301fc };
/**
 * 30 entries, positions 0 to 29. Two 0x0101-prefixed ids come first, so 0x7f03008d is at position
 * 2.
 */
public static final int[] styleableSet127 = { 0x10100af, 0x1010140, 0x7f03008d, 0x7f030143, 0x7f030144, 0x7f030181, 0x7f030182, 0x7f030183, 0x7f030184, 0x7f030185, 0x7f030186, 0x7f030325, 0x7f030327, 0x7f030367, 0x7f030381, 0x7f0303b0, 0x7f0303b1, 0x7f0303f1, 0x7f0304ab, 0x7f0304ad, 0x7f0304ae, 0x7f030537, 0x7f03053b, 0x7f03053c, 0x7f03053d, 0x7f03053e, 0x7f03053f, 0x7f030540, 0x7f030542, 0x7f030543 };
public static final int[] styleableSet128 = { 0x1010034, 0x1010098, 0x10100d5, 0x10100f6, 0x101013f, 0x1010140, 0x101014f, 0x7f030057 };
/**
 * Its last id, 0x7f03055b, is position 11 here but 16 in styleableSet058. That array puts
 * 0x101031f first and four more 0x7f03 ids ahead of it, a shift of five.
 */
public static final int[] styleableSet129 = { 0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103fa, 0x1010440, 0x7f03055b };
public static final int[] styleableSet130 = { 0x10100d0, 0x7f03004c, 0x7f03017a, 0x7f03017b, 0x7f0301e7, 0x7f0302c9, 0x7f0303a5, 0x7f0303d8, 0x7f030493, 0x7f03055c, 0x7f03055e };
/**
 * 0x7f03017e is position 0 here but position 1 in styleableSet115, where 0x10100d0 precedes it.
 */
public static final int[] styleableSet131 = { 0x7f03017e, 0x7f030415, 0x7f030416, 0x7f030417, 0x7f030418 };
public static final int[] styleableSet132 = { 0x1010000, 0x10100da, 0x7f0303ca, 0x7f0303cd, 0x7f030522 };
public static final int[] styleableSet133 = { 0x10100d4, 0x7f030057, 0x7f030058 };
/**
 * Single id 0x10100c4. It is position 0 of styleableSet035, styleableSet036, styleableSet038 and
 * styleableSet063 too, but position 1 of styleableSet064.
 */
public static final int[] styleableSet134 = { 0x10100c4 };
/**
 * Three ids at positions 0 to 2. 0x10100d0 here is also position 0 of styleableSet009 and
 * styleableSet115 and position 1 of styleableSet052.
 */
public static final int[] styleableSet135 = { 0x10100d0, 0x10100f2, 0x10100f3 };

}
