/*
 * Composable body of a constraint layout that renders the bookings header. It creates two layout
 * references, draws the title area for the first through ui.invokeX with the "My Booking" label,
 * and draws the filter tabs for the second through renderFilterTabs. Both children read the same
 * tab-index and date-filter MutableStates. Callbacks passed down are wrapped in remembered
 * adapters keyed on the value each one wraps. The captured onFinished runs when the layout helpers
 * hash differs after the children compose.
 */
package bookings.ui;

import b2.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import hu.Lambda;

import kotlin.Unit;

import g0.Modifier;

import v.Composer;
import v.MutableState;

public final class JourneyInfoContent extends Lambda implements Function2 {
    public final androidx.compose.runtime.MutableState val$tabState;
    public final ConstraintLayoutScope val$scope;
    public final kotlin.jvm.functions.Function0 val$onFinished;
    public final MyBookingsV2FragmentUi val$ui;
    public final kotlin.jvm.functions.Function0 val$onToggle;
    public final int val$flags;
    public final androidx.compose.runtime.MutableState val$filterState;
    public final kotlin.jvm.functions.Function1 val$onFilterChange;
    public final kotlin.jvm.functions.Function1 val$onTabChange;
    public final int val$changedFlags;


    /**
     * Captures everything the body needs. changedFlags and flags are bit sets from the enclosing
     * composition and are read below only through masks and shifts.
     */
    public JourneyInfoContent(ConstraintLayoutScope scope, int changedFlags, kotlin.jvm.functions.Function0 onFinished, MyBookingsV2FragmentUi ui, kotlin.jvm.functions.Function0 onToggle, int flags, androidx.compose.runtime.MutableState filterState, kotlin.jvm.functions.Function1 onFilterChange, androidx.compose.runtime.MutableState tabState, kotlin.jvm.functions.Function1 onTabChange) {
        super(2);
        this.val$scope = scope;
        this.val$onFinished = onFinished;
        this.val$ui = ui;
        this.val$onToggle = onToggle;
        this.val$flags = flags;
        this.val$filterState = filterState;
        this.val$onFilterChange = onFilterChange;
        this.val$tabState = tabState;
        this.val$onTabChange = onTabChange;
        this.val$changedFlags = changedFlags;
    }

    public final void renderJourneyInfo(Composer composer, int changed) {
        int two = 2;
        // skip recomposition when nothing relevant changed
        if ((changed & 0xb ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The hash is read before reset so that it can be compared with the value after the
            // children compose.
            int helpersHash = val$scope.getHelpersHashCode();
            val$scope.reset();
            ConstraintLayoutScope layoutScope = val$scope;
            // By precedence this is ((changedFlags >> 3) & 0x70) | 8. For example, changedFlags
            // 0x380 shifts to 0x70, stays 0x70 after the mask, and becomes 0x78 once 8 is ORed in.
            int dirty = val$changedFlags >> 3 & 0x70 | 8;
            if ((((dirty & 0xe) == 0 ? dirty | (composer.changed(layoutScope) ? 4 : two) : dirty) & 0x5b) == 18
                    && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // A single createRefs call yields the references, and only the first two are
                // taken, one for each child.
                ConstraintLayoutScope.ConstrainedLayoutReferences refs = layoutScope.createRefs();
                ConstrainedLayoutReference ref1 = refs.component1();
                ConstrainedLayoutReference ref2 = refs.component2();
                MyBookingsV2FragmentUi ui = val$ui;
                Modifier.Companion companion = Modifier.Companion;
                Modifier startModifier = layoutScope.constrainAs(companion, ref1, BookingTitleConstraints.INSTANCE);
                int tabIndex = MyBookingsV2FragmentUi.readIntValue(val$tabState);
                MyBookingsV2FragmentUi.DateRangeFilter filter = MyBookingsV2FragmentUi.readFilter(val$filterState);
                // Remember pattern: inside this group, changed(val$onToggle) is checked before
                // rememberedValue. A new ToggleCallbackAdapter is stored only when onToggle
                // changed or the slot is empty, so later recompositions reuse the same adapter
                // object.
                composer.startReplaceableGroup(1157296644);
                boolean changedOnToggle = composer.changed(val$onToggle);
                Object cachedToggle = composer.rememberedValue();
                if (changedOnToggle || cachedToggle == Composer.Companion.getEmpty()) {
                    cachedToggle = new ToggleCallbackAdapter(val$onToggle);
                    composer.updateRememberedValue(cachedToggle);
                }
                composer.endReplaceableGroup();
                Function1 onToggle = (Function1) cachedToggle;
                // The same pattern is keyed on filterState, so the BookingStateSetter handed to
                // the title stays the same object until a different state object is passed in.
                composer.startReplaceableGroup(1157296644);
                boolean changedFilter = composer.changed(val$filterState);
                Object cachedStateSetter = composer.rememberedValue();
                if (changedFilter || cachedStateSetter == Composer.Companion.getEmpty()) {
                    cachedStateSetter = new BookingStateSetter(val$filterState);
                    composer.updateRememberedValue(cachedStateSetter);
                }
                composer.endReplaceableGroup();
                ui.invokeX("My Booking", startModifier, tabIndex, filter, onToggle, (Function1) cachedStateSetter, composer, 2097158);
                MyBookingsV2FragmentUi ui1 = val$ui;
                // The second child is bounded by the parent on all four sides through the shared
                // ConstraintsLayout instance.
                Modifier endModifier = layoutScope.constrainAs(companion, ref2, ConstraintsLayout.INSTANCE);
                int tabIndex1 = MyBookingsV2FragmentUi.readIntValue(val$tabState);
                MyBookingsV2FragmentUi.DateRangeFilter filter1 = MyBookingsV2FragmentUi.readFilter(val$filterState);
                kotlin.jvm.functions.Function1 onFilterChange = val$onFilterChange;
                // Keyed on tabState. The IntStateSetter built from it goes to the tabs as
                // setTabIndex, next to the caller's onTabChange.
                composer.startReplaceableGroup(1157296644);
                boolean changedTab = composer.changed(val$tabState);
                Object cachedTabSetter = composer.rememberedValue();
                if (changedTab || cachedTabSetter == Composer.Companion.getEmpty()) {
                    cachedTabSetter = new IntStateSetter(val$tabState);
                    composer.updateRememberedValue(cachedTabSetter);
                }
                composer.endReplaceableGroup();
                kotlin.jvm.functions.Function1 setTabIndex = (kotlin.jvm.functions.Function1) cachedTabSetter;
                kotlin.jvm.functions.Function1 onTabChange = val$onTabChange;
                int flags = val$flags;
                // The last argument moves bits of flags into the masks 0x70000 and 0x1C00 and ORs
                // in 0x200000. For example, flags 0x3F0 gives 0x70000 | 0x1C00 | 0x200000 =
                // 0x271C00.
                MyBookingsV2FragmentUi.renderFilterTabs(ui1, endModifier, tabIndex1, filter1, onFilterChange, setTabIndex, onTabChange, composer, (flags << 9 & 458752) | (flags << 6 & 7168) | 2097152);
            }
            // the layout helpers changed while composing, so notify the caller
            if (val$scope.getHelpersHashCode() != helpersHash) {
                val$onFinished.invoke();
            }
        }
    }

    @Override // Function2
    public Object invoke(Object obj, Object obj2) {
        // Bridge for Function2 that unboxes the Number to the int changed bits before rendering.
        renderJourneyInfo((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
