/*
 * Carries twenty string fields of a driving permit reading, filled either from
 * drivingpermit_-prefixed Bundle extras or from another instance. fromBundle builds a new object
 * and assigns the fields only when card_type equals 3, and returns an all-null object otherwise.
 * copyFrom repeats the same twenty assignments and does nothing for arguments of another type.
 * outlineSize is the one field without a getter or setter, so both paths assign it directly, which
 * works because they run inside this class. Gson maps each field to the JSON key in its
 * annotation, several of which differ in case from the field name.
 */
package app.card.result;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

public class DrivingPermitResult extends CardResult {
    @SerializedName("address")
    private String address;
    @SerializedName("capacity")
    private String capacity;
    @SerializedName("character")
    private String character;
    @SerializedName("engineNO")
    private String engineNO;
    /**
     * The JSON key is all lower case (equipmentweight) while the field is camel-cased; the Gson
     * name, not the field name, decides the serialized key.
     */
    @SerializedName("equipmentweight")
    private String equipmentWeight;
    @SerializedName("fileId")
    private String fileId;
    @SerializedName("inspectionrecord")
    private String inspectionRecord;
    @SerializedName("issueDate")
    private String issueDate;
    @SerializedName("loadweight")
    private String loadWeight;
    @SerializedName("model")
    private String model;
    /**
     * This class has no accessor for it, so code elsewhere can reach its value only through Gson,
     * fromBundle or copyFrom.
     */
    @SerializedName("outlinesize")
    private String outlineSize;
    @SerializedName("owner")
    private String owner;
    @SerializedName("plateNO")
    private String plateNO;
    @SerializedName("registerDate")
    private String registerDate;
    @SerializedName("totalweight")
    private String totalWeight;
    @SerializedName("tractionweight")
    private String tractionWeight;
    @SerializedName("type")
    private String type;
    /**
     * Serialized as upper-case VIN, while the field, getter and setter use vin.
     */
    @SerializedName("VIN")
    private String vin;
    @SerializedName("remark_1")
    private String remark1;
    @SerializedName("remark_2")
    private String remark2;

    /**
     * Returns a non-null instance in every case; a null Bundle or a card_type other than 3 yields
     * one whose twenty fields are all null.
     */
    public static DrivingPermitResult fromBundle(Bundle extras) {
        DrivingPermitResult result = new DrivingPermitResult();

        if (extras != null
                && extras.getInt("card_type") == 3) {
            result.setAddress(extras.getString("drivingpermit_address"));
            result.setCapacity(extras.getString("drivingpermit_capacity"));
            result.setCharacter(extras.getString("drivingpermit_character"));
            // The Bundle keys keep the upper-case NO and VIN spellings of the JSON names, while
            // the setters are named setEngineNo, setPlateNo and setVin.
            result.setEngineNo(extras.getString("drivingpermit_engineNO"));
            result.setEquipmentWeight(extras.getString("drivingpermit_equipmentweight"));
            result.setFileId(extras.getString("drivingpermit_fileId"));
            result.setInspectionRecord(extras.getString("drivingpermit_inspectionrecord"));
            result.setIssueDate(extras.getString("drivingpermit_issueDate"));
            result.setLoadWeight(extras.getString("drivingpermit_loadweight"));
            result.setModel(extras.getString("drivingpermit_model"));
            // Assigned directly because no setOutlineSize exists; Bundle.getString gives null when
            // the key is absent.
            result.outlineSize = extras.getString("drivingpermit_outlinesize");
            result.setOwner(extras.getString("drivingpermit_owner"));
            result.setPlateNo(extras.getString("drivingpermit_plateNO"));
            result.setRegisterDate(extras.getString("drivingpermit_registerDate"));
            result.setTotalWeight(extras.getString("drivingpermit_totalweight"));
            result.setTractionWeight(extras.getString("drivingpermit_tractionweight"));
            result.setType(extras.getString("drivingpermit_type"));
            result.setVin(extras.getString("drivingpermit_VIN"));
            result.setRemark1(extras.getString("drivingpermit_remark_1"));
            result.setRemark2(extras.getString("drivingpermit_remark_2"));
        }

        return result;
    }

    @Override
    public void copyFrom(CardResult that) {
        // Null and other subclasses fail instanceof, leaving every field untouched.
        if (that instanceof DrivingPermitResult) {
            this.setAddress(((DrivingPermitResult) that).getAddress());
            this.setCapacity(((DrivingPermitResult) that).getCapacity());
            this.setCharacter(((DrivingPermitResult) that).getCharacter());
            this.setEngineNo(((DrivingPermitResult) that).getEngineNo());
            this.setEquipmentWeight(((DrivingPermitResult) that).getEquipmentWeight());
            this.setFileId(((DrivingPermitResult) that).getFileId());
            this.setInspectionRecord(((DrivingPermitResult) that).getInspectionRecord());
            this.setIssueDate(((DrivingPermitResult) that).getIssueDate());
            this.setLoadWeight(((DrivingPermitResult) that).getLoadWeight());
            this.setModel(((DrivingPermitResult) that).getModel());
            // Reads the other instance's private field directly, which is allowed because both
            // objects are DrivingPermitResult; without this line outlineSize would be left out of
            // copies.
            this.outlineSize = ((DrivingPermitResult) that).outlineSize;
            this.setOwner(((DrivingPermitResult) that).getOwner());
            this.setPlateNo(((DrivingPermitResult) that).getPlateNo());
            this.setRegisterDate(((DrivingPermitResult) that).getRegisterDate());
            this.setTotalWeight(((DrivingPermitResult) that).getTotalWeight());
            this.setTractionWeight(((DrivingPermitResult) that).getTractionWeight());
            this.setType(((DrivingPermitResult) that).getType());
            this.setVin(((DrivingPermitResult) that).getVin());
            this.setRemark1(((DrivingPermitResult) that).getRemark1());
            this.setRemark2(((DrivingPermitResult) that).getRemark2());

        }
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setInspectionRecord(String inspectionRecord) {
        this.inspectionRecord = inspectionRecord;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setLoadWeight(String loadWeight) {
        this.loadWeight = loadWeight;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPlateNo(String plateNO) {
        this.plateNO = plateNO;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setTractionWeight(String tractionWeight) {
        this.tractionWeight = tractionWeight;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getAddress() {
        return address;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getCharacter() {
        return character;
    }

    public String getEngineNo() {
        return engineNO;
    }

    public String getEquipmentWeight() {
        return equipmentWeight;
    }

    public String getFileId() {
        return fileId;
    }

    public String getInspectionRecord() {
        return inspectionRecord;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getLoadWeight() {
        return loadWeight;
    }

    public String getModel() {
        return model;
    }

    public String getOwner() {
        return owner;
    }

    public String getPlateNo() {
        return plateNO;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getRemark1() {
        return remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public String getTractionWeight() {
        return tractionWeight;
    }

    public String getType() {
        return type;
    }

    public String getVin() {
        return vin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setEngineNo(String engineNO) {
        this.engineNO = engineNO;
    }

    public void setEquipmentWeight(String equipmentWeight) {
        this.equipmentWeight = equipmentWeight;
    }
}
