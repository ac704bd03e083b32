/*
 * Shows a paged grid of employee emergency-call records, limited to the employee ids held in the
 * session. doAfterCompose reads those ids and the page length from the session. It counts the
 * matching rows once into size and then calls fillGrid. fillGrid works out the page count and
 * loads the current page through getData, whose ids become the grid model. The left and right
 * buttons move index, or jump to the page typed in the footer, and then refill the grid.
 */
package controller.pdm;

import dao.pdm.EmployeeEmergencyCallDAO;

import java.util.ArrayList;
import java.util.List;

import models.TblApplUser;
import models.TblEmployeeEmergencyCall;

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

@SuppressWarnings({ "rawtypes", "unchecked" })
public class EmployeeEmergencyCallReportController extends SelectorComposer<Component> {

	@Wire
	Window cover;

	@Wire
	Div main;

	@Wire
	Div error;

	@Wire
	Window modal;

	@Wire("#modal #name")
	Textbox name;

	@Wire("#modal #surname")
	Textbox surname;

	@Wire("#modal #relationTo")
	Textbox relationTo;

	@Wire("#modal #phone")
	Textbox phone;

	@Wire
	Intbox footer;

	@Wire
	Label pageNo;

	@Wire
	Button left;

	@Wire
	Button right;

	@Wire
	Grid emergencyCall;

	private EmployeeEmergencyCallDAO empEmergCallDao = new EmployeeEmergencyCallDAO();

	AuthorizedEmpIDs aeIDs = new AuthorizedEmpIDs();
	User user;

	// length is the rows per page taken from the session, and pageNumber is the page count that
	// fillGrid works out. index is the zero-based page, shown as index + 1 in the footer. size is
	// the total row count fetched at compose time.
	Integer length, pageNumber;
	String order = "id";
	Boolean orderType = true;
	int size, index;

	TblEmployeeEmergencyCall empEmergCall = new TblEmployeeEmergencyCall();
	TblApplUser currentUser = new TblApplUser();

	List<TblEmployeeEmergencyCall> empEmergCallList = null;

	// Fetches one page at offset index with page size length and returns only the record ids,
	// which become the grid model; the fetched list is then cleared because only the ids are kept.
	public List<Long> getData() {

		empEmergCallList = empEmergCallDao.findByCriteria(empEmergCall, aeIDs.getEmployeeids(), index, length, order,
				orderType);
		List<Long> empEmergCallIds = new ArrayList<Long>();
		for (int i = 0; i < empEmergCallList.size(); i++) {
			empEmergCallIds.add(empEmergCallList.get(i).getId());
		}

		System.out.println(empEmergCallIds.size());
		empEmergCallList.clear();

		return empEmergCallIds;
	}

	@Listen("onClick = button#right")
	public void next() {
		// A blank footer counts as the current page. If the footer still shows the current page,
		// or holds a number outside 1..pageNumber, the page advances by one; otherwise the typed
		// page is taken. For example, with 3 pages, index 0 and footer 3, index becomes 2.
		if (footer.getValue() == null)
			footer.setValue(index + 1);
		if ((index == (footer.getValue() - 1)) || footer.getValue() > pageNumber || footer.getValue() <= 0)
			index++;
		else
			index = footer.getValue() - 1;

		// Going past the last page wraps to the first: with 2 pages, index 1 becomes 2 and then 0.
		if (index >= pageNumber)
			index = 0;
		fillGrid();
	}

	@Listen("onClick = button#left")
	public void previous() {
		if (footer.getValue() == null)
			footer.setValue(index + 1);
		if (index == (footer.getValue() - 1) || footer.getValue() > pageNumber || footer.getValue() <= 0)
			index--;
		else
			index = footer.getValue() - 1;
		// Stepping back before the first page wraps to the last one.
		if (index < 0)
			index = Math.max(pageNumber - 1, 0); // no rows: stay on the first page

		fillGrid();
	}

	public void fillGrid() {
		footer.setValue(index + 1);
		// The page count is size divided by length, rounded up, so the session's listLength must
		// be non-zero; 20 rows with length 10 give exactly 2 pages because the remainder is 0.
		pageNumber = size / length; // 16/10=1
		if ((size % length) != 0) // 16%10=6
			pageNumber = pageNumber + 1;
		pageNo.setValue("  / " + pageNumber.toString());
		emergencyCall.setModel(new ListModelList(getData()));
	}

	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		Session session = Sessions.getCurrent();

		// The session must hold aeIDs and listLength, since both are dereferenced below.
		aeIDs = (AuthorizedEmpIDs) session.getAttribute("aeIDs");
		user = (User) session.getAttribute("user");
		length = (Integer) session.getAttribute("listLength");

		// The total used for paging is the size of a fetch with null criteria, offset 0 and length
		// 0; only the count is kept.
		empEmergCallList = empEmergCallDao.findByCriteria(null, aeIDs.getEmployeeids(), 0, 0, order, orderType);
		size = empEmergCallList.size();
		empEmergCallList.clear();
		index = 0;
		fillGrid();
	}

}
