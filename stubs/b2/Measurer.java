// Stands in for androidx.constraintlayout.compose.Measurer under the obfuscated name b2.Measurer (see
// androidx.constraintlayout.compose.Measurer).
package b2;

public class Measurer extends androidx.constraintlayout.compose.Measurer {
}
