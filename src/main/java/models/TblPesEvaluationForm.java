/*
 * Holds one evaluation form bound to a TblPes and a TblEmployee, with a leadership profile and a
 * form type stored as Strings. It keeps two collections: the TblPesEvaluationPerson entries and
 * the TblPesEvalTypeDef entries, each of which has its own field pointing back to a form. Both
 * sets default to empty HashSets, so code using the no-argument or four-argument constructor can
 * add to them at once. Nothing here keeps the back-references in step with the sets.
 */
package models;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class TblPesEvaluationForm  implements Serializable {


     private Long id;
     private TblPes tblPes;
     private TblEmployee tblEmployee;
     private String leadershipProfile;
     private String evaluationFormType;
     /**
      * Neither element class shown overrides equals or hashCode, so membership is by object
      * identity: two distinct instances with the same id are both stored.
      */
     private Set<TblPesEvaluationPerson> tblPesEvaluationPersons = new HashSet<TblPesEvaluationPerson>(0);
     private Set<TblPesEvalTypeDef> tblPesEvalTypeDefs = new HashSet<TblPesEvalTypeDef>(0);

    public TblPesEvaluationForm() {
    }

	
    /**
     * Both collections keep their empty defaults.
     */
    public TblPesEvaluationForm(TblPes tblPes, TblEmployee tblEmployee, String leadershipProfile, String evaluationFormType) {
        this.tblPes = tblPes;
        this.tblEmployee = tblEmployee;
        this.leadershipProfile = leadershipProfile;
        this.evaluationFormType = evaluationFormType;
    }
    /**
     * Stores both sets as given; a null argument replaces the empty default, and the matching
     * getter then returns null.
     */
    public TblPesEvaluationForm(TblPes tblPes, TblEmployee tblEmployee, String leadershipProfile, String evaluationFormType, Set<TblPesEvaluationPerson> tblPesEvaluationPersons, Set<TblPesEvalTypeDef> tblPesEvalTypeDefs) {
       this.tblPes = tblPes;
       this.tblEmployee = tblEmployee;
       this.leadershipProfile = leadershipProfile;
       this.evaluationFormType = evaluationFormType;
       this.tblPesEvaluationPersons = tblPesEvaluationPersons;
       this.tblPesEvalTypeDefs = tblPesEvalTypeDefs;
    }
   
    public Long getId() {
        return this.id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    public TblPes getTblPes() {
        return this.tblPes;
    }
    
    public void setTblPes(TblPes tblPes) {
        this.tblPes = tblPes;
    }
    public TblEmployee getTblEmployee() {
        return this.tblEmployee;
    }
    
    public void setTblEmployee(TblEmployee tblEmployee) {
        this.tblEmployee = tblEmployee;
    }
    public String getLeadershipProfile() {
        return this.leadershipProfile;
    }
    
    public void setLeadershipProfile(String leadershipProfile) {
        this.leadershipProfile = leadershipProfile;
    }
    public String getEvaluationFormType() {
        return this.evaluationFormType;
    }
    
    public void setEvaluationFormType(String evaluationFormType) {
        this.evaluationFormType = evaluationFormType;
    }
    /**
     * Returns the live set, not a copy.
     */
    public Set<TblPesEvaluationPerson> getTblPesEvaluationPersons() {
        return this.tblPesEvaluationPersons;
    }
    
    public void setTblPesEvaluationPersons(Set<TblPesEvaluationPerson> tblPesEvaluationPersons) {
        this.tblPesEvaluationPersons = tblPesEvaluationPersons;
    }
    public Set<TblPesEvalTypeDef> getTblPesEvalTypeDefs() {
        return this.tblPesEvalTypeDefs;
    }
    
    public void setTblPesEvalTypeDefs(Set<TblPesEvalTypeDef> tblPesEvalTypeDefs) {
        this.tblPesEvalTypeDefs = tblPesEvalTypeDefs;
    }




}
