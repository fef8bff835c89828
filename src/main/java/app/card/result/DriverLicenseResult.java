/*
 * Carries sixteen string fields of a driver license reading, filled either from prefixed Bundle
 * extras or from another instance of the same class. fromBundle creates a fresh object and assigns
 * every field only when card_type equals 2; otherwise it returns one whose fields are all null.
 * copyFrom mirrors the same sixteen fields, one setter per getter, and ignores arguments of any
 * other type. Gson annotations give each field its JSON key, which drops the driverlicense_ prefix
 * used in the Bundle.
 */
package app.card.result;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

/**
 * Every field starts null and stays null until fromBundle, copyFrom or a setter assigns it; unlike
 * BankCardResult, no field has a non-null default.
 */
public class DriverLicenseResult extends CardResult {
    @SerializedName("address")
    private String address;
    @SerializedName("birthDate")
    private String birthDate;
    @SerializedName("carClass")
    private String carClass;
    @SerializedName("id")
    private String id;
    @SerializedName("issueDate")
    private String issueDate;
    @SerializedName("page")
    private String page;
    @SerializedName("name")
    private String name;
    @SerializedName("nation")
    private String nation;
    @SerializedName("sex")
    private String sex;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("validDate")
    private String validDate;
    @SerializedName("validPeriod")
    private String validPeriod;
    @SerializedName("fileId")
    private String fileId;
    @SerializedName("record")
    private String record;
    /**
     * The JSON key is remark_1 with an underscore while the field is remark1, so renaming the
     * field leaves the serialized name unchanged.
     */
    @SerializedName("remark_1")
    private String remark1;
    @SerializedName("remark_2")
    private String remark2;

    /**
     * Returns a non-null instance in every case; a null Bundle or a card_type other than 2 gives
     * an object with all sixteen fields null.
     */
    public static DriverLicenseResult fromBundle(Bundle extras) {
        DriverLicenseResult result = new DriverLicenseResult();

        if (extras != null
                && extras.getInt("card_type") == 2) {
            // Each key carries the driverlicense_ prefix; a key missing from the Bundle makes
            // getString return null, which leaves that field at its null default.
            result.setAddress(extras.getString("driverlicense_address"));
            result.setBirthDate(extras.getString("driverlicense_birthDate"));
            result.setCarClass(extras.getString("driverlicense_carClass"));
            result.setFileId(extras.getString("driverlicense_fileId"));
            result.setId(extras.getString("driverlicense_id"));
            result.setIssueDate(extras.getString("driverlicense_issueDate"));
            result.setName(extras.getString("driverlicense_name"));
            result.setNation(extras.getString("driverlicense_nation"));
            result.setSex(extras.getString("driverlicense_sex"));
            result.setStartDate(extras.getString("driverlicense_startDate"));
            result.setValidDate(extras.getString("driverlicense_validDate"));
            result.setValidPeriod(extras.getString("driverlicense_validPeriod"));
            result.setPage(extras.getString("driverlicense_page"));
            result.setRecord(extras.getString("driverlicense_record"));
            result.setRemark1(extras.getString("driverlicense_remark_1"));
            result.setRemark2(extras.getString("driverlicense_remark_2"));
        }

        return result;
    }

    @Override
    public void copyFrom(CardResult that) {
        // instanceof is false for null and for other CardResult subclasses, so those calls leave
        // this object unchanged.
        if (that instanceof DriverLicenseResult) {
            // String references are copied, so both objects then share the same immutable values.
            // A new field has to be added here, in fromBundle, and as a Gson-annotated member to
            // travel by all three routes.
            this.setAddress(((DriverLicenseResult) that).getAddress());
            this.setBirthDate(((DriverLicenseResult) that).getBirthDate());
            this.setCarClass(((DriverLicenseResult) that).getCarClass());
            this.setFileId(((DriverLicenseResult) that).getFileId());
            this.setId(((DriverLicenseResult) that).getId());
            this.setIssueDate(((DriverLicenseResult) that).getIssueDate());
            this.setName(((DriverLicenseResult) that).getName());
            this.setNation(((DriverLicenseResult) that).getNation());
            this.setSex(((DriverLicenseResult) that).getSex());
            this.setStartDate(((DriverLicenseResult) that).getStartDate());
            this.setValidDate(((DriverLicenseResult) that).getValidDate());
            this.setValidPeriod(((DriverLicenseResult) that).getValidPeriod());
            this.setPage(((DriverLicenseResult) that).getPage());
            this.setRecord(((DriverLicenseResult) that).getRecord());
            this.setRemark1(((DriverLicenseResult) that).getRemark1());
            this.setRemark2(((DriverLicenseResult) that).getRemark2());

        }
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCarClass() {
        return carClass;
    }

    public String getFileId() {
        return fileId;
    }

    public String getId() {
        return id;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getPage() {
        return page;
    }

    public String getRecord() {
        return record;
    }

    public String getRemark1() {
        return remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public String getSex() {
        return sex;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getValidDate() {
        return validDate;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCarClass(String carClass) {
        this.carClass = carClass;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }
}
