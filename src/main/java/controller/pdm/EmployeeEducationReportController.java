/*
 * Drives a ZK page that lists employee education records in a paged, sortable grid, limited to the
 * employee ids held in the session's authorized-id object. Setup reads the session, counts the
 * matching rows and fills the first page. The sort, paging and search-confirm handlers change the
 * shared criteria, sort or page fields and then call fillGrid, which recomputes the page count and
 * reloads the grid. The search modal is prefilled from the current criteria object, and its OK
 * handler writes the fields back, recounts the rows and returns to the first page. The grid model
 * holds only record ids.
 */
package controller.pdm;

import dao.pdm.EmployeeEducationDAO;

import java.util.ArrayList;
import java.util.List;

import models.TblApplUser;
import models.TblEmployee;
import models.TblEmployeeEducation;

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

public class EmployeeEducationReportController extends SelectorComposer<Component>{
	
	EmployeeEducationDAO eduDao = new EmployeeEducationDAO();
	/**
	 * Replaced by the session's instance in doAfterCompose; its employee id list is passed to
	 * every query.
	 */
	AuthorizedEmpIDs aeIDs = new AuthorizedEmpIDs();	
	User user;
	/**
	 * length is the page size read from the session; pageNumber is the page count that fillGrid
	 * computes from size and length.
	 */
	Integer length, pageNumber;
	/**
	 * order is the property name handed to the DAO for sorting; orderType is the flag each sort
	 * handler sets alongside it.
	 */
	String order = "id";
	Boolean orderType = true;
	/**
	 * size is the total number of matching rows, refreshed only at setup and in ok(); index is the
	 * zero-based page shown.
	 */
	int size, index;
	/**
	 * Search criteria shared by the modal and the queries: filter() reads it to prefill the
	 * fields, and ok() overwrites it in place.
	 */
	TblEmployeeEducation empEdu = new TblEmployeeEducation();
	TblApplUser currentUser = new TblApplUser();
	/**
	 * Scratch list for query results, cleared right after each use.
	 */
	List<TblEmployeeEducation> empEduList = null;
	
	@Wire
	Window cover;
	@Wire
	Div main, error;
	@Wire
	Window modal;
	/**
	 * The selector is scoped to the modal window, so these ids resolve only inside it.
	 */
	@Wire("#modal #empId")
	Textbox empId;
	@Wire("#modal #degreeid")
	Textbox degreeid;
	@Wire("#modal #institution")
	Textbox institution;
	@Wire("#modal #department")
	Textbox department;
	@Wire("#modal #thesis")
	Textbox thesis;
	@Wire("#modal #stillStudying")
	Combobox stillStudying;
	@Wire("#modal #entranceDate")
	Datebox entranceDate;
	@Wire("#modal #graduationDate")
	Datebox graduationDate;
	@Wire("#modal #confirmation")
	Combobox confirmation;
	@Wire("#modal #notes")
	Textbox notes;
	/**
	 * Shows the current page number and also accepts a typed page number that next() and
	 * previous() jump to.
	 */
	@Wire
	Intbox footer;
	@Wire
	Label pageNo;
	@Wire
	Button left, right, search;
	@Wire
	Grid egitimBilgileri;
	/**
	 * Each column has three buttons: Desc, AscClicked and AscUnClicked; the one that is visible
	 * marks that column's sort state.
	 */
	@Wire
	Button sortDescEmpId;
	@Wire
	Button sortAscEmpIdClicked;
	@Wire
	Button sortAscEmpIdUnClicked;
	@Wire
	Button sortDescDegreeId;
	@Wire
	Button sortAscDegreeIdClicked;
	@Wire
	Button sortAscDegreeIdUnClicked;
	@Wire
	Button sortDescIns;
	@Wire
	Button sortAscInsClicked;
	@Wire
	Button sortAscInsUnClicked;
	@Wire
	Button sortDescDept;
	@Wire
	Button sortAscDeptClicked;
	@Wire
	Button sortAscDeptUnClicked;
	@Wire
	Button sortDescThesis;
	@Wire
	Button sortAscThesisClicked;
	@Wire
	Button sortAscThesisUnClicked;
	@Wire
	Button sortDescStSt;
	@Wire
	Button sortAscStStClicked;
	@Wire
	Button sortAscStStUnClicked;
	@Wire
	Button sortDescEntDate;
	@Wire
	Button sortAscEntDateClicked;
	@Wire
	Button sortAscEntDateUnClicked;
	@Wire
	Button sortDescGrdDate;
	@Wire
	Button sortAscGrdDateClicked;
	@Wire
	Button sortAscGrdDateUnClicked;
	@Wire
	Button sortDescConf;
	@Wire
	Button sortAscConfClicked;
	@Wire
	Button sortAscConfUnClicked;
	@Wire
	Button sortDescNotes;
	@Wire
	Button sortAscNotesClicked;
	@Wire
	Button sortAscNotesUnClicked;
	

	@Listen("onClick=button#search")
	public void filter(){
		if(empEdu != null){
			if(empEdu.getTblEmployee() != null){
				// An employee id of "00000" is shown as an empty field.
				if("00000".equals(empEdu.getTblEmployee().getEmployeeid()))
					empId.setValue(null);
				else
					empId.setValue(empEdu.getTblEmployee().getEmployeeid());
			}
			if(empEdu.getDegreeid() != null){
				// Maps the one-letter degree code to the label the modal shows, checking only the
				// first character in either case; ok() maps the labels back, so "Yuksek Lisans"
				// returns as "m". Any other letter leaves the field unchanged.
				switch (empEdu.getDegreeid().charAt(0)){
				case 'b': case 'B': degreeid.setValue("Lisans");	break;
				case 'm': case 'M': degreeid.setValue("Yuksek Lisans");	break;
				case 'd': case 'D': degreeid.setValue("Doktora");	break;
				case 'h': case 'H': degreeid.setValue("Lise");	break;
				default: break;
				}
			}
			
			institution.setValue(empEdu.getInstitution());
			department.setValue(empEdu.getDepartment());
			thesis.setValue(empEdu.getThesis());
			
			// Null shows as " ", true as "Evet" and false as "Hayir", the same strings ok() parses
			// back.
			if(empEdu.isStillstudying() == null)
				stillStudying.setValue(" ");
			else if(empEdu.isStillstudying())
				stillStudying.setValue("Evet");
			else if(!empEdu.isStillstudying())
				stillStudying.setValue("Hayir");
			else
				stillStudying.setValue(" ");
			
			entranceDate.setValue(empEdu.getEntrancedate());
			graduationDate.setValue(empEdu.getGraduationdate());
			
			if(empEdu.isConfirmation() == null)
				confirmation.setValue(" ");
			else if(empEdu.isConfirmation())
				confirmation.setValue("Evet");
			else if(!empEdu.isConfirmation())
				confirmation.setValue("Hayir");
			else
				confirmation.setValue(" ");
			
			notes.setValue(empEdu.getNotes());
		}			
		// The modal opens whether or not any criteria were set.
		modal.doModal(); modal.doHighlighted();
	}
	@Listen("onClick = window#modal button#cancel")
	public void cancel(){
		modal.setVisible(false);
	}
	@Listen("onClick = window#modal button#ok")
	public void ok(){
		// A blank employee id removes the employee from the criteria instead of leaving an empty
		// one in place.
		if(empId.getValue().trim().length() != 0){
			empEdu.setTblEmployee(new TblEmployee());
			empEdu.getTblEmployee().setEmployeeid(empId.getValue().trim());
		}
		else
			empEdu.setTblEmployee(null);
		
		// The label is trimmed and lowercased before comparing, so "  DOKTORA " becomes "d"; any
		// other text, blank included, clears the degree criterion.
		if(degreeid.getValue().trim().toLowerCase().equals("lise"))
			empEdu.setDegreeid("h");
		else if(degreeid.getValue().trim().toLowerCase().equals("lisans"))
			empEdu.setDegreeid("b");
		else if(degreeid.getValue().trim().toLowerCase().equals("yuksek lisans"))
			empEdu.setDegreeid("m");
		else if(degreeid.getValue().trim().toLowerCase().equals("doktora"))
			empEdu.setDegreeid("d");
		else
			empEdu.setDegreeid(null);
		
		if(institution.getValue().trim().length() != 0)
			empEdu.setInstitution(institution.getValue().trim());
		else
			empEdu.setInstitution(null);
		
		if(department.getValue().trim().length() != 0)
			empEdu.setDepartment(department.getValue().trim());
		else
			empEdu.setDepartment(null);
		
		if(thesis.getValue().trim().length() != 0)
			empEdu.setThesis(thesis.getValue().trim());
		else
			empEdu.setThesis(null);
		
		// Trimming makes the " " placeholder count as empty, which gives null; "Evet" and "Hayir"
		// are compared case-sensitively, and any other text also gives null.
		if(stillStudying.getValue().trim().length() == 0)
			empEdu.setStillstudying(null);
		else if(stillStudying.getValue().trim().equals("Evet"))
			empEdu.setStillstudying(true);
		else if(stillStudying.getValue().trim().equals("Hayir"))
			empEdu.setStillstudying(false);
		else
			empEdu.setStillstudying(null);
		
		if(entranceDate.getValue() != null)
			empEdu.setEntrancedate(entranceDate.getValue());
		else
			empEdu.setEntrancedate(null);
		if(graduationDate.getValue() != null)
			empEdu.setGraduationdate(graduationDate.getValue());
		else
			empEdu.setGraduationdate(null);
		
		if(confirmation.getValue().trim().length() == 0)
			empEdu.setConfirmation(null);
		else if(confirmation.getValue().trim().equals("Evet"))
			empEdu.setConfirmation(true);
		else if(confirmation.getValue().trim().equals("Hayir"))
			empEdu.setConfirmation(false);
		else
			empEdu.setConfirmation(null);
		
		if(empEdu.getNotes() == null || empEdu.getNotes().trim().length() != 0)
			empEdu.setNotes(notes.getValue().trim().length() != 0 ? notes.getValue().trim() : null);

		// The same DAO call with 0 for both page index and length serves as the count query here
		// and at setup; size is the length of the returned list. The list is then cleared, and
		// index is reset so fillGrid starts at page 1 with the new page count.
		empEduList = eduDao.findByCriteria(empEdu,
				aeIDs.getEmployeeids(), 0, 0, order, orderType);
		size=empEduList.size();
		empEduList.clear();
		index = 0;
		modal.setVisible(false);
		fillGrid();
	}
	@Listen("onClick = window#modal button#clear")
	public void clear(){
		// Resets only the modal fields; the criteria and the grid stay as they are until OK is
		// pressed.
		empId.setValue("");
		degreeid.setValue("");
		institution.setValue("");
		department.setValue("");
		thesis.setValue("");
		stillStudying.setValue(" ");
		entranceDate.setValue(null);
		graduationDate.setValue(null);
		confirmation.setValue(" ");
		notes.setValue("");
	}
	/**
	 * Leaves only each column's AscUnClicked button visible. Every sort handler calls this first
	 * and then reveals its own column's state button.
	 */
	public void buttonClearer(){
		sortDescEmpId.setVisible(false);
		sortAscEmpIdClicked.setVisible(false);
		sortAscEmpIdUnClicked.setVisible(true);	
		sortDescDegreeId.setVisible(false);
		sortAscDegreeIdClicked.setVisible(false);
		sortAscDegreeIdUnClicked.setVisible(true);	
		sortDescIns.setVisible(false);
		sortAscInsClicked.setVisible(false);
		sortAscInsUnClicked.setVisible(true);	
		sortDescDept.setVisible(false);
		sortAscDeptClicked.setVisible(false);
		sortAscDeptUnClicked.setVisible(true);	
		sortDescThesis.setVisible(false);
		sortAscThesisClicked.setVisible(false);
		sortAscThesisUnClicked.setVisible(true);	
		sortDescStSt.setVisible(false);
		sortAscStStClicked.setVisible(false);
		sortAscStStUnClicked.setVisible(true);	
		sortDescEntDate.setVisible(false);
		sortAscEntDateClicked.setVisible(false);
		sortAscEntDateUnClicked.setVisible(true);	
		sortDescGrdDate.setVisible(false);
		sortAscGrdDateClicked.setVisible(false);
		sortAscGrdDateUnClicked.setVisible(true);	
		sortDescConf.setVisible(false);
		sortAscConfClicked.setVisible(false);
		sortAscConfUnClicked.setVisible(true);	
		sortDescNotes.setVisible(false);
		sortAscNotesClicked.setVisible(false);
		sortAscNotesUnClicked.setVisible(true);	
	}
	/**
	 * Reached from the column's AscUnClicked button and from its Desc button: sets the property
	 * and orderType true, then shows AscClicked. Clicking AscClicked sets false and shows Desc, so
	 * the two states alternate. size is not recounted because the criteria are unchanged.
	 */
	@Listen("onClick = button#sortDescEmpId")
	public void sortDescbyEmpId(){
		buttonClearer();
		order = "tblEmployee"; orderType = true;
		sortAscEmpIdClicked.setVisible(true);	
		sortAscEmpIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	/**
	 * The first click on an unsorted column behaves exactly like the Desc button.
	 */
	@Listen("onClick = button#sortAscEmpIdUnClicked")
	public void sndSortDescbyEmpId(){
		sortDescbyEmpId();
	}
	@Listen("onClick = button#sortAscEmpIdClicked")
	public void sortAscbyEmpId(){
		buttonClearer();
		order = "tblEmployee"; orderType = false;
		sortDescEmpId.setVisible(true);	
		sortAscEmpIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	/**
	 * Same pattern as the employee column; the later column groups differ only in the property
	 * string and the buttons they toggle.
	 */
	@Listen("onClick = button#sortDescDegreeId")
	public void sortDescByDegreeId(){
		buttonClearer();
		order = "degreeid"; orderType = true;
		sortAscDegreeIdClicked.setVisible(true);	
		sortAscDegreeIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscDegreeIdUnClicked")
	public void sortAscByDegreeIdUnClicked(){
		sortDescByDegreeId();
	}
	@Listen("onClick = button#sortAscDegreeIdClicked")
	public void sortAscByDegreeIdClicked(){
		buttonClearer();
		order = "degreeid"; orderType = false;
		sortDescDegreeId.setVisible(true);	
		sortAscDegreeIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortDescIns")
	public void sortDescByIns(){
		buttonClearer();
		order = "institution"; orderType = true;
		sortAscInsClicked.setVisible(true);	
		sortAscInsUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscInsUnClicked")
	public void sortAscByInsUnClicked(){
		sortDescByIns();
	}
	@Listen("onClick = button#sortAscInsClicked")
	public void sortAscByInsClicked(){
		buttonClearer();
		order = "institution"; orderType = false;
		sortDescIns.setVisible(true);	
		sortAscInsUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortDescDept")
	public void sortDescByDept(){
		buttonClearer();
		order = "department"; orderType = true;
		sortAscDeptClicked.setVisible(true);	
		sortAscDeptUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscDeptUnClicked")
	public void sortAscByDeptUnClicked(){
		sortDescByDept();
	}
	@Listen("onClick = button#sortAscDeptClicked")
	public void sortAscByDeptClicked(){
		buttonClearer();
		order = "department"; orderType = false;
		sortDescDept.setVisible(true);	
		sortAscDeptUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortDescThesis")
	public void sortDescByThesis(){
		buttonClearer();
		order = "thesis"; orderType = true;
		sortAscThesisClicked.setVisible(true);	
		sortAscThesisUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscThesisUnClicked")
	public void sortAscByThesisUnClicked(){
		sortDescByThesis();
	}
	@Listen("onClick = button#sortAscThesisClicked")
	public void sortAscByThesisClicked(){
		buttonClearer();
		order = "thesis"; orderType = false;
		sortDescThesis.setVisible(true);	
		sortAscThesisUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortDescStSt")
	public void sortDescByStSt(){
		buttonClearer();
		order = "stillstudying"; orderType = true;
		sortAscStStClicked.setVisible(true);	
		sortAscStStUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscStStUnClicked")
	public void sortAscByStStUnClicked(){
		sortDescByStSt();
	}
	@Listen("onClick = button#sortAscStStClicked")
	public void sortAscByStStClicked(){
		buttonClearer();
		order = "stillstudying"; orderType = false;
		sortDescStSt.setVisible(true);	
		sortAscStStUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortDescEntDate")
	public void sortDescByEntDate(){
		buttonClearer();
		order = "entrancedate"; orderType = true;
		sortAscEntDateClicked.setVisible(true);	
		sortAscEntDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscEntDateUnClicked")
	public void sortAscByEntDateUnClicked(){
		sortDescByEntDate();
	}
	@Listen("onClick = button#sortAscEntDateClicked")
	public void sortAscByEntDateClicked(){
		buttonClearer();
		order = "entrancedate"; orderType = false;
		sortDescEntDate.setVisible(true);	
		sortAscEntDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortDescGrdDate")
	public void sortDescByGrdDate(){
		buttonClearer();
		order = "graduationdate"; orderType = true;
		sortAscGrdDateClicked.setVisible(true);	
		sortAscGrdDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscGrdDateUnClicked")
	public void sortAscByGrdDateUnClicked(){
		sortDescByGrdDate();
	}
	@Listen("onClick = button#sortAscGrdDateClicked")
	public void sortAscByGrdDateClicked(){
		buttonClearer();
		order = "graduationdate"; orderType = false;
		sortDescGrdDate.setVisible(true);	
		sortAscGrdDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortDescConf")
	public void sortDescByConf(){
		buttonClearer();
		order = "confirmation"; orderType = true;
		sortAscConfClicked.setVisible(true);	
		sortAscConfUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscConfUnClicked")
	public void sortAscByConfUnClicked(){
		sortDescByConf();
	}
	@Listen("onClick = button#sortAscConfClicked")
	public void sortAscByConfClicked(){
		buttonClearer();
		order = "confirmation"; orderType = false;
		sortDescConf.setVisible(true);	
		sortAscConfUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	/**
	 * The notes column follows the same pattern with the property "notes".
	 */
	@Listen("onClick = button#sortDescNotes")
	public void sortDescByNotes(){
		buttonClearer();
		order = "notes"; orderType = true;
		sortAscNotesClicked.setVisible(true);	
		sortAscNotesUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscNotesUnClicked")
	public void sortAscByNotesUnClicked(){
		sortDescByNotes();
	}
	@Listen("onClick = button#sortAscNotesClicked")
	public void sortAscByNotesClicked(){
		buttonClearer();
		order = "notes"; orderType = false;
		sortDescNotes.setVisible(true);	
		sortAscNotesUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	/**
	 * Loads one page for the current criteria, sort, page index and page size, then keeps only the
	 * ids for the grid model.
	 */
	public List<Long> getData(){
		empEduList = eduDao.findByCriteria(empEdu, aeIDs.getEmployeeids(), index, length, order, orderType);
		List <Long> empEduIds = new ArrayList<Long>();
		for (int i = 0; i < empEduList.size(); i++) {
			empEduIds.add(empEduList.get(i).getId());
		}
		empEduList.clear();
		return empEduIds;
	}
	@Listen("onClick = button#right")
	public void next(){
		// An empty page box is treated as if it held the current page.
		if(footer.getValue() == null) footer.setValue(index + 1);
		// A typed page in the range 1..pageNumber that differs from the current one is jumped to
		// directly; for example, with index 0 and 2 typed, index becomes 1.
		if(index != footer.getValue() - 1 && footer.getValue() <= pageNumber && footer.getValue() > 0)
			index = footer.getValue() - 1;			
		else{
			// Otherwise advance one page, wrapping to the first; with pageNumber 3 and index 2,
			// index goes to 3 and then back to 0.
			index++;
			if(index >=pageNumber){
				index = 0;
			}
		}
		fillGrid();
	}
	@Listen("onClick = button#left")
	public void previous(){
		if(footer.getValue() == null) footer.setValue(index + 1);
		if(index != footer.getValue() - 1 && footer.getValue() <= pageNumber && footer.getValue() > 0)
			index = footer.getValue() - 1;
		else{
			// Steps back one page; from index 0 it wraps to the last page, so pageNumber 4 gives
			// index 3.
			index--;
			if(index <0){
				index = Math.max(pageNumber-1, 0); // no rows: stay on the first page
			}
		}
		fillGrid();
	}
	public void fillGrid(){
		// Set first so the box matches the page that getData loads below.
		footer.setValue(index + 1);
		// page number on footing part is becoming ready
				pageNumber = size/(length);
				if	(size % length != 0){
					pageNumber = pageNumber + 1;
				}
				pageNo.setValue("  / " + pageNumber.toString());			
		// The grid receives only the record ids of the current page.
		egitimBilgileri.setModel(new ListModelList<Long>(getData()));
	}
	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		Session session = Sessions.getCurrent(); 
		// The session must hold these attributes; the count query below needs aeIDs and fillGrid
		// divides by length.
		aeIDs = (AuthorizedEmpIDs)session.getAttribute("aeIDs");
		user = (User)session.getAttribute("user");
		length = (Integer)session.getAttribute("listLength");
		
		// Counts every authorized row with null criteria to set size before the first page is
		// drawn.
		empEduList = eduDao.findByCriteria(null, aeIDs.getEmployeeids(), 0, 0, order, orderType);
		size=empEduList.size();
		empEduList.clear();
		index = 0;
		
		// Runs after size, length and index are set, because fillGrid needs all three, and puts
		// every column header in its unsorted state first.
		buttonClearer();
		fillGrid();
	}
}
