/*
 * Carries nine string fields of an identity card reading, taken from idcard_-prefixed Bundle
 * extras or copied from another IdCardResult. fromBundle fills them only when card_type equals 0
 * and otherwise returns an object with every field null. copyFrom copies the same nine fields and
 * ignores arguments of other types. Gson annotations give the JSON key for each field.
 */
package app.card.result;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

public class IdCardResult extends CardResult {
    @SerializedName("name")
    private String name;
    @SerializedName("gender")
    private String gender;
    @SerializedName("nation")
    private String nation;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("address")
    private String address;
    @SerializedName("id")
    private String id;
    @SerializedName("organization")
    private String organization;
    @SerializedName("expiration")
    private String expiration;
    @SerializedName("type")
    private String type;

    /**
     * The JSON key for each field equals its Bundle key with the idcard_ prefix removed; the
     * method returns a new instance, never null.
     */
    public static IdCardResult fromBundle(Bundle extras) {
        IdCardResult result = new IdCardResult();

        // Bundle.getInt returns 0 for a missing key, so a non-null Bundle with no card_type entry
        // also passes this check and has its idcard_ keys read, each absent one giving null.
        if (extras != null && extras.getInt("card_type") == 0) {
            result.setName(extras.getString("idcard_name"));
            result.setGender(extras.getString("idcard_gender"));
            result.setNation(extras.getString("idcard_nation"));
            result.setBirthday(extras.getString("idcard_birthday"));
            result.setId(extras.getString("idcard_id"));
            result.setAddress(extras.getString("idcard_address"));
            result.setOrganization(extras.getString("idcard_organization"));
            result.setExpiration(extras.getString("idcard_expiration"));
            result.setType(extras.getString("idcard_type"));
        }

        return result;
    }

    @Override
    public void copyFrom(CardResult that) {
        // Null and other CardResult subclasses fail instanceof, so the call then changes nothing.
        if (that instanceof IdCardResult) {
            this.setName(((IdCardResult) that).getName());
            this.setGender(((IdCardResult) that).getGender());
            // The copy order differs from fromBundle's, but each setter touches only its own
            // field, so the order has no effect.
            this.setId(((IdCardResult) that).getId());
            this.setNation(((IdCardResult) that).getNation());
            this.setBirthday(((IdCardResult) that).getBirthday());
            this.setAddress(((IdCardResult) that).getAddress());
            this.setOrganization(((IdCardResult) that).getOrganization());
            this.setExpiration(((IdCardResult) that).getExpiration());
            this.setType(((IdCardResult) that).getType());
        }
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getOrganization() {
        return organization;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setType(String type) {
        this.type = type;
    }
}
