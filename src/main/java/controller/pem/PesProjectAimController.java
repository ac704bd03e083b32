/*
 * Drives a ZK page that lists project aims in a paged, sortable grid and lets the user add aims
 * and filter them through modal windows. doAfterCompose reads the user, the page length and the
 * employee-id holder from the session, counts the rows and draws page one. Every later action ends
 * in fillGrid, which recomputes the page count and reloads the grid with the ids of the current
 * page. The filter entity projAim, the sort property order with its flag orderType, the zero-based
 * page index and the row count size are shared state: the search, sort and paging handlers change
 * them and fillGrid reads them. size is recounted only at startup and in okSearch.
 */
package controller.pem;

import dao.admin.UserDAO;
import dao.pdm.EmployeeProjectsDAO;
import dao.pem.PesProjectAimDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.TblApplUser;
import models.TblEmployeeProjects;
import models.TblPesProjectAim;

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
import org.zkoss.zul.SimpleListModel;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

import session.AuthorizedEmpIDs;
import session.User;

public class PesProjectAimController extends SelectorComposer<Component> {

	/**
	 * DAO for project aims. It is called with zeros for the paging arguments to count matches, and
	 * with index and length in getData to fetch one page.
	 */
	PesProjectAimDAO aimDao = new PesProjectAimDAO();
	/**
	 * Replaced by the session attribute aeIDs in doAfterCompose, so this instance is held only
	 * until composition ends.
	 */
	AuthorizedEmpIDs aeIDs = new AuthorizedEmpIDs();
	/**
	 * Session user, set in doAfterCompose. okAdd takes its id as both creator and modifier, so it
	 * must be set before any add.
	 */
	User user;
	/**
	 * length is the page size from the session attribute listLength and must be non-zero before
	 * fillGrid divides by it. pageNumber is the page count that fillGrid derives from size and
	 * length.
	 */
	Integer length, pageNumber;
	/**
	 * Entity property name passed to the DAO for ordering. The sort handlers replace it and set
	 * orderType to true or false.
	 */
	String order = "id";
	Boolean orderType = true;
	
	/**
	 * size is the number of rows the filter matched when it was last counted. index is the
	 * zero-based page shown, so the footer box shows index + 1.
	 */
	int size, index;
	
	/**
	 * Filter entity shared by filter, okSearch and getData. okSearch rewrites every criterion
	 * field on each search, so no criterion from one search carries into the next.
	 */
	TblPesProjectAim projAim = new TblPesProjectAim();
    
	EmployeeProjectsDAO projDao = new EmployeeProjectsDAO();
	
	TblApplUser currentUser = new TblApplUser();
	
	/**
	 * Scratch list for DAO results. Each use reads what it needs and then clears it.
	 */
	List<TblPesProjectAim> projList = null;
	
	@Wire Window cover;
    @Wire Div main;
    @Wire Window error;
	
	/**
	 * Search dialog. okSearch turns each of these boxes into one criterion on projAim.
	 */
	@Wire Window modalSearch;
	@Wire("#modalSearch #projectNameSearch") Combobox projectNameSearch;
	@Wire("#modalSearch #aimSearch") Textbox aimSearch;
	@Wire("#modalSearch #dueDateSearch") Datebox dueDateSearch;
	@Wire("#modalSearch #createdBySearch") Textbox createdBySearch;
	@Wire("#modalSearch #createDateSearch") Datebox createDateSearch;
	@Wire("#modalSearch #modifiedBySearch") Textbox modifiedBySearch;
	@Wire("#modalSearch #modifyDateSearch") Datebox modifyDateSearch;
	
	
	/**
	 * Add dialog fields, which adder resets and okAdd reads.
	 */
	@Wire("#modalAdd #projectNameAdd") Combobox projectNameAdd;
	@Wire("#modalAdd #aimAdd") Textbox aimAdd;
	@Wire("#modalAdd #dueDateAdd") Datebox dueDateAdd;
	@Wire("#modalAdd #okAdd") Button okAdd;
	@Wire("#modalAdd #cancelAdd") Button cancelAdd;
	@Wire("#modalAdd #clearAdd") Button clearAdd;
	
	@Wire("#modalEdit #projectNameEdit") Combobox projectNameEdit;
	@Wire("#modalEdit #aimEdit") Textbox aimEdit;
	@Wire("#modalEdit #dueDateEdit") Datebox dueDateEdit;
	@Wire("#modalAdd #okEdit") Button okEdit;
	
	@Wire Window modalAdd;
	@Wire Window modalEdit;
	
	
	@Wire Intbox footer;
	@Wire Label pageNo;
	@Wire Button left;
	@Wire Button right;
	@Wire Button search;
	@Wire Button add;
	@Wire Button edit;
	@Wire Button delete;
	
	 /**
	  * Grid whose model is a list of aim ids, replaced on each fillGrid.
	  */
	 @Wire Grid Proje_Amaclari;
	 
	 /**
	  * Each sortable column has three buttons: Desc, AscClicked and AscUnClicked. buttonClearer
	  * shows only the UnClicked one, and the sort handlers switch which of the other two is
	  * visible.
	  */
	 @Wire Button sortDescProjId;
	 @Wire Button sortAscProjIdClicked;
	 @Wire Button sortAscProjIdUnClicked;

	 @Wire Button sortDescAim;
	 @Wire Button sortAscAimClicked;
	 @Wire Button sortAscAimUnClicked;
	 
	 @Wire Button sortDescDueDate;
	 @Wire Button sortAscDueDateClicked;
	 @Wire Button sortAscDueDateUnClicked;
	 
	 @Wire Button sortDescCrBy;
	 @Wire Button sortAscCrByClicked;
	 @Wire Button sortAscCrByUnClicked;
	 
	 @Wire Button sortDescCrDate;
	 @Wire Button sortAscCrDateClicked;
	 @Wire Button sortAscCrDateUnClicked;
	 
	 @Wire Button sortDescMoBy;
	 @Wire Button sortAscMoByClicked;
	 @Wire Button sortAscMoByUnClicked;
	 
	 @Wire Button sortDescMoDate;
	 @Wire Button sortAscMoDateClicked;
	 @Wire Button sortAscMoDateUnClicked;
	 
	 
	 
	 /**
	  * Builds the distinct project names for the add dialog. The DAO is asked to order by name,
	  * and contains() keeps the first of each repeated name in that order, so A, A, B yields A, B.
	  * okAdd disables itself on every submit, so it is enabled again here.
	  */
	 @Listen("onClick=button#add")
	 public void adder(){
		 List<TblEmployeeProjects> tmpProjList = null;
			List<String> projName = new ArrayList<>();
			tmpProjList = projDao.find(null, 0, 0, "name", true);
			for (int i = 0; i < tmpProjList.size(); i++) {
				if(!projName.contains(tmpProjList.get(i).getName())){
					projName.add(tmpProjList.get(i).getName());
				}
			}
			tmpProjList.clear();
			projectNameAdd.setModel(new ListModelList<String>(projName));
			aimAdd.setValue(null);
			dueDateAdd.setValue(null);
			okAdd.setDisabled(false);
			modalAdd.doModal();
			modalAdd.doHighlighted();
	 }
	 
	 /**
	  * Only hides the dialog. adder resets the aim and date the next time it opens.
	  */
	 @Listen("onClick = window#modalAdd button#cancelAdd")
	 public void cancelAdd() {
		 modalAdd.setVisible(false);
	 }
	 
	 /**
	  * Resolves the chosen name to the first project with that name. Its string project id is
	  * parsed with Long.valueOf into the aim's project reference.
	  */
	 @Listen("onClick = window#modalAdd button#okAdd")
	 public void okAdd() {
		 	// Disabled first so that further clicks are not handled as new adds. adder enables it
		 	// again.
		 	okAdd.setDisabled(true);
		 	TblPesProjectAim tmp = new TblPesProjectAim();
		 	TblEmployeeProjects tmpProj = new TblEmployeeProjects();
		 	tmpProj.setName(projectNameAdd.getValue());
		 	List<TblEmployeeProjects> projs = projDao.find(tmpProj, 0, 0, "name", true);
		 	if (projs.isEmpty() || projectNameAdd.getValue().trim().isEmpty()) { // no such project, or none chosen
		 		alert("Bir Problem Ortaya Cikmistir!");
		 		return;
		 	}
		 	tmpProj = projs.get(0);
		 	tmp.setTblEmployeeProjects(new TblEmployeeProjects());
		 	tmp.getTblEmployeeProjects().setId(Long.valueOf(tmpProj.getProjectid()));
		 	tmp.setAim(aimAdd.getValue().trim());
		 	// An empty due date falls back to the current moment.
		 	tmp.setDueDate(dueDateAdd.getValue() != null ? dueDateAdd.getValue() : new Date());
		 	// The session user fills both the creator and the modifier, and both timestamps are
		 	// taken now.
		 	tmp.setTblApplUserByCreatedBy(new TblApplUser());
		 	tmp.getTblApplUserByCreatedBy().setId(user.getUserId());
		 	tmp.setCreationDate(new Date());
		 	tmp.setTblApplUserByModifiedBy(new TblApplUser());
		 	tmp.getTblApplUserByModifiedBy().setId(user.getUserId());
		 	tmp.setModifyDate(new Date());
			try {
				aimDao.insert(tmp);
				modalAdd.setVisible(false);
				alert("Bilgiler Basariyla Kaydedilmistir!");
				fillGrid();
			} catch (Exception e) {
				alert("Bir Problem Ortaya Cikmistir!");
			}
	 }
	 
	 @Listen("onClick = window#modalAdd button#clearAdd")
	 public void clearAdd() {
		 projectNameAdd.setValue("");
		 aimAdd.setValue("");
		 dueDateAdd.setValue(null);
	 }
	 
	 
	 /**
	  * Opens the search dialog filled from the last filter. The project names are rebuilt as in
	  * adder, and only the aim box and the three date boxes take values back from projAim. projAim
	  * holds user ids, not names, so the user boxes keep whatever text they already had.
	  */
	 @Listen("onClick=button#search")
	 public void filter(){
		if (projAim != null) {
			List<TblEmployeeProjects> tmpProjList = null;
			List<String> projName = new ArrayList<>();
			tmpProjList = projDao.find(null, 0, 0, "name", true);
			for (int i = 0; i < tmpProjList.size(); i++) {
				if(!projName.contains(tmpProjList.get(i).getName())){
					projName.add(tmpProjList.get(i).getName());
				}
			}
			tmpProjList.clear();
			projectNameSearch.setModel(new SimpleListModel(projName));
			aimSearch.setValue(projAim.getAim());
			dueDateSearch.setValue(projAim.getDueDate());
			createDateSearch.setValue(projAim.getCreationDate());
			modifyDateSearch.setValue(projAim.getModifyDate());
		}
		okAdd.setDisabled(false);
		modalSearch.doModal();
		modalSearch.doHighlighted();
	 }
	 
	 @Listen("onClick = window#modalSearch button#cancelSearch")
	 public void cancelSearch() {
		 modalSearch.setVisible(false);
	 }
	 
	 /**
	  * Turns each search box into a criterion on projAim, then recounts the matches into size and
	  * shows page one.
	  */
	 @Listen("onClick = window#modalSearch button#okSearch")
	 public void okSearch() {
		 // A typed project name is resolved to the first project with that name, and that
		 // project's id becomes the criterion.
		 if (projectNameSearch.getValue().trim().length() != 0) {
			 	TblEmployeeProjects tmpProj = new TblEmployeeProjects();
			 	tmpProj.setName(projectNameSearch.getValue().trim());
			 	List<TblEmployeeProjects> projs = projDao.find(tmpProj, 0, 0, "name", true);
			 	tmpProj.setProjectid(projs.isEmpty() ? "0" : projs.get(0).getProjectid()); // no such project: id 0 matches no row
			 	projAim.setTblEmployeeProjects(new TblEmployeeProjects());
			 	projAim.getTblEmployeeProjects().setId(Long.valueOf(tmpProj.getProjectid()));
		 } else {
			 	projAim.setTblEmployeeProjects(null);
		 }
		 if (aimSearch.getValue().trim().length() != 0) {
			 projAim.setAim(aimSearch.getValue().trim());
		 }
		 else {
			 projAim.setAim(null);
		 }
		 if (dueDateSearch.getValue() != null)
		 {
			 projAim.setDueDate(dueDateSearch.getValue());
		 } else {
			 projAim.setDueDate(null);
		 }
		 // A user name is resolved through UserDAO to the id of the first user with that name.
		 if(createdBySearch.getValue() != null && createdBySearch.getValue().trim().length() != 0)
		{ 
			 TblApplUser tmp = new TblApplUser();
			 UserDAO userDao = new UserDAO(); 
			 tmp.setName(createdBySearch.getValue().trim()); 
			 List<TblApplUser> users = userDao.find(tmp, 0, 0, "name", true);
			 tmp.setId(users.isEmpty() ? 0L : users.get(0).getId()); // no such user: id 0 matches no row
			 projAim.setTblApplUserByCreatedBy(new TblApplUser());
			 projAim.getTblApplUserByCreatedBy().setId(tmp.getId());
		 } else { 
			 projAim.setTblApplUserByCreatedBy(null); 
		 }
		if (createDateSearch.getValue() != null) { 
			 projAim.setCreationDate(createDateSearch.getValue()); 
		} else { 
			 projAim.setCreationDate(null); 
		}
		if (modifiedBySearch.getValue() != null && modifiedBySearch.getValue().trim().length() != 0) { 
					TblApplUser tmp = new TblApplUser(); 
					UserDAO userDao = new UserDAO(); 
					tmp.setName(modifiedBySearch.getValue().trim()); 
					List<TblApplUser> users = userDao.find(tmp, 0, 0, "name", true);
					tmp.setId(users.isEmpty() ? 0L : users.get(0).getId()); // no such user: id 0 matches no row
					projAim.setTblApplUserByModifiedBy(new TblApplUser());
					projAim.getTblApplUserByModifiedBy().setId(tmp.getId()); 
		} else { 
			projAim.setTblApplUserByModifiedBy(null);
		}
		if (modifyDateSearch.getValue() != null) { 
				projAim.setModifyDate(modifyDateSearch.getValue()); 
		} else { 
				projAim.setModifyDate(null); 
		}
		 
		 // Counts the matches for the new criteria in the current order. The rows are dropped at
		 // once, and getData later fetches only one page.
		 projList = aimDao.find(projAim, 0, 0, order , orderType);
		size = projList.size();
		 
		 projList.clear();
		 // Back to the first page, because the old index may lie past the end of the new result.
		 index = 0;
		 modalSearch.setVisible(false);

		 fillGrid();
	 }
	 
	 @Listen("onClick = window#modalSearch button#clearSearch")
	 public void clearSearch() {
		 projectNameSearch.setValue(null);
		 aimSearch.setValue(null);
		 dueDateSearch.setValue(null);
		 createdBySearch.setValue(null);
		 createDateSearch.setValue(null);
		 modifiedBySearch.setValue(null);
		 modifyDateSearch.setValue(null);
	 }
	 /**
	  * Resets all seven sortable columns to show only their UnClicked button. Each sort handler
	  * calls this first, so only one column looks selected at a time.
	  */
	 public void buttonClearer(){

		 sortDescProjId.setVisible(false);
		 sortAscProjIdClicked.setVisible(false);
		 sortAscProjIdUnClicked.setVisible(true);

		 sortDescAim.setVisible(false);
		 sortAscAimClicked.setVisible(false);
		 sortAscAimUnClicked.setVisible(true);
		 
		 sortDescDueDate.setVisible(false);
		 sortAscDueDateClicked.setVisible(false);
		 sortAscDueDateUnClicked.setVisible(true);
		 
		 sortDescCrBy.setVisible(false);
		 sortAscCrByClicked.setVisible(false);
		 sortAscCrByUnClicked.setVisible(true);
		 
		 sortDescCrDate.setVisible(false);
		 sortAscCrDateClicked.setVisible(false);
		 sortAscCrDateUnClicked.setVisible(true);
		 
		 sortDescMoBy.setVisible(false);
		 sortAscMoByClicked.setVisible(false);
		 sortAscMoByUnClicked.setVisible(true);
		 
		 sortDescMoDate.setVisible(false);
		 sortAscMoDateClicked.setVisible(false);
		 sortAscMoDateUnClicked.setVisible(true);
	 }
	 
	 /**
	  * Orders by the project reference with orderType true and shows AscClicked, whose handler
	  * sets false. After the first click, the clicks on a column therefore alternate between true
	  * and false. index returns to 0 so the new order starts on page one.
	  */
	 @Listen("onClick = button#sortDescProjId")
	 public void sortDescbyProjId(){
		 buttonClearer();
		 order = "tblEmployeeProjects";
		 orderType = true;
		 sortAscProjIdClicked.setVisible(true);
		 sortAscProjIdUnClicked.setVisible(false);
		 index = 0;
		 fillGrid();
	 }
	 
	 /**
	  * Neutral button of the project column. It has the same effect as the Desc button, entering
	  * the true state.
	  */
	 @Listen("onClick = button#sortAscProjIdUnClicked")
	 public void sndSortDescbyProjId(){
		 sortDescbyProjId();
	 }
	 
	 /**
	  * Second state of the project column: orderType is false, and Desc becomes visible so that
	  * the next click returns to true.
	  */
	 @Listen("onClick = button#sortAscProjIdClicked")
	 public void sortAscbyProjId(){
		 buttonClearer();
		 order = "tblEmployeeProjects";
		 orderType = false;
		 sortDescProjId.setVisible(true);
		 sortAscProjIdUnClicked.setVisible(false);
		 index = 0;
		 fillGrid();
	 }
	 
	 /**
	  * Same three-state scheme for the aim text column.
	  */
	 @Listen("onClick = button#sortDescAim")
	 public void sortDescByAim(){
		 buttonClearer();
		 order = "aim";
		 orderType = true;
		 sortAscAimClicked.setVisible(true);
		 sortAscAimUnClicked.setVisible(false);
		 index = 0;
		 fillGrid();
	 }
	 
	 @Listen("onClick = button#sortAscAimUnClicked")
	 public void sortAscByAimUnClicked(){
		 sortDescByAim();
	 }
	 
	 @Listen("onClick = button#sortAscAimClicked")
	 public void sortAscByAimClicked(){
		 buttonClearer();
		 order = "aim";
		 orderType = false;
		 sortDescAim.setVisible(true);
		 sortAscAimUnClicked.setVisible(false);
		 index = 0;
		 fillGrid();
	 }
	 
	 /**
	  * Same scheme for the due date column.
	  */
	 @Listen("onClick = button#sortDescDueDate")
	 public void sortDescByDue(){
		 buttonClearer();
		 order = "dueDate";
		 orderType = true;
		 sortAscDueDateClicked.setVisible(true);
		 sortAscDueDateUnClicked.setVisible(false);
		 index = 0;
		 fillGrid();
	 }
	 
	 @Listen("onClick = button#sortAscDueDateUnClicked")
	 public void sortAscByDueUnClicked(){
		 sortDescByDue();
	 }
	 
	 @Listen("onClick = button#sortAscDueDateClicked")
	 public void sortAscByDueClicked(){
		 buttonClearer();
		 order = "dueDate";
		 orderType = false;
		 sortDescDueDate.setVisible(true);
		 sortAscDueDateUnClicked.setVisible(false);
		 index = 0;
		 fillGrid();
	 }
	 
	 /**
	  * Same scheme for the creator column. The DAO receives the user reference property as the
	  * sort key.
	  */
	 @Listen("onClick = button#sortDescCrBy")
	 public void sortDescByCrBy(){
		 buttonClearer();
		 order = "tblApplUserByCreatedBy";
		 orderType = true;
		 sortAscCrByClicked.setVisible(true);
		 sortAscCrByUnClicked.setVisible(false);
		 index = 0;
		 fillGrid();
	 }
	 
	 @Listen("onClick = button#sortAscCrByUnClicked")
	 public void sortAscByCrByUnClicked(){
		 sortDescByCrBy();
	 }
	 
	 @Listen("onClick = button#sortAscCrByClicked")
	 public void sortAscByCrByClicked(){
		 buttonClearer();
		 order = "tblApplUserByCreatedBy";
		 orderType = false;
		 sortDescCrBy.setVisible(true);
		 sortAscCrByUnClicked.setVisible(false);
		 index = 0;
		 fillGrid();
	 }
	 
	 /**
	  * Same scheme for the creation date column.
	  */
	 @Listen("onClick = button#sortDescCrDate")
	 public void sortDescByCrDate(){
		 buttonClearer();
		 order = "creationDate";
		 orderType = true;
		 sortAscCrDateClicked.setVisible(true);
		 sortAscCrDateUnClicked.setVisible(false);
		 index = 0;
		 fillGrid();
	 }
	 
	 @Listen("onClick = button#sortAscCrDateUnClicked")
	 public void sortAscByCrDateUnClicked(){
		 sortDescByCrDate();
	 }
	 
	 @Listen("onClick = button#sortAscCrDateClicked")
	 public void sortAscByCrDateClicked(){
		 buttonClearer();
		 order = "creationDate";
		 orderType = false;
		 sortDescCrDate.setVisible(true);
		 sortAscCrDateUnClicked.setVisible(false);
		 index = 0;
		 fillGrid();
	 }
	 
	 /**
	  * Same scheme for the modifier column, sorted by its user reference property.
	  */
	 @Listen("onClick = button#sortDescMoBy")
	 public void sortDescByMoBy(){
		 buttonClearer();
		 order = "tblApplUserByModifiedBy";
		 orderType = true;
		 sortAscMoByClicked.setVisible(true);
		 sortAscMoByUnClicked.setVisible(false);
		 index = 0;
		 fillGrid();
	 }
	 
	 @Listen("onClick = button#sortAscMoByUnClicked")
	 public void sortAscByMoByUnClicked(){
		 sortDescByMoBy();
	 }
	 
	 @Listen("onClick = button#sortAscMoByClicked")
	 public void sortAscByMoByClicked(){
		 buttonClearer();
		 order = "tblApplUserByModifiedBy";
		 orderType = false;
		 sortDescMoBy.setVisible(true);
		 sortAscMoByUnClicked.setVisible(false);
		 index = 0;
		 fillGrid();
	 }
	 
	 /**
	  * Same scheme for the modification date column.
	  */
	 @Listen("onClick = button#sortDescMoDate")
	 public void sortDescByMoDate(){
		 buttonClearer();
		 order = "modifyDate";
		 orderType = true;
		 sortAscMoDateClicked.setVisible(true);
		 sortAscMoDateUnClicked.setVisible(false);
		 index = 0;
		 fillGrid();
	 }
	 
	 @Listen("onClick = button#sortAscMoDateUnClicked")
	 public void sortAscByMoDateUnClicked(){
		 sortDescByMoDate();
	 }
	 
	 @Listen("onClick = button#sortAscMoDateClicked")
	 public void sortAscByMoDateClicked(){
		 buttonClearer();
		 order = "modifyDate";
		 orderType = false;
		 sortDescMoDate.setVisible(true);
		 sortAscMoDateUnClicked.setVisible(false);
		 index = 0;
		 fillGrid();
	 }
	   
	 /**
	  * Fetches the current page for projAim with order and orderType, passing index and length as
	  * the paging arguments. It returns only the aim ids, which become the grid's model, and the
	  * fetched entities are cleared.
	  */
	 public List<Long> getData(){
		 	projList = aimDao.find(projAim, index, length, order, orderType);
			System.out.println("projList size : " + projList.size());
			
			List<Long> projAimIds = new ArrayList<>();
			for (int i = 0; i < projList.size(); i++) {
				projAimIds.add(projList.get(i).getId());
			}
			projList.clear();
		   return projAimIds;
	   }
	   /**
	    * If the footer box holds a page number that is in range and differs from the page shown,
	    * jumps there. Otherwise it moves forward one page and wraps: with 3 pages, index 2 and the
	    * box still reading 3, index becomes 3, which is not below pageNumber, so it goes to 0.
	    */
	   @Listen("onClick = button#right")
	    public void next(){
	        if (footer.getValue() == null) footer.setValue(index + 1); // an empty page box counts as the page shown
	        // A typed page counts only if it is between 1 and pageNumber. A value of 0, a negative
	        // value or one past the end falls through to the step.
	        if(index != footer.getValue()-1 && footer.getValue() <= pageNumber && footer.getValue() > 0)
	            index = footer.getValue()-1;
	        else{
	            index ++;
	            if(index >= pageNumber)
	                index = 0;
	        }
	        fillGrid();
	    }
	   
	    /**
	     * Mirror of next: with 3 pages, stepping back from index 0 wraps to index 2.
	     */
	    @Listen("onClick = button#left")
	    public void previous(){
	        if (footer.getValue() == null) footer.setValue(index + 1); // an empty page box counts as the page shown
	        if(index != footer.getValue()-1 && footer.getValue() <= pageNumber && footer.getValue() > 0)
	            index = footer.getValue()-1;
	        else{	
	            index --;
	            if(index < 0)
	                index = Math.max(pageNumber - 1, 0); // no rows: stay on the first page
	        }
	        fillGrid();
	    }
	    
	    /**
	     * The page count is size divided by length, rounded up. For size 23 and length 10 the
	     * division gives 2, and the remainder 3 raises it to 3, shown as "  / 3". size 0 gives 0
	     * pages.
	     */
	    public void fillGrid(){
	        footer.setValue(index+1);
	        pageNumber = size / length;
	        if(size % length != 0)
	            pageNumber++;
	        pageNo.setValue("  / "+pageNumber.toString());
	        Proje_Amaclari.setModel(new ListModelList<Long>(getData()));
	    }
	    

	    @Override
	    public void doAfterCompose(Component comp) throws Exception {
	        super.doAfterCompose(comp);
	        Session session = Sessions.getCurrent();
	        aeIDs = (AuthorizedEmpIDs) session.getAttribute("aeIDs");
	        user = (User) session.getAttribute("user");
	        // Must hold a non-zero Integer, because fillGrid divides size by it.
	        length = (Integer) session.getAttribute("listLength");
	        
			projList = aimDao.find(null, 0, 0, order , orderType);
			size = projList.size();
			projList.clear();
			index = 0;

	        buttonClearer();
	        fillGrid();
	    }
}
