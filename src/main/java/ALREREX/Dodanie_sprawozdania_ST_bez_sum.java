/*
 * A JUnit 4 Selenium test that drives Firefox against a web app on localhost:4200: it logs in,
 * opens the Rb-ST report form, fills four fields, saves, reopens the form and checks the values as
 * the app reformats them, then deletes the report and waits for a success alert. The setUp method
 * runs before and tearDown after the test, all sharing the driver field. The alert helpers share
 * the acceptNextAlert flag.
 */
package ALREREX;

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

public class Dodanie_sprawozdania_ST_bez_sum {
	private WebDriver driver;
	private String baseUrl;
	private boolean acceptNextAlert = true;
	private StringBuffer verificationErrors = new StringBuffer();
	

	@Before
	public void setUp() throws Exception {
		// Each test gets a fresh Firefox session, which tearDown closes.
		driver = new FirefoxDriver();
		baseUrl = "http://localhost:4200/";
		// Every findElement call polls up to 30 seconds before throwing NoSuchElementException,
		// and isElementPresent waits that long too.
		driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
	}

	@Test
	public void testUntitled() throws Exception {
		driver.get(baseUrl);		
	// Logowanie
		driver.findElement(By.id("login")).clear();
		driver.findElement(By.id("login")).sendKeys("admin");
		driver.findElement(By.id("password")).clear();
		driver.findElement(By.id("password")).sendKeys("admin");
		driver.findElement(By.id("send")).click();		
	//Klikniecie w link Sprawozdania	
		Thread.sleep(500);
		driver.findElement(By.linkText("Sprawozdania")).click();
		//Klikniecie w link Sprawozdania finansowe
		Thread.sleep(500);
		driver.findElement(By.linkText("Sprawozdania finansowe")).click();
			
	// Klikanie w wiersz Rb-ST
		driver.findElement(By.xpath("//*[@id='Rb-ST']/td[1]/div")).click();				
	//Przyciskanie przycisku otwarcia formularza
		driver.findElement(By.id("toolbar-button-openSelected")).click();				
	//Zamykanie okienka
		Thread.sleep(300);
		// Clicks the default-styled button in the modal footer to close the dialog that appears
		// after the form opens.
		driver.findElement(By.cssSelector("div.modal-footer > button.btn.btn-default")).click();
			
	//Wypełnianie
		Thread.sleep(300);
		//O1	
		driver.findElement(By.id("POZ|P-Stan|C1")).clear();
		driver.findElement(By.id("POZ|P-Stan|C1")).sendKeys("2222");
		//O1a
		driver.findElement(By.id("POZ|P-Stan.1|C1")).clear();
		driver.findElement(By.id("POZ|P-Stan.1|C1")).sendKeys("222");
		//O1b
		driver.findElement(By.id("POZ|P-Stan.2|C1")).clear();
		// Decimal values are typed with a comma separator.
		driver.findElement(By.id("POZ|P-Stan.2|C1")).sendKeys("55,55");
		//O2
		driver.findElement(By.id("POZ|P-Inf.|C1")).clear();
		driver.findElement(By.id("POZ|P-Inf.|C1")).sendKeys("11,11");
		
	//Zapisanie
		driver.findElement(By.id("toolbar-button-onSubmit")).click();
		// A fixed 8 second pause lets the save finish; cancelling sooner could close the form
		// before the data is stored.
		Thread.sleep(8000);
	//Zamkniecie
		driver.findElement(By.id("toolbar-button-onCancel")).click() ;

	//Klikanie w wiersz	
		Thread.sleep(500);
		// The row is clicked here by its id, not by the cell XPath used on first opening.
		driver.findElement(By.id("Rb-ST")).click();
		
	//Otwarcie formularza
		driver.findElement(By.id("toolbar-button-openSelected")).click();
		
	//Weryfikacja
		Thread.sleep(500);
		//O1	
		Thread.sleep(500);
		// The app reformats stored numbers, so typed "2222" reads back as "2 222,00", with space
		// grouping and two decimals, and "222" as "222,00".
		Assert.assertEquals("2 222,00", driver.findElement(By.id("POZ|P-Stan|C1")).getAttribute("value"));
		//O1a	
		Assert.assertEquals("222,00", driver.findElement(By.id("POZ|P-Stan.1|C1")).getAttribute("value"));
		//O1b	
		Assert.assertEquals("55,55", driver.findElement(By.id("POZ|P-Stan.2|C1")).getAttribute("value"));
		//O2	
		Assert.assertEquals("11,11", driver.findElement(By.id("POZ|P-Inf.|C1")).getAttribute("value"));
		
	//Kasowanie
		driver.findElement(By.id("toolbar-button-onDelete")).click();
		// Confirms the deletion in the warning-styled button's dialog.
		driver.findElement(By.cssSelector("button.btn.btn-warning")).click(); // Potwierdzenie
		// Checks once per second; after 60 checks the test fails with "timeout", though each check
		// may itself block up to 30 seconds under the implicit wait.
		for (int second = 0;; second++) {
			if (second >= 60) Assert.fail("timeout");
			try { if (isElementPresent(By.cssSelector("div.alert.alert-success"))) break; } catch (Exception e) {}
			Thread.sleep(1000);
		}
	}

	@After
	public void tearDown() throws Exception {
		// The browser is quit before the error check, so it closes even when the check fails.
		driver.quit();
		String verificationErrorString = verificationErrors.toString();
		if (!"".equals(verificationErrorString)) {
			Assert.fail(verificationErrorString);
		}
	}

	/**
	 * Turns NoSuchElementException into false.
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
	 * Returns the alert text, accepting or dismissing by the flag, and the finally block resets
	 * the flag so a dismissal applies to one alert only.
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
