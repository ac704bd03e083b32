/*
 * Serializable bean holding one file attached to an employee: file name, identifiers, content
 * type, notes, the raw bytes and a confirmation flag, all as plain get/set pairs.
 */
package models;

public class TblEmployeeAttachment implements java.io.Serializable {

	private Long id;
	private TblEmployee tblEmployee;
	private String fileName;
	private String fileId;
	private String typeId;
	private String contentType;
	private String notes;
	/**
	 * The setter stores the caller's array and the getter returns that same array, so writing into
	 * it changes the attachment's content.
	 */
	private byte[] document;
	/**
	 * Boolean wrapper: null until set, which is distinct from false.
	 */
	private Boolean confirmation;

	public TblEmployeeAttachment() {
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

	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileId() {
		return this.fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getTypeId() {
		return this.typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getContentType() {
		return this.contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getNotes() {
		return this.notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public byte[] getDocument() {
		return this.document;
	}

	public void setDocument(byte[] document) {
		this.document = document;
	}

	/**
	 * Returns the wrapper; unboxing a null value throws NullPointerException.
	 */
	public Boolean isConfirmation() {
		return this.confirmation;
	}

	public void setConfirmation(Boolean confirmation) {
		this.confirmation = confirmation;
	}

}
