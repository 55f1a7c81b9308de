/*
 * Runs the admin unit-creation flow in Firefox with a NIP value that mixes a letter into digits,
 * submits the form and expects the page to contain "Błąd". setUp stores element ids and input
 * values, testUntitled logs in, navigates, fills and submits, and tearDown saves a screenshot,
 * closes the browser and reports any collected soft failures. Because tearDown also copies a
 * screenshot to the same file, an image exists even when the hard assertion stops the test. When
 * the test passes, the later copy replaces the first.
 */
package Jalvinix;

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

public class admin_dodawanie_jednostki_nip_litery {
  private WebDriver driver;
  private String baseUrl;
  private boolean acceptNextAlert = true;
  private StringBuffer verificationErrors = new StringBuffer();
  /**
   * Most names are element ids (for example nip), and the matching name ending in _SP is the value
   * typed into that element.
   */
  private String login,password,login_admin,password_admin,wyslij,menu_jednostki,menu_kart_jednostek,dodaj_jednostke,code,shortname,name,code_SP,
  shortname_SP,name_SP,parent,level,type,RDW,WN,opis,opis_SP,regon,nip,
  parent_SP,level_SP,type_SP,regon_SP,nip_SP;  
  
 
  @Before
  public void setUp() throws Exception {
    driver = new FirefoxDriver();
    baseUrl = Instancje.HTTP_SERVER;
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
    login="login";
    password="password";
    login_admin="admin";
    password_admin="admin";
    wyslij="send";
    menu_jednostki="Jednostki Organizacyjne";
    menu_kart_jednostek="Kartoteka jednostek";
    dodaj_jednostke="toolbar-button-navigateToCreateUnit";
    code="code";
    shortname="shortName";
    name="name";

    // This code contains a space and a letter-only prefix, unlike the numeric-suffix codes used
    // for the other inputs.
    code_SP="SP_Zalesie 6";
    shortname_SP="Szkoła Zalesie 6";
    name_SP="Szkoła w Zalesiu 6";

    parent="parent.id";
    level="level.id";
    type="type.id";
    RDW="isRdw";
    WN="isWn";
	   opis="description";
	   opis_SP="opis szkoła podstawowa";
	   regon="regon";
	   nip="nip";
 
	   parent_SP="Łódź";
	   level_SP="Jednostka organizacyjna urzędu miasta";
	   type_SP="Jednostka budżetowa";
	   regon_SP="123456789";
	   // The input under test: ten characters with the letter "a" among the digits.
	   nip_SP="7272a12195";
  }

  @Test
  public void testUntitled() throws Exception {
    driver.get(baseUrl + "/#/login?url=%2Fhome");
    driver.findElement(By.id(login)).clear();
    driver.findElement(By.id(login)).sendKeys(login_admin);
    driver.findElement(By.id(password)).clear();
    driver.findElement(By.id(password)).sendKeys(password_admin);
    // The "send" id serves both as the login submit and as the unit form's submit later on.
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
    // Each option label must match exactly; otherwise selectByVisibleText throws
    // NoSuchElementException and the test stops here.
    new Select(driver.findElement(By.id(parent))).selectByVisibleText(parent_SP);
    new Select(driver.findElement(By.id(level))).selectByVisibleText(level_SP);
    new Select(driver.findElement(By.id(type))).selectByVisibleText(type_SP);
    driver.findElement(By.id(RDW)).click();
    driver.findElement(By.cssSelector("div.checkbox > label")).click();
    driver.findElement(By.id(WN)).click();
    // Absolute path from the cesarz-body div to a label; it breaks if the form's nesting changes.
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/div/form/div[2]/div/div[2]/div/div/label")).click();
    driver.findElement(By.id(opis)).clear();
    driver.findElement(By.id(opis)).sendKeys(opis_SP);
    // These clicks depend on the order of the buttons of type button in the page: the first once,
    // then the second twice.
    driver.findElement(By.xpath("//button[@type='button']")).click();
    driver.findElement(By.xpath("(//button[@type='button'])[2]")).click();
    driver.findElement(By.xpath("(//button[@type='button'])[2]")).click();
    // Clicks the span in the first div that has both the datevalue and currmonth classes.
    driver.findElement(By.cssSelector("div.datevalue.currmonth > span")).click();
    driver.findElement(By.id(regon)).clear();
    driver.findElement(By.id(regon)).sendKeys(regon_SP);
    driver.findElement(By.id(nip)).clear();
    driver.findElement(By.id(nip)).sendKeys(nip_SP);
    
    driver.findElement(By.id(wyslij)).click();
    // getPageSource is not covered by the implicit wait, so this 300 ms pause is the only delay
    // before the page is read.
    Thread.sleep(300);
    // A failed check throws at once, skipping the screenshot below; the one in tearDown still
    // runs.
    Assert.assertTrue(driver.getPageSource().contains("Błąd"));
    
    File scrFile3 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
    FileUtils.copyFile(scrFile3, new File("d:/target/CESARZ_JEDNOSTKA_DODANIE/admin_dodanie_jednostki_nip_litery.png"));
    
  }

  @After
  public void tearDown() throws Exception {
    // Taken before quit, because the driver cannot capture the page once the browser is closed.
    File scrFile3 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
    FileUtils.copyFile(scrFile3, new File("d:/target/CESARZ_JEDNOSTKA_DODANIE/admin_dodanie_jednostki_nip_litery.png"));
    
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    // Only non-empty collected text fails the test.
    if (!"".equals(verificationErrorString)) {
      Assert.fail(verificationErrorString);
    }
  }

  /**
   * Returns false only after the 30-second implicit wait has run out for a missing element.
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
   * Accepts or dismisses according to acceptNextAlert; the finally block resets it to true even
   * when no alert is open and the switch throws.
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
