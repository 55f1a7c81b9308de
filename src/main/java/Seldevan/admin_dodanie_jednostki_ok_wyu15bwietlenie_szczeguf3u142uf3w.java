/*
 * Runs one end-to-end JUnit scenario against the web UI for organizational units. It logs in as
 * administrator, opens the unit list, fills in and saves a new unit, then opens that unit's
 * details and checks each shown value against what was entered. setUp starts the browser and fills
 * the fields used as element locators and input values, which testUntitled reads in order, and
 * tearDown closes the browser and reports the mismatches collected. Field checks are soft:
 * failures are gathered in a shared buffer instead of ending the test, so one run reports every
 * wrong field. A screenshot is saved after each major step.
 */
package Seldevan;

import java.io.File;
import java.time.LocalDate;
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

public class admin_dodanie_jednostki_ok_wyu15bwietlenie_szczeguf3u142uf3w {
  private WebDriver driver;
  private String baseUrl;
  private boolean acceptNextAlert = true;
  /**
   * Collects the text of each failed soft assertion in testUntitled; tearDown fails the test when
   * it is non-empty. JUnit builds a fresh instance per test, so it starts empty each time.
   */
  private StringBuffer verificationErrors = new StringBuffer();
  /**
   * Fields without the SP_ prefix hold element ids or link texts used as locators. Fields with it
   * hold the values typed or selected into those elements and later expected back on the details
   * page.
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
  private String regon2;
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
  private String SP_regon2;
  private String SP_nip;
  private String SP_opis;
  private String pokaz;
  
  @Before
  public void setUp() throws Exception {
    driver = new FirefoxDriver();
    baseUrl = "http://localhost:4200/#/home";
    // Each findElement below polls for up to 30 seconds before throwing NoSuchElementException.
    // Screenshots do not wait this way, which is why fixed sleeps come before them.
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
    
    login = "login";
    password = "password";
    login_ADMIN = "admin";
    password_ADMIN = "admin";
    
    // The same id locates both the login button and the save button of the unit form.
    zapisz = "send";
    
    Jednostki = "Jednostki Organizacyjne";
    Kartoteka_jed = "Kartoteka jednostek";
    dodaj_jed = "toolbar-button-navigateToCreateUnit";
    
    Kod = "code";
    SP_CODE = "SP_Zalesie 3";
    nazwa_krotka = "shortName";
    SP_shortname = "Szkoła Zalesie nr 3";
    nazwa = "name";
    SP_name = "Szkoła w Zalesiu nr 3";
    parent = "parent.id";
    SP_parent = "Łódź";
    level = "level.id";
    SP_level = "Jednostka organizacyjna urzędu miasta";
    typ = "type.id";
    SP_typ = "Jednostka budżetowa";
    RDW = "isRdw";
    WN = "isWn";
    regon = "regon";
    regon2 = "regon2";
    SP_regon = "123456785";
    SP_regon2 = "12345";
    nip = "nip";
    SP_nip = "727-251-21-15";
    opis = "description";
    SP_opis = "opis szkoła podstawowa nr 3";
    pokaz = "toolbar-button-openSelected";
  }

  @Test
  public void testUntitled() throws Exception {
    driver.get(baseUrl + "/#/login?url=%2Fhome");
    
	// Each step's image goes to its own file under target; copyFile overwrites the file from the
	// previous run, so only the latest run's images remain.
	File scrFile1 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
	FileUtils.copyFile(scrFile1, new File("target/TEST_CSS/Seldevan/dodanie_jednostki_ok_szczegóły/strona_logowania.png"));
		  
	driver.findElement(By.id(login)).clear();
    driver.findElement(By.id(login)).sendKeys(login_ADMIN);
    driver.findElement(By.id(password)).clear();
    driver.findElement(By.id(password)).sendKeys(password_ADMIN);
    driver.findElement(By.id(zapisz)).click();
    
    // Fixed pause lets the page after login render before the screenshot is taken.
    Thread.sleep(1500);
	File scrFile2 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
	FileUtils.copyFile(scrFile2, new File("target/TEST_CSS/Seldevan/dodanie_jednostki_ok_szczegóły/zalogowanie_się.png"));
	
    driver.findElement(By.linkText(Jednostki)).click();
    driver.findElement(By.linkText(Kartoteka_jed)).click();
    
    Thread.sleep(500);
	File scrFile3 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
	FileUtils.copyFile(scrFile3, new File("target/TEST_CSS/Seldevan/dodanie_jednostki_ok_szczegóły/słownik_jednostek.png"));
	
    driver.findElement(By.id(dodaj_jed)).click();
    
    Thread.sleep(1000);
	File scrFile4 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
	FileUtils.copyFile(scrFile4, new File("target/TEST_CSS/Seldevan/dodanie_jednostki_ok_szczegóły/formularz_dodawania_jednostki.png"));
	
    driver.findElement(By.id(Kod)).clear();
    driver.findElement(By.id(Kod)).sendKeys(SP_CODE);
    
    driver.findElement(By.id(nazwa_krotka)).clear();
    driver.findElement(By.id(nazwa_krotka)).sendKeys(SP_shortname);
    
    driver.findElement(By.id(nazwa)).clear();
    driver.findElement(By.id(nazwa)).sendKeys(SP_name);
    
    // Options are chosen by their visible label, so these strings must match the dropdown text
    // exactly. The same strings are expected again on the details page.
    new Select(driver.findElement(By.id(parent))).selectByVisibleText(SP_parent);
    
    new Select(driver.findElement(By.id(level))).selectByVisibleText(SP_level);
    
    new Select(driver.findElement(By.id(typ))).selectByVisibleText(SP_typ);
    
    driver.findElement(By.id(RDW)).click();
    
    driver.findElement(By.cssSelector("div.checkbox > label")).click();
    
    driver.findElement(By.id(WN)).click();
    
    // Absolute path from the page body down to a label, so any change to the form layout moves or
    // breaks this target.
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/div/form/div[2]/div/div[2]/div/div/label")).click();
    
    // These clicks operate the date picker. The buttons are matched by their position among all
    // type=button elements on the page, so adding a button earlier in the page changes which one
    // is clicked.
    driver.findElement(By.xpath("//button[@type='button']")).click();
    
    driver.findElement(By.xpath("(//button[@type='button'])[2]")).click();
    
    driver.findElement(By.xpath("(//button[@type='button'])[2]")).click();
    
    // Clicks the first element with both the datevalue and currmonth classes, which is the day
    // later expected as the first day of the month.
    driver.findElement(By.cssSelector("div.datevalue.currmonth")).click();
    
    driver.findElement(By.id(regon)).clear();
    driver.findElement(By.id(regon)).sendKeys(SP_regon);
    
    driver.findElement(By.id(regon2)).clear();
    driver.findElement(By.id(regon2)).sendKeys(SP_regon2);
    
    driver.findElement(By.id(nip)).clear();
    driver.findElement(By.id(nip)).sendKeys(SP_nip);
    
    driver.findElement(By.id(opis)).clear();
    driver.findElement(By.id(opis)).sendKeys(SP_opis);
    
	File scrFile5 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
	FileUtils.copyFile(scrFile5, new File("target/TEST_CSS/Seldevan/dodanie_jednostki_ok_szczegóły/wprowadzenie_danych.png"));
  	
    driver.findElement(By.id(zapisz)).click();
    
	File scrFile6 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
	FileUtils.copyFile(scrFile6, new File("target/TEST_CSS/Seldevan/dodanie_jednostki_ok_szczegóły/zapisanie_jednostki.png"));
        
    // The saved unit is located in the list by an element whose id equals the entered code, so the
    // code must not match any other element id on the page.
    driver.findElement(By.id(SP_CODE)).click();
    
	File scrFile7 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
	FileUtils.copyFile(scrFile7, new File("target/TEST_CSS/Seldevan/dodanie_jednostki_ok_szczegóły/zaznaczenie_jednostki.png"));
    
    // Opens the details view for the unit selected by the previous click.
    driver.findElement(By.id(pokaz)).click();
    
    // Each check catches only Error, so an AssertionError is recorded and the run continues. A
    // missing element still throws NoSuchElementException after the implicit wait and ends the
    // test before the later checks run.
    try {
      // Takes the first p.form-control-static on the details page as the code field.
      Assert.assertEquals(SP_CODE, driver.findElement(By.cssSelector("p.form-control-static")).getText());
    } catch (Error e) {
      verificationErrors.append(e.toString());
    }
    
    try {
      Assert.assertEquals(SP_shortname, driver.findElement(By.xpath("//div[@id='cesarz-body']/cesarz-unit-view/div[2]/div/form/div/div/div[2]/div/p")).getText());
    } catch (Error e) {
      verificationErrors.append(e.toString());
    }
    
    try {
      Assert.assertEquals(SP_name, driver.findElement(By.xpath("//div[@id='cesarz-body']/cesarz-unit-view/div[2]/div/form/div/div/div[3]/div/p")).getText());
    } catch (Error e) {
      verificationErrors.append(e.toString());
    }
    
    try {
      Assert.assertEquals(SP_parent, driver.findElement(By.xpath("//div[@id='cesarz-body']/cesarz-unit-view/div[2]/div/form/div/div/div[4]/div/p")).getText());
    } catch (Error e) {
      verificationErrors.append(e.toString());
    }
    
    try {
      Assert.assertEquals(SP_level, driver.findElement(By.xpath("//div[@id='cesarz-body']/cesarz-unit-view/div[2]/div/form/div/div/div[5]/div/p")).getText());
    } catch (Error e) {
      verificationErrors.append(e.toString());
    }
    
    try {
      Assert.assertEquals(SP_typ, driver.findElement(By.xpath("//div[@id='cesarz-body']/cesarz-unit-view/div[2]/div/form/div/div/div[6]/div/p")).getText());
    } catch (Error e) {
      verificationErrors.append(e.toString());
    }
    
    try {
      // The expected text is the first day of the month two months before the current date, in
      // LocalDate's yyyy-MM-dd form. It matches only if the picker clicks above landed on that
      // day, and the expected value changes with the date the test runs.
      Assert.assertEquals(LocalDate.now().minusMonths(2).withDayOfMonth(1).toString(), driver.findElement(By.cssSelector("div.input-group > p.form-control-static")).getText());
    } catch (Error e) {
      verificationErrors.append(e.toString());
    }
    
    try {
      // The second date field on the details page is expected to hold the same value.
      Assert.assertEquals(LocalDate.now().minusMonths(2).withDayOfMonth(1).toString(), driver.findElement(By.xpath("//div[@id='cesarz-body']/cesarz-unit-view/div[2]/div/form/div/div[2]/div[3]/div/div/p")).getText());
    } catch (Error e) {
      verificationErrors.append(e.toString());
    }
    
    try {
      Assert.assertEquals(SP_regon, driver.findElement(By.xpath("//div[@id='cesarz-body']/cesarz-unit-view/div[2]/div/form/div/div[2]/div[5]/div/p")).getText());
    } catch (Error e) {
      verificationErrors.append(e.toString());
    }
    
    try {
      Assert.assertEquals(SP_regon2, driver.findElement(By.xpath("//div[@id='cesarz-body']/cesarz-unit-view/div[2]/div/form/div/div[2]/div[6]/div/p")).getText());
    } catch (Error e) {
      verificationErrors.append(e.toString());
    }
    
    try {
      Assert.assertEquals(SP_nip, driver.findElement(By.xpath("//div[@id='cesarz-body']/cesarz-unit-view/div[2]/div/form/div/div[2]/div[7]/div/p")).getText());
    } catch (Error e) {
      verificationErrors.append(e.toString());
    }
    
	// The final screenshot is taken even when some checks failed, because failed checks were only
	// recorded.
	File scrFile8 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
	FileUtils.copyFile(scrFile8, new File("target/TEST_CSS/Seldevan/dodanie_jednostki_ok_szczegóły/wyświetlenie_szczegółów.png"));
  }

  @After
  public void tearDown() throws Exception {
    // Quitting before the failure check closes the browser even when the collected mismatches fail
    // the test. @After also runs when testUntitled throws.
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    // An empty buffer means every soft check passed; otherwise all recorded messages are reported
    // in one failure.
    if (!"".equals(verificationErrorString)) {
      Assert.fail(verificationErrorString);
    }
  }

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
