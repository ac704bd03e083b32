/*
 * Shows a paged, sortable grid of work-experience record ids for the employees listed in the
 * session's AuthorizedEmpIDs, narrowed by criteria entered in a modal search window.
 * doAfterCompose reads the authorized ids and the page length from the session, counts the
 * matching rows and calls fillGrid. The search handlers copy criteria between the shared workExp
 * object and the modal fields, then recount and redraw from the first page. The sort and paging
 * handlers change order, orderType or index and call fillGrid, which computes the page count from
 * size and length and loads one page through getData.
 */
package controller.pdm;

import dao.pdm.EmployeeWorkExperienceDAO;

import java.util.ArrayList;
import java.util.List;

import models.TblApplUser;
import models.TblEmployee;
import models.TblEmployeeWorkexpreience;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Button;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Datebox;
import org.zkoss.zul.Div;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Intbox;
import org.zkoss.zul.Label;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

import session.AuthorizedEmpIDs;
import session.User;

public class EmployeeWorkExperienceReportController extends SelectorComposer<Component> {

	private EmployeeWorkExperienceDAO workExpDao = new EmployeeWorkExperienceDAO();
	/**
	 * Replaced in doAfterCompose by the object stored in the session, so this initial instance is
	 * only seen before composition finishes.
	 */
	AuthorizedEmpIDs aeIDs = new AuthorizedEmpIDs();
	User user;
	/**
	 * Rows per page, read from the session attribute "listLength"; fillGrid divides by it, so a
	 * null value fails on unboxing and zero throws ArithmeticException.
	 */
	Integer length;
	/**
	 * Page count computed by fillGrid; next and previous use it to validate typed page numbers and
	 * to wrap around.
	 */
	Integer pageNumber;
	/**
	 * Sort key passed to findByCriteria; the sortDesc handlers set orderType to true and the
	 * sortAsc...Clicked handlers set it to false.
	 */
	String order = "id";
	Boolean orderType = true;
	/**
	 * size is the total number of matching rows from the last count; index is the zero-based page
	 * shown in the grid.
	 */
	int size, index;
	/**
	 * Current search criteria: ok writes each field, using null when its modal box is blank,
	 * filter reads them back, and every page load passes this object to findByCriteria.
	 */
	TblEmployeeWorkexpreience workExp = new TblEmployeeWorkexpreience();
	TblApplUser currentUser = new TblApplUser();
	List<TblEmployeeWorkexpreience> empWorkExpList = null;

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
	@Wire("#modal #companyName")
	Textbox companyName;
	@Wire("#modal #position")
	Textbox position;
	@Wire("#modal #startDate")
	Datebox startDate;
	@Wire("#modal #endDate")
	Datebox endDate;
	@Wire("#modal #workPlace")
	Textbox workPlace;
	@Wire("#modal #confirmation")
	Combobox confirmation;
	@Wire("#modal #notes")
	Textbox notes;

	@Wire
	Intbox footer;
	@Wire
	Label pageNo;
	@Wire
	Button left, right;

	@Wire
	Grid isTecrube;

	@Wire
	Button sortDescEmpId, sortAscEmpIdClicked, sortAscEmpIdUnClicked;
	@Wire
	Button sortDescCompanyName, sortAscCompanyNameClicked,
			sortAscCompanyNameUnClicked;
	@Wire
	Button sortDescPosition, sortAscPositionClicked, sortAscPositionUnClicked;
	@Wire
	Button sortDescStartDate, sortAscStartDateClicked,
			sortAscStartDateUnClicked;
	@Wire
	Button sortDescEndDate, sortAscEndDateClicked, sortAscEndDateUnClicked;
	@Wire
	Button sortDescWorkPlace, sortAscWorkPlaceClicked,
			sortAscWorkPlaceUnClicked;
	@Wire
	Button sortDescConf, sortAscConfClicked, sortAscConfUnClicked;
	@Wire
	Button sortDescNotes, sortAscNotesClicked, sortAscNotesUnClicked;

	// set the modal when you want to search
	@Listen("onClick=button#search")
	public void filter() {
		if (workExp != null) {
			if (workExp.getTblEmployee() != null) {
				// An employee id of "00000" is shown as an empty box instead of the literal value.
				if ("00000".equals(workExp.getTblEmployee().getEmployeeid())) {
					empId.setValue(null);
				} else {
					empId.setValue(workExp.getTblEmployee().getEmployeeid());
				}
			}
			companyName.setValue(workExp.getCompanyName());
			position.setValue(workExp.getPosition());
			startDate.setValue(workExp.getStartDate());
			endDate.setValue(workExp.getEndDate());
			workPlace.setValue(workExp.getWorkPlace());
			// Maps the Boolean to combobox text: null to a single space, true to "Evet", false to
			// "Hayir"; ok maps these texts back.
			if (workExp.isConfirmation() == null) {
				confirmation.setValue(" ");
			} else if (workExp.isConfirmation() == true) {
				confirmation.setValue("Evet");
			}else if (workExp.isConfirmation() == false) {
				confirmation.setValue("Hayir");
			} else {
				confirmation.setValue(" ");
			}
			notes.setValue(workExp.getNotes());
		}
		modal.doModal();
		modal.doHighlighted();
	}

	// cancel the search
	@Listen("onClick = window#modal button#cancel")
	public void cancel() {
		modal.setVisible(false);
	}

	// apply the search criteria
	@Listen("onClick = window#modal button#ok")
	public void ok() {

		// A blank id, after trimming, sets tblEmployee to null; otherwise a fresh TblEmployee
		// carries only the typed id.
		if (empId.getValue().trim().length() != 0) {
			workExp.setTblEmployee(new TblEmployee());
			workExp.getTblEmployee().setEmployeeid(empId.getValue().trim());
		} else {
			workExp.setTblEmployee(null);
		}

		if (companyName.getValue().trim().length() != 0) {
			workExp.setCompanyName(companyName.getValue().trim());
		} else {
			workExp.setCompanyName(null);
		}

		if (position.getValue().trim().length() != 0) {
			workExp.setPosition(position.getValue().trim());
		} else {
			workExp.setPosition(null);
		}

		if (startDate.getValue() != null) {
			workExp.setStartDate(startDate.getValue());
		} else {
			workExp.setStartDate(null);
		}

		if (endDate.getValue() != null) {
			workExp.setEndDate(endDate.getValue());
		} else {
			workExp.setEndDate(null);
		}
		if (workPlace.getValue().trim().length() != 0) {
			workExp.setWorkPlace(workPlace.getValue().trim());
		} else {
			workExp.setWorkPlace(null);
		}

		// A single space, as set by filter and clear, trims to empty, so it round-trips to a null
		// confirmation.
		if (confirmation.getValue().trim().length() == 0) {
			workExp.setConfirmation(null);
		} else if (confirmation.getValue().trim().equals("Evet")) {
			workExp.setConfirmation(true);
		} else if (confirmation.getValue().trim().equals("Hayir")) {
			workExp.setConfirmation(false);
		} else {
			workExp.setConfirmation(null);
		}

		// Notes are copied only when the stored notes are null or contain non-blank text; a blank
		// box stores null.
		if (workExp.getNotes() == null
				|| workExp.getNotes().trim().length() != 0) {
			workExp.setNotes(notes.getValue().trim().length() != 0 ? notes.getValue().trim() : null);
		}
		// Calls findByCriteria with 0 and 0 as paging arguments and uses the size of the returned
		// list as the total count; index goes back to 0 so the new search starts on page 1.
		empWorkExpList = workExpDao.findByCriteria(workExp,
				aeIDs.getEmployeeids(), 0, 0, order, orderType);
		size = empWorkExpList.size();
		empWorkExpList.clear();
		index = 0;
		modal.setVisible(false);
		fillGrid();
	}

	// clear the search items
	@Listen("onClick = window#modal button#clear")
	public void clear() {
		empId.setValue("");
		companyName.setValue("");
		position.setValue("");
		startDate.setValue(null);
		endDate.setValue(null);
		// Set to a single space rather than empty; ok trims it, so it still becomes a null
		// criterion.
		workPlace.setValue(" ");
		confirmation.setValue(" ");
		notes.setValue("");
	}

	// reset all sort buttons to their default state
	public void buttonClearer() {
		sortDescEmpId.setVisible(false);
		sortAscEmpIdClicked.setVisible(false);
		sortAscEmpIdUnClicked.setVisible(true);

		sortDescCompanyName.setVisible(false);
		sortAscCompanyNameClicked.setVisible(false);
		sortAscCompanyNameUnClicked.setVisible(true);

		sortDescPosition.setVisible(false);
		sortAscPositionClicked.setVisible(false);
		sortAscPositionUnClicked.setVisible(true);

		sortDescStartDate.setVisible(false);
		sortAscStartDateClicked.setVisible(false);
		sortAscStartDateUnClicked.setVisible(true);

		sortDescEndDate.setVisible(false);
		sortAscEndDateClicked.setVisible(false);
		sortAscEndDateUnClicked.setVisible(true);

		sortDescWorkPlace.setVisible(false);
		sortAscWorkPlaceClicked.setVisible(false);
		sortAscWorkPlaceUnClicked.setVisible(true);

		sortDescConf.setVisible(false);
		sortAscConfClicked.setVisible(false);
		sortAscConfUnClicked.setVisible(true);

		sortDescNotes.setVisible(false);
		sortAscNotesClicked.setVisible(false);
		sortAscNotesUnClicked.setVisible(true);
	}

	// Start sorting by column names//
	@Listen("onClick = button#sortDescEmpId")
	public void sortDescbyEmpId() {
		// Cycle per column: UnClicked or sortDesc sets orderType true and shows the Clicked
		// button; Clicked sets false and shows the sortDesc button. Index resets to 0 because the
		// row order changed.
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
		// Same effect as clicking sortDescEmpId, so a first click on an unsorted column sorts with
		// orderType true.
		sortDescbyEmpId();
	}

	@Listen("onClick = button#sortAscEmpIdClicked")
	public void sortAscbyEmpId() {
		buttonClearer();
		order = "tblEmployee";
		orderType = false;
		sortDescEmpId.setVisible(true);
		sortAscEmpIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortDescCompanyName")
	public void sortDescByCompanyName() {
		buttonClearer();
		// Same three-button cycle as the employee id column, keyed on companyName.
		order = "companyName";
		orderType = true;
		sortAscCompanyNameClicked.setVisible(true);
		sortAscCompanyNameUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortAscCompanyNameUnClicked")
	public void sortAscByCompanyNameUnClicked() {
		sortDescByCompanyName();
	}

	@Listen("onClick = button#sortAscCompanyNameClicked")
	public void sortAscByCompanyNameClicked() {
		buttonClearer();
		order = "companyName";
		orderType = false;
		sortDescCompanyName.setVisible(true);
		sortAscCompanyNameUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortDescPosition")
	public void sortDescByPosition() {
		buttonClearer();
		order = "position";
		orderType = true;
		sortAscPositionClicked.setVisible(true);
		sortAscPositionUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortAscPositionUnClicked")
	public void sortAscByPositionUnClicked() {
		sortDescByPosition();
	}

	@Listen("onClick = button#sortAscPositionClicked")
	public void sortAscByPositionClicked() {
		buttonClearer();
		order = "position";
		orderType = false;
		sortDescPosition.setVisible(true);
		sortAscPositionUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortDescStartDate")
	public void sortDescByStartDate() {
		buttonClearer();
		// Same cycle keyed on startDate; the sort key string goes unchanged to findByCriteria.
		order = "startDate";
		orderType = true;
		sortAscStartDateClicked.setVisible(true);
		sortAscStartDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortAscStartDateUnClicked")
	public void sortAscByStartDateUnClicked() {
		sortDescByStartDate();
	}

	@Listen("onClick = button#sortAscStartDateClicked")
	public void sortAscByStartDateClicked() {
		buttonClearer();
		order = "startDate";
		orderType = false;
		sortDescStartDate.setVisible(true);
		sortAscStartDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortDescEndDate")
	public void sortDescByEndDate() {
		buttonClearer();
		order = "endDate";
		orderType = true;
		sortAscEndDateClicked.setVisible(true);
		sortAscEndDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortAscEndDateUnClicked")
	public void sortAscByEndDateUnClicked() {
		sortDescByEndDate();
	}

	@Listen("onClick = button#sortAscEndDateClicked")
	public void sortAscByEndDateClicked() {
		buttonClearer();
		order = "endDate";
		orderType = false;
		sortDescEndDate.setVisible(true);
		sortAscEndDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	
	@Listen("onClick = button#sortDescWorkPlace")
	public void sortDescByWorkPlace() {
		buttonClearer();
		order = "workPlace";
		orderType = true;
		sortAscWorkPlaceClicked.setVisible(true);
		sortAscWorkPlaceUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortAscWorkPlaceUnClicked")
	public void sortAscByWorkPlaceUnClicked() {
		sortDescByWorkPlace();
	}

	@Listen("onClick = button#sortAscWorkPlaceClicked")
	public void sortAscWorkPlaceClicked() {
		// Second click on the workPlace column: orderType false, and the sortDesc button becomes
		// the visible one.
		buttonClearer();
		order = "workPlace";
		orderType = false;
		sortDescWorkPlace.setVisible(true);
		sortAscWorkPlaceUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}


	@Listen("onClick = button#sortDescConf")
	public void sortDescByConf() {
		buttonClearer();
		// Same cycle keyed on confirmation; index resets so the grid restarts on page 1.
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

	@Listen("onClick = button#sortDescNotes")
	public void sortDescByNotes() {
		buttonClearer();
		order = "notes";
		orderType = true;
		sortAscNotesClicked.setVisible(true);
		sortAscNotesUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortAscNotesUnClicked")
	public void sortAscByNotesUnClicked() {
		sortDescByNotes();
	}

	@Listen("onClick = button#sortAscNotesClicked")
	public void sortAscByNotesClicked() {
		buttonClearer();
		// Last column of the cycle; buttonClearer first hides every other column's active
		// indicator.
		order = "notes";
		orderType = false;
		sortDescNotes.setVisible(true);
		sortAscNotesUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	// end of sorting//

	/**
	 * collect the ids of the work experiences on the current page
	 */
	public List<Long> getData() {
		// Passes the zero-based page index and the page length with the current criteria,
		// authorized ids and sort settings.
		empWorkExpList = workExpDao.findByCriteria(workExp,
				aeIDs.getEmployeeids(), index, length, order, orderType);
		List<Long> workExpIds = new ArrayList<Long>();
		// Only ids go into the grid model, so the grid's renderer works with Long values, not with
		// the records.
		for (int i = 0; i < empWorkExpList.size(); i++) {
			workExpIds.add(empWorkExpList.get(i).getId());
		}
		System.out.println(workExpIds.size());
		// The records are dropped once their ids are copied; the list is reused as scratch by each
		// query.
		empWorkExpList.clear();
		return workExpIds;
	}

	// choosing the correct data to be displayed //
	@Listen("onClick = button#right")
	public void next() {
		// An emptied page box is refilled with the current 1-based page so the comparisons below
		// can unbox it.
		if (footer.getValue() == null) footer.setValue(index + 1);
		// A typed page inside 1..pageNumber that differs from the current page is jumped to;
		// otherwise the page advances by one and wraps, e.g. pageNumber 3 and index 2 gives 3,
		// which wraps to 0.
		if ((index != (footer.getValue() - 1))
				&& (footer.getValue() <= pageNumber) && (footer.getValue() > 0)) {
			index = footer.getValue() - 1;
		} else {
			// With pageNumber 0 (no rows) the increment gives 1, which is at least 0, so index
			// returns to 0.
			index++;
			if (index >= pageNumber)
				index = 0;
		}
		fillGrid();
	}

	@Listen("onClick = button#left")
	public void previous() {
		if (footer.getValue() == null) footer.setValue(index + 1);
		// Same typed-page check as next; otherwise step back one page, wrapping from 0 to the last
		// page, e.g. pageNumber 3 gives index 2.
		if ((index != (footer.getValue() - 1))
				&& (footer.getValue() <= pageNumber) && (footer.getValue() > 0)) {
			index = footer.getValue() - 1;
		} else {
			index--;
			if (index < 0)
				index = Math.max(pageNumber - 1, 0); // no rows: stay on the first page
		}
		fillGrid();
	}

	// updating the grid with page number process//
	public void fillGrid() {
		// The box shows the 1-based page, so the next/previous check sees no typed change until
		// the user edits it.
		footer.setValue(index + 1);
		// Ceiling division: size 45 with length 20 gives 2 plus one for the remainder 5, so 3
		// pages; size 0 gives 0 pages and the label reads "  / 0".
		pageNumber = size / length;
		if (size % length != 0)
			pageNumber = pageNumber + 1;
		pageNo.setValue("  / " + pageNumber.toString());

		// Loads the current page only after the footer and page count are updated, replacing the
		// grid's whole model.
		ListModelList<Long> model = new ListModelList<Long>(getData());
		isTecrube.setModel(model);
	}

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);

		// The session must already hold "aeIDs" and "listLength"; a missing aeIDs fails on
		// getEmployeeids and a missing length fails in fillGrid.
		Session session = Sessions.getCurrent();
		aeIDs = (AuthorizedEmpIDs) session.getAttribute("aeIDs");
		user = (User) session.getAttribute("user");
		length = (Integer) session.getAttribute("listLength");

		// Initial count uses null criteria, so it spans every record the authorized employee ids
		// allow, in the default "id" order.
		empWorkExpList = workExpDao.findByCriteria(null,
				aeIDs.getEmployeeids(), 0, 0, order, orderType);
		size = empWorkExpList.size();
		empWorkExpList.clear();
		index = 0;
		fillGrid();

	}

}
