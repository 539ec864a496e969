/*
 * Function object given to the fragment base constructor that inflates
 * FragmentInterviewListBinding from an inflater, a parent and an attach flag. The super call
 * records arity 3, the owner class, the method name and the JVM signature for Kotlin
 * function-reference handling, and invoke casts and unboxes its arguments before forwarding to
 * inflateBinding.
 */
package com.norbelia.code.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norbelia.code.databinding.FragmentInterviewListBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class InterviewBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final InterviewBindingInflater INSTANCE = new InterviewBindingInflater();

    InterviewBindingInflater() {
        super(3, FragmentInterviewListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norbelia/code/databinding/FragmentInterviewListBinding;", 0);
    }

    public final FragmentInterviewListBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentInterviewListBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Unboxing attachToParent throws NullPointerException if it is null.
        return this.inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
