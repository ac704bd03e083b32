/*
 * Finds users' role assignments by example. Each non-null field of the probe becomes an
 * exact-match restriction, and the query has sorting and optional paging. Each call runs in its
 * own short-lived session and returns null if Hibernate fails.
 */
package dao.admin;

import java.util.List;

import models.TblApplUserRole;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class UserRoleDAO {

    /**
     * order is the property to sort on, ascending when orderType is true; a null role selects
     * every assignment.
     */
    public List<TblApplUserRole> find(TblApplUserRole role,int index,int amount, String order, boolean orderType) {
    	
    	Session session = HibernateUtil.getSessionFactory().openSession();
    	List<TblApplUserRole> roleList = null;

    	try {

        	Criteria criteria = session.createCriteria( TblApplUserRole.class );
        	if (orderType)
        		criteria.addOrder(Order.asc(order));
        	else
        		criteria.addOrder(Order.desc(order));
        	
        	// amount only switches paging on. Any non-zero value gives pages of ten, so index 2
        	// returns rows 20 to 29 whatever amount holds; 0 returns all rows.
        	if(amount!=0) {
            	criteria.setFirstResult(index*10);
            	criteria.setMaxResults(10);
        	}else {
            	criteria.setFirstResult(0);
        	}
	    	if(role != null) {
		    	// Every field uses eq, so the related users and roles must be the same entities
		    	// and the dates must be equal.
		    	if(role.getId() != null)
		        	criteria.add(Restrictions.eq("id", role.getId()));
		    	if(role.getTblApplUserByUserId() != null)
		        	criteria.add(Restrictions.eq("tblApplUserByUserId", role.getTblApplUserByUserId()));
		    	if(role.getTblApplUserByCreatedBy() != null)
		        	criteria.add(Restrictions.eq("tblApplUserByCreatedBy", role.getTblApplUserByCreatedBy()));
		    	if(role.getTblApplRoles() != null)
		        	criteria.add(Restrictions.eq("tblApplRoles", role.getTblApplRoles()));
		    	if(role.getTblApplUserByModifiedBy() != null)
		        	criteria.add(Restrictions.eq("tblApplUserByModifiedBy", role.getTblApplUserByModifiedBy()));
		    	if(role.getCreationDate() != null)
		        	criteria.add(Restrictions.eq("creationDate", role.getCreationDate()));
		    	if(role.getModifyDate() != null)
		        	criteria.add(Restrictions.eq("modifyDate", role.getModifyDate()));
	    	}
        	roleList = criteria.list();
        	
        	
        } catch (HibernateException e) {
            e.printStackTrace();
        } finally {
            session.flush();
            session.close();
        }
        return roleList;
    }
}
