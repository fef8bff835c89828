// Stand-in for the CMIC one-tap login SDK: appearance of the authorization page. The stand-in
// never shows that page; the Builder only stores what it is given (readable with get(name)).
package com.cmic.gen.sdk.view;

import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GenAuthThemeConfig {
    private final Map<String, Object> values;

    GenAuthThemeConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    /** The argument(s) last given to the Builder setter of that name (one value, or a List). */
    public Object get(String setterName) {
        return values.get(setterName);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder() {
        }

        private Builder put(String name, Object... args) {
            values.put(name, args.length == 1 ? args[0] : Arrays.asList(args));
            return this;
        }

        public Builder setClauseStatusColor(int color) {
            return put("setClauseStatusColor", color);
        }

        public Builder setClauseLayoutResID(int layoutResId, String closeViewId) {
            return put("setClauseLayoutResID", layoutResId, closeViewId);
        }

        public Builder setNavTextColor(int color) {
            return put("setNavTextColor", color);
        }

        public Builder setStatusBar(int color, boolean lightMode) {
            return put("setStatusBar", color, lightMode);
        }

        public Builder setAuthContentView(View view) {
            return put("setAuthContentView", view);
        }

        public Builder setFitsSystemWindows(boolean fits) {
            return put("setFitsSystemWindows", fits);
        }

        public Builder setNumberSize(int size, boolean bold) {
            return put("setNumberSize", size, bold);
        }

        public Builder setNumberColor(int color) {
            return put("setNumberColor", color);
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return put("setNumFieldOffsetY", offsetY);
        }

        public Builder setLogBtnImgPath(String imgPath) {
            return put("setLogBtnImgPath", imgPath);
        }

        public Builder setLogBtnText(String text, int color, int size, boolean bold) {
            return put("setLogBtnText", text, color, size, bold);
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return put("setLogBtnOffsetY", offsetY);
        }

        public Builder setLogBtn(int width, int height) {
            return put("setLogBtn", width, height);
        }

        public Builder setCheckTipText(String text) {
            return put("setCheckTipText", text);
        }

        public Builder setNavHidden(boolean hidden) {
            return put("setNavHidden", hidden);
        }

        public Builder setLogBtnClickListener(GenLoginClickListener listener) {
            return put("setLogBtnClickListener", listener);
        }

        public Builder setGenCheckBoxListener(GenCheckBoxListener listener) {
            return put("setGenCheckBoxListener", listener);
        }

        public Builder setGenAuthLoginListener(GenAuthLoginListener listener) {
            return put("setGenAuthLoginListener", listener);
        }

        public Builder setGenCheckedChangeListener(GenCheckedChangeListener listener) {
            return put("setGenCheckedChangeListener", listener);
        }

        public Builder setCheckBoxImgPath(String checkedImgPath, String uncheckedImgPath, int width, int height) {
            return put("setCheckBoxImgPath", checkedImgPath, uncheckedImgPath, width, height);
        }

        public Builder setPrivacyState(boolean checked) {
            return put("setPrivacyState", checked);
        }

        public Builder setPrivacyAlignment(String text, String clause1, String clause1Url, String clause2, String clause2Url, String clause3, String clause3Url, String clause4, String clause4Url) {
            return put("setPrivacyAlignment", text, clause1, clause1Url, clause2, clause2Url, clause3, clause3Url, clause4, clause4Url);
        }

        public Builder setPrivacyText(int size, int baseColor, int clauseColor, boolean gravityCenter, boolean bold) {
            return put("setPrivacyText", size, baseColor, clauseColor, gravityCenter, bold);
        }

        public Builder setPrivacyMargin(int left, int right) {
            return put("setPrivacyMargin", left, right);
        }

        public Builder setPrivacyOffsetY_B(int offsetY) {
            return put("setPrivacyOffsetY_B", offsetY);
        }

        public Builder setCheckBoxLocation(int location) {
            return put("setCheckBoxLocation", location);
        }

        public Builder setAppLanguageType(int languageType) {
            return put("setAppLanguageType", languageType);
        }

        public Builder setBackButton(boolean enabled) {
            return put("setBackButton", enabled);
        }

        public Builder setWebDomStorage(boolean enabled) {
            return put("setWebDomStorage", enabled);
        }

        public GenAuthThemeConfig build() {
            return new GenAuthThemeConfig(values);
        }
    }
}
