// Stands in for androidx.constraintlayout.compose.ConstraintLayoutScope under the name
// constraint.ConstraintLayoutScope (see androidx.constraintlayout.compose.ConstraintLayoutScope,
// whose members it has).
package constraint;

public class ConstraintLayoutScope extends androidx.constraintlayout.compose.ConstraintLayoutScope {
}
