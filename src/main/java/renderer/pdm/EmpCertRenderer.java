package renderer.pdm;

import dao.pdm.EmployeeCertificatesDAO;
import dao.pdm.EmployeeDAO;

import java.text.SimpleDateFormat;
import java.util.Locale;

import models.TblEmployee;
import models.TblEmployeeCertificates;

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
 * Renders one grid row per certificate id. The select button comes first, and the remaining cells
 * must stay in the same order as the grid's columns.
 */
public class EmpCertRenderer implements RowRenderer {
    /**
     * Reassigned on every render call, so between calls it holds only the record of the last
     * rendered row.
     */
    TblEmployeeCertificates current = new TblEmployeeCertificates();
    EmployeeCertificatesDAO empCertDao = new EmployeeCertificatesDAO();
    EmployeeDAO empDao = new EmployeeDAO();

    public void clicker(final String id) {
        Session session = Sessions.getCurrent();
        // The selected employee id travels in the session under "empID", not in the redirect URL.
        session.setAttribute("empID", id);
        Executions.sendRedirect("/ozluk.zul");
    }

    @Override
	public void render(Row row, Object data, int i) throws Exception {
        // Declare Related Objects
        final Long id = (Long) data;

        // Get The Certificate info
        current = new TblEmployeeCertificates();
        current.setId(id);
        // The row data must be a Long id of an existing certificate. An empty find result makes
        // get(0) throw.
        current = empCertDao.find(current, 0, 0, "id", true).get(0);

        //Get The Employee info
        TblEmployee currentEmp = new TblEmployee();
        currentEmp.setEmployeeid(current.getTblEmployee().getEmployeeid());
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

        // Add provider model as next row cell
        new Label(current.getProvider()).setParent(row);

        // Add certificate name model as next row cell
        new Label(current.getName()).setParent(row);
        
        // Add date model as next row cell
        SimpleDateFormat formatter = new SimpleDateFormat
                ("dd MMMM yyyy", new Locale("TR"));
        // A null date or any formatting failure leaves a single-space cell, so the column count
        // stays fixed. With this pattern and locale, 5 March 2021 shows as "05 Mart 2021".
        try
        {
            new Label(formatter.format(current.getDate())).setParent(row);
        }
        catch (Exception e)
        {
            new Label(" ").setParent(row);
        }

        // Add confirmation model as next row cell
        Checkbox confirmation = new Checkbox();
        confirmation.setChecked(current.getConfirmation());
        confirmation.setDisabled(true);
        confirmation.setParent(row);

        // Add notes model as next row cell
        new Label(current.getNotes()).setParent(row);
    }
}
