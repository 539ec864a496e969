package unnamed;

import android.app.Application;

import com.norbelia.total.AGBase;

public final class AppContext {
   private AppContext() {
   }

   /**
    * Keeps the application as the template's context.
    */
   public static void attach(Application application) {
      AGBase.INSTANCE.setMContext(application);
   }
}
