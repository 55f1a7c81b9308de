/*
 * Holds two groups of string constants: id_ values, and txt_ values with the Polish captions of
 * the administration, unit register and financial report menu entries.
 */
package Properties;

public class Menu {

	public static final String id_administration = "administration";
	public static final String id_administration_users = "administration_users";
	public static final String id_logout = "logout";
	
	public static final String txt_administracha = "Administracja";
	public static final String txt_zarzadzanie_uzytk = "Zarządzanie użytkownikami";
	public static final String txt_jednostki = "Jednostki Organizacyjne";
	public static final String txt_kartoteka_jednostki = "Kartoteka jednostek";
	public static final String txt_sprawozdania = "Sprawozdania";
	public static final String txt_sprawozdania_finansowe = "Sprawozdania finansowe";
	
	
	
}
