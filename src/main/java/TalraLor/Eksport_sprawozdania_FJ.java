/*
 * Drives a Firefox browser through the web app at localhost:4200: it logs in as admin, opens the
 * row "Zmiany w funduszu jedn." under "Sprawozdania finansowe", fills every amount field, sums and
 * submits the form, then exports the row and finally deletes it. JUnit calls setUp before the test
 * and tearDown after it, and all three share the single driver field. Each step works on whatever
 * page the previous click left open, so the steps cannot be reordered, and the fixed sleeps give
 * modals, tabs and exports time to appear before the next lookup.
 */
package TalraLor;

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

/**
 * Each JUnit test method gets a fresh instance, so the fields below start over for every run.
 */
public class Eksport_sprawozdania_FJ {
  private WebDriver driver;
  private String baseUrl;
  /**
   * Read and then reset by closeAlertAndGetItsText; false makes only the next alert be dismissed
   * instead of accepted.
   */
  private boolean acceptNextAlert = true;
  /**
   * tearDown fails the test if this holds any text once the browser is closed.
   */
  private StringBuffer verificationErrors = new StringBuffer();

  @Before
  public void setUp() throws Exception {
    driver = new FirefoxDriver();
    baseUrl = "http://localhost:4200/";
    // Every findElement below polls for up to 30 seconds before throwing NoSuchElementException,
    // which is why most steps need no explicit wait.
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
  }

  @Test
  public void testUntitled3() throws Exception {
    // The url query parameter is the encoded form of /home.
    driver.get(baseUrl + "/#/login?url=%2Fhome");
    // Each input is cleared before typing because sendKeys appends to any text already in the
    // field.
    driver.findElement(By.id("login")).clear();
    driver.findElement(By.id("login")).sendKeys("admin");
    driver.findElement(By.id("password")).clear();
    driver.findElement(By.id("password")).sendKeys("admin");
    driver.findElement(By.id("send")).click();
    driver.findElement(By.linkText("Sprawozdania")).click();
    driver.findElement(By.linkText("Sprawozdania finansowe")).click();
    // Selects the statement row by the tr id and clicks its first cell, so openSelected acts on
    // that row.
    driver.findElement(By.xpath("//tr[@id='Zmiany w funduszu jedn.']/td")).click();
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    // The implicit wait only covers elements that do not exist yet, not elements that exist but
    // are still animating, so a short pause lets the modal finish opening.
    Thread.sleep(500);
    // Closes the modal through its default footer button, which exposes the form's inputs.
    driver.findElement(By.cssSelector("div.modal-footer > button.btn.btn-default")).click();
    // Each form row has two inputs whose ids share the row key and end in K-P or K-K; both are
    // filled for every row below.
    driver.findElement(By.id("POZ|P-I|K-P")).clear();
    driver.findElement(By.id("POZ|P-I|K-P")).sendKeys("345");
    driver.findElement(By.id("POZ|P-I|K-K")).clear();
    driver.findElement(By.id("POZ|P-I|K-K")).sendKeys("345");
    driver.findElement(By.id("POZ|P-I.1.1|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.1|K-P")).sendKeys("35");
    driver.findElement(By.id("POZ|P-I.1.1|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.1|K-K")).sendKeys("345");
    driver.findElement(By.id("POZ|P-I.1.3|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.3|K-P")).sendKeys("5");
    driver.findElement(By.id("POZ|P-I.1.3|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.3|K-K")).sendKeys("345");
    driver.findElement(By.id("POZ|P-I.1.4|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.4|K-P")).sendKeys("345");
    driver.findElement(By.id("POZ|P-I.1.4|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.4|K-K")).sendKeys("345");
    driver.findElement(By.id("POZ|P-I.1.5|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.5|K-P")).sendKeys("4576");
    driver.findElement(By.id("POZ|P-I.1.5|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.5|K-K")).sendKeys("578");
    driver.findElement(By.id("POZ|P-I.1.6|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.6|K-P")).sendKeys("4356");
    driver.findElement(By.id("POZ|P-I.1.6|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.6|K-K")).sendKeys("24");
    driver.findElement(By.id("POZ|P-I.1.7|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.7|K-P")).sendKeys("234");
    driver.findElement(By.id("POZ|P-I.1.7|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.7|K-K")).sendKeys("457");
    driver.findElement(By.id("POZ|P-I.1.8|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.8|K-P")).sendKeys("rty");
    driver.findElement(By.id("POZ|P-I.1.8|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.8|K-K")).sendKeys("647");
    driver.findElement(By.id("POZ|P-I.1.9|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.9|K-P")).sendKeys("345");
    // The P-I.1.8 K-P input is filled a second time, and because it is cleared first it ends up
    // holding 345 rather than the earlier text.
    driver.findElement(By.id("POZ|P-I.1.8|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.8|K-P")).sendKeys("345");
    driver.findElement(By.id("POZ|P-I.1.9|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.9|K-K")).sendKeys("345");
    driver.findElement(By.id("POZ|P-I.1.10|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.1.10|K-P")).sendKeys("345");
    driver.findElement(By.id("POZ|P-I.1.10|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.1.10|K-K")).sendKeys("456");
    driver.findElement(By.id("POZ|P-I.2.1|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.1|K-P")).sendKeys("567");
    driver.findElement(By.id("POZ|P-I.2.1|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.1|K-K")).sendKeys("456");
    driver.findElement(By.id("POZ|P-I.2.2|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.2|K-P")).sendKeys("567");
    driver.findElement(By.id("POZ|P-I.2.2|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.2|K-K")).sendKeys("456");
    driver.findElement(By.id("POZ|P-I.2.3|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.3|K-P")).sendKeys("4576");
    driver.findElement(By.id("POZ|P-I.2.3|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.3|K-K")).sendKeys("567");
    driver.findElement(By.id("POZ|P-I.2.4|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.4|K-P")).sendKeys("467");
    driver.findElement(By.id("POZ|P-I.2.4|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.4|K-K")).sendKeys("46");
    driver.findElement(By.id("POZ|P-I.2.5|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.5|K-P")).sendKeys("345");
    driver.findElement(By.id("POZ|P-I.2.5|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.5|K-K")).sendKeys("4576");
    driver.findElement(By.id("POZ|P-I.2.6|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.6|K-P")).sendKeys("568");
    driver.findElement(By.id("POZ|P-I.2.6|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.6|K-K")).sendKeys("476");
    driver.findElement(By.id("POZ|P-I.2.7|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.7|K-P")).sendKeys("3456");
    driver.findElement(By.id("POZ|P-I.2.7|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.7|K-K")).sendKeys("657");
    driver.findElement(By.id("POZ|P-I.2.8|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.8|K-P")).sendKeys("456");
    driver.findElement(By.id("POZ|P-I.2.8|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.8|K-K")).sendKeys("467");
    driver.findElement(By.id("POZ|P-I.2.9|K-P")).clear();
    driver.findElement(By.id("POZ|P-I.2.9|K-P")).sendKeys("567");
    driver.findElement(By.id("POZ|P-I.2.9|K-K")).clear();
    driver.findElement(By.id("POZ|P-I.2.9|K-K")).sendKeys("356");
    driver.findElement(By.id("POZ|P-III.1|K-P")).clear();
    driver.findElement(By.id("POZ|P-III.1|K-P")).sendKeys("456");
    driver.findElement(By.id("POZ|P-III.1|K-K")).clear();
    driver.findElement(By.id("POZ|P-III.1|K-K")).sendKeys("456");
    driver.findElement(By.id("POZ|P-III.2|K-P")).clear();
    driver.findElement(By.id("POZ|P-III.2|K-P")).sendKeys("6");
    driver.findElement(By.id("POZ|P-III.2|K-K")).clear();
    driver.findElement(By.id("POZ|P-III.2|K-K")).sendKeys("7");
    driver.findElement(By.id("POZ|P-IV|K-P")).clear();
    driver.findElement(By.id("POZ|P-IV|K-P")).sendKeys("456");
    driver.findElement(By.id("POZ|P-IV|K-K")).clear();
    driver.findElement(By.id("POZ|P-IV|K-K")).sendKeys("467");
    // Triggers the toolbar sum action over the values just typed, before the form is submitted.
    driver.findElement(By.id("toolbar-button-onSumUp")).click();
    // Clicks the first element with class row to move focus away from the inputs.
    driver.findElement(By.className("row")).click();
    // Switches to the second tab of the form's tabset; the absolute XPath breaks if the layout
    // under cesarz-body changes.
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/ul/li[2]/a/span")).click();
    Thread.sleep(500);
    // The first textarea on the second tab; the one after it sits in the next div sibling.
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[2]/div/div/div[2]/textarea")).clear();
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[2]/div/div/div[2]/textarea")).sendKeys("fghrfghdfhrtghrtghrtghrthyty46try");
    // Clicked before being cleared so the textarea has focus when the text is typed.
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[2]/div/div[2]/div[2]/textarea")).click();
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[2]/div/div[2]/div[2]/textarea")).clear();
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[2]/div/div[2]/div[2]/textarea")).sendKeys("yrtyhfghfghrgthy4rtytytryhrtyhrty");
    // Submits the form; the sleep waits for the confirmation dialog that the next step closes.
    driver.findElement(By.id("toolbar-button-onSubmit")).click();
    Thread.sleep(1000);
    driver.findElement(By.cssSelector("button.close")).click();
    Thread.sleep(2000);
    // Leaves the form and returns to the statement list so the row can be selected again.
    driver.findElement(By.id("toolbar-button-onCancel")).click();
    Thread.sleep(1000);
    // Here the row is located by its id directly rather than through its first cell.
    driver.findElement(By.id("Zmiany w funduszu jedn.")).click();
    // Opens the export dialog; the export-statement-FJ option must be chosen before exportSelected
    // is clicked.
    driver.findElement(By.id("toolbar-button-exportMany")).click();
    Thread.sleep(1000);
    driver.findElement(By.id("export-statement-FJ")).click();
    Thread.sleep(1500);
    driver.findElement(By.id("toolbar-button-exportSelected")).click();
    // The longest pause, giving the export time to finish before the next click.
    Thread.sleep(4000);
    driver.getWindowHandles().iterator().next();
    Thread.sleep(500);
    // Returns to the list a second time so the row can be reopened for deletion.
    driver.findElement(By.id("toolbar-button-onCancel")).click();
    Thread.sleep(500);
    driver.findElement(By.id("Zmiany w funduszu jedn.")).click();
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    Thread.sleep(500);
    // Delete asks for confirmation, which the warning-styled button then accepts.
    driver.findElement(By.id("toolbar-button-onDelete")).click();
    Thread.sleep(500);
    driver.findElement(By.cssSelector("button.btn.btn-warning")).click();
    // A final pause so the delete completes before tearDown quits the browser.
    Thread.sleep(1000);
  }

  @After
  public void tearDown() throws Exception {
    // Quits the browser before checking for errors, so the window is closed even when the test
    // then fails.
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    if (!"".equals(verificationErrorString)) {
      Assert.fail(verificationErrorString);
    }
  }

  /**
   * Because of the implicit wait, a false result only comes back after up to 30 seconds of
   * polling.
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
   * Checks for a JavaScript alert without waiting; switchTo().alert() throws
   * NoAlertPresentException when none is open.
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
   * Reads the open alert's text and then accepts or dismisses it according to acceptNextAlert;
   * with no alert open, the NoAlertPresentException reaches the caller.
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
      // Runs in finally so that a dismiss request covers exactly one alert even when getText or
      // dismiss throws.
      acceptNextAlert = true;
    }
  }
}
