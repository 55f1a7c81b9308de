/*
 * Drives Firefox through a locally served web app as a JUnit test. The test logs in as admin and
 * opens the "Rachunek zysków i strat" report. It types numbers into two columns of detail rows,
 * presses the sum button and asserts every computed subtotal, then saves and deletes the report.
 * setUp must run first because every step uses the driver field it fills, and tearDown closes the
 * browser whatever the outcome. Form fields are addressed by ids of the form
 * POZ|P-<row>|K-<column>, with K-P and K-K as the two columns.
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
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.firefox.FirefoxDriver;

public class Dodanie_sprawozdania_Rachunek_Zyskuf3w_z_sumami {
  private WebDriver driver;
  private String baseUrl;
  /**
   * Read and reset only by closeAlertAndGetItsText; true means the next alert is accepted, false
   * means it is dismissed.
   */
  private boolean acceptNextAlert = true;
  /**
   * tearDown fails the test with this text if it is not empty.
   */
  private StringBuffer verificationErrors = new StringBuffer();

  @Before
  public void setUp() throws Exception {
    driver = new FirefoxDriver();
    baseUrl = "http://localhost:4200/";
    // The implicit wait makes every findElement poll up to 30 seconds for a missing element before
    // throwing. This also slows isElementPresent when the element is absent.
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
  }

  @Test
  public void testUntitled() throws Exception {
    // baseUrl already ends in a slash, so the requested address contains a double slash before the
    // hash route.
    driver.get(baseUrl + "/#/login?url=%2Fhome");
    driver.findElement(By.id("login")).clear();
    driver.findElement(By.id("login")).sendKeys("admin");
    driver.findElement(By.id("password")).clear();
    driver.findElement(By.id("password")).sendKeys("admin");
    // Each field is cleared before typing so that sendKeys replaces any prefilled text rather than
    // appending to it.
    driver.findElement(By.id("send")).click();
    driver.findElement(By.linkText("Sprawozdania")).click();
    driver.findElement(By.linkText("Sprawozdania finansowe")).click();
    // Selects the report entry by its visible id, then opens it with the toolbar button.
    driver.findElement(By.id("Rachunek zysków i strat")).click();
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    // Fixed pauses give the modal time to appear and then close before the next lookup; without
    // them the click can hit an element that is still animating.
    Thread.sleep(300);
    driver.findElement(By.cssSelector("div.modal-footer > button.btn.btn-default")).click();
    Thread.sleep(300);
    
    //Rachunek zysków i strat (wariant porównawczy)
    
    //A. Przychody netto ze sprzedaży i zrównane z nimi, w tym:
    //I. Przychody netto ze sprzedaży produktów
	driver.findElement(By.id("POZ|P-A.I|K-P")).clear();
    // Detail rows are filled one column at a time: K-P first, then K-K, each cleared and then
    // typed.
    driver.findElement(By.id("POZ|P-A.I|K-P")).sendKeys("100");
    driver.findElement(By.id("POZ|P-A.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.I|K-K")).sendKeys("900");
    //II. Zmiana stanu produktów(zwiększenie – wartość dodatnia, zmniejszenie – wartość ujemna)
    driver.findElement(By.id("POZ|P-A.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.II|K-P")).sendKeys("77");
    driver.findElement(By.id("POZ|P-A.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.II|K-K")).sendKeys("99,99");
    //III. Koszt wytworzenia produktów na własne potrzeby jednostki
    driver.findElement(By.id("POZ|P-A.III|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.III|K-P")).sendKeys("600");
    driver.findElement(By.id("POZ|P-A.III|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.III|K-K")).sendKeys("88");
    //IV. Przychody netto ze sprzedaży towarów i materiałów
    driver.findElement(By.id("POZ|P-A.IV|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.IV|K-P")).sendKeys("77");
    driver.findElement(By.id("POZ|P-A.IV|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.IV|K-K")).sendKeys("9,00");
    //V. Zmiana stanu produktów
    driver.findElement(By.id("POZ|P-A.V|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.V|K-P")).sendKeys("99,99");
    driver.findElement(By.id("POZ|P-A.V|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.V|K-K")).sendKeys("998");
    //VI. Koszt sprzedanych towarów i materiałów
    driver.findElement(By.id("POZ|P-A.VI|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.VI|K-P")).sendKeys("887");
    driver.findElement(By.id("POZ|P-A.VI|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.VI|K-K")).sendKeys("8876");
    
    //B. Koszty działalności operacyjnej
    //I. Amortyzacja
    driver.findElement(By.id("POZ|P-B.I|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.I|K-P")).sendKeys("666,98");
    driver.findElement(By.id("POZ|P-B.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.I|K-K")).sendKeys("11");
    //II. Zużycie materiałów i energii
    driver.findElement(By.id("POZ|P-B.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.II|K-P")).sendKeys("223,33");
    driver.findElement(By.id("POZ|P-B.II|K-K")).clear();
    // The input "21,21,2" is malformed on purpose. The expected B K-K total of 46 397,86 balances
    // only if this field counts as 21,21.
    driver.findElement(By.id("POZ|P-B.II|K-K")).sendKeys("21,21,2");
    //III. Usługi obce
    driver.findElement(By.id("POZ|P-B.III|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.III|K-P")).sendKeys("33,33");
    driver.findElement(By.id("POZ|P-B.III|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.III|K-K")).sendKeys("332");
    //IV. Podatki i opłaty
    driver.findElement(By.id("POZ|P-B.IV|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.IV|K-P")).sendKeys("221");
    driver.findElement(By.id("POZ|P-B.IV|K-K")).clear();
    // "3334," with a trailing comma must count as 3334 for the B K-K total to match.
    driver.findElement(By.id("POZ|P-B.IV|K-K")).sendKeys("3334,");
    //V. Wynagrodzenia
    driver.findElement(By.id("POZ|P-B.V|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.V|K-P")).sendKeys("2234");
    driver.findElement(By.id("POZ|P-B.V|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.V|K-K")).sendKeys("3333,33");
    //VI. Ubezpieczenia społeczne i inne świadczenia
    driver.findElement(By.id("POZ|P-B.VI|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.VI|K-P")).sendKeys("44333,33");
    driver.findElement(By.id("POZ|P-B.VI|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.VI|K-K")).sendKeys("2221");
    //VII. Pozostałe koszty rodzajowe
    driver.findElement(By.id("POZ|P-B.VII|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.VII|K-P")).sendKeys("444,98");
    driver.findElement(By.id("POZ|P-B.VII|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.VII|K-K")).sendKeys("555,55");
    //VIII. Wartość sprzedanych towarów oraz materiałów
    driver.findElement(By.id("POZ|P-B.VIII|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.VIII|K-P")).sendKeys("33,33");
    driver.findElement(By.id("POZ|P-B.VIII|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.VIII|K-K")).sendKeys("34,44");
    //IX. Zmiana stanu produktów
    driver.findElement(By.id("POZ|P-B.IX|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.IX|K-P")).sendKeys("333");
    driver.findElement(By.id("POZ|P-B.IX|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.IX|K-K")).sendKeys("33222");
    //X. Pozostałe przychody operacyjne
    driver.findElement(By.id("POZ|P-B.X|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.X|K-P")).sendKeys("33344,44");
    driver.findElement(By.id("POZ|P-B.X|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.X|K-K")).sendKeys("3333,33");
    
    //C. Zysk (strata) ze sprzedaży (A-B)
    //D. Pozostałe przychody operacyjne
    //I. Zysk ze zbycia niefinansowych aktywów trwałych
    driver.findElement(By.id("POZ|P-D.I|K-P")).clear();
    driver.findElement(By.id("POZ|P-D.I|K-P")).sendKeys("444,44");
    driver.findElement(By.id("POZ|P-D.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-D.I|K-K")).sendKeys("4444,44");
    //II. Dotacje
    driver.findElement(By.id("POZ|P-D.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-D.II|K-P")).sendKeys("88");
    driver.findElement(By.id("POZ|P-D.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-D.II|K-K")).sendKeys("888");
    //III. Inne przychody operacyjne
    driver.findElement(By.id("POZ|P-D.III|K-P")).clear();
    driver.findElement(By.id("POZ|P-D.III|K-P")).sendKeys("887,98");
    driver.findElement(By.id("POZ|P-D.III|K-K")).clear();
    driver.findElement(By.id("POZ|P-D.III|K-K")).sendKeys("888");
    
    //E. Pozostałe koszty operacyjne
    //I. Strata ze zbycia niefinansowych aktywów trwałych
    driver.findElement(By.id("POZ|P-E.I|K-P")).clear();
    driver.findElement(By.id("POZ|P-E.I|K-P")).sendKeys("888,98");
    driver.findElement(By.id("POZ|P-E.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-E.I|K-K")).sendKeys("9998");
    //II. Aktualizacja wartości aktywów niefinansowych
    driver.findElement(By.id("POZ|P-E.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-E.II|K-P")).sendKeys("8877,98");
    driver.findElement(By.id("POZ|P-E.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-E.II|K-K")).sendKeys("888,88");
    
    //F. Zysk (strata) z działalnośći operacyjnej (C+D-E)
    
    //G. Przychody finansowe
    //I. Dywidendy i udziały w zyskach, w tym:
    driver.findElement(By.id("POZ|P-G.I|K-P")).clear();
    // Row G.I gets only a K-P value, and G.III below gets only K-K. The expected G sums treat each
    // untouched cell as zero: 8+888 gives 896,00, and 888,99+888,98 gives 1 777,97.
    driver.findElement(By.id("POZ|P-G.I|K-P")).sendKeys("8");
    //1. w jednostkach powiązanych
    driver.findElement(By.id("POZ|P-G.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-G.II|K-P")).sendKeys("888");
    driver.findElement(By.id("POZ|P-G.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-G.II|K-K")).sendKeys("888,99");
    //2. w pozostałych jednostkach
    driver.findElement(By.id("POZ|P-G.III|K-K")).clear();
    driver.findElement(By.id("POZ|P-G.III|K-K")).sendKeys("888,98");
    
    //H. Koszty finansowe
    //I. Odsetki, w tym:
    //1. od jednostek powiązanych
    driver.findElement(By.id("POZ|P-H.I|K-K")).clear();
    // H.I gets only a K-K value, so the H K-P total of 11,11 comes from H.II alone.
    driver.findElement(By.id("POZ|P-H.I|K-K")).sendKeys("885,11");
    //II. Strata ze zbycia inwestycji
    driver.findElement(By.id("POZ|P-H.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-H.II|K-P")).sendKeys("11,11");
    driver.findElement(By.id("POZ|P-H.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-H.II|K-K")).sendKeys("77,88");
    
    //L.Zysk (strata) na działalności go ...
    driver.findElement(By.id("POZ|P-L|K-P")).clear();
    driver.findElement(By.id("POZ|P-L|K-P")).sendKeys("887,65");
    driver.findElement(By.id("POZ|P-L|K-K")).clear();
    driver.findElement(By.id("POZ|P-L|K-K")).sendKeys("666,87");
    
    //M. Podatek dochodowy
    driver.findElement(By.id("POZ|P-M|K-P")).clear();
    driver.findElement(By.id("POZ|P-M|K-P")).sendKeys("5543,76");
    driver.findElement(By.id("POZ|P-M|K-K")).clear();
    driver.findElement(By.id("POZ|P-M|K-K")).sendKeys("6665");

    // Pressing the sum button makes the page fill the letter-only rows (A, B, C, D, E, F, G, H, K,
    // N). The assertions below read them back through the value attribute, since they are input
    // fields.
    driver.findElement(By.id("toolbar-button-onSumUp")).click();
    
    // Expected text uses a space as thousands separator and a comma as decimal mark. A is the sum
    // of rows A.I–A.VI: 100+77+600+77+99,99+887 = 1 840,99.
    assertEquals("1 840,99", driver.findElement(By.id("POZ|P-A|K-P")).getAttribute("value"));
    assertEquals("10 970,99", driver.findElement(By.id("POZ|P-A|K-K")).getAttribute("value"));
    
    // B sums B.I–B.X. For K-P that is
    // 666,98+223,33+33,33+221+2234+44333,33+444,98+33,33+333+33344,44 = 81 867,72.
    assertEquals("81 867,72", driver.findElement(By.id("POZ|P-B|K-P")).getAttribute("value"));
    assertEquals("46 397,86", driver.findElement(By.id("POZ|P-B|K-K")).getAttribute("value"));
    
    // C is A minus B: 1 840,99 − 81 867,72 = −80 026,73, shown with a leading minus sign.
    assertEquals("-80 026,73", driver.findElement(By.id("POZ|P-C|K-P")).getAttribute("value"));
    assertEquals("-35 426,87", driver.findElement(By.id("POZ|P-C|K-K")).getAttribute("value"));
    
    assertEquals("1 420,42", driver.findElement(By.id("POZ|P-D|K-P")).getAttribute("value"));
    assertEquals("6 220,44", driver.findElement(By.id("POZ|P-D|K-K")).getAttribute("value"));
    
    assertEquals("9 766,96", driver.findElement(By.id("POZ|P-E|K-P")).getAttribute("value"));
    assertEquals("10 886,88", driver.findElement(By.id("POZ|P-E|K-K")).getAttribute("value"));
    
    // F is C+D−E: −80 026,73 + 1 420,42 − 9 766,96 = −88 373,27.
    assertEquals("-88 373,27", driver.findElement(By.id("POZ|P-F|K-P")).getAttribute("value"));
    assertEquals("-40 093,31", driver.findElement(By.id("POZ|P-F|K-K")).getAttribute("value"));
    
    assertEquals("896,00", driver.findElement(By.id("POZ|P-G|K-P")).getAttribute("value"));
    assertEquals("1 777,97", driver.findElement(By.id("POZ|P-G|K-K")).getAttribute("value"));
    
    assertEquals("11,11", driver.findElement(By.id("POZ|P-H|K-P")).getAttribute("value"));
    assertEquals("962,99", driver.findElement(By.id("POZ|P-H|K-K")).getAttribute("value"));
    
    // K is F+G−H: −88 373,27 + 896,00 − 11,11 = −87 488,38.
    assertEquals("-87 488,38", driver.findElement(By.id("POZ|P-K|K-P")).getAttribute("value"));
    assertEquals("-39 278,33", driver.findElement(By.id("POZ|P-K|K-K")).getAttribute("value"));
    
    // N subtracts both L and M from K: −87 488,38 − 887,65 − 5 543,76 = −93 919,79.
    assertEquals("-93 919,79", driver.findElement(By.id("POZ|P-N|K-P")).getAttribute("value"));
    assertEquals("-46 610,20", driver.findElement(By.id("POZ|P-N|K-K")).getAttribute("value"));

    driver.findElement(By.id("toolbar-button-onSubmit")).click();
    // Waits for the success banner after saving, one poll per pass with a one-second sleep.
    // Because of the implicit wait, a pass where the banner is absent can take much longer than a
    // second, so 60 passes is not 60 seconds.
    for (int segundo = 0;; segundo++) {
      if (segundo >= 60) fail("timeout");
      // Any exception during the probe is swallowed, so only the pass limit can end the wait with
      // a failure.
      try { if (isElementPresent(By.cssSelector("div.alert.alert-success"))) break; } catch (Exception e) {}
      Thread.sleep(1000);
    }
    // Extra pause after the banner appears, before the delete button is clicked.
    Thread.sleep(1000);
     
    // Deletes the just-saved report: the toolbar delete opens a confirmation, and the
    // warning-styled button confirms it. The same banner poll then waits for the result.
    driver.findElement(By.id("toolbar-button-onDelete")).click();
    driver.findElement(By.cssSelector("button.btn.btn-warning")).click();
    for (int segundo = 0;; segundo++) {
      if (segundo >= 60) fail("timeout");
      try { if (isElementPresent(By.cssSelector("div.alert.alert-success"))) break; } catch (Exception e) {}
      Thread.sleep(1000);
    }

  }

  /**
   * Runs after the test even when it fails, so the browser is quit in every case. The failure
   * check comes after quit so that it cannot stop the browser from closing.
   */
  @After
  public void tearDown() throws Exception {
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    if (!"".equals(verificationErrorString)) {
      fail(verificationErrorString);
    }
  }

  /**
   * Returns false only on NoSuchElementException. Any other driver exception propagates to the
   * caller.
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
   * Switching to the alert throws NoAlertPresentException when none is open, which is reported as
   * false.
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
   * Reads the alert text, then accepts or dismisses it according to acceptNextAlert. It throws if
   * no alert is open.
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
      // The flag is reset in finally, so a dismiss request applies to exactly one alert, even if
      // reading or closing it throws.
      acceptNextAlert = true;
    }
  }
}
