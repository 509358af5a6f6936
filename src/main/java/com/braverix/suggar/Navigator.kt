package com.braverix.suggar

/**
 * Marks the container activity that the app's screens navigate through. The screens reach its
 * navigation (logout, navToVerify) and progress through BaseActivity.
 */
interface Navigator
