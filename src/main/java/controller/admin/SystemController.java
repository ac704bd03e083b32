/*
 * Fills the header labels after login with the user's full name and the name of one role. It reads
 * the session User, reloads that user's row by id to get the name and surname, and then scans all
 * roles for the id equal to the first entry of the user's role list.
 */
package controller.admin;

import dao.admin.RoleDAO;
import dao.admin.UserDAO;

import java.util.List;

import models.TblApplRoles;
import models.TblApplUser;

import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;
import org.zkoss.zk.ui.util.GenericForwardComposer;
import org.zkoss.zul.Label;

import session.User;

public class SystemController extends GenericForwardComposer {

    Label           name;
    Label           role;
    UserDAO         userDao = new UserDAO();
    RoleDAO         roleDao = new RoleDAO();
    List<TblApplRoles>          roleList;
    int             size,i;
    User            user;
    public void onCreate(){
        Session session = Sessions.getCurrent();
        user = (User) session.getAttribute("user");
        if(user==null){
            Executions.sendRedirect("/");
            // Returning here keeps the lookups below from running without a user.
            return;
        }
        TblApplUser systemUser = new TblApplUser();
        systemUser.setId(user.getUserId());
        systemUser = userDao.find(systemUser,0,0,"id",true).get(0);
        name.setValue(systemUser.getName()+" "+systemUser.getSurname());

        roleList = roleDao.find(null,0,0,"id",true);
        size = roleList.size();
        i = 0;
        // This is a linear search. If no role id matches, i ends equal to size and the get below
        // throws. An empty role list on the user makes getRole().get(0) throw first.
        while(i<size){
            if(roleList.get(i).getId()==user.getRole().get(0)){
                break;
            }
            ++i;
        }
        role.setValue(roleList.get(i).getRoleName());
    }
}
