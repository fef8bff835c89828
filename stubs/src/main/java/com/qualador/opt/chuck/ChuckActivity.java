// Stand-in screen of the Chuck HTTP inspector (see Chuck): no transactions are recorded, so it
// says so.
package com.qualador.opt.chuck;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ChuckActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("No HTTP requests captured");
        setContentView(text);
    }
}
