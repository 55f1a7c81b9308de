/*
 * A JUnit test that drives Firefox through Selenium to log in as admin, open the organisational
 * unit register, fill in the new-unit form with a school's data, save it, and assert that the new
 * unit appears. setUp creates the driver and stores two kinds of string in fields: locators
 * (element ids and link texts) and the values to type or select. testUntitled then uses these
 * fields in a fixed order: login, menu, submenu, add button, form, save. It copies a screenshot
 * into target/TEST_CSS/Elriren/dodanie_jednostki_ok after each stage. tearDown always closes the
 * browser.
 */
package Elriren;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.support.ui.Select;
import Properties.Instancje;

public class admin_dodanie_jednostki_ok {
  private WebDriver driver;
  private String baseUrl;
  /**
   * Read by closeAlertAndGetItsText to choose between accept and dismiss, and reset to true after
   * every call, so a false value covers only the next alert.
   */
  private boolean acceptNextAlert = true;
  /**
   * tearDown fails the test with this buffer's text whenever it is not empty.
   */
  private StringBuffer verificationErrors = new StringBuffer();
  /**
   * The fields from here to dodaj_jed are locators (element ids or link texts), not the data
   * itself; login_ADMIN and password_ADMIN hold the text typed into the login and password inputs.
   */
  private String login;
  private String password;
  private String Jednostki;
  private String Kartoteka_jed;
  private String dodaj_jed;
  
  /**
   * Ids of the new-unit form inputs and selects, each passed to By.id.
   */
  private String Kod;
  private String nazwa_krotka;
  private String nazwa;
  private String parent;
  private String level;
  private String typ;
  private String RDW;
  
  private String WN;
  private String regon;
  private String nip;
  private String opis;
  
  private String zapisz;
  
  /**
   * Values typed into the form, or the visible option text for the three selects.
   */
  private String SP_CODE;
  private String SP_shortname;
  private String SP_name;
  private String SP_parent;
  private String SP_level;
  private String SP_typ;
  
  
  private String SP_regon;
  private String SP_nip;
  private String SP_opis;
  
  
  private String login_ADMIN;
  private String password_ADMIN;

  
  
  @Before
  public void setUp() throws Exception {
    driver = new FirefoxDriver();
    baseUrl = Instancje.HTTP_SERVER;
    // Every findElement polls for up to 30 seconds before throwing NoSuchElementException, so a
    // missing element stalls the test for that long.
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
    
    login = "login";    password= "password";    
    login_ADMIN ="admin"; password_ADMIN="admin";
    
    // The same id, "send", is clicked both to submit the login form and to save the unit form.
    zapisz = "send";  
    
    
    Jednostki = "Jednostki Organizacyjne";
    Kartoteka_jed = "Kartoteka jednostek";
    dodaj_jed = "toolbar-button-navigateToCreateUnit";
    
    
    
    Kod = "code";
    nazwa_krotka = "shortName";
    nazwa = "name";
    parent = "parent.id";
    level = "level.id";
    typ = "type.id";
    RDW = "isRdw";
    
    WN = "isWn";
    regon = "regon";
    nip = "nip";
    opis = "description";
    
    
    // SP_CODE is typed into the code field and is also the element id that the final assertion
    // looks for.
    SP_CODE = "SP_Zalesie"; 
    SP_shortname = "Szkoła Zalesie";
    SP_name = "Szkoła w Zalesiu";
    SP_parent = "Łódź";
    SP_level = "Jednostka organizacyjna urzędu miasta";
    SP_typ = "Jednostka budżetowa";
    
    SP_regon = "123456789";
    SP_nip = "7272512195";
    SP_opis = "opis szkoła podstawowa";

  }

  @Test
  public void testUntitled() throws Exception {
    // The login route carries "/home", URL-encoded, as its url query parameter.
    driver.get(baseUrl + "/#/login?url=%2Fhome");
    
   File scrFile1 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE); 
    FileUtils.copyFile(scrFile1, new File("target/TEST_CSS/Elriren/dodanie_jednostki_ok/strona_logowania.png"));
    
    
    
    // Each input is cleared before sendKeys, because sendKeys appends to any text already in the
    // field.
    driver.findElement(By.id(login)).clear();
    driver.findElement(By.id(login)).sendKeys(login_ADMIN);
    driver.findElement(By.id(password)).clear();
    driver.findElement(By.id(password)).sendKeys(password_ADMIN);
    
    driver.findElement(By.id(zapisz)).click();
    // The implicit wait applies only to findElement, so this fixed pause gives the page time to
    // change before the screenshot.
    Thread.sleep(1500);
    FileUtils.copyFile(((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE), new File("target/TEST_CSS/Elriren/dodanie_jednostki_ok/zalogowanie_się.png"));
    driver.findElement(By.linkText(Jednostki)).click();
    
    
    driver.findElement(By.linkText(Kartoteka_jed)).click();
    Thread.sleep(500);
    
    FileUtils.copyFile(((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE), new File("target/TEST_CSS/Elriren/dodanie_jednostki_ok/słownik_jednostek.png"));
    driver.findElement(By.id(dodaj_jed)).click();
    
    
    Thread.sleep(1000);
    FileUtils.copyFile(((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE), new File("target/TEST_CSS/Elriren/dodanie_jednostki_ok/formularz_dodawania_jednostki.png"));
    /*Dane szkoły
     * */
    driver.findElement(By.id(Kod)).clear();
    driver.findElement(By.id(Kod)).sendKeys(SP_CODE);
    driver.findElement(By.id(nazwa_krotka)).clear();
    driver.findElement(By.id(nazwa_krotka)).sendKeys(SP_shortname);
    driver.findElement(By.id(nazwa)).clear();
    driver.findElement(By.id(nazwa)).sendKeys(SP_name);
    
    
    // selectByVisibleText needs an option whose text matches exactly and throws
    // NoSuchElementException if none does.
    new Select(driver.findElement(By.id(parent))).selectByVisibleText(SP_parent);
        
    new Select(driver.findElement(By.id(level))).selectByVisibleText(SP_level);
    new Select(driver.findElement(By.id(typ))).selectByVisibleText(SP_typ);
    
    driver.findElement(By.id(RDW)).click();  
    
    // This selector takes the first label inside a div.checkbox anywhere on the page.
    driver.findElement(By.cssSelector("div.checkbox > label")).click();
    
    driver.findElement(By.id(WN)).click();
    // This absolute path breaks if the form's nesting changes.
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/div/form/div[2]/div/div[2]/div/div/label")).click();
    
    // These positional XPaths click the first button of type "button", then the second one twice,
    // then the first element with classes datevalue and currmonth, so they depend on the order of
    // buttons in the DOM.
    driver.findElement(By.xpath("//button[@type='button']")).click();
    driver.findElement(By.xpath("(//button[@type='button'])[2]")).click();
    driver.findElement(By.xpath("(//button[@type='button'])[2]")).click();
    driver.findElement(By.cssSelector("div.datevalue.currmonth")).click();
    
    driver.findElement(By.id(regon)).clear();
    driver.findElement(By.id(regon)).sendKeys(SP_regon);
    driver.findElement(By.id(nip)).clear();
    driver.findElement(By.id(nip)).sendKeys(SP_nip);
    driver.findElement(By.id(opis)).clear();
    driver.findElement(By.id(opis)).sendKeys(SP_opis);
    FileUtils.copyFile(((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE), new File("target/TEST_CSS/Elriren/dodanie_jednostki_ok/wprowadzenie_danych.png"));
    
    driver.findElement(By.id(zapisz)).click();
    Thread.sleep(1000);
    FileUtils.copyFile(((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE), new File("target/TEST_CSS/Elriren/dodanie_jednostki_ok/zapisanie_jednostki.png"));
    // Passes only if some element's id equals the unit code; because of the implicit wait, a
    // failure shows up only after up to 30 seconds.
    Assert.assertTrue("Jednostka " + SP_CODE + " nie została dodana", isElementPresent(By.id(SP_CODE)));
    
    
  }

  @After
  public void tearDown() throws Exception {
    // quit runs before the error check, so the browser is closed even when Assert.fail throws.
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    if (!"".equals(verificationErrorString)) {
      Assert.fail(verificationErrorString);
    }
  }

  /**
   * Returns false only on NoSuchElementException; any other WebDriver exception propagates to the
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

  private boolean isAlertPresent() {
    try { 
      driver.switchTo().alert(); 
      return true; 
    } catch (NoAlertPresentException e) { 
      return false; 
    }
  }

  /**
   * If no alert is open, NoAlertPresentException propagates, but the finally block still restores
   * acceptNextAlert to true.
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
