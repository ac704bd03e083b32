/*
 * Browser tests, through UiTestBase, of five report grids: each test logs in, opens a page, reads
 * rows and cells with jQuery scripts run in the page, works the sort buttons, the filter window
 * and the pager, and ends by pressing a row's button to open ozluk.zul on that row's employee. The
 * class setup adds tagged rows to two tables and the teardown deletes them by the same tags. The
 * paging test derives the expected page count from a live COUNT of the table, so it holds for
 * whatever rows the database has.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.support.ui.WebDriverWait;

/** The certificate, technical skill, training, cost-centre and emergency-contact report pages. */
public class CertificateSkillTrainingCostEmergencyReportsIT extends UiTestBase {

	/** Five extra rows of the inactive employee 40001 give the cost-centre and emergency reports a second page. */
	@BeforeClass
	public static void addPagingRows() throws Exception {
		// Deleting first clears tagged rows left by a run that stopped before teardown, so exactly
		// five extra rows exist.
		removePagingRows();
		// repeat(4) plus one final tuple gives five value tuples with no trailing comma; the
		// emergency insert is built the same way.
		sql("INSERT INTO tbl_employee_cost_center (employee_id, cost_center_id, weight, confirmation, notes) VALUES "
				+ "('40001','MY900','10',0,'i5b-paging'),".repeat(4) + "('40001','MY900','10',0,'i5b-paging')");
		sql("INSERT INTO tbl_employee_emergency_call (employee_id, name, surname, relation_to, phone) VALUES "
				+ "('40001','I5b','Sayfa','Komşu','5550000000'),".repeat(4) + "('40001','I5b','Sayfa','Komşu','5550000000')");
	}

	@AfterClass
	public static void removePagingRows() throws Exception {
		// The deletes match the tags written by the inserts: notes 'i5b-paging', and name I5b with
		// surname Sayfa; changing one side alone leaves rows behind.
		sql("DELETE FROM tbl_employee_cost_center WHERE notes = 'i5b-paging'");
		sql("DELETE FROM tbl_employee_emergency_call WHERE name = 'I5b' AND surname = 'Sayfa'");
	}

	@Test
	public void certificatesAreSortedFilteredAndOpenTheEmployee() {
		login(HR, HR_PASSWORD);
		open("/Sertifikalar.zul");
		assertTrue(rows("sertifikalar").size() >= 6);
		assertTrue(String.join("\n", rows("sertifikalar")).contains("Ayşe Yılmaz"));

		click("sortAscEmpIdUnClicked");
		List<String> ids = cells("sertifikalar", 1);
		assertTrue(visible("sortAscEmpIdClicked"));
		// Only the first and last ids are compared, as strings, so this checks the ends of the
		// list, not every pair.
		assertTrue(ids.get(0).compareTo(ids.get(ids.size() - 1)) < 0);
		click("sortAscEmpIdClicked");
		ids = cells("sertifikalar", 1);
		assertTrue(visible("sortDescEmpId"));
		assertTrue(ids.get(0).compareTo(ids.get(ids.size() - 1)) > 0);

		click("search");
		assertTrue(visible("modal"));
		// Provider "racl" with confirmation Evet narrows the list to one certificate, Ali Kaya's
		// Java SE 11 Developer, on a single page.
		type("provider", "racl");
		type("confirmation", "Evet");
		click("ok");
		assertFalse(visible("modal"));
		assertEquals(1, rows("sertifikalar").size());
		assertTrue(rows("sertifikalar").get(0).contains("Java SE 11 Developer"));
		assertTrue(rows("sertifikalar").get(0).contains("Ali Kaya"));
		assertEquals("/ 1", text("pageNo").trim());

		// The reopened window still holds the last filter; clearing the field and cancelling must
		// not rerun the search, so the one row stays.
		click("search");
		assertEquals("racl", value("provider"));
		click("clear");
		assertEquals("", value("provider"));
		click("cancel");
		assertFalse(visible("modal"));
		assertEquals(1, rows("sertifikalar").size());

		openEmployee("sertifikalar", "Java SE 11");
	}

	@Test
	public void supervisorSeesOnlyHisEmployeesSkillsAndFiltersThem() {
		login(SUPERVISOR, SUPERVISOR_PASSWORD);
		open("/Teknik_Bilgiler.zul");
		List<String> ids = cells("teknikbilgiler", 1);
		assertTrue(ids.size() >= 3);
		// Every id must match 3000[1-3], the supervisor's three employees.
		for (String id : ids)
			assertTrue(id, id.matches("3000[123]"));

		click("search");
		type("nameid", "Selen");
		type("confirmation", "Hayir");
		click("ok");
		assertEquals(1, rows("teknikbilgiler").size());
		assertTrue(rows("teknikbilgiler").get(0).contains("Emre Şahin"));

		click("search");
		click("clear");
		// 10001 is not the supervisor's employee, so filtering on it gives zero rows.
		type("empId", "10001");
		click("ok");
		assertEquals(0, rows("teknikbilgiler").size());

		// An empty filter brings the rows back, so openEmployee can find the Selenium row.
		click("search");
		click("clear");
		click("ok");
		openEmployee("teknikbilgiler", "Selenium");
	}

	@Test
	public void trainingsFilterByStartDate() {
		login(HR, HR_PASSWORD);
		open("/Egitimler.zul");
		assertTrue(rows("egitimler").size() >= 6);

		click("search");
		// The date is typed as the date box reads it and shown in the grid in Turkish long form,
		// "12 Nisan 2021".
		type("start", "Apr 12, 2021");
		click("ok");
		assertEquals(1, rows("egitimler").size());
		assertTrue(rows("egitimler").get(0).contains("Spring Boot"));
		assertTrue(rows("egitimler").get(0).contains("12 Nisan 2021"));

		openEmployee("egitimler", "Spring Boot");
	}

	@Test
	public void costCentresOpenFromTheMenuAndPage() throws Exception {
		menuReportPages("tc22", "/Masraf_Yerleri.zul", "masrafYeri", "tbl_employee_cost_center");
	}

	@Test
	public void emergencyContactsOpenFromTheMenuAndPage() throws Exception {
		menuReportPages("tc23", "/Acil_Durum_Kisileri.zul", "emergencyCall", "tbl_employee_emergency_call");
	}

	/**
	 * Opens a report from a menu cell and checks its pager against the table: ten rows a page,
	 * pages = ceil(total / 10) as (total + 9) / 10, e.g. 23 rows give 32 / 10 = 3 pages.
	 */
	private void menuReportPages(String cell, String page, String grid, String table) throws Exception {
		login(HR, HR_PASSWORD);
		click(cell);
		waitUntil(() -> driver.getCurrentUrl().contains(page));
		waitZk();
		int total = count("SELECT COUNT(*) FROM " + table), pages = (total + 9) / 10;
		assertEquals("/ " + pages, text("pageNo").trim());
		assertEquals(10, rows(grid).size());
		assertTrue(String.join("\n", rows(grid)).contains("Ayşe Yılmaz"));

		click("right");
		assertEquals("2", value("footer"));
		// Page 2 holds total - 10 rows when it is the last page, else a full ten; e.g. 15 rows
		// give 2 pages and 5 rows on page 2.
		assertEquals(pages == 2 ? total - 10 : 10, rows(grid).size());
		// From page 2 the first left goes to page 1 and the second wraps to the last page, e.g. 2,
		// 1, 3 with three pages.
		click("left");
		click("left");
		assertEquals(String.valueOf(pages), value("footer"));
		type("footer", ""); // an empty page box counts as the page shown
		// From the last page shown, right wraps around to page 1.
		click("right");
		assertEquals("1", value("footer"));

		// indexOf("") is 0 for any text, so an empty rowText picks the first row.
		openEmployee(grid, "");
	}

	/** "sec" on the (first) row holding this text opens ozluk.zul with the employee of that row. */
	private void openEmployee(String grid, String rowText) {
		// Picks the first row containing the text, clicks its first button and returns the row's
		// text, so the wait below can check that the opened employee id appears in that row.
		String row = (String) js("var t = arguments[1], r = jq('$' + arguments[0]).find('.z-row').toArray().filter(function(r){return r.innerText.indexOf(t) >= 0;})[0];"
				+ "jq(r).find('button')[0].click(); return r.innerText;", grid, rowText);
		// Waits up to 60 seconds for the switch to ozluk.zul, then until its employee id box is
		// filled and found in the row's text.
		new WebDriverWait(driver, Duration.ofSeconds(60)).until(d -> d.getCurrentUrl().contains("/ozluk.zul"));
		waitUntil(() -> !value("employeeid").isEmpty() && row.contains(value("employeeid")));
	}

	/** The text of cell n of each row of a grid. */
	private List<String> cells(String grid, int n) {
		// n indexes the row's DOM cells, so cell 1 is the second column.
		@SuppressWarnings("unchecked")
		List<String> texts = (List<String>) js("var n = arguments[1]; return jq('$' + arguments[0]).find('.z-row').toArray()"
				+ ".map(function(r){return r.cells[n].innerText.trim();})", grid, n);
		return new ArrayList<>(texts);
	}
}
