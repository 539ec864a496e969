package unnamed;

import android.app.Activity;

/**
 * Hands an activity the app's component.
 */
public final class ActivityComponents {
   private final Activity activity;

   public ActivityComponents(Activity activity) {
      this.activity = activity;
   }

   public Object generatedComponent() {
      return ((BaseApplication) activity.getApplication()).component;
   }

   /**
    * Nothing in the component is scoped to a SavedStateHandle, so there is none to set up.
    */
   public void initSavedStateHandle() {
   }

   public void clearSavedStateHandle() {
   }
}
