/*
 * Reads and writes TblPesEmployeeComp rows through Hibernate, with one plain search and one search
 * limited to a list of employee ids. Both searches open their own session, apply ordering and
 * optional paging, and AND together one restriction per non-null probe field. findByCriteria also
 * restricts results by employee: with no probe employee, to ids in the given list; with one, to
 * that employee, whose id is first replaced by a placeholder if it is not in the list. insert,
 * update and delete each use one transaction on the current session and turn any exception into a
 * rollback and false.
 */
package dao.pem;

import java.util.ArrayList;
import java.util.List;

import models.TblEmployee;
import models.TblPesEmployeeComp;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class PesEmployeeCompDAO {

	/**
	 * amount 0 returns all rows; otherwise the method returns page index of size amount. A null
	 * probe means no filter, and a HibernateException yields null.
	 */
	public List<TblPesEmployeeComp> find(TblPesEmployeeComp empComp,
			int index, int amount, String order, boolean orderType) {

		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblPesEmployeeComp> empCompList = null;
		try {

			Criteria criteria = session.createCriteria(TblPesEmployeeComp.class);

			if (orderType) {
				criteria.addOrder(Order.asc(order));
			} else {
				criteria.addOrder(Order.desc(order));
			}

			if (amount != 0) {
				// Setting the limit before the offset gives the same query as the reverse order.
				criteria.setMaxResults(amount);
				criteria.setFirstResult(index * amount);
			} else {
				criteria.setFirstResult(0);
			}

			if (empComp != null) {
				if (empComp.getId() != null) {
					criteria.add(Restrictions.eq("id", empComp.getId()));
				}

				if (empComp.getTblApplUserByCreatedBy() != null) {
					criteria.add(Restrictions.like("tblApplUserByCreatedBy",
							empComp.getTblApplUserByCreatedBy()));
				}

				if (empComp.getTblPesComp() != null) {
					criteria.add(Restrictions.like("tblPesComp",
							empComp.getTblPesComp()));
				}

				if (empComp.getTblPes() != null) {
					criteria.add(Restrictions.like("tblPes", empComp.getTblPes()));
				}

				if (empComp.getTblApplUserByModifiedBy() != null) {
					criteria.add(Restrictions.like("tblApplUserByModifiedBy",
							empComp.getTblApplUserByModifiedBy()));
				}

				if (empComp.getCreationDate() != null) {
					criteria.add(Restrictions.eq("creationDate",
							empComp.getCreationDate()));
				}
				if (empComp.getModifyDate() != null) {
					criteria.add(Restrictions.eq("modifyDate",
							empComp.getModifyDate()));
				}

			}

			empCompList = criteria.list();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			session.flush();
			session.close();
		}
		return empCompList;
	}

	/**
	 * list holds the permitted employee ids. It must not be null whenever the probe or its
	 * employee is null, because it is iterated in those branches.
	 */
	public List<TblPesEmployeeComp> findByCriteria(
			TblPesEmployeeComp empComp, List<String> list, int index, int amount, String order,
			boolean orderType) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblPesEmployeeComp> empCompcList = null;
		try {

			Criteria criteria = session.createCriteria(TblPesEmployeeComp.class);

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

			if (empComp == null) {

				// Each id becomes a TblEmployee carrying only that id, so the in restriction
				// matches the association by identifier; for example, ids A and B restrict results
				// to those two employees.
				List<TblEmployee> empList = new ArrayList<TblEmployee>();

				for (int i = 0; i < list.size(); i++) {
					TblEmployee emp = new TblEmployee();
					emp.setEmployeeid(list.get(i));
					empList.add(emp);
				}

				criteria.add(Restrictions.in("tblEmployee", empList));

			} else {

				if (empComp.getId() != null) {
					criteria.add(Restrictions.like("id",
							empComp.getId()));
				}

				if (empComp.getTblEmployee() == null) {
					List<TblEmployee> empList = new ArrayList<TblEmployee>();

					for (int i = 0; i < list.size(); i++) {
						TblEmployee emp = new TblEmployee();
						emp.setEmployeeid(list.get(i));
						empList.add(emp);
					}

					criteria.add(Restrictions.in("tblEmployee", empList));
				} else {
					// an employee outside the allowed list is replaced by a placeholder id
					if (!list.contains(empComp.getTblEmployee()
							.getEmployeeid())) {
						// The id is overwritten on the caller's own employee object, so the like
						// below filters by the new id and the change remains visible after the
						// call.
						empComp.getTblEmployee().setEmployeeid("00000");
					}
					// An employee inside the list is matched directly, so a single permitted
					// employee narrows the result to that employee's rows.
					criteria.add(Restrictions.like("tblEmployee",
							empComp.getTblEmployee()));
				}
				
				
				// From here the filters match those in find, so both searches treat the remaining
				// probe fields alike.
				if (empComp.getId() != null) {
					criteria.add(Restrictions.eq("id", empComp.getId()));
				}

				if (empComp.getTblApplUserByCreatedBy() != null) {
					criteria.add(Restrictions.like("tblApplUserByCreatedBy",
							empComp.getTblApplUserByCreatedBy()));
				}

				if (empComp.getTblPesComp() != null) {
					criteria.add(Restrictions.like("tblPesComp",
							empComp.getTblPesComp()));
				}

				if (empComp.getTblPes() != null) {
					criteria.add(Restrictions.like("tblPes", empComp.getTblPes()));
				}

				if (empComp.getTblApplUserByModifiedBy() != null) {
					criteria.add(Restrictions.like("tblApplUserByModifiedBy",
							empComp.getTblApplUserByModifiedBy()));
				}

				// Dates use eq, so a probe date must equal the stored value exactly, time
				// included.
				if (empComp.getCreationDate() != null) {
					criteria.add(Restrictions.eq("creationDate",
							empComp.getCreationDate()));
				}
				if (empComp.getModifyDate() != null) {
					criteria.add(Restrictions.eq("modifyDate",
							empComp.getModifyDate()));
				}

			}

			empCompcList = criteria.list();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			session.flush();
			session.close();
		}
		return empCompcList;
	}

	/**
	 * Returns true once the save commits; any exception is printed, rolled back and reported as
	 * false.
	 */
	public boolean insert(TblPesEmployeeComp employeeTmp) {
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

	public boolean update(TblPesEmployeeComp employeeTmp) {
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

	public boolean delete(TblPesEmployeeComp employeeTmp) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try {
			session.beginTransaction();
			// Only the id of the argument is read; a missing row ends in the catch and returns
			// false after rollback.
			TblPesEmployeeComp employee = session.load(
					TblPesEmployeeComp.class, employeeTmp.getId());

			if (employee != null)
				session.delete(employee);

			session.getTransaction().commit();

		} catch (Exception e) {
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
		return true;
	}
}
