/*
 * Each call creates a new SignUpSignInBottomSheet through its newInstance factory.
 */
package `in`.braneren.trainmanandroidapp.home.ui

import app.signin.ui.SignUpSignInBottomSheet

internal val serviceLocator = { SignUpSignInBottomSheet.newInstance() }
