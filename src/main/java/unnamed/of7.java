package unnamed;

import android.app.Application;

import com.norbelia.total.AGBase;

public final class of7 {
   private of7() {
   }

   /**
    * Keeps the application as the template's context.
    */
   public static void l(Application application) {
      AGBase.INSTANCE.setMContext(application);
   }
}
