/*
 * Supplies the React Native start-up properties for RNFragment. initIntent builds a JSON string
 * from the fragment arguments "page" and "component" plus a fresh random UUID. It stores that
 * string and the same UUID in one Bundle, which getPropertiesBundle hands back. getPkgName returns
 * the fixed componentName.
 */
package com.qualador.opt.optpublic.home.fragment;

import android.os.Bundle;

import com.google.gson.JsonObject;

import java.util.UUID;

public class MainFragment extends RNFragment {


    String componentName = "doraemon";
    String page = "Message";
    private Bundle initialProperties = new Bundle();


    private String formatBundleString() {
        // A new UUID is made on each call and is sent both as "appKey" and as "appUniqueId".
        String string = UUID.randomUUID().toString();


        // Requires arguments to be set on the fragment; with none, the getString calls below throw
        // NullPointerException.
        Bundle arguments = getArguments();
        initialProperties.putString("appKey", string);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", arguments.getString("page"));
        jsonObject.addProperty("appUniqueId", string);

        JsonObject jsonObjectParams = new JsonObject();
        jsonObjectParams.addProperty("component", arguments.getString("component"));
        jsonObjectParams.addProperty("page", arguments.getString("page"));
        jsonObjectParams.addProperty("root", Boolean.TRUE);

        jsonObject.add("params", jsonObjectParams);
        return jsonObject.toString();
    }

    @Override
    public void initIntent() {
        // RNFragment calls this at the start of onCreateView, before it looks up the bundle
        // config.
        initialProperties.putString("initialProperties", formatBundleString());
    }

    @Override
    public String getPkgName() {
        return componentName;
    }

    @Override
    public Bundle getPropertiesBundle() {
        return initialProperties;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
