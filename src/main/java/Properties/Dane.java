/*
 * Fixed test data for the login and organisational-unit tests: admin credentials, a new user's
 * credentials and seventeen sets of unit form values. Set 1 uses names with no suffix, and sets 2
 * to 17 add a _N suffix. Most sets copy set 1 and change one or two values to another length,
 * separator or character type, such as the NIP, REGON, second REGON, code or short name. Many
 * field names also appear in Pola, which holds form ids, for example nip_jed and regon2_jed. All
 * values are static string constants, so callers read them without creating an instance.
 */
package Properties;

public class Dane {
	
	//DANE
	public static final String ADMINLOGINFAILED = "ADMIN";
	public static final String ADMINPASSWORDFAILED = "Admin";
	public static final String ADMINLOGINOK = "admin";
	public static final String ADMINPASSWORDOK = "admin";
	/**
	 * Credentials of a separate, non-admin user account, kept apart from the admin pair above.
	 */
	public static final String NOWY_USER_KSIE_LOGIN = "ksie12345@company.example";
	public static final String NOWY_USER_KSIE_PASS = "QWERTY123456";
	
	/**
	 * Baseline unit: a nine-digit REGON and a ten-digit NIP written with no separators. The later
	 * sets are described against these values.
	 */
	public static final String kod_jed_sp = "SP_Zalesie";
	public static final String krotka_nazwa_jed = "Szkoła Zalesie";
	public static final String nazwa_jed = "Szkoła w Zalesiu";
	public static final String parent_jed = "Łódź";
	public static final String level_jed = "Jednostka organizacyjna urzędu miasta";
	public static final String typ_jed = "Jednostka budżetowa";
	public static final String regon_jed = "123456789";
	public static final String nip_jed = "7272512195";
	public static final String opis_jed = "opis szkoła podstawowa";
	
	/**
	 * Set 2 keeps the NIP digits of set 1 but writes them with hyphens in groups of 3-3-2-2, and
	 * its full name ends with a trailing space.
	 */
	public static final String kod_jed_sp_2 = "SP_Zalesie 2";
	public static final String krotka_nazwa_jed_2 = "Szkoła Zalesie nr 2";
	public static final String nazwa_jed_2 = "Szkoła w Zalesiu nr 2 ";
	public static final String parent_jed_2 = "Łódź";
	public static final String level_jed_2 = "Jednostka organizacyjna urzędu miasta";
	public static final String typ_jed_2 = "Jednostka budżetowa";
	public static final String regon_jed_2 = "123456783";
	public static final String nip_jed_2 = "727-251-21-95";
	public static final String opis_jed_2 = "opis szkoła podstawowa nr 2";
	
	
	/**
	 * Set 3 has hyphenated NIP digits that differ from set 1. It is the first set with regon2, a
	 * five-digit value that sets 4, 5 and 17 reuse.
	 */
	public static final String kod_jed_sp_3 = "SP_Zalesie 3";
	public static final String krotka_nazwa_jed_3 = "Szkoła Zalesie nr 3";
	public static final String nazwa_jed_3 = "Szkoła w Zalesiu nr 3";
	public static final String parent_jed_3 = "Łódź";
	public static final String level_jed_3 = "Jednostka organizacyjna urzędu miasta";
	public static final String typ_jed_3 = "Jednostka budżetowa";
	public static final String regon_jed_3 = "123456785";
	public static final String regon2_jed_3 = "12345";
	public static final String nip_jed_3 = "727-251-21-15";
	public static final String opis_jed_3 = "opis szkoła podstawowa nr 3";

	/**
	 * Sets 4 and 5 differ only in their code. They share the full name, the short name, a REGON of
	 * nine ones, a NIP of ten ones, and the description of set 3.
	 */
	public static final String kod_jed_sp_4 = "test";
	public static final String krotka_nazwa_jed_4 = "test";
	public static final String nazwa_jed_4 = "Szkoła test 3";
	public static final String parent_jed_4 = "Łódź";
	public static final String level_jed_4 = "Jednostka organizacyjna urzędu miasta";
	public static final String typ_jed_4 = "Jednostka budżetowa";
	public static final String regon_jed_4 = "111111111";
	public static final String regon2_jed_4 = "12345";
	public static final String nip_jed_4 = "1111111111";
	public static final String opis_jed_4 = "opis szkoła podstawowa nr 3";

	/**
	 * This code has 16 characters: a three-character prefix and thirteen digits.
	 */
	public static final String kod_jed_sp_5 = "Sp_1234567891111";
	public static final String krotka_nazwa_jed_5 = "test";
	public static final String nazwa_jed_5 = "Szkoła test 3";
	public static final String parent_jed_5 = "Łódź";
	public static final String level_jed_5 = "Jednostka organizacyjna urzędu miasta";
	public static final String typ_jed_5 = "Jednostka budżetowa";
	public static final String regon_jed_5 = "111111111";
	public static final String regon2_jed_5 = "12345";
	public static final String nip_jed_5 = "1111111111";
	public static final String opis_jed_5 = "opis szkoła podstawowa nr 3";
	
	public static final String kod_jed_sp_6 = "SP_Zalesie 6";
	public static final String krotka_nazwa_jed_6 = "Szkoła Zalesie 6";
	public static final String nazwa_jed_6 = "Szkoła w Zalesiu 6";
	public static final String parent_jed_6 = "Łódź";
	public static final String level_jed_6 = "Jednostka organizacyjna urzędu miasta";
	public static final String typ_jed_6 = "Jednostka budżetowa";
	public static final String regon_jed_6 = "123456789";
	/**
	 * Ten characters with a letter in fifth place, so only the character type differs from the set
	 * 1 NIP.
	 */
	public static final String nip_jed_6 = "7272a12195";
	public static final String opis_jed_6 = "opis szkoła podstawowa";
	
	public static final String kod_jed_sp_7 = "SP_Zalesie 7";
	public static final String krotka_nazwa_jed_7 = "Szkoła Zalesie 7";
	public static final String nazwa_jed_7 = "Szkoła w Zalesiu 7";
	public static final String parent_jed_7 = "Łódź";
	public static final String level_jed_7 = "Jednostka organizacyjna urzędu miasta";
	public static final String typ_jed_7 = "Jednostka budżetowa";
	public static final String regon_jed_7 = "123456789";
	/**
	 * Eleven digits, one more than the set 1 NIP.
	 */
	public static final String nip_jed_7 = "72727712195";
	public static final String opis_jed_7 = "opis szkoła podstawowa";
	
	public static final String kod_jed_sp_8 = "SP_Zalesie 8";
	public static final String krotka_nazwa_jed_8 = "Szkoła Zalesie 8";
	public static final String nazwa_jed_8 = "Szkoła w Zalesiu 8";
	public static final String parent_jed_8 = "Łódź";
	public static final String level_jed_8 = "Jednostka organizacyjna urzędu miasta";
	public static final String typ_jed_8 = "Jednostka budżetowa";
	public static final String regon_jed_8 = "123456789";
	/**
	 * Eight digits, two fewer than the set 1 NIP.
	 */
	public static final String nip_jed_8 = "72722195";
	public static final String opis_jed_8 = "opis szkoła podstawowa";
	
	public static final String kod_jed_sp_9 = "SP_Zalesie 9";
	public static final String krotka_nazwa_jed_9 = "Szkoła Zalesie 9";
	public static final String nazwa_jed_9 = "Szkoła w Zalesiu 9";
	public static final String parent_jed_9 = "Łódź";
	public static final String level_jed_9 = "Jednostka organizacyjna urzędu miasta";
	public static final String typ_jed_9 = "Jednostka budżetowa";
	public static final String regon_jed_9 = "123456789";
	/**
	 * Ten characters, with a slash and a question mark among the digits.
	 */
	public static final String nip_jed_9 = "727/?22195";
	public static final String opis_jed_9 = "opis szkoła podstawowa";
	
	public static final String kod_jed_sp_10 = "SP_Zalesie 10";
	public static final String krotka_nazwa_jed_10 = "Szkoła Zalesie 10";
	public static final String nazwa_jed_10 = "Szkoła w Zalesiu 10";
	public static final String parent_jed_10 = "Łódź";
	public static final String level_jed_10 = "Jednostka organizacyjna urzędu miasta";
	public static final String typ_jed_10 = "Jednostka budżetowa";
	/**
	 * An eleven-digit REGON, two more than set 1. The NIP is unchanged, so among the numbers only
	 * the REGON length differs.
	 */
	public static final String regon_jed_10 = "12345678669";
	public static final String nip_jed_10 = "7272512195";
	public static final String opis_jed_10 = "opis szkoła podstawowa";
	
	public static final String kod_jed_sp_11 = "SP_Zalesie 11";
	public static final String krotka_nazwa_jed_11 = "Szkoła Zalesie 11";
	public static final String nazwa_jed_11 = "Szkoła w Zalesiu 11";
	public static final String parent_jed_11 = "Łódź";
	public static final String level_jed_11 = "Jednostka organizacyjna urzędu miasta";
	public static final String typ_jed_11 = "Jednostka budżetowa";
	/**
	 * Seven digits, two short of the nine in set 1.
	 */
	public static final String regon_jed_11 = "1234567";
	public static final String nip_jed_11 = "7272512195";
	public static final String opis_jed_11 = "opis szkoła podstawowa";
	
	public static final String kod_jed_sp_12 = "SP_Zalesie 12";
	public static final String krotka_nazwa_jed_12 = "Szkoła Zalesie 12";
	public static final String nazwa_jed_12 = "Szkoła w Zalesiu 12";
	public static final String parent_jed_12 = "Łódź";
	public static final String level_jed_12 = "Jednostka organizacyjna urzędu miasta";
	public static final String typ_jed_12 = "Jednostka budżetowa";
	/**
	 * Nine characters as in set 1, but ending in a letter and a hyphen.
	 */
	public static final String regon_jed_12 = "1234567a-";
	public static final String nip_jed_12 = "7272512195";
	public static final String opis_jed_12 = "opis szkoła podstawowa";
	
	public static final String kod_jed_sp_13 = "SP_Zalesie 13";
	public static final String krotka_nazwa_jed_13 = "Szkoła Zalesie 13";
	public static final String nazwa_jed_13 = "Szkoła w Zalesiu 13";
	public static final String parent_jed_13 = "Łódź";
	public static final String level_jed_13 = "Jednostka organizacyjna urzędu miasta";
	public static final String typ_jed_13 = "Jednostka budżetowa";
	/**
	 * Nine characters, ending in a slash instead of a digit.
	 */
	public static final String regon_jed_13 = "12345678/";
	public static final String nip_jed_13 = "7272512195";
	public static final String opis_jed_13 = "opis szkoła podstawowa";
	
	public static final String kod_jed_sp_14 = "SP_Zalesie 14";
	public static final String krotka_nazwa_jed_14 = "Szkoła Zalesie 14";
	public static final String nazwa_jed_14 = "Szkoła w Zalesiu 14";
	public static final String parent_jed_14 = "Łódź";
	public static final String level_jed_14 = "Jednostka organizacyjna urzędu miasta";
	public static final String typ_jed_14 = "Jednostka budżetowa";
	public static final String regon_jed_14 = "123456789";
	/**
	 * Sets 14 to 16 keep the set 1 REGON and NIP and vary only regon2. Here it has six digits,
	 * against five in set 3.
	 */
	public static final String regon2_jed_14 = "123456";
	public static final String nip_jed_14 = "7272512195";
	public static final String opis_jed_14 = "opis szkoła podstawowa";
	
	public static final String kod_jed_sp_15 = "SP_Zalesie 15";
	public static final String krotka_nazwa_jed_15 = "Szkoła Zalesie 15";
	public static final String nazwa_jed_15 = "Szkoła w Zalesiu 15";
	public static final String parent_jed_15 = "Łódź";
	public static final String level_jed_15 = "Jednostka organizacyjna urzędu miasta";
	public static final String typ_jed_15 = "Jednostka budżetowa";
	public static final String regon_jed_15 = "123456789";
	/**
	 * Five characters as in set 3, with letters in the last two places.
	 */
	public static final String regon2_jed_15 = "123ab";
	public static final String nip_jed_15 = "7272512195";
	public static final String opis_jed_15 = "opis szkoła podstawowa";
	
	public static final String kod_jed_sp_16 = "SP_Zalesie 16";
	public static final String krotka_nazwa_jed_16 = "Szkoła Zalesie 16";
	public static final String nazwa_jed_16 = "Szkoła w Zalesiu 16";
	public static final String parent_jed_16 = "Łódź";
	public static final String level_jed_16 = "Jednostka organizacyjna urzędu miasta";
	public static final String typ_jed_16 = "Jednostka budżetowa";
	public static final String regon_jed_16 = "123456789";
	/**
	 * Five characters, ending in a dot.
	 */
	public static final String regon2_jed_16 = "1234.";
	public static final String nip_jed_16 = "7272512195";
	public static final String opis_jed_16 = "opis szkoła podstawowa";
	
	public static final String kod_jed_sp_17 = "SP_Zalesie 17";
	/**
	 * A short name much longer than any other set's short name. The rest of set 17 repeats the set
	 * 1 numbers and adds the five-digit regon2.
	 */
	public static final String krotka_nazwa_jed_17 = "Szkoła Zalesie 17 Szkoła podstawowa nr 1 imienia tadeusza adama kowalskiego";
	public static final String nazwa_jed_17 = "Szkoła w Zalesiu 17";
	public static final String parent_jed_17 = "Łódź";
	public static final String level_jed_17 = "Jednostka organizacyjna urzędu miasta";
	public static final String typ_jed_17 = "Jednostka budżetowa";
	public static final String regon_jed_17 = "123456789";
	public static final String regon2_jed_17 = "12345";
	public static final String nip_jed_17 = "7272512195";
	public static final String opis_jed_17 = "opis szkoła podstawowa";
	
	
}
