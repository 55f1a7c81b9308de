/*
 * Drives a browser through one full run of the web app. It logs in, opens the Bilans entry from
 * the financial statements list and fills the AKT and PAS forms. It then has the app sum them,
 * checks every computed total as displayed text, submits and approves the statement, and finally
 * asserts that the list row shows the status Zatwierdzony. JUnit runs setUp before and tearDown
 * after the single test, so each run starts a fresh Firefox session and quits it afterwards. The
 * fields acceptNextAlert and verificationErrors are state shared by the alert helper and tearDown.
 */
package Evmedex;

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

/**
 * JUnit 4 creates a new instance for each test method, so these fields never carry values from one
 * run to the next.
 */
public class Dodanie_sprawozdania_BILANS_zatwierdzanie {
  private WebDriver driver;
  private String baseUrl;
  /**
   * Chooses whether closeAlertAndGetItsText accepts or dismisses the next alert; that method
   * resets it to true after every use.
   */
  private boolean acceptNextAlert = true;
  /**
   * tearDown fails the test with this buffer's text whenever it is non-empty after the run.
   */
  private StringBuffer verificationErrors = new StringBuffer();

  @Before
  public void setUp() throws Exception {
    // A new browser is started for each test; if it cannot start, setUp throws and the test body
    // never runs.
    driver = new FirefoxDriver();
    // The test appends hash routes such as /#/home to this base, so only the route part changes
    // between screens.
    baseUrl = "http://localhost:4200/";
    // Every findElement below retries for up to 30 seconds before throwing NoSuchElementException.
    // This is what lets the menu clicks after login wait for the page.
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
  }

  @Test
  public void testUntitled() throws Exception {
    // Each test begins at the home route, where the login form is expected.
    driver.get(baseUrl + "/#/home");
    driver.findElement(By.id("login")).clear();
    driver.findElement(By.id("login")).sendKeys("admin");
    driver.findElement(By.id("password")).clear();
    driver.findElement(By.id("password")).sendKeys("admin");
    // Submits the fixed credentials; the following link lookups rely on the implicit wait for the
    // menu to appear after login.
    driver.findElement(By.id("send")).click();
    driver.findElement(By.linkText("Sprawozdania")).click();
    driver.findElement(By.linkText("Sprawozdania finansowe")).click();
    // Fixed pauses cover UI transitions; the implicit wait only retries lookups that find no
    // element at all, not elements that are present but not yet ready.
    Thread.sleep(800);
    // Selects the row whose id is Bilans, then opens it with the toolbar button; the status check
    // at the end reads this same row.
    driver.findElement(By.id("Bilans")).click();
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    Thread.sleep(300);
    // Dismisses the dialog that opening the statement shows, using the default-styled button in
    // its footer, before the form fields can be reached.
    driver.findElement(By.cssSelector("div.modal-footer > button.btn.btn-default")).click();
    Thread.sleep(300);
    // Each field is cleared before typing so the typed text replaces any prefilled value instead
    // of being appended to it. Field ids join a side prefix (AKT or PAS), a position code and a
    // column suffix (K-P or K-K).
    driver.findElement(By.id("AKT|P-A.I|K-P")).clear();
    // Inputs deliberately mix whole numbers, comma decimals and long fractions. Every assertion
    // after onSumUp depends on these exact strings, so changing one input means recomputing the
    // affected totals.
    driver.findElement(By.id("AKT|P-A.I|K-P")).sendKeys("100");
    driver.findElement(By.id("AKT|P-A.I|K-K")).clear();
    driver.findElement(By.id("AKT|P-A.I|K-K")).sendKeys("100,11");
    // The five A.II.1.x K-P entries sum to 100+100+300+33+77 = 610, asserted as 610,00. The K-K
    // entries sum to 200+200+400+333+77 = 1210, asserted as 1 210,00.
    driver.findElement(By.id("AKT|P-A.II.1.1|K-P")).clear();
    driver.findElement(By.id("AKT|P-A.II.1.1|K-P")).sendKeys("100");
    driver.findElement(By.id("AKT|P-A.II.1.1|K-K")).clear();
    driver.findElement(By.id("AKT|P-A.II.1.1|K-K")).sendKeys("200");
    driver.findElement(By.id("AKT|P-A.II.1.2|K-P")).clear();
    driver.findElement(By.id("AKT|P-A.II.1.2|K-P")).sendKeys("100");
    driver.findElement(By.id("AKT|P-A.II.1.2|K-K")).clear();
    driver.findElement(By.id("AKT|P-A.II.1.2|K-K")).sendKeys("200");
    driver.findElement(By.id("AKT|P-A.II.1.3|K-P")).clear();
    driver.findElement(By.id("AKT|P-A.II.1.3|K-P")).sendKeys("300");
    driver.findElement(By.id("AKT|P-A.II.1.3|K-K")).clear();
    driver.findElement(By.id("AKT|P-A.II.1.3|K-K")).sendKeys("400");
    driver.findElement(By.id("AKT|P-A.II.1.4|K-P")).clear();
    driver.findElement(By.id("AKT|P-A.II.1.4|K-P")).sendKeys("33");
    driver.findElement(By.id("AKT|P-A.II.1.4|K-K")).clear();
    driver.findElement(By.id("AKT|P-A.II.1.4|K-K")).sendKeys("333");
    driver.findElement(By.id("AKT|P-A.II.1.5|K-P")).clear();
    driver.findElement(By.id("AKT|P-A.II.1.5|K-P")).sendKeys("77");
    driver.findElement(By.id("AKT|P-A.II.1.5|K-K")).clear();
    driver.findElement(By.id("AKT|P-A.II.1.5|K-K")).sendKeys("77");
    // A.II K-P adds A.II.1 to these two fields: 610+77.99+98.98 = 786.97, asserted as 786,97.
    driver.findElement(By.id("AKT|P-A.II.2|K-P")).clear();
    driver.findElement(By.id("AKT|P-A.II.2|K-P")).sendKeys("77,99");
    driver.findElement(By.id("AKT|P-A.II.2|K-K")).clear();
    driver.findElement(By.id("AKT|P-A.II.2|K-K")).sendKeys("99,99");
    driver.findElement(By.id("AKT|P-A.II.3|K-P")).clear();
    driver.findElement(By.id("AKT|P-A.II.3|K-P")).sendKeys("98,98");
    driver.findElement(By.id("AKT|P-A.II.3|K-K")).clear();
    driver.findElement(By.id("AKT|P-A.II.3|K-K")).sendKeys("98,98");
    driver.findElement(By.id("AKT|P-A.III|K-P")).clear();
    driver.findElement(By.id("AKT|P-A.III|K-P")).sendKeys("99,99");
    driver.findElement(By.id("AKT|P-A.III|K-K")).clear();
    driver.findElement(By.id("AKT|P-A.III|K-K")).sendKeys("99,99");
    driver.findElement(By.id("AKT|P-A.IV.1|K-P")).clear();
    driver.findElement(By.id("AKT|P-A.IV.1|K-P")).sendKeys("887");
    driver.findElement(By.id("AKT|P-A.IV.1|K-K")).clear();
    driver.findElement(By.id("AKT|P-A.IV.1|K-K")).sendKeys("99,99");
    driver.findElement(By.id("AKT|P-A.IV.2|K-P")).clear();
    driver.findElement(By.id("AKT|P-A.IV.2|K-P")).sendKeys("987,99");
    driver.findElement(By.id("AKT|P-A.IV.2|K-K")).clear();
    driver.findElement(By.id("AKT|P-A.IV.2|K-K")).sendKeys("9876,99");
    driver.findElement(By.id("AKT|P-A.IV.3|K-P")).clear();
    // Only the K-P column is filled for A.IV.3. A.IV K-P is 887+987.99+666.99999 = 2541.98999,
    // displayed rounded as 2 541,99, while A.IV K-K is 99.99+9876.99 = 9976.98.
    driver.findElement(By.id("AKT|P-A.IV.3|K-P")).sendKeys("666,99999");
    // Only K-K is filled for A.V. AKT A K-K therefore is 100.11+1408.97+99.99+9976.98+888 =
    // 12474.05, while A K-P omits A.V: 100+786.97+99.99+2541.99 = 3528.95.
    driver.findElement(By.id("AKT|P-A.V|K-K")).clear();
    driver.findElement(By.id("AKT|P-A.V|K-K")).sendKeys("888");
    driver.findElement(By.id("AKT|P-B.I.1|K-P")).clear();
    driver.findElement(By.id("AKT|P-B.I.1|K-P")).sendKeys("887,99");
    driver.findElement(By.id("AKT|P-B.I.1|K-K")).clear();
    // A long fraction checks rounding: B.I K-K is 7776.8765432345+99+887+665 = 9427.8765…,
    // asserted as 9 427,88.
    driver.findElement(By.id("AKT|P-B.I.1|K-K")).sendKeys("7776,8765432345");
    driver.findElement(By.id("AKT|P-B.I.2|K-P")).clear();
    driver.findElement(By.id("AKT|P-B.I.2|K-P")).sendKeys("999");
    driver.findElement(By.id("AKT|P-B.I.2|K-K")).clear();
    driver.findElement(By.id("AKT|P-B.I.2|K-K")).sendKeys("99");
    driver.findElement(By.id("AKT|P-B.I.3|K-P")).clear();
    driver.findElement(By.id("AKT|P-B.I.3|K-P")).sendKeys("7655");
    driver.findElement(By.id("AKT|P-B.I.3|K-K")).clear();
    driver.findElement(By.id("AKT|P-B.I.3|K-K")).sendKeys("887");
    driver.findElement(By.id("AKT|P-B.I.4|K-P")).clear();
    driver.findElement(By.id("AKT|P-B.I.4|K-P")).sendKeys("887");
    driver.findElement(By.id("AKT|P-B.I.4|K-K")).clear();
    driver.findElement(By.id("AKT|P-B.I.4|K-K")).sendKeys("665");
    driver.findElement(By.id("AKT|P-B.II.1|K-P")).clear();
    driver.findElement(By.id("AKT|P-B.II.1|K-P")).sendKeys("876");
    driver.findElement(By.id("AKT|P-B.II.1|K-K")).clear();
    driver.findElement(By.id("AKT|P-B.II.1|K-K")).sendKeys("88");
    driver.findElement(By.id("AKT|P-B.II.2|K-P")).clear();
    driver.findElement(By.id("AKT|P-B.II.2|K-P")).sendKeys("887");
    driver.findElement(By.id("AKT|P-B.II.2|K-K")).clear();
    driver.findElement(By.id("AKT|P-B.II.2|K-K")).sendKeys("887");
    driver.findElement(By.id("AKT|P-B.II.3|K-P")).clear();
    driver.findElement(By.id("AKT|P-B.II.3|K-P")).sendKeys("88765");
    driver.findElement(By.id("AKT|P-B.II.3|K-K")).clear();
    driver.findElement(By.id("AKT|P-B.II.3|K-K")).sendKeys("55432");
    driver.findElement(By.id("AKT|P-B.II.4|K-P")).clear();
    driver.findElement(By.id("AKT|P-B.II.4|K-P")).sendKeys("7778");
    driver.findElement(By.id("AKT|P-B.II.4|K-K")).clear();
    driver.findElement(By.id("AKT|P-B.II.4|K-K")).sendKeys("9998,99");
    driver.findElement(By.id("AKT|P-B.II.5|K-P")).clear();
    driver.findElement(By.id("AKT|P-B.II.5|K-P")).sendKeys("887,98");
    driver.findElement(By.id("AKT|P-B.II.5|K-K")).clear();
    driver.findElement(By.id("AKT|P-B.II.5|K-K")).sendKeys("9998765");
    driver.findElement(By.id("AKT|P-B.III.1|K-P")).clear();
    driver.findElement(By.id("AKT|P-B.III.1|K-P")).sendKeys("9987");
    driver.findElement(By.id("AKT|P-B.III.1|K-K")).clear();
    driver.findElement(By.id("AKT|P-B.III.1|K-K")).sendKeys("8876");
    driver.findElement(By.id("AKT|P-B.III.2|K-P")).clear();
    driver.findElement(By.id("AKT|P-B.III.2|K-P")).sendKeys("8876");
    driver.findElement(By.id("AKT|P-B.III.2|K-K")).clear();
    driver.findElement(By.id("AKT|P-B.III.2|K-K")).sendKeys("998");
    driver.findElement(By.id("AKT|P-B.III.3|K-P")).clear();
    driver.findElement(By.id("AKT|P-B.III.3|K-P")).sendKeys("988765");
    driver.findElement(By.id("AKT|P-B.III.3|K-K")).clear();
    // A leading zero is entered here and still counts toward the B.III K-K total.
    driver.findElement(By.id("AKT|P-B.III.3|K-K")).sendKeys("0998,99");
    driver.findElement(By.id("AKT|P-B.III.4|K-P")).clear();
    driver.findElement(By.id("AKT|P-B.III.4|K-P")).sendKeys("887");
    driver.findElement(By.id("AKT|P-B.III.4|K-K")).clear();
    driver.findElement(By.id("AKT|P-B.III.4|K-K")).sendKeys("99876");
    driver.findElement(By.id("AKT|P-B.III.5|K-P")).clear();
    driver.findElement(By.id("AKT|P-B.III.5|K-P")).sendKeys("88765");
    driver.findElement(By.id("AKT|P-B.III.5|K-K")).clear();
    driver.findElement(By.id("AKT|P-B.III.5|K-K")).sendKeys("987654");
    driver.findElement(By.id("AKT|P-B.III.6|K-P")).clear();
    driver.findElement(By.id("AKT|P-B.III.6|K-P")).sendKeys("88765,88");
    driver.findElement(By.id("AKT|P-B.III.6|K-K")).clear();
    driver.findElement(By.id("AKT|P-B.III.6|K-K")).sendKeys("8876");
    driver.findElement(By.id("AKT|P-B.III.7|K-P")).clear();
    driver.findElement(By.id("AKT|P-B.III.7|K-P")).sendKeys("8876");
    driver.findElement(By.id("AKT|P-B.III.7|K-K")).clear();
    driver.findElement(By.id("AKT|P-B.III.7|K-K")).sendKeys("8897");
    driver.findElement(By.id("AKT|P-B.IV|K-P")).clear();
    driver.findElement(By.id("AKT|P-B.IV|K-P")).sendKeys("8876");
    driver.findElement(By.id("AKT|P-B.IV|K-K")).clear();
    driver.findElement(By.id("AKT|P-B.IV|K-K")).sendKeys("99876");
    // Clicks the first element with class row, taking focus away from the last AKT input before
    // the tab switch.
    driver.findElement(By.className("row")).click();
    // Opens the second tab of the form's tabset, where the PAS fields live; the PAS ids below are
    // looked up only after this click.
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/ul/li[2]/a/span")).click();
    driver.findElement(By.id("PAS|P-A.I|K-P")).clear();
    driver.findElement(By.id("PAS|P-A.I|K-P")).sendKeys("8876");
    driver.findElement(By.id("PAS|P-A.I|K-K")).clear();
    // Some PAS inputs use a dot rather than a comma as separator.
    driver.findElement(By.id("PAS|P-A.I|K-K")).sendKeys("887.99");
    driver.findElement(By.id("PAS|P-A.II.1|K-P")).clear();
    driver.findElement(By.id("PAS|P-A.II.1|K-P")).sendKeys("7654");
    // PAS A.II is asserted as a difference of its two parts, not a sum: K-P 7654−7886 = -232,00
    // and K-K 9987−776 = 9 211,00.
    driver.findElement(By.id("PAS|P-A.II.1|K-K")).clear();
    driver.findElement(By.id("PAS|P-A.II.1|K-K")).sendKeys("9987");
    driver.findElement(By.id("PAS|P-A.II.2|K-P")).clear();
    driver.findElement(By.id("PAS|P-A.II.2|K-P")).sendKeys("7886.00");
    driver.findElement(By.id("PAS|P-A.II.2|K-K")).clear();
    driver.findElement(By.id("PAS|P-A.II.2|K-K")).sendKeys("776");
    driver.findElement(By.id("PAS|P-A.III|K-P")).clear();
    driver.findElement(By.id("PAS|P-A.III|K-P")).sendKeys("7654");
    driver.findElement(By.id("PAS|P-A.III|K-K")).clear();
    driver.findElement(By.id("PAS|P-A.III|K-K")).sendKeys("98865,88");
    driver.findElement(By.id("PAS|P-A.IV|K-P")).clear();
    driver.findElement(By.id("PAS|P-A.IV|K-P")).sendKeys("7765");
    driver.findElement(By.id("PAS|P-A.IV|K-K")).clear();
    driver.findElement(By.id("PAS|P-A.IV|K-K")).sendKeys("9898,99");
    driver.findElement(By.id("PAS|P-A.V|K-P")).clear();
    driver.findElement(By.id("PAS|P-A.V|K-P")).sendKeys("8889");
    driver.findElement(By.id("PAS|P-A.V|K-K")).clear();
    driver.findElement(By.id("PAS|P-A.V|K-K")).sendKeys("99,99");
    driver.findElement(By.id("PAS|P-B|K-P")).clear();
    driver.findElement(By.id("PAS|P-B|K-P")).sendKeys("7765");
    driver.findElement(By.id("PAS|P-B|K-K")).clear();
    driver.findElement(By.id("PAS|P-B|K-K")).sendKeys("8878");
    driver.findElement(By.id("PAS|P-C.I|K-P")).clear();
    driver.findElement(By.id("PAS|P-C.I|K-P")).sendKeys("7689");
    driver.findElement(By.id("PAS|P-C.I|K-K")).clear();
    driver.findElement(By.id("PAS|P-C.I|K-K")).sendKeys("88,89");
    driver.findElement(By.id("PAS|P-C.II.1|K-P")).clear();
    driver.findElement(By.id("PAS|P-C.II.1|K-P")).sendKeys("77655");
    driver.findElement(By.id("PAS|P-C.II.1|K-K")).clear();
    // The trailing comma still counts as 8787. C.II K-K is 8787+98876.89+8876.88+8887+7788.98 =
    // 133216.75, with no K-K entered for C.II.2.
    driver.findElement(By.id("PAS|P-C.II.1|K-K")).sendKeys("8787,");
    // Only K-P is filled for C.II.2. C.II K-P is 77655+7786.88+88765.87+8887+887+8876.99 =
    // 192858.74.
    driver.findElement(By.id("PAS|P-C.II.2|K-P")).clear();
    driver.findElement(By.id("PAS|P-C.II.2|K-P")).sendKeys("7786,88");
    driver.findElement(By.id("PAS|P-C.II.3|K-P")).clear();
    driver.findElement(By.id("PAS|P-C.II.3|K-P")).sendKeys("88765,87");
    driver.findElement(By.id("PAS|P-C.II.3|K-K")).clear();
    driver.findElement(By.id("PAS|P-C.II.3|K-K")).sendKeys("98876,89");
    driver.findElement(By.id("PAS|P-C.II.4|K-P")).clear();
    driver.findElement(By.id("PAS|P-C.II.4|K-P")).sendKeys("8887");
    driver.findElement(By.id("PAS|P-C.II.4|K-K")).clear();
    driver.findElement(By.id("PAS|P-C.II.4|K-K")).sendKeys("8876,88");
    driver.findElement(By.id("PAS|P-C.II.5|K-P")).clear();
    driver.findElement(By.id("PAS|P-C.II.5|K-P")).sendKeys("887");
    driver.findElement(By.id("PAS|P-C.II.5|K-K")).clear();
    driver.findElement(By.id("PAS|P-C.II.5|K-K")).sendKeys("8887");
    driver.findElement(By.id("PAS|P-C.II.6|K-P")).clear();
    driver.findElement(By.id("PAS|P-C.II.6|K-P")).sendKeys("8876,99");
    driver.findElement(By.id("PAS|P-C.II.6|K-K")).clear();
    driver.findElement(By.id("PAS|P-C.II.6|K-K")).sendKeys("7788,98");
    driver.findElement(By.id("PAS|P-C.III|K-P")).clear();
    driver.findElement(By.id("PAS|P-C.III|K-P")).sendKeys("7788,997");
    driver.findElement(By.id("PAS|P-C.III|K-K")).clear();
    driver.findElement(By.id("PAS|P-C.III|K-K")).sendKeys("998");
    // PAS D K-P is 76543+99887 = 176430, asserted as 176 430,00; E K-P is 788+88876.88 = 89664.88.
    driver.findElement(By.id("PAS|P-D.1|K-P")).clear();
    driver.findElement(By.id("PAS|P-D.1|K-P")).sendKeys("76543");
    driver.findElement(By.id("PAS|P-D.1|K-K")).clear();
    driver.findElement(By.id("PAS|P-D.1|K-K")).sendKeys("8887,99");
    driver.findElement(By.id("PAS|P-D.2|K-P")).clear();
    driver.findElement(By.id("PAS|P-D.2|K-P")).sendKeys("99887");
    driver.findElement(By.id("PAS|P-D.2|K-K")).clear();
    driver.findElement(By.id("PAS|P-D.2|K-K")).sendKeys("999,99");
    driver.findElement(By.id("PAS|P-E.I|K-P")).clear();
    driver.findElement(By.id("PAS|P-E.I|K-P")).sendKeys("788");
    driver.findElement(By.id("PAS|P-E.I|K-K")).clear();
    driver.findElement(By.id("PAS|P-E.I|K-K")).sendKeys("888,99");
    driver.findElement(By.id("PAS|P-E.II|K-P")).clear();
    driver.findElement(By.id("PAS|P-E.II|K-P")).sendKeys("88876,88");
    driver.findElement(By.id("PAS|P-E.II|K-K")).clear();
    driver.findElement(By.id("PAS|P-E.II|K-K")).sendKeys("8899,99");
    // The app computes every subtotal and total when this button is pressed; the assertions only
    // read the results back.
    driver.findElement(By.id("toolbar-button-onSumUp")).click();
    // The value attribute is compared as an exact string with space thousands grouping and a comma
    // decimal separator, so any change in the app's number formatting fails these checks even when
    // the sums are right.
    assertEquals("484 310,62", driver.findElement(By.id("PAS|P-SP|K-P")).getAttribute("value"));
    assertEquals("64 292,71", driver.findElement(By.id("PAS|P-SP|K-K")).getAttribute("value"));
    assertEquals("89 664,88", driver.findElement(By.id("PAS|P-E|K-P")).getAttribute("value"));
    assertEquals("9 788,98", driver.findElement(By.id("PAS|P-E|K-K")).getAttribute("value"));
    assertEquals("176 430,00", driver.findElement(By.id("PAS|P-D|K-P")).getAttribute("value"));
    assertEquals("9 887,98", driver.findElement(By.id("PAS|P-D|K-K")).getAttribute("value"));
    assertEquals("192 858,74", driver.findElement(By.id("PAS|P-C.II|K-P")).getAttribute("value"));
    assertEquals("133 216,75", driver.findElement(By.id("PAS|P-C.II|K-K")).getAttribute("value"));
    assertEquals("208 336,74", driver.findElement(By.id("PAS|P-C|K-P")).getAttribute("value"));
    assertEquals("134 303,64", driver.findElement(By.id("PAS|P-C|K-K")).getAttribute("value"));
    assertEquals("-232,00", driver.findElement(By.id("PAS|P-A.II|K-P")).getAttribute("value"));
    assertEquals("9 211,00", driver.findElement(By.id("PAS|P-A.II|K-K")).getAttribute("value"));
    assertEquals("2 114,00", driver.findElement(By.id("PAS|P-A|K-P")).getAttribute("value"));
    assertEquals("-98 565,89", driver.findElement(By.id("PAS|P-A|K-K")).getAttribute("value"));
    assertEquals("3 528,95", driver.findElement(By.id("AKT|P-A|K-P")).getAttribute("value"));
    assertEquals("12 474,05", driver.findElement(By.id("AKT|P-A|K-K")).getAttribute("value"));
    assertEquals("786,97", driver.findElement(By.id("AKT|P-A.II|K-P")).getAttribute("value"));
    assertEquals("1 408,97", driver.findElement(By.id("AKT|P-A.II|K-K")).getAttribute("value"));
    assertEquals("610,00", driver.findElement(By.id("AKT|P-A.II.1|K-P")).getAttribute("value"));
    assertEquals("1 210,00", driver.findElement(By.id("AKT|P-A.II.1|K-K")).getAttribute("value"));
    assertEquals("2 541,99", driver.findElement(By.id("AKT|P-A.IV|K-P")).getAttribute("value"));
    assertEquals("9 976,98", driver.findElement(By.id("AKT|P-A.IV|K-K")).getAttribute("value"));
    // The AKT B and SA totals depend on every B.x input above and are checked only as final
    // figures.
    assertEquals("1 313 420,85", driver.findElement(By.id("AKT|P-B|K-P")).getAttribute("value"));
    assertEquals("11 290 650,86", driver.findElement(By.id("AKT|P-B|K-K")).getAttribute("value"));
    assertEquals("10 428,99", driver.findElement(By.id("AKT|P-B.I|K-P")).getAttribute("value"));
    assertEquals("9 427,88", driver.findElement(By.id("AKT|P-B.I|K-K")).getAttribute("value"));
    assertEquals("99 193,98", driver.findElement(By.id("AKT|P-B.II|K-P")).getAttribute("value"));
    assertEquals("10 065 170,99", driver.findElement(By.id("AKT|P-B.II|K-K")).getAttribute("value"));
    assertEquals("1 194 921,88", driver.findElement(By.id("AKT|P-B.III|K-P")).getAttribute("value"));
    assertEquals("1 116 175,99", driver.findElement(By.id("AKT|P-B.III|K-K")).getAttribute("value"));
    assertEquals("1 316 949,80", driver.findElement(By.id("AKT|P-SA|K-P")).getAttribute("value"));
    assertEquals("11 303 124,91", driver.findElement(By.id("AKT|P-SA|K-K")).getAttribute("value"));
    // Submits the filled statement; the loop below waits for the resulting dialog.
    driver.findElement(By.id("toolbar-button-onSubmit")).click();
    // wait up to 60 seconds for the success dialog
    for (int second = 0;; second++) {
    	// The counter counts loop passes, not real seconds. When no h4 exists, each lookup can
    	// block for the full implicit wait, so the elapsed time may far exceed sixty seconds
    	// before the test fails with timeout.
    	if (second >= 60) fail("timeout");
    	// Any exception, including a missing or stale element, is treated as not yet done; only
    	// the exact heading text Sukces ends the wait.
    	try { if ("Sukces".equals(driver.findElement(By.cssSelector("h4")).getText())) break; } catch (Exception e) {}
    	Thread.sleep(1000);
    }
    Thread.sleep(1000);

    // Closes the success dialog so the toolbar's approve button can be clicked.
    driver.findElement(By.cssSelector("button.close")).click();
    Thread.sleep(500);
    driver.findElement(By.id("toolbar-button-onApprove")).click();
    Thread.sleep(1000);
    // Confirms the approval in the dialog that onApprove opens; the longer pause afterwards gives
    // the approval time to finish before its dialog is closed.
    driver.findElement(By.cssSelector("button.btn.btn-warning")).click();
    Thread.sleep(5000);
    driver.findElement(By.cssSelector("button.close")).click();
    Thread.sleep(2000);
    // Leaves the form and returns to the statements list, where the row's status is checked.
    driver.findElement(By.id("toolbar-button-onCancel")).click();
    
    
    Thread.sleep(1000);
    // Reads the fourth cell of the Bilans row; the run passes only when the status shown there is
    // exactly Zatwierdzony.
    assertEquals("Zatwierdzony", driver.findElement(By.xpath("//tr[@id='Bilans']/td[4]/div")).getText());
    

  }

  @After
  public void tearDown() throws Exception {
    // The browser is quit before the error check, so it closes even when fail throws below.
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    if (!"".equals(verificationErrorString)) {
      fail(verificationErrorString);
    }
  }

  /**
   * Turns a failed lookup into false instead of an exception; because of the implicit wait, false
   * is returned only after up to 30 seconds of retries.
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
   * Reports whether the browser shows an alert: switching to it throws NoAlertPresentException
   * when none is open.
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
   * Reads the alert's text, then accepts or dismisses it according to acceptNextAlert. The finally
   * block resets the flag to true even when no alert exists and the exception propagates, so a
   * dismissal applies to one alert only.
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
