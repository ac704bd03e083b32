/*
 * Stores and queries TblEmployeeTrainings rows through Hibernate. find and findByCriteria each
 * assemble a Criteria from a sort property, an optional page window and the non-null fields of an
 * example object, run it in a session they open and close themselves, and return the list or null
 * on a Hibernate error. findByCriteria also restricts results to the employee ids in a supplied
 * list. insert and update wrap a single save or update in a transaction on the factory's current
 * session and report the outcome as a boolean.
 */
package dao.pdm;

import java.util.ArrayList;
import java.util.List;

import models.TblEmployee;
import models.TblEmployeeTrainings;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class EmployeeTrainingsDAO {

	/**
	 * A null empTrain means no field filters, only sorting and paging; orderType true gives
	 * ascending order on the property named by order.
	 */
	@SuppressWarnings("unchecked")
	public List<TblEmployeeTrainings> find(TblEmployeeTrainings empTrain, int index, int amount, String order,
			boolean orderType) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblEmployeeTrainings> empTraincList = null;
		try {
			Criteria criteria = session.createCriteria(TblEmployeeTrainings.class);
			if (orderType) {
				criteria.addOrder(Order.asc(order));
			} else {
				criteria.addOrder(Order.desc(order));
			}
			// Rows are skipped in whole pages: index 3 with amount 5 starts at row 15 and returns
			// up to 5 rows; amount 0 disables the limit and starts at the first row.
			if (amount != 0) {
				criteria.setMaxResults(amount);
				criteria.setFirstResult(index * amount);
			} else {
				criteria.setFirstResult(0);
			}
			if (empTrain != null) {
				if (empTrain.getId() != null) {
					criteria.add(Restrictions.like("id", empTrain.getId()));
				}
				if (empTrain.getTblEmployee() != null) {
					criteria.add(Restrictions.like("tblEmployee", empTrain.getTblEmployee()));
				}
				if(empTrain.getName()!= null){
					// name, provider, location and notes match as substrings because the value is
					// wrapped in %; the other fields are passed to like without wildcards.
					criteria.add(Restrictions.like("name", "%" + empTrain.getName() + "%"));
				}
				if(empTrain.getProvider() != null){
					criteria.add(Restrictions.like("provider", "%" + empTrain.getProvider() + "%"));
				}
				if (empTrain.getLocation() != null) {
					criteria.add(Restrictions.like("location", "%" + empTrain.getLocation() + "%"));
				}
				if (empTrain.getStart() != null) {
					// start, finish, duration and confirmation are given to like as typed values,
					// with no pattern characters added.
					criteria.add(Restrictions.like("start", empTrain.getStart()));
				}
				if (empTrain.getFinish() != null) {
					criteria.add(Restrictions.like("finish", empTrain.getFinish()));
				}
				if (empTrain.getDuration() != null) {
					criteria.add(Restrictions.like("duration", empTrain.getDuration()));
				}
				if (empTrain.isConfirmation() != null) {
					criteria.add(Restrictions.like("confirmation", empTrain.isConfirmation()));
				}
				if (empTrain.getNotes() != null) {
					criteria.add(Restrictions.like("notes", "%" + empTrain.getNotes() + "%"));
				}
			}
			empTraincList = criteria.list();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			session.flush();
			session.close();
		}
		return empTraincList;
	}
	
	/**
	 * With no example, or an example lacking a TblEmployee, the ids in list become bare
	 * TblEmployee objects compared with an IN restriction; list is dereferenced in those branches,
	 * so it must not be null.
	 */
	@SuppressWarnings("unchecked")
	public List<TblEmployeeTrainings> findByCriteria(TblEmployeeTrainings empTrain, List<String> list, int index,
			int amount, String order, boolean orderType) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblEmployeeTrainings> empTraincList = null;
		try {
			Criteria criteria = session.createCriteria(TblEmployeeTrainings.class);
			if (orderType) {
				criteria.addOrder(Order.asc(order));
			} else {
				criteria.addOrder(Order.desc(order));
			}
			if (amount != 0) {
				criteria.setMaxResults(amount);
				criteria.setFirstResult(index * amount);
			} else {
				criteria.setFirstResult(0);
			}
			if (empTrain == null){
				List<TblEmployee> empList = new ArrayList<TblEmployee>();
				for (int i = 0; i < list.size(); i++) {
					TblEmployee emp = new TblEmployee();
					emp.setEmployeeid(list.get(i));
					empList.add(emp);
				}
				criteria.add(Restrictions.in("tblEmployee", empList));
			} else{
				if (empTrain.getId()!= null) {
					criteria.add(Restrictions.like("id", empTrain.getId()));
				}
				if (empTrain.getTblEmployee() == null) {
					List<TblEmployee> empList = new ArrayList<TblEmployee>();
					for (int i = 0; i < list.size(); i++) {
						TblEmployee emp = new TblEmployee();
						emp.setEmployeeid(list.get(i));
						empList.add(emp);
					}
					criteria.add(Restrictions.in("tblEmployee", empList));
				}else{
					// When the example's employee id is absent from list, the caller's TblEmployee
					// is changed in place to id "00000" before it is used as the employee filter.
					if(!list.contains(empTrain.getTblEmployee().getEmployeeid())){
						empTrain.getTblEmployee().setEmployeeid("00000");
					}
					criteria.add(Restrictions.like("tblEmployee", empTrain.getTblEmployee()));
				}
				// These field filters run after the employee restriction above and add to it, so
				// all conditions must hold together.
				if (empTrain.getId() != null) {
					criteria.add(Restrictions.like("id", empTrain.getId()));
				}
				if (empTrain.getTblEmployee() != null) {
					criteria.add(Restrictions.like("tblEmployee", empTrain.getTblEmployee()));
				}
				if(empTrain.getName()!= null){
					criteria.add(Restrictions.like("name", "%" + empTrain.getName() + "%"));
				}
				if(empTrain.getProvider() != null){
					criteria.add(Restrictions.like("provider", "%" + empTrain.getProvider() + "%"));
				}
				if (empTrain.getLocation() != null) {
					criteria.add(Restrictions.like("location", "%" + empTrain.getLocation() + "%"));
				}
				if (empTrain.getStart() != null) {
					criteria.add(Restrictions.like("start", empTrain.getStart()));
				}
				if (empTrain.getFinish() != null) {
					criteria.add(Restrictions.like("finish", empTrain.getFinish()));
				}
				if (empTrain.getDuration() != null) {
					criteria.add(Restrictions.like("duration", empTrain.getDuration()));
				}
				if (empTrain.isConfirmation() != null) {
					criteria.add(Restrictions.like("confirmation", empTrain.isConfirmation()));
				}
				if (empTrain.getNotes() != null) {
					criteria.add(Restrictions.like("notes", "%" + empTrain.getNotes() + "%"));
				}
			}
			empTraincList = criteria.list();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			// Flushing and closing here releases the session opened at the start whether the query
			// succeeded or threw.
			session.flush();
			session.close();
		}
		return empTraincList;
	}
	
	/**
	 * Saves a new row in one transaction on the current session; an exception is printed, the
	 * transaction rolled back and false returned.
	 */
	public boolean insert(TblEmployeeTrainings employeeTmp) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try {
			session.beginTransaction();
			session.save(employeeTmp);
			session.getTransaction().commit();
		} catch (Exception e) {
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
		return true;
	}
	
	/**
	 * Updates an existing row the same way; the entity must carry the identifier of a stored row.
	 */
	public boolean update(TblEmployeeTrainings employeeTmp) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try {
			session.beginTransaction();
			session.update(employeeTmp);
			session.getTransaction().commit();
		} catch (Exception e) {
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
		return true;
	}
}
