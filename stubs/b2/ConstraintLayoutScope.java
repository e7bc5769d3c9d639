// Stands in for androidx.constraintlayout.compose.ConstraintLayoutScope under the obfuscated name
// b2.ConstraintLayoutScope (see androidx.constraintlayout.compose.ConstraintLayoutScope, whose
// members it has).
package b2;

public class ConstraintLayoutScope extends androidx.constraintlayout.compose.ConstraintLayoutScope {
}
