/*
 * Drives the performance-evaluation pages in a browser through their forward buttons, from the
 * employee list to the responsibilities page, the aims page, the evaluation page and the two
 * forms, asserting what each page shows for the chosen employee and report. Each test logs in
 * first, and the employee picked on the list carries over page to page, as the repeated
 * personel_sicil_no checks show. Tests that add rows by SQL delete them again in a finally block,
 * and the first-report test clears employee 30003's report rows before it starts. Private helpers
 * reach ZK widgets through jq and zk.Widget in the page's JavaScript, and those that act wait for
 * ZK to settle before the next step reads the page.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.openqa.selenium.WebElement;

/** The evaluation flow: Performans_Degerlendirme -> Sorumluluklar_Yetkinlikler -> Hedeflere_Ulasim -> PerformansDegerlendirmeveGelistirme -> forms. */
public class EvaluationFlowIT extends UiTestBase {

	/**
	 * Only a prefix of the message is kept, so contains() finds it inside the full alert text.
	 */
	private static final String NO_REPORT = "Rapor Bulunmamaktad";

	@Test
	public void supervisorWalksTheFlowOnTheConfirmedReport() {
		login(SUPERVISOR, SUPERVISOR_PASSWORD);
		open("/Performans_Degerlendirme.zul");
		// firstCells keeps the row order of per_deg, so the order of the ids is part of what is
		// checked.
		assertEquals("self first, then the staff", "20001,30001,30002,30003", firstCells());
		// Pressing forward with no row picked must raise a message box instead of leaving the
		// page; it is closed before the filter is used.
		click("per_deg_ileri");
		assertTrue(alertText().contains("Performans Raporunu"));
		closeAlert();
		// Filtering by an employee id must leave just that one row.
		click("filter");
		type("empId", "30002");
		click("ok");
		assertEquals("30002", firstCells());
		// Reopening the page drops the filter, so 30001 is back in the list to be picked.
		open("/Performans_Degerlendirme.zul");
		pick("per_deg", "30001");
		click("per_deg_ileri");
		waitUntil(() -> driver.getCurrentUrl().endsWith("/Sorumluluklar_Yetkinlikler.zul"));
		assertEquals("Ali", value("personel_adi"));
		assertEquals("Demir", value("yonetici_soyadi"));
		assertTrue(rows("respList").contains("Kod geliştirme"));
		assertTrue(rows("compList").contains("Analitik düşünme"));
		assertTrue(rows("manCompList").contains("Problem çözme"));
		assertFalse("the latest report is confirmed: a new one may be made", disabled("newReport"));
		assertTrue("confirmed by both", checked("personel_onayi") && checked("yonetici_onayi"));

		// The millisecond stamp makes the text unique for this run, so contains() cannot match a
		// row left by an earlier run and its absence after the delete is meaningful.
		String own = "i7 sorumluluk " + System.currentTimeMillis();
		type("yeniSorumluluk", own);
		click("sorumluluk_btn");
		closeAlert();
		assertTrue(rows("manRespList").contains(own));
		// pick takes the first row whose text contains the string; the stamp makes that the row
		// just added.
		pick("manRespList", own);
		click("deleteManResp");
		closeAlert();
		assertFalse(rows("manRespList").contains(own));
		// Only the added row goes; the seeded row in the same list stays.
		assertTrue(rows("manRespList").contains("Yeni başlayanlara mentorluk"));

		// sicilIleri and sicilGeri step through the employees; stepping back must restore 30001,
		// since the following pages are checked against its report.
		click("sicilIleri");
		assertEquals("30002", value("personel_sicil_no"));
		assertTrue("30002's report is not confirmed", disabled("newReport"));
		click("sicilGeri");
		assertEquals("30001", value("personel_sicil_no"));

		click("ileri_button");
		waitUntil(() -> driver.getCurrentUrl().endsWith("/Hedeflere_Ulasim.zul"));
		assertEquals("30001", value("personel_sicil_no"));
		assertEquals("Mobil Uygulama", value("proje_adi"));
		// Each row must hold both texts at once, so an aim matching with a date from another row
		// does not pass.
		assertTrue(rows("proje_hedefleri").stream().anyMatch(r -> r.contains("İlk sürümü yayınlamak") && r.contains("31.03.2025")));
		assertTrue(rows("bireysel_hedefler").stream().anyMatch(r -> r.contains("Birim test kapsamını") && r.contains("Kısmen")));
		assertTrue("confirmed: no more aims", disabled("yeni_hedef_ekle"));

		click("nextPage");
		waitUntil(() -> driver.getCurrentUrl().endsWith("/PerformansDegerlendirmeveGelistirme.zul"));
		assertEquals("30001", value("personel_sicil_no"));
		assertEquals("Hedeflerini zamanında tamamladı.", value("degerlendirme"));
		assertEquals("Ekip içi iletişim iyi.", value("kisisel_gorusler"));
		assertTrue("confirmed: no more saving", disabled("kaydet"));
		assertTrue("confirmed by both", checked("personel_onayi") && checked("yonetici_onayi"));

		// The forms are only checked for their widgets; the second form is reached by its URL.
		click("nextPage");
		waitUntil(() -> driver.getCurrentUrl().endsWith("/calisan_Degerlendirme_Formu.zul"));
		assertTrue(byId("main_grid") != null && byId("yonetici_deg") != null && visible("kaydet"));
		open("/Yonetici_Degerlendirme_Formu.zul");
		assertTrue(byId("liderlik_profili") != null && byId("tarih") != null && visible("kaydet"));
	}

	/** 30003 has no report (rows of earlier runs are removed first): the alerts show and the supervisor makes the first one. */
	@Test
	public void firstReportOfAnEmployeeWithoutOne() throws Exception {
		// Child tables go first and tbl_pes last: the sub-select finds the pes_id values through
		// tbl_pes, so removing tbl_pes first would leave the child rows unreached.
		for (String t : new String[] { "tbl_pes_aim", "tbl_pes_employee_resp", "tbl_pes_employee_comp", "tbl_pes_man_resp",
				"tbl_pes_man_comp", "tbl_pes_evaluation_form" })
			sql("DELETE FROM " + t + " WHERE pes_id IN (SELECT id FROM tbl_pes WHERE employee_id = '30003')");
		sql("DELETE FROM tbl_pes WHERE employee_id = '30003'");
		// The employee's own view shows the message on both pages and no button to make a report.
		login("30003", "calisan123");
		open("/Sorumluluklar_Yetkinlikler.zul");
		assertTrue(alertText().contains(NO_REPORT));
		assertFalse(visible("newReport"));
		open("/Hedeflere_Ulasim.zul");
		assertTrue(alertText().contains(NO_REPORT));

		// Logging in again switches the session to the supervisor.
		login(SUPERVISOR, SUPERVISOR_PASSWORD);
		open("/Performans_Degerlendirme.zul");
		pick("per_deg", "30003");
		click("per_deg_ileri");
		waitUntil(() -> driver.getCurrentUrl().endsWith("/Sorumluluklar_Yetkinlikler.zul"));
		assertTrue(alertText().contains(NO_REPORT));
		closeAlert();
		assertEquals("30003", value("personel_sicil_no"));
		// Stepping back may or may not open a message box, so closeAlert runs only when alertText
		// returns one.
		click("sicilGeri");
		if (alertText() != null)
			closeAlert();
		// Stepping forward again to 30003 must load that employee's data rather than keep the
		// previous employee's on screen, which the name and the four empty lists check.
		click("sicilIleri");
		assertTrue(alertText().contains(NO_REPORT));
		closeAlert();
		assertEquals("the new employee, not the previous one", "Emre", value("personel_adi"));
		assertTrue(rows("respList").isEmpty() && rows("manRespList").isEmpty() && rows("compList").isEmpty() && rows("manCompList").isEmpty());
		open("/PerformansDegerlendirmeveGelistirme.zul");
		assertTrue(alertText().contains(NO_REPORT));
		assertFalse("no report: nothing to save", visible("kaydet"));
		// Reopening raises the message again; it is closed before newReport can be clicked.
		open("/Sorumluluklar_Yetkinlikler.zul");
		closeAlert();
		click("newReport");
		assertTrue(alertText().contains("Yeni rapor"));
		closeAlert();
		// The new report is the only one, so the counter reads one of one.
		assertEquals("1 / 1", text("sayfa"));
		assertEquals("Emre", value("personel_adi"));
		assertTrue("the new report is not confirmed yet", disabled("newReport"));

		// pickComboItem types the prefix so the combobox offers the item, then picks it by its
		// exact label.
		click("sorumluluk_alani_ekle_btn");
		pickComboItem("newRespList", "Test", "Test senaryosu yazma");
		click("confirmNewResp");
		closeAlert();
		assertTrue(rows("respList").contains("Test senaryosu yazma"));
		click("yetkinlikler_btn");
		pickComboItem("newCompList", "Det", "Detaycılık");
		click("confirmNewComp");
		closeAlert();
		assertTrue(rows("compList").contains("Detaycılık"));

		click("ileri_button");
		waitUntil(() -> driver.getCurrentUrl().endsWith("/Hedeflere_Ulasim.zul"));
		assertEquals("Test Otomasyonu", value("proje_adi"));
		// A fresh stamp keeps this aim apart from aims of earlier runs.
		String aim = "i7 hedef " + System.currentTimeMillis();
		type("yeni_hedef", aim);
		click("yeni_hedef_ekle");
		assertTrue(alertText().contains("Yeni hedef"));
		closeAlert();
		assertTrue(rows("bireysel_hedefler").stream().anyMatch(r -> r.contains(aim)));
		// changeProject must refresh the project aims on the same page; the reopen below then
		// shows the change was stored.
		type("proje_adi", "Mobil Uygulama");
		click("changeProject");
		assertTrue("without reopening", rows("proje_hedefleri").stream().anyMatch(r -> r.contains("İlk sürümü yayınlamak")));
		open("/Hedeflere_Ulasim.zul");
		assertEquals("Mobil Uygulama", value("proje_adi"));
		assertTrue(rows("proje_hedefleri").stream().anyMatch(r -> r.contains("İlk sürümü yayınlamak")));

		click("nextPage");
		waitUntil(() -> driver.getCurrentUrl().endsWith("/PerformansDegerlendirmeveGelistirme.zul"));
		assertEquals("the chosen employee, not the first of the list", "30003", value("personel_sicil_no"));
		type("degerlendirme", aim + " değerlendirme");
		type("kisisel_gorusler", aim + " görüş");
		type("gelistirme", aim + " gelişim");
		click("kaydet");
		assertTrue(alertText().contains("kaydedilmi"));
		// Reopening shows the texts were saved, not just left in the boxes.
		open("/PerformansDegerlendirmeveGelistirme.zul");
		assertEquals(aim + " değerlendirme", value("degerlendirme"));
		assertEquals(aim + " gelişim", value("gelistirme"));
	}

	@Test
	public void employeeSeesTheTextsOnlyOnceTheManagerConfirmed() {
		// With the employee role the list holds only the user's own row.
		login(EMPLOYEE, EMPLOYEE_PASSWORD);
		open("/Performans_Degerlendirme.zul");
		assertEquals("30001", firstCells());
		pick("per_deg", "30001");
		click("per_deg_ileri");
		waitUntil(() -> driver.getCurrentUrl().endsWith("/Sorumluluklar_Yetkinlikler.zul"));
		assertEquals("Kaya", value("personel_soyadi"));
		assertFalse(visible("newReport") || visible("sorumluluk_btn"));
		open("/PerformansDegerlendirmeveGelistirme.zul");
		assertEquals("Hedeflerini zamanında tamamladı.", value("degerlendirme"));
		assertFalse(visible("kaydet"));

		// Employee 30002's report is unconfirmed, so the page raises a not-confirmed message and
		// leaves the evaluation text empty.
		login("30002", "calisan123");
		open("/PerformansDegerlendirmeveGelistirme.zul");
		assertTrue(alertText().contains("Onaylanmam"));
		assertEquals("", value("degerlendirme"));
	}

	/** 30001 gets a newer, unconfirmed report (1701) beside the confirmed seed one, 30002 a second project (1702); both go after. */
	@Test
	public void olderConfirmedReportBesideAnUnconfirmedLatestOne() throws Exception {
		// Fixed ids let the finally block delete exactly these rows; the report is dated after the
		// seed one and confirmed by neither side (0, 0), so it becomes the latest.
		sql("INSERT INTO tbl_pes (id, employee_id, project_id, manager_id, date, term_start, term_end, confirmation_by_employee, confirmation_by_manager)"
				+ " VALUES (1701, '30001', 103, '20001', '2026-01-15', '2026-01-01', '2026-12-31', 0, 0)");
		sql("INSERT INTO tbl_employee_projects (id, employee_id, projectid, name, start, position, completed, tubitak, confirmation)"
				+ " VALUES (1702, '30002', '1702', 'i17 Projesi', '2023-06-01', 'Analist', 'Hayır', 0, 0)");
		// The finally block removes both rows even when an assertion fails, so other tests see
		// only the seed data.
		try {
			login(SUPERVISOR, SUPERVISOR_PASSWORD);
			open("/Performans_Degerlendirme.zul");
			pick("per_deg", "30001");
			click("per_deg_ileri");
			waitUntil(() -> driver.getCurrentUrl().endsWith("/Sorumluluklar_Yetkinlikler.zul"));
			// With the newer report on top, the earlier-meeting field takes its date from the seed
			// report.
			assertFalse("the seed report came before", value("onceki_gorusme_tarihi").isEmpty());
			click("sicilIleri");
			assertEquals("30002", value("personel_sicil_no"));
			assertEquals("30002 has no earlier report", "", value("onceki_gorusme_tarihi"));
			click("ileri_button");
			waitUntil(() -> driver.getCurrentUrl().endsWith("/Hedeflere_Ulasim.zul"));
			assertEquals("Veri Ambarı", value("proje_adi"));
			// Reads the labels of the combobox's child widgets in order, so the inserted project
			// must follow the seeded one.
			assertEquals("the employee's projects", "Veri Ambarı,i17 Projesi", js("var w = zk.Widget.$(jq('$proje_adi')[0]), r = [];"
					+ "for (var c = w.firstChild; c; c = c.nextSibling) r.push(c.getLabel()); return r.join(',');"));
			// A name that is none of the employee's projects makes changeProject raise a message
			// with the word problem.
			type("proje_adi", "i17 Yok");
			click("changeProject");
			assertTrue("no such project", alertText().contains("problem"));
			closeAlert();

			open("/Sorumluluklar_Yetkinlikler.zul");
			click("sicilGeri");
			assertEquals("30001", value("personel_sicil_no"));
			// Moving to the second of two reports shows the older confirmed seed report, while
			// newReport still follows the unconfirmed latest one.
			click("sayfaIleri");
			assertEquals("2 / 2", text("sayfa"));
			assertTrue("the older report is confirmed", checked("yonetici_onayi"));
			assertTrue("the latest report is not confirmed: no new one", disabled("newReport"));
			click("ileri_button");
			waitUntil(() -> driver.getCurrentUrl().endsWith("/Hedeflere_Ulasim.zul"));
			click("nextPage");
			waitUntil(() -> driver.getCurrentUrl().endsWith("/PerformansDegerlendirmeveGelistirme.zul"));
			// The evaluation page shows the report chosen on the responsibilities page, not the
			// latest one.
			assertEquals("the chosen older report", "Hedeflerini zamanında tamamladı.", value("degerlendirme"));
			assertTrue("confirmed: no more saving", disabled("kaydet"));
		} finally {
			sql("DELETE FROM tbl_pes WHERE id = 1701");
			sql("DELETE FROM tbl_employee_projects WHERE id = 1702");
		}
	}

	/** The employee role's right for this page (tbl_appl_page_role 2) is off at login and back on right after. */
	@Test
	public void pageRefusedLoadsNoEmployee() throws Exception {
		// Logs in with the page right switched off, then the page must show only its error part.
		loginWithoutRight(2, EMPLOYEE, EMPLOYEE_PASSWORD);
		open("/Performans_Degerlendirme.zul");
		assertTrue(visible("error") && !visible("main"));
		// No employee rows are loaded, so joining the first cells gives an empty string.
		assertEquals("", firstCells());
	}

	/** The first cells of the rows of per_deg, joined by commas. */
	private String firstCells() {
		// For each listitem takes the trimmed text of its first listcell; an empty list joins to
		// "".
		return (String) js("return jq('$per_deg').find('.z-listitem').toArray().map(function(r){"
				+ "return jq(r).find('.z-listcell')[0].innerText.trim();}).join(',')");
	}

	private void pick(String listbox, String text) {
		// Returns the first listitem whose text contains the string, or null when none does.
		WebElement item = (WebElement) js("var rs = jq('$' + arguments[0]).find('.z-listitem').toArray();"
				+ "for (var i = 0; i < rs.length; i++) if (rs[i].innerText.indexOf(arguments[1]) >= 0) return rs[i]; return null;", listbox, text);
		item.click();
		// Waiting for ZK lets the selection's server round trip finish before the next step reads
		// the page.
		waitZk();
	}

	/** Types the first letters into the combobox (its SimpleListModel offers the matching items) and picks the item. */
	private void pickComboItem(String combobox, String prefix, String label) {
		input(combobox).sendKeys(prefix);
		// The script walks the combobox's child widgets, compares each label exactly and returns
		// that item's DOM node, or null.
		String find = "var w = zk.Widget.$(jq('$' + arguments[0])[0]);"
				+ "for (var c = w.firstChild; c; c = c.nextSibling) if (c.getLabel() == arguments[1]) return c.$n(); return null;";
		// Waits until the model has offered the item as a child widget.
		waitUntil(() -> js(find, combobox, label) != null);
		// Opening the drop-down through its button shows the item so its node can be clicked.
		js("jq('$' + arguments[0]).find('.z-combobox-button')[0].click()", combobox);
		waitZk();
		((WebElement) js(find, combobox, label)).click();
		waitZk();
	}

	/**
	 * Boolean.TRUE.equals turns a null or non-boolean script result into false.
	 */
	private boolean disabled(String id) {
		return Boolean.TRUE.equals(js("return zk.Widget.$(jq('$' + arguments[0])[0]).isDisabled()", id));
	}

	private boolean checked(String id) {
		return Boolean.TRUE.equals(js("return zk.Widget.$(jq('$' + arguments[0])[0]).isChecked()", id));
	}

	/**
	 * Clicks the first button of the message box, whatever its label.
	 */
	private void closeAlert() {
		js("jq('.z-messagebox-window .z-messagebox-button')[0].click()");
		waitZk();
	}
}
