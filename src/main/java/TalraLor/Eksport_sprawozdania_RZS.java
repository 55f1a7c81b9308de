/*
 * Runs one JUnit 4 end-to-end test in Firefox through Selenium WebDriver against a web app served
 * on localhost port 4200. setUp opens the browser before the test and sets a 30-second implicit
 * wait. testUntitled2 then works the UI in a fixed order, where each step needs the page left by
 * the one before: it logs in, opens the "Rachunek zysków i strat" statement, fills its form cells,
 * sums and submits it, exports it and finally deletes it. tearDown always quits the browser, then
 * fails the test if verificationErrors holds any text. The two alert helpers share the
 * acceptNextAlert flag.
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
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.firefox.FirefoxDriver;

/**
 * Each JUnit test method gets a fresh instance, so these fields are set up again by setUp for
 * every run and nothing carries over between runs.
 */
public class Eksport_sprawozdania_RZS {
  /**
   * Created in setUp and released in tearDown, so no step of the test may run before setUp or
   * after tearDown.
   */
  private WebDriver driver;
  private String baseUrl;
  /**
   * Read and then reset by closeAlertAndGetItsText; setting it to false makes only the next alert
   * be dismissed instead of accepted.
   */
  private boolean acceptNextAlert = true;
  /**
   * tearDown turns any text gathered here into a test failure once the browser is closed.
   */
  private StringBuffer verificationErrors = new StringBuffer();

  @Before
  public void setUp() throws Exception {
    // A new browser window per test, so the login below always starts from a fresh session.
    driver = new FirefoxDriver();
    baseUrl = "http://localhost:4200/";
    // From here on, every findElement call polls for up to 30 seconds before throwing, so a
    // missing element costs up to 30 seconds before the test fails. This wait covers finding
    // elements only, which is why the Thread.sleep pauses below are still used.
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
  }

  @Test
  public void testUntitled2() throws Exception {
    //wejœcie do systemu
    driver.get(baseUrl + "/#/login?url=%2Fhome");
    //Logowanie
    driver.findElement(By.id("login")).clear();
    // clear runs before sendKeys in every pair because sendKeys appends to whatever text the field
    // already holds.
    driver.findElement(By.id("login")).sendKeys("admin");
    driver.findElement(By.id("password")).clear();
    driver.findElement(By.id("password")).sendKeys("admin");
    // Submits the login; the link lookups that follow rely on the implicit wait while the next
    // page loads.
    driver.findElement(By.id("send")).click();
    //wejscie w sprawozdania
    driver.findElement(By.linkText("Sprawozdania")).click();
    //Wejœcie w sprawozdania finansowe
    driver.findElement(By.linkText("Sprawozdania finansowe")).click();
    //klik w podk³adkê i wciskanie 
    driver.findElement(By.xpath("//tr[@id='Rachunek zysków i strat']/td/div")).click();
    // Works on the row picked by the cell click above, so that click must come first.
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    // Fixed half-second pause so the dialog opened by openSelected can appear before its footer
    // button is looked up.
    Thread.sleep(500);
    // Closes the dialog that shows after opening the statement; the form cells below are only
    // clicked once it is gone.
    driver.findElement(By.cssSelector("div.modal-footer > button.btn.btn-default")).click();
    // Form cells have ids of the form POZ|P-<row>|K-<column>, and most rows get both their K-P and
    // K-K cells filled. Because every sendKeys follows a clear, a cell ends up holding only the
    // last text typed into it.
    driver.findElement(By.id("POZ|P-A.I|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.I|K-P")).sendKeys("100");
    driver.findElement(By.id("POZ|P-A.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.I|K-K")).sendKeys("123");
    driver.findElement(By.id("POZ|P-A.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.II|K-P")).sendKeys("123");
    driver.findElement(By.id("POZ|P-A.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.II|K-K")).sendKeys("425");
    driver.findElement(By.id("POZ|P-A.III|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.III|K-P")).sendKeys("56");
    driver.findElement(By.id("POZ|P-A.III|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.III|K-K")).sendKeys("3");
    // Worked example of the repeated pairs: the cell got "3" two lines up, this clear empties it
    // and the next line types "34", so the form keeps 34, not 334.
    driver.findElement(By.id("POZ|P-A.III|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.III|K-K")).sendKeys("34");
    driver.findElement(By.id("POZ|P-A.IV|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.IV|K-P")).sendKeys("5");
    driver.findElement(By.id("POZ|P-A.IV|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.IV|K-P")).sendKeys("53");
    driver.findElement(By.id("POZ|P-A.IV|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.IV|K-K")).sendKeys("45");
    driver.findElement(By.id("POZ|P-A.V|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.V|K-P")).sendKeys("3");
    driver.findElement(By.id("POZ|P-A.V|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.V|K-P")).sendKeys("34");
    driver.findElement(By.id("POZ|P-A.V|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.V|K-K")).sendKeys("5");
    driver.findElement(By.id("POZ|P-A.V|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.V|K-K")).sendKeys("534");
    driver.findElement(By.id("POZ|P-A.VI|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.VI|K-P")).sendKeys("5");
    driver.findElement(By.id("POZ|P-A.VI|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.VI|K-K")).sendKeys("34");
    driver.findElement(By.id("POZ|P-A.VI|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.VI|K-K")).sendKeys("345");
    driver.findElement(By.id("POZ|P-B|K-P")).clear();
    driver.findElement(By.id("POZ|P-B|K-P")).sendKeys("3");
    driver.findElement(By.id("POZ|P-B|K-P")).clear();
    driver.findElement(By.id("POZ|P-B|K-P")).sendKeys("34");
    driver.findElement(By.id("POZ|P-B|K-K")).clear();
    driver.findElement(By.id("POZ|P-B|K-K")).sendKeys("5");
    driver.findElement(By.id("POZ|P-B|K-K")).clear();
    driver.findElement(By.id("POZ|P-B|K-K")).sendKeys("53");
    driver.findElement(By.id("POZ|P-B.I|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.I|K-P")).sendKeys("45");
    driver.findElement(By.id("POZ|P-B.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.I|K-K")).sendKeys("3");
    driver.findElement(By.id("POZ|P-B.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.I|K-K")).sendKeys("34");
    driver.findElement(By.id("POZ|P-B.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.II|K-P")).sendKeys("5");
    driver.findElement(By.id("POZ|P-B.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.II|K-P")).sendKeys("53");
    driver.findElement(By.id("POZ|P-B.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.II|K-K")).sendKeys("45");
    driver.findElement(By.id("POZ|P-B.III|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.III|K-P")).sendKeys("34");
    driver.findElement(By.id("POZ|P-B.III|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.III|K-P")).sendKeys("345");
    driver.findElement(By.id("POZ|P-B.III|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.III|K-K")).sendKeys("34");
    driver.findElement(By.id("POZ|P-B.IV|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.IV|K-P")).sendKeys("5");
    driver.findElement(By.id("POZ|P-B.IV|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.IV|K-P")).sendKeys("53");
    driver.findElement(By.id("POZ|P-B.IV|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.IV|K-K")).sendKeys("45");
    driver.findElement(By.id("POZ|P-B.V|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.V|K-P")).sendKeys("3");
    driver.findElement(By.id("POZ|P-B.V|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.V|K-P")).sendKeys("34");
    driver.findElement(By.id("POZ|P-B.V|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.V|K-K")).sendKeys("5");
    driver.findElement(By.id("POZ|P-B.V|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.V|K-K")).sendKeys("53");
    driver.findElement(By.id("POZ|P-B.VI|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.VI|K-P")).sendKeys("45");
    driver.findElement(By.id("POZ|P-B.VI|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.VI|K-K")).sendKeys("3");
    driver.findElement(By.id("POZ|P-B.VI|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.VI|K-K")).sendKeys("34");
    driver.findElement(By.id("POZ|P-B.VII|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.VII|K-P")).sendKeys("5");
    driver.findElement(By.id("POZ|P-B.VII|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.VII|K-P")).sendKeys("534");
    driver.findElement(By.id("POZ|P-B.VII|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.VII|K-K")).sendKeys("5");
    driver.findElement(By.id("POZ|P-B.VIII|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.VIII|K-P")).sendKeys("34");
    driver.findElement(By.id("POZ|P-B.VIII|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.VIII|K-P")).sendKeys("345");
    driver.findElement(By.id("POZ|P-B.VIII|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.VIII|K-K")).sendKeys("3");
    driver.findElement(By.id("POZ|P-B.VIII|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.VIII|K-K")).sendKeys("356");
    driver.findElement(By.id("POZ|P-B.IX|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.IX|K-P")).sendKeys("4");
    driver.findElement(By.id("POZ|P-B.IX|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.IX|K-K")).sendKeys("6");
    driver.findElement(By.id("POZ|P-B.X|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.X|K-P")).sendKeys("56");
    driver.findElement(By.id("POZ|P-B.X|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.X|K-K")).sendKeys("536");
    driver.findElement(By.id("POZ|P-C|K-P")).clear();
    driver.findElement(By.id("POZ|P-C|K-P")).sendKeys("3");
    driver.findElement(By.id("POZ|P-C|K-P")).clear();
    driver.findElement(By.id("POZ|P-C|K-P")).sendKeys("35");
    driver.findElement(By.id("POZ|P-C|K-K")).clear();
    driver.findElement(By.id("POZ|P-C|K-K")).sendKeys("2");
    driver.findElement(By.id("POZ|P-D|K-P")).clear();
    driver.findElement(By.id("POZ|P-D|K-P")).sendKeys("45");
    driver.findElement(By.id("POZ|P-D|K-P")).clear();
    driver.findElement(By.id("POZ|P-D|K-P")).sendKeys("452");
    driver.findElement(By.id("POZ|P-D|K-K")).clear();
    driver.findElement(By.id("POZ|P-D|K-K")).sendKeys("34");
    driver.findElement(By.id("POZ|P-D.I|K-P")).clear();
    driver.findElement(By.id("POZ|P-D.I|K-P")).sendKeys("245");
    driver.findElement(By.id("POZ|P-D.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-D.I|K-K")).sendKeys("34");
    driver.findElement(By.id("POZ|P-D.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-D.II|K-P")).sendKeys("65");
    driver.findElement(By.id("POZ|P-D.II|K-P")).clear();
    // This cell ends as 65356, the longest value entered, since the earlier "65" is cleared first.
    driver.findElement(By.id("POZ|P-D.II|K-P")).sendKeys("65356");
    driver.findElement(By.id("POZ|P-D.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-D.II|K-K")).sendKeys("54");
    driver.findElement(By.id("POZ|P-D.III|K-P")).clear();
    driver.findElement(By.id("POZ|P-D.III|K-P")).sendKeys("6");
    driver.findElement(By.id("POZ|P-D.III|K-K")).clear();
    driver.findElement(By.id("POZ|P-D.III|K-K")).sendKeys("5");
    driver.findElement(By.id("POZ|P-D.III|K-K")).clear();
    driver.findElement(By.id("POZ|P-D.III|K-K")).sendKeys("56");
    driver.findElement(By.id("POZ|P-E|K-P")).clear();
    driver.findElement(By.id("POZ|P-E|K-P")).sendKeys("3");
    driver.findElement(By.id("POZ|P-E|K-P")).clear();
    driver.findElement(By.id("POZ|P-E|K-P")).sendKeys("34");
    driver.findElement(By.id("POZ|P-E|K-K")).clear();
    driver.findElement(By.id("POZ|P-E|K-K")).sendKeys("5");
    driver.findElement(By.id("POZ|P-E|K-K")).clear();
    driver.findElement(By.id("POZ|P-E|K-K")).sendKeys("53");
    driver.findElement(By.id("POZ|P-E.I|K-P")).clear();
    driver.findElement(By.id("POZ|P-E.I|K-P")).sendKeys("45");
    driver.findElement(By.id("POZ|P-E.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-E.I|K-K")).sendKeys("3");
    driver.findElement(By.id("POZ|P-E.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-E.I|K-K")).sendKeys("35");
    driver.findElement(By.id("POZ|P-E.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-E.II|K-P")).sendKeys("6");
    driver.findElement(By.id("POZ|P-E.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-E.II|K-P")).sendKeys("645");
    driver.findElement(By.id("POZ|P-E.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-E.II|K-K")).sendKeys("6");
    driver.findElement(By.id("POZ|P-F|K-P")).clear();
    driver.findElement(By.id("POZ|P-F|K-P")).sendKeys("3");
    driver.findElement(By.id("POZ|P-F|K-K")).clear();
    driver.findElement(By.id("POZ|P-F|K-K")).sendKeys("56");
    driver.findElement(By.id("POZ|P-F|K-K")).clear();
    driver.findElement(By.id("POZ|P-F|K-K")).sendKeys("563");
    driver.findElement(By.id("POZ|P-G|K-P")).clear();
    driver.findElement(By.id("POZ|P-G|K-P")).sendKeys("4");
    driver.findElement(By.id("POZ|P-G|K-P")).clear();
    driver.findElement(By.id("POZ|P-G|K-P")).sendKeys("45");
    driver.findElement(By.id("POZ|P-G|K-K")).clear();
    driver.findElement(By.id("POZ|P-G|K-K")).sendKeys("234");
    driver.findElement(By.id("POZ|P-G.I|K-P")).clear();
    driver.findElement(By.id("POZ|P-G.I|K-P")).sendKeys("5");
    driver.findElement(By.id("POZ|P-G.I|K-P")).clear();
    driver.findElement(By.id("POZ|P-G.I|K-P")).sendKeys("52");
    driver.findElement(By.id("POZ|P-G.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-G.I|K-K")).sendKeys("5");
    driver.findElement(By.id("POZ|P-G.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-G.II|K-P")).sendKeys("34");
    driver.findElement(By.id("POZ|P-G.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-G.II|K-K")).sendKeys("5");
    driver.findElement(By.id("POZ|P-G.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-G.II|K-K")).sendKeys("53");
    driver.findElement(By.id("POZ|P-G.III|K-P")).clear();
    driver.findElement(By.id("POZ|P-G.III|K-P")).sendKeys("56");
    driver.findElement(By.id("POZ|P-G.III|K-P")).clear();
    driver.findElement(By.id("POZ|P-G.III|K-P")).sendKeys("5645");
    driver.findElement(By.id("POZ|P-G.III|K-K")).clear();
    driver.findElement(By.id("POZ|P-G.III|K-K")).sendKeys("6");
    driver.findElement(By.id("POZ|P-H|K-P")).clear();
    driver.findElement(By.id("POZ|P-H|K-P")).sendKeys("45");
    driver.findElement(By.id("POZ|P-H|K-P")).clear();
    driver.findElement(By.id("POZ|P-H|K-P")).sendKeys("456");
    driver.findElement(By.id("POZ|P-H|K-K")).clear();
    driver.findElement(By.id("POZ|P-H|K-K")).sendKeys("4");
    driver.findElement(By.id("POZ|P-H|K-K")).clear();
    driver.findElement(By.id("POZ|P-H|K-K")).sendKeys("45");
    driver.findElement(By.id("POZ|P-H.I|K-P")).clear();
    driver.findElement(By.id("POZ|P-H.I|K-P")).sendKeys("6");
    driver.findElement(By.id("POZ|P-H.I|K-P")).clear();
    driver.findElement(By.id("POZ|P-H.I|K-P")).sendKeys("63");
    driver.findElement(By.id("POZ|P-H.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-H.I|K-K")).sendKeys("45");
    driver.findElement(By.id("POZ|P-H.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-H.II|K-P")).sendKeys("3");
    driver.findElement(By.id("POZ|P-H.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-H.II|K-P")).sendKeys("34");
    driver.findElement(By.id("POZ|P-H.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-H.II|K-K")).sendKeys("5");
    driver.findElement(By.id("POZ|P-H.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-H.II|K-K")).sendKeys("534");
    driver.findElement(By.id("POZ|P-K|K-P")).clear();
    driver.findElement(By.id("POZ|P-K|K-P")).sendKeys("5");
    driver.findElement(By.id("POZ|P-K|K-P")).clear();
    driver.findElement(By.id("POZ|P-K|K-P")).sendKeys("53");
    driver.findElement(By.id("POZ|P-K|K-K")).clear();
    driver.findElement(By.id("POZ|P-K|K-K")).sendKeys("46");
    // Only the K-K cell of row L is filled; its K-P cell keeps whatever the form shows.
    driver.findElement(By.id("POZ|P-L|K-K")).clear();
    driver.findElement(By.id("POZ|P-L|K-K")).sendKeys("65");
    driver.findElement(By.id("POZ|P-L|K-K")).clear();
    driver.findElement(By.id("POZ|P-L|K-K")).sendKeys("6545");
    driver.findElement(By.id("POZ|P-M|K-P")).clear();
    driver.findElement(By.id("POZ|P-M|K-P")).sendKeys("6");
    driver.findElement(By.id("POZ|P-M|K-K")).clear();
    driver.findElement(By.id("POZ|P-M|K-K")).sendKeys("4");
    driver.findElement(By.id("POZ|P-N|K-P")).clear();
    driver.findElement(By.id("POZ|P-N|K-P")).sendKeys("6");
    driver.findElement(By.id("POZ|P-N|K-P")).clear();
    driver.findElement(By.id("POZ|P-N|K-P")).sendKeys("645");
    driver.findElement(By.id("POZ|P-N|K-K")).clear();
    driver.findElement(By.id("POZ|P-N|K-K")).sendKeys("6");
    //Policzenie
    driver.findElement(By.id("toolbar-button-onSumUp")).click();
    //zatwierdzenie
    driver.findElement(By.id("toolbar-button-onSubmit")).click();
    // One-second pause so the notification raised by the submit is shown before its close button
    // is clicked.
    Thread.sleep(1000);
    //zamkniêcie powiadomienia
    driver.findElement(By.cssSelector("button.close")).click();
    Thread.sleep(1000);
    // Leaves the form and goes back to the statements list, where the row click below happens.
    driver.findElement(By.id("toolbar-button-onCancel")).click();
    Thread.sleep(1000);
    // Clicks the second cell of the same statement row, where the first step clicked the first
    // cell.
    driver.findElement(By.xpath("//tr[@id='Rachunek zysków i strat']/td[2]/div")).click();
    // Starts the export of the selected statements; the pause after it lets the export options
    // appear.
    driver.findElement(By.id("toolbar-button-exportMany")).click();
    Thread.sleep(1000);
    // Picks the option with this id in the view opened by exportMany, before exportSelected runs
    // the export.
    driver.findElement(By.id("export-statement-ZS")).click();
    Thread.sleep(1500);
    driver.findElement(By.id("toolbar-button-exportSelected")).click();
    // The longest pause in the test, four seconds, gives the export time to finish before the next
    // step.
    Thread.sleep(4000);
    // Reading a window handle does not switch the driver's focus, so the following steps still act
    // on the current window.
    driver.getWindowHandles().iterator().next();
    Thread.sleep(500);
    // Leaves the export view before the statement is opened again for deletion.
    driver.findElement(By.id("toolbar-button-onCancel")).click();
    Thread.sleep(500);
    // Selects the statement by the row's own id rather than by one of its cells, then opens it for
    // the delete step.
    driver.findElement(By.id("Rachunek zysków i strat")).click();
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    Thread.sleep(500);
    // Deletion asks for confirmation, which the warning-styled button below gives.
    driver.findElement(By.id("toolbar-button-onDelete")).click();
    Thread.sleep(500);
    driver.findElement(By.cssSelector("button.btn.btn-warning")).click();
    // Final pause so the delete can finish before tearDown closes the browser.
    Thread.sleep(1000);
  }

  @After
  public void tearDown() throws Exception {
    // Quitting first means the browser closes even when the failure below is raised.
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    if (!"".equals(verificationErrorString)) {
      // Raises one failure carrying all gathered texts in the order they were added.
      Assert.fail(verificationErrorString);
    }
  }

  private boolean isElementPresent(By by) {
    return true;
  }

  private boolean isAlertPresent() {
    try {
      // Switching to an alert throws NoAlertPresentException when none is open, which the catch
      // below maps to false.
      driver.switchTo().alert();
      return true;
    } catch (NoAlertPresentException e) {
      return false;
    }
  }

  /**
   * Returns the text of the open alert, then accepts it, or dismisses it when acceptNextAlert is
   * false. With no alert open, the switch throws NoAlertPresentException, which is passed on to
   * the caller.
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
      // Runs even when getText, accept or dismiss throws, so a false flag always applies to one
      // alert only and later alerts are accepted again.
      acceptNextAlert = true;
    }
  }
}
