/*
 * Holds one language entry for an employee as a serializable bean: a link to the owning
 * TblEmployee, string ids for the language and for the written, speaking and reading levels, and
 * two Boolean flags. Objects are built either empty or with every field except id, then read and
 * changed only through getters and setters, and no method checks or derives a value.
 */
package models;

import java.io.Serializable;

public class TblEmployeeLanguage implements Serializable {

    /**
     * Left null by both constructors; only setId assigns it.
     */
    private Long id;
    private TblEmployee tblEmployee;
    private String languageid;
    private String writtenLevelId;
    private String speakingLevelId;
    private String readingLevelId;
    /**
     * These are wrapper Booleans, so after the empty constructor isNativeLang and isConfirmation
     * return null, and unboxing that into a boolean throws NullPointerException.
     */
    private Boolean nativeLang;
    private Boolean confirmation;

    public TblEmployeeLanguage() {
    }

    /**
     * Takes every field except id, in declaration order; the three level ids are all String, so
     * swapped arguments compile without any error.
     */
    public TblEmployeeLanguage(TblEmployee tblEmployee, String languageid, String writtenLevelId, String speakingLevelId, String readingLevelId, Boolean nativeLang, Boolean confirmation) {
        this.tblEmployee = tblEmployee;
        this.languageid = languageid;
        this.writtenLevelId = writtenLevelId;
        this.speakingLevelId = speakingLevelId;
        this.readingLevelId = readingLevelId;
        this.nativeLang = nativeLang;
        this.confirmation = confirmation;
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

    public String getLanguageid() {
        return this.languageid;
    }

    public void setLanguageid(String languageid) {
        this.languageid = languageid;
    }

    public String getWrittenLevelId() {
        return this.writtenLevelId;
    }

    public void setWrittenLevelId(String writtenLevelId) {
        this.writtenLevelId = writtenLevelId;
    }

    public String getSpeakingLevelId() {
        return this.speakingLevelId;
    }

    public void setSpeakingLevelId(String speakingLevelId) {
        this.speakingLevelId = speakingLevelId;
    }

    public String getReadingLevelId() {
        return this.readingLevelId;
    }

    public void setReadingLevelId(String readingLevelId) {
        this.readingLevelId = readingLevelId;
    }

    public Boolean isNativeLang() {
        return this.nativeLang;
    }

    public void setNativeLang(Boolean nativeLang) {
        this.nativeLang = nativeLang;
    }

    public Boolean isConfirmation() {
        return this.confirmation;
    }

    public void setConfirmation(Boolean confirmation) {
        this.confirmation = confirmation;
    }

}
