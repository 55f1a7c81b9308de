/*
 * A JUnit 4 Selenium test that drives a web app at localhost:4200 in Firefox. It logs in, opens
 * the "Zmiany w funduszu jedn." report, types values into its cells, triggers the sum-up and
 * submit actions, and checks the computed totals. It then submits again, reopens the report to
 * check that the totals were kept, approves it, and checks the status shown in the list. setUp
 * creates the browser before the test, tearDown closes it afterwards, and the private helpers wrap
 * WebDriver lookups that may throw.
 */
package Norvaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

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
 * JUnit creates a new instance for each test, so these fields hold the state for one run: setUp
 * fills them, the test uses them, and tearDown releases them.
 */
public class Dodanie_sprawozdania_FJ_zatwierdzanie {
  /**
   * Stays null until setUp runs; tearDown calls quit on it, so setUp must have succeeded first.
   */
  private WebDriver driver;
  private String baseUrl;
  /**
   * Read only by closeAlertAndGetItsText, which puts it back to true in a finally block, so
   * setting it to false affects just the next alert handled.
   */
  private boolean acceptNextAlert = true;
  /**
   * tearDown fails the test with whatever text has collected here; an empty buffer means no
   * failure.
   */
  private StringBuffer verificationErrors = new StringBuffer();
  
  @Before
  public void setUp() throws Exception {
    driver = new FirefoxDriver();
    baseUrl = "http://localhost:4200/";
    // Every findElement polls for up to 90 seconds before throwing NoSuchElementException. This is
    // what lets the long chain of clicks below wait for pages and dialogs to render without
    // explicit waits.
    driver.manage().timeouts().implicitlyWait(90, TimeUnit.SECONDS);
  }
  
  @Test
  public void testUntitled() throws Exception {
    driver.get(baseUrl + "/#/login?url=%2Fhome");
    driver.findElement(By.id("password")).clear();
    driver.findElement(By.id("password")).sendKeys("admin");
    driver.findElement(By.id("login")).clear();
    driver.findElement(By.id("login")).sendKeys("admin");
    // Submits the credentials. The next link lookups succeed only once the following page renders,
    // and the implicit wait covers that delay.
    driver.findElement(By.id("send")).click();
    driver.findElement(By.linkText("Sprawozdania")).click();
    driver.findElement(By.linkText("Sprawozdania finansowe")).click();
    // Selects the report row by its element id, opens it, then presses the default button in the
    // modal footer so the form can be edited.
    driver.findElement(By.id("Zmiany w funduszu jedn.")).click();
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    driver.findElement(By.cssSelector("div.modal-footer > button.btn.btn-default")).click();
    // Field ids follow "POZ|P-<position>|K-<column>", with a K-P and a K-K cell per position.
    // clear() comes before every sendKeys so the typed text replaces the cell's content instead of
    // being appended to it.
    driver.findElement(By.id("POZ|P-I|K-P")).clear();
    driver.findElement(By.id("POZ|P-I|K-P")).sendKeys("11");
    driver.findElement(By.id("POZ|P-I|K-K")).clear();
    driver.findElement(By.id("POZ|P-I|K-K")).sendKeys("22");
    driver.findElement(By.id("POZ|P-I.1.1|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.1|K-P")).sendKeys("34");
    driver.findElement(By.id("POZ|P-I.1.1|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.1|K-K")).sendKeys("4");
    // When a field is cleared and typed twice, only the second value stays. Here P-I.1.1 K-K ends
    // as "42", not "4".
    driver.findElement(By.id("POZ|P-I.1.1|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.1|K-K")).sendKeys("42");
    driver.findElement(By.id("POZ|P-I.1.2|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.2|K-P")).sendKeys("3");
    driver.findElement(By.id("POZ|P-I.1.2|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.2|K-K")).sendKeys("4");
    driver.findElement(By.id("POZ|P-I.1.2|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.2|K-K")).sendKeys("423");
    driver.findElement(By.id("POZ|P-I.1.3|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.3|K-P")).sendKeys("4");
    driver.findElement(By.id("POZ|P-I.1.3|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.3|K-K")).sendKeys("2");
    driver.findElement(By.id("POZ|P-I.1.3|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.3|K-K")).sendKeys("234");
    driver.findElement(By.id("POZ|P-I.1.4|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.4|K-P")).sendKeys("25");
    driver.findElement(By.id("POZ|P-I.1.4|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.4|K-K")).sendKeys("2");
    driver.findElement(By.id("POZ|P-I.1.5|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.5|K-P")).sendKeys("4");
    driver.findElement(By.id("POZ|P-I.1.5|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.5|K-K")).sendKeys("2");
    driver.findElement(By.id("POZ|P-I.1.5|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.5|K-K")).sendKeys("25");
    driver.findElement(By.id("POZ|P-I.1.6|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.6|K-P")).sendKeys("45");
    driver.findElement(By.id("POZ|P-I.1.6|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.6|K-K")).sendKeys("2");
    driver.findElement(By.id("POZ|P-I.1.7|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.7|K-P")).sendKeys("3");
    driver.findElement(By.id("POZ|P-I.1.7|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.7|K-P")).sendKeys("34");
    driver.findElement(By.id("POZ|P-I.1.7|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.7|K-K")).sendKeys("2");
    driver.findElement(By.id("POZ|P-I.1.7|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.7|K-K")).sendKeys("25");
    driver.findElement(By.id("POZ|P-I.1.8|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.8|K-P")).sendKeys("24");
    driver.findElement(By.id("POZ|P-I.1.8|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.8|K-K")).sendKeys("5");
    driver.findElement(By.id("POZ|P-I.1.9|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.9|K-P")).sendKeys("23");
    driver.findElement(By.id("POZ|P-I.1.9|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.9|K-P")).sendKeys("234");
    driver.findElement(By.id("POZ|P-I.1.9|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.9|K-K")).sendKeys("25");
    driver.findElement(By.id("POZ|P-I.1.10|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.10|K-P")).sendKeys("2");
    driver.findElement(By.id("POZ|P-I.1.10|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.10|K-K")).sendKeys("35");
    // P-I.2 gets 23 and 25 here, but after sum-up the assertions expect 577,00 and 1 266,00. These
    // are the sums of P-I.2.1 to P-I.2.9: K-P is 2+235+5+235+4+23+5+23+45 = 577, and K-K is
    // 5+23+235+23+234+424+25+52+245 = 1266.
    driver.findElement(By.id("POZ|P-I.2|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2|K-P")).sendKeys("23");
    driver.findElement(By.id("POZ|P-I.2|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2|K-K")).sendKeys("25");
    driver.findElement(By.id("POZ|P-I.2.1|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.1|K-P")).sendKeys("2");
    driver.findElement(By.id("POZ|P-I.2.1|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.1|K-K")).sendKeys("5");
    driver.findElement(By.id("POZ|P-I.2.2|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.2|K-P")).sendKeys("2");
    driver.findElement(By.id("POZ|P-I.2.2|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.2|K-P")).sendKeys("235");
    driver.findElement(By.id("POZ|P-I.2.2|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.2|K-K")).sendKeys("23");
    driver.findElement(By.id("POZ|P-I.2.3|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.3|K-P")).sendKeys("5");
    driver.findElement(By.id("POZ|P-I.2.3|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.3|K-K")).sendKeys("2");
    driver.findElement(By.id("POZ|P-I.2.3|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.3|K-K")).sendKeys("235");
    driver.findElement(By.id("POZ|P-I.2.4|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.4|K-P")).sendKeys("235");
    driver.findElement(By.id("POZ|P-I.2.4|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.4|K-K")).sendKeys("23");
    driver.findElement(By.id("POZ|P-I.2.5|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.5|K-P")).sendKeys("4");
    driver.findElement(By.id("POZ|P-I.2.5|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.5|K-K")).sendKeys("23");
    driver.findElement(By.id("POZ|P-I.2.5|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.5|K-K")).sendKeys("234");
    driver.findElement(By.id("POZ|P-I.2.6|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.6|K-P")).sendKeys("23");
    driver.findElement(By.id("POZ|P-I.2.6|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.6|K-K")).sendKeys("4");
    driver.findElement(By.id("POZ|P-I.2.6|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.6|K-K")).sendKeys("424");
    driver.findElement(By.id("POZ|P-I.2.7|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.7|K-P")).sendKeys("5");
    driver.findElement(By.id("POZ|P-I.2.7|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.7|K-K")).sendKeys("2");
    driver.findElement(By.id("POZ|P-I.2.7|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.7|K-K")).sendKeys("25");
    driver.findElement(By.id("POZ|P-I.2.8|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.8|K-P")).sendKeys("23");
    driver.findElement(By.id("POZ|P-I.2.8|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.8|K-K")).sendKeys("5");
    driver.findElement(By.id("POZ|P-I.2.8|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.8|K-K")).sendKeys("52");
    driver.findElement(By.id("POZ|P-I.2.9|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.9|K-P")).sendKeys("45");
    driver.findElement(By.id("POZ|P-I.2.9|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.9|K-K")).sendKeys("245");
    // The values typed into P-II, P-III and P-V are also replaced by sum-up, as the later
    // assertions show.
    driver.findElement(By.id("POZ|P-II|K-P")).clear();
    driver.findElement(By.id("POZ|P-II|K-P")).sendKeys("2");
    driver.findElement(By.id("POZ|P-II|K-K")).clear();
    driver.findElement(By.id("POZ|P-II|K-K")).sendKeys("5");
    driver.findElement(By.id("POZ|P-III|K-P")).clear();
    driver.findElement(By.id("POZ|P-III|K-P")).sendKeys("34");
    driver.findElement(By.id("POZ|P-III|K-P")).clear();
    driver.findElement(By.id("POZ|P-III|K-P")).sendKeys("346");
    driver.findElement(By.id("POZ|P-III|K-K")).clear();
    driver.findElement(By.id("POZ|P-III|K-K")).sendKeys("54");
    driver.findElement(By.id("POZ|P-III|K-K")).clear();
    driver.findElement(By.id("POZ|P-III|K-K")).sendKeys("547");
    driver.findElement(By.id("POZ|P-III.1|K-P")).clear();
    driver.findElement(By.id("POZ|P-III.1|K-P")).sendKeys("65");
    driver.findElement(By.id("POZ|P-III.1|K-K")).clear();
    driver.findElement(By.id("POZ|P-III.1|K-K")).sendKeys("7");
    driver.findElement(By.id("POZ|P-III.1|K-K")).clear();
    driver.findElement(By.id("POZ|P-III.1|K-K")).sendKeys("7654");
    driver.findElement(By.id("POZ|P-III.2|K-P")).clear();
    driver.findElement(By.id("POZ|P-III.2|K-P")).sendKeys("76");
    driver.findElement(By.id("POZ|P-III.2|K-P")).clear();
    driver.findElement(By.id("POZ|P-III.2|K-P")).sendKeys("7645");
    driver.findElement(By.id("POZ|P-III.2|K-K")).clear();
    driver.findElement(By.id("POZ|P-III.2|K-K")).sendKeys("6");
    driver.findElement(By.id("POZ|P-IV|K-P")).clear();
    driver.findElement(By.id("POZ|P-IV|K-P")).sendKeys("34");
    driver.findElement(By.id("POZ|P-IV|K-P")).clear();
    driver.findElement(By.id("POZ|P-IV|K-P")).sendKeys("345");
    driver.findElement(By.id("POZ|P-IV|K-K")).clear();
    driver.findElement(By.id("POZ|P-IV|K-K")).sendKeys("4");
    driver.findElement(By.id("POZ|P-V|K-P")).clear();
    driver.findElement(By.id("POZ|P-V|K-P")).sendKeys("5");
    driver.findElement(By.id("POZ|P-V|K-P")).clear();
    driver.findElement(By.id("POZ|P-V|K-P")).sendKeys("52");
    driver.findElement(By.id("POZ|P-V|K-K")).clear();
    driver.findElement(By.id("POZ|P-V|K-K")).sendKeys("3");
    driver.findElement(By.id("POZ|P-V|K-K")).clear();
    driver.findElement(By.id("POZ|P-V|K-K")).sendKeys("3423");
    driver.findElement(By.id("POZ|P-V|K-K")).clear();
    driver.findElement(By.id("POZ|P-V|K-K")).sendKeys("34234");
    driver.findElement(By.id("POZ|P-V|K-K")).clear();
    // P-V K-K is overwritten many times and finally set to "346". The click between clears does
    // not change the final value, which is later expected to be recomputed as 7 218,00.
    driver.findElement(By.id("POZ|P-V|K-K")).sendKeys("3423423");
    driver.findElement(By.id("POZ|P-V|K-K")).clear();
    driver.findElement(By.id("POZ|P-V|K-K")).sendKeys("3423423534");
    driver.findElement(By.id("POZ|P-V|K-K")).clear();
    driver.findElement(By.id("POZ|P-V|K-K")).sendKeys("34234235345");
    driver.findElement(By.id("POZ|P-V|K-K")).clear();
    driver.findElement(By.id("POZ|P-V|K-K")).sendKeys("3423423534534");
    driver.findElement(By.id("POZ|P-V|K-K")).click();
    driver.findElement(By.id("POZ|P-V|K-K")).clear();
    driver.findElement(By.id("POZ|P-V|K-K")).sendKeys("346");
    // Sum-up has to run before submit so the derived cells hold the totals that are asserted after
    // the save.
    driver.findElement(By.id("toolbar-button-onSumUp")).click();
    driver.findElement(By.id("toolbar-button-onSubmit")).click();
    // poll up to 60 times for the success message
    for (int second = 0;; second++) {
    	// The limit counts loop passes, not seconds. Each miss in isElementPresent can itself wait
    	// up to 90 seconds because of the implicit wait, so the real bound is far longer than 60
    	// seconds.
    	if (second >= 60) fail("timeout");
    	// Any lookup exception is swallowed so that a transient error simply leads to another
    	// pass.
    	try { if (isElementPresent(By.cssSelector("div.alert.alert-success"))) break; } catch (Exception e) {}
    	Thread.sleep(1000);
    }
    // The expected P-I.1 K-P value is the sum of P-I.1.1 to P-I.1.10 K-P:
    // 34+3+4+25+4+45+34+24+234+2 = 409. Values use a comma for decimals and a space between
    // thousands.
    assertEquals("409,00", driver.findElement(By.id("POZ|P-I.1|K-P")).getAttribute("value"));
    // getText on this field returns "" here. After the reopen, the value attribute of the same
    // cell is checked instead and reads "818,00".
    assertEquals("", driver.findElement(By.id("POZ|P-I.1|K-K")).getText());
    assertEquals("577,00", driver.findElement(By.id("POZ|P-I.2|K-P")).getAttribute("value"));
    assertEquals("1 266,00", driver.findElement(By.id("POZ|P-I.2|K-K")).getAttribute("value"));
    // The expected P-II values equal P-I plus P-I.1 minus P-I.2: 11+409−577 = −157 and 22+818−1266
    // = −426.
    assertEquals("-157,00", driver.findElement(By.id("POZ|P-II|K-P")).getAttribute("value"));
    assertEquals("-426,00", driver.findElement(By.id("POZ|P-II|K-K")).getAttribute("value"));
    // The expected P-III values equal P-III.1 minus P-III.2: 65−7645 = −7580 and 7654−6 = 7648.
    assertEquals("-7 580,00", driver.findElement(By.id("POZ|P-III|K-P")).getAttribute("value"));
    assertEquals("7 648,00", driver.findElement(By.id("POZ|P-III|K-K")).getAttribute("value"));
    // The expected P-V values equal P-II plus P-III minus P-IV: −157−7580−345 = −8082 and
    // −426+7648−4 = 7218.
    assertEquals("-8 082,00", driver.findElement(By.id("POZ|P-V|K-P")).getAttribute("value"));
    assertEquals("7 218,00", driver.findElement(By.id("POZ|P-V|K-K")).getAttribute("value"));
    driver.findElement(By.id("toolbar-button-onSubmit")).click();
    // Unlike the first loop, this one has no sleep between passes; each miss is paced only by the
    // implicit wait inside isElementPresent.
    for (int second = 0;; second++) {
    	if (second >= 60) fail("timeout");
    	try { if (isElementPresent(By.cssSelector("div.alert.alert-success"))) break; } catch (Exception e) {}
    }
    // A fixed three-second pause follows the success message before the form is cancelled.
    Thread.sleep(3000);
    // Leaving and reopening the report means the next assertions read values loaded back after the
    // save, not the values still in the open form.
    driver.findElement(By.id("toolbar-button-onCancel")).click();
    driver.findElement(By.id("Zmiany w funduszu jedn.")).click();
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    assertEquals("409,00", driver.findElement(By.id("POZ|P-I.1|K-P")).getAttribute("value"));
    // P-I.1 K-K equals the sum of P-I.1.1 to P-I.1.10 K-K: 42+423+234+2+25+2+25+5+25+35 = 818.
    assertEquals("818,00", driver.findElement(By.id("POZ|P-I.1|K-K")).getAttribute("value"));
    assertEquals("577,00", driver.findElement(By.id("POZ|P-I.2|K-P")).getAttribute("value"));
    assertEquals("1 266,00", driver.findElement(By.id("POZ|P-I.2|K-K")).getAttribute("value"));
    assertEquals("-157,00", driver.findElement(By.id("POZ|P-II|K-P")).getAttribute("value"));
    assertEquals("-426,00", driver.findElement(By.id("POZ|P-II|K-K")).getAttribute("value"));
    assertEquals("-7 580,00", driver.findElement(By.id("POZ|P-III|K-P")).getAttribute("value"));
    assertEquals("7 648,00", driver.findElement(By.id("POZ|P-III|K-K")).getAttribute("value"));
    assertEquals("-8 082,00", driver.findElement(By.id("POZ|P-V|K-P")).getAttribute("value"));
    assertEquals("7 218,00", driver.findElement(By.id("POZ|P-V|K-K")).getAttribute("value"));
    driver.findElement(By.cssSelector("button.close")).click();
    // Approval needs a second click on the button matched by "button.btn.btn-warning" before it
    // takes effect. The close button and the cancel that follow return the view to the report
    // list.
    driver.findElement(By.id("toolbar-button-onApprove")).click();
    driver.findElement(By.cssSelector("button.btn.btn-warning")).click();
    driver.findElement(By.cssSelector("button.close")).click();
    driver.findElement(By.id("toolbar-button-onCancel")).click();
    // Reads the fourth cell of the table row whose id is the report name and expects the status
    // text "Zatwierdzony".
    assertEquals("Zatwierdzony", driver.findElement(By.xpath("//tr[@id='Zmiany w funduszu jedn.']/td[4]/div")).getText());
  }
  
  @After
  public void tearDown() throws Exception {
    // quit runs before the error check, so the browser is closed even when tearDown goes on to
    // fail the test.
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    if (!"".equals(verificationErrorString)) {
      fail(verificationErrorString);
    }
  }
  
  /**
   * Turns a missing element into false instead of an exception. Because of the implicit wait,
   * false comes back only after the full 90-second wait.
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
   * Reports whether an alert is open by trying to switch to it; NoAlertPresentException is turned
   * into false.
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
   * Returns the alert's text, then accepts or dismisses the alert according to acceptNextAlert. If
   * no alert is open, the exception from switchTo propagates, and the finally block still resets
   * the flag to true.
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
