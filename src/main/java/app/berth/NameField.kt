/*
 * Renders a single-line traveller name input inside a padded column, keeping the typed text and an
 * error message in remembered state that lasts across recompositions. Each keystroke goes through
 * onNameChange, which checks the length and a name pattern, writes the error text and updates the
 * view model's nameValid flag. When the name is valid, it also stores a space-normalized name on
 * the view model's traveller. The view model can clear the field through its reset flag and move
 * focus to it by changing isToggled, while the helpers at the end only read or write those state
 * holders.
 */
package app.berth

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.y_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import h.f0_2
import h.t_2
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject
import java.util.regex.Matcher
import n.h_2
import p.s1_2
import p.u1_2
import app.ui3.TextFieldWithoutLabelPadding
import v.a1_2
import v.c1_2
import v.i0_2
import v.l1_2
import v.r_2
import v.y1_2
import app.di6.AddEditTravellerViewModel
import w0.c0_2
import z0.k_2
import z0.w_2

/**
 * The body runs on every recomposition, and the view model may be null, in which case the field
 * starts empty and no validity or traveller updates happen. The changed value is passed on to the
 * restart lambda at the end.
 */
fun NameField(viewModel: AddEditTravellerViewModel?, parentComposer: v.rNbefBm4csEueC8IfO0e, changed: Int) {
    val composer = parentComposer.AVMVmQOLFDkRwO472xlc(-576502764)
    if (v.z3SohYzXxOU0CVeRfaND.x()) {
        v.z3SohYzXxOU0CVeRfaND.I(-576502764, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.NameField (NameField.kt:38)")
    }
    val focusManager: androidx.compose.ui.focus.FocusManager = composer.y8gHik9grzakt3PHzDLq(y_2.QglxIKBL2OnJG1owdFq0())
    // initialName is used only when the name slot is first created below, so later changes to the
    // traveller's name do not replace what the user has already typed.
    val currentName = viewModel?.getTraveller()?.value?.name
    val initialName = if (currentName != null) {
        viewModel!!.getTraveller().value!!.name.toString()
    } else ""

    // Remembered error message
    composer.xvepTbJpDDbNQL6JMFCE(-492369756)
    // A new holder is built only when the slot read returns the companion sentinel, and it is then
    // written back with r, so every later pass gets the same holder and its value persists. The
    // same three steps are repeated for the name and the focus requester.
    var rememberedError = composer.lYLMVnxNO9ZXK165x0aC()
    val composerCompanion: v.rNbefBm4csEueC8IfO0e.VxRXsyOxXfCDNa9IUTN5 = v.rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC
    if (rememberedError === composerCompanion.ZDlzPmLD4e98BCm404bC()) {
        rememberedError = l1_2.lYLMVnxNO9ZXK165x0aC("", null, 2, null)
        composer.r(rememberedError)
    }
    composer.v()
    // The error text starts empty, and an empty string means no error layout is shown (see the
    // check after the text field).
    val errorText = rememberedError as i0_2<String>

    // Remembered name input
    composer.xvepTbJpDDbNQL6JMFCE(-492369756)
    var rememberedName = composer.lYLMVnxNO9ZXK165x0aC()
    if (rememberedName === composerCompanion.ZDlzPmLD4e98BCm404bC()) {
        rememberedName = l1_2.lYLMVnxNO9ZXK165x0aC(initialName, null, 2, null)
        composer.r(rememberedName)
    }
    composer.v()
    val nameState = rememberedName as i0_2<String>

    // Remembered focus requester
    composer.xvepTbJpDDbNQL6JMFCE(-492369756)
    var rememberedFocusRequester = composer.lYLMVnxNO9ZXK165x0aC()
    if (rememberedFocusRequester === composerCompanion.ZDlzPmLD4e98BCm404bC()) {
        rememberedFocusRequester = androidx.compose.ui.focus.FocusRequester()
        composer.r(rememberedFocusRequester)
    }
    composer.v()
    // This must be the same instance on every pass because it is both attached to the field
    // modifier and targeted by the isToggled effect.
    val focusRequester = rememberedFocusRequester as androidx.compose.ui.focus.FocusRequester

    // With an empty nameState the label uses item_unselected; after typing "A", the next pass
    // switches it to orange_primary.
    var labelColorRes = R.color.item_unselected
    if (getNameValue(nameState) != "") {
        labelColorRes = R.color.orange_primary
    }

    val resetFields: LiveData<Boolean>? = viewModel?.getResetFields()
    val shouldReset: Boolean = if (resetFields != null) {
        resetFields.value == true
    } else false

    // Clear the field when the view model asks for a reset
    if (shouldReset) {
        // Clearing both states and then writing false back to the reset flag stops the clear from
        // repeating. If the flag stayed true, every recomposition would wipe what was typed.
        setNameValue(nameState, "")
        setStateValue(errorText, "")
        viewModel!!.getResetFields().setValue(false)
    }

    val modifierCompanion = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm
    val horizontalPadding = 20f
    val startPadding: Float = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(horizontalPadding)
    val endPadding: Float = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(horizontalPadding)
    // The column padding is 20 at the start and end, 24 at the top and 0 at the bottom.
    val columnModifier: g0.VFGsL1HFGzQl0udxEw7m = t_2.y8gHik9grzakt3PHzDLq(modifierCompanion, startPadding, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(24f), endPadding, 0.0f, 8, null)
    composer.xvepTbJpDDbNQL6JMFCE(-483455358)
    val measurePolicy: w_2 = h.i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.m5rlUb3XzK43WfqV5DT5(), g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.FA951qTbjCXvEAJ7JpTV(), composer, 0)
    composer.xvepTbJpDDbNQL6JMFCE(-1323940314)
    val density: x1.qlNx0DiGYsDzmM5nyJ1I = composer.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE())
    val layoutDirection: x1.d_2 = composer.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF())
    val viewConfiguration: androidx.compose.ui.platform.l1_2 = composer.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm())
    val nodeFactory = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5
    val nodeConstructor = nodeFactory.ZDlzPmLD4e98BCm404bC()
    val materializer = k_2.pMdIRV1uyTNWXDM0VTdG(columnModifier)
    if (composer.f() !is v.ehxz8DtE1h8kfhK6ql40<*>) {
        v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5()
    }
    composer.c()
    if (composer.y16ucfmlvSJtvNtQx38P()) {
        composer.a(nodeConstructor)
    } else {
        composer.p()
    }
    composer.e()
    val updater: v.rNbefBm4csEueC8IfO0e = y1_2.ZDlzPmLD4e98BCm404bC(composer)
    // The measure policy, density, layout direction and view configuration read above are applied
    // to the node here, each paired with its own setter from nodeFactory.
    y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, measurePolicy, nodeFactory.WexanDBwYVK6yMxDvq50())
    y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeFactory.pMdIRV1uyTNWXDM0VTdG())
    y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeFactory.LEeq4qrHU5M8V3lU4Nz5())
    y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeFactory.QglxIKBL2OnJG1owdFq0())
    composer.cwKx34ZsrV2tSMUV0KxI()
    materializer.t(c1_2.ZDlzPmLD4e98BCm404bC<Any?>(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0)
    composer.xvepTbJpDDbNQL6JMFCE(2058660585)
    composer.xvepTbJpDDbNQL6JMFCE(-1163856341)
    val columnScope = h.b_2.ZDlzPmLD4e98BCm404bC

    // Request focus whenever the view model's focus flag changes
    r_2.LEeq4qrHU5M8V3lU4Nz5(viewModel?.isToggled, {
        focusRequester.requestFocus()
    }, composer, 64)

    val nameValueText: String = getNameValue(nameState)

    // Both supplied keyboard action lambdas only clear focus, and the remaining action slots are
    // left null.
    val keyboardActions = h_2({
        focusManager.clearFocus()
    }, null, null, null, {
        focusManager.clearFocus()
    }, null, 46, null)

    val defaultKeyboardOptions = n.i_2.xvepTbJpDDbNQL6JMFCE.ZDlzPmLD4e98BCm404bC()
    val imeAction: Int = n1.z3SohYzXxOU0CVeRfaND.pMdIRV1uyTNWXDM0VTdG.pMdIRV1uyTNWXDM0VTdG()
    val keyboardOptions = n.i_2.LEeq4qrHU5M8V3lU4Nz5(defaultKeyboardOptions, 0, false, n1.f_2.ZDlzPmLD4e98BCm404bC.m5rlUb3XzK43WfqV5DT5(), imeAction, 3, null)

    // A tap on the field clears focus
    val fieldModifier: g0.VFGsL1HFGzQl0udxEw7m = c0_2.pMdIRV1uyTNWXDM0VTdG(
        f0_2.y16ucfmlvSJtvNtQx38P(modifierCompanion, 0.0f, 1, null).focusRequester(focusRequester),
        Unit
    ) {
        // The same focusRequester is chained into this modifier before the tap handler, so focus
        // requests from the isToggled effect land on this field.
        detectTapGestures(null, null, null, { _: androidx.compose.ui.geometry.Offset ->
            focusManager.clearFocus()
        })
    }

    // Only the font size is set, to 14; every other style field keeps its default.
    val textStyle = h1.t_2(0L, x1.f_2.xvepTbJpDDbNQL6JMFCE(14f), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262141, null)

    val textFieldDefaults = u1_2.ZDlzPmLD4e98BCm404bC
    // The label color follows labelColorRes, so an empty field shows the unselected color and any
    // text shows orange. The focused label and the cursor always use orange_primary.
    val labelColor: Long = androidx.compose.ui.res.ColorResources_androidKt.colorResource(labelColorRes, composer, 0)
    val backgroundColor: Long = androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.white, composer, 0)
    val focusedLabelColor: Long = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.orange_primary, composer, 0)
    val cursorColor: Long = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.orange_primary, composer, 0)
    val colors: s1_2 = textFieldDefaults.xvepTbJpDDbNQL6JMFCE(
        androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_dark_grey, composer, 0),
        0L,
        backgroundColor,
        cursorColor,
        0L,
        androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.orange_primary, composer, 0),
        androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_view_underline, composer, 0),
        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        focusedLabelColor,
        labelColor,
        0L, 0L, 0L, 0L,
        composer, 0, 0, 48, 1998738
    )

    // Validates the typed name and reports its validity to the view model
    val onNameChange = { name: String ->
        var result: MutableLiveData<Boolean>? = null
        if (name.length > 0) {
            // Traced cases: "" clears the error and marks the name invalid, and "Al" (2
            // characters) is stored with the minimum-3 error. "Ann" (3 to 16 characters) goes on
            // to the pattern check. A 17-character input is not stored, so the field keeps its
            // previous text, and validity is set false without changing the error.
            if (name.length <= 16) {
                if (name.length < 3) {
                    setErrorText(errorText, "Name should be of minimum 3 characters")
                    if (viewModel != null) {
                        result = viewModel.getNameValid()
                    }
                    if (result != null) {
                        result.setValue(false)
                    }
                } else {
                    // find() succeeds if any part of the name matches namePattern, not necessarily
                    // the whole string. Only then is the error cleared and the traveller updated.
                    val matcher: Matcher = BranerenUtils.namePattern.matcher(name)
                    if (matcher.find() && matcher.group(0) != null) {
                        setErrorText(errorText, "")
                        val traveller: IrctcBookingTravellerDetailObject? = viewModel?.getTraveller()?.value
                        if (traveller != null) {
                            // The traveller receives the normalizeSpaces result, while nameState
                            // keeps the raw text through setNameInput below, so the two can differ
                            // in spacing.
                            traveller.name = viewModel?.normalizeSpaces(name)
                        }
                        if (viewModel != null) {
                            result = viewModel.getNameValid()
                        }
                        if (result != null) {
                            result.setValue(true)
                        }
                    } else {
                        setErrorText(errorText, "Name can only have alphabets")
                        if (viewModel != null) {
                            result = viewModel.getNameValid()
                        }
                        if (result != null) {
                            result.setValue(false)
                        }
                    }
                }
                // Input of 1 to 16 characters is stored whether it is valid or not, so the user
                // sees what they typed alongside any error.
                setNameInput(nameState, name)
            } else {
                if (viewModel != null) {
                    result = viewModel.getNameValid()
                }
                if (result != null) {
                    result.setValue(false)
                }
            }
        } else {
            setNameInput(nameState, name)
            setErrorText(errorText, "")
            if (viewModel != null) {
                result = viewModel.getNameValid()
            }
            if (result != null) {
                result.setValue(false)
            }
        }
    }

    TextFieldWithoutLabelPadding.textField(
        nameValueText,
        onNameChange,
        fieldModifier,
        false,
        false,
        textStyle,
        NameFieldSingletons.INSTANCE.getLambda1() as Function2<androidx.compose.runtime.Composer, Int, Unit>,
        null,
        null,
        null,
        false,
        null,
        keyboardOptions,
        keyboardActions,
        true,
        1,
        null,
        null,
        colors as androidx.compose.material.TextFieldColors,
        composer as androidx.compose.runtime.Composer,
        1572864,
        (h_2.m5rlUb3XzK43WfqV5DT5 shl 9) or 0x36000,
        200600
    )
    // This runs on every recomposition that has a non-empty error and writes false to nameValid
    // each time. That keeps the flag false while an error is still shown, even if another path set
    // it true.
    if (getErrorText(errorText).length > 0) {
        GenericErrorLayoutKt.GenericErrorLayout(getErrorText(errorText), null, composer, 48)
        val nameValid: MutableLiveData<Boolean>? = if (viewModel != null) viewModel.getNameValid() else null
        if (nameValid != null) {
            nameValid.setValue(false)
        }
    }
    composer.v()
    composer.v()
    composer.w()
    composer.v()
    composer.v()
    if (v.z3SohYzXxOU0CVeRfaND.x()) {
        v.z3SohYzXxOU0CVeRfaND.H()
    }
    // The restart lambda calls NameField again with the same view model and changed or 1, so
    // recomposing this scope rebuilds the whole field from its remembered state.
    val scope: a1_2? = composer.h()
    if (scope != null) {
        scope.ZDlzPmLD4e98BCm404bC { nextComposer: v.rNbefBm4csEueC8IfO0e, _: Int ->
            NameField(viewModel, nextComposer, changed or 1)
        }
    }
}

/**
 * Each setter writes straight into the holder it is given, and setErrorText and setNameInput only
 * forward to them, so every write ends in state.setValue.
 */
fun setNameValue(state: i0_2<String>, value: String) {
    state.setValue(value)
}

fun setStateValue(state: i0_2<String>, value: String) {
    state.setValue(value)
}

/**
 * Reads are plain getValue calls; getNameValue and getErrorText differ only in which holder the
 * caller passes.
 */
fun getNameValue(state: i0_2<String>): String {
    return state.getValue()
}

fun getErrorText(state: i0_2<String>): String {
    return state.getValue()
}

fun setErrorText(state: i0_2<String>, value: String) {
    setStateValue(state, value)
}

fun setNameInput(state: i0_2<String>, value: String) {
    return setNameValue(state, value)
}
