/*
 * Lists evaluation forms in a paged grid, restricted to the session's authorized employee ids and
 * filtered by the evalForm object used as search criteria. The search dialog edits that object and
 * recounts the matches. Each of the six sortable columns has three buttons whose visibility shows
 * its sort state, and each sort handler sets order and orderType, returns to the first page and
 * reloads. Every reload goes through fillGrid, which derives the page count from size and length
 * and fills the grid with the ids that getData fetches for the current index. size changes only in
 * doAfterCompose and okSearch, so paging and sorting reuse the last count.
 */
package controller.pem;

import dao.pdm.EmployeeDAO;
import dao.pem.PesDAO;
import dao.pem.PesEvaluationFormDAO;

import java.util.ArrayList;
import java.util.List;

import models.TblEmployee;
import models.TblPesEvaluationForm;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Button;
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

public class PesEvaluationFormController extends SelectorComposer<Component>{
	
	@Wire
	Window cover;
	@Wire
	Div main;
	@Wire
	Div error;
	@Wire
	Grid evaluation_form;
	@Wire
	Window modalSearch;
	@Wire
	Window modalAdd;
	@Wire
	Button sortDescEmpId;
	@Wire
	Button sortAscEmpIdClicked;
	@Wire
	Button sortAscEmpIdUnClicked;
	@Wire
	Button sortDescName;
	@Wire
	Button sortAscNameClicked;
	@Wire
	Button sortAscNameUnClicked;
	@Wire
	Button sortDescSurname;
	@Wire
	Button sortAscSurnameClicked;
	@Wire
	Button sortAscSurnameUnClicked;
	@Wire
	Button sortDescLeadProfile;
	@Wire
	Button sortAscLeadProfileClicked;
	@Wire
	Button sortAscLeadProfileUnClicked;
	@Wire
	Button sortDescDate;
	@Wire
	Button sortAscDateClicked;
	@Wire
	Button sortAscDateUnClicked;
	@Wire
	Button sortDescEvalFormType;
	@Wire
	Button sortAscEvalFormTypeClicked;
	@Wire
	Button sortAscEvalFormTypeUnClicked;

	
	@Wire("#modalSearch #empIdSearch")
	Textbox empIdSearch;
	@Wire("#modalSearch #leadProfileSearch")
	Textbox leadProfileSearch;
	@Wire("#modalSearch #reportDateSearch")
	Datebox reportDate;
	@Wire("#modalSearch #reportTypeSearch")
	Textbox reportTypeSearch;
	@Wire("#modalSearch #okSearch")
	Button okSearch;
	@Wire("#modalSearch #cancelSearch")
	Button cancelSearch;
	@Wire("#modalSearch #clearSearch")
	Button clearSearch;
	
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
	
	
	EmployeeDAO empDao = new EmployeeDAO();
	PesDAO pesDao = new PesDAO();
	AuthorizedEmpIDs aeIDs = new AuthorizedEmpIDs();
	User user;
	Integer length;
	Integer pageNumber;
	/**
	 * order holds a property path such as "tblEmployee" or "pes.date" that is passed to the DAO.
	 * orderType is its direction flag; it is true by default and in every sortDesc handler.
	 */
	String order = "id";
	Boolean orderType = true;
	int size, index;
	
	PesEvaluationFormDAO evalFormDao = new PesEvaluationFormDAO();
	TblEmployee emp = new TblEmployee();
	/**
	 * evalForm is the single criteria object shared by search, counting and paging. Blank search
	 * inputs are stored in it as null.
	 */
	TblPesEvaluationForm evalForm = new TblPesEvaluationForm();
	List<TblPesEvaluationForm> evalFormList = null;
	
	@Listen("onClick = button#search")
	public void filter(){
		// Prefills the dialog from the current criteria, so reopening it shows the last applied
		// search. A null employee puts null into the id textbox.
		if(evalForm != null){
			empIdSearch.setValue(evalForm.getTblEmployee() != null ? evalForm.getTblEmployee().getEmployeeid() : null);
			leadProfileSearch.setValue(evalForm.getLeadershipProfile());
			reportTypeSearch.setValue(evalForm.getEvaluationFormType());
		}
		modalSearch.doModal();
		modalSearch.doHighlighted();
	}
	@Listen("onClick = window#modalSearch button#cancelSearch")
	public void cancelSearch() {
		// Hides the dialog without touching evalForm, so the grid keeps the last applied search.
		modalSearch.setVisible(false);
	}
	@Listen("onClick = window#modalSearch button#clearSearch")
	public void clearSearch() {
		// Only the inputs are emptied here. The criteria and the grid stay as they are until OK is
		// pressed.
		empIdSearch.setValue("");
		leadProfileSearch.setValue("");
		reportTypeSearch.setValue("");
	}
	@Listen("onClick = window#modalSearch button#okSearch")
	public void okSearch() {
		// Input that is blank after trimming becomes a null criterion. Other input is stored
		// untrimmed, so " 42" is searched with its leading space.
		if (empIdSearch.getValue().trim().length() != 0) {
			// A fresh TblEmployee that carries only the typed id replaces any previous employee
			// criterion.
			evalForm.setTblEmployee(new TblEmployee());
			evalForm.getTblEmployee().setEmployeeid(empIdSearch.getValue());
		}else{
			evalForm.setTblEmployee(null);
		}
		if (leadProfileSearch.getValue().trim().length() != 0) {
			evalForm.setLeadershipProfile(leadProfileSearch.getValue());
		}else{
			evalForm.setLeadershipProfile(null);
		}
		if (reportTypeSearch.getValue().trim().length() != 0) {
			evalForm.setEvaluationFormType(reportTypeSearch.getValue());
		}else{
			evalForm.setEvaluationFormType(null);
		}
		// Recounts the matches for the new criteria with index and length 0, then resets to the
		// first page, because the old page index may exceed the new page count.
		evalFormList=evalFormDao.findByCriteria(evalForm, aeIDs.getEmployeeids(), 0, 0, order, true);
		size = evalFormList.size();
		evalFormList.clear();
		index = 0;
		modalSearch.setVisible(false);
		fillGrid();
	}
	
	/**
	 * Puts every column back to its neutral state, with only its AscUnClicked button shown. Each
	 * sort handler calls this first, so at most one column shows an active state.
	 */
	public void buttonClearer(){
		sortDescEmpId.setVisible(false);
		sortAscEmpIdClicked.setVisible(false);
		sortAscEmpIdUnClicked.setVisible(true);

		sortDescName.setVisible(false);
		sortAscNameClicked.setVisible(false);
		sortAscNameUnClicked.setVisible(true);

		sortDescSurname.setVisible(false);
		sortAscSurnameClicked.setVisible(false);
		sortAscSurnameUnClicked.setVisible(true);

		sortDescLeadProfile.setVisible(false);
		sortAscLeadProfileClicked.setVisible(false);
		sortAscLeadProfileUnClicked.setVisible(true);

		sortDescDate.setVisible(false);
		sortAscDateClicked.setVisible(false);
		sortAscDateUnClicked.setVisible(true);

		sortDescEvalFormType.setVisible(false);
		sortAscEvalFormTypeClicked.setVisible(false);
		sortAscEvalFormTypeUnClicked.setVisible(true);
	}
	
	
	/**
	 * Sets orderType to true and shows AscClicked for this column; the same pattern repeats for
	 * every column. Clicking AscClicked switches orderType to false and shows Desc, and clicking
	 * Desc returns it to true, so after its first click a column toggles between the two
	 * directions.
	 */
	@Listen("onClick = button#sortDescEmpId")
	public void sortDescbyEmpId() {
		buttonClearer();
		order = "tblEmployee";
		orderType = true;

		sortAscEmpIdClicked.setVisible(true);
		sortAscEmpIdUnClicked.setVisible(false);
		// index is reset because the same page number under a new order would show different rows.
		// size is not recomputed, since sorting does not change the match count.
		index = 0;
		fillGrid();
	}
	/**
	 * The neutral button runs the same handler as Desc, so a column's first click always sets
	 * orderType to true.
	 */
	@Listen("onClick = button#sortAscEmpIdUnClicked")
	public void sndSortDescbyEmpId(){
		sortDescbyEmpId();
	}

	@Listen("onClick = button#sortAscEmpIdClicked")
	public void sortAscbyEmpId() {
		buttonClearer();
		order = "tblEmployee";
		orderType = false;

		sortDescEmpId.setVisible(true);
		// Hides the AscUnClicked button that buttonClearer has just shown, leaving Desc as this
		// column's only visible sort button.
		sortAscEmpIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortDescName")
	public void sortDescbyName() {
		buttonClearer();
		// "emp.name" and "emp.surname" go to the DAO as dotted paths, unlike the plain property
		// names used for the other columns.
		order = "emp.name";
		orderType = true;

		sortAscNameClicked.setVisible(true);
		sortAscNameUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscNameUnClicked")
	public void sndSortDescbyName() {
		sortDescbyName();
	}
	
	@Listen("onClick = button#sortAscNameClicked")
	public void sortAscbyName() {
		buttonClearer();
		order = "emp.name";
		orderType = false;

		sortDescName.setVisible(true);
		sortAscNameUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortDescSurname")
	public void sortDescbySurname() {
		buttonClearer();
		order = "emp.surname";
		orderType = true;

		sortAscSurnameClicked.setVisible(true);
		sortAscSurnameUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscSurnameUnClicked")
	public void sndSortDescbySurname() {
		sortDescbySurname();
	}
	
	@Listen("onClick = button#sortAscSurnameClicked")
	public void sortAscbySurname() {
		buttonClearer();
		order = "emp.surname";
		orderType = false;

		sortDescSurname.setVisible(true);
		sortAscSurnameUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortDescLeadProfile")
	public void sortDescbyLeadProfile() {
		buttonClearer();
		order = "leadershipProfile";
		orderType = true;

		sortAscLeadProfileClicked.setVisible(true);
		sortAscLeadProfileUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscLeadProfileUnClicked")
	public void sndSortDescbyLeadProfile() {
		sortDescbyLeadProfile();
	}
	
	@Listen("onClick = button#sortAscLeadProfileClicked")
	public void sortAscbyLeadProfile() {
		buttonClearer();
		order = "leadershipProfile";
		orderType = false;

		sortDescLeadProfile.setVisible(true);
		sortAscLeadProfileUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortDescDate")
	public void sortDescbyDate() {
		buttonClearer();
		order = "pes.date";
		orderType = true;

		sortAscDateClicked.setVisible(true);
		sortAscDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscDateUnClicked")
	public void sndSortDescbyDate() {
		sortDescbyDate();
	}
	
	@Listen("onClick = button#sortAscDateClicked")
	public void sortAscbyDate() {
		buttonClearer();
		order = "pes.date";
		orderType = false;

		sortDescDate.setVisible(true);
		sortAscDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortDescEvalFormType")
	public void sortDescbyEvalFormType() {
		buttonClearer();
		order = "evaluationFormType";
		orderType = true;

		sortAscEvalFormTypeClicked.setVisible(true);
		sortAscEvalFormTypeUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscEvalFormTypeUnClicked")
	public void sndSortDescbyEvalFormType(){
		sortDescbyEvalFormType();
	}

	@Listen("onClick = button#sortAscEvalFormTypeClicked")
	public void sortAscbyEvalFormType() {
		buttonClearer();
		order = "evaluationFormType";
		orderType = false;

		sortDescEvalFormType.setVisible(true);
		sortAscEvalFormTypeUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	
	public List<Long> getData() {

		// Fetches with the current criteria, index, length and sort. The entities are cleared
		// after their ids are copied, so the grid model holds only Long ids.
		evalFormList = evalFormDao.findByCriteria(evalForm, aeIDs.getEmployeeids(), index, length, order, orderType);
		List<Long> evalFormIds = new ArrayList<Long>();
		for (int i = 0; i < evalFormList.size(); i++) {
			evalFormIds.add(evalFormList.get(i).getId());
		}

		evalFormList.clear();

		return evalFormIds;
	}
	@Listen("onClick = button#right")
	public void next() {
		if (footer.getValue() == null) footer.setValue(index + 1); // an empty page box counts as the page shown
		// The same paging rule as in the other report applies. With 4 pages and index 3 showing
		// "4", the step wraps to 0. A typed 0 or 9 falls outside 1..4, so the step by one applies
		// instead of a jump.
		if (index == footer.getValue() - 1
				|| footer.getValue() > pageNumber || footer.getValue() <= 0) {
			index++;
			if (index >= pageNumber)
				index = 0;
		} else {
			index = footer.getValue() - 1;
		}
		fillGrid();
	}

	@Listen("onClick = button#left")
	public void previous() {
		if (footer.getValue() == null) footer.setValue(index + 1); // an empty page box counts as the page shown
		if (index == footer.getValue() - 1
				|| footer.getValue() > pageNumber || footer.getValue() <= 0) {
			index--;
			// Stepping back from index 0 wraps to the last page, for example index 3 when there
			// are 4 pages.
			if (index < 0)
				index = Math.max(pageNumber - 1, 0); // no rows: stay on the first page
		} else {
			index = footer.getValue() - 1;
		}
		fillGrid();
	}

	public void fillGrid() {
		footer.setValue(index + 1);
		// The page count is size over length rounded up: 41 rows at 20 per page gives 2, plus one
		// for the remainder, so 3 pages. length comes from the session and must be set before the
		// first call.
		pageNumber = size / length;
		if (size % length != 0)
			pageNumber++;
		pageNo.setValue("  / " + pageNumber.toString());
		// The grid's model is rebuilt from a fresh query on each call.
		evaluation_form.setModel(new ListModelList<Object>(getData()));
	}

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		Session session = Sessions.getCurrent();
		aeIDs = (AuthorizedEmpIDs) session.getAttribute("aeIDs");
		user = (User) session.getAttribute("user");
		length = (Integer) session.getAttribute("listLength");

		// The first count uses the freshly constructed evalForm, so no search filter applies until
		// okSearch fills it.
		evalFormList = evalFormDao.findByCriteria(evalForm, aeIDs.getEmployeeids(), 0, 0, order, orderType);
		size = evalFormList.size();
		evalFormList.clear();

		index = 0;

		// Starts every column in the neutral sort state, which matches the default order "id".
		buttonClearer();
		fillGrid();
	}

}
