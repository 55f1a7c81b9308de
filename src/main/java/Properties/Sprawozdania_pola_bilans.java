/*
 * Public string constants, each a three-part pipe-separated id: side AKT or PAS, a position code
 * after "P-" such as A.II.1.1, and a column suffix "K-P" or "K-K". Each constant name drops the
 * separators and dots, so "AKT|P-A.II.1.1|K-P" becomes AKT_AII11_P. The class has no methods or
 * state, and because the values are compile-time constants, callers inline them when compiled. The
 * ids follow the same pipe-separated form as "POZ|P-Stan|C1", which the Selenium test finds with
 * By.id.
 */
package Properties;

/**
 * Klasa Sprawozdania pola bilans
 * odwzorowująca identyfikatory pól bilansu w schematycznej notacji.
 * AKT - Aktywa
 * PAS - Pasywa
 */
public class Sprawozdania_pola_bilans {
			//AKT_P
	public final static String AKT_AI_P = "AKT|P-A.I|K-P";
	/**
	 * AKT K-P entries run in position order: A.I, A.II.1.1 to A.II.1.5, A.II.2, A.II.3, A.III,
	 * A.IV.1 to A.IV.3, A.V, then B.I.1 to B.I.3, B.II.1 to B.II.5, B.III.1 to B.III.7 and B.IV.
	 */
	public final static String AKT_AII11_P = "AKT|P-A.II.1.1|K-P";
	public final static String AKT_AII12_P = "AKT|P-A.II.1.2|K-P";
	public final static String AKT_AII13_P = "AKT|P-A.II.1.3|K-P";
	public final static String AKT_AII14_P = "AKT|P-A.II.1.4|K-P";
	public final static String AKT_AII15_P = "AKT|P-A.II.1.5|K-P";
	public final static String AKT_AII2_P = "AKT|P-A.II.2|K-P";
	public final static String AKT_AII3_P = "AKT|P-A.II.3|K-P";
	public final static String AKT_AIII_P = "AKT|P-A.III|K-P";
	/**
	 * Since names omit the dots, a position like A.II.11 would map to the same name as A.II.1.1;
	 * none of the positions listed here collide that way.
	 */
	public final static String AKT_AIV1_P = "AKT|P-A.IV.1|K-P";
	public final static String AKT_AIV2_P = "AKT|P-A.IV.2|K-P";
	public final static String AKT_AIV3_P = "AKT|P-A.IV.3|K-P";
	public final static String AKT_AV_P = "AKT|P-A.V|K-P";
	public final static String AKT_BI1_P = "AKT|P-B.I.1|K-P";
	public final static String AKT_BI2_P = "AKT|P-B.I.2|K-P";
	public final static String AKT_BI3_P = "AKT|P-B.I.3|K-P";
	public final static String AKT_BII1_P = "AKT|P-B.II.1|K-P";
	public final static String AKT_BII2_P = "AKT|P-B.II.2|K-P";
	public final static String AKT_BII3_P = "AKT|P-B.II.3|K-P";
	public final static String AKT_BII4_P = "AKT|P-B.II.4|K-P";
	public final static String AKT_BII5_P = "AKT|P-B.II.5|K-P";
	public final static String AKT_BIII1_P = "AKT|P-B.III.1|K-P";
	public final static String AKT_BIII2_P = "AKT|P-B.III.2|K-P";
	public final static String AKT_BIII3_P = "AKT|P-B.III.3|K-P";
	public final static String AKT_BIII4_P = "AKT|P-B.III.4|K-P";
	public final static String AKT_BIII5_P = "AKT|P-B.III.5|K-P";
	public final static String AKT_BIII6_P = "AKT|P-B.III.6|K-P";
	public final static String AKT_BIII7_P = "AKT|P-B.III.7|K-P";
	public final static String AKT_BIV_P = "AKT|P-B.IV|K-P";

	// AKT_K
	public final static String AKT_AI_K = "AKT|P-A.I|K-K";
	/**
	 * The K-K group repeats the K-P positions with only the suffix changed, and also contains
	 * AKT_BI4_K for position B.I.4.
	 */
	public final static String AKT_AII11_K = "AKT|P-A.II.1.1|K-K";
	public final static String AKT_AII12_K = "AKT|P-A.II.1.2|K-K";
	public final static String AKT_AII13_K = "AKT|P-A.II.1.3|K-K";
	public final static String AKT_AII14_K = "AKT|P-A.II.1.4|K-K";
	public final static String AKT_AII15_K = "AKT|P-A.II.1.5|K-K";
	public final static String AKT_AII2_K = "AKT|P-A.II.2|K-K";
	public final static String AKT_AII3_K = "AKT|P-A.II.3|K-K";
	public final static String AKT_AIII_K = "AKT|P-A.III|K-K";
	public final static String AKT_AIV1_K = "AKT|P-A.IV.1|K-K";
	public final static String AKT_AIV2_K = "AKT|P-A.IV.2|K-K";
	public final static String AKT_AIV3_K = "AKT|P-A.IV.3|K-K";
	public final static String AKT_AV_K = "AKT|P-A.V|K-K";
	public final static String AKT_BI1_K = "AKT|P-B.I.1|K-K";
	public final static String AKT_BI2_K = "AKT|P-B.I.2|K-K";
	public final static String AKT_BI3_K = "AKT|P-B.I.3|K-K";
	/**
	 * Only this AKT position, B.I.4, appears solely with the K-K suffix.
	 */
	public final static String AKT_BI4_K = "AKT|P-B.I.4|K-K";
	public final static String AKT_BII1_K = "AKT|P-B.II.1|K-K";
	public final static String AKT_BII2_K = "AKT|P-B.II.2|K-K";
	public final static String AKT_BII3_K = "AKT|P-B.II.3|K-K";
	public final static String AKT_BII4_K = "AKT|P-B.II.4|K-K";
	public final static String AKT_BII5_K = "AKT|P-B.II.5|K-K";
	public final static String AKT_BIII1_K = "AKT|P-B.III.1|K-K";
	public final static String AKT_BIII2_K = "AKT|P-B.III.2|K-K";
	public final static String AKT_BIII3_K = "AKT|P-B.III.3|K-K";
	public final static String AKT_BIII4_K = "AKT|P-B.III.4|K-K";
	public final static String AKT_BIII5_K = "AKT|P-B.III.5|K-K";
	public final static String AKT_BIII6_K = "AKT|P-B.III.6|K-K";
	public final static String AKT_BIII7_K = "AKT|P-B.III.7|K-K";
	public final static String AKT_BIV_K = "AKT|P-B.IV|K-K";

	// PAS_P i PAS_K
	public final static String PAS_AI_P = "PAS|P-A.I|K-P";
	/**
	 * PAS ids are listed in pairs per position, K-P first and then K-K, rather than in one block
	 * per column.
	 */
	public final static String PAS_AI_K = "PAS|P-A.I|K-K";
	public final static String PAS_AII1_P = "PAS|P-A.II.1|K-P";
	public final static String PAS_AII1_K = "PAS|P-A.II.1|K-K";
	public final static String PAS_AII2_P = "PAS|P-A.II.2|K-P";
	public final static String PAS_AII2_K = "PAS|P-A.II.2|K-K";
	public final static String PAS_AIII_P = "PAS|P-A.III|K-P";
	public final static String PAS_AIII_K = "PAS|P-A.III|K-K";
	public final static String PAS_AIV_P = "PAS|P-A.IV|K-P";
	public final static String PAS_AIV_K = "PAS|P-A.IV|K-K";
	public final static String PAS_AV_P = "PAS|P-A.V|K-P";
	public final static String PAS_AV_K = "PAS|P-A.V|K-K";
	/**
	 * A position with only a letter, such as B, gives a name with just that letter, as in PAS_B_P.
	 */
	public final static String PAS_B_P = "PAS|P-B|K-P";
	public final static String PAS_B_K = "PAS|P-B|K-K";
	public final static String PAS_CI_P = "PAS|P-C.I|K-P";
	public final static String PAS_CI_K = "PAS|P-C.I|K-K";
	public final static String PAS_CII1_P = "PAS|P-C.II.1|K-P";
	public final static String PAS_CII1_K = "PAS|P-C.II.1|K-K";
	public final static String PAS_CII2_P = "PAS|P-C.II.2|K-P";
	public final static String PAS_CII2_K = "PAS|P-C.II.2|K-K";
	public final static String PAS_CII3_P = "PAS|P-C.II.3|K-P";
	public final static String PAS_CII3_K = "PAS|P-C.II.3|K-K";
	public final static String PAS_CII4_P = "PAS|P-C.II.4|K-P";
	public final static String PAS_CII4_K = "PAS|P-C.II.4|K-K";
	public final static String PAS_CII5_P = "PAS|P-C.II.5|K-P";
	public final static String PAS_CII5_K = "PAS|P-C.II.5|K-K";
	public final static String PAS_CII6_P = "PAS|P-C.II.6|K-P";
	public final static String PAS_CII6_K = "PAS|P-C.II.6|K-K";
	public final static String PAS_CII7_P = "PAS|P-C.II.7|K-P";
	public final static String PAS_CII7_K = "PAS|P-C.II.7|K-K";
	public final static String PAS_CIII_P = "PAS|P-C.III|K-P";
	public final static String PAS_CIII_K = "PAS|P-C.III|K-K";
	/**
	 * Parent position D and its children D.1 and D.2 each have their own ids, as do E, E.I and
	 * E.II below.
	 */
	public final static String PAS_D_P = "PAS|P-D|K-P";
	public final static String PAS_D_K = "PAS|P-D|K-K";
	public final static String PAS_D1_P = "PAS|P-D.1|K-P";
	public final static String PAS_D1_K = "PAS|P-D.1|K-K";
	public final static String PAS_D2_P = "PAS|P-D.2|K-P";
	public final static String PAS_D2_K = "PAS|P-D.2|K-K";
	public final static String PAS_E_P = "PAS|P-E|K-P";
	public final static String PAS_E_K = "PAS|P-E|K-K";
	public final static String PAS_EI_P = "PAS|P-E.I|K-P";
	public final static String PAS_EI_K = "PAS|P-E.I|K-K";
	public final static String PAS_EII_P = "PAS|P-E.II|K-P";
	/**
	 * PAS_EII_K closes the list; a new position needs both a K-P and a K-K constant to keep the
	 * paired layout.
	 */
	public final static String PAS_EII_K = "PAS|P-E.II|K-K";

}
