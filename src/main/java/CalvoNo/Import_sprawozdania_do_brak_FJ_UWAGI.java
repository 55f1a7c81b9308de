/*
 * Drives Firefox through the web application at localhost:4200 to check a statement import. It
 * logs in, opens the statements list, uploads import/2017_UM__F-Zzf_UWAGI.xml, and opens the entry
 * whose id is "Zmiany w funduszu jedn.". It then compares every position field with an expected
 * value and deletes the entry. JUnit runs setUp before the test and tearDown after it, and the
 * three share the driver field. Each step relies on the page state left by the one before, so the
 * steps cannot be reordered.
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

public class Import_sprawozdania_do_brak_FJ_UWAGI {
  /**
   * Built in setUp and closed in tearDown, so each test method runs in its own browser session.
   */
  private WebDriver driver;
  private String baseUrl;
  private boolean acceptNextAlert = true;
  private StringBuffer verificationErrors = new StringBuffer();

  @Before
  public void setUp() throws Exception {
    driver = new FirefoxDriver();
    baseUrl = "http://localhost:4200/";
    // With this setting, every findElement below retries for up to 30 seconds before it throws
    // NoSuchElementException. It only waits for an element to exist, not for dialogs or values to
    // settle, which is why the test also has fixed sleeps.
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
  }

  @Test
  public void testUntitled2() throws Exception {
    driver.get(baseUrl + "/#/login?url=%2Fhome");
    // Each field is cleared before typing so that any text already in it is not prefixed to the
    // typed value.
    driver.findElement(By.id("login")).clear();
    driver.findElement(By.id("login")).sendKeys("admin");
    driver.findElement(By.id("password")).clear();
    driver.findElement(By.id("password")).sendKeys("admin");
    driver.findElement(By.id("send")).click();
    // By.linkText matches the whole visible text of the link exactly, so a change in the menu
    // label breaks this step.
    driver.findElement(By.linkText("Sprawozdania")).click();
    driver.findElement(By.linkText("Sprawozdania finansowe")).click();
    // A fixed pause lets the statements view load before the import toolbar button is clicked.
    Thread.sleep(2000);
    
    driver.findElement(By.id("toolbar-button-onImport")).click();
    driver.findElement(By.id("openFileToImportStatementFromBestia")).clear();
    
    // Typing into a file input needs an absolute path. The relative path resolves against the JVM
    // working directory, so the test must run from the directory that contains import/.
    driver.findElement(By.id("openFileToImportStatementFromBestia")).sendKeys(new File("import/2017_UM__F-Zzf_UWAGI.xml").getAbsolutePath());
    
    Thread.sleep(1000);
    // The selector matches the first element carrying all three classes, so it clicks whichever
    // such button comes first in the page.
    driver.findElement(By.cssSelector("button.btn.btn-success")).click();
    //CZEKAJ NA KOMUNIKAT
    Thread.sleep(10000);
    // This closes the result message. The sleep that follows gives the dialog time to go away
    // before the list row is clicked.
    driver.findElement(By.cssSelector("button.close")).click();
    Thread.sleep(3000); 
    
    
    // By.id compares the attribute literally, so the spaces and dot in this id need no escaping.
    driver.findElement(By.id("Zmiany w funduszu jedn.")).click();
    driver.findElement(By.id("toolbar-button-openSelected")).click();

    // Each id names a position and a column, and each position is checked in both K-P and K-K.
    // Values are compared as the displayed text, with a comma decimal separator and two decimals,
    // so "1" or "1.00" would fail.
    assertEquals("1,00", driver.findElement(By.id("POZ|P-I|K-P")).getAttribute("value"));
    assertEquals("2,00", driver.findElement(By.id("POZ|P-I|K-K")).getAttribute("value"));
    // The expected totals match the rows below: 120 = 3+5+…+21 and 130 = 4+6+…+22. A child value
    // changed in the XML therefore means changing this total as well.
    assertEquals("120,00", driver.findElement(By.id("POZ|P-I.1|K-P")).getAttribute("value"));
    assertEquals("130,00", driver.findElement(By.id("POZ|P-I.1|K-K")).getAttribute("value"));
    assertEquals("3,00", driver.findElement(By.id("POZ|P-I.1.1|K-P")).getAttribute("value"));
    assertEquals("4,00", driver.findElement(By.id("POZ|P-I.1.1|K-K")).getAttribute("value"));

    assertEquals("5,00", driver.findElement(By.id("POZ|P-I.1.2|K-P")).getAttribute("value"));
    assertEquals("6,00", driver.findElement(By.id("POZ|P-I.1.2|K-K")).getAttribute("value"));
    assertEquals("7,00", driver.findElement(By.id("POZ|P-I.1.3|K-P")).getAttribute("value"));
    assertEquals("8,00", driver.findElement(By.id("POZ|P-I.1.3|K-K")).getAttribute("value"));
    assertEquals("9,00", driver.findElement(By.id("POZ|P-I.1.4|K-P")).getAttribute("value"));
    assertEquals("10,00", driver.findElement(By.id("POZ|P-I.1.4|K-K")).getAttribute("value"));
    assertEquals("11,00", driver.findElement(By.id("POZ|P-I.1.5|K-P")).getAttribute("value"));
    assertEquals("12,00", driver.findElement(By.id("POZ|P-I.1.5|K-K")).getAttribute("value"));
    assertEquals("13,00", driver.findElement(By.id("POZ|P-I.1.6|K-P")).getAttribute("value"));
    assertEquals("14,00", driver.findElement(By.id("POZ|P-I.1.6|K-K")).getAttribute("value"));
    assertEquals("15,00", driver.findElement(By.id("POZ|P-I.1.7|K-P")).getAttribute("value"));
    assertEquals("16,00", driver.findElement(By.id("POZ|P-I.1.7|K-K")).getAttribute("value"));
    assertEquals("17,00", driver.findElement(By.id("POZ|P-I.1.8|K-P")).getAttribute("value"));
    assertEquals("18,00", driver.findElement(By.id("POZ|P-I.1.8|K-K")).getAttribute("value"));
    assertEquals("19,00", driver.findElement(By.id("POZ|P-I.1.9|K-P")).getAttribute("value"));
    assertEquals("20,00", driver.findElement(By.id("POZ|P-I.1.9|K-K")).getAttribute("value"));
    assertEquals("21,00", driver.findElement(By.id("POZ|P-I.1.10|K-P")).getAttribute("value"));
    assertEquals("22,00", driver.findElement(By.id("POZ|P-I.1.10|K-K")).getAttribute("value"));
    // These are the sums of the nine I.2.x rows: 279 = 23+25+…+39 and 288 = 24+26+…+40.
    assertEquals("279,00", driver.findElement(By.id("POZ|P-I.2|K-P")).getAttribute("value"));
    assertEquals("288,00", driver.findElement(By.id("POZ|P-I.2|K-K")).getAttribute("value"));
    assertEquals("23,00", driver.findElement(By.id("POZ|P-I.2.1|K-P")).getAttribute("value"));
    assertEquals("24,00", driver.findElement(By.id("POZ|P-I.2.1|K-K")).getAttribute("value"));
    assertEquals("25,00", driver.findElement(By.id("POZ|P-I.2.2|K-P")).getAttribute("value"));
    assertEquals("26,00", driver.findElement(By.id("POZ|P-I.2.2|K-K")).getAttribute("value"));
    assertEquals("27,00", driver.findElement(By.id("POZ|P-I.2.3|K-P")).getAttribute("value"));
    assertEquals("28,00", driver.findElement(By.id("POZ|P-I.2.3|K-K")).getAttribute("value"));
    assertEquals("29,00", driver.findElement(By.id("POZ|P-I.2.4|K-P")).getAttribute("value"));
    assertEquals("30,00", driver.findElement(By.id("POZ|P-I.2.4|K-K")).getAttribute("value"));
    assertEquals("31,00", driver.findElement(By.id("POZ|P-I.2.5|K-P")).getAttribute("value"));
    assertEquals("32,00", driver.findElement(By.id("POZ|P-I.2.5|K-K")).getAttribute("value"));
    assertEquals("33,00", driver.findElement(By.id("POZ|P-I.2.6|K-P")).getAttribute("value"));
    assertEquals("34,00", driver.findElement(By.id("POZ|P-I.2.6|K-K")).getAttribute("value"));
    assertEquals("35,00", driver.findElement(By.id("POZ|P-I.2.7|K-P")).getAttribute("value"));
    assertEquals("36,00", driver.findElement(By.id("POZ|P-I.2.7|K-K")).getAttribute("value"));
    assertEquals("37,00", driver.findElement(By.id("POZ|P-I.2.8|K-P")).getAttribute("value"));
    assertEquals("38,00", driver.findElement(By.id("POZ|P-I.2.8|K-K")).getAttribute("value"));
    assertEquals("39,00", driver.findElement(By.id("POZ|P-I.2.9|K-P")).getAttribute("value"));
    assertEquals("40,00", driver.findElement(By.id("POZ|P-I.2.9|K-K")).getAttribute("value"));

    // The expected values agree with I + I.1 − I.2: 1 + 120 − 279 = −158 and 2 + 130 − 288 = −156.
    assertEquals("-158,00", driver.findElement(By.id("POZ|P-II|K-P")).getAttribute("value"));
    assertEquals("-156,00", driver.findElement(By.id("POZ|P-II|K-K")).getAttribute("value"));
    
    // These equal III.1 − III.2: 41 − 43 = −2 and 42 − 44 = −2.
    assertEquals("-2,00", driver.findElement(By.id("POZ|P-III|K-P")).getAttribute("value"));
    assertEquals("-2,00", driver.findElement(By.id("POZ|P-III|K-K")).getAttribute("value"));    
    
    assertEquals("41,00", driver.findElement(By.id("POZ|P-III.1|K-P")).getAttribute("value"));
    assertEquals("42,00", driver.findElement(By.id("POZ|P-III.1|K-K")).getAttribute("value"));   
    
    assertEquals("43,00", driver.findElement(By.id("POZ|P-III.2|K-P")).getAttribute("value"));
    assertEquals("44,00", driver.findElement(By.id("POZ|P-III.2|K-K")).getAttribute("value"));
    
    assertEquals("45,00", driver.findElement(By.id("POZ|P-IV|K-P")).getAttribute("value"));
    assertEquals("46,00", driver.findElement(By.id("POZ|P-IV|K-K")).getAttribute("value"));
    
    // The expected values agree with II + III − IV: −158 − 2 − 45 = −205 and −156 − 2 − 46 = −204.
    assertEquals("-205,00", driver.findElement(By.id("POZ|P-V|K-P")).getAttribute("value"));
    assertEquals("-204,00", driver.findElement(By.id("POZ|P-V|K-K")).getAttribute("value"));
    
    
    // This absolute XPath clicks the second tab in the form's tabset. Any change in the component
    // nesting makes it fail.
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/ul/li[2]/a/span")).click();
    
    
     // Deletion is reached only when every assertion above passed. A failing assertion throws
     // first and leaves the imported entry in the application.
     driver.findElement(By.id("toolbar-button-onDelete")).click();
     Thread.sleep(500);
     //potwierdzenie usuniecia
     driver.findElement(By.cssSelector("button.btn.btn-warning")).click();
     // The final pause gives the delete time to go through before tearDown closes the browser.
     Thread.sleep(1000);

  }

  @After
  public void tearDown() throws Exception {
    // This runs after the test whether it passed or failed, ending the session that setUp opened.
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    if (!"".equals(verificationErrorString)) {
      fail(verificationErrorString);
    }
  }

  private boolean isElementPresent(By by) {
    try {
      driver.findElement(by);
      return true;
    } catch (NoSuchElementException e) {
      return false;
    }
  }

  private boolean isAlertPresent() {
    try {
      driver.switchTo().alert();
      return true;
    } catch (NoAlertPresentException e) {
      return false;
    }
  }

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
