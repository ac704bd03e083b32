package renderer.pdm;

import dao.pdm.EmployeeCostCenterDAO;
import dao.pdm.EmployeeDAO;

import models.TblEmployee;
import models.TblEmployeeCostCenter;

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

/**
 * Same row layout as the other employee renderers: select button, employee id, full name, then the
 * cost center fields.
 */
public class EmpCostCenterRenderer implements RowRenderer {
    TblEmployeeCostCenter current = new TblEmployeeCostCenter();
    EmployeeCostCenterDAO empCostCenterDao = new EmployeeCostCenterDAO();
    EmployeeDAO empDao = new EmployeeDAO();

    public void clicker(final String id) {
        Session session = Sessions.getCurrent();
        // The session key "empID" is the only thing carried across the redirect to the employee
        // page.
        session.setAttribute("empID", id);
        Executions.sendRedirect("/ozluk.zul");
    }

    @Override
	public void render(Row row, Object data, int i) throws Exception {
        // Declare Related Objects
        final Long id = (Long) data;

        // Get The Cost center info
        current = new TblEmployeeCostCenter();
        current.setId(id);
        // The row data must be a Long id of an existing record. An empty find result makes get(0)
        // throw.
        current = empCostCenterDao.find(current, 0, 0, "id", true).get(0);

        //Get The Employee info
        TblEmployee currentEmp = new TblEmployee();
        currentEmp.setEmployeeid(current.getTblEmployee().getEmployeeid());
        // A second lookup by employee id loads the name and surname shown in the next cells.
        currentEmp = empDao.find(currentEmp, 0, 0, "employeeid", true).get(0);

        final String empID = current.getTblEmployee().getEmployeeid();
        // Create the button as the Row's first cell.
        Button btn = new Button();
        btn.setLabel("sec");
        btn.addEventListener("onClick", new EventListener<Event>() {
            @Override
			public void onEvent(Event event) throws Exception {
                clicker(empID);
            }
        });
        btn.setParent(row);

        // Add Label model as next row cell
        new Label(current.getTblEmployee().getEmployeeid()).setParent(row);

        // Add NameSurname model as next row cell
        new Label((currentEmp.getName() + " " + currentEmp.getSurname())).setParent(row);

        // Add Cost center id model as next row cell
        new Label(current.getCostCenterId()).setParent(row);

        // Add weight model as next row cell
        new Label(current.getWeight()).setParent(row);

        // Add confirmation model as next row cell
        Checkbox confirmation = new Checkbox();
        confirmation.setChecked(current.getConfirmation());
        // Disabled so the checkbox only shows the stored confirmation and cannot be toggled from
        // the grid.
        confirmation.setDisabled(true);
        confirmation.setParent(row);

        // Add notes model as next row cell
        new Label(current.getNotes()).setParent(row);
    }
}
