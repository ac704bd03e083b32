package dao.pdm;

import java.util.ArrayList;
import java.util.List;

import models.TblEmployee;
import models.TblEmployeeEmergencyCall;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

/**
 * Data access for emergency contact rows. Reads open a session of their own and close it; writes
 * use the factory's current session inside a transaction.
 */
public class EmployeeEmergencyCallDAO {

	/**
	 * Searches list of Emergency Call of the user
	 * 
	 * @param empEmergCall	TblEmployeeEmergencyCall Object
	 * @param index			index to be used in on/off functionality
	 * @param amount		amount to be shown in list, 0 for all available 
	 * 						records 
	 * @param order			attribute to order results
	 * @param orderType		asc if true, desc otherwise
	 * @return returns List of Employee Emergency Call that includes 
	 * fields that are given TblEmployeeEmergencyCall Object	
	 */
	public List<TblEmployeeEmergencyCall> find(TblEmployeeEmergencyCall empEmergCall, int index, 
			int amount, String order, boolean orderType) {

		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblEmployeeEmergencyCall> empEmergencyList = null;
		try{
			Criteria criteria= session.createCriteria(TblEmployeeEmergencyCall.class);

			if(orderType)
				criteria.addOrder(Order.asc( order ));
			else
				criteria.addOrder(Order.desc(order));

			if(amount != 0){
				criteria.setMaxResults(amount);
				// The page number is scaled by the page size, so index 2 with amount 10 skips 20
				// rows and returns rows 20 to 29.
				criteria.setFirstResult(index*amount);
			}
			else
				criteria.setFirstResult(0);

			// A null probe adds no filter, so only ordering and paging shape the result.
			if(empEmergCall != null){
				// The id and the employee are passed without % wrappers, so each must match as a
				// whole value rather than as a substring.
				if(empEmergCall.getId() != null)
					criteria.add(Restrictions.like("id", empEmergCall.getId()));
				if(empEmergCall.getTblEmployee() != null) 
					criteria.add(Restrictions.like("tblEmployee", empEmergCall.getTblEmployee()));
				// Text fields are wrapped in % on both sides, so a name of "li" also matches
				// "Ali". Any % or _ in the input also acts as a wildcard.
				if(empEmergCall.getName() != null) 
					criteria.add(Restrictions.like("name", "%"+empEmergCall.getName()+"%"));
				if(empEmergCall.getSurname() != null) 
					criteria.add(Restrictions.like("surname", "%"+empEmergCall.getSurname()+"%"));
				if(empEmergCall.getRelationTo() != null) 
					criteria.add(Restrictions.like("relationTo", "%"+empEmergCall.getRelationTo()+"%"));
				if(empEmergCall.getPhone() != null) 
					criteria.add(Restrictions.like("phone", "%"+empEmergCall.getPhone()+"%"));

			}

			empEmergencyList = criteria.list();
		}catch(HibernateException e){
			// Only HibernateException is caught, and the method then returns null. Other runtime
			// exceptions propagate, after the finally block closes the session.
			e.printStackTrace();					
		}finally{
			session.flush();
			session.close();
		}		
		return empEmergencyList;
	}

	/**
	 * Searches list of Emergency Call data that the user can see by the criteria
	 * 
	 * @param empEmergCall	TblEmployeeEmergencyCall Object
	 * @param list			The id of the Employees whose data the user is 
	 * 						authorized to see.
	 * @param index			Index to be used in on/off functionality
	 * @param amount		Amount to be shown in list, 0 for all available 
	 * 						records 
	 * @param order			Attribute to order results
	 * @param orderType		Asc is true, desc otherwise
	 * @return 				Returns null on error; otherwise 
	 * 						returns list of Emergency Call data
	 */
	public List<TblEmployeeEmergencyCall> findByCriteria( TblEmployeeEmergencyCall empEmergCall, 
			List<String> list, int index, int amount, String order, boolean orderType) {

		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblEmployeeEmergencyCall> empEmergCallList = null;
		try{
			Criteria criteria= session.createCriteria(TblEmployeeEmergencyCall.class);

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

			if (empEmergCall == null) {
				List<TblEmployee> empList = new ArrayList<TblEmployee>();
				// list must not be null. size() would throw a NullPointerException, and this
				// method does not catch it.
				for (int i = 0; i < list.size(); i++) {
					TblEmployee emp = new TblEmployee();
					emp.setEmployeeid(list.get(i));
					empList.add(emp);
				}
				// Each stub employee carries only its id, which is what the comparison against the
				// association uses.
				criteria.add(Restrictions.in("tblEmployee", empList));
			}
			else {
				if(empEmergCall.getId() != null)
					criteria.add(Restrictions.like("id", empEmergCall.getId()));
				if (empEmergCall.getTblEmployee() == null) {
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
					if(!(list.contains(empEmergCall.getTblEmployee().getEmployeeid()))){
						// This writes into the caller's own TblEmployee, so the caller sees the
						// changed id after the call returns.
						empEmergCall.getTblEmployee().setEmployeeid("00000");
					}
					criteria.add(Restrictions.like("tblEmployee", empEmergCall.getTblEmployee()));
				}
				if(empEmergCall.getName() != null) 
					criteria.add(Restrictions.like("name", "%"+empEmergCall.getName()+"%"));
				if(empEmergCall.getSurname() != null) 
					criteria.add(Restrictions.like("surname", "%"+empEmergCall.getSurname()+"%"));
				if(empEmergCall.getRelationTo() != null) 
					criteria.add(Restrictions.like("relationTo", "%"+empEmergCall.getRelationTo()+"%"));
				if(empEmergCall.getPhone() != null) 
					criteria.add(Restrictions.like("phone", "%"+empEmergCall.getPhone()+"%"));
			}

			empEmergCallList = criteria.list();
		}catch(HibernateException e){
			e.printStackTrace();					
		}finally{
			session.flush();
			session.close();
		}		
		return empEmergCallList;
	}

	public boolean insert (TblEmployeeEmergencyCall employeeTmp){

		Session session = HibernateUtil.getSessionFactory().getCurrentSession();

		try{
			session.beginTransaction();

			session.save(employeeTmp);
			session.getTransaction().commit();

		}catch(Exception e){
			e.printStackTrace();
			// A failure in save or commit is rolled back and reported as false, not rethrown, so
			// callers must check the result.
			session.getTransaction().rollback();
			return false;

		}
		return true;
	}
	
	public boolean update(TblEmployeeEmergencyCall employeeTmp){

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
