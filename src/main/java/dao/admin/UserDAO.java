/*
 * Searches application users by example: each non-null field of a probe user becomes a restriction
 * on a Hibernate Criteria query, all of them ANDed, with sorting on one property and optional
 * paging. Each call opens its own session and closes it before returning, so the returned users
 * are detached from any session. Most text fields match as substrings, while the id, password,
 * flags, counts and most dates must match exactly. A HibernateException is printed, and the method
 * then returns null instead of a list.
 */
package dao.admin;

import java.util.List;

import models.TblApplUser;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class UserDAO {

    /**
     * Returns the page of users matching every non-null field of user, or every user when user is
     * null. order names the property to sort on, ascending when orderType is true; amount 0 turns
     * paging off.
     */
    public List<TblApplUser> find(TblApplUser user,int index,int amount, String order, boolean orderType) {
        
        // A fresh session is opened rather than the current one, which is why the finally block
        // must close it.
        Session session = HibernateUtil.getSessionFactory().openSession();
        List<TblApplUser> userList = null;

        //Searching users using the non-null fields of the given user
        try {
        	Criteria criteria = session.createCriteria( TblApplUser.class );
        	if (orderType)
        		criteria.addOrder(Order.asc(order));
        	else
        		criteria.addOrder(Order.desc(order));
        	
        	// index counts pages of amount rows: index 2 with amount 25 skips 50 rows and returns
        	// up to 25. With amount 0 no limit is set, and every match comes back from the first
        	// row.
        	if(amount!=0) {
            	criteria.setFirstResult(index*amount);
            	criteria.setMaxResults(amount);
        	}else {
            	criteria.setFirstResult(0);
        	}
        	// Restrictions can be added after the paging settings because the query is only built
        	// when list() runs.
        	if(user != null) {
		    	if(user.getId() != null)
		        	criteria.add(Restrictions.eq("id", user.getId()));
		    	// Related users and the employee are passed to like as they are, with no wildcards
		    	// added.
		    	if(user.getTblApplUserByCreatedBy() != null)
		        	criteria.add(Restrictions.like("tblApplUserByCreatedBy", user.getTblApplUserByCreatedBy()));
		    	if(user.getTblEmployee() != null)
		        	criteria.add(Restrictions.like("tblEmployee", user.getTblEmployee()));
		    	if(user.getTblApplUserByModifiedBy() != null)
		        	criteria.add(Restrictions.like("tblApplUserByModifiedBy", user.getTblApplUserByModifiedBy()));
		    	if(user.getPassword() != null)
		        	criteria.add(Restrictions.eq("password", user.getPassword()));
		    	// Percent signs on both sides make this a substring match: name "ann" becomes
		    	// "%ann%" and matches "Joanne".
		    	if(user.getName() != null)
		        	criteria.add(Restrictions.like("name", "%" + user.getName()+ "%"));
		    	if(user.getSurname() != null)
		        	criteria.add(Restrictions.like("surname", "%" + user.getSurname() + "%"));
		    	if(user.isInactive() != null)
		        	criteria.add(Restrictions.eq("inactive", user.isInactive()));
		    	if(user.getCreationDate() != null)
		        	criteria.add(Restrictions.like("creationDate", user.getCreationDate()));
		    	if(user.getModifyDate() != null)
		        	criteria.add(Restrictions.eq("modifyDate", user.getModifyDate()));
		    	if(user.getTitle()!= null)
		        	criteria.add(Restrictions.like("title", "%" + user.getTitle()+ "%"));
		    	if(user.getPhone() != null)
		        	criteria.add(Restrictions.like("phone", "%" + user.getPhone() + "%"));
		    	if(user.getCellphone() != null)
		        	criteria.add(Restrictions.like("cellphone", "%" + user.getCellphone() + "%"));
		    	if(user.getFax() != null)
		        	criteria.add(Restrictions.like("fax", "%" + user.getFax() + "%"));
		    	if(user.getEmail() != null)
		        	criteria.add(Restrictions.like("email", "%" + user.getEmail() + "%"));
		    	if(user.getCountry() != null)
		        	criteria.add(Restrictions.like("country", "%" + user.getCountry() + "%"));
		    	if(user.getLanguage() != null)
		        	criteria.add(Restrictions.like("language", "%" + user.getLanguage()+ "%"));
		    	if(user.getCompanyName() != null)
		        	criteria.add(Restrictions.like("companyName", "%" + user.getCompanyName() + "%"));
		    	if(user.getCustomerDepartment() != null)
		        	criteria.add(Restrictions.like("customerDepartment", "%" + user.getCustomerDepartment() + "%"));
		    	if(user.getFailedAttemptCount() != null)
		        	criteria.add(Restrictions.eq("failedAttemptCount", user.getFailedAttemptCount()));
		    	if(user.getMustChangePassword() != null)
		        	criteria.add(Restrictions.eq("mustChangePassword", user.getMustChangePassword()));
		    	if(user.getPasswordExpirationEnable() != null)
		        	criteria.add(Restrictions.eq("passwordExpirationEnable", user.getPasswordExpirationEnable()));
		    	if(user.getLastPasswordUpdate() != null)
		        	criteria.add(Restrictions.eq("lastPasswordUpdate", user.getLastPasswordUpdate()));
		    	if(user.getExpirationPeriod() != null)
		        	criteria.add(Restrictions.like("expirationPeriod", "%" + user.getExpirationPeriod() + "%"));
        	}
        	// When nothing matches, the result is an empty list, not null.
        	userList = criteria.list();	
        	
            
        } catch (HibernateException e) {
            // The failure is only printed; userList stays null and is returned as null.
            e.printStackTrace();
        } finally {
            // The finally block runs on both success and failure, so the session opened above is
            // closed on either path.
            session.flush();
            session.close();
        }
        return userList;
    }
}
