/*
 * Browser tests of the education, work experience, language and project reports. The filter helper
 * opens the search window, types id/value pairs and presses ok; the window keeps earlier values
 * between uses, so tests that filter twice build on the previous filter unless they clear or
 * overwrite fields. Two tests write their own data, education rows through ozluk.zul and a project
 * row through SQL, and read it back in the reports.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.WebDriverWait;

/** The education, work experience, language and project reports (pdm): list, filter window, paging, sorting, "sec". */
public class EducationWorkLanguageProjectReportsIT extends UiTestBase {

	/** Opens the filter window, types the given id/value pairs into it and presses ok. */
	private void filter(String... idValues) {
		click("search");
		// Arguments go in pairs, field id then text; an odd count makes the last idValues[i + 1]
		// read past the array.
		for (int i = 0; i < idValues.length; i += 2)
			type(idValues[i], idValues[i + 1]);
		click("ok");
	}

	private static void assertEveryRow(List<String> rows, String text) {
		// Also fails on an empty list, so a filter matching nothing cannot pass the per-row check.
		assertFalse(rows.isEmpty());
		for (String row : rows)
			assertTrue(row, row.contains(text));
	}

	@Test
	public void educationFilterNarrowsRowsAndPageCountClearAndCancel() {
		login(HR, HR_PASSWORD);
		open("/Egitim_Bilgileri.zul");
		assertFalse(value("pageNo").contains("/ 1"));
		// Institution "I5A Okulu 07" and level Lise leave a single row, the one of 40001, so the
		// page count drops to "/ 1".
		filter("institution", "I5A Okulu 07", "degreeid", "Lise");
		List<String> rows = rows("egitimBilgileri");
		assertEquals(1, rows.size());
		assertTrue(rows.get(0), rows.get(0).contains("40001") && rows.get(0).contains("Lise"));
		assertTrue(value("pageNo"), value("pageNo").contains("/ 1"));
		assertFalse(visible("modal"));

		click("search");
		assertEquals("I5A Okulu 07", value("institution"));
		click("clear");
		assertEquals("", value("institution"));
		// Both fields are emptied by clear; the degree value is trimmed before comparing.
		assertEquals("", value("degreeid").trim());
		click("cancel");
		assertFalse(visible("modal"));
	}

	@Test
	public void educationPagingAndSorting() {
		login(HR, HR_PASSWORD);
		open("/Egitim_Bilgileri.zul");
		// "I5A Okulu" matches eleven rows: ten on page 1 and one, "I5A Okulu 11", on page 2.
		filter("institution", "I5A Okulu");
		assertTrue(value("pageNo"), value("pageNo").contains("/ 2"));
		assertEquals(10, rows("egitimBilgileri").size());
		click("right");
		assertEquals("2", value("footer"));
		List<String> last = rows("egitimBilgileri");
		assertEquals(1, last.size());
		assertTrue(last.get(0).contains("I5A Okulu 11"));
		// Stepping wraps both ways: right from page 2 goes to page 1, left from page 1 back to
		// page 2.
		click("right");
		assertEquals("1", value("footer"));
		click("left");
		assertEquals("2", value("footer"));
		type("footer", "1");
		click("left");
		assertEquals("1", value("footer"));
		assertEquals(10, rows("egitimBilgileri").size());

		// Each column cycles through three buttons: unclicked sorts ascending, clicked sorts
		// descending, and sortDesc returns to ascending, so the first row goes 01, 11, 01.
		click("sortAscInsUnClicked");
		assertTrue(rows("egitimBilgileri").get(0).contains("I5A Okulu 01"));
		click("sortAscInsClicked");
		assertTrue(rows("egitimBilgileri").get(0).contains("I5A Okulu 11"));
		assertTrue(visible("sortDescIns"));
		click("sortDescIns");
		assertTrue(rows("egitimBilgileri").get(0).contains("I5A Okulu 01"));
		// Sorting by entry date twice puts "I5A Okulu 11" first and hides the institution's
		// descending button, so only the active column shows its sort state.
		click("sortAscEntDateUnClicked");
		click("sortAscEntDateClicked");
		assertTrue(rows("egitimBilgileri").get(0).contains("I5A Okulu 11"));
		assertFalse(visible("sortDescIns"));
	}

	@Test
	public void educationLevelPickedOnOzlukShowsInTheReport() {
		login(HR, HR_PASSWORD);
		open("/ozluk.zul");
		// The clock makes the school name unique, so the filter below finds only this run's two
		// rows.
		String school = "Seviye " + System.currentTimeMillis();
		click("egitimyeni");
		type("kurumadi", school + " Yok"); // no level, no entrance date
		click("egitimkaydet");
		click("egitimyeni");
		type("kurumadi", school);
		// The combobox is opened by its button and waitZk lets its items render before the script
		// walks them.
		js("jq('$egitimseviye').find('.z-combobox-button')[0].click()");
		waitZk();
		js("var w = zk.Widget.$(jq('$egitimseviye')[0]);" // the item the user reads as "Lisans"
				+ "for (var c = w.firstChild; c; c = c.nextSibling) if (c.getDescription() == 'Lisans') return c.$n().click(); throw 'no Lisans';");
		waitZk();
		click("egitimkaydet");
		open("/Egitim_Bilgileri.zul");
		filter("institution", school);
		assertEquals(2, rows("egitimBilgileri").size());
		// filter does not press clear, so this search keeps the school name and adds level Lisans,
		// leaving only the row that has a level.
		filter("degreeid", "Lisans");
		List<String> rows = rows("egitimBilgileri");
		assertEquals(1, rows.size());
		assertTrue(rows.get(0), rows.get(0).contains("Lisans") && !rows.get(0).contains("Yok"));
	}

	@Test
	public void projectsSortByNumberStartDateAndNotes() throws Exception {
		// INSERT IGNORE with the fixed id 99 lets reruns pass when the row already exists.
		sql("INSERT IGNORE INTO tbl_employee_projects (id, employee_id, projectid, name, start, position, completed, tubitak, confirmation, notes)"
				+ " VALUES (99, '40001', '99', 'Sira Projesi', '2010-01-01', 'Test', 'Hayır', 0, 0, 'Sira notu')");
		login(HR, HR_PASSWORD);
		open("/Projeler.zul");
		click("sortAscProjIdUnClicked");
		List<String> rows = rows("projeler");
		assertTrue(rows.get(rows.size() - 1).contains("Sira Projesi")); // code "99" after "106", though its row id is the lowest
		// Its 2010 start date puts the project first in ascending order and not first when the
		// order is reversed.
		click("sortAscStartDateUnClicked");
		assertTrue(rows("projeler").get(0).contains("Sira Projesi"));
		click("sortAscStartDateClicked");
		assertFalse(rows("projeler").get(0).contains("Sira Projesi"));
		// By notes it is not first ascending but first descending.
		click("sortAscNotesUnClicked");
		assertFalse(rows("projeler").get(0).contains("Sira Projesi"));
		click("sortAscNotesClicked");
		assertTrue(rows("projeler").get(0).contains("Sira Projesi"));
	}

	@Test
	public void workExperienceFiltersByWorkPlace() {
		login(HR, HR_PASSWORD);
		open("/Is_Tecrubeleri.zul");
		// Work place Ankara with confirmation Hayir must list 30002 and not 30001.
		filter("workPlace", "Ankara", "confirmation", "Hayir");
		List<String> rows = rows("isTecrube");
		assertEveryRow(rows, "Ankara");
		assertTrue(String.join("|", rows), String.join("|", rows).contains("30002"));
		assertFalse(String.join("|", rows).contains("30001"));
	}

	@Test
	public void supervisorSeesOnlyOwnStaffInLanguages() {
		login(SUPERVISOR, SUPERVISOR_PASSWORD);
		open("/Diller.zul");
		String all = String.join("|", rows("diller"));
		assertTrue(all, all.contains("30001") && all.contains("30002") && all.contains("30003"));
		assertFalse(all, all.contains(HR) || all.contains(SUPERVISOR) || all.contains("40001"));
		filter("nativeLang", "Evet");
		all = String.join("|", rows("diller"));
		assertTrue(all, all.contains("30003") && !all.contains("30002"));
		// The window keeps nativeLang Evet from the last filter, so it is overwritten with a blank
		// while filtering by HR's id, which matches none of the supervisor's staff.
		filter("nativeLang", " ", "empId", HR);
		assertTrue(rows("diller").isEmpty());
	}

	@Test
	public void projectsFilterByPositionAndSecOpensPersonnelFile() {
		login(HR, HR_PASSWORD);
		open("/Projeler.zul");
		filter("position", "Analist");
		List<String> rows = rows("projeler");
		assertEveryRow(rows, "Analist");
		assertFalse(String.join("|", rows).contains("Bordro"));
		click("search");
		// A typed id is emptied by clear, and cancel closes the window without changing the list.
		type("id", "104");
		click("clear");
		assertEquals("", value("id"));
		click("cancel");
		((WebElement) js("return jq('$projeler').find('.z-row').toArray().filter(function(r){return r.innerText.indexOf('Veri Ambar') >= 0;})"
				+ ".map(function(r){return jq(r).find('button')[0];})[0]")).click();
		// The button clicked above is the first one in the 'Veri Ambar' row, which belongs to
		// 30002; the test waits for ozluk.zul and then for that id.
		new WebDriverWait(driver, Duration.ofSeconds(60)).until(d -> d.getCurrentUrl().contains("/ozluk.zul"));
		waitUntil(() -> "30002".equals(value("employeeid")));
	}
}
