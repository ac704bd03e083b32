package dao.pdm;

import java.util.ArrayList;
import java.util.List;

import models.TblEmployee;
import models.TblEmployeeProjects;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

/**
 * Data access for employee project rows. findByCriteria limits results to the employee ids the
 * caller passes in as authorized.
 */
public class EmployeeProjectsDAO {

	/**
	 * Searches list of Employee's Project data
	 * 
	 * @param empProj		TblEmployeeProjects Object
	 * @param index			Index to be used in on/off functionality
	 * @param amount		Amount to be shown in list, 0 for all available 
	 * 						records 
	 * @param order			Attribute to order results
	 * @param orderType		Asc is true, desc otherwise
	 * @return 				Returns null on error; otherwise 
	 * 						returns list of Employee Project data
	 */
	public List<TblEmployeeProjects> find(TblEmployeeProjects empProj, int index, 
			int amount, String order, boolean orderType) {

		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblEmployeeProjects> empProjList = null;
		try{
			Criteria criteria= session.createCriteria(TblEmployeeProjects.class);

			if(orderType)
				criteria.addOrder(Order.asc( order ));
			else
				criteria.addOrder(Order.desc(order));

			if(amount != 0){
				criteria.setMaxResults(amount);
				// The offset is index times amount, so index 3 with amount 15 skips 45 rows. With
				// amount 0 there is no limit and reading starts at row 0.
				criteria.setFirstResult(index*amount);
			}
			else
				criteria.setFirstResult(0);

			if(empProj != null){
				// The id, employee, start, finish, tubitak and confirmation values are passed
				// without % wrappers, so they match only as whole values.
				if(empProj.getId() != null)
					criteria.add(Restrictions.like("id", empProj.getId()));
				if(empProj.getTblEmployee() != null) 
					criteria.add(Restrictions.like("tblEmployee", empProj.getTblEmployee()));
				if(empProj.getProjectid() != null) 
					criteria.add(Restrictions.like("projectid", "%"+empProj.getProjectid()+"%"));
				if(empProj.getName() != null) 
					criteria.add(Restrictions.like("name", "%"+empProj.getName()+"%"));
				if(empProj.getStart() != null) 
					criteria.add(Restrictions.like("start", empProj.getStart()));
				if(empProj.getPosition() != null) 
					criteria.add(Restrictions.like("position", "%"+empProj.getPosition()+"%"));
				// The completed value is converted to text and wrapped in %, so it matches as a
				// substring like the text fields.
				if(empProj.getCompleted() != null) 
					criteria.add(Restrictions.like("completed", "%"+empProj.getCompleted()+"%"));
				if(empProj.getFinish() != null) 
					criteria.add(Restrictions.like("finish", empProj.getFinish()));
				if(empProj.isTubitak() != null) 
					criteria.add(Restrictions.like("tubitak", empProj.isTubitak()));
				if(empProj.isConfirmation() != null) 
					criteria.add(Restrictions.like("confirmation", empProj.isConfirmation()));
				if(empProj.getNotes() != null) 
					criteria.add(Restrictions.like("notes", "%"+empProj.getNotes()+"%"));
			}
			empProjList = criteria.list();
		}catch(HibernateException e){
			// Only HibernateException is caught, and the method then returns null. Other
			// exceptions propagate once finally has closed the session.
			e.printStackTrace();					
		}finally{
			session.flush();
			session.close();
		}		
		return empProjList;
	}

	/**
	 * Searches list of Project data that the user can see by the criteria
	 * 
	 * @param empProjects	TblEmployeeProjects Object
	 * @param list			The id of the Employees whose data the user is 
	 * 						authorized to see.
	 * @param index			Index to be used in on/off functionality
	 * @param amount		Amount to be shown in list, 0 for all available 
	 * 						records 
	 * @param order			Attribute to order results
	 * @param orderType		Asc is true, desc otherwise
	 * @return 				Returns null on error; otherwise 
	 * 						returns list of Project data
	 */
	public List<TblEmployeeProjects> findByCriteria(TblEmployeeProjects empProjects, 
			List<String> list, int index, int amount, String order, boolean orderType) {

		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblEmployeeProjects> empProjList = null;
		try{
			Criteria criteria= session.createCriteria(TblEmployeeProjects.class);

			if(orderType)
				criteria.addOrder(Order.asc( order ));
			else
				criteria.addOrder(Order.desc(order));

			if(amount != 0){
				criteria.setMaxResults(amount);
				criteria.setFirstResult(index*amount);
			}
			else
				criteria.setFirstResult(0);

			// A null probe still restricts rows to the authorized employees, unlike in find.
			if (empProjects == null) {
				List<TblEmployee> empList = new ArrayList<TblEmployee>();
				// list must be non-null. Each id becomes a stub employee holding only that id.
				for (int i = 0; i < list.size(); i++) {
					TblEmployee emp = new TblEmployee();
					emp.setEmployeeid(list.get(i));
					empList.add(emp);
				}
				criteria.add(Restrictions.in("tblEmployee", empList));
			}
			else {
				if(empProjects.getId() != null)
					criteria.add(Restrictions.like("id", empProjects.getId()));
				if (empProjects.getTblEmployee() == null) {
					List<TblEmployee> empList = new ArrayList<TblEmployee>();
					for (int i = 0; i < list.size(); i++) {
						TblEmployee emp = new TblEmployee();
						emp.setEmployeeid(list.get(i));
						empList.add(emp);
					}
					criteria.add(Restrictions.in("tblEmployee", empList));

				}
				else {
					// employee not in the authorized list: replace id so nothing matches
					if(!(list.contains(empProjects.getTblEmployee().getEmployeeid()))){
						// The id is overwritten on the caller's TblEmployee, so the caller's
						// object differs after the call.
						empProjects.getTblEmployee().setEmployeeid("00000");
					}
					criteria.add(Restrictions.like("tblEmployee", empProjects.getTblEmployee()));
				}
				if(empProjects.getProjectid() != null) 
					criteria.add(Restrictions.like("projectid", "%"+empProjects.getProjectid()+"%"));
				if(empProjects.getName() != null) 
					criteria.add(Restrictions.like("name", "%"+empProjects.getName()+"%"));
				if(empProjects.getStart() != null) 
					criteria.add(Restrictions.like("start", empProjects.getStart()));
				if(empProjects.getPosition() != null) 
					criteria.add(Restrictions.like("position", "%"+empProjects.getPosition()+"%"));
				if(empProjects.getCompleted() != null) 
					criteria.add(Restrictions.like("completed", "%"+empProjects.getCompleted()+"%"));
				if(empProjects.getFinish() != null) 
					criteria.add(Restrictions.like("finish", empProjects.getFinish()));
				if(empProjects.isTubitak() != null) 
					criteria.add(Restrictions.like("tubitak", empProjects.isTubitak()));
				if(empProjects.isConfirmation() != null) 
					criteria.add(Restrictions.like("confirmation", empProjects.isConfirmation()));
				if(empProjects.getNotes() != null) 
					criteria.add(Restrictions.like("notes", "%"+empProjects.getNotes()+"%"));
			}
			empProjList = criteria.list();
		}catch(HibernateException e){
			e.printStackTrace();					
		}finally{
			// Runs on success and failure alike, so the session opened above is always closed.
			session.flush();
			session.close();
		}		
		return empProjList;
	}

	public boolean insert(TblEmployeeProjects employeeTmp){

		Session session = HibernateUtil.getSessionFactory().getCurrentSession();

		try{
			session.beginTransaction();

			session.save(employeeTmp);
			session.getTransaction().commit();

		}catch(Exception e){
			e.printStackTrace();
			// Any failure in save or commit is rolled back, and the caller only sees false.
			session.getTransaction().rollback();
			return false;

		}
		return true;
	}
	
	public boolean update(TblEmployeeProjects employeeTmp){

		Session session = HibernateUtil.getSessionFactory().getCurrentSession();

		try{
			session.beginTransaction();

			session.update(employeeTmp);
			session.getTransaction().commit();

		}catch(Exception e){
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
		return true;
	}
}
