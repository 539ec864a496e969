/*
 * Declares an activity base type that adds no members of its own to AGBaseActivity.
 */
package com.norbelia.code.base;

import com.norbelia.total.activity.base.AGBaseActivity;

public class BaseActivity extends AGBaseActivity {
}
