package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Hands a fragment the app's component and the context wrappers it works in.
 */
public final class FragmentComponents {
   private final Fragment fragment;

   public FragmentComponents(Fragment fragment) {
      this.fragment = fragment;
   }

   public Object generatedComponent() {
      return ((BaseApplication) fragment.requireActivity().getApplication()).component;
   }

   public static ContextWrapper wrapContext(Context base, Fragment fragment) {
      return new ContextWrapper(base);
   }

   public static Context wrapInflaterContext(LayoutInflater inflater, Fragment fragment) {
      return new ContextWrapper(inflater.getContext());
   }

   /**
    * The activity under any number of wrappers, or null when there is none.
    */
   public static Context findActivity(Context context) {
      while (context instanceof ContextWrapper && !(context instanceof Activity)) {
         context = ((ContextWrapper) context).getBaseContext();
      }
      return context instanceof Activity ? context : null;
   }
}
