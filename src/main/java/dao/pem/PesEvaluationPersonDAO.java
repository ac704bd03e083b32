/*
 * Reads and writes TblPesEvaluationPerson rows through Hibernate. find turns the non-null fields
 * of an example object into Criteria restrictions, sorts by a named property and returns one page
 * of at most ten rows from a session it opens and closes itself. insert and update each run one
 * transaction on the factory's current session and return false after rolling back on any
 * exception.
 */
package dao.pem;

import java.util.List;

import models.TblPesEvaluationPerson;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class PesEvaluationPersonDAO {
	
	/**
	 * This finder is package-private and uses a fixed page size of 10: index 0 gives rows 0 to 9
	 * and index 2 gives rows 20 to 29. It returns null if Hibernate throws, after the session is
	 * closed.
	 */
	@SuppressWarnings("unchecked")
	List<TblPesEvaluationPerson> find(TblPesEvaluationPerson pesEvalPerson, int index, String order, boolean orderType) {
        Session session = HibernateUtil.getSessionFactory().openSession();
        List<TblPesEvaluationPerson> pesEvalPersonList = null;
        try {
            Criteria criteria = session.createCriteria(TblPesEvaluationPerson.class);
            if (orderType) {
                criteria.addOrder(Order.asc(order));
            } else {
                criteria.addOrder(Order.desc(order));
            }
            criteria.setFirstResult(index*10);
            criteria.setMaxResults(10);
            // A null example adds no filter. Otherwise each non-null field adds one restriction,
            // and all of them are combined with AND.
            if(pesEvalPerson != null) {

                if (pesEvalPerson.getId() != null) {
                    criteria.add(Restrictions.like("id", pesEvalPerson.getId()));
                }
                if (pesEvalPerson.getTblEmployee() != null) {
                    criteria.add(Restrictions.like("tblEmployee", pesEvalPerson.getTblEmployee()));
                }
                if (pesEvalPerson.getTblPesEvalTypeDef() != null) {
                    criteria.add(Restrictions.like("tblPesEvalTypeDef", pesEvalPerson.getTblPesEvalTypeDef()));
                }
                if (pesEvalPerson.getTblPesEvaluationForm() != null) {
                	criteria.add(Restrictions.like("tblPesEvaluationForm", pesEvalPerson.getTblPesEvaluationForm()));
                }
                if (pesEvalPerson.getEvaluation() != null) {
                	// The evaluation text is wrapped in % so that it matches anywhere inside the
                	// stored value.
                	criteria.add(Restrictions.like("evaluation", "%" + pesEvalPerson.getEvaluation() + "%"));
                }
            }
            pesEvalPersonList = criteria.list();
        } catch (HibernateException e) {
        	e.printStackTrace();
        	return pesEvalPersonList;
        } finally {
        	session.flush();
            session.close();
        }
        return pesEvalPersonList;
    }
	
    /**
     * Saves a new row in one transaction. true means the commit succeeded.
     */
    public boolean insert(TblPesEvaluationPerson employeeTmp) {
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
    public boolean update(TblPesEvaluationPerson employeeTmp) {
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
