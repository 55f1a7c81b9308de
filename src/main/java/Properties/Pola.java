/*
 * Maps form inputs to their element id or name strings for the login panel, the new-user and
 * password-change forms, and the unit form.
 */
package Properties;

public class Pola {
	
		//PANEL LOGOWANIA
	
	
	public static final String id_login = "login";
	public static final String id_password = "password";
			
	public static final String panel_logowania = "paneltw";

	/**
	 * These repeat values defined above: new_login matches id_login, and new_passwordchanged
	 * matches both new_password and id_password.
	 */
	public static final String new_login = "login";
	public static final String new_password = "password";
	public static final String new_repeatedPass = "repeatedPass";
	
	public static final String current_password = "currentPassword";
	public static final String new_passwordchanged = "password";
	public static final String repeatedPass = "repeatedPass";
	
	/**
	 * Parent, level and type use dotted names ending in .id, unlike the plain names of the other
	 * unit fields.
	 */
	public static final String Kod_jednostki = "code";
	public static final String Krótka_nazwa_jed = "shortName";
	public static final String nazwa_jed = "name";
	public static final String parent_jed = "parent.id";
	public static final String level_jed = "level.id";
	public static final String typ_jed = "type.id";
	
	/**
	 * These two ids follow the is-prefix pattern used for yes-or-no form fields.
	 */
	public static final String Rdw_jed = "isRdw";
	public static final String WN_jed = "isWn";
	
	public static final String regon_jed = "regon";
	public static final String regon2_jed = "regon2";
	public static final String nip_jed = "nip";
	public static final String opis_jed = "description";
	
}
