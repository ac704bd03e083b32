/*
 * Reads and writes TblPesPosResp rows through Hibernate. The two finders open their own session
 * and build a Criteria query. Each query is ordered by a property the caller names, paged by index
 * and amount, and filtered by the non-null fields of an example object. The session is closed
 * before the list is returned, and the result is null when Hibernate fails. findByCriteria also
 * limits results to a given list of employee ids. insert, update and delete each run one
 * transaction on the factory's current session, report success as a boolean, and roll back on any
 * exception.
 */
package dao.pem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.TblEmployee;
import models.TblPesPosResp;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class PesPosRespDAO {
	
	/**
	 * Returns one page of matching rows. With index 2 and amount 10 the query skips 20 rows and
	 * returns at most 10. With amount 0 there is no limit, the query starts at row 0, and index is
	 * ignored. A null example adds no filter. Only HibernateException is caught, so other runtime
	 * errors propagate once the finally block has closed the session.
	 */
	@SuppressWarnings("unchecked")
	public List<TblPesPosResp> find(TblPesPosResp empResp, int index, int amount, String order, boolean orderType) {		
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblPesPosResp> empRespcList = null;
		try  { 
			Criteria criteria = session.createCriteria(TblPesPosResp.class);
			// The left outer join keeps rows that have no tblPesResp, and the alias lets the order
			// property be a path such as resp.<property>.
			criteria.createAlias("tblPesResp", "resp", org.hibernate.sql.JoinType.LEFT_OUTER_JOIN);
			// true sorts ascending and false descending; order must name a mapped property or
			// path.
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
			
			if (empResp!=null) {
				
				if (empResp.getId()!=null)
					criteria.add(Restrictions.eq("id", empResp.getId()));
				if (empResp.getTblApplUserByCreatedBy()!=null)
					criteria.add(Restrictions.like("tblApplUserByCreatedBy", empResp.getTblApplUserByCreatedBy()));
				if (empResp.getTblPesResp()!=null)
					criteria.add(Restrictions.like("tblPesResp", empResp.getTblPesResp()));
				if (empResp.getTblApplUserByModifiedBy()!=null)
					criteria.add(Restrictions.like("tblApplUserByModifiedBy",empResp.getTblApplUserByModifiedBy()));
				if (empResp.getTblEmployee()!=null)
					criteria.add(Restrictions.like("tblEmployee", empResp.getTblEmployee()));
				// Matches any creationDate on the same calendar day in the JVM default time zone.
				// A value at 14:30 on some day gives the window 00:00:00 to 23:59:59 of that day,
				// with both bounds included.
				if (empResp.getCreationDate()!=null){
					Date dateLow = new Date();
					Date dateHigh = new Date();
					dateLow.setDate(empResp.getCreationDate().getDate());
					dateLow.setMonth(empResp.getCreationDate().getMonth());
					dateLow.setYear(empResp.getCreationDate().getYear());
					dateLow.setHours(0);
					dateLow.setMinutes(0);
					dateLow.setSeconds(0);
					dateHigh.setDate(empResp.getCreationDate().getDate());
					dateHigh.setMonth(empResp.getCreationDate().getMonth());
					dateHigh.setYear(empResp.getCreationDate().getYear());
					dateHigh.setHours(23);
					dateHigh.setMinutes(59);
					dateHigh.setSeconds(59);
					criteria.add(Restrictions.between("creationDate", dateLow,dateHigh));
				}
				// Same whole-day window as above, applied to modifyDate.
				if (empResp.getModifyDate()!=null){
					Date dateLow = new Date();
					Date dateHigh = new Date();
					dateLow.setDate(empResp.getModifyDate().getDate());
					dateLow.setMonth(empResp.getModifyDate().getMonth());
					dateLow.setYear(empResp.getModifyDate().getYear());
					dateLow.setHours(0);
					dateLow.setMinutes(0);
					dateLow.setSeconds(0);
					dateHigh.setDate(empResp.getModifyDate().getDate());
					dateHigh.setMonth(empResp.getModifyDate().getMonth());
					dateHigh.setYear(empResp.getModifyDate().getYear());
					dateHigh.setHours(23);
					dateHigh.setMinutes(59);
					dateHigh.setSeconds(59);
					criteria.add(Restrictions.between("modifyDate", dateLow,dateHigh));
				}
			}
			// If list() throws, empRespcList stays null, so callers must handle a null return as
			// well as an empty list.
			empRespcList = criteria.list();						
		} catch (HibernateException e)	{
			e.printStackTrace();	
		}
		finally {
			// Runs on success and failure alike. The session belongs to this call only, so the
			// returned entities are detached once it closes.
			session.flush();
			session.close();
		}
		return empRespcList;
	}
	
	/**
	 * Works like find, but results are limited to employees whose ids appear in list. list must be
	 * non-null on every path, because each branch below reads it. Paging and ordering follow the
	 * same rules as find.
	 */
	@SuppressWarnings("unchecked")
	public List<TblPesPosResp> findByCriteria(TblPesPosResp empResp,List<String> list , int index, int amount, String order, boolean orderType) {		
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblPesPosResp> empRespcList = null;
		try  { 
			Criteria criteria = session.createCriteria(TblPesPosResp.class);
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
			// With no example object, the id list is the only filter. Each id is wrapped in a new
			// TblEmployee that carries only that id, and the in-restriction compares on it.
			if (empResp==null) {
				//get list of employees
				List<TblEmployee> empList = new ArrayList<TblEmployee>();
				for(int i=0;i<list.size();i++){
					TblEmployee emp = new TblEmployee();
					emp.setEmployeeid(list.get(i));
					empList.add(emp);
				}
				criteria.add(Restrictions.in("tblEmployee", empList));
			}
			else{
				if (empResp.getId()!=null)
					criteria.add(Restrictions.like("id", empResp.getId()));
				if (empResp.getTblEmployee()==null){
					//get list of employees
					List<TblEmployee> empList = new ArrayList<TblEmployee>();
					for(int i=0;i<list.size();i++){
						TblEmployee emp = new TblEmployee();
						emp.setEmployeeid(list.get(i));
						empList.add(emp);
					}
					criteria.add(Restrictions.in("tblEmployee", empList));
				}
				else{
					// An employee whose id is not in list gets the literal id "00000", so the
					// employee restriction stops matching the requested employee. This changes the
					// caller's own object.
					if(!(list.contains(empResp.getTblEmployee().getEmployeeid())))
							empResp.getTblEmployee().setEmployeeid("00000");
					criteria.add(Restrictions.like("tblEmployee", empResp.getTblEmployee()));
				}	
				if (empResp.getId()!=null)
					criteria.add(Restrictions.like("id", empResp.getId()));
				if (empResp.getTblApplUserByCreatedBy()!=null)
					criteria.add(Restrictions.like("tblApplUserByCreatedBy", empResp.getTblApplUserByCreatedBy()));
				if (empResp.getTblPesResp()!=null)
					criteria.add(Restrictions.like("tblPesResp", empResp.getTblPesResp()));
				if (empResp.getTblApplUserByModifiedBy()!=null)
					criteria.add(Restrictions.like("tblApplUserByModifiedBy", empResp.getTblApplUserByModifiedBy()));
				if (empResp.getTblEmployee()!=null)
					criteria.add(Restrictions.like("tblEmployee", empResp.getTblEmployee()));
				// Unlike find, the dates here must equal the stored value exactly rather than fall
				// on the same day.
				if (empResp.getCreationDate()!=null)
					criteria.add(Restrictions.like("creationDate", empResp.getCreationDate()));
				if (empResp.getModifyDate()!=null)
					criteria.add(Restrictions.like("modifyDate", empResp.getModifyDate()));
			}
			empRespcList = criteria.list();						
		} catch (HibernateException e)	{
			e.printStackTrace();	
		}
		finally {
			session.flush();
			session.close();
		}
		return empRespcList;
	}
	
	/**
	 * Saves a new row in one transaction and returns true after commit, or false after rolling
	 * back on any exception. The session comes from getCurrentSession, so its lifecycle follows
	 * the factory's session-context setting.
	 */
	public boolean insert(TblPesPosResp pesPosResp) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		
		try {
			session.beginTransaction();
			session.save(pesPosResp);	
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
	 * Reattaches the given object and writes its state in one transaction. A false result means
	 * the transaction was rolled back.
	 */
	public boolean update(TblPesPosResp employeeTmp) {	
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try	{		
			session.beginTransaction();
			session.update(employeeTmp);
			session.getTransaction().commit();			
		}
		catch (Exception e){
			e.printStackTrace();	
			session.getTransaction().rollback();
			return false;
		}
		return true;
	}

	/**
	 * Only the argument's id is used: load gets a reference by that id and delete removes the row.
	 * A missing row raises an exception, which ends in rollback and false.
	 */
	public boolean delete(TblPesPosResp employeeTmp) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try	{		
			session.beginTransaction();
			TblPesPosResp employee = session.load(TblPesPosResp.class, employeeTmp.getId());
			if (employee!=null)
				session.delete(employee);
			session.getTransaction().commit();
		}
		catch (Exception e)	{
			e.printStackTrace();	
			session.getTransaction().rollback();
			return false;
		}
		
		return true;
	}

	
}
