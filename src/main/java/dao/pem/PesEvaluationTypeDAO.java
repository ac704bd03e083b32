/*
 * Reads and writes evaluation-type records through Hibernate. The two query methods each open
 * their own session, build a Criteria with one sort order, optional paging and filters taken from
 * the non-null fields of an example entity, and close that session in a finally block. On a
 * HibernateException they print the trace and return null instead of a list. The write methods use
 * the factory's current session and wrap each call in its own transaction, rolling back and
 * returning false on any exception.
 */
package dao.pem;

import java.util.ArrayList;
import java.util.List;

import models.TblEmployee;
import models.TblPesEvaluationType;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class PesEvaluationTypeDAO {
	
	/**
	 * Pages are zero-based: with index 2 and amount 10, rows 20 through 29 are returned, while
	 * amount 0 returns every match from the first row. Id must match exactly; title, description,
	 * sequence and form type match as substrings because the value is wrapped in % wildcards. A
	 * null example applies no filter.
	 */
	public List<TblPesEvaluationType> find(TblPesEvaluationType pesEvalType, int index, int amount, String order, boolean orderType){
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblPesEvaluationType> pesEvalTypeList = null;
		try{
			Criteria criteria = session.createCriteria(TblPesEvaluationType.class);
			// The order argument names the entity property to sort by; orderType true sorts
			// ascending, false descending.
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
			if(pesEvalType != null){
				if(pesEvalType.getId() != null)
					criteria.add( Restrictions.eq ( "id", pesEvalType.getId() ));
				if(pesEvalType.getTitle() != null)
					criteria.add( Restrictions.like ( "title", "%"+pesEvalType.getTitle()+"%" ));
				if(pesEvalType.getDescripion() != null)
					criteria.add( Restrictions.like ( "descripion", "%"+pesEvalType.getDescripion()+"%" ));
				if(pesEvalType.getSequence() != null)
					criteria.add( Restrictions.like ( "sequence", "%"+pesEvalType.getSequence()+"%" ));
				if(pesEvalType.getEvaluationFormType() != null)
					criteria.add( Restrictions.like ( "evaluationFormType", "%"+pesEvalType.getEvaluationFormType()+"%" ));
			}
			pesEvalTypeList = criteria.list();
		} catch(HibernateException e){
			e.printStackTrace();
		} finally {
			// Runs whether or not the query failed, so the session opened above is always closed.
			session.flush();
			session.close();
		}
		return pesEvalTypeList;
	}	
	
	/**
	 * Paging and sorting work as in find. A null example switches to filtering by employee, and
	 * then list must not be null. With an example, only its id, title, description and sequence
	 * are used and list is not read.
	 */
	public List<TblPesEvaluationType> findByCriteria(TblPesEvaluationType pesEvalType, List<String> list, int index, int amount, String order, boolean orderType){
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblPesEvaluationType> evalFormList = null;
		try{
			Criteria criteria = session.createCriteria(TblPesEvaluationType.class);
			if(orderType){
				criteria.addOrder(Order.asc(order));
			}else{
				criteria.addOrder(Order.desc(order));
			}
			if(amount != 0){
				criteria.setMaxResults(amount);
				criteria.setFirstResult(index*amount);
			} else { 
				criteria.setFirstResult(0);
			}
			if(pesEvalType == null){
				List<TblEmployee> empList = new ArrayList<TblEmployee>();
				
				// Each id is wrapped in a new TblEmployee with only employeeid set, so the in
				// restriction can compare the tblEmployee association against entity values.
				for(int i=0; i<list.size(); i++){
					TblEmployee emp = new TblEmployee();
					emp.setEmployeeid(list.get(i));
					empList.add(emp);
				}				
				criteria.add( Restrictions.in ( "tblEmployee", empList ));
			}else{
				if(pesEvalType.getId() != null)
					criteria.add( Restrictions.eq ( "id", pesEvalType.getId() ));
				if(pesEvalType.getTitle() != null)
					criteria.add( Restrictions.like ( "title", "%"+pesEvalType.getTitle()+"%" ));
				if(pesEvalType.getDescripion() != null)
					criteria.add( Restrictions.like ( "descripion", "%"+pesEvalType.getDescripion()+"%" ));
				if(pesEvalType.getSequence() != null)
					criteria.add( Restrictions.like ( "sequence", "%"+pesEvalType.getSequence()+"%" ));				
			}
			evalFormList = criteria.list();
		} catch(HibernateException e){
			e.printStackTrace();
		} finally {
			session.flush();
			session.close();
		}
		return evalFormList;
	}	
	
	/**
	 * Returns true only when the commit succeeds; any exception rolls the transaction back and
	 * yields false.
	 */
	public boolean insert(TblPesEvaluationType evalTypeTmp){
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try{
			session.beginTransaction();
			session.save(evalTypeTmp);
			session.getTransaction().commit();
		} catch(Exception e){
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
		return true;
	}
	
	public boolean update(TblPesEvaluationType evalTypeTmp){
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try{
			session.beginTransaction();
			session.update(evalTypeTmp);
			session.getTransaction().commit();
		} catch(Exception e){
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
		return true;
	}
	
	public boolean delete(TblPesEvaluationType employeeTmp){
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try{
			session.beginTransaction();			
			// Only the id of the argument is read; the entity to delete is fetched from this
			// session by that id.
			TblPesEvaluationType employee = session.load(TblPesEvaluationType.class, employeeTmp.getId());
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
