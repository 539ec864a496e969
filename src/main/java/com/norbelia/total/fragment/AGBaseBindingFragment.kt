/*
 * Gives subclasses a ViewBinding that is created in onCreateView by the inflater function passed
 * to the constructor and dropped in onDestroyView, so binding only works while the view exists.
 */
package com.norbelia.total.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * 综合模版的ViewBinding
 *
 */

abstract class AGBaseBindingFragment<VB : ViewBinding>(private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    Fragment() {

    /**
     * 綁定变量
     */
    protected val binding
        get() = privateBinding!!

    /**
     * Holds the binding from onCreateView to onDestroyView; reading binding outside that throws
     * because the getter asserts non-null.
     */
    private var privateBinding: VB? = null

    /**
     * Returns null rather than throwing before onCreateView or after onDestroyView.
     */
    fun getBindingOrNull(): VB? = privateBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.privateBinding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        privateBinding = null
    }
}
