/*
 * Handles the login form: a click on the submit button, or Enter in the main window, looks up a
 * user row matching the typed employee id and password, then builds a session User from that row.
 * For an active user it loads the role ids, the employee ids the user may act on, and the page,
 * edit and visible rights of each role, running one DAO query per role per table. The results go
 * into the ZK session under fixed keys and the browser is sent to /system.zul. Every failure path
 * ends in showMessage, which re-enables the button.
 */
package controller.admin;

import dao.admin.FuncRoleEditDAO;
import dao.admin.FuncRoleVisibleDAO;
import dao.admin.PageRoleDAO;
import dao.admin.UserDAO;
import dao.admin.UserRoleDAO;
import dao.pdm.EmployeeDAO;

import java.util.ArrayList;
import java.util.List;

import models.TblApplFuncRoleEdit;
import models.TblApplFuncRoleVisible;
import models.TblApplPageRole;
import models.TblApplRoles;
import models.TblApplUser;
import models.TblApplUserRole;
import models.TblEmployee;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Button;
import org.zkoss.zul.Label;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

import session.AuthorizedEmpIDs;
import session.User;

public class LoginController extends SelectorComposer<Component>{
    @Wire
    Textbox username;
    @Wire
    Textbox password;
    @Wire
    Label message;
    @Wire
    Button submit;
    @Wire
    Window main;

    /**
     * Each lookup below passes a new example object with only its filter fields set, plus the same
     * 0, 0, "id", true arguments.
     */
    UserDAO          userDao = new UserDAO();
    UserRoleDAO      userRoleDao = new UserRoleDAO();
    PageRoleDAO      pageRoleDao = new PageRoleDAO();
    EmployeeDAO      employeeDao = new EmployeeDAO();
    FuncRoleEditDAO      funcRoleEditDao = new FuncRoleEditDAO();
    FuncRoleVisibleDAO      funcRoleVisibleDao = new FuncRoleVisibleDAO();
    /**
     * Starts as the search example built from the form fields and is then replaced by the matching
     * row.
     */
    TblApplUser      requiredUser;
    List<TblApplUserRole>  userRoleList;
    List<TblApplPageRole>  pageRoleList;
    List<TblApplFuncRoleEdit> funcRoleEditList;
    List<TblApplFuncRoleVisible> funcRoleVisibleList;
    List<TblEmployee>   empList;

    /**
     * Replaced with a fresh instance on each attempt, like user, so ids and roles from an earlier
     * attempt do not carry into the session.
     */
    AuthorizedEmpIDs aeIDs = new AuthorizedEmpIDs();
    int size;

    User user=new User();

    /**
     * Every failure path ends here, and re-enabling the button is what lets the user retry after
     * Submit disabled it.
     */
    public void showMessage(String text){
        message.setValue(text);
        message.setVisible(true);
        submit.setDisabled(false);
    }

    @Listen("onClick = button#submit")
    public void Submit()  {
        // Stays disabled until showMessage turns it back on; a successful login redirects without
        // re-enabling it.
        submit.setDisabled(true);
        message.setVisible(false);
        user = new User();
        aeIDs = new AuthorizedEmpIDs();

        requiredUser = new TblApplUser();
        requiredUser.setTblEmployee(new TblEmployee());
        requiredUser.getTblEmployee().setEmployeeid(username.getValue());
        requiredUser.setPassword(password.getValue());


        // A null result means no match. An empty list passes this check, but get(0) below then
        // throws, and the catch shows the same message.
        if (userDao.find(requiredUser,0,0,"id",true)==null) {//check user fails
            showMessage("Username, password is not valid.");
        } else{
            try {
                requiredUser = userDao.find(requiredUser, 0, 0, "id", true).get(0);

    //fill user properties
                user.setUserId(requiredUser.getId());
                user.setUserName(requiredUser.getTblEmployee().getEmployeeid());
                user.setInactive(requiredUser.isInactive());
                // Inactive users get no roles or rights loaded and see the not-authorized message
                // instead.
                if (!(user.isInactive())) {
                    TblApplUserRole tmpRole = new TblApplUserRole();
                    tmpRole.setTblApplUserByUserId(requiredUser);
                    userRoleList = userRoleDao.find(tmpRole, 0, 0, "id", true);
                    System.out.println(userRoleList.size());
                    // Only the role ids are kept, in query order; SystemController later displays
                    // the name of the first one.
                    for (int i = 0; i < userRoleList.size(); i++) {
                        user.addRole(userRoleList.get(i).getTblApplRoles().getId());
                    }
                    userRoleList.clear();
                    //fill authorized employeeids
                    for (int seek = 0; seek < user.getRole().size(); seek++) {
                        if (user.getRole().get(seek) == 2) {
                            TblEmployee tmpEmp = new TblEmployee();
                            tmpEmp.setSupervisorid(user.getUserName());
                            empList = employeeDao.find(tmpEmp, 0, 0, "id", true);
                            size = empList.size();
                            for (int i = 0; i < size; i++) {
                                aeIDs.addEmployeeids(empList.get(i).getEmployeeid());
                                System.out.println(aeIDs.getEmployeeids().get(i));
                            }
                            empList.clear();

                        } else if (user.getRole().get(seek) == 3) {
                            // Cleared first so that ids already added for role 2 are not listed
                            // twice.
                            aeIDs.setEmployeeids(new ArrayList<String>());
                            empList = employeeDao.find(null, 0, 0, "id", true);
                            size = empList.size();
                            for (int i = 0; i < size; i++) {
                                aeIDs.addEmployeeids(empList.get(i).getEmployeeid());
                                System.out.println(aeIDs.getEmployeeids().get(i));
                            }
                            empList.clear();
                            break;
                        }
                    }


                    // These three loops each run one query per role id and hand each result list
                    // to the matching User add method. MenuController later reads the page rights
                    // by position.
                    for (int i = 0; i < user.getRole().size(); i++) {
                        TblApplPageRole tmpPageRole = new TblApplPageRole();
                        tmpPageRole.setTblApplRoles(new TblApplRoles());
                        tmpPageRole.getTblApplRoles().setId(user.getRole().get(i));
                        pageRoleList = pageRoleDao.find(tmpPageRole, 0, 0, "id", true);
                        user.addPageAuth(pageRoleList);
                        pageRoleList.clear();
                    }
                    for (int i = 0; i < user.getRole().size(); i++) {
                        TblApplFuncRoleEdit tmpFuncEdit = new TblApplFuncRoleEdit();
                        tmpFuncEdit.setTblApplRoles(new TblApplRoles());
                        tmpFuncEdit.getTblApplRoles().setId(user.getRole().get(i));
                        funcRoleEditList = funcRoleEditDao.find(tmpFuncEdit, 0, 0, "id", true);
                        user.addFuncEdit(funcRoleEditList);
                        funcRoleEditList.clear();
                    }
                    for (int i = 0; i < user.getRole().size(); i++) {
                        TblApplFuncRoleVisible tmpFuncVis = new TblApplFuncRoleVisible();
                        tmpFuncVis.setTblApplRoles(new TblApplRoles());
                        tmpFuncVis.getTblApplRoles().setId(user.getRole().get(i));
                        funcRoleVisibleList = funcRoleVisibleDao.find(tmpFuncVis, 0, 0, "id", true);
                        user.addFuncVisible(funcRoleVisibleList);
                        funcRoleVisibleList.clear();
                    }

                    // The other controllers read "user" from the session and send the browser back
                    // to / when it is missing. The remaining keys start at fixed initial values
                    // here.
                    Session session = Sessions.getCurrent();
                    session.setAttribute("user", user);
                    session.setAttribute("aeIDs", aeIDs);
                    session.setAttribute("pemIndex", 0);
                    session.setAttribute("reportIndex", 0);
                    session.setAttribute("empID", "0");
                    session.setAttribute("listLength", 10);
                    Executions.sendRedirect("/system.zul");
                } else {
                    showMessage("You are not authorized to enter the system");
                }
            }catch (Exception e){
                showMessage("Username, password is not valid.");
            }
        }
    }

    @Override
    public void doAfterCompose(Component comp) throws Exception {
        // Must run first because it wires the @Wire fields, including main, which is used next.
        // onOK is raised when Enter is pressed in the window, so routing it to Submit gives Enter
        // the same path as a click.
        super.doAfterCompose(comp);

        /*Enter key handle*/
        main.addEventListener("onOK", new EventListener<Event>() {
            @Override
            public void onEvent(Event event) throws Exception {
                Submit();
            }
        });
    }
}
