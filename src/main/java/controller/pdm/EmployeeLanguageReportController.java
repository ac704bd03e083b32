/*
 * Shows a paged, filterable and sortable grid of employee language records, limited to the
 * employee ids in the session. doAfterCompose reads the ids and page length from the session,
 * counts the rows, resets the sort buttons and calls fillGrid. fillGrid works out the page count
 * and loads the current page's ids through getData. The filter modal edits the shared criteria
 * object empLang: filter copies it into the inputs, and ok copies the inputs back, recounts size
 * and returns to page one. Sort handlers set order and orderType, swap that column's buttons and
 * reload from the first page.
 */
package controller.pdm;

import dao.pdm.EmployeeLanguageDAO;

import java.util.ArrayList;
import java.util.List;

import models.TblApplUser;
import models.TblEmployee;
import models.TblEmployeeLanguage;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Button;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Div;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Intbox;
import org.zkoss.zul.Label;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

import session.AuthorizedEmpIDs;
import session.User;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class EmployeeLanguageReportController extends SelectorComposer<Component> {

	EmployeeLanguageDAO langDao = new EmployeeLanguageDAO();

	AuthorizedEmpIDs aeIDs = new AuthorizedEmpIDs();

	User user;

	// length is the rows per page from the session, and pageNumber is the page count computed in
	// fillGrid. index is the zero-based current page, and size is the total row count for the
	// current criteria.
	Integer length, pageNumber;
	// order is the property name passed to the DAO as the sort key, and orderType is the direction
	// flag passed with it; every sort handler sets both.
	String order = "id";
	Boolean orderType = true;
	int size, index;

	// Filter criteria shared by filter, ok and getData; it starts empty, and only ok changes it.
	TblEmployeeLanguage empLang = new TblEmployeeLanguage();
	TblApplUser currentUser = new TblApplUser();

	List<TblEmployeeLanguage> empLangList = null;

	@Wire
	Window cover;

	@Wire
	Div main;

	@Wire
	Div error;

	@Wire
	Window modal;

	@Wire("#modal #empId")
	Textbox empId;

	@Wire("#modal #languageId")
	Textbox languageId;

	@Wire("#modal #writtenLevelId")
	Textbox writtenLevelId;

	@Wire("#modal #speakingLevelId")
	Textbox speakingLevelId;

	@Wire("#modal #readingLevelId")
	Textbox readingLevelId;

	@Wire("#modal #nativeLang")
	Combobox nativeLang;

	@Wire("#modal #confirmation")
	Combobox confirmation;

	@Wire
	Intbox footer;

	@Wire
	Label pageNo;

	@Wire
	Button left;

	@Wire
	Button right;

	@Wire
	Button search;

	@Wire
	Grid diller;

	// Each column has three sort buttons, and one is visible at a time. The UnClicked button shows
	// at rest. The AscClicked button shows after a click that sets orderType true. The Desc button
	// shows after a click on AscClicked, which sets orderType false.
	@Wire
	Button sortDescEmpId;

	@Wire
	Button sortAscEmpIdClicked;

	@Wire
	Button sortAscEmpIdUnClicked;

	@Wire
	Button sortDescLanguageId;

	@Wire
	Button sortAscLanguageIdClicked;

	@Wire
	Button sortAscLanguageIdUnClicked;

	@Wire
	Button sortDescWrittenLevel;

	@Wire
	Button sortAscWrittenLevelClicked;

	@Wire
	Button sortAscWrittenLevelUnClicked;

	@Wire
	Button sortDescSpeakingLevel;

	@Wire
	Button sortAscSpeakingLevelClicked;

	@Wire
	Button sortAscSpeakingLevelUnClicked;

	@Wire
	Button sortDescReadLevel;

	@Wire
	Button sortAscReadLevelClicked;

	@Wire
	Button sortAscReadLevelUnClicked;

	@Wire
	Button sortDescNativeLang;

	@Wire
	Button sortAscNativeLangClicked;

	@Wire
	Button sortAscNativeLangUnClicked;

	@Wire
	Button sortDescConf;

	@Wire
	Button sortAscConfClicked;

	@Wire
	Button sortAscConfUnClicked;

	// Opens the filter modal prefilled from the current criteria, so reopening it shows the last
	// applied filter rather than whatever was typed or cleared before a cancel.
	@Listen("onClick=button#search")
	public void filter() {

			
			if (empLang != null) {
				if (empLang.getTblEmployee() != null) {
					// An employee id of "00000" is shown as an empty box instead of the literal
					// value.
					if ("00000".equals(empLang.getTblEmployee().getEmployeeid())) {
						empId.setValue(null);
					} else
						empId.setValue(empLang.getTblEmployee().getEmployeeid());
				}

				languageId.setValue(empLang.getLanguageid());
				writtenLevelId.setValue(empLang.getWrittenLevelId());
				speakingLevelId.setValue(empLang.getSpeakingLevelId());
				readingLevelId.setValue(empLang.getReadingLevelId());

				// A null flag shows as a single space, true as "Evet" and false as "Hayir"; these
				// are the same labels that ok parses back.
				if (empLang.isNativeLang() == null)
					nativeLang.setValue(" ");
				else if (empLang.isNativeLang())
					nativeLang.setValue("Evet");
				else if (!empLang.isNativeLang())
					nativeLang.setValue("Hayir");
				else
					nativeLang.setValue(" ");

				if (empLang.isConfirmation() == null)
					confirmation.setValue(" ");
				else if (empLang.isConfirmation())
					confirmation.setValue("Evet");
				else if (!empLang.isConfirmation())
					confirmation.setValue("Hayir");
				else
					confirmation.setValue(" ");
			}

		// doModal shows the window as a modal over the page; ok and cancel both hide it with
		// setVisible(false).
		modal.doModal();
		modal.doHighlighted();
	}

	@Listen("onClick = window#modal button#cancel")
	public void cancel() {
		// Hides the modal without touching empLang, so the typed values are overwritten from the
		// old criteria at the next filter.
		modal.setVisible(false);
	}

	@Listen("onClick = window#modal button#ok")
	public void ok() {

		// Each text input is trimmed, and a blank value is stored as null. A non-blank employee id
		// is wrapped in a fresh TblEmployee, because the criteria hold the employee as an object.
		if (empId.getValue().trim().length() != 0) {
			empLang.setTblEmployee(new TblEmployee());
			empLang.getTblEmployee().setEmployeeid(empId.getValue().trim());
		} else
			empLang.setTblEmployee(null);

		if (languageId.getValue().trim().length() != 0)
			empLang.setLanguageid(languageId.getValue().trim());
		else
			empLang.setLanguageid(null);

		if (writtenLevelId.getValue().trim().length() != 0)
			empLang.setWrittenLevelId(writtenLevelId.getValue().trim());
		else
			empLang.setWrittenLevelId(null);

		if (speakingLevelId.getValue().trim().length() != 0)
			empLang.setSpeakingLevelId(speakingLevelId.getValue().trim());
		else
			empLang.setSpeakingLevelId(null);
		
		if (readingLevelId.getValue().trim().length() != 0)
			empLang.setReadingLevelId(readingLevelId.getValue().trim());
		else
			empLang.setReadingLevelId(null);

		// The combobox text is mapped back: "Evet" gives true, "Hayir" gives false, and blank or
		// any other text gives null.
		if (nativeLang.getValue().trim().length() == 0)
			empLang.setNativeLang(null);
		else if (nativeLang.getValue().trim().equals("Evet"))
			empLang.setNativeLang(true);
		else if (nativeLang.getValue().trim().equals("Hayir"))
			empLang.setNativeLang(false);
		else
			empLang.setNativeLang(null);

		if (confirmation.getValue().trim().length() == 0)
			empLang.setConfirmation(null);
		else if (confirmation.getValue().trim().equals("Evet"))
			empLang.setConfirmation(true);
		else if (confirmation.getValue().trim().equals("Hayir"))
			empLang.setConfirmation(false);
		else
			empLang.setConfirmation(null);

		// The row count is redone with the new criteria and the page resets to the first, since
		// the old size and index may point past the filtered result.
		empLangList = langDao.findByCriteria(empLang, aeIDs.getEmployeeids(), 0, 0, order, orderType);
		size = empLangList.size();
		empLangList.clear();
		index = 0;
		modal.setVisible(false);
		fillGrid();
	}

	@Listen("onClick = window#modal button#clear")
	public void clear() {
		// Resets only the modal inputs; empLang keeps the old criteria until ok is pressed.
		empId.setValue("");
		languageId.setValue("");
		writtenLevelId.setValue("");
		speakingLevelId.setValue("");
		readingLevelId.setValue("");
		// The comboboxes get a single space, which ok trims to empty and turns into null.
		nativeLang.setValue(" ");
		confirmation.setValue(" ");
	}

	public void buttonClearer() {
		// Returns all seven columns to the at-rest state, with only the UnClicked button visible.
		// Every sort handler calls this first, so only the chosen column shows an active button.
		sortDescEmpId.setVisible(false);
		sortAscEmpIdClicked.setVisible(false);
		sortAscEmpIdUnClicked.setVisible(true);

		sortDescLanguageId.setVisible(false);
		sortAscLanguageIdClicked.setVisible(false);
		sortAscLanguageIdUnClicked.setVisible(true);

		sortDescWrittenLevel.setVisible(false);
		sortAscWrittenLevelClicked.setVisible(false);
		sortAscWrittenLevelUnClicked.setVisible(true);

		sortDescSpeakingLevel.setVisible(false);
		sortAscSpeakingLevelClicked.setVisible(false);
		sortAscSpeakingLevelUnClicked.setVisible(true);

		sortDescReadLevel.setVisible(false);
		sortAscReadLevelClicked.setVisible(false);
		sortAscReadLevelUnClicked.setVisible(true);

		sortDescNativeLang.setVisible(false);
		sortAscNativeLangClicked.setVisible(false);
		sortAscNativeLangUnClicked.setVisible(true);

		sortDescConf.setVisible(false);
		sortAscConfClicked.setVisible(false);
		sortAscConfUnClicked.setVisible(true);
	}

	@Listen("onClick = button#sortDescEmpId")
	public void sortDescbyEmpId() {
		// Sorts by employee with orderType true and shows the AscClicked button. index returns to
		// 0 so the new order starts at page one. size is kept because the criteria are unchanged.
		buttonClearer();
		order = "tblEmployee";
		orderType = true;
		sortAscEmpIdClicked.setVisible(true);
		sortAscEmpIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();

	}

	@Listen("onClick = button#sortAscEmpIdUnClicked")
	public void sndSortDescbyEmpId() {
		// The at-rest button and the Desc button both run the same handler, so the first click on
		// a column always sorts with orderType true.
		sortDescbyEmpId();
	}

	@Listen("onClick = button#sortAscEmpIdClicked")
	public void sortAscbyEmpId() {
		// Second step of the cycle: orderType false, with the Desc button left visible so the next
		// click goes back to orderType true.
		buttonClearer();
		order = "tblEmployee";
		orderType = false;
		sortDescEmpId.setVisible(true);
		sortAscEmpIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();

	}

	@Listen("onClick = button#sortDescLanguageId")
	public void sortDescByLanguageId() {
		// Same two-step cycle as the employee column, keyed on languageid.
		buttonClearer();
		order = "languageid";
		orderType = true;
		sortAscLanguageIdClicked.setVisible(true);
		sortAscLanguageIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();

	}

	@Listen("onClick = button#sortAscLanguageIdUnClicked")
	public void sortAscByLanguageIdUnClicked() {
		sortDescByLanguageId();
	}

	@Listen("onClick = button#sortAscLanguageIdClicked")
	public void sortAscLanguageIdClicked() {
		// Second step for languageid: orderType false, with the Desc button shown.
		buttonClearer();
		order = "languageid";
		orderType = false;
		sortDescLanguageId.setVisible(true);
		sortAscLanguageIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();

	}

	@Listen("onClick = button#sortDescWrittenLevel")
	public void sortDescByWrittenLevel() {
		// Same cycle keyed on writtenLevelId.
		buttonClearer();
		order = "writtenLevelId";
		orderType = true;
		sortAscWrittenLevelClicked.setVisible(true);
		sortAscWrittenLevelUnClicked.setVisible(false);
		index = 0;
		fillGrid();

	}

	@Listen("onClick = button#sortAscWrittenLevelUnClicked")
	public void sortAscByWrittenLevelUnClicked() {
		sortDescByWrittenLevel();
	}

	@Listen("onClick = button#sortAscWrittenLevelClicked")
	public void sortAscByWrittenLevelClicked() {
		buttonClearer();
		order = "writtenLevelId";
		orderType = false;
		sortDescWrittenLevel.setVisible(true);
		sortAscWrittenLevelUnClicked.setVisible(false);
		index = 0;
		fillGrid();

	}

	@Listen("onClick = button#sortDescSpeakingLevel")
	public void sortDescBySpeakingLevel() {
		// Same cycle keyed on speakingLevelId.
		buttonClearer();
		order = "speakingLevelId";
		orderType = true;
		sortAscSpeakingLevelClicked.setVisible(true);
		sortAscSpeakingLevelUnClicked.setVisible(false);
		index = 0;
		fillGrid();

	}

	@Listen("onClick = button#sortAscSpeakingLevelUnClicked")
	public void sortAscBySpeakingLevelUnClicked() {
		sortDescBySpeakingLevel();
	}

	@Listen("onClick = button#sortAscSpeakingLevelClicked")
	public void sortAscBySpeakingLevelClicked() {
		buttonClearer();
		order = "speakingLevelId";
		orderType = false;
		sortDescSpeakingLevel.setVisible(true);
		sortAscSpeakingLevelUnClicked.setVisible(false);
		index = 0;
		fillGrid();

	}

	@Listen("onClick = button#sortDescReadLevel")
	public void sortDescByReadLevel() {
		// Same cycle keyed on readingLevelId.
		buttonClearer();
		order = "readingLevelId";
		orderType = true;
		sortAscReadLevelClicked.setVisible(true);
		sortAscReadLevelUnClicked.setVisible(false);
		index = 0;
		fillGrid();

	}

	@Listen("onClick = button#sortAscReadLevelUnClicked")
	public void sortAscByReadLevelUnClicked() {
		sortDescByReadLevel();
	}

	@Listen("onClick = button#sortAscReadLevelClicked")
	public void sortAscByReadLevelClicked() {
		buttonClearer();
		order = "readingLevelId";
		orderType = false;
		sortDescReadLevel.setVisible(true);
		sortAscReadLevelUnClicked.setVisible(false);
		index = 0;
		fillGrid();

	}

	@Listen("onClick = button#sortDescNativeLang")
	public void sortDescByNativeLang() {
		// Same cycle keyed on nativeLang.
		buttonClearer();
		order = "nativeLang";
		orderType = true;
		sortAscNativeLangClicked.setVisible(true);
		sortAscNativeLangUnClicked.setVisible(false);
		index = 0;
		fillGrid();

	}

	@Listen("onClick = button#sortAscNativeLangUnClicked")
	public void sortAscByNativeLangUnClicked() {
		sortDescByNativeLang();
	}

	@Listen("onClick = button#sortAscNativeLangClicked")
	public void sortAscByNativeLangClicked() {
		buttonClearer();
		order = "nativeLang";
		orderType = false;
		sortDescNativeLang.setVisible(true);
		sortAscNativeLangUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortDescConf")
	public void sortDescByConf() {
		// Same cycle keyed on confirmation.
		buttonClearer();
		order = "confirmation";
		orderType = true;
		sortAscConfClicked.setVisible(true);
		sortAscConfUnClicked.setVisible(false);
		index = 0;
		fillGrid();

	}

	@Listen("onClick = button#sortAscConfUnClicked")
	public void sortAscByConfUnClicked() {
		sortDescByConf();
	}

	@Listen("onClick = button#sortAscConfClicked")
	public void sortAscByConfClicked() {
		buttonClearer();
		order = "confirmation";
		orderType = false;
		sortDescConf.setVisible(true);
		sortAscConfUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	public List<Long> getData() {

		// Fetches the page at offset index, of size length, using the current criteria and sort.
		// It returns only the ids, so the grid model holds ids and not records; the fetched list
		// is cleared afterwards.
		empLangList = langDao.findByCriteria(empLang, aeIDs.getEmployeeids(), index, length, order, orderType);
		List<Long> empLangIds = new ArrayList<Long>();
		for (int i = 0; i < empLangList.size(); i++) {
			empLangIds.add(empLangList.get(i).getId());
		}
		empLangList.clear();

		return empLangIds;
	}

	@Listen("onClick = button#right")
	public void next() {
		// A blank footer counts as the current page. If the footer is unchanged or outside
		// 1..pageNumber, the page advances by one; otherwise the typed page is used. For example,
		// with 4 pages, index 0 and footer 3, index becomes 2.
		if (footer.getValue() == null)
			footer.setValue(index + 1);
		if ((index == (footer.getValue() - 1)) || footer.getValue() > pageNumber || footer.getValue() <= 0)
			index++;
		else
			index = footer.getValue() - 1;

		// Going past the last page wraps back to the first page.
		if (index >= pageNumber)
			index = 0;
		fillGrid();
	}

	@Listen("onClick = button#left")
	public void previous() {
		if (footer.getValue() == null)
			footer.setValue(index + 1);
		// Uses the same footer rules as next, stepping back. From index 0 with 4 pages the step
		// gives -1, which wraps to 3.
		if (index == (footer.getValue() - 1) || footer.getValue() > pageNumber || footer.getValue() <= 0)
			index--;
		else
			index = footer.getValue() - 1;
		if (index < 0)
			index = Math.max(pageNumber - 1, 0); // no rows: stay on the first page

		fillGrid();
	}

	public void fillGrid() {
		footer.setValue(index + 1);
		// The page count is size / length rounded up, so the session's listLength must be
		// non-zero. With 0 rows the count is 0, and the footer still shows page 1.
		pageNumber = size / length; // 16/10=1
		if ((size % length) != 0) // 16%10=6
			pageNumber = pageNumber + 1;
		pageNo.setValue("  / " + pageNumber.toString());
		diller.setModel(new ListModelList(getData()));
	}

	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		Session session = Sessions.getCurrent();

		// The session must hold aeIDs and listLength, since both are dereferenced below.
		aeIDs = (AuthorizedEmpIDs) session.getAttribute("aeIDs");
		user = (User) session.getAttribute("user");
		length = (Integer) session.getAttribute("listLength");

		// The initial count uses null criteria rather than empLang; ok later recounts with the
		// filter applied.
		empLangList = langDao.findByCriteria(null, aeIDs.getEmployeeids(), 0, 0, order, orderType);
		size = empLangList.size();
		empLangList.clear();
		index = 0;
		// Sort buttons are reset before the first fill, so every column starts in the at-rest
		// state.
		buttonClearer();
		fillGrid();

	}
}
