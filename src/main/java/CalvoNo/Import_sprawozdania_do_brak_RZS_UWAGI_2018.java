package CalvoNo;

import java.io.File;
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
 * End-to-end browser test: logs in as admin, imports an XML statement file, checks the imported
 * amounts in "Rachunek zysków i strat" and on the UWAGI tab, then deletes the imported document.
 */
public class Import_sprawozdania_do_brak_RZS_UWAGI_2018 {
  private WebDriver driver;
  private String baseUrl;
  /**
   * Decides whether closeAlertAndGetItsText accepts (true) or dismisses (false) an alert. It
   * applies to a single alert and is reset to true afterwards.
   */
  private boolean acceptNextAlert = true;
  /**
   * Collects deferred verification errors; tearDown fails the test with their text when the buffer
   * is not empty.
   */
  private StringBuffer verificationErrors = new StringBuffer();

  @Before
  public void setUp() throws Exception {

    // A new Firefox session is started for each test and quit in tearDown, so no browser state
    // carries between tests.
    driver = new FirefoxDriver();
    // The application must already be served at this address before the test starts; every page
    // path below is appended to it.
    baseUrl = "http://localhost:4200/";
    // Every findElement below polls for up to 30 seconds before throwing NoSuchElementException.
    // This only waits for an element to exist, not for a dialog to finish opening or for imported
    // values to be filled in, which is why the test also uses fixed sleeps.
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
  }

  /**
   * The expected values follow a pattern the imported file has to keep. Leaf rows hold 1 to 56 in
   * order, with odd values under K-P and even values under K-K, and each parent row is the sum of
   * its children. For example, A K-P = 1+3+5+7+9+11 = 36 and B K-P = 13+15+...+31 = 220. The
   * calculated rows follow from these: C = A − B (36 − 220 = −184), F = C + D − E (−184 + 105 − 80
   * = −159), K = F + G − H (−159 + 135 − 100 = −124) and N = K − L − M (−124 − 53 − 55 = −232).
   * The K-K column gives −188, −162, −126 and −236 the same way.
   */
  @Test
  public void testUntitled2() throws Exception {
/******************************************************************************* Logowanie jako admin */  
    driver.get(baseUrl + "/#/login?url=%2Fhome");
    // Each field is cleared before typing so that text already in it, such as browser autofill, is
    // not joined to the typed value.
    driver.findElement(By.id("login")).clear();
    driver.findElement(By.id("login")).sendKeys("admin");
    driver.findElement(By.id("password")).clear();
    driver.findElement(By.id("password")).sendKeys("admin");
    driver.findElement(By.id("send")).click();
/******************************************************************************* Wejscie w tab Sprawozdania */
    driver.findElement(By.linkText("Sprawozdania")).click();
/******************************************************************************* Wejscie w tab Sprawozdania finansowe */
    driver.findElement(By.linkText("Sprawozdania finansowe")).click();
    // Pause so the financial statements list has loaded before the toolbar Import button is
    // pressed.
    Thread.sleep(2000);
/******************************************************************************* Wciskanie przycisku na Pasku Przyciskow zwiazanego z Importem */
    driver.findElement(By.id("toolbar-button-onImport")).click();
    // Short pause for the import dialog to open before its file field is cleared and filled.
    Thread.sleep(300);
/******************************************************************************* Wyczyszczenie pola zwiazanego z opcja wyboru pliku do importu */
    driver.findElement(By.id("openFileToImportStatementFromBestia")).clear();
/******************************************************************************* Wpisanie sciezki do pliku z rzekomym esprawozdaniem */    
    driver.findElement(By.id("openFileToImportStatementFromBestia")).sendKeys(new File("import/2018_UM__F-Rzs_UWAGI.xml").getAbsolutePath());
    // The relative path above is resolved against the JVM working directory, so the test must run
    // from the folder that contains import/. getAbsolutePath hands the file input a full path.
    Thread.sleep(1000);
/******************************************************************************* Wybranie przycisku importowania */   
    driver.findElement(By.cssSelector("button.btn.btn-success")).click();
    // Fixed ten-second pause while the server processes the imported file, before the result modal
    // is closed.
    Thread.sleep(10000);
/******************************************************************************* Zamkniecie modala informujacego o udanym imporcie */     
    driver.findElement(By.cssSelector("button.close")).click();
    // Pause for the modal to close so the report row can be clicked next.
    Thread.sleep(2000);
/******************************************************************************* Przejscie do Rachunku zysków i strat */    
    driver.findElement(By.id("Rachunek zysków i strat")).click();
/******************************************************************************* Wciśnięcie w przycisk na górnym pasku służący podglądowi elementu */
    driver.findElement(By.id("toolbar-button-openSelected")).click();

/******************************************************************************* Sprawdzenie czy otworzyly sie okienka z pozycjami i czy zachowaly sie z niego dane tzn czy nie sa puste */
/******************************************************************************* PRZYCHODY */
/******************************************************************************* Przychody A */
/******************************************************************************* Przychody A - Przychody z podatków i opłat */
    assertEquals("36,00", driver.findElement(By.id("POZ|P-A|K-P")).getAttribute("value"));
/******************************************************************************* Przychody A - Przychody z podatków i opłat lokalnych */
    assertEquals("42,00", driver.findElement(By.id("POZ|P-A|K-K")).getAttribute("value"));  
/******************************************************************************* Przychody A.I - Podatki i opłaty lokalne */
    assertEquals("1,00", driver.findElement(By.id("POZ|P-A.I|K-P")).getAttribute("value"));
/******************************************************************************* Przychody A.I - Podatki i opłaty lokalne */
    assertEquals("2,00", driver.findElement(By.id("POZ|P-A.I|K-K")).getAttribute("value"));
/******************************************************************************* Przychody A.II - Podatek od nieruchomosci */
    assertEquals("3,00", driver.findElement(By.id("POZ|P-A.II|K-P")).getAttribute("value"));
/******************************************************************************* Przychody A.II - Podatek od nieruchomosci */
    assertEquals("4,00", driver.findElement(By.id("POZ|P-A.II|K-K")).getAttribute("value"));
/******************************************************************************* Przychody A.III - Podatek od srodków transportowych */
    assertEquals("5,00", driver.findElement(By.id("POZ|P-A.III|K-P")).getAttribute("value"));
/******************************************************************************* Przychody A.III - Podatek od srodków transportowych */
    assertEquals("6,00", driver.findElement(By.id("POZ|P-A.III|K-K")).getAttribute("value"));
/******************************************************************************* Przychody A.IV - Podatek rolny */
    assertEquals("7,00", driver.findElement(By.id("POZ|P-A.IV|K-P")).getAttribute("value"));
/******************************************************************************* Przychody A.IV - Podatek rolny */
    assertEquals("8,00", driver.findElement(By.id("POZ|P-A.IV|K-K")).getAttribute("value"));
/******************************************************************************* Przychody A.V - Podatek lesny */  
    assertEquals("9,00", driver.findElement(By.id("POZ|P-A.V|K-P")).getAttribute("value"));

/******************************************************************************* Przychody A.V -Podatek lesny */ 
    assertEquals("10,00", driver.findElement(By.id("POZ|P-A.V|K-K")).getAttribute("value"));
/******************************************************************************* Przychody A.VI -  Oplata targowa */     
    assertEquals("11,00", driver.findElement(By.id("POZ|P-A.VI|K-P")).getAttribute("value"));
/******************************************************************************* Przychody A.VI - Oplata targowa  */   
    assertEquals("12,00", driver.findElement(By.id("POZ|P-A.VI|K-K")).getAttribute("value"));
/******************************************************************************* Przychody B - Pozostale przychody operacyjne , sprzedaż usłąg */
    assertEquals("220,00", driver.findElement(By.id("POZ|P-B|K-P")).getAttribute("value"));
/******************************************************************************* Przychody B - Pozostale przychody operacyjne , sprzedaż usłąg*/
    assertEquals("230,00", driver.findElement(By.id("POZ|P-B|K-K")).getAttribute("value"));
/******************************************************************************* Przychody B.I - wynagrodzenia */    
    assertEquals("13,00", driver.findElement(By.id("POZ|P-B.I|K-P")).getAttribute("value"));
/******************************************************************************* Przychody B.I - wynagrodzenia */
    assertEquals("14,00", driver.findElement(By.id("POZ|P-B.I|K-K")).getAttribute("value"));
/******************************************************************************* Przychody B.II -  Pozostałe inne przychody pracownicze */    
    assertEquals("15,00", driver.findElement(By.id("POZ|P-B.II|K-P")).getAttribute("value"));
/******************************************************************************* Przychody B.II - Pozostałe inne przychody pracownicze */   
    assertEquals("16,00", driver.findElement(By.id("POZ|P-B.II|K-K")).getAttribute("value"));
/******************************************************************************* Przychody B.III - Pozostałe inne przychody pracownicze */    
    assertEquals("17,00", driver.findElement(By.id("POZ|P-B.III|K-P")).getAttribute("value"));
/******************************************************************************* Przychody B.III - Pozostałe inne przychody pracownicze */    
    assertEquals("18,00", driver.findElement(By.id("POZ|P-B.III|K-K")).getAttribute("value"));
/******************************************************************************* Przychody B.IV - materialy i energia */    
    assertEquals("19,00", driver.findElement(By.id("POZ|P-B.IV|K-P")).getAttribute("value"));
/******************************************************************************* Przychody B.IV - materialy i energia */    
    assertEquals("20,00", driver.findElement(By.id("POZ|P-B.IV|K-K")).getAttribute("value"));
/******************************************************************************* Przychody B.V - Krary i odszkodowania */
    assertEquals("21,00", driver.findElement(By.id("POZ|P-B.V|K-P")).getAttribute("value"));
/******************************************************************************* Przychody B.V - Krary i odszkodowania */
    assertEquals("22,00", driver.findElement(By.id("POZ|P-B.V|K-K")).getAttribute("value"));    
/******************************************************************************* Przychody B.VI - Podatki i opłaty */    
    assertEquals("23,00", driver.findElement(By.id("POZ|P-B.VI|K-P")).getAttribute("value"));
/******************************************************************************* Przychody B.VI - Podatki i opłaty */ 
    assertEquals("24,00", driver.findElement(By.id("POZ|P-B.VI|K-K")).getAttribute("value"));
/******************************************************************************* Przychody B.VII - Tytuł wykonanych przez JST na rz. jedn. zadań publ */ 
    assertEquals("25,00", driver.findElement(By.id("POZ|P-B.VII|K-P")).getAttribute("value"));
/******************************************************************************* Przychody B.VII - Tytuł wykonanych przez JST na rz. jedn. zadań publ */ 
    assertEquals("26,00", driver.findElement(By.id("POZ|P-B.VII|K-K")).getAttribute("value"));
/******************************************************************************* Przychody B.VIII - Pozostałe usługi */ 
    assertEquals("27,00", driver.findElement(By.id("POZ|P-B.VIII|K-P")).getAttribute("value"));
/******************************************************************************* Przychody B.VIII - Pozostałe usługi */ 
    assertEquals("28,00", driver.findElement(By.id("POZ|P-B.VIII|K-K")).getAttribute("value"));    
/******************************************************************************* Przychody B.IX - ? */ 
    assertEquals("29,00", driver.findElement(By.id("POZ|P-B.IX|K-P")).getAttribute("value"));
/******************************************************************************* Przychody B.IX - ? */     
    assertEquals("30,00", driver.findElement(By.id("POZ|P-B.IX|K-K")).getAttribute("value"));
/******************************************************************************* Przychody B.X - ? */    
    assertEquals("31,00", driver.findElement(By.id("POZ|P-B.X|K-P")).getAttribute("value"));
/******************************************************************************* Przychody B.X - ? */   
    assertEquals("32,00", driver.findElement(By.id("POZ|P-B.X|K-K")).getAttribute("value"));
/******************************************************************************* Pozycja na podstawie matematycznych obliczen */     
    assertEquals("-184,00", driver.findElement(By.id("POZ|P-C|K-P")).getAttribute("value"));
/******************************************************************************* Pozycja na podstawie matematycznych obliczen */    
    assertEquals("-188,00", driver.findElement(By.id("POZ|P-C|K-K")).getAttribute("value"));
/******************************************************************************* Przychody D - dochody ze sprzedazy skladnikow majatkowych */    
    assertEquals("105,00", driver.findElement(By.id("POZ|P-D|K-P")).getAttribute("value"));  
/******************************************************************************* Przychody D - dochody ze sprzedazy skladnikow majatkowych */    
    assertEquals("108,00", driver.findElement(By.id("POZ|P-D|K-K")).getAttribute("value"));
/******************************************************************************* Przychody D.I - ? */    
    assertEquals("33,00", driver.findElement(By.id("POZ|P-D.I|K-P")).getAttribute("value"));
/******************************************************************************* Przychody D.I - ? */  
    assertEquals("34,00", driver.findElement(By.id("POZ|P-D.I|K-K")).getAttribute("value"));
/******************************************************************************* Przychody D.II - ? */    
    assertEquals("35,00", driver.findElement(By.id("POZ|P-D.II|K-P")).getAttribute("value"));
/******************************************************************************* Przychody D.II - ? */   
    assertEquals("36,00", driver.findElement(By.id("POZ|P-D.II|K-K")).getAttribute("value"));
/******************************************************************************* Przychody D.III - ? */    
    assertEquals("37,00", driver.findElement(By.id("POZ|P-D.III|K-P")).getAttribute("value"));
/******************************************************************************* Przychody D.III - ? */  
    assertEquals("38,00", driver.findElement(By.id("POZ|P-D.III|K-K")).getAttribute("value"));
/******************************************************************************* Przychody E - dotacje i płatności */  
    assertEquals("80,00", driver.findElement(By.id("POZ|P-E|K-P")).getAttribute("value"));
/******************************************************************************* Przychody E - dotacje i płatności */  
    assertEquals("82,00", driver.findElement(By.id("POZ|P-E|K-K")).getAttribute("value"));
/******************************************************************************* Przychody E.I - ze środków unii eropejskiej */  
    assertEquals("39,00", driver.findElement(By.id("POZ|P-E.I|K-P")).getAttribute("value"));
/******************************************************************************* Przychody E.I - ze środków unii eropejskiej */  
    assertEquals("40,00", driver.findElement(By.id("POZ|P-E.I|K-K")).getAttribute("value"));
/******************************************************************************* Przychody E.II - ? */  
    assertEquals("41,00", driver.findElement(By.id("POZ|P-E.II|K-P")).getAttribute("value"));
/******************************************************************************* Przychody E.II - ? */  
    assertEquals("42,00", driver.findElement(By.id("POZ|P-E.II|K-K")).getAttribute("value"));
/******************************************************************************* Pozycja na podstawie matematycznych obliczen */    
    assertEquals("-159,00", driver.findElement(By.id("POZ|P-F|K-P")).getAttribute("value"));
/******************************************************************************* Pozycja na podstawie matematycznych obliczen */    
    assertEquals("-162,00", driver.findElement(By.id("POZ|P-F|K-K")).getAttribute("value"));
/******************************************************************************* KOSZTY */    
/******************************************************************************* Koszty G */   
/******************************************************************************* Koszty G */
    assertEquals("135,00", driver.findElement(By.id("POZ|P-G|K-P")).getAttribute("value"));
/******************************************************************************* Koszty G */   
    assertEquals("138,00", driver.findElement(By.id("POZ|P-G|K-K")).getAttribute("value"));
/******************************************************************************* Koszty G.I - wynagrodzenia */   
    assertEquals("43,00", driver.findElement(By.id("POZ|P-G.I|K-P")).getAttribute("value"));
/******************************************************************************* Koszty G.I - wynagrodzenia */  
    assertEquals("44,00", driver.findElement(By.id("POZ|P-G.I|K-K")).getAttribute("value"));
/******************************************************************************* Koszty G.II - ubezpieczenie społeczne */    
    assertEquals("45,00", driver.findElement(By.id("POZ|P-G.II|K-P")).getAttribute("value"));
/******************************************************************************* Koszty G.II - ubezpieczenie społeczne */   
    assertEquals("46,00", driver.findElement(By.id("POZ|P-G.II|K-K")).getAttribute("value"));
/******************************************************************************* Koszty G.III - ? */    
    assertEquals("47,00", driver.findElement(By.id("POZ|P-G.III|K-P")).getAttribute("value"));
/******************************************************************************* Koszty G.III - ? */  
    assertEquals("48,00", driver.findElement(By.id("POZ|P-G.III|K-K")).getAttribute("value"));
/******************************************************************************* Koszty H - ? */    
    assertEquals("100,00", driver.findElement(By.id("POZ|P-H|K-P")).getAttribute("value"));
/******************************************************************************* Koszty H - ? */  
    assertEquals("102,00", driver.findElement(By.id("POZ|P-H|K-K")).getAttribute("value"));
/******************************************************************************* Koszty H.I - energia, paliwa */    
    assertEquals("49,00", driver.findElement(By.id("POZ|P-H.I|K-P")).getAttribute("value"));
/******************************************************************************* Koszty H.I - energia, paliwa */  
    assertEquals("50,00", driver.findElement(By.id("POZ|P-H.I|K-K")).getAttribute("value"));
/******************************************************************************* Koszty H.II - ? */    
    assertEquals("51,00", driver.findElement(By.id("POZ|P-H.II|K-P")).getAttribute("value"));
/******************************************************************************* Koszty H.II - ? */  
    assertEquals("52,00", driver.findElement(By.id("POZ|P-H.II|K-K")).getAttribute("value"));
/******************************************************************************* Pozycja na podstawie matematycznych obliczen */    
    assertEquals("-124,00", driver.findElement(By.id("POZ|P-K|K-P")).getAttribute("value"));
/******************************************************************************* Pozycja na podstawie matematycznych obliczen */    
    assertEquals("-126,00", driver.findElement(By.id("POZ|P-K|K-K")).getAttribute("value"));
/******************************************************************************* Koszty L - odsetki */    
    assertEquals("53,00", driver.findElement(By.id("POZ|P-L|K-P")).getAttribute("value"));  
/******************************************************************************* Koszty L - odsetki */  
    assertEquals("54,00", driver.findElement(By.id("POZ|P-L|K-K")).getAttribute("value"));
/******************************************************************************* Koszty M - ? */  
    assertEquals("55,00", driver.findElement(By.id("POZ|P-M|K-P")).getAttribute("value"));
/******************************************************************************* Koszty M - ? */  
    assertEquals("56,00", driver.findElement(By.id("POZ|P-M|K-K")).getAttribute("value"));
/******************************************************************************* Pozycja na podstawie matematycznych obliczen */    
    assertEquals("-232,00", driver.findElement(By.id("POZ|P-N|K-P")).getAttribute("value"));
/******************************************************************************* Pozycja na podstawie matematycznych obliczen */    
    assertEquals("-236,00", driver.findElement(By.id("POZ|P-N|K-K")).getAttribute("value"));
/******************************************************************************* Przejscie do UWAG */    
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/ul/li[2]/a/span")).click();
/******************************************************************************* Sprawdzenie pozycji ktore maja 2 kolumny */    
    /******************************************************************************* Pozycja kolumna PN */    
    assertEquals("1 111,00", driver.findElement(By.id("UWG|N-1-NOTEAMOUNT")).getAttribute("value"));
/******************************************************************************* Sprawdzenie pozycji ktora ma 2 kolumny i jest widoczna poprzez textarea */    
    assertEquals("34534534534534123456MNBVCXZę€ółśążźćń", driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[2]/div/div[2]/div[2]/textarea")).getAttribute("value"));
/******************************************************************************* Sprawdzenie pozycji ktora ma 2 kolumny i jest widoczna poprzez textarea */    
    assertEquals("1234567890-=-09876543", driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[2]/div/div[3]/div[2]/textarea")).getAttribute("value"));
/******************************************************************************* Kasowanie zaimportowanego dokumentu */    
    driver.findElement(By.id("toolbar-button-onDelete")).click();
    // Any failed assertion above throws before this point, so the delete only runs when every
    // check passed; after a failure the imported report stays in the application. This pause lets
    // the delete confirmation appear before it is confirmed below.
    Thread.sleep(500);
    driver.findElement(By.cssSelector("button.btn.btn-warning")).click();
    // Pause so the deletion can finish before tearDown quits the browser.
    Thread.sleep(1000);
  }

  @After
  public void tearDown() throws Exception {
	// The browser is quit before fail is called, because fail throws and anything after it would
	// not run.
	driver.quit();
    String verificationErrorString = verificationErrors.toString();
    // The test fails here only when something was appended to verificationErrors; an empty buffer
    // means no deferred errors.
    if (!"".equals(verificationErrorString)) {
      fail(verificationErrorString);
    }
  }

  /**
   * With the 30-second implicit wait, a missing element makes this return false only after the
   * whole wait has run out.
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
   * Returns false when no alert is open; it does not accept or dismiss an alert it finds.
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
   * Throws NoAlertPresentException when no alert is open. The finally still resets
   * acceptNextAlert, so a false value never carries over to a later alert.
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
