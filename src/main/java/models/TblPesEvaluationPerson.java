/*
 * Records one evaluation text given for a TblEmployee against a single TblPesEvalTypeDef on a
 * TblPesEvaluationForm. It holds only references and a String, with no collections. It is the
 * element type of the person sets kept by both the form and the type definition.
 */
package models;

import java.io.Serializable;

public class TblPesEvaluationPerson  implements Serializable {


     private Long id;
     private TblEmployee tblEmployee;
     private TblPesEvalTypeDef tblPesEvalTypeDef;
     private TblPesEvaluationForm tblPesEvaluationForm;
     /**
      * Free text; no length or format check is made on it here.
      */
     private String evaluation;

    public TblPesEvaluationPerson() {
    }

	
    /**
     * Sets every field except id. The form and type definition passed in do not get this entry
     * added to their own sets; callers must do that separately.
     */
    public TblPesEvaluationPerson(TblEmployee tblEmployee, TblPesEvalTypeDef tblPesEvalTypeDef, TblPesEvaluationForm tblPesEvaluationForm, String evaluation) {
        this.tblEmployee = tblEmployee;
        this.tblPesEvalTypeDef = tblPesEvalTypeDef;
        this.tblPesEvaluationForm = tblPesEvaluationForm;
        this.evaluation = evaluation;
    }
   
    public Long getId() {
        return this.id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    public TblEmployee getTblEmployee() {
        return this.tblEmployee;
    }
    
    public void setTblEmployee(TblEmployee tblEmployee) {
        this.tblEmployee = tblEmployee;
    }
    public TblPesEvalTypeDef getTblPesEvalTypeDef() {
        return this.tblPesEvalTypeDef;
    }
    
    public void setTblPesEvalTypeDef(TblPesEvalTypeDef tblPesEvalTypeDef) {
        this.tblPesEvalTypeDef = tblPesEvalTypeDef;
    }
    public TblPesEvaluationForm getTblPesEvaluationForm() {
        return this.tblPesEvaluationForm;
    }
    
    public void setTblPesEvaluationForm(TblPesEvaluationForm tblPesEvaluationForm) {
        this.tblPesEvaluationForm = tblPesEvaluationForm;
    }
    public String getEvaluation() {
        return this.evaluation;
    }
    
    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }




}
