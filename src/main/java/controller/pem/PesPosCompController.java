/*
 * Runs a ZK page that lists position–competence links in a paged, sortable grid and lets the user
 * search them and add new ones. doAfterCompose reads the session user, page length and authorised
 * IDs, counts every row, and draws the first page. Search, sort and pager handlers change the
 * shared state (the filter in pesPosComp, the sort settings order/orderType, the total in size,
 * the page in index) and then call fillGrid. fillGrid rebuilds the pager and fetches one page of
 * ids through getData. The add dialog turns a chosen position id and competence name into
 * references and inserts a link stamped with the current user.
 */
package controller.pem;

import dao.pdm.EmployeeDAO;
import dao.pem.PesCompDAO;
import dao.pem.PesPosCompDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.TblApplUser;
import models.TblEmployee;
import models.TblPesComp;
import models.TblPesPosComp;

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

public class PesPosCompController extends SelectorComposer<Component> {

	PesPosCompDAO pesPosCompDao = new PesPosCompDAO();
	AuthorizedEmpIDs aeIDs = new AuthorizedEmpIDs();
	User user;
	/**
	 * Rows per page, read from the session attribute "listLength" in doAfterCompose; fillGrid
	 * divides by it and passes it to the DAO as the page size.
	 */
	Integer length;
	/**
	 * Page count derived by fillGrid from size and length; next and previous wrap around it.
	 */
	Integer pageNumber;
	/**
	 * Sort property handed to the DAO; each sort handler replaces it with a property path such as
	 * "tblEmployee" or "comp.compName".
	 */
	String order = "id";
	Boolean orderType = true;
	/**
	 * Number of rows that match the current filter, counted with an unpaged find in doAfterCompose
	 * and okSearch; fillGrid uses it only to work out pageNumber.
	 */
	int size;
	/**
	 * Zero-based page index; the footer box shows it plus one.
	 */
	int index;

	/**
	 * Current search filter, shared by filter, okSearch and getData, so every page fetch and
	 * re-sort keeps the last search.
	 */
	TblPesPosComp pesPosComp = new TblPesPosComp();
	TblApplUser currentUser = new TblApplUser();
	/**
	 * Scratch list for DAO results; each method that fills it clears it once it has taken the
	 * count or the ids.
	 */
	List<TblPesPosComp> pesPosCompList = null;
	EmployeeDAO empDao = new EmployeeDAO();
	PesCompDAO pesCompDao = new PesCompDAO();

	// Windows
	@Wire
	Window cover;
	@Wire
	Div main;
	@Wire
	Window error;
	@Wire
	Window modelSearch;
	@Wire
	Window modalAdd;
	@Wire
	Window modalEdit;
	@Wire
	Window modelDelete;

	// SEARCH
	@Wire("#modelSearch #positionIdSearch")
	Textbox positionIdSearch;
	@Wire("#modelSearch #compNameSearch")
	Textbox compNameSearch;	
	@Wire("#modelSearch #createdBy")
	Textbox createdBy;
	@Wire("#modelSearch #createDateSearch")
	Datebox createDateSearch;
	@Wire("#modelSearch #modifiedBy")
	Textbox modifiedBy;
	@Wire("#modelSearch #modifyDateSearch")
	Datebox modifyDateSearch;

	// ADD
	@Wire("#modalAdd #positionIdAdd")
	Combobox positionIdAdd;
	@Wire("#modalAdd #compNameAdd")
	Combobox compNameAdd;
	@Wire("#modalAdd #cancelAdd")
	Button cancelAdd;
	@Wire("#modalAdd #okAdd")
	Button okAdd;
	@Wire("#modalAdd #clearAdd")
	Button clearAdd;
	// EDIT
	@Wire("#modalEdit #compNameEdit")
	Textbox compNameEdit;
	@Wire("#modalEdit #positionIdEdit")
	Textbox positionIdEdit;	
	@Wire("#modalEdit #cancelEdit")
	Button cancelEdit;
	@Wire("#modalEdit #okEdit")
	Button okEdit;
	@Wire("#modalEdit #clearEdit")
	Button clearEdit;

	// Pagination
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
	Button add;
	@Wire
	Button delete;

	@Wire
	Grid pesPosCompZul;

	/**
	 * Each column has three sort buttons, and exactly one of them is visible at a time: the
	 * "UnClicked" one when the column is not sorted, then the "Clicked" and "Desc" ones take turns
	 * as the user clicks.
	 */
	@Wire
	Button sortDescpositionId;
	@Wire
	Button sortAscpositionIdClicked;
	@Wire
	Button sortAscpositionIdUnClicked;
	
	@Wire
	Button sortDescCompName;
	@Wire
	Button sortAscCompNameClicked;
	@Wire
	Button sortAscCompNameUnClicked;	
	
	@Wire
	Button sortDescCrBy;
	@Wire
	Button sortAscCrByClicked;
	@Wire
	Button sortAscCrByUnClicked;
	
	@Wire
	Button sortDescCrDate;
	@Wire
	Button sortAscCrDateClicked;
	@Wire
	Button sortAscCrDateUnClicked;
	
	@Wire
	Button sortDescMoBy;
	@Wire
	Button sortAscMoByClicked;
	@Wire
	Button sortAscMoByUnClicked;
	
	@Wire
	Button sortDescMoDate;
	@Wire
	Button sortAscMoDateClicked;
	@Wire
	Button sortAscMoDateUnClicked;

	// ADDER

	@Listen("onClick = button#add")
	public void adder() {
		
		empDao = new EmployeeDAO();
		List<TblEmployee> empTmpList = null;
		List<String> empPosId = new ArrayList<String>();		
		
		// Loads every employee sorted by position id, passing a null filter and zeroes for paging,
		// then keeps each position id once so the combobox shows no duplicates.
		empTmpList = empDao.find(null, 0, 0, "positionid",true);
		for (int i = 0; i < empTmpList.size(); i++) {
			if( !empPosId.contains(empTmpList.get(i).getPositionid())){
				 empPosId.add(empTmpList.get(i).getPositionid());
			 }
		}
		empTmpList.clear();
		// Wraps the distinct ids in a fresh model each time the dialog opens, so later changes to
		// employees appear on the next open.
		positionIdAdd.setModel(new ListModelList<String>(empPosId));
		
		pesCompDao = new PesCompDAO();
		List<TblPesComp> pesCompList = null;
		List<String> pesCompName = new ArrayList<String>();		
		
		// Fills the competence combobox the same way: all competences, with repeated names
		// dropped.
		pesCompList = pesCompDao.find(null, 0, 0, "compName",true);
		for (int i = 0; i < pesCompList.size(); i++) {
			if( !pesCompName.contains(pesCompList.get(i).getCompName())){
				 pesCompName.add(pesCompList.get(i).getCompName());
			 }
		}
		pesCompList.clear();
		compNameAdd.setModel(new ListModelList<String>(pesCompName));		
		
		modalAdd.doModal();
		modalAdd.doHighlighted();
	}

	@Listen("onClick = window#modalAdd button#cancelAdd")
	public void cancelAdd() {
		modalAdd.setVisible(false);
	}

	@Listen("onClick = window#modalAdd button#okAdd")
	public void okAdd() {
		// Re-enables the OK button before any validation, so it stays clickable after an error
		// alert.
		okAdd.setDisabled(false);

		TblPesPosComp tmp = new TblPesPosComp();
		
		TblEmployee empTmp = new TblEmployee();
		TblPesComp pesCompTmp= new TblPesComp();
		
		// Matches the typed position id against employees; the first match only confirms that the
		// position exists.
		empTmp.setPositionid(positionIdAdd.getValue());
		List<TblEmployee> emps = empDao.find(empTmp, 0, 0, "positionid",true);
		if (emps.isEmpty() || positionIdAdd.getValue().trim().isEmpty()) { // no such position, or none chosen
			alert("Bir Problem Ortaya Çıkmıştır!");
			return;
		}
		empTmp = emps.get(0);
		tmp.setTblEmployee(new TblEmployee());
		// The employee reference gets the position id in its employeeid field, the same way
		// okSearch builds its filter.
		tmp.getTblEmployee().setEmployeeid(empTmp.getPositionid());
		
		pesCompTmp.setCompName(compNameAdd.getValue());
		List<TblPesComp> comps = pesCompDao.find(pesCompTmp, 0, 0, "compName",true);
		if (comps.isEmpty() || compNameAdd.getValue().trim().isEmpty()) { // no such competence, or none chosen
			alert("Bir Problem Ortaya Çıkmıştır!");
			return;
		}
		pesCompTmp = comps.get(0);
		tmp.setTblPesComp(new TblPesComp());
		// Only the id of the first competence with that name is copied, so the link refers to an
		// existing competence row.
		tmp.getTblPesComp().setId(pesCompTmp.getId());
			
		tmp.setTblApplUserByCreatedBy(new TblApplUser());
		// Creator and modifier are both the session user, and each date is a new Date taken at
		// save time.
		tmp.getTblApplUserByCreatedBy().setId(user.getUserId());
		
		tmp.setCreationDate(new Date());
		
		tmp.setTblApplUserByModifiedBy(new TblApplUser());
		tmp.getTblApplUserByModifiedBy().setId(user.getUserId());
		
		tmp.setModifyDate(new Date());
		System.out.println("**** "+tmp.getId() + " " + tmp.getCreationDate()+" "+ tmp.getModifyDate() + " " + tmp.getTblApplUserByCreatedBy().getId() +
				" " + tmp.getTblApplUserByModifiedBy().getId() +" " + tmp.getTblEmployee().getPositionid() + " " + tmp.getTblPesComp().getCompName() +" ****");
		try {
			// On success the dialog closes and the grid redraws on the current page; size is not
			// recounted here.
			pesPosCompDao.insert(tmp);
			modalAdd.setVisible(false);
			alert("Bilgiler Başarıyla Kaydedilmiştir!");
			fillGrid();
			
		} catch (Exception e) {
			// On a failed insert the dialog stays open with the typed values, so the user can
			// retry.
			alert("Bir Problem Ortaya Çıkmıştır!");
		}
		
	}
	
	@Listen("onClick = window#modalAdd button#clearAdd")
	public void clearAdd() {
		// Empties only the two comboboxes; their models stay loaded until the next adder call.
		positionIdAdd.setValue("");
		compNameAdd.setValue("");
	}

	// SEARCH
	@Listen("onClick=button#search")
	public void filter() {

		// Fills the search dialog from the last filter applied, so reopening it shows the active
		// search criteria.
		if (pesPosComp != null) {
			if (pesPosComp.getTblEmployee() != null) {
				// A position id or competence name equal to "00000" is shown as an empty box.
				if ("00000".equals(pesPosComp.getTblEmployee().getPositionid())){
					positionIdSearch.setValue(null);
				}else{
					positionIdSearch.setValue(pesPosComp.getTblEmployee().getPositionid());
				}				
			}
			
			if (pesPosComp.getTblPesComp() != null) {
				if ("00000".equals(pesPosComp.getTblPesComp().getCompName())){
					compNameSearch.setValue(null);
				}else{
					compNameSearch.setValue(pesPosComp.getTblPesComp().getCompName());
				}				
			}

			// The dates are copied as they are, and a null date leaves the Datebox empty.
			createDateSearch.setValue(pesPosComp.getCreationDate());

			modifyDateSearch.setValue(pesPosComp.getModifyDate());
		}

		modelSearch.doModal();
		modelSearch.doHighlighted();
	}

	@Listen("onClick = window#modelSearch button#cancelSearch")
	public void cancelSearch() {
		modelSearch.setVisible(false);
	}

	@Listen("onClick = window#modelSearch button#okSearch")
	public void okSearch() {

		// A blank box removes that criterion by nulling the reference, so the DAO sees no employee
		// condition.
		if (positionIdSearch.getValue().trim().length() != 0) {
			pesPosComp.setTblEmployee(new TblEmployee());
			pesPosComp.getTblEmployee().setPositionid(positionIdSearch.getValue().trim());
			// The position id is also copied into employeeid, matching how okAdd stores the
			// reference.
			pesPosComp.getTblEmployee().setEmployeeid(pesPosComp.getTblEmployee().getPositionid());
		} else {
			pesPosComp.setTblEmployee(null);
		}

		if (compNameSearch.getValue().trim().length() != 0) {
			pesPosComp.setTblPesComp(new TblPesComp());
			pesPosComp.getTblPesComp().setCompName(compNameSearch.getValue().trim());
			List<TblPesComp> comps = pesCompDao.find(pesPosComp.getTblPesComp(), 0, 0, "compName", true);
			pesPosComp.getTblPesComp().setId(comps.isEmpty() ? 0L : comps.get(0).getId()); // no such competence: id 0 matches no row
		} else {
			pesPosComp.setTblPesComp(null);
		}

		// Each date box either sets or clears its date field, so a cleared box drops that
		// criterion from the next search.
		if (createDateSearch.getValue() != null) {
			pesPosComp.setCreationDate(createDateSearch.getValue());
		} else {
			pesPosComp.setCreationDate(null);
		}
				
		if (modifyDateSearch.getValue() != null) {
			pesPosComp.setModifyDate(modifyDateSearch.getValue());
		} else {
			pesPosComp.setModifyDate(null);
		}
		
		// Counts all matches with paging zeroed, then keeps only the size for the pager and drops
		// the rows.
		pesPosCompList = pesPosCompDao.find(pesPosComp, 0, 0, order, orderType);
		size = pesPosCompList.size();
		pesPosCompList.clear();
		// A new search always starts at the first page, because the old index may lie past the new
		// page count.
		index = 0;

		modelSearch.setVisible(false);
		fillGrid();
	}

	@Listen("onClick = window#modelSearch button#clearSearch")
	public void clearSearch() {
		positionIdSearch.setValue("");
		compNameSearch.setValue("");		
		createdBy.setValue("");
		createDateSearch.setValue(null);
		modifiedBy.setValue("");
		modifyDateSearch.setValue(null);
	}

	/**
	 * Resets every column's sort buttons to the unsorted state; each sort handler calls it first
	 * and then shows its own next button, so only one column looks active.
	 */
	public void buttonClearer() {

		sortDescpositionId.setVisible(false);
		sortAscpositionIdClicked.setVisible(false);
		sortAscpositionIdUnClicked.setVisible(true);
		
		sortDescCompName.setVisible(false);
		sortAscCompNameClicked.setVisible(false);
		sortAscCompNameUnClicked.setVisible(true);
		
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

	// positionId
	@Listen("onClick = button#sortDescpositionId")
	public void sortDescbyPositionId() {
		buttonClearer();
		// Sorts by position id with orderType true and returns to page one; size is kept, since
		// sorting does not change the match count.
		order = "tblEmployee";
		orderType = true;
		sortAscpositionIdClicked.setVisible(true);
		// Shows the "Clicked" button next, whose handler switches this column to orderType false.
		sortAscpositionIdUnClicked.setVisible(false);

		index = 0;
		fillGrid();

	}

	@Listen("onClick = button#sortAscpositionIdUnClicked")
	public void sndSortDescbyPositionId() {
		// The unsorted-state button acts exactly like the "Desc" button, so the first click on a
		// column always applies orderType true.
		sortDescbyPositionId();
	}

	@Listen("onClick = button#sortAscpositionIdClicked")
	public void sortAscbyPositionId() {
		buttonClearer();
		order = "tblEmployee";
		orderType = false;
		// Shows the "Desc" button next, so the following click on this column goes back to
		// orderType true.
		sortDescpositionId.setVisible(true);
		sortAscpositionIdUnClicked.setVisible(false);

		index = 0;
		fillGrid();
	}
	
	// Comp Name
	@Listen("onClick = button#sortDescCompName")
	public void sortDescByCompName() {
		buttonClearer();
		// Uses a property path through the competence reference, not a field on the link itself.
		order = "comp.compName";
		orderType = true;
		sortAscCompNameClicked.setVisible(true);
		sortAscCompNameUnClicked.setVisible(false);

		index = 0;
		fillGrid();

	}

	@Listen("onClick = button#sortAscCompNameUnClicked")
	public void sortAscByCompNameUnClicked() {
		sortDescByCompName();
	}

	@Listen("onClick = button#sortAscCompNameClicked")
	public void sortAscByCompNameClicked() {
		buttonClearer();
		order = "comp.compName";
		orderType = false;
		sortDescCompName.setVisible(true);
		sortAscCompNameUnClicked.setVisible(false);

		index = 0;
		fillGrid();
	}

	// Cr By
	@Listen("onClick = button#sortDescCrBy")
	public void sortDescByCrBy() {
		buttonClearer();
		// Sorts by the creator user reference, following the same three-button cycle as the other
		// columns.
		order = "tblApplUserByCreatedBy";
		orderType = true;
		sortAscCrByClicked.setVisible(true);
		sortAscCrByUnClicked.setVisible(false);

		index = 0;
		fillGrid();

	}

	@Listen("onClick = button#sortAscCrByUnClicked")
	public void sortAscByCrByUnClicked() {
		sortDescByCrBy();
	}

	@Listen("onClick = button#sortAscCrByClicked")
	public void sortAscByCrByClicked() {
		buttonClearer();
		order = "tblApplUserByCreatedBy";
		orderType = false;
		sortDescCrBy.setVisible(true);
		sortAscCrByUnClicked.setVisible(false);

		index = 0;
		fillGrid();
	}
	
	// Cr Date
	@Listen("onClick = button#sortDescCrDate")
	public void sortDescByCrDate() {
		buttonClearer();
		// Sorts by creation date; like every sort handler it resets index to 0 before redrawing.
		order = "creationDate";
		orderType = true;
		sortAscCrDateClicked.setVisible(true);
		sortAscCrDateUnClicked.setVisible(false);

		index = 0;
		fillGrid();

	}

	@Listen("onClick = button#sortAscCrDateUnClicked")
	public void sortAscByCrDateUnClicked() {
		sortDescByCrDate();
	}

	@Listen("onClick = button#sortAscCrDateClicked")
	public void sortAscByCrDateClicked() {
		buttonClearer();
		order = "creationDate";
		orderType = false;
		sortDescCrDate.setVisible(true);
		sortAscCrDateUnClicked.setVisible(false);

		index = 0;
		fillGrid();
	}
	
	// Mo By
	@Listen("onClick = button#sortDescMoBy")
	public void sortDescByMoBy() {
		buttonClearer();
		// Sorts by the modifier user reference.
		order = "tblApplUserByModifiedBy";
		orderType = true;
		sortAscMoByClicked.setVisible(true);
		sortAscMoByUnClicked.setVisible(false);

		index = 0;
		fillGrid();

	}

	@Listen("onClick = button#sortAscMoByUnClicked")
	public void sortAscByMoByUnClicked() {
		sortDescByMoBy();
	}

	@Listen("onClick = button#sortAscMoByClicked")
	public void sortAscByMoByClicked() {
		buttonClearer();
		order = "tblApplUserByModifiedBy";
		orderType = false;
		sortDescMoBy.setVisible(true);
		sortAscMoByUnClicked.setVisible(false);

		index = 0;
		fillGrid();
	}
	
	// Mo Date
	@Listen("onClick = button#sortDescMoDate")
	public void sortDescByMoDate() {
		buttonClearer();
		// Sorts by modification date.
		order = "modifyDate";
		orderType = true;
		sortAscMoDateClicked.setVisible(true);
		sortAscMoDateUnClicked.setVisible(false);

		index = 0;
		fillGrid();

	}

	@Listen("onClick = button#sortAscMoDateUnClicked")
	public void sortAscByMoDateUnClicked() {
		sortDescByMoDate();
	}

	@Listen("onClick = button#sortAscMoDateClicked")
	public void sortAscByMoDateClicked() {
		buttonClearer();
		order = "modifyDate";
		orderType = false;
		sortDescMoDate.setVisible(true);
		sortAscMoDateUnClicked.setVisible(false);

		index = 0;
		fillGrid();
	}
	
	
	public List<Long> getData() {
		// Fetches one page under the current filter and sort, passing index and length, and keeps
		// only the ids; the grid model holds these Long ids and not the entities.
		pesPosCompList = pesPosCompDao.find(pesPosComp, index, length, order, orderType);
		System.out.println("pesPosCompList size : "+pesPosCompList.size());
		List<Long> posCompIds = new ArrayList<Long>();
		for (int i = 0; i < pesPosCompList.size(); i++) {
			posCompIds.add(pesPosCompList.get(i).getId());
		}
		pesPosCompList.clear();
		return posCompIds;
	}

	// Pagination
	@Listen("onClick = button#right")
	public void next() {
		if (footer.getValue() == null) footer.setValue(index + 1); // an empty page box counts as the page shown
		// Jumps to the page typed in the footer when it differs from the page shown and lies
		// between 1 and pageNumber; for example, typing 3 while index is 0 with 4 pages sets index
		// to 2.
		if (index != (footer.getValue() - 1)
				&& footer.getValue() <= pageNumber
				&& footer.getValue() > 0) {
			index = footer.getValue() - 1;
		} else {
			// Otherwise advances one page and wraps to the first: with 3 pages and index 2, index
			// becomes 3 and then 0.
			index++;
			if (index >= pageNumber) {
				index = 0;
			}
		}
		fillGrid();
	}

	@Listen("onClick = button#left")
	public void previous() {
		if (footer.getValue() == null) footer.setValue(index + 1); // an empty page box counts as the page shown
		if (index != (footer.getValue() - 1)
				&& footer.getValue() <= pageNumber
				&& footer.getValue() > 0) {
			index = footer.getValue() - 1;
		} else {
			// Otherwise goes back one page and wraps to the last: with 3 pages and index 0, index
			// becomes -1 and then 2.
			index--;
			if (index < 0) {
				index = Math.max(pageNumber - 1, 0); // no rows: stay on the first page
			}
		}
		fillGrid();
	}

	// Grid
	public void fillGrid() {

		// Writes the page number before the count is worked out, so the box always matches the
		// page being fetched.
		footer.setValue(index + 1);
		// Rounds up by integer division plus a remainder check: with size 23 and length 10, 23/10
		// gives 2, the remainder 3 adds one, and pageNumber is 3; with no rows it is 0.
		pageNumber = size / length;
		if (size % length != 0) {
			pageNumber = pageNumber + 1;
		}
		pageNo.setValue("  / " + pageNumber.toString());
		// The grid's model is replaced on each call, so every redraw shows only the current page
		// of ids.
		pesPosCompZul.setModel(new ListModelList<Long>(getData()));

	}

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		// Super must run first, because it wires the @Wire components that the lines below use.
		super.doAfterCompose(comp);
		Session session = Sessions.getCurrent();
		// All three session values are read before any fetch; length must be set before fillGrid
		// divides by it.
		aeIDs = (AuthorizedEmpIDs) session.getAttribute("aeIDs");
		user = (User) session.getAttribute("user");
		length = (Integer) session.getAttribute("listLength");
		// The first count uses a null filter, so the grid starts with every row.
		pesPosCompList = pesPosCompDao.find(null, 0, 0, order, orderType);
		size = pesPosCompList.size();
		pesPosCompList.clear();
		index = 0;
		// Starts with all sort buttons unsorted, while order is still "id" from its initialiser.
		buttonClearer();
		
		fillGrid();
	}

}
