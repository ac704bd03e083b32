/*
 * Drives a ZK page that lists evaluation types in a paged, sortable grid, with modal dialogs to
 * add a record and to filter the list. The shared filter object evalType, the sort settings order
 * and orderType, the row total size and the zero-based page index all feed fillGrid. fillGrid
 * recomputes the page count and asks the DAO for the current page's ids. doAfterCompose must run
 * first, since it reads the page length from the session and counts all rows. The search, sort and
 * paging handlers then change that state and call fillGrid again.
 */
package controller.pem;

import dao.pdm.EmployeeDAO;
import dao.pem.PesEvaluationTypeDAO;

import java.util.ArrayList;
import java.util.List;

import models.TblEmployee;
import models.TblPesEvaluationType;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Button;
import org.zkoss.zul.Div;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Intbox;
import org.zkoss.zul.Label;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

import session.AuthorizedEmpIDs;
import session.User;

public class PesEvaluationTypeController extends SelectorComposer<Component> {

	@Wire
	Window cover;
	@Wire
	Div main;
	@Wire
	Div error;
	@Wire
	Window modalAdd;
	@Wire
	Window modalSearch;
	@Wire("#modalAdd #sequenceAdd")
	Textbox sequenceAdd;
	@Wire("#modalAdd #titleAdd")
	Textbox titleAdd;
	@Wire("#modalAdd #descriptionAdd")
	Textbox descriptionAdd;
	@Wire("#modalAdd #reportTypeAdd")
	Textbox reportTypeAdd;
	@Wire("#modalAdd #okAdd")
	Button okAdd;
	@Wire("#modalAdd #cancelAdd")
	Button cancelAdd;
	@Wire("#modalAdd #clearAdd")
	Button clearAdd;
	@Wire("#modalSearch #sequenceSearch")
	Textbox sequenceSearch;
	@Wire("#modalSearch #titleSearch")
	Textbox titleSearch;
	@Wire("#modalSearch #descriptionSearch")
	Textbox descriptionSearch;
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
	Button add;
	@Wire
	Button search;
	@Wire
	Grid evaluation_type;
	@Wire
	Button sortDescSequence;
	@Wire
	Button sortAscSequenceClicked;
	@Wire
	Button sortAscSequenceUnClicked;
	@Wire
	Button sortDescTitle;
	@Wire
	Button sortAscTitleClicked;
	@Wire
	Button sortAscTitleUnClicked;
	@Wire
	Button sortDescDescription;
	@Wire
	Button sortAscDescriptionClicked;
	@Wire
	Button sortAscDescriptionUnClicked;
	@Wire
	Button sortDescEvalFormType;
	@Wire
	Button sortAscEvalFormTypeClicked;
	@Wire
	Button sortAscEvalFormTypeUnClicked;

	EmployeeDAO empDao = new EmployeeDAO();
	PesEvaluationTypeDAO evalTypeDao = new PesEvaluationTypeDAO();
	AuthorizedEmpIDs aeIDs = new AuthorizedEmpIDs();
	User user;
	/**
	 * Rows per page, read from the session attribute listLength; fillGrid divides by it, so it
	 * must hold a nonzero value before any grid fill.
	 */
	Integer length;
	/**
	 * Total page count, recomputed in each fillGrid; next and previous use it to bound and wrap
	 * index.
	 */
	Integer pageNumber;
	/**
	 * Sort property name and flag, handed unchanged to every DAO find call; each sort handler
	 * overwrites both.
	 */
	String order = "id";
	Boolean orderType = true;
	/**
	 * size is the number of rows matching the current filter, counted once per search or at start;
	 * index is the zero-based page shown, so the page box displays index + 1.
	 */
	int size, index;
	TblEmployee emp = new TblEmployee();
	/**
	 * Filter criteria shared by search, paging and sorting; okSearch sets each field to a trimmed
	 * value or null, and getData passes it to every page query.
	 */
	TblPesEvaluationType evalType = new TblPesEvaluationType();
	/**
	 * One instance reused for every add, so each insert overwrites the fields set by the previous
	 * one.
	 */
	TblPesEvaluationType tempEvalAdd = new TblPesEvaluationType();
	/**
	 * Scratch holder for query results, cleared after each use so that only a count or the ids are
	 * kept.
	 */
	List<TblPesEvaluationType> evalTypeList = null;

	/**
	 * Empties the add form before showing it modal and highlighted, so earlier input does not
	 * carry into a new record.
	 */
	@Listen("onClick = button#add")
	public void adder() {
		sequenceAdd.setValue(null);
		titleAdd.setValue(null);
		descriptionAdd.setValue(null);
		reportTypeAdd.setValue(null);
		modalAdd.doModal();
		modalAdd.doHighlighted();
	}

	@Listen("onClick = window#modalAdd button#cancelAdd")
	public void cancelAdd() {
		modalAdd.setVisible(false);
	}

	@Listen("onClick = window#modalAdd button#clearAdd")
	public void clearAdd() {
		sequenceAdd.setValue(null);
		titleAdd.setValue(null);
		descriptionAdd.setValue(null);
		reportTypeAdd.setValue(null);
	}

	@Listen("onClick = window#modalAdd button#okAdd")
	public void okAdd() {
		okAdd.setDisabled(false);
		// Each value is trimmed before it is stored on the reused tempEvalAdd.
		tempEvalAdd.setSequence(sequenceAdd.getValue().trim());
		tempEvalAdd.setTitle(titleAdd.getValue().trim());
		tempEvalAdd.setDescripion(descriptionAdd.getValue().trim());
		tempEvalAdd.setEvaluationFormType(reportTypeAdd.getValue().trim());

		// The dialog closes and the grid refreshes only when insert succeeds; any exception leaves
		// the dialog open with its input kept and shows the failure alert instead.
		try {
			evalTypeDao.insert(tempEvalAdd);
			modalAdd.setVisible(false);
			alert("Bilgiler Başarıyla Kayedilmiştir!");
			fillGrid();
		} catch (Exception e) {
			alert("Bir problem ortaya Çıkmıştır!");
		}
	}

	@Listen("onClick=button#search")
	public void filter() {
		// Prefills the search dialog with the filter currently applied, so the user edits it
		// rather than retyping it.
		if (evalType != null) {
			sequenceSearch.setValue(evalType.getSequence());
			titleSearch.setValue(evalType.getTitle());
			descriptionSearch.setValue(evalType.getDescripion());
			reportTypeSearch.setValue(evalType.getEvaluationFormType());
		}
		okAdd.setDisabled(false);
		modalSearch.doModal();
		modalSearch.doHighlighted();
	}
	@Listen("onClick = window#modalSearch button#cancelSearch")
	public void cancelSearch() {
		modalSearch.setVisible(false);
	}

	@Listen("onClick = window#modalSearch button#clearSearch")
	public void clearSearch() {
		sequenceSearch.setValue("");
		titleSearch.setValue("");
		descriptionSearch.setValue("");
		reportTypeSearch.setValue("");
	}

	@Listen("onClick = window#modalSearch button#okSearch")
	public void okSearch() {
		// Blank or whitespace-only inputs become null rather than an empty string; for example a
		// title of "  " sets the title to null, while " Q1 " is stored as "Q1".
		if (sequenceSearch.getValue().trim().length() != 0) {
			evalType.setSequence(sequenceSearch.getValue().trim());
		} else {
			evalType.setSequence(null);
		}
		if (titleSearch.getValue().trim().length() != 0) {
			evalType.setTitle(titleSearch.getValue().trim());
		} else {
			evalType.setTitle(null);
		}
		if (descriptionSearch.getValue().trim().length() != 0) {
			evalType.setDescripion(descriptionSearch.getValue().trim());
		} else {
			evalType.setDescripion(null);
		}
		if (reportTypeSearch.getValue().trim().length() != 0) {
			evalType.setEvaluationFormType(reportTypeSearch.getValue().trim());
		} else {
			evalType.setEvaluationFormType(null);
		}

		// Same 0, 0 query as in doAfterCompose: its list size becomes the new total, and index
		// resets so the filtered view starts at page one.
		evalTypeList = evalTypeDao.find(evalType, 0, 0, order, orderType);

		size = evalTypeList.size();
		evalTypeList.clear();
		index = 0;
		modalSearch.setVisible(false);
		fillGrid();
	}
	
	/**
	 * Clears only the add dialog's fields; every sort handler calls it, and the search fields and
	 * the filter stay as they are.
	 */
	public void buttonClearer() {
		sequenceAdd.setValue("");
		titleAdd.setValue("");
		descriptionAdd.setValue("");
		reportTypeAdd.setValue("");
	}
	
	/**
	 * Sorts by sequence with orderType true, swaps which sort buttons are visible, and returns to
	 * the first page because row positions change under a new order.
	 */
	@Listen("onClick = button#sortDescSequence")
	public void sortDescbySequence() {
		buttonClearer();
		order = "sequence";
		orderType = true;
		sortAscSequenceClicked.setVisible(true);
		sortAscSequenceUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	/**
	 * The unclicked ascending button runs the same steps as the descending handler.
	 */
	@Listen("onClick = button#sortAscSequenceUnClicked")
	public void sndSortDescbySequence() {
		sortDescbySequence();
	}
	/**
	 * Same steps as sortDescbySequence but with orderType false, showing the sortDescSequence
	 * button instead.
	 */
	@Listen("onClick = button#sortAscSequenceClicked")
	public void sortAscbySequence() {
		buttonClearer();
		order = "sequence";
		orderType = false;
		sortDescSequence.setVisible(true);
		sortAscSequenceUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortDescTitle")
	public void sortDescbyTitle() {
		buttonClearer();
		order = "title";
		orderType = true;
		sortAscTitleClicked.setVisible(true);
		sortAscTitleUnClicked.setVisible(false);
		
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscTitleUnClicked")
	public void sndSortDescbyTitle() {
		sortDescbyTitle();
	}
	@Listen("onClick = button#sortAscTitleClicked")
	public void sortAscbyTitle() {
		buttonClearer();
		order = "title";
		orderType = false;
		sortDescTitle.setVisible(true);
		sortAscTitleUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortDescDescription")
	public void sortDescbyDescription() {
		buttonClearer();
		// Spelled like the entity's getDescripion accessor; the DAO receives the name unchanged.
		order = "descripion";
		orderType = true;
		sortAscDescriptionClicked.setVisible(true);
		sortAscDescriptionUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscDescriptionUnClicked")
	public void sndSortDescbyDescription() {
		sortDescbyDescription();
	}
	@Listen("onClick = button#sortAscDescriptionClicked")
	public void sortAscbyDescription() {
		buttonClearer();
		order = "descripion";
		orderType = false;
		sortDescDescription.setVisible(true);
		sortAscDescriptionUnClicked.setVisible(false);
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
	public void sndSortDescbyEvalFormType() {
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

	/**
	 * Fetches the current page with the shared filter, sort and page length, keeping only each
	 * row's id, so the grid model is built from Long values. The result list is cleared once the
	 * ids are copied.
	 */
	public List<Long> getData() {
		evalTypeList = evalTypeDao.find(evalType, index, length, order, orderType);
		List<Long> Ids = new ArrayList<>();

		for (int i = 0; i < evalTypeList.size(); i++) {
			Ids.add(evalTypeList.get(i).getId());
		}
		evalTypeList.clear();
		return Ids;
	}

	@Listen("onClick = button#right")
	public void next() {
		if (footer.getValue() == null) footer.setValue(index + 1); // an empty page box counts as the page shown
		// A typed page that differs from the current one and lies in 1..pageNumber wins; otherwise
		// the index advances and wraps. With 3 pages, on page 3 (index 2) with the box still
		// showing 3, index becomes 3 and wraps to 0; typing 2 while on page 1 jumps to index 1.
		if (index != footer.getValue() - 1 && (footer.getValue() <= pageNumber) && (footer.getValue() > 0)) {
			index = footer.getValue() - 1;
		} else {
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
		// Mirrors next: a valid typed page is jumped to, otherwise the index steps back and wraps
		// from the first page to the last, so with 3 pages index 0 goes to 2.
		if (index != footer.getValue() - 1 && (footer.getValue() <= pageNumber) && (footer.getValue() > 0))
			index = footer.getValue() - 1;
		else {
			index--;
			if (index < 0) {
				index = Math.max(pageNumber - 1, 0); // no rows: stay on the first page
			}
		}
		fillGrid();
	}

	public void fillGrid() {
		footer.setValue(index + 1);
		// Pages are counted by rounding size / length up: 23 rows at 10 per page give 2 full pages
		// plus one for the 3 left over, so pageNumber is 3, while 20 rows give exactly 2.
		pageNumber = size / length;

		if (size % length != 0) {
			pageNumber++;
		}

		pageNo.setValue("  / " + pageNumber.toString());
		evaluation_type.setModel(new ListModelList<Long>(getData()));
	}

	/**
	 * Runs once the wired components exist: it loads the session's authorized ids, user and page
	 * length, counts every row with a null filter, clears the add form and shows page one.
	 */
	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		Session session = Sessions.getCurrent();
		aeIDs = (AuthorizedEmpIDs) session.getAttribute("aeIDs");
		user = (User) session.getAttribute("user");
		length = (Integer) session.getAttribute("listLength");

		evalTypeList = evalTypeDao.find(null, 0, 0, order, orderType);
		size = evalTypeList.size();
		evalTypeList.clear();
		index = 0;
		buttonClearer();
		fillGrid();
	}
}
