/*
 * Reads and writes TblPesEmployeeResp rows through Hibernate. The two finders build a Criteria
 * query from the non-null fields of an example object, sort it by one named property and can cut
 * out a single page. findByCriteria also limits the rows to employees whose ids appear in a given
 * list. Finders open their own session and close it before returning. insert, update and delete
 * use the factory's current session, run one transaction each and report success as a boolean
 * instead of throwing.
 */
package dao.pem;

import java.util.ArrayList;
import java.util.List;

import models.TblEmployee;
import models.TblPesEmployeeResp;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class PesEmployeeRespDAO {

	/**
	 * Returns the matching rows, or null when Hibernate throws. order names the property to sort
	 * by, and orderType true means ascending. A null empResp adds no filter, so only sorting and
	 * paging shape the result.
	 */
	public List<TblPesEmployeeResp> find(TblPesEmployeeResp empResp, int index, int amount, String order, boolean orderType) {
        Session session = HibernateUtil.getSessionFactory().openSession();
        List<TblPesEmployeeResp> empRespList = null;
        try {
            Criteria criteria = session.createCriteria(TblPesEmployeeResp.class);
            if (orderType) {
                criteria.addOrder(Order.asc(order));
            } else {
                criteria.addOrder(Order.desc(order));
            }

            // amount is the page size and index the zero-based page number: index 2 with amount 10
            // skips 20 rows and returns at most 10. An amount of 0 sets no limit and returns every
            // matching row from the first one.
            if (amount != 0) {
            	criteria.setMaxResults(amount);
                criteria.setFirstResult(index*amount);
            }
            else{
            	criteria.setFirstResult(0);
            }
            // Each non-null field of the example adds one restriction, and Criteria combines all
            // of them with AND.
            if(empResp != null)  {
                if (empResp.getId() != null) {
                    criteria.add(Restrictions.eq("id", empResp.getId()));
                }
                if (empResp.getTblApplUserByCreatedBy() != null) {
                    criteria.add(Restrictions.like("tblApplUserByCreatedBy", empResp.getTblApplUserByCreatedBy()));
                }
                if (empResp.getTblPesResp() != null) {
                	criteria.add(Restrictions.like("tblPesResp", empResp.getTblPesResp()));
                }
                if (empResp.getTblPes() != null) {
                	criteria.add(Restrictions.like("tblPes", empResp.getTblPes()));
                }
                if (empResp.getTblApplUserByModifiedBy() != null) {
                	criteria.add(Restrictions.like("tblApplUserByModifiedBy", empResp.getTblApplUserByModifiedBy()));
                }
                if (empResp.getCreationDate() != null) {
                	criteria.add(Restrictions.eq("creationDate", empResp.getCreationDate()));
                }
                if (empResp.getModifyDate() != null) {
                	criteria.add(Restrictions.eq("modifyDate", empResp.getModifyDate()));
                }
            }
            empRespList = criteria.list();
        } catch (HibernateException e) {
        	e.printStackTrace();
        	// criteria.list() is the only assignment to empRespList, so on failure the caller gets
        	// null. The finally block still flushes and closes the session before this value is
        	// returned.
        	return empRespList;
        } finally {
        	// Flush and close run on every path, so the session opened for this query never
        	// outlives the call.
        	session.flush();
            session.close();
        }
        return empRespList;
    }	
	
	/**
	 * Works like find but also restricts the tblEmployee association to the ids in list. list is
	 * read on every path, through size() or contains(), so it must not be null.
	 */
	@SuppressWarnings("unchecked")
	public List<TblPesEmployeeResp> findByCriteria(TblPesEmployeeResp empResp, List<String> list, int index, int amount, String order, boolean orderType) {
        Session session = HibernateUtil.getSessionFactory().openSession();
        List<TblPesEmployeeResp> empRespcList = null;
        try {
            Criteria criteria = session.createCriteria(TblPesEmployeeResp.class);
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
            
            // With no example, each id string is wrapped in a new TblEmployee that carries only
            // that id, and the row's employee must be one of them. For example, ids "A" and "B"
            // become two such objects in one IN restriction.
            if(empResp == null) {
            	List<TblEmployee> empList = new ArrayList<TblEmployee>();
            	for(int i=0; i< list.size(); i++) {
            		TblEmployee emp = new TblEmployee();
            		emp.setEmployeeid(list.get(i));
            		empList.add(emp);
            	}
            	criteria.add(Restrictions.in("tblEmployee", empList));
            } else {
	            if (empResp.getId() != null) {
	                criteria.add(Restrictions.like("id", empResp.getId()));
	            }
	            // When the example names no employee, the allowed id list alone limits the
	            // employee, exactly as in the null-example branch.
	            if (empResp.getTblEmployee() == null) {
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
	            	if(!list.contains(empResp.getTblEmployee().getEmployeeid()))
	            		empResp.getTblEmployee().setEmployeeid("00000");
	            	// The example's own TblEmployee is changed in place above, so after the call
	            	// the caller's object holds the replaced id.
	            	criteria.add(Restrictions.like("tblEmployee", empResp.getTblEmployee()));
	            }
	            if (empResp.getId() != null) {
	                criteria.add(Restrictions.eq("id", empResp.getId()));
	            }
	            if (empResp.getTblApplUserByCreatedBy() != null) {
	                criteria.add(Restrictions.like("tblApplUserByCreatedBy", empResp.getTblApplUserByCreatedBy()));
	            }
	            if (empResp.getTblPesResp() != null) {
	            	criteria.add(Restrictions.like("tblPesResp", empResp.getTblPesResp()));
	            }
	            if (empResp.getTblPes() != null) {
	            	criteria.add(Restrictions.like("tblPes", empResp.getTblPes()));
	            }
	            if (empResp.getTblApplUserByModifiedBy() != null) {
	            	criteria.add(Restrictions.like("tblApplUserByModifiedBy", empResp.getTblApplUserByModifiedBy()));
	            }
	            if (empResp.getCreationDate() != null) {
	            	criteria.add(Restrictions.eq("creationDate", empResp.getCreationDate()));
	            }
	            if (empResp.getModifyDate() != null) {
	            	criteria.add(Restrictions.eq("modifyDate", empResp.getModifyDate()));
	            }
            }
            empRespcList = criteria.list();
        } catch (HibernateException e) {
        	e.printStackTrace();
        	return empRespcList;
        } finally {
        	session.flush();
            session.close();
        }
        return empRespcList;
    }	
	
    /**
     * Saves a new row inside one transaction on the current session. On any exception the
     * transaction is rolled back and false is returned, so callers check the result instead of
     * catching.
     */
    public boolean insert(TblPesEmployeeResp employeeTmp) {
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
     * Uses the same transaction pattern as insert, writing the object's state to the existing row
     * with its identifier.
     */
    public boolean update(TblPesEmployeeResp employeeTmp) {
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
     * Only the argument's id is used here. The row is loaded by that id inside the transaction and
     * then deleted, so the other fields of employeeTmp have no effect.
     */
    public boolean delete(TblPesEmployeeResp employeeTmp) {

        Session session = HibernateUtil.getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();
            TblPesEmployeeResp employee = session.load(TblPesEmployeeResp.class, employeeTmp.getId());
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
