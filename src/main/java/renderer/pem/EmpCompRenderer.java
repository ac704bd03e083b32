package renderer.pem;

import dao.pdm.EmployeeDAO;
import dao.pem.PesCompDAO;
import dao.pem.PesEmployeeCompDAO;

import models.TblEmployee;
import models.TblPesComp;
import models.TblPesEmployeeComp;

import org.zkoss.zul.Label;
import org.zkoss.zul.Row;
import org.zkoss.zul.RowRenderer;

/**
 * Renders an employee competence as five cells: employee id, full name, competence name, report
 * id, creation date. The order must match the grid's columns.
 */
public class EmpCompRenderer implements RowRenderer {
    TblPesEmployeeComp current = new TblPesEmployeeComp();
    PesEmployeeCompDAO empCompDao = new PesEmployeeCompDAO();
    PesCompDAO compDao = new PesCompDAO();
    EmployeeDAO empDao = new EmployeeDAO();

    @Override
	public void render(Row row, Object data, int i) throws Exception {
        // Declare Related Objects
        final Long id = (Long) data;

        // Get The Employee Competence info
        current = new TblPesEmployeeComp();
        current.setId(id);
        // Each of the three lookups throws on no match via get(0); all run before any cell is
        // added, so a failure leaves the row empty.
        current = empCompDao.find(current, 0, 0, "id", true).get(0);

        //Get The Employee info
        TblEmployee currentEmp = new TblEmployee();
        currentEmp.setEmployeeid(current.getTblEmployee().getEmployeeid());
        currentEmp = empDao.find(currentEmp, 0, 0, "employeeid", true).get(0);

        //Get The Competence info
        TblPesComp comp = new TblPesComp();
        comp.setId(current.getTblPesComp().getId());
        comp = compDao.find(comp, 0, 0, "id", true).get(0);

        // Add Label model as next row cell
        new Label(current.getTblEmployee().getEmployeeid()).setParent(row);

        // Add NameSurname model as next row cell
        new Label((currentEmp.getName() + " " + currentEmp.getSurname())).setParent(row);

        // Add competence model as next row cell
        new Label(comp.getCompName()).setParent(row);

        // Add report model as next row cell
        new Label(current.getTblPes().getId().toString()).setParent(row);

        // Add creation date model as next row cell
        Cells.date(row, current.getCreationDate());
    }
}
