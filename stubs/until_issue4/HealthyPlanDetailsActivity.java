// Stands in, on branch issue-5 only, for the app's HealthyPlanDetailsActivity, which issue 4 brings
// into the build (with ShareSDK and its widgets); RelatedAcuptionPresenterImpl opens it. Kept out of
// the package folders so the compiler excludes do not skip it. Delete this file when issue 4 is merged.
package com.welrinor.welrinor2018.activity;

import android.support.v7.app.AppCompatActivity;

public class HealthyPlanDetailsActivity extends AppCompatActivity {
}
