/*
 * Reads and writes position-competence records through Hibernate. The find method opens its own
 * session, joins the linked competence, applies sorting, optional paging and filters from the
 * non-null fields of an example entity, and closes the session in a finally block. Its creation
 * and modify date filters match a whole calendar day rather than an exact instant. Insert, update
 * and delete each run in one transaction on the factory's current session, rolling back and
 * returning false on any exception.
 */
package dao.pem;

import java.util.Date;
import java.util.List;

import models.TblPesPosComp;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class PesPosCompDAO {
	
	@SuppressWarnings("unchecked")
	public List<TblPesPosComp> find(TblPesPosComp pesPosComp, int index, int amount, String order, boolean orderType){
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblPesPosComp> pesPosCompList = null;
		try{
			Criteria criteria = session.createCriteria(TblPesPosComp.class);
			// The left outer join keeps rows that have no competence, and the comp alias lets
			// order name competence properties, such as comp followed by a property name.
			criteria.createAlias("tblPesComp", "comp", org.hibernate.sql.JoinType.LEFT_OUTER_JOIN);
			if(orderType){
				criteria.addOrder(Order.asc(order));
			}else{
				criteria.addOrder(Order.desc(order));
			}
			if(amount != 0){
				criteria.setFirstResult(index*amount);
				criteria.setMaxResults(amount);
			} else{ 
				criteria.setFirstResult(0);
			}
			if(pesPosComp != null){
				if(pesPosComp.getId() != null)
					criteria.add( Restrictions.like ( "id", pesPosComp.getId() ));
				if(pesPosComp.getTblApplUserByCreatedBy() != null)
					criteria.add( Restrictions.like ( "tblApplUserByCreatedBy", pesPosComp.getTblApplUserByCreatedBy() ));
				if(pesPosComp.getTblApplUserByModifiedBy() != null)
					criteria.add( Restrictions.like ( "tblApplUserByModifiedBy", pesPosComp.getTblApplUserByModifiedBy() ));
				if(pesPosComp.getTblEmployee() != null)
					criteria.add( Restrictions.like ( "tblEmployee", pesPosComp.getTblEmployee() ));
				if(pesPosComp.getTblPesComp() != null)
					criteria.add( Restrictions.like ( "tblPesComp", pesPosComp.getTblPesComp() ));
				
				// Both bounds start from the current time and then take the year, month and day of
				// the example's creation date. For a value at 14:30 on day 15, the window runs
				// from 00:00:00 to 23:59:59 of day 15.
				if(pesPosComp.getCreationDate() != null){
					Date dateLow = new Date();
					Date dateHigh = new Date();
					// day 1 first so month/year changes cannot roll over
					dateLow.setDate(1);					
					dateLow.setMonth(pesPosComp.getCreationDate().getMonth());
					dateLow.setYear(pesPosComp.getCreationDate().getYear());
					// The real day is applied only after the month and year, so a day such as 31
					// is kept within the example's month.
					dateLow.setDate(pesPosComp.getCreationDate().getDate());
					dateLow.setHours(0);
					dateLow.setMinutes(0);
					dateLow.setSeconds(0);
					// The upper bound repeats the same steps but ends at 23:59:59, so between
					// takes in any time on that day.
					dateHigh.setDate(1);
					dateHigh.setMonth(pesPosComp.getCreationDate().getMonth());
					dateHigh.setYear(pesPosComp.getCreationDate().getYear());					
					dateHigh.setDate(pesPosComp.getCreationDate().getDate());
					dateHigh.setHours(23);
					dateHigh.setMinutes(59);
					dateHigh.setSeconds(59);						
					criteria.add( Restrictions.between ( "creationDate", dateLow, dateHigh ));
				}
				// Uses the same whole-day window as the creation date, built from the example's
				// modify date.
				if(pesPosComp.getModifyDate() != null){
					Date dateLow = new Date();
					Date dateHigh = new Date();
					dateLow.setDate(1);					
					dateLow.setMonth(pesPosComp.getModifyDate().getMonth());
					dateLow.setYear(pesPosComp.getModifyDate().getYear());
					dateLow.setDate(pesPosComp.getModifyDate().getDate());
					dateLow.setHours(0);
					dateLow.setMinutes(0);
					dateLow.setSeconds(0);
					dateHigh.setDate(1);
					dateHigh.setMonth(pesPosComp.getModifyDate().getMonth());
					dateHigh.setYear(pesPosComp.getModifyDate().getYear());					
					dateHigh.setDate(pesPosComp.getModifyDate().getDate());
					dateHigh.setHours(23);
					dateHigh.setMinutes(59);
					dateHigh.setSeconds(59);						
					criteria.add( Restrictions.between ( "modifyDate", dateLow, dateHigh ));					
				}
			}
			pesPosCompList = criteria.list();
		} catch(HibernateException e){
			e.printStackTrace();
		} finally {
			// Runs whether or not the query failed, so the session opened above is always closed.
			session.flush();
			session.close();
		}
		return pesPosCompList;
	}	
	
	public boolean insert(TblPesPosComp pesPosComp){
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try{
			session.beginTransaction();
			// A null competence throws here; the catch below treats it like any other failure and
			// rolls back.
			System.out.println("inside pesposdao -> position = "+pesPosComp.getTblPesComp().getCompName());
			session.save(pesPosComp);
			session.getTransaction().commit();
		} catch(Exception e){
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
		return true;
	}
	
	public boolean update(TblPesPosComp employeeTmp){
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try{
			session.beginTransaction();
			session.update(employeeTmp);
			session.getTransaction().commit();
		} catch(Exception e){
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
		return true;
	}
	
	public boolean delete(TblPesPosComp employeeTmp){
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try{
			session.beginTransaction();			
			// Only the id of the argument is read; the entity removed is the one fetched by that
			// id in this session.
			TblPesPosComp employee = session.load(TblPesPosComp.class, employeeTmp.getId());
			if(employee != null){
				session.delete(employee);				
			}
			session.getTransaction().commit();
		} catch(Exception e){
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
		return true;
	}

}
