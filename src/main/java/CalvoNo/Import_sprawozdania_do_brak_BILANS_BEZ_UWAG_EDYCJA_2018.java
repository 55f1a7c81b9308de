/*
 * Runs one JUnit 4 browser test against an application served on localhost port 4200, driving
 * Firefox through Selenium WebDriver. The test logs in and imports an XML report file from the
 * working directory. It then opens the imported entry and compares every displayed field on two
 * tabs with fixed expected strings. Finally it submits, checks for a success banner, and deletes
 * the entry. The driver is created in setUp and closed in tearDown, and tearDown also reports any
 * soft check failures collected in verificationErrors during the test.
 */
package CalvoNo;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import static org.junit.Assert.*;
import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.firefox.FirefoxDriver;

public class Import_sprawozdania_do_brak_BILANS_BEZ_UWAG_EDYCJA_2018 {
  /**
   * Created fresh before each test and quit after it, so no browser state carries over between
   * test runs.
   */
  private WebDriver driver;
  private String baseUrl;
  /**
   * Read and reset only by closeAlertAndGetItsText; true means the next alert handled there is
   * accepted rather than dismissed.
   */
  private boolean acceptNextAlert = true;
  /**
   * Collects failures from soft checks so the test can continue past them; tearDown turns any
   * collected text into a single failure.
   */
  private StringBuffer verificationErrors = new StringBuffer();

  @Before
  public void setUp() throws Exception {
    driver = new FirefoxDriver();
    baseUrl = "http://localhost:4200/";
    // With a 30 second implicit wait, every findElement keeps polling until the element appears.
    // Missing elements therefore fail slowly, and isElementPresent can take up to 30 seconds
    // before returning false.
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
  }

  @Test
  public void testUntitled2() throws Exception {
    // The route carries the target page as the url query parameter, URL-encoded: %2F is '/', so
    // the value decodes to /home.
    driver.get(baseUrl + "/#/login?url=%2Fhome");
    driver.findElement(By.id("login")).clear();
    driver.findElement(By.id("login")).sendKeys("admin");
    driver.findElement(By.id("password")).clear();
    driver.findElement(By.id("password")).sendKeys("admin");
    // The two menu clicks that follow find their links by visible text, so they depend on the
    // exact labels shown in the UI.
    driver.findElement(By.id("send")).click();
    driver.findElement(By.linkText("Sprawozdania")).click();
    driver.findElement(By.linkText("Sprawozdania finansowe")).click();
    // Fixed sleeps throughout stand in for explicit waits. They cover UI work that the implicit
    // wait does not cover, because the element may already exist before it is ready.
    Thread.sleep(2000);
    
    driver.findElement(By.id("toolbar-button-onImport")).click();
    driver.findElement(By.id("openFileToImportStatementFromBestia")).clear();
        // The relative path is resolved against the JVM working directory, so the test must run
        // from the folder that contains import/. The absolute path is typed into the file input
        // instead of using a file dialog.
        driver.findElement(By.id("openFileToImportStatementFromBestia")).sendKeys(new File("import/2018_UM__B-Jed_BEZ_UWAG.xml").getAbsolutePath());
    Thread.sleep(1000);
    // Clicks the first element matching the btn-success class pair in document order. A different
    // button with those classes placed earlier on the page would be clicked instead.
    driver.findElement(By.cssSelector("button.btn.btn-success")).click();
    // Waits ten seconds for the import to finish before closing the dialog; a slower import would
    // make the close click or later lookups fail.
    Thread.sleep(10000);
    driver.findElement(By.cssSelector("button.close")).click();
    Thread.sleep(2000);
    // Selects the entry with id Bilans and then opens it through the toolbar; openSelected relies
    // on that selection having been made first.
    driver.findElement(By.id("Bilans")).click();
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    
    // Each field is compared as the formatted string in its value attribute, with a comma decimal
    // separator. These are hard assertions, so the first mismatch ends the test and skips the
    // submit and delete steps. Each P row is the sum of its children, and the same holds for K.
    // For example, P-A 181 = 1 + 70 + 18 + 66 + 26, and K-K 194 = 2 + 77 + 19 + 69 + 27.
    assertEquals("181,00", driver.findElement(By.id("AKT|P-A|K-P")).getAttribute("value"));
    assertEquals("194,00", driver.findElement(By.id("AKT|P-A|K-K")).getAttribute("value"));
    assertEquals("1,00", driver.findElement(By.id("AKT|P-A.I|K-P")).getAttribute("value"));
    assertEquals("2,00", driver.findElement(By.id("AKT|P-A.I|K-K")).getAttribute("value"));
    assertEquals("70,00", driver.findElement(By.id("AKT|P-A.II|K-P")).getAttribute("value"));
    assertEquals("77,00", driver.findElement(By.id("AKT|P-A.II|K-K")).getAttribute("value"));
    assertEquals("40,00", driver.findElement(By.id("AKT|P-A.II.1|K-P")).getAttribute("value"));
    assertEquals("45,00", driver.findElement(By.id("AKT|P-A.II.1|K-K")).getAttribute("value"));
    assertEquals("4,00", driver.findElement(By.id("AKT|P-A.II.1.1|K-P")).getAttribute("value"));
    assertEquals("5,00", driver.findElement(By.id("AKT|P-A.II.1.1|K-K")).getAttribute("value"));
    assertEquals("6,00", driver.findElement(By.id("AKT|P-A.II.1.2|K-P")).getAttribute("value"));
    assertEquals("7,00", driver.findElement(By.id("AKT|P-A.II.1.2|K-K")).getAttribute("value"));
    assertEquals("8,00", driver.findElement(By.id("AKT|P-A.II.1.3|K-P")).getAttribute("value"));
    assertEquals("9,00", driver.findElement(By.id("AKT|P-A.II.1.3|K-K")).getAttribute("value"));
    assertEquals("10,00", driver.findElement(By.id("AKT|P-A.II.1.4|K-P")).getAttribute("value"));
    assertEquals("11,00", driver.findElement(By.id("AKT|P-A.II.1.4|K-K")).getAttribute("value"));
    assertEquals("12,00", driver.findElement(By.id("AKT|P-A.II.1.5|K-P")).getAttribute("value"));
    assertEquals("13,00", driver.findElement(By.id("AKT|P-A.II.1.5|K-K")).getAttribute("value"));
    assertEquals("14,00", driver.findElement(By.id("AKT|P-A.II.2|K-P")).getAttribute("value"));
    assertEquals("15,00", driver.findElement(By.id("AKT|P-A.II.2|K-K")).getAttribute("value"));
    assertEquals("16,00", driver.findElement(By.id("AKT|P-A.II.3|K-P")).getAttribute("value"));
    assertEquals("17,00", driver.findElement(By.id("AKT|P-A.II.3|K-K")).getAttribute("value"));
    assertEquals("18,00", driver.findElement(By.id("AKT|P-A.III|K-P")).getAttribute("value"));
    assertEquals("19,00", driver.findElement(By.id("AKT|P-A.III|K-K")).getAttribute("value"));
    assertEquals("66,00", driver.findElement(By.id("AKT|P-A.IV|K-P")).getAttribute("value"));
    assertEquals("69,00", driver.findElement(By.id("AKT|P-A.IV|K-K")).getAttribute("value"));
    assertEquals("20,00", driver.findElement(By.id("AKT|P-A.IV.1|K-P")).getAttribute("value"));
    assertEquals("21,00", driver.findElement(By.id("AKT|P-A.IV.1|K-K")).getAttribute("value"));
    assertEquals("22,00", driver.findElement(By.id("AKT|P-A.IV.2|K-P")).getAttribute("value"));
    assertEquals("23,00", driver.findElement(By.id("AKT|P-A.IV.2|K-K")).getAttribute("value"));
    assertEquals("24,00", driver.findElement(By.id("AKT|P-A.IV.3|K-P")).getAttribute("value"));
    assertEquals("25,00", driver.findElement(By.id("AKT|P-A.IV.3|K-K")).getAttribute("value"));
    assertEquals("26,00", driver.findElement(By.id("AKT|P-A.V|K-P")).getAttribute("value"));
    assertEquals("27,00", driver.findElement(By.id("AKT|P-A.V|K-K")).getAttribute("value"));
    // P-B 748 = 124 + 200 + 364 + 60, and its first child P-B.I 124 = 28 + 30 + 32 + 34.
    assertEquals("748,00", driver.findElement(By.id("AKT|P-B|K-P")).getAttribute("value"));
    assertEquals("765,00", driver.findElement(By.id("AKT|P-B|K-K")).getAttribute("value"));
    assertEquals("124,00", driver.findElement(By.id("AKT|P-B.I|K-P")).getAttribute("value"));
    assertEquals("128,00", driver.findElement(By.id("AKT|P-B.I|K-K")).getAttribute("value"));
    assertEquals("28,00", driver.findElement(By.id("AKT|P-B.I.1|K-P")).getAttribute("value"));
    assertEquals("29,00", driver.findElement(By.id("AKT|P-B.I.1|K-K")).getAttribute("value"));
    assertEquals("30,00", driver.findElement(By.id("AKT|P-B.I.2|K-P")).getAttribute("value"));
    assertEquals("31,00", driver.findElement(By.id("AKT|P-B.I.2|K-K")).getAttribute("value"));
    assertEquals("32,00", driver.findElement(By.id("AKT|P-B.I.3|K-P")).getAttribute("value"));
    assertEquals("33,00", driver.findElement(By.id("AKT|P-B.I.3|K-K")).getAttribute("value"));
    assertEquals("34,00", driver.findElement(By.id("AKT|P-B.I.4|K-P")).getAttribute("value"));
    assertEquals("35,00", driver.findElement(By.id("AKT|P-B.I.4|K-K")).getAttribute("value"));
    assertEquals("200,00", driver.findElement(By.id("AKT|P-B.II|K-P")).getAttribute("value"));
    assertEquals("205,00", driver.findElement(By.id("AKT|P-B.II|K-K")).getAttribute("value"));
    assertEquals("36,00", driver.findElement(By.id("AKT|P-B.II.1|K-P")).getAttribute("value"));
    assertEquals("37,00", driver.findElement(By.id("AKT|P-B.II.1|K-K")).getAttribute("value"));
    assertEquals("38,00", driver.findElement(By.id("AKT|P-B.II.2|K-P")).getAttribute("value"));
    assertEquals("39,00", driver.findElement(By.id("AKT|P-B.II.2|K-K")).getAttribute("value"));
    assertEquals("40,00", driver.findElement(By.id("AKT|P-B.II.3|K-P")).getAttribute("value"));
    assertEquals("41,00", driver.findElement(By.id("AKT|P-B.II.3|K-K")).getAttribute("value"));
    assertEquals("42,00", driver.findElement(By.id("AKT|P-B.II.4|K-P")).getAttribute("value"));
    assertEquals("43,00", driver.findElement(By.id("AKT|P-B.II.4|K-K")).getAttribute("value"));
    assertEquals("44,00", driver.findElement(By.id("AKT|P-B.II.5|K-P")).getAttribute("value"));
    assertEquals("45,00", driver.findElement(By.id("AKT|P-B.II.5|K-K")).getAttribute("value"));
    assertEquals("364,00", driver.findElement(By.id("AKT|P-B.III|K-P")).getAttribute("value"));
    assertEquals("371,00", driver.findElement(By.id("AKT|P-B.III|K-K")).getAttribute("value"));
    assertEquals("46,00", driver.findElement(By.id("AKT|P-B.III.1|K-P")).getAttribute("value"));
    assertEquals("47,00", driver.findElement(By.id("AKT|P-B.III.1|K-K")).getAttribute("value"));
    assertEquals("48,00", driver.findElement(By.id("AKT|P-B.III.2|K-P")).getAttribute("value"));
    assertEquals("49,00", driver.findElement(By.id("AKT|P-B.III.2|K-K")).getAttribute("value"));
    assertEquals("50,00", driver.findElement(By.id("AKT|P-B.III.3|K-P")).getAttribute("value"));
    assertEquals("51,00", driver.findElement(By.id("AKT|P-B.III.3|K-K")).getAttribute("value"));
    assertEquals("52,00", driver.findElement(By.id("AKT|P-B.III.4|K-P")).getAttribute("value"));
    assertEquals("53,00", driver.findElement(By.id("AKT|P-B.III.4|K-K")).getAttribute("value"));
    assertEquals("54,00", driver.findElement(By.id("AKT|P-B.III.5|K-P")).getAttribute("value"));
    assertEquals("55,00", driver.findElement(By.id("AKT|P-B.III.5|K-K")).getAttribute("value"));
    assertEquals("56,00", driver.findElement(By.id("AKT|P-B.III.6|K-P")).getAttribute("value"));
    assertEquals("57,00", driver.findElement(By.id("AKT|P-B.III.6|K-K")).getAttribute("value"));
    assertEquals("58,00", driver.findElement(By.id("AKT|P-B.III.7|K-P")).getAttribute("value"));
    assertEquals("59,00", driver.findElement(By.id("AKT|P-B.III.7|K-K")).getAttribute("value"));
    assertEquals("60,00", driver.findElement(By.id("AKT|P-B.IV|K-P")).getAttribute("value"));
    assertEquals("61,00", driver.findElement(By.id("AKT|P-B.IV|K-K")).getAttribute("value"));
    // P-SA is the sum of the two top groups: 929 = 181 + 748, and 959 = 194 + 765.
    assertEquals("929,00", driver.findElement(By.id("AKT|P-SA|K-P")).getAttribute("value"));
    assertEquals("959,00", driver.findElement(By.id("AKT|P-SA|K-K")).getAttribute("value"));
    
    // Switches to the second tab by position in the DOM path. Any change to the form layout or tab
    // order breaks this locator, even if the ids checked afterwards still exist.
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/ul/li[2]/a/span")).click();
    assertEquals("-6,00", driver.findElement(By.id("PAS|P-A|K-P")).getAttribute("value"));
    assertEquals("-6,00", driver.findElement(By.id("PAS|P-A|K-K")).getAttribute("value"));
    assertEquals("62,00", driver.findElement(By.id("PAS|P-A.I|K-P")).getAttribute("value"));
    assertEquals("63,00", driver.findElement(By.id("PAS|P-A.I|K-K")).getAttribute("value"));
    // P-A.II is the difference of its two children: 64 - 66 = -2 for P, and 65 - 67 = -2 for K.
    assertEquals("-2,00", driver.findElement(By.id("PAS|P-A.II|K-P")).getAttribute("value"));
    assertEquals("-2,00", driver.findElement(By.id("PAS|P-A.II|K-K")).getAttribute("value"));
    assertEquals("64,00", driver.findElement(By.id("PAS|P-A.II.1|K-P")).getAttribute("value"));
    assertEquals("65,00", driver.findElement(By.id("PAS|P-A.II.1|K-K")).getAttribute("value"));
    assertEquals("66,00", driver.findElement(By.id("PAS|P-A.II.2|K-P")).getAttribute("value"));
    assertEquals("67,00", driver.findElement(By.id("PAS|P-A.II.2|K-K")).getAttribute("value"));
    assertEquals("68,00", driver.findElement(By.id("PAS|P-A.III|K-P")).getAttribute("value"));
    assertEquals("69,00", driver.findElement(By.id("PAS|P-A.III|K-K")).getAttribute("value"));
    assertEquals("70,00", driver.findElement(By.id("PAS|P-A.IV|K-P")).getAttribute("value"));
    assertEquals("71,00", driver.findElement(By.id("PAS|P-A.IV|K-K")).getAttribute("value"));
    assertEquals("72,00", driver.findElement(By.id("PAS|P-A.V|K-P")).getAttribute("value"));
    assertEquals("73,00", driver.findElement(By.id("PAS|P-A.V|K-K")).getAttribute("value"));
    assertEquals("74,00", driver.findElement(By.id("PAS|P-B|K-P")).getAttribute("value"));
    assertEquals("75,00", driver.findElement(By.id("PAS|P-B|K-K")).getAttribute("value"));
    // P-C 756 = 76 + 588 + 92, and P-C.II 588 = 78 + 80 + 82 + 84 + 86 + 88 + 90.
    assertEquals("756,00", driver.findElement(By.id("PAS|P-C|K-P")).getAttribute("value"));
    assertEquals("765,00", driver.findElement(By.id("PAS|P-C|K-K")).getAttribute("value"));
    assertEquals("76,00", driver.findElement(By.id("PAS|P-C.I|K-P")).getAttribute("value"));
    assertEquals("77,00", driver.findElement(By.id("PAS|P-C.I|K-K")).getAttribute("value"));
    assertEquals("588,00", driver.findElement(By.id("PAS|P-C.II|K-P")).getAttribute("value"));
    assertEquals("595,00", driver.findElement(By.id("PAS|P-C.II|K-K")).getAttribute("value"));
    assertEquals("78,00", driver.findElement(By.id("PAS|P-C.II.1|K-P")).getAttribute("value"));
    assertEquals("79,00", driver.findElement(By.id("PAS|P-C.II.1|K-K")).getAttribute("value"));
    assertEquals("80,00", driver.findElement(By.id("PAS|P-C.II.2|K-P")).getAttribute("value"));
    assertEquals("81,00", driver.findElement(By.id("PAS|P-C.II.2|K-K")).getAttribute("value"));
    assertEquals("82,00", driver.findElement(By.id("PAS|P-C.II.3|K-P")).getAttribute("value"));
    assertEquals("83,00", driver.findElement(By.id("PAS|P-C.II.3|K-K")).getAttribute("value"));
    assertEquals("84,00", driver.findElement(By.id("PAS|P-C.II.4|K-P")).getAttribute("value"));
    assertEquals("85,00", driver.findElement(By.id("PAS|P-C.II.4|K-K")).getAttribute("value"));
    assertEquals("86,00", driver.findElement(By.id("PAS|P-C.II.5|K-P")).getAttribute("value"));
    assertEquals("87,00", driver.findElement(By.id("PAS|P-C.II.5|K-K")).getAttribute("value"));
    assertEquals("88,00", driver.findElement(By.id("PAS|P-C.II.6|K-P")).getAttribute("value"));
    assertEquals("89,00", driver.findElement(By.id("PAS|P-C.II.6|K-K")).getAttribute("value"));
    assertEquals("90,00", driver.findElement(By.id("PAS|P-C.II.7|K-P")).getAttribute("value"));
    assertEquals("91,00", driver.findElement(By.id("PAS|P-C.II.7|K-K")).getAttribute("value"));
    assertEquals("92,00", driver.findElement(By.id("PAS|P-C.III|K-P")).getAttribute("value"));
    assertEquals("93,00", driver.findElement(By.id("PAS|P-C.III|K-K")).getAttribute("value"));
    assertEquals("190,00", driver.findElement(By.id("PAS|P-D|K-P")).getAttribute("value"));
    assertEquals("192,00", driver.findElement(By.id("PAS|P-D|K-K")).getAttribute("value"));
    assertEquals("94,00", driver.findElement(By.id("PAS|P-D.1|K-P")).getAttribute("value"));
    assertEquals("95,00", driver.findElement(By.id("PAS|P-D.1|K-K")).getAttribute("value"));
    assertEquals("96,00", driver.findElement(By.id("PAS|P-D.2|K-P")).getAttribute("value"));
    assertEquals("97,00", driver.findElement(By.id("PAS|P-D.2|K-K")).getAttribute("value"));
    assertEquals("198,00", driver.findElement(By.id("PAS|P-E|K-P")).getAttribute("value"));
    assertEquals("200,00", driver.findElement(By.id("PAS|P-E|K-K")).getAttribute("value"));
    assertEquals("98,00", driver.findElement(By.id("PAS|P-E.I|K-P")).getAttribute("value"));
    assertEquals("99,00", driver.findElement(By.id("PAS|P-E.I|K-K")).getAttribute("value"));
    assertEquals("100,00", driver.findElement(By.id("PAS|P-E.II|K-P")).getAttribute("value"));
    assertEquals("101,00", driver.findElement(By.id("PAS|P-E.II|K-K")).getAttribute("value"));
    // Large values are expected with a space as a thousands separator, so the string compare
    // depends on the exact separator character rendered. P-SP 1212 = -6 + 74 + 756 + 190 + 198,
    // and the K column gives 1226 = -6 + 75 + 765 + 192 + 200.
    assertEquals("1 212,00", driver.findElement(By.id("PAS|P-SP|K-P")).getAttribute("value"));
    assertEquals("1 226,00", driver.findElement(By.id("PAS|P-SP|K-K")).getAttribute("value"));

    
    driver.findElement(By.id("toolbar-button-onSubmit")).click();
    
    // Waits for the submit response so the success banner has time to appear before the presence
    // check.
    Thread.sleep(3000);
    try {
      // A soft check: a missing banner is recorded and the test goes on to delete the entry, with
      // the failure reported later by tearDown. Because of the implicit wait, a missing banner
      // costs up to 30 seconds here.
      assertTrue(isElementPresent(By.cssSelector("div.alert.alert-success")));
    } catch (Error e) {
      verificationErrors.append(e.toString());
    }
    Thread.sleep(500);
    // Deletes the imported entry so a later run starts without it. This runs only if every hard
    // assertion above passed.
    driver.findElement(By.id("toolbar-button-onDelete")).click();
    Thread.sleep(500);
    // Clicks the first btn-warning button, which the flow expects to be the confirmation shown
    // after the delete request.
    driver.findElement(By.cssSelector("button.btn.btn-warning")).click();
    Thread.sleep(1000);
    
  }

  
  
  @After
  public void tearDown() throws Exception {
    // The browser is quit before the soft failures are reported, so a failing fail() call does not
    // leave Firefox running.
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    // An empty buffer means every soft check passed. Otherwise all collected error texts are
    // reported together as one failure.
    if (!"".equals(verificationErrorString)) {
      fail(verificationErrorString);
    }
  }

  /**
   * Turns a lookup failure into false instead of an exception. Any other WebDriver exception still
   * propagates.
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
   * Reports whether the browser currently shows a JavaScript alert by trying to switch to it.
   * Selenium throws NoAlertPresentException when there is none.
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
   * Returns the alert's text after accepting or dismissing it according to acceptNextAlert. With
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
      // Resetting in finally means a dismiss choice applies to one alert only, even when reading
      // or closing the alert throws.
      acceptNextAlert = true;
    }
  }
}
