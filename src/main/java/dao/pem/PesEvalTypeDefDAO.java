/*
 * Reads and writes TblPesEvalTypeDef rows through Hibernate. find builds a sorted Criteria query
 * from the non-null fields of an example object and returns one page of at most ten rows, using a
 * session that it opens and closes itself. insert and update each run a single transaction on the
 * factory's current session and report success as a boolean.
 */
package dao.pem;

import java.util.List;

import models.TblPesEvalTypeDef;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class PesEvalTypeDefDAO {
	
	/**
	 * This finder is package-private. index is a zero-based page of fixed size 10, so index 3
	 * returns rows 30 to 39. A null example adds no filter. The method returns null if Hibernate
	 * throws, after the finally block has closed the session.
	 */
	@SuppressWarnings("unchecked")
	List<TblPesEvalTypeDef> find(TblPesEvalTypeDef pesEvalType, int index, String order, boolean orderType) {
        Session session = HibernateUtil.getSessionFactory().openSession();
        List<TblPesEvalTypeDef> pesEvalTypeList = null;
        try {
            Criteria criteria = session.createCriteria(TblPesEvalTypeDef.class);
            if (orderType) {
                criteria.addOrder(Order.asc(order));
            } else {
                criteria.addOrder(Order.desc(order));
            }
            criteria.setFirstResult(index*10);
            criteria.setMaxResults(10);
            // Each non-null field adds one restriction, and Criteria combines them with AND.
            if(pesEvalType != null) {
                if (pesEvalType.getId() != null) {
                    criteria.add(Restrictions.like("id", pesEvalType.getId()));
                }
                if (pesEvalType.getTblPesEvaluationType() != null) {
                    criteria.add(Restrictions.like("tblPesEvaluationType", pesEvalType.getTblPesEvaluationType()));
                }
                if (pesEvalType.getTblPesEvaluationForm() != null) {
                    criteria.add(Restrictions.like("tblPesEvaluationForm", pesEvalType.getTblPesEvaluationForm()));
                }
                if (pesEvalType.getCriteriaId() != null) {
                	criteria.add(Restrictions.like("criteriaId", pesEvalType.getCriteriaId()));
                }
                // The description is wrapped in % so that it matches as a substring: "team" also
                // finds "teamwork".
                if (pesEvalType.getDescripion() != null) {
                	criteria.add(Restrictions.like("descripion", "%" + pesEvalType.getDescripion() + "%"));
                }
                if (pesEvalType.getSequence() != null) {
                	criteria.add(Restrictions.like("sequence", pesEvalType.getSequence()));
                }
            	if (pesEvalType.getTblPesEvaluationPersons() != null) {
            		criteria.add(Restrictions.like("tblPesEvaluationPersons", pesEvalType.getTblPesEvaluationPersons()));
            	}
            }
            pesEvalTypeList = criteria.list();
        } catch (HibernateException e) {
        	e.printStackTrace();
        	return pesEvalTypeList;
        } finally {
        	session.flush();
            session.close();
        }
        return pesEvalTypeList;
    }
	
    /**
     * On any exception the transaction is rolled back and false is returned. true means the commit
     * went through.
     */
    public boolean insert(TblPesEvalTypeDef employeeTmp) {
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
     * Uses the same pattern as insert and updates the row that matches the object's identifier.
     */
    public boolean update(TblPesEvalTypeDef employeeTmp) {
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
