/*
 * Shows a paged list of performance items to users whose page permission entry 1 is set, with a
 * modal dialog that filters the list by employee id and name. Choosing a row and pressing Next, or
 * pressing Enter on the main area, stores the row's position in the session's authorized id list
 * and a report index of zero, then redirects to the page that reads them.
 */
package controller.pem;

import java.util.ArrayList;
import java.util.List;

import model.pem.PerformanceItem;
import model.pem.PerformanceModel;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Div;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

import session.AuthorizedEmpIDs;
import session.User;

public class performanceController extends SelectorComposer<Component>
{
	
	@Wire
	Window cover;
	@Wire
	Div main, error;
	@Wire
	Listbox per_deg;
	@Wire
	Window modal;
	@Wire("#modal #empId")
	Textbox empId;
	@Wire("#modal #name")
	Textbox name;
		
	PerformanceModel data = new PerformanceModel();
	AuthorizedEmpIDs aeIDs;
	User user;
	List<PerformanceItem> userList = new ArrayList<PerformanceItem>();
	
	String currentID = new String();
	Integer pemIndex;
	
	// To filter items
	@Listen("onClick = button#filter")
	public void filtering()
	{
		modal.doModal();
		modal.doHighlighted();
	}
	
	// Cancellation of filter
	@Listen("onClick = window#modal button#cancel")
	public void terminateModal()
	{
		modal.setVisible(false);
	}
	
	// Execution of filter
	@Listen("onClick = window#modal button#ok")
	public void approveModal()
	{
		modal.setVisible(false);
		// Replaces the model with the filter result, then clears both boxes so the dialog opens
		// empty next time.
		per_deg.setModel(new ListModelList<PerformanceItem>(
				data.getFilterItems(empId.getValue(),
						name.getValue())));
		empId.setValue("");
		name.setValue("");
	}
	
	@Listen("onClick = button#per_deg_ileri")
	public void Next()
	{
		try
		{
			// With no row selected getSelectedItem returns null, and the resulting exception is
			// caught below to show a prompt.
			currentID  = per_deg.getSelectedItem().getLabel();
			// The label is treated as an employee id; indexOf gives -1 when it is not in the
			// authorized list.
			pemIndex = aeIDs.getEmployeeids().indexOf(currentID);
			Session session = Sessions.getCurrent();
			session.setAttribute("pemIndex", pemIndex);
			session.setAttribute("reportIndex", 0);
			Executions.sendRedirect("/Sorumluluklar_Yetkinlikler.zul");
		} catch(Exception e)
		{
			alert("L\u00c3\u00bctfen Performans Raporunu G\u00c3\u00b6r\u00c3\u00bcnt\u00c3\u00bclemek \u00c4\u00b0stedi\u00c4\u0178iniz Ki\u00c5\u0178iyi Se\u00c3\u00a7iniz");
		}		
	}

	@Override
	public void doAfterCompose(Component comp) throws Exception
	{
		super.doAfterCompose(comp);
		
		// Enter on the main area (onOK) runs the same handler as the Next button.
		main.addEventListener("onOK", new EventListener<Event>()
		{
			public void onEvent(Event event) throws Exception
			{
				Next();
			}
		});
		
		Session session = Sessions.getCurrent();
		aeIDs = (AuthorizedEmpIDs) session.getAttribute("aeIDs");
		// Unboxed directly, so the listLength session attribute must be present.
		int listLength = (Integer) session.getAttribute("listLength");
		user = (User) session.getAttribute("user");
		per_deg.setPageSize(listLength);
		per_deg.setPagingPosition("bottom");
		// Items are loaded only for permitted users, and the same flag toggles the error and main
		// areas below.
		if (user.getPageAuth().get(1).isValue())
			per_deg.setModel(new ListModelList<PerformanceItem>(data.getAllItems()));
		modal = (Window) cover.getFellow("modal");
		error.setVisible(!user.getPageAuth().get(1).isValue());
		main.setVisible(user.getPageAuth().get(1).isValue());
	}
}
