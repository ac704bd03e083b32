/*
 * Lists employees (id plus "name surname") for the session's user and authorized ids, and filters
 * them by text. getAllItems rebuilds the list on each call, while getFilterItems only searches the
 * last build, so it finds nothing before getAllItems runs.
 */
package model.pem;

import dao.pdm.EmployeeDAO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import models.TblEmployee;

import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;

import session.AuthorizedEmpIDs;
import session.User;

public class PerformanceModel {
	/**
	 * getAllItems returns this same instance, so a rebuild changes lists that callers already
	 * hold.
	 */
	List<PerformanceItem> modelList = new ArrayList<PerformanceItem>();	
	TblEmployee emp;
	EmployeeDAO empDao = new EmployeeDAO();
	AuthorizedEmpIDs aeIDs;
	User user;
	public void construct()
	{
		int size = aeIDs.getEmployeeids().size();
		modelList.clear();
		
		// the current user is listed too, even when not among the authorized employees
		if (!aeIDs.getEmployeeids().contains(user.getUserName())) { 
			TblEmployee currentEmp = new TblEmployee(); 		
			currentEmp.setEmployeeid(user.getUserName()); 
			// get(0) throws IndexOutOfBoundsException when no employee has this id.
			currentEmp = empDao.find(currentEmp, 0, 0, "employeeid", true).get(0);
			modelList.add(new PerformanceItem(currentEmp.getEmployeeid(), currentEmp.getName()+" "+currentEmp.getSurname()));
		}
		
		for(int i=0;i<size;i++){
			TblEmployee tempEmp = new TblEmployee();	
			tempEmp.setEmployeeid(aeIDs.getEmployeeids().get(i));
			emp = empDao.find(tempEmp, 0, 0, "employeeid", true).get(0);
			modelList.add(new PerformanceItem(emp.getEmployeeid(), emp.getName()+" "+emp.getSurname()));
		}
		
	}
	
	public PerformanceModel(){
		
		Session session = Sessions.getCurrent();		
		// Both attributes are read once, so later session changes are not seen by this instance.
		this.aeIDs = (AuthorizedEmpIDs)session.getAttribute("aeIDs");
		this.user = (User)session.getAttribute("user") ; 
		 
		
	}
	public List<PerformanceItem> getAllItems()
	{	
		construct();
		return modelList;		
	}
	public List<PerformanceItem> getFilterItems(String empId, String name)
	{		
		List<PerformanceItem> someItems = new ArrayList<PerformanceItem> ();
		
		Iterator<PerformanceItem> i = modelList.iterator();
        while (i.hasNext()) {
        	PerformanceItem tmp = i.next();
            // A blank filter matches every item because indexOf("") is 0; for example, name " an "
            // matches "Anna Smith" once trimmed and lowercased.
            if (    tmp.getName().toLowerCase().indexOf(name.trim().toLowerCase())>=0             &&
            		tmp.getEmployeeId().toLowerCase().indexOf(empId.trim().toLowerCase())>=0	) {
            	someItems.add(tmp);
            }            		        
        }
        		
		return someItems;
	}
	
}
