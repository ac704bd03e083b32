/*
 * Checks the HR pages for evaluation types, project aims and evaluation forms through their add,
 * search, sort and paging controls. Added titles and aims carry a run stamp, so searches find just
 * this run's rows among those left by earlier runs; the added rows are not removed. Each add ends
 * in a message box that closeAlert clicks away before the page is used again.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** Degerlendirme_Formu, Degerlendirme_Turu and Proje_Amaclari: list, add, filter, sort, page. */
public class EvaluationFormTypeProjectAimIT extends UiTestBase {

	/**
	 * The current time in base 36 gives a short stamp, distinct per run, to append to titles and
	 * aims.
	 */
	private final String run = Long.toString(System.currentTimeMillis(), 36);

	private void closeAlert() {
		// Clicks the first button of the message box.
		js("jq('.z-messagebox-window .z-button')[0].click()");
		waitZk();
	}

	private void addType(String title) {
		click("add");
		type("sequenceAdd", "9");
		type("titleAdd", title);
		type("descriptionAdd", "Deneme açıklaması");
		type("reportTypeAdd", "Çalışan");
		click("okAdd");
		// alertText can be null until the box opens, so the test waits for it before reading it.
		waitUntil(() -> alertText() != null);
		assertTrue(alertText().contains("Kayedilmi"));
		closeAlert();
	}

	@Test
	public void evaluationTypeIsAddedAndFound() {
		login(HR, HR_PASSWORD);
		open("/Degerlendirme_Turu.zul");
		addType("Tür " + run);
		click("search");
		type("titleSearch", "Tür " + run);
		click("okSearch");
		List<String> rows = rows("evaluation_type");
		// The stamped title matches only the type just added, so exactly one row comes back.
		assertEquals(1, rows.size());
		assertTrue(rows.get(0).contains("Deneme açıklaması"));
	}

	@Test
	public void projectAimIsAddedAndFoundByProject() {
		login(HR, HR_PASSWORD);
		open("/Proje_Amaclari.zul");
		click("add");
		type("projectNameAdd", "Veri Ambarı");
		type("aimAdd", "Amaç " + run);
		click("okAdd");
		waitUntil(() -> alertText() != null);
		closeAlert();
		click("search");
		type("projectNameSearch", "Veri Ambarı");
		// Only the stamp is typed, so the search must match part of the aim.
		type("aimSearch", run);
		click("okSearch");
		List<String> rows = rows("Proje_Amaclari");
		assertEquals(1, rows.size());
		// The row text is the failure message; the row must show the project, the aim and the
		// creating user's name.
		assertTrue(rows.get(0), rows.get(0).contains("Veri Ambarı") && rows.get(0).contains("Amaç " + run)
				&& rows.get(0).contains("Ayşe Yılmaz"));
	}

	@Test
	public void projectAimNamesThatMatchNothingFindNoRowsAndAddNothing() throws Exception {
		login(HR, HR_PASSWORD);
		// Each name field is tried alone on a freshly opened page, so no earlier filter stays set.
		for (String field : new String[] { "projectNameSearch", "createdBySearch", "modifiedBySearch" }) {
			open("/Proje_Amaclari.zul");
			click("search");
			type(field, "Yok " + run);
			click("okSearch");
			assertEquals(field, 0, rows("Proje_Amaclari").size());
		}
		// Both adds must be refused with a message starting with Bir Problem.
		for (String project : new String[] { "Yok " + run, "" }) { // an unknown or empty project takes no aim
			open("/Proje_Amaclari.zul");
			click("add");
			type("projectNameAdd", project);
			type("aimAdd", "Amaç " + run);
			click("okAdd");
			waitUntil(() -> alertText() != null);
			assertTrue(alertText(), alertText().startsWith("Bir Problem"));
		}
		// The LIKE pattern matches aims ending in the stamp, so zero shows neither refused add
		// stored anything.
		assertEquals(0, count("SELECT COUNT(*) FROM tbl_pes_project_aim WHERE aim LIKE '%" + run + "'"));
	}

	@Test
	public void evaluationFormFilterByProfileThenByEmployee() {
		login(HR, HR_PASSWORD);
		open("/Degerlendirme_Formu.zul");
		assertEquals(3, rows("evaluation_form").size());
		click("search"); // the first search used to fail on the form's missing employee
		type("leadProfileSearch", "Uygulay");
		click("okSearch");
		List<String> rows = rows("evaluation_form");
		assertEquals(1, rows.size());
		assertTrue(rows.get(0).contains("30002") && rows.get(0).contains("Zeynep") && rows.get(0).contains("16 Ocak 2025"));
		click("search");
		// The profile box is emptied so that only the employee id filters.
		type("leadProfileSearch", "");
		type("empIdSearch", "20001");
		click("okSearch");
		rows = rows("evaluation_form");
		assertEquals(1, rows.size());
		assertTrue(rows.get(0).contains("Mehmet"));
	}

	@Test
	public void formsSortByEmployeeIdNameAndSurname() {
		login(HR, HR_PASSWORD);
		open("/Degerlendirme_Formu.zul");
		String[] columns = { "EmpId", "Name", "Surname" };
		// The index i is the column position assertSortedBy reads: EmpId 0, Name 1, Surname 2.
		for (int i = 0; i < columns.length; i++) {
			// The UnClicked button must sort ascending and the Clicked one descending.
			click("sortAsc" + columns[i] + "UnClicked");
			assertSortedBy("evaluation_form", i, true);
			click("sortAsc" + columns[i] + "Clicked");
			assertSortedBy("evaluation_form", i, false);
		}
	}

	@Test
	public void formsSortByDateAndEmployeeAndTypesPage() {
		login(HR, HR_PASSWORD);
		open("/Degerlendirme_Formu.zul");
		click("sortAscDateUnClicked");
		assertTrue(rows("evaluation_form").get(0).contains("10 Ocak 2025"));
		click("sortAscDateClicked");
		assertTrue(rows("evaluation_form").get(0).contains("16 Ocak 2025"));
		// Sorting by name puts 30001 first ascending and 30002 first descending.
		click("sortAscNameUnClicked");
		assertTrue(rows("evaluation_form").get(0).contains("30001"));
		click("sortAscNameClicked");
		assertTrue(rows("evaluation_form").get(0).contains("30002"));

		open("/Degerlendirme_Turu.zul");
		// Adds types until pageNo no longer reads "/ 1", so a second page has rows; i keeps each
		// title distinct, and reopening refreshes the page count.
		for (int i = 0; text("pageNo").trim().equals("/ 1"); i++) {
			addType("Sayfa " + run + i);
			open("/Degerlendirme_Turu.zul");
		}
		List<String> first = rows("evaluation_type");
		// The first page holds ten rows.
		assertEquals(10, first.size());
		click("right");
		assertEquals("2", value("footer"));
		assertNotEquals(first, rows("evaluation_type"));
		click("left");
		// Going left brings back the same ten rows.
		assertEquals(first, rows("evaluation_type"));
		type("footer", ""); // an empty page box counts as the page shown
		click("right");
		assertEquals("2", value("footer"));
	}
}
