/*
 * Holds the start URLs for the tests: a fixed local address, plus a server address read from the
 * cesarz.server system property, with a built-in default.
 */
package Properties;

public class Instancje {

	// -------------------------- INSTANCJE	-----------------------------------
		// LOKALNA INSTALACJA		[localhost]
		public static final String HTTP_LOCALHOST_4200_HOME = "http://localhost:4200/#/home";
		// NA SERWERZE
		public static final String HTTP_SERVER = System.getProperty("cesarz.server", "http://192.168.1.204:8080/#/login?url=%2Fhome");
	
}
