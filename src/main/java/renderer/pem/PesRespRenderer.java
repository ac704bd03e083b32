package renderer.pem;

import dao.admin.UserDAO;
import dao.pem.PesRespDAO;

import java.text.SimpleDateFormat;
import java.util.Locale;

import models.TblApplUser;
import models.TblPesResp;

import org.zkoss.zul.Label;
import org.zkoss.zul.Row;
import org.zkoss.zul.RowRenderer;

public class PesRespRenderer implements RowRenderer {
    TblPesResp current = new TblPesResp();
    PesRespDAO pesRespDao = new PesRespDAO();
    UserDAO userDao = new UserDAO();

    @Override
	public void render(Row row, Object data, int i) throws Exception {
        // Get the responsibility info
        current = new TblPesResp();
        current.setId((Long) data);
        current = pesRespDao.find(current, 0, 0, "id", true).get(0);

        // Add responsibility name as next row cell
        new Label(current.getRespName()).setParent(row);

        SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", new Locale("TR"));

        // Add created by as next row cell
        TblApplUser sysUser = new TblApplUser();
        try
        {
            sysUser.setId(current.getTblApplUserByCreatedBy().getId());
            sysUser = userDao.find(sysUser, 0, 0, "id", true).get(0);
            new Label(sysUser.getName() + " " + sysUser.getSurname()).setParent(row);
        }
        catch (Exception e)
        {
            new Label(" ").setParent(row);
        }

        // Add creation date as next row cell
        try
        {
            new Label(formatter.format(current.getCreationDate())).setParent(row);
        }
        catch (Exception e)
        {
            new Label(" ").setParent(row);
        }

        // Add modified by as next row cell
        try
        {
            sysUser = new TblApplUser();
            sysUser.setId(current.getTblApplUserByModifiedBy().getId());
            sysUser = userDao.find(sysUser, 0, 0, "id", true).get(0);
            new Label(sysUser.getName() + " " + sysUser.getSurname()).setParent(row);
        }
        catch (Exception e)
        {
            new Label(" ").setParent(row);
        }

        // Add modify date as next row cell
        try
        {
            new Label(formatter.format(current.getModifyDate())).setParent(row);
        }
        catch (Exception e)
        {
            new Label(" ").setParent(row);
        }
    }
}
