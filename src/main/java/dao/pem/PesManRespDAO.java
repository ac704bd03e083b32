/*
 * Reads and writes manager-responsibility records through Hibernate. The find method opens its own
 * session and returns a fixed page of ten rows, sorted by one named property and filtered by the
 * non-null fields of an example entity. It closes that session in a finally block and returns null
 * after a HibernateException. Insert, update and delete each run in one transaction on the
 * factory's current session, rolling back and returning false on any exception.
 */
package dao.pem;

import java.util.List;

import models.TblPesManResp;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class PesManRespDAO {
	
	@SuppressWarnings("unchecked")
	public List<TblPesManResp> find(TblPesManResp pesManResp, int index, String order, boolean orderType){
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblPesManResp> pesManRespList = null;
		try{
			Criteria criteria = session.createCriteria(TblPesManResp.class);
			if(orderType){
				criteria.addOrder(Order.asc(order));
			}else{
				criteria.addOrder(Order.desc(order));
			}
			criteria.setFirstResult(index*10);
			criteria.setMaxResults(10);
			if(pesManResp != null){
				if(pesManResp.getId() != null)
					criteria.add( Restrictions.like ( "id", pesManResp.getId() ));
				if(pesManResp.getTblApplUserByCreatedBy() != null)
					criteria.add( Restrictions.like ( "tblApplUserByCreatedBy", pesManResp.getTblApplUserByCreatedBy() ));
				if(pesManResp.getTblPes() != null)
					criteria.add( Restrictions.like ( "tblPes", pesManResp.getTblPes() ));
				if(pesManResp.getTblEmployee() != null)
					criteria.add( Restrictions.like ( "tblEmployee", pesManResp.getTblEmployee() ));
				if(pesManResp.getTblApplUserByModifiedBy() != null)
					criteria.add( Restrictions.like ( "tblApplUserByModifiedBy", pesManResp.getTblApplUserByModifiedBy() ));
				if(pesManResp.getResponsibility() != null)
					criteria.add( Restrictions.like ( "responsibility", "%"+pesManResp.getResponsibility()+"%" ));
				if(pesManResp.getCreationDate() != null)
					criteria.add( Restrictions.like ( "creationDate", pesManResp.getCreationDate() ));
				if(pesManResp.getModifyDate() != null)
					criteria.add( Restrictions.like ( "modifyDate", pesManResp.getModifyDate() ));
			}
			pesManRespList = criteria.list();
		} catch(HibernateException e){
			e.printStackTrace();
		} finally {
			// Runs whether or not the query failed, so the session opened above is always closed.
			session.flush();
			session.close();
		}
		return pesManRespList;
	}	
	
	/**
	 * Returns true only when the commit succeeds; any exception rolls the transaction back and
	 * returns false.
	 */
	public boolean insert(TblPesManResp employeeTmp){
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
	
	public boolean update(TblPesManResp employeeTmp){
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
	
	public boolean delete(TblPesManResp resp){
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try{
			session.beginTransaction();			
			// Only the id of the argument is used; the row to delete is fetched by that id within
			// this transaction.
			TblPesManResp tmp = session.load(TblPesManResp.class, resp.getId());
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
