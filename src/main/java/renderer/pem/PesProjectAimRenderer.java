package renderer.pem;

import dao.admin.UserDAO;
import dao.pdm.EmployeeProjectsDAO;
import dao.pem.PesProjectAimDAO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import models.TblApplUser;
import models.TblEmployeeProjects;
import models.TblPesProjectAim;

import org.zkoss.zul.Label;
import org.zkoss.zul.Row;
import org.zkoss.zul.RowRenderer;

public class PesProjectAimRenderer implements RowRenderer {
    TblPesProjectAim current = new TblPesProjectAim();
    PesProjectAimDAO aimDao = new PesProjectAimDAO();
    EmployeeProjectsDAO projDao = new EmployeeProjectsDAO();
    UserDAO userDao = new UserDAO();
    SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", new Locale("TR"));

    @Override
	public void render(Row row, Object data, int i) throws Exception {
        // Get the project aim info
        current = new TblPesProjectAim();
        current.setId((Long) data);
        current = aimDao.find(current, 0, 0, "id", true).get(0);

        // Add project name as next row cell (the aim holds the project's code)
        try
        {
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
        dateCell(row, current.getDueDate());

        // Add created by, creation date, modified by, modify date as next row cells
        userCell(row, current.getTblApplUserByCreatedBy());
        dateCell(row, current.getCreationDate());
        userCell(row, current.getTblApplUserByModifiedBy());
        dateCell(row, current.getModifyDate());
    }

    private void userCell(Row row, TblApplUser user) {
        try
        {
            TblApplUser sysUser = new TblApplUser();
            sysUser.setId(user.getId());
            sysUser = userDao.find(sysUser, 0, 0, "id", true).get(0);
            new Label(sysUser.getName() + " " + sysUser.getSurname()).setParent(row);
        }
        catch (Exception e)
        {
            new Label(" ").setParent(row);
        }
    }

    private void dateCell(Row row, Date date) {
        new Label(date != null ? formatter.format(date) : " ").setParent(row);
    }
}
