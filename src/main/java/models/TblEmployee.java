/*
 * Holds one employee record as a mutable, serializable bean. It keeps scalar personal, contact,
 * job and status fields, two references to the application users recorded as creator and modifier,
 * and twenty-three sets of related objects such as cost centers, emergency contacts, evaluations
 * and aims. Callers build it empty, from five core fields, or from every field at once, then read
 * and replace values through one getter and setter pair per field. No method validates, copies or
 * derives anything: every getter returns the stored reference and every setter overwrites it, so
 * keeping fields and related objects consistent is left to the caller.
 */
package models;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Declares no equals or hashCode and extends Object directly, so two instances with the same
 * employeeid are distinct objects, and any HashSet holding employees compares them by identity.
 */
public class TblEmployee implements java.io.Serializable {

	/**
	 * String key of the employee; nothing here generates or checks it, and it stays null after the
	 * no-argument constructor until setEmployeeid is called.
	 */
	private String employeeid;
	/**
	 * Two separate references of the same user type, one per role; only the full constructor or
	 * the setters fill them, and nothing ties them to createdate or modifydate.
	 */
	private TblApplUser tblApplUserByModifiedby;
	private TblApplUser tblApplUserByCreatedby;
	private String name;
	private String surname;
	/**
	 * Raw image bytes kept exactly as given; getPhoto hands out this same array, so a caller
	 * writing into it changes the stored photo.
	 */
	private byte[] photo;
	/**
	 * Fields ending in id, such as genderid, bloodtypeid and positionid, hold plain String codes
	 * rather than references to other objects, so no lookup or check against a code list happens
	 * in this class.
	 */
	private String genderid;
	private String nationality;
	private String bloodtypeid;
	private Date birthdate;
	private String maritalstatusid;
	private String drivinglicenceid;
	private String email;
	private String phone;
	private String cellphone;
	private String housephone;
	private String positionid;
	private String departmentid;
	/**
	 * Stored as a String code, not a TblEmployee reference, so nothing in this class keeps it in
	 * step with the manager-side sets further down.
	 */
	private String supervisorid;
	private String identityno;
	private String sskno;
	private String contracttype;
	private Date siemensentrance;
	private Date startdate;
	private String militaryserviceid;
	private Date militaryservicedate;
	private String location;
	private String officeseat;
	/**
	 * Boolean wrappers rather than primitives, so each can be null as well as true or false;
	 * callers that unbox them must handle null first.
	 */
	private Boolean arbisrecord;
	private Boolean confirmation;
	/**
	 * Audit timestamps this class never sets by itself; callers must assign them, along with the
	 * creator and modifier references.
	 */
	private Date createdate;
	private Date modifydate;
	/**
	 * Each set starts as an empty HashSet with initial capacity 0. As a result, the no-argument
	 * and five-argument constructors give getters a usable empty set instead of null. The full
	 * constructor and the setters replace these with whatever is passed, null included.
	 */
	private Set<TblPesPosComp> tblPesPosComps = new HashSet<TblPesPosComp>(0);
	private Set<TblPesManComp> tblPesManComps = new HashSet<TblPesManComp>(0);
	private Set<TblEmployeeCostCenter> tblEmployeeCostCenters = new HashSet<TblEmployeeCostCenter>(0);
	private Set<TblPesEvaluationForm> tblPesEvaluationForms = new HashSet<TblPesEvaluationForm>(0);
	private Set<TblEmployeeTrainings> tblEmployeeTrainingses = new HashSet<TblEmployeeTrainings>(0);
	private Set<TblEmployeeAttachment> tblEmployeeAttachments = new HashSet<TblEmployeeAttachment>(0);
	private Set<TblPesEmployeeResp> tblPesEmployeeResps = new HashSet<TblPesEmployeeResp>(0);
	/**
	 * There are two sets of TblPes, and likewise two of TblPesAim (tblPesAimsForManagerId and
	 * tblPesAimsForEmployeeId), told apart only by field name; nothing here checks that an object
	 * lands in the matching one.
	 */
	private Set<TblPes> tblPesesForEmployeeid = new HashSet<TblPes>(0);
	private Set<TblEmployeeEducation> tblEmployeeEducations = new HashSet<TblEmployeeEducation>(0);
	private Set<TblEmployeeTechnicalskills> tblEmployeeTechnicalskillses = new HashSet<TblEmployeeTechnicalskills>(0);
	private Set<TblPesEmployeeComp> tblPesEmployeeComps = new HashSet<TblPesEmployeeComp>(0);
	private Set<TblPesEvaluationPerson> tblPesEvaluationPersons = new HashSet<TblPesEvaluationPerson>(0);
	/**
	 * Set of application users, separate from the creator and modifier references above; one user
	 * object may sit in both places and nothing keeps them in step.
	 */
	private Set<TblApplUser> tblApplUsers = new HashSet<TblApplUser>(0);
	private Set<TblEmployeeLanguage> tblEmployeeLanguages = new HashSet<TblEmployeeLanguage>(0);
	private Set<TblEmployeeProjects> tblEmployeeProjectses = new HashSet<TblEmployeeProjects>(0);
	private Set<TblPesAim> tblPesAimsForManagerId = new HashSet<TblPesAim>(0);
	private Set<TblEmployeeCertificates> tblEmployeeCertificateses = new HashSet<TblEmployeeCertificates>(0);
	private Set<TblPes> tblPesesForManagerid = new HashSet<TblPes>(0);
	private Set<TblEmployeeEmergencyCall> tblEmployeeEmergencyCalls = new HashSet<TblEmployeeEmergencyCall>(0);
	private Set<TblPesPosResp> tblPesPosResps = new HashSet<TblPesPosResp>(0);
	private Set<TblEmployeeWorkexpreience> tblEmployeeWorkexpreiences = new HashSet<TblEmployeeWorkexpreience>(0);
	private Set<TblPesManResp> tblPesManResps = new HashSet<TblPesManResp>(0);
	private Set<TblPesAim> tblPesAimsForEmployeeId = new HashSet<TblPesAim>(0);

	/**
	 * Leaves every scalar field null and every set as its empty default; callers fill in the
	 * record through setters.
	 */
	public TblEmployee() {
	}

	/**
	 * Sets only the key, names, gender and nationality; every other scalar field stays null and
	 * all twenty-three sets keep their empty initial HashSets.
	 */
	public TblEmployee(String employeeid, String name, String surname, String genderid, String nationality) {
		this.employeeid = employeeid;
		this.name = name;
		this.surname = surname;
		this.genderid = genderid;
		this.nationality = nationality;
	}

	/**
	 * Assigns every field straight from its argument, with the sets replacing the empty defaults.
	 * Passing null for a set leaves that getter returning null. Passing one Set instance for two
	 * parameters makes both fields share it, so an add through one shows up in the other.
	 */
	public TblEmployee(String employeeid, TblApplUser tblApplUserByModifiedby, TblApplUser tblApplUserByCreatedby,
			String name, String surname, byte[] photo, String genderid, String nationality, String bloodtypeid,
			Date birthdate, String maritalstatusid, String drivinglicenceid, String email, String phone,
			String cellphone, String housephone, String positionid, String departmentid, String supervisorid,
			String identityno, String sskno, String contracttype, Date siemensentrance, Date startdate,
			String militaryserviceid, Date militaryservicedate, String location, String officeseat, Boolean arbisrecord,
			Boolean confirmation, Date createdate, Date modifydate, Set<TblPesPosComp> tblPesPosComps,
			Set<TblPesManComp> tblPesManComps, Set<TblEmployeeCostCenter> tblEmployeeCostCenters,
			Set<TblPesEvaluationForm> tblPesEvaluationForms, Set<TblEmployeeTrainings> tblEmployeeTrainingses,
			Set<TblEmployeeAttachment> tblEmployeeAttachments, Set<TblPesEmployeeResp> tblPesEmployeeResps,
			Set<TblPes> tblPesesForEmployeeid, Set<TblEmployeeEducation> tblEmployeeEducations,
			Set<TblEmployeeTechnicalskills> tblEmployeeTechnicalskillses, Set<TblPesEmployeeComp> tblPesEmployeeComps,
			Set<TblPesEvaluationPerson> tblPesEvaluationPersons, Set<TblApplUser> tblApplUsers,
			Set<TblEmployeeLanguage> tblEmployeeLanguages, Set<TblEmployeeProjects> tblEmployeeProjectses,
			Set<TblPesAim> tblPesAimsForManagerId, Set<TblEmployeeCertificates> tblEmployeeCertificateses,
			Set<TblPes> tblPesesForManagerid, Set<TblEmployeeEmergencyCall> tblEmployeeEmergencyCalls,
			Set<TblPesPosResp> tblPesPosResps, Set<TblEmployeeWorkexpreience> tblEmployeeWorkexpreiences,
			Set<TblPesManResp> tblPesManResps, Set<TblPesAim> tblPesAimsForEmployeeId) {
		this.employeeid = employeeid;
		this.tblApplUserByModifiedby = tblApplUserByModifiedby;
		this.tblApplUserByCreatedby = tblApplUserByCreatedby;
		this.name = name;
		this.surname = surname;
		this.photo = photo;
		this.genderid = genderid;
		this.nationality = nationality;
		this.bloodtypeid = bloodtypeid;
		this.birthdate = birthdate;
		this.maritalstatusid = maritalstatusid;
		this.drivinglicenceid = drivinglicenceid;
		this.email = email;
		this.phone = phone;
		this.cellphone = cellphone;
		this.housephone = housephone;
		this.positionid = positionid;
		this.departmentid = departmentid;
		this.supervisorid = supervisorid;
		this.identityno = identityno;
		this.sskno = sskno;
		this.contracttype = contracttype;
		this.siemensentrance = siemensentrance;
		this.startdate = startdate;
		this.militaryserviceid = militaryserviceid;
		this.militaryservicedate = militaryservicedate;
		this.location = location;
		this.officeseat = officeseat;
		this.arbisrecord = arbisrecord;
		this.confirmation = confirmation;
		this.createdate = createdate;
		this.modifydate = modifydate;
		this.tblPesPosComps = tblPesPosComps;
		this.tblPesManComps = tblPesManComps;
		this.tblEmployeeCostCenters = tblEmployeeCostCenters;
		this.tblPesEvaluationForms = tblPesEvaluationForms;
		this.tblEmployeeTrainingses = tblEmployeeTrainingses;
		this.tblEmployeeAttachments = tblEmployeeAttachments;
		this.tblPesEmployeeResps = tblPesEmployeeResps;
		this.tblPesesForEmployeeid = tblPesesForEmployeeid;
		this.tblEmployeeEducations = tblEmployeeEducations;
		this.tblEmployeeTechnicalskillses = tblEmployeeTechnicalskillses;
		this.tblPesEmployeeComps = tblPesEmployeeComps;
		this.tblPesEvaluationPersons = tblPesEvaluationPersons;
		this.tblApplUsers = tblApplUsers;
		this.tblEmployeeLanguages = tblEmployeeLanguages;
		this.tblEmployeeProjectses = tblEmployeeProjectses;
		this.tblPesAimsForManagerId = tblPesAimsForManagerId;
		this.tblEmployeeCertificateses = tblEmployeeCertificateses;
		this.tblPesesForManagerid = tblPesesForManagerid;
		this.tblEmployeeEmergencyCalls = tblEmployeeEmergencyCalls;
		this.tblPesPosResps = tblPesPosResps;
		this.tblEmployeeWorkexpreiences = tblEmployeeWorkexpreiences;
		this.tblPesManResps = tblPesManResps;
		this.tblPesAimsForEmployeeId = tblPesAimsForEmployeeId;
	}

	public String getEmployeeid() {
		return this.employeeid;
	}

	/**
	 * Related objects such as TblEmployeeCostCenter and TblEmployeeEmergencyCall hold this object
	 * rather than a copy of the key, so they see a changed employeeid at once.
	 */
	public void setEmployeeid(String employeeid) {
		this.employeeid = employeeid;
	}

	public TblApplUser getTblApplUserByModifiedby() {
		return this.tblApplUserByModifiedby;
	}

	/**
	 * Only swaps the reference; modifydate is not updated alongside it.
	 */
	public void setTblApplUserByModifiedby(TblApplUser tblApplUserByModifiedby) {
		this.tblApplUserByModifiedby = tblApplUserByModifiedby;
	}

	public TblApplUser getTblApplUserByCreatedby() {
		return this.tblApplUserByCreatedby;
	}

	public void setTblApplUserByCreatedby(TblApplUser tblApplUserByCreatedby) {
		this.tblApplUserByCreatedby = tblApplUserByCreatedby;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSurname() {
		return this.surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	/**
	 * Returns the stored array itself, or null when no photo was set.
	 */
	public byte[] getPhoto() {
		return this.photo;
	}

	/**
	 * Keeps the caller's array without copying, so later edits the caller makes to that array show
	 * through here.
	 */
	public void setPhoto(byte[] photo) {
		this.photo = photo;
	}

	public String getGenderid() {
		return this.genderid;
	}

	public void setGenderid(String genderid) {
		this.genderid = genderid;
	}

	public String getNationality() {
		return this.nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getBloodtypeid() {
		return this.bloodtypeid;
	}

	public void setBloodtypeid(String bloodtypeid) {
		this.bloodtypeid = bloodtypeid;
	}

	/**
	 * Returns the stored Date object itself; java.util.Date is mutable, so a caller calling
	 * setTime on the result changes this record. The same holds for every Date getter below.
	 */
	public Date getBirthdate() {
		return this.birthdate;
	}

	/**
	 * Stores the caller's Date reference as is; no range check against startdate or any other date
	 * is made.
	 */
	public void setBirthdate(Date birthdate) {
		this.birthdate = birthdate;
	}

	public String getMaritalstatusid() {
		return this.maritalstatusid;
	}

	public void setMaritalstatusid(String maritalstatusid) {
		this.maritalstatusid = maritalstatusid;
	}

	public String getDrivinglicenceid() {
		return this.drivinglicenceid;
	}

	public void setDrivinglicenceid(String drivinglicenceid) {
		this.drivinglicenceid = drivinglicenceid;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCellphone() {
		return this.cellphone;
	}

	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}

	public String getHousephone() {
		return this.housephone;
	}

	public void setHousephone(String housephone) {
		this.housephone = housephone;
	}

	public String getPositionid() {
		return this.positionid;
	}

	public void setPositionid(String positionid) {
		this.positionid = positionid;
	}

	public String getDepartmentid() {
		return this.departmentid;
	}

	public void setDepartmentid(String departmentid) {
		this.departmentid = departmentid;
	}

	public String getSupervisorid() {
		return this.supervisorid;
	}

	/**
	 * Accepts any string, including this employee's own employeeid; no check that it names an
	 * existing employee is made.
	 */
	public void setSupervisorid(String supervisorid) {
		this.supervisorid = supervisorid;
	}

	public String getIdentityno() {
		return this.identityno;
	}

	public void setIdentityno(String identityno) {
		this.identityno = identityno;
	}

	public String getSskno() {
		return this.sskno;
	}

	public void setSskno(String sskno) {
		this.sskno = sskno;
	}

	public String getContracttype() {
		return this.contracttype;
	}

	public void setContracttype(String contracttype) {
		this.contracttype = contracttype;
	}

	public Date getSiemensentrance() {
		return this.siemensentrance;
	}

	public void setSiemensentrance(Date siemensentrance) {
		this.siemensentrance = siemensentrance;
	}

	public Date getStartdate() {
		return this.startdate;
	}

	public void setStartdate(Date startdate) {
		this.startdate = startdate;
	}

	public String getMilitaryserviceid() {
		return this.militaryserviceid;
	}

	public void setMilitaryserviceid(String militaryserviceid) {
		this.militaryserviceid = militaryserviceid;
	}

	public Date getMilitaryservicedate() {
		return this.militaryservicedate;
	}

	public void setMilitaryservicedate(Date militaryservicedate) {
		this.militaryservicedate = militaryservicedate;
	}

	public String getLocation() {
		return this.location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getOfficeseat() {
		return this.officeseat;
	}

	public void setOfficeseat(String officeseat) {
		this.officeseat = officeseat;
	}

	public Boolean getArbisrecord() {
		return this.arbisrecord;
	}

	/**
	 * A null argument is stored as null, which is distinct from false for anyone reading it back.
	 */
	public void setArbisrecord(Boolean arbisrecord) {
		this.arbisrecord = arbisrecord;
	}

	public Boolean getConfirmation() {
		return this.confirmation;
	}

	public void setConfirmation(Boolean confirmation) {
		this.confirmation = confirmation;
	}

	public Date getCreatedate() {
		return this.createdate;
	}

	/**
	 * Plain assignment; nothing stops createdate from being later than modifydate.
	 */
	public void setCreatedate(Date createdate) {
		this.createdate = createdate;
	}

	public Date getModifydate() {
		return this.modifydate;
	}

	public void setModifydate(Date modifydate) {
		this.modifydate = modifydate;
	}

	/**
	 * Returns the live set, not a copy, so adding or removing through the result changes this
	 * employee's contents directly. The same holds for every set getter below.
	 */
	public Set<TblPesPosComp> getTblPesPosComps() {
		return this.tblPesPosComps;
	}

	/**
	 * Replaces the whole set reference. The previous set object is dropped from this employee but
	 * not cleared, so anything else still holding it keeps its elements.
	 */
	public void setTblPesPosComps(Set<TblPesPosComp> tblPesPosComps) {
		this.tblPesPosComps = tblPesPosComps;
	}

	public Set<TblPesManComp> getTblPesManComps() {
		return this.tblPesManComps;
	}

	public void setTblPesManComps(Set<TblPesManComp> tblPesManComps) {
		this.tblPesManComps = tblPesManComps;
	}

	/**
	 * Each element points back to its employee through its own tblEmployee field. Adding one here
	 * does not set that back-reference, so callers must also call setTblEmployee on the element.
	 */
	public Set<TblEmployeeCostCenter> getTblEmployeeCostCenters() {
		return this.tblEmployeeCostCenters;
	}

	public void setTblEmployeeCostCenters(Set<TblEmployeeCostCenter> tblEmployeeCostCenters) {
		this.tblEmployeeCostCenters = tblEmployeeCostCenters;
	}

	public Set<TblPesEvaluationForm> getTblPesEvaluationForms() {
		return this.tblPesEvaluationForms;
	}

	public void setTblPesEvaluationForms(Set<TblPesEvaluationForm> tblPesEvaluationForms) {
		this.tblPesEvaluationForms = tblPesEvaluationForms;
	}

	public Set<TblEmployeeTrainings> getTblEmployeeTrainingses() {
		return this.tblEmployeeTrainingses;
	}

	public void setTblEmployeeTrainingses(Set<TblEmployeeTrainings> tblEmployeeTrainingses) {
		this.tblEmployeeTrainingses = tblEmployeeTrainingses;
	}

	public Set<TblEmployeeAttachment> getTblEmployeeAttachments() {
		return this.tblEmployeeAttachments;
	}

	public void setTblEmployeeAttachments(Set<TblEmployeeAttachment> tblEmployeeAttachments) {
		this.tblEmployeeAttachments = tblEmployeeAttachments;
	}

	public Set<TblPesEmployeeResp> getTblPesEmployeeResps() {
		return this.tblPesEmployeeResps;
	}

	public void setTblPesEmployeeResps(Set<TblPesEmployeeResp> tblPesEmployeeResps) {
		this.tblPesEmployeeResps = tblPesEmployeeResps;
	}

	public Set<TblPes> getTblPesesForEmployeeid() {
		return this.tblPesesForEmployeeid;
	}

	public void setTblPesesForEmployeeid(Set<TblPes> tblPesesForEmployeeid) {
		this.tblPesesForEmployeeid = tblPesesForEmployeeid;
	}

	public Set<TblEmployeeEducation> getTblEmployeeEducations() {
		return this.tblEmployeeEducations;
	}

	public void setTblEmployeeEducations(Set<TblEmployeeEducation> tblEmployeeEducations) {
		this.tblEmployeeEducations = tblEmployeeEducations;
	}

	public Set<TblEmployeeTechnicalskills> getTblEmployeeTechnicalskillses() {
		return this.tblEmployeeTechnicalskillses;
	}

	public void setTblEmployeeTechnicalskillses(Set<TblEmployeeTechnicalskills> tblEmployeeTechnicalskillses) {
		this.tblEmployeeTechnicalskillses = tblEmployeeTechnicalskillses;
	}

	public Set<TblPesEmployeeComp> getTblPesEmployeeComps() {
		return this.tblPesEmployeeComps;
	}

	public void setTblPesEmployeeComps(Set<TblPesEmployeeComp> tblPesEmployeeComps) {
		this.tblPesEmployeeComps = tblPesEmployeeComps;
	}

	public Set<TblPesEvaluationPerson> getTblPesEvaluationPersons() {
		return this.tblPesEvaluationPersons;
	}

	public void setTblPesEvaluationPersons(Set<TblPesEvaluationPerson> tblPesEvaluationPersons) {
		this.tblPesEvaluationPersons = tblPesEvaluationPersons;
	}

	public Set<TblApplUser> getTblApplUsers() {
		return this.tblApplUsers;
	}

	public void setTblApplUsers(Set<TblApplUser> tblApplUsers) {
		this.tblApplUsers = tblApplUsers;
	}

	public Set<TblEmployeeLanguage> getTblEmployeeLanguages() {
		return this.tblEmployeeLanguages;
	}

	public void setTblEmployeeLanguages(Set<TblEmployeeLanguage> tblEmployeeLanguages) {
		this.tblEmployeeLanguages = tblEmployeeLanguages;
	}

	public Set<TblEmployeeProjects> getTblEmployeeProjectses() {
		return this.tblEmployeeProjectses;
	}

	public void setTblEmployeeProjectses(Set<TblEmployeeProjects> tblEmployeeProjectses) {
		this.tblEmployeeProjectses = tblEmployeeProjectses;
	}

	public Set<TblPesAim> getTblPesAimsForManagerId() {
		return this.tblPesAimsForManagerId;
	}

	public void setTblPesAimsForManagerId(Set<TblPesAim> tblPesAimsForManagerId) {
		this.tblPesAimsForManagerId = tblPesAimsForManagerId;
	}

	public Set<TblEmployeeCertificates> getTblEmployeeCertificateses() {
		return this.tblEmployeeCertificateses;
	}

	public void setTblEmployeeCertificateses(Set<TblEmployeeCertificates> tblEmployeeCertificateses) {
		this.tblEmployeeCertificateses = tblEmployeeCertificateses;
	}

	/**
	 * Separate from getTblPesesForEmployeeid even though both return TblPes sets; callers pick the
	 * set by field name, since the element type does not distinguish them.
	 */
	public Set<TblPes> getTblPesesForManagerid() {
		return this.tblPesesForManagerid;
	}

	public void setTblPesesForManagerid(Set<TblPes> tblPesesForManagerid) {
		this.tblPesesForManagerid = tblPesesForManagerid;
	}

	/**
	 * As with cost centers, adding a contact here leaves its tblEmployee field untouched; callers
	 * set both sides.
	 */
	public Set<TblEmployeeEmergencyCall> getTblEmployeeEmergencyCalls() {
		return this.tblEmployeeEmergencyCalls;
	}

	public void setTblEmployeeEmergencyCalls(Set<TblEmployeeEmergencyCall> tblEmployeeEmergencyCalls) {
		this.tblEmployeeEmergencyCalls = tblEmployeeEmergencyCalls;
	}

	public Set<TblPesPosResp> getTblPesPosResps() {
		return this.tblPesPosResps;
	}

	public void setTblPesPosResps(Set<TblPesPosResp> tblPesPosResps) {
		this.tblPesPosResps = tblPesPosResps;
	}

	public Set<TblEmployeeWorkexpreience> getTblEmployeeWorkexpreiences() {
		return this.tblEmployeeWorkexpreiences;
	}

	public void setTblEmployeeWorkexpreiences(Set<TblEmployeeWorkexpreience> tblEmployeeWorkexpreiences) {
		this.tblEmployeeWorkexpreiences = tblEmployeeWorkexpreiences;
	}

	public Set<TblPesManResp> getTblPesManResps() {
		return this.tblPesManResps;
	}

	public void setTblPesManResps(Set<TblPesManResp> tblPesManResps) {
		this.tblPesManResps = tblPesManResps;
	}

	public Set<TblPesAim> getTblPesAimsForEmployeeId() {
		return this.tblPesAimsForEmployeeId;
	}

	/**
	 * Like the other set setters, passing null means getTblPesAimsForEmployeeId returns null
	 * afterwards rather than an empty set.
	 */
	public void setTblPesAimsForEmployeeId(Set<TblPesAim> tblPesAimsForEmployeeId) {
		this.tblPesAimsForEmployeeId = tblPesAimsForEmployeeId;
	}

}
