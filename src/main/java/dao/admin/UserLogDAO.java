/*
 * Looks up user log entries by example, sorted on a property the caller chooses and returned in
 * fixed pages of ten rows. find has package access, so only classes in dao.admin can call it.
 */
package dao.admin;

import java.util.List;

import models.TblApplUserLog;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class UserLogDAO {

    /**
     * Returns up to ten entries matching every non-null field of userLogin, or null when Hibernate
     * fails.
     */
    List<TblApplUserLog> find(TblApplUserLog userLogin,int index, String order, boolean orderType) {

        Session session = HibernateUtil.getSessionFactory().openSession();
        List<TblApplUserLog> userLoginList = null;

        try {
        	Criteria criteria = session.createCriteria( TblApplUserLog.class );
        	if (orderType)
        		criteria.addOrder(Order.asc(order));
        	else
        		criteria.addOrder(Order.desc(order));
        	// The page size is fixed at ten: index 3 returns rows 30 to 39 of the sorted result.
        	criteria.setFirstResult(index*10);
        	criteria.setMaxResults(10);

        	
	    	if(userLogin != null) {
		    	if(userLogin.getId() != null)
		        	criteria.add(Restrictions.like("id", userLogin.getId()));
		    	if(userLogin.getTblApplUser() != null)
		    		criteria.add(Restrictions.like("tblApplUser", userLogin.getTblApplUser()));
		    	if(userLogin.getLoginDate() != null)
		        	criteria.add(Restrictions.like("loginDate", userLogin.getLoginDate()));
		    	if(userLogin.getLogoutDate() != null)
		        	criteria.add(Restrictions.like("logoutDate", userLogin.getLogoutDate()));
		    	// Only logoutType and ip get percent signs and so match as substrings; the other
		    	// fields are passed to like unchanged.
		    	if(userLogin.getLogoutType() != null)
		        	criteria.add(Restrictions.like("logoutType", "%" + userLogin.getLogoutType()  + "%"));
		    	if(userLogin.getIp() != null)
		        	criteria.add(Restrictions.like("ip", "%" + userLogin.getIp() + "%"));
	    	}
        	userLoginList = criteria.list();
         } catch (HibernateException e) {
            e.printStackTrace();
        } finally {
            session.flush();
            session.close();
        }
        return userLoginList;
    }
}
