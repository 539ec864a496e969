/*
 * Launch activity whose only work after base setup is to hand itself and MainActivity to
 * AnGuo.INSTANCE.startMain.
 */
package com.norbelia.code.activity;

import android.os.Bundle;

import com.norbelia.total.AnGuo;
import com.norbelia.total.activity.base.AGBaseActivity;

public final class SplashActivity extends AGBaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AnGuo.INSTANCE.startMain(this, MainActivity.class);
    }
}
