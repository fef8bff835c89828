package com.qualador.opt.rn;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.qualador.opt.MainActivity;
import com.qualador.opt.TestApp;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * MainActivity hands the React-Native container the page its extras (or its pht://reactnative link) name.
 * The container itself cannot start on the JVM (SoLoader needs the native libraries), so these tests stop at
 * what MainActivity gives it in onCreate: the bundle name (getPkgName) and the launch properties.
 */
@RunWith(RobolectricTestRunner.class)
public class RnPageTest {

    @Before
    public void started() throws Exception {
        TestApp.freshInstall();
        TestApp.agreeAndStart();
    }

    private static JSONObject handedOver(MainActivity page) throws Exception {
        page.initIntent(); // the first thing RNContainerActivity.onCreate does
        Bundle props = page.getPropertiesBundle();
        return new JSONObject(props.getString("initialProperties"));
    }

    @Test
    public void theExtrasNameTheComponentPageAndParams() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("component", "doraemon").putExtra("page", "Wallet").putExtra("extraBundle", "{\"id\":\"7\"}");
        MainActivity page = Robolectric.buildActivity(MainActivity.class, intent).get();

        JSONObject props = handedOver(page);
        assertEquals("doraemon", page.getPkgName());
        assertEquals("Wallet", props.getString("page"));
        assertEquals("7", props.getJSONObject("params").getString("id"));
        assertEquals(true, props.getJSONObject("params").getBoolean("root"));
        assertEquals(props.getString("appUniqueId"), page.getPropertiesBundle().getString("appKey"));
    }

    @Test
    public void aReactNativeLinkOpensTheDefaultComponentWithItsQuery() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("pht://reactnative?page=Coupons&from=push"));
        MainActivity page = Robolectric.buildActivity(MainActivity.class, intent).get();

        JSONObject props = handedOver(page);
        assertEquals("alita", page.getPkgName());
        assertEquals("Coupons", props.getString("page"));
        assertEquals("push", props.getJSONObject("params").getString("from"));
        assertEquals(false, props.getJSONObject("params").has("page"));
    }
}
