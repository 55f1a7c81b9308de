/*
 * Drives a locally served web application through Firefox with Selenium as a JUnit 4 test. It logs
 * in, opens the financial statements view for 2018, and opens the record with id "Rachunek zysków
 * i strat". It then imports the XML file import/2018_UM__F-Rzs_BEZ_UWAG.xml into it, reopens it,
 * and checks every position field against fixed expected strings. Finally it deletes the record.
 * JUnit runs setUp before the test and tearDown after it, and the single driver field carries the
 * browser session between the three methods.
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
import org.openqa.selenium.support.ui.Select;

/**
 * The helper methods share the driver created in setUp, so they work only after setUp has run and
 * before tearDown quits the browser.
 */
public class Import_sprawozdania_do_otwartego_RZS_BEZ_UWAG_2018 {
  private WebDriver driver;
  private String baseUrl;
  /**
   * Read and reset only by closeAlertAndGetItsText; it decides whether the next alert is accepted
   * or dismissed.
   */
  private boolean acceptNextAlert = true;
  /**
   * Collects soft-check failure text; tearDown fails the test if anything was appended here.
   */
  private StringBuffer verificationErrors = new StringBuffer();

  @Before
  public void setUp() throws Exception {
    driver = new FirefoxDriver();
    baseUrl = "http://localhost:4200/";
    // With the implicit wait, each findElement keeps polling for up to 30 seconds before throwing
    // NoSuchElementException, which covers elements that appear after page loads.
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
  }

  @Test
  public void testUntitled2() throws Exception {
    // The url parameter is the encoded form of /home, asked for at login.
    driver.get(baseUrl + "/#/login?url=%2Fhome");
    driver.findElement(By.id("login")).clear();
    driver.findElement(By.id("login")).sendKeys("admin");
    driver.findElement(By.id("password")).clear();
    driver.findElement(By.id("password")).sendKeys("admin");
    driver.findElement(By.id("send")).click();
    driver.findElement(By.linkText("Sprawozdania")).click();
    driver.findElement(By.linkText("Sprawozdania finansowe")).click();
    // The fixed sleeps give the single-page UI time to render or finish requests where the
    // implicit wait alone does not help, for example when an element already exists but its data
    // has not loaded yet.
    Thread.sleep(300);
    new Select(driver.findElement(By.name("selectedYear"))).selectByVisibleText("2018");
    Thread.sleep(300);
    new Select(driver.findElement(By.name("selectedYear"))).selectByVisibleText("2018");
    Thread.sleep(300);
    driver.findElement(By.id("Rachunek zysków i strat")).click();
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    Thread.sleep(300);
    // Clicks the default-styled button in the footer of the modal that opening the record shows;
    // the selector takes the first match if several modals are present.
    driver.findElement(By.cssSelector("div.modal-footer > button.btn.btn-default")).click();
    Thread.sleep(1000);
    driver.findElement(By.id("toolbar-button-onSubmit")).click();
    Thread.sleep(2000);
    driver.findElement(By.cssSelector("button.close")).click();
    Thread.sleep(2000);
    driver.findElement(By.id("toolbar-button-onCancel")).click();
    Thread.sleep(2000);
    // The file input is filled by sending an absolute path. The relative path is resolved against
    // the JVM's working directory, so the test must be started from the folder that contains
    // import/.
    driver.findElement(By.id("toolbar-button-onImport")).click();
    driver.findElement(By.id("openFileToImportStatementFromBestia")).clear();
    driver.findElement(By.id("openFileToImportStatementFromBestia")).sendKeys(new File("import/2018_UM__F-Rzs_BEZ_UWAG.xml").getAbsolutePath());
    Thread.sleep(1000);
    driver.findElement(By.cssSelector("button.btn.btn-success")).click();
    // The longest pause (10 s) gives the import after the success-styled button is clicked time to
    // finish before its result dialog is closed.
    Thread.sleep(10000);
    driver.findElement(By.cssSelector("button.close")).click();
    Thread.sleep(2000);
    // Reopens the same record so the fields show the freshly imported values.
    driver.findElement(By.id("Rachunek zysków i strat")).click();
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    // Values are compared as exact strings in the form the field displays, with a comma decimal
    // separator and two decimals, so any change in formatting fails the assertion even when the
    // amount is equal. The expected totals agree with their sub-rows: 1+3+5+7+9+11 = 36 and
    // 2+4+6+8+10+12 = 42.
    assertEquals("36,00", driver.findElement(By.id("POZ|P-A|K-P")).getAttribute("value"));
    assertEquals("42,00", driver.findElement(By.id("POZ|P-A|K-K")).getAttribute("value"));
    assertEquals("1,00", driver.findElement(By.id("POZ|P-A.I|K-P")).getAttribute("value"));
    assertEquals("2,00", driver.findElement(By.id("POZ|P-A.I|K-K")).getAttribute("value"));
    assertEquals("3,00", driver.findElement(By.id("POZ|P-A.II|K-P")).getAttribute("value"));
    assertEquals("4,00", driver.findElement(By.id("POZ|P-A.II|K-K")).getAttribute("value"));
    assertEquals("5,00", driver.findElement(By.id("POZ|P-A.III|K-P")).getAttribute("value"));
    assertEquals("6,00", driver.findElement(By.id("POZ|P-A.III|K-K")).getAttribute("value"));
    assertEquals("7,00", driver.findElement(By.id("POZ|P-A.IV|K-P")).getAttribute("value"));
    assertEquals("8,00", driver.findElement(By.id("POZ|P-A.IV|K-K")).getAttribute("value"));
    assertEquals("9,00", driver.findElement(By.id("POZ|P-A.V|K-P")).getAttribute("value"));
    assertEquals("10,00", driver.findElement(By.id("POZ|P-A.V|K-K")).getAttribute("value"));
    assertEquals("11,00", driver.findElement(By.id("POZ|P-A.VI|K-P")).getAttribute("value"));
    assertEquals("12,00", driver.findElement(By.id("POZ|P-A.VI|K-K")).getAttribute("value"));
    // B is the sum of its ten odd sub-rows, 13+15+…+31 = 220, and of the even ones, 14+16+…+32 =
    // 230.
    assertEquals("220,00", driver.findElement(By.id("POZ|P-B|K-P")).getAttribute("value"));
    assertEquals("230,00", driver.findElement(By.id("POZ|P-B|K-K")).getAttribute("value"));
    assertEquals("13,00", driver.findElement(By.id("POZ|P-B.I|K-P")).getAttribute("value"));
    assertEquals("14,00", driver.findElement(By.id("POZ|P-B.I|K-K")).getAttribute("value"));
    assertEquals("15,00", driver.findElement(By.id("POZ|P-B.II|K-P")).getAttribute("value"));
    assertEquals("16,00", driver.findElement(By.id("POZ|P-B.II|K-K")).getAttribute("value"));
    assertEquals("17,00", driver.findElement(By.id("POZ|P-B.III|K-P")).getAttribute("value"));
    assertEquals("18,00", driver.findElement(By.id("POZ|P-B.III|K-K")).getAttribute("value"));
    assertEquals("19,00", driver.findElement(By.id("POZ|P-B.IV|K-P")).getAttribute("value"));
    assertEquals("20,00", driver.findElement(By.id("POZ|P-B.IV|K-K")).getAttribute("value"));
    assertEquals("21,00", driver.findElement(By.id("POZ|P-B.V|K-P")).getAttribute("value"));
    assertEquals("22,00", driver.findElement(By.id("POZ|P-B.V|K-K")).getAttribute("value"));
    assertEquals("23,00", driver.findElement(By.id("POZ|P-B.VI|K-P")).getAttribute("value"));
    assertEquals("24,00", driver.findElement(By.id("POZ|P-B.VI|K-K")).getAttribute("value"));
    assertEquals("25,00", driver.findElement(By.id("POZ|P-B.VII|K-P")).getAttribute("value"));
    assertEquals("26,00", driver.findElement(By.id("POZ|P-B.VII|K-K")).getAttribute("value"));
    assertEquals("27,00", driver.findElement(By.id("POZ|P-B.VIII|K-P")).getAttribute("value"));
    assertEquals("28,00", driver.findElement(By.id("POZ|P-B.VIII|K-K")).getAttribute("value"));
    assertEquals("29,00", driver.findElement(By.id("POZ|P-B.IX|K-P")).getAttribute("value"));
    assertEquals("30,00", driver.findElement(By.id("POZ|P-B.IX|K-K")).getAttribute("value"));
    assertEquals("31,00", driver.findElement(By.id("POZ|P-B.X|K-P")).getAttribute("value"));
    assertEquals("32,00", driver.findElement(By.id("POZ|P-B.X|K-K")).getAttribute("value"));
    // C is A minus B: 36 − 220 = −184 and 42 − 230 = −188.
    assertEquals("-184,00", driver.findElement(By.id("POZ|P-C|K-P")).getAttribute("value"));
    assertEquals("-188,00", driver.findElement(By.id("POZ|P-C|K-K")).getAttribute("value"));
    // D is 33+35+37 = 105 and 34+36+38 = 108; E below is 39+41 = 80 and 40+42 = 82.
    assertEquals("105,00", driver.findElement(By.id("POZ|P-D|K-P")).getAttribute("value"));
    assertEquals("108,00", driver.findElement(By.id("POZ|P-D|K-K")).getAttribute("value"));
    assertEquals("33,00", driver.findElement(By.id("POZ|P-D.I|K-P")).getAttribute("value"));
    assertEquals("34,00", driver.findElement(By.id("POZ|P-D.I|K-K")).getAttribute("value"));
    assertEquals("35,00", driver.findElement(By.id("POZ|P-D.II|K-P")).getAttribute("value"));
    assertEquals("36,00", driver.findElement(By.id("POZ|P-D.II|K-K")).getAttribute("value"));
    assertEquals("37,00", driver.findElement(By.id("POZ|P-D.III|K-P")).getAttribute("value"));
    assertEquals("38,00", driver.findElement(By.id("POZ|P-D.III|K-K")).getAttribute("value"));
    assertEquals("80,00", driver.findElement(By.id("POZ|P-E|K-P")).getAttribute("value"));
    assertEquals("82,00", driver.findElement(By.id("POZ|P-E|K-K")).getAttribute("value"));
    assertEquals("39,00", driver.findElement(By.id("POZ|P-E.I|K-P")).getAttribute("value"));
    assertEquals("40,00", driver.findElement(By.id("POZ|P-E.I|K-K")).getAttribute("value"));
    assertEquals("41,00", driver.findElement(By.id("POZ|P-E.II|K-P")).getAttribute("value"));
    assertEquals("42,00", driver.findElement(By.id("POZ|P-E.II|K-K")).getAttribute("value"));
    // F is C + D − E: −184 + 105 − 80 = −159 and −188 + 108 − 82 = −162.
    assertEquals("-159,00", driver.findElement(By.id("POZ|P-F|K-P")).getAttribute("value"));
    assertEquals("-162,00", driver.findElement(By.id("POZ|P-F|K-K")).getAttribute("value"));
    assertEquals("135,00", driver.findElement(By.id("POZ|P-G|K-P")).getAttribute("value"));
    assertEquals("138,00", driver.findElement(By.id("POZ|P-G|K-K")).getAttribute("value"));
    assertEquals("43,00", driver.findElement(By.id("POZ|P-G.I|K-P")).getAttribute("value"));
    assertEquals("44,00", driver.findElement(By.id("POZ|P-G.I|K-K")).getAttribute("value"));
    assertEquals("45,00", driver.findElement(By.id("POZ|P-G.II|K-P")).getAttribute("value"));
    assertEquals("46,00", driver.findElement(By.id("POZ|P-G.II|K-K")).getAttribute("value"));
    assertEquals("47,00", driver.findElement(By.id("POZ|P-G.III|K-P")).getAttribute("value"));
    assertEquals("48,00", driver.findElement(By.id("POZ|P-G.III|K-K")).getAttribute("value"));
    assertEquals("100,00", driver.findElement(By.id("POZ|P-H|K-P")).getAttribute("value"));
    assertEquals("102,00", driver.findElement(By.id("POZ|P-H|K-K")).getAttribute("value"));
    assertEquals("49,00", driver.findElement(By.id("POZ|P-H.I|K-P")).getAttribute("value"));
    assertEquals("50,00", driver.findElement(By.id("POZ|P-H.I|K-K")).getAttribute("value"));
    assertEquals("51,00", driver.findElement(By.id("POZ|P-H.II|K-P")).getAttribute("value"));
    assertEquals("52,00", driver.findElement(By.id("POZ|P-H.II|K-K")).getAttribute("value"));
    // K is F + G − H: −159 + 135 − 100 = −124, with G = 43+45+47 and H = 49+51.
    assertEquals("-124,00", driver.findElement(By.id("POZ|P-K|K-P")).getAttribute("value"));
    assertEquals("-126,00", driver.findElement(By.id("POZ|P-K|K-K")).getAttribute("value"));
    assertEquals("53,00", driver.findElement(By.id("POZ|P-L|K-P")).getAttribute("value"));
    assertEquals("54,00", driver.findElement(By.id("POZ|P-L|K-K")).getAttribute("value"));
    assertEquals("55,00", driver.findElement(By.id("POZ|P-M|K-P")).getAttribute("value"));
    assertEquals("56,00", driver.findElement(By.id("POZ|P-M|K-K")).getAttribute("value"));
    // N is K − L − M: −124 − 53 − 55 = −232 and −126 − 54 − 56 = −236.
    assertEquals("-232,00", driver.findElement(By.id("POZ|P-N|K-P")).getAttribute("value"));
    assertEquals("-236,00", driver.findElement(By.id("POZ|P-N|K-K")).getAttribute("value"));
    // Deletes the opened record from the toolbar and confirms with the warning-styled button; if
    // an assertion above fails, this step is skipped.
    driver.findElement(By.id("toolbar-button-onDelete")).click();
    Thread.sleep(300);
    driver.findElement(By.cssSelector("button.btn.btn-warning")).click();
    Thread.sleep(2000);
  }

  @After
  public void tearDown() throws Exception {
    // Quits the browser first, so a failure reported below still leaves no Firefox process behind.
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    if (!"".equals(verificationErrorString)) {
      fail(verificationErrorString);
    }
  }

  /**
   * Because of the 30-second implicit wait, a missing element makes this return false only after
   * the full wait runs out.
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
   * switchTo().alert() throws NoAlertPresentException when no alert is open, and that exception
   * becomes false here.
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
   * Reads the alert text, then accepts or dismisses the alert as acceptNextAlert says. The finally
   * block sets the flag back to true even when no alert is present and the exception escapes, so a
   * single dismiss never carries over to later alerts.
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
      acceptNextAlert = true;
    }
  }
}
