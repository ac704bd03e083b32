package renderer.pem;

import dao.pdm.EmployeeDAO;
import dao.pem.PesEmployeeRespDAO;
import dao.pem.PesRespDAO;

import models.TblEmployee;
import models.TblPesEmployeeResp;
import models.TblPesResp;

import org.zkoss.zul.Label;
import org.zkoss.zul.Row;
import org.zkoss.zul.RowRenderer;

/**
 * Renders an employee responsibility as five cells: employee id, full name, responsibility name,
 * report id, creation date. Order must match the grid's columns.
 */
public class EmpRespRenderer implements RowRenderer {
    TblPesEmployeeResp current = new TblPesEmployeeResp();
    PesEmployeeRespDAO empRespDao = new PesEmployeeRespDAO();
    PesRespDAO respDao = new PesRespDAO();
    EmployeeDAO empDao = new EmployeeDAO();

    @Override
	public void render(Row row, Object data, int i) throws Exception {
        // Declare Related Objects
        final Long id = (Long) data;

        // Get The Employee Responsibility info
        current = new TblPesEmployeeResp();
        current.setId(id);
        // Each of the three lookups throws on no match via get(0); all run before any cell is
        // added, so a failure leaves the row empty.
        current = empRespDao.find(current, 0, 0, "id", true).get(0);

        //Get The Employee info
        TblEmployee currentEmp = new TblEmployee();
        currentEmp.setEmployeeid(current.getTblEmployee().getEmployeeid());
        currentEmp = empDao.find(currentEmp, 0, 0, "employeeid", true).get(0);

        //Get The Responsibility info
        TblPesResp resp = new TblPesResp();
        resp.setId(current.getTblPesResp().getId());
        resp = respDao.find(resp, 0, 0, "id", true).get(0);

        // Add Label model as next row cell
        new Label(current.getTblEmployee().getEmployeeid()).setParent(row);

        // Add NameSurname model as next row cell
        new Label((currentEmp.getName() + " " + currentEmp.getSurname())).setParent(row);

        // Add responsibility model as next row cell
        new Label(resp.getRespName()).setParent(row);

        // Add report model as next row cell
        new Label(current.getTblPes().getId().toString()).setParent(row);

        // Add creation date model as next row cell
        Cells.date(row, current.getCreationDate());
    }
}
