// Stand-in for the CMIC one-tap login SDK authorization page. The stand-in never opens it; if it
// is started anyway it closes at once without signing anyone in.
package com.cmic.gen.sdk.view;

import android.app.Activity;
import android.os.Bundle;

public class GenLoginAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
