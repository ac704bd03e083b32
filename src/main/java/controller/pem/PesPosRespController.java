/*
 * Drives a ZK page that lists position-responsibility records in a paged, sortable grid, and lets
 * the user add records and filter them through two modal windows. doAfterCompose reads the user
 * and the page length from the session, counts all rows and draws the first page. Every later
 * action changes shared state and then calls fillGrid. That state is the filter object pesPosResp,
 * the sort column and flag, and the page index. fillGrid recomputes the page count and asks the
 * DAO for one page of record ids. Searching recounts the matching rows, while sorting and paging
 * reuse the stored count.
 */
package controller.pem;

import dao.admin.UserDAO;
import dao.pdm.EmployeeDAO;
import dao.pem.PesPosRespDAO;
import dao.pem.PesRespDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.TblApplUser;
import models.TblEmployee;
import models.TblPesPosResp;
import models.TblPesResp;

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

public class PesPosRespController extends SelectorComposer<Component> {
	PesPosRespDAO pesPosRespDao = new PesPosRespDAO();
	AuthorizedEmpIDs aeIDs = new AuthorizedEmpIDs();
	User user;
	/**
	 * length is the number of rows per page, read from the session in doAfterCompose; pageNumber
	 * is the page count that fillGrid derives from size and length.
	 */
	Integer length,pageNumber ;
	/**
	 * Sort column and direction flag passed to every paged find; each sort button sets both and
	 * goes back to the first page.
	 */
	String order = "id";
	Boolean orderType = true;
	/**
	 * size is the number of rows matching the current filter, taken from an unpaged find; index is
	 * the zero-based page being shown.
	 */
	int size;
	int index;
	/**
	 * Filter handed to every find. okSearch rewrites it and sets a field to null when its search
	 * box is blank, and it stays in force for later sorting and paging.
	 */
	TblPesPosResp pesPosResp = new TblPesPosResp();
	TblApplUser currentUser = new TblApplUser();
	/**
	 * Scratch list reused by several queries; each caller clears it once it has read what it
	 * needs.
	 */
	List<TblPesPosResp> pesPosRespList = null;
	EmployeeDAO empDao = new EmployeeDAO();
	PesRespDAO pesRespDao = new PesRespDAO();

	
	@Wire
	Window cover,error,modalSearch,modalAdd,deleteModal;
	
	@Wire
	Div main;
	
	
	
	//modal search components
	@Wire("#modalSearch #positionIdSearch")
	Textbox positionIdSearch;
	
	@Wire("#modalSearch #respNameSearch")
	Textbox respNameSearch;
	
	@Wire("#modalSearch #createdBySearch")
	Textbox createdBySearch;
	
	@Wire("#modalSearch #createDateSearch")
	Datebox createDateSearch;
	
	@Wire("#modalSearch #modifiedBySearch")
	Textbox modifiedBySearch;
	
	@Wire("#modalSearch #modifyDateSearch")
	Datebox modifyDateSearch;
	
	@Wire("#modalSearch #okSearch")
	Button okSearch;
	
	@Wire("#modalSearch #cancelSearch")
	Button cancelSearch;
	
	@Wire("#modalSearch #clearSearch")
	Button clearSearch;
	
	
	//modal Add Components
	@Wire("#modalAdd #positionIdAdd")
	Combobox positionIdAdd;
	
	@Wire("#modalAdd #respNameAdd")
	Combobox respNameAdd;
	
	@Wire("#modalAdd #cancelAdd")
	Button cancelAdd;
	
	@Wire("#modalAdd #okAdd")
	Button okAdd;
	
	@Wire("#modalAdd #clearAdd")
	Button clearAdd;
	
//main components
	@Wire
    Intbox footer;
	
	@Wire
	Label pageNo;
	
	@Wire
	Button left,right,search,add;
	
	@Wire
	Grid pesPosRespPage;
	
	//------------------sort button components--------------------
	
	
	@Wire
	Button sortDescpositionId,sortAscpositionIdClicked,sortAscpositionIdUnClicked;
	
	@Wire
	Button sortDescRespName,sortAscRespNameClicked,sortAscRespNameUnClicked;
	
	@Wire
	Button sortDescCrBy,sortAscCrByClicked,sortAscCrByUnClicked;
	
	@Wire
	Button sortDescCrDate,sortAscCrDateClicked,sortAscCrDateUnClicked;
	
	@Wire
	Button sortDescMoBy,sortAscMoByClicked,sortAscMoByUnClicked;
	
	@Wire
	Button sortDescMoDate,sortAscMoDateClicked,sortAscMoDateUnClicked;
	
	
	/**
	 * Fills the add dialog's two comboboxes before opening it. Position ids come from all
	 * employees and responsibility names from all responsibility records, each in query order.
	 * Duplicates are dropped by a contains check, so a position held by several employees appears
	 * once.
	 */
	@Listen("onClick = button#add")
	public void adder(){
		empDao = new EmployeeDAO();
		List<TblEmployee> empTmpList = null;
		List<String> empPosId = new ArrayList<String>();
		// Same null-filter, 0/0 call that doAfterCompose uses to count every row.
		empTmpList = empDao.find(null,0,0,"positionid",true);
		for (int i = 0; i < empTmpList.size(); i++) {
			if(!empPosId.contains(empTmpList.get(i).getPositionid())){
				empPosId.add(empTmpList.get(i).getPositionid());
			}
		}
		empTmpList.clear();
		positionIdAdd.setModel(new ListModelList(empPosId)) ;
		
		pesRespDao = new PesRespDAO();
		List<TblPesResp> pesRespList = null;
		List<String> pesRespName = new ArrayList<String>();
		pesRespList = pesRespDao.find(null,0,0,"respName",true);
		for (int i = 0; i < pesRespList.size(); i++) {
			if(!pesRespName.contains(pesRespList.get(i).getRespName())){
				pesRespName.add(pesRespList.get(i).getRespName());
			}
		}
		pesRespList.clear();
		respNameAdd.setModel(new ListModelList(pesRespName));
		
		modalAdd.doModal();
		modalAdd.doHighlighted();
	}
	
	@Listen("onClick = window#modalAdd button#cancelAdd")
	public void cancelAdd(){
		modalAdd.setVisible(false);		
	}
	
	/**
	 * Validates both combobox values against the database, then builds and inserts a record
	 * stamped with the session user as creator and modifier, with the current time for both dates.
	 * A value is accepted only if a lookup by it returns at least one row, and the first row found
	 * supplies the linked employee or responsibility. An exception from insert shows the same
	 * error alert and leaves the dialog open.
	 */
	@Listen("onClick = window#modalAdd button#okAdd")
	public void okAdd(){
		okAdd.setDisabled(false);
		TblPesPosResp tmp = new TblPesPosResp();
		TblEmployee empTmp = new TblEmployee();
		TblPesResp pesRespTmp = new TblPesResp();
		if(positionIdAdd.getValue()!=null){
			empTmp.setPositionid(positionIdAdd.getValue().trim());
			List<TblEmployee> emps = empDao.find(empTmp,0,0,"positionid",true);
			if(emps.isEmpty() || positionIdAdd.getValue().trim().isEmpty()){ // no such position, or none chosen
				alert("Bir Problem Ortaya Çıkmıştır!");
				return;
			}
			empTmp = emps.get(0);
			// The position id is copied into the employee id field; okSearch stores the position
			// id in this same field when it filters.
			empTmp.setEmployeeid(empTmp.getPositionid());
			tmp.setTblEmployee(empTmp);
		}
		
		pesRespTmp.setRespName(respNameAdd.getValue());
		List<TblPesResp> resps = pesRespDao.find(pesRespTmp,0,0,"respName",true);
		if(resps.isEmpty() || respNameAdd.getValue().trim().isEmpty()){ // no such responsibility, or none chosen
			alert("Bir Problem Ortaya Çıkmıştır!");
			return;
		}
		pesRespTmp = resps.get(0);
		// Only the id of the found responsibility is carried into the new record, on a fresh
		// object.
		tmp.setTblPesResp(new TblPesResp());
		tmp.getTblPesResp().setId(pesRespTmp.getId());
		tmp.setTblApplUserByCreatedBy(new TblApplUser());
		tmp.getTblApplUserByCreatedBy().setId(user.getUserId());
		tmp.setCreationDate(new Date());
		tmp.setTblApplUserByModifiedBy(new TblApplUser());
		tmp.getTblApplUserByModifiedBy().setId(user.getUserId());
		tmp.setModifyDate(new Date());
		System.out.println("**** "+tmp.getId()+" "+tmp.getCreationDate()+" "+tmp.getModifyDate()+" "+tmp.getTblApplUserByCreatedBy().getId()+" "+tmp.getTblApplUserByModifiedBy().getId()+" "+tmp.getTblEmployee().getPositionid()+" "+tmp.getTblPesResp().getRespName()+" ****");
		try{
		pesPosRespDao.insert(tmp);
		modalAdd.setVisible(false);
		 alert("Bilgiler Başarıyla Kaydedilmiştir!");
		 // fillGrid reuses the stored size; the row count is recomputed only by okSearch and
		 // doAfterCompose.
		 fillGrid();
		}catch(Exception e){
			alert("Bir Problem Ortaya Çıkmıştır!");
		}
	}
	
	@Listen("onClick = window#modalAdd button#clearAdd")
	public void clearAdd(){
	        	
	    // Empties both comboboxes without closing the dialog.
	    positionIdAdd.setValue(null);
	    respNameAdd.setValue(null);
	}
	
	@Listen("onClick=button#search")
	public void filter(){
		okAdd.setDisabled(false);
		modalSearch.doModal();
		modalSearch.doHighlighted();
		
	}
	
	@Listen("onClick = window#modalSearch button#cancelSearch")
	public void cancelSearch(){
		modalSearch.setVisible(false);
	}

	/**
	 * Rebuilds the shared filter from the six search fields, then recounts matching rows and
	 * returns to the first page. Each text field is turned into an id by a lookup on its trimmed
	 * value, keeping the first match. A lookup that finds nothing stores a sentinel instead of
	 * clearing the condition, so an unknown name does not widen the search. Blank text fields and
	 * empty date boxes set their part of the filter to null.
	 */
	@Listen("onClick = window#modalSearch button#okSearch")
	public void okSearch(){
		if (positionIdSearch.getValue()==null || positionIdSearch.getValue().trim().length()==0) {
			pesPosResp.setTblEmployee(null);
			
		}
		else 
		{
			System.out.println("positionIdSearch = "+positionIdSearch.getValue());
			TblEmployee tmpEmp = new TblEmployee();
			EmployeeDAO empDao = new EmployeeDAO();
			tmpEmp.setPositionid(positionIdSearch.getValue().trim());
			List<TblEmployee> emps = empDao.find(tmpEmp,0,0,"positionid",true);
			tmpEmp.setPositionid(emps.isEmpty() ? "00000" : emps.get(0).getPositionid()); // no such position: "00000" matches no row
			pesPosResp.setTblEmployee(new TblEmployee());
			// As in okAdd, the position id goes into the employee id field of the filter's
			// employee.
			pesPosResp.getTblEmployee().setEmployeeid(tmpEmp.getPositionid());
			
		}
		
		if (respNameSearch.getValue()==null || respNameSearch.getValue().trim().length()==0) {
			pesPosResp.setTblPesResp(null);
		}
		else 
		{
			TblPesResp tmpResp = new TblPesResp();
			PesRespDAO pesRespDao = new PesRespDAO();
			tmpResp.setRespName(respNameSearch.getValue().trim());
			List<TblPesResp> resps = pesRespDao.find(tmpResp,0,0,"respName",true);
			tmpResp.setId(resps.isEmpty() ? 0L : resps.get(0).getId()); // no such responsibility: id 0 matches no row
			pesPosResp.setTblPesResp(new TblPesResp());
			pesPosResp.getTblPesResp().setId(tmpResp.getId());
			
		}	
		
	
		if (createdBySearch.getValue()==null || createdBySearch.getValue().trim().length()==0) {
			pesPosResp.setTblApplUserByCreatedBy(null);
		}
		else 
		{
			TblApplUser tmp = new TblApplUser();
			UserDAO userDao = new UserDAO();
			tmp.setName(createdBySearch.getValue().trim());
			List<TblApplUser> users = userDao.find(tmp,0,0,"name",true);
			tmp.setId(users.isEmpty() ? 0L : users.get(0).getId()); // no such user: id 0 matches no row
			pesPosResp.setTblApplUserByCreatedBy(new TblApplUser());
			pesPosResp.getTblApplUserByCreatedBy().setId(tmp.getId());
			
		}	
		
		// Dates are passed to the filter as the Datebox returns them, without trimming to a day.
		if (createDateSearch.getValue()==null ) {
			pesPosResp.setCreationDate(null);
		}
		else 
		{
			pesPosResp.setCreationDate(createDateSearch.getValue())	;
		}	
	
		
		if (modifiedBySearch.getValue()==null || modifiedBySearch.getValue().trim().length()==0) {
			pesPosResp.setTblApplUserByModifiedBy(null);
		}
		else 
		{
			TblApplUser tmp = new TblApplUser();
			UserDAO userDao = new UserDAO();
			tmp.setName(modifiedBySearch.getValue().trim());
			List<TblApplUser> users = userDao.find(tmp,0,0,"name",true);
			tmp.setId(users.isEmpty() ? 0L : users.get(0).getId()); // no such user: id 0 matches no row
			pesPosResp.setTblApplUserByModifiedBy(new TblApplUser());
			pesPosResp.getTblApplUserByModifiedBy().setId(tmp.getId());
			
		}	
		
		if (modifyDateSearch.getValue()==null ) {
			pesPosResp.setModifyDate(null);
		}
		else 
		{
			pesPosResp.setModifyDate(modifyDateSearch.getValue())	;
		}	
		
   // Unpaged count under the new filter. index is reset because the old page may not exist now;
   // for example, 23 matches at 10 per page gives 3 pages.
   pesPosRespList = pesPosRespDao.find(pesPosResp,0, 0, order, orderType);
	size= pesPosRespList.size();
	pesPosRespList.clear();
	index = 0;
	modalSearch.setVisible(false);
	fillGrid();
  	
	}
	

	@Listen("onClick = window#modalSearch button#clearSearch")
	public void clearSearch(){
	        	
		// Only empties the boxes; the stored filter keeps its values until OK is pressed again.
		positionIdSearch.setValue(null);
		respNameSearch.setValue(null);
		createdBySearch.setValue(null);
		createDateSearch.setValue(null);
		modifiedBySearch.setValue(null);
		modifyDateSearch.setValue(null);
	}
	
	
	//--------------sorting----------------
	public void buttonClearer(){
		
		// Each column has three sort buttons, and one of them is visible at a time. This puts
		// every column back on its unclicked button, so only the column clicked next shows a sort
		// state.
		sortDescpositionId.setVisible(false);
		sortAscpositionIdClicked.setVisible(false);
		sortAscpositionIdUnClicked.setVisible(true);
		
		sortDescRespName.setVisible(false);
		sortAscRespNameClicked.setVisible(false);
		sortAscRespNameUnClicked.setVisible(true);
		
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
	
	//-----positionid
	@Listen("onClick = button#sortDescpositionId")
	public void sortDescbyPositionId(){
		// Reached from the desc button or the unclicked button. It sorts by the employee
		// association with orderType true and shows the clicked-ascending button, so the next
		// click on this column calls the handler that sets false. Every column alternates between
		// two handlers this way.
		buttonClearer();
		order = "tblEmployee";
		orderType = true;
	    sortAscpositionIdClicked.setVisible(true);
	    sortAscpositionIdUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }

	@Listen("onClick = button#sortAscpositionIdUnClicked")
	public void sndSortDescbyPositionId(){
		// The unclicked button takes the same path as the desc button, so a column's first click
		// always sorts with orderType true.
		sortDescbyPositionId();
	}

	@Listen("onClick = button#sortAscpositionIdClicked")
	public void sortAscbyPositionId(){
		// Sets orderType false and shows the desc button, whose next click returns to the true
		// state.
		buttonClearer();
		order = "tblEmployee";
		orderType = false;
	    sortDescpositionId.setVisible(true);
	    sortAscpositionIdUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	
	//-------respName
	
	@Listen("onClick = button#sortDescRespName")
	public void sortDescByRespName(){
		buttonClearer();
		// The sort key is passed to the DAO as is; this column uses a dotted path while the others
		// use single property names.
		order = "resp.respName";
		orderType = true;
	    sortAscRespNameClicked.setVisible(true);
	    sortAscRespNameUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }

	@Listen("onClick = button#sortAscRespNameUnClicked")
	public void sortAscByRespNameUnClicked(){
		sortDescByRespName();
	}

	@Listen("onClick = button#sortAscRespNameClicked")
	public void sortAscByRespNameClicked(){
		buttonClearer();
		order = "resp.respName";			
		orderType = false;
	    sortDescRespName.setVisible(true);
	    sortAscRespNameUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	
	//---------CREATED BY(application user)
	
	@Listen("onClick = button#sortDescCrBy")
	public void sortDescByCrBy(){
		buttonClearer();
		// Sorts on the creator association as a whole, the same way the position column sorts on
		// tblEmployee.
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
	
	//-----------CREATED DATE
	
	
	@Listen("onClick = button#sortDescCrDate")
	public void sortDescByCrDate(){
		buttonClearer();
		// Date columns sort on the record's own property, with no association involved.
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
	//---------MODIFY BY (application user)
	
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
	//-----------MODIFY Date
	
	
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
	
	public List<Long> getData(){		
		// Fetches one page using the current filter, page index, page length and sort. It returns
		// only the record ids in query order and clears the entity list after copying them.
		pesPosRespList = pesPosRespDao.find(pesPosResp,index, length, order, orderType);
		
		List<Long> posRespIds = new ArrayList<Long>();
		
		for (int i = 0; i < pesPosRespList.size(); i++) 
		{
			posRespIds.add(pesPosRespList.get(i).getId());		
		}
		
		
		pesPosRespList.clear();		
		return posRespIds;
	}
	
	
	// a valid page number typed into the footer takes precedence over stepping
	@Listen("onClick = button#right")
    public void next(){
		if (footer.getValue() == null) footer.setValue(index + 1); // an empty page box counts as the page shown
		// A footer value jumps to that page only if it differs from the current page and lies in
		// 1..pageNumber; otherwise the index steps forward. Example with 3 pages and index 0:
		// footer 3 jumps to index 2, while footer 1 or 7 steps to index 1. From index 2, a plain
		// step wraps to 0.
		if (index != footer.getValue()-1 && footer.getValue() <= pageNumber && footer.getValue() > 0) {
    		index = footer.getValue() -1;    		
    	}
    	else{
			index = index +1;        	
			if (index >= pageNumber) {
				index = 0;
			}
		}
		    	
    	fillGrid();		
	}
	
	@Listen("onClick = button#left")
    public void previous(){
    	if (footer.getValue() == null) footer.setValue(index + 1); // an empty page box counts as the page shown
    	
    	if(index != footer.getValue()-1 && footer.getValue() <= pageNumber && footer.getValue() > 0){
    		index = footer.getValue() -1;	    		
    	}	    	
    	else{
    		// Stepping back from the first page wraps to the last, so with 3 pages index 0 becomes
    		// 2.
    		index=index-1;
    		if (index < 0) {
    			index = Math.max(pageNumber - 1, 0); // no rows: stay on the first page
    		}   	
    	}  	    

		fillGrid();		
	}
	
	
	public void fillGrid() {
		
		// The footer shows the one-based page number, so index 0 displays as 1.
		footer.setValue(index+1);
		// Page count is size divided by length, rounded up. For 23 rows at 10 per page, 23/10 is
		// 2, plus 1 for the remainder, giving 3. length must be a non-zero Integer or this line
		// fails; 0 rows gives 0 pages.
		pageNumber = size/ length;
		if (size % length != 0) {
			pageNumber = pageNumber + 1;
		}

		pageNo.setValue("  / "+pageNumber.toString());
		// The grid model is the list of record ids for the current page.
		pesPosRespPage.setModel(new ListModelList(getData()));
		
	}
	
	/**
	 * Runs once after the page's components are wired. It reads the authorized-employee list, the
	 * logged-in user and the page length from the session. It then counts every record with no
	 * filter and the default id sort, resets the sort buttons and draws the first page. okAdd
	 * relies on the user read here to stamp new records.
	 */
	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		Session session = Sessions.getCurrent();
		aeIDs = (AuthorizedEmpIDs)session.getAttribute("aeIDs");
		user = (User) session.getAttribute("user");
		length = (Integer) session.getAttribute("listLength");
		pesPosRespList = pesPosRespDao.find(null,0,0, order, orderType);
		size= pesPosRespList.size();
		pesPosRespList.clear();
		index = 0; 
		buttonClearer();
		fillGrid();
	}
}
