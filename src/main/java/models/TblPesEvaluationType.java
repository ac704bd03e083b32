/*
 * Describes an evaluation type by title, descripion, sequence and evaluation form type, all stored
 * as Strings. It keeps the set of TblPesEvalTypeDef entries that refer to it. The two constructors
 * fill different fields: the three-argument one skips descripion, and the four-argument one skips
 * evaluationFormType.
 */
package models;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class TblPesEvaluationType  implements Serializable {


     private Long id;
     private String title;
     private String descripion;
     private String sequence;
     private String evaluationFormType;
     /**
      * Empty by default, so the getter returns a set even when no definitions were supplied.
      */
     private Set<TblPesEvalTypeDef> tblPesEvalTypeDefs = new HashSet<TblPesEvalTypeDef>(0);

    public TblPesEvaluationType() {
    }

	
    /**
     * descripion stays null and the definitions set stays at its empty default.
     */
    public TblPesEvaluationType(String title, String sequence, String evaluationFormType) {
        this.title = title;
        this.sequence = sequence;
        this.evaluationFormType = evaluationFormType;
    }
    /**
     * evaluationFormType stays null. The given set replaces the default, so passing null makes
     * getTblPesEvalTypeDefs return null.
     */
    public TblPesEvaluationType(String title, String descripion, String sequence, Set<TblPesEvalTypeDef> tblPesEvalTypeDefs) {
       this.title = title;
       this.descripion = descripion;
       this.sequence = sequence;
       this.tblPesEvalTypeDefs = tblPesEvalTypeDefs;
    }
   
    public Long getId() {
        return this.id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    public String getTitle() {
        return this.title;
    }
    
    public void setTitle(String title) {
        this.title = title;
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
    public String getEvaluationFormType() {
        return this.evaluationFormType;
    }
    
    public void setEvaluationFormType(String evaluationFormType) {
        this.evaluationFormType = evaluationFormType;
    }
    /**
     * Returns the live set, so changes through the result show up in this object.
     */
    public Set<TblPesEvalTypeDef> getTblPesEvalTypeDefs() {
        return this.tblPesEvalTypeDefs;
    }
    
    public void setTblPesEvalTypeDefs(Set<TblPesEvalTypeDef> tblPesEvalTypeDefs) {
        this.tblPesEvalTypeDefs = tblPesEvalTypeDefs;
    }




}
