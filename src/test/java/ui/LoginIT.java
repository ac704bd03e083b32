/*
 * Checks the login page and the session: a good login shows the user's name and role, a wrong
 * password or an inactive account gets its own message, Enter submits the form, the menu cells
 * shown depend on the role, and after signing out the protected pages lead back to the login form.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoginIT extends UiTestBase {

	@Test
	public void hrUserSeesNameAndRoleOnTheSystemPage() {
		login(HR, HR_PASSWORD);
		assertEquals("Ayşe Yılmaz", text("name"));
		assertEquals("İnsan Kaynakları", text("role"));
	}

	@Test
	public void wrongPasswordIsRefused() {
		open("/");
		type("username", HR);
		type("password", "wrong");
		click("submit");
		waitUntil(() -> visible("message"));
		assertEquals("Username, password is not valid.", text("message"));
		// The URL still ends with "/", so the page did not move on.
		assertTrue(driver.getCurrentUrl().endsWith("/"));
	}

	@Test
	public void inactiveUserIsNotAuthorized() {
		open("/");
		type("username", "40001");
		type("password", "pasif123");
		click("submit");
		waitUntil(() -> visible("message"));
		// A different message from the wrong-password one.
		assertEquals("You are not authorized to enter the system", text("message"));
	}

	@Test
	public void enterKeySubmits() {
		open("/");
		type("username", SUPERVISOR);
		input("password").sendKeys(SUPERVISOR_PASSWORD, org.openqa.selenium.Keys.ENTER);
		// The login helper is bypassed here, so the test waits for the system page and the name
		// itself.
		waitUntil(() -> driver.getCurrentUrl().contains("system.zul"));
		waitUntil(() -> text("name").equals("Mehmet Demir"));
	}

	@Test
	public void menuShowsTheCellsOfTheRole() {
		login(SUPERVISOR, SUPERVISOR_PASSWORD);
		assertEquals("Yönetici", text("role"));
		assertTrue(visible("tc1"));
		assertTrue(visible("tc8"));
		assertTrue(visible("tc22"));
		assertFalse(visible("tc19"));

		login(EMPLOYEE, EMPLOYEE_PASSWORD);
		// The employee sees other cells than the supervisor: tc1 and tc8 are hidden.
		assertTrue(visible("tc0"));
		assertTrue(visible("tc2"));
		assertFalse(visible("tc1"));
		assertFalse(visible("tc8"));
		assertTrue(visible("pesPosResp"));
	}

	@Test
	public void signOutEndsTheSession() {
		login(HR, HR_PASSWORD);
		click("signout");
		waitUntil(() -> !driver.getCurrentUrl().contains("system.zul"));
		assertTrue(byId("username") != null);
		// Each page is opened after sign-out and must move away to the login form.
		for (String page : new String[] { "/system.zul", "/ozluk.zul", "/kisisel.zul" }) {
			open(page);
			waitUntil(() -> !driver.getCurrentUrl().contains(page));
			assertTrue(page, byId("username") != null);
		}
	}
}
