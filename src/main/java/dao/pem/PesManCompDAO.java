/*
 * Reads and writes manager-competence records through Hibernate. The find method opens its own
 * session and returns a fixed page of ten rows, sorted by one named property and filtered by the
 * non-null fields of an example entity. It closes that session in a finally block and returns null
 * after a HibernateException. Insert, update and delete each run in one transaction on the
 * factory's current session, rolling back and returning false on any exception.
 */
package dao.pem;

import java.util.List;

import models.TblPesManComp;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class PesManCompDAO {
	
	@SuppressWarnings("unchecked")
	public List<TblPesManComp> find(TblPesManComp pesManComp, int index, String order, boolean orderType){
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblPesManComp> pesManCompList = null;
		try{
			Criteria criteria = session.createCriteria(TblPesManComp.class);
			if(orderType){
				criteria.addOrder(Order.asc(order));
			}else{
				criteria.addOrder(Order.desc(order));
			}
			criteria.setFirstResult(index*10);
			criteria.setMaxResults(10);
			if(pesManComp != null){
				if(pesManComp.getId() != null)
					criteria.add( Restrictions.like ( "id", pesManComp.getId() ));
				if(pesManComp.getTblApplUserByCreatedBy() != null)
					criteria.add( Restrictions.like ( "tblApplUserByCreatedBy", pesManComp.getTblApplUserByCreatedBy() ));
				if(pesManComp.getTblPes() != null)
					criteria.add( Restrictions.like ( "tblPes", pesManComp.getTblPes() ));
				if(pesManComp.getTblEmployee() != null)
					criteria.add( Restrictions.like ( "tblEmployee", pesManComp.getTblEmployee() ));
				if(pesManComp.getTblApplUserByModifiedBy() != null)
					criteria.add( Restrictions.like ( "tblApplUserByModifiedBy", pesManComp.getTblApplUserByModifiedBy() ));
				if(pesManComp.getCompetence() != null)
					criteria.add( Restrictions.like ( "competence", "%"+pesManComp.getCompetence()+"%" ));
				if(pesManComp.getCreationDate() != null)
					criteria.add( Restrictions.like ( "creationDate", pesManComp.getCreationDate() ));
				if(pesManComp.getModifyDate() != null)
					criteria.add( Restrictions.like ( "modifyDate", pesManComp.getModifyDate() ));
			}
			pesManCompList = criteria.list();
		} catch(HibernateException e){
			e.printStackTrace();
		} finally {
			// Runs whether or not the query failed, so the session opened above is always closed.
			session.flush();
			session.close();
		}
		return pesManCompList;
	}	
	
	/**
	 * Returns true only when the commit succeeds; otherwise the transaction is rolled back.
	 */
	public boolean insert(TblPesManComp employeeTmp){
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try{
			session.beginTransaction();
			session.save(employeeTmp);
			session.getTransaction().commit();
		} catch(Exception e){
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
		return true;
	}
	
	public boolean update(TblPesManComp employeeTmp){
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
	
	public boolean delete(TblPesManComp comp){
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try{
			session.beginTransaction();			
			// The argument supplies only the id; the entity that is deleted is fetched from this
			// session.
			TblPesManComp tmp = session.load(TblPesManComp.class, comp.getId());
			if(tmp != null){
				session.delete(tmp);				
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
