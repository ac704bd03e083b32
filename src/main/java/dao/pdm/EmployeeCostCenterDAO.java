/*
 * Searches, stores and changes employee cost center assignments. find filters on the non-null
 * fields of a probe record, while findByCriteria also restricts results to employees whose ids
 * appear in a list of codes. Both searches sort on one property, page when amount is non-zero and
 * use a session they open and close themselves, returning null if Hibernate fails. insert and
 * update run a single save or update in a transaction on the current session and report success as
 * true or false.
 */
package dao.pdm;

import java.util.ArrayList;
import java.util.List;

import models.TblEmployee;
import models.TblEmployeeCostCenter;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class EmployeeCostCenterDAO {


    /**
     * When amount is 0, neither a first result nor a limit is set, so every match is returned.
     * Otherwise index 1 with amount 20 returns rows 20 to 39.
     */
    public List<TblEmployeeCostCenter> find(TblEmployeeCostCenter empCost,int index,int amount, String order, boolean orderType) {

        Session session = HibernateUtil.getSessionFactory().openSession();
        List<TblEmployeeCostCenter> empCostList = null;
        try {
	    	Criteria criteria = session.createCriteria( TblEmployeeCostCenter.class );
	    	if (orderType)
	    		criteria.addOrder(Order.asc(order));
	    	else
	    		criteria.addOrder(Order.desc(order));
	    	if(amount!=0) {
				criteria.setMaxResults(amount);
				criteria.setFirstResult(index * amount);
			}
			if(empCost != null) {
				if (empCost.getId() != null)
					criteria.add(Restrictions.like("id", empCost.getId()));
				if (empCost.getTblEmployee() != null)
					criteria.add(Restrictions.like("tblEmployee",empCost.getTblEmployee()));
				// Cost center id, weight and notes become %value% patterns, so weight 5 is
				// searched as %5%. id, employee and confirmation go to like unchanged.
				if (empCost.getCostCenterId() != null)
					criteria.add(Restrictions.like("costCenterId", "%" + empCost.getCostCenterId()+ "%"));
				if (empCost.getWeight() != null)
					criteria.add(Restrictions.like("weight", "%" + empCost.getWeight() + "%"));
				if (empCost.getConfirmation() != null)
					criteria.add(Restrictions.like("confirmation", empCost.getConfirmation()));
				if (empCost.getNotes() != null)
					criteria.add(Restrictions.like("notes", "%" + empCost.getNotes()+ "%"));
			}
            empCostList = criteria.list();
        } catch (HibernateException e) {
            e.printStackTrace();
        } finally {
            session.flush();
            session.close();
        }
        return empCostList;
    }

	public List<TblEmployeeCostCenter> findByCriteria(TblEmployeeCostCenter empCostCenter, List<String> empCodeList, int index, int amount, String order, boolean orderType) {

		// Every path reads empCodeList, so it must not be null; the probe's employee object can
		// have its id replaced.
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblEmployeeCostCenter> empCostCenterList = null;
		try {
			Criteria criteria = session.createCriteria( TblEmployeeCostCenter.class );

			if (orderType)
				criteria.addOrder(Order.asc(order));
			else
				criteria.addOrder(Order.desc(order));
			if(amount!=0) {
				criteria.setMaxResults(amount);
				criteria.setFirstResult(index*amount);
			}else {
				criteria.setFirstResult(0);
			}
			// A null probe keeps only the employee scope. Each allowed code is wrapped in a
			// TblEmployee carrying just its id and matched with in.
			if (empCostCenter==null) {
				List<TblEmployee> empList = new ArrayList<TblEmployee>();
				for (int i=0;i<empCodeList.size();i++) {
					TblEmployee emp = new TblEmployee();
					emp.setEmployeeid(empCodeList.get(i));
					empList.add(emp);
				}
				criteria.add(Restrictions.in("tblEmployee",empList));
			}else {

				if(empCostCenter.getId() != null)
					criteria.add(Restrictions.like("id", empCostCenter.getId()));
				// When the probe names no employee, the allowed codes scope the search instead,
				// and the remaining filters apply within that scope.
				if(empCostCenter.getTblEmployee() == null) {
					List<TblEmployee> empList = new ArrayList<TblEmployee>();
					for (int i=0;i<empCodeList.size();i++) {
						TblEmployee emp = new TblEmployee();
						emp.setEmployeeid(empCodeList.get(i));
						empList.add(emp);
					}
					criteria.add(Restrictions.in("tblEmployee",empList));
				}else {
					//Employee outside the allowed list: replace its id so nothing matches
					if (!empCodeList.contains(empCostCenter.getTblEmployee().getEmployeeid())) {
						empCostCenter.getTblEmployee().setEmployeeid("00000");
					}
					// The checked, possibly replaced employee is matched with like, without
					// wildcards.
					criteria.add(Restrictions.like("tblEmployee", empCostCenter.getTblEmployee()));
				}
				if(empCostCenter.getCostCenterId() != null)
					criteria.add(Restrictions.like("costCenterId", "%" + empCostCenter.getCostCenterId()+ "%"));
				if(empCostCenter.getWeight() != null)
					criteria.add(Restrictions.like("weight", "%" + empCostCenter.getWeight()+ "%"));

				if(empCostCenter.getConfirmation() != null)
					criteria.add(Restrictions.like("confirmation", empCostCenter.getConfirmation()));
				if(empCostCenter.getNotes() != null)
					criteria.add(Restrictions.like("notes", "%" + empCostCenter.getNotes() + "%"));



			}
			// All restrictions are ANDed before the query runs here; a HibernateException leaves
			// the result null.
			empCostCenterList = criteria.list();



		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			session.flush();
			session.close();
		}
		return empCostCenterList;
	}

	//Inserting employee cost center
    public boolean insert(TblEmployeeCostCenter employeeTmp) {

        // The save is committed in one transaction. Any exception is printed, the transaction is
        // rolled back, and false is returned.
        Session session = HibernateUtil.getSessionFactory().getCurrentSession();

        try{
            session.beginTransaction();
            session.save(employeeTmp);
            session.getTransaction().commit();
        }
        catch(Exception e){
            e.printStackTrace();
            session.getTransaction().rollback();
            return false;
        }
        return true;
   }

    
    //Updating employee cost center
    public boolean update(TblEmployeeCostCenter employeeTmp) {

        // update reattaches the given record, so the commit overwrites the row with its id. Any
        // exception leads to the same rollback and a false result.
        Session session = HibernateUtil.getSessionFactory().getCurrentSession();

        try{
            session.beginTransaction();
            session.update(employeeTmp);
            session.getTransaction().commit();
        }
        catch(Exception e){
            e.printStackTrace();
            session.getTransaction().rollback();
            return false;
        }
        return true;
   }
    
}
