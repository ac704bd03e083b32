/*
 * Reads and writes TblPesEvaluationForm rows through Hibernate. Both finders build a sorted
 * Criteria query from the non-null fields of an example object and can return a single page.
 * findByCriteria also joins the PES and employee associations and limits rows to employees whose
 * ids appear in a given list. Finders open and close their own session. insert, update and delete
 * run one transaction each on the factory's current session and return false after rolling back on
 * any exception.
 */
package dao.pem;

import java.util.ArrayList;
import java.util.List;

import models.TblEmployee;
import models.TblPesEvaluationForm;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class PesEvaluationFormDAO {
	
	/**
	 * Returns the matching forms, or null if Hibernate throws. order names the sort property, and
	 * orderType true sorts ascending. A null example only sorts and pages.
	 */
	public List<TblPesEvaluationForm> find(TblPesEvaluationForm pesEvalForm, int index, int amount, String order, boolean orderType) {
        Session session = HibernateUtil.getSessionFactory().openSession();
        List<TblPesEvaluationForm> pesEvalFormList = null;
        try {
            Criteria criteria = session.createCriteria(TblPesEvaluationForm.class);
            if (orderType) {
                criteria.addOrder(Order.asc(order));
            } else {
                criteria.addOrder(Order.desc(order));
            }
            
            // With a non-zero amount, index counts pages of that size: index 1 with amount 25
            // starts at row 25 and returns at most 25 rows. amount 0 returns all rows.
            if (amount != 0) {
                criteria.setFirstResult(index*amount);
                criteria.setMaxResults(amount);
            }
            else{
            	criteria.setFirstResult(0);
            }
            if(pesEvalForm != null) {
                if (pesEvalForm.getId() != null) {
                    criteria.add(Restrictions.eq("id", pesEvalForm.getId()));
                }
                if (pesEvalForm.getTblPes() != null) {
                    criteria.add(Restrictions.like("tblPes", pesEvalForm.getTblPes()));
                }
                if (pesEvalForm.getTblEmployee() != null) {
                	criteria.add(Restrictions.like("tblEmployee", pesEvalForm.getTblEmployee()));
                }
                if(pesEvalForm.getLeadershipProfile() != null) {
                	// Both text fields are wrapped in % so that they match as substrings anywhere
                	// in the stored value.
                	criteria.add(Restrictions.like("leadershipProfile", "%" + pesEvalForm.getLeadershipProfile() + "%"));
                }
                if(pesEvalForm.getEvaluationFormType() != null) {
                	criteria.add(Restrictions.like("evaluationFormType", "%" + pesEvalForm.getEvaluationFormType() + "%"));
                }
            }
            pesEvalFormList = criteria.list();
        } catch (HibernateException e) {
        	e.printStackTrace();
        	return pesEvalFormList;
        } finally {
        	session.flush();
            session.close();
        }
        return pesEvalFormList;
    }	
    
    /**
     * Works like find but limits the form's employee to the ids in list, which is read on every
     * path and so must not be null.
     */
    @SuppressWarnings("unchecked")
	public List<TblPesEvaluationForm> findByCriteria(TblPesEvaluationForm evalForm, List<String> list, int index, int amount, String order, boolean orderType) {
        Session session = HibernateUtil.getSessionFactory().openSession();
        List<TblPesEvaluationForm> evalFormList = null;
        try {
        	
        	Criteria criteria = session.createCriteria(TblPesEvaluationForm.class);
        	// Left outer joins keep forms that have no PES or no employee. The aliases pes and emp
        	// also let order name a property through either association.
        	criteria.createAlias("tblPes", "pes", org.hibernate.sql.JoinType.LEFT_OUTER_JOIN);
        	criteria.createAlias("tblEmployee", "emp", org.hibernate.sql.JoinType.LEFT_OUTER_JOIN);
            if (orderType) {
                criteria.addOrder(Order.asc(order));
            } else {
                criteria.addOrder(Order.desc(order));
            }
            
            if (amount != 0) {
            	criteria.setMaxResults(amount);
                criteria.setFirstResult(index*amount);
            }
            else{
            	criteria.setFirstResult(0);
            }
            
            // With no example, each id becomes a TblEmployee that carries only that id, and the
            // form's employee must be one of them.
            if(evalForm == null) {
            	List<TblEmployee> empList = new ArrayList<TblEmployee>();
            	for(int i=0; i< list.size(); i++) {
            		TblEmployee emp = new TblEmployee();
            		emp.setEmployeeid(list.get(i));
            		empList.add(emp);
            	}
            	criteria.add(Restrictions.in("tblEmployee", empList));
            }	
            else {
            	if (evalForm.getId() != null) {
                    criteria.add(Restrictions.like("id", evalForm.getId()));
                }
                // When the example names no employee, the id list alone limits the employee, as in
                // the null-example branch.
                if (evalForm.getTblEmployee() == null) {
                	List<TblEmployee> empList = new ArrayList<TblEmployee>();
                	for(int i=0; i< list.size(); i++) {
                		TblEmployee emp = new TblEmployee();
                		emp.setEmployeeid(list.get(i));
                		empList.add(emp);
                	}
                	criteria.add(Restrictions.in("tblEmployee", empList));
                }
                else{
                	// employee outside the allowed list: use an id that matches nothing
                	if(!list.contains(evalForm.getTblEmployee().getEmployeeid()))
                		evalForm.getTblEmployee().setEmployeeid("00000");
                	// The example's TblEmployee is changed in place above, so the caller's object
                	// keeps the replaced id after the call.
                	criteria.add(Restrictions.like("tblEmployee", evalForm.getTblEmployee()));
                }
                if (evalForm.getId() != null) {
                    criteria.add(Restrictions.eq("id", evalForm.getId()));
                }
                if (evalForm.getTblPes() != null) {
                    criteria.add(Restrictions.like("tblPes", evalForm.getTblPes()));
                }
                if (evalForm.getTblEmployee() != null) {
                	criteria.add(Restrictions.like("tblEmployee", evalForm.getTblEmployee()));
                }
                if(evalForm.getLeadershipProfile() != null) {
                	criteria.add(Restrictions.like("leadershipProfile", "%" + evalForm.getLeadershipProfile() + "%"));
                }
                if(evalForm.getEvaluationFormType() != null) {
                	criteria.add(Restrictions.like("evaluationFormType", "%" + evalForm.getEvaluationFormType() + "%"));
                }
            }
            evalFormList = criteria.list();
        } catch (HibernateException e) {
        	e.printStackTrace();
        	return evalFormList;
        } finally {
        	session.flush();
            session.close();
        }
        return evalFormList;
    }	
	
    /**
     * Saves a new form in one transaction. On any exception the transaction is rolled back and
     * false is returned.
     */
    public boolean insert(TblPesEvaluationForm employeeTmp) {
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
     * Uses the same pattern as insert and updates the existing row that has the object's
     * identifier.
     */
    public boolean update(TblPesEvaluationForm employeeTmp) {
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

    /**
     * Only getId() of the argument is read. The form is loaded by that id and deleted inside the
     * same transaction.
     */
    public boolean delete(TblPesEvaluationForm employeeTmp) {

        Session session = HibernateUtil.getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();
            TblPesEvaluationForm employee = session.load(TblPesEvaluationForm.class, employeeTmp.getId());
            if (employee != null) {
                session.delete(employee);
            }
            session.getTransaction().commit();
        } catch (Exception e) {
        	e.printStackTrace();
        	session.getTransaction().rollback();  
        	return false;
       }
       return true;
    }
}
