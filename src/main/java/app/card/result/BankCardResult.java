/*
 * Holds a result code and a card number string that fromBundle fills from Android Bundle extras
 * and copyFrom fills from another BankCardResult; Gson maps both fields to the JSON keys in their
 * annotations.
 */
package app.card.result;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

public class BankCardResult extends CardResult {
    @SerializedName("resultCode")
    private int resultCode = -1;
    @SerializedName("bankCardNumber")
    private String bankCardNumber = "";

    public static BankCardResult fromBundle(Bundle extras) {
        BankCardResult result = new BankCardResult();

        if (extras != null
                && extras.getInt("card_type") == 4) {
            // Uses getInt, so an absent key sets 0 rather than keeping -1; a missing
            // bankcard_number likewise makes getString replace the empty-string default with null.
            result.setResultCode(extras.getInt("bankcard_result_code"));
            result.setBankCardNumber(extras.getString("bankcard_number"));
        }

        return result;
    }

    @Override
    public void copyFrom(CardResult that) {
        // Null and other subclasses fail instanceof, leaving this object unchanged.
        if (that instanceof BankCardResult) {
            this.setResultCode(((BankCardResult) that).getResultCode());
            this.setBankCardNumber(((BankCardResult) that).getBankCardNumber());
        }
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
