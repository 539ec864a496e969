/*
 * Builds a ViewModelProvider.Factory that creates the two view models needing ApiServices itself
 * and passes every other class to the given delegate. Both entry points read the application's
 * component, so a fragment must already be attached to an activity.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.norbelia.code.viewmodel.InterviewFragmentViewModel;
import com.norbelia.code.viewmodel.PubInterViewViewModel;

/**
 * Wraps a default factory so the app's view models get the app's ApiServices; others go to the
 * default factory.
 */
public final class ViewModelFactories {
   private ViewModelFactories() {
   }

   public static ViewModelProvider.Factory forActivity(Activity activity, ViewModelProvider.Factory delegate) {
      return wrap(activity, delegate);
   }

   public static ViewModelProvider.Factory forFragment(Fragment fragment, ViewModelProvider.Factory delegate) {
      // requireActivity throws when the fragment is not attached.
      return wrap(fragment.requireActivity(), delegate);
   }

   private static ViewModelProvider.Factory wrap(Activity activity, ViewModelProvider.Factory delegate) {
      // The application must be a BaseApplication or the cast fails; the component is read once,
      // when the factory is made.
      AppComponent component = ((BaseApplication) activity.getApplication()).component;
      return new ViewModelProvider.Factory() {
         @NonNull
         @Override
         @SuppressWarnings("unchecked")
         public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
            // Exact class match: a subclass of these models goes to the delegate.
            if (modelClass == PubInterViewViewModel.class) {
               // Both models share the component's one ApiServices.
               return (T) new PubInterViewViewModel(component.apiServices);
            } else if (modelClass == InterviewFragmentViewModel.class) {
               return (T) new InterviewFragmentViewModel(component.apiServices);
            }
            return delegate.create(modelClass, extras);
         }
      };
   }
}
