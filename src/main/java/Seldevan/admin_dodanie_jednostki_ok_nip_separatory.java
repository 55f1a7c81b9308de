/*
 * Runs the same administrator create-unit flow in Firefox with a different data set: the unit code
 * contains a space, the full name ends with a space, and the NIP is typed with hyphens between
 * digit groups. setUp fills the locator and value fields. testUntitled logs in, opens the unit
 * register, fills and saves the form, and writes screenshots into its own target folder. tearDown
 * then quits the browser. Success means an element whose id equals the entered code is found after
 * saving.
 */
package Seldevan;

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

public class admin_dodanie_jednostki_ok_nip_separatory {
  private WebDriver driver;
  private String baseUrl;
  /**
   * Consulted only by closeAlertAndGetItsText, which accepts the alert when this is true and
   * dismisses it otherwise, then sets it back to true.
   */
  private boolean acceptNextAlert = true;
  /**
   * tearDown fails the test when this buffer holds any text.
   */
  private StringBuffer verificationErrors = new StringBuffer();
  /**
   * Plain-named fields are locators (ids or link texts), while the SP_ and _ADMIN fields are the
   * values entered. All of them stay null until setUp assigns them.
   */
  private String login;
  private String password;
  private String Jednostki;
  private String Kartoteka_jed;
  private String dodaj_jed;	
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
	private String login_ADMIN;
	private String password_ADMIN;
	private String SP_CODE;
	private String SP_shortname;
	private String SP_name;
	private String SP_parent;
	private String SP_level;
	private String SP_typ;
	private String SP_regon;
	private String SP_nip;
	private String SP_opis;
  
  @Before
  public void setUp() throws Exception {
          // nowa przeglądarka FIREFOX
          
          driver = new FirefoxDriver();
          baseUrl = "http://localhost:4200/#/home";
          // Sets how long each later findElement keeps retrying, 30 seconds, before it throws
          // NoSuchElementException.
          driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
          login = "login";
          password = "password";
          login_ADMIN = "admin";
          password_ADMIN = "admin";
          // Used twice: once for the login button and once for the save button of the unit form.
          zapisz = "send";
          Jednostki= "Jednostki Organizacyjne";
          Kartoteka_jed = "Kartoteka jednostek";
          dodaj_jed = "toolbar-button-navigateToCreateUnit";
          Kod = "code";
          // The space is kept, and this exact string is the element id searched for in the final
          // assertion.
          SP_CODE = "SP_Zalesie 2";
          nazwa_krotka = "shortName";
          SP_shortname = "Szkoła Zalesie nr 2";
          nazwa = "name";
          // The trailing space is sent to the field exactly as written.
          SP_name = "Szkoła w Zalesiu nr 2 ";
          parent = "parent.id";
          SP_parent = "Łódź";
          level = "level.id";
          SP_level = "Jednostka organizacyjna urzędu miasta";
          typ = "type.id";
          SP_typ = "Jednostka budżetowa";
          RDW = "isRdw";
          WN= "isWn";
          regon = "regon";
          SP_regon = "123456783";
          nip = "nip";
          // Typed with hyphens, so the run passes only if the form accepts and saves the NIP in
          // this form.
          SP_nip = "727-251-21-95";
          opis = "description";
          SP_opis = "opis szkoła podstawowa nr 2";
  }

  @Test
  public void testUntitled() throws Exception {
          driver.get(baseUrl + "/#/login?url=%2Fhome");
          
                
          //screenshot całej strony
          File scrFile = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
          FileUtils.copyFile(scrFile, new File("target/TEST_CSS/Seldevan/dodanie_jednostki_ok_nip_separator/strona_logowania.png"));
          
          // zalogowanie: login i hasło ("admin","admin"), kliknięcie
          driver.findElement(By.id(login)).clear();
          driver.findElement(By.id(login)).sendKeys(login_ADMIN);
          driver.findElement(By.id(password)).clear();
          driver.findElement(By.id(password)).sendKeys(password_ADMIN);
          driver.findElement(By.id(zapisz)).click();
          // The pause lets the post-login page render before the screenshot, which the implicit
          // wait does not cover.
          Thread.sleep(1500);
          
          //screenshot całej strony
          File scrFile2 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
          FileUtils.copyFile(scrFile2, new File("target/TEST_CSS/Seldevan/dodanie_jednostki_ok_nip_separator/zalogowanie_się.png"));
          
          // "Jednostki Organizacyjne"
          driver.findElement(By.linkText(Jednostki)).click();
          
          // "Kartoteka jednostek"
          driver.findElement(By.linkText(Kartoteka_jed)).click();
          
          Thread.sleep(500);
          //screenshot całej strony
          File scrFile4 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
          FileUtils.copyFile(scrFile4, new File("target/TEST_CSS/Seldevan/dodanie_jednostki_ok_nip_separator/słownik_jednostek.png"));
          
          // id "toolbar-button-navigateToCreateUnit"
          driver.findElement(By.id(dodaj_jed)).click();
          
          // Gives the form time to appear before it is captured; the field lookups below would
          // wait anyway, but the screenshot would not.
          Thread.sleep(1000);
          //screenshot całej strony
          File scrFile3 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
          FileUtils.copyFile(scrFile3, new File("target/TEST_CSS/Seldevan/dodanie_jednostki_ok_nip_separator/formularz_dodawania_jednostki.png"));
          
          // Kod:
          driver.findElement(By.id(Kod)).clear();
          driver.findElement(By.id(Kod)).sendKeys(SP_CODE);
          
          // Mała nazwa jednostki:
          driver.findElement(By.id(nazwa_krotka)).clear();
          driver.findElement(By.id(nazwa_krotka)).sendKeys(SP_shortname);
          
          // Pełna nazwa jednostki:
          driver.findElement(By.id(nazwa)).clear();
          driver.findElement(By.id(nazwa)).sendKeys(SP_name);
          
          // Nadrzędna jednostka:
          new Select(driver.findElement(By.id(parent))).selectByVisibleText(SP_parent);
          
          // Poziom jednoski organizacyjnej:
          new Select(driver.findElement(By.id(level))).selectByVisibleText(SP_level);
          
          // Typ jednostki organizacyjnej:
          new Select(driver.findElement(By.id(typ))).selectByVisibleText(SP_typ);
          
          driver.findElement(By.id(RDW)).click();
          // First div.checkbox in the page wins, so the label clicked depends on checkbox order in
          // the form.
          driver.findElement(By.cssSelector("div.checkbox > label")).click();
          
          driver.findElement(By.id(WN)).click();
          // This hard-coded path breaks on any change in the form's element nesting.
          driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/div/form/div[2]/div/div[2]/div/div/label")).click();
          driver.findElement(By.xpath("//button[@type='button']")).click();
          
          // Data:
          driver.findElement(By.xpath("(//button[@type='button'])[2]")).click();
          // The lookup is repeated, so the second click targets the second type-button element as
          // the page stands after the first click.
          driver.findElement(By.xpath("(//button[@type='button'])[2]")).click();
          // Selects the first element that has both the datevalue and currmonth classes.
          driver.findElement(By.cssSelector("div.datevalue.currmonth")).click();
          
          // REGON:
          driver.findElement(By.id(regon)).clear();
          driver.findElement(By.id(regon)).sendKeys(SP_regon);
          
          // NIP:
          driver.findElement(By.id(nip)).clear();
          driver.findElement(By.id(nip)).sendKeys(SP_nip);
          
          // Opis:
          driver.findElement(By.id(opis)).clear();
          driver.findElement(By.id(opis)).sendKeys(SP_opis);
          
          //screenshot całej strony
          File scrFile5 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
          FileUtils.copyFile(scrFile5, new File("target/TEST_CSS/Seldevan/dodanie_jednostki_ok_nip_separator/wprowadzenie_danych.png"));
          
          // Potwierdzenie
          driver.findElement(By.id(zapisz)).click();
          
          //screenshot całej strony
          File scrFile6 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
          // No pause follows the save click, so this image may show the page mid-save.
          FileUtils.copyFile(scrFile6, new File("target/TEST_CSS/Seldevan/dodanie_jednostki_ok_nip_separator/zapisanie_jednostki.png"));
          // Lookup by the code as an id waits up to 30 seconds, so a late render still passes and
          // a missing unit fails only after that wait.
          Assert.assertTrue("Jednostka " + SP_CODE + " nie została dodana", isElementPresent(By.id(SP_CODE)));
          
          
          
  }

  @After
  public void tearDown() throws Exception {
          // Closing the browser before the error check keeps it from staying open when the test
          // fails.
          driver.quit();
          String verificationErrorString = verificationErrors.toString();
          if (!"".equals(verificationErrorString)) {
                  Assert.fail(verificationErrorString);
          }
  }

  /**
   * Catches NoSuchElementException and returns false; under the implicit wait a miss takes about
   * 30 seconds.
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
   * Tries to switch to an alert and returns false when none is open.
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
   * Returns the alert's text after accepting or dismissing it per acceptNextAlert. The flag is
   * reset to true in finally, whether or not an alert was found.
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
