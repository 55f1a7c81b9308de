/*
 * Runs a JUnit 4 Firefox test in which login is refused for a wrong login name. setUp starts the
 * driver and loads the local URL, the field ids, an upper-case admin login, the correct password
 * and the send id. testUntitled fills both inputs, submits, pauses and checks the page source for
 * "Błąd". It stores a screenshot in the błędny_login folder under target after each step. tearDown
 * quits the browser.
 */
package Zentador;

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

import Properties.Dane;
import Properties.Instancje;
import Properties.Pola;
import Properties.Przyciski;

public class firefox_bu142u119dny_login {
	private WebDriver driver;
	private String baseUrl;
	private boolean acceptNextAlert = true;
	private StringBuffer verificationErrors = new StringBuffer();
	private String login, password, login_value, password_value, send;
	
	@Before
	public void setUp() throws Exception {
		driver = new FirefoxDriver();
		baseUrl = Instancje.HTTP_LOCALHOST_4200_HOME;
		// Each element lookup below polls for up to 30 seconds before it fails with
		// NoSuchElementException.
		driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
		login = Pola.id_login;
		password = Pola.id_password;
		// ADMINLOGINFAILED is ADMINLOGINOK in capitals and is paired with the correct password, so
		// only letter case makes this attempt differ from a valid one.
		login_value = Dane.ADMINLOGINFAILED;
		password_value = Dane.ADMINPASSWORDOK;
		send = Przyciski.send;
	}

	@Test
	public void testUntitled() throws Exception {
		driver.get(baseUrl);
		File scrFile1 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
		// FileUtils.copyFile makes any missing folders on this path, and replaces an existing
		// image from an earlier run.
		FileUtils.copyFile(scrFile1, new File("target/TEST_CORE-funkcjonalności_wspólne/logowanie_firefox_local/błędny_login/strona_logowania.png"));
		
		// The box is cleared before typing, so leftover text cannot end up in front of the login.
		driver.findElement(By.id(login)).clear();
		driver.findElement(By.id(login)).sendKeys(login_value);
		File scrFile2 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
		FileUtils.copyFile(scrFile2, new File("target/TEST_CORE-funkcjonalności_wspólne/logowanie_firefox_local/błędny_login/Wprowadzenie_login.png"));
		
		driver.findElement(By.id(password)).clear();
		driver.findElement(By.id(password)).sendKeys(password_value);
		File scrFile3 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
		FileUtils.copyFile(scrFile3, new File("target/TEST_CORE-funkcjonalności_wspólne/logowanie_firefox_local/błędny_login/Wprowadzenie_hasła.png"));
		
		driver.findElement(By.id(send)).click();
		// getPageSource is not covered by the implicit wait, so the page only gets this
		// half-second to show the response.
		Thread.sleep(500);
		File scrFile4 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
		FileUtils.copyFile(scrFile4, new File("target/TEST_CORE-funkcjonalności_wspólne/logowanie_firefox_local/błędny_login/Wprowadzenie_wysłanie_zapytania.png"));
	
		// The check passes on any match in the page source. A failure throws before the
		// sprawdzenie image is saved.
		Assert.assertTrue(driver.getPageSource().contains("Błąd"));
		File scrFile5 = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
		FileUtils.copyFile(scrFile5, new File("target/TEST_CORE-funkcjonalności_wspólne/logowanie_firefox_local/błędny_login/sprawdzenie.png"));
	}
	
	@After
	public void tearDown() throws Exception {
		// quit comes before the failure check, so the browser is closed even when tearDown fails
		// the test.
		driver.quit();
		String verificationErrorString = verificationErrors.toString();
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
