/*
 * Stores and queries TblEmployeeWorkexpreience rows through Hibernate. Searches build a Criteria
 * from a sort property, a page window and the non-null fields of an example object, and
 * findByCriteria further confines rows to employees named in a list of ids. Each search opens a
 * session, runs the query and closes the session in a finally block, returning null if Hibernate
 * throws. insert and update commit a single change on the factory's current session and return
 * whether it succeeded.
 */
package dao.pdm;

import java.util.ArrayList;
import java.util.List;

import models.TblEmployee;
import models.TblEmployeeWorkexpreience;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class EmployeeWorkExperienceDAO {

	/**
	 * Returns one page of rows ordered by the property named in order, ascending when orderType is
	 * true; a null empWork applies no filters.
	 */
	@SuppressWarnings("unchecked")
	public List<TblEmployeeWorkexpreience> find(TblEmployeeWorkexpreience empWork, int index, int amount, String order,
			boolean orderType) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblEmployeeWorkexpreience> empWorkExp = null;
		try {
			Criteria criteria = session.createCriteria(TblEmployeeWorkexpreience.class);
			if (orderType) {
				criteria.addOrder(Order.asc(order));
			} else {
				criteria.addOrder(Order.desc(order));
			}
			// index counts pages, not rows: index 1 with amount 25 starts at row 25 and returns at
			// most 25 rows. amount 0 returns all matches from row 0.
			if (amount != 0) {
				criteria.setMaxResults(amount);
				criteria.setFirstResult(index * amount);
			} else {
				criteria.setFirstResult(0);
			}
			if (empWork != null) {
				if (empWork.getId() != null) {
					criteria.add(Restrictions.like("id", empWork.getId()));
				}
				if (empWork.getTblEmployee() != null) {
					criteria.add(Restrictions.like("tblEmployee", empWork.getTblEmployee()));
				}
				if(empWork.getCompanyName()!= null){
					// companyName, position, workPlace and notes are matched as substrings by
					// wrapping the value in %.
					criteria.add(Restrictions.like("companyName", "%" + empWork.getCompanyName() + "%"));
				}
				if(empWork.getPosition()!= null){
					criteria.add(Restrictions.like("position", "%" + empWork.getPosition() + "%"));
				}
				if (empWork.getStartDate() != null) {
					// startDate and endDate are passed to like as typed values without wildcards.
					criteria.add(Restrictions.like("startDate", empWork.getStartDate()));
				}
				if (empWork.getEndDate() != null) {
					criteria.add(Restrictions.like("endDate", empWork.getEndDate()));
				}
				if (empWork.getWorkPlace() != null) {
					criteria.add(Restrictions.like("workPlace", "%" + empWork.getWorkPlace() + "%"));
				}
				if (empWork.isConfirmation() != null) {
					// confirmation must equal the given Boolean exactly.
					criteria.add(Restrictions.eq("confirmation", empWork.isConfirmation()));
				}
				if (empWork.getNotes() != null) {
					criteria.add(Restrictions.like("notes", "%" + empWork.getNotes() + "%"));
				}
			}
			empWorkExp = criteria.list();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			session.flush();
			session.close();
		}
		return empWorkExp;
	}
	
	/**
	 * With a null example, or one without a TblEmployee, results are limited by an IN restriction
	 * over new TblEmployee objects built from the ids in list, which must then be non-null.
	 */
	@SuppressWarnings("unchecked")
	public List<TblEmployeeWorkexpreience> findByCriteria(TblEmployeeWorkexpreience workEsp, List<String> list, int index,
			int amount, String order, boolean orderType) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblEmployeeWorkexpreience> workExpList = null;
		try {
			Criteria criteria = session.createCriteria(TblEmployeeWorkexpreience.class);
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
			if (workEsp == null){
				List<TblEmployee> empList = new ArrayList<TblEmployee>();
				for (int i = 0; i < list.size(); i++) {
					TblEmployee emp = new TblEmployee();
					emp.setEmployeeid(list.get(i));
					empList.add(emp);
				}
				criteria.add(Restrictions.in("tblEmployee", empList));
			} else{
				if (workEsp.getId()!= null) {
					criteria.add(Restrictions.like("id", workEsp.getId()));
				}
				if (workEsp.getTblEmployee() == null) {
					List<TblEmployee> empList = new ArrayList<TblEmployee>();
					for (int i = 0; i < list.size(); i++) {
						TblEmployee emp = new TblEmployee();
						emp.setEmployeeid(list.get(i));
						empList.add(emp);
					}
					criteria.add(Restrictions.in("tblEmployee", empList));
				}else{
					// An employee id not found in list is replaced with "00000" on the caller's
					// TblEmployee object, and that value becomes the employee filter.
					if(!list.contains(workEsp.getTblEmployee().getEmployeeid())){
						workEsp.getTblEmployee().setEmployeeid("00000");
					}
					criteria.add(Restrictions.like("tblEmployee", workEsp.getTblEmployee()));
				}
				if(workEsp.getCompanyName()!= null){
					criteria.add(Restrictions.like("companyName", "%" + workEsp.getCompanyName() + "%"));
				}
				if(workEsp.getPosition()!= null){
					criteria.add(Restrictions.like("position", "%" + workEsp.getPosition() + "%"));
				}
				if (workEsp.getStartDate() != null) {
					criteria.add(Restrictions.like("startDate", workEsp.getStartDate()));
				}
				if (workEsp.getEndDate() != null) {
					criteria.add(Restrictions.like("endDate", workEsp.getEndDate()));
				}
				if (workEsp.getWorkPlace() != null) {
					criteria.add(Restrictions.like("workPlace", "%" + workEsp.getWorkPlace() + "%"));
				}
				if (workEsp.isConfirmation() != null) {
					criteria.add(Restrictions.eq("confirmation", workEsp.isConfirmation()));
				}
				if (workEsp.getNotes() != null) {
					criteria.add(Restrictions.like("notes", "%" + workEsp.getNotes() + "%"));
				}
			}
			workExpList = criteria.list();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			// The session opened above is always flushed and closed here, so returned entities are
			// no longer attached to it.
			session.flush();
			session.close();
		}
		return workExpList;
	}
	
	/**
	 * Saves within one transaction on the current session; an exception rolls back, prints the
	 * trace and yields false.
	 */
	public boolean insert(TblEmployeeWorkexpreience employeeTmp) {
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
	 * Same transaction pattern as insert; the entity's identifier must match a stored row for the
	 * update to apply.
	 */
	public boolean update(TblEmployeeWorkexpreience employeeTmp) {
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
