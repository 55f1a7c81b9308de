/*
 * Holds the report caption "Bilans" as the constant BILJ.
 */
package Properties;

public class Sprawozdania {

	public static final String BILJ = "Bilans";
	
	
}
