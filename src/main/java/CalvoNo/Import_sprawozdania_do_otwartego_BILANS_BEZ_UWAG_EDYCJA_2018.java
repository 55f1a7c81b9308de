/*
 * Drives a locally served web app in Firefox through one balance-sheet import scenario for 2018
 * and checks the result field by field. setUp opens the browser before the test, and tearDown
 * closes it afterwards. The test logs in, opens the Bilans statement, submits, closes the notice
 * and cancels it. It then imports an XML file, reopens the statement and compares every AKT and
 * PAS input with an expected string. Last, it saves, checks for a success banner and deletes the
 * statement. A failed success check is stored in verificationErrors rather than thrown, so the
 * delete step still runs and tearDown reports the failure afterwards.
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
import org.openqa.selenium.support.ui.Select;

/**
 * One JUnit test per instance: the driver and the error buffer live only from setUp to tearDown.
 */
public class Import_sprawozdania_do_otwartego_BILANS_BEZ_UWAG_EDYCJA_2018 {
  /**
   * Created in setUp and quit in tearDown; every lookup in the test and helpers goes through it.
   */
  private WebDriver driver;
  private String baseUrl;
  /**
   * Read only by closeAlertAndGetItsText, which resets it to true after each use.
   */
  private boolean acceptNextAlert = true;
  /**
   * Collects soft-assertion failures as text; tearDown fails the test if anything was appended.
   */
  private StringBuffer verificationErrors = new StringBuffer();

  @Before
  public void setUp() throws Exception {
    driver = new FirefoxDriver();
    baseUrl = "http://localhost:4200/";
    // The implicit wait makes each findElement poll up to 30 seconds before throwing, so a slow
    // page delays the test instead of failing it. It also makes isElementPresent take the full 30
    // seconds before returning false.
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
  }

  @Test
  public void testUntitled2() throws Exception {
    // The login page is opened directly, and the admin/admin credentials are typed into the
    // cleared fields.
    driver.get(baseUrl + "/#/login?url=%2Fhome");
    driver.findElement(By.id("login")).clear();
    driver.findElement(By.id("login")).sendKeys("admin");
    driver.findElement(By.id("password")).clear();
    driver.findElement(By.id("password")).sendKeys("admin");
    driver.findElement(By.id("send")).click();
    driver.findElement(By.linkText("Sprawozdania")).click();
    driver.findElement(By.linkText("Sprawozdania finansowe")).click();
    // Fixed sleeps give the page time to settle after each action; the implicit wait only covers
    // finding elements, not their state.
    Thread.sleep(300);
     
    // Choosing 2018 in the year select decides which statement the Bilans row opens, and which
    // statement is deleted at the end.
    new Select(driver.findElement(By.name("selectedYear"))).selectByVisibleText("2018");
    Thread.sleep(300);

    driver.findElement(By.id("Bilans")).click();
    // Opening the selected Bilans row shows a modal; its default footer button is clicked to close
    // it before the toolbar is used.
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    Thread.sleep(300);
    driver.findElement(By.cssSelector("div.modal-footer > button.btn.btn-default")).click();
    Thread.sleep(1000);
    // Submit, close the resulting notice, then cancel back to the list so that the import toolbar
    // button is reachable.
    driver.findElement(By.id("toolbar-button-onSubmit")).click();
    Thread.sleep(2000);
    driver.findElement(By.cssSelector("button.close")).click();
    Thread.sleep(2000);
    driver.findElement(By.id("toolbar-button-onCancel")).click();
    Thread.sleep(2000);
    driver.findElement(By.id("toolbar-button-onImport")).click();
    Thread.sleep(300);
    driver.findElement(By.id("openFileToImportStatementFromBestia")).clear();
    // sendKeys on the file input uploads by path. The relative path resolves against the JVM
    // working directory, so the test must run where the import folder exists.
    driver.findElement(By.id("openFileToImportStatementFromBestia")).sendKeys(new File("import/2018_UM__B-Jed_BEZ_UWAG.xml").getAbsolutePath());
    Thread.sleep(1000);
    driver.findElement(By.cssSelector("button.btn.btn-success")).click();
    // The longest pause in the test, left for the server to process the uploaded XML before the
    // result notice is closed.
    Thread.sleep(10000);
    driver.findElement(By.cssSelector("button.close")).click();
    Thread.sleep(2000);
    // The statement is reopened so that the fields show the imported values rather than what was
    // loaded before the import.
    driver.findElement(By.id("Bilans")).click();
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    //Aktywa
    Assert.assertEquals("181,00", driver.findElement(By.id("AKT|P-A|K-P")).getAttribute("value"));
    Assert.assertEquals("194,00", driver.findElement(By.id("AKT|P-A|K-K")).getAttribute("value"));

    //Aktywa A. Aktywa trwale
    Assert.assertEquals("1,00", driver.findElement(By.id("AKT|P-A.I|K-P")).getAttribute("value"));
    Assert.assertEquals("2,00", driver.findElement(By.id("AKT|P-A.I|K-K")).getAttribute("value"));

    // A.II is the sum of its parts: 70 = 40 + 14 + 16, and 77 = 45 + 15 + 17.
    Assert.assertEquals("70,00", driver.findElement(By.id("AKT|P-A.II|K-P")).getAttribute("value"));
    Assert.assertEquals("77,00", driver.findElement(By.id("AKT|P-A.II|K-K")).getAttribute("value"));

    // A.II.1 sums the five rows under it: 4 + 6 + 8 + 10 + 12 = 40 and 5 + 7 + 9 + 11 + 13 = 45.
    Assert.assertEquals("40,00", driver.findElement(By.id("AKT|P-A.II.1|K-P")).getAttribute("value"));
    Assert.assertEquals("45,00", driver.findElement(By.id("AKT|P-A.II.1|K-K")).getAttribute("value"));

    Assert.assertEquals("4,00", driver.findElement(By.id("AKT|P-A.II.1.1|K-P")).getAttribute("value"));
    Assert.assertEquals("5,00", driver.findElement(By.id("AKT|P-A.II.1.1|K-K")).getAttribute("value"));

    Assert.assertEquals("6,00", driver.findElement(By.id("AKT|P-A.II.1.2|K-P")).getAttribute("value"));
    Assert.assertEquals("7,00", driver.findElement(By.id("AKT|P-A.II.1.2|K-K")).getAttribute("value"));

    Assert.assertEquals("8,00", driver.findElement(By.id("AKT|P-A.II.1.3|K-P")).getAttribute("value"));
    Assert.assertEquals("9,00", driver.findElement(By.id("AKT|P-A.II.1.3|K-K")).getAttribute("value"));

    Assert.assertEquals("10,00", driver.findElement(By.id("AKT|P-A.II.1.4|K-P")).getAttribute("value"));
    Assert.assertEquals("11,00", driver.findElement(By.id("AKT|P-A.II.1.4|K-K")).getAttribute("value"));

    Assert.assertEquals("12,00", driver.findElement(By.id("AKT|P-A.II.1.5|K-P")).getAttribute("value"));
    Assert.assertEquals("13,00", driver.findElement(By.id("AKT|P-A.II.1.5|K-K")).getAttribute("value"));

    Assert.assertEquals("14,00", driver.findElement(By.id("AKT|P-A.II.2|K-P")).getAttribute("value"));
    Assert.assertEquals("15,00", driver.findElement(By.id("AKT|P-A.II.2|K-K")).getAttribute("value"));

    Assert.assertEquals("16,00", driver.findElement(By.id("AKT|P-A.II.3|K-P")).getAttribute("value"));
    Assert.assertEquals("17,00", driver.findElement(By.id("AKT|P-A.II.3|K-K")).getAttribute("value"));

    Assert.assertEquals("18,00", driver.findElement(By.id("AKT|P-A.III|K-P")).getAttribute("value"));
    Assert.assertEquals("19,00", driver.findElement(By.id("AKT|P-A.III|K-K")).getAttribute("value"));

    // 66 = 20 + 22 + 24 and 69 = 21 + 23 + 25, from A.IV.1–A.IV.3.
    Assert.assertEquals("66,00", driver.findElement(By.id("AKT|P-A.IV|K-P")).getAttribute("value"));
    Assert.assertEquals("69,00", driver.findElement(By.id("AKT|P-A.IV|K-K")).getAttribute("value"));

    Assert.assertEquals("20,00", driver.findElement(By.id("AKT|P-A.IV.1|K-P")).getAttribute("value"));
    Assert.assertEquals("21,00", driver.findElement(By.id("AKT|P-A.IV.1|K-K")).getAttribute("value"));

    Assert.assertEquals("22,00", driver.findElement(By.id("AKT|P-A.IV.2|K-P")).getAttribute("value"));
    Assert.assertEquals("23,00", driver.findElement(By.id("AKT|P-A.IV.2|K-K")).getAttribute("value"));

    Assert.assertEquals("24,00", driver.findElement(By.id("AKT|P-A.IV.3|K-P")).getAttribute("value"));
    Assert.assertEquals("25,00", driver.findElement(By.id("AKT|P-A.IV.3|K-K")).getAttribute("value"));

    Assert.assertEquals("26,00", driver.findElement(By.id("AKT|P-A.V|K-P")).getAttribute("value"));
    Assert.assertEquals("27,00", driver.findElement(By.id("AKT|P-A.V|K-K")).getAttribute("value"));

    //Aktywa B. Aktywa obrotowe
    Assert.assertEquals("748,00", driver.findElement(By.id("AKT|P-B|K-P")).getAttribute("value"));
    Assert.assertEquals("765,00", driver.findElement(By.id("AKT|P-B|K-K")).getAttribute("value"));

    Assert.assertEquals("124,00", driver.findElement(By.id("AKT|P-B.I|K-P")).getAttribute("value"));
    Assert.assertEquals("128,00", driver.findElement(By.id("AKT|P-B.I|K-K")).getAttribute("value"));

    Assert.assertEquals("28,00", driver.findElement(By.id("AKT|P-B.I.1|K-P")).getAttribute("value"));
    Assert.assertEquals("29,00", driver.findElement(By.id("AKT|P-B.I.1|K-K")).getAttribute("value"));

    Assert.assertEquals("30,00", driver.findElement(By.id("AKT|P-B.I.2|K-P")).getAttribute("value"));
    Assert.assertEquals("31,00", driver.findElement(By.id("AKT|P-B.I.2|K-K")).getAttribute("value"));

    Assert.assertEquals("32,00", driver.findElement(By.id("AKT|P-B.I.3|K-P")).getAttribute("value"));
    Assert.assertEquals("33,00", driver.findElement(By.id("AKT|P-B.I.3|K-K")).getAttribute("value"));

    Assert.assertEquals("34,00", driver.findElement(By.id("AKT|P-B.I.4|K-P")).getAttribute("value"));
    Assert.assertEquals("35,00", driver.findElement(By.id("AKT|P-B.I.4|K-K")).getAttribute("value"));

    Assert.assertEquals("200,00", driver.findElement(By.id("AKT|P-B.II|K-P")).getAttribute("value"));
    Assert.assertEquals("205,00", driver.findElement(By.id("AKT|P-B.II|K-K")).getAttribute("value"));

    Assert.assertEquals("36,00", driver.findElement(By.id("AKT|P-B.II.1|K-P")).getAttribute("value"));
    Assert.assertEquals("37,00", driver.findElement(By.id("AKT|P-B.II.1|K-K")).getAttribute("value"));

    Assert.assertEquals("38,00", driver.findElement(By.id("AKT|P-B.II.2|K-P")).getAttribute("value"));
    Assert.assertEquals("39,00", driver.findElement(By.id("AKT|P-B.II.2|K-K")).getAttribute("value"));

    Assert.assertEquals("40,00", driver.findElement(By.id("AKT|P-B.II.3|K-P")).getAttribute("value"));
    Assert.assertEquals("41,00", driver.findElement(By.id("AKT|P-B.II.3|K-K")).getAttribute("value"));

    Assert.assertEquals("42,00", driver.findElement(By.id("AKT|P-B.II.4|K-P")).getAttribute("value"));
    Assert.assertEquals("43,00", driver.findElement(By.id("AKT|P-B.II.4|K-K")).getAttribute("value"));

    Assert.assertEquals("44,00", driver.findElement(By.id("AKT|P-B.II.5|K-P")).getAttribute("value"));
    Assert.assertEquals("45,00", driver.findElement(By.id("AKT|P-B.II.5|K-K")).getAttribute("value"));

    // B.III sums seven rows: 46 + 48 + … + 58 = 364 and 47 + 49 + … + 59 = 371.
    Assert.assertEquals("364,00", driver.findElement(By.id("AKT|P-B.III|K-P")).getAttribute("value"));
    Assert.assertEquals("371,00", driver.findElement(By.id("AKT|P-B.III|K-K")).getAttribute("value"));

    Assert.assertEquals("46,00", driver.findElement(By.id("AKT|P-B.III.1|K-P")).getAttribute("value"));
    Assert.assertEquals("47,00", driver.findElement(By.id("AKT|P-B.III.1|K-K")).getAttribute("value"));

    Assert.assertEquals("48,00", driver.findElement(By.id("AKT|P-B.III.2|K-P")).getAttribute("value"));
    Assert.assertEquals("49,00", driver.findElement(By.id("AKT|P-B.III.2|K-K")).getAttribute("value"));

    Assert.assertEquals("50,00", driver.findElement(By.id("AKT|P-B.III.3|K-P")).getAttribute("value"));
    Assert.assertEquals("51,00", driver.findElement(By.id("AKT|P-B.III.3|K-K")).getAttribute("value"));

    Assert.assertEquals("52,00", driver.findElement(By.id("AKT|P-B.III.4|K-P")).getAttribute("value"));
    Assert.assertEquals("53,00", driver.findElement(By.id("AKT|P-B.III.4|K-K")).getAttribute("value"));

    Assert.assertEquals("54,00", driver.findElement(By.id("AKT|P-B.III.5|K-P")).getAttribute("value"));
    Assert.assertEquals("55,00", driver.findElement(By.id("AKT|P-B.III.5|K-K")).getAttribute("value"));

    Assert.assertEquals("56,00", driver.findElement(By.id("AKT|P-B.III.6|K-P")).getAttribute("value"));
    Assert.assertEquals("57,00", driver.findElement(By.id("AKT|P-B.III.6|K-K")).getAttribute("value"));

    Assert.assertEquals("58,00", driver.findElement(By.id("AKT|P-B.III.7|K-P")).getAttribute("value"));
    Assert.assertEquals("59,00", driver.findElement(By.id("AKT|P-B.III.7|K-K")).getAttribute("value"));

    Assert.assertEquals("60,00", driver.findElement(By.id("AKT|P-B.IV|K-P")).getAttribute("value"));
    Assert.assertEquals("61,00", driver.findElement(By.id("AKT|P-B.IV|K-K")).getAttribute("value"));

    // The asset total is A plus B: 181 + 748 = 929 and 194 + 765 = 959.
    Assert.assertEquals("929,00", driver.findElement(By.id("AKT|P-SA|K-P")).getAttribute("value"));
    Assert.assertEquals("959,00", driver.findElement(By.id("AKT|P-SA|K-K")).getAttribute("value"));

    //Pasywa
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/ul/li[2]/a/span")).click();
    //Pasywa A. Kapital własny
    Assert.assertEquals("-6,00", driver.findElement(By.id("PAS|P-A|K-P")).getAttribute("value"));
    Assert.assertEquals("-6,00", driver.findElement(By.id("PAS|P-A|K-K")).getAttribute("value"));

    Assert.assertEquals("62,00", driver.findElement(By.id("PAS|P-A.I|K-P")).getAttribute("value"));
    Assert.assertEquals("63,00", driver.findElement(By.id("PAS|P-A.I|K-K")).getAttribute("value"));

    // A.II matches A.II.1 minus A.II.2: 64 − 66 = −2 and 65 − 67 = −2.
    Assert.assertEquals("-2,00", driver.findElement(By.id("PAS|P-A.II|K-P")).getAttribute("value"));
    Assert.assertEquals("-2,00", driver.findElement(By.id("PAS|P-A.II|K-K")).getAttribute("value"));

    Assert.assertEquals("64,00", driver.findElement(By.id("PAS|P-A.II.1|K-P")).getAttribute("value"));
    Assert.assertEquals("65,00", driver.findElement(By.id("PAS|P-A.II.1|K-K")).getAttribute("value"));

    Assert.assertEquals("66,00", driver.findElement(By.id("PAS|P-A.II.2|K-P")).getAttribute("value"));
    Assert.assertEquals("67,00", driver.findElement(By.id("PAS|P-A.II.2|K-K")).getAttribute("value"));

    Assert.assertEquals("68,00", driver.findElement(By.id("PAS|P-A.III|K-P")).getAttribute("value"));
    Assert.assertEquals("69,00", driver.findElement(By.id("PAS|P-A.III|K-K")).getAttribute("value"));

    Assert.assertEquals("70,00", driver.findElement(By.id("PAS|P-A.IV|K-P")).getAttribute("value"));
    Assert.assertEquals("71,00", driver.findElement(By.id("PAS|P-A.IV|K-K")).getAttribute("value"));

    Assert.assertEquals("72,00", driver.findElement(By.id("PAS|P-A.V|K-P")).getAttribute("value"));
    Assert.assertEquals("73,00", driver.findElement(By.id("PAS|P-A.V|K-K")).getAttribute("value"));

    //Pasywa B. Fundusze utworzone na cele szczegolne
    Assert.assertEquals("74,00", driver.findElement(By.id("PAS|P-B|K-P")).getAttribute("value"));
    Assert.assertEquals("75,00", driver.findElement(By.id("PAS|P-B|K-K")).getAttribute("value"));

    //Pasywa C. Zobowiązania i rezerwy na zobowiązania
    Assert.assertEquals("756,00", driver.findElement(By.id("PAS|P-C|K-P")).getAttribute("value"));
    Assert.assertEquals("765,00", driver.findElement(By.id("PAS|P-C|K-K")).getAttribute("value"));

    Assert.assertEquals("76,00", driver.findElement(By.id("PAS|P-C.I|K-P")).getAttribute("value"));
    Assert.assertEquals("77,00", driver.findElement(By.id("PAS|P-C.I|K-K")).getAttribute("value"));

    // C.II sums seven rows: 78 + 80 + … + 90 = 588 and 79 + … + 91 = 595.
    Assert.assertEquals("588,00", driver.findElement(By.id("PAS|P-C.II|K-P")).getAttribute("value"));
    Assert.assertEquals("595,00", driver.findElement(By.id("PAS|P-C.II|K-K")).getAttribute("value"));

    Assert.assertEquals("78,00", driver.findElement(By.id("PAS|P-C.II.1|K-P")).getAttribute("value"));
    Assert.assertEquals("79,00", driver.findElement(By.id("PAS|P-C.II.1|K-K")).getAttribute("value"));

    Assert.assertEquals("80,00", driver.findElement(By.id("PAS|P-C.II.2|K-P")).getAttribute("value"));
    Assert.assertEquals("81,00", driver.findElement(By.id("PAS|P-C.II.2|K-K")).getAttribute("value"));

    Assert.assertEquals("82,00", driver.findElement(By.id("PAS|P-C.II.3|K-P")).getAttribute("value"));
    Assert.assertEquals("83,00", driver.findElement(By.id("PAS|P-C.II.3|K-K")).getAttribute("value"));

    Assert.assertEquals("84,00", driver.findElement(By.id("PAS|P-C.II.4|K-P")).getAttribute("value"));
    Assert.assertEquals("85,00", driver.findElement(By.id("PAS|P-C.II.4|K-K")).getAttribute("value"));

    Assert.assertEquals("86,00", driver.findElement(By.id("PAS|P-C.II.5|K-P")).getAttribute("value"));
    Assert.assertEquals("87,00", driver.findElement(By.id("PAS|P-C.II.5|K-K")).getAttribute("value"));

    Assert.assertEquals("88,00", driver.findElement(By.id("PAS|P-C.II.6|K-P")).getAttribute("value"));
    Assert.assertEquals("89,00", driver.findElement(By.id("PAS|P-C.II.6|K-K")).getAttribute("value"));

    Assert.assertEquals("90,00", driver.findElement(By.id("PAS|P-C.II.7|K-P")).getAttribute("value"));
    Assert.assertEquals("91,00", driver.findElement(By.id("PAS|P-C.II.7|K-K")).getAttribute("value"));

    Assert.assertEquals("92,00", driver.findElement(By.id("PAS|P-C.III|K-P")).getAttribute("value"));
    Assert.assertEquals("93,00", driver.findElement(By.id("PAS|P-C.III|K-K")).getAttribute("value"));

    //Pasywa D. Rozliczenia miedzyokresowe
    Assert.assertEquals("190,00", driver.findElement(By.id("PAS|P-D|K-P")).getAttribute("value"));
    Assert.assertEquals("192,00", driver.findElement(By.id("PAS|P-D|K-K")).getAttribute("value"));

    Assert.assertEquals("94,00", driver.findElement(By.id("PAS|P-D.1|K-P")).getAttribute("value"));
    Assert.assertEquals("95,00", driver.findElement(By.id("PAS|P-D.1|K-K")).getAttribute("value"));

    Assert.assertEquals("96,00", driver.findElement(By.id("PAS|P-D.2|K-P")).getAttribute("value"));
    Assert.assertEquals("97,00", driver.findElement(By.id("PAS|P-D.2|K-K")).getAttribute("value"));

    //Pasywa E. Rezerwy i przychody przyszłych okresów
    Assert.assertEquals("198,00", driver.findElement(By.id("PAS|P-E|K-P")).getAttribute("value"));
    Assert.assertEquals("200,00", driver.findElement(By.id("PAS|P-E|K-K")).getAttribute("value"));

    Assert.assertEquals("98,00", driver.findElement(By.id("PAS|P-E.I|K-P")).getAttribute("value"));
    Assert.assertEquals("99,00", driver.findElement(By.id("PAS|P-E.I|K-K")).getAttribute("value"));

    Assert.assertEquals("100,00", driver.findElement(By.id("PAS|P-E.II|K-P")).getAttribute("value"));
    Assert.assertEquals("101,00", driver.findElement(By.id("PAS|P-E.II|K-K")).getAttribute("value"));

    //Pasywa SUMA PASYWOW
    Assert.assertEquals("1 212,00", driver.findElement(By.id("PAS|P-SP|K-P")).getAttribute("value"));
    Assert.assertEquals("1 226,00", driver.findElement(By.id("PAS|P-SP|K-K")).getAttribute("value"));

    //Zapisanie i sprawdz czy sa ok
    driver.findElement(By.id("toolbar-button-onSubmit")).click();
    // The success banner is only checked after a fixed three-second pause following the save.
    Thread.sleep(3000);
    // AssertionError is an Error, so the catch turns a missing banner into a recorded message. The
    // test then goes on to delete the statement, and tearDown reports the failure.
    try {
      Assert.assertTrue(isElementPresent(By.cssSelector("div.alert.alert-success")));
    } catch (Error e) {
      verificationErrors.append(e.toString());
    }

    //Usunąć sprawozdania testowe
    Thread.sleep(500);
    // Delete, then confirm with the warning-styled button in the confirmation dialog, so the
    // imported statement does not stay in the app.
    driver.findElement(By.id("toolbar-button-onDelete")).click();
    Thread.sleep(500);
    driver.findElement(By.cssSelector("button.btn.btn-warning")).click();
    Thread.sleep(1000);
  }

  @After
  public void tearDown() throws Exception {
    // The browser is quit before the collected errors are checked, so Assert.fail does not leave a
    // Firefox process running.
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    // An empty buffer means no soft check failed; otherwise the whole text is reported as one
    // failure.
    if (!"".equals(verificationErrorString)) {
      Assert.fail(verificationErrorString);
    }
  }

  /**
   * Returns whether the locator matches anything. Because of the implicit wait, a false result
   * comes only after the 30-second timeout.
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
   * Reports whether a browser alert is open by trying to switch to it; switching has no effect
   * when none is present.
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
   * Reads the open alert's text, then accepts or dismisses it according to acceptNextAlert. Throws
   * NoAlertPresentException if no alert is open.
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
      // In finally, so the flag returns to accept even when no alert was found; a dismiss setting
      // covers only one call.
      acceptNextAlert = true;
    }
  }
}
