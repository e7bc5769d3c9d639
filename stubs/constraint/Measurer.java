// Stands in for androidx.constraintlayout.compose.Measurer under the name constraint.Measurer (see
// androidx.constraintlayout.compose.Measurer).
package constraint;

public class Measurer extends androidx.constraintlayout.compose.Measurer {
}
