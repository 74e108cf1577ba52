/*
 * Lists the numbers in PHONES, each labelled with the name at the same index of NAMES, and opens
 * the dialer for a tapped row. The back icon closes the screen.
 */
package biz.minomex.emergency.activity.helpphone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import biz.minomex.emergency.R;

/**
 * 求助电话: the public emergency numbers; a tap opens the dialer with the number filled in.
 */
public class HelpPhoneActivity extends AppCompatActivity {
    /**
     * PHONES and NAMES are parallel: index i of one belongs with index i of the other. NAMES must
     * hold at least as many entries as PHONES, or building the rows throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] PHONES = {"110", "119", "120", "122"};
    private static final String[] NAMES = {"报警", "火警", "急救", "交通事故"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_phone);
        ((TextView) findViewById(R.id.tv_title)).setText("求助电话");
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Example: i = 0 gives NAMES[0], two spaces, then "110". The row count follows
        // PHONES.length.
        String[] rows = new String[PHONES.length];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = NAMES[i] + "  " + PHONES[i];
        }
        ListView lvPhone = findViewById(R.id.lv_help_phone);
        lvPhone.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        lvPhone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ACTION_DIAL leaves placing the call to the user, so the app needs no call
                // permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // position indexes PHONES directly, because the adapter rows were built in the
                // same order.
                intent.setData(Uri.parse("tel:" + PHONES[position]));
                startActivity(intent);
            }
        });
    }
}
