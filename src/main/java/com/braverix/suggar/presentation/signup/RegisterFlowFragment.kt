/*
 * Hosts the nested sign-up navigation graph and mirrors its position in a seek bar: the four
 * registration screens set steps 1 to 4 as the child controller reports destination changes. It
 * also observes the activity-scoped RegisterViewModel, showing progress while loading and
 * navigating to home on success. The listener is added on each view creation and removed on view
 * destruction. The observers are registered once per fragment instance.
 */
package com.braverix.suggar.presentation.signup

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.braverix.suggar.R
import com.braverix.suggar.core.extension.failure
import com.braverix.suggar.core.extension.observe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegisterFlowFragment : Hilt_RegisterFlowFragment(R.layout.register_flow_fragment),
    NavController.OnDestinationChangedListener {

    /**
     * Reset in onCreate so that recreating the view does not register the observers twice, since
     * they are given the fragment rather than its view lifecycle.
     */
    private var isAlreadyObserve = false
    /**
     * Must first be read after the layout is inflated, because it looks up the child
     * NavHostFragment in it; onViewCreated is the first use.
     */
    private val navChildController by lazy {
        (childFragmentManager.findFragmentById(R.id.registerFlowContainer) as NavHostFragment).navController
    }

    /**
     * Scoped to the activity, so this state is shared with other fragments of the same activity
     * that request RegisterViewModel.
     */
    private val registerViewModel: RegisterViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isAlreadyObserve = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Consume touches so the progress bar cannot be dragged by the user
        requireView().findViewById<SeekBar>(R.id.registerProgress).setOnTouchListener { _, _ -> true }
        navChildController.addOnDestinationChangedListener(this)
        setupRegisterViewModelObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Added again when the view is created again
        navChildController.removeOnDestinationChangedListener(this)
    }

    private fun setupRegisterViewModelObservers() {
        if (!isAlreadyObserve) {
            isAlreadyObserve = true
            observe(this, registerViewModel.registerViewState, ::onViewStateChanged)
            failure(this,registerViewModel.failure, ::handleFailure)
        }
    }

    private fun onViewStateChanged(viewState: RegisterViewState?) {
        // Hiding first leaves progress hidden for every state but loading, including null.
        baseActivity.showProgress(false)
        when (viewState) {
            RegisterViewState.RegisterLoading -> {
                baseActivity.showProgress(true)
            }
            RegisterViewState.RegisterSuccess -> {
                navController.navigate(RegisterFlowFragmentDirections.actionRegisterFlowFragmentToHomeFragment())
            }
            else -> {}
        }
    }


    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Destinations not listed below leave the bar at its current step.
        if (controller == navChildController) {
            when (destination.id) {
                R.id.registerNewUserFragment -> requireView().findViewById<SeekBar>(R.id.registerProgress).setProgress(1)
                R.id.registerUserDataFragment -> requireView().findViewById<SeekBar>(R.id.registerProgress).setProgress(2)
                R.id.registerInterestsFragment -> requireView().findViewById<SeekBar>(R.id.registerProgress).setProgress(3)
                R.id.registerProfileFragment -> requireView().findViewById<SeekBar>(R.id.registerProgress).setProgress(4)
            }
        }
    }

}
