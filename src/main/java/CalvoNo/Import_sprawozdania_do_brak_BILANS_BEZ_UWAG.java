/*
 * Drives a browser through an end-to-end check of a web application's statement import. It logs
 * in, imports an XML statement file and opens its balance sheet. It then compares every asset and
 * liability field with fixed expected strings and deletes the statement. JUnit calls setUp before
 * the single test method to create the Firefox driver, and tearDown afterwards to quit it and fail
 * on any collected verification messages. The driver field is the state all methods share, and
 * screen changes between steps are covered by fixed sleeps.
 */
package CalvoNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.firefox.FirefoxDriver;

/**
 * Holds one test method; JUnit 4 builds a fresh instance for each test, so every field starts from
 * its initializer each run.
 */
public class Import_sprawozdania_do_brak_BILANS_BEZ_UWAG {
  /**
   * Null until setUp assigns it, so no method may use it before setUp has run.
   */
  private WebDriver driver;
  private String baseUrl;
  /**
   * Decides whether closeAlertAndGetItsText accepts or dismisses the alert it handles; that method
   * resets it to true after every call, so setting it false affects only one alert.
   */
  private boolean acceptNextAlert = true;
  /**
   * Starts empty, and tearDown treats an empty buffer as success; any text placed here makes
   * tearDown fail the test after the browser has been closed.
   */
  private StringBuffer verificationErrors = new StringBuffer();

  /**
   * Runs before each test, so every test gets its own browser session.
   */
  @Before
  public void setUp() throws Exception {
    // FirefoxDriver needs Firefox and its matching driver to be available on the machine running
    // the test.
    driver = new FirefoxDriver();
    // Every page address in the test is built by appending a route to this base.
    baseUrl = "http://localhost:4200/";
    // With this implicit wait, each findElement keeps polling for up to 30 seconds before throwing
    // NoSuchElementException, so a missing element stalls a step for that long instead of failing
    // at once.
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
  }

  /**
   * Performs one import scenario in a fixed order; each step needs the screen the previous step
   * left open, so steps cannot be reordered or run on their own.
   */
  @Test
  public void testUntitled2() throws Exception {
    // The login route carries url=%2Fhome, the percent-encoded form of /home, as its query
    // parameter.
    driver.get(baseUrl + "/#/login?url=%2Fhome");
    
    // Clearing first makes the typed text replace any prefilled value instead of being appended to
    // it; the password field below is handled the same way.
    driver.findElement(By.id("login")).clear();
    driver.findElement(By.id("login")).sendKeys("admin");
    
    driver.findElement(By.id("password")).clear();
    driver.findElement(By.id("password")).sendKeys("admin");
    
    // After the form is submitted, the next lookup relies on the implicit wait to cover the time
    // the login takes.
    driver.findElement(By.id("send")).click();
    // Navigation uses visible link text, so renaming or translating these menu labels breaks the
    // lookup.
    driver.findElement(By.linkText("Sprawozdania")).click();
    driver.findElement(By.linkText("Sprawozdania finansowe")).click();
    
    // The implicit wait only waits for an element to exist in the page, not for the view to finish
    // loading; this fixed pause gives the statements view time to settle before the toolbar button
    // is clicked.
    Thread.sleep(2000);
    
    // Opens the import dialog; the file input used next is looked up only after this click.
    driver.findElement(By.id("toolbar-button-onImport")).click();
    // For a file input, sendKeys passes a file path to the browser rather than typing text.
    driver.findElement(By.id("openFileToImportStatementFromBestia")).clear();
    // getAbsolutePath resolves the relative path against the JVM working directory, so the test
    // must be started from the folder that contains import/.
    driver.findElement(By.id("openFileToImportStatementFromBestia")).sendKeys(new File("import/2017_UM__B-Jed_BEZ_UWAG.xml").getAbsolutePath());
    
    // This pause separates choosing the file from confirming the import, and the confirm button is
    // then found by its style classes alone.
    Thread.sleep(1000);
    
    // findElement with a CSS selector returns the first matching button in document order, so any
    // earlier success-styled button on the page would be clicked instead.
    driver.findElement(By.cssSelector("button.btn.btn-success")).click();
    
    // The ten-second pause is the only wait for the import itself; no element is checked to
    // confirm it finished, so the following steps assume it has.
    Thread.sleep(10000);
    
    // Closes the dialog left after the import, again taking the first element that matches the
    // selector.
    driver.findElement(By.cssSelector("button.close")).click();
    
    // Gives the view time after the dialog closes before the element with id Bilans is looked up.
    Thread.sleep(2000);
    
    // The assertions below read fields from the view reached through these two clicks, so both
    // must succeed first.
    driver.findElement(By.id("Bilans")).click();
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    
    //    
    // Sprawdzenie poprawności bilansu zaimportowanego sprawozdania (ww. plik).
    // Oczekiwane dane bilansu:
    // Aktywa bilansu
    // Aktywa, Poz. A			 		WN				ON
	// Aktywa trwałe, Poz. A.I		   	WN+ON			    1	    		2
	// Wartości niematerialne...,A.II	WN+ON				70	    		77
	// Koszty zakończonych prac...,A.II.1	WN+ON			40	    		45
	// Koszty zakończonych prac,A.II.1.1		WN+ON		4	    		5
	// Inne koszty zakończonych prac,A.II.1.2	WN+ON		6	    		7
	// Zaliczki na niematerialne...,A.II.1.3	WN+ON		8	    		9
	// Wartość firmy,A.II.1.4					WN+ON		10	    	    11
	// Inne wartości firmy,A.II.1.5				WN+ON		12	    		13
	// Koncesje, patenty, licencje..., A.II.2	WN+ON		14	    		15
	// Pozostałe wartości niemater..., A.II.3	WN+ON		16	    		17
	// Zaliczki na wartości niemater.., A.III	WN+ON		18	    		19
	// Rzeczowe aktywa trwałe,A.IV				WN+ON		66	    		69
	// Środki trwałe,A.IV.1						WN+ON		20	    		21
	// Urządzenia techniczne i maszyny,A.IV.2	WN+ON		22	    		23
	// Środki transportu, A.IV.3				WN+ON		24	    		25
	// Inne rzekczowe aktywa trwałe, A.V		WN+ON		26	    		27
	// Aktywa obrotowe, B						WN+ON		748	    		765
	// Zapasy,B.I								WN+ON		124	    		128
	// Materiały,B.I.1							WN+ON		28	    		29
	// Półprodukty i produkty w toku,B.I.2		WN+ON		30	    		31
	// Produkty gotowe,B.I.3					WN+ON		32	    		33
	// Towary, B.I.4							WN+ON		34	    		35
	// Należności krótkoterminowe,B.II			WN+ON		200	    		205
	// Należności od jednostek...,B.II.1		WN+ON		36	    		37
	// Należności od pozostałych...,B.II.2		WN+ON		38	    		39
	// Należne wpłaty na kap.(fundusz)...,B.II.3	WN+ON	40	    		41
	// Inne, B.II.4								WN+ON		42	    		43
	// Dochody budżetowe,B.II.5					WN+ON		44	    		45
	// Inwestycje krótkoterminowe,B.III			WN+ON		364	    		371
	// Krótkoterminowe aktywa finansowe,B.III.1	WN+ON		46	    		47
	// Jednostki jednostki powiązane,B.III.2	WN+ON		48	    		49
	// Inne jednostki,B.III.3					WN+ON		50	    		51
	// Środki pieniężne...,B.III.4				WN+ON		52	    		53
	// Inne,B.III.5								WN+ON		54	    		55
	// Inne inwestycje krótkoterminowe,B.III.6	WN+ON		56	    		57
    // Dochody budżetowe,B.III.7				WN+ON		58	    		59
    // Krótk.rozli.międzyokresowe,B.IV			WN+ON		60	    		61
    // Suma Aktywów	 							WN+ON		929	    		959
    
    
    assertEquals("181,00",            driver.findElement(By.id("AKT|P-A|K-P")).getAttribute("value"));
	// Each asset field id joins AKT, a position code and one of two columns, K-P or K-K. Its value
	// attribute is compared as an exact string with a comma decimal separator and two decimals.
	// The expected totals agree with their parts: position A is 1 + 70 + 18 + 66 + 26 = 181 in K-P
	// and 2 + 77 + 19 + 69 + 27 = 194 in K-K.
	assertEquals("194,00",            driver.findElement(By.id("AKT|P-A|K-K")).getAttribute("value"));
	assertEquals("1,00",              driver.findElement(By.id("AKT|P-A.I|K-P")).getAttribute("value"));
	assertEquals("2,00",              driver.findElement(By.id("AKT|P-A.I|K-K")).getAttribute("value"));
	// A.II is 40 + 14 + 16 = 70, and A.II.1 inside it is 4 + 6 + 8 + 10 + 12 = 40; in K-K the same
	// sums give 45 + 15 + 17 = 77 and 5 + 7 + 9 + 11 + 13 = 45.
	assertEquals("70,00",             driver.findElement(By.id("AKT|P-A.II|K-P")).getAttribute("value"));
	assertEquals("77,00",             driver.findElement(By.id("AKT|P-A.II|K-K")).getAttribute("value"));
	assertEquals("40,00",             driver.findElement(By.id("AKT|P-A.II.1|K-P")).getAttribute("value"));
	assertEquals("45,00",              driver.findElement(By.id("AKT|P-A.II.1|K-K")).getAttribute("value"));
	assertEquals("4,00",              driver.findElement(By.id("AKT|P-A.II.1.1|K-P")).getAttribute("value"));
	assertEquals("5,00",              driver.findElement(By.id("AKT|P-A.II.1.1|K-K")).getAttribute("value"));
	assertEquals("6,00",              driver.findElement(By.id("AKT|P-A.II.1.2|K-P")).getAttribute("value"));
	assertEquals("7,00",              driver.findElement(By.id("AKT|P-A.II.1.2|K-K")).getAttribute("value"));
	assertEquals("8,00",              driver.findElement(By.id("AKT|P-A.II.1.3|K-P")).getAttribute("value"));
	assertEquals("9,00",              driver.findElement(By.id("AKT|P-A.II.1.3|K-K")).getAttribute("value"));
	assertEquals("10,00",             driver.findElement(By.id("AKT|P-A.II.1.4|K-P")).getAttribute("value"));
	assertEquals("11,00",             driver.findElement(By.id("AKT|P-A.II.1.4|K-K")).getAttribute("value"));
	assertEquals("12,00",             driver.findElement(By.id("AKT|P-A.II.1.5|K-P")).getAttribute("value"));
	assertEquals("13,00",             driver.findElement(By.id("AKT|P-A.II.1.5|K-K")).getAttribute("value"));
	assertEquals("14,00",             driver.findElement(By.id("AKT|P-A.II.2|K-P")).getAttribute("value"));
	assertEquals("15,00",             driver.findElement(By.id("AKT|P-A.II.2|K-K")).getAttribute("value"));
	assertEquals("16,00",             driver.findElement(By.id("AKT|P-A.II.3|K-P")).getAttribute("value"));
	assertEquals("17,00",             driver.findElement(By.id("AKT|P-A.II.3|K-K")).getAttribute("value"));
	assertEquals("18,00",             driver.findElement(By.id("AKT|P-A.III|K-P")).getAttribute("value"));
	assertEquals("19,00",             driver.findElement(By.id("AKT|P-A.III|K-K")).getAttribute("value"));
	// A.IV is 20 + 22 + 24 = 66 in K-P and 21 + 23 + 25 = 69 in K-K.
	assertEquals("66,00",             driver.findElement(By.id("AKT|P-A.IV|K-P")).getAttribute("value"));
	assertEquals("69,00",             driver.findElement(By.id("AKT|P-A.IV|K-K")).getAttribute("value"));
	assertEquals("20,00",             driver.findElement(By.id("AKT|P-A.IV.1|K-P")).getAttribute("value"));
	assertEquals("21,00",             driver.findElement(By.id("AKT|P-A.IV.1|K-K")).getAttribute("value"));
	assertEquals("22,00",             driver.findElement(By.id("AKT|P-A.IV.2|K-P")).getAttribute("value"));
	assertEquals("23,00",             driver.findElement(By.id("AKT|P-A.IV.2|K-K")).getAttribute("value"));
	assertEquals("24,00",             driver.findElement(By.id("AKT|P-A.IV.3|K-P")).getAttribute("value"));
	assertEquals("25,00",             driver.findElement(By.id("AKT|P-A.IV.3|K-K")).getAttribute("value"));	
	assertEquals("26,00",             driver.findElement(By.id("AKT|P-A.V|K-P")).getAttribute("value"));
	assertEquals("27,00",             driver.findElement(By.id("AKT|P-A.V|K-K")).getAttribute("value"));
	// B is B.I + B.II + B.III + B.IV, 124 + 200 + 364 + 60 = 748 in K-P and 128 + 205 + 371 + 61 =
	// 765 in K-K; B.I is 28 + 30 + 32 + 34 = 124 and B.II is 36 + 38 + 40 + 42 + 44 = 200.
	assertEquals("748,00",            driver.findElement(By.id("AKT|P-B|K-P")).getAttribute("value"));
	assertEquals("765,00",            driver.findElement(By.id("AKT|P-B|K-K")).getAttribute("value"));
	assertEquals("124,00",            driver.findElement(By.id("AKT|P-B.I|K-P")).getAttribute("value"));	
	assertEquals("128,00",            driver.findElement(By.id("AKT|P-B.I|K-K")).getAttribute("value"));
	assertEquals("28,00",             driver.findElement(By.id("AKT|P-B.I.1|K-P")).getAttribute("value"));
	assertEquals("29,00",             driver.findElement(By.id("AKT|P-B.I.1|K-K")).getAttribute("value"));
	assertEquals("30,00",             driver.findElement(By.id("AKT|P-B.I.2|K-P")).getAttribute("value"));
	assertEquals("31,00",             driver.findElement(By.id("AKT|P-B.I.2|K-K")).getAttribute("value"));
	assertEquals("32,00",             driver.findElement(By.id("AKT|P-B.I.3|K-P")).getAttribute("value"));	
	assertEquals("33,00",             driver.findElement(By.id("AKT|P-B.I.3|K-K")).getAttribute("value"));
	assertEquals("34,00",             driver.findElement(By.id("AKT|P-B.I.4|K-P")).getAttribute("value"));
	assertEquals("35,00",             driver.findElement(By.id("AKT|P-B.I.4|K-K")).getAttribute("value"));
	assertEquals("200,00",            driver.findElement(By.id("AKT|P-B.II|K-P")).getAttribute("value"));
	assertEquals("205,00",            driver.findElement(By.id("AKT|P-B.II|K-K")).getAttribute("value"));
	assertEquals("36,00",             driver.findElement(By.id("AKT|P-B.II.1|K-P")).getAttribute("value"));	
	assertEquals("37,00",             driver.findElement(By.id("AKT|P-B.II.1|K-K")).getAttribute("value"));
	assertEquals("38,00",             driver.findElement(By.id("AKT|P-B.II.2|K-P")).getAttribute("value"));
	assertEquals("39,00",             driver.findElement(By.id("AKT|P-B.II.2|K-K")).getAttribute("value"));
	assertEquals("40,00",             driver.findElement(By.id("AKT|P-B.II.3|K-P")).getAttribute("value"));
	assertEquals("41,00",             driver.findElement(By.id("AKT|P-B.II.3|K-K")).getAttribute("value"));
	assertEquals("42,00",             driver.findElement(By.id("AKT|P-B.II.4|K-P")).getAttribute("value"));
	assertEquals("43,00",             driver.findElement(By.id("AKT|P-B.II.4|K-K")).getAttribute("value"));
	assertEquals("44,00",             driver.findElement(By.id("AKT|P-B.II.5|K-P")).getAttribute("value"));
	assertEquals("45,00",             driver.findElement(By.id("AKT|P-B.II.5|K-K")).getAttribute("value"));
	// B.III sums its seven parts, 46 + 48 + 50 + 52 + 54 + 56 + 58 = 364.
	assertEquals("364,00",            driver.findElement(By.id("AKT|P-B.III|K-P")).getAttribute("value"));
	assertEquals("371,00",            driver.findElement(By.id("AKT|P-B.III|K-K")).getAttribute("value"));
	assertEquals("46,00",             driver.findElement(By.id("AKT|P-B.III.1|K-P")).getAttribute("value"));
	assertEquals("47,00",             driver.findElement(By.id("AKT|P-B.III.1|K-K")).getAttribute("value"));
	assertEquals("48,00",             driver.findElement(By.id("AKT|P-B.III.2|K-P")).getAttribute("value"));
	assertEquals("49,00",             driver.findElement(By.id("AKT|P-B.III.2|K-K")).getAttribute("value"));
	assertEquals("50,00",             driver.findElement(By.id("AKT|P-B.III.3|K-P")).getAttribute("value"));
	assertEquals("51,00",             driver.findElement(By.id("AKT|P-B.III.3|K-K")).getAttribute("value"));
	assertEquals("52,00",             driver.findElement(By.id("AKT|P-B.III.4|K-P")).getAttribute("value"));
	assertEquals("53,00",             driver.findElement(By.id("AKT|P-B.III.4|K-K")).getAttribute("value"));
	assertEquals("54,00",             driver.findElement(By.id("AKT|P-B.III.5|K-P")).getAttribute("value"));
	assertEquals("55,00",             driver.findElement(By.id("AKT|P-B.III.5|K-K")).getAttribute("value"));
	assertEquals("56,00",             driver.findElement(By.id("AKT|P-B.III.6|K-P")).getAttribute("value"));
	assertEquals("57,00",             driver.findElement(By.id("AKT|P-B.III.6|K-K")).getAttribute("value"));
	assertEquals("58,00",             driver.findElement(By.id("AKT|P-B.III.7|K-P")).getAttribute("value"));
	assertEquals("59,00",             driver.findElement(By.id("AKT|P-B.III.7|K-K")).getAttribute("value"));
	assertEquals("60,00",             driver.findElement(By.id("AKT|P-B.IV|K-P")).getAttribute("value"));
	assertEquals("61,00",             driver.findElement(By.id("AKT|P-B.IV|K-K")).getAttribute("value"));		
	// The expected asset total is A + B, 181 + 748 = 929 in K-P and 194 + 765 = 959 in K-K.
	assertEquals("929,00",            driver.findElement(By.id("AKT|P-SA|K-P")).getAttribute("value"));
	assertEquals("959,00",            driver.findElement(By.id("AKT|P-SA|K-K")).getAttribute("value"));

    // Przejście na drugą zakładkę bilansu (pasywa)
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/ul/li[2]/a/span")).click();

    //    
    // Sprawdzenie poprawności bilansu zaimportowanego sprawozdania (ww. plik).
    // Oczekiwane dane bilansu:
    // Pasywa bilansu
	// Kapitał (fundusz) własny, Poz. A		WN+ON				-6	    		-6
	// Kapitał (fundusz) podstawowy, A.I	WN+ON				62	    		63
	// Kapitał (fundusz) zapasowy, A.II	WN+ON				-2	    		-2
	// Z tytułu emisji, A.II.1	WN+ON						64	    		65
	// Dopłaty, A.II.2		WN+ON								66	    		67
	// Kapitał (fundusz), A.III		WN+ON						68	    		69
	// Zysk (strata) netto, A.IV		WN+ON					70	    		71
	// Odpisy z zysku netto w ciągu roku obrotowego, A.V	WN+ON	72	    		73
	// Kapitał (fundusz) z aktualizacji wyceny, B	WN+ON				74	    		75
	// Zobowiązania długoterminowe, C	WN+ON					756	    		765
	// Wobec jednostek powiązanych, C.I	WN+ON					76	    		77
	// Wobec pozostałych jednostek, C.II	WN+ON					588	    		595
	// Kredyty i pożyczki, C.II.1	WN+ON						78	    		79
	// Z tytułu emisji dłużnych papierów wartościowych, C.II.2	WN+ON	80	    	    81
	// Inne zobowiązania finansowe, C.II.3	WN+ON					82	    		83
	// Zobowiązania wekslowe, C.II.4	WN+ON						84	    		85
	// Inne, C.II.5		WN+ON										86	    		87
	// Fundusze specjalne, C.II.6	WN+ON							88	    		89
	// Rozliczenia międzyokresowe, C.II.7	WN+ON					90	    		91
	// Inne zobowiązania, C.III	WN+ON								92	    		93
	// Zobowiazania krótkoterminowe, D	WN+ON					190	    		192
	// Wobec jednostek powiązanych, D.1	WN+ON					94	    		95
	// Wobec pozostałych jednostek, D.2	WN+ON					96	    		97
	// Rezerwy na zobowiązania, E	WN+ON						198	    		200
	// Rezerwa na niewykorzystane urlopy, E.I	WN+ON			98	    		99
	// Pozostałe rezerwy, E.II	WN+ON							100	    		101
	// Pasywa razem, P-SP	WN+ON										1 212	   		1 226
    
    
	assertEquals("-6,00",             driver.findElement(By.id("PAS|P-A|K-P")).getAttribute("value"));
	// Liability ids use the PAS prefix with the same position and column scheme, and they are read
	// after the positional XPath above switched to the second tab; that path depends on the exact
	// nesting of the tab list, so a layout change breaks it.
	assertEquals("-6,00",             driver.findElement(By.id("PAS|P-A|K-K")).getAttribute("value"));
	assertEquals("62,00",             driver.findElement(By.id("PAS|P-A.I|K-P")).getAttribute("value"));		
	assertEquals("63,00",             driver.findElement(By.id("PAS|P-A.I|K-K")).getAttribute("value"));
	assertEquals("-2,00",             driver.findElement(By.id("PAS|P-A.II|K-P")).getAttribute("value"));		
	assertEquals("-2,00",             driver.findElement(By.id("PAS|P-A.II|K-K")).getAttribute("value"));	
	assertEquals("64,00",             driver.findElement(By.id("PAS|P-A.II.1|K-P")).getAttribute("value"));		
	assertEquals("65,00",             driver.findElement(By.id("PAS|P-A.II.1|K-K")).getAttribute("value"));	
	assertEquals("66,00",             driver.findElement(By.id("PAS|P-A.II.2|K-P")).getAttribute("value"));		
	assertEquals("67,00",             driver.findElement(By.id("PAS|P-A.II.2|K-K")).getAttribute("value"));	
	assertEquals("68,00",             driver.findElement(By.id("PAS|P-A.III|K-P")).getAttribute("value"));		
	assertEquals("69,00",             driver.findElement(By.id("PAS|P-A.III|K-K")).getAttribute("value"));	
	assertEquals("70,00",             driver.findElement(By.id("PAS|P-A.IV|K-P")).getAttribute("value"));	
	assertEquals("71,00",             driver.findElement(By.id("PAS|P-A.IV|K-K")).getAttribute("value"));	
	assertEquals("72,00",             driver.findElement(By.id("PAS|P-A.V|K-P")).getAttribute("value"));	
	assertEquals("73,00",             driver.findElement(By.id("PAS|P-A.V|K-K")).getAttribute("value"));	
	assertEquals("74,00",             driver.findElement(By.id("PAS|P-B|K-P")).getAttribute("value"));		
	assertEquals("75,00",             driver.findElement(By.id("PAS|P-B|K-K")).getAttribute("value"));
	// C is 76 + 588 + 92 = 756, where C.II is 78 + 80 + 82 + 84 + 86 + 88 + 90 = 588; in K-K the
	// sum is 77 + 595 + 93 = 765.
	assertEquals("756,00",            driver.findElement(By.id("PAS|P-C|K-P")).getAttribute("value"));		
	assertEquals("765,00",            driver.findElement(By.id("PAS|P-C|K-K")).getAttribute("value"));
	assertEquals("76,00",             driver.findElement(By.id("PAS|P-C.I|K-P")).getAttribute("value"));	
	assertEquals("77,00",             driver.findElement(By.id("PAS|P-C.I|K-K")).getAttribute("value"));
	assertEquals("588,00",            driver.findElement(By.id("PAS|P-C.II|K-P")).getAttribute("value"));	
	assertEquals("595,00",            driver.findElement(By.id("PAS|P-C.II|K-K")).getAttribute("value"));
	assertEquals("78,00",             driver.findElement(By.id("PAS|P-C.II.1|K-P")).getAttribute("value"));	
	assertEquals("79,00",             driver.findElement(By.id("PAS|P-C.II.1|K-K")).getAttribute("value"));
	assertEquals("80,00",             driver.findElement(By.id("PAS|P-C.II.2|K-P")).getAttribute("value"));	
	assertEquals("81,00",             driver.findElement(By.id("PAS|P-C.II.2|K-K")).getAttribute("value"));
	assertEquals("82,00",             driver.findElement(By.id("PAS|P-C.II.3|K-P")).getAttribute("value")); 	
	assertEquals("83,00",             driver.findElement(By.id("PAS|P-C.II.3|K-K")).getAttribute("value"));
	assertEquals("84,00",             driver.findElement(By.id("PAS|P-C.II.4|K-P")).getAttribute("value"));	
	assertEquals("85,00",             driver.findElement(By.id("PAS|P-C.II.4|K-K")).getAttribute("value"));
	assertEquals("86,00",             driver.findElement(By.id("PAS|P-C.II.5|K-P")).getAttribute("value")); 
	assertEquals("87,00",             driver.findElement(By.id("PAS|P-C.II.5|K-K")).getAttribute("value"));
	assertEquals("88,00",             driver.findElement(By.id("PAS|P-C.II.6|K-P")).getAttribute("value"));
	assertEquals("89,00",             driver.findElement(By.id("PAS|P-C.II.6|K-K")).getAttribute("value"));
	assertEquals("90,00",             driver.findElement(By.id("PAS|P-C.II.7|K-P")).getAttribute("value"));
	assertEquals("91,00",             driver.findElement(By.id("PAS|P-C.II.7|K-K")).getAttribute("value"));
	assertEquals("92,00",             driver.findElement(By.id("PAS|P-C.III|K-P")).getAttribute("value"));  
	assertEquals("93,00",             driver.findElement(By.id("PAS|P-C.III|K-K")).getAttribute("value"));
	// D is 94 + 96 = 190 in K-P, and E below is 98 + 100 = 198.
	assertEquals("190,00",            driver.findElement(By.id("PAS|P-D|K-P")).getAttribute("value"));		
	assertEquals("192,00",            driver.findElement(By.id("PAS|P-D|K-K")).getAttribute("value"));
	assertEquals("94,00",             driver.findElement(By.id("PAS|P-D.1|K-P")).getAttribute("value"));	
	assertEquals("95,00",             driver.findElement(By.id("PAS|P-D.1|K-K")).getAttribute("value"));
	assertEquals("96,00",             driver.findElement(By.id("PAS|P-D.2|K-P")).getAttribute("value"));	
	assertEquals("97,00",             driver.findElement(By.id("PAS|P-D.2|K-K")).getAttribute("value"));
	assertEquals("198,00",            driver.findElement(By.id("PAS|P-E|K-P")).getAttribute("value"));		
	assertEquals("200,00",            driver.findElement(By.id("PAS|P-E|K-K")).getAttribute("value"));
	assertEquals("98,00",             driver.findElement(By.id("PAS|P-E.I|K-P")).getAttribute("value"));	
	assertEquals("99,00",             driver.findElement(By.id("PAS|P-E.I|K-K")).getAttribute("value"));
	assertEquals("100,00",            driver.findElement(By.id("PAS|P-E.II|K-P")).getAttribute("value"));	
	assertEquals("101,00",            driver.findElement(By.id("PAS|P-E.II|K-K")).getAttribute("value"));
	// The liability total is A + B + C + D + E, -6 + 74 + 756 + 190 + 198 = 1212 in K-P and -6 +
	// 75 + 765 + 192 + 200 = 1226 in K-K. It is shown with a space grouping the thousands, and
	// negative values keep a leading minus, as in "-6,00".
	assertEquals("1 212,00",          driver.findElement(By.id("PAS|P-SP|K-P")).getAttribute("value"));	
	assertEquals("1 226,00",          driver.findElement(By.id("PAS|P-SP|K-K")).getAttribute("value"));

    //
    // Usunięcie sprawozdania
    //
    driver.findElement(By.id("toolbar-button-onDelete")).click();
	// Delete acts on the statement opened above, and this pause lets the confirmation appear
	// before its warning-styled button is clicked. If any assertion failed earlier, the test stops
	// before this step and the imported statement stays in place.
	Thread.sleep(500);
	driver.findElement(By.cssSelector("button.btn.btn-warning")).click();
	// Gives the deletion a second before tearDown quits the browser.
	Thread.sleep(1000);

  }

  /**
   * Runs after each test, whether it passed or threw.
   */
  @After
  public void tearDown() throws Exception {
    // The browser is quit first, so it closes even when the check below fails the test.
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    // An empty buffer means no messages were recorded; otherwise fail reports all of them as one
    // message.
    if (!"".equals(verificationErrorString)) {
      fail(verificationErrorString);
    }
  }

  /**
   * Returns whether at least one element matches; because of the implicit wait, a false result
   * comes only after the full 30 seconds of polling.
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
   * Switching to an alert throws NoAlertPresentException when none is open, which this turns into
   * false; on true the driver's focus has moved to the alert.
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
   * Reads the open alert's text, then accepts or dismisses the alert according to acceptNextAlert.
   * When no alert is open, NoAlertPresentException reaches the caller, yet the finally block still
   * resets the flag.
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
      // Resetting in finally makes a false setting apply to exactly one call, whether it returned
      // or threw.
      acceptNextAlert = true;
    }
  }
}
