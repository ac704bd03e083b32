/*
 * Renders one grid row per training record id. render loads the training by id, loads its employee
 * by employee id for the full name, and appends a select button, the employee id, that name, the
 * training name, provider and location, start and finish dates, duration, a disabled confirmation
 * checkbox and notes. Select stores the employee id in the session under "empID" and redirects to
 * "/ozluk.zul".
 */
package renderer.pdm;

import dao.pdm.EmployeeDAO;
import dao.pdm.EmployeeTrainingsDAO;

import java.text.SimpleDateFormat;
import java.util.Locale;

import models.TblEmployee;
import models.TblEmployeeTrainings;

import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Button;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Label;
import org.zkoss.zul.Row;
import org.zkoss.zul.RowRenderer;

public class EmpTrainingsRenderer implements RowRenderer
{
	/**
	 * Overwritten on every render and used only inside that call.
	 */
	TblEmployeeTrainings current;
	EmployeeTrainingsDAO empTrainDao;
	EmployeeDAO empDao;

	public EmpTrainingsRenderer() 
	{   
		current = new TblEmployeeTrainings();
		empTrainDao = new EmployeeTrainingsDAO();
		empDao = new EmployeeDAO();
	}

	public void clicker(String id)
	{
		Session session = Sessions.getCurrent();
		session.setAttribute("empID", id);
		Executions.sendRedirect("/ozluk.zul");
	}

	@Override
	public void render(final Row row, Object data, int index) throws Exception
	{
		Long id = (Long) data;

		current = new TblEmployeeTrainings();
		current.setId(id);
		// The first record matching the id is used; no match makes get(0) throw and the row fails.
		current = empTrainDao.find(current, 0, 0, "id", true).get(0);

		TblEmployee currentEmp = new TblEmployee();
		currentEmp.setEmployeeid(current.getTblEmployee().getEmployeeid());
		// A second lookup provides the employee's name and surname for the name column.
		currentEmp = empDao.find(currentEmp, 0, 0, "employeeid", true).get(0);

		final String empID = current.getTblEmployee().getEmployeeid();

		Button btn = new Button();
		btn.setLabel("sec");
		btn.addEventListener("onClick", new EventListener<Event>() 
		{
			@Override
			public void onEvent(Event event) throws Exception 
			{
				clicker(empID);
			}
		});
		// The order of setParent calls fixes the column order, so it must match the grid's
		// columns.
		btn.setParent(row);

		new Label(current.getTblEmployee().getEmployeeid()).setParent(row);
		new Label(currentEmp.getName() + " " + currentEmp.getSurname()).setParent(row);
		new Label(current.getName()).setParent(row);
		new Label(current.getProvider()).setParent(row);
		new Label(current.getLocation()).setParent(row);
		
		// Turkish full-month format; 5 March 2020 shows as "05 Mart 2020".
		SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", new Locale("TR"));

		// A null start date makes format throw, and the catch adds a blank label so later columns
		// stay aligned; the finish date works the same way.
		try 
		{
			new Label(formatter.format(current.getStart())).setParent(row);
		} 
		catch (Exception e) 
		{
			new Label(" ").setParent(row);
		}
		
		try 
		{
			new Label(formatter.format(current.getFinish())).setParent(row);
		} 
		catch (Exception e) 
		{
			new Label(" ").setParent(row);
		}
		
		new Label(current.getDuration()).setParent(row);

		Checkbox confirmation = new Checkbox();
		confirmation.setChecked(current.isConfirmation());
		confirmation.setDisabled(true);
		confirmation.setParent(row);
		
		new Label(current.getNotes()).setParent(row);
	}
}
