/*
 * Drives Firefox through a full round trip of one report form in a web app served on localhost. It
 * logs in as admin, opens the "Rachunek zysków i strat" entry, types amounts into every position
 * field and text into two textareas, and submits. It then reopens the entry, checks how each
 * amount was stored and formatted, and deletes it. setUp creates the driver with a 30-second
 * implicit wait, the single test uses it throughout, and tearDown quits it and fails if any
 * verification text was collected. The private helpers turn element and alert lookups into boolean
 * checks or alert handling.
 */
package Priterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.firefox.FirefoxDriver;

/**
 * JUnit 4 creates a fresh instance for each test method, so these fields hold per-test state that
 * is set up in setUp and released in tearDown.
 */
public class Dodanie_sprawozdania_Rachunek_Zyskuf3w_i_strat_bez_sum {
  /**
   * One browser session per test; every lookup and click in the file goes through it.
   */
  private WebDriver driver;
  private String baseUrl;
  /**
   * Read by closeAlertAndGetItsText to choose between accept and dismiss; that method sets it back
   * to true after every call.
   */
  private boolean acceptNextAlert = true;
  /**
   * tearDown turns any text in this buffer into a test failure after the browser has been closed.
   */
  private StringBuffer verificationErrors = new StringBuffer();
  
  @Before
  public void setUp() throws Exception {
    driver = new FirefoxDriver();
    baseUrl = "http://localhost:4200/";
    // Every findElement call below polls for up to 30 seconds before throwing
    // NoSuchElementException. This is why the test needs no explicit waits between most steps, but
    // it also means a missing element costs the full 30 seconds.
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
  }
  
  /**
   * Each typed value is paired with an assertion further down, so adding or renaming a field means
   * editing both the entry block and the assertion block.
   */
  @Test
  public void testUntitled() throws Exception {
    // The url query parameter is the percent-encoded path /home, so the app goes there after a
    // successful login.
    driver.get(baseUrl + "/#/login?url=%2Fhome");
    driver.findElement(By.id("login")).clear();
    driver.findElement(By.id("login")).sendKeys("admin");
    driver.findElement(By.id("password")).clear();
    driver.findElement(By.id("password")).sendKeys("admin");
    driver.findElement(By.id("send")).click();
    driver.findElement(By.linkText("Sprawozdania")).click();
    driver.findElement(By.linkText("Sprawozdania finansowe")).click();
    // By.id matches the id attribute literally, including the spaces and the non-ASCII letter, so
    // this must stay identical to the id rendered by the app.
    driver.findElement(By.id("Rachunek zysków i strat")).click();
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    // Clicks the default-styled button in the modal footer so the dialog is out of the way before
    // the form fields are used.
    driver.findElement(By.cssSelector("div.modal-footer > button.btn.btn-default")).click();
    // Field ids follow the pattern POZ|P-<position>|K-<P or K>; each position has a K-P and a K-K
    // field, and they are filled as pairs in that order.
    driver.findElement(By.id("POZ|P-A.I|K-P")).clear();
    // Entered with no separators; the assertion after reopening expects "1 100,00", with a space
    // grouping thousands and two decimals added.
    driver.findElement(By.id("POZ|P-A.I|K-P")).sendKeys("1100");
    driver.findElement(By.id("POZ|P-A.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.I|K-K")).sendKeys("22,00");
    driver.findElement(By.id("POZ|P-A.II|K-P")).click();
    driver.findElement(By.id("POZ|P-A.II|K-P")).clear();
    // Uses a dot as the decimal mark; the test expects it back as "333,99", so both dot and comma
    // input must be accepted.
    driver.findElement(By.id("POZ|P-A.II|K-P")).sendKeys("333.99");
    driver.findElement(By.id("POZ|P-A.II|K-K")).click();
    driver.findElement(By.id("POZ|P-A.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.II|K-K")).sendKeys("444.44");
    driver.findElement(By.id("POZ|P-A.III|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.III|K-P")).sendKeys("555.55");
    driver.findElement(By.id("POZ|P-A.III|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.III|K-K")).sendKeys("666.66");
    driver.findElement(By.id("POZ|P-A.IV|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.IV|K-P")).sendKeys("443,33");
    driver.findElement(By.id("POZ|P-A.IV|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.IV|K-K")).sendKeys("5554,44");
    driver.findElement(By.id("POZ|P-A.V|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.V|K-P")).sendKeys("4443,33");
    driver.findElement(By.id("POZ|P-A.V|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.V|K-K")).sendKeys("444,44");
    driver.findElement(By.id("POZ|P-A.VI|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.VI|K-P")).sendKeys("444,44");
    driver.findElement(By.id("POZ|P-A.VI|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.VI|K-K")).sendKeys("554,44");
    driver.findElement(By.id("POZ|P-B.I|K-P")).clear();
    // Three decimals in; the expected stored value is "554,44", so the test relies on rounding to
    // two places.
    driver.findElement(By.id("POZ|P-B.I|K-P")).sendKeys("554,444");
    driver.findElement(By.id("POZ|P-B.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.I|K-K")).sendKeys("555,44");
    driver.findElement(By.id("POZ|P-B.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.II|K-P")).sendKeys("4444,44");
    driver.findElement(By.id("POZ|P-B.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.II|K-K")).sendKeys("5544,55");
    driver.findElement(By.id("POZ|P-B.III|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.III|K-P")).sendKeys("5555,444");
    driver.findElement(By.id("POZ|P-B.III|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.III|K-K")).sendKeys("4444");
    driver.findElement(By.id("POZ|P-B.IV|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.IV|K-P")).sendKeys("4444,44");
    driver.findElement(By.id("POZ|P-B.IV|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.IV|K-K")).sendKeys("5544,44");
    driver.findElement(By.id("POZ|P-B.V|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.V|K-P")).sendKeys("4444,55");
    driver.findElement(By.id("POZ|P-B.V|K-K")).clear();
    // Checks rounding direction: "4444,555" is expected back as "4 444,56", so a trailing 5 in the
    // third decimal rounds up.
    driver.findElement(By.id("POZ|P-B.V|K-K")).sendKeys("4444,555");
    driver.findElement(By.id("POZ|P-B.VI|K-P")).clear();
    // Malformed input with repeated commas; the expectation is "5,00", so everything from the
    // first comma on is dropped and the integer part kept.
    driver.findElement(By.id("POZ|P-B.VI|K-P")).sendKeys("5,,,5");
    driver.findElement(By.id("POZ|P-B.VI|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.VI|K-K")).sendKeys("555");
    driver.findElement(By.id("POZ|P-B.VII|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.VII|K-P")).sendKeys("55444,444");
    driver.findElement(By.id("POZ|P-B.VII|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.VII|K-K")).sendKeys("55444,55");
    driver.findElement(By.id("POZ|P-B.VIII|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.VIII|K-P")).sendKeys("66555,55");
    driver.findElement(By.id("POZ|P-B.VIII|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.VIII|K-K")).sendKeys("55555,555");
    driver.findElement(By.id("POZ|P-B.IX|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.IX|K-P")).sendKeys("5544,55");
    driver.findElement(By.id("POZ|P-B.IX|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.IX|K-K")).sendKeys("554,55");
    driver.findElement(By.id("POZ|P-B.X|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.X|K-P")).sendKeys("6544,55");
    driver.findElement(By.id("POZ|P-B.X|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.X|K-K")).sendKeys("5544,44");
    driver.findElement(By.id("POZ|P-D.I|K-P")).clear();
    // Same repeated-comma case as above: "454,,4" is expected back as "454,00", not 454,4.
    driver.findElement(By.id("POZ|P-D.I|K-P")).sendKeys("454,,4");
    driver.findElement(By.id("POZ|P-D.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-D.I|K-K")).sendKeys("565,,5");
    driver.findElement(By.id("POZ|P-D.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-D.II|K-P")).sendKeys("5554,,4");
    driver.findElement(By.id("POZ|P-D.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-D.II|K-K")).sendKeys("4564,55");
    driver.findElement(By.id("POZ|P-D.III|K-P")).clear();
    // Trailing double comma with nothing after it; expected back as "45 456,00".
    driver.findElement(By.id("POZ|P-D.III|K-P")).sendKeys("45456,,");
    driver.findElement(By.id("POZ|P-D.III|K-K")).clear();
    driver.findElement(By.id("POZ|P-D.III|K-K")).sendKeys("34534,44");
    driver.findElement(By.id("POZ|P-E.I|K-P")).clear();
    driver.findElement(By.id("POZ|P-E.I|K-P")).sendKeys("34534");
    driver.findElement(By.id("POZ|P-E.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-E.I|K-K")).sendKeys("35345,55");
    driver.findElement(By.id("POZ|P-E.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-E.II|K-P")).sendKeys("34535,55");
    driver.findElement(By.id("POZ|P-E.II|K-K")).click();
    driver.findElement(By.id("POZ|P-E.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-E.II|K-K")).sendKeys("345345,55");
    driver.findElement(By.id("POZ|P-G.I|K-P")).clear();
    driver.findElement(By.id("POZ|P-G.I|K-P")).sendKeys("5464354,55");
    driver.findElement(By.id("POZ|P-G.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-G.I|K-K")).sendKeys("5355,66");
    driver.findElement(By.id("POZ|P-G.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-G.II|K-P")).sendKeys("54345,55");
    driver.findElement(By.id("POZ|P-G.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-G.II|K-K")).sendKeys("34534,44");
    driver.findElement(By.id("POZ|P-G.III|K-P")).clear();
    driver.findElement(By.id("POZ|P-G.III|K-P")).sendKeys("34534,66");
    driver.findElement(By.id("POZ|P-G.III|K-K")).clear();
    driver.findElement(By.id("POZ|P-G.III|K-K")).sendKeys("45344,44");
    driver.findElement(By.id("POZ|P-H.I|K-P")).clear();
    driver.findElement(By.id("POZ|P-H.I|K-P")).sendKeys("43534,44");
    driver.findElement(By.id("POZ|P-H.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-H.I|K-K")).sendKeys("3434,55");
    driver.findElement(By.id("POZ|P-H.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-H.II|K-P")).sendKeys("4345,44");
    driver.findElement(By.id("POZ|P-H.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-H.II|K-K")).sendKeys("4544,44");
    driver.findElement(By.id("POZ|P-L|K-P")).clear();
    driver.findElement(By.id("POZ|P-L|K-P")).sendKeys("4543,44");
    driver.findElement(By.id("POZ|P-L|K-K")).clear();
    // Six decimals in; the test expects "34 534,44" after rounding to two places.
    driver.findElement(By.id("POZ|P-L|K-K")).sendKeys("34534,444345");
    driver.findElement(By.id("POZ|P-M|K-P")).clear();
    // Double comma inside the number; the expected value "2 434,00" again keeps only the part
    // before the first comma.
    driver.findElement(By.id("POZ|P-M|K-P")).sendKeys("2434,,44");
    driver.findElement(By.id("POZ|P-M|K-K")).clear();
    driver.findElement(By.id("POZ|P-M|K-K")).sendKeys("3454,44");
    // Sends HOME to the first element with class "row" so the page returns to the top, where the
    // tab header sits, before the absolute XPath click below.
    driver.findElement(By.className("row")).click();
    driver.findElement(By.className("row")).sendKeys(Keys.HOME);
    // Gives the page half a second to finish scrolling, since the implicit wait only covers
    // element lookup and not position on the page.
    Thread.sleep(500);
    // Opens the second tab of the form's tabset; the two textareas below live inside that tab's
    // panel.
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/ul/li[2]/a/span")).click();
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[2]/div/div/div[2]/textarea")).clear();
    // Free text with mixed case and punctuation, entered after clearing any previous content.
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[2]/div/div/div[2]/textarea")).sendKeys("345ewrwdfsdnfsdfsdhfusdhfisdflkjlsdkjfklsjdfkljsdlkcklx,mcvldAAASSSCCCCCCCCNNN");
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[2]/div/div[2]/div[2]/textarea")).clear();
    // Includes non-ASCII letters written as Java Unicode escapes, so saving must keep multi-byte
    // characters intact.
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[2]/div/div[2]/div[2]/textarea")).sendKeys("5434534\u0107\u0107\u017c\u017c\u017c\u015b\u015b\u015b\u0144\u0144\u0144\u0144\u0144\u0144\u0144\u0144\u0144\u0144\u0144\u0144\u0144\u0144\u0119tertertert rtertertertertert  werwerewrwerwerwe");
    // Submits the whole form; the fixed eight-second sleep that follows stands in for waiting on
    // the save to finish, since nothing is checked for completion.
    driver.findElement(By.id("toolbar-button-onSubmit")).click();
    Thread.sleep(8000);
    // Cancel closes the form, and the same entry is then selected and reopened so the assertions
    // read values loaded back from the saved report rather than the still-open inputs.
    driver.findElement(By.id("toolbar-button-onCancel")).click();
    Thread.sleep(500);
    driver.findElement(By.id("Rachunek zysków i strat")).click();
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    // Each assertion reads the value attribute, which is what the field currently displays.
    // Amounts are expected with a space between groups of three digits and a comma before exactly
    // two decimals, e.g. 5464354,55 becomes "5 464 354,55".
    assertEquals("1 100,00", driver.findElement(By.id("POZ|P-A.I|K-P")).getAttribute("value"));
    assertEquals("22,00", driver.findElement(By.id("POZ|P-A.I|K-K")).getAttribute("value"));
    assertEquals("333,99", driver.findElement(By.id("POZ|P-A.II|K-P")).getAttribute("value"));
    assertEquals("444,44", driver.findElement(By.id("POZ|P-A.II|K-K")).getAttribute("value"));
    assertEquals("555,55", driver.findElement(By.id("POZ|P-A.III|K-P")).getAttribute("value"));
    assertEquals("666,66", driver.findElement(By.id("POZ|P-A.III|K-K")).getAttribute("value"));
    assertEquals("443,33", driver.findElement(By.id("POZ|P-A.IV|K-P")).getAttribute("value"));
    assertEquals("5 554,44", driver.findElement(By.id("POZ|P-A.IV|K-K")).getAttribute("value"));
    assertEquals("4 443,33", driver.findElement(By.id("POZ|P-A.V|K-P")).getAttribute("value"));
    assertEquals("444,44", driver.findElement(By.id("POZ|P-A.V|K-K")).getAttribute("value"));
    assertEquals("444,44", driver.findElement(By.id("POZ|P-A.VI|K-P")).getAttribute("value"));
    assertEquals("554,44", driver.findElement(By.id("POZ|P-A.VI|K-K")).getAttribute("value"));
    assertEquals("554,44", driver.findElement(By.id("POZ|P-B.I|K-P")).getAttribute("value"));
    assertEquals("555,44", driver.findElement(By.id("POZ|P-B.I|K-K")).getAttribute("value"));
    assertEquals("4 444,44", driver.findElement(By.id("POZ|P-B.II|K-P")).getAttribute("value"));
    assertEquals("5 544,55", driver.findElement(By.id("POZ|P-B.II|K-K")).getAttribute("value"));
    assertEquals("5 555,44", driver.findElement(By.id("POZ|P-B.III|K-P")).getAttribute("value"));
    assertEquals("4 444,00", driver.findElement(By.id("POZ|P-B.III|K-K")).getAttribute("value"));
    assertEquals("4 444,44", driver.findElement(By.id("POZ|P-B.IV|K-P")).getAttribute("value"));
    assertEquals("5 544,44", driver.findElement(By.id("POZ|P-B.IV|K-K")).getAttribute("value"));
    assertEquals("4 444,55", driver.findElement(By.id("POZ|P-B.V|K-P")).getAttribute("value"));
    assertEquals("4 444,56", driver.findElement(By.id("POZ|P-B.V|K-K")).getAttribute("value"));
    assertEquals("5,00", driver.findElement(By.id("POZ|P-B.VI|K-P")).getAttribute("value"));
    assertEquals("555,00", driver.findElement(By.id("POZ|P-B.VI|K-K")).getAttribute("value"));
    assertEquals("55 444,44", driver.findElement(By.id("POZ|P-B.VII|K-P")).getAttribute("value"));
    assertEquals("55 444,55", driver.findElement(By.id("POZ|P-B.VII|K-K")).getAttribute("value"));
    assertEquals("66 555,55", driver.findElement(By.id("POZ|P-B.VIII|K-P")).getAttribute("value"));
    assertEquals("55 444,55", driver.findElement(By.id("POZ|P-B.VII|K-K")).getAttribute("value"));
    assertEquals("66 555,55", driver.findElement(By.id("POZ|P-B.VIII|K-P")).getAttribute("value"));
    assertEquals("55 555,56", driver.findElement(By.id("POZ|P-B.VIII|K-K")).getAttribute("value"));
    assertEquals("5 544,55", driver.findElement(By.id("POZ|P-B.IX|K-P")).getAttribute("value"));
    assertEquals("554,55", driver.findElement(By.id("POZ|P-B.IX|K-K")).getAttribute("value"));
    assertEquals("6 544,55", driver.findElement(By.id("POZ|P-B.X|K-P")).getAttribute("value"));
    assertEquals("5 544,44", driver.findElement(By.id("POZ|P-B.X|K-K")).getAttribute("value"));
    assertEquals("454,00", driver.findElement(By.id("POZ|P-D.I|K-P")).getAttribute("value"));
    assertEquals("565,00", driver.findElement(By.id("POZ|P-D.I|K-K")).getAttribute("value"));
    assertEquals("5 554,00", driver.findElement(By.id("POZ|P-D.II|K-P")).getAttribute("value"));
    assertEquals("4 564,55", driver.findElement(By.id("POZ|P-D.II|K-K")).getAttribute("value"));
    assertEquals("45 456,00", driver.findElement(By.id("POZ|P-D.III|K-P")).getAttribute("value"));
    assertEquals("34 534,44", driver.findElement(By.id("POZ|P-D.III|K-K")).getAttribute("value"));
    assertEquals("34 534,00", driver.findElement(By.id("POZ|P-E.I|K-P")).getAttribute("value"));
    assertEquals("35 345,55", driver.findElement(By.id("POZ|P-E.I|K-K")).getAttribute("value"));
    assertEquals("34 535,55", driver.findElement(By.id("POZ|P-E.II|K-P")).getAttribute("value"));
    assertEquals("345 345,55", driver.findElement(By.id("POZ|P-E.II|K-K")).getAttribute("value"));
    assertEquals("5 464 354,55", driver.findElement(By.id("POZ|P-G.I|K-P")).getAttribute("value"));
    assertEquals("5 355,66", driver.findElement(By.id("POZ|P-G.I|K-K")).getAttribute("value"));
    assertEquals("54 345,55", driver.findElement(By.id("POZ|P-G.II|K-P")).getAttribute("value"));
    assertEquals("34 534,44", driver.findElement(By.id("POZ|P-G.II|K-K")).getAttribute("value"));
    assertEquals("34 534,66", driver.findElement(By.id("POZ|P-G.III|K-P")).getAttribute("value"));
    assertEquals("45 344,44", driver.findElement(By.id("POZ|P-G.III|K-K")).getAttribute("value"));
    assertEquals("43 534,44", driver.findElement(By.id("POZ|P-H.I|K-P")).getAttribute("value"));
    assertEquals("3 434,55", driver.findElement(By.id("POZ|P-H.I|K-K")).getAttribute("value"));
    assertEquals("4 345,44", driver.findElement(By.id("POZ|P-H.II|K-P")).getAttribute("value"));
    assertEquals("4 544,44", driver.findElement(By.id("POZ|P-H.II|K-K")).getAttribute("value"));
    assertEquals("4 543,44", driver.findElement(By.id("POZ|P-L|K-P")).getAttribute("value"));
    assertEquals("34 534,44", driver.findElement(By.id("POZ|P-L|K-K")).getAttribute("value"));
    assertEquals("2 434,00", driver.findElement(By.id("POZ|P-M|K-P")).getAttribute("value"));
    assertEquals("3 454,44", driver.findElement(By.id("POZ|P-M|K-K")).getAttribute("value"));
    // Deletes the reopened report and confirms through the warning-styled button of the
    // confirmation dialog.
    driver.findElement(By.id("toolbar-button-onDelete")).click();
    driver.findElement(By.cssSelector("button.btn.btn-warning")).click();
    // Polls once per second for a success alert and fails with "timeout" after 60 attempts. The
    // counter counts attempts, not seconds: each miss in isElementPresent can also wait out the
    // 30-second implicit wait, so the real limit is far longer than a minute.
    for (int second = 0;; second++) {
    	if (second >= 60) fail("timeout");
    	// Any exception during a check is swallowed so a page that is still changing counts as
    	// "not yet" and the loop retries.
    	try { if (isElementPresent(By.cssSelector("div.alert.alert-success"))) break; } catch (Exception e) {}
    	Thread.sleep(1000);
    }

  }
  
  @After
  public void tearDown() throws Exception {
    // The browser is quit before the verification check so it is closed even when fail is thrown
    // next.
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    if (!"".equals(verificationErrorString)) {
      fail(verificationErrorString);
    }
  }
  
  /**
   * Returns false only when findElement throws NoSuchElementException; because of the implicit
   * wait, a false result takes up to 30 seconds.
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
   * switchTo().alert() throws NoAlertPresentException when no browser alert is open, which is
   * mapped to false here.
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
   * finally block resets the flag to true even if no alert is present and the switch throws, so a
   * request to dismiss applies to one alert only.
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
