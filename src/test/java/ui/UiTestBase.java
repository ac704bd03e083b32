package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.Collator;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.support.ui.WebDriverWait;

/** Drives the running application in headless Chromium: log in, find ZK components by their zul id, wait for ZK. */
public abstract class UiTestBase {

	/**
	 * The -Dapp.url system property points the tests at another server.
	 */
	protected static final String APP = System.getProperty("app.url", "http://localhost:8080");
	protected static final String HR = "10001", SUPERVISOR = "20001", EMPLOYEE = "30001";
	protected static final String HR_PASSWORD = "ik123", SUPERVISOR_PASSWORD = "yonetici123", EMPLOYEE_PASSWORD = "calisan123";
	/**
	 * This is true only when the page has loaded, ZK is neither mounting nor loading nor
	 * processing, and every queued AU request in every desktop is deferred or ignorable.
	 */
	private static final String ZK_IDLE = "if(document.readyState!=='complete'||!window.zk||!window.zAu)return false;"
			+ "if(zk.mounting||zk.loading||zAu.processing())return false;var all=zk.Desktop.all;"
			+ "for(var k in all){var q=all[k]._aureqs||[];for(var i=0;i<q.length;i++){var o=q[i].opts||{};"
			+ "if(!o.defer&&!o.ignorable)return false;}}return true;";

	protected static ChromeDriver driver;
	private static final String DB = "jdbc:mariadb://localhost:3306/hrm?user=root";

	@BeforeClass
	public static void startBrowser() {
		ChromeOptions options = new ChromeOptions();
		options.setBinary("/usr/bin/chromium");
		options.addArguments("--headless", "--no-sandbox", "--disable-gpu", "--disable-dev-shm-usage",
				"--disable-background-networking", "--disable-component-update", "--disable-sync", "--no-first-run",
				"--window-size=1280,900");
		driver = new ChromeDriver(options);
	}

	@AfterClass
	public static void stopBrowser() {
		if (driver != null)
			driver.quit();
	}

	@Before
	public void newSession() {
		// WebDriver deletes cookies only for the current domain, so the app is opened first. Each
		// test then starts logged out.
		driver.get(APP + "/");
		driver.manage().deleteAllCookies();
	}

	protected void open(String page) {
		driver.get(APP + page);
		waitZk();
	}

	protected void login(String user, String password) {
		open("/");
		type("username", user);
		type("password", password);
		click("submit");
		// Reaching system.zul marks a successful login. Bad credentials end in a timeout after 60
		// s.
		waitUntil(() -> driver.getCurrentUrl().contains("system.zul"));
		waitZk();
	}

	/** Logs in while a role's right on a page (its tbl_appl_page_role row) is off; rights are read at login, so it goes back on at once. */
	protected void loginWithoutRight(int pageRoleId, String user, String password) throws Exception {
		sql("update tbl_appl_page_role set value = 0 where id = " + pageRoleId);
		try {
			login(user, password);
		} finally {
			// The finally block restores the right even when login fails, so later tests see it
			// on.
			sql("update tbl_appl_page_role set value = 1 where id = " + pageRoleId);
		}
	}

	protected void waitZk() {
		new WebDriverWait(driver, Duration.ofSeconds(60)).until(d -> Boolean.TRUE.equals(js(ZK_IDLE)));
	}

	protected void waitUntil(java.util.function.Supplier<Boolean> condition) {
		new WebDriverWait(driver, Duration.ofSeconds(60)).until(d -> {
			// The condition is checked only on an idle page. Each poll may itself wait up to 60 s.
			waitZk();
			return condition.get();
		});
	}

	protected Object js(String script, Object... args) {
		return ((JavascriptExecutor) driver).executeScript(script, args);
	}

	/** The DOM node of the component with this zul id (the first one when ids repeat in other ID spaces). */
	protected WebElement byId(String id) {
		// This returns null when no component has the id, so click then throws a
		// NullPointerException.
		return (WebElement) js("return jq('$' + arguments[0])[0] || null", id);
	}

	/** The input node of a Textbox, Intbox, Combobox or Datebox. */
	protected WebElement input(String id) {
		// Widgets without an input node fall back to their own DOM node.
		return (WebElement) js("var w = zk.Widget.$(jq('$' + arguments[0])[0]); return w.getInputNode ? w.getInputNode() : w.$n();", id);
	}

	protected void type(String id, String text) {
		WebElement in = input(id);
		in.clear();
		// TAB leaves the field so its change is sent to the server before waitZk.
		in.sendKeys(text, Keys.TAB);
		waitZk();
	}

	protected void click(String id) {
		byId(id).click();
		waitZk();
	}

	protected String value(String id) {
		// getText wins over getValue, and a null value reads as "". Widgets without getValue, such
		// as a footer, give their label.
		return (String) js("var w = zk.Widget.$(jq('$' + arguments[0])[0]); return w.getValue ? String(w.getValue() == null ? '' : w.getText ? w.getText() : w.getValue()) : w.getLabel();", id);
	}

	protected boolean visible(String id) {
		// This is false for a missing widget. isRealVisible also counts hidden ancestors.
		return Boolean.TRUE.equals(js("var w = zk.Widget.$(jq('$' + arguments[0])[0]); return !!w && w.isRealVisible();", id));
	}

	protected String text(String id) {
		return byId(id).getText();
	}

	protected String pageText() {
		return driver.findElement(By.tagName("body")).getText();
	}

	/** The texts of the rows of a grid or listbox, one string a row. */
	protected List<String> rows(String id) {
		@SuppressWarnings("unchecked")
		List<String> texts = (List<String>) js("return jq('$' + arguments[0]).find('.z-row, .z-listitem').toArray().map(function(r){return r.innerText;})", id);
		return texts;
	}

	/** Fails unless the grid's rows follow this column (0 the first), case and accents aside as in the database. */
	protected void assertSortedBy(String grid, int column, boolean ascending) {
		List<String> cells = new ArrayList<String>();
		for (String row : rows(grid))
			cells.add(row.split("\t")[column].trim());
		Collator collator = Collator.getInstance(Locale.ROOT);
		// PRIMARY strength treats "ekip" and "Ekip" as equal.
		collator.setStrength(Collator.PRIMARY);
		List<String> sorted = new ArrayList<String>(cells);
		// List.sort is stable, so rows equal under the collator may stay in their shown order.
		sorted.sort(ascending ? collator : collator.reversed());
		// At least two rows are required, since fewer would pass any order.
		assertTrue(cells.toString(), cells.size() > 1);
		assertEquals(sorted, cells);
	}

	/** Clicks the button with this label inside the row of the grid that holds the given text. */
	protected void clickInRow(String grid, String rowText, String buttonLabel) {
		// Only grid rows (.z-row) are searched. The first row containing the text is used, and a
		// missing button gives null.
		WebElement button = (WebElement) js("var rows = jq('$' + arguments[0]).find('.z-row').toArray();"
				+ "for (var i = 0; i < rows.length; i++) { if (rows[i].innerText.indexOf(arguments[1]) < 0) continue;"
				+ " var bs = jq(rows[i]).find('button').toArray();"
				+ " for (var j = 0; j < bs.length; j++) if (bs[j].innerText.trim() == arguments[2]) return bs[j]; }"
				+ "return null;", grid, rowText, buttonLabel);
		button.click();
		waitZk();
	}

	protected String alertText() {
		// This is null while no message box is open; closeAlert waits on that.
		return (String) js("var m = jq('.z-messagebox-window .z-label')[0]; return m ? m.innerText : null;");
	}

	/** Test data set up or cleared straight in the database, where no page can do it. */
	protected static void sql(String statement) throws Exception {
		// Each call opens its own connection, so the statement is applied before the next page
		// load.
		try (Connection c = DriverManager.getConnection(DB); Statement s = c.createStatement()) {
			s.executeUpdate(statement);
		}
	}

	protected static int count(String query) throws Exception {
		try (Connection c = DriverManager.getConnection(DB); Statement s = c.createStatement(); ResultSet r = s.executeQuery(query)) {
			// Reads the first column of the first row, so the query must return a row.
			r.next();
			return r.getInt(1);
		}
	}
}
