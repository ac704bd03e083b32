/*
 * Integration tests that drive the pdm and pem DAOs against a live database with entities built so
 * that a write cannot succeed: a reference to an employee, user, type or competence that has no
 * row, an id that matches nothing, an over-long title, or an employee id that is already taken.
 * Entities are built bare and given one field through the generic with helper, so each assertion
 * shows the one field that breaks the write. The third test inserts real rows through the DAOs,
 * searches them by modifying user and by responsibility, and deletes them again in a finally
 * block.
 */
package dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Test;

import dao.pdm.*;
import dao.pem.*;
import models.*;

/** The pdm and pem DAOs against the hrm database: a write that fails there or in Hibernate returns false and leaves no row. */
public class DaoFailureIT {

	/** An id that no row has. */
	private static final Long NO_ROW = -1L;

	/**
	 * Runs the setter lambda on the entity and hands back the same object, so an entity can be
	 * built and configured inside a single argument expression; T is inferred from the entity, so
	 * the lambda sees its concrete setters.
	 */
	private static <T> T with(T entity, Consumer<T> set) {
		set.accept(entity);
		return entity;
	}

	/**
	 * The employee carries only its id, so a write that refers to it succeeds or fails on whether
	 * a row with that id exists.
	 */
	private static TblEmployee employee(String id) {
		return with(new TblEmployee(), e -> e.setEmployeeid(id));
	}

	/** An employee that does not exist. */
	private static TblEmployee nobody() {
		// DAOFAIL must never be added to the seeded data; if it were, the inserts below that point
		// at it would no longer fail.
		return employee("DAOFAIL");
	}

	/**
	 * A user known only by id; user(NO_ROW) is how the created-by inserts below are made to fail.
	 */
	private static TblApplUser user(Long id) {
		return with(new TblApplUser(), u -> u.setId(id));
	}

	/**
	 * Keeps list order, so the result can be compared with List.of(...) for both content and
	 * order.
	 */
	private static <T> List<Long> ids(List<T> rows, Function<T, Long> id) {
		return rows.stream().map(id).collect(Collectors.toList());
	}

	/** Inserts of a row whose employee does not exist, updates of an id that no row has, a duplicate employee id. */
	@Test
	public void pdmWritesThatFailReturnFalse() {
		// 10001 is a seeded employee, so this insert fails as a duplicate key rather than through
		// a missing reference.
		assertFalse(new EmployeeDAO().insert(employee("10001")));
		assertFalse(new EmployeeDAO().update(nobody()));
		// Each pdm DAO below gets the same pair: an insert whose one set field points at the
		// missing employee, and an update of an entity whose only field is the id NO_ROW.
		assertFalse(new EmployeeAttachmentDAO().insert(with(new TblEmployeeAttachment(), a -> a.setTblEmployee(nobody()))));
		assertFalse(new EmployeeAttachmentDAO().update(with(new TblEmployeeAttachment(), a -> a.setId(NO_ROW))));
		assertFalse(new EmployeeCertificatesDAO().insert(with(new TblEmployeeCertificates(), c -> c.setTblEmployee(nobody()))));
		assertFalse(new EmployeeCertificatesDAO().update(with(new TblEmployeeCertificates(), c -> c.setId(NO_ROW))));
		assertFalse(new EmployeeCostCenterDAO().insert(with(new TblEmployeeCostCenter(), c -> c.setTblEmployee(nobody()))));
		assertFalse(new EmployeeCostCenterDAO().update(with(new TblEmployeeCostCenter(), c -> c.setId(NO_ROW))));
		assertFalse(new EmployeeEducationDAO().insert(with(new TblEmployeeEducation(), e -> e.setTblEmployee(nobody()))));
		assertFalse(new EmployeeEducationDAO().update(with(new TblEmployeeEducation(), e -> e.setId(NO_ROW))));
		assertFalse(new EmployeeEmergencyCallDAO().insert(with(new TblEmployeeEmergencyCall(), c -> c.setTblEmployee(nobody()))));
		assertFalse(new EmployeeEmergencyCallDAO().update(with(new TblEmployeeEmergencyCall(), c -> c.setId(NO_ROW))));
		assertFalse(new EmployeeLanguageDAO().insert(with(new TblEmployeeLanguage(), l -> l.setTblEmployee(nobody()))));
		assertFalse(new EmployeeLanguageDAO().update(with(new TblEmployeeLanguage(), l -> l.setId(NO_ROW))));
		assertFalse(new EmployeeProjectsDAO().insert(with(new TblEmployeeProjects(), p -> p.setTblEmployee(nobody()))));
		assertFalse(new EmployeeProjectsDAO().update(with(new TblEmployeeProjects(), p -> p.setId(NO_ROW))));
		assertFalse(new EmployeeTechnicalskillsDAO().insert(with(new TblEmployeeTechnicalskills(), s -> s.setTblEmployee(nobody()))));
		assertFalse(new EmployeeTechnicalskillsDAO().update(with(new TblEmployeeTechnicalskills(), s -> s.setId(NO_ROW))));
		assertFalse(new EmployeeTrainingsDAO().insert(with(new TblEmployeeTrainings(), t -> t.setTblEmployee(nobody()))));
		assertFalse(new EmployeeTrainingsDAO().update(with(new TblEmployeeTrainings(), t -> t.setId(NO_ROW))));
		assertFalse(new EmployeeWorkExperienceDAO().insert(with(new TblEmployeeWorkexpreience(), w -> w.setTblEmployee(nobody()))));
		assertFalse(new EmployeeWorkExperienceDAO().update(with(new TblEmployeeWorkexpreience(), w -> w.setId(NO_ROW))));
	}

	/** Inserts of a row whose employee, user, type or competence does not exist or whose title is too long; updates and deletes of an id that no row has. */
	@Test
	public void pemWritesThatFailReturnFalse() {
		// The pem DAOs get an insert, an update of NO_ROW and, for every DAO but PesDAO,
		// PesEvalTypeDefDAO and PesEvaluationPersonDAO, a delete of NO_ROW.
		assertFalse(new PesDAO().insert(with(new TblPes(), p -> p.setTblEmployeeByEmployeeid(nobody()))));
		assertFalse(new PesDAO().update(with(new TblPes(), p -> p.setId(NO_ROW))));
		assertFalse(new PesAimDAO().insert(with(new TblPesAim(), a -> a.setTblEmployeeByEmployeeId(nobody()))));
		assertFalse(new PesAimDAO().update(with(new TblPesAim(), a -> a.setId(NO_ROW))));
		assertFalse(new PesAimDAO().delete(with(new TblPesAim(), a -> a.setId(NO_ROW))));
		// Competences have no employee field set here; the insert is broken through its created-by
		// user instead, id -1.
		assertFalse(new PesCompDAO().insert(with(new TblPesComp(), c -> c.setTblApplUserByCreatedBy(user(NO_ROW)))));
		assertFalse(new PesCompDAO().update(with(new TblPesComp(), c -> c.setId(NO_ROW))));
		assertFalse(new PesCompDAO().delete(with(new TblPesComp(), c -> c.setId(NO_ROW))));
		assertFalse(new PesEmployeeCompDAO().insert(with(new TblPesEmployeeComp(), c -> c.setTblEmployee(nobody()))));
		assertFalse(new PesEmployeeCompDAO().update(with(new TblPesEmployeeComp(), c -> c.setId(NO_ROW))));
		assertFalse(new PesEmployeeCompDAO().delete(with(new TblPesEmployeeComp(), c -> c.setId(NO_ROW))));
		assertFalse(new PesEmployeeRespDAO().insert(with(new TblPesEmployeeResp(), r -> r.setTblEmployee(nobody()))));
		assertFalse(new PesEmployeeRespDAO().update(with(new TblPesEmployeeResp(), r -> r.setId(NO_ROW))));
		assertFalse(new PesEmployeeRespDAO().delete(with(new TblPesEmployeeResp(), r -> r.setId(NO_ROW))));
		// The type definition is broken through its evaluation type, a type whose id is NO_ROW.
		assertFalse(new PesEvalTypeDefDAO().insert(with(new TblPesEvalTypeDef(),
				d -> d.setTblPesEvaluationType(with(new TblPesEvaluationType(), t -> t.setId(NO_ROW))))));
		assertFalse(new PesEvalTypeDefDAO().update(with(new TblPesEvalTypeDef(), d -> d.setId(NO_ROW))));
		assertFalse(new PesEvaluationFormDAO().insert(with(new TblPesEvaluationForm(), f -> f.setTblEmployee(nobody()))));
		assertFalse(new PesEvaluationFormDAO().update(with(new TblPesEvaluationForm(), f -> f.setId(NO_ROW))));
		assertFalse(new PesEvaluationFormDAO().delete(with(new TblPesEvaluationForm(), f -> f.setId(NO_ROW))));
		assertFalse(new PesEvaluationPersonDAO().insert(with(new TblPesEvaluationPerson(), p -> p.setTblEmployee(nobody()))));
		assertFalse(new PesEvaluationPersonDAO().update(with(new TblPesEvaluationPerson(), p -> p.setId(NO_ROW))));
		// Evaluation types get a 256-character title as their only field, the too-long title the
		// test expects to be refused.
		assertFalse(new PesEvaluationTypeDAO().insert(with(new TblPesEvaluationType(), t -> t.setTitle("x".repeat(256)))));
		assertFalse(new PesEvaluationTypeDAO().update(with(new TblPesEvaluationType(), t -> t.setId(NO_ROW))));
		assertFalse(new PesEvaluationTypeDAO().delete(with(new TblPesEvaluationType(), t -> t.setId(NO_ROW))));
		assertFalse(new PesManCompDAO().insert(with(new TblPesManComp(), c -> c.setTblEmployee(nobody()))));
		assertFalse(new PesManCompDAO().update(with(new TblPesManComp(), c -> c.setId(NO_ROW))));
		assertFalse(new PesManCompDAO().delete(with(new TblPesManComp(), c -> c.setId(NO_ROW))));
		assertFalse(new PesManRespDAO().insert(with(new TblPesManResp(), r -> r.setTblEmployee(nobody()))));
		assertFalse(new PesManRespDAO().update(with(new TblPesManResp(), r -> r.setId(NO_ROW))));
		assertFalse(new PesManRespDAO().delete(with(new TblPesManResp(), r -> r.setId(NO_ROW))));
		// Position competences and position responsibilities are broken through their parent, a
		// competence or responsibility whose id is NO_ROW.
		assertFalse(new PesPosCompDAO().insert(with(new TblPesPosComp(), c -> c.setTblPesComp(with(new TblPesComp(), p -> p.setId(NO_ROW))))));
		assertFalse(new PesPosCompDAO().update(with(new TblPesPosComp(), c -> c.setId(NO_ROW))));
		assertFalse(new PesPosCompDAO().delete(with(new TblPesPosComp(), c -> c.setId(NO_ROW))));
		assertFalse(new PesPosRespDAO().insert(with(new TblPesPosResp(), r -> r.setTblPesResp(with(new TblPesResp(), p -> p.setId(NO_ROW))))));
		assertFalse(new PesPosRespDAO().update(with(new TblPesPosResp(), r -> r.setId(NO_ROW))));
		assertFalse(new PesPosRespDAO().delete(with(new TblPesPosResp(), r -> r.setId(NO_ROW))));
		// Project aims and responsibilities, like competences, fail on the created-by user.
		assertFalse(new PesProjectAimDAO().insert(with(new TblPesProjectAim(), a -> a.setTblApplUserByCreatedBy(user(NO_ROW)))));
		assertFalse(new PesProjectAimDAO().update(with(new TblPesProjectAim(), a -> a.setId(NO_ROW))));
		assertFalse(new PesProjectAimDAO().delete(with(new TblPesProjectAim(), a -> a.setId(NO_ROW))));
		assertFalse(new PesRespDAO().insert(with(new TblPesResp(), r -> r.setTblApplUserByCreatedBy(user(NO_ROW)))));
		assertFalse(new PesRespDAO().update(with(new TblPesResp(), r -> r.setId(NO_ROW))));
		assertFalse(new PesRespDAO().delete(with(new TblPesResp(), r -> r.setId(NO_ROW))));
	}

	/** A search with the modifying user (or the position's responsibility) set finds just those rows: the rows made here for the inactive 40001 by its own user 6, and a P31 position row made here, found with only rows of its user and responsibility. */
	@Test
	public void searchByModifyingUser() {
		// Three rows to search for: a competence and a responsibility of 40001 modified by user 6,
		// and a row for position P31 with responsibility 3 modified by user 1.
		TblPesEmployeeComp comp = with(new TblPesEmployeeComp(), c -> { c.setTblEmployee(employee("40001")); c.setTblApplUserByModifiedBy(user(6L)); });
		TblPesEmployeeResp resp = with(new TblPesEmployeeResp(), r -> { r.setTblEmployee(employee("40001")); r.setTblApplUserByModifiedBy(user(6L)); });
		TblPesPosResp link = with(new TblPesPosResp(), r -> { r.setTblEmployee(employee("P31")); r.setTblPesResp(with(new TblPesResp(), p -> p.setId(3L))); r.setTblApplUserByModifiedBy(user(1L)); });
		// Insert return values are not checked; the test relies on insert storing each generated
		// id back into its object, since getId is read from these objects below and by the
		// deletes.
		new PesEmployeeCompDAO().insert(comp);
		new PesEmployeeRespDAO().insert(resp);
		new PesPosRespDAO().insert(link);
		try {
			// The probe has only the modifying user set, so the search filters on that field
			// alone; comp must be the only row user 6 modified, so the result must be exactly its
			// id.
			TblPesEmployeeComp compByUser = with(new TblPesEmployeeComp(), c -> c.setTblApplUserByModifiedBy(user(6L)));
			assertEquals(List.of(comp.getId()), ids(new PesEmployeeCompDAO().find(compByUser, 0, 0, "id", true), TblPesEmployeeComp::getId));
			// Adding List.of("40001") to the same probe must still give that single row.
			assertEquals(List.of(comp.getId()), ids(new PesEmployeeCompDAO().findByCriteria(compByUser, List.of("40001"), 0, 0, "id", true), TblPesEmployeeComp::getId));
			TblPesEmployeeResp respByUser = with(new TblPesEmployeeResp(), r -> r.setTblApplUserByModifiedBy(user(6L)));
			assertEquals(List.of(resp.getId()), ids(new PesEmployeeRespDAO().find(respByUser, 0, 0, "id", true), TblPesEmployeeResp::getId));
			assertEquals(List.of(resp.getId()), ids(new PesEmployeeRespDAO().findByCriteria(respByUser, List.of("40001"), 0, 0, "id", true), TblPesEmployeeResp::getId));
			// P31 may have seeded rows with user 1 too, so only membership of the new row is
			// checked, not an exact list.
			List<TblPesPosResp> byUser = new PesPosRespDAO().findByCriteria(
					with(new TblPesPosResp(), r -> r.setTblApplUserByModifiedBy(user(1L))), List.of("P31"), 0, 0, "id", true);
			assertTrue(ids(byUser, TblPesPosResp::getId).contains(link.getId()));
			// Collapsing the users of all returned rows into a set and comparing with {1} checks
			// that every row found was modified by user 1, however many there are.
			assertEquals(Set.of(1L), Set.copyOf(ids(byUser, r -> r.getTblApplUserByModifiedBy().getId())));
			// Same check through the responsibility: a probe holding only responsibility 3 must
			// return rows that all carry responsibility 3.
			List<TblPesPosResp> byResp = new PesPosRespDAO().findByCriteria(
					with(new TblPesPosResp(), r -> r.setTblPesResp(with(new TblPesResp(), p -> p.setId(3L)))), List.of("P31"), 0, 0, "id", true);
			assertTrue(ids(byResp, TblPesPosResp::getId).contains(link.getId()));
			assertEquals(Set.of(3L), Set.copyOf(ids(byResp, r -> r.getTblPesResp().getId())));
		} finally {
			// The deletes run even when an assertion fails, so a rerun starts with the same rows.
			new PesEmployeeCompDAO().delete(comp);
			new PesEmployeeRespDAO().delete(resp);
			new PesPosRespDAO().delete(link);
		}
	}
}
