/*
 * Represents one criterion entry that links a TblPesEvaluationType to a TblPesEvaluationForm,
 * carrying a criteria id, a descripion text and a sequence, all as Strings. It also keeps the set
 * of TblPesEvaluationPerson entries attached to it. TblPesEvaluationForm and TblPesEvaluationType
 * each hold a set of this type, and TblPesEvaluationPerson points back to it. No setter here
 * updates the other side of any of those links, so callers must set both ends themselves.
 */
package models;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class TblPesEvalTypeDef  implements Serializable {


     private Long id;
     private TblPesEvaluationType tblPesEvaluationType;
     private TblPesEvaluationForm tblPesEvaluationForm;
     private String criteriaId;
     private String descripion;
     /**
      * Kept as a String, so any textual comparison puts "10" before "9".
      */
     private String sequence;
     /**
      * Starts as an empty HashSet, so beans built by the no-argument or five-argument constructor
      * return an empty set, not null. Elements use Object equality here, so two separate person
      * instances with the same id are both kept.
      */
     private Set<TblPesEvaluationPerson> tblPesEvaluationPersons = new HashSet<TblPesEvaluationPerson>(0);

    public TblPesEvalTypeDef() {
    }

	
    /**
     * Leaves the persons set at its empty default.
     */
    public TblPesEvalTypeDef(TblPesEvaluationType tblPesEvaluationType, TblPesEvaluationForm tblPesEvaluationForm, String criteriaId, String descripion, String sequence) {
        this.tblPesEvaluationType = tblPesEvaluationType;
        this.tblPesEvaluationForm = tblPesEvaluationForm;
        this.criteriaId = criteriaId;
        this.descripion = descripion;
        this.sequence = sequence;
    }
    /**
     * Replaces the default set with the one passed in; passing null makes
     * getTblPesEvaluationPersons return null.
     */
    public TblPesEvalTypeDef(TblPesEvaluationType tblPesEvaluationType, TblPesEvaluationForm tblPesEvaluationForm, String criteriaId, String descripion, String sequence, Set<TblPesEvaluationPerson> tblPesEvaluationPersons) {
       this.tblPesEvaluationType = tblPesEvaluationType;
       this.tblPesEvaluationForm = tblPesEvaluationForm;
       this.criteriaId = criteriaId;
       this.descripion = descripion;
       this.sequence = sequence;
       this.tblPesEvaluationPersons = tblPesEvaluationPersons;
    }
   
    public Long getId() {
        return this.id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    public TblPesEvaluationType getTblPesEvaluationType() {
        return this.tblPesEvaluationType;
    }
    
    public void setTblPesEvaluationType(TblPesEvaluationType tblPesEvaluationType) {
        this.tblPesEvaluationType = tblPesEvaluationType;
    }
    public TblPesEvaluationForm getTblPesEvaluationForm() {
        return this.tblPesEvaluationForm;
    }
    
    public void setTblPesEvaluationForm(TblPesEvaluationForm tblPesEvaluationForm) {
        this.tblPesEvaluationForm = tblPesEvaluationForm;
    }
    public String getCriteriaId() {
        return this.criteriaId;
    }
    
    public void setCriteriaId(String criteriaId) {
        this.criteriaId = criteriaId;
    }
    public String getDescripion() {
        return this.descripion;
    }
    
    public void setDescripion(String descripion) {
        this.descripion = descripion;
    }
    public String getSequence() {
        return this.sequence;
    }
    
    public void setSequence(String sequence) {
        this.sequence = sequence;
    }
    /**
     * Returns the live set, so adding to or removing from the result changes this object directly.
     */
    public Set<TblPesEvaluationPerson> getTblPesEvaluationPersons() {
        return this.tblPesEvaluationPersons;
    }
    
    /**
     * Stores the caller's set as given, so later changes through either reference are seen by
     * both.
     */
    public void setTblPesEvaluationPersons(Set<TblPesEvaluationPerson> tblPesEvaluationPersons) {
        this.tblPesEvaluationPersons = tblPesEvaluationPersons;
    }




}
