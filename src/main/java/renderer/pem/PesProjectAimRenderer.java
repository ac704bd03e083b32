package renderer.pem;

import dao.pdm.EmployeeProjectsDAO;
import dao.pem.PesProjectAimDAO;

import models.TblEmployeeProjects;
import models.TblPesProjectAim;

import org.zkoss.zul.Label;
import org.zkoss.zul.Row;
import org.zkoss.zul.RowRenderer;

/**
 * Renders a project aim as seven cells: project name, aim, due date, creator, creation date,
 * modifier, modify date.
 */
public class PesProjectAimRenderer implements RowRenderer {
    TblPesProjectAim current = new TblPesProjectAim();
    PesProjectAimDAO aimDao = new PesProjectAimDAO();
    EmployeeProjectsDAO projDao = new EmployeeProjectsDAO();

    @Override
	public void render(Row row, Object data, int i) throws Exception {
        // Get the project aim info
        current = new TblPesProjectAim();
        current.setId((Long) data);
        // No matching aim makes get(0) throw before any cell is added.
        current = aimDao.find(current, 0, 0, "id", true).get(0);

        // Add project name as next row cell (the aim holds the project's code)
        try
        {
            // Any failure here, including a null project link or no match, leaves a blank cell so
            // the remaining cells keep their columns.
            TblEmployeeProjects proj = new TblEmployeeProjects();
            proj.setProjectid(current.getTblEmployeeProjects().getId().toString());
            proj = projDao.find(proj, 0, 0, "id", true).get(0);
            new Label(proj.getName()).setParent(row);
        }
        catch (Exception e)
        {
            new Label(" ").setParent(row);
        }

        // Add aim and due date as next row cells
        new Label(current.getAim()).setParent(row);
        Cells.date(row, current.getDueDate());

        // Add created by, creation date, modified by, modify date as next row cells
        Cells.user(row, current.getTblApplUserByCreatedBy());
        Cells.date(row, current.getCreationDate());
        Cells.user(row, current.getTblApplUserByModifiedBy());
        Cells.date(row, current.getModifyDate());
    }
}
