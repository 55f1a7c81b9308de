/*
 * Drives a Firefox browser through an end-to-end scenario in a web application served on localhost
 * port 4200. An administrator logs in, creates a user named ksie2, grants it permissions by
 * ticking checkboxes, logs out and logs back in as that user. The new user then opens a financial
 * statement for one school, fills every numeric field of a form and two text areas, and submits.
 * JUnit runs setUp, the single test and tearDown in that order, and all three share one WebDriver.
 * Some checks are soft: their failures are collected in a buffer and reported only when tearDown
 * runs.
 */
package MiviDor;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import static org.junit.Assert.*;
import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.firefox.FirefoxDriver;

/**
 * Element lookups rely on fixed ids, link texts, CSS selectors and positional XPath. A change to
 * the page layout or to the order of table rows can make a lookup find the wrong element or none.
 */
public class Poprawne_dodanie_sprawozdania_RZiS_przez_KSIE2 {
  private WebDriver driver;
  private String baseUrl;
  /**
   * Decides whether closeAlertAndGetItsText accepts or dismisses the next alert. It is reset to
   * true after each use, so a false value affects only one alert.
   */
  private boolean acceptNextAlert = true;
  /**
   * Holds the text of soft assertion failures caught in the test, in the order they happened.
   * tearDown fails the test if the buffer is not empty.
   */
  private StringBuffer verificationErrors = new StringBuffer();

  /**
   * Runs before each test and starts a fresh Firefox instance, so no browser state carries over
   * between tests.
   */
  @Before
  public void setUp() throws Exception {
	  
    driver = new FirefoxDriver();
    baseUrl = "http://localhost:4200/";
    // With this implicit wait, every findElement polls for up to 30 seconds before throwing
    // NoSuchElementException. It covers elements that appear late, but it does not cover elements
    // that are present yet not ready, which is why fixed sleeps appear later.
    driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
  }

  @Test
  public void testUntitled() throws Exception 
  {
	  //1.Logowanie jako admin
    driver.get(baseUrl + "/#/login?url=%2Fhome");
    // sendKeys appends to whatever the field already holds, so each input is cleared first.
    driver.findElement(By.id("login")).clear();
    driver.findElement(By.id("login")).sendKeys("admin");
    driver.findElement(By.id("password")).clear();
    driver.findElement(By.id("password")).sendKeys("admin");
    driver.findElement(By.id("send")).click();
    
    //2.Dodawanie użytkownika
    driver.findElement(By.linkText("Administracja")).click();
    // The user list must be open before the add-user toolbar button exists.
    driver.findElement(By.linkText("Zarządzanie użytkownikami")).click();
    driver.findElement(By.id("toolbar-button-addUser")).click();
    
    // The add-user form reuses the ids login and password from the login page.
    driver.findElement(By.id("login")).clear();
    driver.findElement(By.id("login")).sendKeys("ksie2");
    driver.findElement(By.id("password")).clear();
    driver.findElement(By.id("password")).sendKeys("ksie2");
    driver.findElement(By.id("repeatedPass")).clear();
    // The first save is attempted with a repeated password of "ksie", which differs from "ksie2".
    // The field is then cleared and set to match before the second save.
    driver.findElement(By.id("repeatedPass")).sendKeys("ksie");
    driver.findElement(By.cssSelector("button.btn.btn-success")).click();
    driver.findElement(By.id("repeatedPass")).clear();
    driver.findElement(By.id("repeatedPass")).sendKeys("ksie2");
    driver.findElement(By.cssSelector("button.btn.btn-success")).click();
    
    //3. Zamykanie dodatkowego pola
    driver.findElement(By.cssSelector("button.close")).click();
    // The menu is opened again after the form is closed so the user table is shown once more
    // before it is checked.
    driver.findElement(By.linkText("Administracja")).click();
    driver.findElement(By.linkText("Zarządzanie użytkownikami")).click();
    
    //Sprawdzenie czy utworzono użytkownika ksie2
    try {
      // This expects the new user in row 16 of the table. If rows are added or reordered, both
      // this check and the click below point at a different row. A failure here is caught as an
      // Error and recorded, so the test goes on.
      assertEquals("ksie2", driver.findElement(By.xpath("//div[@id='cesarz-body']/cesarz-users-table/div/table/tbody/tr[16]/td")).getText());
    } catch (Error e) {
      verificationErrors.append(e.toString());
    }
    
    //4.Edytowanie uprawnien
    driver.findElement(By.xpath("//div[@id='cesarz-body']/cesarz-users-table/div/table/tbody/tr[16]/td")).click();
    // Edit acts on the row selected by the click above, so the row click must come first.
    driver.findElement(By.id("toolbar-button-editUser")).click();
    // A fixed one-second pause is used because the edit view appears with a delay that the
    // implicit wait does not cover.
    Thread.sleep(1000);
    
    // Opens the second tab of the user editor, where the permission tree and its checkboxes are.
    driver.findElement(By.xpath("//div[@id='cesarz-body']/cesarz-user-edit/div/div/tabset/ul/li[2]/a/span")).click();
    Thread.sleep(1000);
    driver.findElement(By.cssSelector("tree-node-content > label")).click();
    // By.name returns the first matching element. The XPath lines below use 1-based indexes in
    // document order, so [9] is the ninth checkbox named has. Together they toggle five
    // checkboxes: the first, ninth, tenth, eleventh and fifth.
    driver.findElement(By.name("has")).click();
    driver.findElement(By.xpath("(//input[@name='has'])[9]")).click();
    driver.findElement(By.xpath("(//input[@name='has'])[10]")).click();
    driver.findElement(By.xpath("(//input[@name='has'])[11]")).click();
    driver.findElement(By.xpath("(//input[@name='has'])[5]")).click();
    // Saves the permission changes. The success alert checked next is only looked for after this
    // click.
    driver.findElement(By.cssSelector("div.col-sm-offset-1.col-sm-10 > button.btn.btn-primary")).click();
    
    try {
      // This is a soft check. If the alert is missing, isElementPresent waits the full implicit
      // timeout before returning false, and the failure is recorded rather than thrown.
      assertTrue(isElementPresent(By.cssSelector("div.alert.alert-success")));
    } catch (Error e) {
      verificationErrors.append(e.toString());
    }
    
    //5. Logowanie użytkownika ksie2
    driver.findElement(By.linkText("Wyloguj")).click();
    // Logging out returns to the login form, which has the same ids as the admin login.
    driver.findElement(By.id("login")).clear();
    driver.findElement(By.id("login")).sendKeys("ksie2");
    driver.findElement(By.id("password")).clear();
    driver.findElement(By.id("password")).sendKeys("ksie2");
    driver.findElement(By.id("send")).click();
    
    //6.Dodanie sprawozdania
    driver.findElement(By.linkText("Sprawozdania")).click();
    // The pause below gives the statements page time to load before the select2 widget is opened.
    driver.findElement(By.linkText("Sprawozdania finansowe")).click();
    Thread.sleep(1000);
    // Opens the select2 dropdown. Its search field only exists after this click.
    driver.findElement(By.xpath("//*[@id='select']/span/span[1]/span/span[2]")).click();
    driver.findElement(By.className("select2-search__field")).sendKeys("Szkoła Podstawowa nr 100");
    // Enter picks the option select2 has highlighted for the typed school name.
    driver.findElement(By.className("select2-search__field")).sendKeys(Keys.ENTER);
    
    // This short pause lets the statements table refresh for the chosen school before a row is
    // picked.
    Thread.sleep(200);
    
    // Selects the first cell of the second table row, which the open button on the next line acts
    // on.
    driver.findElement(By.xpath("//*[@id='cesarz-body']/cesarz-statements-list/div[2]/div/table/tbody/tr[2]/td[1]/div")).click();
    driver.findElement(By.id("toolbar-button-openSelected")).click();
    
    // This is a hard assertion and is not caught. If the confirmation text is not anywhere in the
    // page source, the test stops here, and tearDown still quits the browser.
    assertTrue(driver.getPageSource().contains("Czy zainicjować sprawozdanie ZS za rok 2017"));
    
    // Picks the fourth element with type button in document order, so any button added earlier in
    // the page shifts which one is clicked.
    driver.findElement(By.xpath("(//button[@type='button'])[4]")).click();
    
    //7. Uzupełnienie formularza RZiS
    driver.findElement(By.id("POZ|P-A.I|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.I|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-A.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.II|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-A.III|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.III|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-A.IV|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.IV|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-A.V|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.V|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-A.VI|K-P")).clear();
    driver.findElement(By.id("POZ|P-A.VI|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-A.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.I|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-A.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.II|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-A.III|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.III|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-A.IV|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.IV|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-A.V|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.V|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-A.VI|K-K")).clear();
    driver.findElement(By.id("POZ|P-A.VI|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-B.I|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.I|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-B.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.II|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-B.III|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.III|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-B.IV|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.IV|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-B.V|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.V|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-B.VI|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.VI|K-P")).sendKeys("110");
    driver.findElement(By.id("POZ|P-B.VII|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.VII|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-B.VIII|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.VIII|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-B.IX|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.IX|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-B.X|K-P")).clear();
    driver.findElement(By.id("POZ|P-B.X|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-B.X|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.X|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-B.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.I|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-B.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.II|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-B.III|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.III|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-B.IV|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.IV|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-B.V|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.V|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-B.VI|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.VI|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-B.VIII|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.VIII|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-B.VII|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.VII|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-B.IX|K-K")).clear();
    driver.findElement(By.id("POZ|P-B.IX|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-D.I|K-P")).clear();
    driver.findElement(By.id("POZ|P-D.I|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-D.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-D.II|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-D.III|K-P")).clear();
    driver.findElement(By.id("POZ|P-D.III|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-D.III|K-K")).clear();
    driver.findElement(By.id("POZ|P-D.III|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-D.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-D.II|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-D.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-D.I|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-E.I|K-P")).clear();
    driver.findElement(By.id("POZ|P-E.I|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-E.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-E.II|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-E.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-E.I|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-E.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-E.II|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-G.I|K-P")).clear();
    driver.findElement(By.id("POZ|P-G.I|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-G.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-G.II|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-G.III|K-P")).clear();
    driver.findElement(By.id("POZ|P-G.III|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-G.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-G.I|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-G.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-G.II|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-G.III|K-K")).clear();
    driver.findElement(By.id("POZ|P-G.III|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-H.I|K-P")).clear();
    driver.findElement(By.id("POZ|P-H.I|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-H.II|K-P")).clear();
    driver.findElement(By.id("POZ|P-H.II|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-H.I|K-K")).clear();
    driver.findElement(By.id("POZ|P-H.I|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-H.II|K-K")).clear();
    driver.findElement(By.id("POZ|P-H.II|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-L|K-P")).clear();
    driver.findElement(By.id("POZ|P-L|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-M|K-P")).clear();
    driver.findElement(By.id("POZ|P-M|K-P")).sendKeys("10");
    driver.findElement(By.id("POZ|P-L|K-K")).clear();
    driver.findElement(By.id("POZ|P-L|K-K")).sendKeys("10");
    driver.findElement(By.id("POZ|P-M|K-K")).clear();
    driver.findElement(By.id("POZ|P-M|K-K")).sendKeys("10");
    
    // Clicking the body and then sending Home twice scrolls the page back to the top. The 300 ms
    // pause below lets the scroll settle before the tab link is clicked.
    driver.findElement(By.xpath("//*[@id='cesarz-body']")).click();
    driver.findElement(By.xpath("//*[@id='cesarz-body']")).sendKeys(Keys.HOME);
    driver.findElement(By.xpath("//*[@id='cesarz-body']")).sendKeys(Keys.HOME);
    
    Thread.sleep(300);
    
    // Opens the second tab of the statement form. The two text areas below are found by position
    // inside tab[2]: the first in div[1], the second in div[2].
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/ul/li[2]/a/span")).click();
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[2]/div/div/div[2]/textarea")).clear();
    // The text typed into both areas is arbitrary filler; only a non-empty value matters for the
    // flow.
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[2]/div/div/div[2]/textarea")).sendKeys("etyyrtdyrfdghsfghhrhfy");
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[2]/div/div[2]/div[2]/textarea")).click();
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[2]/div/div[2]/div[2]/textarea")).clear();
    driver.findElement(By.xpath("//div[@id='cesarz-body']/ng-component/div/form/div[2]/tabset/div/tab[2]/div/div[2]/div[2]/textarea")).sendKeys("ytytrtyrtyrtyryttryrtyrtyrtyrtyrty");
    
    //8. Zatwierdzanie
    driver.findElement(By.id("toolbar-button-onSubmit")).click();
    
    //Sprawdzenie czy pojawił się komunikat
    assertTrue(isElementPresent(By.cssSelector("div.alert.alert-success")));
  }

  @After
  public void tearDown() throws Exception {
    // The browser is shut down before the soft errors are checked, so it closes even when fail is
    // called below.
    driver.quit();
    String verificationErrorString = verificationErrors.toString();
    // An empty buffer means no soft check failed.
    if (!"".equals(verificationErrorString)) {
      fail(verificationErrorString);
    }
  }

  /**
   * Turns a failed lookup into false instead of an exception. Because of the implicit wait, a
   * missing element makes this call block for up to 30 seconds before returning.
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
   * switchTo().alert() throws NoAlertPresentException when no browser alert is open, and that
   * exception maps to false.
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
   * Reads the open alert's text, then accepts it or dismisses it according to acceptNextAlert. If
   * no alert is open, the exception from switchTo propagates to the caller. The finally block
   * still resets the flag.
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
      // Restores the default, so a dismiss request is used for at most one call.
      acceptNextAlert = true;
    }
  }
}
