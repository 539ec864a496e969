/*
 * Lets the app's component inject an InterviewFragment.
 */
package unnamed;

import com.norbelia.code.fragment.InterviewFragment;

public interface InterviewFragmentInjector {
   void injectInterviewFragment(InterviewFragment fragment);
}
