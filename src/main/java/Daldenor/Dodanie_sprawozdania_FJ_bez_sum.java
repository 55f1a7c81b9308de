/*
 * Drives a browser through an end-to-end check of a form in a locally served web app. It logs in,
 * opens the "Zmiany w funduszu jedn." entry under "Sprawozdania finansowe", fills every position
 * field with sample amounts and saves. It then reopens the entry, asserts how each amount was
 * stored and formatted, and deletes it. setUp creates the FirefoxDriver that the test and tearDown
 * share, so each run gets a fresh browser that tearDown quits. Waiting mixes fixed sleeps, a
 * 30-second implicit wait for element lookups and one-second polling for a success alert.
 */
package Daldenor;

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

public class Dodanie_sprawozdania_FJ_bez_sum {
  /**
   * Created fresh in setUp for each test and quit in tearDown; every lookup in the test goes
   * through it and its implicit wait.
   */
  private WebDriver driver;
  private String baseUrl;
  /**
   * Read and reset only by closeAlertAndGetItsText; true means the next alert is accepted, false
   * means it is dismissed, for one alert only.
   */
  private boolean acceptNextAlert = true;
  /**
   * tearDown fails the test with this text if anything was appended; an empty buffer means no
   * deferred failures.
   */
  private StringBuffer verificationErrors = new StringBuffer();

  @Before
  public void setUp() throws Exception {
    driver = new FirefoxDriver();
    baseUrl = "http://localhost:4200/";
    // Every findElement call retries for up to 30 seconds before throwing NoSuchElementException,
    // which covers page loads but also slows isElementPresent when the element is absent.
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
  }

  @Test
  public void testUntitled() throws Exception {
    driver.get(baseUrl + "/#/home");
    // Each field is cleared before typing so any text already in it is not kept in front of the
    // credentials.
    driver.findElement(By.id("login")).clear();
    driver.findElement(By.id("login")).sendKeys("admin");
    driver.findElement(By.id("password")).clear();
    driver.findElement(By.id("password")).sendKeys("admin");
    driver.findElement(By.id("send")).click();
    driver.findElement(By.linkText("Sprawozdania")).click();
    driver.findElement(By.linkText("Sprawozdania finansowe")).click();
    // The implicit wait only covers an element existing, so short fixed sleeps give the list and
    // dialogs time to settle before clicks; removing them may make clicks land too early.
    Thread.sleep(300);
    // The row is located by an id equal to its visible label, so renaming the entry in the app
    // breaks this lookup and the one after the cancel.
    driver.findElement(By.id("Zmiany w funduszu jedn.")).click();
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    Thread.sleep(500);
    // Clicks the default-styled button in the footer of the modal that opening the entry shows;
    // the fields below are only filled after this click.
    driver.findElement(By.cssSelector("div.modal-footer > button.btn.btn-default")).click();
    Thread.sleep(500);
    // Field ids follow the pattern POZ|P-<position>|K-<column>, with K-P and K-K as the two value
    // columns of each position; every field gets a clear and then a sendKeys.
    driver.findElement(By.id("POZ|P-I.1.1|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.1|K-P")).sendKeys("1");
    driver.findElement(By.id("POZ|P-I.1.1|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.1|K-K")).sendKeys("234");
    driver.findElement(By.id("POZ|P-I.1.2|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.2|K-P")).sendKeys("234");
    driver.findElement(By.id("POZ|P-I.1.2|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.2|K-K")).sendKeys("2");
    // When a field is typed twice, the second clear wipes the first value, so only the last value
    // counts; here "23" is what the assertion later expects, not "2".
    driver.findElement(By.id("POZ|P-I.1.2|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.2|K-K")).sendKeys("23");
    driver.findElement(By.id("POZ|P-I.1.3|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.3|K-P")).sendKeys("4");
    driver.findElement(By.id("POZ|P-I.1.3|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.3|K-P")).sendKeys("423");
    driver.findElement(By.id("POZ|P-I.1.3|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.3|K-K")).sendKeys("4");
    driver.findElement(By.id("POZ|P-I.1.4|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.4|K-P")).sendKeys("2");
    driver.findElement(By.id("POZ|P-I.1.4|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.4|K-K")).sendKeys("4");
    driver.findElement(By.id("POZ|P-I.1.5|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.5|K-P")).sendKeys("5");
    driver.findElement(By.id("POZ|P-I.1.5|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.5|K-P")).sendKeys("52");
    driver.findElement(By.id("POZ|P-I.1.5|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.5|K-K")).sendKeys("3");
    driver.findElement(By.id("POZ|P-I.1.5|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.5|K-K")).sendKeys("34");
    driver.findElement(By.id("POZ|P-I.1.6|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.6|K-P")).sendKeys("23");
    driver.findElement(By.id("POZ|P-I.1.6|K-K")).clear();
    // A leading comma is read as a fraction: ",234" is later asserted as "0,23", so the stored
    // value keeps two decimal places.
    driver.findElement(By.id("POZ|P-I.1.6|K-K")).sendKeys(",234");
    driver.findElement(By.id("POZ|P-I.1.7|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.7|K-P")).sendKeys("234,33");
    driver.findElement(By.id("POZ|P-I.1.7|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.7|K-K")).sendKeys("424");
    driver.findElement(By.id("POZ|P-I.1.7|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.7|K-K")).sendKeys("4242");
    driver.findElement(By.id("POZ|P-I.1.8|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.8|K-P")).sendKeys("4");
    driver.findElement(By.id("POZ|P-I.1.8|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.8|K-K")).sendKeys("2");
    driver.findElement(By.id("POZ|P-I.1.8|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.8|K-K")).sendKeys("23");
    driver.findElement(By.id("POZ|P-I.1.9|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.9|K-P")).sendKeys("4");
    driver.findElement(By.id("POZ|P-I.1.9|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.9|K-P")).sendKeys("42");
    driver.findElement(By.id("POZ|P-I.1.9|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.9|K-K")).sendKeys("4");
    driver.findElement(By.id("POZ|P-I.1.10|K-P")).clear();
    // ",,2342" has two separators; no assertion checks this field after saving, so the test only
    // needs typing it not to block the save.
    driver.findElement(By.id("POZ|P-I.1.10|K-P")).sendKeys(",,2342");
    driver.findElement(By.id("POZ|P-I.1.10|K-K")).clear();
    // A dot is also accepted as the decimal separator: "234.234" comes back as "234,23", with a
    // comma and two decimals.
    driver.findElement(By.id("POZ|P-I.1.10|K-K")).sendKeys("234.234");
    driver.findElement(By.id("POZ|P-I.2.1|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.1|K-P")).sendKeys("2342");
    driver.findElement(By.id("POZ|P-I.2.1|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.1|K-K")).sendKeys("23");
    driver.findElement(By.id("POZ|P-I.2.1|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.1|K-K")).sendKeys("234");
    driver.findElement(By.id("POZ|P-I.2.2|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.2|K-P")).sendKeys("23");
    driver.findElement(By.id("POZ|P-I.2.2|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.2|K-K")).sendKeys("234,56");
    driver.findElement(By.id("POZ|P-I.2.3|K-P")).clear();
    // A large value with three decimals: "234234,234" is expected back as "234 234,23", grouped by
    // thousands and cut to two decimals.
    driver.findElement(By.id("POZ|P-I.2.3|K-P")).sendKeys("234234,234");
    driver.findElement(By.id("POZ|P-I.2.3|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.3|K-K")).sendKeys("2423");
    driver.findElement(By.id("POZ|P-I.2.4|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.4|K-P")).sendKeys("345");
    driver.findElement(By.id("POZ|P-I.2.4|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.4|K-P")).sendKeys("34543");
    driver.findElement(By.id("POZ|P-I.2.4|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.4|K-K")).sendKeys("5345");
    driver.findElement(By.id("POZ|P-I.2.4|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.4|K-K")).sendKeys("534534");
    driver.findElement(By.id("POZ|P-I.2.5|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.5|K-P")).sendKeys("5");
    driver.findElement(By.id("POZ|P-I.2.5|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.5|K-K")).sendKeys("345");
    driver.findElement(By.id("POZ|P-I.2.6|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.6|K-P")).sendKeys("345");
    driver.findElement(By.id("POZ|P-I.2.6|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.6|K-K")).sendKeys("345");
    driver.findElement(By.id("POZ|P-I.2.7|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.7|K-P")).sendKeys("345,44");
    driver.findElement(By.id("POZ|P-I.2.7|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.7|K-K")).sendKeys("34534,77");
    driver.findElement(By.id("POZ|P-I.2.8|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.8|K-P")).sendKeys("34534,66");
    driver.findElement(By.id("POZ|P-I.2.8|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.8|K-K")).sendKeys("24234,55");
    driver.findElement(By.id("POZ|P-I.2.9|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.9|K-P")).sendKeys("43534,44");
    driver.findElement(By.id("POZ|P-I.2.9|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.9|K-K")).sendKeys("345345,44");
    driver.findElement(By.id("POZ|P-III.1|K-P")).clear();
    driver.findElement(By.id("POZ|P-III.1|K-P")).sendKeys("242");
    driver.findElement(By.id("POZ|P-III.1|K-K")).clear();
    driver.findElement(By.id("POZ|P-III.1|K-K")).sendKeys("345");
    driver.findElement(By.id("POZ|P-III.2|K-P")).clear();
    driver.findElement(By.id("POZ|P-III.2|K-P")).sendKeys("45");
    driver.findElement(By.id("POZ|P-III.2|K-K")).clear();
    driver.findElement(By.id("POZ|P-III.2|K-K")).sendKeys("25");
    driver.findElement(By.id("POZ|P-IV|K-P")).clear();
    // Dot-separated input again, checked later as "24 543,44".
    driver.findElement(By.id("POZ|P-IV|K-P")).sendKeys("24543.44");
    driver.findElement(By.id("POZ|P-IV|K-K")).clear();
    driver.findElement(By.id("POZ|P-IV|K-K")).sendKeys("454,44");
    // Saves the form; the loop below is the only check that the save succeeded before values are
    // reread.
    driver.findElement(By.id("toolbar-button-onSubmit")).click();
    // Polls once a second for the success alert and fails with "timeout" after 60 tries. Each
    // absent lookup can also block on the 30-second implicit wait, so the real limit can be far
    // longer than a minute. Exceptions from the check are swallowed, so a page still rerendering
    // does not end the loop.
    for (int second = 0;; second++) {
    	if (second >= 60) fail("timeout");
    	try { if (isElementPresent(By.cssSelector("div.alert.alert-success"))) break; } catch (Exception e) {}
    	Thread.sleep(1000);
    }

    // Extra pause after the alert appears, before leaving the form with cancel, which returns to
    // the list so the entry can be reopened from stored data.
    Thread.sleep(1000);
    driver.findElement(By.id("toolbar-button-onCancel")).click();
    Thread.sleep(500);
    driver.findElement(By.id("Zmiany w funduszu jedn.")).click();
    // Reopens without the modal footer click used earlier; the assertions then read each field's
    // value attribute, which must already hold the formatted amount.
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    // Expected strings show the stored format: comma as decimal separator, two decimals in every
    // asserted value and a space between thousand groups, e.g. typed "4242" becomes "4 242,00".
    assertEquals("1,00", driver.findElement(By.id("POZ|P-I.1.1|K-P")).getAttribute("value"));
    assertEquals("234,00", driver.findElement(By.id("POZ|P-I.1.1|K-K")).getAttribute("value"));
    assertEquals("234,00", driver.findElement(By.id("POZ|P-I.1.2|K-P")).getAttribute("value"));
    assertEquals("23,00", driver.findElement(By.id("POZ|P-I.1.2|K-K")).getAttribute("value"));
    assertEquals("423,00", driver.findElement(By.id("POZ|P-I.1.3|K-P")).getAttribute("value"));
    assertEquals("4,00", driver.findElement(By.id("POZ|P-I.1.3|K-K")).getAttribute("value"));
    assertEquals("2,00", driver.findElement(By.id("POZ|P-I.1.4|K-P")).getAttribute("value"));
    assertEquals("4,00", driver.findElement(By.id("POZ|P-I.1.4|K-K")).getAttribute("value"));
    assertEquals("52,00", driver.findElement(By.id("POZ|P-I.1.5|K-P")).getAttribute("value"));
    assertEquals("34,00", driver.findElement(By.id("POZ|P-I.1.5|K-K")).getAttribute("value"));
    assertEquals("23,00", driver.findElement(By.id("POZ|P-I.1.6|K-P")).getAttribute("value"));
    assertEquals("0,23", driver.findElement(By.id("POZ|P-I.1.6|K-K")).getAttribute("value"));
    assertEquals("234,33", driver.findElement(By.id("POZ|P-I.1.7|K-P")).getAttribute("value"));
    assertEquals("4 242,00", driver.findElement(By.id("POZ|P-I.1.7|K-K")).getAttribute("value"));
    assertEquals("4,00", driver.findElement(By.id("POZ|P-I.1.8|K-P")).getAttribute("value"));
    assertEquals("23,00", driver.findElement(By.id("POZ|P-I.1.8|K-K")).getAttribute("value"));
    assertEquals("42,00", driver.findElement(By.id("POZ|P-I.1.9|K-P")).getAttribute("value"));
    assertEquals("4,00", driver.findElement(By.id("POZ|P-I.1.9|K-K")).getAttribute("value"));
    // Only the K-K column of P-I.1.10 is checked.
    assertEquals("234,23", driver.findElement(By.id("POZ|P-I.1.10|K-K")).getAttribute("value"));
    assertEquals("2 342,00", driver.findElement(By.id("POZ|P-I.2.1|K-P")).getAttribute("value"));
    assertEquals("234,00", driver.findElement(By.id("POZ|P-I.2.1|K-K")).getAttribute("value"));
    assertEquals("23,00", driver.findElement(By.id("POZ|P-I.2.2|K-P")).getAttribute("value"));
    assertEquals("234,56", driver.findElement(By.id("POZ|P-I.2.2|K-K")).getAttribute("value"));
    assertEquals("234 234,23", driver.findElement(By.id("POZ|P-I.2.3|K-P")).getAttribute("value"));
    assertEquals("2 423,00", driver.findElement(By.id("POZ|P-I.2.3|K-K")).getAttribute("value"));
    assertEquals("34 543,00", driver.findElement(By.id("POZ|P-I.2.4|K-P")).getAttribute("value"));
    assertEquals("534 534,00", driver.findElement(By.id("POZ|P-I.2.4|K-K")).getAttribute("value"));
    assertEquals("5,00", driver.findElement(By.id("POZ|P-I.2.5|K-P")).getAttribute("value"));
    assertEquals("345,00", driver.findElement(By.id("POZ|P-I.2.5|K-K")).getAttribute("value"));
    assertEquals("345,00", driver.findElement(By.id("POZ|P-I.2.6|K-P")).getAttribute("value"));
    assertEquals("345,00", driver.findElement(By.id("POZ|P-I.2.6|K-K")).getAttribute("value"));
    assertEquals("345,44", driver.findElement(By.id("POZ|P-I.2.7|K-P")).getAttribute("value"));
    assertEquals("34 534,77", driver.findElement(By.id("POZ|P-I.2.7|K-K")).getAttribute("value"));
    assertEquals("34 534,66", driver.findElement(By.id("POZ|P-I.2.8|K-P")).getAttribute("value"));
    assertEquals("24 234,55", driver.findElement(By.id("POZ|P-I.2.8|K-K")).getAttribute("value"));
    assertEquals("43 534,44", driver.findElement(By.id("POZ|P-I.2.9|K-P")).getAttribute("value"));
    assertEquals("345 345,44", driver.findElement(By.id("POZ|P-I.2.9|K-K")).getAttribute("value"));
    assertEquals("242,00", driver.findElement(By.id("POZ|P-III.1|K-P")).getAttribute("value"));
    assertEquals("345,00", driver.findElement(By.id("POZ|P-III.1|K-K")).getAttribute("value"));
    assertEquals("45,00", driver.findElement(By.id("POZ|P-III.2|K-P")).getAttribute("value"));
    assertEquals("25,00", driver.findElement(By.id("POZ|P-III.2|K-K")).getAttribute("value"));
    assertEquals("24 543,44", driver.findElement(By.id("POZ|P-IV|K-P")).getAttribute("value"));
    assertEquals("454,44", driver.findElement(By.id("POZ|P-IV|K-K")).getAttribute("value"));
    // Deletes the entry and confirms with the warning-styled button, then waits for a success
    // alert the same way as after saving; nothing is asserted after the delete.
    driver.findElement(By.id("toolbar-button-onDelete")).click();
    driver.findElement(By.cssSelector("button.btn.btn-warning")).click();
    for (int second = 0;; second++) {
    	if (second >= 60) fail("timeout");
    	try { if (isElementPresent(By.cssSelector("div.alert.alert-success"))) break; } catch (Exception e) {}
    	Thread.sleep(1000);
    }

  }

  @After
  public void tearDown() throws Exception {
    // The browser is quit before failing, so a failing check still closes it.
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    if (!"".equals(verificationErrorString)) {
      fail(verificationErrorString);
    }
  }

  /**
   * Returns false only on NoSuchElementException; with the 30-second implicit wait, a false result
   * takes that long. Other exceptions propagate to the caller, where the polling loops ignore
   * them.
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
   * Reports whether a browser alert is open by trying to switch to it; switching does not close
   * the alert.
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
   * Reads the open alert's text, then accepts or dismisses it according to acceptNextAlert. The
   * finally block resets the flag to true even when no alert is open and NoAlertPresentException
   * escapes, so a one-off dismiss never carries over to later alerts.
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
