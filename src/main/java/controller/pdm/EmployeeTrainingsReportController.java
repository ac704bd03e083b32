/*
 * Runs a ZK page that lists training records for the employees whose ids the session allows, with
 * a criteria pop-up, per-column sorting and page-by-page browsing. doAfterCompose reads the
 * allowed employee ids and the page length from the session, counts the matching rows and calls
 * fillGrid. Every filter, sort and paging handler also ends with fillGrid. The shared fields
 * empTrain (criteria), order and orderType (sort), size (total matching rows), index (zero-based
 * page) and length feed the findByCriteria calls. The grid model receives only the ids of the rows
 * fetched for the current page.
 */
package controller.pdm;

import dao.pdm.EmployeeTrainingsDAO;

import java.util.ArrayList;
import java.util.List;

import models.TblApplUser;
import models.TblEmployee;
import models.TblEmployeeTrainings;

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

public class EmployeeTrainingsReportController extends SelectorComposer<Component> {
	/**
	 * A single DAO serves both the count queries and the page queries.
	 */
	EmployeeTrainingsDAO trainDao = new EmployeeTrainingsDAO();
	/**
	 * doAfterCompose replaces this with the instance stored in the session under aeIDs, and its
	 * employee ids are passed to every query in this class.
	 */
	AuthorizedEmpIDs aeIDs = new AuthorizedEmpIDs();
	User user;

	/**
	 * Rows per page, read from the session attribute listLength. fillGrid divides by it, so it
	 * must be set and non-zero before the first fillGrid call.
	 */
	Integer length;
	/**
	 * fillGrid computes this page count, and next and previous compare the typed page against it,
	 * so they rely on fillGrid having run first.
	 */
	Integer pageNumber;

	/**
	 * The field name sent to the DAO for ordering. Each sort handler overwrites it, and the count
	 * query in ok reuses it, so the chosen sort carries over to a new filter.
	 */
	String order = "id";
	/**
	 * The sortDesc handlers set this to true and the ascending Clicked handlers set it to false.
	 */
	Boolean orderType = true;
	/**
	 * size is the row count from the last count query. index is the zero-based page on show, so
	 * the footer displays index + 1.
	 */
	int size, index;

	/**
	 * Holds the current filter criteria. ok writes the pop-up values into it and filter copies
	 * them back, so the last search is kept between openings of the pop-up.
	 */
	TblEmployeeTrainings empTrain = new TblEmployeeTrainings();
	TblApplUser currentUser = new TblApplUser();
	/**
	 * Used only as a scratch list: each query result is read and then cleared.
	 */
	List<TblEmployeeTrainings> empTrainList = null;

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
	@Wire("#modal #name")
	Textbox name;
	@Wire("#modal #provider")
	Textbox provider;
	@Wire("#modal #location")
	Textbox location;
	@Wire("#modal #start")
	Datebox start;
	@Wire("#modal #finish")
	Datebox finish;
	@Wire("#modal #duration")
	Textbox duration;
	@Wire("#modal #confirmation")
	Combobox confirmation;
	@Wire("#modal #notes")
	Textbox notes;

	/**
	 * Editable box holding the one-based current page. next and previous treat a value typed here
	 * as a jump target.
	 */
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
	Grid egitimler;
	/**
	 * Each column has three sort buttons: sortDesc, an ascending Clicked one and an ascending
	 * UnClicked one. buttonClearer and the sort handlers leave exactly one of them visible per
	 * column.
	 */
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
	Button sortDescProv;
	@Wire
	Button sortAscProvClicked;
	@Wire
	Button sortAscProvUnClicked;
	@Wire
	Button sortDescLoc;
	@Wire
	Button sortAscLocClicked;
	@Wire
	Button sortAscLocUnClicked;
	@Wire
	Button sortDescStart;
	@Wire
	Button sortAscStartClicked;
	@Wire
	Button sortAscStartUnClicked;
	@Wire
	Button sortDescFinish;
	@Wire
	Button sortAscFinishClicked;
	@Wire
	Button sortAscFinishUnClicked;
	@Wire
	Button sortDescDur;
	@Wire
	Button sortAscDurClicked;
	@Wire
	Button sortAscDurUnClicked;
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

	// özel listeleme kriterleri ekranını açan metot
	@Listen("onClick=button#search")
	public void filter() {

		// Copies the saved criteria back into the pop-up so the user edits the previous search. An
		// employee id of 00000 is shown as an empty box.
		if (empTrain != null) {
			if (empTrain.getTblEmployee() != null) {
				if ("00000".equals(empTrain.getTblEmployee().getEmployeeid())) {
					empId.setValue(null);
				} else {
					empId.setValue(empTrain.getTblEmployee().getEmployeeid());
				}
			}

			name.setValue(empTrain.getName());
			provider.setValue(empTrain.getProvider());
			location.setValue(empTrain.getLocation());
			start.setValue(empTrain.getStart());
			finish.setValue(empTrain.getFinish());
			duration.setValue(empTrain.getDuration());
			// Confirmation has three states: null shows a blank entry, true shows Evet and false
			// shows Hayir, the same strings that ok parses back.
			if (empTrain.isConfirmation() == null) {
				confirmation.setValue(" ");
			} else if (empTrain.isConfirmation() == true) {
				confirmation.setValue("Evet");
			} else if (empTrain.isConfirmation() == false) {
				confirmation.setValue("Hayir");
			} else
				confirmation.setValue(" ");
			notes.setValue(empTrain.getNotes());
		}

		modal.doModal();
		modal.doHighlighted();
	}

	// pop-up window içindeki "iptal" e tıklandığında çağırılan metot
	@Listen("onClick = window#modal button#cancel")
	public void cancel() {
		// Hides the pop-up without touching empTrain, so any unsaved edits in the boxes are
		// overwritten when filter reloads them from empTrain.
		modal.setVisible(false);
	}

	// kriterlere göre liste oluşturan metot
	@Listen("onClick = window#modal button#ok")
	public void ok() {
		// Each box is trimmed before use. A non-blank employee id becomes a new TblEmployee
		// carrying only that id, and a blank one sets the employee criterion to null.
		if (empId.getValue().trim().length() != 0) {
			empTrain.setTblEmployee(new TblEmployee());
			empTrain.getTblEmployee().setEmployeeid(empId.getValue().trim());
		} else
			empTrain.setTblEmployee(null);

		if (name.getValue().trim().length() != 0) {
			empTrain.setName(name.getValue().trim());
		} else
			empTrain.setName(null);

		if (provider.getValue().trim().length() != 0) {
			empTrain.setProvider(provider.getValue().trim());
		} else
			empTrain.setProvider(provider.getValue().trim());

		if (location.getValue().trim().length() != 0) {
			empTrain.setLocation(location.getValue().trim());
		} else
			empTrain.setLocation(null);

		if (start.getValue() != null) {
			empTrain.setStart(start.getValue());
		} else
			empTrain.setStart(null);

		if (finish.getValue() != null) {
			empTrain.setFinish(finish.getValue());
		} else
			empTrain.setFinish(null);

		if (duration.getValue().trim().length() != 0) {
			empTrain.setDuration(duration.getValue().trim());
		} else
			empTrain.setDuration(null);

		// Only the exact strings Evet and Hayir map to true and false. A blank entry or any other
		// text leaves confirmation null.
		if (confirmation.getValue().trim().length() == 0) {
			empTrain.setConfirmation(null);
		} else if (confirmation.getValue().trim().equals("Evet")) {
			empTrain.setConfirmation(true);
		} else if (confirmation.getValue().trim().equals("Hayir")) {
			empTrain.setConfirmation(false);
		} else
			empTrain.setConfirmation(null);

		if (notes.getValue().trim().length() != 0) {
			empTrain.setNotes(notes.getValue().trim());
		} else
			empTrain.setNotes(null);

		// filtrelenmiş eğitim listesinin elemanlarını (id) çeken metot
		empTrainList = trainDao.findByCriteria(empTrain, aeIDs.getEmployeeids(), 0, 0, order, orderType);
		size = empTrainList.size(); // listenin boyutunu bulmak ve sayfa numaralarını ayarlamak için
		empTrainList.clear();

		// A new filter always starts from the first page; for example, filtering while on page 3
		// shows page 1 of the new result.
		index = 0;
		modal.setVisible(false);
		fillGrid(); // sorgu sonucu listede bulunan elemanları çağıran metot
	}

	// pop-up window içindeki "temizle" ye tıklandığında çağırılan metot
	@Listen("onClick = window#modal button#clear")
	public void clear() {
		// Only empties the boxes. empTrain keeps the old criteria until ok is pressed, and the
		// blank confirmation matches the entry that filter uses for null.
		empId.setValue("");
		name.setValue("");
		provider.setValue("");
		location.setValue("");
		start.setValue(null);
		finish.setValue(null);
		duration.setValue("");
		confirmation.setValue(" ");
		notes.setValue("");
	}

	// listeleme düğmelerini başlangıç şekillerine çeviren (temizleyen) metot
	public void buttonClearer() {
		// Puts every column back in its unsorted look by leaving only its UnClicked button
		// visible. Each sort handler calls this first and then reveals its own column's next
		// button.
		sortDescEmpId.setVisible(false);
		sortAscEmpIdClicked.setVisible(false);
		sortAscEmpIdUnClicked.setVisible(true);

		sortDescName.setVisible(false);
		sortAscNameClicked.setVisible(false);
		sortAscNameUnClicked.setVisible(true);

		sortDescProv.setVisible(false);
		sortAscProvClicked.setVisible(false);
		sortAscProvUnClicked.setVisible(true);

		sortDescLoc.setVisible(false);
		sortAscLocClicked.setVisible(false);
		sortAscLocUnClicked.setVisible(true);

		sortDescStart.setVisible(false);
		sortAscStartClicked.setVisible(false);
		sortAscStartUnClicked.setVisible(true);

		sortDescFinish.setVisible(false);
		sortAscFinishClicked.setVisible(false);
		sortAscFinishUnClicked.setVisible(true);

		sortDescDur.setVisible(false);
		sortAscDurClicked.setVisible(false);
		sortAscDurUnClicked.setVisible(true);

		sortDescConf.setVisible(false);
		sortAscConfClicked.setVisible(false);
		sortAscConfUnClicked.setVisible(true);

		sortDescNotes.setVisible(false);
		sortAscNotesClicked.setVisible(false);
		sortAscNotesUnClicked.setVisible(true);
	}

	// id ye göre azalan listeleme
	@Listen("onClick = button#sortDescEmpId")
	public void sortDescbyEmpId() {
		buttonClearer(); // listelenen düğme (sıralama türü) hariç diğerlerini başlangıç şekline çevirir
		// Descending handler: it sets orderType to true and then shows the ascending Clicked
		// button, so the next click on this column switches to ascending.
		order = "tblEmployee";
		orderType = true;
		sortAscEmpIdClicked.setVisible(true);
		sortAscEmpIdUnClicked.setVisible(false);
		// Any change of sort returns to the first page.
		index = 0;
		fillGrid(); // yeni sıralama türüne göre listeyi dolduran metot
	}

	@Listen("onClick = button#sortAscEmpIdUnClicked")
	public void sndSortDescbyEmpId() {
		// The UnClicked button is the column's starting state, so its first click sorts
		// descending.
		sortDescbyEmpId();
	}

	// id ye göre artan listeleme
	@Listen("onClick = button#sortAscEmpIdClicked")
	public void sortAscbyEmpId() {
		// Ascending handler: it sets orderType to false and shows sortDesc, so clicks cycle from
		// unsorted to descending, then ascending, then descending again.
		buttonClearer();
		order = "tblEmployee";
		orderType = false;
		sortDescEmpId.setVisible(true);
		sortAscEmpIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortDescName")
	public void sortDescbyName() {
		buttonClearer();
		// Name, provider, location, start, finish, duration, confirmation and notes each repeat
		// the employee id pattern, differing only in the field name stored in order.
		order = "name";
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
		order = "name";
		orderType = false;
		sortDescName.setVisible(true);
		sortAscNameUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortDescProv")
	public void sortDescbyProv() {
		buttonClearer();
		order = "provider";
		orderType = true;
		sortAscProvClicked.setVisible(true);
		sortAscProvUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortAscProvUnClicked")
	public void sndSortDescbyProv() {
		sortDescbyProv();
	}

	@Listen("onClick = button#sortAscProvClicked")
	public void sortAscbyProv() {
		buttonClearer();
		order = "provider";
		orderType = false;
		sortDescProv.setVisible(true);
		sortAscProvUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortDescLoc")
	public void sortDescbyLoc() {
		buttonClearer();
		order = "location";
		orderType = true;
		sortAscLocClicked.setVisible(true);
		sortAscLocUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortAscLocUnClicked")
	public void sndSortDescbyLoc() {
		sortDescbyLoc();
	}

	@Listen("onClick = button#sortAscLocClicked")
	public void sortAscbyLoc() {
		buttonClearer();
		order = "location";
		orderType = false;
		sortDescLoc.setVisible(true);
		sortAscLocUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortDescStart")
	public void sortDescbyStart() {
		buttonClearer();
		order = "start";
		orderType = true;
		sortAscStartClicked.setVisible(true);
		sortAscStartUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortAscStartUnClicked")
	public void sndSortDescbyStart() {
		sortDescbyStart();
	}

	@Listen("onClick = button#sortAscStartClicked")
	public void sortAscbyStart() {
		buttonClearer();
		order = "start";
		orderType = false;
		sortDescStart.setVisible(true);
		sortAscStartUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortDescFinish")
	public void sortDescbyFinish() {
		buttonClearer();
		order = "finish";
		orderType = true;
		sortAscFinishClicked.setVisible(true);
		sortAscFinishUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortAscFinishUnClicked")
	public void sndSortDescbyFinish() {
		sortDescbyFinish();
	}

	@Listen("onClick = button#sortAscFinishClicked")
	public void sortAscbyFinish() {
		buttonClearer();
		order = "finish";
		orderType = false;
		sortDescFinish.setVisible(true);
		sortAscFinishUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortDescDur")
	public void sortDescbyDur() {
		buttonClearer();
		order = "duration";
		orderType = true;
		sortAscDurClicked.setVisible(true);
		sortAscDurUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortAscDurUnClicked")
	public void sndSortDescbyDur() {
		sortDescbyDur();
	}

	@Listen("onClick = button#sortAscDurClicked")
	public void sortAscbyDur() {
		buttonClearer();
		order = "duration";
		orderType = false;
		sortDescDur.setVisible(true);
		sortAscDurUnClicked.setVisible(false);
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
		// Despite Asc in its name, this starts a descending confirmation sort, like the other
		// UnClicked handlers.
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
		// Also starts a descending sort, this time on notes.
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

	// listeyi filtreleyen ve listedeki elemanların id lerini çeken metot
	public List<Long> getData() {
		// The count queries pass 0 and 0, but this call passes index and length with the same
		// criteria and sort. The grid receives the ids of whatever rows this call returns.
		empTrainList = trainDao.findByCriteria(empTrain, aeIDs.getEmployeeids(), index, length, order, orderType);
		List<Long> empTrainIds = new ArrayList<Long>();

		for (int i = 0; i < empTrainList.size(); i++) {
			empTrainIds.add(empTrainList.get(i).getId());
		}
		System.out.println(empTrainIds.size());
		// The records themselves are discarded, and only the id list goes into the grid model.
		empTrainList.clear();

		return empTrainIds;
	}

	@Listen("onClick = button#right")
	public void next() {

		// A cleared page box is refilled with the current page so the comparisons below never
		// unbox null.
		if (footer.getValue() == null) footer.setValue(index + 1);
		// If the box holds a different page within 1..pageNumber, jump to it; otherwise step
		// forward. With 3 pages and index 0, a box value of 3 gives index 2, while 1 or 7 gives
		// index 1.
		if (index != footer.getValue() - 1 && footer.getValue() <= pageNumber && footer.getValue() > 0) {
			index = footer.getValue() - 1;
		} else {
			index++;
			// Stepping past the last page wraps to the first: index 2 of 3 pages becomes 3 and
			// then 0. With no rows, pageNumber is 0, so index stays at 0.
			if (index >= pageNumber) {
				index = 0;
			}
		}
		fillGrid();
	}

	@Listen("onClick = button#left")
	public void previous() {
		// kullanıcının seçtiği sayfaya gider

		if (footer.getValue() == null) footer.setValue(index + 1);
		// Uses the same jump rule as next; otherwise it steps back.
		if (index != footer.getValue() - 1 && footer.getValue() <= pageNumber && footer.getValue() > 0) {
			index = footer.getValue() - 1;
		} else {
			index--;
			// Stepping back from the first page wraps to the last one, so with 3 pages index
			// becomes 2.
			if (index < 0) {
				index = Math.max(pageNumber - 1, 0); // no rows: stay on the first page
			}
		}
		fillGrid();
	}
	
	// listeyi dolduran ve sayfa ayarını yapan metot
	public void fillGrid() {
		// Shows the one-based page, so index 0 is displayed as 1.
		footer.setValue(index + 1);
		// Ceiling division: size 25 with length 10 gives 2 remainder 5, so pageNumber becomes 3.
		// Size 0 gives 0 pages.
		pageNumber = size / length;
		if (size % length != 0) {
			pageNumber += 1;
		}
		pageNo.setValue("  / " + pageNumber.toString());

		// Setting a new model is what redraws the grid rows for the current page.
		egitimler.setModel(new ListModelList(getData()));
	}

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);

		Session session = Sessions.getCurrent(); // current session

		// user bilgilerini çeker
		aeIDs = (AuthorizedEmpIDs) session.getAttribute("aeIDs");
		user = (User) session.getAttribute("user");
		// The session must hold aeIDs and listLength before this page is composed. Without aeIDs
		// the count query below fails, and without listLength fillGrid fails.
		length = (Integer) session.getAttribute("listLength");

		// listeyi filtreleyen ve boyutunu gönderen metot
		empTrainList = trainDao.findByCriteria(null, aeIDs.getEmployeeids(), 0, 0, order, orderType);
		size = empTrainList.size(); // listenin boyutunu bulmak ve sayfa numaralarını ayarlamak için
		// This first count passes null criteria rather than empTrain, while later sorts and paging
		// pass empTrain, which starts as an empty object.
		empTrainList.clear();
		index = 0;
		fillGrid();
	}

}
