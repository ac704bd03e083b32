package renderer.pem;

import dao.admin.UserDAO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import models.TblApplUser;

import org.zkoss.zul.Label;
import org.zkoss.zul.Row;

/** Cells the pem renderers share: a user as "name surname", a date as "dd MMMM yyyy"; blank when missing. */
class Cells {
    private static final UserDAO userDao = new UserDAO();

    /**
     * Any failure, including a null user or a lookup with no match, leaves a single-space label so
     * the column count stays fixed.
     */
    static void user(Row row, TblApplUser user) {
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

    static void date(Row row, Date date) {
        // new Locale("TR") yields Turkish month names.
        new Label(date != null ? new SimpleDateFormat("dd MMMM yyyy", new Locale("TR")).format(date) : " ").setParent(row);
    }
}
