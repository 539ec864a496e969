/*
 * Lets the app's component inject a MainActivity.
 */
package unnamed;

import com.norbelia.code.activity.MainActivity;

public interface MainActivityInjector {
   void injectMainActivity(MainActivity activity);
}
