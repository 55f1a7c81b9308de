/*
 * Button locators. The zapisz value has a CSS selector form, and pokaz_jed and otworz_sprawozdanie
 * share one value.
 */
package Properties;

public class Przyciski {
		//Przyciski
		public static final String send = "send";
		public static final String add_user = "toolbar-button-addUser";
		public static final String zapisz = "button.btn.btn-success";
		public static final String dodaj_jed = "toolbar-button-navigateToCreateUnit";
		public static final String pokaz_jed = "toolbar-button-openSelected";
		public static final String otworz_sprawozdanie = "toolbar-button-openSelected";
		
		
}
