/*
 * JUnit 4 Selenium test that drives Firefox against a locally served web app: it logs in with
 * admin credentials, opens the unit-creation form through two menu links, fills every field with a
 * very long short name, submits, and passes only if the page then contains the text "Błąd". setUp
 * must run first, because it creates the driver and fills the fields that the test reads as
 * element locators and input values. tearDown then saves a screenshot, quits the browser and fails
 * the test if verificationErrors holds any text.
 */
package Privefen;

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

public class admin_dodawanie_jednostki_skruf3cona_nazwa_jednostki_za_du142uga {
  private WebDriver driver;
  private String baseUrl;
  /**
   * Read by closeAlertAndGetItsText to choose accept or dismiss; that method resets it to true, so
   * setting it false affects only the next alert.
   */
  private boolean acceptNextAlert = true;
  /**
   * tearDown turns any text collected here into a test failure.
   */
  private StringBuffer verificationErrors = new StringBuffer();
  /**
   * Fields without a suffix hold element ids or link texts; the ones ending in _SP or _admin hold
   * the values typed or selected into those elements.
   */
  private String login;
  private String password;
  private String login_admin;
  private String password_admin;
  private String wyslij;
  private String menu_jednostki;
  private String menu_kart_jednostek;
  private String dodaj_jednostke;
  private String code;
  private String shortname;
  private String name;
  private String code_SP;
  private String shortname_SP;
  private String name_SP;
  private String parent;
  private String level;
  private String type;
  private String RDW;
  private String WN;
  private String opis;
  private String opis_SP;
  private String regon;
  private String regon2;
  private String nip;
  private String parent_SP;
  private String level_SP;
  private String type_SP;
  private String regon_SP;
  private String regon2_SP;
  private String nip_SP;
  
  @Before
  public void setUp() throws Exception {
    driver = new FirefoxDriver();
    baseUrl = "http://localhost:4200/#/home";
    // Each findElement polls up to 30 seconds before throwing NoSuchElementException, so steps
    // wait for elements that appear after navigation.
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
    login = "login";
    password = "password";
    login_admin = "admin";
    password_admin = "admin";
    wyslij = "send";
    menu_jednostki = "Jednostki Organizacyjne";
    menu_kart_jednostek = "Kartoteka jednostek";
    dodaj_jednostke = "toolbar-button-navigateToCreateUnit";
    code = "code";
    shortname = "shortName";
    name = "name";
    code_SP = "SP_Zalesie 16";
    shortname_SP = "Szkoła Zalesie 16 Szkoła podstawowa nr 1 imienia tadeusza adama kowalskiego";
    name_SP = "Szkoła w Zalesiu 16";
    parent = "parent.id";
    level = "level.id";
    type = "type.id";
    RDW = "isRdw";
    WN = "isWn";
    opis = "description";
    opis_SP = "opis szkoła podstawowa";
    regon = "regon";
    regon2 = "regon2";
    nip = "nip";
    parent_SP = "Łódź";
    level_SP = "Jednostka organizacyjna urzędu miasta";
    type_SP = "Jednostka budżetowa";
    regon_SP = "123456789";
    regon2_SP = "1234.";
    nip_SP = "7272512195";
  }

  @Test
  public void testUntitled() throws Exception {
    driver.get(baseUrl + "/#/login?url=%2Fhome");
    // Clearing first keeps any prefilled text from being joined with the typed value.
    driver.findElement(By.id(login)).clear();
    driver.findElement(By.id(login)).sendKeys(login_admin);
    driver.findElement(By.id(password)).clear();
    driver.findElement(By.id(password)).sendKeys(password_admin);
    driver.findElement(By.id(wyslij)).click();
    driver.findElement(By.linkText(menu_jednostki)).click();
    driver.findElement(By.linkText(menu_kart_jednostek)).click();
    driver.findElement(By.id(dodaj_jednostke)).click();
    driver.findElement(By.id(code)).clear();
    driver.findElement(By.id(code)).sendKeys(code_SP);
    driver.findElement(By.id(shortname)).clear();
    driver.findElement(By.id(shortname)).sendKeys(shortname_SP);
    driver.findElement(By.id(name)).clear();
    driver.findElement(By.id(name)).sendKeys(name_SP);
    // The option text must match exactly, or Select throws NoSuchElementException.
    new Select(driver.findElement(By.id(parent))).selectByVisibleText(parent_SP);
    new Select(driver.findElement(By.id(level))).selectByVisibleText(level_SP);
    new Select(driver.findElement(By.id(type))).selectByVisibleText(type_SP);
    // Each checkbox is clicked by id and then through a label; the absolute XPath for the second
    // label depends on the exact form nesting, so any layout change breaks it.
    driver.findElement(By.id(RDW)).click();
    driver.findElement(By.cssSelector("div.checkbox > label")).click();
    driver.findElement(By.id(WN)).click();
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/div/form/div[2]/div/div[2]/div/div/label")).click();
    driver.findElement(By.id(opis)).clear();
    driver.findElement(By.id(opis)).sendKeys(opis_SP);
    // Buttons are picked by their position among all type=button buttons on the page, so adding a
    // button before them shifts which one is clicked.
    driver.findElement(By.xpath("//button[@type='button']")).click();
    driver.findElement(By.xpath("(//button[@type='button'])[2]")).click();
    driver.findElement(By.xpath("(//button[@type='button'])[2]")).click();
    driver.findElement(By.cssSelector("div.datevalue.currmonth > span")).click();
    driver.findElement(By.id(regon)).clear();
    driver.findElement(By.id(regon)).sendKeys(regon_SP);
    driver.findElement(By.id(nip)).clear();
    driver.findElement(By.id(nip)).sendKeys(nip_SP);
    driver.findElement(By.id(wyslij)).click();
    // getPageSource is not covered by the implicit wait, so this fixed pause gives the response
    // time to render.
    Thread.sleep(300);
    // A plain substring check, so the text anywhere in the page makes it pass.
    Assert.assertTrue(driver.getPageSource().contains("Błąd"));
    
    //Robienie screena
    File scrFile3 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE); //Tworzy plik ze screenem
    FileUtils.copyFile(scrFile3, new File("d:/target/CESARZ_JEDNOSTKA_DODANIE/admin_dodawanie_jednostki_skrócona_nazwa_jednostki_za_długa.png")); //Kopiowanie screena do ścieżki docelowej
  }
  
  @After
  public void tearDown() throws Exception {
	//Robienie screena
    File scrFile3 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE); //Tworzy plik ze screenem
    // Same path as the test's screenshot, so this later image replaces it; it runs even after a
    // failed step.
    FileUtils.copyFile(scrFile3, new File("d:/target/CESARZ_JEDNOSTKA_DODANIE/admin_dodawanie_jednostki_skrócona_nazwa_jednostki_za_długa.png")); //Kopiowanie screena do ścieżki docelowej
	  
    // Quitting before the check below keeps the browser from staying open when Assert.fail throws.
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    if (!"".equals(verificationErrorString)) {
      Assert.fail(verificationErrorString);
    }
  }

  /**
   * Under the 30-second implicit wait, a missing element takes that long before false is returned.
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
   * switchTo().alert() throws NoAlertPresentException when no alert is open.
   */
  private boolean isAlertPresent() {
    try {
      driver.switchTo().alert();
      return true;
    } catch (NoAlertPresentException e) {
      return false;
    }
  }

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
      // The finally block restores accepting even when no alert exists and the exception
      // propagates.
      acceptNextAlert = true;
    }
  }
}
