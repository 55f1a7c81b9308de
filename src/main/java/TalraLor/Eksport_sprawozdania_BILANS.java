/*
 * Drives Firefox through a full round trip of a Bilans statement in a local web app, as a JUnit 4
 * test: log in, open a document, type amounts into the AKT, PAS and UWG tabs, submit, export
 * through the export modal, then reopen the document and delete it. setUp must run first because
 * every step uses the driver it creates. tearDown quits that driver and fails the test if
 * verificationErrors holds text. Elements are found by id, link text, CSS or XPath, with the 30
 * second implicit wait plus fixed Thread.sleep pauses covering modals and page changes. The alert
 * helpers share the acceptNextAlert flag.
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

public class Eksport_sprawozdania_BILANS {
  /**
   * Created fresh in setUp for each test and closed in tearDown.
   */
  private WebDriver driver;
  private String baseUrl;
  /**
   * Read by closeAlertAndGetItsText to choose accept or dismiss, then set back to true there.
   */
  private boolean acceptNextAlert = true;
  /**
   * tearDown turns any text collected here into a test failure after the browser is closed.
   */
  private StringBuffer verificationErrors = new StringBuffer();

  @Before
  public void setUp() throws Exception {
    driver = new FirefoxDriver();
    baseUrl = "http://localhost:4200/";
    // Each findElement below polls up to 30 seconds before throwing NoSuchElementException, so a
    // missing id fails slowly rather than at once. isElementPresent also takes up to 30 seconds to
    // return false.
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
  }

  @Test
  public void testUntitled() throws Exception {
	//wejsc do bilansu
	  //otworzyc dokument
	  //wypelnic i zatwierdzic (onSubmit)
	  //wyeksportowac modalem eksportu
	  //usunac nowo dodany element
  //wejsc
  driver.get(baseUrl + "/#/login?url=%2Fhome");
  // clear() comes before sendKeys because sendKeys appends to whatever the field already holds.
  driver.findElement(By.id("login")).clear();
  driver.findElement(By.id("login")).sendKeys("admin");
  driver.findElement(By.id("password")).clear();
  driver.findElement(By.id("password")).sendKeys("admin");
  driver.findElement(By.id("send")).click();
  // The menu links are matched by exact visible text, so renaming them in the UI breaks
  // navigation.
  driver.findElement(By.linkText("Sprawozdania")).click();
  driver.findElement(By.linkText("Sprawozdania finansowe")).click();
  // The implicit wait only covers finding elements. This fixed pause gives the menu time to finish
  // loading before the Bilans entry is clicked.
  Thread.sleep(1500);
  //BILANS
  driver.findElement(By.id("Bilans")).click();
  //otworzyc dokument
  driver.findElement(By.id("toolbar-button-openSelected")).click();
  //modal wybor dokumentu
  Thread.sleep(500);
  // Confirms the document choice with the first btn-default button in a modal footer. Another
  // modal footer earlier in the page would take the click instead.
  driver.findElement(By.cssSelector("div.modal-footer > button.btn.btn-default")).click();
  //wypelnic sprawozdanie
  //AKTYWA
  // => P-A
  driver.findElement(By.id("AKT|P-A|K-P")).sendKeys("169,00");
  driver.findElement(By.id("AKT|P-A|K-K")).sendKeys("182,00");
  // => P-A.I
  driver.findElement(By.id("AKT|P-A.I|K-P")).sendKeys("1,00");
  driver.findElement(By.id("AKT|P-A.I|K-K")).sendKeys("2,00");
  // => P-A.II
  driver.findElement(By.id("AKT|P-A.II|K-P")).sendKeys("63,00");
  driver.findElement(By.id("AKT|P-A.II|K-K")).sendKeys("70,00");
  // => P-A.II.1
  driver.findElement(By.id("AKT|P-A.II.1|K-P")).sendKeys("35,00");
  driver.findElement(By.id("AKT|P-A.II.1|K-K")).sendKeys("40,00");
  // => P-A.II.1.1
  driver.findElement(By.id("AKT|P-A.II.1.1|K-P")).sendKeys("3,00");
  driver.findElement(By.id("AKT|P-A.II.1.1|K-K")).sendKeys("4,00");
  // => P-A.II.1.2
  driver.findElement(By.id("AKT|P-A.II.1.2|K-P")).sendKeys("5,00");
  driver.findElement(By.id("AKT|P-A.II.1.2|K-K")).sendKeys("6,00");
  // => P-A.II.1.3
  driver.findElement(By.id("AKT|P-A.II.1.3|K-P")).sendKeys("7,00");
  driver.findElement(By.id("AKT|P-A.II.1.3|K-K")).sendKeys("8,00");
  // => P-A.II.1.4
  driver.findElement(By.id("AKT|P-A.II.1.4|K-P")).sendKeys("9,00");
  driver.findElement(By.id("AKT|P-A.II.1.4|K-K")).sendKeys("10,00");
  // => P-A.II.1.5
  driver.findElement(By.id("AKT|P-A.II.1.5|K-P")).sendKeys("11,00");
  driver.findElement(By.id("AKT|P-A.II.1.5|K-K")).sendKeys("12,00");
  // => P-A.II.2
  driver.findElement(By.id("AKT|P-A.II.2|K-P")).sendKeys("13,00");
  driver.findElement(By.id("AKT|P-A.II.2|K-K")).sendKeys("14,00");
  // => P-A.II.3
  driver.findElement(By.id("AKT|P-A.II.3|K-P")).sendKeys("15,00");
  driver.findElement(By.id("AKT|P-A.II.3|K-K")).sendKeys("16,00");
  // => P-A.III
  driver.findElement(By.id("AKT|P-A.III|K-P")).sendKeys("17,00");
  driver.findElement(By.id("AKT|P-A.III|K-K")).sendKeys("18,00");
  // => P-A.IV
  driver.findElement(By.id("AKT|P-A.IV|K-P")).sendKeys("63,00");
  driver.findElement(By.id("AKT|P-A.IV|K-K")).sendKeys("66,00");
  // => P-A.IV.1
  driver.findElement(By.id("AKT|P-A.IV.1|K-P")).sendKeys("19,00");
  driver.findElement(By.id("AKT|P-A.IV.1|K-K")).sendKeys("20,00");
  // => P-A.IV.2
  driver.findElement(By.id("AKT|P-A.IV.2|K-P")).sendKeys("21,00");
  driver.findElement(By.id("AKT|P-A.IV.2|K-K")).sendKeys("22,00");
  // => P-A.IV.3
  driver.findElement(By.id("AKT|P-A.IV.3|K-P")).sendKeys("23,00");
  driver.findElement(By.id("AKT|P-A.IV.3|K-K")).sendKeys("24,00");
  // => P-A.V
  driver.findElement(By.id("AKT|P-A.V|K-P")).sendKeys("25,00");
  driver.findElement(By.id("AKT|P-A.V|K-K")).sendKeys("26,00");
  // => P-B
  driver.findElement(By.id("AKT|P-B|K-P")).sendKeys("10 003,00");
  driver.findElement(By.id("AKT|P-B|K-K")).sendKeys("8 949,00");
  // => P-B.I
  driver.findElement(By.id("AKT|P-B.I|K-P")).sendKeys("1 702,00");
  driver.findElement(By.id("AKT|P-B.I|K-K")).sendKeys("1 993,00");
  // => P-B.I.1
  driver.findElement(By.id("AKT|P-B.I.1|K-P")).sendKeys("346,00");
  driver.findElement(By.id("AKT|P-B.I.1|K-K")).sendKeys("536,00");
  // => P-B.I.2
  driver.findElement(By.id("AKT|P-B.I.2|K-P")).sendKeys("546,00");
  driver.findElement(By.id("AKT|P-B.I.2|K-K")).sendKeys("645,00");
  // => P-B.I.3
  driver.findElement(By.id("AKT|P-B.I.3|K-P")).sendKeys("756,00");
  driver.findElement(By.id("AKT|P-B.I.3|K-K")).sendKeys("356,00");
  // => P-B.I.4
  driver.findElement(By.id("AKT|P-B.I.4|K-P")).sendKeys("54,00");
  driver.findElement(By.id("AKT|P-B.I.4|K-K")).sendKeys("456,00");
  // => P-B.II
  driver.findElement(By.id("AKT|P-B.II|K-P")).sendKeys("5 516,00");
  driver.findElement(By.id("AKT|P-B.II|K-K")).sendKeys("1 826,00");
  // => P-B.II.1
  driver.findElement(By.id("AKT|P-B.II.1|K-P")).sendKeys("57,00");
  driver.findElement(By.id("AKT|P-B.II.1|K-K")).sendKeys("7,00");
  // => P-B.II.2
  driver.findElement(By.id("AKT|P-B.II.2|K-P")).sendKeys("7,00");
  driver.findElement(By.id("AKT|P-B.II.2|K-K")).sendKeys("567,00");
  // => P-B.II.3
  driver.findElement(By.id("AKT|P-B.II.3|K-P")).sendKeys("4 677,00");
  driver.findElement(By.id("AKT|P-B.II.3|K-K")).sendKeys("7,00");
  // => P-B.II.4
  driver.findElement(By.id("AKT|P-B.II.4|K-P")).sendKeys("7,00");
  driver.findElement(By.id("AKT|P-B.II.4|K-K")).sendKeys("567,00");
  // => P-B.II.5
  driver.findElement(By.id("AKT|P-B.II.5|K-P")).sendKeys("768,00");
  driver.findElement(By.id("AKT|P-B.II.5|K-K")).sendKeys("678,00");
  // => P-B.III
  driver.findElement(By.id("AKT|P-B.III|K-P")).sendKeys("2 716,00");
  driver.findElement(By.id("AKT|P-B.III|K-K")).sendKeys("4 441,00");
  // => P-B.III.1
  driver.findElement(By.id("AKT|P-B.III.1|K-P")).sendKeys("678,00");
  driver.findElement(By.id("AKT|P-B.III.1|K-K")).sendKeys("789,00");
  // => P-B.III.2
  driver.findElement(By.id("AKT|P-B.III.2|K-P")).sendKeys("57,00");
  driver.findElement(By.id("AKT|P-B.III.2|K-K")).sendKeys("89,00");
  // => P-B.III.3
  driver.findElement(By.id("AKT|P-B.III.3|K-P")).sendKeys("568,00");
  driver.findElement(By.id("AKT|P-B.III.3|K-K")).sendKeys("789,00");
  // => P-B.III.4
  driver.findElement(By.id("AKT|P-B.III.4|K-P")).sendKeys("58,00");
  driver.findElement(By.id("AKT|P-B.III.4|K-K")).sendKeys("689,00");
  // => P-B.III.5
  driver.findElement(By.id("AKT|P-B.III.5|K-P")).sendKeys("658,00");
  driver.findElement(By.id("AKT|P-B.III.5|K-K")).sendKeys("689,00");
  // => P-B.III.6
  driver.findElement(By.id("AKT|P-B.III.6|K-P")).sendKeys("8,00");
  driver.findElement(By.id("AKT|P-B.III.6|K-K")).sendKeys("698,00");
  // => P-B.III.7
  driver.findElement(By.id("AKT|P-B.III.7|K-P")).sendKeys("689,00");
  driver.findElement(By.id("AKT|P-B.III.7|K-K")).sendKeys("698,00");
  // => P-B.IV
  driver.findElement(By.id("AKT|P-B.IV|K-P")).sendKeys("69,00");
  driver.findElement(By.id("AKT|P-B.IV|K-K")).sendKeys("689,00");
  // => P-SA
  driver.findElement(By.id("AKT|P-SA|K-P")).sendKeys("10 172,00");
  driver.findElement(By.id("AKT|P-SA|K-K")).sendKeys("9 131,00");
	//PASYWA
	driver.findElement(By.className("row")).click();
	// Positional XPath to the second tab header. Any change to the form or tabset layout breaks
	// this locator.
	driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/ul/li[2]/a/span")).click();
	    // => P-A.I
	    driver.findElement(By.id("PAS|P-A.I|K-P")).sendKeys("6 798,00");
	    driver.findElement(By.id("PAS|P-A.I|K-K")).sendKeys("678,00");
	    // => P-A.II.1
	    driver.findElement(By.id("PAS|P-A.II.1|K-P")).sendKeys("679,00");
	    driver.findElement(By.id("PAS|P-A.II.1|K-K")).sendKeys("689,00");
	    // => P-A.II.2
	    driver.findElement(By.id("PAS|P-A.II.2|K-P")).sendKeys("78,00");
	    driver.findElement(By.id("PAS|P-A.II.2|K-K")).sendKeys("698,00");
	    // => P-A.III
	    driver.findElement(By.id("PAS|P-A.III|K-P")).sendKeys("587,00");
	    driver.findElement(By.id("PAS|P-A.III|K-K")).sendKeys("47,00");
	    // => P-A.IV
	    driver.findElement(By.id("PAS|P-A.IV|K-P")).sendKeys("46,00");
	    driver.findElement(By.id("PAS|P-A.IV|K-K")).sendKeys("578,00");
	    // => P-A.V
	    driver.findElement(By.id("PAS|P-A.V|K-P")).sendKeys("58,00");
	    driver.findElement(By.id("PAS|P-A.V|K-K")).sendKeys("678,00");
	    // => P-B
	    driver.findElement(By.id("PAS|P-B|K-P")).sendKeys("698,00");
	    driver.findElement(By.id("PAS|P-B|K-K")).sendKeys("698,00");
	    // => P-C.I
	    driver.findElement(By.id("PAS|P-C.I|K-P")).sendKeys("58,00");
	    driver.findElement(By.id("PAS|P-C.I|K-K")).sendKeys("68,00");
	    // => P-C.II.1
	    driver.findElement(By.id("PAS|P-C.II.1|K-P")).sendKeys("57,00");
	    driver.findElement(By.id("PAS|P-C.II.1|K-K")).sendKeys("857,00");
	    // => P-C.II.2
	    driver.findElement(By.id("PAS|P-C.II.2|K-P")).sendKeys("58,00");
	    driver.findElement(By.id("PAS|P-C.II.2|K-K")).sendKeys("67,00");
	    // => P-C.II.3
	    driver.findElement(By.id("PAS|P-C.II.3|K-P")).sendKeys("578,00");
	    driver.findElement(By.id("PAS|P-C.II.3|K-K")).sendKeys("88,00");
	    // => P-C.II.4
	    driver.findElement(By.id("PAS|P-C.II.4|K-P")).sendKeys("57,00");
	    driver.findElement(By.id("PAS|P-C.II.4|K-K")).sendKeys("9,00");
	    // => P-C.II.5
	    driver.findElement(By.id("PAS|P-C.II.5|K-P")).sendKeys("85,00");
	    driver.findElement(By.id("PAS|P-C.II.5|K-K")).sendKeys("69,00");
	    // => P-C.II.6
	    driver.findElement(By.id("PAS|P-C.II.6|K-P")).sendKeys("67,00");
	    driver.findElement(By.id("PAS|P-C.II.6|K-K")).sendKeys("97,00");
	    // => P-C.II.7
	    driver.findElement(By.id("PAS|P-C.II.7|K-P")).sendKeys("689,00");
	    driver.findElement(By.id("PAS|P-C.II.7|K-K")).sendKeys("789,00");
	    // => P-C.III
	    driver.findElement(By.id("PAS|P-C.III|K-P")).sendKeys("67,00");
	    driver.findElement(By.id("PAS|P-C.III|K-K")).sendKeys("98,00");
	    // => P-D.1
	    driver.findElement(By.id("PAS|P-D.1|K-P")).sendKeys("6 798,00");
	    driver.findElement(By.id("PAS|P-D.1|K-K")).sendKeys("68,00");
	    // => P-D.2
	    driver.findElement(By.id("PAS|P-D.2|K-P")).sendKeys("68,00");
	    driver.findElement(By.id("PAS|P-D.2|K-K")).sendKeys("69,00");
	    // => P-E.I
	    driver.findElement(By.id("PAS|P-E.I|K-P")).sendKeys("69,00");
	    driver.findElement(By.id("PAS|P-E.I|K-K")).sendKeys("587,00");
	    // => P-E.II
	    driver.findElement(By.id("PAS|P-E.II|K-P")).sendKeys("9,00");
	    driver.findElement(By.id("PAS|P-E.II|K-K")).sendKeys("58,00");
	    // UWAGI
	    driver.findElement(By.className("row")).click();
	    driver.findElement(By.linkText("Uwagi")).click();
	    // The seven note amounts are typed without a matching total, up to 35 346 565,00 for note
	    // 4.
	    driver.findElement(By.id("UWG|N-1-NOTEAMOUNT")).sendKeys("342,00");
	    driver.findElement(By.id("UWG|N-2-NOTEAMOUNT")).sendKeys("536 456,00");
	    driver.findElement(By.id("UWG|N-3-NOTEAMOUNT")).sendKeys("4 746,00");
	    driver.findElement(By.id("UWG|N-4-NOTEAMOUNT")).sendKeys("35 346 565,00");
	    driver.findElement(By.id("UWG|N-5-NOTEAMOUNT")).sendKeys("45 645,00");
	    driver.findElement(By.id("UWG|N-6-NOTEAMOUNT")).sendKeys("456,00");
	    driver.findElement(By.id("UWG|N-7-NOTEAMOUNT")).sendKeys("456 456,00");
	    //wypelnic pola tekstowe
	    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[3]/div/div[8]/div[2]/textarea"))
	    .sendKeys("eytety");
	    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[3]/div/div[9]/div[2]/textarea"))
	    .sendKeys("ytrty");
	    //zatwierdzic
	    driver.findElement(By.id("toolbar-button-onSubmit")).click();
	    // Pauses three seconds so the submit result window is shown before its close button is
	    // looked up.
	    Thread.sleep(3000);
	    //zamknij okno zatwierdzania dokumentu
	    driver.findElement(By.cssSelector("button.close")).click();
	    Thread.sleep(1000);
	    //wyjsc
	    driver.findElement(By.id("toolbar-button-onCancel")).click();
	    //wejsc do modulu bilans
	    Thread.sleep(1000);
	    driver.findElement(By.id("Bilans")).click();
	    //otworzyc modal eksportu
	    driver.findElement(By.id("toolbar-button-exportMany")).click(); 
	    //wybrac dokument
	    Thread.sleep(1000);
	    // Picks the statement entry in the export modal. Its id has to match the entry the app
	    // renders for this statement type.
	    driver.findElement(By.id("export-statement-BILJ")).click();
	    //onSubmit z panelu eksportu
	    Thread.sleep(1500);
	    driver.findElement(By.id("toolbar-button-exportSelected")).click();
	    // Four seconds are given for the export to finish before the next step.
	    Thread.sleep(4000);
	    driver.getWindowHandles().iterator().next();
	    Thread.sleep(500);
	    //wyjsc z dokumentu
	    driver.findElement(By.id("toolbar-button-onCancel")).click();
	    //wejsc do modulu BILANS
	    Thread.sleep(500);
	    driver.findElement(By.id("Bilans")).click();
	    //otworzyc wlasnie ten dokument na ktorym jestesmy
	    driver.findElement(By.id("toolbar-button-openSelected")).click();
	    Thread.sleep(500);
	    //usunac dokument
	    driver.findElement(By.id("toolbar-button-onDelete")).click();
	    Thread.sleep(500);
	    // Confirms deletion with the first btn-warning button on the page.
	    driver.findElement(By.cssSelector("button.btn.btn-warning")).click();
	    Thread.sleep(1000);
  }

  @After
  public void tearDown() throws Exception {
    // Quits before the assertion so the browser closes even when the test is about to fail.
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    if (!"".equals(verificationErrorString)) {
      Assert.fail(verificationErrorString);
    }
  }

  /**
   * Returns false only through NoSuchElementException, so with the implicit wait a false result
   * takes up to 30 seconds.
   */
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
      // switchTo().alert() throws NoAlertPresentException when no alert is open. That exception is
      // the only path to false.
      driver.switchTo().alert();
      return true;
    } catch (NoAlertPresentException e) {
      return false;
    }
  }

  /**
   * Reads the alert text before accepting or dismissing it, because the alert is gone once it is
   * handled.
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
      // The finally block sets the flag back to true even when no alert is present and the
      // exception propagates. A false value therefore affects a single call at most.
      acceptNextAlert = true;
    }
  }
}
