/*
 * Stores and queries TblEmployeeTechnicalskills rows through Hibernate. Both query methods build a
 * Criteria with a sort on a caller-named property, optional paging, and filters taken from the
 * non-null fields of an example object. findByCriteria also limits results to employees whose ids
 * appear in a supplied list. Queries open their own session and close it before returning, while
 * insert and update each run one transaction on the factory's current session.
 */
package dao.pdm;

import java.util.ArrayList;
import java.util.List;

import models.TblEmployee;
import models.TblEmployeeTechnicalskills;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class EmployeeTechnicalskillsDAO {

	/**
	 * Returns one page of matching rows; a null example adds no filters. A HibernateException is
	 * printed and null is returned, so callers must handle null as well as an empty list.
	 */
	@SuppressWarnings("unchecked")
	public List<TblEmployeeTechnicalskills> find(TblEmployeeTechnicalskills empTechEdu, int index, int amount,
			String order, boolean orderType) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblEmployeeTechnicalskills> empTechEducList = null;
		try {
			Criteria criteria = session.createCriteria(TblEmployeeTechnicalskills.class);
			// order must name a mapped property of the entity; orderType true sorts ascending,
			// false descending.
			if (orderType) {
				criteria.addOrder(Order.asc(order));
			} else {
				criteria.addOrder(Order.desc(order));
			}
			// amount is the page size and index the zero-based page: index 2 with amount 10 skips
			// 20 rows and returns at most 10. amount 0 returns every match.
			if (amount != 0) {
				criteria.setMaxResults(amount);
				criteria.setFirstResult(index * amount);
			} else {
				criteria.setFirstResult(0);
			}
			if (empTechEdu != null) {
				if (empTechEdu.getId() != null) {
					criteria.add(Restrictions.like("id", empTechEdu.getId()));
				}
				if (empTechEdu.getTblEmployee() != null) {
					criteria.add(Restrictions.like("tblEmployee", empTechEdu.getTblEmployee()));
				}
				if (empTechEdu.getNameid() != null) {
					// Text fields are wrapped in % so they match anywhere in the column, e.g.
					// nameid "java" matches any value containing it; id and tblEmployee get no
					// wildcards.
					criteria.add(Restrictions.like("nameid", "%" + empTechEdu.getNameid() + "%"));
				}
				if (empTechEdu.getLevelid() != null) {
					criteria.add(Restrictions.like("levelid", "%" + empTechEdu.getLevelid() + "%"));
				}
				if (empTechEdu.isConfirmation() != null) {
					criteria.add(Restrictions.eq("confirmation", empTechEdu.isConfirmation()));
				}
				if (empTechEdu.getNotes() != null) {
					criteria.add(Restrictions.like("notes", "%" + empTechEdu.getNotes() + "%"));
				}
			}
			empTechEducList = criteria.list();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			// The session came from openSession, so it is flushed and closed on both the success
			// and error paths.
			session.flush();
			session.close();
		}
		return empTechEducList;
	}
	
	/**
	 * Like find, but limited to employees whose ids are in list, which must be non-null. With no
	 * example, or an example without a TblEmployee, each id is wrapped in a new TblEmployee
	 * holding only that id and matched with an IN restriction.
	 */
	@SuppressWarnings("unchecked")
	public List<TblEmployeeTechnicalskills> findByCriteria(TblEmployeeTechnicalskills empTechEdu, List<String> list, int index,
			int amount, String order, boolean orderType) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblEmployeeTechnicalskills> empTechEducList = null;
		try {
			Criteria criteria = session.createCriteria(TblEmployeeTechnicalskills.class);
			if (orderType) {
				criteria.addOrder(Order.asc(order));
			} else {
				criteria.addOrder(Order.desc(order));
			}
			if (amount != 0) {
				criteria.setMaxResults(amount);
				criteria.setFirstResult(index * amount);
			} else {
				criteria.setFirstResult(0);
			}
			if (empTechEdu == null){
				List<TblEmployee> empList = new ArrayList<TblEmployee>();
				for (int i = 0; i < list.size(); i++) {
					TblEmployee emp = new TblEmployee();
					emp.setEmployeeid(list.get(i));
					empList.add(emp);
				}
				criteria.add(Restrictions.in("tblEmployee", empList));
			} else{
				if (empTechEdu.getId()!= null) {
					criteria.add(Restrictions.like("id", empTechEdu.getId()));
				}
				if (empTechEdu.getTblEmployee() == null) {
					List<TblEmployee> empList = new ArrayList<TblEmployee>();
					for (int i = 0; i < list.size(); i++) {
						TblEmployee emp = new TblEmployee();
						emp.setEmployeeid(list.get(i));
						empList.add(emp);
					}
					criteria.add(Restrictions.in("tblEmployee", empList));
				}else{
					// An example employee whose id is not in list has its id overwritten with
					// "00000" in the caller's own object, and the filter then uses that value.
					if(!list.contains(empTechEdu.getTblEmployee().getEmployeeid())){
						empTechEdu.getTblEmployee().setEmployeeid("00000");
					}
					criteria.add(Restrictions.like("tblEmployee", empTechEdu.getTblEmployee()));
				}
				if (empTechEdu != null) {
					if (empTechEdu.getId() != null) {
						criteria.add(Restrictions.like("id", empTechEdu.getId()));
					}
					if (empTechEdu.getTblEmployee() != null) {
						criteria.add(Restrictions.like("tblEmployee", empTechEdu.getTblEmployee()));
					}
					if (empTechEdu.getNameid() != null) {
						criteria.add(Restrictions.like("nameid", "%" + empTechEdu.getNameid() + "%"));
					}
					if (empTechEdu.getLevelid() != null) {
						criteria.add(Restrictions.like("levelid", "%" + empTechEdu.getLevelid() + "%"));
					}
					if (empTechEdu.isConfirmation() != null) {
						criteria.add(Restrictions.eq("confirmation", empTechEdu.isConfirmation()));
					}
					if (empTechEdu.getNotes() != null) {
						criteria.add(Restrictions.like("notes", "%" + empTechEdu.getNotes() + "%"));
					}
				}
			}
			empTechEducList = criteria.list();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			session.flush();
			session.close();
		}
		return empTechEducList;
	}
	
	public boolean insert(TblEmployeeTechnicalskills employeeTmp) {
		// Uses the factory's current session instead of opening one; any exception rolls back the
		// transaction and returns false.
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
	 * Same transaction pattern as insert; update attaches an existing entity, so its identifier
	 * must already be set.
	 */
	public boolean update(TblEmployeeTechnicalskills employeeTmp) {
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
