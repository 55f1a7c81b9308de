/*
 * Logs into the locally served app as admin, opens the unit-creation form from the
 * organizational-units menu, and fills every field it sets except a unit code. It then checks that
 * the send button is present but disabled. JUnit runs setUp first, which starts Firefox and loads
 * the locator and input strings into fields, then the test, then tearDown. tearDown quits the
 * browser and fails the run if the test recorded any soft assertion errors. The assertion failure
 * is caught and stored so that the screenshot step after it still runs.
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

public class admin_dodanie_jednostki_brak_kodu_przycisk_zapisz_nieaktywny {
	
  private WebDriver driver;
  private String baseUrl;
  /**
   * Only closeAlertAndGetItsText reads this, and it resets the flag to true; true means the next
   * alert is accepted and false means it is dismissed.
   */
  private boolean acceptNextAlert = true;
  /**
   * Collects soft assertion failures from the test so that tearDown can report them after the
   * browser is closed.
   */
  private StringBuffer verificationErrors = new StringBuffer();
  
  /**
   * Fields without the _SP suffix hold element ids or link texts used as locators, while the _SP
   * fields hold the values typed or selected into those elements.
   */
  private String login;
  private String password;
  private String login_admin;
  private String password_admin;
  private String wyślij;
  
  private String menu_jednostki;
  private String menu_kart_jednostek;
  private String dodaj_jednostke;
  
  private String shortname;
  private String name;
  
  private String shortname_SP;
  private String name_SP;
  
  private String parent;
  private String level;
  private String type;
  
  private String RDW;
  private String regon;
  private String nip;
  
  private String parent_SP;
  private String level_SP;
  private String type_SP;
  private String regon_SP;
  private String nip_SP;
  
  @Before
  public void setUp() throws Exception {
    driver = new FirefoxDriver();
    baseUrl = "http://localhost:4200/#/home";
    // With this wait, each findElement below polls up to 30 seconds for an element before throwing
    // NoSuchElementException, so a missing element slows the run rather than failing it at once.
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
    
    login = "login" ;
    password = "password";
    login_admin = "admin";
    password_admin = "admin";
    wyślij = "send";
    
    menu_jednostki = "Jednostki Organizacyjne";
    menu_kart_jednostek = "Kartoteka jednostek";
    dodaj_jednostke = "toolbar-button-navigateToCreateUnit";
    
    shortname = "shortName";
    name = "name";
    
    shortname_SP = "test";
    name_SP = "Szkoła test 3";
    
    parent = "parent.id";
    level = "level.id";
    type = "type.id";
    
    RDW = "isRdw";
    regon = "regon";
    nip = "nip";

    
    parent_SP = "Łódź";
    level_SP = "Jednostka organizacyjna urzędu miasta";
    type_SP = "Jednostka budżetowa";
    // The REGON value has 9 digits and the NIP value has 10.
    regon_SP = "111111111";
    nip_SP = "1111111111";
    
  }

  @Test
  public void testUntitled() throws Exception {
    driver.get(baseUrl + "/#/login?url=%2Fhome");
    driver.findElement(By.id(login)).clear();
    driver.findElement(By.id(login)).sendKeys(login_admin);
    driver.findElement(By.id(password)).clear();
    driver.findElement(By.id(password)).sendKeys(password_admin);
    driver.findElement(By.id(wyślij)).click();
    driver.findElement(By.linkText(menu_jednostki)).click();
    driver.findElement(By.linkText(menu_kart_jednostek)).click();
    // After the form opens, no code field is filled, and the button check below depends on that.
    driver.findElement(By.id(dodaj_jednostke)).click();
    driver.findElement(By.id(shortname)).clear();
    driver.findElement(By.id(shortname)).sendKeys(shortname_SP);
    driver.findElement(By.id(name)).clear();
    driver.findElement(By.id(name)).sendKeys(name_SP);
    // selectByVisibleText needs an option whose text matches exactly; otherwise it throws
    // NoSuchElementException and the test stops here.
    new Select(driver.findElement(By.id(parent))).selectByVisibleText(parent_SP);
    new Select(driver.findElement(By.id(level))).selectByVisibleText(level_SP);
    new Select(driver.findElement(By.id(type))).selectByVisibleText(type_SP);
    driver.findElement(By.id(RDW)).click();
    // findElement returns the first match in document order, so this clicks the first checkbox
    // label on the page.
    driver.findElement(By.cssSelector("div.checkbox > label")).click();
    driver.findElement(By.id(regon)).clear();
    driver.findElement(By.id(regon)).sendKeys(regon_SP);
    driver.findElement(By.id(nip)).clear();
    driver.findElement(By.id(nip)).sendKeys(nip_SP);
    try {
      // Because && short-circuits, the second lookup runs only when the button exists; if the
      // button is absent, isElementPresent waits the full 30-second implicit timeout before
      // returning false.
      Assert.assertTrue(isElementPresent(By.id(wyślij)) && !driver.findElement(By.id(wyślij)).isEnabled());
    } catch (Error e) {
      // AssertionError is an Error, so a failed check is recorded here instead of ending the test
      // before the screenshot.
      verificationErrors.append(e.toString());
    }
    File scrFile3=((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
	FileUtils.copyFile(scrFile3,new File("d:/target/CESARZ_JEDNOSTKA_DODANIE/admin_dodanie_jednostki_brak_kodu_przycisk_zapisz_nieaktywny.png"));
  }

  @After
  public void tearDown() throws Exception {
    // The browser is quit before any recorded failure is raised, so it closes whether or not the
    // test passed.
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    if (!"".equals(verificationErrorString)) {
      Assert.fail(verificationErrorString);
    }
  }

  /**
   * Presence is decided by whether findElement throws NoSuchElementException, so a false result
   * costs the full implicit wait.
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
   * The finally block restores acceptNextAlert to true even when no alert exists and
   * switchTo().alert() throws.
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
