/*
 * Draws one traveller's card inside the layout scope held in boarding as two text elements. The
 * first is the name; the second is a details line joining age, gender, nationality, berth and an
 * optional food label with bullets. Each text's constraint lambda is cached in a composer slot and
 * rebuilt only when its key reference changes. A value read from boarding at the start is compared
 * at the end, and handler runs if it moved.
 */
package app.booking.detail

import app.booking6.FoodCodeMapper
import b2.VxRXsyOxXfCDNa9IUTN5
import b2.ehxz8DtE1h8kfhK6ql40
import b2.qKw7xn25CG61VD12bShC
import app.saver.l_2
import app.saver.t_2
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject
import io.AppTypography
import m1.o_2
import p.b2_2
import v.rNbefBm4csEueC8IfO0e
import x1.f_2
import java.util.Locale

class TravellerCardContent(
    val boarding: ehxz8DtE1h8kfhK6ql40,
    val destination: Int,
    val handler: Function0<Unit>,
    val traveller: IrctcBookingTravellerDetailObject,
    val anchor: qKw7xn25CG61VD12bShC
) : Function2<rNbefBm4csEueC8IfO0e, Int, Unit> {
    fun drawCard(composer: rNbefBm4csEueC8IfO0e, changed: Int) {
        // The body runs unless the masked bits equal 2 and composer.d() is true. For changed = 2,
        // (2 and 0xb) xor 2 = 0, so d() alone decides; changed = 3 gives 1, so the body always
        // runs.
        if (((changed and 0xb) xor 0x2) != 0 || !composer.d()) {
            // This is captured before boarding.LEeq4qrHU5M8V3lU4Nz5() and the drawing, so the
            // check at the end sees any change made during this pass.
            val recomposeScopeIdentity = boarding.pMdIRV1uyTNWXDM0VTdG()
            boarding.LEeq4qrHU5M8V3lU4Nz5()
            // For destination = 0x80, shifting by 3 gives 0x10, masking with 0x70 keeps 0x10, and
            // or-ing 8 yields 0x18.
            val halfVertical4 = ((destination shr 3) and 0x70) or 0x8
            // When the 0xe bits are clear, 4 is added if composer.y reports boarding as changed
            // and 2 otherwise, so 0x18 becomes 0x1C or 0x1A.
            val bits2 = if ((halfVertical4 and 0xe) == 0) {
                halfVertical4 or (if (composer.y(boarding)) 0x4 else 0x2)
            } else {
                halfVertical4
            }
            if ((bits2 and 0x5b) != 0x12 || !composer.d()) {
                val refs = boarding.QglxIKBL2OnJG1owdFq0()
                val ref1 = refs.ZDlzPmLD4e98BCm404bC()
                val ref2 = refs.pMdIRV1uyTNWXDM0VTdG()
                val title = traveller.name
                val modifier1 = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm
                // Remembered constraint lambda for the name, rebuilt when the anchor changes
                composer.xvepTbJpDDbNQL6JMFCE(1157296644)
                val value = composer.y(anchor)
                var startConstraints = composer.lYLMVnxNO9ZXK165x0aC()
                // The lambda is also built on the first pass, while the slot still holds the
                // composer's empty marker. composer.r stores it for later passes, and composer.v
                // closes the group.
                if (value || startConstraints === rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
                    startConstraints = ConstrainStartToAnchor(anchor)
                    composer.r(startConstraints)
                }
                composer.v()
                val titleModifier = boarding.WexanDBwYVK6yMxDvq50(modifier1, ref1, startConstraints as Function1<VxRXsyOxXfCDNa9IUTN5, Unit>)
                val titleFontSize = f_2.xvepTbJpDDbNQL6JMFCE(14f)
                val titleFontFamily = AppTypography.getFontFamily()
                val fontWeights = o_2.b
                val titleFontWeight = fontWeights.FA951qTbjCXvEAJ7JpTV()
                // Only the 14f size, the weight and the font family are supplied; every other
                // style field is left at its default through the trailing mask.
                val titleStyle = t_2(0L, titleFontSize, titleFontWeight, null, null, titleFontFamily, null, 0L, null, null, null, 0L, null,
                    null, null, null, 0L, null, 262105, null)
                val titleColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.darkest_grey, composer, 0)
                b2_2.LEeq4qrHU5M8V3lU4Nz5(
                    title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    titleStyle, composer, 0, 0, 32760
                )
                val annotatedStringBuilder = app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5(0, 1, null)
                // Pushing the default style returns an index, which the finally block hands back
                // to close the style even if an append throws.
                val value1 = annotatedStringBuilder.cwKx34ZsrV2tSMUV0KxI(l_2(0L, 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, 16383, null))
                try {
                    // For age 34, gender text M and nationality gb, the appends produce "34 yr • M
                    // • GB •" followed by the space-padded berth text.
                    annotatedStringBuilder.xvepTbJpDDbNQL6JMFCE("${traveller.age} yr ")
                    annotatedStringBuilder.xvepTbJpDDbNQL6JMFCE("\u2022")
                    annotatedStringBuilder.xvepTbJpDDbNQL6JMFCE(" ${traveller.genderString} ")
                    annotatedStringBuilder.xvepTbJpDDbNQL6JMFCE("\u2022")
                    val quarterHorizontal = StringBuilder()
                    val quarterHorizontal3 = quarterHorizontal.append(' ')
                    // The match on "in" ignores case, so "IN" also shows the R.string.india text;
                    // other codes are uppercased with the default locale.
                    val quarterHorizontal5 = if (traveller.nationality.equals("in", true)) {
                        Braneren.getAppContext().getString(R.string.india)
                    } else {
                        traveller.nationality.uppercase(Locale.getDefault())
                    }
                    val quarterHorizontal6 = quarterHorizontal3.append(quarterHorizontal5).append(' ').toString()
                    annotatedStringBuilder.xvepTbJpDDbNQL6JMFCE(quarterHorizontal6)
                    annotatedStringBuilder.xvepTbJpDDbNQL6JMFCE("\u2022")
                    annotatedStringBuilder.xvepTbJpDDbNQL6JMFCE(" ${traveller.berthStringWithCode} ")
                    // Without a food choice, the line ends after the berth part and keeps its
                    // trailing space.
                    if (traveller.food_choice != null) {
                        annotatedStringBuilder.xvepTbJpDDbNQL6JMFCE("\u2022")
                        annotatedStringBuilder.xvepTbJpDDbNQL6JMFCE(" ${FoodCodeMapper.getFoodLabel(traveller.food_choice)}")
                    }
                } finally {
                    annotatedStringBuilder.lYLMVnxNO9ZXK165x0aC(value1)
                }
                val details = annotatedStringBuilder.FA951qTbjCXvEAJ7JpTV()
                // Remembered constraint lambda for the details line, rebuilt when the name reference changes
                composer.xvepTbJpDDbNQL6JMFCE(1157296644)
                val value2 = composer.y(ref1)
                var belowConstraints = composer.lYLMVnxNO9ZXK165x0aC()
                if (value2 || belowConstraints === rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
                    belowConstraints = ConstrainBelowAnchor(ref1)
                    composer.r(belowConstraints)
                }
                composer.v()
                // Only the 4f and 2f spacing values are applied to the constrained modifier; the
                // other two positions take their defaults.
                val detailsModifier = h.t_2.y8gHik9grzakt3PHzDLq(
                    boarding.WexanDBwYVK6yMxDvq50(modifier1, ref2, belowConstraints as Function1<VxRXsyOxXfCDNa9IUTN5, Unit>),
                    0.0f, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4f), 0.0f,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(2f), 5, null
                )
                val detailsColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.sub_title_grey, composer, 0)
                val detailsFontSize = f_2.xvepTbJpDDbNQL6JMFCE(12f)
                val detailsFontFamily = AppTypography.getFontFamily()
                val detailsFontWeight = fontWeights.FA951qTbjCXvEAJ7JpTV()
                b2_2.pMdIRV1uyTNWXDM0VTdG(
                    details, detailsModifier, detailsColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    null,
                    t_2(0L, detailsFontSize, detailsFontWeight, null, null, detailsFontFamily, null, 0L, null, null, null, 0L, null,
                        null, null, null, 0L, null, 262105, null), composer, 0, 0, 65528
                )
            } else {
                composer.l()
            }
            // Notify when the layout helpers changed during this pass
            if (boarding.pMdIRV1uyTNWXDM0VTdG() != recomposeScopeIdentity) {
                handler()
            }
        } else {
            // On a skipped pass composer.l() is called, and neither text is drawn nor handler run.
            composer.l()
        }
        return
    }

    /**
     * Delegates so the card can be passed wherever a function of a composer and its flags is
     * expected.
     */
    override fun invoke(composer: rNbefBm4csEueC8IfO0e, changed: Int) {
        drawCard(composer, changed)
        return
    }
}
