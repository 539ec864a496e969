package com.norbelia.code.base;

import androidx.compose.runtime.internal.StabilityInferred;

import com.norbelia.total.activity.base.AGBaseActivity;

/**
 * Adds no members to AGBaseActivity; subclasses inherit its behaviour directly.
 */
@StabilityInferred(parameters = 1)
public class BaseActivity extends AGBaseActivity {
}
