package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import java.util.List;

import org.junit.Test;

/** The employee responsibility / competence reports (menu tc24, tc25): the staff's rows, ten a page. */
public class EmployeeRespCompReportsIT extends UiTestBase {

	/**
	 * Expects the supervisor's menu to hold cell tc24, which opens the responsibilities report.
	 */
	@Test
	public void responsibilitiesOfTheStaff() throws Exception {
		login(SUPERVISOR, SUPERVISOR_PASSWORD);
		click("tc24");
		waitUntil(() -> driver.getCurrentUrl().endsWith("/Calisan_Sorumluluklari.zul"));
		checkPages("tbl_pes_employee_resp");
		assertTrue(rows("egitimBilgileri").get(0).matches("30001\\s+Ali Kaya\\s+Kod geliştirme\\s+1\\s+15 Ocak 2025\\s*"));
	}

	@Test
	public void competencesOfTheStaff() throws Exception {
		login(SUPERVISOR, SUPERVISOR_PASSWORD);
		click("tc25");
		waitUntil(() -> driver.getCurrentUrl().endsWith("/Calisan_Yetkinlikleri.zul"));
		checkPages("tbl_pes_employee_comp");
		List<String> rows = rows("egitimBilgileri");
		assertTrue(rows.get(0).matches("30001\\s+Ali Kaya\\s+Analitik düşünme\\s+1\\s+15 Ocak 2025\\s*"));
		assertTrue(rows.get(1).startsWith("30002"));
	}

	/** The page shows the first ten of the staff's rows and the page count; right goes on to the next page, also from an empty page box. */
	private void checkPages(String table) throws Exception {
		// The expected row and page counts come from the database, so adding seed rows for these
		// three ids needs no change here.
		int count = count("SELECT COUNT(*) FROM " + table + " WHERE employee_id IN ('30001', '30002', '30003')");
		// Ceiling division: 0 rows give 0 pages, 10 give 1, and 11 give 2.
		int pages = (count + 9) / 10;
		assertEquals(Math.min(10, count), rows("egitimBilgileri").size());
		assertEquals("/ " + pages, text("pageNo").trim());
		assertEquals("1", value("footer"));
		click("right");
		assertEquals(pages > 1 ? "2" : "1", value("footer"));
		// With one page, right stays on page 1 with the same rows. Otherwise page 2 holds count -
		// 10 rows, at most ten; for example, 13 rows leave 3.
		assertEquals(Math.min(10, pages > 1 ? count - 10 : count), rows("egitimBilgileri").size());
		// Goes back to page 1 so the empty-box step starts from a known page.
		click("left");
		assertEquals("1", value("footer"));
		type("footer", ""); // an empty page box counts as the page shown
		click("right");
		assertEquals(pages > 1 ? "2" : "1", value("footer"));
	}
}
