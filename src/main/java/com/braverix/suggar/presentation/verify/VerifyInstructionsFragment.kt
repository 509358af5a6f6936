/*
 * Shows the verification instructions and, when Continue is tapped, navigates to VerifyFragment,
 * where the camera permission is then requested.
 */
package com.braverix.suggar.presentation.verify

import android.os.Bundle
import android.view.View

import com.braverix.suggar.R
import com.braverix.suggar.core.presentation.BaseFragment

import kotlinx.android.synthetic.main.verify_instructions_fragment.*

class VerifyInstructionsFragment : BaseFragment(R.layout.verify_instructions_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is set again each time the view is recreated, so it always refers to the
        // current view.
        verifyInstructionsContinue.setOnClickListener {
            navController.navigate(
                VerifyInstructionsFragmentDirections.actionVerifyInstructionsFragmentToVerifyFragment()
            )
        }
    }
}
