/*
 * Integration tests drive the responsibility and competence catalogue pages, and the pages that
 * link them to positions, through the UiTestBase browser helpers, logging in as HR at the start of
 * every test. Every name they create carries the run token, so a filter by that name matches only
 * rows this test added. Each add goes through the add dialog and must end in closeAlert before the
 * next step. The last test walks tables of pages, search fields and invalid links, expecting empty
 * grids and error alerts.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** The pem catalogues Sorumluluklar, Yetkinlikler and the position links pesPosResp, pesPosComp. */
public class ResponsibilityCompetenceCatalogueIT extends UiTestBase {

	/**
	 * The current time in milliseconds, written in base 36. JUnit builds a new instance for each
	 * test method, so every test gets its own token and its names are unlikely to clash with
	 * earlier data.
	 */
	private final String run = Long.toString(System.currentTimeMillis(), 36);

	@Test
	public void responsibilityIsAddedAndFoundByTheFilter() {
		login(HR, HR_PASSWORD);
		String name = addCatalogueItem("/Sorumluluklar.zul", "respNameAdd", "Sorumluluk " + run);
		filterBy("respNameSearch", name);
		List<String> rows = rows("Sorumluluklar");
		assertEquals(1, rows.size());
		assertTrue(rows.get(0), rows.get(0).contains(name) && rows.get(0).contains("Ayşe Yılmaz"));
	}

	@Test
	public void competenceIsAddedAndFoundByTheFilter() {
		login(HR, HR_PASSWORD);
		String name = addCatalogueItem("/Yetkinlikler.zul", "compNameAdd", "Yetkinlik " + run);
		filterBy("compNameSearch", name);
		List<String> rows = rows("Yekinlikler");
		assertEquals(1, rows.size());
		assertTrue(rows.get(0), rows.get(0).contains(name) && rows.get(0).contains("Ayşe Yılmaz"));
	}

	@Test
	public void competencesArePagedAndSorted() {
		login(HR, HR_PASSWORD);
		open("/Yetkinlikler.zul");
		// While the pager still reads "/ 1", add one more item and reload the page, numbering the
		// names with i. The loop ends once a second page of ten exists. When one already exists,
		// nothing is added.
		for (int i = 0; text("pageNo").trim().equals("/ 1"); i++) { // more than one page of ten rows
			addCatalogueItem("/Yetkinlikler.zul", "compNameAdd", "Sayfa " + run + " " + i);
			open("/Yetkinlikler.zul");
		}
		List<String> first = rows("Yekinlikler");
		assertEquals(10, first.size());
		click("right");
		assertEquals("2", value("footer"));
		List<String> second = rows("Yekinlikler");
		// The second page must hold one to ten rows, and its first row must not appear on the
		// first page.
		assertTrue(!second.isEmpty() && second.size() <= 10 && !first.contains(second.get(0)));

		// The sort buttons cycle: the unclicked ascending button becomes the clicked ascending
		// button, and clicking that one shows descending. The top row must therefore change
		// between the two orders.
		click("sortAscCompNameUnClicked");
		assertTrue(visible("sortAscCompNameClicked"));
		String ascFirst = rows("Yekinlikler").get(0);
		click("sortAscCompNameClicked");
		assertTrue(visible("sortDescCompName"));
		assertNotEquals(ascFirst, rows("Yekinlikler").get(0));
	}

	@Test
	public void responsibilityOfPositionP31IsAddedListedAndSorted() {
		login(HR, HR_PASSWORD);
		String name = addCatalogueItem("/Sorumluluklar.zul", "respNameAdd", "PozSorumluluk " + run);
		addPositionLink("/pesPosResp.zul", "respNameAdd", name);
		// Both fields are filled in one search dialog before okSearch, so the position and the
		// name filter apply together.
		click("search");
		type("positionIdSearch", "P31");
		type("respNameSearch", name);
		click("okSearch");
		List<String> rows = rows("pesPosRespPage");
		assertEquals(1, rows.size());
		assertTrue(rows.get(0), rows.get(0).startsWith("P31") && rows.get(0).contains(name));

		open("/pesPosResp.zul");
		click("sortAscpositionIdUnClicked");
		assertSortedByPosition("pesPosRespPage");
		click("sortAscRespNameUnClicked");
		// Ascending by name, the existing item "Ekip yönetimi" is expected first. Column 1 is the
		// name column once a row's text is split on tabs.
		assertTrue(rows("pesPosRespPage").get(0).contains("Ekip yönetimi"));
		assertSortedBy("pesPosRespPage", 1, true);
		click("sortAscRespNameClicked");
		assertTrue(!rows("pesPosRespPage").get(0).contains("Ekip yönetimi"));
		assertSortedBy("pesPosRespPage", 1, false);
	}

	@Test
	public void competencesOfPositionsAreAddedTwiceListedAndSorted() {
		login(HR, HR_PASSWORD);
		String name = addCatalogueItem("/Yetkinlikler.zul", "compNameAdd", "PozYetkinlik " + run);
		addPositionLink("/pesPosComp.zul", "compNameAdd", name);
		// A second link to P30 is added without reloading the page, so the later filter by name
		// must find two rows.
		click("add"); // a second link in the same visit
		type("positionIdAdd", "P30");
		type("compNameAdd", name);
		click("okAdd");
		closeAlert();
		filterBy("compNameSearch", name);
		assertEquals(2, rows("pesPosCompZul").size());
		filterBy("positionIdSearch", "P31");
		List<String> rows = rows("pesPosCompZul");
		assertEquals(1, rows.size());
		assertTrue(rows.get(0), rows.get(0).startsWith("P31") && rows.get(0).contains(name));

		open("/pesPosComp.zul");
		click("sortAscpositionIdUnClicked");
		assertTrue(visible("sortAscpositionIdClicked"));
		assertSortedByPosition("pesPosCompZul");
		click("sortAscCompNameUnClicked");
		assertSortedBy("pesPosCompZul", 1, true);
		click("sortAscCompNameClicked");
		assertSortedBy("pesPosCompZul", 1, false);
	}

	@Test
	public void namesThatMatchNothingFindNoRowsAndAddNothing() {
		login(HR, HR_PASSWORD);
		String none = "Yok " + run;
		String[][] searches = { { "/Yetkinlikler.zul", "Yekinlikler", "createdBySearch" }, { "/Yetkinlikler.zul", "Yekinlikler", "modifiedBySearch" },
				{ "/Sorumluluklar.zul", "Sorumluluklar", "createdBySearch" }, { "/Sorumluluklar.zul", "Sorumluluklar", "modifiedBySearch" },
				{ "/pesPosComp.zul", "pesPosCompZul", "compNameSearch" }, { "/pesPosResp.zul", "pesPosRespPage", "positionIdSearch" },
				{ "/pesPosResp.zul", "pesPosRespPage", "respNameSearch" }, { "/pesPosResp.zul", "pesPosRespPage", "createdBySearch" },
				{ "/pesPosResp.zul", "pesPosRespPage", "modifiedBySearch" } };
		for (String[] search : searches) {
			open(search[0]);
			filterBy(search[2], none);
			assertEquals(search[0] + " " + search[2], 0, rows(search[1]).size());
			// Clicking left on the first page must leave the footer at "1".
			click("left"); // no page to go back to
			assertEquals(search[0] + " " + search[2], "1", value("footer"));
		}
		String[][] adds = { { "/pesPosResp.zul", "respNameAdd", "Ekip yönetimi" }, { "/pesPosComp.zul", "compNameAdd", "Liderlik" } };
		for (String[] add : adds) // an empty or unknown position or name is no link
			for (String[] link : new String[][] { { none, add[2] }, { "", add[2] }, { "P31", none }, { "P31", "" } }) {
				open(add[0]);
				click("add");
				type("positionIdAdd", link[0]);
				type(add[1], link[1]);
				click("okAdd");
				waitUntil(() -> alertText() != null);
				assertTrue(add[0] + " " + link[0] + "/" + link[1] + ": " + alertText(), alertText().startsWith("Bir Problem"));
			}
	}

	/** Opens the page, adds an item through modalAdd and returns its name. */
	private String addCatalogueItem(String page, String field, String name) {
		// Returns the name unchanged, so callers can filter by it. closeAlert fails the test
		// unless the add reported success.
		open(page);
		click("add");
		type(field, name);
		click("okAdd");
		closeAlert();
		return name;
	}

	/** Links position P31 to the named responsibility / competence through the page's modalAdd. */
	private void addPositionLink(String page, String nameField, String name) {
		open(page);
		click("add");
		type("positionIdAdd", "P31");
		type(nameField, name);
		click("okAdd");
		closeAlert();
	}

	private void filterBy(String field, String text) {
		click("search");
		type(field, text);
		click("okSearch");
	}

	/**
	 * Compares the first whitespace-separated word of each row, ignoring case. With zero or one
	 * row it passes, unlike assertSortedBy, which demands more than one row.
	 */
	private void assertSortedByPosition(String grid) {
		List<String> rows = rows(grid);
		for (int i = 1; i < rows.size(); i++)
			assertTrue(rows.toString(), rows.get(i - 1).split("\\s")[0].compareToIgnoreCase(rows.get(i).split("\\s")[0]) <= 0);
	}

	/**
	 * Waits for a message box, requires the "Bilgiler" text, and clicks the box's first button
	 * through jQuery. It then waits until the box is gone, so the next click does not land on the
	 * modal.
	 */
	private void closeAlert() {
		waitUntil(() -> alertText() != null);
		assertTrue(alertText(), alertText().startsWith("Bilgiler"));
		((org.openqa.selenium.WebElement) js("return jq('.z-messagebox-window .z-button')[0]")).click();
		waitUntil(() -> alertText() == null);
	}
}
