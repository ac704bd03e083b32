/*
 * Shows a paged grid of employee responsibility records, limited to the employee ids held in the
 * session's aeIDs object. doAfterCompose reads the session settings, takes the total row count
 * once and draws the first page. The left and right buttons then move the shared index field and
 * call fillGrid, which recomputes the page count, updates the footer and reloads the grid through
 * getData. The grid model holds only record ids, so each reload queries the DAO again with the
 * current index, length, order and orderType.
 */
package controller.pem;

import dao.pem.PesEmployeeRespDAO;

import java.util.ArrayList;
import java.util.List;

import models.TblApplUser;
import models.TblPesEmployeeResp;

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

public class PesEmployeeRespReportController extends SelectorComposer<Component> {

	private PesEmployeeRespDAO respDao = new PesEmployeeRespDAO();
	AuthorizedEmpIDs aeIDs = new AuthorizedEmpIDs();
	User user;
	Integer length;
	Integer pageNumber;
	String order = "id";
	Boolean orderType = true;
	int size, index;
	TblPesEmployeeResp empResp = new TblPesEmployeeResp();
	TblApplUser currentUser = new TblApplUser();
	List<TblPesEmployeeResp> empRespList = null;

	@Wire
	Window cover;
	@Wire
	Div main;
	@Wire
	Div error;

	@Wire
	Window modal;

	Textbox empId;

	@Wire("#modal #tblApplUserByCreatedBy")
	Textbox tblApplUserByCreatedBy;
	@Wire("#modal #tblPesResp")
	Textbox tblPesResp;
	@Wire("#modal #tblPes")
	Textbox tblPes;
	@Wire("#modal #tblEmployee")
	Textbox tblEmployee;
	@Wire("#modal #tblApplUserByModifiedBy")
	Textbox tblApplUserByModifiedBy;
	@Wire("#modal #creationDate")
	Textbox creationDate;
	@Wire("#modal #modifyDate")
	Textbox modifyDate;

	@Wire
	Intbox footer;
	@Wire
	Label pageNo;
	@Wire
	Button left;
	@Wire
	Button right;
	@Wire
	Grid egitimBilgileri;

	public List<Long> getData() {

		// Queries with the current index and length plus the sort field and direction. The
		// entities are dropped after their ids are copied, so the grid model keeps only Long ids.
		empRespList = respDao.findByCriteria(empResp, aeIDs.getEmployeeids(),
				index, length, order, orderType);
		List<Long> empRespIds = new ArrayList<Long>();
		for (int i = 0; i < empRespList.size(); i++) {
			empRespIds.add(empRespList.get(i).getId());
		}

		System.out.println(empRespIds.size());
		empRespList.clear();

		return empRespIds;
	}

	@Listen("onClick = button#right")
	public void next() {
		if (footer.getValue() == null) footer.setValue(index + 1); // an empty page box counts as the page shown
		// The index steps by one when the box still shows the current page or holds a number
		// outside 1..pageNumber; otherwise the typed page is taken. With 3 pages and index 2
		// showing "3", a click moves to index 3, which wraps to 0. Typing 2 while on page 1 jumps
		// to index 1.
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
			// Stepping back from the first page wraps to the last one: with 3 pages, index -1
			// becomes 2.
			if (index < 0)
				index = Math.max(pageNumber - 1, 0); // no rows: stay on the first page
		} else {
			index = footer.getValue() - 1;
		}
		fillGrid();
	}

	public void fillGrid() {
		// The footer shows a 1-based page number while index stays 0-based.
		footer.setValue(index + 1);
		// The page count is size over length rounded up: 25 rows at 10 per page gives 2, and the
		// remainder of 5 raises it to 3.
		pageNumber = size / length;
		if (size % length != 0)
			pageNumber++;
		pageNo.setValue("  / " + pageNumber.toString());
		egitimBilgileri.setModel(new ListModelList<Object>(getData()));
	}

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		Session session = Sessions.getCurrent();
		// The session must already hold aeIDs, user and listLength. The AuthorizedEmpIDs from the
		// field initialiser is replaced here.
		aeIDs = (AuthorizedEmpIDs) session.getAttribute("aeIDs");
		user = (User) session.getAttribute("user");
		length = (Integer) session.getAttribute("listLength");
		// The list returned for index 0 and length 0, with no criteria object, is taken as the
		// full match set. Its size fixes the page count for the life of this composer.
		empRespList = respDao.findByCriteria(null, aeIDs.getEmployeeids(), 0, 0,
				order, orderType);
		size = empRespList.size();
		empRespList.clear();
		index = 0;

		fillGrid();
	}
}
