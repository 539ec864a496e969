package unnamed;

import android.content.Context;

public final class ContextFix {
   private ContextFix() {
   }

   /**
    * Off: a fragment's getContext() is null once it is detached, as for any fragment.
    */
   public static boolean isEnabled(Context context) {
      return false;
   }
}
