/*
 * Wraps FragmentRegexBinding.inflate as a Kotlin three-argument function object, so one shared
 * instance can be handed to a base class that calls it with boxed arguments and gets the inflated
 * binding back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norbelia.code.databinding.FragmentRegexBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Reference to FragmentRegexBinding's inflate method, used to create the fragment's view binding
final class BindingInflater extends FunctionReferenceImpl implements Function3 {
   public static final BindingInflater INSTANCE = new BindingInflater();

   BindingInflater() {
      // Arguments are the arity (3), the owning class, the method name, its JVM signature and flag
      // 0; they describe the referenced method and do not affect the call below.
      super(3, FragmentRegexBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norbelia/code/databinding/FragmentRegexBinding;", 0);
   }

   public final FragmentRegexBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return FragmentRegexBinding.inflate(inflater, parent, attachToParent);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
      // The generic entry point unboxes its arguments. A third argument that is null makes the
      // Boolean unboxing throw NullPointerException, and a wrong type throws ClassCastException.
      return this.invoke((LayoutInflater)inflater, (ViewGroup)parent, ((Boolean)attachToParent).booleanValue());
   }

}
