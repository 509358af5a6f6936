/*
 * Shows the signed-in user's menu: avatar, coin balance, name and age, verified and premium
 * badges, and buttons to edit, verify, subscribe or log out. In onCreate it subscribes to
 * ProfileMenuViewModel's view state and failures. Each ProfileChanged state redraws the views, and
 * Logout hands control to the activity. The user is requested in onCreate, again in onViewCreated,
 * and on each premium change, because observePremiumChanges returns true. Clicks either navigate
 * or call the view model.
 */
package com.braverix.suggar.presentation.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.braverix.suggar.R
import com.braverix.suggar.core.extension.failure
import com.braverix.suggar.core.extension.isGone
import com.braverix.suggar.core.extension.observe
import com.braverix.suggar.presentation.profile.edit.ProfileView
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileMenuFragment : Hilt_ProfileMenuFragment(R.layout.profile_menu_fragment) {

  private val profileMenuViewModel by viewModels<ProfileMenuViewModel>()

  /**
   * Without this reload the badge and the subscription button would keep showing the premium state
   * from the previous load.
   */
  override fun onPremiumStateChanged(isPremium: Boolean?) {
    super.onPremiumStateChanged(isPremium)
    // Reload the user so the premium state shown here is current
    profileMenuViewModel.requestUser()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    observe(profileMenuViewModel.profileMenuViewState, ::onViewStateChanged)
    failure(profileMenuViewModel.failure, ::handleFailure)
    profileMenuViewModel.requestUser()
  }

  override fun observePremiumChanges() = true

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Requested again once the view exists, because updateProfileUi reads every widget through
    // requireView.
    profileMenuViewModel.requestUser()
    requireView().findViewById<MaterialButton>(R.id.profileEditProfile).setOnClickListener {
      navController.navigate(
          ProfileMenuFragmentDirections.actionProfileMenuFragmentToProfileFragment()
      )
    }
    requireView().findViewById<MaterialButton>(R.id.profileVerifyAccount).setOnClickListener {
      baseActivity.navToVerify()
    }
    // The dialog flag is the inverse of the current premium state: a non-premium user opens the
    // subscription screen with the benefits dialog (true), while a premium user gets false. The
    // flag comes from the view model's last cached profileView.
    requireView().findViewById<MaterialButton>(R.id.profileBecomePremium).setOnClickListener {
      navController.navigate(
          ProfileMenuFragmentDirections.actionGlobalSubscriptionFragment(
              !profileMenuViewModel.profileView.isPremium
          )
      )
    }
    requireView().findViewById<MaterialButton>(R.id.profileLogout).setOnClickListener {
      // The view model then posts Logout, which onViewStateChanged turns into
      // baseActivity.logout().
      profileMenuViewModel.requestSignOut()
    }
  }

  private fun onViewStateChanged(viewState: ProfileMenuViewState) {
    // Because the when over the sealed state is returned as a value, it must cover every subtype,
    // so adding a new ProfileMenuViewState will not compile until it is handled here.
    return when (viewState) {
      is ProfileMenuViewState.ProfileChanged -> updateProfileUi(viewState.profileView)
      is ProfileMenuViewState.Logout -> baseActivity.logout()
    }
  }

  private fun updateProfileUi(profileView: ProfileView) {
    // getOrNull(0) passes null to Glide when the user has no pictures, instead of throwing on an
    // empty list.
    Glide.with(this)
        .load(profileView.profilePicturesUris.getOrNull(0))
        .into(requireView().findViewById<ImageView>(R.id.profileImage))
    requireView().findViewById<TextView>(R.id.profileCoinBalance).text =
        getString(R.string.format_profile_coin_counter, profileView.coinBalance)
    requireView().findViewById<TextView>(R.id.profileNameAge).text =
        getString(R.string.format_profile_name_and_age, profileView.userFullName, profileView.age)
    requireView().findViewById<MaterialButton>(R.id.profileVerified).visibility =
        if (profileView.isVerified) View.VISIBLE else View.GONE
    requireView().findViewById<ImageView>(R.id.profilePremium).visibility =
        if (profileView.isPremium) View.VISIBLE else View.GONE
    // The same button reads "manage subscription" for premium users and "become premium"
    // otherwise, which matches the dialog flag set in its click handler.
    requireView().findViewById<MaterialButton>(R.id.profileBecomePremium).text =
        getString(
            if (profileView.isPremium) R.string.text_profile_manage_subscription
            else R.string.text_profile_become_premium
        )
    requireView().findViewById<MaterialButton>(R.id.profileVerifyAccount).visibility =
        isGone(!profileView.showVerifyAccess)
  }
}
