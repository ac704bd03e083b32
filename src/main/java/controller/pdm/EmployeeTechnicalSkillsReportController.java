/*
 * Drives a ZK page that lists employee technical skill records in a paged, sortable grid that can
 * be filtered through a modal dialog. doAfterCompose reads the authorized employee ids and page
 * length from the session, counts the matching rows into size, and calls fillGrid. fillGrid works
 * out the page count from size and length and loads the current page's record ids into the grid
 * model through getData. The filter dialog edits the shared criteria object empTech; confirming it
 * recounts and returns to page one. The sort handlers change order and orderType, swap the header
 * buttons and reload from page one.
 */
package controller.pdm;

import dao.pdm.EmployeeTechnicalskillsDAO;

import java.util.ArrayList;
import java.util.List;

import models.TblApplUser;
import models.TblEmployee;
import models.TblEmployeeTechnicalskills;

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

public class EmployeeTechnicalSkillsReportController extends SelectorComposer<Component> {
	
	private EmployeeTechnicalskillsDAO techDao = new EmployeeTechnicalskillsDAO();
	/**
	 * Replaced in doAfterCompose by the instance stored in the session under "aeIDs".
	 */
	AuthorizedEmpIDs aeIDs = new AuthorizedEmpIDs();
	
	User user;
	
	/**
	 * Rows per page, taken from the session attribute "listLength". fillGrid divides by it, so it
	 * must be set and non-zero before the first fillGrid call.
	 */
	Integer length;
	Integer pageNumber;
	/**
	 * Property name passed to the DAO as the sort key. The sort handlers set it to the column
	 * being sorted.
	 */
	String order = "id";
	/**
	 * Set to true by the sortDesc* handlers and to false by the sortAsc*Clicked handlers.
	 */
	Boolean orderType = true;
	
	/**
	 * Total number of matching rows, used only to work out the page count.
	 */
	int size;
	/**
	 * Zero-based current page. The footer box shows index + 1.
	 */
	int index;
	
	/**
	 * Filter criteria shared by the dialog and every query. Blank dialog inputs are stored as
	 * null, and the object keeps its values between searches.
	 */
	TblEmployeeTechnicalskills empTech = new TblEmployeeTechnicalskills();
	TblApplUser currentUser = new TblApplUser();
	List<TblEmployeeTechnicalskills> empTechList = null;

	@Wire Window cover;
	@Wire Div main;
	@Wire Div error;
	
	@Wire Window modal;
	
	@Wire("#modal #empId")Textbox empId;
	@Wire("#modal #nameid")Textbox nameid;
	@Wire("#modal #levelid")Textbox levelid;
	@Wire("#modal #confirmation")Combobox confirmation;
	@Wire("#modal #notes")Textbox notes;
	
	@Wire Intbox footer;
	@Wire Label pageNo;
	@Wire Button left;
	@Wire Button right;
	@Wire Button search;
	@Wire Grid teknikbilgiler;
	
	@Wire Button sortDescEmpId;
	@Wire Button sortAscEmpIdClicked;
	@Wire Button sortAscEmpIdUnClicked;
	
	@Wire Button sortDescNameId;
	@Wire Button sortAscNameIdClicked;
	@Wire Button sortAscNameIdUnClicked;
	
	@Wire Button sortDescLevelId;
	@Wire Button sortAscLevelIdClicked;
	@Wire Button sortAscLevelIdUnClicked;
	
	@Wire Button sortDescConf;
	@Wire Button sortAscConfClicked;
	@Wire Button sortAscConfUnClicked;
	
	@Wire Button sortDescNotes;
	@Wire Button sortAscNotesClicked;
	@Wire Button sortAscNotesUnClicked;
	
	
	@Listen("onClick=button#search")
	public void filter() {
		
		if (empTech != null) {
			if (empTech.getTblEmployee() != null) {
				// An employee id of "00000" is shown as an empty box instead of the literal value.
				if ("00000".equals(empTech.getTblEmployee().getEmployeeid())) {
					empId.setValue(null);
				}
				else
					empId.setValue(empTech.getTblEmployee().getEmployeeid());
			}
			
			nameid.setValue(empTech.getNameid());
			levelid.setValue(empTech.getLevelid());

			// Maps the Boolean back to the combobox labels that ok() parses. A null value becomes
			// the single-space blank entry.
			if (empTech.isConfirmation() == null) {
				confirmation.setValue(" ");
			}
			else if (empTech.isConfirmation() == true ) {
				confirmation.setValue("Evet");
			}
			else if (empTech.isConfirmation() == false ) {
				confirmation.setValue("Hayir");
			}else
				confirmation.setValue(" ");
			
			notes.setValue(empTech.getNotes());
		}
		
		modal.doModal();
		modal.doHighlighted();
	}
	@Listen("onClick = window#modal button#cancel")
	public void cancel() {
		// Only hides the dialog. empTech is left untouched, so filter() shows the previous
		// criteria again next time.
		modal.setVisible(false);
	}
	
	@Listen("onClick = window#modal button#ok")
	public void ok() {
		
		// Only the id is set on a fresh TblEmployee, which serves purely as a criterion. A blank
		// box removes the employee constraint.
		if (empId.getValue().trim().length() != 0) {
			empTech.setTblEmployee(new TblEmployee());
			empTech.getTblEmployee().setEmployeeid(empId.getValue().trim());
		}else
			empTech.setTblEmployee(null);
		
		if (nameid.getValue().trim().length() != 0) {
			empTech.setNameid(nameid.getValue().trim());
		}else
			empTech.setNameid(null);
		
		if (levelid.getValue().trim().length() != 0) {
			empTech.setLevelid(levelid.getValue().trim());
		}else
			empTech.setLevelid(null);
		
		// The blank " " entry trims to empty and becomes null. Any text other than the two labels
		// also becomes null.
		if (confirmation.getValue().trim().length() == 0) {
			empTech.setConfirmation(null);
		}else if (confirmation.getValue().trim().equals("Evet")) {
			empTech.setConfirmation(true);
		}else if (confirmation.getValue().trim().equals("Hayir")) {
			empTech.setConfirmation(false);
		}else
			empTech.setConfirmation(null);
		
		if (notes.getValue() != null && notes.getValue().trim().length() != 0) {
			empTech.setNotes(notes.getValue().trim());
		}else
			empTech.setNotes(null);
		
		// Uses the same 0, 0 paging arguments as the initial count in doAfterCompose. Only the
		// size is kept. The index goes back to the first page because the old page may no longer
		// exist under the new criteria.
		empTechList = techDao.findByCriteria(empTech, aeIDs.getEmployeeids(), 0, 0, order, orderType);
		size = empTechList.size();
		empTechList.clear();
		index = 0;
     
		modal.setVisible(false);
		
		fillGrid();
		
	}
	
	@Listen("onClick = window#modal button#clear")
	public void clear() {
		
		empId.setValue("");
		nameid.setValue("");
		levelid.setValue("");
		confirmation.setValue(" ");
		notes.setValue("");
	}
	

//Sorting Methods
	public void buttonClearer() {
		
		// Puts all five columns back to their "unclicked ascending" button. The handler that runs
		// next then changes only its own column.
		sortDescEmpId.setVisible(false);
		sortAscEmpIdClicked.setVisible(false);
		sortAscEmpIdUnClicked.setVisible(true);
		
		sortDescNameId.setVisible(false);
		sortAscNameIdClicked.setVisible(false);
		sortAscNameIdUnClicked.setVisible(true);
		
		sortDescLevelId.setVisible(false);
		sortAscLevelIdClicked.setVisible(false);
		sortAscLevelIdUnClicked.setVisible(true);
		
		sortDescConf.setVisible(false);
		sortAscConfClicked.setVisible(false);
		sortAscConfUnClicked.setVisible(true);
		
		sortDescNotes.setVisible(false);
		sortAscNotesClicked.setVisible(false);
		sortAscNotesUnClicked.setVisible(true);
		
	}

	@Listen("onClick = button#sortDescEmpId")
	public void sortDescbyEmpId() {
		
		buttonClearer();
		// Each column cycles through its buttons: UnClicked calls this method (orderType true) and
		// shows AscClicked. AscClicked sets orderType false and shows sortDesc, which brings
		// control back here.
		order = "tblEmployee";
		orderType = true;
		
		sortAscEmpIdClicked.setVisible(true);
		sortAscEmpIdUnClicked.setVisible(false);
		
		// Going back to the first page keeps the position valid once the ordering changes.
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortAscEmpIdUnClicked")
	public void sndSortDescbyEmpId() {
		
		// The unclicked button starts the same sort as the desc button.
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
	
	
	@Listen("onClick = button#sortDescNameId")
	public void sortDescbyNameId() {
		
		buttonClearer();
		order = "nameid";
		orderType = true;
		
		sortAscNameIdClicked.setVisible(true);
		sortAscNameIdUnClicked.setVisible(false);
		
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortAscNameIdUnClicked")
	public void sndSortDescbyNameId() {
		
		sortDescbyNameId();
	}

	@Listen("onClick = button#sortAscNameIdClicked")
	public void sortAscbyNameId() {
		
		buttonClearer();
		order = "nameid";
		orderType = false;
		
		sortDescNameId.setVisible(true);
		sortAscNameIdUnClicked.setVisible(false);

		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortDescLevelId")
	public void sortDescbyLevelId() {
		
		buttonClearer();
		order = "levelid";
		orderType = true;
		
		sortAscLevelIdClicked.setVisible(true);
		sortAscLevelIdUnClicked.setVisible(false);
		
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortAscLevelIdUnClicked")
	public void sndSortDescbyLevelId() {
		
		sortDescbyLevelId();
	}

	@Listen("onClick = button#sortAscLevelIdClicked")
	public void sortAscbyLevelId() {
		
		buttonClearer();
		order = "levelid";
		orderType = false;
		
		sortDescLevelId.setVisible(true);
		sortAscLevelIdUnClicked.setVisible(false);

		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortDescConf")
	public void sortDescByConf() {
		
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
		order = "notes";
		orderType = false;
		
		sortDescNotes.setVisible(true);
		sortAscNotesUnClicked.setVisible(false);

		index = 0;
		fillGrid();
	}
	
	public List<Long> getData() {
		 
		// Fetches the page at index with length rows under the current criteria and ordering. The
		// grid model gets only the ids, and the entity list is cleared after they are copied.
		empTechList = techDao.findByCriteria(empTech, aeIDs.getEmployeeids(), index, length, order, orderType);
		List<Long> empTechIds = new ArrayList<Long>();
		
		System.out.println("emptechlist size: "+empTechList.size());
		for (int i = 0; i < empTechList.size(); i++) {
			empTechIds.add(empTechList.get(i).getId());
		}
		
        System.out.println(empTechIds.size());
        empTechList.clear();
		return empTechIds;
	}

	@Listen("onClick = button#right")
	public void next() {
		
		// An empty footer box is treated as showing the current page.
		if (footer.getValue() == null) footer.setValue(index+1);
		// If the user typed a different page number within 1..pageNumber, jump straight to it.
		// Otherwise step forward and wrap. For example, with pageNumber 3 and index 2, index
		// becomes 3 and then wraps to 0.
		if (index != footer.getValue()-1 && footer.getValue() <= pageNumber && footer.getValue() > 0) {
			index = footer.getValue()-1;
		}else {
			index++;
			if (index >= pageNumber)
				index = 0;
		}
		fillGrid();
	}
	
	@Listen("onClick = button#left")
	public void previous() {
		
		if (footer.getValue() == null) footer.setValue(index+1);
		// Same rule as next(), but the step goes backward. Going below page one wraps to the last
		// page, for example index 0 with 3 pages becomes 2.
		if (index != footer.getValue()-1 && footer.getValue() <= pageNumber && footer.getValue() > 0) {
			index = footer.getValue()-1;
		}else {
			index--;
			if (index < 0)
				index = Math.max(pageNumber-1, 0); // no rows: stay on the first page
		}
		fillGrid();
	}
	
	public void fillGrid() {
		
		// Shows the page first, because next() and previous() compare the footer box with index on
		// the following click.
		footer.setValue(index+1);
		// Ceiling division. For example, size 25 with length 10 gives 2, and the remainder 5 bumps
		// it to 3. A size of 0 gives 0 pages, while the footer still shows 1.
		pageNumber = size / length;
		
		if (size % length != 0)
			pageNumber++;
		
		pageNo.setValue("  / " + pageNumber.toString());
		
		teknikbilgiler.setModel(new ListModelList(getData()));
	}
	
	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		
		Session session = Sessions.getCurrent();
		// The session must already hold "aeIDs" and "listLength". Both are used right away, in the
		// count query and in fillGrid.
		aeIDs = (AuthorizedEmpIDs) session.getAttribute("aeIDs");
		user = (User) session.getAttribute("user");
		
		length = (Integer)session.getAttribute("listLength");
		
		// Initial unfiltered query, used only to count the records for paging
		empTechList = techDao.findByCriteria(null, aeIDs.getEmployeeids(), 0, 0, order, orderType); 
		size = empTechList.size();
		empTechList.clear();
        index = 0;
        
		// Shows the first page using the default ordering by "id".
		fillGrid();
      
	}

}
