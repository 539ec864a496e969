/*
 * Lets the app's component inject a PubInterViewActivity.
 */
package unnamed;

import com.norbelia.code.activity.PubInterViewActivity;

public interface PubInterViewActivityInjector {
   void injectPubInterViewActivity(PubInterViewActivity activity);
}
