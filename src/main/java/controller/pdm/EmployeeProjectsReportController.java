/*
 * Shows a paged, sortable grid of employee project records, limited to the employee IDs stored in
 * the session. doAfterCompose reads the session attributes, counts the matching rows and renders
 * the first page. The search modal edits one shared criteria object, and ok() recounts the rows
 * with it. Each sort or paging click changes order, orderType or index, then calls fillGrid, which
 * recomputes the page count and gets one page of record IDs from getData. fillGrid needs size and
 * length set first, so a count must always come before a render.
 */
package controller.pdm;

import dao.pdm.EmployeeProjectsDAO;

import java.util.ArrayList;
import java.util.List;

import models.TblApplUser;
import models.TblEmployee;
import models.TblEmployeeProjects;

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

public class EmployeeProjectsReportController extends SelectorComposer<Component>{	
	
	EmployeeProjectsDAO projDao = new EmployeeProjectsDAO();
	/**
	 * Replaced in doAfterCompose by the session's "aeIDs" attribute, whose employee IDs limit
	 * every DAO query made here.
	 */
	AuthorizedEmpIDs aeIDs = new AuthorizedEmpIDs();	
	User user;
	/**
	 * length is the rows per page, read from the "listLength" session attribute. pageNumber is the
	 * total page count, recomputed by fillGrid on every render.
	 */
	Integer length, pageNumber;
	/**
	 * order is the property name passed to the DAO, and each column's sort handlers replace it.
	 * orderType is set true by a column's sortDesc and UnClicked buttons and false by its
	 * ClickedAsc button.
	 */
	String order = "id";
	Boolean orderType = true;
	/**
	 * size is the row count from the last full count (startup or ok()). index is the zero-based
	 * current page, which the footer shows as index+1.
	 */
	int size, index;

	/**
	 * The search criteria shared by the whole class: filter() copies it into the modal, ok()
	 * writes the modal back into it, and getData() and the counts pass it to the DAO.
	 */
	TblEmployeeProjects empProj = new TblEmployeeProjects();
	TblApplUser currentUser = new TblApplUser();
	/**
	 * A scratch buffer for each query result, cleared once its size or IDs have been taken.
	 */
	List<TblEmployeeProjects> empProjList = null;
	
	@Wire Window cover;
	@Wire Div main, error;
	@Wire Window modal;
	@Wire ("#modal #id") Textbox id;
	@Wire ("#modal #empId") Textbox empId;
	@Wire ("#modal #name") Textbox name;
	@Wire ("#modal #start") Datebox start;
	@Wire ("#modal #position") Textbox position;
	@Wire ("#modal #completed") Textbox completed;
	@Wire ("#modal #finish") Datebox finish;
	@Wire ("#modal #tubitak") Combobox tubitak;
	@Wire ("#modal #confirmation") Combobox confirmation;
	@Wire ("#modal #notes") Textbox notes;
	@Wire Intbox footer;
	@Wire Label pageNo;
	@Wire Button left;
	@Wire Button right;
	@Wire Grid projeler;
	
	/**
	 * Each column has three buttons, and buttonClearer plus the sort handlers keep exactly one of
	 * them visible at a time.
	 */
	@Wire Button sortDescEmpId;
	@Wire Button sortAscEmpIdClicked;
	@Wire Button sortAscEmpIdUnClicked;
	@Wire Button sortDescProjId;
	@Wire Button sortAscProjIdClicked;
	@Wire Button sortAscProjIdUnClicked;
	@Wire Button sortDescProjName;
	@Wire Button sortAscProjNameClicked;
	@Wire Button sortAscProjNameUnClicked;
	@Wire Button sortDescStartDate;
	@Wire Button sortAscStartDateClicked;
	@Wire Button sortAscStartDateUnClicked;	
	@Wire Button sortDescPosition;
	@Wire Button sortAscPositionClicked;
	@Wire Button sortAscPositionUnClicked;
	@Wire Button sortDescCompleted;
	@Wire Button sortAscCompletedClicked;
	@Wire Button sortAscCompletedUnClicked;
	@Wire Button sortDescFinish;
	@Wire Button sortAscFinishClicked;
	@Wire Button sortAscFinishUnClicked;
	@Wire Button sortDescTubitak;
	@Wire Button sortAscTubitakClicked;
	@Wire Button sortAscTubitakUnClicked;
	@Wire Button sortDescConf;
	@Wire Button sortAscConfClicked;
	@Wire Button sortAscConfUnClicked;
	@Wire Button sortDescNotes;
	@Wire Button sortAscNotesClicked;
	@Wire Button sortAscNotesUnClicked;

	@Listen("onClick=button#search")
	public void filter(){
		
		// Fills the modal from the current criteria so a new search starts from the previous one.
		// Before any search, every field holds whatever the no-argument constructor left.
		if(empProj != null){
			id.setValue(empProj.getProjectid());
			// The employee box is only written when the criteria carries an employee.
			if (empProj.getTblEmployee() != null) {
				if(empProj.getTblEmployee().getEmployeeid()=="00000"){
					empId.setValue(null);
				}else{
					empId.setValue(empProj.getTblEmployee().getEmployeeid());
				} 
			}
			name.setValue(empProj.getName());
			start.setValue(empProj.getStart());
			position.setValue(empProj.getPosition());
			completed.setValue(empProj.getCompleted());
			finish.setValue(empProj.getFinish());
			// The nullable Boolean becomes one of three combobox labels: " " for null, "Evet" for
			// true, "Hayir" for false. ok() maps the same labels back.
			if (empProj.isTubitak()==null) {
				tubitak.setValue(" ");
			} else if(empProj.isTubitak()==true){
				tubitak.setValue("Evet");
			} else if(empProj.isTubitak()==false){
				tubitak.setValue("Hayir");
			}else{
				tubitak.setValue(" ");
			}

			if (empProj.isConfirmation()==null) {
				confirmation.setValue(" ");
			} else if(empProj.isConfirmation()==true){
				confirmation.setValue("Evet");
			} else if(empProj.isConfirmation()==false){
				confirmation.setValue("Hayir");
			}else{
				confirmation.setValue(" ");
			}
			notes.setValue(empProj.getNotes());		
		}		
		modal.doModal();
		modal.doHighlighted();
		
	}

	@Listen("onClick = window#modal button#cancel")
	public void cancel(){
		// Hides the modal without touching empProj, so the grid and the criteria stay as they
		// were.
		modal.setVisible(false);
	}

	@Listen("onClick = window#modal button#ok")
	public void ok(){
		// Each text field is trimmed, and a blank one becomes null in the criteria. For example, "
		// P7 " is stored as "P7" and "   " as null.
		if(id.getValue().trim().length()!=0){
			empProj.setProjectid(id.getValue().trim());
		}else{
			empProj.setProjectid(null);
		}
		if(empId.getValue().trim().length()!=0){
			// A fresh TblEmployee carrying only the typed ID replaces any earlier employee object.
			empProj.setTblEmployee(new TblEmployee());
			empProj.getTblEmployee().setEmployeeid(empId.getValue().trim());
		}else{
			empProj.setTblEmployee(null);
		}	
		if(name.getValue().trim().length()!=0){
			empProj.setName(name.getValue().trim());
		}else{
			empProj.setName(null);
		}
		if(start.getValue()!=null){
			empProj.setStart(start.getValue());
		}else{
			empProj.setStart(null);
		}
		if(position.getValue().trim().length()!=0){
			empProj.setPosition(position.getValue().trim());
		}else{
			empProj.setPosition(null);
		}
		if(completed.getValue().trim().length()!=0){
			empProj.setCompleted(completed.getValue().trim());
		}else{
			empProj.setCompleted(null);
		}
		if(finish.getValue()!=null){
			empProj.setFinish(finish.getValue());
		}else{
			empProj.setFinish(null);
		}
		// Blank and any label other than the two known ones both give null. For example, "Evet "
		// trims to "Evet" and becomes true.
		if(tubitak.getValue().trim().length()==0){
			empProj.setTubitak(null);
		} else if(tubitak.getValue().trim().equals("Evet")){
			empProj.setTubitak(true);
		}else if(tubitak.getValue().trim().equals("Hayir")){
			empProj.setTubitak(false);
		}else{
			empProj.setTubitak(null);
		}
		if(confirmation.getValue().trim().length()==0){
			empProj.setConfirmation(null);
		} else if(confirmation.getValue().trim().equals("Evet")){
			empProj.setConfirmation(true);
		}else if(confirmation.getValue().trim().equals("Hayir")){
			empProj.setConfirmation(false);
		}else{
			empProj.setConfirmation(null);
		}
		if(empProj.getNotes() == null || empProj.getNotes().trim().length()!=0){
			empProj.setNotes(notes.getValue().trim().length() != 0 ? notes.getValue().trim() : null);
		}

		// The size of this list is stored as the total that fillGrid divides into pages. The list
		// is then cleared, because the grid is filled from getData's paged query.
		empProjList = projDao.findByCriteria(empProj, aeIDs.getEmployeeids(), 0, 0,order,orderType);

		size = empProjList.size();
		empProjList.clear();
		// A new filter can shrink the result, so the view returns to the first page.
		index = 0;

		modal.setVisible(false);
		fillGrid();		
	}
	
	/**
	 * Resets every column to its neutral state, with only the UnClicked button showing. Sort
	 * handlers call it first, so only one column ever looks active.
	 */
	public void buttonClearer(){
		sortDescEmpId.setVisible(false);
		sortAscEmpIdClicked.setVisible(false);
		sortAscEmpIdUnClicked.setVisible(true);
		sortDescProjId.setVisible(false);
		sortAscProjIdClicked.setVisible(false);
		sortAscProjIdUnClicked.setVisible(true);
		sortDescProjName.setVisible(false);
		sortAscProjNameClicked.setVisible(false);
		sortAscProjNameUnClicked.setVisible(true);
		sortDescStartDate.setVisible(false);
		sortAscStartDateClicked.setVisible(false);
		sortAscStartDateUnClicked.setVisible(true);	
		sortDescPosition.setVisible(false);
		sortAscPositionClicked.setVisible(false);
		sortAscPositionUnClicked.setVisible(true);	
		sortDescCompleted.setVisible(false);
		sortAscCompletedClicked.setVisible(false);
		sortAscCompletedUnClicked.setVisible(true);	
		sortDescFinish.setVisible(false);
		sortAscFinishClicked.setVisible(false);
		sortAscFinishUnClicked.setVisible(true);
		sortDescTubitak.setVisible(false);
		sortAscTubitakClicked.setVisible(false);
		sortAscTubitakUnClicked.setVisible(true);
		sortDescConf.setVisible(false);
		sortAscConfClicked.setVisible(false);
		sortAscConfUnClicked.setVisible(true);
		sortDescNotes.setVisible(false);
		sortAscNotesClicked.setVisible(false);
		sortAscNotesUnClicked.setVisible(true);	
	}
	
	@Listen("onClick = window#modal button#clear")
	public void clear(){
		id.setValue("");
		empId.setValue("");
		name.setValue("");
		start.setValue(null);
		position.setValue("");
		completed.setValue("");
		finish.setValue(null);
		tubitak.setValue(" ");
		confirmation.setValue(" ");
		notes.setValue("");
		
	}
	@Listen("onClick = button#sortDescEmpId")
	public void sortDescbyEmpId(){
		buttonClearer();
		order = "tblEmployee";
		orderType = true;
		sortAscEmpIdClicked.setVisible(true);
		sortAscEmpIdUnClicked.setVisible(false);
		index=0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscEmpIdUnClicked")
	public void sndSortDescbyEmpId(){
		this.sortDescbyEmpId();
	}
	@Listen("onClick = button#sortAscEmpIdClicked")
	public void sortAscbyEmpId(){
		buttonClearer();
		order = "tblEmployee";
		orderType = false;
		sortDescEmpId.setVisible(true);
		sortAscEmpIdUnClicked.setVisible(false);
		index=0;
		fillGrid();
	}
	@Listen("onClick = button#sortDescProjId")
	public void sortDescByProjId(){
		buttonClearer();
		order = "projectid";
		orderType = true;
		sortAscProjIdClicked.setVisible(true);
		sortAscProjIdUnClicked.setVisible(false);
		index=0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscProjIdUnClicked")
	public void sortAscByProjIdUnClicked(){
		this.sortDescByProjId();
	}
	@Listen("onClick = button#sortAscProjIdClicked")
	public void sortAscProjIdClicked(){
		buttonClearer();
		order = "projectid";
		orderType = false;
		sortDescProjId.setVisible(true);
		sortAscProjIdUnClicked.setVisible(false);
		index=0;
		fillGrid();
	}
	@Listen("onClick = button#sortDescProjName")
	public void sortDescByProjName(){
		buttonClearer();
		order = "name";
		orderType = true;
		sortAscProjNameClicked.setVisible(true);
		sortAscProjNameUnClicked.setVisible(false);
		index=0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscProjNameUnClicked")
	public void sortAscByProjNameUnClicked(){
		this.sortDescByProjName();
	}
	@Listen("onClick = button#sortAscProjNameClicked")
	public void sortAscProjNameClicked(){
		buttonClearer();
		order = "name";
		orderType = false;
		sortDescProjName.setVisible(true);
		sortAscProjNameUnClicked.setVisible(false);
		index=0;
		fillGrid();
	}
	@Listen("onClick = button#sortDescStartDate")
	public void sortDescByStartDate(){
		buttonClearer();
		order = "start";
		orderType = true;
		sortAscStartDateClicked.setVisible(true);
		sortAscStartDateUnClicked.setVisible(false);
		index=0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscStartDateUnClicked")
	public void sortAscByStartDateUnClicked(){
		this.sortDescByStartDate();
	}
	@Listen("onClick = button#sortAscStartDateClicked")
	public void sortAscStartDateClicked(){
		buttonClearer();
		order = "start";
		orderType = false;
		sortDescStartDate.setVisible(true);
		sortAscStartDateUnClicked.setVisible(false);
		index=0;
		fillGrid();
	}
	@Listen("onClick = button#sortDescPosition")
	public void sortDescByPosition(){
		buttonClearer();
		order = "position";
		orderType = true;
		sortAscPositionClicked.setVisible(true);
		sortAscPositionUnClicked.setVisible(false);
		index=0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscPositionUnClicked")
	public void sortAscByPositionUnClicked(){
		this.sortDescByPosition();
	}
	@Listen("onClick = button#sortAscPositionClicked")
	public void sortAscPositionClicked(){
		buttonClearer();
		order = "position";
		orderType = false;
		sortDescPosition.setVisible(true);
		sortAscPositionUnClicked.setVisible(false);
		index=0;
		fillGrid();
	}
	@Listen("onClick = button#sortDescCompleted")
	public void sortDescByCompleted(){
		buttonClearer();
		order = "completed";
		orderType = true;
		sortAscCompletedClicked.setVisible(true);
		sortAscCompletedUnClicked.setVisible(false);
		index=0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscCompletedUnClicked")
	public void sortAscByCompletedUnClicked(){
		this.sortDescByCompleted();
	}
	@Listen("onClick = button#sortAscCompletedClicked")
	public void sortAscCompletedClicked(){
		buttonClearer();
		order = "completed";
		orderType = false;
		sortDescCompleted.setVisible(true);
		sortAscCompletedUnClicked.setVisible(false);
		index=0;
		fillGrid();
	}
	@Listen("onClick = button#sortDescFinish")
	public void sortDescByFinish(){
		buttonClearer();
		order = "finish";
		orderType = true;
		sortAscFinishClicked.setVisible(true);
		sortAscFinishUnClicked.setVisible(false);
		index=0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscFinishUnClicked")
	public void sortAscByFinishUnClicked(){
		this.sortDescByFinish();
	}
	@Listen("onClick = button#sortAscFinishClicked")
	public void sortAscFinishClicked(){
		buttonClearer();
		order = "finish";
		orderType = false;
		sortDescFinish.setVisible(true);
		sortAscFinishUnClicked.setVisible(false);
		index=0;
		fillGrid();
	}
	@Listen("onClick = button#sortDescTubitak")
	public void sortDescByTubitak(){
		buttonClearer();
		order = "tubitak";
		orderType = true;
		sortAscTubitakClicked.setVisible(true);
		sortAscTubitakUnClicked.setVisible(false);
		index=0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscTubitakUnClicked")
	public void sortAscByTubitakUnClicked(){
		this.sortDescByTubitak();
	}
	@Listen("onClick = button#sortAscTubitakClicked")
	public void sortAscTubitakClicked(){
		buttonClearer();
		order = "tubitak";
		orderType = false;
		sortDescTubitak.setVisible(true);
		sortAscTubitakUnClicked.setVisible(false);
		index=0;
		fillGrid();
	}
	@Listen("onClick = button#sortDescConf")
	public void sortDescByConf(){
		buttonClearer();
		order = "confirmation";
		orderType = true;
		sortAscConfClicked.setVisible(true);
		sortAscConfUnClicked.setVisible(false);
		index=0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscConfUnClicked")
	public void sortAscByConfUnClicked(){
		this.sortDescByConf();
	}
	@Listen("onClick = button#sortAscConfClicked")
	public void sortAscByConfClicked(){
		buttonClearer();
		order = "confirmation";
		orderType = false;
		sortDescConf.setVisible(true);
		sortAscConfUnClicked.setVisible(false);
		index=0;
		fillGrid();
	}
	@Listen("onClick = button#sortDescNotes, button#sortAscNotesUnClicked")
	public void sortDescByNotes(){
		buttonClearer();
		order = "notes";
		orderType = true;
		sortAscNotesClicked.setVisible(true);
		sortAscNotesUnClicked.setVisible(false);
		index=0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscNotesClicked")
	public void sortAscByNotesClicked(){
		buttonClearer();
		order = "notes";
		orderType = false;
		sortDescNotes.setVisible(true);
		sortAscNotesUnClicked.setVisible(false);
		index=0;
		fillGrid();
	}	
	public List<Long> getData(){
		// Fetches the current page by passing index and length with the active order and criteria.
		// Only the record IDs go into the grid model.
		empProjList = projDao.findByCriteria(empProj, aeIDs.getEmployeeids(),index, length,order,orderType);
		

		List<Long> empProjIds = new ArrayList<Long>();

		for(int i=0;i<empProjList.size();i++){
			empProjIds.add(empProjList.get(i).getId());
		}
		// Prints the number of IDs on this page to standard output.
		System.out.println(empProjIds.size());
		empProjList.clear();
		return empProjIds;	
	}
	
	@Listen("onClick = button#right")
	public void next(){
		if(footer.getValue() == null) footer.setValue(index+1);
		// A valid page typed into the footer (1..pageNumber) that differs from the current one
		// wins. Otherwise the view moves one page forward and wraps. For example, with 3 pages and
		// index 2, it goes to index 3, which is not less than 3, so it wraps to 0.
		if(index != footer.getValue()-1 && footer.getValue() <= pageNumber && footer.getValue() > 0){
			index = footer.getValue()-1;
		}else{
			index++;
			if(index>=pageNumber)
				index = 0;
		}
		fillGrid();
	}

	@Listen("onClick = button#left")
	public void previous(){
		if(footer.getValue() == null) footer.setValue(index+1);
		if(index != footer.getValue()-1 && footer.getValue() <= pageNumber && footer.getValue() > 0){
			index = footer.getValue()-1;
		}else{
			index--;
			if(index < 0)
				index = Math.max(pageNumber-1, 0); // no rows: stay on the first page
		}
		fillGrid();
	}
	
	public void fillGrid(){
		// The footer is set before pageNumber is recomputed. It shows the page about to load, so
		// next() and previous() can tell a newly typed number from the current one.
		footer.setValue(index+1);
		// The page count is size / length rounded up. For example, 23 rows with 10 per page gives
		// 2, plus 1 for the remainder, so 3 pages.
		pageNumber = size/length;
		if(size % length != 0)
			pageNumber += 1;		
		pageNo.setValue("  / " + pageNumber.toString());

		

		// Replacing the model makes the grid render only this page's IDs.
		projeler.setModel(new ListModelList<Long>(getData()));
		
	}
	
	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		Session session = Sessions.getCurrent();
		// The session must already hold "aeIDs", "user" and "listLength". aeIDs is dereferenced
		// right below, and length is the divisor in fillGrid.
		aeIDs = (AuthorizedEmpIDs) session.getAttribute("aeIDs");
		user = (User) session.getAttribute("user");
		length = (Integer) session.getAttribute("listLength");
		
		// Null criteria count every row allowed by the authorized IDs, with 0, 0 for the page
		// arguments. The list's size becomes the startup total.
		empProjList = projDao.findByCriteria(null, aeIDs.getEmployeeids(),0,0,order, orderType);
		size = empProjList.size();
		empProjList.clear();
		index = 0;
		
		// Shows only the neutral sort buttons before the first render, matching the default order
		// "id".
		this.buttonClearer();
		
		fillGrid();
	}
}
