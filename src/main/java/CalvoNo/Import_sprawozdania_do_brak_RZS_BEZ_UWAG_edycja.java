/*
 * A JUnit 4 Selenium test drives a locally served web app in Firefox: it logs in, opens the
 * financial statements list, uploads an XML statement file through the import dialog, and checks
 * every position of the profit and loss tab against fixed expected text. It then submits the
 * document, softly checks for a success banner, and deletes the imported statement so a later run
 * starts from the same data. setUp creates the driver that the test and helpers all share, and
 * tearDown quits it, then turns collected soft failures into a test failure.
 */
package CalvoNo;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.firefox.FirefoxDriver;

// import załącznika , który nie posiada uwag RZS
public class Import_sprawozdania_do_brak_RZS_BEZ_UWAG_edycja {
  /**
   * Shared by the test and every helper; it is created anew in setUp before each test and closed
   * in tearDown.
   */
  private WebDriver driver;
  /**
   * Root of the app under test; page paths are appended to it.
   */
  private String baseUrl;
  /**
   * Read by closeAlertAndGetItsText to choose accept or dismiss, then reset to true after each
   * use, so a false value lasts for one alert only.
   */
  private boolean acceptNextAlert = true;
  /**
   * Collects soft assertion failures so the test can go on past them; tearDown reports them all at
   * once.
   */
  private StringBuffer verificationErrors = new StringBuffer();

  /**
   * JUnit runs this before each test, so every test gets a fresh browser session.
   */
  @Before
  public void setUp() throws Exception {
    driver = new FirefoxDriver();
    baseUrl = "http://localhost:4200/";
    // Every findElement call below retries for up to 30 seconds before it throws
    // NoSuchElementException, so missing elements fail slowly rather than at once.
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
  }

  /**
   * Runs as one fixed sequence; each step relies on the page state left by the one before, so
   * reordering steps breaks the later lookups.
   */
  @Test
  public void testUntitled2() throws Exception {
		//login
    driver.get(baseUrl + "/#/login?url=%2Fhome");
    // Fields are cleared first so typed text replaces any prefilled or autofilled value instead of
    // being appended.
    driver.findElement(By.id("login")).clear();
    driver.findElement(By.id("login")).sendKeys("admin");
    driver.findElement(By.id("password")).clear();
    driver.findElement(By.id("password")).sendKeys("admin");
    driver.findElement(By.id("send")).click();
		//linki do opcji z menu
    driver.findElement(By.linkText("Sprawozdania")).click();
	driver.findElement(By.linkText("Sprawozdania finansowe")).click();
	// Fixed pauses give the page time to render; the implicit wait only covers elements that are
	// absent, not ones that are present but not yet ready.
	Thread.sleep( 2000);
	
	//przycisk importu na pasku narzędzi
	driver.findElement(By.id("toolbar-button-onImport")).click();
	//import pliku do Bestii z podaniem sciezki
	driver.findElement(By.id("openFileToImportStatementFromBestia")).clear();
	// The relative path resolves against the JVM working directory, and the file input needs an
	// absolute path, so the test must run from the directory that contains the import folder.
	driver.findElement(By.id("openFileToImportStatementFromBestia")).sendKeys(new File("import/2017_UM__F-Rzs_BEZ_UWAG.xml").getAbsolutePath());
	Thread.sleep(1000);
	//import zatwierdzenie
	driver.findElement(By.cssSelector("button.btn.btn-success")).click();
	// The longest pause, left for the server to process the upload before the result message can
	// be closed.
	Thread.sleep(10000);
	//zamknięcie komunikatu o wynikach importu
	driver.findElement(By.cssSelector("button.close")).click();
	//wejście na zakładkę z rachunkiem zysków i strat
	Thread.sleep(2000);
	// The tab is located by an id that contains spaces, so By.id must match that exact text,
	// spaces and Polish letters included.
	driver.findElement(By.id("Rachunek zysków i strat")).click();
	//otwarcie zaznaczonego sprawozdania
	driver.findElement(By.id("toolbar-button-openSelected")).click();
	//pobrane wartości do assertów
	String tmp_0 = driver.findElement(By.id("POZ|P-A|K-P")).getAttribute("value");
	// Values are compared as displayed strings with a comma decimal separator, so a change in
	// number formatting fails these checks even when the amounts are the same. The leaf positions
	// hold consecutive values in P, K order, 1,00 and 2,00 for A.I up to 55,00 and 56,00 for M.
	Assert.assertEquals("36,00", tmp_0);

	String tmp_1 = driver.findElement(By.id("POZ|P-A|K-K")).getAttribute("value");
	Assert.assertEquals("42,00", tmp_1);

	String tmp_2 = driver.findElement(By.id("POZ|P-A.I|K-P")).getAttribute("value");
	Assert.assertEquals("1,00", tmp_2);

	String tmp_3= driver.findElement(By.id("POZ|P-A.I|K-K")).getAttribute("value");
	Assert.assertEquals("2,00", tmp_3);

	String tmp_4 = driver.findElement(By.id("POZ|P-A.II|K-P")).getAttribute("value");
	Assert.assertEquals("3,00", tmp_4);

	String tmp_5 = driver.findElement(By.id("POZ|P-A.II|K-K")).getAttribute("value");
	Assert.assertEquals("4,00", tmp_5);

	String tmp_6 = driver.findElement(By.id("POZ|P-A.III|K-P")).getAttribute("value");
	Assert.assertEquals("5,00", tmp_6);

	String tmp_7 = driver.findElement(By.id("POZ|P-A.III|K-K")).getAttribute("value");
	Assert.assertEquals("6,00", tmp_7);

	String tmp_8 = driver.findElement(By.id("POZ|P-A.IV|K-P")).getAttribute("value");
	Assert.assertEquals("7,00", tmp_8);

	String tmp_9 = driver.findElement(By.id("POZ|P-A.IV|K-K")).getAttribute("value");
	Assert.assertEquals("8,00", tmp_9);

	String tmp_10 = driver.findElement(By.id("POZ|P-A.V|K-P")).getAttribute("value");
	Assert.assertEquals("9,00", tmp_10);

	String tmp_11 = driver.findElement(By.id("POZ|P-A.V|K-K")).getAttribute("value");
	Assert.assertEquals("10,00", tmp_11);

	String tmp_12 = driver.findElement(By.id("POZ|P-A.VI|K-P")).getAttribute("value");
	Assert.assertEquals("11,00", tmp_12);

	String tmp_13 = driver.findElement(By.id("POZ|P-A.VI|K-K")).getAttribute("value");
	Assert.assertEquals("12,00", tmp_13);

	// The expected B totals are sums of their ten leaves: 13+15+…+31 = 220 for P and 14+16+…+32 =
	// 230 for K.
	String tmp_14 = driver.findElement(By.id("POZ|P-B|K-P")).getAttribute("value");
	Assert.assertEquals("220,00", tmp_14);

	String tmp_15 = driver.findElement(By.id("POZ|P-B|K-K")).getAttribute("value");
	Assert.assertEquals("230,00", tmp_15);

	String tmp_16 = driver.findElement(By.id("POZ|P-B.I|K-P")).getAttribute("value");
	Assert.assertEquals("13,00", tmp_16);

	String tmp_17 = driver.findElement(By.id("POZ|P-B.I|K-K")).getAttribute("value");
	Assert.assertEquals("14,00", tmp_17);

	String tmp_18 = driver.findElement(By.id("POZ|P-B.II|K-P")).getAttribute("value");
	Assert.assertEquals("15,00", tmp_18);

	String tmp_19 = driver.findElement(By.id("POZ|P-B.II|K-K")).getAttribute("value");
	Assert.assertEquals("16,00", tmp_19);

	String tmp_20 = driver.findElement(By.id("POZ|P-B.III|K-P")).getAttribute("value");
	Assert.assertEquals("17,00", tmp_20);

	String tmp_21 = driver.findElement(By.id("POZ|P-B.III|K-K")).getAttribute("value");
	Assert.assertEquals("18,00", tmp_21);

	String tmp_22 = driver.findElement(By.id("POZ|P-B.IV|K-P")).getAttribute("value");
	Assert.assertEquals("19,00", tmp_22);

	String tmp_23 = driver.findElement(By.id("POZ|P-B.IV|K-K")).getAttribute("value");
	Assert.assertEquals("20,00", tmp_23);

	String tmp_24 = driver.findElement(By.id("POZ|P-B.V|K-P")).getAttribute("value");
	Assert.assertEquals("21,00", tmp_24);

	String tmp_25 = driver.findElement(By.id("POZ|P-B.V|K-K")).getAttribute("value");
	Assert.assertEquals("22,00", tmp_25);

	String tmp_26 = driver.findElement(By.id("POZ|P-B.VI|K-P")).getAttribute("value");
	Assert.assertEquals("23,00", tmp_26);

	String tmp_27 = driver.findElement(By.id("POZ|P-B.VI|K-K")).getAttribute("value");
	Assert.assertEquals("24,00", tmp_27);

	String tmp_28 = driver.findElement(By.id("POZ|P-B.VII|K-P")).getAttribute("value");
	Assert.assertEquals("25,00", tmp_28);

	String tmp_29 = driver.findElement(By.id("POZ|P-B.VII|K-K")).getAttribute("value");
	Assert.assertEquals("26,00", tmp_29);

	String tmp_30 = driver.findElement(By.id("POZ|P-B.VIII|K-P")).getAttribute("value");
	Assert.assertEquals("27,00", tmp_30);

	String tmp_31 = driver.findElement(By.id("POZ|P-B.VIII|K-K")).getAttribute("value");
	Assert.assertEquals("28,00", tmp_31);

	String tmp_32 = driver.findElement(By.id("POZ|P-B.IX|K-P")).getAttribute("value");
	Assert.assertEquals("29,00", tmp_32);

	String tmp_33 = driver.findElement(By.id("POZ|P-B.IX|K-K")).getAttribute("value");
	Assert.assertEquals("30,00", tmp_33);

	String tmp_34 = driver.findElement(By.id("POZ|P-B.X|K-P")).getAttribute("value");
	Assert.assertEquals("31,00", tmp_34);

	String tmp_35 = driver.findElement(By.id("POZ|P-B.X|K-K")).getAttribute("value");
	Assert.assertEquals("32,00", tmp_35);

	// The expected C equals A minus B: 36 − 220 = −184 for P and 42 − 230 = −188 for K.
	String tmp_36 = driver.findElement(By.id("POZ|P-C|K-P")).getAttribute("value");
	Assert.assertEquals("-184,00", tmp_36);

	String tmp_37 = driver.findElement(By.id("POZ|P-C|K-K")).getAttribute("value");
	Assert.assertEquals("-188,00", tmp_37);

	String tmp_38 = driver.findElement(By.id("POZ|P-D|K-P")).getAttribute("value");
	Assert.assertEquals("105,00", tmp_38);

	String tmp_39 = driver.findElement(By.id("POZ|P-D|K-K")).getAttribute("value");
	Assert.assertEquals("108,00", tmp_39);

	String tmp_40 = driver.findElement(By.id("POZ|P-D.I|K-P")).getAttribute("value");
	Assert.assertEquals("33,00", tmp_40);

	String tmp_41 = driver.findElement(By.id("POZ|P-D.I|K-K")).getAttribute("value");
	Assert.assertEquals("34,00", tmp_41);

	String tmp_42 = driver.findElement(By.id("POZ|P-D.II|K-P")).getAttribute("value");
	Assert.assertEquals("35,00", tmp_42);

	String tmp_43 = driver.findElement(By.id("POZ|P-D.II|K-K")).getAttribute("value");
	Assert.assertEquals("36,00", tmp_43);

	String tmp_44 = driver.findElement(By.id("POZ|P-D.III|K-P")).getAttribute("value");
	Assert.assertEquals("37,00", tmp_44);

	String tmp_45 = driver.findElement(By.id("POZ|P-D.III|K-K")).getAttribute("value");
	Assert.assertEquals("38,00", tmp_45);

	String tmp_46 = driver.findElement(By.id("POZ|P-E|K-P")).getAttribute("value");
	Assert.assertEquals("80,00", tmp_46);

	String tmp_47 = driver.findElement(By.id("POZ|P-E|K-K")).getAttribute("value");
	Assert.assertEquals("82,00", tmp_47);

	String tmp_48 = driver.findElement(By.id("POZ|P-E.I|K-P")).getAttribute("value");
	Assert.assertEquals("39,00", tmp_48);

	String tmp_49 = driver.findElement(By.id("POZ|P-E.I|K-K")).getAttribute("value");
	Assert.assertEquals("40,00", tmp_49);

	String tmp_50 = driver.findElement(By.id("POZ|P-E.II|K-P")).getAttribute("value");
	Assert.assertEquals("41,00", tmp_50);

	String tmp_51 = driver.findElement(By.id("POZ|P-E.II|K-K")).getAttribute("value");
	Assert.assertEquals("42,00", tmp_51);

	// The expected F equals C plus D minus E: −184 + 105 − 80 = −159 for P and −188 + 108 − 82 =
	// −162 for K.
	String tmp_52 = driver.findElement(By.id("POZ|P-F|K-P")).getAttribute("value");
	Assert.assertEquals("-159,00", tmp_52);

	String tmp_53 = driver.findElement(By.id("POZ|P-F|K-K")).getAttribute("value");
	Assert.assertEquals("-162,00", tmp_53);

	String tmp_54 = driver.findElement(By.id("POZ|P-G|K-P")).getAttribute("value");
	Assert.assertEquals("135,00", tmp_54);

	String tmp_55 = driver.findElement(By.id("POZ|P-G|K-K")).getAttribute("value");
	Assert.assertEquals("138,00", tmp_55);

	String tmp_56 = driver.findElement(By.id("POZ|P-G.I|K-P")).getAttribute("value");
	Assert.assertEquals("43,00", tmp_56);

	String tmp_57 = driver.findElement(By.id("POZ|P-G.I|K-K")).getAttribute("value");
	Assert.assertEquals("44,00", tmp_57);

	String tmp_58 = driver.findElement(By.id("POZ|P-G.II|K-P")).getAttribute("value");
	Assert.assertEquals("45,00", tmp_58);

	String tmp_59 = driver.findElement(By.id("POZ|P-G.II|K-K")).getAttribute("value");
	Assert.assertEquals("46,00", tmp_59);

	String tmp_60 = driver.findElement(By.id("POZ|P-G.III|K-P")).getAttribute("value");
	Assert.assertEquals("47,00", tmp_60);

	String tmp_61 = driver.findElement(By.id("POZ|P-G.III|K-K")).getAttribute("value");
	Assert.assertEquals("48,00", tmp_61);

	String tmp_62 = driver.findElement(By.id("POZ|P-H|K-P")).getAttribute("value");
	Assert.assertEquals("100,00", tmp_62);

	String tmp_63 = driver.findElement(By.id("POZ|P-H|K-K")).getAttribute("value");
	Assert.assertEquals("102,00", tmp_63);

	String tmp_64 = driver.findElement(By.id("POZ|P-H.I|K-P")).getAttribute("value");
	Assert.assertEquals("49,00", tmp_64);

	String tmp_65 = driver.findElement(By.id("POZ|P-H.I|K-K")).getAttribute("value");
	Assert.assertEquals("50,00", tmp_65);

	String tmp_66 = driver.findElement(By.id("POZ|P-H.II|K-P")).getAttribute("value");
	Assert.assertEquals("51,00", tmp_66);

	String tmp_67 = driver.findElement(By.id("POZ|P-H.II|K-K")).getAttribute("value");
	Assert.assertEquals("52,00", tmp_67);

	// The expected K equals F plus G minus H: −159 + 135 − 100 = −124 for P and −162 + 138 − 102 =
	// −126 for K.
	String tmp_68 = driver.findElement(By.id("POZ|P-K|K-P")).getAttribute("value");
	Assert.assertEquals("-124,00", tmp_68);

	String tmp_69 = driver.findElement(By.id("POZ|P-K|K-K")).getAttribute("value");
	Assert.assertEquals("-126,00", tmp_69);

	String tmp_70 = driver.findElement(By.id("POZ|P-L|K-P")).getAttribute("value");
	Assert.assertEquals("53,00", tmp_70);

	String tmp_71 = driver.findElement(By.id("POZ|P-L|K-K")).getAttribute("value");
	Assert.assertEquals("54,00", tmp_71);

	String tmp_72 = driver.findElement(By.id("POZ|P-M|K-P")).getAttribute("value");
	Assert.assertEquals("55,00", tmp_72);

	String tmp_73 = driver.findElement(By.id("POZ|P-M|K-K")).getAttribute("value");
	Assert.assertEquals("56,00", tmp_73);

	// The expected N equals K minus L minus M: −124 − 53 − 55 = −232 for P and −126 − 54 − 56 =
	// −236 for K.
	String tmp_74 = driver.findElement(By.id("POZ|P-N|K-P")).getAttribute("value");
	Assert.assertEquals("-232,00", tmp_74);

	String tmp_75 = driver.findElement(By.id("POZ|P-N|K-K")).getAttribute("value");
	Assert.assertEquals("-236,00", tmp_75);



	//wysłanie dokumentu
	driver.findElement(By.id("toolbar-button-onSubmit")).click();
	// This pause must cover the submit round trip, or the success banner may not be shown yet when
	// it is checked.
	Thread.sleep( 3000);
	//sprawdzenie komunikatu o powodzeniu wysłania
	try {
      // A soft check: a missing banner is recorded and the test goes on, so the delete below still
      // runs and the imported data is removed.
      Assert.assertTrue(isElementPresent(By.cssSelector("div.alert.alert-success")));
    } catch (Error e) {
      verificationErrors.append(e.toString());
    }
	Thread.sleep( 500);
	//usunięcie importowanego sprawdozdania
	driver.findElement(By.id("toolbar-button-onDelete")).click();
	Thread.sleep( 500);
	// Confirms the delete in the dialog; without this click the statement stays and the next
	// import meets existing data.
	driver.findElement(By.cssSelector("button.btn.btn-warning")).click();
	// Gives the delete time to finish before tearDown closes the browser.
	Thread.sleep( 1000);
  }

  /**
   * JUnit runs this after each test, even when the test throws.
   */
  @After
  public void tearDown() throws Exception {
    // Quitting first closes the browser even when the soft failures below make this method fail.
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    // An empty buffer means every soft check passed; otherwise all recorded messages are reported
    // together as one failure.
    if (!"".equals(verificationErrorString)) {
      Assert.fail(verificationErrorString);
    }
  }

  /**
   * Turns a lookup exception into a boolean; because of the implicit wait, a false result comes
   * only after up to 30 seconds.
   */
  private boolean isElementPresent(By by) {
    try {
      driver.findElement(by);
      return true;
    } catch (NoSuchElementException e) {
      return false;
    }
  }

  /**
   * Returns true if switching to an alert succeeds and false when the driver reports that no alert
   * is open.
   */
  private boolean isAlertPresent() {
    try {
      driver.switchTo().alert();
      return true;
    } catch (NoAlertPresentException e) {
      return false;
    }
  }

  /**
   * Reads the open alert's text, then accepts or dismisses it according to acceptNextAlert; with
   * no alert open, the exception from switchTo propagates to the caller.
   */
  private String closeAlertAndGetItsText() {
    try {
      Alert alert = driver.switchTo().alert();
      String alertText = alert.getText();
      if (acceptNextAlert) {
        alert.accept();
      } else {
        alert.dismiss();
      }
      return alertText;
    } finally {
      // Runs even when no alert was found, so the accept default is restored in every case.
      acceptNextAlert = true;
    }
  }
}
