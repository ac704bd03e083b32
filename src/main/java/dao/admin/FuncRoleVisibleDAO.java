/*
 * Searches TblApplFuncRoleVisible rows through a Hibernate Criteria built from an example object.
 * Each non-null property, including createdDate, becomes a like restriction, and results are
 * sorted on one property and optionally paged. A new session is opened per call and closed in
 * finally.
 */
package dao.admin;

import java.util.List;

import models.TblApplFuncRoleVisible;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class FuncRoleVisibleDAO
{
	public List<TblApplFuncRoleVisible> find(TblApplFuncRoleVisible empFuncVisible, int index,int amount, String order, boolean orderType)
	{
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblApplFuncRoleVisible> empFuncVisibleList = null;
		
		try
		{
			Criteria criteria = session.createCriteria(TblApplFuncRoleVisible.class);

			// true gives ascending order and false descending; order must name a mapped property.
			if(orderType)
				criteria.addOrder(Order.asc(order));
			else
				criteria.addOrder(Order.desc(order));
			
			// amount is the page size and index the zero-based page: index 0 with amount 5 gives
			// rows 0 to 4, and amount 0 disables the limit.
			if(amount != 0)
			{
				criteria.setFirstResult(index * amount);				
				criteria.setMaxResults(amount);
			}
			else
				criteria.setFirstResult(0);
						
			// Without an example object every row is returned.
			if(empFuncVisible != null)
			{
				if(empFuncVisible.getId() != null)
					criteria.add(Restrictions.like("id", empFuncVisible.getId()));
				if(empFuncVisible.getTblApplUserByCreatedBy() != null)
					criteria.add(Restrictions.like("tblApplUserByCreatedBy", empFuncVisible.getTblApplUserByCreatedBy()));
				if(empFuncVisible.getTblApplFunctions() != null)
					criteria.add(Restrictions.like("tblApplFunctions", empFuncVisible.getTblApplFunctions()));
				if(empFuncVisible.getTblApplRoles() != null)
					criteria.add(Restrictions.like("tblApplRoles", empFuncVisible.getTblApplRoles()));
				if(empFuncVisible.getTblApplUserByModifiedBy() != null)
					criteria.add(Restrictions.like("tblApplUserByModifiedBy", empFuncVisible.getTblApplUserByModifiedBy()));
				if(empFuncVisible.isValue() != null)
					criteria.add(Restrictions.like("value", empFuncVisible.isValue()));
				if(empFuncVisible.getCreatedDate() != null)
					criteria.add(Restrictions.like("createdDate", empFuncVisible.getCreatedDate()));
				if(empFuncVisible.getModifyDate() != null)
					criteria.add(Restrictions.like("modifyDate", empFuncVisible.getModifyDate()));
			}
				
			empFuncVisibleList = criteria.list();
		}
		catch (HibernateException e)
		{
			// A HibernateException is printed and the method returns null, so callers must check
			// for it.
			e.printStackTrace();
		}
		finally
		{
			session.flush();
			session.close();
		}
		return empFuncVisibleList;		
	}
}
