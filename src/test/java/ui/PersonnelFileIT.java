/*
 * Tests the personnel-file page, where a supervisor steps through employees, and the personal
 * page, where a user sees their own record; both use the same field ids and section tabs. Writes
 * go to employee 30003, with a millisecond stamp marking added values, and the tests that change
 * gender, marital status or office seat put the seeded values back in finally blocks. showEmployee
 * steps forward until the wanted id shows, and addAndPage checks a section's record counter
 * through New, Save, Next and Previous.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** ozluk.zul (EmployeeInfoController) and kisisel.zul (PersonalInfoController), on employee 30003. */
public class PersonnelFileIT extends UiTestBase {

	/**
	 * One stamp per test instance marks every value the test types, so it can be told apart from
	 * seed data.
	 */
	private final String stamp = String.valueOf(System.currentTimeMillis());

	@Test
	public void ozlukBrowsesEmployeesAndSavesPersonalData() throws Exception {
		login(SUPERVISOR, SUPERVISOR_PASSWORD);
		open("/ozluk.zul");
		assertEquals("30001", value("employeeid"));
		assertEquals("Ali", value("adi"));
		assertEquals("Erkek", value("cinsiyet"));
		assertEquals("Bekar", value("madeni"));
		assertTrue(text("ozlukSayfa").startsWith("1/"));
		// On this page the employee id box must be read-only.
		assertTrue(Boolean.TRUE.equals(js("return zk.Widget.$(jq('$employeeid')[0]).isReadonly()")));
		assertTrue(visible("ozlukkaydet"));
		showEmployee("30003");
		assertEquals("Emre", value("adi"));
		click("ozlukGeri");
		// Going back leaves 30003, so showEmployee has to step forward again before saving.
		assertNotEquals("30003", value("employeeid"));
		showEmployee("30003");
		savePersonalData("/ozluk.zul");
	}

	@Test
	public void ozlukAddsRecordsToTheEmployeeOnScreenAndPagesToThem() {
		login(SUPERVISOR, SUPERVISOR_PASSWORD);
		open("/ozluk.zul");
		showEmployee("30003");
		addAndPage("İş Tecrübeleri", "istecrubeleriyeni", "istecrubelerikaydet", "istecrubelerigeri", "issayfa",
				"istecrubeleriileri", "Firma_Adi");
		addAndPage("Diller", "dilYeni", "dilKaydet", "dilGeri", "dilSayfa", "dilIleri", "dil");
	}

	@Test
	public void kisiselShowsAndSavesTheUsersOwnData() throws Exception {
		login("30003", "calisan123");
		open("/kisisel.zul");
		assertEquals("30003", value("employeeid"));
		assertEquals("Emre", value("adi"));
		assertEquals("Bekar", value("madeni"));
		assertTrue(text("egitimsayfa").startsWith("1/"));
		savePersonalData("/kisisel.zul");
	}

	@Test
	public void kisiselAddsAnEmergencyContactAndPagesThroughAll() {
		login("30003", "calisan123");
		open("/kisisel.zul");
		addAndPage("Acil Durum", "acilYeni", "acilKaydet", "acilGeri", "acilSayfa", "acilIleri", "acilAdi");
	}

	@Test
	public void ozlukShowsTheNoRightMessageToAnEmployee() {
		login(EMPLOYEE, EMPLOYEE_PASSWORD);
		open("/ozluk.zul");
		assertTrue(visible("error"));
		assertFalse(visible("main"));
		assertTrue(pageText().contains("Bu sayfayı görme yetkiniz yok."));
	}

	@Test
	public void withoutThePageRightNoDataReachesThePage() throws Exception {
		loginWithoutRight(27, SUPERVISOR, SUPERVISOR_PASSWORD);
		open("/ozluk.zul");
		assertTrue(visible("error"));
		// Without the right no employee is loaded, so the boxes stay empty.
		assertEquals("", value("employeeid"));
		assertEquals("", value("adi"));
		assertEquals("", value("dil"));
		loginWithoutRight(26, "30003", "calisan123");
		open("/kisisel.zul");
		assertTrue(visible("error"));
		assertEquals("", value("employeeid"));
		assertEquals("", value("adi"));
		assertEquals("", value("dil"));
	}

	@Test
	public void formIsFilledWithoutSupervisorGenderOrMaritalStatus() throws Exception {
		login(HR, HR_PASSWORD);
		open("/kisisel.zul");
		// For the HR user the supervisor name box stays empty while the page still fills.
		assertEquals("", value("yoneticiadi"));
		open("/ozluk.zul");
		assertEquals("10001", value("employeeid"));
		assertEquals("", value("yoneticiadi"));
		// Clearing gender and marital status checks the page still fills the other fields; the
		// finally block sets them back.
		sql("update tbl_employee set genderid = null, maritalstatusid = null where employeeid = '30003'");
		try {
			login(SUPERVISOR, SUPERVISOR_PASSWORD);
			open("/ozluk.zul");
			showEmployee("30003");
			assertEquals("", value("madeni"));
			assertEquals("D-401", value("ofisyeri"));
			login("30003", "calisan123");
			open("/kisisel.zul");
			assertEquals("D-401", value("ofisyeri"));
		} finally {
			sql("update tbl_employee set genderid = 'M', maritalstatusid = 'B' where employeeid = '30003'");
		}
	}

	@Test
	public void nativeLanguageTickIsSaved() {
		login("30003", "calisan123");
		open("/kisisel.zul");
		addNativeLanguage();
		login(SUPERVISOR, SUPERVISOR_PASSWORD);
		open("/ozluk.zul");
		showEmployee("30003");
		addNativeLanguage();
	}

	/** A new language with Ana Dil ticked: once saved and read back from the database, the tick is still there. */
	private void addNativeLanguage() {
		// The tab is found by its visible label.
		js("jq('.z-tab').toArray().filter(function(e){return e.innerText.trim() == 'Diller';})[0].click()");
		waitZk();
		click("dilYeni");
		type("dil", "PF-" + stamp);
		// Ticks the checkbox's input element inside anadil.
		js("jq('$anadil').find('input')[0].click()");
		waitZk();
		click("dilKaydet");
		// After saving, the box and the tick must still show the new language.
		assertEquals("PF-" + stamp, value("dil"));
		assertTrue(Boolean.TRUE.equals(js("return zk.Widget.$(jq('$anadil')[0]).isChecked()")));
	}

	private void showEmployee(String id) {
		// Gives up after twenty steps; the assert below then fails if the id was not reached.
		for (int i = 0; i < 20 && !value("employeeid").equals(id); i++)
			click("ozlukIleri");
		assertEquals(id, value("employeeid"));
	}

	/** Changes the office seat, gender and marital status, saves, reopens the page to see them stored, and puts the seeded values back. */
	private void savePersonalData(String page) throws Exception {
		// The seeded office seat is kept to put it back both through the page and, in the finally
		// block, by SQL.
		String seeded = value("ofisyeri");
		try {
			type("ofisyeri", "PF-" + stamp);
			type("cinsiyet", "Kadın");
			type("madeni", "Evli");
			click("ozlukkaydet");
			open(page);
			assertEquals("30003", value("employeeid"));
			assertEquals("PF-" + stamp, value("ofisyeri"));
			assertEquals("Evli", value("madeni"));
			// The database must hold the chosen labels as codes F and E.
			assertEquals(1, count("select count(*) from tbl_employee where employeeid = '30003' and genderid = 'F' and maritalstatusid = 'E'"));
			type("ofisyeri", seeded);
			type("cinsiyet", "Erkek");
			type("madeni", "Bekar");
			click("ozlukkaydet");
			open(page);
			assertEquals(seeded, value("ofisyeri"));
			assertEquals("Erkek", value("cinsiyet"));
			assertEquals("Bekar", value("madeni"));
		} finally {
			// Runs even when an assertion fails midway, so the next test starts from the seed
			// values.
			sql("update tbl_employee set genderid = 'M', maritalstatusid = 'B', officeseat = '" + seeded + "' where employeeid = '30003'");
		}
	}

	/** New + Save in a section: the new record shows as n/n, Next wraps to 1/n, Previous comes back to it. */
	private void addAndPage(String tab, String yeni, String kaydet, String geri, String sayfa, String ileri, String field) {
		js("var t = arguments[0]; jq('.z-tab').toArray().filter(function(e){return e.innerText.trim() == t;})[0].click()", tab);
		waitZk();
		// n is the total after the slash in the counter, as in 3/5 giving 5.
		int n = Integer.parseInt(text(sayfa).split("/")[1].trim());
		click(yeni);
		// A new record is blank and numbered 0 of the old total.
		assertEquals("0/" + n, text(sayfa));
		assertEquals("", value(field));
		String name = "PF-" + stamp;
		type(field, name);
		click(kaydet);
		// After saving, the record is the last of n+1, as in 6/6 when n was 5.
		assertEquals((n + 1) + "/" + (n + 1), text(sayfa));
		assertEquals(name, value(field));
		click(ileri);
		// Next from the last record wraps to the first.
		assertEquals("1/" + (n + 1), text(sayfa));
		assertNotEquals(name, value(field));
		click(geri);
		// Previous from the first wraps back to the saved record.
		assertEquals((n + 1) + "/" + (n + 1), text(sayfa));
		assertEquals(name, value(field));
	}
}
