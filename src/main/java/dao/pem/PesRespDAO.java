/*
 * Reads and writes TblPesResp rows through Hibernate. find pages, orders and filters a Criteria
 * query by the non-null fields of an example object, inside a session it opens and always closes.
 * insert, update and delete each run one transaction on the factory's current session and return
 * false after a rollback.
 */
package dao.pem;

import java.util.Date;
import java.util.List;

import models.TblPesResp;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class PesRespDAO {
	
	/**
	 * Returns one page. amount sets the page size and index the page number, so index 3 with
	 * amount 5 starts at row 15. amount 0 returns all rows, a null example applies no filter, and
	 * a HibernateException leaves the result null.
	 */
	@SuppressWarnings("unchecked")
	public List<TblPesResp> find(TblPesResp responsibility, int index, int amount, String order, boolean orderType) {		
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblPesResp> responsibilityList = null;
		try  { 
			Criteria criteria = session.createCriteria(TblPesResp.class);
			if (orderType) 
				criteria.addOrder( Order.asc(order) );
			else
				criteria.addOrder( Order.desc(order) );
			//pagination
			if (amount!=0) {
				criteria.setMaxResults(amount);
				criteria.setFirstResult(index*amount);
			} else
				criteria.setFirstResult(0);
			
			if (responsibility!=null) {
				
				if (responsibility.getId()!=null)
					criteria.add(Restrictions.eq("id", responsibility.getId()));
				if (responsibility.getTblApplUserByCreatedBy()!=null)
					criteria.add(Restrictions.like("tblApplUserByCreatedBy", responsibility.getTblApplUserByCreatedBy()));
				if (responsibility.getTblApplUserByModifiedBy()!=null)
					criteria.add(Restrictions.like("tblApplUserByModifiedBy", responsibility.getTblApplUserByModifiedBy()));
				// Matches respName as a substring: a name of "lead" becomes the pattern %lead%.
				if (responsibility.getRespName()!=null)
					criteria.add(Restrictions.like("respName", "%"+responsibility.getRespName()+"%"));
				// Covers the whole calendar day of the given creationDate, from 00:00:00 to
				// 23:59:59 local time, with the same rule applied to modifyDate below.
				if (responsibility.getCreationDate()!=null){
					Date dateLow = new Date();
					Date dateHigh = new Date();
					dateLow.setDate(responsibility.getCreationDate().getDate());
					dateLow.setMonth(responsibility.getCreationDate().getMonth());
					dateLow.setYear(responsibility.getCreationDate().getYear());
					dateLow.setHours(0);
					dateLow.setMinutes(0);
					dateLow.setSeconds(0);
					dateHigh.setDate(responsibility.getCreationDate().getDate());
					dateHigh.setMonth(responsibility.getCreationDate().getMonth());
					dateHigh.setYear(responsibility.getCreationDate().getYear());
					dateHigh.setHours(23);
					dateHigh.setMinutes(59);
					dateHigh.setSeconds(59);
					criteria.add(Restrictions.between("creationDate", dateLow,dateHigh));
				}
				if (responsibility.getModifyDate()!=null){
					Date dateLow = new Date();
					Date dateHigh = new Date();
					dateLow.setDate(responsibility.getModifyDate().getDate());
					dateLow.setMonth(responsibility.getModifyDate().getMonth());
					dateLow.setYear(responsibility.getModifyDate().getYear());
					dateLow.setHours(0);
					dateLow.setMinutes(0);
					dateLow.setSeconds(0);
					dateHigh.setDate(responsibility.getModifyDate().getDate());
					dateHigh.setMonth(responsibility.getModifyDate().getMonth());
					dateHigh.setYear(responsibility.getModifyDate().getYear());
					dateHigh.setHours(23);
					dateHigh.setMinutes(59);
					dateHigh.setSeconds(59);
					criteria.add(Restrictions.between("modifyDate", dateLow,dateHigh));
				}
			}
			// The result stays null when list() throws, so callers need a null check.
			responsibilityList = criteria.list();						
		}
		catch (HibernateException e)	{
			e.printStackTrace();	
		}
		finally	{
			// Runs even after a failure, so this private session never stays open.
			session.flush();
			session.close();
		}
		return responsibilityList;
	}
	
	/**
	 * Saves a new row in one transaction and returns true once it commits. On any exception the
	 * transaction is rolled back and the method returns false.
	 */
	public boolean insert(TblPesResp employeeTmp) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		
		try	{		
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
	 * Writes the state of the given object to its existing row, with the same commit and rollback
	 * reporting as insert.
	 */
	public boolean update(TblPesResp employeeTmp) {	
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try	{		
			session.beginTransaction();
			session.update(employeeTmp);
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
	 * Uses only the id of pesResp to get a reference and delete that row. A missing row ends in an
	 * exception, a rollback and false.
	 */
	public boolean delete(TblPesResp pesResp) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		
		try {
			session.beginTransaction();
			TblPesResp tmp = session.load(TblPesResp.class, pesResp.getId());
			if (tmp!=null)
				session.delete(tmp);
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
