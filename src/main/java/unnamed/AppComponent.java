package unnamed;

import com.norbelia.code.activity.MainActivity;
import com.norbelia.code.activity.PubInterViewActivity;
import com.norbelia.code.fragment.InterviewFragment;

import api.ApiServices;

/**
 * The app's component: holds the one ApiServices; the injected screens have no fields of their own.
 */
public final class AppComponent implements MainActivityInjector, PubInterViewActivityInjector, InterviewFragmentInjector {
   public final ApiServices apiServices = new ApiServices();

   @Override
   public void injectMainActivity(MainActivity activity) {
   }

   @Override
   public void injectPubInterViewActivity(PubInterViewActivity activity) {
   }

   @Override
   public void injectInterviewFragment(InterviewFragment fragment) {
   }
}
