/*
 * Shows this fixed list, whose rows do nothing when tapped, unlike the library's screen, which
 * lists licences gathered by its Gradle plugin and opens each text.
 */
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Stand-in for play-services-oss-licenses' licences screen (not served): a plain activity listing
 * the libraries this build uses, one a row.
 */
public class OssLicensesMenuActivity extends Activity {
    static final String[] LIBRARIES = {
            "AndroidX (AppCompat, Activity, Fragment, Core, Lifecycle, RecyclerView, CardView, ConstraintLayout, ViewPager2, Paging, Room, Palette, DocumentFile) - Apache License 2.0",
            "Material Components for Android - Apache License 2.0",
            "Kotlin standard library and kotlinx.coroutines - Apache License 2.0",
            "Dagger / Hilt - Apache License 2.0",
            "Glide - BSD, part MIT and Apache License 2.0",
            "Gson - Apache License 2.0",
            "RxJava and RxAndroid - Apache License 2.0",
            "EventBus - Apache License 2.0",
            "ProcessPhoenix - Apache License 2.0",
            "Material Dialogs (afollestad) - Apache License 2.0",
            "Flexbox - Apache License 2.0",
            "Google Play services (Auth, Measurement), Play Billing, Play Review, Play App Update - Android Software Development Kit License",
            "Google API Client for Android and Google Drive API v3 - Apache License 2.0",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licences");
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, LIBRARIES));
        setContentView(list);
    }
}
