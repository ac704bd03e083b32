/*
 * Browser tests of the all-employees and my-employees grids, which share element ids for sort
 * buttons, the search window, the add window and the row editor. Helpers run jQuery in the page to
 * read grid cells, press buttons that may be scrolled out of view and locate the editor's inputs.
 * Employees added through the add window stay in the database, so newId keeps each run's ids apart
 * from the seeded ones and searches use surnames built from those ids. Only the last test writes
 * through SQL and removes its row in a finally block.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Calisanlar.zul (all employees) and Calisanlarim.zul (the supervisor's employees), both through EmpRenderer. */
public class EmployeeListsIT extends UiTestBase {

	private static final String[] SEEDED = {"10001", "20001", "30001", "30002", "30003", "40001"};
	/**
	 * Seeded from the clock in seconds, modulo 1,000,000, so runs at different times start from
	 * different ids; static, so every test in one run draws from the same counter.
	 */
	private static long next = System.currentTimeMillis() / 1000 % 1000000;

	/** A new employee id for this run: "7" + six digits, holding no seeded id (nor "3000", searched below). */
	private static String newId() {
		// Tries ids in turn until one passes, e.g. next 300012 gives "7300012", skipped because it
		// holds "3000", and then "7300013", also skipped, and so on.
		while (true) {
			String id = String.format("7%06d", next++ % 1000000);
			if (Arrays.stream(SEEDED).noneMatch(id::contains) && !id.contains("00000") && !id.contains("3000"))
				return id;
		}
	}

	/** The texts of one cell (0 = Sec, 2 = employee id, 3 = name, -1 = modify date) in every row of the grid. */
	@SuppressWarnings("unchecked")
	private List<String> column(String grid, int cell) {
		// jQuery's eq counts negative indexes from the end, so -1 is the last cell and -2 the one
		// before it.
		return (List<String>) js("var c = arguments[1]; return jq('$' + arguments[0]).find('.z-row').toArray()"
				+ ".map(function(r){return jq(r).children('td').eq(c)[0].innerText.trim();})", grid, cell);
	}

	private boolean zkError() {
		// True while any ZK error box or message box is in the page.
		return Boolean.TRUE.equals(js("return jq('.z-error, .z-messagebox-window').length > 0"));
	}

	private void closeAlert() {
		js("jq('.z-messagebox-window .z-button')[0].click()");
		waitZk();
	}

	/** Fills the add window with the fields the list shows and presses OK. */
	private void addEmployee(String id, String name, String surname) {
		click("add");
		type("empIdAdd", id);
		type("nameAdd", name);
		type("surnameAdd", surname);
		// Fixed values that later tests read back from the grid, e.g. Erkek and Izmir.
		type("cinsiyetAdd", "Erkek");
		type("maritalstatusidAdd", "B");
		type("positionidAdd", "P30");
		type("supervisoridAdd", "99999");
		type("locationAdd", "Izmir");
		click("okAdd");
		// Waiting for the success text before closing keeps the next action from running before
		// the save has finished.
		waitUntil(() -> "Bilgiler basariyla kaydedilmistir.".equals(alertText()));
		closeAlert();
	}

	/** Opens the search window, presses Temizle, types the given (field, text) pairs and presses OK. */
	private void search(String... fieldsAndTexts) {
		click("search");
		// Clearing first stops values of an earlier search from carrying over; with no arguments
		// the search runs with every field empty.
		click("clearSearch");
		for (int i = 0; i < fieldsAndTexts.length; i += 2)
			type(fieldsAndTexts[i], fieldsAndTexts[i + 1]);
		click("okSearch");
	}

	/** Clicks a button by script (sort buttons of far columns lie outside the grid's scrolled view). */
	private void press(String id) {
		js("arguments[0].click()", byId(id));
		waitZk();
	}

	/** Clicks "Sec" in the row of this employee id: ozluk.zul opens with that employee. */
	private void sec(String grid, String rowText) {
		// rowText is written into the script as a quoted literal because inside the filter
		// callback arguments refers to the callback's own arguments; the row is matched by
		// substring, but the wait needs the exact id in the employee id box.
		js("jq('$' + arguments[0]).find('.z-row').filter(function(){return this.innerText.indexOf(arguments[1]) >= 0;})"
				.replace("arguments[1]", "'" + rowText + "'") + ".find('button')[0].click()", grid);
		new org.openqa.selenium.support.ui.WebDriverWait(driver, java.time.Duration.ofSeconds(60))
				.until(d -> d.getCurrentUrl().endsWith("/ozluk.zul"));
		waitUntil(() -> rowText.equals(value("employeeid")));
	}

	/** The input of the editor's line k (0 = employee id, 1 = name, ...) in the open Düzenle window. */
	private org.openqa.selenium.WebElement editInput(int k) {
		// Lines are counted among the hlayouts of the visible highlighted window, the editor on
		// top.
		return (org.openqa.selenium.WebElement) js("return jq('.z-window-highlighted:visible .z-hlayout').eq(arguments[0]).find('input')[0]", k);
	}

	/** Ticks or unticks a checkbox of the open search window. */
	private void tick(String id) {
		js("jq('$' + arguments[0]).find('input')[0].click()", id);
		waitZk();
	}

	private void clickEditorButton(String label) {
		// The label is written into the script as a literal for the same reason as in sec.
		js("jq('.z-window-highlighted:visible button').filter(function(){return this.innerText.trim()==arguments[0];})[0].click()".replace("arguments[0]", "'" + label + "'"));
		waitZk();
	}

	@Test
	public void allEmployeesArePagedAndSorted() {
		login(HR, HR_PASSWORD);
		open("/Calisanlar.zul");
		assertTrue(column("calisanlar", 2).containsAll(Arrays.asList(SEEDED)));
		assertEquals("Ayşe", column("calisanlar", 3).get(0));
		// Adds employees until the pager shows a second page, at most ten; with ten rows a page,
		// an eleventh employee is enough.
		for (int i = 0; i < 10 && text("pageNo").trim().equals("/ 1"); i++) // a second page needs more than ten employees
			addEmployee(newId(), "Sayfa", "Doldur");
		assertNotEquals("/ 1", text("pageNo").trim());
		List<String> first = column("calisanlar", 2);
		assertEquals(10, first.size());
		click("right");
		assertEquals("2", value("footer"));
		assertNotEquals(first, column("calisanlar", 2));
		click("left");
		assertEquals(first, column("calisanlar", 2));
		// The last page number is read from the "/ n" label.
		String last = text("pageNo").replace("/", "").trim();
		type("footer", last); // a typed page number goes before stepping
		click("right");
		assertEquals(last, value("footer"));
		assertNotEquals(first, column("calisanlar", 2));

		click("sortAscEmpIdUnClicked");
		assertTrue(visible("sortAscEmpIdClicked"));
		// Ascending by id starts with 10001, the lowest seeded id.
		assertEquals("10001", column("calisanlar", 2).get(0));
		click("sortAscEmpIdClicked");
		assertTrue(visible("sortDescEmpId"));
		List<String> desc = column("calisanlar", 2);
		List<String> sorted = new ArrayList<>(desc);
		// The descending column must equal its own copy sorted in reverse string order.
		sorted.sort(Collections.reverseOrder());
		assertEquals(sorted, desc);
		assertNotEquals("10001", desc.get(0));
		// The third press returns to ascending order.
		click("sortDescEmpId");
		assertEquals("10001", column("calisanlar", 2).get(0));
	}

	@Test
	public void createdByAndModifiedBySortsListTheEmployees() {
		login(HR, HR_PASSWORD);
		open("/Calisanlar.zul");
		int rows = column("calisanlar", 2).size();
		// The created-by and modified-by sorts may leave rows in any order, so only the row count
		// and the absence of an error box are checked.
		press("sortAscCrByUnClicked");
		assertEquals(rows, column("calisanlar", 2).size());
		press("sortAscCrByClicked");
		assertEquals(rows, column("calisanlar", 2).size());
		press("sortAscMoByUnClicked");
		assertEquals(rows, column("calisanlar", 2).size());
		press("sortAscMoByClicked");
		assertEquals(rows, column("calisanlar", 2).size());
		assertTrue(visible("sortDescMoBy"));
		assertTrue(!zkError());
	}

	@Test
	public void searchFiltersRowsAndPageCount() {
		login(HR, HR_PASSWORD);
		open("/Calisanlar.zul");
		List<String> all = column("calisanlar", 2);
		String pages = text("pageNo");
		search("surnameSearch", "Kaya");
		assertEquals(Arrays.asList("30001"), column("calisanlar", 2));
		assertEquals("/ 1", text("pageNo").trim());
		// "3000" matches the ids of exactly 30001, 30002 and 30003, which is why newId never makes
		// an id holding it.
		search("empIdSearch", "3000");
		assertEquals(Arrays.asList("30001", "30002", "30003"), column("calisanlar", 2));
		assertEquals("/ 1", text("pageNo").trim());
		search(); // an empty search changes nothing
		assertEquals(all, column("calisanlar", 2));
		assertEquals(pages, text("pageNo"));
		search("emailSearch", "ali.kaya");
		assertEquals(Arrays.asList("30001"), column("calisanlar", 2));
		search("identitySearch", "55555555550");
		assertEquals(Arrays.asList("30003"), column("calisanlar", 2));
		search("surnameSearch", "Yok Boyle");
		// With no rows the pager stays on page 1 and no error box appears.
		click("left"); // no page to go back to
		assertEquals(0, rows("calisanlar").size());
		assertEquals("1", value("footer"));
		assertTrue(!zkError());
		search("empIdSearch", "3000");
		click("search");
		tick("confirmationSearch"); // 30003 is not confirmed
		click("okSearch");
		assertEquals(Arrays.asList("30001", "30002"), column("calisanlar", 2));
	}

	@Test
	public void addWindowCreatesEmployeesOneAfterAnother() {
		login(HR, HR_PASSWORD);
		open("/Calisanlar.zul");
		// The surname is derived from a, which no other test uses, so the search finds just these
		// two rows, in the order they were added.
		String a = newId(), b = newId(), surname = "Ekli" + a;
		addEmployee(a, "Birinci", surname);
		addEmployee(b, "Ikinci", surname);
		search("surnameSearch", surname);
		assertEquals(Arrays.asList(a, b), column("calisanlar", 2));
		assertEquals(Arrays.asList("Birinci", "Ikinci"), column("calisanlar", 3));
		assertTrue(rows("calisanlar").get(0).contains("Erkek"));
		assertTrue(rows("calisanlar").get(0).contains("Izmir"));
	}

	@Test
	public void editorShowsTheRowAndSavesTheChange() throws Exception {
		login(HR, HR_PASSWORD);
		open("/Calisanlar.zul");
		clickInRow("calisanlar", "30002", "Düzenle");
		assertEquals("30002", editInput(0).getAttribute("value"));
		assertEquals("Zeynep", editInput(1).getAttribute("value"));
		clickEditorButton("İptal");

		String id = newId(), surname = "Duzen" + id;
		addEmployee(id, "Eski", surname);
		// Clearing the modifier and date makes the row look like a seeded one, whose modified-by
		// cell (-2) is empty until the edit below.
		sql("UPDATE tbl_employee SET modified_by = NULL, modifydate = NULL WHERE employeeid = '" + id + "'"); // as seeded
		search("surnameSearch", surname);
		assertEquals(Arrays.asList(""), column("calisanlar", -2));
		clickInRow("calisanlar", id, "Düzenle");
		assertEquals("Eski", editInput(1).getAttribute("value"));
		editInput(1).clear();
		editInput(1).sendKeys("Yeni", org.openqa.selenium.Keys.TAB);
		waitZk();
		clickEditorButton("OK");
		assertEquals(Arrays.asList("Yeni"), column("calisanlar", 3));
		// Today's date in Turkish long form, as the grid shows the modify date; after the edit the
		// modifier is the logged-in HR user, Ayşe Yılmaz.
		String today = new java.text.SimpleDateFormat("dd MMMM yyyy", new java.util.Locale("TR")).format(new java.util.Date());
		assertEquals(Arrays.asList("Ayşe Yılmaz", today), Arrays.asList(column("calisanlar", -2).get(0), column("calisanlar", -1).get(0)));

		// Reloading the page shows the change was saved, not only drawn in the grid.
		open("/Calisanlar.zul");
		search("surnameSearch", surname);
		assertEquals(Arrays.asList("Yeni"), column("calisanlar", 3));
		assertEquals(Arrays.asList("Ayşe Yılmaz", today), Arrays.asList(column("calisanlar", -2).get(0), column("calisanlar", -1).get(0)));
		assertTrue(rows("calisanlar").get(0).contains("Izmir"));

		String other = newId(); // a second editor opened over the first leaves the first on its own row
		addEmployee(other, "Diger", surname);
		search("surnameSearch", surname);
		clickInRow("calisanlar", id, "Düzenle");
		editInput(1).clear();
		editInput(1).sendKeys("Son", org.openqa.selenium.Keys.TAB);
		waitZk();
		// Presses the second button of the other row, which opens its editor over the first.
		js("jq('$calisanlar').find('.z-row').filter(function(){return this.innerText.indexOf('" + other + "') >= 0;}).find('button')[1].click()");
		waitZk();
		clickEditorButton("OK");
		clickEditorButton("İptal");
		open("/Calisanlar.zul");
		search("surnameSearch", surname);
		assertEquals(Arrays.asList("Son", "Diger"), column("calisanlar", 3));
	}

	@Test
	public void newEmployeeFileShowsHisOwnDataAndEmptySections() throws Exception {
		login(HR, HR_PASSWORD);
		open("/Calisanlar.zul");
		String id = newId(), surname = "Dosya" + id;
		addEmployee(id, "Yeni", surname); // no login user, no education row, supervisor 99999 is no employee
		login(HR, HR_PASSWORD);
		open("/Calisanlar.zul");
		search("surnameSearch", surname);
		sec("calisanlar", id);
		assertEquals("Yeni", value("adi"));
		assertEquals("", value("yoneticiadi"));
		for (String page : new String[] {"egitimsayfa", "issayfa", "dilSayfa", "projeSayfa", "sertifikaSayfa", "tekBilgiSayfa",
				"egitimlerSayfaNo", "masrafSayfa", "acilSayfa"})
			assertEquals(page, "0/0", value(page));
		type("kurumadi", "Okul " + id);
		click("egitimkaydet");
		// One saved education row makes the section read "1/1" and adds one row in the table.
		assertEquals("1/1", value("egitimsayfa"));
		assertEquals(1, count("SELECT COUNT(*) FROM tbl_employee_education WHERE employee_id = '" + id + "'"));
		// Stepping to another employee and back reloads the file, which must still show the saved
		// education.
		click("ozlukGeri");
		assertNotEquals(id, value("employeeid"));
		assertNotEquals("Okul " + id, value("kurumadi"));
		click("ozlukIleri");
		assertEquals(id, value("employeeid"));
		assertEquals("Yeni", value("adi"));
		assertEquals("Okul " + id, value("kurumadi"));
	}

	@Test
	public void secOpensTheEmployeeFile() {
		login(HR, HR_PASSWORD);
		open("/Calisanlar.zul");
		sec("calisanlar", "30002");

		login(SUPERVISOR, SUPERVISOR_PASSWORD);
		open("/Calisanlarim.zul");
		sec("calisanlarim", "30003");
	}

	@Test
	public void supervisorListsSortsAndFiltersOwnEmployees() {
		login(SUPERVISOR, SUPERVISOR_PASSWORD);
		open("/Calisanlarim.zul");
		// The supervisor's page lists only his three employees, in id order.
		assertEquals(Arrays.asList("30001", "30002", "30003"), column("calisanlarim", 2));
		assertEquals("/ 1", text("pageNo").trim());
		click("sortAscNameUnClicked");
		assertEquals(Arrays.asList("Ali", "Emre", "Zeynep"), column("calisanlarim", 3));
		click("sortAscNameClicked");
		assertEquals(Arrays.asList("Zeynep", "Emre", "Ali"), column("calisanlarim", 3));

		search("surnameSearch", "Kaya");
		assertEquals(Arrays.asList("30001"), column("calisanlarim", 2));
		search("surnameSearch", "", "empIdSearch", HR); // not one of the supervisor's employees
		assertEquals(0, column("calisanlarim", 2).size());
		search("empIdSearch", ""); // this window has no Temizle handler: empty the field by hand
		assertEquals(Arrays.asList("30002", "30003", "30001"), column("calisanlarim", 2)); // still by name, descending

		clickInRow("calisanlarim", "30003", "Düzenle");
		assertEquals("Emre", editInput(1).getAttribute("value"));
		clickEditorButton("İptal");
		click("search");
		tick("confirmationSearch"); // 30003 is not confirmed
		click("okSearch");
		assertEquals(Arrays.asList("30002", "30001"), column("calisanlarim", 2));
	}

	@Test
	public void myEmployeesShowFindAndEditAnEmployeeWithEmptyFields() throws Exception {
		String id = newId(), surname = "Bos" + id;
		// Only the id, name, surname and arbisrecord are filled, so the other fields stay empty.
		sql("INSERT INTO tbl_employee (employeeid, name, surname, arbisrecord) VALUES ('" + id + "', 'Bos', '" + surname
				+ "', 0)"); // no gender, marital status, driving licence, military service nor confirmation
		try {
			login(HR, HR_PASSWORD);
			open("/Calisanlarim.zul");
			search("surnameSearch", surname); // the empty comboboxes filter nothing
			assertEquals(Arrays.asList(id), column("calisanlarim", 2));
			assertEquals(Arrays.asList(""), column("calisanlarim", 5));
			clickInRow("calisanlarim", id, "Düzenle");
			assertEquals("Bos", editInput(1).getAttribute("value"));
			clickEditorButton("İptal");
		} finally {
			// The row is removed even if an assertion fails, so the next run starts without it.
			sql("DELETE FROM tbl_employee WHERE employeeid = '" + id + "'");
		}
	}
}
