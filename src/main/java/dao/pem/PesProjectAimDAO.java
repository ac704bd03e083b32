/*
 * Reads and writes TblPesProjectAim rows through Hibernate. find builds a paged, ordered Criteria
 * query filtered by the non-null fields of an example object, inside a session it opens and closes
 * itself. insert, update and delete each wrap one save, update or delete in a transaction on the
 * factory's current session. They return false after rolling back on any exception.
 */
package dao.pem;

import java.util.Date;
import java.util.List;

import models.TblPesProjectAim;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class PesProjectAimDAO {
	
	/**
	 * Returns one page. Index 1 with amount 25 starts at row 25 and returns up to 25 rows, while
	 * amount 0 returns every row from the start. A null example means no filter, and a
	 * HibernateException makes the result null.
	 */
	@SuppressWarnings("unchecked")
	public List<TblPesProjectAim> find(TblPesProjectAim empProjectAim, int index, int amount, String order, boolean orderType) {		
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblPesProjectAim> empProjectAimList = null;
		try  { 
			Criteria criteria = session.createCriteria(TblPesProjectAim.class);
			if (orderType)
				criteria.addOrder( Order.asc(order) );
			else
				criteria.addOrder( Order.desc(order) );
			//pagination
			if (amount!=0) {
				criteria.setMaxResults(amount);
				criteria.setFirstResult(index*amount);
			}else
				criteria.setFirstResult(0);
			
			if (empProjectAim!=null) {
				
				if (empProjectAim.getId()!=null)
					criteria.add(Restrictions.eq("id", empProjectAim.getId()));
				if (empProjectAim.getTblApplUserByCreatedBy()!=null)
					criteria.add(Restrictions.like("tblApplUserByCreatedBy", empProjectAim.getTblApplUserByCreatedBy()));
				if (empProjectAim.getTblApplUserByModifiedBy()!=null)
					criteria.add(Restrictions.like("tblApplUserByModifiedBy",empProjectAim.getTblApplUserByModifiedBy()));
				if (empProjectAim.getTblEmployeeProjects()!=null)
					criteria.add(Restrictions.like("tblEmployeeProjects",	empProjectAim.getTblEmployeeProjects()));
				// Matches the aim text as a substring: aim "test" becomes the pattern %test%. Any
				// % or _ in the caller's text also acts as a wildcard.
				if (empProjectAim.getAim()!=null)
					criteria.add(Restrictions.like("aim", "%"+empProjectAim.getAim()+"%"));
				// dueDate, creationDate and modifyDate each match any time on the given calendar
				// day, from 00:00:00 to 23:59:59 in the JVM default time zone. Filters on several
				// dates must all hold at once.
				if (empProjectAim.getDueDate()!=null){
					Date dateLow = new Date();
					Date dateHigh = new Date();
					dateLow.setDate(empProjectAim.getDueDate().getDate());
					dateLow.setMonth(empProjectAim.getDueDate().getMonth());
					dateLow.setYear(empProjectAim.getDueDate().getYear());
					dateLow.setHours(0);
					dateLow.setMinutes(0);
					dateLow.setSeconds(0);
					dateHigh.setDate(empProjectAim.getDueDate().getDate());
					dateHigh.setMonth(empProjectAim.getDueDate().getMonth());
					dateHigh.setYear(empProjectAim.getDueDate().getYear());
					dateHigh.setHours(23);
					dateHigh.setMinutes(59);
					dateHigh.setSeconds(59);
					criteria.add(Restrictions.between("dueDate", dateLow,dateHigh));
				}
				if (empProjectAim.getCreationDate()!=null){
					Date dateLow = new Date();
					Date dateHigh = new Date();
					dateLow.setDate(empProjectAim.getCreationDate().getDate());
					dateLow.setMonth(empProjectAim.getCreationDate().getMonth());
					dateLow.setYear(empProjectAim.getCreationDate().getYear());
					dateLow.setHours(0);
					dateLow.setMinutes(0);
					dateLow.setSeconds(0);
					dateHigh.setDate(empProjectAim.getCreationDate().getDate());
					dateHigh.setMonth(empProjectAim.getCreationDate().getMonth());
					dateHigh.setYear(empProjectAim.getCreationDate().getYear());
					dateHigh.setHours(23);
					dateHigh.setMinutes(59);
					dateHigh.setSeconds(59);
					criteria.add(Restrictions.between("creationDate", dateLow,dateHigh));
				}
				if (empProjectAim.getModifyDate()!=null){
					Date dateLow = new Date();
					Date dateHigh = new Date();
					dateLow.setDate(empProjectAim.getModifyDate().getDate());
					dateLow.setMonth(empProjectAim.getModifyDate().getMonth());
					dateLow.setYear(empProjectAim.getModifyDate().getYear());
					dateLow.setHours(0);
					dateLow.setMinutes(0);
					dateLow.setSeconds(0);
					dateHigh.setDate(empProjectAim.getModifyDate().getDate());
					dateHigh.setMonth(empProjectAim.getModifyDate().getMonth());
					dateHigh.setYear(empProjectAim.getModifyDate().getYear());
					dateHigh.setHours(23);
					dateHigh.setMinutes(59);
					dateHigh.setSeconds(59);
					criteria.add(Restrictions.between("modifyDate", dateLow,dateHigh));
				}
			}
			// If list() throws, empProjectAimList stays null.
			empProjectAimList = criteria.list();						
		} catch (HibernateException e)	{
			e.printStackTrace();	
		}
		finally	{
			// Always flushes and closes this private session, which leaves the returned entities
			// detached.
			session.flush();
			session.close();
		}
		return empProjectAimList;
	}
	
	/**
	 * Saves a new aim in one transaction, with true meaning committed and false meaning rolled
	 * back.
	 */
	public boolean insert(TblPesProjectAim employeeTmp) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try {		
			session.beginTransaction();
			session.save(employeeTmp);	
			session.getTransaction().commit();
		}
		catch (Exception e)	{
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
		return true;	
	}
	
	/**
	 * Writes the state of the given object to its existing row in one transaction, with the same
	 * true and false meaning as insert.
	 */
	public boolean update(TblPesProjectAim employeeTmp) {	
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try	{		
			session.beginTransaction();
			session.update(employeeTmp);
			session.getTransaction().commit();			
		}
		catch (Exception e) {
			e.printStackTrace();	
			session.getTransaction().rollback();
			return false;
		}
		return true;
	}

	/**
	 * Deletes by the argument's id alone. A missing row raises an exception, which leads to
	 * rollback and false.
	 */
	public boolean delete(TblPesProjectAim employeeTmp) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try	{		
			session.beginTransaction();
			TblPesProjectAim employee = session.load(TblPesProjectAim.class, employeeTmp.getId());
			if (employee!=null)
				session.delete(employee);
			session.getTransaction().commit();
		}
		catch (Exception e) {
			e.printStackTrace();	
			session.getTransaction().rollback();
			return false;
		}
		
		return true;
	}

	
}
