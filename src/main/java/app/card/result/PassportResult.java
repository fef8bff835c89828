/*
 * Carries six string fields of a passport reading, taken from passport_-prefixed Bundle extras
 * when card_type equals 1 or copied from another PassportResult. Both paths assign the same six
 * fields through setters. When its condition fails, fromBundle returns an all-null object and
 * copyFrom leaves the object unchanged. Gson annotations supply the JSON keys.
 */
package app.card.result;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

public class PassportResult extends CardResult {
    @SerializedName("name")
    private String name;
    @SerializedName("pinyin")
    private String pinyin;
    @SerializedName("id")
    private String id;
    @SerializedName("birthDate")
    private String birthDate;
    @SerializedName("sex")
    private String sex;
    @SerializedName("validDate")
    private String validDate;

    /**
     * Always returns a new instance, never null, whatever the Bundle holds.
     */
    public static PassportResult fromBundle(Bundle extras) {
        PassportResult result = new PassportResult();

        // An absent card_type reads as 0 and fails this test; a missing passport_ key makes its
        // field null.
        if (extras != null && extras.getInt("card_type") == 1) {
            result.setName(extras.getString("passport_name"));
            result.setPinyin(extras.getString("passport_pinyin"));
            result.setId(extras.getString("passport_id"));
            result.setSex(extras.getString("passport_sex"));
            result.setBirthDate(extras.getString("passport_birthDate"));
            result.setValidDate(extras.getString("passport_validDate"));
        }

        return result;
    }

    @Override
    public void copyFrom(CardResult that) {
        // instanceof is false for null and for other subclasses, so those arguments copy nothing.
        if (that instanceof PassportResult) {
            this.setName(((PassportResult) that).getName());
            this.setPinyin(((PassportResult) that).getPinyin());
            this.setId(((PassportResult) that).getId());
            this.setSex(((PassportResult) that).getSex());
            this.setBirthDate(((PassportResult) that).getBirthDate());
            this.setValidDate(((PassportResult) that).getValidDate());
        }
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getSex() {
        return sex;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
