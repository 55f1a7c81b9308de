/*
 * Drives a Firefox browser through one end-to-end JUnit scenario against a web application on
 * localhost port 4200. It logs in, opens the report whose element id is "Zmiany w funduszu jedn.",
 * submits and cancels it, and imports an XML file into it. It then reopens the report, checks the
 * imported figures and two description textareas, and deletes the report. setUp creates the driver
 * and tearDown quits it, so the shared driver field is valid only between those two calls. The
 * private helpers turn driver lookups that throw into boolean or string results.
 */
package CalvoNo;

import static org.junit.Assert.*;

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

public class Import_sprawozdania_do_otwartego_FJ {
  private WebDriver driver;
  private String baseUrl;
  /**
   * Read and reset only by closeAlertAndGetItsText: true means the next alert is accepted, false
   * means it is dismissed.
   */
  private boolean acceptNextAlert = true;
  /**
   * tearDown fails the test with this buffer's text when it is non-empty; it starts empty.
   */
  private StringBuffer verificationErrors = new StringBuffer();

  @Before
  public void setUp() throws Exception {
    // A fresh browser for each test, because JUnit calls setUp before every @Test method and
    // tearDown after it.
    driver = new FirefoxDriver();
    baseUrl = "http://localhost:4200/";
    // With this implicit wait, every findElement below polls for up to 30 seconds before throwing
    // NoSuchElementException, so a missing element costs half a minute rather than failing at
    // once.
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
  }

  @Test
  public void testUntitled2() throws Exception {
    driver.get(baseUrl + "/#/login?url=%2Fhome");
    // Each field is cleared first because sendKeys appends to whatever text is already in the
    // input.
    driver.findElement(By.id("login")).clear();
    driver.findElement(By.id("login")).sendKeys("admin");
    driver.findElement(By.id("password")).clear();
    driver.findElement(By.id("password")).sendKeys("admin");
    driver.findElement(By.id("send")).click();
    driver.findElement(By.linkText("Sprawozdania")).click();
    driver.findElement(By.linkText("Sprawozdania finansowe")).click();
    // The implicit wait covers only locating an element, not the page finishing its work or a
    // dialog closing. These fixed pauses give the application that time before the next lookup or
    // click.
    Thread.sleep(300);
    driver.findElement(By.id("Zmiany w funduszu jedn.")).click();
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    Thread.sleep(300);
    // Clicks the default-styled button in the dialog footer that appears after opening the
    // selected report; it must be dismissed before the toolbar is usable.
    driver.findElement(By.cssSelector("div.modal-footer > button.btn.btn-default")).click();
    Thread.sleep(1000);
    // The submit, close and cancel steps run in this order with 2-second pauses, and must finish
    // before the import toolbar button is clicked.
    driver.findElement(By.id("toolbar-button-onSubmit")).click();
    Thread.sleep(2000);
    driver.findElement(By.cssSelector("button.close")).click();
    Thread.sleep(2000);
    driver.findElement(By.id("toolbar-button-onCancel")).click();
    Thread.sleep(2000);
    driver.findElement(By.id("toolbar-button-onImport")).click();
    Thread.sleep(300);
    driver.findElement(By.id("openFileToImportStatementFromBestia")).clear();
    // On a file input, sendKeys takes a file path. getAbsolutePath resolves the relative name
    // against the JVM working directory, so the test must run from the folder that holds import/.
    driver.findElement(By.id("openFileToImportStatementFromBestia")).sendKeys(new File("import/2017_UM__F-Zzf.xml").getAbsolutePath());
    Thread.sleep(1000);
    driver.findElement(By.cssSelector("button.btn.btn-success")).click();
    // The longest pause in the run, 10 seconds, waits for the import to be processed before its
    // result dialog is closed.
    Thread.sleep(10000);
    driver.findElement(By.cssSelector("button.close")).click();
    Thread.sleep(3000);
    // Opens the report again so the inputs below show the values as stored after the import.
    driver.findElement(By.id("Zmiany w funduszu jedn.")).click();
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    /**
     * A I
     */
    assertEquals("345,00", driver.findElement(By.id("POZ|P-I|K-P")).getAttribute("value"));
    // Each row has two inputs, with ids ending in K-P and K-K. Values are read from the value
    // attribute and compared as formatted text: a space groups thousands and a comma precedes two
    // decimals, so 10586 appears as "10 586,00".
    assertEquals("345,00", driver.findElement(By.id("POZ|P-I|K-K")).getAttribute("value"));
    /**
     * A I.1
     */
    assertEquals("10 586,00", driver.findElement(By.id("POZ|P-I.1|K-P")).getAttribute("value"));
    // The expected totals agree with the rows below. In K-P, I.1 is the sum of the I.1.x rows
    // checked here: 35+5+345+4576+4356+234+345+345+345 = 10 586. In K-K the same rows add up to 3
    // 542. Changing a child value means changing this total too.
    assertEquals("3 542,00", driver.findElement(By.id("POZ|P-I.1|K-K")).getAttribute("value"));
    /**
     * A I.1.1
     */
    assertEquals("35,00", driver.findElement(By.id("POZ|P-I.1.1|K-P")).getAttribute("value"));
    assertEquals("345,00", driver.findElement(By.id("POZ|P-I.1.1|K-K")).getAttribute("value"));
    /**
     * A I.1.3
     */
    assertEquals("5,00", driver.findElement(By.id("POZ|P-I.1.3|K-P")).getAttribute("value"));
    assertEquals("345,00", driver.findElement(By.id("POZ|P-I.1.3|K-K")).getAttribute("value"));
    /**
     * A I.1.4
     */
    assertEquals("345,00", driver.findElement(By.id("POZ|P-I.1.4|K-P")).getAttribute("value"));
    assertEquals("345,00", driver.findElement(By.id("POZ|P-I.1.4|K-K")).getAttribute("value"));
    /**
     * A I.1.5
     */
    assertEquals("4 576,00", driver.findElement(By.id("POZ|P-I.1.5|K-P")).getAttribute("value"));
    assertEquals("578,00", driver.findElement(By.id("POZ|P-I.1.5|K-K")).getAttribute("value"));
    /**
     * A I.1.6
     */
    assertEquals("4 356,00", driver.findElement(By.id("POZ|P-I.1.6|K-P")).getAttribute("value"));
    assertEquals("24,00", driver.findElement(By.id("POZ|P-I.1.6|K-K")).getAttribute("value"));
    /**
     * A I.1.7
     */
    assertEquals("234,00", driver.findElement(By.id("POZ|P-I.1.7|K-P")).getAttribute("value"));
    assertEquals("457,00", driver.findElement(By.id("POZ|P-I.1.7|K-K")).getAttribute("value"));
    /**
     * A I.1.8
     */
    assertEquals("345,00", driver.findElement(By.id("POZ|P-I.1.8|K-P")).getAttribute("value"));
    assertEquals("647,00", driver.findElement(By.id("POZ|P-I.1.8|K-K")).getAttribute("value"));
    /**
     * A I.1.9
     */
    assertEquals("345,00", driver.findElement(By.id("POZ|P-I.1.9|K-P")).getAttribute("value"));
    assertEquals("345,00", driver.findElement(By.id("POZ|P-I.1.9|K-K")).getAttribute("value"));
    /**
     * A I.1.10
     */
    assertEquals("345,00", driver.findElement(By.id("POZ|P-I.1.10|K-P")).getAttribute("value"));
    assertEquals("456,00", driver.findElement(By.id("POZ|P-I.1.10|K-K")).getAttribute("value"));
    /**
     * A I.2
     */
    assertEquals("11 569,00", driver.findElement(By.id("POZ|P-I.2|K-P")).getAttribute("value"));
    // I.2 likewise totals the I.2.x rows. K-P: 567+567+4576+467+345+568+3456+456+567 = 11 569; the
    // K-K rows add up to 8 057.
    assertEquals("8 057,00", driver.findElement(By.id("POZ|P-I.2|K-K")).getAttribute("value"));
    /**
     * A I.2.1
     */
    assertEquals("567,00", driver.findElement(By.id("POZ|P-I.2.1|K-P")).getAttribute("value"));
    assertEquals("456,00", driver.findElement(By.id("POZ|P-I.2.1|K-K")).getAttribute("value"));
    /**
     * A I.2.2
     */
    assertEquals("567,00", driver.findElement(By.id("POZ|P-I.2.2|K-P")).getAttribute("value"));
    assertEquals("456,00", driver.findElement(By.id("POZ|P-I.2.2|K-K")).getAttribute("value"));
    /**
     * A I.2.3
     */
    assertEquals("4 576,00", driver.findElement(By.id("POZ|P-I.2.3|K-P")).getAttribute("value"));
    assertEquals("567,00", driver.findElement(By.id("POZ|P-I.2.3|K-K")).getAttribute("value"));
    /**
     * A I.2.4
     */
    assertEquals("467,00", driver.findElement(By.id("POZ|P-I.2.4|K-P")).getAttribute("value"));
    assertEquals("46,00", driver.findElement(By.id("POZ|P-I.2.4|K-K")).getAttribute("value"));
    /**
     * A I.2.5
     */
    assertEquals("345,00", driver.findElement(By.id("POZ|P-I.2.5|K-P")).getAttribute("value"));
    assertEquals("4 576,00", driver.findElement(By.id("POZ|P-I.2.5|K-K")).getAttribute("value"));
    /**
     * A I.2.6
     */
    assertEquals("568,00", driver.findElement(By.id("POZ|P-I.2.6|K-P")).getAttribute("value"));
    assertEquals("476,00", driver.findElement(By.id("POZ|P-I.2.6|K-K")).getAttribute("value"));
    /**
     * A I.2.7
     */
    assertEquals("3 456,00", driver.findElement(By.id("POZ|P-I.2.7|K-P")).getAttribute("value"));
    assertEquals("657,00", driver.findElement(By.id("POZ|P-I.2.7|K-K")).getAttribute("value"));
    /**
     * A I.2.8
     */
    assertEquals("456,00", driver.findElement(By.id("POZ|P-I.2.8|K-P")).getAttribute("value"));
    assertEquals("467,00", driver.findElement(By.id("POZ|P-I.2.8|K-K")).getAttribute("value"));
    /**
     * A I.2.9
     */
    assertEquals("567,00", driver.findElement(By.id("POZ|P-I.2.9|K-P")).getAttribute("value"));
    assertEquals("356,00", driver.findElement(By.id("POZ|P-I.2.9|K-K")).getAttribute("value"));
    /**
     * A II
     */
    assertEquals("-638,00", driver.findElement(By.id("POZ|P-II|K-P")).getAttribute("value"));
    // II equals I + I.1 - I.2 in both columns: 345 + 10 586 - 11 569 = -638 and 345 + 3 542 - 8
    // 057 = -4 170, shown with a leading minus.
    assertEquals("-4 170,00", driver.findElement(By.id("POZ|P-II|K-K")).getAttribute("value"));
    /**
     * A III
     */
    assertEquals("450,00", driver.findElement(By.id("POZ|P-III|K-P")).getAttribute("value"));
    // III equals III.1 - III.2: 456 - 6 = 450 and 456 - 7 = 449.
    assertEquals("449,00", driver.findElement(By.id("POZ|P-III|K-K")).getAttribute("value"));
    /**
     * A III.1
     */
    assertEquals("456,00", driver.findElement(By.id("POZ|P-III.1|K-P")).getAttribute("value"));
    assertEquals("456,00", driver.findElement(By.id("POZ|P-III.1|K-K")).getAttribute("value"));
    /**
     * A III.2
     */
    assertEquals("6,00", driver.findElement(By.id("POZ|P-III.2|K-P")).getAttribute("value"));
    assertEquals("7,00", driver.findElement(By.id("POZ|P-III.2|K-K")).getAttribute("value"));
    /**
     * A IV
     */
    assertEquals("456,00", driver.findElement(By.id("POZ|P-IV|K-P")).getAttribute("value"));
    assertEquals("467,00", driver.findElement(By.id("POZ|P-IV|K-K")).getAttribute("value"));
    /**
     * A V
     */
    assertEquals("-644,00", driver.findElement(By.id("POZ|P-V|K-P")).getAttribute("value"));
    // V equals II + III - IV: -638 + 450 - 456 = -644 and -4 170 + 449 - 467 = -4 188.
    assertEquals("-4 188,00", driver.findElement(By.id("POZ|P-V|K-K")).getAttribute("value"));

    //		sprawdzenie opisów w drugiej zakładce
    driver.findElement(By.className("row")).click();
    // Absolute XPath into the form's tabset, where li[2] is the second tab header. Any change to
    // the component layout above it breaks this locator.
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/ul/li[2]/a/span")).click();
    Thread.sleep(500);
    // Both textareas sit in the second tab's panel (tab[2]). The 500 ms pause before reading them
    // lets the tab switch render.
    assertEquals("fghrfghdfhrtghrtghrtghrthyty46try", driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[2]/div/div/div[2]/textarea")).getAttribute("value"));
    assertEquals("yrtyhfghfghrgthy4rtytytryhrtyhrty", driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[2]/div/div[2]/div[2]/textarea")).getAttribute("value"));

    /**
     * Usunięcie sprawozdania
     */
    driver.findElement(By.id("toolbar-button-onDelete")).click();
    Thread.sleep(500);
    // The warning-styled button confirms the delete. The last pause lets the deletion run before
    // tearDown closes the browser.
    driver.findElement(By.cssSelector("button.btn.btn-warning")).click();
    Thread.sleep(1000);

  }

  @After
  public void tearDown() throws Exception {
    // quit runs before the failure check, so the browser is closed even when fail throws.
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    if (!"".equals(verificationErrorString)) {
      fail(verificationErrorString);
    }
  }

  /**
   * Because of the 30-second implicit wait, a false result comes back only after the whole wait
   * has elapsed.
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
   * Only tests whether switching to an alert succeeds; the alert is left open.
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
   * Returns the alert's text after accepting or dismissing it according to acceptNextAlert. The
   * finally block resets the flag to true even when NoAlertPresentException propagates, so a
   * dismiss request applies to one alert only.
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
