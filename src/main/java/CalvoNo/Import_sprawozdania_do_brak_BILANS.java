/*
 * Runs as a JUnit 4 test that drives Firefox through a web app on localhost port 4200. It logs in,
 * opens the Sprawozdania finansowe list, imports an XML file from the import folder, opens the
 * entry with id Bilans and checks many displayed field values on three tabs against fixed strings,
 * then deletes that entry. setUp builds the driver before the test and tearDown quits it
 * afterwards, so every run starts with a fresh browser. The fields driver and acceptNextAlert are
 * shared between the test and the private helpers, which turn Selenium lookup exceptions into
 * boolean results or alert text.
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

public class Import_sprawozdania_do_brak_BILANS {
	private WebDriver driver;
	private String baseUrl;
	/**
	 * Chooses whether closeAlertAndGetItsText accepts or dismisses the next alert. That method
	 * sets it back to true after each call, so a dismiss request covers only one alert.
	 */
	private boolean acceptNextAlert = true;
	/**
	 * Collects verification messages across the test. tearDown turns any non-empty content into a
	 * test failure after the browser has closed.
	 */
	private StringBuffer verificationErrors = new StringBuffer();

	@Before
	public void setUp() throws Exception {
		// Because @Before runs before every @Test method, each test gets its own Firefox session
		// and never reuses one left over from an earlier test.
		driver = new FirefoxDriver();
		baseUrl = "http://localhost:4200/";
		// From here on, every findElement call polls for up to 30 seconds before throwing
		// NoSuchElementException. That lets the menu clicks after login wait for the page to
		// render, but it also means a lookup for an element that never appears takes the full 30
		// seconds to fail.
		driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
	}

	@Test
	public void testUntitled2() throws Exception {
		// The query parameter url=%2Fhome is the percent-encoded path /home, given to the login
		// route.
		driver.get(baseUrl + "/#/login?url=%2Fhome");
		// Each field is cleared before typing, because sendKeys appends to any text already in the
		// input instead of replacing it.
		driver.findElement(By.id("login")).clear();
		driver.findElement(By.id("login")).sendKeys("admin");
		driver.findElement(By.id("password")).clear();
		driver.findElement(By.id("password")).sendKeys("admin");
		driver.findElement(By.id("send")).click();
		driver.findElement(By.linkText("Sprawozdania")).click();
		driver.findElement(By.linkText("Sprawozdania finansowe")).click();
		// A fixed two-second pause rather than a wait on a condition. If the list loads more
		// slowly, the toolbar click below can hit a stale or missing element.
		Thread.sleep(2000);
		driver.findElement(By.id("toolbar-button-onImport")).click();
		driver.findElement(By.id("openFileToImportStatementFromBestia")).clear();
		// A file input takes a filesystem path through sendKeys. The relative path
		// import/2017_UM__B-Jed.xml is resolved against the JVM working directory, so the test has
		// to be launched from the folder that contains import.
		driver.findElement(By.id("openFileToImportStatementFromBestia"))
				.sendKeys(new File("import/2017_UM__B-Jed.xml").getAbsolutePath());
		Thread.sleep(1000);
		// cssSelector returns the first element carrying all three classes, so this clicks
		// whichever btn-success button comes first in the DOM.
		driver.findElement(By.cssSelector("button.btn.btn-success")).click();
		// Allows ten seconds for the import to finish before the result dialog is closed. A slower
		// import makes the following steps act on a page that is still busy.
		Thread.sleep(10000);
		driver.findElement(By.cssSelector("button.close")).click();
		Thread.sleep(2000);
		// Clicks the element whose id is Bilans and then the open-selected toolbar button. The
		// order matters, because the open action works on whatever is currently selected.
		driver.findElement(By.id("Bilans")).click();
		driver.findElement(By.id("toolbar-button-openSelected")).click();
		// Each assertion compares the input's value attribute as an exact string. The display
		// format therefore matters: a comma for decimals, two decimal places and a space between
		// thousand groups, as in 10 003,00. Any change in formatting fails the test even if the
		// number is right.
		Assert.assertEquals("169,00",
				driver.findElement(By.id("AKT|P-A|K-P")).getAttribute("value"));
		Assert.assertEquals("182,00",
				driver.findElement(By.id("AKT|P-A|K-K")).getAttribute("value"));
		Assert.assertEquals("1,00",
				driver.findElement(By.id("AKT|P-A.I|K-P")).getAttribute("value"));
		Assert.assertEquals("2,00",
				driver.findElement(By.id("AKT|P-A.I|K-K")).getAttribute("value"));
		Assert.assertEquals("63,00",
				driver.findElement(By.id("AKT|P-A.II|K-P")).getAttribute("value"));
		Assert.assertEquals("70,00",
				driver.findElement(By.id("AKT|P-A.II|K-K")).getAttribute("value"));
		// The expected figures add up across levels: A.II.1 K-P is 3+5+7+9+11 = 35, A.II is
		// 35+13+15 = 63, and A is 1+63+17+63+25 = 169, matching the earlier assertion. The K-K
		// column follows the same pattern, 2+70+18+66+26 = 182.
		Assert.assertEquals("35,00",
				driver.findElement(By.id("AKT|P-A.II.1|K-P")).getAttribute("value"));
		Assert.assertEquals("40,00",
				driver.findElement(By.id("AKT|P-A.II.1|K-K")).getAttribute("value"));
		Assert.assertEquals("3,00",
				driver.findElement(By.id("AKT|P-A.II.1.1|K-P")).getAttribute("value"));
		Assert.assertEquals("4,00",
				driver.findElement(By.id("AKT|P-A.II.1.1|K-K")).getAttribute("value"));
		Assert.assertEquals("5,00",
				driver.findElement(By.id("AKT|P-A.II.1.2|K-P")).getAttribute("value"));
		Assert.assertEquals("6,00",
				driver.findElement(By.id("AKT|P-A.II.1.2|K-K")).getAttribute("value"));
		Assert.assertEquals("7,00",
				driver.findElement(By.id("AKT|P-A.II.1.3|K-P")).getAttribute("value"));
		Assert.assertEquals("8,00",
				driver.findElement(By.id("AKT|P-A.II.1.3|K-K")).getAttribute("value"));
		Assert.assertEquals("9,00",
				driver.findElement(By.id("AKT|P-A.II.1.4|K-P")).getAttribute("value"));
		Assert.assertEquals("10,00",
				driver.findElement(By.id("AKT|P-A.II.1.4|K-K")).getAttribute("value"));
		Assert.assertEquals("11,00",
				driver.findElement(By.id("AKT|P-A.II.1.5|K-P")).getAttribute("value"));
		Assert.assertEquals("12,00",
				driver.findElement(By.id("AKT|P-A.II.1.5|K-K")).getAttribute("value"));
		Assert.assertEquals("13,00",
				driver.findElement(By.id("AKT|P-A.II.2|K-P")).getAttribute("value"));
		Assert.assertEquals("14,00",
				driver.findElement(By.id("AKT|P-A.II.2|K-K")).getAttribute("value"));
		Assert.assertEquals("15,00",
				driver.findElement(By.id("AKT|P-A.II.3|K-P")).getAttribute("value"));
		Assert.assertEquals("16,00",
				driver.findElement(By.id("AKT|P-A.II.3|K-K")).getAttribute("value"));
		Assert.assertEquals("17,00",
				driver.findElement(By.id("AKT|P-A.III|K-P")).getAttribute("value"));
		Assert.assertEquals("18,00",
				driver.findElement(By.id("AKT|P-A.III|K-K")).getAttribute("value"));
		Assert.assertEquals("63,00",
				driver.findElement(By.id("AKT|P-A.IV|K-P")).getAttribute("value"));
		Assert.assertEquals("66,00",
				driver.findElement(By.id("AKT|P-A.IV|K-K")).getAttribute("value"));
		Assert.assertEquals("19,00",
				driver.findElement(By.id("AKT|P-A.IV.1|K-P")).getAttribute("value"));
		Assert.assertEquals("20,00",
				driver.findElement(By.id("AKT|P-A.IV.1|K-K")).getAttribute("value"));
		Assert.assertEquals("21,00",
				driver.findElement(By.id("AKT|P-A.IV.2|K-P")).getAttribute("value"));
		Assert.assertEquals("22,00",
				driver.findElement(By.id("AKT|P-A.IV.2|K-K")).getAttribute("value"));
		Assert.assertEquals("23,00",
				driver.findElement(By.id("AKT|P-A.IV.3|K-P")).getAttribute("value"));
		Assert.assertEquals("24,00",
				driver.findElement(By.id("AKT|P-A.IV.3|K-K")).getAttribute("value"));
		Assert.assertEquals("25,00",
				driver.findElement(By.id("AKT|P-A.V|K-P")).getAttribute("value"));
		Assert.assertEquals("26,00",
				driver.findElement(By.id("AKT|P-A.V|K-K")).getAttribute("value"));
		// B K-P equals its four children, 1 702 + 5 516 + 2 716 + 69 = 10 003. B.I K-P is
		// 346+546+756+54 = 1 702. Editing one child value in the import file means updating every
		// parent assertion above it.
		Assert.assertEquals("10 003,00",
				driver.findElement(By.id("AKT|P-B|K-P")).getAttribute("value"));
		Assert.assertEquals("8 949,00",
				driver.findElement(By.id("AKT|P-B|K-K")).getAttribute("value"));
		Assert.assertEquals("1 702,00",
				driver.findElement(By.id("AKT|P-B.I|K-P")).getAttribute("value"));
		Assert.assertEquals("1 993,00",
				driver.findElement(By.id("AKT|P-B.I|K-K")).getAttribute("value"));
		Assert.assertEquals("346,00",
				driver.findElement(By.id("AKT|P-B.I.1|K-P")).getAttribute("value"));
		Assert.assertEquals("536,00",
				driver.findElement(By.id("AKT|P-B.I.1|K-K")).getAttribute("value"));
		Assert.assertEquals("546,00",
				driver.findElement(By.id("AKT|P-B.I.2|K-P")).getAttribute("value"));
		Assert.assertEquals("645,00",
				driver.findElement(By.id("AKT|P-B.I.2|K-K")).getAttribute("value"));
		Assert.assertEquals("756,00",
				driver.findElement(By.id("AKT|P-B.I.3|K-P")).getAttribute("value"));
		Assert.assertEquals("356,00",
				driver.findElement(By.id("AKT|P-B.I.3|K-K")).getAttribute("value"));
		Assert.assertEquals("54,00",
				driver.findElement(By.id("AKT|P-B.I.4|K-P")).getAttribute("value"));
		Assert.assertEquals("456,00",
				driver.findElement(By.id("AKT|P-B.I.4|K-K")).getAttribute("value"));
		Assert.assertEquals("5 516,00",
				driver.findElement(By.id("AKT|P-B.II|K-P")).getAttribute("value"));
		Assert.assertEquals("1 826,00",
				driver.findElement(By.id("AKT|P-B.II|K-K")).getAttribute("value"));
		Assert.assertEquals("57,00",
				driver.findElement(By.id("AKT|P-B.II.1|K-P")).getAttribute("value"));
		Assert.assertEquals("7,00",
				driver.findElement(By.id("AKT|P-B.II.1|K-K")).getAttribute("value"));
		Assert.assertEquals("7,00",
				driver.findElement(By.id("AKT|P-B.II.2|K-P")).getAttribute("value"));
		Assert.assertEquals("567,00",
				driver.findElement(By.id("AKT|P-B.II.2|K-K")).getAttribute("value"));
		Assert.assertEquals("4 677,00",
				driver.findElement(By.id("AKT|P-B.II.3|K-P")).getAttribute("value"));
		Assert.assertEquals("7,00",
				driver.findElement(By.id("AKT|P-B.II.3|K-K")).getAttribute("value"));
		Assert.assertEquals("7,00",
				driver.findElement(By.id("AKT|P-B.II.4|K-P")).getAttribute("value"));
		Assert.assertEquals("567,00",
				driver.findElement(By.id("AKT|P-B.II.4|K-K")).getAttribute("value"));
		Assert.assertEquals("768,00",
				driver.findElement(By.id("AKT|P-B.II.5|K-P")).getAttribute("value"));
		Assert.assertEquals("678,00",
				driver.findElement(By.id("AKT|P-B.II.5|K-K")).getAttribute("value"));
		Assert.assertEquals("2 716,00",
				driver.findElement(By.id("AKT|P-B.III|K-P")).getAttribute("value"));
		Assert.assertEquals("4 441,00",
				driver.findElement(By.id("AKT|P-B.III|K-K")).getAttribute("value"));
		Assert.assertEquals("678,00",
				driver.findElement(By.id("AKT|P-B.III.1|K-P")).getAttribute("value"));
		Assert.assertEquals("789,00",
				driver.findElement(By.id("AKT|P-B.III.1|K-K")).getAttribute("value"));
		Assert.assertEquals("57,00",
				driver.findElement(By.id("AKT|P-B.III.2|K-P")).getAttribute("value"));
		Assert.assertEquals("89,00",
				driver.findElement(By.id("AKT|P-B.III.2|K-K")).getAttribute("value"));
		Assert.assertEquals("568,00",
				driver.findElement(By.id("AKT|P-B.III.3|K-P")).getAttribute("value"));
		Assert.assertEquals("789,00",
				driver.findElement(By.id("AKT|P-B.III.3|K-K")).getAttribute("value"));
		Assert.assertEquals("58,00",
				driver.findElement(By.id("AKT|P-B.III.4|K-P")).getAttribute("value"));
		Assert.assertEquals("689,00",
				driver.findElement(By.id("AKT|P-B.III.4|K-K")).getAttribute("value"));
		Assert.assertEquals("658,00",
				driver.findElement(By.id("AKT|P-B.III.5|K-P")).getAttribute("value"));
		Assert.assertEquals("689,00",
				driver.findElement(By.id("AKT|P-B.III.5|K-K")).getAttribute("value"));
		Assert.assertEquals("8,00",
				driver.findElement(By.id("AKT|P-B.III.6|K-P")).getAttribute("value"));
		Assert.assertEquals("698,00",
				driver.findElement(By.id("AKT|P-B.III.6|K-K")).getAttribute("value"));
		Assert.assertEquals("689,00",
				driver.findElement(By.id("AKT|P-B.III.7|K-P")).getAttribute("value"));
		Assert.assertEquals("698,00",
				driver.findElement(By.id("AKT|P-B.III.7|K-K")).getAttribute("value"));
		Assert.assertEquals("69,00",
				driver.findElement(By.id("AKT|P-B.IV|K-P")).getAttribute("value"));
		Assert.assertEquals("689,00",
				driver.findElement(By.id("AKT|P-B.IV|K-K")).getAttribute("value"));
		// P-SA holds the sum of A and B in each column: 169 + 10 003 = 10 172 for K-P and 182 + 8
		// 949 = 9 131 for K-K.
		Assert.assertEquals("10 172,00",
				driver.findElement(By.id("AKT|P-SA|K-P")).getAttribute("value"));
		Assert.assertEquals("9 131,00",
				driver.findElement(By.id("AKT|P-SA|K-K")).getAttribute("value"));

		//PASYWA
		driver.findElement(By.linkText("Pasywa")).click();
		// The PAS fields are looked up only after the Pasywa tab is clicked. Their presence relies
		// on the implicit wait while that tab renders.
		Assert.assertEquals("6 798,00",
				driver.findElement(By.id("PAS|P-A.I|K-P")).getAttribute("value"));
		Assert.assertEquals("678,00",
				driver.findElement(By.id("PAS|P-A.I|K-K")).getAttribute("value"));
		Assert.assertEquals("679,00",
				driver.findElement(By.id("PAS|P-A.II.1|K-P")).getAttribute("value"));
		Assert.assertEquals("689,00",
				driver.findElement(By.id("PAS|P-A.II.1|K-K")).getAttribute("value"));
		Assert.assertEquals("78,00",
				driver.findElement(By.id("PAS|P-A.II.2|K-P")).getAttribute("value"));
		Assert.assertEquals("698,00",
				driver.findElement(By.id("PAS|P-A.II.2|K-K")).getAttribute("value"));
		Assert.assertEquals("587,00",
				driver.findElement(By.id("PAS|P-A.III|K-P")).getAttribute("value"));
		Assert.assertEquals("47,00",
				driver.findElement(By.id("PAS|P-A.III|K-K")).getAttribute("value"));
		Assert.assertEquals("46,00",
				driver.findElement(By.id("PAS|P-A.IV|K-P")).getAttribute("value"));
		Assert.assertEquals("578,00",
				driver.findElement(By.id("PAS|P-A.IV|K-K")).getAttribute("value"));
		Assert.assertEquals("58,00",
				driver.findElement(By.id("PAS|P-A.V|K-P")).getAttribute("value"));
		Assert.assertEquals("678,00",
				driver.findElement(By.id("PAS|P-A.V|K-K")).getAttribute("value"));
		Assert.assertEquals("698,00",
				driver.findElement(By.id("PAS|P-B|K-P")).getAttribute("value"));
		Assert.assertEquals("698,00",
				driver.findElement(By.id("PAS|P-B|K-K")).getAttribute("value"));
		Assert.assertEquals("58,00",
				driver.findElement(By.id("PAS|P-C.I|K-P")).getAttribute("value"));
		Assert.assertEquals("68,00",
				driver.findElement(By.id("PAS|P-C.I|K-K")).getAttribute("value"));
		Assert.assertEquals("57,00",
				driver.findElement(By.id("PAS|P-C.II.1|K-P")).getAttribute("value"));
		Assert.assertEquals("857,00",
				driver.findElement(By.id("PAS|P-C.II.1|K-K")).getAttribute("value"));
		Assert.assertEquals("58,00",
				driver.findElement(By.id("PAS|P-C.II.2|K-P")).getAttribute("value"));
		Assert.assertEquals("67,00",
				driver.findElement(By.id("PAS|P-C.II.2|K-K")).getAttribute("value"));
		Assert.assertEquals("578,00",
				driver.findElement(By.id("PAS|P-C.II.3|K-P")).getAttribute("value"));
		Assert.assertEquals("88,00",
				driver.findElement(By.id("PAS|P-C.II.3|K-K")).getAttribute("value"));
		Assert.assertEquals("57,00",
				driver.findElement(By.id("PAS|P-C.II.4|K-P")).getAttribute("value"));
		Assert.assertEquals("9,00",
				driver.findElement(By.id("PAS|P-C.II.4|K-K")).getAttribute("value"));
		Assert.assertEquals("85,00",
				driver.findElement(By.id("PAS|P-C.II.5|K-P")).getAttribute("value"));
		Assert.assertEquals("69,00",
				driver.findElement(By.id("PAS|P-C.II.5|K-K")).getAttribute("value"));
		Assert.assertEquals("67,00",
				driver.findElement(By.id("PAS|P-C.II.6|K-P")).getAttribute("value"));
		Assert.assertEquals("97,00",
				driver.findElement(By.id("PAS|P-C.II.6|K-K")).getAttribute("value"));
		Assert.assertEquals("689,00",
				driver.findElement(By.id("PAS|P-C.II.7|K-P")).getAttribute("value"));
		Assert.assertEquals("789,00",
				driver.findElement(By.id("PAS|P-C.II.7|K-K")).getAttribute("value"));
		Assert.assertEquals("67,00",
				driver.findElement(By.id("PAS|P-C.III|K-P")).getAttribute("value"));
		Assert.assertEquals("98,00",
				driver.findElement(By.id("PAS|P-C.III|K-K")).getAttribute("value"));
		Assert.assertEquals("6 798,00",
				driver.findElement(By.id("PAS|P-D.1|K-P")).getAttribute("value"));
		Assert.assertEquals("68,00",
				driver.findElement(By.id("PAS|P-D.1|K-K")).getAttribute("value"));
		Assert.assertEquals("68,00",
				driver.findElement(By.id("PAS|P-D.2|K-P")).getAttribute("value"));
		Assert.assertEquals("69,00",
				driver.findElement(By.id("PAS|P-D.2|K-K")).getAttribute("value"));
		Assert.assertEquals("69,00",
				driver.findElement(By.id("PAS|P-E.I|K-P")).getAttribute("value"));
		Assert.assertEquals("587,00",
				driver.findElement(By.id("PAS|P-E.I|K-K")).getAttribute("value"));
		Assert.assertEquals("9,00",
				driver.findElement(By.id("PAS|P-E.II|K-P")).getAttribute("value"));
		Assert.assertEquals("58,00",
				driver.findElement(By.id("PAS|P-E.II|K-K")).getAttribute("value"));

		//UWAGI
		driver.findElement(By.linkText("Uwagi")).click();
		// Amounts on the Uwagi tab use the same format, with a space between every group of three
		// digits. For example, 35 346 565,00 has two separators.
		Assert.assertEquals("342,00",driver.findElement(By.id("UWG|N-1-NOTEAMOUNT")).getAttribute("value"));
		Assert.assertEquals("536 456,00",driver.findElement(By.id("UWG|N-2-NOTEAMOUNT")).getAttribute("value"));
		Assert.assertEquals("4 746,00",driver.findElement(By.id("UWG|N-3-NOTEAMOUNT")).getAttribute("value"));
		Assert.assertEquals("35 346 565,00",driver.findElement(By.id("UWG|N-4-NOTEAMOUNT")).getAttribute("value"));
		Assert.assertEquals("45 645,00",driver.findElement(By.id("UWG|N-5-NOTEAMOUNT")).getAttribute("value"));
		Assert.assertEquals("456,00",driver.findElement(By.id("UWG|N-6-NOTEAMOUNT")).getAttribute("value"));
		Assert.assertEquals("456 456,00",driver.findElement(By.id("UWG|N-7-NOTEAMOUNT")).getAttribute("value"));
		// These two textareas are found by position, via the eighth and ninth div inside the third
		// tab under cesarz-body. Adding or reordering elements in that form makes the xpath point
		// at a different field or at none.
		Assert.assertEquals("eytety",driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[3]/div/div[8]/div[2]/textarea")).getAttribute("value"));
		Assert.assertEquals("ytrty",driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[3]/div/div[9]/div[2]/textarea")).getAttribute("value"));
		//KASOWANIE SPRAWOZDANIA
		driver.findElement(By.id("toolbar-button-onDelete")).click();
		// The deletion steps run only if every assertion above has passed, because a failing
		// assertion throws and ends the method. The short pause lets the confirmation dialog
		// appear before its btn-warning button is clicked.
		Thread.sleep(500);
		driver.findElement(By.cssSelector("button.btn.btn-warning")).click();
		// Keeps the browser open for one second after confirming the delete, before tearDown's
		// quit ends the session.
		Thread.sleep(1000);


	}

	@After
	public void tearDown() throws Exception {
		// The browser is quit before the verification check, so Firefox closes even when the check
		// below fails the test.
		driver.quit();
		String verificationErrorString = verificationErrors.toString();
		if (!"".equals(verificationErrorString)) {
			Assert.fail(verificationErrorString);
		}
	}

	/**
	 * Returns false instead of throwing when nothing matches. Under the 30-second implicit wait, a
	 * false result only comes after that whole timeout has passed.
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
	 * Switching to the alert throws NoAlertPresentException when no alert is open, and that
	 * exception is turned into false here. When one is open, the driver's focus stays on it after
	 * the method returns.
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
	 * Reads the alert text before accepting or dismissing it, since the text can no longer be read
	 * once the alert is gone. With no alert open, the exception from switchTo propagates to the
	 * caller.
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
			// Runs in finally so acceptNextAlert goes back to true even when there is no alert and
			// an exception leaves the method.
			acceptNextAlert = true;
		}
	}
}
