/*
 * Adapts FragmentRegexBinding.inflate into a function object with the (inflater, container,
 * attach) shape that the base fragment constructor takes.
 */
package com.norbelia.code.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norbelia.code.databinding.FragmentRegexBinding

internal object BindingInflater : (
	LayoutInflater,
	ViewGroup?,
	Boolean
) -> FragmentRegexBinding {
	override fun invoke(
		inflater: LayoutInflater,
		container: ViewGroup?,
		attachToParent: Boolean
	) = FragmentRegexBinding.inflate(inflater, container, attachToParent)
}
