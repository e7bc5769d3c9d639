/*
 * Shows a single-choice dialog for picking light, dark or (on API 29+) system-following night
 * mode, and applies the pick only when the user confirms. Tapping a row only records the choice in
 * themeMode. OK passes it to applyTheme, which sets AppCompat's default night mode and stores it
 * through RemoteConfigStore. onCreateDialog reads the current default mode to choose both the
 * dialog's own light or dark style and the preselected row.
 */
package app.theme

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import app.support.RemoteConfigStore
import `in`.braneren.trainmanandroidapp.R

/**
 * Dialog providing options to the user to select the theme for the app.
 */
class ThemeDialogFragment : DialogFragment() {
    /**
     * Index of the preselected row (0 Light, 1 Dark, 2 System Default), set in onCreateDialog
     * before the list is built.
     */
    private var checkedItem = 0
    /**
     * Pending choice, seeded with the mode in force when the fragment is constructed, so pressing
     * OK without tapping a row reapplies that mode.
     */
    private var themeMode = AppCompatDelegate.getDefaultNightMode()

    // The "System Default" option is only offered on API 29+.
    private val themeNames = arrayOf("Light", "Dark", "System Default")
    private val legacyThemeNames = arrayOf("Light", "Dark")

    /**
     * Records the tapped row without applying it, so Cancel leaves the theme unchanged.
     */
    private fun onThemeSelectedApi29(di: DialogInterface, which: Int) {
        when (which) {
            0 -> themeMode = AppCompatDelegate.MODE_NIGHT_NO
            1 -> themeMode = AppCompatDelegate.MODE_NIGHT_YES
            2 -> themeMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    }

    private fun onThemeSelectedLegacy(di: DialogInterface, which: Int) {
        when (which) {
            0 -> themeMode = AppCompatDelegate.MODE_NIGHT_NO
            1 -> themeMode = AppCompatDelegate.MODE_NIGHT_YES
        }
    }

    private fun onConfirmClick(di: DialogInterface, which: Int) {
        applyTheme(themeMode)
        dismiss()
    }

    private fun onCancelClick(di: DialogInterface, which: Int) {
        dismiss()
    }

    /**
     * Changes the app-wide AppCompat night mode and also saves the value via RemoteConfigStore.
     */
    fun applyTheme(themeMode: Int) {
        AppCompatDelegate.setDefaultNightMode(themeMode)
        RemoteConfigStore.setAppTheme(themeMode)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder

        // The dialog is styled to match the mode in force. Explicit light or dark use the fixed
        // device styles, and light keeps checkedItem at 0.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
            builder = AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
        } else if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            builder = AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
            checkedItem = 1
        } else {
            checkedItem = 2
            // Keeps only the night bits of uiMode, e.g. UI_MODE_NIGHT_YES when the system dark
            // setting is on, so the dialog matches what the system shows while following it.
            val currentNightMode: Int = requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_NO ->  builder = AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                Configuration.UI_MODE_NIGHT_YES -> builder = AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK) // Night mode is active, we're using dark theme
                else -> throw IllegalStateException("Activity cannot be null")
            }
        }

        if (activity != null) {
            builder.setTitle(R.string.theme)
            // Q is API 29. Older devices get two rows, whose indexes 0 and 1 map to the same modes
            // as on newer ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                builder.setSingleChoiceItems(themeNames, checkedItem) { di, i -> onThemeSelectedApi29(di, i) }
            } else {
                builder.setSingleChoiceItems(legacyThemeNames, checkedItem) { di, i -> onThemeSelectedLegacy(di, i) }
            }
            // Only OK applies the pending choice. Cancel, or closing the dialog without a button,
            // leaves the night mode as it was.
            builder.setPositiveButton(R.string.ok) { di, i -> onConfirmClick(di, i) }
            builder.setNegativeButton(R.string.cancel) { di, i -> onCancelClick(di, i) }
            return builder.create()
        } else {
            throw IllegalStateException("Activity cannot be null")
        }
    }
}
