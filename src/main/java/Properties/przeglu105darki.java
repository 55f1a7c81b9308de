/*
 * Four absolute Windows paths to browser driver executables, one each for Chrome, Opera, Internet
 * Explorer and Firefox, held as shared constants.
 */
package Properties;

public class przeglu105darki {
	
	/**
	 * Fixed paths only resolve on a machine with exactly this directory layout on drive d.
	 */
	public final static String chrome = "d:/Dostawca_instalacje/cesarz/Selenium/develop/cesarz-selenium/chromedriver.exe";
	public final static String opera = "d:/Dostawca_instalacje/cesarz/Selenium/develop/cesarz-selenium/operadriver.exe";
	public final static String IE = "d:/Dostawca_instalacje/cesarz/Selenium/develop/cesarz-selenium/IEdriverServer.exe";
	public final static String firefox = "d:/Dostawca_instalacje/cesarz/Selenium/develop/cesarz-selenium/geckodriver.exe";

}
