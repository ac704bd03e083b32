package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** ozluk.zul (EmployeeInfoController) and kisisel.zul (PersonalInfoController), on employee 30003. */
public class PersonnelFileIT extends UiTestBase {

	private final String stamp = String.valueOf(System.currentTimeMillis());

	@Test
	public void ozlukBrowsesEmployeesAndSavesPersonalData() {
		login(SUPERVISOR, SUPERVISOR_PASSWORD);
		open("/ozluk.zul");
		assertEquals("30001", value("employeeid"));
		assertEquals("Ali", value("adi"));
		assertEquals("Erkek", value("cinsiyet"));
		assertEquals("Bekar", value("madeni"));
		assertTrue(text("ozlukSayfa").startsWith("1/"));
		assertTrue(Boolean.TRUE.equals(js("return zk.Widget.$(jq('$employeeid')[0]).isReadonly()")));
		assertTrue(visible("ozlukkaydet"));
		showEmployee("30003");
		assertEquals("Emre", value("adi"));
		click("ozlukGeri");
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
	public void kisiselShowsAndSavesTheUsersOwnData() {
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

	private void showEmployee(String id) {
		for (int i = 0; i < 20 && !value("employeeid").equals(id); i++)
			click("ozlukIleri");
		assertEquals(id, value("employeeid"));
	}

	/** Changes the office seat, saves, reopens the page to see it stored, and puts the seeded value back. */
	private void savePersonalData(String page) {
		String seeded = value("ofisyeri");
		type("ofisyeri", "PF-" + stamp);
		click("ozlukkaydet");
		open(page);
		assertEquals("30003", value("employeeid"));
		assertEquals("PF-" + stamp, value("ofisyeri"));
		type("ofisyeri", seeded);
		click("ozlukkaydet");
		open(page);
		assertEquals(seeded, value("ofisyeri"));
	}

	/** New + Save in a section: the new record shows as n/n, Next wraps to 1/n, Previous comes back to it. */
	private void addAndPage(String tab, String yeni, String kaydet, String geri, String sayfa, String ileri, String field) {
		js("var t = arguments[0]; jq('.z-tab').toArray().filter(function(e){return e.innerText.trim() == t;})[0].click()", tab);
		waitZk();
		int n = Integer.parseInt(text(sayfa).split("/")[1].trim());
		click(yeni);
		assertEquals("0/" + n, text(sayfa));
		assertEquals("", value(field));
		String name = "PF-" + stamp;
		type(field, name);
		click(kaydet);
		assertEquals((n + 1) + "/" + (n + 1), text(sayfa));
		assertEquals(name, value(field));
		click(ileri);
		assertEquals("1/" + (n + 1), text(sayfa));
		assertNotEquals(name, value(field));
		click(geri);
		assertEquals((n + 1) + "/" + (n + 1), text(sayfa));
		assertEquals(name, value(field));
	}
}
